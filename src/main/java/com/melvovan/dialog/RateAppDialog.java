/*
 * App-rating prompt with a title, a message and three buttons. Rate is in slot 0, maybe later in
 * slot 1 and no thanks in slot 2.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class RateAppDialog extends CustomDialogFragment2{

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new RateAppDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returns when detached, because every string needs the activity Context.
        if(context == null)
        {
            return;
        }
        // setup title and message
        super.setTitle(context.getString(R.string.rate_melvovan_app));
        super.setMessage(context.getString(R.string.rate_melvovan_app_txt));
        // set 3 buttons: Rate, Maybe later and no, thanks
        super.setButton0(context.getString(R.string.rate_melvovan_app));
        super.setButton1(context.getString(R.string.maybe_later));
        super.setButton2(context.getString(R.string.no_thanks));
    }
}
