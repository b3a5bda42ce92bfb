/*
 * Binds the rating filter row: a ConstraintLayout root with a count text, a label text, a radio
 * button and five star images, each in its own final field. inflate creates the layout and passes
 * the root to bind, which resolves all eight children in constructor order. The first one missing
 * stops the search and raises an exception naming its id. Because the stars are separate fields
 * rather than a list, code that shows a rating picks among ratingStar1 to ratingStar5 by name.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewFilterRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cntView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatRadioButton radioButtonView;

  /**
   * The five star fields follow the same pattern and differ only in the id each one is bound from.
   */
  @NonNull
  public final AppCompatImageView ratingStar1;

  @NonNull
  public final AppCompatImageView ratingStar2;

  @NonNull
  public final AppCompatImageView ratingStar3;

  @NonNull
  public final AppCompatImageView ratingStar4;

  @NonNull
  public final AppCompatImageView ratingStar5;

  private ItemViewFilterRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cntView, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatRadioButton radioButtonView, @NonNull AppCompatImageView ratingStar1,
      @NonNull AppCompatImageView ratingStar2, @NonNull AppCompatImageView ratingStar3,
      @NonNull AppCompatImageView ratingStar4, @NonNull AppCompatImageView ratingStar5) {
    this.rootView = rootView;
    this.cntView = cntView;
    this.labelView = labelView;
    this.radioButtonView = radioButtonView;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. A non-null parent only supplies its layout params,
    // and when attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_view_filter_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so when a lookup breaks out of this block it names the
    // view that failed. The earlier lookups have already succeeded and their results are
    // discarded.
    missingId: {
      id = com.iherc.R.id.cntView;
      AppCompatTextView cntView = rootView.findViewById(id);
      if (cntView == null) {
        break missingId;
      }

      id = com.iherc.R.id.labelView;
      AppCompatTextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = com.iherc.R.id.radioButtonView;
      AppCompatRadioButton radioButtonView = rootView.findViewById(id);
      if (radioButtonView == null) {
        break missingId;
      }

      // The stars are checked from 1 to 5. For example, if ratingStar3 is missing, stars 1 and 2
      // are found, the third search returns null, and the exception names ratingStar3's id, so
      // ratingStar4 and ratingStar5 are never searched.
      id = com.iherc.R.id.ratingStar1;
      AppCompatImageView ratingStar1 = rootView.findViewById(id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ratingStar2;
      AppCompatImageView ratingStar2 = rootView.findViewById(id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ratingStar3;
      AppCompatImageView ratingStar3 = rootView.findViewById(id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ratingStar4;
      AppCompatImageView ratingStar4 = rootView.findViewById(id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ratingStar5;
      AppCompatImageView ratingStar5 = rootView.findViewById(id);
      if (ratingStar5 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast is unchecked and assumes a
      // ConstraintLayout.
      return new ItemViewFilterRatingBinding((ConstraintLayout) rootView, cntView, labelView,
          radioButtonView, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
