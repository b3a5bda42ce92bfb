/*
 * Binds the TimePickerFragment's timePicker field to the timepicker view, leaving it null if that
 * view is missing, and nulls it again in unbind, which throws on a second call.
 */
package com.melvovan.mynote;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class TimePickerFragment_ViewBinding implements Unbinder {
  private TimePickerFragment target;

  public TimePickerFragment_ViewBinding(TimePickerFragment target, View source) {
    this.target = target;

    target.timePicker = Utils.findOptionalViewAsType(source, R.id.timepicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    TimePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
  }
}
