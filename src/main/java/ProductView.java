/*
 * Pages through GameData's species tables two entries at a time. paint draws speciesNames[index]
 * and [index + 1], each with its weight, place and a bait icon cut from iconImage, so iconImage
 * must be set before the screen is shown. keyPressed moves index by two, clamps it and repaints,
 * or leaves for the menu. index stays between 0 and speciesNames.length − 2, so both drawn entries
 * exist.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProductView extends Canvas {
    
    Midlet midlet;
    Image iconImage;
    private int index = 0;

    
    public ProductView( Midlet midlet ) {
        this.midlet = midlet ;
        setFullScreenMode( true );
        
    }
    public final void paint(Graphics g) {
        g.drawImage(midlet.menuScreen.backgroundImage, 0,0, Graphics.TOP | Graphics.LEFT);      
        g.setColor( 148, 56, 8 );
        g.drawRect( 190, 144, 29, 29 );
        g.drawRect( 190, 259, 29, 29 );
        g.setColor( 0, 0, 0 );
        g.drawString( GameData.speciesNames[index], 120, 60, Graphics.HCENTER | Graphics.TOP );
        g.drawString( "Вес:", 20, 90, Graphics.TOP | Graphics.LEFT);
        g.drawString( "Место:", 20, 115, Graphics.TOP | Graphics.LEFT);
        g.drawString( "Наживка:", 20, 140, Graphics.TOP | Graphics.LEFT);       
        g.drawString( GameData.speciesNames[index + 1], 120, 175, Graphics.HCENTER | Graphics.TOP );
        g.drawString( "Вес:", 20, 205, Graphics.TOP | Graphics.LEFT);
        g.drawString( "Место:", 20, 230, Graphics.TOP | Graphics.LEFT);
        g.drawString( "Наживка:", 20, 255, Graphics.TOP | Graphics.LEFT);       
        // recordWeights holds grams; dividing by 1000.0 shows kilograms, so 2500 is drawn as "2.5
        // кг".
        g.drawString( "" + GameData.recordWeights[index] / 1000.0 + " кг" , 220, 90, Graphics.TOP | Graphics.RIGHT );
        g.drawString( GameData.recordPlaces[index], 220, 115, Graphics.TOP | Graphics.RIGHT );
        // Crops a 27x27 cell of iconImage at x = recordBaitX[index], y = recordBaitY[index], drawn
        // inside the 29x29 frame at 190,144.
        g.drawRegion( iconImage, GameData.recordBaitX[index], GameData.recordBaitY[index], 27, 27, 0, 191, 145, Graphics.TOP | Graphics.LEFT );
        g.drawString( "" + GameData.recordWeights[index + 1] / 1000.0 + " кг" , 220, 205, Graphics.TOP | Graphics.RIGHT );
        g.drawString( GameData.recordPlaces[index + 1], 220, 230, Graphics.TOP | Graphics.RIGHT );
        g.drawRegion( iconImage, GameData.recordBaitX[index + 1], GameData.recordBaitY[index + 1], 27, 27, 0, 191, 260, Graphics.TOP | Graphics.LEFT );
    }
    /**
     * Up and down page by two. The upper clamp is length − 2, so with 7 species paging down from 4
     * gives 6, clamped to 5, and the last page overlaps the one before.
     */
    protected final void keyPressed( int keyCode) {
        if( keyCode == -1 || keyCode == Canvas.KEY_NUM2 ) index -=  2;        
        if( keyCode == -2 || keyCode == Canvas.KEY_NUM8 ) index +=  2;
        // 9 resets to the first page and drops iconImage before returning to the menu.
        if( keyCode == Canvas.KEY_NUM9 ) {
            index = 0;
            iconImage = null;         
            System.gc();
            midlet.returnToMenu(); 
        }
        if( index < 0 ) index = 0;
        if( index > GameData.speciesNames.length - 2 ) index = GameData.speciesNames.length - 2;
        this.repaint();
                  
    }
}
