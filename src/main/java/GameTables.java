/**
 * Holds a program's shared tables and counters as static fields, and turns palette indexes into
 * colors. loadResources must run first: it reads resource 448 into the 256-entry decodeTable and
 * fills most of the tableF arrays from later resource ids. The constructor then rewrites
 * keyTableEY, each row of stageTableFb, pieceCodesGe and stageTableEZ in place, swapping each
 * index for the color decodeTable holds at that index. The static block fills the idRange arrays
 * with ascending runs of ids. adjustOffsetA and adjustOffsetB each move a value by offsetStep
 * according to a direction code. Every field is static, so any instance or caller sees the same
 * state.
 */
class GameTables {

    static boolean flag = false;
    static String text;
    /**
     * final fixes only the reference; the array's elements can still be written.
     */
    static final int[] colorPalette =
    {
        1, 1, 119, 110, 1, 114, 119, 143, 37, 114, 53, 131, 5, 3, 11,      10, 16777198, 0, 0, 110, 100, 16769152, 3, 2,    
        47, 38, 16764040, 3, 55, 107, 63, 16764040, 3, 64, 59, 97, 16777164, 64, 64, 107, 97, 0,    
        3, 10, 105, 10, 8947848, 48, 19, 105, 19, 8947848, 48, 28, 105, 28, 8947848, 48, 37, 105, 37,    
        16744448, 3, 63, 63, 63, 16744448, 3, 72, 63, 72, 16744448, 3, 81, 63, 81, 16744448,    
        3, 90, 63, 90, 16744448, 59, 63, 59, 97, 16764057, 64, 63, 107, 63, 16764057, 64, 72, 107,    
        72, 16764057, 64, 81, 107, 81, 16764057, 64, 90, 107, 90, 12632256,    
        8, 0, 116, 6, 12632256, 0, 7, 11, 97, 12632256, 112, 8, 120, 97
    };
    // 256 RGB colors read in loadResources
    static int[] decodeTable;
    static int minValue = 1;
    static int levelStart = 2;
    static int zeroCount = 0;
    /**
     * Step size that adjustOffsetA and adjustOffsetB add or subtract. It is private, so only code
     * in this class can change it, and a change affects both methods at once.
     */
    private static int offsetStep = 4;
    /**
     * Also sets the length of rowsDq, rowsDr, rowsDs and rowsDt (45 each) when the class is
     * initialized. Changing baseSpeed later leaves those arrays at their first size.
     */
    static int baseSpeed = 45;
    /**
     * baseDelayB to baseDelayG are copied into offsetTables[0] during class initialization, so
     * later writes to these private fields don't reach offsetTables.
     */
    private static int baseDelayB = 45;
    private static int baseDelayC = 45;
    private static int baseDelayD = 55;
    private static int baseDelayE = 50;
    private static int baseDelayF = 30;
    private static int baseDelayG = 45;
    /**
     * Sets the length of the six rowCounts arrays (50 each) at class initialization; a later
     * change doesn't resize them.
     */
    static int gridSizeO = 50;
    static int stepP = 5;
    static int stepQ = 30;
    static int limitR = 60;
    static int stepS = 3;
    static int limitT = 40;
    static int limitU = 50;
    static int limitV = 40;
    static int limitW = 15;
    static int limitX = 5;
    static int limitY = 60;
    static int limitZ = 90;
    static int scoreLimit = 750;
    /**
     * scoreCounts and counterM have 7 slots, while scoreThresholds and the two scoreValues arrays
     * have 6. Index 6 is valid only in the first two.
     */
    static int[] scoreCounts = {0, 0, 0, 0, 0, 0, 0};
    static int[] scoreThresholds = {1, 5, 10, 20, 40, 50};
    static int[] scoreValuesD = {1, 5, 10, 15, 20, 30};
    static int[] scoreValuesE = {1, 5, 10, 15, 20, 25};
    /**
     * Three rows of six: the first falls from 6 to 1, the second stays at 3 and the third rises
     * from 1 to 6. The row must stay in 0-2 and the column in 0-5.
     */
    static int[][] scoreTable = {{6, 5, 4, 3, 2, 1}, {3, 3, 3, 3, 3, 3}, {1, 2, 3, 4, 5, 6}};
    static int counterG;
    static int counterH;
    static int counterI;
    static int counterJ;
    static int counterK;
    static int counterL;
    static int[] counterM = {0, 0, 0, 0, 0, 0, 0};
    static int counterN;
    static int counterO;
    static int counterP;
    static int counterQ;
    static int counterR;
    static int counterS;
    static int counterT;
    static int counterU;
    static int counterV;
    static int counterW;
    static int counterX;
    static int counterY;
    static byte[] saveBuffer = new byte[10];
    static int counterAa;
    static int counterAb;
    static int counterAc;
    static int counterAd;
    static int counterAe;
    static int counterAf;
    static int counterAg;
    static int counterAh;
    static int counterAi;
    static int counterAj;
    static int counterAk;
    static int counterAl;
    static int counterAm;
    static int counterAn;
    static int counterAo;
    static int counterAp;
    static int counterAq;
    static int counterAr;
    static int counterAs;
    static int counterAt;
    static int counterAu;
    static int counterAv;
    static int counterAw;
    static int counterAx;
    static int counterAy;
    /**
     * Row 0 copies baseDelayB to baseDelayG as they stand at initialization, giving 45, 45, 55,
     * 50, 30, 45. This works because those fields are declared above and get their values first.
     * Row 1 starts as six zeros.
     */
    static int[][] offsetTables = {{baseDelayB, baseDelayC, baseDelayD, baseDelayE, baseDelayF, baseDelayG}, {0, 0, 0, 0, 0, 0}};
    static int[] slotsA = {0, 0, 0, 0, 0};
    static int[] slotsB = {0, 0, 0, 0, 0};
    static int counterAC;
    static int counterAD;
    static int counterAE;
    static int counterAF;
    static int counterAG;
    static int counterAH;
    static int counterAI;
    static int counterAJ;
    static int counterAK;
    static int counterAL;
    static int counterAM;
    static int counterAN = 0;
    static int counterAO;
    static int counterAP;
    /**
     * volatile makes each read see the latest write from any thread, but a compound step such as
     * tickVolatile++ is still not atomic.
     */
    static volatile int tickVolatile;
    static int counterAR;
    static int counterAS;
    /**
     * selectedIndex, pendingIndex and lastIndex start at -1, a value outside every array index,
     * rather than the default 0.
     */
    static int selectedIndex = -1;
    static int counterAU;
    static int counterAV;
    static int pendingIndex = -1;
    static int lastIndex = -1;
    static boolean pausedFlag = false;
    static int counterAZ;
    static int counterBa;
    static int counterBb;
    static int counterBc;
    static int counterBd;
    static int counterBe;
    static int counterBf;
    static int counterBg;
    static int counterBh;
    static int counterBi;
    static int counterBj;
    static int counterBk;
    static int counterBl;
    static int counterBm;
    static int[] slotsBn = {0, 0, 0, 0, 0, 0, 0};
    static int[] slotsBo = {0, 0, 0, 0, 0, 0, 0};
    static int counterBp;
    static int counterBq;
    static int counterBr;
    static int counterBs;
    static int counterBt;
    static int counterBu;
    static int counterBv;
    static int counterBw;
    static int counterBx;
    static int counterBy;
    static int counterBz;
    static int counterBA;
    static int counterBB;
    static int counterBC;
    static int counterBD;
    static int counterBE;
    static int counterBF;
    static int counterBG;
    static int counterBH;
    static int counterBI;
    static int counterBJ;
    static int counterBK;
    static int counterBL;
    static int counterBM;
    static int counterBN;
    static int counterBO;
    static int counterBP;
    static int counterBQ;
    static int counterBR;
    static int counterBS;
    static int counterBT;
    static int counterBU;
    static int counterBV;
    static int counterBW;
    static int counterBX;
    static int counterBY;
    static int counterBZ;
    static int[] slotsCa = {0, 0, 0, 0, 0, 0};
    static int counterCb;
    static int counterCc;
    static int[] slotsCd = {0, 0, 0, 0, 0, 0};
    static int counterCe;
    static int counterCf;
    static int counterCg;
    static int counterCh;
    static int counterCi;
    static int counterCj;
    static int counterCk;
    static int counterCl;
    static int counterCm;
    static int counterCn;
    static int counterCo;
    static int counterCp;
    static int counterCq;
    static int counterCr;
    static int counterCs;
    static int counterCt;
    static int counterCu;
    static int counterCv;
    static int counterCw;
    static int counterCx;
    static int counterCy;
    static int counterCz;
    static int counterCA;
    static int counterCB;
    static int counterCC;
    static int counterCD;
    static int counterCE;
    static int counterCF;
    static int counterCG;
    /**
     * Starts null, unlike saveName and configName, which get their strings below.
     */
    static String saveFileName;
    static int[] tableCI = {0, 0, 0, 0};
    static int[] tableCJ = {0, 0, 0, 0};
    static int[] tableCK = {0, 0, 0, 0};
    static int counterCL;
    static int counterCM;
    static int counterCN;
    static int counterCO;
    static int counterCP;
    static int counterCQ;
    static int counterCR;
    static int counterCS;
    static int counterCT;
    static int counterCU;
    static int counterCV;
    static int counterCW;
    static int[] tableCX = {0, 0, 0, 0, 0, 0};
    static int counterCY;
    static int counterCZ;
    static int counterDa;
    static int counterDb;
    static int[] tableDc = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    static int counterDd;
    static int counterDe;
    static int counterDf;
    static int counterDg;
    static int counterDh;
    static int counterDi;
    static int counterDj;
    static int counterDk;
    static int counterDl;
    static int counterDm;
    static int counterDn;
    static int counterDo;
    static int counterDp;
    static int[] rowsDq = new int[baseSpeed];
    static int[] rowsDr = new int[baseSpeed];
    static int[] rowsDs = new int[baseSpeed];
    static int[] rowsDt = new int[baseSpeed];
    static int counterDu;
    static int counterDv;
    static int counterDw;
    static int counterDx;
    static int counterDy;
    static int counterDz;
    static int counterDA;
    static int counterDB;
    static int counterDC;
    static int counterDD;
    static int counterDE;
    static int counterDF;
    static int counterDG;
    static int counterDH;
    static int counterDI;
    static int counterDJ;
    static int counterDK;
    static int counterDL;
    static int counterDM;
    static int counterDN;
    static int counterDO;
    static int counterDP;
    static int counterDQ;
    static int counterDR;
    static int counterDS;
    static int counterDT;
    static int counterDU;
    static int counterDV;
    static int counterDW;
    static int counterDX;
    static int counterDY;
    /**
     * The seven block arrays all have 20 entries, so any index from 0 to 19 is valid in each of
     * them.
     */
    static int[] blockSizes = new int[20];
    static int[] blockWidths = new int[20];
    static int[] blockHeights = new int[20];
    static int[] blockXs = new int[20];
    static int[] blockYs = new int[20];
    static int[] blockStates = new int[20];
    static int[] blockFlags = new int[20];
    /**
     * 20 * 20 gives 400 entries, shared by shortTableEg, shortTableEh and byteTableEi. Two indexes
     * a and b, each 0 to 19, map into range as a * 20 + b, with a top value of 19 * 20 + 19 = 399.
     */
    static short[] shortTableEg = new short[20 * 20];
    static short[] shortTableEh = new short[20 * 20];
    static byte[] byteTableEi = new byte[20 * 20];
    static int[] rowCountsEj = new int[gridSizeO];
    static int[] rowCountsEk = new int[gridSizeO];
    static int[] rowCountsEl = new int[gridSizeO];
    static int[] rowCountsEm = new int[gridSizeO];
    static int[] rowCountsEn = new int[gridSizeO];
    static int[] rowCountsEo = new int[gridSizeO];
    static int counterEp;
    static int counterEq;
    static int counterEr;
    static int counterEs;
    static int counterEt;
    static int counterEu;
    static int counterEv;
    static int counterEw;
    static int counterEx;
    static int counterEy;
    /**
     * kickOffsetsEz and kickOffsetsEa both have 15 entries, as do levelBonusEh, levelBonusEi and
     * offsetsEK, so one index from 0 to 14 fits all five.
     */
    static int[] kickOffsetsEz = {2, 4, 4, 7, 11, 11, 10, 10, 9, 9, 8, 8, 7, 7, 6};
    static int[] kickOffsetsEa = {11, 16, 17, 25, 52, 47, 45, 42, 40, 38, 36, 32, 31, 30, 29};
    /**
     * kickOffsetsEb, Ec and Ed have 25 entries each, the same as levelStepsEe, levelDelaysEf and
     * levelFlagsEg, so an index from 0 to 24 is valid across all six.
     */
    static int[] kickOffsetsEb = new int[]{2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,12,12,14,14,15,15,16,16};
    static int[] kickOffsetsEc = new int[]{17,12,12,9,9,7,7,6,6,5,5,4,4,4,4,3,3,3,3,3,3,3,3,2,2};
    static int[] kickOffsetsEd = new int[]{0,35,37,39,39,39,39,41,41,41,41,41,50,41,39,
            39,39,35,35,34,30,27,25,25,25};
    /**
     * Rises by 5 from 0 to 70 over the first 15 entries, then by 10 from 80 to 170 over the last
     * 10.
     */
    static int[] levelStepsEe = new int[]{0,5,10,15,20,25,30,35,40,45,50,55,60,65,70,
            80,90,100,110,120,130,140,150,160,170};
    static int[] levelDelaysEf = new int[]{150,150,150,152,152,152,152,150,150,152,152,
            156,156,156,156,152,152,156,156,152,152,147,147,156,156};
    /**
     * Holds only 0 and 1 values.
     */
    static int[] levelFlagsEg = new int[]{0,1,1,0,0,0,0,1,1,0,0,1,1,1,1,
            0,0,0,0,0,0,0,0,1,1};
    static int[] levelBonusEh = new int[]{5, 4, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    static int[] levelBonusEi = new int[]{5, 5, 5, 5, 4, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    static int[] offsetsEJ = {3, 47, 51, 109, 132, 141};
    /**
     * Runs from 7 down to 1, repeats 1, then jumps to -2 and continues down to -8. No entry is 0
     * or -1.
     */
    static int[] offsetsEK = {7, 6, 5, 4, 3, 2, 1, 1, -2, -3, -4, -5, -6, -7, -8};
    static int counterEL;
    static int counterEM;
    static int counterEN;
    static int counterEO;
    static int counterEP;
    static int counterEQ;
    static String saveName = "jack.sav";
    static String configName = "jack.cfg";
    /**
     * scoreTableET and scoreTableEU are both 5 rows by 6 columns, so a row and column that index
     * one also index the other. Row 0 of scoreTableEU is all zeros.
     */
    static int[][] scoreTableET = {
            {200, 300, 500, 700, 1000, 1500},
            {200, 300, 400, 400, 400, 500},
            {500, 500, 600, 650, 700, 750},
            {3000, 3000, 3000, 4000, 5000, 6000},
            {1000, 1000, 1000, 1000, 1100, 1200}
    };
    static int[][] scoreTableEU = {
            {0, 0, 0, 0, 0, 0},
            {0, 0, 100, 200, 300, 400},
            {0, 25, 50, 100, 150, 200},
            {100, 200, 300, 400, 500, 600},
            {30, 30, 40, 50, 70, 100}
    };
    /**
     * rotationTableEV, pieceTableEW, colorTableEX and stageTableFa are not passed to decodeTable,
     * so their entries keep the values written here.
     */
    static int[] rotationTableEV = {30, 92, 1, 64, 122, 129};
    static int[][] pieceTableEW = {
            {26, 84, 2, 28, 118, 125},
            {108, 127, 92, 99, 127, 131}
    };
    /**
     * Decoded by the constructor. After that, each of its six entries holds a color from
     * decodeTable instead of the index 3, 0 or 2.
     */
    private static int[][] pieceCodesGe = {
            {3, 3},
            {3, 0},
            {3, 2}
    };
    static int[][] colorTableEX = {
            {-1, 5263440},
            {-1, 6316128},
            {-1, 7368816},
            {-1, 8421504},
            {-1, 9474192},
            {-1, 10526880},
            {-1, 11579568}
    };
    /**
     * Decoded in place by the constructor. Every entry here is below 256, which the 256-entry
     * decodeTable requires.
     */
    static int[] keyTableEY = {86, 133, 51, 129, 121, 138};
    /**
     * All seven rows are decoded by the constructor, so after construction these entries are
     * colors. Every index written here lies between 0 and 137, inside the 256-entry table.
     */
    static int[][] stageTableEZ = {
            {0, 0, 1, 1, 107, 107, 118, 118},
            {0, 82, 1, 108, 107, 25, 118, 89},
            {0, 25, 1, 137, 107, 24, 118, 47},
            {0, 92, 1, 0, 107, 82, 118, 118},
            {0, 24, 1, 19, 107, 84, 118, 53},
            {0, 82, 1, 51, 107, 22, 118, 25},
            {0, 25, 1, 21, 107, 45, 118, 69}
    };
    static int[][] stageTableFa = {
            {0, 134, 107, 126, 108},
            {1, 126, 72, 122, 69}
    };
    /**
     * Each of the five rows of 14 is decoded by the constructor; the values here range from 0 to
     * 134.
     */
    static int[][] stageTableFb = {
            {0, 0, 1, 1, 2, 2, 47, 47, 51, 51, 86, 86, 131, 131},
            {0, 134, 1, 126, 2, 121, 47, 82, 51, 86, 86, 122, 131, 130},
            {0, 107, 1, 72, 2, 28, 47, 3, 51, 19, 86, 32, 131, 103},
            {0, 126, 1, 122, 2, 83, 47, 47, 51, 82, 86, 118, 131, 132},
            {0, 108, 1, 69, 2, 22, 47, 16, 51, 17, 86, 25, 131, 104}
    };
    /**
     * 38 zero entries. tableFd to tableFh and tableFj to tableFr, by contrast, stay null until
     * loadResources assigns them.
     */
    static int[] tableFc = new int[38];
    static int[] tableFd;
    static int[] tableFe;
    static int[] tableFf;
    static int[] tableFg;
    static int[] tableFh;
    /**
     * Seven ascending values that loadResources does not replace. The largest, 100000000, still
     * fits in an int, whose maximum is 2147483647.
     */
    static int[] tableFi = {0,200000,500000,1500000,3000000,5000000,100000000};
    static int[] tableFj;
    static int[] tableFk;
    static int[] tableFl;
    static int[] tableFm;
    static int[] tableFn;
    static int[] tableFo;
    static int[] tableFp;
    static int[] tableFq;
    static int[] tableFr;
    /**
     * lastLevel and lastScore start at -1, which differs from 0 and from every other non-negative
     * value.
     */
    static int lastLevel = -1;
    static int lastScore = -1;
    /**
     * Null until the static block below runs at class initialization, which happens before code in
     * other classes can read them.
     */
    static int[] idRangeFu;
    static int[] idRangeFv;
    static int[] idRangeFw;
    static int[] idRangeFx;
    static int[] idRangeFy;
    static int[] idRangeFz;
    static int[] idRangeFA;
    static int[] idRangeFB;
    static int[] idRangeFC;
    static int[] idRangeFD;
    static int[] idRangeFE;
    static int[] idRangeFF;
    static int[] idRangeFG;
    static int[] idRangeFH;
    static int[] idRangeFI;
    static int[] idRangeFJ;
    static int[] idRangeFK;
    static int[] idRangeFL;
    static int[] idRangeFM;
    static int[] idRangeFN;
    static int[] idRangeFO;
    static int[] idRangeFP;
    static int[] idRangeFQ;
    static int[] idRangeFR;
    static int[] idRangeFS;
    static int[] idRangeFT;
    static int[] idRangeFU;
    static int[] idRangeFV;
    static int[] idRangeFW;
    static int[] idRangeFX;
    static int[] idRangeFY;
    static int[] idRangeFZ;
    static int[] idRangeGa;
    static int[] idRangeGb;
    static int[] idRangeGc;

    /**
     * Runs once when the class is initialized, after every field initializer above it. Each
     * idRange run is ascending and starts above where the previous one ends, so no id appears in
     * two arrays; the highest id is 434.
     */
    static
    {
        int[] zeroSlots9 = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] zeroSlotsA = {0, 0, 0, 0};
        int[] zeroSlotsB = {0, 0, 0, 0};
        int[] pad15 = {30,40,45,40,40,50,60,70,80,90,100,110,120,130,140};
        int[][] pieceCodesExtra = {{0, 3, 4}, {0, 0, 4}, {0, 2, 4}};
        int[] highlightColors = {16711680, 12632256};
        int[][] colorPairs = {
                {10921638, 10921638, 14277081, 14277081},
                {10921638, 13733958, 14277081, 16756566},
                {10921638, 7315618, 14277081, 9882059},
                {6579300, 6579300},
                {6579300, 10776629},
                {6579300, 28024}
        };
        int[] rangeSetA = {166, 217, 209, 255, 111, 150, 100, 164, 0};
        int[] rangeSetB = {166, 217, 144, 175, 160, 201, 100, 112, 109};
        int[] rangeSetC = {166, 217, 70, 86, 162, 203, 100, 53, 120};
        // idRangeFu holds the 45 ids 0 to 44, and idRangeFv the 18 ids 45 to 62.
        idRangeFu = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,
                22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44};
        idRangeFv = new int[]{45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62};
        int[] spareIdsA = {67, 68, 69};
        // 42 ids, from 70 to 111.
        idRangeFw = new int[]{70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,
                90,91,92,93,94,95,96,97,98,99,100,101,102,103,104,105,106,107,108,109,110,111};
        idRangeFx = new int[]{112,113,114,115,116,117,118,119,120,121,122,123,124,125};
        idRangeFy = new int[]{126,127,128,129,130,131,132,133,134,135,136,137,138};
        idRangeFz = new int[]{139,140,141,142,143,144,145,146,147,148,149,150,151,152,153,154};
        idRangeFA = new int[]{155,156,157,158,159,160,161,162,163,164,165,166,167,168,169,170,171,172,
                173,174,175,176,177,178};
        idRangeFB = new int[]{179,180,181,182,183};
        idRangeFC= new int[]{184,185,186,187,188,189,190,191,192,193,194};
        idRangeFD = new int[]{195,196,197,198,199,200,201,202,203,204,205,206,207,208,209};
        int[] spareIdsB = {210,211,212,213,214,215,216,217,218,219,220,221};
        idRangeFE = new int[]{222,223,224,225};
        idRangeFF = new int[]{226,227,228,229};
        idRangeFG = new int[]{230,231,232,233,234,235,236};
        int[] spareIdsC = {247,248};
        idRangeFH = new int[]{249,250,251};
        // A one-element run holding id 252.
        idRangeFI = new int[]{252};
        idRangeFJ = new int[]{253,254,255,256,257};
        idRangeFK= new int[]{258,259,260,261,262,263,264,265,266,267};
        idRangeFL = new int[]{268,269,270,271,272,273,274,275,276,277,278,279,280};
        idRangeFM = new int[]{281,282,283,284};
        idRangeFN= new int[]{285,286,287,288,289,290,291};
        idRangeFO = new int[]{292,293,294,295,296,297,298,299,300,301,302,303};
        // Starts at 306, so 304 and 305 are in no idRange array. Likewise, 318 falls between
        // idRangeFQ and idRangeFR.
        idRangeFP = new int[]{306,307,308,309};
        idRangeFQ= new int[]{310,311,312,313,314,315,316,317};
        idRangeFR = new int[]{319,320,321,322,323,324,325,326,327,328,329,330,331,332};
        idRangeFS = new int[]{333,334,335};
        idRangeFT= new int[]{336,337,338,339,340,341,342,343,344,345,346,347,348,349,
                350,351,352,353,354,355,356,357};
        idRangeFU = new int[]{358,359,360,361,362,363,364,365};
        (new int[1])[0] = 366;
        idRangeFV= new int[]{367,368,369,370,371,372,373,374,375};
        idRangeFW = new int[]{376,377,378,379,380,381,382};
        idRangeFX= new int[]{383,384,385};
        idRangeFY = new int[]{386,387,388,389,390};
        int[] spareIdsD = {391,392,393};
        idRangeFZ = new int[]{394,395,396,397,398,399};
        idRangeGa = new int[]{400,401,402,403,404,405};
        (new int[1])[0] = 406;
        idRangeGb = new int[]{407,408,409,410,411,412};
        int[] spareIdsE = {413,414,415,416,417,418};
        int[] spareIdsF = {419,420,421,422,423,424};
        int[] spareIdsG = {425,426};
        // The last and highest run: eight ids, from 427 to 434.
        idRangeGc = new int[]{427,428,429,430,431,432,433,434};
    }

