/*
 * Connects a DateAndTimeDialogFragment to its inflated layout. The constructor looks up the pager,
 * the tab layout and two buttons, stores them in the fragment's fields, and routes button clicks
 * to onSaveClick and onCancelClick. unbind undoes all of it and may run only once per binding.
 */
package com.melvovan.mynote;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.iherc.R;

public final class DateAndTimeDialogFragment_ViewBinding implements Unbinder {
  private DateAndTimeDialogFragment target;

  private View saveButtonView;
  private View cancelButtonView;

  public DateAndTimeDialogFragment_ViewBinding(final DateAndTimeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks that view, so the fragment has
    // to cope with a missing pager or tab layout.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // Required lookup: a layout without the save button makes this throw, and the message names
    // the click method that needed it.
    view = Utils.findRequiredView(source, com.melvovan.R.id.save_button, "method 'onSaveClick'");
    target.saveButton = Utils.castView(view, com.melvovan.R.id.save_button, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, com.melvovan.R.id.cancel_button, "method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, com.melvovan.R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    DateAndTimeDialogFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.saveButton = null;
    target.cancelButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
