/**
 * Holds the game's shared state as static fields that every screen reads and writes directly:
 * clock and calendar counters, trip state, sound and vibration switches, shop price tables, the
 * player's bag and kit slots, catch records, and sprite coordinates for baits and fish. Parallel
 * arrays share indices, so entry i of one array goes with entry i of its siblings. Midlet.start
 * overwrites the record, bag and kit slots with "пусто" and zeros before it calls
 * SaveManager.load, so the initializers below for those arrays only set their sizes. The catalogue
 * tables (names, prices, strengths) are only ever read.
 */
public final class GameData
{
	static int minuteUnits=5;
	static int minuteTens=0;
	static int hour=8;
	/**
	 * weekdayNames holds a placeholder "o" at index 0 and ПН to ВС at indices 1 to 7, so weekday
	 * is used from 1. The start value 1 picks "ПН ".
	 */
	static int weekday=1;
	static int menuIndex=0;
	/**
	 * Midlet.start reads this after loading the save. The values 1, 2, 3 and 4 each roll a
	 * different FishSession bonus; 0, the default, rolls none.
	 */
	static int dayPeriod=0;

	static int castX=0;
	static int castY=0;
	static int weekCount=0;
	static int tripPlace=0;
	static int tripLength;

	static int tripTicks=0;
	static boolean tripActive=false;
	/**
	 * Eight pairs of coordinate arrays, zoneNX paired with zoneNY. Each array holds 40 entries.
	 */
	static int[] zone1X = new int[40];
static int[] zone2Y = new int[40];
static int[] zone2X = new int[40];
static int[] zone1Y = new int[40];
static int[] zone3X = new int[40];
static int[] zone3Y = new int[40];
static int[] zone4X = new int[40];
static int[] zone4Y = new int[40];
static int[] zone5X = new int[40];
static int[] zone5Y = new int[40];
static int[] zone6X = new int[40];
static int[] zone6Y = new int[40];
static int[] zone7X = new int[40];
static int[] zone7Y = new int[40];
static int[] zone8X = new int[40];
static int[] zone8Y = new int[40];

static boolean night = false;
static boolean soundOn = true;
static boolean buySoundOn = true;
static boolean castSoundOn = true;
static boolean biteSoundOn = true;
static boolean lineSoundOn = true;
static boolean rodSoundOn = true;
 static boolean tournamentSoundOn = true;
 static boolean vibrationOn = true;
// Игровые константы
static String[] weekdayNames={"o","ПН ","ВТ ","СР ","ЧТ ","ПТ ","СБ ","ВС "};

