package com.melvovan.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.models.RecycleBin;
import com.melvovan.models.RecycledProduct;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for managing removed products kept in the recycle bin,
 * stored as JSON in the shared preferences.
 */
public class RecycleBinUtil {

    private static final String TAG = RecycleBinUtil.class.getSimpleName();

    /**
     * The bin holds at most 30 products. After an add pushes the list to 31, the entry at index 0
     * is removed.
     */
    private static final int RECYCLE_BIN_LIMIT = 30;
    /**
     * One day, which becomes 86,400,000 ms in clearExpiredRecycledProducts.
     */
    private static final int NUMBER_OF_DAYS_BEFORE_EXPIRATION = 1;

    /**
     * 
     * Adds recycled product to recycled bin.<br>
     * 
     * <b>Note: You may need to add more than one item, if you do this
     * in bulk, consider using {@link #addNewRecycledProduct(List)} instead.</b>
     * 
     * @param pid
     */
    public static void addNewRecycledProduct(String pid) {
        // read json from shared prefs and try to reformat
        RecycleBin bin = getRecycleBin();

        // cannot recycle the same item twice
        if (bin.getRecycledProduct() != null) {
            // A pid already in the bin makes this method return without saving. Each stored item
            // needs a non-null pid for equals to be called on it.
            for (RecycledProduct item : bin.getRecycledProduct()) {
                if (item.getPid().equals(pid)) {
                    return;
                }
            }
        }

        bin.addRecycledProduct(new RecycledProduct(pid, Utils.getCurrentTimeDateLongFormat()));

        // keep max recycled products to RECYCLE_BIN_LIMIT
        if (bin.getRecycledProduct().size() > RECYCLE_BIN_LIMIT) {
            // Only one entry is removed per add, which is enough because each call adds at most
            // one item.
            bin.getRecycledProduct().remove(0);
        }

        // write back to shared pref
        saveRecycleBinToSharedPreference(bin);
    }

    /**
     * Adds several recycled products to the recycle bin, skipping ones already in it.
     * @param pids
     */
    public static void addNewRecycledProduct(List<String> pids) {
        // The whole batch uses one read and one write of the stored JSON.
        RecycleBin bin = getRecycleBin();
        boolean shouldAddItem;

        // Add each new item, dropping the oldest one when the limit is exceeded.
        for (String pid: pids) {
            // When the bin's list is null, every pid is skipped and the unchanged bin is saved.
            if (bin.getRecycledProduct() != null) {
                shouldAddItem = true;
                // Items added earlier in this batch are checked too, so a pid repeated in pids is
                // added once.
                for (RecycledProduct item : bin.getRecycledProduct()) {
                    if (item.getPid().equals(pid)) {
                        shouldAddItem = false;
                    }
                }
    
                if (shouldAddItem == true) {
                    bin.addRecycledProduct(new RecycledProduct(pid, Utils.getCurrentTimeDateLongFormat()));
                }

                // keep max recycled products to RECYCLE_BIN_LIMIT
                 // Shift array
                if (bin.getRecycledProduct().size() > RECYCLE_BIN_LIMIT) {
                    // Trimming after each pid keeps the list at 30. For example, with 30 stored
                    // and 5 new pids, the 5 entries at the front are removed one by one.
                    bin.getRecycledProduct().remove(0);
                }
            }
        }
        saveRecycleBinToSharedPreference(bin); 
    }

