/*
 * Asks for confirmation before clearing the cache, with cancel on button 0 and yes on button 1;
 * the listener acts on the choice.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class ClearCacheDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new ClearCacheDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }
        super.setMessage(context.getString(R.string.clear_cache_confirm));

        super.setButton0(context.getString(R.string.cancel));
        // Only a press of button 1 confirms; the listener decides what clearing involves.
        super.setButton1(context.getString(R.string.yes));
    }
}
