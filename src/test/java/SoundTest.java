/*
 * Checks that each game sound loads and starts its wav file only while its own setting is on. The
 * helpers read the sound player's private fields by reflection. started() counts a clip that is
 * running, or no longer open, as started, and await polls it. Pond events come from the PondSteps
 * helpers and from calling resolveCatch reflectively. Shop sounds come from entering the shop and
 * buying.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.sound.sampled.Clip;

import org.junit.Before;
import org.junit.Test;

public class SoundTest extends PondSteps {

    @Before
    public void generalSoundOff() {
        // Runs before each test, so each test begins with the general sound flag cleared.
        GameData.soundOn = false;
    }

    private Object player() throws Exception {
        return field(midlet.soundPlayer, "player");
    }

    private boolean started() throws Exception {
        Clip clip = (Clip) field(player(), "clip");
        return clip.isRunning() || !clip.isOpen();
    }

    private void assertStarted(String file) throws Exception {
        assertEquals(file, field(midlet.soundPlayer, "fileName"));
        await(this::started);
    }

    /** Job 16 at the pond: cast, bite, line and rod sounds load and start their file only with their setting on. */
    @Test
    public void pondSoundsPlayOnlyWithTheirSettingOn() throws Throwable {
        assembleKit(3, 12, 3, 5);
        enterPond(0);
        GameData.castSoundOn = false;
        GameData.biteSoundOn = true;
        cast();
        // With the cast sound off, the cast loads no player at all.
        assertNull(player());
        bite();
        assertStarted("Kol.wav");
        pondKeys(57);
        GameData.castSoundOn = true;
        GameData.biteSoundOn = false;
        cast();
        assertStarted("zabros.wav");
        Object castSound = player();
        bite();
        // The same player object shows that the bite, with its setting off, loaded nothing new.
        assertSame(castSound, player());
        pondKeys(57);
        // The line is much weaker than the rod here, so resolveCatch takes the line-sound case;
        // the values are swapped further down for the rod-sound case.
        GameData.catchWeight = 500;
        GameData.rodPower = 3;
        GameData.lineStrength = 0.1;
        GameData.lineSoundOn = false;
        invoke(pond(), "resolveCatch");
        assertSame(castSound, player());
        GameData.lineSoundOn = true;
        invoke(pond(), "resolveCatch");
        assertStarted("leska.wav");
        Object lineSound = player();
        GameData.rodPower = 0.1;
        GameData.lineStrength = 3;
        GameData.rodSoundOn = false;
        invoke(pond(), "resolveCatch");
        assertSame(lineSound, player());
        GameData.rodSoundOn = true;
        invoke(pond(), "resolveCatch");
        assertStarted("spin.wav");
    }

    /** Job 16 in the shop: entering it preloads kassa.wav, closing the sound loaded before; a buy starts it only with the buy sound on. */
    @Test
    public void buySoundPlaysOnlyWithItsSettingOn() throws Exception {
        menuKeys(-4, 53, 53);
        assertSame(midlet.shopScreen, current());
        assertEquals("kassa.wav", field(midlet.soundPlayer, "fileName"));
        Object first = player();
        midlet.shopScreen.keyPressed(57);
        menuKeys(53);
        assertSame(midlet.shopScreen, current());
        // Re-entering the shop creates a new player and closes the clip of the one before.
        assertNotSame(first, player());
        assertFalse(((Clip) field(first, "clip")).isOpen());
        GameData.buySoundOn = false;
        midlet.shopScreen.keyPressed(53);
        // A fixed wait gives a wrongly started clip time to show up before started() is checked.
        Thread.sleep(300);
        assertFalse(started());
        GameData.buySoundOn = true;
        midlet.shopScreen.keyPressed(53);
        await(this::started);
    }
}