 static int baitRow=0;

/**
 * Equals the 60 entries of catchPrices, which holds one price per keepnet entry.
 */
static int keepnetSize = 60;

// Снасти
static String[] rodNames ={"latun","karbit","kasta","moon","defi","litei","cama","galant","sodi","zodiac","dudiz","bisma"};
static double[] rodPowers = {3,6,12,20,30,40};
/**
 * rodNames and rodPrices each have 12 entries and share indices. For example, index 2 "kasta"
 * costs 1500.
 */
static int[] rodPrices = {150,600,1500,5000,15000,40000,200,500,1200,6000,15000,35000};
/**
 * The four reel arrays have five entries each and line up by index. For example, index 3 "solek"
 * has 4 bearings and capacity 30, and costs 6000.
 */
static String[] reelNames = { "berg","giran","voder","solek","long"};
static int[] reelBearings = {1,2,3,4,5};
static int[] reelCapacities = {12,16,20,30,40};
static int[] reelPrices = {150,500,1500,6000,20000};
/**
 * lineTypes, lineStrengths and linePrices have 12 entries each and share indices. The first six
 * entries are "обычная" and the last six are "мононить".
 */
static String[] lineTypes= {
    "обычная","обычная","обычная","обычная","обычная","обычная",
    "мононить","мононить","мононить","мононить","мононить","мононить"
};
/**
 * For example, index 6, the first "мононить", has strength 12 and costs 1000. Index 2, an
 * "обычная" line, has the same strength 12 but costs 500.
 */
static double[] lineStrengths = {3,6,12,20,30,40,12,20,30,50,70,100};
static int[] linePrices = {100,200,500,1500,4000,8000,1000,3000,8000,15000,40000,100000};

/**
 * hookNames, hookNumbers and hookPrices line up by index. For example, "номер 3" is number 3 and
 * costs 150.
 */
static String[] hookNames ={"номер 1","номер 2","номер 3","номер 4","номер 5","номер 6","номер 7","номер 8","номер 9","номер 10",};
static int[] hookNumbers ={1,2,3,4,5,6,7,8,9,10};
static int[] hookPrices ={50,100,150,200,300,500,800,1200,3000,5000};

static int[] baitPrices ={
		0,
		30,
		20,
		30,
		50,
		60,
		40,
		70,
		40,
		120,
		80,
		50,
		50,
		100,
		120,
		150,
		180,
		80,
		300,
		100,
		80,
		400,
		70,
		50,
		150,
		60,
		80,
		200,
		350,
		380,
		100,
		400,
		80,
		50,
		60,
		1000,
		40,
		120,
		80
};

/**
 * pondIndex starts at 1, which picks "канава" here. Midlet.prud loads kanava.png for the same
 * pondIndex value.
 */
static String[] pondNames={"пп","канава","пляж"};

/**
 * The size 43 equals speciesNames.length, which is the bound of Midlet's reset loop.
 */
static int[]recordBaitX=new int[43];
/**
 * Midlet.start resets each record to weight 0, place "пусто" and icon offset (40, 120). That
 * offset is baitIconX[0] and baitIconY[0], the placeholder "o" entry of baitNames.
 */
static int[]recordBaitY=new int[43];
static double[]recordWeights=new double[43];
static String[]recordPlaces=new String[43];
/**
 * Every bag array holds 30 entries, so each bag list holds at most 30 items.
 */
static String[] bagRodNames=new String[30];
static double[]bagRodPowers=new double[30];
/**
 * Each lastBag index is the last filled entry of its list, -1 while the list is empty; its Full
 * flag is set when the shop refuses a buy into the full list.
 */
static int lastBagBait=-1;
static boolean bagBaitsFull=false;
static String[] bagReelNames=new String[30];
static int[]bagReelBearings=new int[30];
static int[]bagReelCapacities=new int[30];
static int lastBagRod=-1;
static boolean bagRodsFull=false;
static String[] bagLineTypes=new String[30];
static double[]bagLineStrengths=new double[30];
static int [] bagLineLengths=new int[30];
static int lastBagReel=-1;
static boolean bagReelsFull=false;
static String[] bagHookNames=new String[30];
static int[]bagHookNumbers=new int[30];
static int[]bagHookCounts=new int[30];
static int lastBagLine=-1;
static boolean bagLinesFull=false;
static String[] bagBaitNames=new String[30];
static int[]bagBaitCounts=new int[30];
static int [] bagBaitIds=new int[30];
static int[]bagBaitIconX=new int[30];
static int[]bagBaitIconY=new int[30];
static int lastBagHook=-1;
static boolean bagHooksFull=false;
/**
 * There are eight kit names, and each kit array below has eight entries, one per kit.
 */
static String[]kitNames={"набор 1","набор 2","набор 3","набор 4","набор 5","набор 6","набор 7","набор 8",};
static String[]kitRodNames=new String[8];
static double[]kitRodPowers=new double[8];
static String[]kitReelNames=new String[8];
static int[]kitReelBearings=new int[8];
static int[]kitReelCapacities=new int[8];;
static String[]kitLineTypes=new String[8];
static double[]kitLineStrengths=new double[8];
static int[]kitLineLengths=new int[8];
static String[]kitHookNames=new String[8];
static int[]kitHookNumbers=new int[8];
static int[]kitHookCounts=new int[8];
static int[]kitBaitIds=new int[8];
static int[]kitBaitRows=new int[8];
static int kitRow = 0;
/**
 * The price of each keepnet entry, at the entry's index; at most 60 entries.
 */
static int[] catchPrices = new int[60];
/**
 * The current catch and tackle values start at zero. pondIndex starts at 1, and money starts at
 * 500.
 */
static int catchPrice = 0;
static int hookedSpecies = 0;
static int baitId = 0;
static int pondIndex = 1;

static int money = 500;
static double rodPower = 0;
static double lineStrength = 0;
static double  catchWeight= 0;

static int reelCapacity = 0;

// названия предметов
static String[] baitNames ={
    "o",
    "червь","хлеб","тесто","мотыль","кукуруза","опарыш","сыр","зелень",
    "лягушка","мясо","короед","горошек","картофель",
    "живец","муха","геркулес","икра","кузнечик","манка","ручейник",
    "бойл","жук","раковая шея","креветка","краб мясо","кус рыбы","хиронимида","капуста","макароны","макуха","моллюск","перловка","поденка","помидоры"};
/**
 * baitNames, baitIconX and baitIconY each have 35 entries. The offsets lie on a 20-pixel
 * grid with columns 0 to 100. For example, entry 8 "зелень" is at (0, 20).
 */
static int[] baitIconX ={40,0,20,40,60,80,100,0,20,40,60,80,100,0,20,0,20,40,60,80,100,0,20,40,60,80,100,0,20,40,60,80,100,0,20 };
static int[] baitIconY ={120,0,0,0,0,0,0,20,20,20,20,20,20,40,40,60,60,60,60,60,60,80,80,80,80,80,80,100,100,100,100,100,100,120,120 };

