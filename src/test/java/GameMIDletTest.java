import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

import org.junit.Test;

public class GameMIDletTest
{
    @Test
    public void startShowsThePackAndDestroySavesTheBuffer() throws InterruptedException
    {
        GameMIDlet midlet = Host.start();
        // The host's event thread shows the form a moment after startApp
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() == null; i++)
            Thread.sleep(50);
        Form form = (Form) Display.getDisplay(midlet).getCurrent();
        assertEquals(ResourcePack.getString(0), form.getTitle());
        Image sprite = ((ImageItem) form.get(0)).getImage();
        Image png = ((ImageItem) form.get(1)).getImage();
        assertEquals(16, sprite.getWidth());
        assertEquals(16, sprite.getHeight());
        assertEquals(10, png.getWidth());
        assertEquals(6, png.getHeight());
        // The sprite's top rows hold palette index 0, which stageTableFb[1] swaps for colour 134
        assertEquals(GameTables.decodeTable[134], Host.pixel(sprite, 0, 0));

        // A resume shows the same form and loads nothing
        int loads = ResourcePack.loadCount;
        midlet.startApp();
        assertSame(form, Display.getDisplay(midlet).getCurrent());
        assertEquals(loads, ResourcePack.loadCount);

        GameTables.saveBuffer[3] = 42;
        midlet.destroyApp(true);
        assertArrayEquals(GameTables.saveBuffer, ResourcePack.readRecord(GameTables.saveName));
    }
}
