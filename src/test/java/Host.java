import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMIDlet in the emulator once per JVM, with an in-memory record store, so that the
 * tests see the same static ResourcePack and GameTables as the MIDlet.
 */
final class Host
{
    private static GameMIDlet midlet;

    static synchronized GameMIDlet start()
    {
        if (midlet == null)
        {
            Headless.main(new String[] {"--appclassloader", "system", "GameMIDlet"});
            midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    // The RGB colour of one pixel, without alpha
    static int pixel(Image image, int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
