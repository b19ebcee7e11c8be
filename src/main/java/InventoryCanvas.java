/*
 * Lets the player fill eight equipment kits from shared bag arrays in GameData, in five
 * categories: rods, reels, lines, hooks and baits. keyPressed changes only flags, offsets and
 * GameData. run loops while running is true, moving panelY or sidePanelY 12 px every 30 ms and
 * calling repaint, and paint draws whatever state it finds. When one panel has fully retracted,
 * run flips inMainPanel and sets slideOut back to true, so the other panel slides in. Every swap
 * or removal in the bag is followed by compactSlots and a floor on the lastBag counts, and
 * syncLastRows copies those counts into lastRows, which limits how far the down key can go.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Two panels slide in turn. The main one lists kits and sets GameData.kitRow. The side one
 * offers five category tiles, each with an item view and a list view. The run loop moves the
 * panels; keyPressed only changes state and positions.
 */
public final class InventoryCanvas extends Canvas implements Runnable, CommandListener {
  /**
   * Supplies the display, the background image of menuScreen, bagScreen to return to after
   * renaming a kit, and menu() for leaving this screen.
   */
  private Midlet midlet;

     /**
      * Tile icons for the five categories, drawn top to bottom in the side panel's tile column;
      * clearIcons drops all five.
      */
     Image rodIcon = null; // Изображение 1
     Image reelIcon; // Изображение 2
     Image lineIcon; // Изображение 3
     Image hookIcon; // Изображение 4
     Image baitIcon; // Изображение 5
    
  /**
   * Direction of the active panel in run: true moves it down toward y 20, false moves it up toward
   * -155, where run hands control to the other panel.
   */
  private boolean slideOut = true;
  /**
   * Selects which panel run moves and which key checks apply; paint draws both panels every frame,
   * so the inactive one simply sits out of view at -155.
   */
  private boolean inMainPanel = true;
  /**
   * Within the side panel, true means the tiles are being browsed and the header shows the kit's
   * item; false means the bag list of the highlighted category is open.
   */
  private boolean inItemView = true;
  /**
   * Loop condition of run; once it is cleared, the thread ends after its current tick.
   */
  boolean running;
  /**
   * Top edge of the main panel: -155 when hidden, 20 when fully shown.
   */
  private int panelY = -155;
  private int sidePanelY  =-155;
  /**
   * Pixel offset of the kit cursor, kept in 0 to 140.
   */
  private int mainCursorY;
  /**
   * Pixel offset of the highlighted tile. Tiles are 34 px apart, so 0, 34, 68, 102 and 136 select
   * rod, reel, line, hook and bait, and every category branch in this class tests these exact
   * values.
   */
  private int categoryOffset = 0;
  /**
   * Pixel offset of the list cursor, 20 × rowIndex, clamped to 0 to 140.
   */
  private int subCursorY;
  /**
   * Bag index shown in the first of the eight list rows; it is capped at 22 so that the window 22
   * to 29 ends at 29, the highest selectedRow.
   */
  private int firstVisibleRow = 0;
  /**
   * Bag array index under the list cursor; the scroll clamps in keyPressed keep it equal to
   * firstVisibleRow + rowIndex.
   */
  private int selectedRow = 0;
  /**
   * Screen row of the list cursor, 0 to 7; stepping past either end scrolls firstVisibleRow
   * instead.
   */
  private int rowIndex = 0;
  Thread animThread;
  /**
   * Text entry for renaming the current kit, up to 20 characters; the star key opens it and
   * okCommand commits it.
   */
  private TextBox editBox = new TextBox("Снасть","", 20,TextField.ANY);
  private Command okCommand = new Command("ok", Command.SCREEN, 1);
  /**
   * Copy of the five lastBag counts in tile order, indexed by subIndex and refreshed by
   * syncLastRows.
   */
  private int[] lastRows = new int[5];
  /**
   * Tile number 0 to 4, moved and clamped together with categoryOffset so that it equals
   * categoryOffset / 34.
   */
  private int subIndex = 0;
private Font labelFont;

  /**
   * Creates the small bold system font used for all text, switches to full screen, and wires
   * editBox so that its OK command reaches commandAction.
   */
  public InventoryCanvas(Midlet midlet) {
    labelFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);

