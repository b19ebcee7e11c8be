/**
 * Static game state shared by all screens. Arrays with a common prefix are parallel and are read
 * at the same index.
 */
public final class GameData
{
	static int bait=5;
	static int money=0;
	static int energy=8;
	static int stage=1;
	static int menuIndex=0;
	static int tab=0;

	static int fishCount=0;
	static int rodCount=0;
	static int timeOfDay=0;
	static int baitType=0;
	static int rodLevel;

	static int catchCount=0;
	static boolean initialized=false;
	static int[] slotWeight = new int[40];
static int[] slotSize = new int[40];
static int[] fishSizes = new int[40];
static int[] slotRarity = new int[40];
static int[] slotValue = new int[40];
static int[] slotBait = new int[40];
static int[] slotDepth = new int[40];
static int[] slotAge = new int[40];
static int[] slotHealth = new int[40];
static int[] slotLevel = new int[40];
static int[] slotFlags = new int[40];
static int[] slotTimer = new int[40];
static int[] bagItems = new int[40];
static int[] bagCounts = new int[40];
static int[] slotIndex = new int[40];
static int[] slotState = new int[40];

static boolean debugMode = false;
static boolean musicOn = true;
static boolean vibrationOn = true;
static boolean hintsOn = true;
static boolean autoSave = true;
static boolean tutorialDone = true;
static boolean fishingEnabled = true;
 static boolean rainOn = true;
 static boolean snowOn = true;
// Игровые константы
static String[] weekdayNames={"o","ПН ","ВТ ","СР ","ЧТ ","ПТ ","СБ ","ВС "};

