/*
 * Checks that the log-out dialog built by DialogFactory shows the log-out confirmation as its
 * message, hides its title and btn2, and passes button taps to the OnDialogAction it was given.
 * Each callback appends a label to a list, so the final comparison checks both which callbacks ran
 * and their order.
 */
package com.melvovan.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.util.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The dialog factory's rule: a dialog shows the texts its init sets, and its buttons call the caller back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogFactoryTest {

    @Test
    public void logOutDialogShowsItsMessageAndButtonsCallBackTheCaller() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, because AppCompat views need an AppCompat
        // theme when the activity inflates.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // Records callbacks in the order they fire. onButton3 also records, so any unexpected
        // third-button call makes the final list comparison fail.
        List<String> calls = new ArrayList<>();
        DialogFragment dialog = DialogFactory.getDialog(DialogFactory.LOG_OUT_DIALOG, new OnDialogAction() {
            @Override public void onButton1(DialogFragment d) { calls.add("cancel"); }
            @Override public void onButton2(DialogFragment d) { calls.add("sign out"); }
            @Override public void onButton3(DialogFragment d) { calls.add("third"); }
        });

        // The cast throws ClassCastException if the factory returns a dialog of another type.
        DialogUtil.showForceDialog(activity, (CustomDialogFragment2) dialog);
        // Runs the pending fragment transaction so the dialog's view exists. Without this,
        // requireView() would throw.
        ShadowLooper.idleMainLooper();

        View view = dialog.requireView();
        assertEquals(activity.getString(R.string.log_out_confirmation),
                ((TextView) view.findViewById(com.iherc.R.id.message)).getText().toString());
        assertEquals(View.GONE, view.findViewById(com.iherc.R.id.title).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn2).getVisibility());
        // btn1 is expected to reach onButton2 and btn0 to reach onButton1, so clicking btn1 first
        // gives the expected order "sign out", "cancel".
        view.findViewById(R.id.btn1).performClick();
        view.findViewById(com.iherc.R.id.btn0).performClick();
        assertEquals(List.of("sign out", "cancel"), calls);
    }
}
