/*
 * Draws and drives a fishing game's main menu: a 3×4 grid of icon slots with a movable cursor,
 * plus list screens for picking a location, toggling sound and vibration flags, reading scrolling
 * help text and picking a shop section. The int screenState chooses which block paint draws and
 * which block keyPressed handles. scrollOffset is shared by the list screens as the highlight
 * bar's pixel offset, and returning to the menu with key 9 resets it. Choices are written into
 * static GameData fields (pondIndex, sound flags, money) and passed on to Midlet methods that open
 * other screens. Before leaving for the pond or the keepnet, the canvas drops its image
 * references.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A MIDP Canvas in full-screen mode. The system calls paint and the key callbacks, and both key
 * handlers end with repaint so each key shows its result at once.
 */
public final class FishingCanvas2 extends Canvas {
    /**
     * Gives access to the other screens (keepnetScreen, bagScreen, soundPlayer) and to the methods
     * that switch to them.
     */
    private Midlet midlet;
    /**
     * Holds the laid-out help text and its scroll position across visits to the help screen.
     */
    private TextScroller scroller;

    /**
     * These image fields are package-private and are assigned outside this class. paint draws
     * every one of them on the menu, and Graphics.drawImage throws NullPointerException for a null
     * image, so they must be set before the menu is painted.
     */
    Image slotImage;
    Image cursorImage;
    Image backgroundImage;
    /**
     * Each icon is drawn 5 px right of and below its slot's origin. For example, the row 1, column
     * 2 slot is at 68,32 and its icon is at 73,37.
     */
    Image iconRow1Col1;
    Image iconRow1Col3;
    Image iconRow2Col1;
    Image iconRow2Col2;
    Image iconRow2Col3;
    Image iconRow3Col1;
    Image iconRow3Col2;
    Image iconRow3Col3;
    Image iconRow4Col1;
    Image iconRow4Col2;
    Image iconRow4Col3;
    Image iconRow1Col2;

    /**
     * cursorX and cursorY are the top-left of the cursor image and equal the selected slot's
     * origin. selectedItem runs 1..12, numbering slots row by row, and also indexes menuItems for
     * the title.
     */
    private int cursorX, cursorY, selectedItem;
    /**
     * Pixel offset of the highlight bar, always a multiple of 22. It is clamped to 0..22 on the
     * location list, 0..154 in settings and 0..66 in the shop.
     */
    private int scrollOffset = 0;
    private int salesTotal = 0;
    boolean paused = false;

    private int screenState = 1; // 1=main menu, 2=location select, 3=settings, 4=help, 5=shop

    /**
     * Indexed by GameData.tripPlace and drawn right-aligned at the top of the menu.
     */
    private String[] locationNames = {
            "дом", "кубань-лиман", "кубань-устье", "кубань-причерн",
            "кубань-лево", "кубань-низовья", "кубань-гирей"
    };

    /**
     * Set by sellCatch and cleared at the start of the next keyPressed, so the popup stays up for
     * exactly one key press.
     */
    private boolean showSaleResult = false;
    /**
     * Stays true until the first help-screen paint lays out introText.
     */
    private boolean showIntro = true;
    private String introText = "Здравствуй, Уважаемый рыбак, представляю тебе игру с названием 'Рыбалка на Кубани.' Название не означает что рыбалка будет только на Кубани. Вы находитесь в игре, для начала надо купить снасти в магазине, практически везде переход на предыдущий экран кн.9. Купив снасти, заходим в рюкзак, появляется список наборов, (здесь вы можете редактировать имя набора, нажав кн.*), теперь выбираем набор, появляется его меню с иконками удочки, катушки, лески, крючка и наживки. Изначально выбрана иконка с удочкой, нажимаете вправо, появляется список с вашими удочками, выбираете нужную, нажав ОК, тем самым она помещается в набор, если не хотите помещать, нажмите влево, если хотите удалить ее нажмите кн.# . Так собираете весь набор. Выходим кн.9 к меню с наборами и видим сверху что, выбранный вами набор собран. Выходим в главное меню. Все! Можете идти ловить, выбираете озеро, выбираете собранный набор, появляется само озеро. Нажав кн.* вы можете выбрать глубину, нажав кн.# вы можете выбрать другой набор снастей, нажав кн.7 вы можете выбрать наживку. Вроде в остальных пунктах меню все понятно, так что ни хвоста вам ни чешуи!";
        
