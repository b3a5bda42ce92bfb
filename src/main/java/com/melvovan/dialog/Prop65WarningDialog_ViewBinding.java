/*
 * Binding that adds a required RecyclerView to the base binding. It keeps its own target reference
 * so unbind can clear that field before delegating to the base unbind.
 */
package com.melvovan.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melvovan.R;

public final class Prop65WarningDialog_ViewBinding extends CustomDialogFragment2_ViewBinding {
  private Prop65WarningDialog target;

  public Prop65WarningDialog_ViewBinding(Prop65WarningDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this RecyclerView id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_prop65warning_recyclerview_productlist, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Prop65WarningDialog target = this.target;
    // The second call fails here, so the base unbind is never reached twice through this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
