/*
 * Lets the player build kits out of bag items in five categories. One panel lists the kit names
 * from GameData.kitNames, and a second panel shows five category boxes and, for the chosen
 * category, the bag entries. keyPressed changes modes, cursors and GameData. The run thread slides
 * the active panel 18 px every 30 ms and hands over to the other panel once one has slid out.
 * paint draws everything from the same fields. Kit and bag contents are GameData's parallel
 * arrays, where the string "пусто" marks an empty entry; swaps and deletions edit them in place
 * and compactEntries then moves the gap toward the end.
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
 * Both panels are always drawn, but only the one chosen by inItemList moves and reacts to keys.
 * The selected kit is the shared GameData.kitRow, which the name editor, the status line and the
 * swaps all index with.
 */
public final class CatalogScreen extends Canvas implements Runnable, CommandListener  {
    /**
     * Icons drawn centred in the five category boxes, top to bottom in category order; the
     * constructor and releaseImages leave them null.
     */
    Image rodIcon, reelIcon, lineIcon, hookIcon, baitIcon;
    private Midlet midlet;
    /**
     * inItemList true means the kit list is active and false the slot panel. Inside the slot
     * panel, summaryMode true means choosing a category and false means browsing that category's
     * bag rows. closing true makes run slide the active panel down into place, and false slides it
     * up and out.
     */
    private boolean 
    closing = true, 
    inItemList = true, 
    summaryMode  = true;


    /**
     * categoryOffset is the y offset of the selected category box in steps of 50 (0..200);
     * categoryIndex is the same choice as 0..4 and indexes lastRows.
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
    lastRows[] = new int [5], 
    categoryIndex = 0;

    /**
     * Edits the label of the current kitNames entry, up to 20 characters.
     */
    private TextBox nameInput = new TextBox("Снасть", "", 20, TextField.ANY );
    /**
     * The only command added to nameInput; commandAction ignores any other command.
     */
    private Command okCommand = new Command( "ok",Command.SCREEN, 1 );

