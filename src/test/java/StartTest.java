/*
 * Checks that after start-up the menu canvas is shown, the clock is scheduled, money is 500 and
 * painting succeeds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends MidletHarness {
    @Test
    public void splashGivesWayToTheMenuWithTheGameBuilt() throws Throwable {
        assertTrue(current() instanceof FishingCanvas2);
        assertTrue(clockWasScheduled);
        assertEquals(500, GameData.money);
        paintCurrent();
    }
}
