/*
 * Butter Knife binding for the regional settings fragment. The constructor looks up views in the
 * source view and assigns them to the fragment's fields. unbind() later sets those fields back to
 * null. A view that is missing or of the wrong type makes the lookup throw at bind time. Calling
 * unbind a second time throws, because the target reference has been cleared.
 */
package com.melvovan.settings.regional;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class RegionalFragment_ViewBinding implements Unbinder {
private RegionalFragment target;

public RegionalFragment_ViewBinding(RegionalFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the view is missing
    // or is not a TextView.
    target.mCountryPickerTextView = Utils.findRequiredViewAsType(source, R.id.regional_text_country, "field 'mCountryPickerTextView'", TextView.class);
    target.mLanguagePickerTextView = Utils.findRequiredViewAsType(source, R.id.regional_text_language, "field 'mLanguagePickerTextView'", TextView.class);
    target.mCurrencyPickerTextView = Utils.findRequiredViewAsType(source, com.iherc.R.id.regional_text_currency, "field 'mCurrencyPickerTextView'", TextView.class);
    target.mWeightPickerTextView = Utils.findRequiredViewAsType(source, com.iherc.R.id.regional_text_weight, "field 'mWeightPickerTextView'", TextView.class);
    // The container and the save button are bound as plain View, with no type check.
    target.mCountryContainer = Utils.findRequiredView(source, R.id.regional_container_country, "field 'mCountryContainer'");
    target.mCountryCodeTextView = Utils.findRequiredViewAsType(source, R.id.regional_text_countrycode, "field 'mCountryCodeTextView'", TextView.class);
    target.mSaveButtonView = Utils.findRequiredView(source, R.id.regional_button_save, "field 'mSaveButtonView'");
}

@Override
public void unbind() {
    RegionalFragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field assigned in the constructor back to null, so the fragment keeps no views
    // after unbinding.
    target.mCountryPickerTextView = null;
    target.mLanguagePickerTextView = null;
    target.mCurrencyPickerTextView = null;
    target.mWeightPickerTextView = null;
    target.mCountryContainer = null;
    target.mCountryCodeTextView = null;
    target.mSaveButtonView = null;
}
}
