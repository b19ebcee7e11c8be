import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Owns every screen and the shared timer. Only the splash exists until start() runs, so the other
 * screen fields stay null before then.
 */
public class Midlet extends MIDlet
{
    Display display;

    private SplashScreen splashScreen = null;
    FishingCanvas2 menuScreen;
    ShopCanvas shopScreen;
    FishingCanvas fishingScreen;
    GameState gameState;
    ItemDetailCanvas gardenScreen;
    ProductPageCanvas recordScreen;
    SaveManager saveManager;
    InventoryCanvas bagScreen;
   private Timer taskTimer;
FishSession levelLoader;
       private TickTask tickTask;




    public Midlet () 
    {
	   splashScreen = new SplashScreen (this);
        display = Display.getDisplay (this);
        
    }
    

    public void startApp () 
    {

        display.setCurrent (splashScreen);
   
    }




    public void pauseApp () 
    {
        
    }


    /**
     * Assumes start() has already run, since menuScreen, saveManager and taskTimer are created
     * there. The catch is sold before saving so the saved state includes the sale.
     */
    public void destroyApp (boolean unconditional)
    {

	    menuScreen.sellCatch();
        saveManager.save();
	    // Stops the periodic tick before the MIDlet is torn down.
	    taskTimer.cancel();
        notifyDestroyed ();

    }

    /**
     * Builds all screens, blanks the shared tables, then loads the save and starts ticking. The
     * blanking has to come before load(), or saved values would be overwritten.
     */
    public void start () 
    {
	    
        menuScreen = new FishingCanvas2 (this);
	    shopScreen  = new ShopCanvas (this);
	    fishingScreen = new FishingCanvas (this);
	    gameState= new GameState ();
	    gardenScreen= new ItemDetailCanvas(this);
	    recordScreen= new ProductPageCanvas(this);
	    saveManager= new SaveManager();
	    bagScreen=new InventoryCanvas(this);
	    taskTimer=new Timer();

	    levelLoader=new FishSession();
         tickTask=new TickTask(this);


	// заполняем ячейки пустыми значениями

	for(int i=0;i<GameData.fishSpeciesNames.length;i++){
	GameData.slotValues[i]=0;
	GameData.slotLabels[i]="пусто";

	GameData.slotX[i] =40;
	GameData.slotY[i] =120;
}

// All item arrays are sized 30, so itemNames.length bounds them all.
for(int i=0;i<GameData.itemNames.length;i++){
	GameData.itemNames[i]="пусто";
	GameData.itemWeights[i]=0;
	GameData.itemDescs[i]="пусто";
	GameData.itemCounts[i]=0;
	GameData.itemIcons[i]="пусто";
	GameData.itemValues[i]=0;
	GameData.itemLabels[i]="пусто";
	GameData.itemQualities[i]=0;
}

for(int i=0;i<GameData.tradeNames.length;i++){
	GameData.tradeNames[i]="пусто";
	GameData.tradeCount[i]=0;
	GameData.tradeRate[i]=0;
	GameData.tradeX[i]=40;
	GameData.tradeY[i]=120;
}

// Eight is the size of every kit array and of kitNames.
for(int i=0;i<8;i++){
	GameData.kitLabels[i]="пусто";
	GameData.kitDescs[i]="пусто";
	GameData.kitIcons[i]="пусто";
	GameData.kitTitles[i]="пусто";
	GameData.kitWeights[i]=0;
	GameData.kitCounts[i]=0;
	GameData.kitValues[i]=0;
	GameData.kitQualities[i]=0;
    GameData.kitX[i]=0;
}


levelLoader.reset();


        // Any slot the save does not fill keeps the "пусто" placeholder set above.
        saveManager.load();

 // The default locationIndex of 0, or any value outside 1 to 4, loads no location.
 if (GameData.locationIndex ==1)
levelLoader.loadLocationOne();
 if (GameData.locationIndex ==2)
levelLoader.loadLocationTwo();
 if (GameData.locationIndex ==3)
levelLoader.loadLocationThree();
 if (GameData.locationIndex ==4)
levelLoader.loadLocationFour();

	  // The first tick fires after 5 seconds, then one fires every 5 seconds.
	  taskTimer.schedule (tickTask,5000, 5000);

	    
	    menu ();
	 
	// Drops the splash reference once the menu has replaced it.
	splashScreen = null;



        
    }
    
    
 
    /**
     * The background is loaded only on the first call. The other images are reloaded every time. A
     * failed load is ignored and leaves that field unchanged.
     */
    public void menu ()
    {
        
        // устанавливаем стартовое меню
	try {
		if (menuScreen.backgroundImage == null) {
			menuScreen.backgroundImage = Image.createImage("/image/glav.png");
		}
		menuScreen.shopImage = Image.createImage("/image/magazin.png");
		menuScreen.emptyImage = Image.createImage("/image/pusto.png");
		menuScreen.secondEmptyImage = Image.createImage("/image/pusto2.png");
		menuScreen.pondImage = Image.createImage("/image/prud.png");
		menuScreen.bagImage = Image.createImage("/image/rukzak.png");
		menuScreen.weighImage = Image.createImage("/image/vzves.png");
		menuScreen.keepnetImage = Image.createImage("/image/sadok.png");
		menuScreen.newsImage = Image.createImage("/image/news.png");
		menuScreen.selfImage = Image.createImage("/image/sebe.png");
		menuScreen.recordImage = Image.createImage("/image/rekord.png");
		menuScreen.tournamentImage = Image.createImage("/image/tur.png");
		menuScreen.settingsImage = Image.createImage("/image/nastr.png");
		menuScreen.helpImage = Image.createImage("/image/help.png");
		menuScreen.exitImage = Image.createImage("/image/vihod.png");
	} catch (Exception e) {
	}
        display.setCurrent (menuScreen);
      
    }

