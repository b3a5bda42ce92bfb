package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class NoInternetDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction action){
        CustomDialogFragment2 fragment = new NoInternetDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        // Strings need an attached activity. When detached, init returns and nothing is set.
        Context context = getActivity();
        if(context == null)
        {
            return;
        }
        super.setTitle(context.getString(R.string.network_error));
        super.setMessage(context.getString(R.string.check_internet_connection_msg));
        super.setButton0(context.getString(R.string.dismiss));
        // Dismiss takes slot 0 and Try again slot 1, whereas NetworkErrorDialog puts Dismiss in
        // slot 2.
        super.setButton1(context.getString(R.string.try_again));
    }
}