  static String[] speciesNames={
        "карась",
        "плотва",
        "пескарь",
        "ёрш",
        "карп",
        "краснопёрка",
        "окунь",
        "рак",
        "ротан",
        "лещ",
        "жерех",
        "толстолобик",
        "сазан",
        "подлещик",
        "судак",
        "берш",
        "щука",
        "осётр",
        "белый амур",
        "сом",
        "налим",
        "линь",
        "карась золотой",
        "густера",
        "черепаха",
        "лягушка",
        "уклейка",
        "головль",
        "усач",
        "тарань",
        "белоглазка",
        "покрышка",
        "вобла",
        "карп голый",
        "карп зеркальный",
        "чехонь",
        "язь",
        "сапог",
        "подуст",
                    "руч. форель",
        "кумжа",
        "рыбец",
        "шемая"
    };
    /**
     * fishFrameX, fishFrameY, fishWidth and fishHeight each have 43 entries, one per speciesNames
     * entry. For example, index 1 "плотва" has X 63, Y 0, width 78 and height 38.
     */
    static int[] fishFrameX={0,63,143,223,0,80,152,228,0,0,0,0,80,79,80,80,159,160,160,162,160,160,240,240,240,244,0,80,160,241,0,92,153,230,0,77,153,247,0,74,154,231,0};

static int[] fishFrameY = { 0,0,0,0,39,39,39,39,79,119,159,199,79,119,159,199,79,101,119,151,174,196,80,120,159,199,239,231,238,241,278,278,278,278,320,320,320,321,358,357,359,362,394};

static int[] fishWidth   = { 62,78,79,80,79,71,75,58,79,79,79,79,79,80,79,79,81,80,79,78,80,69,58,63,63,50,65,78,80,62,75,44,76,73,76,76,77,37,72,80,76,74,68};

static int[] fishHeight  = { 38,38,38,38,39,39,39,39,39,40,39,38,39,40,36,30,22,18,32,20,21,40,40,39,40,40,32,38,32,36,41,40,40,38,38,38,38,38,34,35,30,34,34};


}
