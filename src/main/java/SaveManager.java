import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Persists the game state held in GameData as one byte record in the MIDP record store and reads
 * it back in the same field order.
 */
public final class SaveManager {
    String recordStoreName = "maRMS";
    private boolean firstRun = true;

    /**
     * Write order here is the record layout; load must read the same fields, in the same order and
     * types, or every later field shifts.
     */
    public final void save() {
        try {
            RecordStore store;

            // Later saves recreate the store so the save always stays in record 1
            if (firstRun) {
                // First save in this instance opens or creates the store without deleting, so a
                // store left by an earlier run keeps its old records and the new record is
                // appended after them.
                store = RecordStore.openRecordStore(recordStoreName, true);
                firstRun = false;
            } else {
                // deleteRecordStore fails while the store is still open, so any earlier open of
                // this name must have been closed first.
                RecordStore.deleteRecordStore(recordStoreName);
                store = RecordStore.openRecordStore(recordStoreName, true);
            }

            ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            DataOutputStream outData = new DataOutputStream(outBytes);

            // firstRun is already false by this point on every path, so the stored value is always
            // false; load then copies it back into this instance.
            outData.writeBoolean(firstRun);
            outData.writeBoolean(GameData.debugMode);
            outData.writeBoolean(GameData.soundEnabled);
            outData.writeBoolean(GameData.hintsEnabled);
            outData.writeBoolean(GameData.autosaveEnabled);
            outData.writeBoolean(GameData.vibrationEnabled);
            outData.writeBoolean(GameData.rainActive);
            outData.writeBoolean(GameData.tutorialDone);
            outData.writeBoolean(GameData.musicEnabled);
            outData.writeBoolean(GameData.nightMode);
            outData.writeBoolean(GameData.initialized);

            outData.writeInt(GameData.bait);
            outData.writeInt(GameData.money);
            outData.writeInt(GameData.energy);
            outData.writeInt(GameData.stage);
            outData.writeInt(GameData.menuIndex);
            outData.writeInt(GameData.startingMoney);
            outData.writeInt(GameData.tab);
            outData.writeInt(GameData.timeOfDay);
            outData.writeInt(GameData.location);
            outData.writeInt(GameData.rodLevel);
            outData.writeInt(GameData.catchCount);

            // Loops sized by speciesNames.length assume sellPrices, sellNames, pondRanks and
            // pondScores are at least that long; a shorter array throws and the save is dropped.
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeDouble(GameData.sellPrices[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                // writeUTF throws on a null string and on text whose modified UTF-8 form exceeds
                // 65535 bytes.
                outData.writeUTF(GameData.sellNames[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeInt(GameData.pondRanks[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeInt(GameData.pondScores[i]);
            }

            // Every pond, tank, shelf and box array is walked with pondNames.length, so all of
            // them must match its length for save and load to agree.
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.pondNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeDouble(GameData.pondWeights[i]);
            }
            outData.writeInt(GameData.pondIndex);
            outData.writeBoolean(GameData.pondActive);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.pondLabels[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.pondLevels[i]);
            }
            outData.writeInt(GameData.tankIndex);
            outData.writeBoolean(GameData.tankActive);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.tankNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeDouble(GameData.tankVolumes[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.tankFill[i]);
            }
            outData.writeInt(GameData.shelfIndex);
            outData.writeBoolean(GameData.shelfActive);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.shelfNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.shelfCounts[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.shelfLevels[i]);
            }
            outData.writeInt(GameData.boxIndex);
            outData.writeBoolean(GameData.boxActive);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.boxNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.boxCounts[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.boxLevels[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.boxPrices[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.boxSizes[i]);
            }
            outData.writeInt(GameData.chestIndex);
            outData.writeBoolean(GameData.chestActive);

            // Chest arrays are fixed at 8 entries here rather than tied to any array length;
            // changing their size needs both methods edited.
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.chestSlots[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeDouble(GameData.chestWeights[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.chestTags[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.chestLevels[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.chestItems[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeDouble(GameData.chestValues[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.chestRarity[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.chestOwners[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.chestStates[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.chestOrders[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.chestTimers[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.chestFlags[i]);
            }

            // Slot arrays all use slotWeight.length as their count.
            for (int i = 0; i < GameData.chestLabels.length; i++) {
                outData.writeUTF(GameData.chestLabels[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotWeight[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotCount[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotRarity[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotSize[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotValue[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotBait[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotDepth[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotAge[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotHealth[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotLevel[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotFlags[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotTimer[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotX[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotY[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotIndex[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotState[i]);
            }

            byte[] bytes = outBytes.toByteArray();
            // addRecord gives record ID 1 only in a freshly created store, which is the ID load
            // reads.
            store.addRecord(bytes, 0, bytes.length);
            // Any exception, including one thrown before this line, skips the close and is
            // swallowed, leaving the store open and the save silently missing.
            store.closeRecordStore();
        } catch (Exception e) {
        }

        // Runs whether or not the save succeeded, to free the byte buffers at once.
        System.gc();
    }

    /**
     * Reads record 1 only, in the exact order save writes it; a missing store or short record
     * throws and is silently ignored.
     */
    public final void load() {
        try {
            RecordStore store = RecordStore.openRecordStore(recordStoreName, false);
            // After a first save appended to an old store, record 1 can hold older data than the
            // latest save.
            byte[] bytes = store.getRecord(1);

            ByteArrayInputStream inBytes = new ByteArrayInputStream(bytes);
            DataInputStream inData = new DataInputStream(inBytes);

            // Fields are assigned as they are read, so a failure partway leaves GameData with a
            // mix of loaded and previous values.
            firstRun = inData.readBoolean();
            GameData.debugMode = inData.readBoolean();
            GameData.soundEnabled = inData.readBoolean();
            GameData.hintsEnabled = inData.readBoolean();
            GameData.autosaveEnabled = inData.readBoolean();
            GameData.vibrationEnabled = inData.readBoolean();
            GameData.rainActive = inData.readBoolean();
            GameData.tutorialDone = inData.readBoolean();
            GameData.musicEnabled = inData.readBoolean();
            GameData.nightMode = inData.readBoolean();
            GameData.initialized = inData.readBoolean();

            GameData.bait = inData.readInt();
            GameData.money = inData.readInt();
            GameData.energy = inData.readInt();
            GameData.stage = inData.readInt();
            GameData.menuIndex = inData.readInt();
            GameData.startingMoney = inData.readInt();
            GameData.tab = inData.readInt();
            GameData.timeOfDay = inData.readInt();
            GameData.location = inData.readInt();
            GameData.rodLevel = inData.readInt();
            GameData.catchCount = inData.readInt();

            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.sellPrices[i] = inData.readDouble();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.sellNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.pondRanks[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.pondScores[i] = inData.readInt();
            }

            // pondNames is both the loop bound and overwritten in place; its length never changes
            // here, so later loops still use the same count.
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.pondNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.pondWeights[i] = inData.readDouble();
            }
            GameData.pondIndex = inData.readInt();
            GameData.pondActive = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.pondLabels[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.pondLevels[i] = inData.readInt();
            }
            GameData.tankIndex = inData.readInt();
            GameData.tankActive = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tankNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tankVolumes[i] = inData.readDouble();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tankFill[i] = inData.readInt();
            }
            GameData.shelfIndex = inData.readInt();
            GameData.shelfActive = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.shelfNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.shelfCounts[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.shelfLevels[i] = inData.readInt();
            }
            GameData.boxIndex = inData.readInt();
            GameData.boxActive = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.boxNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.boxCounts[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.boxLevels[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.boxPrices[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.boxSizes[i] = inData.readInt();
            }
            GameData.chestIndex = inData.readInt();
            GameData.chestActive = inData.readBoolean();

            for (int i = 0; i < 8; i++) {
                GameData.chestSlots[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestWeights[i] = inData.readDouble();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestTags[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestLevels[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestItems[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestValues[i] = inData.readDouble();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestRarity[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestOwners[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestStates[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestOrders[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestTimers[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.chestFlags[i] = inData.readInt();
            }

            for (int i = 0; i < GameData.chestLabels.length; i++) {
                GameData.chestLabels[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotWeight[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotCount[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotRarity[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotSize[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotValue[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotBait[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotDepth[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotAge[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotHealth[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotLevel[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotFlags[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotTimer[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotX[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotY[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotIndex[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotState[i] = inData.readInt();
            }

            // Skipped on any read error, which leaves the store open.
            store.closeRecordStore();
        } catch (Exception e) {
        }

        System.gc();
    }
}