    this.midlet = midlet;
    this.setFullScreenMode(true);
    editBox.addCommand(okCommand);
    editBox.setCommandListener(this);
  }

  /**
   * Writes the edited text over the name of the kit at kitRow, which keyPressed loaded into
   * editBox, then shows bagScreen instead of this canvas.
   */
  public final void commandAction(Command c, Displayable d) {
    if (c == okCommand) {
                        GameData.kitNames[GameData.kitRow] = editBox.getString();
                        midlet.display.setCurrent(midlet.bagScreen);
                    }
                }

     /**
      * Drops the five icon references and asks for garbage collection; paint draws these fields,
      * so they need to be set again before this canvas is painted.
      */
     public final void clearIcons() {
        //Очистка изображений иконок
           rodIcon = null;
           reelIcon = null;
           lineIcon = null;
           hookIcon = null;
           baitIcon = null;
           System.gc();
     }
    /**
     * Waits 500 ms, then on each 30 ms tick moves the active panel 12 px and repaints. Sliding in
     * from -155, a panel is at 13 after 14 ticks and is clamped from 25 to 20 on the 15th.
     * Retracting from 20, it is at -148 after 14 ticks and on the 15th is clamped from -160 to
     * -155, which also switches panels.
     */
    public final void run() {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
        }
        while (running) {
            //если окно принадлежит главной панели
            if (inMainPanel) {
                // Each move is guarded by the current position, so a panel resting at 20 stays
                // there until keyPressed clears slideOut.
                if (panelY < 20 && slideOut) {
                    panelY+=12;
                }
                if (panelY > -155 && !slideOut) {
                    panelY-=12;
                }

                if (panelY > 20) {
                    panelY = 20;
                }
                // Reaching the hidden position hands control to the side panel and resets slideOut
                // to true, so that panel slides in on the following ticks.
                if (panelY < -155) {
                    panelY = -155;
                    inMainPanel = false;
                    slideOut = true;
                }
            } else {
                if (sidePanelY < 20 && slideOut) {
                    sidePanelY+=12;
                }
                if (sidePanelY > -155 && !slideOut) {
                    sidePanelY-=12;
                }

                if (sidePanelY > 20) {
                    sidePanelY = 20;
                }
                // Mirror of the main branch: once the side panel is fully hidden, control returns
                // to the main panel, which then slides back in.
                if (sidePanelY < -155) {
                    sidePanelY = -155;
                    inMainPanel = true;
                    slideOut = true;
                }
            }
            try {
                Thread.sleep(30);
            } catch (Exception e) {
            }
            // repaint only queues a repaint request; paint reads panelY and sidePanelY when the
            // system calls it.
            repaint();
        }
    }

    /**
     * Copies the five bag counts in tile order, so lastRows[subIndex] is the down limit for the
     * open category; keyPressed calls this when a list opens and after a removal.
     */
    private void syncLastRows() {
        lastRows[0] = GameData.lastBagRod;
        lastRows[1] = GameData.lastBagReel;
        lastRows[2] = GameData.lastBagLine;
        lastRows[3] = GameData.lastBagHook;
        lastRows[4] = GameData.lastBagBait;
    }

    /**
     * Closes a gap in the bag arrays of the highlighted category with one forward pass: each slot
     * holding the empty marker takes the contents of the next slot, and the next slot gets the
     * marker, so a single gap travels to the end. Example: A, empty, B, C becomes A, B, empty, C
     * at i = 1 and A, B, C, empty at i = 2. Only the arrays of the category chosen by
     * categoryOffset change.
     */
    private void compactSlots() {
         if(categoryOffset == 0) {                            for(int i = 0; i < GameData.bagRodNames.length-1; i++) {                                if(GameData.bagRodNames[i].equals("пусто")) {                                     GameData.bagRodNames[i] = GameData.bagRodNames[i+1];                                    GameData.bagRodNames[i+1] = "пусто";                                    GameData.bagRodPowers[i] = GameData.bagRodPowers[i+1];
                            }
                            }
                   }
           // A reel's bearings and capacity move down with its name.
           if(categoryOffset == 34) {                            for(int i = 0; i < GameData.bagReelNames.length-1; i++) {                                if(GameData.bagReelNames[i].equals("пусто")) {                                     GameData.bagReelNames[i] = GameData.bagReelNames[i+1];                                    GameData.bagReelNames[i+1] = "пусто";                                    GameData.bagReelBearings[i] = GameData.bagReelBearings[i+1];
                                    GameData.bagReelCapacities[i] = GameData.bagReelCapacities[i+1];
                            }
                            }
           }
           // A line's strength and length move down with its type.
           if(categoryOffset == 68) {                            for(int i = 0; i < GameData.bagLineTypes.length-1; i++) {                                if(GameData.bagLineTypes[i].equals("пусто")) {                                     GameData.bagLineTypes[i] = GameData.bagLineTypes[i+1];                                    GameData.bagLineTypes[i+1] = "пусто";                                    GameData.bagLineStrengths[i] = GameData.bagLineStrengths[i+1];                                    GameData.bagLineLengths[i] = GameData.bagLineLengths[i+1];
                            }
                            }
           }
           // A hook's number and count move down with its name.
           if(categoryOffset == 102) {                            for(int i = 0; i < GameData.bagHookNames.length-1; i++) {                                if(GameData.bagHookNames[i].equals("пусто")) {                                     GameData.bagHookNames[i] = GameData.bagHookNames[i+1];                                    GameData.bagHookNames[i+1] = "пусто";                                    GameData.bagHookNumbers[i] = GameData.bagHookNumbers[i+1];                                    GameData.bagHookCounts[i] = GameData.bagHookCounts[i+1];
                            }
                            }
           }
 // A bait's id, count and both icon coordinate arrays move down with its name.
 if(categoryOffset == 136) {                            for(int i = 0; i < GameData.bagBaitNames.length-1; i++) {                                if(GameData.bagBaitNames[i].equals("пусто")) {                                     GameData.bagBaitNames[i] = GameData.bagBaitNames[i+1];                                    GameData.bagBaitNames[i+1] = "пусто";                                    GameData.bagBaitIds[i] = GameData.bagBaitIds[i+1];                                    GameData.bagBaitCounts[i] = GameData.bagBaitCounts[i+1];                                    GameData.bagBaitIconX[i] = GameData.bagBaitIconX[i+1];                                    GameData.bagBaitIconY[i] = GameData.bagBaitIconY[i+1];
                            }
                            }
           }

    }
   /**
    * Draws back to front: the background, then the main panel, then the side panel, then the fixed
    * header bar, whose text depends on the current mode.
    */
   public final void paint(Graphics g) {
       
       
       g.drawImage(midlet.menuScreen.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
       
       g.setFont(labelFont);
        // Рисуем всплывающее окно
        g.setColor(148, 56, 8);
        // Brown frame 156 × 185 px, with a white inner area starting 15 px below panelY.
        g.fillRect(10, panelY, 156, 185);
        g.setColor(255, 255, 255);
        g.fillRect(13, panelY + 15, 150, 165);
        g.setColor(100, 50, 5); // контур
        g.drawRect(10, panelY, 156, 185);
        //Курсор для выбора
        g.setColor(170, 70, 8);
        // mainCursorY stays equal to 20 × kitRow, matching the 20 px row spacing below, because
        // keyPressed steps and clamps both together.
        g.fillRect(15, panelY + 20 + mainCursorY, 146, 14);
        g.setColor(148, 56, 8);
        g.drawRect(15, panelY + 20 + mainCursorY, 146, 14);

        //Список комплектов
        g.setColor(0, 0, 0);
        int ty = 20;
        // Draws every entry of kitNames on 20 px rows; keyPressed limits the selection to rows 0
        // to 7.
        for (int index = 0; index < GameData.kitNames.length; index++) {
            g.drawString(GameData.kitNames[index], 88, panelY + ty, Graphics.HCENTER | Graphics.TOP);
            ty += 20;
        }
        
            //контур всплывающего окна
            g.setColor(148, 56, 8);
            // The side panel starts at x 8 and is 160 px wide; its white list area begins at x 54,
            // right of the tile column at x 16.
            g.fillRect(8, sidePanelY, 160, 185);
            g.setColor(255, 255, 255);
            g.fillRect(54, sidePanelY + 8, 108, 170);
            
             // Five 30 px tiles at 11, 45, 79, 113 and 147, spaced 34 px apart, which is why
             // categoryOffset moves in steps of 34.
             g.fillRect(16, sidePanelY + 11, 30, 30);
             g.fillRect(16, sidePanelY + 45, 30, 30);
             g.fillRect(16, sidePanelY + 79, 30, 30);
             g.fillRect(16, sidePanelY + 113, 30, 30);
             g.fillRect(16, sidePanelY + 147, 30, 30);

             //цвет поля выбора
            g.setColor(200, 200, 0);
            // The highlight reuses the tile position: offset 0 covers the first tile, and 136
            // covers the fifth at 11 + 136 = 147.
            g.fillRect(16, sidePanelY + 11 + (categoryOffset), 30, 30);
            g.setColor(100, 50, 5);
            
             g.drawRect(16, sidePanelY + 11, 30, 30);
            g.drawRect(16, sidePanelY + 45, 30, 30);
            g.drawRect(16, sidePanelY + 79, 30, 30);
            g.drawRect(16, sidePanelY + 113, 30, 30);
            g.drawRect(16, sidePanelY + 147, 30, 30);
            g.drawRect(8, sidePanelY, 160, 185);
           

            // Each icon is centred at x 31, the middle of a tile (16 + 15), and placed 4 px below
            // the tile's top edge.
            g.drawImage(rodIcon, 31, sidePanelY + 15, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(reelIcon, 31, sidePanelY + 49, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(lineIcon, 31, sidePanelY + 83, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(hookIcon, 31, sidePanelY + 117, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(baitIcon, 31, sidePanelY + 151, Graphics.HCENTER | Graphics.TOP);
        
        g.setColor(148, 56, 8);

        // Header bar at a fixed position, drawn after both panels so that they pass beneath it.
        g.fillRect(0, -4, 176, 28);
        g.setColor(255, 255, 255);
        g.fillRect(10, 5, 156, 15);
        g.setColor(100, 50, 5); // контур
        g.drawRect(0, -4, 176, 28);
        g.drawRect(10, 5, 156, 15);

        if (inMainPanel) {

        // A kit counts as complete only when its rod, reel, line and hook all hold something other
        // than the empty marker; bait is not checked.
        if (GameData.kitRodNames[GameData.kitRow].equals("пусто")
                    || GameData.kitReelNames[GameData.kitRow].equals("пусто")
                    || GameData.kitLineTypes[GameData.kitRow].equals("пусто")
                    || GameData.kitHookNames[GameData.kitRow].equals("пусто")) {
                    g.setColor(255,0,0);
                g.drawString("не собран", 88, 5, Graphics.HCENTER | Graphics.TOP);
        }else {
                            g.setColor(0,0,0);
                g.drawString("собран", 88, 5, Graphics.HCENTER | Graphics.TOP);
                }
        }

            g.setColor(0, 0, 0);
          
        // In the item view the header shows the current kit's item for the highlighted tile,
        // together with its main figure.
        if (!inMainPanel && inItemView) {
            if(categoryOffset == 0) {
               
                g.drawString(GameData.kitRodNames[ GameData.kitRow]+" "+ GameData.kitRodPowers[ GameData.kitRow]+" кг", 88, 5, Graphics.HCENTER | Graphics.TOP);
            }
            if(categoryOffset == 34) {
                g.drawString(GameData.kitReelNames[ GameData.kitRow]+" "+ GameData.kitReelBearings[ GameData.kitRow]+" пш", 88, 5, Graphics.HCENTER | Graphics.TOP);
                
            }
            if(categoryOffset == 68) {
                g.drawString(GameData.kitLineTypes[ GameData.kitRow]+" "+ GameData.kitLineStrengths[ GameData.kitRow]+" кг", 88, 5, Graphics.HCENTER | Graphics.TOP);
                
            }
            if(categoryOffset == 102) {
                g.drawString(GameData.kitHookNames[ GameData.kitRow], 88, 5, Graphics.HCENTER | Graphics.TOP);
                
                }
        }

        // In the list view the header shows a figure of the bag item at selectedRow, and eight bag
        // names starting at firstVisibleRow fill the list, centred at x 108, the middle of the
        // white area from 54 to 162.
        if (!inMainPanel && !inItemView) {
            //курсор внутри списка
            g.setColor(170, 70, 8);
            // Names are drawn from sidePanelY + 20 in 20 px steps, so this offset places the
            // cursor on screen row rowIndex.
            g.fillRect(56, sidePanelY + 20 + subCursorY, 104, 14);
            g.setColor(148, 56, 8);
            g.drawRect(56, sidePanelY + 20 + subCursorY, 104, 14);

            //Список предметов выбранной категории
            g.setColor(0, 0, 0);
            ty = 20;
            if (categoryOffset == 0) {
                g.drawString(GameData.bagRodPowers[selectedRow]+" кг", 88, 5, Graphics.HCENTER | Graphics.TOP);
                // Reads indexes firstVisibleRow to firstVisibleRow + 7, which is at most 29
                // because firstVisibleRow is capped at 22.
                for (int i = firstVisibleRow; i < (firstVisibleRow + 8); i++) {
                    g.drawString(
                        GameData.bagRodNames[i],
                        108, sidePanelY + ty,
                        Graphics.HCENTER | Graphics.TOP);
                    ty += 20;
                }
            }
            if (categoryOffset == 34) {
                g.drawString(GameData.bagReelBearings[selectedRow]+" пш", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for (int i = firstVisibleRow; i < (firstVisibleRow + 8); i++) {
                    g.drawString(
                        GameData.bagReelNames[i],
                        108, sidePanelY + ty,
                        Graphics.HCENTER | Graphics.TOP);
                    ty += 20;
                }
            }
                    
                    if(categoryOffset == 68) {
                        g.drawString(GameData.bagLineStrengths[selectedRow]+" кг. "+GameData.bagLineLengths[selectedRow]+" м.", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for(int i = firstVisibleRow; i < (firstVisibleRow+8); i++) {
                            g.drawString(GameData.bagLineTypes[i], 108, sidePanelY + ty, Graphics.HCENTER | Graphics.TOP);
                ty += 20;
                        }
                    }
                    
                    if(categoryOffset == 102) {
                        g.drawString(GameData.bagHookNumbers[selectedRow]+" н. "+GameData.bagHookCounts[selectedRow]+" шт.", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for(int i = firstVisibleRow; i < (firstVisibleRow+8); i++) {
                            g.drawString(GameData.bagHookNames[i], 108, sidePanelY + ty, Graphics.HCENTER | Graphics.TOP);
                ty += 20;
                        }
                    }
                    if(categoryOffset == 136) {
                        g.drawString(GameData.bagBaitCounts[selectedRow]+" шт", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for(int i = firstVisibleRow; i < (firstVisibleRow+8); i++) {
                            g.drawString(GameData.bagBaitNames[i], 108, sidePanelY + ty, Graphics.HCENTER | Graphics.TOP);
                ty += 20;
                        }
                    }
        }   
    }
    
    /**
     * Runs a fixed sequence of independent checks, each gated by inMainPanel and inItemView, then
     * applies clamps on every key. Only run flips inMainPanel, so when 5 or 9 clears slideOut
     * here, later checks for the same key still see the old panel and do not fire a second action.
     */
    protected final void keyPressed(int k) {
            // In the main panel, 5 starts the main panel retracting; run then brings in the side
            // panel.
            if ((k == Canvas.KEY_NUM5) || (k == -5)) {
                if (inMainPanel) {
                    slideOut = false;
                }

            }
            // Star opens editBox prefilled with the current kit name; commandAction stores the
            // result.
            if ((k == Canvas.KEY_STAR) || (k == 42)) {
                if (inMainPanel) {
                    editBox.setString(GameData.kitNames[GameData.kitRow]);
                    midlet.display.setCurrent(editBox);
                }

            }
            // 9 in the item view retracts the side panel and resets the highlight to the rod tile,
            // so the side panel starts there next time.
            if (k == Canvas.KEY_NUM9) {
                if (!inMainPanel && inItemView) {
                    slideOut = false;
                    categoryOffset = 0;
                    subIndex = 0;
                }

            }
            // In the main panel, up and down move the cursor and kitRow together; the clamps below
            // keep both within the eight rows.
            if ((k == Canvas.KEY_NUM2) || (k == -1)) {
                if (inMainPanel) {
                    mainCursorY = mainCursorY - 20;
                    GameData.kitRow--;
                }

            }
            if ((k == Canvas.KEY_NUM8) || (k == -2)) {
                if (inMainPanel) {
                    mainCursorY = mainCursorY + 20;
                    GameData.kitRow++;
                }

            }
            // There are 8 kit rows: the cursor range 0 to 140 in 20 px steps matches kitRow 0
            // to 7.
            if (mainCursorY < 0) {
                mainCursorY = 0;
            }
            if (mainCursorY > 140) {
                mainCursorY = 140;
            }
            if (GameData.kitRow < 0) {
                GameData.kitRow = 0;
            }
            if (GameData.kitRow > 7) {
                GameData.kitRow = 7;
            }
            // In the item view, up and down move one tile: 34 px of categoryOffset and one step of
            // subIndex.
            if((k==Canvas.KEY_NUM2) || (k == -1)) {
                if (!inMainPanel && inItemView) {
                    categoryOffset -= 34;
                    subIndex--;
                }

            }
            if((k==Canvas.KEY_NUM8) || (k == -2)) {
                if (!inMainPanel && inItemView) {
                    categoryOffset += 34;
                    subIndex++;
                }
            }
            // Clamps the pair to the five tiles: categoryOffset to 0 to 136 and subIndex to 0 to
            // 4.
            if(categoryOffset < 0) {
                categoryOffset = 0;
            }
            if(categoryOffset > 136) {
                categoryOffset = 136;
            }
            if(subIndex < 0) {
                subIndex = 0;
            }
            if(subIndex > 4) {
                subIndex = 4;
            }
            // Entering the list view refreshes lastRows, so the down-key limit reflects the
            // current counts.
            if((k==Canvas.KEY_NUM6) || (k == -4)) {
                if (!inMainPanel) {
                    inItemView = false;
                    syncLastRows();
                }
            }
            // Up moves the selection, cursor and screen row together; the clamps further down turn
            // a move past the top row into scrolling.
            if((k==Canvas.KEY_NUM2) || (k == -1)) {
                if (!inMainPanel && !inItemView) {
                    subCursorY -= 20;
                    selectedRow--;
                    rowIndex--;
                }
            }
            // Down stops once selectedRow reaches lastRows[subIndex]. With a count of 2 the cursor
            // can reach row 2 and no further; with -1 it stays on row 0.
            if((k==Canvas.KEY_NUM8) || (k == -2)) {
                if(!inMainPanel && !inItemView) {
                    if (selectedRow<lastRows[subIndex]) {
                        subCursorY += 20;
                        selectedRow++;
                        rowIndex++;
                    }
                }
            }
            // In the list, 5 swaps the selected bag entry with the current kit's entry for that
            // category, moving names and figures together, then compacts the bag and returns to
            // the item view.
            if ((k == Canvas.KEY_NUM5) || (k == -5)) {
                if (!inMainPanel && !inItemView) {
                    if(categoryOffset == 0) {
                        // If the kit slot is empty, the swap moves the empty marker into the bag,
                        // so the bag holds one item fewer and its count drops by one.
                        if (GameData.kitRodNames[GameData.kitRow].equals("пусто")){
                            GameData.lastBagRod--;                        
                        }
                        String tmpName  = GameData.kitRodNames[GameData.kitRow];
                        GameData.kitRodNames[GameData.kitRow]  = GameData.bagRodNames[selectedRow];
                        GameData.bagRodNames[selectedRow] = tmpName;
                        double tmpWeight = GameData.kitRodPowers[GameData.kitRow];
                        GameData.kitRodPowers[GameData.kitRow] = GameData.bagRodPowers[selectedRow];
                        GameData.bagRodPowers[selectedRow] = tmpWeight;
                    }
                    if (categoryOffset == 34) {
                        if (GameData.kitReelNames[GameData.kitRow].equals("пусто")){
                            GameData.lastBagReel--;                        
                        }
                        String tmpName  = GameData.kitReelNames[GameData.kitRow];
                        GameData.kitReelNames[GameData.kitRow]  = GameData.bagReelNames[selectedRow];
                        GameData.bagReelNames[selectedRow] = tmpName;
                        int tmpFlags = GameData.kitReelCapacities[GameData.kitRow];
                        GameData.kitReelCapacities[GameData.kitRow] = GameData.bagReelCapacities[selectedRow];
                        GameData.bagReelCapacities[selectedRow] = tmpFlags;
                        int tmpCount = GameData.kitReelBearings[GameData.kitRow];
                        GameData.kitReelBearings[GameData.kitRow] = GameData.bagReelBearings[selectedRow];
                        GameData.bagReelBearings[selectedRow] = tmpCount;
                    }

                    if (categoryOffset == 68) {
                        if (GameData.kitLineTypes[GameData.kitRow].equals("пусто")){
                            GameData.lastBagLine--;                        
                        }
                        String tmpName  = GameData.kitLineTypes[GameData.kitRow];
                        GameData.kitLineTypes[GameData.kitRow]  = GameData.bagLineTypes[selectedRow];
                        GameData.bagLineTypes[selectedRow] = tmpName;
                        double tmpWeight = GameData.kitLineStrengths[GameData.kitRow];
                        GameData.kitLineStrengths[GameData.kitRow] = GameData.bagLineStrengths[selectedRow];
                        GameData.bagLineStrengths[selectedRow] = tmpWeight;
                        
                        int tmpInt = GameData.kitLineLengths[GameData.kitRow];
                        GameData.kitLineLengths[GameData.kitRow] = GameData.bagLineLengths[selectedRow];
                        GameData.bagLineLengths[selectedRow] = tmpInt;
                    }

                    if (categoryOffset == 102) {
                        if (GameData.kitHookNames[GameData.kitRow].equals("пусто")){
                            GameData.lastBagHook--;                        
                        }
                        String tmpName  = GameData.kitHookNames[GameData.kitRow];
                        GameData.kitHookNames[GameData.kitRow]  = GameData.bagHookNames[selectedRow];
                        GameData.bagHookNames[selectedRow] = tmpName;
                        
                        int tmpInt = GameData.kitHookNumbers[GameData.kitRow];
                        GameData.kitHookNumbers[GameData.kitRow] = GameData.bagHookNumbers[selectedRow];
                        GameData.bagHookNumbers[selectedRow] = tmpInt;
                        
                        int stackQty = GameData.kitHookCounts[GameData.kitRow];
                        GameData.kitHookCounts[GameData.kitRow] = GameData.bagHookCounts[selectedRow];
                        GameData.bagHookCounts[selectedRow] = stackQty;
                    }
                    // Bait is not swapped: the kit records the bag bait's id and row, and the bait
                    // stays in the bag.
                    if (categoryOffset == 136) {
                        
                        GameData.kitBaitIds[GameData.kitRow] = GameData.bagBaitIds[selectedRow];
                        GameData.kitBaitRows[GameData.kitRow] = selectedRow;
                    }
                        // Compaction pulls later items over any empty marker the swap left at
                        // selectedRow.
                        compactSlots();
                    // The counts are floored at -1 after the decrements above.
                    if (GameData.lastBagRod<-1)GameData.lastBagRod=-1;
                    if (GameData.lastBagReel<-1)GameData.lastBagReel=-1;
                    if (GameData.lastBagLine<-1)GameData.lastBagLine=-1;
                    if (GameData.lastBagHook<-1)GameData.lastBagHook=-1;
                    if (GameData.lastBagBait<-1)GameData.lastBagBait=-1;
                    // Returns to the item view with the list position reset to the top.
                    inItemView = true;
                    subCursorY = 0;
                    rowIndex = 0;
                    selectedRow = 0;
                    firstVisibleRow = 0;
                }
            }
            // 4 leaves the list without changing anything and resets its position, so it reopens
            // at the top.
            if((k==Canvas.KEY_NUM4) || (k == -3)) {
                if (!inMainPanel && !inItemView) {
                    inItemView = true;
                    subCursorY = 0;
                    rowIndex = 0;
                    selectedRow = 0;
                    firstVisibleRow = 0;
                }
            }

            // # removes the selected bag item: its slot gets the empty marker and zeroed figures,
            // the category count drops by one, and the category's full flag is cleared. A slot
            // that is already empty is left as it is.
            if((k==Canvas.KEY_POUND)) {
                if (!inMainPanel && !inItemView) {
                    if (categoryOffset == 0) {
                        if (!GameData.bagRodNames[selectedRow].equals("пусто")) {
                            GameData.bagRodNames[selectedRow] = "пусто";
                            GameData.bagRodPowers[selectedRow] = 0;
                            GameData.lastBagRod--;
                            GameData.bagRodsFull = false;
                        }
                    }
                    if (categoryOffset == 34) {
                        if (!GameData.bagReelNames[selectedRow].equals("пусто")) {
                            GameData.bagReelNames[selectedRow] = "пусто";
                            GameData.bagReelBearings[selectedRow] = 0;
                            GameData.lastBagReel--;
                            GameData.bagReelsFull = false;
                        }
                    }
                  
                    
                        if (categoryOffset == 68) {
                        if (!GameData.bagLineTypes[selectedRow].equals("пусто")) {
                            GameData.bagLineTypes[selectedRow] = "пусто";
                            GameData.bagLineStrengths[selectedRow] = 0;
                            GameData.bagLineLengths[selectedRow] = 0;
                            GameData.lastBagLine--;
                            GameData.bagLinesFull = false;
                        }
                    }
                    
                    if (categoryOffset == 102) {
                        if (!GameData.bagHookNames[selectedRow].equals("пусто")) {
                            GameData.bagHookNames[selectedRow] = "пусто";
                            GameData.bagHookNumbers[selectedRow] = 0;
                            GameData.bagHookCounts[selectedRow] = 0;
                            GameData.lastBagHook--;
                            GameData.bagHooksFull = false;
                        }
                    }
                    
                    if (categoryOffset == 136) {
                        if (!GameData.bagBaitNames[selectedRow].equals("пусто")) {
                            GameData.bagBaitNames[selectedRow] = "пусто";
                            GameData.bagBaitCounts[selectedRow] = 0;
                            GameData.bagBaitIds[selectedRow] = 0;
                            GameData.bagBaitIconX[selectedRow] = 0;
                            GameData.bagBaitIconY[selectedRow] = 189;
                            GameData.lastBagBait--;
                            
                            GameData.bagBaitsFull = false;
                        }
                    }
                    
                    // After compaction the cursor stays on the same row, which now holds the item
                    // that followed the removed one; syncLastRows lowers the down limit to match.
                    compactSlots();   
                    syncLastRows();
                    
                    if (GameData.lastBagRod<-1)GameData.lastBagRod=-1;
                    if (GameData.lastBagReel<-1)GameData.lastBagReel=-1;
                    if (GameData.lastBagLine<-1)GameData.lastBagLine=-1;
                    if (GameData.lastBagHook<-1)GameData.lastBagHook=-1;
                    if (GameData.lastBagBait<-1)GameData.lastBagBait=-1;
                }
            }


            // Moving rowIndex past the top scrolls the window up one row, and moving it past 7
            // scrolls it down with the cursor kept on the bottom row. Example: at row 7 with
            // selectedRow 7, down gives selectedRow 8, rowIndex 7 again and firstVisibleRow 1, so
            // rows 1 to 8 are shown.
            if(rowIndex < 0) {
                rowIndex = 0;
                firstVisibleRow--;
            }

            if(rowIndex > 7) {                            rowIndex = 7;
                firstVisibleRow++;
            }
            // Up at selectedRow 0 first drops firstVisibleRow to -1 through the rowIndex clamp
            // above; resetting it to 0 here undoes that.
            if(selectedRow < 0) {
                selectedRow = 0;
                firstVisibleRow = 0;
            }
            // 29 is the last bag index the list can select.
            if(selectedRow > 29) {                            selectedRow = 29;

            }

            if(firstVisibleRow>22)
                firstVisibleRow = 22;
            // The range 0 to 140 corresponds to rowIndex 0 to 7 at 20 px per row.
            if(subCursorY < 0 ) {                            subCursorY = 0;

            }
            if(subCursorY > 140) {                            subCursorY = 140;

            }

            // 9 in the main panel leaves the screen: it stops the run loop, resets the kit
            // selection and cursor, and parks both panels beyond -155 before showing the main
            // menu.
            if (k == Canvas.KEY_NUM9) {
                if (inMainPanel) {
                    running = false;
                    animThread = null;
                    slideOut = true;
                    inMainPanel = true;
                    GameData.kitRow = 0;
                    mainCursorY = 0;
                    panelY = -215;
                    sidePanelY = -225;
                    //Переключение экрана на главный
                    midlet.menu();
                }
            }
    }
}
