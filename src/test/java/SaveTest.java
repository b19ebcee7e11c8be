/*
 * Checks that saved game state survives a restart of the midlet. Each test changes static GameData
 * fields, through key presses on the screens or by setting them directly, then calls save or
 * leaves the game, calls launch() and reads the fields again. The ARRAYS, FLAGS and INTS name
 * lists drive reflective access, so the round-trip test covers every field they list. snapshot()
 * copies the values before the save so the comparison sees what was written.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SaveTest extends MidletHarness {
    /**
     * Each name must be a static field declared on GameData, or field() throws
     * NoSuchFieldException and the test fails.
     */
    private static final String[] ARRAYS = {"recordWeights", "recordPlaces", "recordBaitX", "recordBaitY", "bagRodNames", "bagRodPowers",
        "bagReelNames", "bagReelCapacities", "bagLineTypes", "bagLineStrengths", "bagLineLengths", "bagHookNames", "bagHookNumbers", "bagHookCounts",
        "bagBaitNames", "bagBaitCounts", "bagBaitIds", "bagBaitIconX", "bagBaitIconY", "kitRodNames", "kitRodPowers", "kitReelNames", "kitReelCapacities",
        "kitLineTypes", "kitLineStrengths", "kitLineLengths", "kitHookNames", "kitHookNumbers", "kitHookCounts", "kitBaitRows", "kitBaitIds", "kitNames",
        "zone1X", "zone2X", "zone1Y", "zone2Y", "zone3X", "zone3Y", "zone4X", "zone4Y",
        "zone5X", "zone5Y", "zone6X", "zone6Y", "zone7X", "zone7Y", "zone8X", "zone8Y"};
    private static final String[] FLAGS = {"night", "rodSoundOn", "castSoundOn", "biteSoundOn", "buySoundOn", "tournamentSoundOn",
        "lineSoundOn", "soundOn", "vibrationOn", "tripActive", "bagRodsFull", "bagReelsFull", "bagLinesFull",
        "bagHooksFull", "bagBaitsFull"};
    private static final String[] INTS = {"minuteUnits", "minuteTens", "hour", "weekday", "menuIndex", "money", "dayPeriod",
        "weekCount", "tripPlace", "tripLength", "tripTicks", "lastBagRod", "lastBagReel", "lastBagLine",
        "lastBagHook", "lastBagBait"};
    /**
     * Index-aligned with INTS, which also has 16 entries: INT_VALUES[k] goes into INTS[k], so
     * money gets 4321 and lastBagRod gets 1.
     */
    private static final int[] INT_VALUES = {0, 4, 13, 6, 9, 4321, 2, 57, 3, 864, 100, 1, 7, 8, 10, 11};

    private static Field field(String name) throws Exception {
        Field f = GameData.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Reads every listed field in ARRAYS, FLAGS, INTS order into an insertion-ordered map; arrays
     * are copied so that changes made by the later load cannot alter the saved values.
     */
    private static Map<String, Object> snapshot() throws Exception {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (String[] names : new String[][] {ARRAYS, FLAGS, INTS}) {
            for (String name : names) {
                Object v = field(name).get(null);
                values.put(name, v.getClass().isArray() ? ((Object) copyOf(v)) : v);
            }
        }
        return values;
    }

    /**
     * Copies one level only: the copy is a new array holding the same elements.
     */
    private static Object copyOf(Object array) {
        Object copy = Array.newInstance(array.getClass().getComponentType(), Array.getLength(array));
        System.arraycopy(array, 0, copy, 0, Array.getLength(array));
        return copy;
    }

    /** Job 15: a rod bought, a setting switched and time played come back after выход and a new start. */
    @Test
    public void playExitAndStartAgainKeepsTheGame() throws Exception {
        FishingCanvas2 menu = midlet.menuScreen;
        menu.keyPressed(-4);
        menu.keyPressed(-5);
        menu.keyPressed(-5);
        assertSame(midlet.shopScreen, current());
        midlet.shopScreen.keyPressed(-5);
        midlet.shopScreen.keyPressed(57);
        assertSame(menu, current());
        for (int key : new int[] {57, -2, -2, -2, -3, -5, -5, 57}) {
            menu.keyPressed(key);
        }
        // Three runs of the clock task advance the stored time, which the asserts below expect to
        // come back as 8:20.
        for (int i = 0; i < 3; i++) {
            clockTask().run();
        }
        menu.keyPressed(-4);
        menu.keyPressed(-4);
        menu.keyPressed(-5);
        launch();
        // 350 is the starting 500 less the 150 that ShopTest shows the rod in the first slot
        // costs.
        assertEquals(350, GameData.money);
        assertEquals("latun", GameData.bagRodNames[0]);
        assertEquals(0, GameData.lastBagRod);
        assertFalse(GameData.soundOn);
        assertEquals(8, GameData.hour);
        assertEquals(2, GameData.minuteTens);
        assertEquals(0, GameData.minuteUnits);
    }

    /** A save cut short, as an older record is, loads what it holds and is replaced by the next save. */
    @Test
    public void aShortRecordIsReplacedByTheNextSave() throws Exception {
        GameData.money = 4321;
        midlet.saveManager.save();
        RecordStore store = RecordStore.openRecordStore("maRMS", false);
        byte[] record = store.getRecord(1);
        // Shortens record 1 to half its bytes; money is still expected to load from it.
        store.setRecord(1, record, 0, record.length / 2);
        store.closeRecordStore();
        launch();
        assertEquals(4321, GameData.money);
        GameData.money = 1234;
        // The second save must overwrite the shortened record, or the next launch would read 4321
        // again.
        midlet.saveManager.save();
        launch();
        assertEquals(1234, GameData.money);
    }

    /** Every field save() writes is read back by load() into the same field after a new start. */
    @Test
    public void loadReadsBackEveryFieldSaveWrites() throws Exception {
        // Gives every element a value unique to its array and index, e.g. array 2, index 3 gets
        // 2003, 2003.5 or "recordBaitY3", so a field loaded into the wrong place is caught.
        for (int k = 0; k < ARRAYS.length; k++) {
            Object a = field(ARRAYS[k]).get(null);
            for (int i = 0; i < Array.getLength(a); i++) {
                if (a instanceof int[]) {
                    Array.setInt(a, i, k * 1000 + i);
                } else if (a instanceof double[]) {
                    Array.setDouble(a, i, k * 1000 + i + 0.5);
                } else {
                    Array.set(a, i, ARRAYS[k] + i);
                }
            }
        }
        for (String name : FLAGS) {
            // Flipping each flag makes it differ from its starting value, so a flag that was not
            // loaded is caught.
            field(name).setBoolean(null, !field(name).getBoolean(null));
        }
        for (int k = 0; k < INTS.length; k++) {
            field(INTS[k]).setInt(null, INT_VALUES[k]);
        }
        Map<String, Object> saved = snapshot();
        midlet.saveManager.save();
        launch();
        for (Map.Entry<String, Object> e : snapshot().entrySet()) {
            // The field name is the failure message; deepEquals compares array contents.
            assertTrue(e.getKey(), Objects.deepEquals(saved.get(e.getKey()), e.getValue()));
        }
    }
}
