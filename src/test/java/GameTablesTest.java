import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTablesTest
{
    @Test
    public void adjustOffsetsShiftOnlyForTheirDirectionCodes()
    {
        int[] shiftA = {0, -4, 0, 4, 4, 4, 0, -4, -4, 0};
        int[] shiftB = {0, -4, -4, -4, 0, 4, 4, 4, 0, 0};
        for (int code = 0; code < shiftA.length; code++)
        {
            assertEquals("A " + code, 10 + shiftA[code], GameTables.adjustOffsetA(code, 10));
            assertEquals("B " + code, 10 + shiftB[code], GameTables.adjustOffsetB(code, 10));
        }
    }
}
