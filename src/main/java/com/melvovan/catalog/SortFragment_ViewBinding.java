/*
 * Binds SortFragment's radio group and divider drawable from its root view, and clears the binding
 * on unbind.
 */
package com.melvovan.catalog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class SortFragment_ViewBinding implements Unbinder {

    private SortFragment target;

    public SortFragment_ViewBinding(SortFragment target, View source) {
        this.target = target;
        // Throws if the layout has no view with the radiogroup ID.
        target.sortOptionsRg = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'sortOptionsRg'", RadioGroup.class);
        target.horizontalDivider = ContextCompat.getDrawable(source.getContext(), android.R.drawable.divider_horizontal_textfield);
    }

    @Override
    public void unbind() {
        SortFragment target = this.target;
        // A second unbind throws; only the radio group field is cleared, and the drawable is left
        // set.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sortOptionsRg = null;
    }
}
