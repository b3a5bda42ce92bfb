/*
 * Process-wide static record of open activities, kept in push order, used to cap how many stay
 * open and to finish them all at once.
 */
package com.melvovan.classes;

import android.app.Activity;

import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * Static, so it is shared by all callers; push is given the activity and pop removes it.
     */
    private static List<Activity> mActivityStack = new ArrayList<>();

    public static void push(Activity activity) {
        // The size is checked before adding: with 7 entries already tracked, pushing an eighth
        // finishes the oldest. The finished one stays in the list until pop removes it.
        if(mActivityStack.size() > 6){
            mActivityStack.get(0).finish();
        }
        mActivityStack.add(activity);
    }

    public static void pop(Activity activity) {
        // remove matches by equality, so popping an activity that is not tracked changes nothing.
        if(mActivityStack != null && mActivityStack.size() > 0)
            mActivityStack.remove(activity);
    }

    public static void clearStack() {
        try {
            // Calls finish on each entry but removes none; an exception stops the loop, is logged,
            // and leaves later entries unfinished.
            for (int i = 0; i < mActivityStack.size(); i++) {
                mActivityStack.get(i).finish();
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ActivityStack", "clearStack", e.getMessage());
        }
    }
}
