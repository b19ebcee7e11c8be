/*
 * Entry point that shows a splash screen first. start then builds every screen and shared helper,
 * resets GameData's record, bag and kit slots, loads the saved state, and rolls a bonus for the
 * saved day period. Finally it schedules the clock task and shows the menu. The other public
 * methods switch screens: each loads the images its canvas needs and makes that canvas current. An
 * image that fails to load is skipped silently, and the field keeps its old value. start must run
 * before those methods or destroyApp's saving branch, because it creates the objects they use.
 */
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet
{
    Display display;

    private SplashScreen splashScreen = null;
    FishingCanvas2 menuScreen;
    ShopCanvas shopScreen;
    FishingCanvas fishingScreen;
    SoundPlayer soundPlayer;
    ItemDetailCanvas keepnetScreen;
    ProductPageCanvas recordScreen;
    SaveManager saveManager;
    InventoryCanvas bagScreen;
   private Timer taskTimer;
FishSession fishSession;
       private GameClockTask clockTask;




    /**
     * Only the splash screen exists after construction; every other screen is built in start.
     */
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
	    taskTimer.cancel();
	    }
        // Runs even when start never ran, so the app can exit from the splash.
        notifyDestroyed ();

    }

    public void start () 
    {
	    
        // Each screen gets this Midlet so it can call back into the switching methods below.
        menuScreen = new FishingCanvas2 (this);
	    shopScreen  = new ShopCanvas (this);
	    fishingScreen = new FishingCanvas (this);
	    soundPlayer= new SoundPlayer ();
	    keepnetScreen= new ItemDetailCanvas(this);
	    recordScreen= new ProductPageCanvas(this);
	    saveManager= new SaveManager();
	    bagScreen=new InventoryCanvas(this);
	    taskTimer=new Timer();

	    fishSession=new FishSession();
         clockTask=new GameClockTask(this);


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

// Each bait slot gets the same placeholder icon offset (40, 120) as an empty record.
for(int i=0;i<GameData.bagBaitNames.length;i++){
	GameData.bagBaitNames[i]="пусто";
	GameData.bagBaitCounts[i]=0;
	GameData.bagBaitIds[i]=0;
	GameData.bagBaitIconX[i]=40;
	GameData.bagBaitIconY[i]=120;
}

// The bound 8 matches the length of each kit array.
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


// Runs after the slots are reset and before load. The bonus rolls below come after load, so they
// see the saved dayPeriod and not the default 0.
fishSession.randomizeTables();


        saveManager.load();

 // The default dayPeriod of 0, or any value outside 1 to 4, rolls no bonus.
 if (GameData.dayPeriod ==1)
fishSession.rollDawnBonus();
 if (GameData.dayPeriod ==2)
fishSession.rollDayBonus();
 if (GameData.dayPeriod ==3)
fishSession.rollMorningBonus();
 if (GameData.dayPeriod ==4)
fishSession.rollNightBonus();

	  // The first run comes 5000 ms after scheduling, then every 5000 ms. java.util.Timer runs
	  // clockTask on its own background thread, alongside the UI thread.
	  taskTimer.schedule (clockTask,5000, 5000);

	    
	    menu ();
	 
	// The splash is released only after menu() has made the menu current.
	splashScreen = null;



        
    }
    
    
 
    public void menu ()
    {
        
        // устанавливаем стартовое меню
	try {
		// The background is loaded once, but the icons are reloaded on every call. Any failure
		// inside the try skips the loads after it, and the menu is still shown.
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
     * Switches back without loading images, so menu() must have run at least once.
     */
    public void returnToMenu ()
    {
        
        // устанавливаем стартовое меню

        display.setCurrent (menuScreen);
      
    }

	/**
	 * With tripPlace 0, pondIndex 1 or 2 picks the image stored in pondImages at that index.
	 * tripPlace 1 to 6 stores its image in spotImages at the same index.
	 */
	public void prud ()
    {
        
	try {
		// Images are reloaded on every call. With tripPlace 0 and pondIndex outside 1 and 2, no
		// background image is loaded.
		if (GameData.tripPlace == 0) {
			if (GameData.pondIndex == 1) {
				fishingScreen.ditchImage = Image.createImage("/image/kanava.png");
				fishingScreen.pondImages[1] = fishingScreen.ditchImage;
			}
			if (GameData.pondIndex == 2) {
				fishingScreen.beachImage = Image.createImage("/image/plyag.png");
				fishingScreen.pondImages[2] = fishingScreen.beachImage;
			}
		}
		if (GameData.tripPlace == 1) {
			fishingScreen.spotOneImage = Image.createImage("/image/hhh.png");
			fishingScreen.spotImages[1] = fishingScreen.spotOneImage;
		}
		if (GameData.tripPlace == 2) {
			fishingScreen.treeImage = Image.createImage("/image/derevo.png");
			fishingScreen.spotImages[2] = fishingScreen.treeImage;
		}
		if (GameData.tripPlace == 3) {
			fishingScreen.groveImage = Image.createImage("/image/lesok.png");
			fishingScreen.spotImages[3] = fishingScreen.groveImage;
		}
		if (GameData.tripPlace == 4) {
			fishingScreen.shallowsImage = Image.createImage("/image/mel.png");
			fishingScreen.spotImages[4] = fishingScreen.shallowsImage;
		}
		if (GameData.tripPlace == 5) {
			fishingScreen.aspImage = Image.createImage("/image/zereh.png");
			fishingScreen.spotImages[5] = fishingScreen.aspImage;
		}
		if (GameData.tripPlace == 6) {
			fishingScreen.bridgeImage = Image.createImage("/image/most.png");
			fishingScreen.spotImages[6] = fishingScreen.bridgeImage;
		}
		fishingScreen.baitSheet = Image.createImage("/image/baits.png");
		fishingScreen.fishSheet = Image.createImage("/image/fishes.png");
		fishingScreen.nightImage = Image.createImage("/image/noch.png");
		fishingScreen.spriteSheet = Image.createImage("/image/Pro.png");
	} catch (Exception e) {
	}
	// This runs even if loading failed. If spriteSheet was never set, the MIDP Sprite constructor
	// throws NullPointerException. Each frame is 16×24 pixels.
	fishingScreen.hookSprite = new Sprite(fishingScreen.spriteSheet, 16, 24);
	fishingScreen.vBarX = 95;
	fishingScreen.hBarX = 91;
	fishingScreen.vBarY = 103;
	fishingScreen.hBarY = 107;
	// Each call starts a fresh thread. running is set before start() so the new thread's run loop
	// sees true.
	fishingScreen.gameThread = new Thread(fishingScreen);
	fishingScreen.running = true;
	fishingScreen.gameThread.start();
        display.setCurrent (fishingScreen);
	// screenState is set only after the thread has started and the canvas is current.
	fishingScreen.screenState=1;
      
    }


    public void magazin ()
    {
        
        display.setCurrent (shopScreen);
      

      
    }

    public void rukzak ()
    {
       
        // Only rodIcon decides whether the five images are loaded. If rodIcon is already set,
        // the others are not retried.
        if (bagScreen.rodIcon == null) {
        	try {
        		bagScreen.rodIcon = Image.createImage("/image/udo.png");
        		bagScreen.reelIcon = Image.createImage("/image/katu.png");
        		bagScreen.lineIcon = Image.createImage("/image/les.png");
        		bagScreen.hookIcon = Image.createImage("/image/kru.png");
        		bagScreen.baitIcon = Image.createImage("/image/nag.png");
        	} catch (Exception e) {
        	}
        }
        // As in prud, each visit starts a new animation thread with running set first.
        bagScreen.animThread = new Thread(bagScreen);
        bagScreen.running = true;
        bagScreen.animThread.start();
        display.setCurrent (bagScreen);
      
    }

    public void sad()
    {
       
        try {
        	// All three images are reloaded on every visit.
        	keepnetScreen.background = Image.createImage("/image/glav.png");
        	keepnetScreen.baitSheet = Image.createImage("/image/baits.png");
        	keepnetScreen.fishSheet = Image.createImage("/image/fishes.png");
        } catch (Exception e) {
        }
       
        display.setCurrent (keepnetScreen);
      
    }
    public void rekord()
    {
       
        try {
        	// Only the bait sheet is loaded here; the records screen shows no other loaded image.
        	recordScreen.baitSheet = Image.createImage("/image/baits.png");
        } catch (Exception e) {
        }

        display.setCurrent (recordScreen);
      
    }



 }
