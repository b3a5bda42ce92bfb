/*
 * Holds typed references to sixteen child views of one layout with a LinearLayout root: four
 * EditText fields, eight TextViews and four LinearLayouts. An instance comes either from inflate,
 * which builds the layout and then hands its root to bind, or from bind alone on a view tree that
 * already exists. bind looks up every child by id and either returns an instance with all sixteen
 * fields set or throws, so no field of a live instance is ever null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewPaymentKonbiniBinding implements ViewBinding {
    /**
     * Set to the view passed to bind after it is cast to LinearLayout; it is the only private
     * field and is reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, so it keeps pointing at the
     * same child view for the life of this instance; a view swapped into the tree later is not
     * seen here.
     */
    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final EditText edtPhoneNumber;

    /**
     * Found by id like every other field; nothing in this class changes their text or visibility.
     */
    @NonNull
    public final TextView errorEmail;

    @NonNull
    public final TextView errorFirstName;

    @NonNull
    public final TextView errorLastName;

    @NonNull
    public final TextView errorPhoneNumber;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * The variable in bind has this declared type, so a view under this id that is not a
     * LinearLayout or a subclass fails there with ClassCastException instead of a null break.
     */
    @NonNull
    public final LinearLayout viewEmail;

    @NonNull
    public final LinearLayout viewFirstName;

    @NonNull
    public final LinearLayout viewLastName;

    @NonNull
    public final LinearLayout viewPhoneNumber;

    /**
     * Private, so instances come only through bind, which has already checked every argument for
     * null.
     */
    private ItemViewPaymentKonbiniBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEmail,
            @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtPhoneNumber,
            @NonNull TextView errorEmail, @NonNull TextView errorFirstName, @NonNull TextView errorLastName,
            @NonNull TextView errorPhoneNumber, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
            @NonNull TextView tvLastName, @NonNull TextView tvPhoneNumber, @NonNull LinearLayout viewEmail,
            @NonNull LinearLayout viewFirstName, @NonNull LinearLayout viewLastName,
            @NonNull LinearLayout viewPhoneNumber) {
        this.rootView = rootView;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPhoneNumber = edtPhoneNumber;
        this.errorEmail = errorEmail;
        this.errorFirstName = errorFirstName;
        this.errorLastName = errorLastName;
        this.errorPhoneNumber = errorPhoneNumber;
        this.tvEmail = tvEmail;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.viewEmail = viewEmail;
        this.viewFirstName = viewFirstName;
        this.viewLastName = viewLastName;
        this.viewPhoneNumber = viewPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewPaymentKonbiniBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build the root's layout params from,
        // and nothing is attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for building layout params and, when attachToParent is true, as the
     * addView target; passing true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemViewPaymentKonbiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so the addView below is the only
        // attach and the root is never added twice.
        View root = inflater.inflate(R.layout.item_view_payment_konbini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the root stays added to the
        // parent while the exception leaves this method.
        return bind(root);
    }

    @NonNull
    public static ItemViewPaymentKonbiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Lookups run in field order. Example: if edt_email and edt_first_name are found but
        // edt_last_name is not, the break leaves id holding edt_last_name's value, and the
        // phone-number lookup and every later one never run.
        missingId: {
            id = com.iherc.R.id.edt_email;
            EditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = com.iherc.R.id.edt_first_name;
            EditText edtFirstName = rootView.findViewById(id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = com.iherc.R.id.edt_last_name;
            EditText edtLastName = rootView.findViewById(id);
            if (edtLastName == null) {
                break missingId;
            }

            id = com.iherc.R.id.edt_phone_number;
            EditText edtPhoneNumber = rootView.findViewById(id);
            if (edtPhoneNumber == null) {
                break missingId;
            }

            id = com.iherc.R.id.error_email;
            TextView errorEmail = rootView.findViewById(id);
            if (errorEmail == null) {
                break missingId;
            }

            id = com.iherc.R.id.error_first_name;
            TextView errorFirstName = rootView.findViewById(id);
            if (errorFirstName == null) {
                break missingId;
            }

            id = com.iherc.R.id.error_last_name;
            TextView errorLastName = rootView.findViewById(id);
            if (errorLastName == null) {
                break missingId;
            }

            id = com.iherc.R.id.error_phone_number;
            TextView errorPhoneNumber = rootView.findViewById(id);
            if (errorPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_first_name;
            TextView tvFirstName = rootView.findViewById(id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tv_last_name;
            TextView tvLastName = rootView.findViewById(id);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.view_email;
            LinearLayout viewEmail = rootView.findViewById(id);
            if (viewEmail == null) {
                break missingId;
            }

            id = R.id.view_first_name;
            LinearLayout viewFirstName = rootView.findViewById(id);
            if (viewFirstName == null) {
                break missingId;
            }

            id = R.id.view_last_name;
            LinearLayout viewLastName = rootView.findViewById(id);
            if (viewLastName == null) {
                break missingId;
            }

            id = R.id.view_phone_number;
            LinearLayout viewPhoneNumber = rootView.findViewById(id);
            if (viewPhoneNumber == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views.
            return new ItemViewPaymentKonbiniBinding((LinearLayout) rootView, edtEmail, edtFirstName,
                    edtLastName, edtPhoneNumber, errorEmail, errorFirstName, errorLastName,
                    errorPhoneNumber, tvEmail, tvFirstName, tvLastName, tvPhoneNumber, viewEmail,
                    viewFirstName, viewLastName, viewPhoneNumber);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither bind nor inflate catches this, so it reaches whoever called them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
