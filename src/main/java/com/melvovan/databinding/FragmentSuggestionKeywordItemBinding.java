/*
 * Binds a list row laid out in a constraint layout: a number text, a content text, an arrow image
 * and a guideline. inflate builds the row and hands it to bind. bind finds the four children in
 * order, then either returns a binding holding all of them or throws naming the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentSuggestionKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The guideline only positions other views, yet it is still required here, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final ImageView leftArrowImage;

  private FragmentSuggestionKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull Guideline guideline4, @NonNull TextView itemNumber,
      @NonNull ImageView leftArrowImage) {
    this.rootView = rootView;
    this.content = content;
    this.guideline4 = guideline4;
    this.itemNumber = itemNumber;
    this.leftArrowImage = leftArrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row take layout parameters for it.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_suggestion_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionKeywordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so the error path below can name it. For example, if
      // content and guideline4 resolve but item_number does not, the message names item_number's
      // resource.
      id = com.iherc.R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_number;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      id = com.iherc.R.id.left_arrow_image;
      ImageView leftArrowImage = rootView.findViewById(id);
      if (leftArrowImage == null) {
        break missingId;
      }

      return new FragmentSuggestionKeywordItemBinding((ConstraintLayout) rootView, content,
          guideline4, itemNumber, leftArrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
