/*
 * Butter Knife binding for ReviewSortFragment. It finds four radio buttons in the source view,
 * stores each in the fragment's matching field, and attaches a debounced click listener that calls
 * a fragment handler. unbind() clears the fragment's fields, removes the listeners and drops its
 * own view references. It throws if it is called a second time.
 */
package com.melvovan.reviews;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class ReviewSortFragment_ViewBinding implements Unbinder {
  private ReviewSortFragment target;

  private View view7f0905b4;

  private View view7f0905b3;

  private View view7f09063b;

  private View view7f09065b;

  public ReviewSortFragment_ViewBinding(final ReviewSortFragment target, View source) {
    this.target = target;

    View view;
    // Each view is found once and used twice: cast for the fragment field, and kept in
    // view7f0905b4 so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.most_relevant_radio_button, "field 'mostRelevantRadioButton' and method 'mostRelevant_OnClick$com_melvovan_app'");
    // castView throws if the found view is not a RadioButton, and the quoted text names the field
    // in that error.
    target.mostRelevantRadioButton = Utils.castView(view, R.id.most_relevant_radio_button, "field 'mostRelevantRadioButton'", RadioButton.class);
    view7f0905b4 = view;
    // Debounced: further clicks are ignored until the main thread has finished with the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mostRelevant_OnClick$com_melvovan_app(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.most_helpful_radio_button, "field 'mostHelpfulRadioButton' and method 'mostHelpful_OnClick$com_melvovan_app'");
    target.mostHelpfulRadioButton = Utils.castView(view, R.id.most_helpful_radio_button, "field 'mostHelpfulRadioButton'", RadioButton.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mostHelpful_OnClick$com_melvovan_app(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newest_radio_button, "field 'newestRadioButton' and method 'newest_OnClick$com_melvovan_app'");
    target.newestRadioButton = Utils.castView(view, R.id.newest_radio_button, "field 'newestRadioButton'", RadioButton.class);
    view7f09063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newest_OnClick$com_melvovan_app(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldest_radio_button, "field 'oldestRadioButton' and method 'highToLowRating_OnClick$com_melvovan_app'");
    target.oldestRadioButton = Utils.castView(view, R.id.oldest_radio_button, "field 'oldestRadioButton'", RadioButton.class);
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.highToLowRating_OnClick$com_melvovan_app(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    ReviewSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the fragment holding no views from this binding after unbind.
    target.mostRelevantRadioButton = null;
    target.mostHelpfulRadioButton = null;
    target.newestRadioButton = null;
    target.oldestRadioButton = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f09063b.setOnClickListener(null);
    view7f09063b = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
  }
}