    /**
     * Shows the menu without loading images, so it relies on menu() having run before.
     */
    public void menu1 ()
    {
        
        // устанавливаем стартовое меню

        display.setCurrent (menuScreen);
      
    }

	/**
	 * With baitType 0, pondIndex 1 or 2 picks the image stored in locationImages at that index.
	 * baitType 1 to 6 stores its image in spotImages at the same index.
	 */
	public void prud ()
    {
        
	try {
		if (GameData.baitType == 0) {
			if (GameData.pondIndex == 1) {
				fishingScreen.ditchImage = Image.createImage("/image/kanava.png");
				fishingScreen.locationImages[1] = fishingScreen.ditchImage;
			}
			if (GameData.pondIndex == 2) {
				fishingScreen.beachImage = Image.createImage("/image/plyag.png");
				fishingScreen.locationImages[2] = fishingScreen.beachImage;
			}
		}
		if (GameData.baitType == 1) {
			fishingScreen.spotOneImage = Image.createImage("/image/hhh.png");
			fishingScreen.spotImages[1] = fishingScreen.spotOneImage;
		}
		if (GameData.baitType == 2) {
			fishingScreen.treeImage = Image.createImage("/image/derevo.png");
			fishingScreen.spotImages[2] = fishingScreen.treeImage;
		}
		if (GameData.baitType == 3) {
			fishingScreen.groveImage = Image.createImage("/image/lesok.png");
			fishingScreen.spotImages[3] = fishingScreen.groveImage;
		}
		if (GameData.baitType == 4) {
			fishingScreen.shallowsImage = Image.createImage("/image/mel.png");
			fishingScreen.spotImages[4] = fishingScreen.shallowsImage;
		}
		if (GameData.baitType == 5) {
			fishingScreen.aspImage = Image.createImage("/image/zereh.png");
			fishingScreen.spotImages[5] = fishingScreen.aspImage;
		}
		if (GameData.baitType == 6) {
			fishingScreen.bridgeImage = Image.createImage("/image/most.png");
			fishingScreen.spotImages[6] = fishingScreen.bridgeImage;
		}
		fishingScreen.baitsImage = Image.createImage("/image/baits.png");
		fishingScreen.fishesImage = Image.createImage("/image/fishes.png");
		fishingScreen.nightImage = Image.createImage("/image/noch.png");
		fishingScreen.spriteSheet = Image.createImage("/image/Pro.png");
	} catch (Exception e) {
	}
	// The sheet is cut into frames 16 pixels wide and 24 pixels high.
	fishingScreen.playerSprite = new Sprite(fishingScreen.spriteSheet, 16, 24);
	fishingScreen.startX = 95;
	fishingScreen.startY = 91;
	fishingScreen.endX = 103;
	fishingScreen.endY = 107;
	// A new thread is started on every entry to this screen.
	fishingScreen.thread = new Thread(fishingScreen);
	fishingScreen.running = true;
	fishingScreen.thread.start();
        display.setCurrent (fishingScreen);
	fishingScreen.screenState=1;
      
    }


    public void magazin ()
    {
        
        display.setCurrent (shopScreen);
      

      
    }

    public void rukzak ()
    {
       
        // Only rodImage decides whether the five images are loaded. If rodImage is already set,
        // the others are not retried.
        if (bagScreen.rodImage == null) {
        	try {
        		bagScreen.rodImage = Image.createImage("/image/udo.png");
        		bagScreen.reelImage = Image.createImage("/image/katu.png");
        		bagScreen.lineImage = Image.createImage("/image/les.png");
        		bagScreen.hookImage = Image.createImage("/image/kru.png");
        		bagScreen.baitImage = Image.createImage("/image/nag.png");
        	} catch (Exception e) {
        	}
        }
        bagScreen.thread = new Thread(bagScreen);
        bagScreen.running = true;
        bagScreen.thread.start();
        display.setCurrent (bagScreen);
      
    }

    /**
     * These images are reloaded on every call.
     */
    public void sad()
    {
       
        try {
        	gardenScreen.backgroundImage = Image.createImage("/image/glav.png");
        	gardenScreen.baitsImage = Image.createImage("/image/baits.png");
        	gardenScreen.fishesImage = Image.createImage("/image/fishes.png");
        } catch (Exception e) {
        }
       
        display.setCurrent (gardenScreen);
      
    }
    public void rekord()
    {
       
        try {
        	recordScreen.baitsImage = Image.createImage("/image/baits.png");
        } catch (Exception e) {
        }

        display.setCurrent (recordScreen);
      
    }



 }
