import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

public class ShopTest extends MidletHarness {
    private ShopCanvas enterShop(int row) throws Exception {
        midlet.menuScreen.keyPressed(-4);
        midlet.menuScreen.keyPressed(-5);
        for (int i = 1; i < row; i++) {
            midlet.menuScreen.keyPressed(-2);
        }
        midlet.menuScreen.keyPressed(-5);
        assertSame(midlet.shopScreen, current());
        return midlet.shopScreen;
    }

    /** Job 3: one buy in each tackle section charges its price and fills its backpack list. */
    @Test
    public void tackleFromEachSectionGoesIntoTheBackpack() throws Throwable {
        ShopCanvas shop = enterShop(1);
        shop.keyPressed(53);
        for (int section = 1; section < 4; section++) {
            shop.keyPressed(-4);
            shop.keyPressed(53);
        }
        shop.keyPressed(-4);
        shop.keyPressed(-2);
        paintCurrent();
        shop.keyPressed(53);
        shop.keyPressed(53);
        assertEquals(500 - 150 - 150 - 100 - 50 - 2 * 20, GameData.targetCash);
        assertEquals("latun", GameData.pondNames[0]);
        assertEquals(3.0, GameData.itemWeights[0], 0);
        assertEquals("berg", GameData.pondLabels[0]);
        assertEquals("обычная", GameData.tankNames[0]);
        assertEquals("номер 1", GameData.shelfNames[0]);
        assertEquals("хлеб", GameData.tradeNames[0]);
        assertEquals(60, GameData.tradeCount[0]);
        assertEquals("пусто", GameData.tradeNames[1]);
        assertEquals(0, GameData.selectedBag);
    }

    /** Job 4: a trip costs 2000 a day and sets its place and counters; "дом" ends it for free. */
    @Test
    public void tripIsPaidByTheDayAndHomeEndsItForFree() throws Throwable {
        GameData.targetCash = 5000;
        GameData.catchCount = 7;
        ShopCanvas shop = enterShop(2);
        shop.keyPressed(-2);
        shop.keyPressed(-4);
        paintCurrent();
        shop.keyPressed(-5);
        assertSame(midlet.menuScreen, current());
        assertEquals(1000, GameData.targetCash);
        assertEquals(1, GameData.baitType);
        assertEquals(2 * 288, GameData.rodLevel);
        assertEquals(0, GameData.catchCount);
        assertTrue(GameData.initialized);

        midlet.menuScreen.keyPressed(-5);
        assertSame(shop, current());
        shop.keyPressed(-5);
        assertSame(midlet.menuScreen, current());
        assertEquals(1000, GameData.targetCash);
        assertEquals(0, GameData.baitType);
        assertEquals(0, GameData.rodLevel);
        assertFalse(GameData.initialized);
    }

    /** Too little money or a full list refuses the buy, says why and changes nothing. */
    @Test
    public void refusalsChargeNothingAndShowWhy() throws Throwable {
        ShopCanvas shop = enterShop(1);
        GameData.targetCash = 100;
        shop.keyPressed(-2);
        shop.keyPressed(53);
        assertEquals(100, GameData.targetCash);
        assertEquals(-1, GameData.selectedItem);
        assertEquals("пусто", GameData.pondNames[0]);
        assertTrue(drawn().texts().contains("недостаточно"));
        shop.keyPressed(-1);
        assertFalse(drawn().texts().contains("недостаточно"));

        GameData.targetCash = 500;
        GameData.selectedItem = GameData.pondNames.length - 1;
        shop.keyPressed(53);
        assertEquals(500, GameData.targetCash);
        assertEquals("пусто", GameData.pondNames[0]);
        assertTrue(drawn().texts().contains("не помещается"));

        shop.keyPressed(57);
        midlet.menuScreen.keyPressed(-2);
        midlet.menuScreen.keyPressed(-5);
        assertSame(shop, current());
        GameData.targetCash = 1999;
        shop.keyPressed(-2);
        shop.keyPressed(-5);
        assertSame(shop, current());
        assertEquals(1999, GameData.targetCash);
        assertEquals(0, GameData.baitType);
        assertFalse(GameData.initialized);
        assertTrue(drawn().texts().contains("недостаточно"));
    }
}