 static int selectedIndex=0;

static int dayLength = 60;

// Снасти
static String[] rodNames ={"latun","karbit","kasta","moon","defi","litei","cama","galant","sodi","zodiac","dudiz","bisma"};
static double[] rodPowers = {3,6,12,20,30,40};
static int[] rodPrices = {150,600,1500,5000,15000,40000,200,500,1200,6000,15000,35000};
static String[] boatNames = { "berg","giran","voder","solek","long"};
static int[] boatLevels = {1,2,3,4,5};
static int[] boatCapacity = {12,16,20,30,40};
static int[] boatPrices = {150,500,1500,6000,20000};
/**
 * lureTypes, lureDurability and lurePrices have 12 entries each and share indices. The first six
 * entries are "обычная" and the last six are "мононить".
 */
static String[] lureTypes= {
    "обычная","обычная","обычная","обычная","обычная","обычная",
    "мононить","мононить","мононить","мононить","мононить","мононить"
};
static double[] lureDurability = {3,6,12,20,30,40,12,20,30,50,70,100};
static int[] lurePrices = {100,200,500,1500,4000,8000,1000,3000,8000,15000,40000,100000};

/**
 * slotNames, slotNumbers and slotPrices line up by index. For example, "номер 3" is number 3 and
 * costs 150.
 */
static String[] slotNames ={"номер 1","номер 2","номер 3","номер 4","номер 5","номер 6","номер 7","номер 8","номер 9","номер 10",};
static int[] slotNumbers ={1,2,3,4,5,6,7,8,9,10};
static int[] slotPrices ={50,100,150,200,300,500,800,1200,3000,5000};

/**
 * Index 0 is priced 0.
 */
static int[] fishPriceTable ={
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
 * Entries 1 and 2 match pondIndex 1 and 2, which Midlet.prud() maps to kanava.png and plyag.png.
 */
static String[] locationNames={"пп","канава","пляж"};

/**
 * The size 43 equals fishSpeciesNames.length, which is the bound of Midlet's reset loop.
 */
static int[]slotX=new int[43];
static int[]slotY=new int[43];
static double[]slotValues=new double[43];
static String[]slotLabels=new String[43];
static String[] pondNames=new String[30];
static double[]itemWeights=new double[30];
/**
 * Each selected field set to -1 together with its false flag means nothing is selected.
 */
static int selectedBag=-1;
static boolean bagSelected=false;
static String[] pondLabels=new String[30];
static int[]itemCounts=new int[30];
static int[]itemFlags=new int[30];
static int selectedItem=-1;
static boolean itemSelected=false;
static String[] tankNames=new String[30];
static double[]itemValues=new double[30];
static int [] itemLevels=new int[30];
static int selectedTrade=-1;
static boolean tradeSelected=false;
static String[] shelfNames=new String[30];
static int[]itemQualities=new int[30];
static int[]itemSlots=new int[30];
static int selectedKit=-1;
static boolean kitSelected=false;
static String[] tradeNames=new String[30];
static int[]tradeCount=new int[30];
static int [] tradeRate=new int[30];
static int[]tradeX=new int[30];
static int[]tradeY=new int[30];
static int selectedSlot=-1;
static boolean slotSelected=false;
static String[]chestLabels={"набор 1","набор 2","набор 3","набор 4","набор 5","набор 6","набор 7","набор 8",};
static String[]chestSlots=new String[8];
static double[]kitWeights=new double[8];
static String[]kitDescs=new String[8];
static int[]kitCounts=new int[8];
static int[]kitFlags=new int[8];;
static String[]kitIcons=new String[8];
static double[]kitValues=new double[8];
static int[]kitLevels=new int[8];
static String[]kitTitles=new String[8];
static int[]kitQualities=new int[8];
static int[]kitSlots=new int[8];
static int[]kitX=new int[8];
static int[]kitY=new int[8];
static int queueSize = 0;
/**
 * Holds at most 60 events. queueSize counts the entries in use.
 */
static int[] eventQueue = new int[60];
static int tickCounter = 0;
static int rewardCount = 0;
static int pauseTicks = 0;
static int pondIndex = 1;

static int targetCash = 500;
static double totalTime = 0;
static double elapsedTime = 0;
static double  rateMultiplier= 0;

static int tickTimer = 0;

// названия предметов
static String[] entityNames ={
    "o",
    "червь","хлеб","тесто","мотыль","кукуруза","опарыш","сыр","зелень",
    "лягушка","мясо","короед","горошек","картофель",
    "живец","муха","геркулес","икра","кузнечик","манка","ручейник",
    "бойл","жук","раковая шея","креветка","краб мясо","кус рыбы","хиронимида","капуста","макароны","макуха","моллюск","перловка","поденка","помидоры"};
/**
 * entityNames, entityOffsetX and entityOffsetY each have 35 entries. The offsets lie on a 20-pixel
 * grid with columns 0 to 100. For example, entry 8 "зелень" is at (0, 20).
 */
static int[] entityOffsetX ={40,0,20,40,60,80,100,0,20,40,60,80,100,0,20,0,20,40,60,80,100,0,20,40,60,80,100,0,20,40,60,80,100,0,20 };
static int[] entityOffsetY ={120,0,0,0,0,0,0,20,20,20,20,20,20,40,40,60,60,60,60,60,60,80,80,80,80,80,80,100,100,100,100,100,100,120,120 };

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
     * These four arrays give a source rectangle for each of the 43 species at the same index. For
     * example, "карась" is at (0, 0) and is 62 by 38 pixels.
     */
    static int[] fishFrameX={0,63,143,223,0,80,152,228,0,0,0,0,80,79,80,80,159,160,160,162,160,160,240,240,240,244,0,80,160,241,0,92,153,230,0,77,153,247,0,74,154,231,0};

static int[] fishFrameY = { 0,0,0,0,39,39,39,39,79,119,159,199,79,119,159,199,79,101,119,151,174,196,80,120,159,199,239,231,238,241,278,278,278,278,320,320,320,321,358,357,359,362,394};

static int[] fishWidth   = { 62,78,79,80,79,71,75,58,79,79,79,79,79,80,79,79,81,80,79,78,80,69,58,63,63,50,65,78,80,62,75,44,76,73,76,76,77,37,72,80,76,74,68};

static int[] fishHeight  = { 38,38,38,38,39,39,39,39,39,40,39,38,39,40,36,30,22,18,32,20,21,40,40,39,40,40,32,38,32,36,41,40,40,38,38,38,38,38,34,35,30,34,34};


}
