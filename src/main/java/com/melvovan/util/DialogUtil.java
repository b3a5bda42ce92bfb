/*
 * Shows simple AlertDialogs and adds DialogFragments to an activity without a back-stack entry.
 * showDialog checks a process-wide isDialogOpened flag under lock and sets it, so only the first
 * call adds a dialog. showDialog adds nothing more until other code sets the flag back to false.
 * showForceDialog skips the flag entirely.
 */
package com.melvovan.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.navigation.ShopActivity;

public class DialogUtil {

	public static final Object lock = new Object();
	/**
	 * Read and written only inside synchronized(lock) here. volatile makes writes from elsewhere
	 * visible to other threads.
	 */
	public static volatile Boolean isDialogOpened = false;

	public static AlertDialog alert(Context context, String message, DialogInterface.OnClickListener listener){

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setPositiveButton(context.getString(R.string.ok), listener);
		builder.setTitle(context.getString(R.string.alert));
		builder.setMessage(message);
		builder.setCancelable(true);

		AlertDialog dlg = builder.create();
		dlg.show();

		return dlg;
	}

	/**
	 * The one listener receives both buttons. Callers tell them apart by the which argument,
	 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
	 */
	public static AlertDialog confirm(Context context, String message, DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setPositiveButton(context.getString(R.string.yes), listener);
		builder.setNegativeButton(context.getString(R.string.cancel), listener);
		builder.setNegativeButton(context.getString(R.string.no), listener);
		builder.setTitle(context.getString(R.string.alert));
		builder.setMessage(message);
		builder.setCancelable(true);

		AlertDialog dlg = builder.create();
		dlg.show();

		return dlg;
	}

	public static void showForceDialog(FragmentActivity activity, AppCompatDialogFragment dialog) {
		if (activity == null || dialog == null) return;

		FragmentManager fm = activity.getSupportFragmentManager();
		if (!activity.isFinishing()) {
			try {
				// commitAllowingStateLoss lets the add go through after onSaveInstanceState
				// instead of throwing. The dialog may then be lost if the activity's state is
				// restored. The fragment is added with a null tag.
				fm.beginTransaction().add(dialog, null).commitAllowingStateLoss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void showDialog(FragmentActivity activity, AppCompatDialogFragment dialog) {

		if(activity==null || dialog == null) return;

		FragmentManager fm = activity.getSupportFragmentManager();
		if(!activity.isFinishing()){
            try {
				synchronized (lock) {
					if (!isDialogOpened) {
						isDialogOpened = true;
						fm.beginTransaction().add(dialog, null).commitAllowingStateLoss();
					}
				}
            }catch (Exception e){
                e.printStackTrace();
            }
        }
	}

	/**
	 * Uses the force path, so this dialog appears even while isDialogOpened is set. Button 1
	 * dismisses the dialog, opens ShopActivity rooted at home_dest, then finishes the current
	 * activity with a slide animation. Buttons 2 and 3 do nothing.
	 */
	public static void showWebsiteCertificateErrorDialog(final FragmentActivity fragmentActivity) {
		showForceDialog(fragmentActivity, DialogFactory.getDialog(DialogFactory.WEBSITE_CERTIFICATE_ERROR_DIALOG, new OnDialogAction() {
			@Override
			public void onButton1(DialogFragment dialog) {
				dialog.dismiss();

				Intent intent = new Intent(fragmentActivity, ShopActivity.class)
						.putExtra("navigation_task_root_id", R.id.home_dest);
				fragmentActivity.startActivity(intent);

				if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
					fragmentActivity.finish();
					fragmentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}

			@Override
			public void onButton2(DialogFragment dialog) {

			}

			@Override
			public void onButton3(DialogFragment dialog) {

			}
		}));
	}
}
