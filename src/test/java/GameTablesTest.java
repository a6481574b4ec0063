/*
 * Checks the pure offset helpers and the tables that GameTables fills from the pack and then
 * rewrites in its constructor. The table tests call Host.start, which boots the MIDlet once so
 * that the static tables are already loaded. After that they compare against values the shipped
 * pack is built to hold.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTablesTest
{
    @Test
    public void adjustOffsetsShiftOnlyForTheirDirectionCodes()
    {
        // Expected shift for direction codes 0 to 9 on a base of 10: code 3 gives 14 and code 1
        // gives 6, while codes 0, 2, 6 and 9 leave 10 unchanged.
        int[] shiftA = {0, -4, 0, 4, 4, 4, 0, -4, -4, 0};
        // Codes 1 to 3 give 6 and codes 5 to 7 give 14; codes 0, 4, 8 and 9 leave 10 unchanged.
        int[] shiftB = {0, -4, -4, -4, 0, 4, 4, 4, 0, 0};
        for (int code = 0; code < shiftA.length; code++)
        {
            assertEquals("A " + code, 10 + shiftA[code], GameTables.adjustOffsetA(code, 10));
            assertEquals("B " + code, 10 + shiftB[code], GameTables.adjustOffsetB(code, 10));
        }
    }

    @Test
    public void loadResourcesReadsThePaletteUnsignedAndThePackArrays()
    {
        Host.start();
        // The shipped palette: colour i is (i, 255 - i, 7i mod 256)
        for (int i = 0; i < 256; i++)
            assertEquals("colour " + i, (i << 16) | ((255 - i) << 8) | ((7 * i) & 0xFF), GameTables.decodeTable[i]);
        // The order must match the entries array below, because the two are paired by position.
        int[][] tables = {GameTables.tableFd, GameTables.tableFe, GameTables.tableFf, GameTables.tableFg,
                GameTables.tableFh, GameTables.tableFj, GameTables.tableFk, GameTables.tableFl, GameTables.tableFm,
                GameTables.tableFn, GameTables.tableFo, GameTables.tableFp, GameTables.tableFq, GameTables.tableFr};
        // Entry 450 is absent, so tableFd maps to 449 and tableFe to 451.
        int[] entries = {449, 451, 452, 453, 454, 455, 456, 457, 458, 459, 460, 461, 462, 463};
        for (int k = 0; k < tables.length; k++)
        {
            // Each entry holds its own number, the negated offset from 448 and that offset shifted
            // left 16 bits. For example, entry 455 gives n = 7 and so {455, -7, 458752}.
            int n = entries[k] - 448;
            assertArrayEquals("entry " + entries[k], new int[] {entries[k], -n, n << 16}, tables[k]);
        }
    }

    @Test
    public void constructorReplacesIndicesWithTheirColours()
    {
        Host.start();
        // Each slot held a palette index and must now hold decodeTable at that index, so the
        // constructor replaced the indices in place.
        assertColours(new int[] {86, 133, 51, 129, 121, 138}, GameTables.keyTableEY);
        // Slots alternate an original colour and its replacement, in the pair form loadImage
        // takes.
        assertColours(new int[] {0, 134, 1, 126, 2, 121, 47, 82, 51, 86, 86, 122, 131, 130}, GameTables.stageTableFb[1]);
        assertColours(new int[] {0, 108, 1, 69, 2, 22, 47, 16, 51, 17, 86, 25, 131, 104}, GameTables.stageTableFb[4]);
        assertColours(new int[] {0, 82, 1, 51, 107, 22, 118, 25}, GameTables.stageTableEZ[5]);
        assertColours(new int[] {0, 25, 1, 21, 107, 45, 118, 69}, GameTables.stageTableEZ[6]);
    }

    /**
     * Only the first indices.length slots are compared, and the first mismatch fails the test.
     */
    private static void assertColours(int[] indices, int[] table)
    {
        for (int i = 0; i < indices.length; i++)
            assertEquals(GameTables.decodeTable[indices[i]], table[i]);
    }
}
