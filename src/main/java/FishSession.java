/*
 * Decides, from random draws, which species flags are on for the current bait, then turns the flags
 * that are on into one value written to GameData.catchWeight. resetRolls, which the constructor
 * also runs, parks all forty flags at 30. A rollBites method then redraws the flags for
 * GameData.baitId through randomScaledInt, where only a result of exactly 1 counts as on. A
 * rollWeight method draws one tier and, for each flag still at 1, overwrites catchWeight with a whole
 * number from that species' range for the tier. rollBitesSecondPond draws the flags
 * rollWeightSecondPond weighs, and rollBitesPlace2 to rollBitesPlace6 draw most of those
 * rollWeightOnTrip reads. Separately, randomizeTables
 * refills the GameData zone arrays, and the rollDawnBonus to rollNightBonus methods refill periodBonus,
 * all from one Random instance.
 */
import java.util.Random;

/**
 * Keeps its flags, bonuses and tier in instance fields but writes its results into static GameData
 * fields (catchWeight and the zone arrays) and reads GameData.baitId. Two instances in one program
 * therefore write to the same targets, and whichever writes last sets the value other code sees.
 */
public final class FishSession {
    /**
     * Every draw in the class comes from this one generator. It is built without a seed, so each
     * instance starts from a different sequence. The order in which the roll methods are called
     * decides which numbers each one consumes, and extra draws in one method shift every later
     * result.
     */
    private Random random = new Random();