    /**
     * Converts sixteen static arrays from palette indexes to colors in place. decodeTable must
     * already be filled by loadResources; while it is null, the first lookup throws
     * NullPointerException. The arrays are static, so the change is shared by every instance. A
     * second construction would then use colors as indexes and can throw
     * ArrayIndexOutOfBoundsException.
     */
    GameTables()
    {
        // The sixteen arrays are distinct objects, so the order of these calls doesn't change the
        // result. Example: keyTableEY[0] is 86 and becomes decodeTable[86].
        decodeTable(keyTableEY);
        decodeTable(stageTableFb[0]);
        decodeTable(stageTableFb[1]);
        decodeTable(stageTableFb[2]);
        decodeTable(stageTableFb[3]);
        decodeTable(stageTableFb[4]);
        decodeTable(pieceCodesGe[0]);
        decodeTable(pieceCodesGe[1]);
        decodeTable(pieceCodesGe[2]);
        decodeTable(stageTableEZ[0]);
        decodeTable(stageTableEZ[1]);
        decodeTable(stageTableEZ[2]);
        decodeTable(stageTableEZ[3]);
        decodeTable(stageTableEZ[4]);
        decodeTable(stageTableEZ[5]);
        decodeTable(stageTableEZ[6]);
    }

    // Replaces each index in the array by its color from the loaded table
    private static void decodeTable(int[] table)
    {
        // Stops with ArrayIndexOutOfBoundsException at the first entry outside 0 to 255, leaving
        // the entries before it already converted. An empty array is left unchanged.
        for (int index = 0; index < table.length; index ++)
        {
            // decodeTable here names the static int array field, not this method; Java keeps field
            // and method names in separate namespaces.
            table[index] = decodeTable[table[index]];
        }
    }

