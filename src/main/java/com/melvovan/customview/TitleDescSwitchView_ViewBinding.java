/*
 * Looks up the title, description and switch by id in a source view and assigns them to
 * TitleDescSwitchView's fields; unbind sets them back to null. The one-argument constructor uses
 * the view itself as the source.
 */
package com.melvovan.customview;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Binds the title, description and switch of TitleDescSwitchView.
 */
public final class TitleDescSwitchView_ViewBinding implements Unbinder {

    private TitleDescSwitchView target;

    public TitleDescSwitchView_ViewBinding(TitleDescSwitchView target) {
        this(target, target);
    }

    public TitleDescSwitchView_ViewBinding(TitleDescSwitchView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into the error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'description'", TextView.class);
        target.switch_ = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_'", Switch.class);
    }

    @Override
    public void unbind() {
        TitleDescSwitchView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.title = null;
        target.description = null;
        target.switch_ = null;
    }
}
