/*
 * Drives the backpack screen only through key presses and command callbacks, after filling the
 * static GameData arrays that it reads and writes, then checks those arrays and the drawn texts.
 * Each test reaches the screen from the menu, and openKit adds the step into a kit's part lists.
 * Panel movement runs on the screen's own thread, so await polls private fields by reflection
 * until they reach the expected value before the next key is sent. Tests rely on MidletHarness for
 * midlet, current() and drawn().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class BackpackTest extends MidletHarness {
    /**
     * Two presses of -4 and then -5 on the menu screen must land on bagScreen; the assertSame
     * fails early if the menu order changes.
     */
    private InventoryCanvas openBackpack() throws Exception {
        midlet.menuScreen.keyPressed(-4);
        midlet.menuScreen.keyPressed(-4);
        midlet.menuScreen.keyPressed(-5);
        assertSame(midlet.bagScreen, current());
        return midlet.bagScreen;
    }

    /** Waits for the backpack's own thread to bring a panel field to a value. */
    private void await(String name, Object value) throws Exception {
        // Private fields are read by reflection because the canvas exposes no getter for its panel
        // state.
        Field f = InventoryCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        long end = System.currentTimeMillis() + 5000;
        // The expected value is boxed, so an int field read back as an Integer compares by value;
        // polling every 20 ms gives up after 5000 ms with the last seen value.
        while (!value.equals(f.get(midlet.bagScreen))) {
            if (System.currentTimeMillis() > end) {
                fail(name + " stays " + f.get(midlet.bagScreen));
            }
            Thread.sleep(20);
        }
    }

    /**
     * Key 53 (5) is only sent once panelY reaches 20, and the kit view counts as open when
     * inMainPanel turns false.
     */
    private InventoryCanvas openKit() throws Exception {
        InventoryCanvas bag = openBackpack();
        await("panelY", 20);
        bag.keyPressed(53);
        await("inMainPanel", false);
        return bag;
    }

    /**
     * Writes all four kit parts that decide whether a kit is drawn as assembled.
     */
    private static void setKit(int kit, String rod, String reel, String line, String hook) {
        GameData.kitRodNames[kit] = rod;
        GameData.kitReelNames[kit] = reel;
        GameData.kitLineTypes[kit] = line;
        GameData.kitHookNames[kit] = hook;
    }

    /** Job 5: rename a kit, put one of each part into it, take a bait out, and see it assembled. */
    @Test
    public void kitIsRenamedFilledAndShownAssembled() throws Throwable {
        // One item per bag list at index 0, with each last index set to 0 so every list holds
        // exactly one entry.
        GameData.bagRodNames[0] = "latun";
        GameData.bagRodPowers[0] = 3;
        GameData.lastBagRod = 0;
        GameData.bagReelNames[0] = "berg";
        GameData.bagReelCapacities[0] = 12;
        GameData.lastBagReel = 0;
        GameData.bagLineTypes[0] = "обычная";
        GameData.bagLineLengths[0] = 100;
        GameData.lastBagLine = 0;
        GameData.bagHookNames[0] = "номер 1";
        GameData.lastBagHook = 0;
        GameData.bagBaitNames[0] = "червь";
        GameData.bagBaitIds[0] = 1;
        GameData.lastBagBait = 0;
        InventoryCanvas bag = openBackpack();

        // Key 42 (*) opens a TextBox for the kit name.
        bag.keyPressed(42);
        TextBox box = (TextBox) current();
        box.setString("карп");
        // getCommands is private on Displayable, so it is invoked by reflection; its first
        // command, fired at the canvas, stores the name and returns to the bag.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        bag.commandAction((Command) ((Vector<?>) commands.invoke(box)).get(0), box);
        assertEquals("карп", GameData.kitNames[0]);
        assertSame(bag, current());

        await("panelY", 20);
        bag.keyPressed(53);
        await("inMainPanel", false);
        // Each pass selects and picks from one part list; the passes after the first move down to
        // the next list first, covering five lists in order.
        for (int part = 0; part < 5; part++) {
            if (part > 0) {
                bag.keyPressed(-2);
            }
            bag.keyPressed(-4);
            bag.keyPressed(-5);
        }
        assertEquals("latun", GameData.kitRodNames[0]);
        assertEquals(3.0, GameData.kitRodPowers[0], 0);
        assertEquals("berg", GameData.kitReelNames[0]);
        assertEquals(12, GameData.kitReelCapacities[0]);
        assertEquals("обычная", GameData.kitLineTypes[0]);
        assertEquals(100, GameData.kitLineLengths[0]);
        assertEquals("номер 1", GameData.kitHookNames[0]);
        assertEquals(1, GameData.kitBaitIds[0]);
        // Picked items leave the bag, which marks emptied slots "пусто" and drops the last index
        // from 0 to -1.
        assertEquals("пусто", GameData.bagRodNames[0]);
        assertEquals("пусто", GameData.bagHookNames[0]);
        assertEquals(-1, GameData.lastBagRod);
        assertEquals(-1, GameData.lastBagHook);

        bag.keyPressed(-4);
        // Key 35 (#) removes the selected bait from the bag without putting it into the kit.
        bag.keyPressed(35);
        assertEquals("пусто", GameData.bagBaitNames[0]);
        assertEquals(-1, GameData.lastBagBait);

        bag.keyPressed(-3);
        await("sidePanelY", 20);
        // Key 57 (9) needs sidePanelY at 20 and returns to the main panel, where the filled kit is
        // drawn as "собран".
        bag.keyPressed(57);
        await("inMainPanel", true);
        assertTrue(drawn().texts().contains("собран"));
    }

    /** # and a pick close the gap in the reels list; each reel keeps its own capacity and bearings, in the kit too. */
    @Test
    public void takingReelsOutAndIntoAKitKeepsTheListPacked() throws Throwable {
        // Bearings run 1, 2, 3 for berg, giran and voder, so a shift in the packed list shows up
        // in the bearings array.
        String[] reels = {"berg", "giran", "voder"};
        for (int i = 0; i < 3; i++) {
            GameData.bagReelNames[i] = reels[i];
            GameData.bagReelBearings[i] = i + 1;
            GameData.bagReelCapacities[i] = GameData.reelCapacities[i];
        }
        GameData.lastBagReel = 2;
        InventoryCanvas bag = openKit();
        bag.keyPressed(-2);
        bag.keyPressed(-4);
        bag.keyPressed(-2);
        // Removing giran at index 1 shifts voder down to index 1 with its bearings 3, and
        // lastBagReel goes from 2 to 1.
        bag.keyPressed(35);
        assertEquals("berg", GameData.bagReelNames[0]);
        assertEquals("voder", GameData.bagReelNames[1]);
        assertEquals(3, GameData.bagReelBearings[1]);
        assertEquals("пусто", GameData.bagReelNames[2]);
        assertEquals(1, GameData.lastBagReel);

        bag.keyPressed(-1);
        // Picking berg fills the kit, and the list packs again, so voder moves to index 0 and
        // lastBagReel becomes 0.
        bag.keyPressed(-5);
        assertEquals("berg", GameData.kitReelNames[0]);
        assertEquals(12, GameData.kitReelCapacities[0]);
        assertEquals(1, GameData.kitReelBearings[0]);
        assertEquals("voder", GameData.bagReelNames[0]);
        assertEquals("пусто", GameData.bagReelNames[1]);
        assertEquals(0, GameData.lastBagReel);

        bag.keyPressed(-4);
        // Picking voder while berg is in the kit swaps them: berg returns to index 0 with capacity
        // 12 and bearings 1, and the kit takes capacity 20 and bearings 3, so lastBagReel stays 0.
        bag.keyPressed(-5);
        assertEquals("voder", GameData.kitReelNames[0]);
        assertEquals("berg", GameData.bagReelNames[0]);
        assertEquals(12, GameData.bagReelCapacities[0]);
        assertEquals(0, GameData.lastBagReel);
        assertEquals(20, GameData.kitReelCapacities[0]);
        assertEquals(3, GameData.kitReelBearings[0]);
        assertEquals(1, GameData.bagReelBearings[0]);
    }

    /** Down stops at the last listed row: after # clears the last row, and in an empty list. */
    @Test
    public void downStopsAtTheLastListedRow() throws Throwable {
        GameData.bagRodNames[0] = "latun";
        GameData.bagRodNames[1] = "karbit";
        GameData.lastBagRod = 1;
        InventoryCanvas bag = openKit();
        Field row = InventoryCanvas.class.getDeclaredField("selectedRow");
        row.setAccessible(true);
        bag.keyPressed(-4);
        bag.keyPressed(-2);
        // After # clears the second of two rods, one more -2 must leave selectedRow at 1, not
        // beyond it.
        bag.keyPressed(35);
        bag.keyPressed(-2);
        assertEquals(1, row.get(bag));
        bag.keyPressed(-3);
        bag.keyPressed(-2);
        bag.keyPressed(-4);
        bag.keyPressed(-2);
        assertEquals(0, row.get(bag));
    }

    /** Back from one kit with 9, the next kit's rods list reaches every rod owned. */
    @Test
    public void secondKitReachesEveryOwnedRod() throws Throwable {
        GameData.bagRodNames[0] = "latun";
        GameData.bagRodNames[1] = "karbit";
        GameData.lastBagRod = 1;
        GameData.bagBaitNames[0] = "червь";
        GameData.lastBagBait = 0;
        InventoryCanvas bag = openKit();
        // Four -2 presses walk past the part lists before 9 leaves the first kit, and the next -2
        // moves to the second kit.
        for (int i = 0; i < 4; i++) {
            bag.keyPressed(-2);
        }
        await("sidePanelY", 20);
        bag.keyPressed(57);
        await("inMainPanel", true);
        bag.keyPressed(-2);
        await("panelY", 20);
        bag.keyPressed(53);
        await("inMainPanel", false);
        bag.keyPressed(-4);
        bag.keyPressed(-2);
        bag.keyPressed(-5);
        // karbit, the second rod, is reachable in the second kit, and picking it leaves latun at
        // index 0.
        assertEquals("karbit", GameData.kitRodNames[1]);
        assertEquals("latun", GameData.bagRodNames[0]);
    }

    /** A kit is assembled with rod, reel, line and hook; one part missing leaves it unassembled. */
    @Test
    public void kitIsAssembledOnlyWithAllFourParts() throws Throwable {
        setKit(0, "latun", "berg", "обычная", "номер 1");
        // Kit 1 differs only in a reel of "пусто", so it must draw "не собран" while kit 0 draws
        // "собран".
        setKit(1, "latun", "пусто", "обычная", "номер 1");
        InventoryCanvas bag = openBackpack();
        List<String> first = drawn().texts();
        assertTrue(first.contains("собран"));
        assertFalse(first.contains("не собран"));
        bag.keyPressed(-2);
        assertTrue(drawn().texts().contains("не собран"));
    }
}
