/*
 * Wraps one inflated address-entry layout and exposes its fifteen child views as typed final
 * fields, so callers reach each input, checkbox and label without doing their own id lookups. Both
 * inflate overloads build the view tree from the layout resource and hand it to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind resolves every id in a fixed order
 * and constructs the object only when all of them are found; otherwise it throws, so a returned
 * binding never holds a null field. An instance holds nothing but these view references.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomTextView;

public final class ActivityAddressFormKoreaBinding implements ViewBinding {
    /**
     * The outermost view of the layout. The constructor call in bind casts the view it received to
     * ScrollView, so a layout whose top element is another class fails there with a
     * ClassCastException, after all lookups have passed.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is assigned once in the constructor and cannot be null once bind has
     * returned, because bind refuses to construct the object when any lookup yields null.
     */
    @NonNull
    public final CustomFloatingEditText addr1KoreaJapan;

    @NonNull
    public final CustomFloatingEditText addr2KoreaJapan;

    @NonNull
    public final CustomTextView addrSubtitleKoreaJapan;

    @NonNull
    public final CustomTextView addrTitleKoreaJapan;

    @NonNull
    public final LinearLayout alsoBillWrapKoreaJapan;

    @NonNull
    public final LinearLayout alsoChkWrapKoreaJapan;

    @NonNull
    public final LinearLayout alsoShipWrapKoreaJapan;

    @NonNull
    public final CheckBox billChkKoreaJapan;

    @NonNull
    public final CustomTextView countryPickerKoreaJapan;

    @NonNull
    public final LinearLayout countrySpinnerKoreaJapan;

    @NonNull
    public final CustomFloatingEditText fullNameKoreaJapan;

    @NonNull
    public final CustomFloatingEditText phoneKoreaJapan;

    @NonNull
    public final CustomTextView saveBtnKoreaJapan;

    @NonNull
    public final CheckBox shipChkKoreaJapan;

    @NonNull
    public final CustomFloatingEditText zipKoreaJapan;

    /**
     * Private, so bind is the only way to create an instance, and the null checks in bind always
     * run first. The arguments are stored as-is, with no copying or checks.
     */
    private ActivityAddressFormKoreaBinding(@NonNull ScrollView rootView,
            @NonNull CustomFloatingEditText addr1KoreaJapan,
            @NonNull CustomFloatingEditText addr2KoreaJapan,
            @NonNull CustomTextView addrSubtitleKoreaJapan,
            @NonNull CustomTextView addrTitleKoreaJapan,
            @NonNull LinearLayout alsoBillWrapKoreaJapan,
            @NonNull LinearLayout alsoChkWrapKoreaJapan,
            @NonNull LinearLayout alsoShipWrapKoreaJapan, @NonNull CheckBox billChkKoreaJapan,
            @NonNull CustomTextView countryPickerKoreaJapan,
            @NonNull LinearLayout countrySpinnerKoreaJapan,
            @NonNull CustomFloatingEditText fullNameKoreaJapan,
            @NonNull CustomFloatingEditText phoneKoreaJapan,
            @NonNull CustomTextView saveBtnKoreaJapan, @NonNull CheckBox shipChkKoreaJapan,
            @NonNull CustomFloatingEditText zipKoreaJapan) {
        this.rootView = rootView;
        this.addr1KoreaJapan = addr1KoreaJapan;
        this.addr2KoreaJapan = addr2KoreaJapan;
        this.addrSubtitleKoreaJapan = addrSubtitleKoreaJapan;
        this.addrTitleKoreaJapan = addrTitleKoreaJapan;
        this.alsoBillWrapKoreaJapan = alsoBillWrapKoreaJapan;
        this.alsoChkWrapKoreaJapan = alsoChkWrapKoreaJapan;
        this.alsoShipWrapKoreaJapan = alsoShipWrapKoreaJapan;
        this.billChkKoreaJapan = billChkKoreaJapan;
        this.countryPickerKoreaJapan = countryPickerKoreaJapan;
        this.countrySpinnerKoreaJapan = countrySpinnerKoreaJapan;
        this.fullNameKoreaJapan = fullNameKoreaJapan;
        this.phoneKoreaJapan = phoneKoreaJapan;
        this.saveBtnKoreaJapan = saveBtnKoreaJapan;
        this.shipChkKoreaJapan = shipChkKoreaJapan;
        this.zipKoreaJapan = zipKoreaJapan;
    }

    /**
     * Returns the exact view object bind received, so any change made through it shows wherever
     * that tree is attached.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, LayoutInflater builds no layout
     * parameters for the root, so the root's own layout attributes from the XML take effect only
     * once the view is added to a container.
     */
    @NonNull
    public static ActivityAddressFormKoreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressFormKoreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. This makes
        // the call return the layout's own root rather than the parent, which is what bind needs.
        // Passing parent still lets LayoutInflater create layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_address_form_korea, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent makes addView throw
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so if a lookup fails the view is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * findViewById searches the view itself and all of its descendants, so a required id is found
     * at any depth of the tree passed in.
     */
    @NonNull
    public static ActivityAddressFormKoreaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in field order and the block is left at the first null. For example, if
            // both addr1_korea_japan and zip_korea_japan are absent, id still holds the value set
            // here when the break happens. The message then names addr1_korea_japan and says
            // nothing about zip_korea_japan.
            id = R.id.addr1_korea_japan;
            // The found view is cast to the declared variable type. If a view of a different class
            // carries this id, a ClassCastException is thrown instead of reaching the null check.
            CustomFloatingEditText addr1KoreaJapan = rootView.findViewById(id);
            if (addr1KoreaJapan == null) {
                break missingId;
            }

            id = R.id.addr2_korea_japan;
            CustomFloatingEditText addr2KoreaJapan = rootView.findViewById(id);
            if (addr2KoreaJapan == null) {
                break missingId;
            }

            id = R.id.addr_subtitle_korea_japan;
            CustomTextView addrSubtitleKoreaJapan = rootView.findViewById(id);
            if (addrSubtitleKoreaJapan == null) {
                break missingId;
            }

            id = R.id.addr_title_korea_japan;
            CustomTextView addrTitleKoreaJapan = rootView.findViewById(id);
            if (addrTitleKoreaJapan == null) {
                break missingId;
            }

            id = R.id.also_bill_wrap_korea_japan;
            LinearLayout alsoBillWrapKoreaJapan = rootView.findViewById(id);
            if (alsoBillWrapKoreaJapan == null) {
                break missingId;
            }

            id = R.id.also_chk_wrap_korea_japan;
            LinearLayout alsoChkWrapKoreaJapan = rootView.findViewById(id);
            if (alsoChkWrapKoreaJapan == null) {
                break missingId;
            }

            id = R.id.also_ship_wrap_korea_japan;
            LinearLayout alsoShipWrapKoreaJapan = rootView.findViewById(id);
            if (alsoShipWrapKoreaJapan == null) {
                break missingId;
            }

            id = R.id.bill_chk_korea_japan;
            CheckBox billChkKoreaJapan = rootView.findViewById(id);
            if (billChkKoreaJapan == null) {
                break missingId;
            }

            id = R.id.country_picker_korea_japan;
            CustomTextView countryPickerKoreaJapan = rootView.findViewById(id);
            if (countryPickerKoreaJapan == null) {
                break missingId;
            }

            id = R.id.country_spinner_korea_japan;
            LinearLayout countrySpinnerKoreaJapan = rootView.findViewById(id);
            if (countrySpinnerKoreaJapan == null) {
                break missingId;
            }

            id = R.id.full_name_korea_japan;
            CustomFloatingEditText fullNameKoreaJapan = rootView.findViewById(id);
            if (fullNameKoreaJapan == null) {
                break missingId;
            }

            id = R.id.phone_korea_japan;
            CustomFloatingEditText phoneKoreaJapan = rootView.findViewById(id);
            if (phoneKoreaJapan == null) {
                break missingId;
            }

            id = R.id.save_btn_korea_japan;
            CustomTextView saveBtnKoreaJapan = rootView.findViewById(id);
            if (saveBtnKoreaJapan == null) {
                break missingId;
            }

            id = R.id.ship_chk_korea_japan;
            CheckBox shipChkKoreaJapan = rootView.findViewById(id);
            if (shipChkKoreaJapan == null) {
                break missingId;
            }

            id = R.id.zip_korea_japan;
            CustomFloatingEditText zipKoreaJapan = rootView.findViewById(id);
            if (zipKoreaJapan == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root is cast rather than looked
            // up, so it needs no id of its own.
            return new ActivityAddressFormKoreaBinding((ScrollView) rootView, addr1KoreaJapan,
                    addr2KoreaJapan, addrSubtitleKoreaJapan, addrTitleKoreaJapan,
                    alsoBillWrapKoreaJapan, alsoChkWrapKoreaJapan, alsoShipWrapKoreaJapan,
                    billChkKoreaJapan, countryPickerKoreaJapan, countrySpinnerKoreaJapan,
                    fullNameKoreaJapan, phoneKoreaJapan, saveBtnKoreaJapan, shipChkKoreaJapan,
                    zipKoreaJapan);
        }
        // id still holds the value assigned just before the failing lookup, and getResourceName
        // turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at binding time, not later at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
