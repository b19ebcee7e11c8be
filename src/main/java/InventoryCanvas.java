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
 * Two panels slide in turn. The main one lists kits and sets GameData.queueSize. The side one
 * offers five category tiles, each with an item view and a list view. The run loop moves the
 * panels; keyPressed only changes state and positions.
 */
public final class InventoryCanvas extends Canvas implements Runnable, CommandListener {
  private Midlet midlet;

     Image firstIcon = null; // Изображение 1
     Image secondIcon; // Изображение 2
     Image thirdIcon; // Изображение 3
     Image fourthIcon; // Изображение 4
     Image fifthIcon; // Изображение 5
    
  /**
   * Direction of the current animation: true slides the active panel down, false retracts it.
   */
  private boolean slideOut = true;
  private boolean inMainPanel = true;
  private boolean inItemView = true;
  boolean running;
  /**
   * Both panels rest at -155, above the screen, and slide down to 20.
   */
  private int panelY = -155;
  private int sidePanelY  =-155;
  private int mainCursorY;
  /**
   * This is the highlighted tile's pixel offset and also the category selector. Tiles are 30 px
   * tall with a 4 px gap, so the five categories sit at 0, 34, 68, 102 and 136; subIndex 2
   * corresponds to 68.
   */
  private int categoryOffset = 0;
  private int subCursorY;
  private int firstVisibleRow = 0;
  private int selectedRow = 0;
  private int rowIndex = 0;
  Thread animThread;
  /**
   * This box limits kit names to 20 characters.
   */
  private TextBox editBox = new TextBox("Снасть","", 20,TextField.ANY);
  private Command okCommand = new Command("ok", Command.SCREEN, 1);
  private int[] slotCounts = new int[5];
  private int subIndex = 0;
private Font labelFont;

  public InventoryCanvas(Midlet midlet) {
    labelFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);

