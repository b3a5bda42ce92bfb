/*
 * Shows a chain of bubble coach marks one after another, held in one shared instance.
 * addToSequence appends a mark and hooks the previous mark's dismiss listener so that it shows the
 * new one; only the first mark has to be shown explicitly. start shows that first mark after a 400
 * ms delay unless the preference flag for the given tag is already set, in which case it discards
 * the sequence. dismissCurrentCoachMark removes the head of the list, and clear resets both the
 * list and the counter.
 */
package com.melvovan.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.classes.PreferenceManager;
import com.swiftkey.cornedbeef.BubbleCoachMark;
import com.swiftkey.cornedbeef.CoachMark;

import java.util.ArrayList;
import java.util.List;

public class CoachMarkUtil {
    private static final String TAG = CoachMarkUtil.class.getSimpleName();
    private List<CoachMark> coachMarkList = new ArrayList<>();
    /**
     * Index of the most recently added mark, with -1 meaning none. addToSequence increments it and
     * clear resets it.
     */
    private int currentCount = -1;

    private CoachMarkUtil() {
    }

    public static CoachMarkUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void addToSequence(final Activity activity, View anchor, String message) {
        BubbleCoachMark.BubbleCoachMarkBuilder builder = new BubbleCoachMark.BubbleCoachMarkBuilder(activity, anchor, message)
                .setShowBelowAnchor(true);
        coachMarkList.add(builder.build());
        currentCount++;
        InstrumentInjector.log_d(TAG, "current count: " + currentCount);
        InstrumentInjector.log_d(TAG, "list size: " + coachMarkList.size());

        // Example: after the second add, currentCount is 1 and the size is 2, so mark 1 is chained
        // to mark 0's dismissal. After the first add the size is 1, so nothing is chained.
        if (coachMarkList.size() > 1 && currentCount < coachMarkList.size()) {
            CoachMark currentCoachMark = coachMarkList.get(currentCount);
            CoachMark previousCoachMark = coachMarkList.get(currentCount - 1);
            // The isFinishing check keeps the next mark from being shown over an activity that is
            // closing.
            previousCoachMark.setOnDismissListener(() -> {
                if (!activity.isFinishing()) {
                    try {
                        currentCoachMark.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void dismissCurrentCoachMark(final Activity activity) {
        try {
            if (coachMarkList.size() <= 0 || activity.isFinishing()) {
                return;
            }
            coachMarkList.get(0).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removal runs even when dismiss threw. Once the list is empty, clear also resets
        // currentCount.
        coachMarkList.remove(0);
        if (coachMarkList.size() == 0) {
            clear();
        }
    }

    public void start(final Activity activity, final String tag) {
        if (activity == null || activity.isFinishing()) return;
        // new Handler() binds to the calling thread's Looper, so start must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // The flag keyed by tag marks the sequence as seen. It is set only after show
                // succeeds, so a failed show leaves the flag false and the marks still queued.
                if (!PreferenceManager.getInstance().getBooleanValue(tag)) {
                    if (!activity.isFinishing() && coachMarkList.size() > 0) {
                        try {
                            InstrumentInjector.log_d(TAG, "Loading Showing CoachMark");
                            coachMarkList.get(0).show();
                            PreferenceManager.getInstance().setBooleanValue(tag, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    clear();
                }
            }
        }, 400);
    }

    public void clear() {
        currentCount = -1;
        coachMarkList.clear();
    }

    private static class Holder {
        static final CoachMarkUtil INSTANCE = new CoachMarkUtil();
    }
}
