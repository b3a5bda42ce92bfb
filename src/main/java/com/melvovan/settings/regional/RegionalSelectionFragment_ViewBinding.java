/*
 * Butter Knife binding for the regional selection fragment. It looks up the required RecyclerView
 * and reads four strings from the source view's resources when the binding is created. unbind()
 * clears only the RecyclerView field and throws if called twice.
 */
package com.melvovan.settings.regional;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class RegionalSelectionFragment_ViewBinding implements Unbinder {
private RegionalSelectionFragment target;

public RegionalSelectionFragment_ViewBinding(RegionalSelectionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.regionalselection_radiogroup_container, "field 'mRecyclerView'", RecyclerView.class);
    // Strings are resolved once, with the context of the view being bound, so they follow that
    // context's configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.countryString = res.getString(R.string.country);
    target.languageString = res.getString(R.string.language);
    target.currencyString = res.getString(R.string.currency);
    target.weightString = res.getString(R.string.ids_app_ccl_unitsofmeasure);
}

@Override
public void unbind() {
    RegionalSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; the four resolved strings remain on the fragment.
    target.mRecyclerView = null;
}
}
