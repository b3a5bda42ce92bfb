/*
 * Binds a survey thank-you screen: a ConstraintLayout root with a share Button, a plain View
 * container, and five TextViews for header, two body lines, a shopshareearn label and a footnote.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up all seven
 * children in field order and either builds the binding or throws naming the first missing ID. The
 * constructor is private, so every instance has all seven children.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentSurveyThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button surveythanksButtonShare;

  /**
   * Held only as View, so callers get the container without any subtype methods; bind accepts any
   * view type for this ID.
   */
  @NonNull
  public final View surveythanksContainer;

  @NonNull
  public final TextView surveythanksLabelBody1;

  @NonNull
  public final TextView surveythanksLabelBody2;

  @NonNull
  public final TextView surveythanksLabelFootnote;

  @NonNull
  public final TextView surveythanksLabelHeader;

  @NonNull
  public final TextView surveythanksLabelShopshareearn;

  /**
   * Arguments follow the field order used in bind; they are assigned once and never changed.
   */
  private FragmentSurveyThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button surveythanksButtonShare, @NonNull View surveythanksContainer,
      @NonNull TextView surveythanksLabelBody1, @NonNull TextView surveythanksLabelBody2,
      @NonNull TextView surveythanksLabelFootnote, @NonNull TextView surveythanksLabelHeader,
      @NonNull TextView surveythanksLabelShopshareearn) {
    this.rootView = rootView;
    this.surveythanksButtonShare = surveythanksButtonShare;
    this.surveythanksContainer = surveythanksContainer;
    this.surveythanksLabelBody1 = surveythanksLabelBody1;
    this.surveythanksLabelBody2 = surveythanksLabelBody2;
    this.surveythanksLabelFootnote = surveythanksLabelFootnote;
    this.surveythanksLabelHeader = surveythanksLabelHeader;
    this.surveythanksLabelShopshareearn = surveythanksLabelShopshareearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; when attachToParent
    // is true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_survey_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyThanksBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the first missing view. For example,
    // if body2 and footnote are both absent, id ends at R.id.surveythanks_label_body2 and the
    // footnote lookup never runs.
    missingId: {
      id = R.id.surveythanks_button_share;
      Button surveythanksButtonShare = rootView.findViewById(id);
      if (surveythanksButtonShare == null) {
        break missingId;
      }

      id = R.id.surveythanks_container;
      View surveythanksContainer = rootView.findViewById(id);
      if (surveythanksContainer == null) {
        break missingId;
      }

      id = R.id.surveythanks_label_body1;
      TextView surveythanksLabelBody1 = rootView.findViewById(id);
      if (surveythanksLabelBody1 == null) {
        break missingId;
      }

      id = R.id.surveythanks_label_body2;
      TextView surveythanksLabelBody2 = rootView.findViewById(id);
      if (surveythanksLabelBody2 == null) {
        break missingId;
      }

      id = R.id.surveythanks_label_footnote;
      TextView surveythanksLabelFootnote = rootView.findViewById(id);
      if (surveythanksLabelFootnote == null) {
        break missingId;
      }

      id = R.id.surveythanks_label_header;
      TextView surveythanksLabelHeader = rootView.findViewById(id);
      if (surveythanksLabelHeader == null) {
        break missingId;
      }

      id = R.id.surveythanks_label_shopshareearn;
      TextView surveythanksLabelShopshareearn = rootView.findViewById(id);
      if (surveythanksLabelShopshareearn == null) {
        break missingId;
      }

      // All seven views were found, so the only remaining failure is this cast, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSurveyThanksBinding((ConstraintLayout) rootView, surveythanksButtonShare,
          surveythanksContainer, surveythanksLabelBody1, surveythanksLabelBody2,
          surveythanksLabelFootnote, surveythanksLabelHeader, surveythanksLabelShopshareearn);
    }
    // getResourceName converts the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
