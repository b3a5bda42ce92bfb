/*
 * Confirms a successful RMA request and, when reference numbers are supplied, adds a second
 * message that opens the order's detail screen. newInstance stores an optional Bundle as fragment
 * arguments. init reads "rmaReferenceNumber" and "orderNumber" from those arguments, builds a
 * green, underlined, clickable text, and passes it to setMessage2 before making that message
 * clickable. A close label goes on button 0.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;

public class SuccessfulRmaDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(
            OnDialogAction onDialogAction, Bundle bundle
    ) {
        CustomDialogFragment2 customDialogFragment = new SuccessfulRmaDialog();

        // A null bundle leaves the arguments unset; init then shows only the title, message and
        // close button.
        if (bundle != null)
            customDialogFragment.setArguments(bundle);

        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        final Context context = getActivity();
        if (context == null) return;

        final Bundle args = getArguments();

        // title and messages
        setTitle(context.getString(R.string.rma_confirmation));
        setMessage(context.getString(R.string.rma_confirmation_desc));

        // Without a "rmaReferenceNumber" list, whether from no arguments or a missing key, the
        // second message is never built.
        if (args != null && args.getStringArrayList("rmaReferenceNumber") != null) {
            String rmaReferenceNumbers = StringUtil.commaConcatStrings(args.getStringArrayList("rmaReferenceNumber"));
            // Replaces the literal "{0}" in the resource text with the joined references; if the
            // resource has no "{0}", the text is used unchanged.
            String message2 = context.getString(R.string.rma_request_references).replace("{0}", rmaReferenceNumbers);

            Spannable spannable = new SpannableString(message2);

            // All three spans cover the whole text, from 0 to its length, so the full line is
            // colored, underlined and tappable.
            spannable.setSpan(
                    new ForegroundColorSpan(Utils.getColor(context, R.color.primary_green)),
                    0,
                    message2.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );

            spannable.setSpan(
                    new UnderlineSpan(),
                    0,
                    message2.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );

            spannable.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // args is non-null here because the enclosing branch checked it; a
                            // missing "orderNumber" key puts a null extra on the intent.
                            Intent intent = OrderDetailActivityKT.Companion.newIntent(context);
                            intent.putExtra("orderNumber", args.getString("orderNumber"));
                            startActivity(intent);
                        }
                    },
                    0,
                    message2.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );

            setMessage2(spannable);

            setMessage2Clickable();
        }

        // buttons
        super.setButton0(context.getString(R.string.close));
    }
}
