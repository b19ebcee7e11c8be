/*
 * Drives the sale, keepnet and record screens from the main menu after filling GameData and the
 * keepnet directly, with no fishing. land() copies the result screen's bookkeeping. The tests then
 * press menu keys and check money, the cleared keepnet arrays and the text that a recording
 * Graphics captures from paint. Each test starts on пруд: DOWN reaches взвесь, RIGHT then DOWN
 * reaches садок, and RIGHT, DOWN, DOWN reaches рекорд.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CatchTest extends MidletHarness {
    /**
     * Arrow codes are negative; 53, 56 and 57 are the character codes of the digits 5, 8 and 9.
     */
    private static final int UP = -1, DOWN = -2, RIGHT = -4, FIVE = 53, EIGHT = 56, NINE = 57;

    /** Lands a fish at канава as FishingCanvas's result screen does on "взять". */
    private void land(int species, double grams, int price, int bait) {
        GameData.tripPlace = 0;
        GameData.pondIndex = 1;
        // Only a strictly heavier fish replaces the record, so an equal weight keeps the earlier
        // place and bait.
        if (grams > GameData.recordWeights[species]) {
            GameData.recordWeights[species] = grams;
            GameData.recordPlaces[species] = GameData.pondNames[GameData.pondIndex];
            GameData.recordBaitX[species] = GameData.baitIconX[bait];
            GameData.recordBaitY[species] = GameData.baitIconY[bait];
        }
        ItemDetailCanvas keepnet = midlet.keepnetScreen;
        // When the last slot is already used, the fish is dropped and only full is set.
        if (keepnet.maxIndex == GameData.keepnetSize - 1) {
            keepnet.full = true;
            return;
        }
        int i = ++keepnet.maxIndex;
        keepnet.iconX[i] = GameData.baitIconX[bait];
        keepnet.iconY[i] = GameData.baitIconY[bait];
        keepnet.weights[i] = grams;
        keepnet.names[i] = GameData.speciesNames[species];
        keepnet.spriteX[i] = GameData.fishFrameX[species];
        keepnet.spriteY[i] = GameData.fishFrameY[species];
        keepnet.spriteWidth[i] = GameData.fishWidth[species];
        keepnet.spriteHeight[i] = GameData.fishHeight[species];
        keepnet.places[i] = GameData.pondNames[GameData.pondIndex];
        GameData.catchPrices[i] = price;
        keepnet.full = keepnet.maxIndex == GameData.keepnetSize - 1;
    }

    private void keys(int... codes) {
        for (int c : codes) {
            midlet.menuScreen.keyPressed(c);
        }
    }

    private TextGraphics paintText() throws Throwable {
        paintCurrent();
        return drawn();
    }

    /** взвесь sells the keepnet: money rises by prices plus 3 р a kilo, the keepnet empties, the popup shows the sum. */
    @Test
    public void weighSellsTheCatch() throws Throwable {
        land(1, 1500, 40, 8);
        land(3, 500, 25, 8);
        keys(DOWN, FIVE);
        // 500 is the new-game money and 65 is the prices 40 + 25. The 6 is 3 р for each of the 2
        // kg landed (1500 g + 500 g), which makes 71 р in all.
        assertEquals(500 + 65 + 6, GameData.money);
        assertEquals(-1, midlet.keepnetScreen.maxIndex);
        assertEquals(0, GameData.catchPrices[0] + GameData.catchPrices[1]);
        assertEquals(0.0, midlet.keepnetScreen.weights[0], 0.0);
        List<String> shown = paintText().texts();
        assertTrue(shown.toString(), shown.contains("продано за:") && shown.contains("71 р"));
        keys(RIGHT);
        assertFalse(paintText().texts().contains("71 р"));
    }

    /** A full keepnet of 60 fish is paid once; the next sale pays only the fish caught since. */
    @Test
    public void fullKeepnetIsPaidOnce() throws Throwable {
        for (int i = 0; i < GameData.keepnetSize; i++) {
            land(0, 10, 10, 8);
        }
        assertTrue(midlet.keepnetScreen.full);
        keys(DOWN, FIVE);
        // keepnetSize prices of 10 make the 600; the 600 g landed add no weight bonus to the
        // asserted total.
        assertEquals(500 + 600, GameData.money);
        for (int i = 0; i < GameData.catchPrices.length; i++) {
            assertEquals("catchPrices[" + i + "]", 0, GameData.catchPrices[i]);
            assertEquals("weights[" + i + "]", 0.0, midlet.keepnetScreen.weights[i], 0.0);
        }
        land(0, 10, 7, 8);
        // No arrow comes first because the cursor still sits on взвесь, and only the fish caught
        // since the sale adds its 7.
        keys(FIVE);
        assertEquals(500 + 600 + 7, GameData.money);
    }

    /** садок opens only with a catch and shows each fish's weight, place, price and bait; 2/8 scroll, 9 returns. */
    @Test
    public void keepnetListsEachFish() throws Throwable {
        // With an empty keepnet, 5 on садок leaves the menu showing.
        keys(RIGHT, DOWN, FIVE);
        assertSame(midlet.menuScreen, current());
        land(1, 1500, 40, 8);
        land(3, 500, 25, 17);
        keys(FIVE);
        ItemDetailCanvas keepnet = midlet.keepnetScreen;
        assertSame(keepnet, current());
        TextGraphics g = paintText();
        assertTrue(g.texts().toString(), g.texts().containsAll(Arrays.asList("плотва", "1.5 кг", "канава", "40 р")));
        // The bait icon's source position on the bait sheet identifies the bait, here bait 8.
        assertEquals(GameData.baitIconX[8], g.of(keepnet.baitSheet).srcX);
        assertEquals(GameData.baitIconY[8], g.of(keepnet.baitSheet).srcY);
        // Two presses of 8 bring the second fish, with 500 g shown as 500 гр, into view.
        keepnet.keyPressed(EIGHT);
        keepnet.keyPressed(EIGHT);
        g = paintText();
        assertTrue(g.texts().toString(), g.texts().containsAll(Arrays.asList("ёрш", "500 гр", "25 р")));
        assertEquals(GameData.baitIconX[17], g.of(keepnet.baitSheet).srcX);
        keepnet.keyPressed(UP);
        assertTrue(paintText().texts().contains("плотва"));
        keepnet.keyPressed(NINE);
        assertSame(midlet.menuScreen, current());
        paintCurrent();
    }

    /** рекорд shows per species the record weight, place and bait, two species a page, 8 for the next page. */
    @Test
    public void recordsShowTwoSpeciesAPage() throws Throwable {
        land(1, 1500, 40, 8);
        land(2, 300, 5, 17);
        keys(RIGHT, DOWN, DOWN, FIVE);
        ProductPageCanvas records = midlet.recordScreen;
        assertSame(records, current());
        TextGraphics g = paintText();
        assertTrue(g.texts().toString(), g.texts().containsAll(Arrays.asList("карась", "плотва", "1.5 кг", "канава")));
        // The page's second species has its bait icon at (146,180); after paging, the first row's
        // icon sits at (146,100).
        assertEquals(GameData.baitIconX[8], g.at(146, 180).srcX);
        assertEquals(GameData.baitIconY[8], g.at(146, 180).srcY);
        // One press of 8 moves a whole page: species 2 fills the first row and 300 g shows as 0.3
        // кг.
        records.keyPressed(EIGHT);
        g = paintText();
        assertEquals("пескарь", g.at(88, 41).text);
        assertEquals("0.3 кг", g.at(166, 62).text);
        assertEquals(GameData.baitIconX[17], g.at(146, 100).srcX);
        // Thirty more presses must end on a page whose second row holds the last species.
        for (int i = 0; i < 30; i++) {
            records.keyPressed(EIGHT);
        }
        g = paintText();
        assertEquals(GameData.speciesNames[GameData.speciesNames.length - 1], g.at(88, 120).text);
        records.keyPressed(NINE);
        assertSame(midlet.menuScreen, current());
    }
}
