import java.util.TimerTask;

public final class GameClockTask extends TimerTask {
    private Midlet midlet;

    GameClockTask(Midlet parent) {
        midlet = parent;
    }

    /**
     * Each tick adds 5 to minuteUnits; two ticks carry one into minuteTens, 6 minuteTens into hour
     * and 24 hours into weekday, so one weekday step takes 2*6*24 = 288 ticks.
     */
    public final void run() {
        if ((GameData.minuteUnits += 5) == 10) {
            GameData.minuteTens++;
            GameData.minuteUnits = 0;
        }

        if (GameData.minuteTens == 6) {
            GameData.hour++;
            GameData.minuteTens = 0;
        }

        if (GameData.hour == 24) {
            GameData.weekday++;
            GameData.hour = 0;
        }

        if (GameData.weekday == 8) {
            GameData.weekday = 1;
        }

        // True only right after the weekday wraps from 8 to 1 with all lower counters at zero, so
        // weekCount advances once per seven-day cycle.
        if (GameData.weekday == 1 && GameData.hour == 0 && GameData.minuteTens == 0 && GameData.minuteUnits == 0) {
            GameData.weekCount++;
        }

        if (GameData.weekCount > 100) {
            GameData.weekCount = 0;
            midlet.fishSession.randomizeTables();
        }

        if (GameData.hour == 0 && GameData.minuteTens == 0 && GameData.minuteUnits == 0) {
            midlet.saveManager.save();
        }

        if (GameData.hour == 22) {
            GameData.night = true;
        }

        if (GameData.hour == 5) {
            GameData.night = false;
        }

        // minuteTens equals 2 for two consecutive ticks, so each of these handlers runs twice per
        // matching hour.
        if (GameData.hour == 4 && GameData.minuteTens == 2) {
            midlet.fishSession.rollDawnBonus();
            GameData.dayPeriod = 1;
        }

        if (GameData.hour == 10 && GameData.minuteTens == 2) {
            midlet.fishSession.rollDayBonus();
            GameData.dayPeriod = 2;
        }

        if (GameData.hour == 5 && GameData.minuteTens == 2) {
            midlet.fishSession.rollMorningBonus();
            GameData.dayPeriod = 3;
        }

        if (GameData.hour == 22 && GameData.minuteTens == 2) {
            midlet.fishSession.rollNightBonus();
            GameData.dayPeriod = 4;
        }

        if (GameData.tripActive) {
            GameData.tripTicks++;

            // tripTicks is incremented before the compare, so a tripLength of 0 or less never
            // matches and the reset is not reached.
            if (GameData.tripLength == GameData.tripTicks) {
                GameData.tripTicks = 0;
                GameData.tripLength = 0;
                GameData.tripActive = false;
                GameData.tripPlace = 0;
                midlet.fishingScreen.screenState = 1;
                midlet.fishingScreen.running = false;
                midlet.fishingScreen.releaseResources();
                GameData.kitRow = 0;
                midlet.menu();
            }
        }
    }
}
