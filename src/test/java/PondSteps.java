import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Steps shared by the pond and sound tests: a kit, the way to the pond, a cast, a bite. */
public abstract class PondSteps extends MidletHarness {

    /** Kit 0 complete as the backpack leaves it (rod, reel, line, hook), with "сыр" (bait 7) in the bait list. */
    protected static void assembleKit(double rod, int reel, double line, int baits) {
        GameData.chestSlots[0] = "latun";
        GameData.kitWeights[0] = rod;
        GameData.kitDescs[0] = "berg";
        GameData.kitFlags[0] = reel;
        GameData.kitIcons[0] = "обычная";
        GameData.kitValues[0] = line;
        GameData.kitLevels[0] = 100;
        GameData.kitTitles[0] = "номер 1";
        GameData.kitQualities[0] = 1;
        GameData.kitSlots[0] = 10;
        GameData.tradeNames[0] = "сыр";
        GameData.tradeCount[0] = baits;
        GameData.tradeRate[0] = 7;
        GameData.tradeX[0] = GameData.entityOffsetX[7];
        GameData.tradeY[0] = GameData.entityOffsetY[7];
        GameData.selectedBag = 0;
    }

    protected final FishingCanvas pond() {
        return midlet.fishingScreen;
    }

    protected final void menuKeys(int... codes) {
        for (int c : codes) {
            midlet.menuScreen.keyPressed(c);
        }
    }

    protected final void pondKeys(int... codes) {
        for (int c : codes) {
            pond().keyPressed(c);
        }
    }

    /** пруд from the first tile; without a trip, place row 0 (канава) or 1 (пляж); then kit 0. */
    protected final void enterPond(int placeRow) throws Throwable {
        menuKeys(53);
        if (GameData.baitType == 0) {
            for (int i = 0; i < placeRow; i++) {
                menuKeys(-2);
            }
            menuKeys(53);
        }
        assertSame(pond(), current());
        paintCurrent();
        pondKeys(53);
    }

    /** Every zone box away from the bottom-edge cast point (88,148) but slot 2's (плотва), a 40 px box of zone 3. */
    protected static void zonesOnlyForSlot2() {
        for (int[] zone : new int[][] {GameData.slotWeight, GameData.slotRarity, GameData.fishSizes, GameData.slotSize,
                GameData.slotValue, GameData.slotBait, GameData.slotDepth, GameData.slotAge, GameData.slotHealth,
                GameData.slotLevel, GameData.slotFlags, GameData.slotTimer, GameData.bagItems, GameData.bagCounts,
                GameData.slotIndex, GameData.slotState}) {
            Arrays.fill(zone, 0);
        }
        GameData.slotValue[2] = 60;
        GameData.slotBait[2] = 120;
    }

    /** Aims at the bottom edge and casts into slot 2's zone. */
    protected final void cast() {
        zonesOnlyForSlot2();
        pondKeys(-2, -2, -2, -2, -2, -2, -2, -2, -2, 53);
    }

    /** Slot 2's roll comes up under its zone odds; waits until the thread takes the bite and the fight starts. */
    protected final void bite() throws Exception {
        midlet.levelLoader.weaponFlag = 1;
        await(() -> (Boolean) field(pond(), "fightPlaying"));
    }

    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    protected static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    protected static void setField(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    protected static void invoke(Object owner, String name) throws Exception {
        Method m = owner.getClass().getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(owner);
    }
}
