/*
 * Connects MessageFilterActivity to its layout. The constructor finds each of the seven radio
 * buttons plus the reset and apply buttons inside source and stores the radio buttons in the
 * activity's fields. It also attaches click listeners that forward to onClick, onResetClick or
 * onApplyClick. Every view is kept in a private field as well, so unbind can detach its listener
 * later. unbind reverses all of this exactly once and throws if called again, pairing one to one
 * with the constructor.
 */
package com.melvovan.messagecenter.filter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class MessageFilterActivity_ViewBinding implements Unbinder {
  private MessageFilterActivity target;

  private View allMessagesView;

  private View unreadView;

  private View last30DaysView;

  private View last6MonthsView;

  private View thisYearView;

  private View lastYearView;

  private View olderView;

  private View resetButtonView;

  private View applyButtonView;

  public MessageFilterActivity_ViewBinding(MessageFilterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageFilterActivity_ViewBinding(final MessageFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.all_messages_radio_button, "field 'mAllMessageRadioButton' and method 'onClick'");
    // castView checks that the found view really is a RadioButton before it is stored in the
    // activity.
    target.mAllMessageRadioButton = Utils.castView(view, R.id.all_messages_radio_button, "field 'mAllMessageRadioButton'", RadioButton.class);
    allMessagesView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton, the parameter type onClick declares.
        // The same listener shape repeats for all seven radio buttons.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.unread_radio_button, "field 'mUnreadButton' and method 'onClick'");
    target.mUnreadButton = Utils.castView(view, R.id.unread_radio_button, "field 'mUnreadButton'", RadioButton.class);
    unreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.last_30_days_radio_button, "field 'mLast30DaysRadioButton' and method 'onClick'");
    target.mLast30DaysRadioButton = Utils.castView(view, R.id.last_30_days_radio_button, "field 'mLast30DaysRadioButton'", RadioButton.class);
    last30DaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.last_6_months_radio_button, "field 'mLast6MonthsRadioButton' and method 'onClick'");
    target.mLast6MonthsRadioButton = Utils.castView(view, R.id.last_6_months_radio_button, "field 'mLast6MonthsRadioButton'", RadioButton.class);
    last6MonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.this_year_radio_button, "field 'mThisYearRadioButton' and method 'onClick'");
    target.mThisYearRadioButton = Utils.castView(view, R.id.this_year_radio_button, "field 'mThisYearRadioButton'", RadioButton.class);
    thisYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.last_year_radio_button, "field 'mLastYearRadioButton' and method 'onClick'");
    target.mLastYearRadioButton = Utils.castView(view, R.id.last_year_radio_button, "field 'mLastYearRadioButton'", RadioButton.class);
    lastYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.older_radio_button, "field 'mOlderRadioButton' and method 'onClick'");
    target.mOlderRadioButton = Utils.castView(view, R.id.older_radio_button, "field 'mOlderRadioButton'", RadioButton.class);
    olderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    // Reset and apply have no activity fields; only their listeners are wired, and they pass the
    // raw View through.
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'onResetClick'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_filters_btn, "method 'onApplyClick'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be nulled first, so a second unbind hits the null check and
    // throws instead of clearing twice.
    MessageFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's radio fields are null, so any later use of them in the activity
    // would fail.
    target.mAllMessageRadioButton = null;
    target.mUnreadButton = null;
    target.mLast30DaysRadioButton = null;
    target.mLast6MonthsRadioButton = null;
    target.mThisYearRadioButton = null;
    target.mLastYearRadioButton = null;
    target.mOlderRadioButton = null;

    // Removing each listener stops clicks from reaching the activity through this object after
    // unbinding.
    allMessagesView.setOnClickListener(null);
    allMessagesView = null;
    unreadView.setOnClickListener(null);
    unreadView = null;
    last30DaysView.setOnClickListener(null);
    last30DaysView = null;
    last6MonthsView.setOnClickListener(null);
    last6MonthsView = null;
    thisYearView.setOnClickListener(null);
    thisYearView = null;
    lastYearView.setOnClickListener(null);
    lastYearView = null;
    olderView.setOnClickListener(null);
    olderView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
