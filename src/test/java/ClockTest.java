import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;


import org.junit.Test;

public class ClockTest extends MidletHarness {
    private void tick() throws Exception {
        clockTask().run();
    }

    private static void setTime(int weekday, int hour, int tens, int units) {
        GameData.stage = weekday;
        GameData.energy = hour;
        GameData.money = tens;
        GameData.bait = units;
    }

    private static void assertTime(int weekday, int hour, int tens, int units) {
        assertEquals(Arrays.asList(weekday, hour, tens, units),
                Arrays.asList(GameData.stage, GameData.energy, GameData.money, GameData.bait));
    }

    /** Job 14: the pond reached from the menu shows the game clock, five minutes on after a tick. */
    @Test
    public void pondShowsTheClockAdvancingEachTick() throws Throwable {
        midlet.menuScreen.keyPressed(-5);
        midlet.menuScreen.keyPressed(-5);
        assertSame(midlet.fishingScreen, current());
        GameData.chestSlots[0] = "latun";
        GameData.kitDescs[0] = "berg";
        GameData.kitIcons[0] = "обычная";
        GameData.kitTitles[0] = "номер 1";
        assertTrue(drawn().texts().contains("собран"));
        midlet.fishingScreen.keyPressed(-5);
        assertTrue(drawn().texts().contains("ПН 8:05"));
        tick();
        assertTrue(drawn().texts().contains("ПН 8:10"));
    }

    /** Tens carry into the hour; Sunday 23:55 carries into Monday 0:00 and counts a week; week 101 re-rolls the zones. */
    @Test
    public void carriesIntoHourWeekdayAndWeek() throws Exception {
        setTime(3, 8, 5, 5);
        tick();
        assertTime(3, 9, 0, 0);
        GameData.timeOfDay = 5;
        setTime(7, 23, 5, 5);
        tick();
        assertTime(1, 0, 0, 0);
        assertEquals(6, GameData.timeOfDay);
        GameData.timeOfDay = 100;
        int[] x = GameData.slotWeight.clone();
        int[] y = GameData.slotState.clone();
        setTime(7, 23, 5, 5);
        tick();
        assertEquals(0, GameData.timeOfDay);
        assertFalse(Arrays.equals(x, GameData.slotWeight));
        assertFalse(Arrays.equals(y, GameData.slotState));
    }

    /** Night begins at 22:00 and lasts until 5:00. */
    @Test
    public void nightFromTwentyTwoToFive() throws Exception {
        setTime(1, 21, 5, 5);
        tick();
        assertTrue(GameData.debugMode);
        setTime(2, 4, 5, 0);
        tick();
        assertTrue(GameData.debugMode);
        tick();
        assertTime(2, 5, 0, 0);
        assertFalse(GameData.debugMode);
    }

    /** The bite-count profile changes at 4, 5, 10 and 22 o'clock, and a new start replays the saved one. */
    @Test
    public void biteProfileChangesByHourAndIsReplayedAtStart() throws Exception {
        int[][] hourTabAndRanges = {{4, 1, 4, 11, 1, 4}, {5, 3, 4, 11, 1, 4}, {10, 2, 1, 4, 0, 0}, {22, 4, 0, 0, 4, 11}};
        for (int[] c : hourTabAndRanges) {
            int[] counts = midlet.levelLoader.slotCounts;
            Arrays.fill(counts, -1);
            setTime(1, c[0], 1, 5);
            tick();
            assertEquals("tab at " + c[0], c[1], GameData.tab);
            assertTrue("slot 0 at " + c[0], counts[0] >= c[2] && counts[0] <= c[3]);
            assertTrue("slot 9 at " + c[0], counts[9] >= c[4] && counts[9] <= c[5]);
        }
        midlet.saveManager.save();
        launch();
        assertEquals(4, GameData.tab);
        assertEquals(0, midlet.levelLoader.slotCounts[0]);
        assertTrue(midlet.levelLoader.slotCounts[9] >= 4);
    }

    /** A paid trip ends exactly after rodLevel ticks: back to the menu, the pond released even mid-fight. */
    @Test
    public void tripEndsAfterItsTicksAndReleasesThePond() throws Exception {
        GameData.initialized = true;
        GameData.rodLevel = 3;
        GameData.catchCount = 0;
        GameData.baitType = 2;
        midlet.menuScreen.keyPressed(-5);
        FishingCanvas pond = midlet.fishingScreen;
        assertSame(pond, current());
        Field fight = FishingCanvas.class.getDeclaredField("fightPlaying");
        fight.setAccessible(true);
        fight.setBoolean(pond, true);
        tick();
        tick();
        assertSame(pond, current());
        assertTrue(GameData.initialized);
        assertEquals(2, GameData.catchCount);
        tick();
        assertSame(midlet.menuScreen, current());
        assertFalse(GameData.initialized);
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(GameData.baitType, GameData.rodLevel, GameData.catchCount));
        assertFalse(pond.running);
        assertFalse(fight.getBoolean(pond));
    }

    /** The day carry saves the game: a new start sees the new weekday, also from Sunday into Monday. */
    @Test
    public void dayCarrySavesTheNewWeekday() throws Exception {
        setTime(3, 23, 5, 5);
        tick();
        launch();
        assertTime(4, 0, 0, 0);
        GameData.timeOfDay = 7;
        setTime(7, 23, 5, 5);
        tick();
        launch();
        assertTime(1, 0, 0, 0);
        assertEquals(8, GameData.timeOfDay);
    }
}