    /**
     * Index 0 is never shown, because selectedItem never drops below 1. Indexes 1..12 title the
     * twelve grid slots.
     */
    private String[] menuItems = {
            "о", "пруд", "магазин", "рюкзак", "взвесь",
            "садок", "новости", "о себе", "рекорд", "турниры",
            "настройки", "помощь", "выход"
    };

    private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    /**
     * Nulls every image field so the images can be collected, then asks for a collection. It runs
     * before midlet.prud and midlet.sad, so the images must be assigned again before the menu is
     * painted.
     */
    private void releaseImages() {
        this.slotImage = null;
        this.cursorImage = null;
        this.backgroundImage = null;
        this.iconRow1Col1 = this.iconRow1Col3 = this.iconRow2Col1 = this.iconRow2Col2 = this.iconRow2Col3 = null;
        this.iconRow3Col1 = this.iconRow3Col2 = this.iconRow3Col3 = this.iconRow4Col1 = this.iconRow4Col2 = this.iconRow4Col3 = null;
        this.iconRow1Col2 = null;
        System.gc();
    }
    /**
     * Recomputes salesTotal from zero, so the popup shows only this sale's amount. The loop
     * indexes weights with the bounds of catchPrices, so weights must be at least as long.
     */
    public final void sellCatch() {
        double totalCash = 0.0;
        this.salesTotal = 0;
        for (int i = 0; i < GameData.catchPrices.length; i++) {
            this.salesTotal += GameData.catchPrices[i];
            totalCash += midlet.keepnetScreen.weights[i] / 1000.0;
        }
        // The cast binds before the multiply, so whole units of totalCash are tripled. Example:
        // prices {10, 5} and weights {1500, 2700} give salesTotal 15 and totalCash 1.5 + 2.7 =
        // 4.2. Then (int) 4.2 is 4, times 3 is 12, for a total of 27.
        this.salesTotal += (int) totalCash * 3;
        // The catch is cleared before the cash is credited. Calling this again right away adds
        // only what catchPrices still holds.
        midlet.keepnetScreen.reset();
        GameData.money += this.salesTotal;
        // keyPressed clears showSaleResult before it dispatches, so setting the flag here lets the
        // popup appear after the same key press that sold the catch.
        this.showSaleResult = true;
        midlet.keepnetScreen.full = false;
    }
    
    /**
     * Starts on the main menu with item 1 selected, and the cursor at 16,32, the origin of that
     * slot. No images are loaded here.
     */
    public FishingCanvas2(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        scroller = new TextScroller();
        this.cursorX = 16;
        this.cursorY = 32;
        this.selectedItem = 1;
        this.scrollOffset = 0;
    }

