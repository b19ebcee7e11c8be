import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PondTest extends PondSteps {

    private static int pixel(Image screen) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, 2, 2, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Job 6: пруд → пляж → kit 0 shows the beach with its thread running and the kit's rod, reel and line loaded. */
    @Test
    public void pondOpensTheChosenPlaceWithTheKitLoaded() throws Throwable {
        assembleKit(6, 16, 12, 5);
        enterPond(1);
        assertEquals(2, GameData.pondIndex);
        assertTrue(pond().gameThread.isAlive());
        assertEquals(6.0, GameData.rodPower, 0);
        assertEquals(16, GameData.reelCapacity);
        assertEquals(12.0, GameData.lineStrength, 0);
        assertEquals(0xc8b478, pixel(paintCurrent()));
    }

    /** Job 7: depth, bait, aim, cast, bite, strike, reel: the fish lands in the keepnet and the records, one bait used. */
    @Test
    public void aStruckAndReeledFishGoesToTheKeepnetAndTheRecords() throws Throwable {
        assembleKit(3, 12, 3, 5);
        enterPond(0);
        setField(pond(), "rng", new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 14 ? 9 : bound / 2;
            }
        });
        pondKeys(42, -1, 53);
        assertEquals(-1.0, midlet.fishSession.bottomModifier, 0);
        pondKeys(55, 53);
        assertEquals(7, GameData.baitId);
        cast();
        bite();
        assertEquals(1, GameData.hookedSpecies);
        await(() -> (Boolean) field(pond(), "canFinish"));
        pondKeys(53);
        await(() -> pond().screenState == 4);
        pondKeys(53);
        await(() -> pond().screenState == 5);
        paintCurrent();
        double weight = GameData.catchWeight;
        assertTrue(weight >= 70 && weight < 760);
        pondKeys(53);
        assertEquals(0, midlet.keepnetScreen.maxIndex);
        assertEquals(weight, midlet.keepnetScreen.weights[0], 0);
        assertEquals("плотва", midlet.keepnetScreen.names[0]);
        assertEquals(weight, GameData.recordWeights[1], 0);
        assertEquals("канава", GameData.recordPlaces[1]);
        assertEquals(4, GameData.bagBaitCounts[0]);
    }

    /** A cast raises the odds of exactly the slots whose zone box (40 px, or 50 px for zones 7 and 8) holds the cast point. */
    @Test
    public void aCastRaisesOnlyTheSlotsWhoseZoneHoldsIt() throws Throwable {
        assembleKit(3, 12, 3, 5);
        enterPond(0);
        pond().running = false;
        pond().gameThread.join(2000);
        zonesOnlyForSlot2();
        GameData.zone8X[5] = 40;
        GameData.zone8Y[5] = 100;
        GameData.zone1X[9] = 40;
        GameData.zone1Y[9] = 100;
        pondKeys(-2, -2, -2, -2, -2, -2, -2, -2, -2, 53);
        int[] odds = midlet.fishSession.zoneBonus;
        for (int i = 0; i < odds.length; i++) {
            assertEquals("slot " + i, i == 2 || i == 5 ? 7 : 1, odds[i]);
        }
        pondKeys(57, -1, -1, -1, -1, -1, -1, -1, -1, -1, 53);
        for (int i = 0; i < odds.length; i++) {
            assertEquals("slot " + i, 1, odds[i]);
        }
    }

    /** rollWeightFirstPond, rollWeightSecondPond and rollWeightOnTrip write a weight from the flagged species' range, and none without a flag. */
    @Test
    public void priceRollsGiveAWeightInTheFlaggedSpeciesRange() {
        FishSession session = midlet.fishSession;
        for (int i = 0; i < 300; i++) {
            session.resetRolls();
            GameData.catchWeight = -1;
            session.rollWeightFirstPond();
            assertEquals(-1, GameData.catchWeight, 0);
            session.pikeFlag = 1;
            session.rollWeightFirstPond();
            assertTrue(GameData.catchWeight >= 400 && GameData.catchWeight < 6300);
            session.resetRolls();
            session.gudgeonFlag = 1;
            session.rollWeightSecondPond();
            assertTrue(GameData.catchWeight >= 30 && GameData.catchWeight < 130);
            session.resetRolls();
            session.perchFlag = 1;
            session.rollWeightOnTrip();
            assertTrue(GameData.catchWeight >= 80 && GameData.catchWeight < 2160);
        }
    }

    /** The bite on the last bait empties its entry; right in the empty bait list keeps the cursor on its first entry. */
    @Test
    public void theLastBaitEmptiesItsEntryAndThePondStillPaints() throws Throwable {
        assembleKit(3, 12, 3, 1);
        enterPond(0);
        cast();
        bite();
        assertEquals("пусто", GameData.bagBaitNames[0]);
        assertEquals(-1, GameData.lastBagBait);
        pondKeys(55);
        for (int i = 0; i < 31; i++) {
            pondKeys(-4);
        }
        assertEquals(0, GameData.baitRow);
        paintCurrent();
    }

    /** A kit chosen on the second row stays the pond's kit: the bait picked with 7 is linked to that row. */
    @Test
    public void theKitChosenOnAnotherRowIsTheOneFished() throws Throwable {
        assembleKit(3, 12, 3, 5);
        GameData.kitRodNames[1] = "karbit";
        GameData.kitRodPowers[1] = 6;
        GameData.kitReelNames[1] = "berg";
        GameData.kitLineTypes[1] = "обычная";
        GameData.kitHookNames[1] = "номер 1";
        enterPond(0);
        pondKeys(35, -2);
        paintCurrent();
        pondKeys(53);
        assertEquals(6.0, GameData.rodPower, 0);
        pondKeys(55, 53);
        assertEquals(7, GameData.kitBaitIds[1]);
        assertEquals(0, GameData.kitBaitIds[0]);
    }

    /** After a fight left with 9 inside its strike window, the next bite takes no strike until its own window opens. */
    @Test
    public void aBiteAfterALeftFightTakesNoEarlyStrike() throws Throwable {
        assembleKit(3, 12, 3, 5);
        enterPond(0);
        int[] sequences = {9, 0};
        int[] bites = {0};
        setField(pond(), "rng", new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 14 ? sequences[bites[0]++] : bound / 2;
            }
        });
        cast();
        bite();
        await(() -> (Boolean) field(pond(), "canFinish"));
        pondKeys(57);
        cast();
        bite();
        assertFalse((Boolean) field(pond(), "canFinish"));
        pondKeys(53);
        assertFalse((Boolean) field(pond(), "fightPlaying"));
        assertEquals(3, pond().screenState);
    }

    /** With a trip, пруд goes straight to its place; when the trip ends mid-fight, the fight is cleared and the thread ends cleanly. */
    @Test
    public void aTripGoesStraightToItsPlaceAndItsEndClearsTheFight() throws Throwable {
        GameData.tripPlace = 1;
        GameData.tripActive = true;
        GameData.tripLength = 288;
        GameData.tripTicks = 287;
        assembleKit(3, 12, 3, 5);
        enterPond(0);
        assertEquals(0x32648c, pixel(paintCurrent()));
        cast();
        bite();
        Thread thread = pond().gameThread;
        List<Throwable> died = new ArrayList<Throwable>();
        thread.setUncaughtExceptionHandler((t, e) -> died.add(e));
        clockTask().run();
        assertSame(midlet.menuScreen, current());
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertTrue(died.toString(), died.isEmpty());
        assertFalse((Boolean) field(pond(), "fightPlaying"));
    }
}
