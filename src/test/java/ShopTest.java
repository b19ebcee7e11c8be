/*
 * Drives the shop screen through key presses and checks the money, backpack and trip fields it
 * changes in GameData. enterShop opens the shop from the menu at a given row: row 1 is the tackle
 * sections and row 2 the trips. One test buys one item in each tackle section. Another pays for a
 * trip and ends it. A third checks that refused buys leave every field unchanged and show the
 * reason in the text drawn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

public class ShopTest extends MidletHarness {
    private ShopCanvas enterShop(int row) throws Exception {
        midlet.menuScreen.keyPressed(-4);
        midlet.menuScreen.keyPressed(-5);
        // Row 1 presses no extra key; each later row moves one step further down before the
        // selection.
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
        // Bait is bought twice; both buys land in slot 0 with a count of 60, and slot 1 stays
        // "пусто".
        shop.keyPressed(53);
        shop.keyPressed(53);
        assertEquals(500 - 150 - 150 - 100 - 50 - 2 * 20, GameData.money);
        assertEquals("latun", GameData.bagRodNames[0]);
        assertEquals(3.0, GameData.bagRodPowers[0], 0);
        assertEquals("berg", GameData.bagReelNames[0]);
        assertEquals("обычная", GameData.bagLineTypes[0]);
        assertEquals("номер 1", GameData.bagHookNames[0]);
        assertEquals("хлеб", GameData.bagBaitNames[0]);
        assertEquals(60, GameData.bagBaitCounts[0]);
        assertEquals("пусто", GameData.bagBaitNames[1]);
        assertEquals(0, GameData.lastBagBait);
    }

    /** Job 4: a trip costs 2000 a day and sets its place and counters; "дом" ends it for free. */
    @Test
    public void tripIsPaidByTheDayAndHomeEndsItForFree() throws Throwable {
        GameData.money = 5000;
        // Set to a non-zero value so the check below shows that a new trip resets it to 0.
        GameData.tripTicks = 7;
        ShopCanvas shop = enterShop(2);
        shop.keyPressed(-2);
        shop.keyPressed(-4);
        paintCurrent();
        shop.keyPressed(-5);
        assertSame(midlet.menuScreen, current());
        // Two days at 2000 each: 5000 - 4000 = 1000, with 288 ticks per day in tripLength.
        assertEquals(1000, GameData.money);
        assertEquals(1, GameData.tripPlace);
        assertEquals(2 * 288, GameData.tripLength);
        assertEquals(0, GameData.tripTicks);
        assertTrue(GameData.tripActive);

        // While a trip is active, the same menu key leads back to the shop, where the first choice
        // "дом" ends the trip without charge.
        midlet.menuScreen.keyPressed(-5);
        assertSame(shop, current());
        shop.keyPressed(-5);
        assertSame(midlet.menuScreen, current());
        assertEquals(1000, GameData.money);
        assertEquals(0, GameData.tripPlace);
        assertEquals(0, GameData.tripLength);
        assertFalse(GameData.tripActive);
    }

    /** Too little money or a full list refuses the buy, says why and changes nothing. */
    @Test
    public void refusalsChargeNothingAndShowWhy() throws Throwable {
        ShopCanvas shop = enterShop(1);
        GameData.money = 100;
        shop.keyPressed(-2);
        shop.keyPressed(53);
        assertEquals(100, GameData.money);
        // -1 means the rod list is empty, so nothing was added.
        assertEquals(-1, GameData.lastBagRod);
        assertEquals("пусто", GameData.bagRodNames[0]);
        assertTrue(drawn().texts().contains("недостаточно"));
        shop.keyPressed(-1);
        assertFalse(drawn().texts().contains("недостаточно"));

        GameData.money = 500;
        // Pointing lastBagRod at the last index makes the list look full even though slot 0 is
        // still "пусто".
        GameData.lastBagRod = GameData.bagRodNames.length - 1;
        shop.keyPressed(53);
        assertEquals(500, GameData.money);
        assertEquals("пусто", GameData.bagRodNames[0]);
        assertTrue(drawn().texts().contains("не помещается"));

        shop.keyPressed(57);
        midlet.menuScreen.keyPressed(-2);
        midlet.menuScreen.keyPressed(-5);
        assertSame(shop, current());
        // One below the 2000 day price, so the trip is refused and the shop stays current.
        GameData.money = 1999;
        shop.keyPressed(-2);
        shop.keyPressed(-5);
        assertSame(shop, current());
        assertEquals(1999, GameData.money);
        assertEquals(0, GameData.tripPlace);
        assertFalse(GameData.tripActive);
        assertTrue(drawn().texts().contains("недостаточно"));
    }
}
