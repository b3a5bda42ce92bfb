/*
 * Binds the DatePickerFragment's datePicker field to the datepicker view, leaving it null if that
 * view is absent, and clears it again in unbind, which throws if called a second time.
 */
package com.melvovan.mynote;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  public DatePickerFragment_ViewBinding(DatePickerFragment target, View source) {
    this.target = target;

    target.datePicker = Utils.findOptionalViewAsType(source, R.id.datepicker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  public void unbind() {
    DatePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
  }
}