    // Shifts the value by offsetStep depending on the direction code
    static int adjustOffsetA(int direction, int value)
    {
        // Codes 4, 3 and 5 add offsetStep, and 8, 1 and 7 subtract it. Any other code, such as 2,
        // 6 or 0, returns value unchanged. With offsetStep 4, direction 3 and value 10 give 14.
        if (direction == 4)
        {
            value += offsetStep;
        } else
        if (direction == 8)
        {
            value -= offsetStep;
        } else
        if (direction == 1)
        {
            value -= offsetStep;
        } else
        if (direction == 3)
        {
            value += offsetStep;
        } else
        if (direction == 5)
        {
            value += offsetStep;
        } else
        if (direction == 7)
        {
            value -= offsetStep;
        }
        return value;
    }

    /**
     * Codes 6, 5 and 7 add offsetStep, and 2, 1 and 3 subtract it; others, such as 4, 8 or 0,
     * leave the value unchanged. Take offsetStep 4 and value 10 in both this method and
     * adjustOffsetA. Code 3 gives 14 there and 6 here, code 1 gives 6 in both, and code 2 changes
     * only this one, to 6.
     */
    static int adjustOffsetB(int direction, int value)
    {
        if (direction == 2)
        {
            value -= offsetStep;
        } else
        if (direction == 6)
        {
            value += offsetStep;
        } else
        if (direction == 1)
        {
            value -= offsetStep;
        } else
        if (direction == 3)
        {
            value -= offsetStep;
        } else
        if (direction == 5)
        {
            value += offsetStep;
        } else
        if (direction == 7)
        {
            value += offsetStep;
        }
        return value;
    }

