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
    SoundPlayer gameState;
    ItemDetailCanvas gardenScreen;
    ProductPageCanvas recordScreen;
    SaveManager saveManager;
    InventoryCanvas bagScreen;
   private Timer taskTimer;
FishSession levelLoader;
       private GameClockTask tickTask;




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
     * menuScreen, saveManager and taskTimer are created by start(); before it has run (the splash
     * is still up) there is nothing to sell, save or stop. The catch is sold before saving so the
     * saved state includes the sale.
     */
    public void destroyApp (boolean unconditional)
    {

	    if (taskTimer != null) {
	    menuScreen.sellCatch();
        saveManager.save();
	    // Stops the periodic tick before the MIDlet is torn down.
	    taskTimer.cancel();
	    }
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
	    gameState= new SoundPlayer ();
	    gardenScreen= new ItemDetailCanvas(this);
	    recordScreen= new ProductPageCanvas(this);
	    saveManager= new SaveManager();
	    bagScreen=new InventoryCanvas(this);
	    taskTimer=new Timer();

	    levelLoader=new FishSession();
         tickTask=new GameClockTask(this);


	// заполняем ячейки пустыми значениями

	for(int i=0;i<GameData.speciesNames.length;i++){
	GameData.recordWeights[i]=0;
	GameData.recordPlaces[i]="пусто";

	GameData.recordBaitX[i] =40;
	GameData.recordBaitY[i] =120;
}

// All item arrays are sized 30, so bagRodNames.length bounds them all.
for(int i=0;i<GameData.bagRodNames.length;i++){
	GameData.bagRodNames[i]="пусто";
	GameData.bagRodPowers[i]=0;
	GameData.bagReelNames[i]="пусто";
	GameData.bagReelBearings[i]=0;
	GameData.bagLineTypes[i]="пусто";
	GameData.bagLineStrengths[i]=0;
	GameData.bagHookNames[i]="пусто";
	GameData.bagHookNumbers[i]=0;
}

for(int i=0;i<GameData.bagBaitNames.length;i++){
	GameData.bagBaitNames[i]="пусто";
	GameData.bagBaitCounts[i]=0;
	GameData.bagBaitIds[i]=0;
	GameData.bagBaitIconX[i]=40;
	GameData.bagBaitIconY[i]=120;
}

// Eight is the size of every kit array and of kitNames.
for(int i=0;i<8;i++){
	GameData.kitRodNames[i]="пусто";
	GameData.kitReelNames[i]="пусто";
	GameData.kitLineTypes[i]="пусто";
	GameData.kitHookNames[i]="пусто";
	GameData.kitRodPowers[i]=0;
	GameData.kitReelBearings[i]=0;
	GameData.kitLineStrengths[i]=0;
	GameData.kitHookNumbers[i]=0;
    GameData.kitBaitIds[i]=0;
}


levelLoader.randomizeTables();


        // Any slot the save does not fill keeps the "пусто" placeholder set above.
        saveManager.load();

 // The default dayPeriod of 0, or any value outside 1 to 4, rolls no bonus.
 if (GameData.dayPeriod ==1)
levelLoader.rollDawnBonus();
 if (GameData.dayPeriod ==2)
levelLoader.rollDayBonus();
 if (GameData.dayPeriod ==3)
levelLoader.rollMorningBonus();
 if (GameData.dayPeriod ==4)
levelLoader.rollNightBonus();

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
		menuScreen.iconRow1Col2 = Image.createImage("/image/magazin.png");
		menuScreen.slotImage = Image.createImage("/image/pusto.png");
		menuScreen.cursorImage = Image.createImage("/image/pusto2.png");
		menuScreen.iconRow1Col1 = Image.createImage("/image/prud.png");
		menuScreen.iconRow1Col3 = Image.createImage("/image/rukzak.png");
		menuScreen.iconRow2Col1 = Image.createImage("/image/vzves.png");
		menuScreen.iconRow2Col2 = Image.createImage("/image/sadok.png");
		menuScreen.iconRow2Col3 = Image.createImage("/image/news.png");
		menuScreen.iconRow3Col1 = Image.createImage("/image/sebe.png");
		menuScreen.iconRow3Col2 = Image.createImage("/image/rekord.png");
		menuScreen.iconRow3Col3 = Image.createImage("/image/tur.png");
		menuScreen.iconRow4Col1 = Image.createImage("/image/nastr.png");
		menuScreen.iconRow4Col2 = Image.createImage("/image/help.png");
		menuScreen.iconRow4Col3 = Image.createImage("/image/vihod.png");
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
	 * With tripPlace 0, pondIndex 1 or 2 picks the image stored in locationImages at that index.
	 * tripPlace 1 to 6 stores its image in spotImages at the same index.
	 */
	public void prud ()
    {
        
	try {
		if (GameData.tripPlace == 0) {
			if (GameData.pondIndex == 1) {
				fishingScreen.rodImage = Image.createImage("/image/kanava.png");
				fishingScreen.fishImages[1] = fishingScreen.rodImage;
			}
			if (GameData.pondIndex == 2) {
				fishingScreen.iconImage = Image.createImage("/image/plyag.png");
				fishingScreen.fishImages[2] = fishingScreen.iconImage;
			}
		}
		if (GameData.tripPlace == 1) {
			fishingScreen.thumbImage = Image.createImage("/image/hhh.png");
			fishingScreen.spotImages[1] = fishingScreen.thumbImage;
		}
		if (GameData.tripPlace == 2) {
			fishingScreen.boatImage = Image.createImage("/image/derevo.png");
			fishingScreen.spotImages[2] = fishingScreen.boatImage;
		}
		if (GameData.tripPlace == 3) {
			fishingScreen.reelImage = Image.createImage("/image/lesok.png");
			fishingScreen.spotImages[3] = fishingScreen.reelImage;
		}
		if (GameData.tripPlace == 4) {
			fishingScreen.lineImage = Image.createImage("/image/mel.png");
			fishingScreen.spotImages[4] = fishingScreen.lineImage;
		}
		if (GameData.tripPlace == 5) {
			fishingScreen.cloudImage = Image.createImage("/image/zereh.png");
			fishingScreen.spotImages[5] = fishingScreen.cloudImage;
		}
		if (GameData.tripPlace == 6) {
			fishingScreen.waterImage = Image.createImage("/image/most.png");
			fishingScreen.spotImages[6] = fishingScreen.waterImage;
		}
		fishingScreen.sceneImage = Image.createImage("/image/baits.png");
		fishingScreen.hookImage = Image.createImage("/image/fishes.png");
		fishingScreen.overlayImage = Image.createImage("/image/noch.png");
		fishingScreen.backgroundImage = Image.createImage("/image/Pro.png");
	} catch (Exception e) {
	}
	// The sheet is cut into frames 16 pixels wide and 24 pixels high.
	fishingScreen.hookSprite = new Sprite(fishingScreen.backgroundImage, 16, 24);
	fishingScreen.aimX = 95;
	fishingScreen.reelX = 91;
	fishingScreen.aimY = 103;
	fishingScreen.reelY = 107;
	// A new thread is started on every entry to this screen.
	fishingScreen.gameThread = new Thread(fishingScreen);
	fishingScreen.running = true;
	fishingScreen.gameThread.start();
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
        if (bagScreen.firstIcon == null) {
        	try {
        		bagScreen.firstIcon = Image.createImage("/image/udo.png");
        		bagScreen.secondIcon = Image.createImage("/image/katu.png");
        		bagScreen.thirdIcon = Image.createImage("/image/les.png");
        		bagScreen.fourthIcon = Image.createImage("/image/kru.png");
        		bagScreen.fifthIcon = Image.createImage("/image/nag.png");
        	} catch (Exception e) {
        	}
        }
        bagScreen.animThread = new Thread(bagScreen);
        bagScreen.running = true;
        bagScreen.animThread.start();
        display.setCurrent (bagScreen);
      
    }

    /**
     * These images are reloaded on every call.
     */
    public void sad()
    {
       
        try {
        	gardenScreen.background = Image.createImage("/image/glav.png");
        	gardenScreen.iconSheet = Image.createImage("/image/baits.png");
        	gardenScreen.productSheet = Image.createImage("/image/fishes.png");
        } catch (Exception e) {
        }
       
        display.setCurrent (gardenScreen);
      
    }
    public void rekord()
    {
       
        try {
        	recordScreen.spriteSheet = Image.createImage("/image/baits.png");
        } catch (Exception e) {
        }

        display.setCurrent (recordScreen);
      
    }



 }
