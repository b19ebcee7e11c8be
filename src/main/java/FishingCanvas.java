/*
 * Runs the fishing screen: a kit menu for picking a tackle row, then a cursor for aiming a cast, a
 * bait list, a bite animation, a reeling tension bar and a result card. Key callbacks raise or
 * clear shared fields (fishing, fightPlaying, tensionMode, reeling, finishRequested, screenState),
 * which the thread in run() polls between sleeps and paint draws from. A cast sets zone bonuses on
 * the midlet's FishSession. A bite fixes species, weight and price in GameData, spends bait and
 * starts an animation, and a select late enough in it calls resolveCatch and starts reeling.
 * Taking a landed fish stores records, a keepnet entry and live bait.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Full-screen game canvas that also runs its own loop thread. run() moves one bite through three
 * phases: fishing rolls once per second, fightPlaying plays a sprite sequence at 200 ms per frame,
 * and tensionMode reels at 120 ms per tick. screenState picks what paint draws and how keys act: 1
 * cursor, 2 bait list, 3 sprite, 4 reeling, 5 result, 6 depth menu. It is set to 7 when leaving
 * for the kit menu or main menu, and paint has no branch for 7.
 */
public final class FishingCanvas extends Canvas implements Runnable {
    /**
     * The owning midlet. Through it the canvas reaches fishSession, soundPlayer, display for
     * vibration, keepnetScreen, shopScreen.places and menu(). The canvas has no other field
     * linking it to those screens.
     */
    private Midlet midlet;
    /**
     * The fixed row spacing in paint relies on a small font.
     */
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Image spriteSheet;
    /**
     * Sheet of 20 x 20 bait icons. paint cuts the cell whose top-left corner is bagBaitIconX and
     * bagBaitIconY of the selected bait entry, so those coordinates must point inside this image.
     */
    Image baitSheet;
    /**
     * Sheet of fish pictures. The result card cuts it by fishFrameX, fishFrameY, fishWidth and
     * fishHeight of hookedSpecies, and a stored keepnet entry copies the same four values.
     */
    Image fishSheet;
    /**
     * Drawn over the whole background whenever GameData.night is set. It goes after the place
     * picture and after the full-keepnet warning.
     */
    Image nightImage;
    /**
     * Animated bite sprite. A cast positions it and resets its frame, run() gives it a frame
     * sequence and steps it, and paint draws it in screenState 3. None of these test it for null,
     * so it must be assigned before the first cast.
     */
    Sprite hookSprite;
    /**
     * Number of select releases that loses the fish, drawn anew by chooseEscapeReleases for each
     * bite. 0 means no target; it is reset to 0 whenever reeling ends, is abandoned, or the result
     * card takes a key.
     */
    private int escapeReleases;
    /**
     * Pixel offset of the kit-menu highlight below y 45, moved 20 per key and clamped to 0..140.
     * kitRow moves by one on the same keys and is clamped to 0..7, so menuScroll stays equal to
     * kitRow * 20. For example, row 3 is highlighted at 45 + 60 = 105.
     */
    private int menuScroll = 0;
    /**
     * Select releases counted by keyReleased while screenState is 4. run() ends the catch as an
     * escape when this equals escapeReleases.
     */
    private int releaseCount = 0;
    /**
     * Tension gained per gram of fish, chosen from rodPower in resolveCatch. A stronger rod gives
     * a smaller factor, and so smaller reelStep and tensionStep values.
     */
    private double dropRate;
    /**
     * Frame sequences for hookSprite, picked by frameSeqIndex 0..13 in the order these arrays are
     * declared. Each ends in a run of one repeated frame (2 or 6), and the strike window opens
     * near that tail. Example: frameSeqIdle has 60 entries, 41 of them before its 2s. After k
     * ticks the sprite shows entry k, so canFinish turns on at tick 41, the first tick showing
     * frame 2, and the animation stops at tick 60.
     */
    private int[] frameSeqIdle = {0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private int[] frameSeqCast = {0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private int[] frameSeqReel = {0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private int[] frameSeqBite = {0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 3, 1, 0, 0, 1, 0, 1, 0, 1, 0, 3, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    private int[] frameSeqFight = {0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 3, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    private int[] frameSeqPull = {0, 0, 1, 0, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private int[] frameSeqSplash = {0, 0, 1, 0, 0, 1, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private int[] frameSeqRun = {0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 3, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    private int[] frameSeqJump = {0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 3, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    private int[] frameSeqWait = {0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private int[] frameSeqSink = {0, 1, 0, 3, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    private int[] frameSeqCatch = {0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 2, 2};
    private int[] frameSeqBig = {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2};
    private int[] frameSeqFinal = {0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 2};
    /**
     * One generator serves every random choice made here: the escape target, the animation pick,
     * the drift direction and the hook's wander while reeling.
     */
    private Random rng;
    /**
     * True while select is held during reeling. keyPressed sets it in screenState 4, keyReleased
     * clears it, and any key on the result card clears it as well. run() fills the bar while it is
     * true and drains it otherwise.
     */
    private boolean reeling;
    private boolean needRedraw;
    /**
     * Condition of the reeling loop in run(). It is raised when a strike is accepted. It is
     * cleared by landing, an escape or a reel break in run(), by a broken line or rod in
     * resolveCatch, or by key 9.
     */
    private boolean tensionMode;
    /**
     * Condition of run()'s outer loop. It is cleared before leaving for the main menu; the thread
     * then ends once its current inner loop and the 100 ms pause are over.
     */
    boolean running;
    /**
     * Condition of the bite-wait loop. A cast sets it. It is cleared when a bite arrives, when the
     * fish lands, by keys 9 and 7 on the animation screen, and by releaseResources.
     */
    private boolean fishing;
    /**
     * Condition of the animation loop. Each bite sets it. A strike, the sequence running out, an
     * early select, or keys 9 and 7 clear it.
     */
    private boolean fightPlaying;
    /**
     * Strike request from keyPressed. The animation loop reads it on its next 200 ms tick, so the
     * switch to screenState 4 happens on the game thread rather than in the key callback.
     */
    private boolean finishRequested;
    /**
     * True once the animation is inside its strike window. A select then strikes; a select before
     * the window opens ends the bite instead.
     */
    private boolean canFinish;
    /**
     * Makes run() shift the sprite and the hook point by hookDx and hookDy on each animation tick.
     * Only sequences 11 to 13 turn it on.
     */
    private boolean hookMoving;
    /**
     * Chosen in resolveCatch and fixed for the whole result card: under 1000 g the card shows
     * whole grams, otherwise kilograms.
     */
    private boolean showGrams;
    /**
     * Tension bar width in pixels. run() keeps it within 0..131 whenever it repaints.
     */
    private int tensionWidth;
    private int tensionRed;
    private int frameSeqIndex;
    private int frameCounter;
    private int tensionGreen;
    /**
     * Outcome shown on the result card: 0 for none or landed, 1 line broke, 2 rod broke, 3 reel
     * broke. The first key on a card showing 1, 2 or 3 resets it to 0.
     */
    private int resultCode;
    int vBarX;
    int hBarX;
    int vBarY;
    int hBarY;
    /**
     * Hook point during reeling. The cursor keys move it, clampCursor snaps it to the cursor when
     * needRedraw is set, sequences 11 to 13 drift it with the sprite, and the reeling loop moves
     * it.
     */
    private int hookX;
    private int hookY;
    /**
     * Width added per reeling tick while select is held. resolveCatch sets it once per strike.
     */
    private int reelStep;
    /**
     * Width removed per reeling tick while select is up. resolveCatch sets it, capped at
     * reelCapacity.
     */
    private int tensionStep;
    /**
     * Result card button: 0 for take, 1 for release. Every path that opens the card sets it to 0,
     * so take is the default.
     */
    private int buttonSel;
    int screenState;
    /**
     * Per-tick sprite drift of -1, 0 or 1 on each axis, drawn for every bite. Both can come out 0,
     * and then sequences 11 to 13 do not drift at all.
     */
    private int hookDx;
    private int hookDy;
    /**
     * These backgrounds are held by name as well as in pondImages and spotImages. releaseResources
     * nulls these fields but leaves the array entries as they are.
     */
    Image ditchImage;
    Image beachImage;
    Image spotOneImage;
    Image treeImage;
    Image groveImage;
    Image shallowsImage;
    Image aspImage;
    Image bridgeImage;
    Thread gameThread;
    /**
     * Highlight offset in the depth menu: 0, 27 or 54 for the rows at y 60, 87 and 115. It starts
     * at 54, on the bottom row, and is stepped together with FishSession.depthMode.
     */
    private int depthOffset = 54;
    /**
     * Set when the selected bait entry runs out. paint then shows the out-of-stock popup on the
     * cursor screen until the next key there.
     */
    private boolean showBaitGone = false;
    /**
     * While true, paint draws only the kit menu and keyPressed handles only its keys. It starts
     * true and is set true again whenever play leaves for a menu.
     */
    private boolean showKitMenu = true;
    private boolean kitAssembled = false;
    /**
     * Set when a line, hook, rod or reel slot is emptied by a break. The next key on the result
     * card then leaves for the menu and clears it.
     */
    private boolean exitPending = false;
    /**
     * Set when the fish escapes by releases. It selects the escape popup and lets any key leave
     * the result card.
     */
    private boolean fishEscaped = false;
    /**
     * pondImages is indexed by pondIndex when tripPlace is 0, and spotImages by tripPlace
     * otherwise; the array lengths bound those values.
     */
    Image[] pondImages = new Image[8];
    Image[] spotImages = new Image[10];

    /**
     * Only sets state. The canvas starts in the kit menu with every phase flag clear, and run()
     * makes no progress until running is set and the images and hookSprite exist.
     */
    public FishingCanvas(Midlet midlet) {
        this.midlet = midlet;
        this.needRedraw = true;
        this.hookMoving = false;
        this.canFinish = false;
        this.finishRequested = false;
        this.fightPlaying = false;
        this.fishing = false;
        this.reeling = false;
        this.tensionMode = false;
        this.running = false;
        this.tensionWidth = 0;
        this.tensionRed = 0;
        // The bar starts empty and fully green. Red and green are later shifted by the same steps
        // as the width.
        this.tensionGreen = 255;
        // The cursor is a 2x10 vertical bar at (vBarX, vBarY) and a 10x2 horizontal bar at (hBarX,
        // hBarY). vBarX = hBarX + 4 and hBarY = vBarY + 4 make the bars cross near (96, 108). Every
        // move and clamp shifts all of them together to keep those offsets.
        this.vBarX = 95;
        this.hBarX = 91;
        this.vBarY = 103;
        this.hBarY = 107;
        this.hookX = this.vBarX;
        this.hookY = this.hBarY;
        // castX and castY are the sprite's top-left corner, offset from the cursor: here 91 - 3 =
        // 88 and 103 - 12 = 91. The cast zones are tested against these values, not against the
        // cursor.
        GameData.castX = this.hBarX - 3;
        GameData.castY = this.vBarY - 12;
        this.buttonSel = 0;
        // screenState 1 waits behind the kit menu, because showKitMenu starts true and paint
        // checks it first.
        this.screenState = 1;
        // The fixed 176 x 220 layout in paint assumes the canvas covers the whole screen.
        setFullScreenMode(true);
        this.rng = new Random();
        dropRate = 0.0D;
    }

    /**
     * Clears running, fishing, tensionMode and fightPlaying so run() leaves those loops. It then drops the
     * images, the sprite and the thread reference and asks for a collection. Images and a new
     * thread must be supplied before this canvas runs again.
     */
    public final void releaseResources() {
        this.tensionMode = false;
        this.fightPlaying = false;
        this.fishing = false;
        // The inner-loop flags are cleared first, so run() drops to its 100 ms pause. The cleared
        // running flag then ends the thread.
        this.running = false;
        this.menuScroll = 0;
        // The next entry to this canvas starts at kit choice, with the highlight on the top row.
        this.showKitMenu = true;
        this.spriteSheet = null;
        this.baitSheet = null;
        this.fishSheet = null;
        this.nightImage = null;
        this.ditchImage = null;
        this.beachImage = null;
        this.spotOneImage = null;
        this.treeImage = null;
        this.groveImage = null;
        this.shallowsImage = null;
        this.aspImage = null;
        this.bridgeImage = null;
        this.gameThread = null;
        this.hookSprite = null;
        // Only a request: the collector may run later or not at all.
        System.gc();
    }

    /**
     * Any exception, including an interruption, just ends the pause early. Callers cannot tell a
     * full pause from a cut one.
     */
    private static void sleepMillis(int ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 to bound - 1. For example, nextRandom(3) - 1 gives -1, 0 or 1, and nextRandom(4) -
     * 2 gives -2 to 1.
     */
    private int nextRandom(int bound) {
        return this.rng.nextInt(bound);
    }

    /**
     * Returns min up to max - 1, so randomInRange(2, 100) gives 2..99 and randomInRange(1, 2)
     * always gives 1. max must exceed min, or Random.nextInt throws.
     */
    private int randomInRange(int min, int max) {
        return this.rng.nextInt(max - min) + min;
    }

    /**
     * Sets escapeReleases, the number of select-key releases during reeling after which the fish
     * escapes; run() compares it with releaseCount. The range depends on kitHookNumbers for the row at
     * kitRow and on catchWeight, the catch weight that paint shows in grams. Within each
     * quality block every matching test overwrites the one before, so the last matching line wins.
     * Example for quality 4 and a 50 g fish: first 10..139, then under 1000 gives 2..29, then
     * under 100 gives 2..9, which stands. Qualities outside 1 to 9 keep the first 2..99.
     */
    private void chooseEscapeReleases() {
        // Default for hooks 1 to 3 and for any other hook number. Hooks 4 to 9 first replace it
        // with their own base range.
        this.escapeReleases = this.randomInRange(2, 100);
        // Hook 1: a fish over 500 g gets 2..39, and over 2000 g the later test narrows that to
        // 2..29. Lighter fish keep 2..99.
        if (GameData.kitHookNumbers[GameData.kitRow] == 1) {
            if (GameData.catchWeight > 500.0) {
                this.escapeReleases = this.randomInRange(2, 40);
            }

            if (GameData.catchWeight > 2000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }
        }

        // Hook 2 has no test for small fish, so anything up to 2000 g keeps 2..99.
        if (GameData.kitHookNumbers[GameData.kitRow] == 2) {
            if (GameData.catchWeight > 2000.0) {
                this.escapeReleases = this.randomInRange(2, 50);
            }

            if (GameData.catchWeight > 4500.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }
        }

        if (GameData.kitHookNumbers[GameData.kitRow] == 3) {
            if (GameData.catchWeight > 4500.0) {
                this.escapeReleases = this.randomInRange(2, 50);
            }

            if (GameData.catchWeight > 7000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            // This test comes last, so a fish under 500 g on hook 3 gets 2..29 even though no
            // heavy test applied.
            if (GameData.catchWeight < 500.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }
        }

        if (GameData.kitHookNumbers[GameData.kitRow] == 4) {
            this.escapeReleases = this.randomInRange(10, 140);
            if (GameData.catchWeight > 7000.0) {
                this.escapeReleases = this.randomInRange(2, 50);
            }

            if (GameData.catchWeight > 12000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            if (GameData.catchWeight < 1000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            if (GameData.catchWeight < 100.0) {
                this.escapeReleases = this.randomInRange(2, 10);
            }
        }

        if (GameData.kitHookNumbers[GameData.kitRow] == 5) {
            this.escapeReleases = this.randomInRange(10, 140);
            if (GameData.catchWeight > 12000.0) {
                this.escapeReleases = this.randomInRange(2, 60);
            }

            if (GameData.catchWeight > 18000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            // Hook 5 example: a 300 g fish passes both small tests, giving 2..19 and then 2..9,
            // and the second value stands.
            if (GameData.catchWeight < 2000.0) {
                this.escapeReleases = this.randomInRange(2, 20);
            }

            if (GameData.catchWeight < 500.0) {
                this.escapeReleases = this.randomInRange(2, 10);
            }
        }

        if (GameData.kitHookNumbers[GameData.kitRow] == 6) {
            this.escapeReleases = this.randomInRange(20, 140);
            if (GameData.catchWeight > 18000.0) {
                this.escapeReleases = this.randomInRange(2, 60);
            }

            if (GameData.catchWeight > 25000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            if (GameData.catchWeight < 4000.0) {
                this.escapeReleases = this.randomInRange(2, 40);
            }

            if (GameData.catchWeight < 1000.0) {
                this.escapeReleases = this.randomInRange(2, 10);
            }

            // randomInRange(1, 3) gives 1 or 2, so on hook 6 a fish under 100 g is lost at the
            // first or second release.
            if (GameData.catchWeight < 100.0) {
                this.escapeReleases = this.randomInRange(1, 3);
            }
        }

        if (GameData.kitHookNumbers[GameData.kitRow] == 7) {
            this.escapeReleases = this.randomInRange(20, 200);
            if (GameData.catchWeight > 25000.0) {
                this.escapeReleases = this.randomInRange(2, 60);
            }

            if (GameData.catchWeight > 35000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            if (GameData.catchWeight < 5000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            if (GameData.catchWeight < 1000.0) {
                this.escapeReleases = this.randomInRange(2, 5);
            }

            // randomInRange(1, 2) is always 1, so on hook 7 a fish under 100 g is lost at the
            // first release.
            if (GameData.catchWeight < 100.0) {
                this.escapeReleases = this.randomInRange(1, 2);
            }
        }

        if (GameData.kitHookNumbers[GameData.kitRow] == 8) {
            this.escapeReleases = this.randomInRange(20, 200);
            if (GameData.catchWeight > 35000.0) {
                this.escapeReleases = this.randomInRange(2, 60);
            }

            if (GameData.catchWeight > 50000.0) {
                this.escapeReleases = this.randomInRange(2, 30);
            }

            if (GameData.catchWeight < 8000.0) {
                this.escapeReleases = this.randomInRange(2, 20);
            }

            if (GameData.catchWeight < 1000.0) {
                // randomInRange(2, 3) is always 2, so on hook 8 a fish from 100 g up to 1000 g is
                // lost at the second release; the next test takes the lighter ones.
                this.escapeReleases = this.randomInRange(2, 3);
            }

            if (GameData.catchWeight < 100.0) {
                this.escapeReleases = this.randomInRange(1, 2);
            }
        }

        // Hook 9 ignores weight: every fish gets 20..199.
        if (GameData.kitHookNumbers[GameData.kitRow] == 9) {
            this.escapeReleases = this.randomInRange(20, 200);
        }

    }

    /**
     * Rounded box with a 2 px border, centred on x 88 (half the 176 px width), with two text lines
     * centred below each other.
     */
    private static void drawPopup(String top, String bottom, Graphics graphics) {
        graphics.setColor(148, 56, 8);
        graphics.fillRoundRect(20, 35, 136, 106, 10, 10);
        graphics.setColor(255, 255, 255);
        graphics.fillRoundRect(22, 37, 132, 102, 10, 10);
        graphics.setColor(0, 0, 0);
        graphics.drawString(top, 88, 75, Graphics.HCENTER | Graphics.TOP);
        graphics.drawString(bottom, 88, 90, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Clamps the cursor to the water area. The aim and reel limits differ by 4 px, so the two bars
     * keep their crossing. The hook snaps to the cursor, and castX and castY are
     * recomputed, only when needRedraw is set (by a cast, a dismissed result, a bait pick or a
     * reel abort). Otherwise the hook stays where reeling left it. The flag is consumed here.
     */
    private void clampCursor() {
        // Example: with vBarY 37 and hBarY 41, an up key gives 30 and 34. The clamps raise them to
        // 35 and 39, which keeps the 4 px gap between the bars.
        if (this.vBarY < 35) {
            this.vBarY = 35;
        }

        if (this.hBarY < 39) {
            hookY = 39;
            this.hBarY = 39;
        }

        if (vBarY > 160) {
            this.vBarY = 160;
        }

        if (this.hBarY > 164) {
            this.hookY = 164;
            this.hBarY = 164;
        }

        // Horizontal limits are vBarX 9..161 and hBarX 5..157, again 4 apart. Because vBarX stays
        // hBarX + 4, a clamp on one bar coincides with a clamp on the other.
        if (this.vBarX < 9) {
            this.hookX = 9;
            this.vBarX = 9;
        }

        if (this.hBarX < 5) {
            hBarX = 5;
        }

        if (this.vBarX > 161) {
            this.vBarX = 161;
        }

        if (this.hBarX > 157) {
            this.hookX = 157;
            this.hBarX = 157;
        }

        if (this.needRedraw) {
            this.hookX = this.vBarX;
            this.hookY = this.hBarY;
            // Example: with the cursor clamped at the top-left, castX is 5 - 3 = 2 and castY is 35
            // - 12 = 23.
            GameData.castX = this.hBarX - 3;
            GameData.castY = this.vBarY - 12;
            this.needRedraw = false;
        }

    }

    /**
     * Runs once, when a strike succeeds and before reeling starts. It sets how fast the tension
     * bar fills and drains, and it may end the catch at once. resultCode becomes 1 when the weight
     * in kg exceeds lineStrength. It becomes 2 when the weight exceeds rodPower and rodPower is
     * below lineStrength. Both tests can pass; the later one leaves resultCode at 2. Either one
     * clears tensionMode, so run() skips reeling and goes straight to screenState 5.
     */
    private void resolveCatch() {
        // Only exact matches on rodPower set dropRate. Any other value keeps whatever dropRate
        // the previous catch left, which is 0 before the first match.
        if (GameData.rodPower == 3.0D) {
            dropRate = 0.01D;
        }

        if (GameData.rodPower == 6.0D) {
            dropRate = 0.005D;
        }

        if (GameData.rodPower == 12.0D) {
            dropRate = 0.0027D;
        }

        if (GameData.rodPower == 20.0D) {
            dropRate = 0.002D;
        }

        if (GameData.rodPower == 30.0D) {
            dropRate = 0.0015D;
        }

        if (GameData.rodPower == 40.0D) {
            dropRate = 0.00125D;
        }

        // Example: rodPower 6 gives dropRate 0.005. A 2000 g fish then fills by 11 per tick and
        // drains by 12. Holding select from empty goes 0, 11, ... 121, 132, which passes 131 on
        // the twelfth tick, about 1.4 s.
        reelStep = (int)(dropRate * GameData.catchWeight + 1.0D);
        // The drain is capped at reelCapacity, so a small reelCapacity empties the bar more
        // slowly; with reelCapacity 0 the bar never drains.
        if ((int)(dropRate * GameData.catchWeight + 2.0D) > GameData.reelCapacity) {
            tensionStep = GameData.reelCapacity;
        } else {
            tensionStep = (int)(dropRate * GameData.catchWeight + 2.0D);
        }

        if (GameData.catchWeight < 1000.0D) {
            showGrams = true;
        } else {
            showGrams = false;
        }

        // Compares the weight in kg with lineStrength; for example, 3500 g fails against 3.0. Each
        // failure takes 10 from kitLineLengths and one from kitHookCounts for the row at kitRow. Only an
        // exact 0 clears that part and sets exitPending, which returns to the kit menu after the
        // result.
        if (GameData.catchWeight / 1000.0D > GameData.lineStrength) {
            // Either the master sound flag or the line-specific flag enables this sound. The rod
            // case below uses rodSoundOn the same way.
            if (GameData.soundOn || GameData.lineSoundOn) {
                this.midlet.soundPlayer.playSound("leska.wav");
            }

            GameData.kitLineLengths[GameData.kitRow] -= 10;
            --GameData.kitHookCounts[GameData.kitRow];
            if (GameData.kitLineLengths[GameData.kitRow] == 0) {
                // Marking the line slot "пусто" makes the kit-menu paint report the row as not
                // assembled until a line is added.
                GameData.kitLineTypes[GameData.kitRow] = "пусто";
                GameData.kitLineStrengths[GameData.kitRow] = 0.0D;
                GameData.kitLineLengths[GameData.kitRow] = 0;
                exitPending = true;
            }

            if (GameData.kitHookCounts[GameData.kitRow] == 0) {
                GameData.kitHookNames[GameData.kitRow] = "пусто";
                GameData.kitHookNumbers[GameData.kitRow] = 0;
                GameData.kitHookCounts[GameData.kitRow] = 0;
                exitPending = true;
            }

            // screenState 5 is set here, on the game thread, so paint shows the result card on the
            // next repaint with no reeling screen in between.
            resultCode = 1;
            buttonSel = 0;
            screenState = 5;
            tensionMode = false;
        }

        // Clears kitRodNames and kitRodPowers and zeroes rodPower, so this row shows "не собран" in
        // the kit menu until refilled.
        if (GameData.catchWeight / 1000.0D > GameData.rodPower && GameData.rodPower < GameData.lineStrength) {
            if (GameData.soundOn || GameData.rodSoundOn) {
                this.midlet.soundPlayer.playSound("spin.wav");
            }

            GameData.kitRodNames[GameData.kitRow] = "пусто";
            GameData.kitRodPowers[GameData.kitRow] = 0.0D;
            // The session's rodPower is zeroed along with the kit entry, so it matches no dropRate
            // test until a kit row is chosen again.
            GameData.rodPower = 0.0D;
            exitPending = true;
            resultCode = 2;
            buttonSel = 0;
            screenState = 5;
            tensionMode = false;
        }

    }

    /**
     * Each pass of the outer loop runs the three inner loops in fixed order, waiting, then
     * animation, then reeling; each loop ends when its flag drops, and a 100 ms pause follows. Key
     * callbacks raise these flags. A flag raised while a later loop is running is only picked up
     * on the next pass.
     */
    public final void run() {
        while(this.running) {
            FishSession fish;
            // One iteration per second while waiting for a bite. The roll set depends on tripPlace,
            // then pondIndex, then baitId. Only the rolls listed for the current baitId
            // are refreshed; the others keep what resetRolls left at the cast. The depth-menu
            // modifiers (0 for the chosen layer, negative for the others) are added to the
            // surface, midwater and bottom roll arguments.
            while(this.fishing) {
                // The session is fetched from the midlet again on each one-second iteration.
                fish = this.midlet.fishSession;
                if (GameData.tripPlace == 0) {
                    if (GameData.pondIndex == 1) {
                        // Pond 1 table. Each bait branch refreshes only the rolls it lists.
                        // Midwater species add midwaterModifier and bottom species add
                        // bottomModifier to the base argument, while perch and pike take a fixed
                        // one.
                        if (GameData.baitId == 1) {
                            fish.perchFlag = fish.randomScaledInt(5.0D);
                            fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.grassCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.crucianFlag = fish.randomScaledInt(4.0D);
                            fish.tenchFlag = fish.randomScaledInt(1.0D);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 2) {
                            fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.crucianFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 3) {
                            fish.roachFlag = fish.randomScaledInt(3.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.wildCarpFlag = fish.randomScaledInt(0.3D + fish.bottomModifier);
                            fish.crucianFlag = fish.randomScaledInt(5.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 4) {
                            fish.perchFlag = fish.randomScaledInt(5.0D);
                            fish.roachFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                            fish.crucianFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                            fish.tenchFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 5) {
                            fish.wildCarpFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                            fish.grassCarpFlag = fish.randomScaledInt(0.3D + fish.bottomModifier);
                            fish.crucianFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                            fish.tenchFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 6) {
                            fish.perchFlag = fish.randomScaledInt(5.0D);
                            fish.roachFlag = fish.randomScaledInt(3.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                            fish.crucianFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                            fish.tenchFlag = fish.randomScaledInt(0.3D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        // At pond 1, baits 7, 10, 17, 18, 22, 24, 26 to 29, 31, 33 and 34 refresh
                        // only tyreFlag and bootFlag, so only those two slots get new rolls each
                        // second.
                        if (GameData.baitId == 7) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 8) {
                            fish.grassCarpFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 9) {
                            fish.pikeFlag = fish.randomScaledInt(0.3D);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 10) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 11) {
                            fish.perchFlag = fish.randomScaledInt(2.0D);
                            fish.roachFlag = fish.randomScaledInt(0.5D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 12) {
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.grassCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 13) {
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.crucianFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 14) {
                            fish.perchFlag = fish.randomScaledInt(6.0D);
                            fish.pikeFlag = fish.randomScaledInt(4.0D);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 15) {
                            fish.roachFlag = fish.randomScaledInt(0.5D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 16) {
                            fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.crucianFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 17) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 18) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 19) {
                            fish.roachFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(3.0D + fish.midwaterModifier);
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.perchFlag = fish.randomScaledInt(0.25D);
                            fish.crucianFlag = fish.randomScaledInt(5.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 20) {
                            fish.perchFlag = fish.randomScaledInt(2.0D);
                            fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(4.0D + fish.midwaterModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 21) {
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.crucianFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 22) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 23) {
                            fish.tenchFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 24) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 25) {
                            fish.tenchFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 26) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 27) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 28) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 29) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 30) {
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 31) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 32) {
                            fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                            fish.ruddFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                            fish.crucianFlag = fish.randomScaledInt(5.0D + fish.bottomModifier);
                            fish.wildCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.grassCarpFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 33) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }

                        if (GameData.baitId == 34) {
                            fish.tyreFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                            fish.bootFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        }
                    }

                    // For pond 2 the rolls are done by FishSession.rollBitesSecondPond.
                    if (GameData.pondIndex == 2) {
                        fish.rollBitesSecondPond();
                    }
                }

                // Place 1 table. Baits 17, 24, 27, 31, 33 and 34 have no branch here, so while one
                // of them is selected no roll changes after resetRolls.
                if (GameData.tripPlace == 1) {
                    if (GameData.baitId == 1) {
                        fish.tenchFlag = fish.randomScaledInt(2.0D);
                        fish.crucianFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.volgaZanderFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.zanderFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.perchFlag = fish.randomScaledInt(2.0D);
                        fish.roachFlag = fish.randomScaledInt(4.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                        fish.catfishFlag = fish.randomScaledInt(0.25D + fish.bottomModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 2) {
                        fish.crucianFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.roachFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 3) {
                        fish.crucianFlag = fish.randomScaledInt(6.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.roachFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 4) {
                        fish.tenchFlag = fish.randomScaledInt(1.0D);
                        fish.crucianFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.perchFlag = fish.randomScaledInt(2.0D);
                        fish.roachFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 5) {
                        fish.crucianFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.tenchFlag = fish.randomScaledInt(1.0D);
                    }

                    if (GameData.baitId == 6) {
                        fish.crucianFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.perchFlag = fish.randomScaledInt(2.0D);
                        fish.roachFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.silverBreamFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 7) {
                        fish.carpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 8) {
                        fish.silverCarpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 9) {
                        fish.pikeFlag = fish.randomScaledInt(2.0D);
                        fish.catfishFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 10) {
                        fish.catfishFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 11) {
                        fish.silverCarpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                    }

                    if (GameData.baitId == 12) {
                        fish.wildCarpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 13) {
                        fish.crucianFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 14) {
                        fish.volgaZanderFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.zanderFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.perchFlag = fish.randomScaledInt(3.0D);
                        fish.pikeFlag = fish.randomScaledInt(4.0D);
                        fish.catfishFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 15) {
                        fish.roachFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                    }

                    if (GameData.baitId == 16) {
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.roachFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 18) {
                        fish.roachFlag = fish.randomScaledInt(0.5D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                    }

                    if (GameData.baitId == 19) {
                        fish.crucianFlag = fish.randomScaledInt(6.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.gudgeonFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.bleakFlag = fish.randomScaledInt(3.0D + fish.surfaceModifier);
                        fish.roachFlag = fish.randomScaledInt(5.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(1.0D + fish.midwaterModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 20) {
                        fish.roachFlag = fish.randomScaledInt(4.0D + fish.midwaterModifier);
                        fish.ruddFlag = fish.randomScaledInt(2.0D + fish.midwaterModifier);
                    }

                    if (GameData.baitId == 21) {
                        fish.crucianFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 22) {
                        fish.ruddFlag = fish.randomScaledInt(0.5D + fish.midwaterModifier);
                    }

                    if (GameData.baitId == 23) {
                        fish.tenchFlag = fish.randomScaledInt(3.0D);
                    }

                    if (GameData.baitId == 25) {
                        fish.tenchFlag = fish.randomScaledInt(2.0D);
                    }

                    if (GameData.baitId == 26) {
                        fish.tenchFlag = fish.randomScaledInt(1.0D);
                    }

                    if (GameData.baitId == 28) {
                        fish.silverCarpFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 29) {
                        fish.wildCarpFlag = fish.randomScaledInt(0.5D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 30) {
                        fish.carpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(1.0D + fish.bottomModifier);
                    }

                    if (GameData.baitId == 32) {
                        fish.crucianFlag = fish.randomScaledInt(4.0D + fish.bottomModifier);
                        fish.carpFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                        fish.roachFlag = fish.randomScaledInt(3.0D + fish.midwaterModifier);
                        fish.youngBreamFlag = fish.randomScaledInt(3.0D + fish.bottomModifier);
                        fish.wildCarpFlag = fish.randomScaledInt(2.0D + fish.bottomModifier);
                    }
                }

                if (GameData.tripPlace == 2) {
                    // Places 2 to 6 each hand the whole roll set to one FishSession method.
                    fish.rollBitesPlace2();
                }

                if (GameData.tripPlace == 3) {
                    fish.rollBitesPlace3();
                }

                if (GameData.tripPlace == 4) {
                    fish.rollBitesPlace4();
                }

                if (GameData.tripPlace == 5) {
                    fish.rollBitesPlace5();
                }

                if (GameData.tripPlace == 6) {
                    fish.rollBitesPlace6();
                }

                // A roll below the slot's zone bonus plus threshold picks that species as biting.
                if (fish.pikeFlag < fish.zoneBonus[0] + fish.periodBonus[0]) {
                    // Example: a roll of 5 passes where the cast hit one of that slot's zones
                    // (zoneBonus 7) but fails elsewhere (zoneBonus 1), when periodBonus is 0. A
                    // passing slot calls resetRolls and then sets its own roll to 1.
                    fish.resetRolls();
                    fish.pikeFlag = 1;
                    // hookedSpecies is the species index used by paint, the records and the keepnet
                    // list; it does not equal the slot number (slot 0 gives 16). Every passing
                    // check overwrites it, so when several slots pass, the last one in this order
                    // decides the species.
                    GameData.hookedSpecies = 16;
                    fish.bitten = true;
                }

                if (fish.perchFlag < fish.zoneBonus[1] + fish.periodBonus[1]) {
                    fish.resetRolls();
                    fish.perchFlag = 1;
                    GameData.hookedSpecies = 6;
                    fish.bitten = true;
                }

                if (fish.roachFlag < fish.zoneBonus[2] + fish.periodBonus[2]) {
                    fish.resetRolls();
                    fish.roachFlag = 1;
                    GameData.hookedSpecies = 1;
                    fish.bitten = true;
                }

                if (fish.ruddFlag < fish.zoneBonus[3] + fish.periodBonus[3]) {
                    fish.resetRolls();
                    fish.ruddFlag = 1;
                    GameData.hookedSpecies = 5;
                    fish.bitten = true;
                }

                if (fish.grassCarpFlag < fish.zoneBonus[4] + fish.periodBonus[4]) {
                    fish.resetRolls();
                    fish.grassCarpFlag = 1;
                    GameData.hookedSpecies = 18;
                    fish.bitten = true;
                }

                if (fish.wildCarpFlag < fish.zoneBonus[5] + fish.periodBonus[5]) {
                    fish.resetRolls();
                    fish.wildCarpFlag = 1;
                    GameData.hookedSpecies = 12;
                    fish.bitten = true;
                }

                if (fish.turtleFlag < fish.zoneBonus[6] + fish.periodBonus[6]) {
                    fish.resetRolls();
                    fish.turtleFlag = 1;
                    GameData.hookedSpecies = 24;
                    fish.bitten = true;
                }

                if (fish.frogFlag < fish.zoneBonus[7] + fish.periodBonus[7]) {
                    fish.resetRolls();
                    fish.frogFlag = 1;
                    GameData.hookedSpecies = 25;
                    fish.bitten = true;
                }

                if (fish.chubFlag < fish.zoneBonus[8] + fish.periodBonus[8]) {
                    fish.resetRolls();
                    fish.chubFlag = 1;
                    GameData.hookedSpecies = 27;
                    fish.bitten = true;
                }

                if (fish.barbelFlag < fish.zoneBonus[9] + fish.periodBonus[9]) {
                    fish.resetRolls();
                    fish.barbelFlag = 1;
                    GameData.hookedSpecies = 28;
                    fish.bitten = true;
                }

                if (fish.taranFlag < fish.zoneBonus[10] + fish.periodBonus[10]) {
                    fish.resetRolls();
                    fish.taranFlag = 1;
                    GameData.hookedSpecies = 29;
                    fish.bitten = true;
                }

                if (fish.catfishFlag < fish.zoneBonus[11] + fish.periodBonus[11]) {
                    fish.resetRolls();
                    fish.catfishFlag = 1;
                    GameData.hookedSpecies = 19;
                    fish.bitten = true;
                }

                if (fish.breamFlag < fish.zoneBonus[12] + fish.periodBonus[12]) {
                    fish.resetRolls();
                    fish.breamFlag = 1;
                    GameData.hookedSpecies = 9;
                    fish.bitten = true;
                }

                if (fish.youngBreamFlag < fish.zoneBonus[13] + fish.periodBonus[13]) {
                    fish.resetRolls();
                    fish.youngBreamFlag = 1;
                    GameData.hookedSpecies = 13;
                    fish.bitten = true;
                }

                if (fish.silverBreamFlag < fish.zoneBonus[14] + fish.periodBonus[14]) {
                    fish.resetRolls();
                    fish.silverBreamFlag = 1;
                    GameData.hookedSpecies = 23;
                    fish.bitten = true;
                }

                if (fish.sabrefishFlag < fish.zoneBonus[15] + fish.periodBonus[15]) {
                    fish.resetRolls();
                    fish.sabrefishFlag = 1;
                    GameData.hookedSpecies = 35;
                    fish.bitten = true;
                }

                if (fish.ideFlag < fish.zoneBonus[16] + fish.periodBonus[16]) {
                    fish.resetRolls();
                    fish.ideFlag = 1;
                    GameData.hookedSpecies = 36;
                    fish.bitten = true;
                }

                if (fish.bleakFlag < fish.zoneBonus[17] + fish.periodBonus[17]) {
                    fish.resetRolls();
                    fish.bleakFlag = 1;
                    GameData.hookedSpecies = 26;
                    fish.bitten = true;
                }

                if (fish.crucianFlag < fish.zoneBonus[18] + fish.periodBonus[18]) {
                    fish.resetRolls();
                    fish.crucianFlag = 1;
                    GameData.hookedSpecies = 0;
                    fish.bitten = true;
                }

                if (fish.goldCrucianFlag < fish.zoneBonus[19] + fish.periodBonus[19]) {
                    fish.resetRolls();
                    fish.goldCrucianFlag = 1;
                    GameData.hookedSpecies = 22;
                    fish.bitten = true;
                }

                if (fish.gudgeonFlag < fish.zoneBonus[20] + fish.periodBonus[20]) {
                    fish.resetRolls();
                    fish.gudgeonFlag = 1;
                    GameData.hookedSpecies = 2;
                    fish.bitten = true;
                }

                if (fish.tenchFlag < fish.zoneBonus[21] + fish.periodBonus[21]) {
                    fish.resetRolls();
                    fish.tenchFlag = 1;
                    GameData.hookedSpecies = 21;
                    fish.bitten = true;
                }

                if (fish.crayfishFlag < fish.zoneBonus[22] + fish.periodBonus[22]) {
                    fish.resetRolls();
                    fish.crayfishFlag = 1;
                    GameData.hookedSpecies = 7;
                    fish.bitten = true;
                }

                if (fish.carpFlag < fish.zoneBonus[23] + fish.periodBonus[23]) {
                    fish.resetRolls();
                    fish.carpFlag = 1;
                    GameData.hookedSpecies = 4;
                    fish.bitten = true;
                }

                if (fish.mirrorCarpFlag < fish.zoneBonus[24] + fish.periodBonus[24]) {
                    fish.resetRolls();
                    fish.mirrorCarpFlag = 1;
                    GameData.hookedSpecies = 34;
                    fish.bitten = true;
                }

                if (fish.silverCarpFlag < fish.zoneBonus[25] + fish.periodBonus[25]) {
                    fish.resetRolls();
                    fish.silverCarpFlag = 1;
                    GameData.hookedSpecies = 11;
                    fish.bitten = true;
                }

                if (fish.aspFlag < fish.zoneBonus[26] + fish.periodBonus[26]) {
                    fish.resetRolls();
                    fish.aspFlag = 1;
                    GameData.hookedSpecies = 10;
                    fish.bitten = true;
                }

                if (fish.ruffeFlag < fish.zoneBonus[27] + fish.periodBonus[27]) {
                    fish.resetRolls();
                    fish.ruffeFlag = 1;
                    GameData.hookedSpecies = 3;
                    fish.bitten = true;
                }

                if (fish.rotanFlag < fish.zoneBonus[28] + fish.periodBonus[28]) {
                    fish.resetRolls();
                    fish.rotanFlag = 1;
                    GameData.hookedSpecies = 8;
                    fish.bitten = true;
                }

                if (fish.zanderFlag < fish.zoneBonus[29] + fish.periodBonus[29]) {
                    fish.resetRolls();
                    fish.zanderFlag = 1;
                    GameData.hookedSpecies = 14;
                    fish.bitten = true;
                }

                if (fish.volgaZanderFlag < fish.zoneBonus[30] + fish.periodBonus[30]) {
                    fish.resetRolls();
                    fish.volgaZanderFlag = 1;
                    GameData.hookedSpecies = 15;
                    fish.bitten = true;
                }

                if (fish.sturgeonFlag < fish.zoneBonus[31] + fish.periodBonus[31]) {
                    fish.resetRolls();
                    fish.sturgeonFlag = 1;
                    GameData.hookedSpecies = 17;
                    fish.bitten = true;
                }

                if (fish.tyreFlag < fish.zoneBonus[32] + fish.periodBonus[32]) {
                    fish.resetRolls();
                    fish.tyreFlag = 1;
                    GameData.hookedSpecies = 31;
                    fish.bitten = true;
                }

                if (fish.voblaFlag < fish.zoneBonus[33] + fish.periodBonus[33]) {
                    fish.resetRolls();
                    fish.voblaFlag = 1;
                    GameData.hookedSpecies = 32;
                    fish.bitten = true;
                }

                if (fish.bootFlag < fish.zoneBonus[34] + fish.periodBonus[34]) {
                    fish.resetRolls();
                    fish.bootFlag = 1;
                    GameData.hookedSpecies = 37;
                    fish.bitten = true;
                }

                if (fish.naseFlag < fish.zoneBonus[35] + fish.periodBonus[35]) {
                    fish.resetRolls();
                    fish.naseFlag = 1;
                    GameData.hookedSpecies = 38;
                    fish.bitten = true;
                }

                if (fish.brookTroutFlag < fish.zoneBonus[36] + fish.periodBonus[36]) {
                    fish.resetRolls();
                    fish.brookTroutFlag = 1;
                    GameData.hookedSpecies = 39;
                    fish.bitten = true;
                }

                if (fish.seaTroutFlag < fish.zoneBonus[37] + fish.periodBonus[37]) {
                    fish.resetRolls();
                    fish.seaTroutFlag = 1;
                    GameData.hookedSpecies = 40;
                    fish.bitten = true;
                }

                if (fish.vimbaFlag < fish.zoneBonus[38] + fish.periodBonus[38]) {
                    fish.resetRolls();
                    fish.vimbaFlag = 1;
                    GameData.hookedSpecies = 41;
                    fish.bitten = true;
                }

                if (fish.shemayaFlag < fish.zoneBonus[39] + fish.periodBonus[39]) {
                    fish.resetRolls();
                    fish.shemayaFlag = 1;
                    GameData.hookedSpecies = 42;
                    fish.bitten = true;
                }

                // Bite handling: places 1 to 6 share rollWeightOnTrip, while place 0 splits by
                // pond. With tripPlace 0 and a pondIndex other than 1 or 2, no handler runs.
                if (fish.bitten) {
                    if (GameData.tripPlace == 0) {
                        if (GameData.pondIndex == 1) {
                            // Ponds 1 and 2 use their own weight rolls. The price, the escape
                            // target and the result card all read catchWeight after this call.
                            fish.rollWeightFirstPond();
                        }

                        if (GameData.pondIndex == 2) {
                            fish.rollWeightSecondPond();
                        }
                    }

                    if (GameData.tripPlace == 1) {
                        fish.rollWeightOnTrip();
                    }

                    if (GameData.tripPlace == 2) {
                        fish.rollWeightOnTrip();
                    }

                    if (GameData.tripPlace == 3) {
                        fish.rollWeightOnTrip();
                    }

                    if (GameData.tripPlace == 4) {
                        fish.rollWeightOnTrip();
                    }

                    if (GameData.tripPlace == 5) {
                        fish.rollWeightOnTrip();
                    }

                    if (GameData.tripPlace == 6) {
                        fish.rollWeightOnTrip();
                    }

                    // The price stored with the catch is (weight - baseWeights) * pricePerGram for
                    // the species, truncated. A result of 0 or less falls back to whole kilograms;
                    // for example, 800 g gives 0 and 2500 g gives 2.
                    GameData.catchPrice = (int)((GameData.catchWeight - fish.baseWeights[GameData.hookedSpecies]) * fish.pricePerGram[GameData.hookedSpecies]);
                    if (GameData.catchPrice <= 0) {
                        GameData.catchPrice = (int)(GameData.catchWeight / 1000.0D);
                    }

                    // biteReady passes the bite to the block below in this same iteration. bitten
                    // is cleared and the rolls are reset, so the next wait starts afresh.
                    fish.biteReady = true;
                    fish.bitten = false;
                    fish.resetRolls();
                }

                // Each bite uses up one unit of the selected bait entry, whether or not the
                // strike lands.
                if (this.midlet.fishSession.biteReady) {
                    // frameCounter restarts so that the end and strike-window tests count from the
                    // first frame of the new sequence. Clearing canFinish closes the previous
                    // window.
                    frameCounter = 0;
                    canFinish = false;
                    hookMoving = false;
                    // Clearing fishing ends the wait loop after this iteration's one-second pause.
                    // The animation loop then starts, because fightPlaying is set at the end of
                    // this block.
                    fishing = false;
                    // Called here because it reads catchWeight, which the weight roll above has
                    // just set.
                    this.chooseEscapeReleases();
                    if (GameData.vibrationOn) {
                        this.midlet.display.vibrate(400);
                    }

                    if (GameData.soundOn || GameData.biteSoundOn) {
                        this.midlet.soundPlayer.playSound("Kol.wav");
                    }

                    // Each bite spends one unit of the entry at baitRow.
                    --GameData.bagBaitCounts[GameData.baitRow];
                    if (GameData.bagBaitCounts[GameData.baitRow] == 0) {
                        GameData.bagBaitNames[GameData.baitRow] = "пусто";

                        // One pass pushes the emptied entry to the back, since each "пусто" at i
                        // trades places with i + 1. Example: A, пусто, C, D becomes A, C, D,
                        // пусто, with counts, ids and icon cells moving along with the names.
                        for(int i = 0; i < GameData.bagBaitNames.length - 1; ++i) {
                            if (GameData.bagBaitNames[i].equals("пусто")) {
                                GameData.bagBaitNames[i] = GameData.bagBaitNames[i + 1];
                                GameData.bagBaitNames[i + 1] = "пусто";
                                GameData.bagBaitCounts[i] = GameData.bagBaitCounts[i + 1];
                                GameData.bagBaitIds[i] = GameData.bagBaitIds[i + 1];
                                GameData.bagBaitIconX[i] = GameData.bagBaitIconX[i + 1];
                                GameData.bagBaitIconY[i] = GameData.bagBaitIconY[i + 1];
                            }
                        }

                        // lastBagBait is the index of the last filled bait entry, or -1 when none
                        // are left.
                        --GameData.lastBagBait;
                        if (GameData.lastBagBait < -1) {
                            GameData.lastBagBait = -1;
                        }
                        // Shows the out-of-stock popup on the cursor screen and clears the bait
                        // link in the kit row. With baitId 0, none of the tripPlace 0 or 1
                        // tables above refresh any roll until a new entry is picked with key 7.
                        showBaitGone = true;
                        GameData.baitId = 0;
                        GameData.kitBaitIds[GameData.kitRow] = 0;
                        GameData.kitBaitRows[GameData.kitRow] = 0;
                    }

                    // frameSeqIndex picks one of the fourteen sequences. For 11 to 13 the sprite
                    // also drifts by hookDx and hookDy each frame, and canFinish is on from the
                    // first tick.
                    frameSeqIndex = nextRandom(14);
                    hookDx = nextRandom(3) - 1;
                    hookDy = nextRandom(3) - 1;
                    if (frameSeqIndex == 0) {
                        hookSprite.setFrameSequence(frameSeqIdle);
                    }

                    if (frameSeqIndex == 1) {
                        hookSprite.setFrameSequence(frameSeqCast);
                    }

                    if (frameSeqIndex == 2) {
                        hookSprite.setFrameSequence(frameSeqReel);
                    }

                    if (frameSeqIndex == 3) {
                        hookSprite.setFrameSequence(frameSeqBite);
                    }

                    if (frameSeqIndex == 4) {
                        hookSprite.setFrameSequence(frameSeqFight);
                    }

                    if (frameSeqIndex == 5) {
                        hookSprite.setFrameSequence(frameSeqPull);
                    }

                    if (frameSeqIndex == 6) {
                        hookSprite.setFrameSequence(frameSeqSplash);
                    }

                    if (frameSeqIndex == 7) {
                        hookSprite.setFrameSequence(frameSeqRun);
                    }

                    if (frameSeqIndex == 8) {
                        hookSprite.setFrameSequence(frameSeqJump);
                    }

                    if (frameSeqIndex == 9) {
                        hookSprite.setFrameSequence(frameSeqWait);
                    }

                    if (frameSeqIndex == 10) {
                        hookSprite.setFrameSequence(frameSeqSink);
                    }

                    if (frameSeqIndex == 11) {
                        hookSprite.setFrameSequence(frameSeqCatch);
                        hookMoving = true;
                    }

                    if (frameSeqIndex == 12) {
                        hookSprite.setFrameSequence(frameSeqBig);
                        hookMoving = true;
                    }

                    if (frameSeqIndex == 13) {
                        hookSprite.setFrameSequence(frameSeqFinal);
                        hookMoving = true;
                    }

                    // Cleared so that this block runs only once per bite.
                    this.midlet.fishSession.biteReady = false;
                    fightPlaying = true;
                }

                // One roll per second. The repaint shows the sprite, which paint draws in
                // screenState 3, set by the cast.
                sleepMillis(1000);
                repaint();
            }

            while(this.fightPlaying) {
                // nextFrame runs before frameCounter grows. So when frameCounter is k, the sprite
                // shows entry k of its sequence, counted from 0 after setFrameSequence.
                hookSprite.nextFrame();
                if (hookMoving) {
                    // The sprite and the hook point move together, so reeling starts where the
                    // drift left the hook.
                    hookSprite.move(hookDx, hookDy);
                    hookX += hookDx;
                    hookY += hookDy;
                }

                if (finishRequested) {
                    // A strike switches to the reeling screen here, on the game thread. This
                    // iteration still finishes its frame and its 200 ms pause before the reeling
                    // loop starts.
                    screenState = 4;
                    fightPlaying = false;
                    canFinish = false;
                    finishRequested = false;
                    // tensionMode must be raised before resolveCatch, because resolveCatch clears
                    // it on a broken line or rod and run() must then skip reeling.
                    tensionMode = true;
                    resolveCatch();
                    frameCounter = 0;
                }

                ++frameCounter;
                // The sequence ran out with no strike. All phase flags are now clear and
                // screenState stays 3, so the loop idles until key 9 or 7 returns to the cursor or
                // the bait list.
                if (frameSeqIndex == 0 && frameCounter == frameSeqIdle.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 1 && frameCounter == frameSeqCast.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 2 && frameCounter == frameSeqReel.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 3 && frameCounter == frameSeqBite.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 4 && frameCounter == frameSeqFight.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 5 && frameCounter == frameSeqPull.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 6 && frameCounter == frameSeqSplash.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 7 && frameCounter == frameSeqRun.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 8 && frameCounter == frameSeqJump.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 9 && frameCounter == frameSeqWait.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 10 && frameCounter == frameSeqSink.length) {
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 11 && frameCounter == frameSeqCatch.length) {
                    // Sequences 11 to 13 also stop the drift when they end.
                    hookMoving = false;
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 12 && frameCounter == frameSeqBig.length) {
                    hookMoving = false;
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                if (frameSeqIndex == 13 && frameCounter == frameSeqFinal.length) {
                    hookMoving = false;
                    fightPlaying = false;
                    hookSprite.setFrame(0);
                }

                // The strike window opens in each sequence's tail, once frameCounter exceeds the
                // length minus 20. The sequences that end in frames 3 to 6 use minus 23 instead.
                // canFinish is cleared again when the next bite starts.
                if (frameSeqIndex == 0 && frameCounter > frameSeqIdle.length - 20) {
                    canFinish = true;
                }

                if (frameSeqIndex == 1 && frameCounter > frameSeqCast.length - 20) {
                    canFinish = true;
                }

                if (frameSeqIndex == 2 && frameCounter > frameSeqReel.length - 20) {
                    canFinish = true;
                }

                if (frameSeqIndex == 3 && frameCounter > frameSeqBite.length - 23) {
                    canFinish = true;
                }

                if (frameSeqIndex == 4 && frameCounter > frameSeqFight.length - 23) {
                    canFinish = true;
                }

                if (frameSeqIndex == 5 && frameCounter > frameSeqPull.length - 20) {
                    canFinish = true;
                }

                if (frameSeqIndex == 6 && frameCounter > frameSeqSplash.length - 20) {
                    canFinish = true;
                }

                if (frameSeqIndex == 7 && frameCounter > frameSeqRun.length - 23) {
                    canFinish = true;
                }

                if (frameSeqIndex == 8 && frameCounter > frameSeqJump.length - 23) {
                    canFinish = true;
                }

                if (frameSeqIndex == 9 && frameCounter > frameSeqWait.length - 20) {
                    canFinish = true;
                }

                if (frameSeqIndex == 10 && frameCounter > frameSeqSink.length - 23) {
                    canFinish = true;
                }

                if (frameSeqIndex == 11) {
                    canFinish = true;
                }

                if (frameSeqIndex == 12) {
                    canFinish = true;
                }

                if (frameSeqIndex == 13) {
                    canFinish = true;
                }

                // 200 ms per frame, so frameSeqIdle's 60 frames last 12 s.
                sleepMillis(200);
                repaint();
            }

            // Reeling, one tick per 120 ms. Holding select raises hookY by 1 and fills the bar by
            // reelStep; releasing lets the hook wander and drains the bar by tensionStep.
            // tensionRed always equals tensionWidth, and tensionGreen always equals 255 minus it,
            // because all three change by the same step and are reset together. paint uses them as
            // the red and green components.
            while(this.tensionMode) {
                // Past y 165 the fish is landed. The card opens with resultCode 0 and fishEscaped
                // false, which is what the take button checks.
                if (hookY > 165) {
                    buttonSel = 0;
                    screenState = 5;
                    fightPlaying = false;
                    canFinish = false;
                    finishRequested = false;
                    tensionMode = false;
                    fishing = false;
                }

                // The clamps run before the wander, so the hook can end a tick one or two pixels
                // beyond these bounds until the next tick clamps it again.
                if (hookX < 3) {
                    hookX = 3;
                }

                if (hookX > 171) {
                    hookX = 171;
                }

                if (hookY < 40) {
                    hookY = 40;
                }

                // The hook also wanders sideways by -1, 0 or 1 on every tick, whether select is
                // held or not.
                hookX += nextRandom(3) - 1;
                if (reeling) {
                    // Example: held from y 100, the hook passes 165 after 66 ticks, about 8 s.
                    // When released it moves by -2 to 1 per tick, on average half a pixel back up.
                    ++hookY;
                    // Filling stops once the width reaches 131, but one step from below can carry
                    // it past 131. That overflow is the break tested below on the same tick.
                    if (tensionWidth < 131) {
                        tensionWidth += reelStep;
                        tensionRed += reelStep;
                        tensionGreen -= reelStep;
                    }
                } else {
                    hookY += nextRandom(4) - 2;
                    if (tensionWidth > 0) {
                        tensionWidth -= tensionStep;
                        tensionRed -= tensionStep;
                        tensionGreen += tensionStep;
                    }
                }

                // A drain below zero snaps the bar back to empty. This also keeps tensionRed from
                // going negative, a value setColor rejects.
                if (tensionWidth < 0) {
                    tensionGreen = 255;
                    tensionRed = 0;
                    tensionWidth = 0;
                }

                // Over 131 px the reel breaks. This clears kitReelNames and kitReelCapacities for the row at
                // kitRow and sets exitPending, so the kit menu follows the result. The reset
                // happens before the repaint below, so paint never sees the overflowed width.
                if (tensionWidth > 131) {
                    GameData.kitReelNames[GameData.kitRow] = "пусто";
                    GameData.kitReelCapacities[GameData.kitRow] = 0;
                    resultCode = 3;
                    buttonSel = 0;
                    screenState = 5;
                    tensionMode = false;
                    tensionGreen = 255;
                    tensionRed = 0;
                    tensionWidth = 0;
                    exitPending = true;
                    escapeReleases = 0;
                    releaseCount = 0;
                    fishEscaped = false;
                }

                // Escape after escapeReleases releases. releaseCount starts at 0, and chooseEscapeReleases
                // never returns less than 1, so this cannot fire before the first release of a
                // fresh bite. A tick that already ended the reeling (landed or broke) has no escape.
                if (tensionMode && escapeReleases == releaseCount) {
                    buttonSel = 0;
                    screenState = 5;
                    tensionMode = false;
                    tensionGreen = 255;
                    tensionRed = 0;
                    tensionWidth = 0;
                    fishEscaped = true;
                    escapeReleases = 0;
                    releaseCount = 0;
                }

                sleepMillis(120);
                repaint();
            }

            // Pause between passes while all three phase flags are clear, as on the cursor, bait
            // list, result and depth screens.
            sleepMillis(100);
            repaint();
        }

    }

    /**
     * The layout is fixed to a 176 x 220 screen.
     */
    public final void paint(Graphics graphics) {
        graphics.setFont(this.font);
        // The kit menu replaces the whole game view, and paint returns right after drawing it.
        if (this.showKitMenu) {
            graphics.setColor(148, 56, 8);
            graphics.fillRect(0, 0, 176, 220);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(5, 5, 166, 210);
            graphics.setColor(170, 70, 8);
            // The highlight sits at 45 + menuScroll, the same y as the row drawn for kitRow,
            // because rows are 20 px apart starting at y 45.
            graphics.fillRect(15, 45 + this.menuScroll, 146, 14);
            graphics.setColor(148, 56, 8);
            graphics.drawRect(15, 45 + this.menuScroll, 146, 14);
            graphics.setColor(0, 0, 0);
            int index = 0;
            int y = 45;

            while(index < GameData.kitNames.length) {
                graphics.drawString(GameData.kitNames[index], 88, y, Graphics.HCENTER | Graphics.TOP);
                ++index;
                y += 20;
            }

            // The header band and its box are drawn after the rows, so they sit on top of the
            // list.
            graphics.setColor(148, 56, 8);
            graphics.fillRect(0, -4, 176, 28);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(10, 5, 156, 15);
            graphics.setColor(100, 50, 5);
            graphics.drawRect(0, -4, 176, 28);
            graphics.drawRect(10, 5, 156, 15);
            // kitAssembled is recomputed here, so the select key in keyPressed acts on the state
            // of the last paint. All four parts of the row at kitRow must be non-"пусто".
            if (!GameData.kitRodNames[GameData.kitRow].equals("пусто") && !GameData.kitReelNames[GameData.kitRow].equals("пусто") && !GameData.kitLineTypes[GameData.kitRow].equals("пусто") && !GameData.kitHookNames[GameData.kitRow].equals("пусто")) {
                this.kitAssembled = true;
                graphics.setColor(0, 0, 0);
                graphics.drawString("собран", 88, 5, Graphics.HCENTER | Graphics.TOP);
            } else {
                this.kitAssembled = false;
                graphics.setColor(255, 0, 0);
                graphics.drawString("не собран", 88, 5, Graphics.HCENTER | Graphics.TOP);
            }
            return;
        } else {
            // Background: the pond picture for tripPlace 0, otherwise one picture per tripPlace.
            if (GameData.tripPlace == 0) {
                graphics.drawImage(this.pondImages[GameData.pondIndex], 0, 0, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(this.spotImages[GameData.tripPlace], 0, 0, Graphics.TOP | Graphics.LEFT);
            }

            graphics.setColor(255, 0, 0);
            // The warning is drawn before the night overlay, which is painted over it when
            // GameData.night is set.
            if (this.midlet.keepnetScreen.full) {
                graphics.drawString("садок полный", 166, 182, Graphics.TOP | Graphics.RIGHT);
            }

            if (GameData.night) {
                graphics.drawImage(this.nightImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }

            graphics.setColor(0, 0, 0);
            // Minutes are kept as two digits, so 7:05 is built from hour 7, minuteTens 0 and
            // minuteUnits 5.
            graphics.drawString(GameData.weekdayNames[GameData.weekday] + GameData.hour + ":" + GameData.minuteTens + GameData.minuteUnits, 10, 200, Graphics.TOP | Graphics.LEFT);
            // Icon of the selected bait entry: a 20x20 cell of baitSheet at bagBaitIconX, bagBaitIconY,
            // centred near the bottom.
            graphics.drawRegion(this.baitSheet, GameData.bagBaitIconX[GameData.baitRow], GameData.bagBaitIconY[GameData.baitRow], 20, 20, 0, 156, 176, Graphics.HCENTER | Graphics.TOP);
            if (screenState == 1) {
                // Sleeping inside paint holds the popup on screen for one second. showBaitGone is
                // cleared by the next key in state 1.
                if (this.showBaitGone) {
                    drawPopup("наживка", "закончилась", graphics);
                    sleepMillis(1000);
                }

                graphics.setColor(255, 255, 255);
                // Two thin white bars form the aiming cross; only screenState 1 draws it.
                graphics.fillRect(vBarX, vBarY, 2, 10);
                graphics.fillRect(hBarX, hBarY, 10, 2);
            }

            if (screenState == 2) {
                graphics.setColor(200, 200, 0);
                // Bait list: the name and remaining count of the entry at baitRow, right-aligned
                // above its icon.
                graphics.drawString(GameData.bagBaitNames[GameData.baitRow] + ": " + GameData.bagBaitCounts[GameData.baitRow], 166, 152, Graphics.TOP | Graphics.RIGHT);
            }

            if (screenState == 3) {
                // The sprite is drawn only on the animation screen. During reeling a white dot
                // stands for the hook instead.
                this.hookSprite.paint(graphics);
            }

            if (screenState == 4) {
                graphics.setColor(255, 255, 255);
                // The hook is a 2 x 2 dot. The bar below it grows from x 4 and is at most 131 px
                // wide.
                graphics.fillRoundRect(hookX, hookY, 2, 2, 5, 5);
                graphics.setColor(tensionRed, tensionGreen, 0);
                graphics.fillRect(4, 178, tensionWidth, 15);
            }

            if (screenState == 5) {
                graphics.setColor(255, 255, 255);
                // The card covers most of the water. The fish picture is centred at x 88 from y
                // 49, and the name and weight lines sit at y 91 and 110.
                graphics.fillRect(15, 34, 146, 114);
                graphics.setColor(0, 0, 0);
                graphics.drawRect(16, 35, 143, 111);
                graphics.drawString("взять", 20, 123, Graphics.TOP | Graphics.LEFT);
                graphics.drawString("отпус", 153, 123, Graphics.TOP | Graphics.RIGHT);
                // A weight above the stored record turns the species name and the weight that
                // follow red.
                if (GameData.catchWeight > GameData.recordWeights[GameData.hookedSpecies]) {
                    graphics.setColor(255, 0, 0);
                }

                graphics.drawString(GameData.speciesNames[GameData.hookedSpecies], 88, 91, Graphics.HCENTER | Graphics.TOP);
                if (this.showGrams) {
                    graphics.drawString("" + (int)GameData.catchWeight + " гр", 88, 110, Graphics.HCENTER | Graphics.TOP);
                } else {
                    graphics.drawString("" + GameData.catchWeight / 1000.0D + " кг", 88, 110, Graphics.HCENTER | Graphics.TOP);
                }

                graphics.drawRegion(this.fishSheet, GameData.fishFrameX[GameData.hookedSpecies], GameData.fishFrameY[GameData.hookedSpecies], GameData.fishWidth[GameData.hookedSpecies], GameData.fishHeight[GameData.hookedSpecies], 0, 88, 49, Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(100, 180, 0);
                // The selected button's label is drawn again in green over the black one.
                if (buttonSel == 0) {
                    graphics.drawString("взять", 20, 123, Graphics.TOP | Graphics.LEFT);
                }

                if (buttonSel == 1) {
                    graphics.drawString("отпус", 153, 123, Graphics.TOP | Graphics.RIGHT);
                }

                // run() sets fishEscaped and resultCode on separate paths, so at most one of these
                // popups shows on a card. Each one pauses paint for 500 ms.
                if (fishEscaped) {
                    drawPopup("рыба", "сорвалась", graphics);
                    sleepMillis(500);
                }

                if (resultCode == 1) {
                    drawPopup("леска", "порвалась", graphics);
                    sleepMillis(500);
                }

                if (resultCode == 2) {
                    drawPopup("удочка", "сломана", graphics);
                    sleepMillis(500);
                }

                if (resultCode == 3) {
                    drawPopup("катушка", "сломана", graphics);
                    sleepMillis(500);
                }
            }

            // Depth menu rows sit at y 60, 87 and 115, with the highlight at 60 + depthOffset.
            if (screenState == 6) {
                // An empty popup frames the three depth rows. The highlight sits at 60, 87 or 114
                // for offsets 0, 27 and 54.
                drawPopup(" ", " ", graphics);
                graphics.setColor(170, 70, 8);
                graphics.fillRect(28, 60 + this.depthOffset, 120, 14);
                graphics.setColor(148, 56, 8);
                graphics.drawRect(28, 60 + this.depthOffset, 120, 14);
                graphics.setColor(0, 0, 0);
                graphics.drawString("нахлыст", 88, 60, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("в полводы", 88, 87, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("со дна", 88, 115, Graphics.HCENTER | Graphics.TOP);
            }
        }

        graphics.setColor(0, 0, 0);
    }

    /**
     * Negative codes are treated as up -1, down -2, left -3, right -4 and select -5. Each screen
     * accepts an arrow key or its digit twin, and every path ends in repaint.
     */
    public final void keyPressed(int key) {
        // In the kit menu only up, down, select and 9 act, and the game keys further down are not
        // reached.
        if (this.showKitMenu) {
            if (key == -1 || key == Canvas.KEY_NUM2) {
                menuScroll -= 20;
                // In the kit menu kitRow is the highlighted row. It moves together with
                // menuScroll, and both are clamped to rows 0..7.
                --GameData.kitRow;
            }

            if (key == -2 || key == Canvas.KEY_NUM8) {
                menuScroll += 20;
                ++GameData.kitRow;
            }

            if (menuScroll < 0) {
                this.menuScroll = 0;
            }

            if (menuScroll > 140) {
                this.menuScroll = 140;
            }

            if (GameData.kitRow < 0) {
                GameData.kitRow = 0;
            }

            if (GameData.kitRow > 7) {
                GameData.kitRow = 7;
            }

            // Copies the row's stored values into the session fields read by resolveCatch and the
            // fishing loop. kitRow and the highlight stay on the chosen row, whose kit the
            // fishing then uses. This is only accepted when the last paint found the row complete.
            if ((key == -5 || key == Canvas.KEY_NUM5) && this.kitAssembled) {
                GameData.rodPower = GameData.kitRodPowers[GameData.kitRow];
                GameData.reelCapacity = GameData.kitReelCapacities[GameData.kitRow];
                GameData.lineStrength = GameData.kitLineStrengths[GameData.kitRow];
                // The bait id and entry come from the kit row, so each row keeps its own bait
                // link, the one set from the bait list.
                GameData.baitId = GameData.kitBaitIds[GameData.kitRow];
                GameData.baitRow = GameData.kitBaitRows[GameData.kitRow];
                // Leaves the menu for the cursor screen.
                showKitMenu = false;
                screenState = 1;
            }

            // Key 9 leaves for the main menu: running is cleared, the images and sprite are
            // dropped, and the kit row and highlight go back to the top.
            if (key == Canvas.KEY_NUM9) {
                this.running = false;
                this.releaseResources();
                GameData.kitRow = 0;
                menuScroll = 0;
                this.showKitMenu = true;
                screenState = 7;
                this.midlet.menu();
            }
        } else {
            if (this.screenState == 1) {
                // Each arrow moves both bars and the hook point by 7 px. clampCursor at the end of
                // this block pulls them back inside the water area.
                if (key == -1 || key == Canvas.KEY_NUM2) {
                    this.vBarY -= 7;
                    this.hBarY -= 7;
                    this.hookY -= 7;
                }

                if (key == -2 || key == Canvas.KEY_NUM8) {
                    this.vBarY += 7;
                    this.hBarY += 7;
                    this.hookY += 7;
                }

                if (key == -4 || key == Canvas.KEY_NUM6) {
                    this.vBarX += 7;
                    this.hBarX += 7;
                    this.hookX += 7;
                }

                if (key == -3 || key == Canvas.KEY_NUM4) {
                    this.vBarX -= 7;
                    this.hBarX -= 7;
                    this.hookX -= 7;
                }

                // Cast. needRedraw makes clampCursor copy the cursor into the hook and recompute
                // castX and castY before the sprite and the zones use them. resetRolls
                // gives every roll a starting value, since each table refreshes only some of them.
                if (key == -5 || key == Canvas.KEY_NUM5) {
                    if (GameData.soundOn || GameData.castSoundOn) {
                        this.midlet.soundPlayer.playSound("zabros.wav");
                    }

                    this.needRedraw = true;
                    this.clampCursor();
                    this.midlet.fishSession.resetRolls();
                    // The sprite starts at the cast point on frame 0, before run() gives it a
                    // sequence.
                    this.hookSprite.setPosition(GameData.castX, GameData.castY);
                    this.hookSprite.setFrame(0);
                    FishSession session = this.midlet.fishSession;
                    int index = 0;

                    // Slots whose zone contains the cast point get bonus 7, all others 1.
                    while(true) {
                        // Both passes share index. The first sets every zoneBonus to 1; the inner
                        // loop then raises matching slots to 7 and starts the fishing phase.
                        // zoneBonus must be at least as long as GameData.zone1X, since the inner
                        // loop indexes it by the same counter.
                        if (index >= session.zoneBonus.length) {
                            index = 0;

                            while(true) {
                                if (index >= GameData.zone1X.length) {
                                    // fishing is raised only after every bonus is written, so
                                    // run()'s first roll sees the full set.
                                    this.fishing = true;
                                    this.screenState = 3;
                                    break;
                                }

                                // A slot matches when the cast point lies strictly inside any of
                                // its eight squares: 40 px for zones 1 to 6 and 50 px for zones 7
                                // and 8. Example: with zone1X 60 and zone1Y 80, castX 88 and castY
                                // 91 match, since 60 < 88 < 100 and 80 < 91 < 120; castX 100 does
                                // not.
                                if (GameData.castX > GameData.zone1X[index] && GameData.castX < GameData.zone1X[index] + 40 && GameData.castY > GameData.zone1Y[index] && GameData.castY < GameData.zone1Y[index] + 40 || GameData.castX > GameData.zone2X[index] && GameData.castX < GameData.zone2X[index] + 40 && GameData.castY > GameData.zone2Y[index] && GameData.castY < GameData.zone2Y[index] + 40 || GameData.castX > GameData.zone3X[index] && GameData.castX < GameData.zone3X[index] + 40 && GameData.castY > GameData.zone3Y[index] && GameData.castY < GameData.zone3Y[index] + 40 || GameData.castX > GameData.zone4X[index] && GameData.castX < GameData.zone4X[index] + 40 && GameData.castY > GameData.zone4Y[index] && GameData.castY < GameData.zone4Y[index] + 40 || GameData.castX > GameData.zone5X[index] && GameData.castX < GameData.zone5X[index] + 40 && GameData.castY > GameData.zone5Y[index] && GameData.castY < GameData.zone5Y[index] + 40 || GameData.castX > GameData.zone6X[index] && GameData.castX < GameData.zone6X[index] + 40 && GameData.castY > GameData.zone6Y[index] && GameData.castY < GameData.zone6Y[index] + 40 || GameData.castX > GameData.zone7X[index] && GameData.castX < GameData.zone7X[index] + 50 && GameData.castY > GameData.zone7Y[index] && GameData.castY < GameData.zone7Y[index] + 50 || GameData.castX > GameData.zone8X[index] && GameData.castX < GameData.zone8X[index] + 50 && GameData.castY > GameData.zone8Y[index] && GameData.castY < GameData.zone8Y[index] + 50) {
                                    session.zoneBonus[index] = 7;
                                }

                                ++index;
                            }
                            break;
                        }

                        session.zoneBonus[index] = 1;
                        ++index;
                    }
                }

                // Key 7 opens the bait list at its first entry.
                if (key == Canvas.KEY_NUM7) {
                    GameData.baitRow = 0;
                    this.screenState = 2;
                }

                if (key == Canvas.KEY_NUM9) {
                    if (GameData.tripPlace == 0) {
                        this.screenState = 2;
                    }

                    // Key 9 leaves for the main menu. running is cleared, resources are dropped
                    // (which also sets showKitMenu), and kitRow returns to 0.
                    this.running = false;
                    this.releaseResources();
                    GameData.kitRow = 0;
                    this.midlet.menu();
                }

                // # returns to the kit menu without stopping run() or releasing anything.
                if (key == Canvas.KEY_POUND) {
                    this.showKitMenu = true;
                    this.screenState = 7;
                }

                // * opens the depth menu. A choice made there takes effect only on select.
                if (key == Canvas.KEY_STAR) {
                    this.screenState = 6;
                }

                // Runs after every key here. It also applies a needRedraw left by the bait list,
                // the result card or a reel abort.
                this.clampCursor();
                // Any key on the cursor screen dismisses the out-of-stock popup.
                this.showBaitGone = false;
            }

            // The screen blocks are separate ifs tested in order, so a key that switches screens
            // is also seen by any later block. For example, key 7 from the cursor reaches this
            // block, which then only clamps baitRow.
            if (screenState == 2) {
                // Moving right stops at lastBagBait, the last filled entry.
                if ((key == -4 || key == Canvas.KEY_NUM6) && GameData.baitRow < GameData.lastBagBait) {
                    ++GameData.baitRow;
                }

                // Left has no bound of its own; the clamp below stops it at 0.
                if (key == -3 || key == Canvas.KEY_NUM4) {
                    --GameData.baitRow;
                }

                // Links the highlighted entry to the kit row at kitRow. Its bagBaitIds entry becomes
                // kitBaitIds and baitId, which picks the roll table, and its index becomes kitBaitRows.
                // needRedraw resyncs the hook to the cursor.
                if (key == -5 || key == Canvas.KEY_NUM5) {
                    GameData.kitBaitIds[GameData.kitRow] = GameData.bagBaitIds[GameData.baitRow];
                    GameData.kitBaitRows[GameData.kitRow] = GameData.baitRow;
                    GameData.baitId = GameData.kitBaitIds[GameData.kitRow];
                    this.needRedraw = true;
                    this.screenState = 1;
                }

                if (GameData.baitRow < 0) {
                    GameData.baitRow = 0;
                }

                // The upper bound is the last array index, a wider limit than the lastBagBait stop
                // on right moves.
                if (GameData.baitRow > GameData.bagBaitNames.length - 1) {
                    GameData.baitRow = GameData.bagBaitNames.length - 1;
                }
            }

            // Keys 9 and 7 abandon the bite, and clearing both flags drops run() out of its loops.
            // The bait spent on the bite is not returned.
            if (screenState == 3) {
                if (key == Canvas.KEY_NUM9) {
                    this.screenState = 1;
                    this.fightPlaying = false;
                    this.fishing = false;
                }

                if (key == Canvas.KEY_NUM7) {
                    this.screenState = 2;
                    this.fightPlaying = false;
                    this.fishing = false;
                }

                // Inside the window a select only requests the strike; run() switches to reeling
                // on its next tick.
                if ((key == -5 || key == Canvas.KEY_NUM5) && this.canFinish && this.fightPlaying) {
                    this.finishRequested = true;
                    this.hookMoving = false;
                }

                // A select before the window opens ends the animation with no strike. The bite is
                // lost, and screenState stays 3 until key 9 or 7.
                if ((key == -5 || key == Canvas.KEY_NUM5) && !this.canFinish && this.fightPlaying) {
                    this.hookMoving = false;
                    this.fightPlaying = false;
                    this.hookSprite.setFrame(0);
                }
            }

            if (screenState == 4) {
                // Pressing select starts filling the bar; keyReleased stops the fill and counts
                // the release.
                if (key == -5 || key == Canvas.KEY_NUM5) {
                    this.reeling = true;
                }

                // Key 9 abandons the fish. Reeling stops, the counters and bar reset, and
                // needRedraw puts the hook back on the cursor.
                if (key == Canvas.KEY_NUM9) {
                    this.finishRequested = false;
                    this.tensionMode = false;
                    this.needRedraw = true;
                    this.escapeReleases = 0;
                    this.releaseCount = 0;
                    this.fishEscaped = false;
                    this.screenState = 1;
                    this.tensionRed = 0;
                    this.tensionWidth = 0;
                    this.tensionGreen = 255;
                }
            }

            if (screenState == 5) {
                if ((key == -5 || key == Canvas.KEY_NUM5) && this.buttonSel == 0) {
                    // Only a landed fish is stored. After a broken part or an escape, take and
                    // release act the same.
                    if (this.resultCode == 0 && !this.fishEscaped) {
                        // A heavier fish replaces the species record: its weight, the place name,
                        // and the bait icon cell for baitId.
                        if (GameData.catchWeight > GameData.recordWeights[GameData.hookedSpecies]) {
                            GameData.recordWeights[GameData.hookedSpecies] = GameData.catchWeight;
                            if (GameData.tripPlace == 0) {
                                GameData.recordPlaces[GameData.hookedSpecies] = GameData.pondNames[GameData.pondIndex];
                            } else {
                                GameData.recordPlaces[GameData.hookedSpecies] = this.midlet.shopScreen.places[GameData.tripPlace];
                            }

                            GameData.recordBaitX[GameData.hookedSpecies] = GameData.baitIconX[GameData.baitId];
                            GameData.recordBaitY[GameData.hookedSpecies] = GameData.baitIconY[GameData.baitId];
                        }

                        ItemDetailCanvas keepnet = this.midlet.keepnetScreen;
                        // Entries are appended while maxIndex is below keepnetSize - 1. At the
                        // limit, full is set, paint shows "садок полный", and later catches are
                        // not stored.
                        if (keepnet.maxIndex == GameData.keepnetSize - 1) {
                            keepnet.full = true;
                        } else {
                            ++keepnet.maxIndex;
                            // Each keepnet slot keeps the bait icon, weight, species name, picture
                            // cell and place, and catchPrices at the same index keeps the price.
                            keepnet.iconX[keepnet.maxIndex] = GameData.baitIconX[GameData.baitId];
                            keepnet.iconY[keepnet.maxIndex] = GameData.baitIconY[GameData.baitId];
                            keepnet.weights[keepnet.maxIndex] = GameData.catchWeight;
                            keepnet.names[keepnet.maxIndex] = GameData.speciesNames[GameData.hookedSpecies];
                            keepnet.spriteX[keepnet.maxIndex] = GameData.fishFrameX[GameData.hookedSpecies];
                            keepnet.spriteY[keepnet.maxIndex] = GameData.fishFrameY[GameData.hookedSpecies];
                            keepnet.spriteWidth[keepnet.maxIndex] = GameData.fishWidth[GameData.hookedSpecies];
                            keepnet.spriteHeight[keepnet.maxIndex] = GameData.fishHeight[GameData.hookedSpecies];
                            if (GameData.tripPlace == 0) {
                                keepnet.places[keepnet.maxIndex] = GameData.pondNames[GameData.pondIndex];
                            } else {
                                keepnet.places[keepnet.maxIndex] = this.midlet.shopScreen.places[GameData.tripPlace];
                            }

                            GameData.catchPrices[keepnet.maxIndex] = GameData.catchPrice;
                        }

                        // Checked again after appending, so full is set as soon as the last slot
                        // is filled.
                        if (keepnet.maxIndex == GameData.keepnetSize - 1) {
                            keepnet.full = true;
                        }

                        // Fish under 100 g go into the bait list as "живец". Every entry of that
                        // name gains one, or, if none exists, a new entry goes after lastBagBait
                        // with bait id 14 and icon cell (20, 40). Nothing is added when lastBagBait
                        // is already at the last index.
                        if (GameData.catchWeight < 100.0D) {
                            int found = 0;
                            if (GameData.lastBagBait != GameData.bagBaitNames.length - 1) {
                                for(int i = 0; i < GameData.bagBaitNames.length; ++i) {
                                    if (GameData.bagBaitNames[i].equals("живец")) {
                                        ++GameData.bagBaitCounts[i];
                                        found = 1;
                                    }
                                }

                                if (found == 0) {
                                    // The new "живец" entry goes right after the last filled one.
                                    // It is reachable in the bait list because right moves stop at
                                    // lastBagBait.
                                    ++GameData.lastBagBait;
                                    GameData.bagBaitNames[GameData.lastBagBait] = "живец";
                                    GameData.bagBaitCounts[GameData.lastBagBait] = 1;
                                    GameData.bagBaitIds[GameData.lastBagBait] = 14;
                                    GameData.bagBaitIconX[GameData.lastBagBait] = 20;
                                    GameData.bagBaitIconY[GameData.lastBagBait] = 40;
                                }
                            }
                        }
                    }

                    // Back to the cursor. needRedraw lets clampCursor put the hook back on the
                    // cursor at the next cursor key.
                    this.needRedraw = true;
                    this.screenState = 1;
                    this.resultCode = 0;
                }

                // Release returns to the cursor without storing anything.
                if ((key == -5 || key == Canvas.KEY_NUM5) && this.buttonSel == 1) {
                    this.needRedraw = true;
                    this.screenState = 1;
                    this.resultCode = 0;
                }

                // Right picks release and left picks take; the next select acts on that choice.
                if (key == -4 || key == Canvas.KEY_NUM6) {
                    this.buttonSel = 1;
                }

                if (key == -3 || key == Canvas.KEY_NUM4) {
                    this.buttonSel = 0;
                }

                // Any key on the card resets the bar and clears reeling, so the next reel starts
                // with the bar empty and select up.
                this.tensionRed = 0;
                this.tensionWidth = 0;
                this.tensionGreen = 255;
                this.reeling = false;
                // After a break or an escape there is nothing to take, so any key leaves the card.
                if (this.resultCode == 1 || this.resultCode == 2 || this.resultCode == 3 || this.fishEscaped) {
                    this.needRedraw = true;
                    this.screenState = 1;
                    this.resultCode = 0;
                    this.fishEscaped = false;
                }

                // After a part broke, the next key leaves for the menu: running is cleared,
                // resources are dropped, and kitRow and the highlight return to the top.
                // exitPending is cleared last, so this runs only once.
                if (this.exitPending) {
                    this.running = false;
                    this.releaseResources();
                    GameData.kitRow = 0;
                    this.menuScroll = 0;
                    this.showKitMenu = true;
                    this.midlet.menu();
                    this.exitPending = false;
                }

                // Clears the escape counters; the next bite sets escapeReleases anew.
                this.releaseCount = 0;
                this.escapeReleases = 0;
            }

            if (screenState == 6) {
                // depthMode moves with depthOffset in 27 px steps; both are clamped below to 0..2
                // and 0..54.
                if (key == -1 || key == Canvas.KEY_NUM2) {
                    this.depthOffset -= 27;
                    --this.midlet.fishSession.depthMode;
                }

                if (key == -2 || key == Canvas.KEY_NUM8) {
                    this.depthOffset += 27;
                    ++this.midlet.fishSession.depthMode;
                }

                // Example: midwater sets surface -2, midwater 0 and bottom -1, so a bottom roll
                // with base 4.0 is passed 3.0.
                if (key == -5 || key == Canvas.KEY_NUM5) {
                    FishSession session = this.midlet.fishSession;
                    if (session.depthMode == 0) {
                        session.surfaceModifier = 0.0D;
                        session.midwaterModifier = -2.0D;
                        session.bottomModifier = -4.0D;
                    }

                    if (session.depthMode == 1) {
                        session.surfaceModifier = -2.0D;
                        session.midwaterModifier = 0.0D;
                        session.bottomModifier = -1.0D;
                    }

                    if (session.depthMode == 2) {
                        session.surfaceModifier = -4.0D;
                        session.midwaterModifier = -2.0D;
                        session.bottomModifier = 0.0D;
                    }

                    this.screenState = 1;
                }

                // The clamps also set depthOffset to the matching end, 0 or 54, which keeps the
                // highlight on the chosen row.
                if (this.midlet.fishSession.depthMode < 0) {
                    this.midlet.fishSession.depthMode = 0;
                    this.depthOffset = 0;
                }

                if (this.midlet.fishSession.depthMode > 2) {
                    this.midlet.fishSession.depthMode = 2;
                    this.depthOffset = 54;
                }
            }
        }

        this.repaint();
    }

    /**
     * Each release of select while reeling counts toward escapeReleases, however long the key was held.
     * Releases in other states are not counted.
     */
    public final void keyReleased(int key) {
        if ((key == -5 || key == Canvas.KEY_NUM5) && this.screenState == 4) {
            this.reeling = false;
            // Example: with escapeReleases 3, the fish escapes on the first reeling tick after the
            // third release, unless it lands or the reel breaks first.
            ++this.releaseCount;
        }

    }
}
