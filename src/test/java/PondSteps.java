import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Steps shared by the pond and sound tests: a kit, the way to the pond, a cast, a bite. */
public abstract class PondSteps extends MidletHarness {

    /** Kit 0 complete as the backpack leaves it (rod, reel, line, hook), with "сыр" (bait 7) in the bait list. */
    protected static void assembleKit(double rod, int reel, double line, int baits) {
        GameData.kitRodNames[0] = "latun";
        GameData.kitRodPowers[0] = rod;
        GameData.kitReelNames[0] = "berg";
        GameData.kitReelCapacities[0] = reel;
        GameData.kitLineTypes[0] = "обычная";
        GameData.kitLineStrengths[0] = line;
        GameData.kitLineLengths[0] = 100;
        GameData.kitHookNames[0] = "номер 1";
        GameData.kitHookNumbers[0] = 1;
        GameData.kitHookCounts[0] = 10;
        GameData.bagBaitNames[0] = "сыр";
        GameData.bagBaitCounts[0] = baits;
        GameData.bagBaitIds[0] = 7;
        GameData.bagBaitIconX[0] = GameData.baitIconX[7];
        GameData.bagBaitIconY[0] = GameData.baitIconY[7];
        GameData.lastBagBait = 0;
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
        if (GameData.tripPlace == 0) {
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
        for (int[] zone : new int[][] {GameData.zone1X, GameData.zone1Y, GameData.zone2X, GameData.zone2Y,
                GameData.zone3X, GameData.zone3Y, GameData.zone4X, GameData.zone4Y, GameData.zone5X,
                GameData.zone5Y, GameData.zone6X, GameData.zone6Y, GameData.zone7X, GameData.zone7Y,
                GameData.zone8X, GameData.zone8Y}) {
            Arrays.fill(zone, 0);
        }
        GameData.zone3X[2] = 60;
        GameData.zone3Y[2] = 120;
    }

    /** Aims at the bottom edge and casts into slot 2's zone. */
    protected final void cast() {
        zonesOnlyForSlot2();
        pondKeys(-2, -2, -2, -2, -2, -2, -2, -2, -2, 53);
    }

    /** Slot 2's roll comes up under its zone odds; waits until the thread takes the bite and the fight starts. */
    protected final void bite() throws Exception {
        midlet.fishSession.roachFlag = 1;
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
