import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The start: opens the pack, builds the shared tables in the order GameTables requires, loads
 * the save and shows the title with a recoloured sprite and a PNG from the pack.
 */
public class GameMIDlet extends MIDlet
{
    Form form;

    protected void startApp()
    {
        // A resume shows the same form again and loads nothing
        if (form == null)
        {
            ResourcePack.open("/pack");
            GameTables.loadResources();
            new GameTables();
            ResourcePack.initStrings(889);
            byte[] saved = ResourcePack.readRecord(GameTables.saveName);
            if (saved != null)
                GameTables.saveBuffer = saved;
            form = new Form(ResourcePack.getString(0));
            form.append(ResourcePack.loadImage(0, GameTables.stageTableFb[1]));
            form.append(ResourcePack.loadImage(1, null));
        }
        Display.getDisplay(this).setCurrent(form);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        ResourcePack.writeRecord(GameTables.saveName, GameTables.saveBuffer);
    }
}
