/*
 * Shows the GameData records two at a time, each with its name, weight, place and a 20 px bait
 * picture cut from baitSheet. The up and down keys move index by two, and 9 returns to the menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProductPageCanvas extends Canvas {

    Midlet midlet;
    private int index = 0;    // индекс первой видимой записи
    /**
     * Sheet holding the bait pictures; it is dropped on exit, so it needs to be set again before
     * the next paint.
     */
    Image baitSheet;

    public ProductPageCanvas(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    public final void paint(Graphics g) {
        g.drawImage(midlet.menuScreen.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(148, 56, 8);
        g.drawRect(145,99 , 22,22);
        g.drawRect(145,179 , 22,22);

        g.setColor(0, 0, 0);


        // Рисуем название первой записи
        g.drawString(GameData.speciesNames[index],88 , 41, Graphics.HCENTER | Graphics.TOP);

        // Рисуем текст двух записей на одном экране
        g.drawString("Вес:", 10, 62, Graphics.LEFT | Graphics.TOP);
        g.drawString("Место:", 10, 80, Graphics.LEFT | Graphics.TOP);
        g.drawString("Наживка:", 10, 98, Graphics.LEFT | Graphics.TOP);


        g.drawString(GameData.speciesNames[index+1],88 , 120, Graphics.HCENTER | Graphics.TOP);

        g.drawString("Вес:", 10, 138, Graphics.LEFT | Graphics.TOP);
        g.drawString("Место:", 10, 156, Graphics.LEFT | Graphics.TOP);
        g.drawString("Наживка:", 10, 174, Graphics.LEFT | Graphics.TOP);

        // The stored weight is divided by 1000.0 for display, so 2500 appears as "2.5 кг".
        g.drawString(""+GameData.recordWeights[index]/1000.0+" кг", 166, 62, Graphics.RIGHT | Graphics.TOP);
        g.drawString(GameData.recordPlaces[index], 166, 80, Graphics.RIGHT | Graphics.TOP);
        // Takes a 20 by 20 cell at recordBaitX, recordBaitY and places it one pixel inside the 22 by 22 frame
        // drawn at 145,99.
        g.drawRegion(baitSheet,
                 GameData.recordBaitX[index],GameData.recordBaitY[index],
                  20,20,
                  0,  146,100, Graphics.TOP | Graphics.LEFT);

        g.drawString(""+GameData.recordWeights[index+1]/1000.0+" кг", 166, 138, Graphics.RIGHT | Graphics.TOP);
        g.drawString(GameData.recordPlaces[index+1], 166, 156, Graphics.RIGHT | Graphics.TOP);
        // The second record's picture is placed one pixel inside the frame at 145,179.
        g.drawRegion(baitSheet,
                 GameData.recordBaitX[index+1],GameData.recordBaitY[index+1],
                  20,20,
                  0,  146,180, Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Pages by whole pairs. The clamp keeps index + 1 inside speciesNames: with ten names index
     * stops at 8, and with nine it stops at 7, so the last page repeats one name from the page
     * before.
     */
    protected final void keyPressed(int k) {
        // Прокручивание по двум записям
        if(k == -1 || k == Canvas.KEY_NUM2)
            index -= 2;
        if(k == -2 || k == Canvas.KEY_NUM8)
            index += 2;
        // Exiting resets the page and releases baitSheet before returning to the menu.
        if(k == Canvas.KEY_NUM9) {
                index=0;
                baitSheet = null;
                System.gc();
                midlet.returnToMenu();
            }
        // Проверка выхода за границы массивов
        if(index < 0)
            index = 0;
        if(index >GameData.speciesNames.length-2)
            index =GameData.speciesNames.length-2;

        repaint();
    }
}
