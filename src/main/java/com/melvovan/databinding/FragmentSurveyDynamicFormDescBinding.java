/*
 * Binds a free-text survey question layout: a LinearLayout root holding an EditText for the answer
 * and two TextViews, a title and a max-length line. Both inflate overloads build the layout from
 * its resource and delegate to bind. bind resolves the three children in a fixed order and either
 * returns the binding or throws naming the first missing one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentSurveyDynamicFormDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a view with this ID of another type fails the implicit cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText descText;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView maxLengthDesc;

  private FragmentSurveyDynamicFormDescBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descText, @NonNull TextView descriptionTitle,
      @NonNull TextView maxLengthDesc) {
    this.rootView = rootView;
    this.descText = descText;
    this.descriptionTitle = descriptionTitle;
    this.maxLengthDesc = maxLengthDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDynamicFormDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyDynamicFormDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent for layout parameters; the
    // optional addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_survey_dynamic_form_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDynamicFormDescBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: desc_text is checked first, so if it and max_length_desc
    // are both missing, only desc_text appears in the message.
    missingId: {
      id = com.iherc.R.id.desc_text;
      EditText descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = com.iherc.R.id.description_title;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.max_length_desc;
      TextView maxLengthDesc = rootView.findViewById(id);
      if (maxLengthDesc == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new FragmentSurveyDynamicFormDescBinding((LinearLayout) rootView, descText,
          descriptionTitle, maxLengthDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
