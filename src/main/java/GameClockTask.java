import java.util.TimerTask;

public final class GameClockTask extends TimerTask {
    private Midlet midlet;

    GameClockTask(Midlet parent) {
        midlet = parent;
    }

    /**
     * Each tick adds 5 to bait; two ticks carry one into money, 6 money into energy and 24 energy
     * into stage, so one stage step takes 2*6*24 = 288 ticks.
     */
    public final void run() {
        if ((GameData.bait += 5) == 10) {
            GameData.money++;
            GameData.bait = 0;
        }

        if (GameData.money == 6) {
            GameData.energy++;
            GameData.money = 0;
        }

        if (GameData.energy == 24) {
            GameData.stage++;
            GameData.energy = 0;
        }

        if (GameData.stage == 8) {
            GameData.stage = 1;
        }

        // True only right after the stage wraps from 8 to 1 with all lower counters at zero, so
        // timeOfDay advances once per seven-stage cycle.
        if (GameData.stage == 1 && GameData.energy == 0 && GameData.money == 0 && GameData.bait == 0) {
            GameData.timeOfDay++;
        }

        if (GameData.timeOfDay > 100) {
            GameData.timeOfDay = 0;
            midlet.levelLoader.randomizeTables();
        }

        if (GameData.energy == 0 && GameData.money == 0 && GameData.bait == 0) {
            midlet.saveManager.save();
        }

        if (GameData.energy == 22) {
            GameData.debugMode = true;
        }

        if (GameData.energy == 5) {
            GameData.debugMode = false;
        }

        // money equals 2 for two consecutive ticks, so each of these handlers runs twice per
        // matching energy value.
        if (GameData.energy == 4 && GameData.money == 2) {
            midlet.levelLoader.rollCountsA();
            GameData.tab = 1;
        }

        if (GameData.energy == 10 && GameData.money == 2) {
            midlet.levelLoader.rollCountsB();
            GameData.tab = 2;
        }

        if (GameData.energy == 5 && GameData.money == 2) {
            midlet.levelLoader.rollCountsC();
            GameData.tab = 3;
        }

        if (GameData.energy == 22 && GameData.money == 2) {
            midlet.levelLoader.rollCountsD();
            GameData.tab = 4;
        }

        if (GameData.initialized) {
            GameData.catchCount++;

            // catchCount is incremented before the compare, so a rodLevel of 0 or less never
            // matches and the reset is not reached.
            if (GameData.rodLevel == GameData.catchCount) {
                GameData.catchCount = 0;
                GameData.rodLevel = 0;
                GameData.initialized = false;
                GameData.baitType = 0;
                midlet.fishingScreen.screenState = 1;
                midlet.fishingScreen.running = false;
                midlet.fishingScreen.releaseResources();
                GameData.queueSize = 0;
                midlet.menu();
            }
        }
    }
}
