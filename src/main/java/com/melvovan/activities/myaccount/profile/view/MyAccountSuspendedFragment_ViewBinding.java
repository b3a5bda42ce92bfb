/*
 * Binds the suspended-account screen's send-email button and sign-out text from its layout and
 * clears both on unbind. It reads no resources.
 */
package com.melvovan.activities.myaccount.profile.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Butter Knife binding for MyAccountSuspendedFragment: the send-email button and the sign-out link.
 */
public final class MyAccountSuspendedFragment_ViewBinding implements Unbinder {

    private MyAccountSuspendedFragment target;

    public MyAccountSuspendedFragment_ViewBinding(MyAccountSuspendedFragment target, View source) {
        this.target = target;
        target.sendEmailButton = Utils.findRequiredViewAsType(source, R.id.button_send_email, "field 'sendEmailButton'", Button.class);
        target.signOutText = Utils.findRequiredViewAsType(source, R.id.text_sign_out, "field 'signOutText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAccountSuspendedFragment target = this.target;
        // A null target means unbind already ran; throwing here makes a double unbind show up
        // instead of passing unnoticed.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sendEmailButton = null;
        target.signOutText = null;
    }
}