    /**
     * Drawn from tierTable at the start of each rollWeight method and then read by every flag block
     * of that same call, so all species weighed in one call share a single tier. The value stays in
     * the field between calls but is always redrawn before it is read.
     */
    private int tierIndex;
    /**
     * pikeFlag and the flag fields below it each hold the last value a rollBites method drew for
     * that species, or 30 after resetRolls. The rollWeight methods compare them only with 1, so any
     * other value, including 0 and 30, means the species leaves catchWeight alone. A flag keeps its
     * value until it is reset or redrawn, so a 1 from an earlier roll still counts in a later
     * weight draw.
     */
    int pikeFlag;
    int perchFlag;
    int roachFlag;
    int ruddFlag;
    int grassCarpFlag;
    int wildCarpFlag;
    int turtleFlag;
    int frogFlag;
    int chubFlag;
    int barbelFlag;
    int taranFlag;
    int aspFlag;
    int catfishFlag;
    int youngBreamFlag;
    int breamFlag;
    int silverBreamFlag;
    int sabrefishFlag;
    int ideFlag;
    int bleakFlag;
    int crucianFlag;
    int goldCrucianFlag;
    int gudgeonFlag;
    int tenchFlag;
    int crayfishFlag;
    int carpFlag;
    int mirrorCarpFlag;
    int silverCarpFlag;
    int ruffeFlag;
    int rotanFlag;
    int zanderFlag;
    int volgaZanderFlag;
    int sturgeonFlag;
    int tyreFlag;
    int voblaFlag;
    int bootFlag;
    int naseFlag;
    int brookTroutFlag;
    int seaTroutFlag;
    int vimbaFlag;
    int shemayaFlag;
    /**
     * surfaceModifier, midwaterModifier and bottomModifier are added to the weights passed to
     * randomScaledInt. Each species' draw uses one of the three, so raising a base raises the odds
     * of a 1 for every species that uses it. Example: grass carp in rollBitesSecondPond bait 1 uses
     * 0.25 + bottomModifier. With bottomModifier 0.0 the bound is 26000.
     * With bottomModifier 0.75 the weight is 1.0 and the bound 6500, four times the odds. Weights written
     * without a base term, such as every perchFlag weight, ignore all three.
     */
    double surfaceModifier = 0.0;
    double midwaterModifier = 0.0;
    double bottomModifier = 0.0;
    int depthMode = 2;
    /**
     * The constructor sets each of the forty entries to 1 rather than leaving Java's default 0.
     */
    int[] zoneBonus;
    /**
     * Forty per-slot bonuses that the rollDawnBonus to rollNightBonus methods overwrite in place and
     * clearPeriodBonus zeroes. After any of the four methods, slots 6, 7 and 22 hold 0.
     */
    int[] periodBonus;
    boolean bitten = false;
    boolean biteReady = false;
    double[] baseWeights = new double[] { 700.0, 400.0, 100.0, 100.0, 2500.0, 500.0, 500.0, 200.0, 100.0, 2000.0, 2000.0, 3000.0, 3000.0, 350.0, 2500.0,
                                         450.0, 2000.0, 3000.0, 3000.0, 5000.0, 2500.0, 1000.0, 600.0, 350.0, 500.0, 100.0, 100.0,
                                         1200.0, 2000.0, 400.0, 300.0, 8000.0, 400.0, 3000.0, 3000.0, 600.0, 1500.0, 2500.0, 350.0,
                                         500.0, 2000.0, 620.0, 100.0 };
    double[] pricePerGram = new double[] { 0.6, 0.7, 0.3, 0.5, 0.4, 0.9, 0.3, 1.0, 0.8, 0.3, 0.4, 0.45, 0.4, 0.9, 0.5, 0.6, 0.3, 1.7,
                                    0.4, 0.07, 0.7, 0.6, 0.5, 1.5, 0.6, 0.9, 0.4, 0.6, 0.6, 0.7, 1.5, 0.1, 0.7, 0.5, 0.5, 0.5, 0.4, 0.1,
                                    0.8, 1.2, 1.0, 1.0, 1.8 };
    // Tier 0 is by far the most likely pick, tier 3 the rarest
    private int[] tierTable = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1,
                                1, 1, 1, 1, 1, 1, 2, 2, 2, 3 };

    /**
     * Allocates both bonus arrays before anything reads them, then parks every flag at 30. Until a
     * rollBites call draws a 1, no rollWeight call changes catchWeight.
     */
    public FishSession() {
        // The array is allocated before the loop because the loop runs over its length; a null
        // field here would throw before any entry was set.
        this.zoneBonus = new int[40];
        for (int i = 0; i < this.zoneBonus.length; i++) {
            this.zoneBonus[i] = 1;
        }
        // This allocation must come before clearPeriodBonus at the end of the constructor, which loops
        // over periodBonus.length and would fail on a null array.
        this.periodBonus = new int[40];
        // Writes all forty flags. None is left at the int default 0, and none equals the 1 that
        // the weight methods look for.
        this.resetRolls();
        this.clearPeriodBonus();
    }

    /**
     * Refills the sixteen static zone arrays in GameData with fresh values, index by index,
     * alternating between two ranges. Arrays drawn with (10, 160) get 10 to 159, and those drawn
     * with (55, 160) get 55 to 159. Nothing is kept in this object, so every other reader of
     * GameData sees the new values at once.
     */
    public final void randomizeTables() {
        // The loop length comes from zone1X alone. Every other zone array must be at least as
        // long, or the write at its first missing index throws ArrayIndexOutOfBoundsException
        // partway through the refill, leaving earlier indices already changed.
        for (int i = 0; i < GameData.zone1X.length; i++) {
            // randomIntInRange excludes its upper bound. nextInt(150) + 10 gives 10 to 159, and
            // the rows drawn with 55 use nextInt(105) + 55, giving 55 to 159.
            GameData.zone1X[i] = this.randomIntInRange(10, 160);
            GameData.zone1Y[i] = this.randomIntInRange(55, 160);
            GameData.zone2X[i] = this.randomIntInRange(10, 160);
            GameData.zone2Y[i] = this.randomIntInRange(55, 160);
            GameData.zone3X[i] = this.randomIntInRange(10, 160);
            GameData.zone3Y[i] = this.randomIntInRange(55, 160);
            GameData.zone4X[i] = this.randomIntInRange(10, 160);
            GameData.zone4Y[i] = this.randomIntInRange(55, 160);
            GameData.zone5X[i] = this.randomIntInRange(10, 160);
            GameData.zone5Y[i] = this.randomIntInRange(55, 160);
            GameData.zone6X[i] = this.randomIntInRange(10, 160);
            GameData.zone6Y[i] = this.randomIntInRange(55, 160);
            GameData.zone7X[i] = this.randomIntInRange(10, 160);
            GameData.zone7Y[i] = this.randomIntInRange(55, 160);
            GameData.zone8X[i] = this.randomIntInRange(10, 160);
            GameData.zone8Y[i] = this.randomIntInRange(55, 160);
        }
    }

    /**
     * Sets every period bonus to 0. rollNightBonus calls it first so that the slots it does not set
     * come out 0 and are not left over from the previous roll.
     */
    private void clearPeriodBonus() {
        for (int i = 0; i < this.periodBonus.length; i++) {
            this.periodBonus[i] = 0;
        }
    }

    /**
     * Gives every slot a bonus of 4 to 11, then overrides a few slots: 6, 7 and 22 get none, and 9 and
     * 11 get a smaller 1 to 4. The overrides hold only because they run after the loop.
     */
    public final void rollDawnBonus() {
        for (int i = 0; i < this.periodBonus.length; i++) {
            this.periodBonus[i] = this.randomIntInRange(4, 12);
        }
        this.periodBonus[6] = 0;
        this.periodBonus[7] = 0;
        // Slots 9 and 11 are drawn twice, once in the loop and again here. The loop's value is
        // discarded, and the generator moves on by one extra draw for each slot.
        this.periodBonus[9] = this.randomIntInRange(1, 5);
        this.periodBonus[11] = this.randomIntInRange(1, 5);
        this.periodBonus[22] = 0;
    }

    /**
     * Starts every slot at a small 1 to 4, then zeroes slots 6, 7, 9, 11, 12, 16 and 22 and raises
     * slots 17 and 20 to 4 to 11. The zeros and raises come after the loop and so replace its
     * values.
     */
    public final void rollDayBonus() {
        for (int i = 0; i < this.periodBonus.length; i++) {
            this.periodBonus[i] = this.randomIntInRange(1, 5);
        }
        this.periodBonus[6] = 0;
        this.periodBonus[7] = 0;
        this.periodBonus[9] = 0;
        this.periodBonus[11] = 0;
        this.periodBonus[12] = 0;
        this.periodBonus[16] = 0;
        // randomIntInRange(4, 12) is nextInt(8) + 4, giving 4 to 11. Slot 17's loop value of 1 to
        // 4 is thrown away, as is slot 20's on the next line.
        this.periodBonus[17] = this.randomIntInRange(4, 12);
        this.periodBonus[20] = this.randomIntInRange(4, 12);
        this.periodBonus[22] = 0;
    }

    /**
     * Uses the same ranges as rollDawnBonus: 4 to 11 everywhere, 1 to 4 for slots 9 and 11, and 0
     * for slots 6, 7 and 22. Both draw from the one shared generator, so two calls give different
     * bonuses even though the pattern is the same.
     */
    public final void rollMorningBonus() {
        for (int i = 0; i < this.periodBonus.length; i++) {
            this.periodBonus[i] = this.randomIntInRange(4, 12);
        }
        this.periodBonus[6] = 0;
        this.periodBonus[7] = 0;
        this.periodBonus[9] = this.randomIntInRange(1, 5);
        this.periodBonus[11] = this.randomIntInRange(1, 5);
        this.periodBonus[22] = 0;
    }

    /**
     * Leaves only five slots with a bonus: 5, 12 and 16 get 1 to 4, and 9 and 11 get 4 to 11. Every
     * other slot is 0 because clearPeriodBonus runs first; run after these writes, it would wipe them
     * too.
     */
    public final void rollNightBonus() {
        this.clearPeriodBonus();
        this.periodBonus[5] = this.randomIntInRange(1, 5);
        this.periodBonus[9] = this.randomIntInRange(4, 12);
        this.periodBonus[11] = this.randomIntInRange(4, 12);
        this.periodBonus[12] = this.randomIntInRange(1, 5);
        this.periodBonus[16] = this.randomIntInRange(1, 5);
    }

    /**
     * Returns 0 to 43 from nextInt(44), whatever value is passed as n. Every caller uses the
     * result to index tierTable, so that table must keep at least 44 entries, or a draw past its
     * end throws ArrayIndexOutOfBoundsException.
     */
    private int randomIndex(int n) {
        return this.random.nextInt(44);
    }

    /**
     * Draws a whole number from n up to n2 - 1 and widens it to double, so the result never has a
     * fraction. n2 must exceed n, because nextInt throws IllegalArgumentException for a bound of 0
     * or less.
     */
    private double randomDoubleInRange(int n, int n2) {
        // Example from rollWeightFirstPond: (400, 1530) becomes nextInt(1130) + 400, giving 400 to 1529,
        // each value equally likely.
        return this.random.nextInt(n2 - n) + n;
    }

    /**
     * Same arithmetic as randomDoubleInRange but kept as an int, for bonuses and zone values. (1,
     * 5) gives 1 to 4 and (4, 12) gives 4 to 11, and n2 must exceed n for the same reason.
     */
    private int randomIntInRange(int n, int n2) {
        return this.random.nextInt(n2 - n) + n;
    }

    // A higher weight shrinks the range, making a roll of exactly 1 more likely
    public final int randomScaledInt(double d) {
        // A negative weight would make the bound negative, which nextInt rejects, and 0.0 would
        // make the quotient infinite. Both are replaced by 0.1, which gives a bound of 65000.
        if (d <= 0.0) {
            d = 0.1;
        }
        // The quotient is truncated to int before the draw. 6500 / 0.3 = 21666.67 gives
        // nextInt(21666), so a 1 comes up once in 21666 draws; 6500 / 3.0 gives 2166. A weight
        // above 6500 truncates to a bound of 0, and nextInt then throws IllegalArgumentException,
        // so a weight plus its base must stay at or below 6500. At exactly 6500 the bound is 1 and
        // the result is always 0.
        return this.random.nextInt((int)(6500.0 / d));
    }

    /**
     * Sets all forty species flags to 30, a value the rollWeight methods never match because they test
     * only for 1. After this call no weight draw changes catchWeight until a rollBites method redraws
     * at least one flag and it lands on 1.
     */
    public final void resetRolls() {
        this.ideFlag = 30;
        this.sabrefishFlag = 30;
        this.silverBreamFlag = 30;
        this.frogFlag = 30;
        this.turtleFlag = 30;
        this.wildCarpFlag = 30;
        this.grassCarpFlag = 30;
        this.ruddFlag = 30;
        this.roachFlag = 30;
        this.perchFlag = 30;
        this.pikeFlag = 30;
        this.shemayaFlag = 30;
        this.vimbaFlag = 30;
        this.seaTroutFlag = 30;
        this.brookTroutFlag = 30;
        this.naseFlag = 30;
        this.bootFlag = 30;
        this.voblaFlag = 30;
        this.tyreFlag = 30;
        this.sturgeonFlag = 30;
        this.volgaZanderFlag = 30;
        this.zanderFlag = 30;
        this.rotanFlag = 30;
        this.ruffeFlag = 30;
        this.silverCarpFlag = 30;
        this.mirrorCarpFlag = 30;
        this.carpFlag = 30;
        this.crayfishFlag = 30;
        this.tenchFlag = 30;
        this.gudgeonFlag = 30;
        this.goldCrucianFlag = 30;
        this.crucianFlag = 30;
        this.bleakFlag = 30;
        this.breamFlag = 30;
        this.youngBreamFlag = 30;
        this.catfishFlag = 30;
        this.aspFlag = 30;
        this.taranFlag = 30;
        this.barbelFlag = 30;
        this.chubFlag = 30;
    }

    /**
     * Draws one tier, then checks its species flags in a fixed order: pike, perch, roach, rudd,
     * tench, crucian, grass carp, frog, wild carp, tyre, boot. For each flag equal to 1 it writes a fresh
     * value from that species' range for the tier into GameData.catchWeight. Each match replaces the
     * previous value instead of adding to it, so the last matching species in that order decides the
     * result. If no flag is 1, catchWeight keeps its old value.
     */
    public final void rollWeightFirstPond() {
        // tierTable holds mostly 0s, then 1s, three 2s and a single 3. A uniform index from 0 to
        // 43 turns that mix into the tier odds, so editing the table's entries changes the odds
        // without touching this method.
        this.tierIndex = this.tierTable[this.randomIndex(44)];
        // Of the roll methods here, rollBitesPlace2 and rollBitesPlace4 draw pikeFlag, for baits 9 and 14.
        // Each tier keeps the lower bound at 400 and raises the upper one: tier 0 gives 400 to
        // 1529, and tier 3 gives 400 to 6299.
        if (this.pikeFlag == 1) {
            // The four tier tests are separate ifs, but tierIndex holds one value for the whole
            // call, so at most one of them matches for each species.
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(400, 1530);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(400, 3250);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(400, 4060);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(400, 6300);
            }
        }
        // When both flags are 1, perch's tier 0 value of 80 to 200 replaces whatever the pike
        // block wrote above.
        if (this.perchFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 201);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 451);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 851);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1100);
            }
        }
        // Roach gives 70 to 200 at tier 0 and 70 to 759 at tier 3. All six rollBites methods draw
        // roachFlag, so whichever of them ran last before this call decides whether it is 1.
        if (this.roachFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(70, 201);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(70, 351);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(70, 501);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(70, 760);
            }
        }
        if (this.ruddFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 201);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 530);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 820);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1100);
            }
        }
        // Of this class's roll methods, rollBitesPlace2 alone draws tenchFlag, for bait 4, with a fixed
        // weight of 1.0. That makes the odds of a 1 one in 6500 per call, with no base term to
        // raise them.
        if (this.tenchFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 800);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1500);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 3100);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 4100);
            }
        }
        if (this.crucianFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 400);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1200);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 2090);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 2300);
            }
        }
        // Grass carp reaches 8299 at tier 3, one of the widest ranges in this method alongside wild carp.
        // rollBitesSecondPond draws grassCarpFlag with weights from 0.25 to 1.0 plus bottomModifier,
        // so with bottomModifier at 0.0 the odds run from 1 in 26000 to 1 in 6500.
        if (this.grassCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 4000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 6500);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 8300);
            }
        }
        // Frog has the narrowest spread in this method, from 80 to 120 at tier 0 up to 80 to 259
        // at tier 3.
        if (this.frogFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 121);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 161);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 201);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 260);
            }
        }
        if (this.wildCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(300, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(300, 4000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(300, 6500);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(300, 8060);
            }
        }
        // Tyre values start at 3000, so a matching tyre leaves catchWeight at 3000 or more unless
        // the boot block below also matches and replaces it.
        if (this.tyreFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 5000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 8000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 14000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 20000);
            }
        }
        // Boot is the last block, so whenever bootFlag is 1, catchWeight ends in 1000 to 1999 at
        // tier 0 (up to 6099 at tier 3), whatever matched before. Example: at tier 0 with tyre
        // and boot both 1, the tyre block first writes 3000 to 4999, then this block replaces it
        // with 1000 to 1999.
        if (this.bootFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 3000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 4000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 6100);
            }
        }
    }

    /**
     * For the current GameData.baitId, redraws a fixed set of species flags with randomScaledInt, each
     * with its own weight, and leaves every other flag as it was. The baits are tested one by one,
     * so only the block for that bait runs. A bait with no block, such as 31 or 33, changes
     * nothing. Each redrawn flag becomes 1 with odds of one over the truncated 6500 / weight, and
     * any other result counts as off in the rollWeight methods.
     */
    public final void rollBitesSecondPond() {
        // Bait 1 redraws the most flags in this method. Example: roachFlag with midwaterModifier 0.0 uses
        // weight 5.0 and bound 1300, so 1 in 1300. ruddFlag at 7.0 gets bound 928, slightly
        // better odds.
        if (GameData.baitId == 1) {
            // perchFlag's weights have no base term here or in any other roll method, so surfaceModifier,
            // midwaterModifier and bottomModifier never change its odds. A weight of 3.0 gives a bound of 2166.
            this.perchFlag = this.randomScaledInt(3.0);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(7.0 + this.midwaterModifier);
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            // Weight 0.25 plus bottomModifier gives a bound of 26000 when bottomModifier is 0.0. This is the rarest
            // weight this method uses, the same one that tyre and boot get for every bait.
            this.grassCarpFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(5.0 + this.bottomModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.crayfishFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.turtleFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(5.0 + this.surfaceModifier);
            // Tyre and boot are redrawn for every bait this method handles, always at 0.25 +
            // bottomModifier. Their odds change only with bottomModifier, never with the bait.
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 2) {
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(5.0 + this.surfaceModifier);
            this.crucianFlag = this.randomScaledInt(5.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 3 gives crucian a weight of 10.0 + bottomModifier, bound 650, among the best odds in this
        // method. Bleak at 6.0 + surfaceModifier gets bound 1083.
        if (GameData.baitId == 3) {
            this.roachFlag = this.randomScaledInt(6.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(10.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.4 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(6.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 4 redraws perch with a fixed 3.0, as bait 1 does, and raises bleak to 10.0 + surfaceModifier,
        // bound 650.
        if (GameData.baitId == 4) {
            this.perchFlag = this.randomScaledInt(3.0);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.crucianFlag = this.randomScaledInt(7.0 + this.bottomModifier);
            this.gudgeonFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.crayfishFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.turtleFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(10.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 5) {
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.grassCarpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 6) {
            this.perchFlag = this.randomScaledInt(3.0);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(8.0 + this.midwaterModifier);
            this.crucianFlag = this.randomScaledInt(5.0 + this.bottomModifier);
            this.gudgeonFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.crayfishFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.turtleFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(10.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 7) {
            this.carpFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 8 is the first bait for which this method draws silverCarpFlag. rollWeightSecondPond then weighs
        // silver carp from a floor of 1000.
        if (GameData.baitId == 8) {
            this.grassCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.silverCarpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Baits 9, 17, 18 and 22 to 27 redraw only tyre and boot, so flags such as roachFlag
        // keep whatever value they held before the call.
        if (GameData.baitId == 9) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 10) {
            this.crayfishFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.turtleFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 11) {
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.gudgeonFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.silverCarpFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 12) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.grassCarpFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 13) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 14 draws perch at a fixed 6.0, bound 1083, its best odds in this method.
        if (GameData.baitId == 14) {
            this.perchFlag = this.randomScaledInt(6.0);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 15) {
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.bleakFlag = this.randomScaledInt(6.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 16) {
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.crucianFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(5.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 17) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 18) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 19 drops perch to a fixed 0.25, bound 26000, while crucian and bleak rise to 10.0 plus
        // their base, bound 650 each at base 0.0.
        if (GameData.baitId == 19) {
            this.perchFlag = this.randomScaledInt(0.25);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(7.0 + this.midwaterModifier);
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(10.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(10.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 20) {
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(6.0 + this.midwaterModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 21) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 22) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 23) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 24) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 25) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 26) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 27) {
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 28) {
            this.grassCarpFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.silverCarpFlag = this.randomScaledInt(0.7 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 29) {
            this.wildCarpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 30) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 32 cuts bleak's weight to 2.0 + surfaceModifier, bound 3250, against 5.0 to 10.0 in the
        // earlier baits that draw it.
        if (GameData.baitId == 32) {
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.ruddFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.grassCarpFlag = this.randomScaledInt(0.4 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(6.0 + this.bottomModifier);
            this.carpFlag = this.randomScaledInt(0.4 + this.bottomModifier);
            this.mirrorCarpFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.goldCrucianFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        // Bait 34 is the highest bait this method handles; any larger GameData.baitId leaves every
        // flag untouched.
        if (GameData.baitId == 34) {
            this.grassCarpFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.tyreFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.bootFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
    }

    /**
     * Follows the same procedure as rollWeightFirstPond over a different species list: gudgeon, perch,
     * roach, rudd, bleak, crucian, grass carp, turtle, wild carp, carp, mirror carp, gold crucian,
     * silver carp, crayfish, tyre, boot, in that order. These are exactly the sixteen flags
     * rollBitesSecondPond draws. One tier is drawn for the call, each flag equal to 1 overwrites
     * GameData.catchWeight in turn, and boot, checked last, decides the result whenever it matches.
     */
    public final void rollWeightSecondPond() {
        // This tier is drawn fresh, independent of any tier rollWeightFirstPond drew, so calling both in
        // one turn can weigh them at different tiers.
        this.tierIndex = this.tierTable[this.randomIndex(44)];
        // Gudgeon is checked first, so its 30 to 129 value survives only when no later flag in this
        // method is 1.
        if (this.gudgeonFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(30, 60);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(30, 80);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(30, 110);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(30, 130);
            }
        }
        if (this.perchFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 201);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 451);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 851);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1100);
            }
        }
        // Roach's lower bound here is 40 rather than rollWeightFirstPond's 70, and tier 3 reaches 959. The
        // same roachFlag drives both methods, so one flag value yields a different range
        // depending on which weight method runs.
        if (this.roachFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(40, 301);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(40, 551);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(40, 751);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(40, 960);
            }
        }
        if (this.ruddFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(40, 151);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(40, 230);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(40, 320);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(40, 460);
            }
        }
        // Bleak gives the smallest values in this method: 10 to 49 at tier 0 and 10 to 129 at tier
        // 3.
        if (this.bleakFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(10, 50);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(10, 80);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(10, 110);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(10, 130);
            }
        }
        if (this.crucianFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(50, 400);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(50, 1200);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(50, 2100);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(50, 2560);
            }
        }
        // Grass carp here starts at 1000 and reaches 23999 at tier 3, far above its 80 to 8299 in
        // rollWeightFirstPond for the same flag.
        if (this.grassCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 4000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 12000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 20000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 24000);
            }
        }
        if (this.turtleFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 500);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 800);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1200);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1460);
            }
        }
        if (this.wildCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 6000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 12000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 16060);
            }
        }
        // Carp uses the same ranges as wild carp above, from 200 to 1999 at tier 0 up to 200 to 16059 at
        // tier 3. Because carp is checked later, a matching carp replaces a wild carp value with a draw
        // from the same range.
        if (this.carpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 6000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 12000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 16060);
            }
        }
        if (this.mirrorCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1500);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 4000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 8000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 12060);
            }
        }
        if (this.goldCrucianFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 200);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 500);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 700);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1060);
            }
        }
        // Silver carp's ranges match grass carp's in this method: 1000 to 4999 at tier 0, up to 1000 to
        // 23999 at tier 3.
        if (this.silverCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 5000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 12000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 20000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 24000);
            }
        }
        // Crayfish stays small, 50 to 149 at tier 0 up to 50 to 399. Later tyre and boot matches
        // still replace it.
        if (this.crayfishFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(50, 150);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(50, 250);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(50, 350);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(50, 400);
            }
        }
        if (this.tyreFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 5000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 8000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 14000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(3000, 20000);
            }
        }
        // Last check of the method: a boot match replaces any value written above.
        if (this.bootFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 3000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 4000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 6100);
            }
        }
    }

    /**
     * Weighs thirty-two species, checked in a fixed order from pike to carp, using the same
     * one-tier, last-match-wins pattern as rollWeightFirstPond. Most of these flags are drawn by
     * rollBitesPlace2 to rollBitesPlace6, and some, such as silver carp and wild carp, by
     * rollBitesSecondPond as well. Many upper bounds end in 1, such as 3001, and since
     * randomDoubleInRange excludes its upper bound, that makes the round number itself reachable.
     */
    public final void rollWeightOnTrip() {
        // All thirty-two blocks below share this one tier. Because the table leans heavily toward
        // 0, most calls weigh at the low end of each range.
        this.tierIndex = this.tierTable[this.randomIndex(44)];
        // Pike here gives 300 to 3000 at tier 0 and 300 to 12159 at tier 3, wider than
        // rollWeightFirstPond's ranges for the same flag.
        if (this.pikeFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(300, 3001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(300, 5001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(300, 8101);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(300, 12160);
            }
        }
        if (this.perchFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 601);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 901);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1421);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 2160);
            }
        }
        if (this.roachFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(70, 401);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(70, 601);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(70, 1031);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(70, 1260);
            }
        }
        if (this.ruddFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 451);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 651);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1151);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 1360);
            }
        }
        // Barbel gives 200 to 1000 at tier 0, rising to 200 to 9099 at tier 3. Every rollBites
        // method that draws barbelFlag uses bottomModifier.
        if (this.barbelFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 3001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 6001);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 9100);
            }
        }
        if (this.wildCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 5001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 9001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 15301);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 20260);
            }
        }
        if (this.aspFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(500, 2001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(500, 5001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(500, 8101);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(500, 11100);
            }
        }
        if (this.taranFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(100, 301);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(100, 501);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(100, 731);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(100, 960);
            }
        }
        // Catfish has the widest ranges in the class: 800 to 12000 at tier 0 and 800 to 54999 at
        // tier 3. A catfish match can still be replaced by any matching species later in this method.
        if (this.catfishFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(800, 12001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(800, 20001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(800, 30101);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(800, 55000);
            }
        }
        if (this.chubFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 4541);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 5560);
            }
        }
        if (this.breamFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1100, 2101);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1100, 3101);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1100, 4121);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1100, 7060);
            }
        }
        if (this.youngBreamFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(70, 300);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(70, 550);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(70, 720);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(70, 860);
            }
        }
        if (this.silverBreamFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(80, 300);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(80, 500);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(80, 750);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(80, 860);
            }
        }
        if (this.sabrefishFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(100, 500);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(100, 700);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(100, 1050);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(100, 1260);
            }
        }
        // ideFlag is drawn by rollBitesPlace4 and rollBitesPlace6 with fixed weights from 0.3 to 2.0
        // (bounds 21666 down to 3250), with no base term in any of them.
        if (this.ideFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 3150);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 4560);
            }
        }
        if (this.ruffeFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(20, 60);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(20, 80);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(20, 120);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(20, 160);
            }
        }
        // Rotan uses the same ranges as ruffe above, from 20 to 59 at tier 0 up to 20 to 159 at
        // tier 3. Rotan is checked later, so it replaces ruffe when both are 1.
        if (this.rotanFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(20, 60);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(20, 80);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(20, 120);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(20, 160);
            }
        }
        if (this.zanderFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 2000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 4000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 7000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 12500);
            }
        }
        if (this.volgaZanderFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 451);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 651);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1051);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1460);
            }
        }
        // Sturgeon reaches 49999 at tier 3. In this class only rollBitesPlace3 draws sturgeonFlag, for bait 31
        // alone, at 0.25 + bottomModifier.
        if (this.sturgeonFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 5000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 10000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 20000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 50000);
            }
        }
        if (this.voblaFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(100, 301);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(100, 501);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(100, 731);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(100, 960);
            }
        }
        if (this.naseFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(100, 300);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(100, 600);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(100, 1000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(100, 1450);
            }
        }
        if (this.brookTroutFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 500);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 800);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1300);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2100);
            }
        }
        if (this.seaTroutFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(300, 1000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(300, 3000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(300, 7000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(300, 12000);
            }
        }
        if (this.vimbaFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 600);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1800);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2700);
            }
        }
        // Shemaya gives 60 to 99 at tier 0 up to 60 to 279. rollBitesPlace2 and rollBitesPlace5 draw shemayaFlag
        // for bait 15, both with surfaceModifier.
        if (this.shemayaFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(60, 100);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(60, 150);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(60, 200);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(60, 280);
            }
        }
        if (this.crucianFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(70, 500);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(70, 1000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(70, 2000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(70, 3100);
            }
        }
        // Silver carp's tier 3 here reaches 30999, above its 23999 in rollWeightSecondPond for the same flag.
        if (this.silverCarpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 5000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 10000);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 20000);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(1000, 31000);
            }
        }
        if (this.bleakFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(10, 50);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(10, 80);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(10, 110);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(10, 160);
            }
        }
        if (this.tenchFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 1000);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 2500);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 4550);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 6560);
            }
        }
        if (this.gudgeonFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(30, 60);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(30, 80);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(30, 110);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(30, 170);
            }
        }
        // Carp is the final check of this method, so a carp match (200 to 20259 at tier 3)
        // replaces every value written above it.
        if (this.carpFlag == 1) {
            if (this.tierIndex == 0) {
                GameData.catchWeight = this.randomDoubleInRange(200, 5001);
            }
            if (this.tierIndex == 1) {
                GameData.catchWeight = this.randomDoubleInRange(200, 9001);
            }
            if (this.tierIndex == 2) {
                GameData.catchWeight = this.randomDoubleInRange(200, 15301);
            }
            if (this.tierIndex == 3) {
                GameData.catchWeight = this.randomDoubleInRange(200, 20260);
            }
        }
    }

    /**
     * Redraws, by bait, flags that rollWeightOnTrip reads, following the same rules as rollBitesSecondPond: only
     * the current bait's block runs, and flags it does not touch keep their values. Baits 5, 8, 13
     * and 17 have no block and change nothing. Calling this after another rollBites method
     * overwrites the shared flags, roachFlag among them, with this method's draws.
     */
    public final void rollBitesPlace2() {
        // Bait 1 example: catfishFlag at 0.25 + bottomModifier has bound 26000, while youngBreamFlag at 2.0 +
        // bottomModifier has 3250, eight times the odds.
        if (GameData.baitId == 1) {
            this.volgaZanderFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            // Every roll method that draws chubFlag uses surfaceModifier, taran always uses
            // midwaterModifier, and catfish always uses bottomModifier, so each base moves a
            // different group of species.
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.catfishFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
        if (GameData.baitId == 2) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 3) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.youngBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
        if (GameData.baitId == 4) {
            this.naseFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            // The class's only draw of tenchFlag, at a fixed weight of 1.0 with no base, bound
            // 6500.
            this.tenchFlag = this.randomScaledInt(1.0);
            this.crucianFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.5 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(0.5 + this.surfaceModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 6) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.5 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 7) {
            this.carpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 9) {
            // pikeFlag uses fixed weights: 1.0 for bait 9 and 2.0 for bait 14, giving bounds 6500
            // and 3250. Both rollWeightFirstPond and rollWeightOnTrip read it.
            this.pikeFlag = this.randomScaledInt(1.0);
            this.catfishFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 10) {
            this.catfishFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 11) {
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 12) {
            this.breamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 14) {
            this.volgaZanderFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.pikeFlag = this.randomScaledInt(2.0);
            this.catfishFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 15) {
            // shemayaFlag at 0.5 + surfaceModifier gives bound 13000 at base 0.0, a quarter of the odds
            // rollBitesPlace5 gives it for the same bait.
            this.shemayaFlag = this.randomScaledInt(0.5 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.3 + this.midwaterModifier);
            this.sabrefishFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 16) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.3 + this.midwaterModifier);
            this.youngBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 18) {
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
            this.sabrefishFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 19) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.3 + this.midwaterModifier);
        }
        if (GameData.baitId == 20) {
            this.chubFlag = this.randomScaledInt(0.5 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 22) {
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.sabrefishFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
        }
        // Bait 29 redraws only breamFlag, at 4.0 + bottomModifier, bound 1625.
        if (GameData.baitId == 29) {
            this.breamFlag = this.randomScaledInt(4.0 + this.bottomModifier);
        }
        if (GameData.baitId == 32) {
            this.naseFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
    }

    /**
     * Another bait-keyed redraw for rollWeightOnTrip's species, covering vobla, brook trout, vimba,
     * sea trout, Volga zander, rotan, ruffe and sturgeon alongside the shared roach, chub, taran and
     * gudgeon flags. Baits 5, 7, 8, 12, 13, 21, 24, 25, 27 to 30, and 34 onward have no block here.
     */
    public final void rollBitesPlace3() {
        if (GameData.baitId == 1) {
            this.volgaZanderFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.rotanFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.ruffeFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.voblaFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            // Perch again uses a fixed 3.0, bound 2166, unaffected by any base.
            this.perchFlag = this.randomScaledInt(3.0);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.catfishFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 2) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 3) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 4) {
            this.vimbaFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.rotanFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.ruffeFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.voblaFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.naseFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(1.0);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 6) {
            this.vimbaFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.rotanFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.ruffeFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.voblaFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.perchFlag = this.randomScaledInt(2.0);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
        }
        if (GameData.baitId == 9) {
            this.catfishFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 10) {
            this.catfishFlag = this.randomScaledInt(0.7 + this.bottomModifier);
        }
        if (GameData.baitId == 11) {
            this.voblaFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 14) {
            this.volgaZanderFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            // seaTroutFlag at 0.25 + midwaterModifier, bound 26000 by default. Baits 14 and 26 of this method are
            // the only draws of seaTroutFlag in the class.
            this.seaTroutFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
            this.brookTroutFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(3.0);
            this.catfishFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 15) {
            this.brookTroutFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 16) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 17) {
            this.brookTroutFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 18) {
            this.brookTroutFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
        }
        if (GameData.baitId == 19) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 20) {
            this.voblaFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 22) {
            this.brookTroutFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 23) {
            this.vimbaFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 26) {
            this.seaTroutFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
        }
        // Bait 31's single draw is sturgeonFlag at 0.25 + bottomModifier, which rollWeightOnTrip can weigh as high as
        // 49999 at tier 3.
        if (GameData.baitId == 31) {
            this.sturgeonFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 32) {
            this.naseFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
        }
        // Bait 33 redraws only vimbaFlag, at 2.0 + surfaceModifier, bound 3250.
        if (GameData.baitId == 33) {
            this.vimbaFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
        }
    }

    /**
     * Bait-keyed redraw for rollWeightOnTrip's flags, following the same rules. It also draws ideFlag
     * with fixed weights from 0.3 to 1.0 that no base term affects. Baits without a block leave
     * every flag as it was.
     */
    public final void rollBitesPlace4() {
        if (GameData.baitId == 1) {
            this.rotanFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.voblaFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.perchFlag = this.randomScaledInt(2.0);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.catfishFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            // A fixed weight of 0.5 gives a bound of 13000, so 1 in 13000 draws. surfaceModifier, midwaterModifier and
            // bottomModifier do not apply.
            this.ideFlag = this.randomScaledInt(0.5);
        }
        if (GameData.baitId == 2) {
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 3) {
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 4) {
            this.rotanFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.voblaFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.naseFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(1.0);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.5 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(0.4);
        }
        if (GameData.baitId == 5) {
            this.ideFlag = this.randomScaledInt(0.5);
        }
        if (GameData.baitId == 6) {
            this.rotanFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.voblaFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.perchFlag = this.randomScaledInt(3.0);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
        if (GameData.baitId == 7) {
            this.silverBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 9) {
            this.pikeFlag = this.randomScaledInt(1.0);
            this.catfishFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 10) {
            this.catfishFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 11) {
            this.voblaFlag = this.randomScaledInt(0.25 + this.midwaterModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(0.5);
        }
        if (GameData.baitId == 14) {
            this.perchFlag = this.randomScaledInt(4.0);
            // pikeFlag at a fixed 3.0, bound 2166, the best pike odds among the roll methods.
            this.pikeFlag = this.randomScaledInt(3.0);
            this.catfishFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            // aspFlag is drawn only for bait 14, here and in rollBitesPlace5 and rollBitesPlace6, always
            // with midwaterModifier.
            this.aspFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 15) {
            this.chubFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            // Fixed weight 0.3 truncates 21666.67 to a bound of 21666.
            this.ideFlag = this.randomScaledInt(0.3);
        }
        if (GameData.baitId == 16) {
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 18) {
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.ideFlag = this.randomScaledInt(1.0);
        }
        if (GameData.baitId == 19) {
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.gudgeonFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 20) {
            this.voblaFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(0.3);
        }
        if (GameData.baitId == 22) {
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.ideFlag = this.randomScaledInt(1.0);
        }
        if (GameData.baitId == 32) {
            this.naseFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
    }

    /**
     * Bait-keyed redraw for rollWeightOnTrip's flags, including zanderFlag for baits 1 and 14. It shares
     * roach, chub, bream, young bream and silver bream with the other rollBites methods, so whichever
     * of them runs last sets those flags.
     */
    public final void rollBitesPlace5() {
        if (GameData.baitId == 1) {
            this.breamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            // 2.0 + bottomModifier gives bound 3250. Bait 14 raises zander's weight to 4.0, bound 1625.
            this.zanderFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            // A fixed 4.0 gives a bound of 1625 for perch, with no base term.
            this.perchFlag = this.randomScaledInt(4.0);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.catfishFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 2) {
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 3) {
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 4) {
            this.breamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.vimbaFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.naseFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(3.0);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 6) {
            this.breamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.vimbaFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(4.0);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 7) {
            this.breamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(5.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 9) {
            this.catfishFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 10) {
            // Bait 10 catfish at 4.0 + bottomModifier, bound 1625, the highest catfish weight in the class.
            this.catfishFlag = this.randomScaledInt(4.0 + this.bottomModifier);
        }
        if (GameData.baitId == 11) {
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.25 + this.bottomModifier);
        }
        if (GameData.baitId == 12) {
            this.breamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 14) {
            this.zanderFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.perchFlag = this.randomScaledInt(5.0);
            this.catfishFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.aspFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 15) {
            this.sabrefishFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.shemayaFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 16) {
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 18) {
            this.sabrefishFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
        }
        if (GameData.baitId == 19) {
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 20) {
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(4.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.3 + this.bottomModifier);
        }
        if (GameData.baitId == 22) {
            this.sabrefishFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 23) {
            this.vimbaFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
        }
        if (GameData.baitId == 29) {
            // Bait 29 bream at 5.0 + bottomModifier, bound 1300, above rollBitesPlace2's 4.0 for the same bait.
            this.breamFlag = this.randomScaledInt(5.0 + this.bottomModifier);
        }
        if (GameData.baitId == 32) {
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.naseFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.silverBreamFlag = this.randomScaledInt(0.3 + this.bottomModifier);
        }
        if (GameData.baitId == 33) {
            // Bait 33 vimba at 4.0 + surfaceModifier, bound 1625, double rollBitesPlace3's weight for that
            // bait.
            this.vimbaFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
        }
    }

    /**
     * The last of the bait-keyed redraws. Among rollBitesPlace2 to rollBitesPlace6, it alone draws wildCarpFlag
     * and ruddFlag, both of which rollWeightOnTrip weighs. Untouched flags keep their values, as in
     * the other rollBites methods.
     */
    public final void rollBitesPlace6() {
        if (GameData.baitId == 1) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(1.0);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.catfishFlag = this.randomScaledInt(0.3 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            // Fixed weight 1.0 gives ideFlag a bound of 6500.
            this.ideFlag = this.randomScaledInt(1.0);
        }
        if (GameData.baitId == 2) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 3) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 4) {
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(1.0);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.5 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.chubFlag = this.randomScaledInt(1.0 + this.surfaceModifier);
            this.silverBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(1.0);
        }
        if (GameData.baitId == 5) {
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(0.5);
        }
        if (GameData.baitId == 6) {
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.perchFlag = this.randomScaledInt(1.0);
            this.roachFlag = this.randomScaledInt(5.0 + this.midwaterModifier);
            // The one ruddFlag draw in this method, for bait 6 at 1.0 + midwaterModifier, bound 6500.
            this.ruddFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(2.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        if (GameData.baitId == 7) {
            this.youngBreamFlag = this.randomScaledInt(5.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 9) {
            this.catfishFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
        if (GameData.baitId == 10) {
            this.catfishFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 11) {
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(0.25 + this.bottomModifier);
            // Fixed weight 2.0 gives a bound of 3250, the best ide odds in the class, also used
            // for baits 18 and 22.
            this.ideFlag = this.randomScaledInt(2.0);
        }
        if (GameData.baitId == 12) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(1.0);
        }
        if (GameData.baitId == 13) {
            this.wildCarpFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
        if (GameData.baitId == 14) {
            this.perchFlag = this.randomScaledInt(2.0);
            this.catfishFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.aspFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 15) {
            this.chubFlag = this.randomScaledInt(2.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.ideFlag = this.randomScaledInt(1.0);
        }
        if (GameData.baitId == 16) {
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.silverBreamFlag = this.randomScaledInt(0.5 + this.bottomModifier);
        }
        if (GameData.baitId == 18) {
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(0.5 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.ideFlag = this.randomScaledInt(2.0);
        }
        if (GameData.baitId == 19) {
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.bleakFlag = this.randomScaledInt(3.0 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
        }
        if (GameData.baitId == 20) {
            this.chubFlag = this.randomScaledInt(0.3 + this.surfaceModifier);
            this.roachFlag = this.randomScaledInt(4.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.barbelFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.ideFlag = this.randomScaledInt(0.3);
        }
        if (GameData.baitId == 21) {
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
        if (GameData.baitId == 22) {
            this.chubFlag = this.randomScaledInt(4.0 + this.surfaceModifier);
            this.ideFlag = this.randomScaledInt(2.0);
        }
        if (GameData.baitId == 29) {
            this.breamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
        }
        if (GameData.baitId == 30) {
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
        }
        // Bait 32 redraws wild carp, young bream, bream, crucian, roach, taran and silver bream.
        // rollBitesPlace4 and rollBitesPlace5 also handle bait 32, so running them in turn overwrites
        // the shared roach, taran and silver bream flags.
        if (GameData.baitId == 32) {
            this.wildCarpFlag = this.randomScaledInt(2.0 + this.bottomModifier);
            this.youngBreamFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.breamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
            this.crucianFlag = this.randomScaledInt(3.0 + this.bottomModifier);
            this.roachFlag = this.randomScaledInt(3.0 + this.midwaterModifier);
            this.taranFlag = this.randomScaledInt(1.0 + this.midwaterModifier);
            this.silverBreamFlag = this.randomScaledInt(1.0 + this.bottomModifier);
        }
    }
}