    /**
     * Remove expired items from recycle bin.
     * 
     * Extract information out from the date-time of the products and then clear.
     * All other information should be retained.
     * 
     * @return whether or not items were removed.
     */
    public static boolean clearExpiredRecycledProducts() {
        // 1 day converted to milliseconds is 86,400,000.
        long longMaxDuration = TimeUnit.MILLISECONDS.convert(NUMBER_OF_DAYS_BEFORE_EXPIRATION, TimeUnit.DAYS);
        boolean hasItemsBeenRemoved = false;
        RecycleBin bin = RecycleBinUtil.getRecycleBin();

        if (bin.getRecycledProduct() == null) {
            return false;
        }

        for (int i = 0; i < bin.getRecycledProduct().size(); i++) {
            Date currentTime = new Date();
            Date deletedDate = Utils.getConvertedDateFromLongFormat(bin.getRecycledProduct().get(i).getDeleteDate());

            if (deletedDate == null) {
                // An entry whose date cannot be parsed is never expired by this method.
                continue;
            }

            long difference = currentTime.getTime() - deletedDate.getTime();

            //Check if the product is greater than 1 day old.
            if (difference >= longMaxDuration) {
                // An entry exactly one day old counts as expired. For example, a deletion 25 h ago
                // gives 90,000,000 ms, which is at least 86,400,000.
                InstrumentInjector.log_d(TAG, "longer than max duration: " + longMaxDuration);
                InstrumentInjector.log_d(TAG, "Created " + difference / 1000 + " seconds ago"); 
                /**
                 * Have to check if product is old, delete product if is more than one day old.
                 */
                bin.getRecycledProduct().remove(i);
                // the next product has moved into this index
                i--;
                hasItemsBeenRemoved = true;
            } else {
                InstrumentInjector.log_d(TAG, "Product is less than max duration: " + longMaxDuration);
                InstrumentInjector.log_d(TAG, "Created " + difference / 1000 + " seconds ago");
            }
        }

        // Preferences are rewritten only when something was actually removed.
        if (hasItemsBeenRemoved) {
            saveRecycleBinToSharedPreference(bin);
        }
        return hasItemsBeenRemoved;
    }

    /**
     * Removes recycled product without causing analytic event.
     * 
     * @param pid
     * @return
     *      true, if item was removed from bin
     */
    public static boolean removeRecycledProduct(String pid) {
        boolean itemWasRemoved = false;

        // read json from shared prefs and try to reformat
        RecycleBin bin = getRecycleBin();

        if (bin.getRecycledProduct() == null) {
            return itemWasRemoved;
        }

        // remove the first reference to the pid
        for (int i = 0; i < bin.getRecycledProduct().size(); i++) {
            // Only the first matching pid is removed, and the bin is saved only in that case.
            if (bin.getRecycledProduct().get(i).getPid().equals(pid)) {
                InstrumentInjector.log_d(TAG, "remove recycled product i: " + i + " pid: " + pid);
                bin.getRecycledProduct().remove(i);
                itemWasRemoved = true;
                saveRecycleBinToSharedPreference(bin);
                return itemWasRemoved;
            }
        }
        return itemWasRemoved;
    }

    /**
     * Removes all items from the Recycle Bin.
     * Regardless of timestamp
     */
    public static void emptyRecycleBin() {
        final PreferenceManager pref = PreferenceManager.getInstance();
        // This key must match the one used by saveRecycleBinToSharedPreference and getRecycleBin.
        pref.remove("recyclingBin");
    }

    private static void saveRecycleBinToSharedPreference(RecycleBin recycleBin) {
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonInString;

        try {
            // If serialization fails, the previously stored JSON stays as it was.
            jsonInString = objectMapper.writeValueAsString(recycleBin);
            InstrumentInjector.log_d(TAG, "Saving JSON string to shared preference: " + jsonInString);

            PreferenceManager.getInstance().setStringValue("recyclingBin", jsonInString);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null: missing, blank or unparsable JSON all give an empty RecycleBin. An
     * unparsable value stays stored until the next save overwrites it.
     */
    public static RecycleBin getRecycleBin() {
        ObjectMapper objectMapper = new ObjectMapper();
        String recentlyViewedJsonString;
        RecycleBin recycleBin = null;

        // get json string
        final PreferenceManager pref = PreferenceManager.getInstance();
        recentlyViewedJsonString = pref.getStringValue("recyclingBin");

        // Check if empty or null
        if (StringUtil.isNullOrEmpty(recentlyViewedJsonString)) {
            // default to empty
            recycleBin = new RecycleBin();
            return recycleBin;
        }

        try {
            // try to deserialize
            InstrumentInjector.log_d(TAG, "Recycle Bin JSON: " + recentlyViewedJsonString);
            recycleBin = objectMapper.readValue(recentlyViewedJsonString, RecycleBin.class);
        } catch (IOException e) {
            e.printStackTrace();
            // default to empty
            recycleBin = new RecycleBin();
        }

        return recycleBin;
    }
}
