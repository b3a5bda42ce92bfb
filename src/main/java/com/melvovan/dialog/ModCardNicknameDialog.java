/*
 * Dialog for editing a card nickname. The caller's Bundle becomes the fragment arguments, and init
 * prefills the text field from its "nickname" entry. Cancel sits in slot 0 and OK in slot 1.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.os.Bundle;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class ModCardNicknameDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction action, Bundle bundle) {
        CustomDialogFragment2 fragment = new ModCardNicknameDialog();
        // A null bundle leaves the arguments unset, which makes init return without configuring
        // anything.
        if(bundle != null){
            fragment.setArguments(bundle);
        }
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        if(context == null)
        {
            return;
        }
        // Without arguments nothing is shown. This includes the title and buttons, not just the
        // text field.
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }
        super.setTitle(context.getString(R.string.card_nickname));
        super.setMessage(context.getString(R.string.card_nickname_desc));
        // A missing "nickname" key yields null here. The second argument is the card_nickname
        // string.
        super.setEditText(bundle.getString("nickname"), getString(R.string.card_nickname));
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.ok));

    }
}