    /**
     * run loops while this is true; the 9-key exit from the kit list clears it, so the loop ends
     * after its current frame.
     */
    boolean running;
    Thread thread;
    private Font font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL );

    /**
     * Both panels start raised at -225 with the kit list active and closing set, so once run is
     * going the kit panel slides in first.
     */
    public CatalogScreen( Midlet midlet )
    {
        rodIcon = null;
        reelIcon = rodIcon;
        lineIcon = rodIcon;
        hookIcon = rodIcon;
        baitIcon = rodIcon;
        this.midlet = midlet;
        setFullScreenMode(true);
        // nameInput reports its ok command back to commandAction here.
        nameInput.addCommand( okCommand );
        nameInput.setCommandListener( this );
    }

    /**
     * Reached only from nameInput, which the star key shows preloaded with the selected kit's
     * name.
     */
    public final void commandAction( Command c, Displayable d ) {
        if( c == okCommand ) {
            // Stores the text into the entry chosen by GameData.kitRow, then returns to the
            // backpack screen.
            GameData.kitNames[GameData.kitRow] = nameInput.getString();
            midlet.display.setCurrent( midlet.bagScreen );    
        }
    }
    /**
     * Drops all five icon references and requests a collection so the images can be reclaimed.
     */
    public final void releaseImages() {
        rodIcon = null; 
        reelIcon = null;
        lineIcon = reelIcon;
        hookIcon = reelIcon;
        baitIcon = reelIcon;
        System.gc();
    }

    public final void run() {
        // Waits 500 ms before the first frame; each later pass moves only the panel chosen by
        // inItemList.
        try { Thread.sleep(500); } catch ( Exception ex ) { }
        while ( running ) {
            if( inItemList ) {
                // One step is 18 px. Sliding in from -225 takes 15 frames: -225 + 15 × 18 = 45,
                // which is clamped to 30.
                if( mainPanelY < 30 && closing ) mainPanelY += 18;
                if( mainPanelY > -225 && !closing ) mainPanelY -= 18;
                if( mainPanelY > 30 ) mainPanelY = 30;
                // Once the panel has passed -225 going up (from 30 that takes 15 steps, ending at
                // -240), it is parked at -225 and the other panel becomes active with closing set,
                // so the other panel slides in next.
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
            // About 30 ms per frame; repaint is requested every frame even when nothing moved.
            try { Thread.sleep(30); } catch ( Exception ex ) { }
            repaint();
        }
    }
    
    /*Обновление массива значений*/
    private void syncLastRows() {
        // Fills lastRows in category order rod, reel, line, hook, bait, matching categoryIndex
        // 0..4. Each value is the last index the down key may reach while browsing, so -1 (the
        // floor the key handler keeps) keeps the cursor on row 0.
        lastRows[0] = GameData.lastBagRod;
        lastRows[1] = GameData.lastBagReel;;
        lastRows[2] = GameData.lastBagLine;
        lastRows[3] = GameData.lastBagHook;
        lastRows[4] = GameData.lastBagBait;
    }

    /*Убираем пустые ячейки*/      
    private void compactEntries() {
        // Only the category picked by categoryOffset is compacted, and the companion arrays move
        // with the name so the columns stay aligned. One forward pass lets a "пусто" entry take
        // the next entry's values and pass the marker on, so a single gap travels to the end. For
        // example, [A, пусто, B, C] becomes [A, B, пусто, C] at i = 1 and [A, B, C, пусто] at i =
        // 2.
        if( categoryOffset == 0 ) {            
            for( int i = 0 ; i < GameData.bagRodNames.length - 1; ++i ) {
                if( GameData.bagRodNames[i].equals("пусто")) {
                    GameData.bagRodNames[i] = GameData.bagRodNames[i + 1];
                    GameData.bagRodNames[i + 1] = "пусто";
                    GameData.bagRodPowers[i] = GameData.bagRodPowers[i + 1];
                }    
            }                               
        }

        if( categoryOffset ==  50) {
            for( int i = 0 ; i < GameData.bagReelNames.length - 1; ++i ) {
                if( GameData.bagReelNames[i].equals("пусто")) {
                    GameData.bagReelNames[i] = GameData.bagReelNames[i + 1];
                    GameData.bagReelNames[i + 1] = "пусто";
                    GameData.bagReelBearings[i] = GameData.bagReelBearings[i + 1];
                    GameData.bagReelCapacities[i] = GameData.bagReelCapacities[i + 1];
                }     
            }       
        }

            
        if( categoryOffset == 100) {            
            for( int i = 0 ; i < GameData.bagLineTypes.length - 1; ++i ) {
                if( GameData.bagLineTypes[i].equals("пусто")) {
                    GameData.bagLineTypes[i] = GameData.bagLineTypes[i + 1];
                    GameData.bagLineTypes[i + 1] = "пусто";
                    GameData.bagLineStrengths[i] = GameData.bagLineStrengths[i + 1];
                    GameData.bagLineLengths[i] = GameData.bagLineLengths[i + 1];
                }    
            }                               
        }

        if( categoryOffset == 150) {            
            for( int i = 0 ; i < GameData.bagHookNames.length - 1; ++i ) {
                if( GameData.bagHookNames[i].equals("пусто")) {
                    GameData.bagHookNames[i] = GameData.bagHookNames[i + 1];
                    GameData.bagHookNames[i + 1] = "пусто";
                    GameData.bagHookNumbers[i] = GameData.bagHookNumbers[i + 1];
                    GameData.bagHookCounts[i] = GameData.bagHookCounts[i + 1];
                }    
            }                               
        }

        if( categoryOffset == 200) {            
            // Bait entries also carry bagBaitIconX and bagBaitIconY, which move along with the
            // entry.
            for( int i = 0 ; i < GameData.bagBaitNames.length - 1; ++i ) {
                if( GameData.bagBaitNames[i].equals("пусто")) {
                    GameData.bagBaitNames[i] = GameData.bagBaitNames[i + 1];
                    GameData.bagBaitNames[i + 1] = "пусто";
                    GameData.bagBaitIds[i] = GameData.bagBaitIds[i + 1];
                    GameData.bagBaitCounts[i] = GameData.bagBaitCounts[i + 1];
                    GameData.bagBaitIconX[i] = GameData.bagBaitIconX[i + 1];
                    GameData.bagBaitIconY[i] = GameData.bagBaitIconY[i + 1];
                }    
            }                               
        }                
        
    }

    public final void paint( Graphics g ) {
        // Drawn back to front: background, kit panel, slot panel, then the fixed top bar so it
        // covers any panel part sliding under it, and finally the header text on that bar.
        g.drawImage( midlet.menuScreen.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT );
        /*Основная панель*/
        g.setFont( font );
        g.setColor( 148, 56, 8 );
        g.fillRect( 14, mainPanelY, 212, 270 );
        g.setColor( 255, 255, 255 );
        g.fillRect( 19, mainPanelY + 22, 202, 240 );
        g.setColor( 100, 50, 5 );
        g.drawRect( 14,  mainPanelY, 212, 270 );
        g.setColor( 170, 70, 8 ); 
        // Kit row i is drawn at mainPanelY + 32 + 28 × i and mainCursorY steps by 28, so the
        // highlight sits 2 px above its text. For kitRow 3 the highlight is at +114 and the text
        // at +116.
        g.fillRect( 23,  mainPanelY + 30 + mainCursorY, 194, 20 );
        g.setColor( 148, 56, 8 ); 
        g.drawRect( 23,  mainPanelY + 30 + mainCursorY, 194, 20 );
        g.setColor( 0, 0, 0 );
        for( int i = 0, j = 32; i < GameData.kitNames.length; j += 28, ++i ) {
            g.drawString( GameData.kitNames[i], 120, mainPanelY + j, Graphics.HCENTER | Graphics.TOP );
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
        // The chosen box is refilled yellow at y = 15 + categoryOffset, so offset 100 highlights
        // the third box at +115.
        g.fillRect( 20, slotPanelY + 15 + categoryOffset,  40, 40 );
        g.setColor( 100, 50, 5 );
        g.drawRect( 20, slotPanelY + 15, 40, 40 );
        g.drawRect( 20, slotPanelY + 65, 40, 40 );
        g.drawRect( 20, slotPanelY + 115, 40, 40 );
        g.drawRect( 20, slotPanelY + 165, 40, 40 ); 
        g.drawRect( 20, slotPanelY + 215, 40, 40 );        
        g.drawRect( 10,  slotPanelY, 220, 270 );                     
        g.drawImage( rodIcon, 40, slotPanelY + 20, Graphics.HCENTER | Graphics.TOP );
        g.drawImage( reelIcon, 40, slotPanelY + 70, Graphics.HCENTER | Graphics.TOP );
        g.drawImage( lineIcon, 40, slotPanelY + 120, Graphics.HCENTER | Graphics.TOP );            
        g.drawImage( hookIcon, 40, slotPanelY + 170, Graphics.HCENTER | Graphics.TOP );
        g.drawImage( baitIcon, 40, slotPanelY + 220, Graphics.HCENTER | Graphics.TOP );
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
            // A kit counts as complete when its rod, reel, line and hook entries are all filled;
            // bait is not checked.
            if( !GameData.kitRodNames[GameData.kitRow].equals("пусто") && !GameData.kitReelNames[GameData.kitRow].equals("пусто")
            && !GameData.kitLineTypes[GameData.kitRow].equals("пусто") && !GameData.kitHookNames[GameData.kitRow].equals("пусто")) {
                g.setColor( 0, 0, 0 );
                g.drawString( "собран", 120, 8, Graphics.HCENTER | Graphics.TOP );
            } else {
                g.setColor( 255, 0, 0 );
                g.drawString( "не собран", 120, 8, Graphics.HCENTER | Graphics.TOP );
            }
        }
        /*Вывод подробностей*/
        g.setColor( 0, 0, 0 );
        // In category mode the bar shows the kit's current item for the chosen category. There is
        // no branch for offset 200, so the bait category leaves the bar empty.
        if( !inItemList && summaryMode ) { 
            if( categoryOffset == 0 ) {                                
                g.drawString( ( new StringBuffer() ).append( GameData.kitRodNames[GameData.kitRow] ).append( " " ).append( GameData.kitRodPowers[GameData.kitRow] ).append( " кг").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );
            }  
            if( categoryOffset == 50 ) {                                
                g.drawString( ( new StringBuffer() ).append( GameData.kitReelNames[GameData.kitRow] ).append( " " ).append( GameData.kitReelBearings[GameData.kitRow] ).append( " пш").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );
            }        
            if( categoryOffset == 100 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.kitLineTypes[GameData.kitRow] ).append( " " ).append( GameData.kitLineStrengths[GameData.kitRow] ).append( " кг").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );   
            }            
            if( categoryOffset == 150 ) {
                g.drawString( GameData.kitHookNames[ GameData.kitRow ], 120, 8, Graphics.HCENTER | Graphics.TOP );
            }
        }
        if( !inItemList && !summaryMode ) {
            /*Курсор ячеек*/
            g.setColor( 170, 70, 8 ); 
            // Same 28 px row step as the kit list: row r of the list is drawn at slotPanelY + 30 +
            // 28 × r, and the highlight at slotPanelY + 28 + slotCursorY.
            g.fillRect( 74,  slotPanelY + 28 + slotCursorY, 147, 20 );
            g.setColor( 148, 56, 8 ); 
            g.drawRect( 74,  slotPanelY + 28 + slotCursorY, 147, 20 );
            /*Вывод подробностей*/
            g.setColor( 0, 0, 0 );
            // The bar describes the entry under the cursor (slotIndex), while the list shows the
            // eight rows starting at slotScroll.
            if( categoryOffset == 0 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.bagRodPowers[slotIndex] ).append( " кг").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );              
                // slotScroll is capped at 22, so the list reads indices up to 29, and each bag
                // array needs at least 30 entries.
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.bagRodNames[i], 147, slotPanelY + j, Graphics.HCENTER | Graphics.TOP );
                }
            }
            if( categoryOffset == 50 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.bagReelBearings[slotIndex] ).append( " пш").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );              
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.bagReelNames[i], 147, slotPanelY + j, Graphics.HCENTER | Graphics.TOP );
                }
            }
            if( categoryOffset == 100 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.bagLineStrengths[slotIndex] ).append( " кг. ").append( GameData.bagLineLengths[slotIndex] ).append( " м.").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );              
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.bagLineTypes[i], 147, slotPanelY + j, Graphics.HCENTER | Graphics.TOP );
                }
            }
            if( categoryOffset == 150 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.bagHookNumbers[slotIndex] ).append( " н. ").append( GameData.bagHookCounts[slotIndex] ).append( " шт.").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );                
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.bagHookNames[i], 147, slotPanelY + j, Graphics.HCENTER | Graphics.TOP );
                }
            }
            if( categoryOffset == 200 ) {
                g.drawString( ( new StringBuffer() ).append( GameData.bagBaitCounts[slotIndex] ).append( " шт").toString(), 120, 8, Graphics.HCENTER | Graphics.TOP );               
                for( int i = slotScroll, j = 30; i < 8 + slotScroll; j += 28, ++i) {
                    g.drawString( GameData.bagBaitNames[i], 147, slotPanelY + j, Graphics.HCENTER | Graphics.TOP );
                }
            }            
        }        
    }
    
    /**
     * Every press runs through all the checks in order, and the clamps apply whatever key was
     * pressed. Each action is gated on inItemList and summaryMode, so one key does different
     * things in each mode.
     */
    protected final void keyPressed( int keyCode ) 
    {   
        // Fire or 5 in the kit list starts sliding the kit panel out; run then brings in the slot
        // panel.
        if((keyCode == -5 || keyCode == Canvas.KEY_NUM5) && inItemList) closing = false;
        if( keyCode == Canvas.KEY_STAR && inItemList ) {
            nameInput.setString( GameData.kitNames[GameData.kitRow] );
            midlet.display.setCurrent( nameInput );
        }
        // 9 in category mode slides the slot panel out and resets to the first category. The exit
        // test at the end needs inItemList, which only run flips later, so this same press does
        // not also leave the screen.
        if( keyCode == Canvas.KEY_NUM9 && !inItemList && summaryMode ) {
            closing = false;
            categoryOffset = 0;
            categoryIndex = 0;
        }
        // The kit highlight and GameData.kitRow move together, one 28 px row per press.
        if((keyCode == -1 || keyCode == Canvas.KEY_NUM2) && inItemList ){
            mainCursorY -= 28;
            GameData.kitRow--; 
        }
        if((keyCode == -2 || keyCode == Canvas.KEY_NUM8) && inItemList ) {
            mainCursorY += 28;
            GameData.kitRow++;
        }
        if(mainCursorY  < 0  ) mainCursorY = 0;
        // The cursor is capped at 196 = 7 × 28, the eighth row; kitRow below is capped at 7 to
        // match.
        if(mainCursorY  > 200 ) mainCursorY = 196;
        if( GameData.kitRow < 0 ) GameData.kitRow = 0;
        if( GameData.kitRow > 7 ) GameData.kitRow = 7;                         
        // In category mode up and down move categoryOffset by 50 and categoryIndex by 1 in step;
        // the clamps right after keep them within 0..200 and 0..4.
        if((keyCode == -1 || keyCode == Canvas.KEY_NUM2) && !inItemList && summaryMode) {
            categoryOffset -= 50;
            categoryIndex--;
        }
        if((keyCode == -2 || keyCode == Canvas.KEY_NUM8) && !inItemList && summaryMode){
            categoryOffset += 50;
            categoryIndex++;            
        }
        if(categoryOffset < 0)  categoryOffset = 0;
        if(categoryOffset > 200) categoryOffset = 200;
        if( categoryIndex < 0 ) categoryIndex = 0;
        if( categoryIndex > 4 ) categoryIndex = 4;
        // Right or 6 in the slot panel enters browsing. lastRows is refreshed here because the
        // down limit below reads it.
        if(( keyCode == -4 || keyCode == Canvas.KEY_NUM6) && !inItemList) {
            summaryMode  = false;
            syncLastRows();
        }
        if((keyCode == -1 || keyCode == Canvas.KEY_NUM2) && !inItemList && !summaryMode){
            slotCursorY -= 28;
            slotIndex--;
            slotRow--;
        }
        if((keyCode == -2 || keyCode == Canvas.KEY_NUM8) && !inItemList && !summaryMode) {
            // Down stops at the last filled slot of the category, so the cursor never passes
            // lastRows[categoryIndex].
            if( slotIndex < lastRows[categoryIndex] ) {
                slotCursorY += 28;
                slotIndex++;
                slotRow++;
            }
        }
        // Fire or 5 in browsing swaps the bag entry at slotIndex with the selected kit's entry,
        // names and stats alike, so a filled kit entry goes back into that bag row. When the kit
        // entry was "пусто", the bag ends up one item short, so its last-filled index drops by
        // one.
        if((keyCode == -5 || keyCode == Canvas.KEY_NUM5) && !inItemList && !summaryMode) {                
            if( categoryOffset == 0 ) {
                String tempString;
                double tempDouble;
                if( GameData.kitRodNames[ GameData.kitRow].equals("пусто")) GameData.lastBagRod--;
                tempString = GameData.kitRodNames[ GameData.kitRow];
                GameData.kitRodNames[ GameData.kitRow] = GameData.bagRodNames[slotIndex];                
                GameData.bagRodNames[slotIndex] = tempString;
                tempDouble = GameData.kitRodPowers[GameData.kitRow];
                GameData.kitRodPowers[GameData.kitRow] = GameData.bagRodPowers[slotIndex];
                GameData.bagRodPowers[slotIndex] = tempDouble;                
            }
            if( categoryOffset == 50 ) {
                String tempString;
                int tempInt;
                if( GameData.kitReelNames[ GameData.kitRow].equals("пусто")) GameData.lastBagReel--;
                tempString = GameData.kitReelNames[ GameData.kitRow];
                GameData.kitReelNames[ GameData.kitRow] = GameData.bagReelNames[slotIndex];                
                GameData.bagReelNames[slotIndex] = tempString;
                tempInt = GameData.kitReelCapacities[GameData.kitRow];
                GameData.kitReelCapacities[GameData.kitRow] = GameData.bagReelCapacities[slotIndex];
                GameData.bagReelCapacities[slotIndex] = tempInt;                
                tempInt = GameData.kitReelBearings[GameData.kitRow];
                GameData.kitReelBearings[GameData.kitRow] = GameData.bagReelBearings[slotIndex];
                GameData.bagReelBearings[slotIndex] = tempInt;
            }
            if( categoryOffset == 100 ) {
                String tempString;
                int tempInt;
                double tempDouble;
                if( GameData.kitLineTypes[ GameData.kitRow].equals("пусто")) GameData.lastBagLine--;
                tempString = GameData.kitLineTypes[ GameData.kitRow];
                GameData.kitLineTypes[ GameData.kitRow] = GameData.bagLineTypes[slotIndex];                
                GameData.bagLineTypes[slotIndex] = tempString;
                tempDouble = GameData.kitLineStrengths[GameData.kitRow];
                GameData.kitLineStrengths[GameData.kitRow] = GameData.bagLineStrengths[slotIndex];
                GameData.bagLineStrengths[slotIndex] = tempDouble;
                tempInt = GameData.kitLineLengths[GameData.kitRow];
                GameData.kitLineLengths[GameData.kitRow] = GameData.bagLineLengths[slotIndex];
                GameData.bagLineLengths[slotIndex] = tempInt; 
            }
            if( categoryOffset == 150 ) {
                String tempString;
                int tempInt, tempInt2;
                if( GameData.kitHookNames[ GameData.kitRow].equals("пусто")) GameData.lastBagHook--;
                tempString = GameData.kitHookNames[ GameData.kitRow];
                GameData.kitHookNames[ GameData.kitRow] = GameData.bagHookNames[slotIndex];                
                GameData.bagHookNames[slotIndex] = tempString;
                tempInt = GameData.kitHookNumbers[GameData.kitRow];
                GameData.kitHookNumbers[GameData.kitRow] = GameData.bagHookNumbers[slotIndex];
                GameData.bagHookNumbers[slotIndex] = tempInt;
                tempInt2 = GameData.kitHookCounts[GameData.kitRow];
                GameData.kitHookCounts[GameData.kitRow] = GameData.bagHookCounts[slotIndex];
                GameData.bagHookCounts[slotIndex] = tempInt2; 
            }
            // Bait is not swapped: the kit only records the bait's id and its bag row, and the bag
            // keeps the entry and its count.
            if( categoryOffset == 200) { 
                GameData.kitBaitIds[GameData.kitRow] = GameData.bagBaitIds[slotIndex];
                GameData.kitBaitRows[GameData.kitRow] = slotIndex;
            }
            // Closes the gap in the current category and keeps each last-filled index at -1 or
            // above, then returns to category mode with the slot cursor and scroll reset. lastRows
            // is not refreshed here because the next right press calls syncLastRows.
            compactEntries();
            if( GameData.lastBagRod < -1 ) GameData.lastBagRod = -1;
            if( GameData.lastBagReel < -1 ) GameData.lastBagReel = -1; 
            if( GameData.lastBagLine < -1 ) GameData.lastBagLine = -1; 
            if( GameData.lastBagHook < -1 ) GameData.lastBagHook = -1; 
            if( GameData.lastBagBait < -1 ) GameData.lastBagBait = -1;
            summaryMode = true;            
            slotCursorY = 0;
            slotRow = 0;
            slotIndex = 0;
            slotScroll = 0;
        }
        // Left or 4 leaves browsing without changing GameData and resets the slot cursor and
        // scroll.
        if((keyCode == -3 || keyCode == Canvas.KEY_NUM4) && !inItemList && !summaryMode) {                
            summaryMode = true;
            slotCursorY = 0;
            slotRow = 0;
            slotIndex = 0;
            slotScroll = 0;
        }
        // Pound deletes the bag entry under the cursor: it becomes "пусто" with zeroed stats, the
        // last-filled index drops, and the category's full flag is cleared. An entry that is
        // already "пусто" is left alone, so the index is not lowered twice.
        if(keyCode == Canvas.KEY_POUND && !inItemList && !summaryMode) {                
            if( categoryOffset == 0 ) {
                if( !GameData.bagRodNames[slotIndex].equals("пусто")) {
                    GameData.bagRodNames[slotIndex] = "пусто";  
                    GameData.bagRodPowers[slotIndex] = 0;
                    GameData.lastBagRod--;
                    GameData.bagRodsFull = false;
                }
            }
            if( categoryOffset == 50 ) {
                if( !GameData.bagReelNames[slotIndex].equals("пусто")) {
                    GameData.bagReelNames[slotIndex] = "пусто";  
                    GameData.bagReelBearings[slotIndex] = 0;
                    GameData.lastBagReel--;
                    GameData.bagReelsFull = false; 
                }
            }
            if( categoryOffset == 100 ) {
                if( !GameData.bagLineTypes[slotIndex].equals("пусто")) {
                    GameData.bagLineTypes[slotIndex] = "пусто";  
                    GameData.bagLineStrengths[slotIndex] = 0;
                    GameData.bagLineLengths[slotIndex] = 0;
                    GameData.lastBagLine--;
                    GameData.bagLinesFull = false; 
                }
            }
            if( categoryOffset == 150 ) {
                if( !GameData.bagHookNames[slotIndex].equals("пусто")) {
                    GameData.bagHookNames[slotIndex] = "пусто";  
                    GameData.bagHookNumbers[slotIndex] = 0;
                    GameData.bagHookCounts[slotIndex] = 0; 
                    GameData.lastBagHook--;
                    GameData.bagHooksFull = false; 
                }
            }
            if( categoryOffset == 200 ) {
                if( !GameData.bagBaitNames[slotIndex].equals("пусто")) {
                    GameData.bagBaitNames[slotIndex] = "пусто"; 
                    GameData.bagBaitIds[slotIndex] = 0;
                    GameData.bagBaitCounts[slotIndex] = 0;
                    GameData.bagBaitIconX[slotIndex] = 0;
                    GameData.bagBaitIconY[slotIndex] = 189;
                    GameData.lastBagBait--;
                    GameData.bagBaitsFull = false; 
                }
            }
            // Compacting pulls the following entries up into the freed row, and syncLastRows
            // lowers the down limit to match the new count.
            compactEntries();
            syncLastRows();
            if( GameData.lastBagRod < -1 ) GameData.lastBagRod = -1;
            if( GameData.lastBagReel < -1 ) GameData.lastBagReel = -1; 
            if( GameData.lastBagLine < -1 ) GameData.lastBagLine = -1; 
            if( GameData.lastBagHook < -1 ) GameData.lastBagHook = -1; 
            if( GameData.lastBagBait < -1 ) GameData.lastBagBait = -1;
        }       
        
        // slotRow is the visible row 0..7. Pushing past either edge keeps it there and scrolls by
        // one instead. Down from slotRow 7 at slotScroll 0 gives slotIndex 8, slotRow 7 and
        // slotScroll 1, and the highlight stays at the clamped 196.
        if( slotRow < 0 ) {
            slotRow = 0;
            slotScroll--;
        }
        if(  slotRow > 7 ) {
            slotRow = 7;
            slotScroll++;
        }

        // slotIndex is kept within 0..29 and slotScroll at most 22, so the eight drawn rows end at
        // index 29 (22 + 7).
        if(slotIndex < 0 ) {
            slotIndex = 0;
            slotScroll = 0;
        }
        if(slotIndex > 29 ) slotIndex = 29;

        if(slotScroll > 22 ) slotScroll = 22;        
        if( slotCursorY < 0 ) slotCursorY = 0;
        if( slotCursorY > 196 ) slotCursorY = 196;

        // 9 in the kit list leaves the screen. It stops the animation loop and resets the kit
        // selection, cursor and panel positions so the next visit starts at the first kit, then
        // calls midlet.menu().
        if(keyCode == Canvas.KEY_NUM9 && inItemList ) {                
            running = false;
            thread = null;
            closing = true;
            inItemList = true;
            GameData.kitRow = 0;
            mainCursorY = 0;
            mainPanelY = -215;
            slotPanelY = -225;
            midlet.menu();
        }
    }
}