    /**
     * Needs the entry read for 448 to hold at least 773 bytes. The loop reads up to data[772] (7 +
     * 765), so a shorter array throws ArrayIndexOutOfBoundsException and leaves decodeTable partly
     * filled.
     */
    static void loadResources()
    {
        byte[] data = ResourcePack.readEntry(448, null, 0, 0, -1);
        // data and ResourcePack.paletteChunk refer to the same array, so a change through one is
        // seen through the other.
        ResourcePack.paletteChunk = data;
        // A new array on each call, so calling again replaces the palette but leaves already
        // decoded tables holding the earlier colors.
        decodeTable = new int[256];

        // Skips the first 5 bytes, then reads three bytes per color. index runs 0, 3, ..., 765,
        // and index / 3 fills slots 0 to 255.
        for (int index = 0; index < decodeTable.length * 3; index += 3)
        {
            // Each byte is masked to 0-255 before shifting, so bytes of 0x80 and above don't
            // sign-extend. Example: bytes 0x12, 0x34, 0x56 give 0x123456.
            decodeTable[index / 3] = ((data[5 + index] & 0xFF) << 16) + ((data[6 + index] & 0xFF) << 8) + (data[7 + index] & 0xFF);
        }
        // Each of the fourteen tableF fields assigned here takes the array readIntArray returns
        // for its id. tableFc and tableFi keep their initial arrays.
        tableFd = ResourcePack.readIntArray(449);
        ResourcePack.readIntArray(450);
        tableFe = ResourcePack.readIntArray(451);
        tableFf = ResourcePack.readIntArray(452);
        tableFg = ResourcePack.readIntArray(453);
        tableFh = ResourcePack.readIntArray(454);
        tableFj = ResourcePack.readIntArray(455);
        tableFk = ResourcePack.readIntArray(456);
        tableFl = ResourcePack.readIntArray(457);
        tableFm = ResourcePack.readIntArray(458);
        tableFn = ResourcePack.readIntArray(459);
        tableFo = ResourcePack.readIntArray(460);
        tableFp = ResourcePack.readIntArray(461);
        tableFq = ResourcePack.readIntArray(462);
        tableFr = ResourcePack.readIntArray(463);
        // System.gc() only asks the JVM to collect garbage; the JVM may do nothing, and nothing
        // after it depends on a collection running.
        System.gc();

    }
}
