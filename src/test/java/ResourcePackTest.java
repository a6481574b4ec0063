/*
 * Reads the pack that the MIDlet opened through Host.start as raw bytes, signed headers,
 * count-prefixed int arrays, images with and without colour swaps and cached strings. It also
 * writes and reads back the record store.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ResourcePackTest
{
    /**
     * Entry 491 is this text with its trailing zero byte, so full reads of it use this length.
     */
    private static final byte[] TITLE = "Placeholder title\0".getBytes();

    @Test
    public void entriesOfBothFilesReadAcrossGroupSwitches()
    {
        Host.start();
        // Big-endian ints: the count 3, then 0x000001C1 = 449, then -1, then 0x00010000, which
        // matches readIntArray.
        assertArrayEquals(new byte[] {0, 0, 0, 3, 0, 0, 1, -63, -1, -1, -1, -1, 0, 1, 0, 0},
                ResourcePack.readEntry(449, new byte[16], 0, 0, 16));
        // Bytes 0xFED4 read as a signed 16-bit value give -300, as readHeader shows below.
        assertArrayEquals(new byte[] {0, 7, -2, -44, 0, 16, 0, 16}, ResourcePack.readEntry(0, new byte[8], 0, 0, 8));
        assertArrayEquals(TITLE, ResourcePack.readEntry(491, new byte[TITLE.length], 0, 0, TITLE.length));
    }

    @Test
    public void readEntryCopiesPartOfAnEntryToAnOffsetAndClampsToTheRoom()
    {
        Host.start();
        // Five bytes from source offset 12 are "title". They land at positions 2 to 6, and the
        // rest of the array stays zero.
        assertArrayEquals("\0\0title\0".getBytes(), ResourcePack.readEntry(491, new byte[8], 2, 12, 5));
        // Only three bytes fit after offset 1, so the ten requested are cut to "Pla".
        assertArrayEquals("\0Pla".getBytes(), ResourcePack.readEntry(491, new byte[4], 1, 0, 10));
    }

    @Test
    public void headerIsSignedAndIntArraysReadTheirCount()
    {
        Host.start();
        int[] header = new int[4];
        ResourcePack.readHeader(0, header);
        assertArrayEquals(new int[] {7, -300, 16, 16}, header);
        assertArrayEquals(new int[] {463, -15, 15 << 16}, ResourcePack.readIntArray(463));
    }

    @Test
    public void loadImageRebuildsAndRecoloursBothForms()
    {
        Host.start();
        int[] colours = GameTables.decodeTable;
        // The stripped sprite: rows 0-4 hold index 0, rows 5-10 index 1, rows 11-15 index 2
        Image plain = ResourcePack.loadImage(0, null);
        assertEquals(16, plain.getWidth());
        assertEquals(16, plain.getHeight());
        assertEquals(colours[0], Host.pixel(plain, 3, 0));
        assertEquals(colours[1], Host.pixel(plain, 3, 7));
        assertEquals(colours[2], Host.pixel(plain, 3, 15));

        // Pairs map an original colour to a new one, so index 1 becomes 0x123456 and index 2
        // becomes 0xABCDEF. Colour 0 has no pair and stays, and row 4 is the last row it fills.
        Image swapped = ResourcePack.loadImage(0, new int[] {colours[1], 0x123456, colours[2], 0xABCDEF});
        assertEquals(colours[0], Host.pixel(swapped, 15, 4));
        assertEquals(0x123456, Host.pixel(swapped, 15, 5));
        assertEquals(0xABCDEF, Host.pixel(swapped, 15, 11));

        // Rows 0 and 15 hold different indices yet both come out as this one colour.
        Image grey = ResourcePack.loadImage(0, GameTables.colorTableEX[0]);
        assertEquals(GameTables.colorTableEX[0][1], Host.pixel(grey, 0, 0));
        assertEquals(GameTables.colorTableEX[0][1], Host.pixel(grey, 15, 15));

        // The complete PNG: its own palette, left half orange, right half blue
        Image png = ResourcePack.loadImage(1, new int[] {0x2080F0, 0x00FF00});
        assertEquals(10, png.getWidth());
        assertEquals(6, png.getHeight());
        assertEquals(0xC04000, Host.pixel(png, 4, 5));
        assertEquals(0x00FF00, Host.pixel(png, 5, 0));
    }

    @Test
    public void stringsReadBackAfterEvictionFromTheCache()
    {
        Host.start();
        // The accented character checks decoding beyond ASCII.
        assertEquals("Caf\u00e9", ResourcePack.getString(1));
        for (int i = 2; i < 45; i++)
            assertEquals("String " + i, ResourcePack.getString(i));
        // Strings 2 to 44 are read in between, and string 1 must still read back correctly
        // afterwards.
        assertEquals("Caf\u00e9", ResourcePack.getString(1));
    }

    @Test
    public void recordsReadBackTheLastWrite()
    {
        Host.start();
        // A store that was never written reads as null.
        assertNull(ResourcePack.readRecord("never.sav"));
        assertEquals(1, ResourcePack.writeRecord("test.sav", new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, ResourcePack.readRecord("test.sav"));
        // The store is replaced, not added to: its one record has the first id again
        assertEquals(1, ResourcePack.writeRecord("test.sav", new byte[] {9}));
        assertArrayEquals(new byte[] {9}, ResourcePack.readRecord("test.sav"));
    }
}
