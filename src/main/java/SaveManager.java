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
        RecordStore store = null;
        try {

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
            outData.writeBoolean(GameData.fishingEnabled);
            outData.writeBoolean(GameData.hintsOn);
            outData.writeBoolean(GameData.autoSave);
            outData.writeBoolean(GameData.vibrationOn);
            outData.writeBoolean(GameData.rainOn);
            outData.writeBoolean(GameData.tutorialDone);
            outData.writeBoolean(GameData.musicOn);
            outData.writeBoolean(GameData.snowOn);
            outData.writeBoolean(GameData.initialized);

            outData.writeInt(GameData.bait);
            outData.writeInt(GameData.money);
            outData.writeInt(GameData.energy);
            outData.writeInt(GameData.stage);
            outData.writeInt(GameData.menuIndex);
            outData.writeInt(GameData.targetCash);
            outData.writeInt(GameData.tab);
            outData.writeInt(GameData.timeOfDay);
            outData.writeInt(GameData.baitType);
            outData.writeInt(GameData.rodLevel);
            outData.writeInt(GameData.catchCount);

            // Loops sized by speciesNames.length assume sellPrices, sellNames, pondRanks and
            // pondScores are at least that long; a shorter array throws and the save is dropped.
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeDouble(GameData.slotValues[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                // writeUTF throws on a null string and on text whose modified UTF-8 form exceeds
                // 65535 bytes.
                outData.writeUTF(GameData.slotLabels[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeInt(GameData.slotX[i]);
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                outData.writeInt(GameData.slotY[i]);
            }

            // Every pond, tank, shelf and box array is walked with pondNames.length, so all of
            // them must match its length for save and load to agree.
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.pondNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeDouble(GameData.itemWeights[i]);
            }
            outData.writeInt(GameData.selectedItem);
            outData.writeBoolean(GameData.itemSelected);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.pondLabels[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.itemFlags[i]);
            }
            outData.writeInt(GameData.selectedTrade);
            outData.writeBoolean(GameData.tradeSelected);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.tankNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeDouble(GameData.itemValues[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.itemLevels[i]);
            }
            outData.writeInt(GameData.selectedKit);
            outData.writeBoolean(GameData.kitSelected);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.shelfNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.itemQualities[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.itemSlots[i]);
            }
            outData.writeInt(GameData.selectedSlot);
            outData.writeBoolean(GameData.slotSelected);

            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeUTF(GameData.tradeNames[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.tradeCount[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.tradeRate[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.tradeX[i]);
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                outData.writeInt(GameData.tradeY[i]);
            }
            outData.writeInt(GameData.selectedBag);
            outData.writeBoolean(GameData.bagSelected);

            // Chest arrays are fixed at 8 entries here rather than tied to any array length;
            // changing their size needs both methods edited.
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.chestSlots[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeDouble(GameData.kitWeights[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitDescs[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitFlags[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitIcons[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeDouble(GameData.kitValues[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitLevels[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeUTF(GameData.kitTitles[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitQualities[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitSlots[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitY[i]);
            }
            for (int i = 0; i < 8; i++) {
                outData.writeInt(GameData.kitX[i]);
            }

            // Slot arrays all use slotWeight.length as their count.
            for (int i = 0; i < GameData.chestLabels.length; i++) {
                outData.writeUTF(GameData.chestLabels[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.slotWeight[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.fishSizes[i]);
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
                outData.writeInt(GameData.bagItems[i]);
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                outData.writeInt(GameData.bagCounts[i]);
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
            // An exception, including one thrown before this line, is reported, and the store is
            // closed below so that the next save can delete it.
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Save failed: " + e);
            closeAfterError(store);
        }

        // Runs whether or not the save succeeded, to free the byte buffers at once.
        System.gc();
    }

    /**
     * Reads record 1 only, in the exact order save writes it; a missing store or short record
     * throws and is silently ignored, with the store closed again.
     */
    public final void load() {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(recordStoreName, false);
            // After a first save appended to an old store, record 1 can hold older data than the
            // latest save.
            byte[] bytes = store.getRecord(1);

            ByteArrayInputStream inBytes = new ByteArrayInputStream(bytes);
            DataInputStream inData = new DataInputStream(inBytes);

            // Fields are assigned as they are read, so a failure partway leaves GameData with a
            // mix of loaded and previous values.
            firstRun = inData.readBoolean();
            GameData.debugMode = inData.readBoolean();
            GameData.fishingEnabled = inData.readBoolean();
            GameData.hintsOn = inData.readBoolean();
            GameData.autoSave = inData.readBoolean();
            GameData.vibrationOn = inData.readBoolean();
            GameData.rainOn = inData.readBoolean();
            GameData.tutorialDone = inData.readBoolean();
            GameData.musicOn = inData.readBoolean();
            GameData.snowOn = inData.readBoolean();
            GameData.initialized = inData.readBoolean();

            GameData.bait = inData.readInt();
            GameData.money = inData.readInt();
            GameData.energy = inData.readInt();
            GameData.stage = inData.readInt();
            GameData.menuIndex = inData.readInt();
            GameData.targetCash = inData.readInt();
            GameData.tab = inData.readInt();
            GameData.timeOfDay = inData.readInt();
            GameData.baitType = inData.readInt();
            GameData.rodLevel = inData.readInt();
            GameData.catchCount = inData.readInt();

            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.slotValues[i] = inData.readDouble();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.slotLabels[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.slotX[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.speciesNames.length; i++) {
                GameData.slotY[i] = inData.readInt();
            }

            // pondNames is both the loop bound and overwritten in place; its length never changes
            // here, so later loops still use the same count.
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.pondNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.itemWeights[i] = inData.readDouble();
            }
            GameData.selectedItem = inData.readInt();
            GameData.itemSelected = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.pondLabels[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.itemFlags[i] = inData.readInt();
            }
            GameData.selectedTrade = inData.readInt();
            GameData.tradeSelected = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tankNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.itemValues[i] = inData.readDouble();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.itemLevels[i] = inData.readInt();
            }
            GameData.selectedKit = inData.readInt();
            GameData.kitSelected = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.shelfNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.itemQualities[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.itemSlots[i] = inData.readInt();
            }
            GameData.selectedSlot = inData.readInt();
            GameData.slotSelected = inData.readBoolean();

            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tradeNames[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tradeCount[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tradeRate[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tradeX[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.pondNames.length; i++) {
                GameData.tradeY[i] = inData.readInt();
            }
            GameData.selectedBag = inData.readInt();
            GameData.bagSelected = inData.readBoolean();

            for (int i = 0; i < 8; i++) {
                GameData.chestSlots[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitWeights[i] = inData.readDouble();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitDescs[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitFlags[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitIcons[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitValues[i] = inData.readDouble();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitLevels[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitTitles[i] = inData.readUTF();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitQualities[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitSlots[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitY[i] = inData.readInt();
            }
            for (int i = 0; i < 8; i++) {
                GameData.kitX[i] = inData.readInt();
            }

            for (int i = 0; i < GameData.chestLabels.length; i++) {
                GameData.chestLabels[i] = inData.readUTF();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotWeight[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.fishSizes[i] = inData.readInt();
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
                GameData.bagItems[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.bagCounts[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotIndex[i] = inData.readInt();
            }
            for (int i = 0; i < GameData.slotWeight.length; i++) {
                GameData.slotState[i] = inData.readInt();
            }

            // Skipped on any read error; the catch below closes the store then.
            store.closeRecordStore();
        } catch (Exception e) {
            closeAfterError(store);
        }

        System.gc();
    }

    /** Closes a store that a failed save or load left open, so that the next save can delete it. */
    private static void closeAfterError(RecordStore store) {
        if (store != null) {
            try {
                store.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }
}