    this.midlet = midlet;
    this.setFullScreenMode(true);
    editBox.addCommand(okCommand);
    editBox.setCommandListener(this);
  }

  /**
   * Saves the edited name into the current kit and shows midlet.bagScreen rather than this canvas.
   */
  public final void commandAction(Command c, Displayable d) {
    if (c == okCommand) {
                        GameData.chestLabels[GameData.queueSize] = editBox.getString();
                        midlet.display.setCurrent(midlet.bagScreen);
                    }
                }

     /**
      * Drops the icon references and asks the VM to reclaim them.
      */
     public final void prepare() {
        //Очистка изображений иконок
           firstIcon = null;
           secondIcon = null;
           thirdIcon = null;
           fourthIcon = null;
           fifthIcon = null;
           System.gc();
     }
    /**
     * Each 30 ms tick moves the active panel 12 px. Sliding in from -155 takes 15 ticks: the 15th
     * reaches 25 and is clamped to 20. Retracting from 20 overshoots to -160, and only that
     * overshoot hands control to the other panel and sets slideOut so it slides in.
     */
    public final void run() {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
        }
        while (running) {
            //если окно принадлежит главной панели
            if (inMainPanel) {
                if (panelY < 20 && slideOut) {
                    panelY+=12;
                }
                if (panelY > -155 && !slideOut) {
                    panelY-=12;
                }

                if (panelY > 20) {
                    panelY = 20;
                }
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
            repaint();
        }
    }

    /**
     * The order matches subIndex 0 to 4, and so categoryOffset 0 to 136. keyPressed uses these
     * values as the last reachable row of each category.
     */
    private void syncSlotCounts() {
        slotCounts[0] = GameData.selectedItem;
        slotCounts[1] = GameData.selectedTrade;
        slotCounts[2] = GameData.selectedKit;
        slotCounts[3] = GameData.selectedSlot;
        slotCounts[4] = GameData.selectedBag;
    }

    /**
     * One pass per call. An empty slot takes the next entry and the "пусто" moves on, so a single
     * gap travels to the end: A, пусто, B, C becomes A, B, C, пусто. A run of two gaps shrinks by
     * only one per call. Entries are compared with equals, so none may be null. categoryOffset
     * picks which list is compacted.
     */
    private void compactSlots() {
         if(categoryOffset == 0) {                            for(int i = 0; i < GameData.pondNames.length-1; i++) {                                if(GameData.pondNames[i].equals("пусто")) {                                     GameData.pondNames[i] = GameData.pondNames[i+1];                                    GameData.pondNames[i+1] = "пусто";                                    GameData.itemWeights[i] = GameData.itemWeights[i+1];
                            }
                            }
                   }
           if(categoryOffset == 34) {                            for(int i = 0; i < GameData.pondLabels.length-1; i++) {                                if(GameData.pondLabels[i].equals("пусто")) {                                     GameData.pondLabels[i] = GameData.pondLabels[i+1];                                    GameData.pondLabels[i+1] = "пусто";                                    GameData.itemCounts[i] = GameData.itemCounts[i+1];
                                    GameData.itemFlags[i] = GameData.itemFlags[i+1];
                            }
                            }
           }
           if(categoryOffset == 68) {                            for(int i = 0; i < GameData.tankNames.length-1; i++) {                                if(GameData.tankNames[i].equals("пусто")) {                                     GameData.tankNames[i] = GameData.tankNames[i+1];                                    GameData.tankNames[i+1] = "пусто";                                    GameData.itemValues[i] = GameData.itemValues[i+1];                                    GameData.itemLevels[i] = GameData.itemLevels[i+1];
                            }
                            }
           }
           if(categoryOffset == 102) {                            for(int i = 0; i < GameData.shelfNames.length-1; i++) {                                if(GameData.shelfNames[i].equals("пусто")) {                                     GameData.shelfNames[i] = GameData.shelfNames[i+1];                                    GameData.shelfNames[i+1] = "пусто";                                    GameData.itemQualities[i] = GameData.itemQualities[i+1];                                    GameData.itemSlots[i] = GameData.itemSlots[i+1];
                            }
                            }
           }
 if(categoryOffset == 136) {                            for(int i = 0; i < GameData.tradeNames.length-1; i++) {                                if(GameData.tradeNames[i].equals("пусто")) {                                     GameData.tradeNames[i] = GameData.tradeNames[i+1];                                    GameData.tradeNames[i+1] = "пусто";                                    GameData.tradeRate[i] = GameData.tradeRate[i+1];                                    GameData.tradeCount[i] = GameData.tradeCount[i+1];                                    GameData.tradeX[i] = GameData.tradeX[i+1];                                    GameData.tradeY[i] = GameData.tradeY[i+1];
                            }
                            }
           }

    }
   public final void paint(Graphics g) {
       
       
       g.drawImage(midlet.menuScreen.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
       
       g.setFont(labelFont);
        // Рисуем всплывающее окно
        g.setColor(148, 56, 8);
        g.fillRect(10, panelY, 156, 185);
        g.setColor(255, 255, 255);
        g.fillRect(13, panelY + 15, 150, 165);
        g.setColor(100, 50, 5); // контур
        g.drawRect(10, panelY, 156, 185);
        //Курсор для выбора
        g.setColor(170, 70, 8);
        // mainCursorY stays equal to 20 × queueSize, matching the 20 px row spacing below, because
        // keyPressed steps and clamps both together.
        g.fillRect(15, panelY + 20 + mainCursorY, 146, 14);
        g.setColor(148, 56, 8);
        g.drawRect(15, panelY + 20 + mainCursorY, 146, 14);

        //Список комплектов
        g.setColor(0, 0, 0);
        int ty = 20;
        for (int index = 0; index < GameData.chestLabels.length; index++) {
            g.drawString(GameData.chestLabels[index], 88, panelY + ty, Graphics.HCENTER | Graphics.TOP);
            ty += 20;
        }
        
            //контур всплывающего окна
            g.setColor(148, 56, 8);
            g.fillRect(8, sidePanelY, 160, 185);
            g.setColor(255, 255, 255);
            g.fillRect(54, sidePanelY + 8, 108, 170);
            
             g.fillRect(16, sidePanelY + 11, 30, 30);
             g.fillRect(16, sidePanelY + 45, 30, 30);
             g.fillRect(16, sidePanelY + 79, 30, 30);
             g.fillRect(16, sidePanelY + 113, 30, 30);
             g.fillRect(16, sidePanelY + 147, 30, 30);

             //цвет поля выбора
            g.setColor(200, 200, 0);
            // Tiles start at y 11, 45, 79, 113 and 147, so 11 plus categoryOffset lands on the
            // selected one.
            g.fillRect(16, sidePanelY + 11 + (categoryOffset), 30, 30);
            g.setColor(100, 50, 5);
            
             g.drawRect(16, sidePanelY + 11, 30, 30);
            g.drawRect(16, sidePanelY + 45, 30, 30);
            g.drawRect(16, sidePanelY + 79, 30, 30);
            g.drawRect(16, sidePanelY + 113, 30, 30);
            g.drawRect(16, sidePanelY + 147, 30, 30);
            g.drawRect(8, sidePanelY, 160, 185);
           

            // Icons are centred on the tile at x 31 (16 + 15) and sit 4 px below its top.
            // Graphics.drawImage throws NullPointerException on a null image, so all five must be
            // set whenever this canvas paints.
            g.drawImage(firstIcon, 31, sidePanelY + 15, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(secondIcon, 31, sidePanelY + 49, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(thirdIcon, 31, sidePanelY + 83, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(fourthIcon, 31, sidePanelY + 117, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(fifthIcon, 31, sidePanelY + 151, Graphics.HCENTER | Graphics.TOP);
        
        g.setColor(148, 56, 8);

        // Drawn after both panels so the status bar stays on top as they slide under it.
        g.fillRect(0, -4, 176, 28);
        g.setColor(255, 255, 255);
        g.fillRect(10, 5, 156, 15);
        g.setColor(100, 50, 5); // контур
        g.drawRect(0, -4, 176, 28);
        g.drawRect(10, 5, 156, 15);

        if (inMainPanel) {

        // A kit counts as assembled only when its first four category slots are filled; the slot
        // at offset 136 is not checked.
        if (GameData.chestSlots[GameData.queueSize].equals("пусто")
                    || GameData.kitDescs[GameData.queueSize].equals("пусто")
                    || GameData.kitIcons[GameData.queueSize].equals("пусто")
                    || GameData.kitTitles[GameData.queueSize].equals("пусто")) {
                    g.setColor(255,0,0);
                g.drawString("не собран", 88, 5, Graphics.HCENTER | Graphics.TOP);
        }else {
                            g.setColor(0,0,0);
                g.drawString("собран", 88, 5, Graphics.HCENTER | Graphics.TOP);
                }
        }

            g.setColor(0, 0, 0);
          
        if (!inMainPanel && inItemView) {
            if(categoryOffset == 0) {
               
                g.drawString(GameData.chestSlots[ GameData.queueSize]+" "+ GameData.kitWeights[ GameData.queueSize]+" кг", 88, 5, Graphics.HCENTER | Graphics.TOP);
            }
            if(categoryOffset == 34) {
                g.drawString(GameData.kitDescs[ GameData.queueSize]+" "+ GameData.kitCounts[ GameData.queueSize]+" пш", 88, 5, Graphics.HCENTER | Graphics.TOP);
                
            }
            if(categoryOffset == 68) {
                g.drawString(GameData.kitIcons[ GameData.queueSize]+" "+ GameData.kitValues[ GameData.queueSize]+" кг", 88, 5, Graphics.HCENTER | Graphics.TOP);
                
            }
            if(categoryOffset == 102) {
                g.drawString(GameData.kitTitles[ GameData.queueSize], 88, 5, Graphics.HCENTER | Graphics.TOP);
                
                }
        }

        if (!inMainPanel && !inItemView) {
            //курсор внутри списка
            g.setColor(170, 70, 8);
            g.fillRect(56, sidePanelY + 20 + subCursorY, 104, 14);
            g.setColor(148, 56, 8);
            g.drawRect(56, sidePanelY + 20 + subCursorY, 104, 14);

            //Список предметов выбранной категории
            g.setColor(0, 0, 0);
            ty = 20;
            if (categoryOffset == 0) {
                g.drawString(GameData.itemWeights[selectedRow]+" кг", 88, 5, Graphics.HCENTER | Graphics.TOP);
                // Eight rows are drawn from firstVisibleRow. With firstVisibleRow capped at 22,
                // this reads up to index 29, so each list needs at least 30 entries.
                for (int i = firstVisibleRow; i < (firstVisibleRow + 8); i++) {
                    g.drawString(
                        GameData.pondNames[i],
                        108, sidePanelY + ty,
                        Graphics.HCENTER | Graphics.TOP);
                    ty += 20;
                }
            }
            if (categoryOffset == 34) {
                g.drawString(GameData.itemCounts[selectedRow]+" пш", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for (int i = firstVisibleRow; i < (firstVisibleRow + 8); i++) {
                    g.drawString(
                        GameData.pondLabels[i],
                        108, sidePanelY + ty,
                        Graphics.HCENTER | Graphics.TOP);
                    ty += 20;
                }
            }
                    
                    if(categoryOffset == 68) {
                        g.drawString(GameData.itemValues[selectedRow]+" кг. "+GameData.itemLevels[selectedRow]+" м.", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for(int i = firstVisibleRow; i < (firstVisibleRow+8); i++) {
                            g.drawString(GameData.tankNames[i], 108, sidePanelY + ty, Graphics.HCENTER | Graphics.TOP);
                ty += 20;
                        }
                    }
                    
                    if(categoryOffset == 102) {
                        g.drawString(GameData.itemQualities[selectedRow]+" н. "+GameData.itemSlots[selectedRow]+" шт.", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for(int i = firstVisibleRow; i < (firstVisibleRow+8); i++) {
                            g.drawString(GameData.shelfNames[i], 108, sidePanelY + ty, Graphics.HCENTER | Graphics.TOP);
                ty += 20;
                        }
                    }
                    if(categoryOffset == 136) {
                        g.drawString(GameData.tradeCount[selectedRow]+" шт", 88, 5, Graphics.HCENTER | Graphics.TOP);
                for(int i = firstVisibleRow; i < (firstVisibleRow+8); i++) {
                            g.drawString(GameData.tradeNames[i], 108, sidePanelY + ty, Graphics.HCENTER | Graphics.TOP);
                ty += 20;
                        }
                    }
        }   
    }
    
    /**
     * Several blocks react to the same key. Each is guarded by panel state, so one press acts in
     * one mode only. The clamps run after the moves they bound.
     */
    protected final void keyPressed(int k) {
            if ((k == Canvas.KEY_NUM5) || (k == -5)) {
                if (inMainPanel) {
                    slideOut = false;
                }

            }
            if ((k == Canvas.KEY_STAR) || (k == 42)) {
                if (inMainPanel) {
                    editBox.setString(GameData.chestLabels[GameData.queueSize]);
                    midlet.display.setCurrent(editBox);
                }

            }
            if (k == Canvas.KEY_NUM9) {
                if (!inMainPanel && inItemView) {
                    slideOut = false;
                    categoryOffset = 0;
                    subIndex = 0;
                }

            }
            if ((k == Canvas.KEY_NUM2) || (k == -1)) {
                if (inMainPanel) {
                    mainCursorY = mainCursorY - 20;
                    GameData.queueSize--;
                }

            }
            if ((k == Canvas.KEY_NUM8) || (k == -2)) {
                if (inMainPanel) {
                    mainCursorY = mainCursorY + 20;
                    GameData.queueSize++;
                }

            }
            // There are 8 kit rows: the cursor range 0 to 140 in 20 px steps matches queueSize 0
            // to 7.
            if (mainCursorY < 0) {
                mainCursorY = 0;
            }
            if (mainCursorY > 140) {
                mainCursorY = 140;
            }
            if (GameData.queueSize < 0) {
                GameData.queueSize = 0;
            }
            if (GameData.queueSize > 7) {
                GameData.queueSize = 7;
            }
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
            // In the item view, categoryOffset and subIndex step together and are clamped to the
            // same five positions.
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
            // Entering the list view refreshes slotCounts, so the down-key limit reflects the
            // current counts.
            if((k==Canvas.KEY_NUM6) || (k == -4)) {
                if (!inMainPanel) {
                    inItemView = false;
                    syncSlotCounts();
                }
            }
            if((k==Canvas.KEY_NUM2) || (k == -1)) {
                if (!inMainPanel && !inItemView) {
                    subCursorY -= 20;
                    selectedRow--;
                    rowIndex--;
                }
            }
            if((k==Canvas.KEY_NUM8) || (k == -2)) {
                if(!inMainPanel && !inItemView) {
                    // Moving down stops once selectedRow reaches the count for the current
                    // category. subIndex must equal categoryOffset / 34 for this lookup to hit the
                    // right category.
                    if (selectedRow<slotCounts[subIndex]) {
                        subCursorY += 20;
                        selectedRow++;
                        rowIndex++;
                    }
                }
            }
            if ((k == Canvas.KEY_NUM5) || (k == -5)) {
                if (!inMainPanel && !inItemView) {
                    // Swaps the kit slot with the selected row, so the item goes into the kit and
                    // the kit's previous entry returns to the list. When the kit slot held
                    // "пусто", the list gains a gap, so the category count drops by one and
                    // compactSlots closes the gap.
                    if(categoryOffset == 0) {
                        if (GameData.chestSlots[GameData.queueSize].equals("пусто")){
                            GameData.selectedItem--;                        
                        }
                        String tmpName  = GameData.chestSlots[GameData.queueSize];
                        GameData.chestSlots[GameData.queueSize]  = GameData.pondNames[selectedRow];
                        GameData.pondNames[selectedRow] = tmpName;
                        double tmpWeight = GameData.kitWeights[GameData.queueSize];
                        GameData.kitWeights[GameData.queueSize] = GameData.itemWeights[selectedRow];
                        GameData.itemWeights[selectedRow] = tmpWeight;
                    }
                    if (categoryOffset == 34) {
                        if (GameData.kitDescs[GameData.queueSize].equals("пусто")){
                            GameData.selectedTrade--;                        
                        }
                        String tmpName  = GameData.kitDescs[GameData.queueSize];
                        GameData.kitDescs[GameData.queueSize]  = GameData.pondLabels[selectedRow];
                        GameData.pondLabels[selectedRow] = tmpName;
                        int tmpFlags = GameData.kitFlags[GameData.queueSize];
                        GameData.kitFlags[GameData.queueSize] = GameData.itemFlags[selectedRow];
                        GameData.itemFlags[selectedRow] = tmpFlags;
                        int tmpCount = GameData.kitCounts[GameData.queueSize];
                        GameData.kitCounts[GameData.queueSize] = GameData.itemCounts[selectedRow];
                        GameData.itemCounts[selectedRow] = tmpCount;
                    }

                    if (categoryOffset == 68) {
                        if (GameData.kitIcons[GameData.queueSize].equals("пусто")){
                            GameData.selectedKit--;                        
                        }
                        String tmpName  = GameData.kitIcons[GameData.queueSize];
                        GameData.kitIcons[GameData.queueSize]  = GameData.tankNames[selectedRow];
                        GameData.tankNames[selectedRow] = tmpName;
                        double tmpWeight = GameData.kitValues[GameData.queueSize];
                        GameData.kitValues[GameData.queueSize] = GameData.itemValues[selectedRow];
                        GameData.itemValues[selectedRow] = tmpWeight;
                        
                        int tmpInt = GameData.kitLevels[GameData.queueSize];
                        GameData.kitLevels[GameData.queueSize] = GameData.itemLevels[selectedRow];
                        GameData.itemLevels[selectedRow] = tmpInt;
                    }

                    if (categoryOffset == 102) {
                        if (GameData.kitTitles[GameData.queueSize].equals("пусто")){
                            GameData.selectedSlot--;                        
                        }
                        String tmpName  = GameData.kitTitles[GameData.queueSize];
                        GameData.kitTitles[GameData.queueSize]  = GameData.shelfNames[selectedRow];
                        GameData.shelfNames[selectedRow] = tmpName;
                        
                        int tmpInt = GameData.kitQualities[GameData.queueSize];
                        GameData.kitQualities[GameData.queueSize] = GameData.itemQualities[selectedRow];
                        GameData.itemQualities[selectedRow] = tmpInt;
                        
                        int stackQty = GameData.kitSlots[GameData.queueSize];
                        GameData.kitSlots[GameData.queueSize] = GameData.itemSlots[selectedRow];
                        GameData.itemSlots[selectedRow] = stackQty;
                    }
                    // This category records a rate and the row number in the kit instead of
                    // swapping, and leaves the list unchanged.
                    if (categoryOffset == 136) {
                        
                        GameData.kitX[GameData.queueSize] = GameData.tradeRate[selectedRow];
                        GameData.kitY[GameData.queueSize] = selectedRow;
                    }
                        compactSlots();
                    // Counts are never left below -1.
                    if (GameData.selectedItem<-1)GameData.selectedItem=-1;
                    if (GameData.selectedTrade<-1)GameData.selectedTrade=-1;
                    if (GameData.selectedKit<-1)GameData.selectedKit=-1;
                    if (GameData.selectedSlot<-1)GameData.selectedSlot=-1;
                    if (GameData.selectedBag<-1)GameData.selectedBag=-1;
                    // After a pick, the view returns to item view with the list scrolled back to
                    // the top.
                    inItemView = true;
                    subCursorY = 0;
                    rowIndex = 0;
                    selectedRow = 0;
                    firstVisibleRow = 0;
                }
            }
            if((k==Canvas.KEY_NUM4) || (k == -3)) {
                if (!inMainPanel && !inItemView) {
                    inItemView = true;
                    subCursorY = 0;
                    rowIndex = 0;
                    selectedRow = 0;
                    firstVisibleRow = 0;
                }
            }

            // Clears the selected row. The count drops only when the row was not already "пусто",
            // so repeated presses on an empty row change nothing. Compacting and resyncing follow
            // so the down-key limit matches the shorter list.
            if((k==Canvas.KEY_POUND)) {
                if (!inMainPanel && !inItemView) {
                    if (categoryOffset == 0) {
                        if (!GameData.pondNames[selectedRow].equals("пусто")) {
                            GameData.pondNames[selectedRow] = "пусто";
                            GameData.itemWeights[selectedRow] = 0;
                            GameData.selectedItem--;
                            GameData.itemSelected = false;
                        }
                    }
                    if (categoryOffset == 34) {
                        if (!GameData.pondLabels[selectedRow].equals("пусто")) {
                            GameData.pondLabels[selectedRow] = "пусто";
                            GameData.itemCounts[selectedRow] = 0;
                            GameData.selectedTrade--;
                            GameData.tradeSelected = false;
                        }
                    }
                  
                    
                        if (categoryOffset == 68) {
                        if (!GameData.tankNames[selectedRow].equals("пусто")) {
                            GameData.tankNames[selectedRow] = "пусто";
                            GameData.itemValues[selectedRow] = 0;
                            GameData.itemLevels[selectedRow] = 0;
                            GameData.selectedKit--;
                            GameData.kitSelected = false;
                        }
                    }
                    
                    if (categoryOffset == 102) {
                        if (!GameData.shelfNames[selectedRow].equals("пусто")) {
                            GameData.shelfNames[selectedRow] = "пусто";
                            GameData.itemQualities[selectedRow] = 0;
                            GameData.itemSlots[selectedRow] = 0;
                            GameData.selectedSlot--;
                            GameData.slotSelected = false;
                        }
                    }
                    
                    if (categoryOffset == 136) {
                        if (!GameData.tradeNames[selectedRow].equals("пусто")) {
                            GameData.tradeNames[selectedRow] = "пусто";
                            GameData.tradeCount[selectedRow] = 0;
                            GameData.tradeRate[selectedRow] = 0;
                            GameData.tradeX[selectedRow] = 0;
                            GameData.tradeY[selectedRow] = 189;
                            GameData.selectedBag--;
                            
                            GameData.bagSelected = false;
                        }
                    }
                    
                    compactSlots();   
                    syncSlotCounts();
                    
                    if (GameData.selectedItem<-1)GameData.selectedItem=-1;
                    if (GameData.selectedTrade<-1)GameData.selectedTrade=-1;
                    if (GameData.selectedKit<-1)GameData.selectedKit=-1;
                    if (GameData.selectedSlot<-1)GameData.selectedSlot=-1;
                    if (GameData.selectedBag<-1)GameData.selectedBag=-1;
                }
            }


            // rowIndex is the cursor's row within the 8 visible rows. Going past either edge
            // scrolls by one row instead: down on row 7 keeps row 7 and raises firstVisibleRow.
            if(rowIndex < 0) {
                rowIndex = 0;
                firstVisibleRow--;
            }

            if(rowIndex > 7) {                            rowIndex = 7;
                firstVisibleRow++;
            }
            // Going above the first row also resets the scroll to the top.
            if(selectedRow < 0) {
                selectedRow = 0;
                firstVisibleRow = 0;
            }
            if(selectedRow > 29) {                            selectedRow = 29;

            }

            // 22 plus 8 visible rows ends at index 29, the same limit as selectedRow.
            if(firstVisibleRow>22)
                firstVisibleRow = 22;
            if(subCursorY < 0 ) {                            subCursorY = 0;

            }
            if(subCursorY > 140) {                            subCursorY = 140;

            }

            // Clearing running ends the loop in run. Panel positions and the kit selection are
            // reset before menu() switches away.
            if (k == Canvas.KEY_NUM9) {
                if (inMainPanel) {
                    running = false;
                    animThread = null;
                    slideOut = true;
                    inMainPanel = true;
                    GameData.queueSize = 0;
                    mainCursorY = 0;
                    panelY = -215;
                    sidePanelY = -225;
                    //Переключение экрана на главный
                    midlet.menu();
                }
            }
    }
}
