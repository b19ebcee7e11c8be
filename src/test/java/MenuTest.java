/*
 * Drives the main menu grid and the screens behind its tiles by key presses, reading private state
 * by reflection where paint shows none. The twelve tiles are numbered 1 to 12 in rows of three and
 * painted at x = 16 + 52 × column, y = 32 + 45 × row. RIGHT and LEFT step by one, and DOWN and UP
 * by three. Settings flags and money live in GameData, and the help text lives in a TextScroller
 * held by the menu screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;

public class MenuTest extends MidletHarness {
    private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIVE = 53, NINE = 57;

    private void keys(int... codes) {
        for (int c : codes) {
            midlet.menuScreen.keyPressed(c);
        }
    }

    /**
     * Looks the field up on the given class, so a superclass's private field is read by naming
     * that class.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The tile name and the cursor the menu paints, as "name@x,y". */
    private String tile() {
        // A recording Graphics keeps every draw, so the text at (10,0) is the tile title and the
        // cursor image's position is the highlight.
        TextGraphics g = new TextGraphics();
        midlet.menuScreen.paint(g);
        TextGraphics.Drawn cursor = g.of(midlet.menuScreen.cursorImage);
        return g.at(10, 0).text + "@" + cursor.x + "," + cursor.y;
    }

    private boolean[] settings() {
        return new boolean[] {GameData.soundOn, GameData.biteSoundOn, GameData.castSoundOn, GameData.lineSoundOn,
                GameData.rodSoundOn, GameData.buySoundOn, GameData.tournamentSoundOn, GameData.vibrationOn};
    }

    /** The cursor and the tile name follow the arrows over the grid, and 1..12 wrap both ways. */
    @Test
    public void cursorAndNameFollowTheKeys() {
        assertEquals("пруд@16,32", tile());
        keys(RIGHT);
        assertEquals("магазин@68,32", tile());
        keys(DOWN);
        assertEquals("садок@68,77", tile());
        // From садок, tile 5, DOWN, DOWN and RIGHT pass 8 and 11 to tile 12.
        keys(DOWN, DOWN, RIGHT);
        assertEquals("выход@120,167", tile());
        // Past either end the index jumps to the other: RIGHT from 12 gives 1, and UP from 1 gives
        // 12.
        keys(RIGHT);
        assertEquals("пруд@16,32", tile());
        keys(UP);
        assertEquals("выход@120,167", tile());
        // LEFT twice goes from 12 to 10, then UP goes to 7, the first column's third row.
        keys(LEFT, LEFT, UP);
        assertEquals("о себе@16,122", tile());
    }

    /** настройки: 5 toggles only the flag of the highlighted row, the highlight stays on the 8 rows, 9 returns. */
    @Test
    public void settingsToggleTheirRow() {
        // Three DOWNs reach настройки, tile 10. After 5 opens it, UP leaves row 0 highlighted for
        // the loop's first toggle.
        keys(DOWN, DOWN, DOWN, FIVE, UP);
        for (int row = 0; row < 8; row++) {
            boolean[] before = settings();
            keys(FIVE);
            boolean[] after = settings();
            for (int i = 0; i < 8; i++) {
                assertEquals("row " + row + " flag " + i, i == row ? !before[i] : before[i], after[i]);
            }
            keys(DOWN);
        }
        // DOWN past row 7 stays there, so this 5 toggles vibration back to its new-game value,
        // true.
        keys(DOWN, DOWN, FIVE);
        assertTrue(GameData.vibrationOn);
        keys(NINE);
        assertEquals("настройки@16,167", tile());
        keys(RIGHT);
        assertEquals("помощь@68,167", tile());
    }

    /** помощь lays the text out inside the screen; 6/4 turn pages, held 2/8 move by a step, both clamped; each paint draws it. */
    @Test
    public void helpTextFitsAndScrolls() throws Throwable {
        keys(LEFT, LEFT, FIVE);
        paintCurrent();
        Object scroller = field(FishingCanvas2.class, midlet.menuScreen, "scroller");
        Vector<?> lines = (Vector<?>) field(TextScroller.class, scroller, "lines");
        int x = (Integer) field(TextScroller.class, scroller, "textX");
        int y = (Integer) field(TextScroller.class, scroller, "textY");
        int width = (Integer) field(TextScroller.class, scroller, "textWidth");
        int height = (Integer) field(TextScroller.class, scroller, "textHeight");
        int lineHeight = (Integer) field(TextScroller.class, scroller, "lineHeight");
        assertTrue(x >= 0 && x + width <= 176 && y >= 0 && y + height <= 220);
        StringBuilder text = new StringBuilder();
        Font font = Font.getFont(0, 1, 8);
        for (Object line : lines) {
            assertTrue(line + " is too wide", font.stringWidth((String) line) < width);
            // The lines joined by single spaces must rebuild introText, so wrapping breaks only at
            // spaces and loses nothing.
            text.append(text.length() == 0 ? "" : " ").append(line);
        }
        assertEquals(field(FishingCanvas2.class, midlet.menuScreen, "introText"), text.toString());
        // end is the lowest offset, where the last line meets the bottom of the box; a value below
        // -height means more than two pages of text.
        int end = height - lines.size() * lineHeight;
        assertTrue(end < -height);

        keys(RIGHT);
        assertEquals(-height, offset(scroller));
        midlet.menuScreen.keyRepeated(50);
        assertEquals(-height - 3, offset(scroller));
        midlet.menuScreen.keyRepeated(56);
        assertEquals(-height, offset(scroller));
        // More moves than there are lines must clamp at end, where the last line is painted, and
        // the reverse loop must clamp at 0.
        for (int i = 0; i < lines.size(); i++) {
            keys(RIGHT);
            midlet.menuScreen.keyRepeated(50);
        }
        assertEquals(end, offset(scroller));
        assertTrue(drawn().texts().contains(lines.lastElement()));
        for (int i = 0; i < lines.size(); i++) {
            keys(LEFT);
            midlet.menuScreen.keyRepeated(56);
        }
        assertEquals(0, offset(scroller));
        keys(NINE);
        assertEquals("помощь@68,167", tile());
    }

    private static int offset(Object scroller) throws Exception {
        return (Integer) field(TextScroller.class, scroller, "scrollOffset");
    }

    /** выход sells the catch, saves, stops the clock and destroys the MIDlet; a new start finds the money saved. */
    @Test
    public void exitSellsSavesAndStops() throws Exception {
        // One fish of 2000 g at price 40, so the sale adds 40 + 3 р × 2 kg = 46.
        midlet.keepnetScreen.maxIndex = 0;
        midlet.keepnetScreen.weights[0] = 2000;
        GameData.catchPrices[0] = 40;
        keys(LEFT, FIVE);
        assertEquals(500 + 40 + 6, GameData.money);
        assertEquals(-1, midlet.keepnetScreen.maxIndex);
        assertTrue((Boolean) field(MIDlet.class, midlet, "destroyed"));
        Timer timer = (Timer) field(Midlet.class, midlet, "taskTimer");
        try {
            // A cancelled java.util.Timer throws IllegalStateException on schedule, so a
            // successful schedule means the clock timer still lives.
            timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 100000);
            throw new AssertionError("the clock timer still runs");
        } catch (IllegalStateException expected) {
        }
        // launch keeps the record store, so 546 can only come from the save made on exit.
        launch();
        assertEquals(546, GameData.money);
    }
}