    public final void paint(Graphics g) {
        g.setFont(this.smallFont);
        // The background is drawn first, so everything else in each state is painted over it.
        g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        if (this.screenState == 2) {
            g.setColor(170, 70, 8);
            // With scrollOffset clamped to 0 or 22, the bar can cover only the first two listed
            // rows, which matches pondIndex being held at 1..2.
            g.fillRect(18, 42 + this.scrollOffset, 140, 14);
            g.setColor(148, 56, 8);
            g.drawRect(18, 42 + this.scrollOffset, 140, 14);
            g.setColor(0, 0, 0);
            int y = 42;
            // The loop starts at index 1, so the first entry of GameData.pondNames is never
            // listed. Rows are 22 px apart, matching the highlight step in keyPressed.
            for (int i = 1; i < GameData.pondNames.length; i++) {
                g.drawString(GameData.pondNames[i], 88, y, Graphics.HCENTER | Graphics.TOP);
                y += 22;
            }
        }

        if (this.screenState == 1) {
            // Walks x through 16, 68, 120. After slots 2, 5 and 8 it resets x to 16 and adds 45 to
            // y, so the rows sit at y 32, 77, 122 and 167.
            int x = 16;
            int y = 32;
            for (int j = 0; j < 12; j++) {
                g.drawImage(this.slotImage, x, y, Graphics.TOP | Graphics.LEFT);
                x += 52;
                if (j == 2 || j == 5 || j == 8) {
                    x = 16;
                    y += 45;
                }
            }
            // Draws the selected item's title at the top-left of the screen.
            g.drawString(this.menuItems[this.selectedItem], 10, 0, Graphics.TOP | Graphics.LEFT);
            // GameData.tripPlace must be a valid index into locationNames, which is 0..6.
            g.drawString(this.locationNames[GameData.tripPlace], 166, 9, Graphics.TOP | Graphics.RIGHT);
            g.drawImage(this.cursorImage, this.cursorX, this.cursorY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow1Col1, 21, 37, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow1Col2, 73, 37, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow1Col3, 125, 37, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow2Col1, 21, 82, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow2Col2, 73, 82, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow2Col3, 125, 82, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow3Col1, 21, 127, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow3Col2, 73, 127, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow3Col3, 125, 127, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow4Col1, 21, 172, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow4Col2, 73, 172, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.iconRow4Col3, 125, 172, Graphics.TOP | Graphics.LEFT);

            // Drawn after the grid and icons so the popup covers them.
            if (this.showSaleResult) {
                // For a salesTotal of 27 this builds "27 р".
                String amount = new StringBuffer().append(this.salesTotal).append(" р").toString();
                g.setColor(148, 56, 8);
                // The white box is inset 2 px inside the brown one, which leaves a 2 px brown
                // rounded border.
                g.fillRoundRect(20, 35, 136, 106, 10, 10);
                g.setColor(255, 255, 255);
                g.fillRoundRect(22, 37, 132, 102, 10, 10);
                g.setColor(0, 0, 0);
                g.drawString("продано за:", 88, 75, Graphics.HCENTER | Graphics.TOP);
                g.drawString(amount, 88, 90, Graphics.HCENTER | Graphics.TOP);
            }
        }

        if (this.screenState == 3) {
            g.setColor(0, 0, 0);
            g.drawString("НАСТРОЙКИ", 88, 5, Graphics.HCENTER | Graphics.TOP);
            g.setColor(170, 70, 8);
            // The bar starts at y 38, the first row. The row labels step by 22 down to 192, and an
            // offset of 154 reaches the last row.
            g.fillRect(18, 38 + this.scrollOffset, 140, 14);
            g.setColor(148, 56, 8);
            g.drawRect(18, 38 + this.scrollOffset, 140, 14);
            g.setColor(0, 0, 0);
            g.drawString("зв. общйй", 20, 38, Graphics.TOP | Graphics.LEFT);
            g.drawString("зв. клева", 20, 60, Graphics.TOP | Graphics.LEFT);
            g.drawString("зв. заброса", 20, 82, Graphics.TOP | Graphics.LEFT);
            g.drawString("зв. лески", 20, 104, Graphics.TOP | Graphics.LEFT);
            g.drawString("зв. удочки", 20, 126, Graphics.TOP | Graphics.LEFT);
            g.drawString("зв. покупки", 20, 148, Graphics.TOP | Graphics.LEFT);
            g.drawString("зв. турнира", 20, 170, Graphics.TOP | Graphics.LEFT);
            g.drawString("вибра", 20, 192, Graphics.TOP | Graphics.LEFT);

            // Eight double-bordered boxes at y 40, 62, …, 194. A 5 px mark is filled 3 px inside a
            // box when its flag is on.
            int y = 40;
            for (int j = 0; j < 8; j++) {
                g.drawRect(144, y, 10, 10);
                g.drawRect(145, y + 1, 8, 8);
                y += 22;
            }
            if (GameData.soundOn) {
                g.fillRect(147, 43, 5, 5);
            }
            // Each sound row's mark is drawn when soundOn or that row's own flag is set. So with
            // soundOn on, all seven sound rows appear marked whatever their own flags are. The
            // vibration row checks only its own flag.
            if (GameData.soundOn || GameData.biteSoundOn) {
                g.fillRect(147, 65, 5, 5);
            }
            if (GameData.soundOn || GameData.castSoundOn) {
                g.fillRect(147, 87, 5, 5);
            }
            if (GameData.soundOn || GameData.lineSoundOn) {
                g.fillRect(147, 109, 5, 5);
            }
            if (GameData.soundOn || GameData.rodSoundOn) {
                g.fillRect(147, 131, 5, 5);
            }
            if (GameData.soundOn || GameData.buySoundOn) {
                g.fillRect(147, 153, 5, 5);
            }
            if (GameData.soundOn || GameData.tournamentSoundOn) {
                g.fillRect(147, 175, 5, 5);
            }
            if (GameData.vibrationOn) {
                g.fillRect(147, 197, 5, 5);
            }
        }

        if (this.screenState == 4) {
            // Because showIntro becomes false, layoutText runs only on the first help paint. Later
            // visits paint the existing layout.
            if (this.showIntro) {
                scroller.layoutText(8, 1, 0, 3, 170, 156, 10, 33, g, this.introText);
                this.showIntro = false;
            }
            g.setColor(0, 0, 0);
            scroller.paint(g);
        }

        if (this.screenState == 5) {
            g.setColor(170, 70, 8);
            // The bar follows the four rows at y 50, 72, 94 and 116. An offset of 66 reaches the
            // last of them.
            g.fillRect(18, 50 + this.scrollOffset, 140, 14);
            g.setColor(148, 56, 8);
            g.drawRect(18, 50 + this.scrollOffset, 140, 14);
            g.setColor(0, 0, 0);
            g.drawString("снасти", 88, 50, Graphics.HCENTER | Graphics.TOP);
            g.drawString("путевки", 88, 72, Graphics.HCENTER | Graphics.TOP);
            g.drawString("лицензии", 88, 94, Graphics.HCENTER | Graphics.TOP);
            g.drawString("разное", 88, 116, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * The screen blocks run in the order 2, 3, 4, 5, then 1. Because the main menu is checked
     * last, a key that switches from the menu into another screen is not handled again by that
     * screen in the same call. Key 9 returning to the menu does reach the menu block, but no menu
     * branch reacts to key 9.
     */
    protected final void keyPressed(int keyCode) {
        // Any key dismisses the sale popup, and the same key is still handled as usual below.
        if (this.showSaleResult) {
            this.showSaleResult = false;
        }
        if ((this.screenState == 2)) {
            // Each digit key is paired with a negative device key code.
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                // scrollOffset and pondIndex move together and are clamped together, so the offset
                // stays (pondIndex − 1) × 22. Example: at pondIndex 2 with offset 22, pressing
                // down gives 3 and 44, which clamp back to 2 and 22.
                this.scrollOffset -= 22;
                GameData.pondIndex--;
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                this.scrollOffset += 22;
                GameData.pondIndex++;
            }
            if (GameData.pondIndex <= 0) {
                GameData.pondIndex = 1;
            }
            if (GameData.pondIndex > 2) {
                GameData.pondIndex = 2;
            }
            if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
                // At this point GameData.pondIndex holds the highlighted row, 1 or 2. The images
                // and bag icons are dropped before the pond screen is opened.
                releaseImages();
                midlet.bagScreen.clearIcons();
                midlet.prud();
            }
            // The offset is clamped after the select check. That check does not read the offset,
            // so the order does not change which pond is chosen.
            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }
            if (this.scrollOffset > 22) {
                this.scrollOffset = 22;
            }
            if (keyCode == Canvas.KEY_NUM9) {
                // Leaving resets scrollOffset, so the next list screen starts with its first row
                // highlighted.
                this.screenState = 1;
                this.scrollOffset = 0;
            }
        }
        if ((this.screenState == 3)) {
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                this.scrollOffset -= 22;
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                this.scrollOffset += 22;
            }
            if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
                // The offset divided by 22 gives the highlighted row. Row 0 toggles soundOn and
                // row 7 (offset 154) toggles vibration.
                if (this.scrollOffset == 0) {
                    GameData.soundOn = !GameData.soundOn;
                }
                if (this.scrollOffset == 22) {
                    GameData.biteSoundOn = !GameData.biteSoundOn;
                }
                if (this.scrollOffset == 44) {
                    GameData.castSoundOn = !GameData.castSoundOn;
                }
                if (this.scrollOffset == 66) {
                    GameData.lineSoundOn = !GameData.lineSoundOn;
                }
                if (this.scrollOffset == 88) {
                    GameData.rodSoundOn = !GameData.rodSoundOn;
                }
                if (this.scrollOffset == 110) {
                    GameData.buySoundOn = !GameData.buySoundOn;
                }
                if (this.scrollOffset == 132) {
                    GameData.tournamentSoundOn = !GameData.tournamentSoundOn;
                }
                if (this.scrollOffset == 154) {
                    GameData.vibrationOn = !GameData.vibrationOn;
                }
            }
            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }
            // 154 is 7 rows × 22, the offset of the eighth and last row.
            if (this.scrollOffset > 154) {
                this.scrollOffset = 154;
            }
            if (keyCode == Canvas.KEY_NUM9) {
                this.screenState = 1;
                this.scrollOffset = 0;
            }
        }
        if ((this.screenState == 4)) {
            // Keys 4 and 6 page through the help text. Holding 2 or 8 scrolls it step by step
            // through keyRepeated.
            if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
                scroller.pageUp();
            }
            if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
                scroller.pageDown();
            }
            if (keyCode == Canvas.KEY_NUM9) {
                // The help screen does not use scrollOffset, so it is not reset here.
                this.screenState = 1;
            }
        }
        if ((this.screenState == 5)) {
            // Same paired movement as the location list, but clamped to pondIndex 1..4 and offset
            // 0..66 for the four shop rows.
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                this.scrollOffset -= 22;
                GameData.pondIndex--;
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                this.scrollOffset += 22;
                GameData.pondIndex++;
            }
            if (GameData.pondIndex <= 0) {
                GameData.pondIndex = 1;
            }
            if (GameData.pondIndex > 4) {
                GameData.pondIndex = 4;
            }
            if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
                // GameData.pondIndex holds the highlighted shop row, 1..4, when the sound is
                // loaded and the shop is opened.
                midlet.soundPlayer.load("kassa.wav");
                midlet.magazin();
            }
            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }
            if (this.scrollOffset > 66) {
                this.scrollOffset = 66;
            }
            if (keyCode == Canvas.KEY_NUM9) {
                this.screenState = 1;
                this.scrollOffset = 0;
            }
        }

        if ((this.screenState == 1)) {
            // Dispatches on the selected slot. No branch exists for items 6, 7 and 9, so the
            // select key does nothing on those slots.
            if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
                if (this.selectedItem == 1) {
                    // When GameData.tripPlace is 0, the location list opens first. Any other value
                    // goes straight to the pond.
                    if ((GameData.tripPlace == 0)) {
                        this.screenState = 2;
                        // Opens the location list with the highlight and pondIndex both on the
                        // first pond row.
                        this.scrollOffset = 0;
                        GameData.pondIndex = 1;
                    } else {
                        releaseImages();
                        midlet.bagScreen.clearIcons();
                        midlet.prud();
                    }
                }
                if (this.selectedItem == 2) {
                    // Opens the shop list with the highlight and pondIndex both on the first row.
                    this.screenState = 5;
                    this.scrollOffset = 0;
                    GameData.pondIndex = 1;
                }
                if (this.selectedItem == 3) {
                    midlet.rukzak();
                }
                if (this.selectedItem == 4) {
                    // sellCatch sets showSaleResult after the clear at the top of this method, so
                    // the popup is drawn by the repaint that follows.
                    sellCatch();
                }
                // The keepnet opens only when maxIndex is not -1. Otherwise the key is ignored.
                if ((this.selectedItem == 5) && (midlet.keepnetScreen.maxIndex != -1)) {
                    releaseImages();
                    midlet.bagScreen.clearIcons();
                    midlet.sad();
                }
                if (this.selectedItem == 8) {
                    midlet.rekord();
                }
                if (this.selectedItem == 10) {
                    this.screenState = 3;
                }
                if (this.selectedItem == 11) {
                    this.screenState = 4;
                }
                if (this.selectedItem == 12) {
                    midlet.destroyApp(true);
                }
            }
            // Vertical moves change selectedItem by 3 and the cursor by the 45 px row pitch.
            // Horizontal moves change it by 1 and the cursor by the 52 px column pitch.
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                this.cursorY -= 45;
                this.selectedItem -= 3;
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                this.cursorY += 45;
                this.selectedItem += 3;
            }
            if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
                this.cursorX -= 52;
                this.selectedItem--;
            }
            if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
                this.cursorX += 52;
                this.selectedItem++;
            }
            // Wrapping is by item number, not by grid position. Moving left from 1 gives 0, which
            // becomes 12. Moving up from 2 gives −1, which also becomes 12.
            if ((this.selectedItem > 12)) {
                this.selectedItem = 1;
            }
            if ((this.selectedItem <= 0)) {
                this.selectedItem = 12;
            }
            // Items in the left and right columns get fixed coordinates, which corrects the cursor
            // after wraps and after left or right moves that cross a row. Example: right from item
            // 3 at x 120 gives item 4, which is placed at 16,77 rather than 172,32. Middle-column
            // items 2, 5, 8 and 11 are reached only by relative moves from a neighbour that is
            // already placed.
            if ((this.selectedItem == 1)) {
                this.cursorX = 16;
                this.cursorY = 32;
            }
            if ((this.selectedItem == 4)) {
                this.cursorX = 16;
                this.cursorY = 77;
            }
            if ((this.selectedItem == 7)) {
                this.cursorX = 16;
                this.cursorY = 122;
            }
            if ((this.selectedItem == 10)) {
                this.cursorX = 16;
                this.cursorY = 167;
            }
            if ((this.selectedItem == 3)) {
                this.cursorX = 120;
                this.cursorY = 32;
            }
            if ((this.selectedItem == 6)) {
                this.cursorX = 120;
                this.cursorY = 77;
            }
            if ((this.selectedItem == 9)) {
                this.cursorX = 120;
                this.cursorY = 122;
            }
            if ((this.selectedItem == 12)) {
                this.cursorX = 120;
                this.cursorY = 167;
            }
        }
        // Repaints after every key, including keys no branch reacted to.
        repaint();
    }

    /**
     * Only the help screen reacts to held keys. A held 2 or 8 scrolls the text up or down once per
     * repeat event, and every other state just repaints.
     */
    protected final void keyRepeated(int keyCode) {
        if (this.screenState == 4) {
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                scroller.scrollUp();
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                scroller.scrollDown();
            }
        }
        repaint();
    }
}
