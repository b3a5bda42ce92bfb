/*
 * Wires an EditMyNoteFragment to its layout: it fills the product image, title, note text and
 * reminder fields, and attaches debounced click listeners that forward taps on six views to the
 * fragment's handler methods. The clickable views are kept in this binding's own fields so that
 * unbind can detach their listeners. unbind then nulls every bound field and may be called only
 * once.
 */
package com.melvovan.mynote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class EditMyNoteFragment_ViewBinding implements Unbinder {
  private EditMyNoteFragment target;

  private View addReminderView;
  private View reminderDateTimeView;
  private View reminderTitleView;
  private View productInfoContainerView;
  private View reminderTitleResetView;
  private View reminderDateTimeResetView;

  public EditMyNoteFragment_ViewBinding(final EditMyNoteFragment target, View source) {
    this.target = target;

    View view;
    // These three lookups are optional, so a layout without those views leaves the fields null.
    target.productImage = Utils.findOptionalViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findOptionalViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.noteEditText = Utils.findOptionalViewAsType(source, R.id.editmynote_note_edittext, "field 'noteEditText'", EditText.class);
    target.reminderWrapper = source.findViewById(R.id.editmynote_reminder_wrapper);
    // Each required lookup throws at bind time if the view is missing; the string names the
    // handler method that depends on it.
    view = Utils.findRequiredView(source, R.id.editmynote_reminder_textview, "method 'onAddReminderClick'");
    target.addReminderTextView = Utils.castView(view, R.id.editmynote_reminder_textview, "field 'addReminderTextView'", TextView.class);
    addReminderView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap normally reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddReminderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editmynote_reminder_date_time_textview, "method 'onReminderDateTimeClick'");
    target.reminderDateTimeTextView = Utils.castView(view, R.id.editmynote_reminder_date_time_textview, "field 'reminderDateTimeTextView'", TextView.class);
    target.reminderWrapper = Utils.findRequiredView(source, R.id.editmynote_reminder_wrapper, "field 'reminderWrapper'");
    reminderDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderDateTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editmynote_reminder_title_textview, "method 'onReminderTitleClick'");
    target.reminderTitleTextView = Utils.castView(view, R.id.editmynote_reminder_title_textview, "field 'reminderTitleTextView'", TextView.class);
    reminderTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderTitleClick();
      }
    });
    // The product container and the two reset buttons are bound only for clicks; the fragment gets
    // no field for them, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.product_info_container, "method 'onProdInfoClick'");
    productInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProdInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editmynote_reminder_title_reset_button, "method 'onReminderTitleResetClick'");
    reminderTitleResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderTitleResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editmynote_reminder_date_time_reset_button, "method 'onReminderDateTimeResetClick'");
    reminderDateTimeResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderDateTimeResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditMyNoteFragment target = this.target;
    // Throws if unbind already ran. Otherwise the fragment's view fields are nulled first, and
    // then each stored view loses its listener so no callback reaches the fragment after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productTitle = null;
    target.noteEditText = null;
    target.reminderWrapper = null;
    target.addReminderTextView = null;
    target.reminderDateTimeTextView = null;
    target.reminderWrapper = null;
    target.reminderTitleTextView = null;

    // Each listener captures the fragment, so detaching it also drops that reference from the
    // view.
    addReminderView.setOnClickListener(null);
    addReminderView = null;
    reminderDateTimeView.setOnClickListener(null);
    reminderDateTimeView = null;
    reminderTitleView.setOnClickListener(null);
    reminderTitleView = null;
    productInfoContainerView.setOnClickListener(null);
    productInfoContainerView = null;
    reminderTitleResetView.setOnClickListener(null);
    reminderTitleResetView = null;
    reminderDateTimeResetView.setOnClickListener(null);
    reminderDateTimeResetView = null;
  }
}
