/*
 * Shows one caught entry at a time from parallel arrays at the selected index: its name, fish
 * sprite, weight, place and bait icon, with the price taken from GameData.catchPrices. reset fills
 * every slot with placeholder text and zeros and marks the list empty. keyPressed moves the
 * selection within 0..maxIndex and repaints, and key 9 releases the three images and hands control
 * back to the midlet's menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemDetailCanvas extends Canvas {
    Midlet midlet;
    /**
     * Every per-entry array and GameData.catchPrices share the same index, limited to
     * GameData.keepnetSize.
     */
    String[] names = new String[GameData.keepnetSize];
    String[] places = new String[GameData.keepnetSize];
    /**
     * Top-left corner and size of the entry's fish sprite inside fishSheet, drawn centred at x 88.
     */
    int[] spriteX = new int[GameData.keepnetSize];
    int[] spriteY = new int[GameData.keepnetSize];
    int[] spriteWidth = new int[GameData.keepnetSize];
    int[] spriteHeight = new int[GameData.keepnetSize];
    /**
     * Top-left corner of the entry's 20 by 20 bait icon inside baitSheet.
     */
    int[] iconX = new int[GameData.keepnetSize];
    int[] iconY = new int[GameData.keepnetSize];
    /**
     * Weight in grams: below 1000 paint prints whole grams, otherwise kilograms, so 850.7 prints
     * "850 гр" and 1250.0 prints "1.25 кг".
     */
    double[] weights = new double[GameData.keepnetSize];
    private int selected = 0;
    /**
     * Highest filled index, -1 while the list is empty; keyPressed never lets the selection go
     * past it.
     */
    int maxIndex = -1;
    boolean full = false;
    /**
     * The three images must be set before the canvas is painted; key 9 sets them to null, so they
     * must be assigned again before it is shown again.
     */
    Image background;
    Image baitSheet;
    Image fishSheet;

    public ItemDetailCanvas(Midlet m) {
        midlet = m;
        setFullScreenMode(true);
        reset();
    }

    public final void reset() {
        // This also clears the shared GameData.catchPrices for the same indices.
        for (int i = 0; i < GameData.keepnetSize; i++) {
            iconX[i] = 0;
            iconY[i] = 0;
            weights[i] = 0.0;
            names[i] = "пусто";
            spriteX[i] = 0;
            spriteY[i] = 0;
            spriteWidth[i] = 0;
            spriteHeight[i] = 0;
            places[i] = "пусто";
            GameData.catchPrices[i] = 0;
        }
        maxIndex = -1;
    }

    public final void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(148, 56, 8);
        g.fillRoundRect(40, 40, 96, 50, 10, 10);
        // Outline that frames the 20 by 20 bait icon drawn centred at x 153, y 182.
        g.drawRect(142, 181, 22, 22);
        g.setColor(255, 255, 255);
        g.fillRoundRect(41, 41, 94, 48, 10, 10);
        g.setColor(0, 0, 0);
        g.drawString("Вес:", 10, 117, Graphics.LEFT | Graphics.TOP);
        g.drawString("Место:", 10, 138, Graphics.LEFT | Graphics.TOP);
        g.drawString("Цена:", 10, 159, Graphics.LEFT | Graphics.TOP);
        g.drawString("Наживка:", 10, 180, Graphics.LEFT | Graphics.TOP);
        g.drawRegion(baitSheet, iconX[selected], iconY[selected], 20, 20, 0, 153, 182, Graphics.TOP | Graphics.HCENTER);
        g.drawString(names[selected], 88, 96, Graphics.TOP | Graphics.HCENTER);
        g.drawRegion(fishSheet, spriteX[selected], spriteY[selected], spriteWidth[selected], spriteHeight[selected], 0, 88, 48, Graphics.HCENTER | Graphics.TOP);
        if (weights[selected] < 1000.0D) {
            g.drawString(new StringBuffer().append("").append((int) weights[selected]).append(" гр").toString(), 166, 117, Graphics.TOP | Graphics.RIGHT);
        } else {
            g.drawString(new StringBuffer().append("").append(weights[selected] / 1000.0D).append(" кг").toString(), 166, 117, Graphics.TOP | Graphics.RIGHT);
        }
        g.drawString(places[selected], 166, 138, Graphics.TOP | Graphics.RIGHT);
        g.drawString(new StringBuffer().append(GameData.catchPrices[selected]).append(" р").toString(), 166, 159, Graphics.TOP | Graphics.RIGHT);
    }

    protected final void keyPressed(int keyCode) {
        if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
            selected--;
        }
        if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
            selected++;
        }
        // Dropping the image references before System.gc lets their memory be reclaimed while the
        // menu runs, and the selection starts at 0 on the next visit.
        if (keyCode == Canvas.KEY_NUM9) {
            selected = 0;
            background = null;
            baitSheet = null;
            fishSheet = null;
            System.gc();
            midlet.menu();
        }
        if (selected < 0) {
            selected = 0;
        }
        // The lower clamp runs first; with maxIndex 3, pressing down on entry 3 gives 4, which is
        // pulled back to 3.
        if (selected > maxIndex) {
            // пустой список: остаёмся на первой записи
            selected = maxIndex < 0 ? 0 : maxIndex;
        }
        repaint();
    }
}
