/*
 * Tests the game clock by running its task by hand, because the harness cancels the timer after
 * each start, and then reading GameData's time fields. A tick adds five minutes and carries
 * minutes into hours, hours into the weekday, and Sunday into Monday and the week count. It also
 * sets night, the day period with its bite counts, and a paid trip's progress. A launch() in the
 * middle of a test resets GameData, so whatever it then reads came from the record store.
 */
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

    /**
     * Minutes are two digits, tens and units; weekday runs from 1, Monday, to 7, Sunday.
     */
    private static void setTime(int weekday, int hour, int tens, int units) {
        GameData.weekday = weekday;
        GameData.hour = hour;
        GameData.minuteTens = tens;
        GameData.minuteUnits = units;
    }

    private static void assertTime(int weekday, int hour, int tens, int units) {
        assertEquals(Arrays.asList(weekday, hour, tens, units),
                Arrays.asList(GameData.weekday, GameData.hour, GameData.minuteTens, GameData.minuteUnits));
    }

    /** Job 14: the pond reached from the menu shows the game clock, five minutes on after a tick. */
    @Test
    public void pondShowsTheClockAdvancingEachTick() throws Throwable {
        // -5 selects: the first press opens пруд's place list and the second takes row 0.
        midlet.menuScreen.keyPressed(-5);
        midlet.menuScreen.keyPressed(-5);
        assertSame(midlet.fishingScreen, current());
        GameData.kitRodNames[0] = "latun";
        GameData.kitReelNames[0] = "berg";
        GameData.kitLineTypes[0] = "обычная";
        GameData.kitHookNames[0] = "номер 1";
        assertTrue(drawn().texts().contains("собран"));
        midlet.fishingScreen.keyPressed(-5);
        assertTrue(drawn().texts().contains("ПН 8:05"));
        tick();
        assertTrue(drawn().texts().contains("ПН 8:10"));
    }

    /** Tens carry into the hour; Sunday 23:55 carries into Monday 0:00 and counts a week; week 101 re-rolls the zones. */
    @Test
    public void carriesIntoHourWeekdayAndWeek() throws Exception {
        // 8:55: units 5 + 5 carries into tens, and tens 5 + 1 carries into the hour, giving 9:00.
        setTime(3, 8, 5, 5);
        tick();
        assertTime(3, 9, 0, 0);
        GameData.weekCount = 5;
        setTime(7, 23, 5, 5);
        tick();
        assertTime(1, 0, 0, 0);
        assertEquals(6, GameData.weekCount);
        GameData.weekCount = 100;
        int[] x = GameData.zone1X.clone();
        int[] y = GameData.zone8Y.clone();
        setTime(7, 23, 5, 5);
        tick();
        // Week 100 + 1 resets the count to 0 and moves the zone boxes, checked on two of them
        // against copies taken before the tick.
        assertEquals(0, GameData.weekCount);
        assertFalse(Arrays.equals(x, GameData.zone1X));
        assertFalse(Arrays.equals(y, GameData.zone8Y));
    }

    /** Night begins at 22:00 and lasts until 5:00. */
    @Test
    public void nightFromTwentyTwoToFive() throws Exception {
        setTime(1, 21, 5, 5);
        tick();
        assertTrue(GameData.night);
        setTime(2, 4, 5, 0);
        tick();
        assertTrue(GameData.night);
        tick();
        assertTime(2, 5, 0, 0);
        assertFalse(GameData.night);
    }

    /** The bite-count profile changes at 4, 5, 10 and 22 o'clock, and a new start replays the saved one. */
    @Test
    public void biteProfileChangesByHourAndIsReplayedAtStart() throws Exception {
        // Rows are {hour, dayPeriod, slot 0 min, max, slot 9 min, max}. For example, at 10 o'clock
        // period 2 puts slot 0 in 1..4 and slot 9 at 0.
        int[][] hourTabAndRanges = {{4, 1, 4, 11, 1, 4}, {5, 3, 4, 11, 1, 4}, {10, 2, 1, 4, 0, 0}, {22, 4, 0, 0, 4, 11}};
        for (int[] c : hourTabAndRanges) {
            int[] counts = midlet.fishSession.periodBonus;
            // Filling with -1 proves the tick rewrote slots 0 and 9, because every expected range
            // starts at 0 or above.
            Arrays.fill(counts, -1);
            // hh:15 ticks to hh:20 with no hour carry, so the profile follows the hour on an
            // ordinary tick.
            setTime(1, c[0], 1, 5);
            tick();
            assertEquals("dayPeriod at " + c[0], c[1], GameData.dayPeriod);
            assertTrue("slot 0 at " + c[0], counts[0] >= c[2] && counts[0] <= c[3]);
            assertTrue("slot 9 at " + c[0], counts[9] >= c[4] && counts[9] <= c[5]);
        }
        midlet.saveManager.save();
        // The last row left period 4, which the new start must read back and turn into counts
        // again.
        launch();
        assertEquals(4, GameData.dayPeriod);
        assertEquals(0, midlet.fishSession.periodBonus[0]);
        assertTrue(midlet.fishSession.periodBonus[9] >= 4);
    }

    /** A paid trip ends exactly after tripLength ticks: back to the menu, the pond released even mid-fight. */
    @Test
    public void tripEndsAfterItsTicksAndReleasesThePond() throws Exception {
        GameData.tripActive = true;
        GameData.tripLength = 3;
        GameData.tripTicks = 0;
        GameData.tripPlace = 2;
        midlet.menuScreen.keyPressed(-5);
        FishingCanvas pond = midlet.fishingScreen;
        assertSame(pond, current());
        Field fight = FishingCanvas.class.getDeclaredField("fightPlaying");
        fight.setAccessible(true);
        fight.setBoolean(pond, true);
        tick();
        tick();
        assertSame(pond, current());
        assertTrue(GameData.tripActive);
        assertEquals(2, GameData.tripTicks);
        tick();
        assertSame(midlet.menuScreen, current());
        assertFalse(GameData.tripActive);
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(GameData.tripPlace, GameData.tripLength, GameData.tripTicks));
        assertFalse(pond.running);
        assertFalse(fight.getBoolean(pond));
    }

    /** The day carry saves the game: a new start sees the new weekday, also from Sunday into Monday. */
    @Test
    public void dayCarrySavesTheNewWeekday() throws Exception {
        // Wednesday 23:55 carries into Thursday. Since launch resets GameData, weekday 4 must come
        // from a save made by the carry.
        setTime(3, 23, 5, 5);
        tick();
        launch();
        assertTime(4, 0, 0, 0);
        GameData.weekCount = 7;
        setTime(7, 23, 5, 5);
        tick();
        launch();
        assertTime(1, 0, 0, 0);
        assertEquals(8, GameData.weekCount);
    }
}
