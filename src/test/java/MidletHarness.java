import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Runs the real Midlet inside MicroEmulator, as the phone starts it, with GameData as a new game
 * has it and an empty record store. The clock task is cancelled after the start, so a test runs
 * its ticks itself.
 */
public abstract class MidletHarness {
    private static Map<Field, Object> newGame;

    protected Midlet midlet;
    /** What cancelling the clock task returned: true when start() had scheduled it. */
    protected boolean clockWasScheduled;

    @Before
    public final void startNewGame() throws Exception {
        if (newGame == null) {
            new Headless();
            List<String> params = new ArrayList<String>();
            params.add("--rms");
            params.add("memory");
            ((Common) MIDletBridge.getMicroEmulator()).initParams(params,
                    new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
            newGame = new HashMap<Field, Object>();
            for (Field f : GameData.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    newGame.put(f, copy(f.get(null)));
                }
            }
        }
        ((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).deleteStores();
        launch();
    }

    @After
    public final void stopGame() throws Exception {
        if (midlet.fishingScreen != null) {
            midlet.fishingScreen.releaseResources();
            midlet.bagScreen.running = false;
        }
    }

    /** A new Midlet with GameData as a new game has it; the record store is kept. */
    protected final void launch() throws Exception {
        for (Map.Entry<Field, Object> e : newGame.entrySet()) {
            e.getKey().set(null, copy(e.getValue()));
        }
        midlet = new Midlet();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        long end = System.currentTimeMillis() + 10000;
        while (midlet.menuScreen == null || current() != midlet.menuScreen) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the splash never gave way to the menu");
            }
            Thread.sleep(50);
        }
        clockWasScheduled = clockTask().cancel();
    }

    protected final GameClockTask clockTask() throws Exception {
        Field f = Midlet.class.getDeclaredField("clockTask");
        f.setAccessible(true);
        return (GameClockTask) f.get(midlet);
    }

    /** The screen shown once the display's queued calls have run. */
    protected final Displayable current() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        midlet.display.callSerially(drained::countDown);
        drained.await(5, TimeUnit.SECONDS);
        return midlet.display.getCurrent();
    }

    /** Paints the current screen onto a 176x220 image, as the phone would; what paint throws is thrown. */
    protected final Image paintCurrent() throws Throwable {
        Image screen = Image.createImage(176, 220);
        paintOn(screen.getGraphics());
        return screen;
    }

    /** What the current screen draws when painted, recorded. */
    protected final TextGraphics drawn() throws Throwable {
        TextGraphics g = new TextGraphics();
        paintOn(g);
        return g;
    }

    private void paintOn(Graphics g) throws Throwable {
        try {
            current().getClass().getMethod("paint", Graphics.class).invoke(current(), g);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object copy(Object value) {
        if (value instanceof int[]) {
            return ((int[]) value).clone();
        }
        if (value instanceof double[]) {
            return ((double[]) value).clone();
        }
        if (value instanceof String[]) {
            return ((String[]) value).clone();
        }
        return value;
    }
}
