import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

/**
 * Two sliding panels: the item list (mainPanelY) and the slot panel (slotPanelY). Each slides
 * between -225 (hidden) and 30 (shown); closing true means the panel is sliding in.
 */
public final class CatalogScreen extends Canvas implements Runnable, CommandListener  {
    Image slotImage0, slotImage1, slotImage2, slotImage3, slotImage4;
    private Midlet midlet;
    private boolean 
    closing = true, 
    inItemList = true, 
    summaryMode  = true;


    /**
     * categoryOffset is the y offset of the selected category box in steps of 50 (0..200);
     * categoryIndex is the same choice as 0..4 and indexes slotLimits.
     */
    private int 
    mainPanelY = -225,
    slotPanelY = -225,
    mainCursorY, 
    categoryOffset = 0, 
    slotRow = 0, 
    slotCursorY, 
    slotScroll = 0, 
    slotIndex = 0, 
    slotLimits[] = new int [5], 
    categoryIndex = 0;

    /**
     * Edits the label of the current chestLabels entry, up to 20 characters.
     */
    private TextBox nameInput = new TextBox("Снасть", "", 20, 0 );
    private Command okCommand = new Command( "ok",Command.SCREEN, 1 );

    boolean running;
    Thread thread;
    private Font font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL );

    public CatalogScreen( Midlet midlet )
    {
        slotImage0 = null;
        slotImage1 = slotImage0;
        slotImage2 = slotImage0;
        slotImage3 = slotImage0;
        slotImage4 = slotImage0;
        this.midlet = midlet;
        setFullScreenMode(true);
        nameInput.addCommand( okCommand );
        nameInput.setCommandListener( this );
    }

    public final void commandAction( Command c, Displayable d ) {
        if( c == okCommand ) {
            // Stores the text into the entry chosen by GameData.dayCount, then returns to the
            // backpack screen.
            GameData.chestLabels[GameData.queueSize] = nameInput.getString();
            midlet.display.setCurrent( midlet.bagScreen );    
        }
    }
    public final void releaseImages() {
        slotImage0 = null; 
        slotImage1 = null;
        slotImage2 = slotImage1;
        slotImage3 = slotImage1;
        slotImage4 = slotImage1;
        System.gc();
    }

    /**
     * Animation loop: the first half-second pause delays the slide; each 30 ms tick moves the
     * active panel 18 pixels.
     */
    public final void run() {
        try { Thread.sleep(500); } catch ( Exception ex ) { }
        while ( running ) {
            if( inItemList ) {
                // Sliding in stops at 30; from -225 that takes 15 ticks, reaching 45 before the
                // clamp below.
                if( mainPanelY < 30 && closing ) mainPanelY += 18;
                if( mainPanelY > -225 && !closing ) mainPanelY -= 18;
                if( mainPanelY > 30 ) mainPanelY = 30;
                // Once the panel slides out past -225, control passes to the other panel, which
                // then slides in.
                if( mainPanelY < -225 ) {
                    mainPanelY = -225;
                    inItemList = false;
                    closing = true;
                }
            } else {
                if( slotPanelY < 30 && closing ) slotPanelY += 18;
                if( slotPanelY > -225 && !closing ) slotPanelY -= 18;
                if( slotPanelY > 30 ) slotPanelY = 30;
                if( slotPanelY < -225 ) {
                    slotPanelY = -225;
                    inItemList = true;
                    closing = true;
                }
            }
            try { Thread.sleep(30); } catch ( Exception ex ) { }
            repaint();
        }
    }
    
    /*Обновление массива значений*/
    private void loadSlotLimits() {
        slotLimits[0] = GameData.selectedItem;
        slotLimits[1] = GameData.selectedTrade;;
        slotLimits[2] = GameData.selectedKit;
        slotLimits[3] = GameData.selectedSlot;
        slotLimits[4] = GameData.selectedBag;
    }

    /*Убираем пустые ячейки*/      
    private void compactEntries() {
        if( categoryOffset == 0 ) {            
            for( int i = 0 ; i < GameData.pondNames.length - 1; ++i ) {
                if( GameData.pondNames[i].equals("пусто")) {
                    GameData.pondNames[i] = GameData.pondNames[i + 1];
                    GameData.pondNames[i + 1] = "пусто";
                    GameData.itemWeights[i] = GameData.itemWeights[i + 1];
                }    
            }                               
        }

        if( categoryOffset ==  50) {
            for( int i = 0 ; i < GameData.pondLabels.length - 1; ++i ) {
                if( GameData.pondLabels[i].equals("пусто")) {
                    GameData.pondLabels[i] = GameData.pondLabels[i + 1];
                    GameData.pondLabels[i + 1] = "пусто";
                    GameData.itemCounts[i] = GameData.itemCounts[i + 1];
                    GameData.itemFlags[i] = GameData.itemFlags[i + 1];
                }     
            }       
        }

            
        if( categoryOffset == 100) {            
            for( int i = 0 ; i < GameData.tankNames.length - 1; ++i ) {
                if( GameData.tankNames[i].equals("пусто")) {
                    GameData.tankNames[i] = GameData.tankNames[i + 1];
                    GameData.tankNames[i + 1] = "пусто";
                    GameData.itemValues[i] = GameData.itemValues[i + 1];
                    GameData.itemLevels[i] = GameData.itemLevels[i + 1];
                }    
            }                               
        }

        if( categoryOffset == 150) {            
            for( int i = 0 ; i < GameData.shelfNames.length - 1; ++i ) {
                if( GameData.shelfNames[i].equals("пусто")) {
                    GameData.shelfNames[i] = GameData.shelfNames[i + 1];
                    GameData.shelfNames[i + 1] = "пусто";
                    GameData.itemQualities[i] = GameData.itemQualities[i + 1];
                    GameData.itemSlots[i] = GameData.itemSlots[i + 1];
                }    
            }                               
        }

        if( categoryOffset == 200) {            
            for( int i = 0 ; i < GameData.tradeNames.length - 1; ++i ) {
                if( GameData.tradeNames[i].equals("пусто")) {
                    GameData.tradeNames[i] = GameData.tradeNames[i + 1];
                    GameData.tradeNames[i + 1] = "пусто";
                    GameData.tradeRate[i] = GameData.tradeRate[i + 1];
                    GameData.tradeCount[i] = GameData.tradeCount[i + 1];
                    GameData.tradeX[i] = GameData.tradeX[i + 1];
                    GameData.tradeY[i] = GameData.tradeY[i + 1];
                }    
            }                               
        }                
        
    }

    public final void paint( Graphics g ) {
        g.drawImage( midlet.menuScreen.backgroundImage, 0, 0, 20 );
        /*Основная панель*/
        g.setFont( font );
        g.setColor( 148, 56, 8 );
        g.fillRect( 14, mainPanelY, 212, 270 );
        g.setColor( 255, 255, 255 );
        g.fillRect( 19, mainPanelY + 22, 202, 240 );
        g.setColor( 100, 50, 5 );
        g.drawRect( 14,  mainPanelY, 212, 270 );
        g.setColor( 170, 70, 8 ); 
        g.fillRect( 23,  mainPanelY + 30 + mainCursorY, 194, 20 );
        g.setColor( 148, 56, 8 ); 
        g.drawRect( 23,  mainPanelY + 30 + mainCursorY, 194, 20 );
        g.setColor( 0, 0, 0 );
        for( int i = 0, j = 32; i < GameData.chestLabels.length; j += 28, ++i ) {
            g.drawString( GameData.chestLabels[i], 120, mainPanelY + j, 17 );
        }                                                                                            
        /*Панель ячеек*/
        g.setColor( 148, 56, 8 );
        g.fillRect( 10, slotPanelY, 220, 270 );       
        g.setColor( 255, 255, 255 );
        g.fillRect( 70, slotPanelY + 12, 155, 248 );
        g.fillRect( 20, slotPanelY + 15, 40, 40 );
        g.fillRect( 20, slotPanelY + 65, 40, 40 );
        g.fillRect( 20, slotPanelY + 115, 40, 40 );
        g.fillRect( 20, slotPanelY + 165, 40, 40 ); 
        g.fillRect( 20, slotPanelY + 215, 40, 40 );
        g.setColor( 200,  200, 0 );
        g.fillRect( 20, slotPanelY + 15 + categoryOffset,  40, 40 );
        g.setColor( 100, 50, 5 );
        g.drawRect( 20, slotPanelY + 15, 40, 40 );
        g.drawRect( 20, slotPanelY + 65, 40, 40 );
        g.drawRect( 20, slotPanelY + 115, 40, 40 );
        g.drawRect( 20, slotPanelY + 165, 40, 40 ); 
        g.drawRect( 20, slotPanelY + 215, 40, 40 );        
        g.drawRect( 10,  slotPanelY, 220, 270 );                     
        g.drawImage( slotImage0, 40, slotPanelY + 20, 17 );
        g.drawImage( slotImage1, 40, slotPanelY + 70, 17 );
        g.drawImage( slotImage2, 40, slotPanelY + 120, 17 );            
        g.drawImage( slotImage3, 40, slotPanelY + 170, 17 );
        g.drawImage( slotImage4, 40, slotPanelY + 220, 17 );
        /*Верхняя панель*/ 
        g.setColor( 148, 56, 8 );
        g.fillRect( 0, -4, 240, 40 );
        g.setColor( 255, 255, 255 );
        g.fillRect( 15, 7, 210, 21 );
        g.setColor( 100, 50, 5 );
        g.drawRect( 0, -4, 240, 40 );       
        g.drawRect( 15, 7, 210, 21 );
        /*Статус*/
        if( inItemList ) {
            // The entry counts as assembled only when none of the four chest fields is "пусто".
            if( !GameData.chestSlots[GameData.queueSize].equals("пусто") && !GameData.kitDescs[GameData.queueSize].equals("пусто")
            && !GameData.kitIcons[GameData.queueSize].equals("пусто") && !GameData.kitTitles[GameData.queueSize].equals("пусто")) {
                g.setColor( 0, 0, 0 );
                g.drawString( "собран", 120, 8, 17 );
            } else {
                g.setColor( 255, 0, 0 );
                g.drawString( "не собран", 120, 8, 17 );
            }
        }
        /*Вывод подробностей*/
        g.setColor( 0, 0, 0 );
        // Summary mode: the top bar shows the chest's current item for the selected category;
        // category 200 shows nothing here.
        if( !inItemList && summaryMode ) { 
            if( categoryOffset == 0 ) {                                
                g.drawString( ( new StringBuffer() ).append( GameData.chestSlots[GameData.queueSize] ).append( " " ).append( GameData.kitWeights[GameData.queueSize] ).append( " кг").toString(), 120, 8, 17 );
            }  
            if( categoryOffset == 50 ) {                                
                g.drawString( ( new StringBuffer() ).append( GameData.kitDescs[GameData.queueSize] ).append( " " ).append( GameData.kitCounts[GameData.queueSize] ).append( " пш").toString(), 120, 8, 17 );
            }        
            if( categoryOffset == 100 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.kitIcons[GameData.queueSize] ).append( " " ).append( GameData.kitValues[GameData.queueSize] ).append( " кг").toString(), 120, 8, 17 );   
            }            
            if( categoryOffset == 150 ) {
                g.drawString( GameData.kitTitles[ GameData.queueSize ], 120, 8, 17 );
            }
        }
        if( !inItemList && !summaryMode ) {
            /*Курсор ячеек*/
            g.setColor( 170, 70, 8 ); 
            g.fillRect( 74,  slotPanelY + 28 + slotCursorY, 147, 20 );
            g.setColor( 148, 56, 8 ); 
            g.drawRect( 74,  slotPanelY + 28 + slotCursorY, 147, 20 );
            /*Вывод подробностей*/
            g.setColor( 0, 0, 0 );
            if( categoryOffset == 0 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.itemWeights[slotIndex] ).append( " кг").toString(), 120, 8, 17 );              
                // Shows eight rows starting at slotScroll, 28 pixels apart; slotScroll is capped
                // at 22, so rows reach index 29 and the lists need at least 30 entries.
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.pondNames[i], 147, slotPanelY + j, 17 );
                }
            }
            if( categoryOffset == 50 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.itemCounts[slotIndex] ).append( " пш").toString(), 120, 8, 17 );              
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.pondLabels[i], 147, slotPanelY + j, 17 );
                }
            }
            if( categoryOffset == 100 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.itemValues[slotIndex] ).append( " кг. ").append( GameData.itemLevels[slotIndex] ).append( " м.").toString(), 120, 8, 17 );              
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.tankNames[i], 147, slotPanelY + j, 17 );
                }
            }
            if( categoryOffset == 150 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.itemQualities[slotIndex] ).append( " н. ").append( GameData.itemSlots[slotIndex] ).append( " шт.").toString(), 120, 8, 17 );                
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.shelfNames[i], 147, slotPanelY + j, 17 );
                }
            }
            if( categoryOffset == 200 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.tradeCount[slotIndex] ).append( " шт").toString(), 120, 8, 17 );               
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.tradeNames[i], 147, slotPanelY + j, 17 );
                }
            }            
        }        
    }
    
    protected final void keyPressed( int keyCode ) 
    {   
        // Select in the item list starts sliding that panel out, which then opens the slot panel.
        if((keyCode == -5 || keyCode == 53) && inItemList) closing = false;
        if( keyCode == 42 && inItemList ) {
            nameInput.setString( GameData.chestLabels[GameData.queueSize] );
            midlet.display.setCurrent( nameInput );
        }
        if( keyCode == 57 && !inItemList && summaryMode ) {
            closing = false;
            categoryOffset = 0;
            categoryIndex = 0;
        }
        if((keyCode == -1 || keyCode == 50) && inItemList ){
            mainCursorY -= 28;
            GameData.queueSize--; 
        }
        if((keyCode == -2 || keyCode == 56) && inItemList ) {
            mainCursorY += 28;
            GameData.queueSize++;
        }
        if(mainCursorY  < 0  ) mainCursorY = 0;
        // The cursor is capped at 196 = 7 × 28, the eighth row; dayCount below is capped at 7 to
        // match.
        if(mainCursorY  > 200 ) mainCursorY = 196;
        if( GameData.queueSize < 0 ) GameData.queueSize = 0;
        if( GameData.queueSize > 7 ) GameData.queueSize = 7;                         
        if((keyCode == -1 || keyCode == 50) && !inItemList && summaryMode) {
            categoryOffset -= 50;
            categoryIndex--;
        }
        if((keyCode == -2 || keyCode == 56) && !inItemList && summaryMode){
            categoryOffset += 50;
            categoryIndex++;            
        }
        if(categoryOffset < 0)  categoryOffset = 0;
        if(categoryOffset > 200) categoryOffset = 200;
        if( categoryIndex < 0 ) categoryIndex = 0;
        if( categoryIndex > 4 ) categoryIndex = 4;
        // Right opens the slot list of the selected category and refreshes the limits from
        // GameData.
        if(( keyCode == -4 || keyCode == 54) && !inItemList) {
            summaryMode  = false;
            loadSlotLimits();
        }
        if((keyCode == -1 || keyCode == 50) && !inItemList && !summaryMode){
            slotCursorY -= 28;
            slotIndex--;
            slotRow--;
        }
        if((keyCode == -2 || keyCode == 56) && !inItemList && !summaryMode) {
            // Down stops at the last filled slot of the category, so the cursor never passes
            // slotLimits[categoryIndex].
            if( slotIndex < slotLimits[categoryIndex] ) {
                slotCursorY += 28;
                slotIndex++;
                slotRow++;
            }
        }
        // Select swaps the chest's item in this category with the chosen slot. If the chest slot
        // was empty, the list loses one entry, so its counter drops by one.
        if((keyCode == -5 || keyCode == 53) && !inItemList && !summaryMode) {                
            if( categoryOffset == 0 ) {
                String tempString;
                double tempDouble;
                if( GameData.chestSlots[ GameData.queueSize].equals("пусто")) GameData.selectedItem--;
                tempString = GameData.chestSlots[ GameData.queueSize];
                GameData.chestSlots[ GameData.queueSize] = GameData.pondNames[slotIndex];                
                GameData.pondNames[slotIndex] = tempString;
                tempDouble = GameData.kitWeights[GameData.queueSize];
                GameData.kitWeights[GameData.queueSize] = GameData.itemWeights[slotIndex];
                GameData.itemWeights[slotIndex] = tempDouble;                
            }
            if( categoryOffset == 50 ) {
                String tempString;
                int tempInt;
                if( GameData.kitDescs[ GameData.queueSize].equals("пусто")) GameData.selectedTrade--;
                tempString = GameData.kitDescs[ GameData.queueSize];
                GameData.kitDescs[ GameData.queueSize] = GameData.pondLabels[slotIndex];                
                GameData.pondLabels[slotIndex] = tempString;
                tempInt = GameData.kitFlags[GameData.queueSize];
                GameData.kitFlags[GameData.queueSize] = GameData.itemFlags[slotIndex];
                GameData.itemFlags[slotIndex] = tempInt;                
                tempInt = GameData.kitCounts[GameData.queueSize];
                GameData.kitCounts[GameData.queueSize] = GameData.itemCounts[slotIndex];
                GameData.itemCounts[slotIndex] = tempInt;
            }
            if( categoryOffset == 100 ) {
                String tempString;
                int tempInt;
                double tempDouble;
                if( GameData.kitIcons[ GameData.queueSize].equals("пусто")) GameData.selectedKit--;
                tempString = GameData.kitIcons[ GameData.queueSize];
                GameData.kitIcons[ GameData.queueSize] = GameData.tankNames[slotIndex];                
                GameData.tankNames[slotIndex] = tempString;
                tempDouble = GameData.kitValues[GameData.queueSize];
                GameData.kitValues[GameData.queueSize] = GameData.itemValues[slotIndex];
                GameData.itemValues[slotIndex] = tempDouble;
                tempInt = GameData.kitLevels[GameData.queueSize];
                GameData.kitLevels[GameData.queueSize] = GameData.itemLevels[slotIndex];
                GameData.itemLevels[slotIndex] = tempInt; 
            }
            if( categoryOffset == 150 ) {
                String tempString;
                int tempInt, tempInt2;
                if( GameData.kitTitles[ GameData.queueSize].equals("пусто")) GameData.selectedSlot--;
                tempString = GameData.kitTitles[ GameData.queueSize];
                GameData.kitTitles[ GameData.queueSize] = GameData.shelfNames[slotIndex];                
                GameData.shelfNames[slotIndex] = tempString;
                tempInt = GameData.kitQualities[GameData.queueSize];
                GameData.kitQualities[GameData.queueSize] = GameData.itemQualities[slotIndex];
                GameData.itemQualities[slotIndex] = tempInt;
                tempInt2 = GameData.kitSlots[GameData.queueSize];
                GameData.kitSlots[GameData.queueSize] = GameData.itemSlots[slotIndex];
                GameData.itemSlots[slotIndex] = tempInt2; 
            }
            // Category 200 copies instead of swapping: the box entry stays in its list and the
            // chest keeps only its level and the slot number.
            if( categoryOffset == 200) { 
                GameData.kitX[GameData.queueSize] = GameData.tradeRate[slotIndex];
                GameData.kitY[GameData.queueSize] = slotIndex;
            }
            // After the swap, gaps are pushed to the end, counters are clamped at -1, and the view
            // returns to summary mode with the cursor at the top.
            compactEntries();
            if( GameData.selectedItem < -1 ) GameData.selectedItem = -1;
            if( GameData.selectedTrade < -1 ) GameData.selectedTrade = -1; 
            if( GameData.selectedKit < -1 ) GameData.selectedKit = -1; 
            if( GameData.selectedSlot < -1 ) GameData.selectedSlot = -1; 
            if( GameData.selectedBag < -1 ) GameData.selectedBag = -1;
            summaryMode = true;            
            slotCursorY = 0;
            slotRow = 0;
            slotIndex = 0;
            slotScroll = 0;
        }
        if((keyCode == -3 || keyCode == 52) && !inItemList && !summaryMode) {                
            summaryMode = true;
            slotCursorY = 0;
            slotRow = 0;
            slotIndex = 0;
            slotScroll = 0;
        }
        // "#" empties the chosen slot. The index of that category drops by one and its active flag
        // is cleared; boxSizes is reset to 189, not 0.
        if(keyCode == 35 && !inItemList && !summaryMode) {                
            if( categoryOffset == 0 ) {
                if( !GameData.pondNames[slotIndex].equals("пусто")) {
                    GameData.pondNames[slotIndex] = "пусто";  
                    GameData.itemWeights[slotIndex] = 0;
                    GameData.selectedItem--;
                    GameData.itemSelected = false;
                }
            }
            if( categoryOffset == 50 ) {
                if( !GameData.pondLabels[slotIndex].equals("пусто")) {
                    GameData.pondLabels[slotIndex] = "пусто";  
                    GameData.itemCounts[slotIndex] = 0;
                    GameData.selectedTrade--;
                    GameData.tradeSelected = false; 
                }
            }
            if( categoryOffset == 100 ) {
                if( !GameData.tankNames[slotIndex].equals("пусто")) {
                    GameData.tankNames[slotIndex] = "пусто";  
                    GameData.itemValues[slotIndex] = 0;
                    GameData.itemLevels[slotIndex] = 0;
                    GameData.selectedKit--;
                    GameData.kitSelected = false; 
                }
            }
            if( categoryOffset == 150 ) {
                if( !GameData.shelfNames[slotIndex].equals("пусто")) {
                    GameData.shelfNames[slotIndex] = "пусто";  
                    GameData.itemQualities[slotIndex] = 0;
                    GameData.itemSlots[slotIndex] = 0; 
                    GameData.selectedSlot--;
                    GameData.slotSelected = false; 
                }
            }
            if( categoryOffset == 200 ) {
                if( !GameData.tradeNames[slotIndex].equals("пусто")) {
                    GameData.tradeNames[slotIndex] = "пусто"; 
                    GameData.tradeRate[slotIndex] = 0;
                    GameData.tradeCount[slotIndex] = 0;
                    GameData.tradeX[slotIndex] = 0;
                    GameData.tradeY[slotIndex] = 189;
                    GameData.selectedBag--;
                    GameData.bagSelected = false; 
                }
            }
            compactEntries();
            loadSlotLimits();
            if( GameData.selectedItem < -1 ) GameData.selectedItem = -1;
            if( GameData.selectedTrade < -1 ) GameData.selectedTrade = -1; 
            if( GameData.selectedKit < -1 ) GameData.selectedKit = -1; 
            if( GameData.selectedSlot < -1 ) GameData.selectedSlot = -1; 
            if( GameData.selectedBag < -1 ) GameData.selectedBag = -1;
        }       
        
        // Past the top or bottom of the eight visible rows, the cursor row stays put and the list
        // scrolls instead.
        if( slotRow < 0 ) {
            slotRow = 0;
            slotScroll--;
        }
        if(  slotRow > 7 ) {
            slotRow = 7;
            slotScroll++;
        }

        // Above slot 0 the scroll also resets, so the first row is shown again.
        if(slotIndex < 0 ) {
            slotIndex = 0;
            slotScroll = 0;
        }
        if(slotIndex > 29 ) slotIndex = 29;

        if(slotScroll > 22 ) slotScroll = 22;        
        if( slotCursorY < 0 ) slotCursorY = 0;
        if( slotCursorY > 196 ) slotCursorY = 196;

        // Leaving stops the animation thread and resets the panel state. mainPanelY restarts at
        // -215, so the next run of the loop slides the list back in.
        if(keyCode == 57 && inItemList ) {                
            running = false;
            thread = null;
            closing = true;
            inItemList = true;
            GameData.queueSize = 0;
            mainCursorY = 0;
            mainPanelY = -215;
            slotPanelY = -225;
            midlet.menu();
        }
    }
}
