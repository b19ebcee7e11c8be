/*
 * Writes a fixed set of GameData static fields into one MIDP record store record, and reads them
 * back in the same order. save serializes everything through a DataOutputStream into an in-memory
 * byte array, then stores that array with a single addRecord. load opens the same store, fetches
 * record 1 and assigns each value back through a DataInputStream. The format is positional, with
 * no tags or version, so the write order in save and the read order in load must match field for
 * field and type for type. firstRun is shared between the two methods and chooses whether save
 * opens or recreates the store; both methods close the store on failure through closeAfterError
 * and end with System.gc.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class SaveManager {
    /**
     * Both save and load open the store by this name, so renaming it makes load find no store
     * while earlier saves stay under the old name.
     */
    String recordStoreName = "maRMS";
    /**
     * Starts true in each new instance; either the first save or a load that gets past its first
     * read sets it to false.
     */
    private boolean firstRun = true;

    /**
     * Rebuilds the whole record each time instead of patching fields, so any GameData field added
     * to the format must be written here and read in load at the same position.
     */
    public final void save() {
        // Stays null if opening or deleting throws, which tells closeAfterError there is nothing
        // to close.
        RecordStore store = null;
        try {

            // Later saves recreate the store so the save always stays in record 1
            if (firstRun) {
                // createIfNecessary is true, so a missing store is created rather than treated as
                // an error.
                store = RecordStore.openRecordStore(recordStoreName, true);
                firstRun = false;
            } else {
                // If this delete throws, store is still null, nothing is written and the catch
                // only prints the error.
                RecordStore.deleteRecordStore(recordStoreName);
                store = RecordStore.openRecordStore(recordStoreName, true);
            }

            // The record is built fully in memory first, so an exception during serialization
            // means addRecord is never reached and no partial record is stored.
            ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            DataOutputStream outData = new DataOutputStream(outBytes);

            // By this point firstRun is false on both branches, either just set above or already
            // false to reach the else, so the record always begins with false.
            outData.writeBoolean(firstRun);
            outData.writeBoolean(GameData.night);
            outData.writeBoolean(GameData.rodSoundOn);
            outData.writeBoolean(GameData.castSoundOn);
            outData.writeBoolean(GameData.biteSoundOn);
            outData.writeBoolean(GameData.buySoundOn);
            outData.writeBoolean(GameData.tournamentSoundOn);
            outData.writeBoolean(GameData.lineSoundOn);
            outData.writeBoolean(GameData.soundOn);
            outData.writeBoolean(GameData.vibrationOn);
            outData.writeBoolean(GameData.tripActive);

            // The header is eleven one-byte booleans followed by eleven four-byte ints: 11 + 44 =
            // 55 bytes before the first array.
            outData.writeInt(GameData.minuteUnits);
            outData.writeInt(GameData.minuteTens);
            // The clock counters are saved raw, so a load resumes GameClockTask in the middle of
            // an hour, for example at minuteTens 3 and minuteUnits 5.
            outData.writeInt(GameData.hour);
            outData.writeInt(GameData.weekday);
            outData.writeInt(GameData.menuIndex);
            outData.writeInt(GameData.money);
            outData.writeInt(GameData.dayPeriod);
            outData.writeInt(GameData.weekCount);
            outData.writeInt(GameData.tripPlace);
            outData.writeInt(GameData.tripLength);
            // tripLength and tripTicks are both kept so a trip in progress resumes where it
            // stopped: a trip of length 30 saved at tick 12 ends 18 ticks after loading, when the
            // clock task's equality check matches.
            outData.writeInt(GameData.tripTicks);

            // Loops sized by speciesNames.length assume recordWeights, recordPlaces, recordBaitX and
            // recordBaitY are at least that long; a shorter array throws and the save is dropped.
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                // writeDouble uses eight bytes per entry, so this block takes 8 times
                // speciesNames.length bytes.
                outData.writeDouble(GameData.recordWeights[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                // writeUTF writes a two-byte length and then the modified UTF-8 bytes. A null
                // entry throws NullPointerException, and a string longer than 65535 encoded bytes
                // throws UTFDataFormatException; either way the save is abandoned.
                outData.writeUTF(GameData.recordPlaces[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeInt(GameData.recordBaitX[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeInt(GameData.recordBaitY[i]);
            }

            // Every rod, reel, line, hook and bait array is walked with bagRodNames.length, so all of
            // them must match its length for save and load to agree.
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeUTF(GameData.bagRodNames[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeDouble(GameData.bagRodPowers[i]);
            }
            // Each group's last index and full flag follow its arrays, and load reads them at the
            // same point; moving them on one side only shifts every later value.
            outData.writeInt(GameData.lastBagRod);
            outData.writeBoolean(GameData.bagRodsFull);

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeUTF(GameData.bagReelNames[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagReelCapacities[i]);
            }
            outData.writeInt(GameData.lastBagReel);
            outData.writeBoolean(GameData.bagReelsFull);

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeUTF(GameData.bagLineTypes[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeDouble(GameData.bagLineStrengths[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagLineLengths[i]);
            }
            outData.writeInt(GameData.lastBagLine);
            outData.writeBoolean(GameData.bagLinesFull);

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeUTF(GameData.bagHookNames[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagHookNumbers[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagHookCounts[i]);
            }
            outData.writeInt(GameData.lastBagHook);
            outData.writeBoolean(GameData.bagHooksFull);

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeUTF(GameData.bagBaitNames[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagBaitCounts[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagBaitIds[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagBaitIconX[i]);
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                outData.writeInt(GameData.bagBaitIconY[i]);
            }
            outData.writeInt(GameData.lastBagBait);
            outData.writeBoolean(GameData.bagBaitsFull);

            // Kit arrays are fixed at 8 entries here rather than tied to any array length;
            // changing their size needs both methods edited.
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitRodNames[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeDouble(GameData.kitRodPowers[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitReelNames[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitReelCapacities[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitLineTypes[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeDouble(GameData.kitLineStrengths[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitLineLengths[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitHookNames[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitHookNumbers[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitHookCounts[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitBaitRows[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitBaitIds[i]);
            }

            // Zone arrays all use zone1X.length as their count.
            for (int i = 0; i < GameData.kitNames.length; i++) {
                // kitNames is bounded by its own length, not by the zone1X.length used for the
                // zone arrays that follow.
                outData.writeUTF(GameData.kitNames[i]);
            }
            // The zone order here is zone1X, zone2X, zone1Y, zone2Y, then X/Y pairs from zone 3
            // on. load follows the same interleaving, so reordering only one side swaps
            // coordinates between zones.
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone1X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone2X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone1Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone2Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone3X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone3Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone4X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone4Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone5X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone5Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone6X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone6Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone7X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone7Y[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone8X[i]);
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                outData.writeInt(GameData.zone8Y[i]);
            }

            // toByteArray returns the bytes written so far; the DataOutputStream needs no flush
            // because it writes straight into the byte stream.
            byte[] bytes = outBytes.toByteArray();
            // In a store created fresh by the delete-and-reopen path, the first added record gets
            // ID 1, which is the ID load asks for.
            store.addRecord(bytes, 0, bytes.length);
            // An exception, including one thrown before this line, is reported, and the store is
            // closed below so that the next save can delete it.
            store.closeRecordStore();
        } catch (Exception e) {
            // Failure is only printed to the console, and save returns normally, so callers cannot
            // tell whether the state was stored.
            System.out.println("Save failed: " + e);
            closeAfterError(store);
        }

        // Runs after both success and failure, as a collection hint once the buffers and streams
        // go out of scope.
        System.gc();
    }

    /**
     * Reads record 1 only, in the exact order save writes it; a missing store or short record
     * throws and is silently ignored, with the store closed again.
     */
    public final void load() {
        RecordStore store = null;
        try {
            // createIfNecessary is false, so with no saved game this throws before any field is
            // touched and GameData keeps its defaults.
            store = RecordStore.openRecordStore(recordStoreName, false);
            // getRecord returns a copy of the record's bytes; if there is no record 1 it throws
            // and nothing is assigned.
            byte[] bytes = store.getRecord(1);

            ByteArrayInputStream inBytes = new ByteArrayInputStream(bytes);
            DataInputStream inData = new DataInputStream(inBytes);

            // save always stores false here, so after a successful read the next save takes the
            // delete-and-recreate path.
            firstRun = inData.readBoolean();
            GameData.night = inData.readBoolean();
            GameData.rodSoundOn = inData.readBoolean();
            GameData.castSoundOn = inData.readBoolean();
            GameData.biteSoundOn = inData.readBoolean();
            GameData.buySoundOn = inData.readBoolean();
            GameData.tournamentSoundOn = inData.readBoolean();
            GameData.lineSoundOn = inData.readBoolean();
            GameData.soundOn = inData.readBoolean();
            GameData.vibrationOn = inData.readBoolean();
            GameData.tripActive = inData.readBoolean();

            // The ints are read in the same order save writes them at its eleven writeInt calls:
            // clock, menu, money, period, week, then trip.
            GameData.minuteUnits = inData.readInt();
            GameData.minuteTens = inData.readInt();
            GameData.hour = inData.readInt();
            GameData.weekday = inData.readInt();
            GameData.menuIndex = inData.readInt();
            GameData.money = inData.readInt();
            GameData.dayPeriod = inData.readInt();
            GameData.weekCount = inData.readInt();
            GameData.tripPlace = inData.readInt();
            GameData.tripLength = inData.readInt();
            GameData.tripTicks = inData.readInt();

            for (int i = 0; i < GameData.speciesNames.length; i++) {
                // Counts come from the current in-memory array lengths. A record written while
                // speciesNames had a different length misaligns every read after this point, and
                // the result is either wrong values or an EOFException.
                GameData.recordWeights[i] = inData.readDouble();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.recordPlaces[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.recordBaitX[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.recordBaitY[i] = inData.readInt();
            }

            // bagRodNames is both the loop bound and overwritten in place; its length never changes
            // here, so later loops still use the same count.
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagRodNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagRodPowers[i] = inData.readDouble();
            }
            // Read between the rod arrays and the reel arrays to mirror save; the full flag is a
            // single byte.
            GameData.lastBagRod = inData.readInt();
            GameData.bagRodsFull = inData.readBoolean();

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagReelNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagReelCapacities[i] = inData.readInt();
            }
            GameData.lastBagReel = inData.readInt();
            GameData.bagReelsFull = inData.readBoolean();

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagLineTypes[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagLineStrengths[i] = inData.readDouble();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagLineLengths[i] = inData.readInt();
            }
            GameData.lastBagLine = inData.readInt();
            GameData.bagLinesFull = inData.readBoolean();

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagHookNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagHookNumbers[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagHookCounts[i] = inData.readInt();
            }
            GameData.lastBagHook = inData.readInt();
            GameData.bagHooksFull = inData.readBoolean();

            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagBaitNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagBaitCounts[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagBaitIds[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagBaitIconX[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.bagRodNames.length; i++) {
                GameData.bagBaitIconY[i] = inData.readInt();
            }
            GameData.lastBagBait = inData.readInt();
            GameData.bagBaitsFull = inData.readBoolean();

            // The fixed 8 here must equal the 8 in save's kit loops; the kit arrays themselves
            // must hold at least 8 entries or the assignment throws.
            for (int i = 0; i < 8; i++) {
                GameData.kitRodNames[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitRodPowers[i] = inData.readDouble();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitReelNames[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitReelCapacities[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitLineTypes[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitLineStrengths[i] = inData.readDouble();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitLineLengths[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitHookNames[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitHookNumbers[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitHookCounts[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitBaitRows[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitBaitIds[i] = inData.readInt();
            }

            // readUTF expects the two-byte length prefix that writeUTF produced; a mismatch
            // earlier in the stream usually surfaces here as a bad length or
            // UTFDataFormatException.
            for (int i = 0; i < GameData.kitNames.length; i++) {
                GameData.kitNames[i] = inData.readUTF();
            }
            // zone1X.length bounds every zone loop, so each zone array must be at least as long as
            // zone1X for the reads to fit.
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone1X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone2X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone1Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone2Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone3X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone3Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone4X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone4Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone5X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone5Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone6X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone6Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone7X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone7Y[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone8X[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.zone1X.length; i++) {
                GameData.zone8Y[i] = inData.readInt();
            }

            // Skipped on any read error; the catch below closes the store then.
            store.closeRecordStore();
        } catch (Exception e) {
            // Unlike save, any error is swallowed without a message; the only visible effect is
            // whatever fields were assigned before the failure.
            closeAfterError(store);
        }

        // Hints a collection of the record copy and the streams, whether or not the load
        // completed.
        System.gc();
    }

    /** Closes a store that a failed save or load left open, so that the next save can delete it. */
    private static void closeAfterError(RecordStore store) {
        // Null when openRecordStore never returned, in which case there is no handle to close.
        if (store != null) {
            try {
                // Errors from close are ignored because the caller is already handling a failure
                // and has no further recovery.
                store.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }
}
