/*
 * Binds the fragment_my_page_info layout to typed final fields for eleven required children plus
 * the root. inflate creates the view tree and passes its root to bind. bind looks up each child in
 * a fixed order and stops at the first missing one with a NullPointerException naming its id. The
 * root is exposed twice, through getRoot and through the public root field, and both refer to one
 * object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentMyPageInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The public root field below holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both containers are typed as plain View, so callers get only View methods here unless they
   * cast.
   */
  @NonNull
  public final View containerInfoForms;

  @NonNull
  public final View containerInfoHeader;

  @NonNull
  public final EditText edittextPageDescription;

  @NonNull
  public final EditText edittextPageTitle;

  @NonNull
  public final TextView labelDescriptionInstructions;

  @NonNull
  public final TextView labelInfoHeader;

  @NonNull
  public final TextView labelInstructionsHeader;

  @NonNull
  public final TextView labelPageDescription;

  @NonNull
  public final TextView labelPageInformation;

  @NonNull
  public final TextView labelPageTitle;

  @NonNull
  public final TextView labelTitleInstructions;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so changes made
   * through either reference affect a single view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter order matches the field declarations, and bind passes its arguments in this same
   * order, so a new view must be added in both places.
   */
  private FragmentMyPageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View containerInfoForms, @NonNull View containerInfoHeader,
      @NonNull EditText edittextPageDescription, @NonNull EditText edittextPageTitle,
      @NonNull TextView labelDescriptionInstructions, @NonNull TextView labelInfoHeader,
      @NonNull TextView labelInstructionsHeader, @NonNull TextView labelPageDescription,
      @NonNull TextView labelPageInformation, @NonNull TextView labelPageTitle,
      @NonNull TextView labelTitleInstructions, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.containerInfoForms = containerInfoForms;
    this.containerInfoHeader = containerInfoHeader;
    this.edittextPageDescription = edittextPageDescription;
    this.edittextPageTitle = edittextPageTitle;
    this.labelDescriptionInstructions = labelDescriptionInstructions;
    this.labelInfoHeader = labelInfoHeader;
    this.labelInstructionsHeader = labelInstructionsHeader;
    this.labelPageDescription = labelPageDescription;
    this.labelPageInformation = labelPageInformation;
    this.labelPageTitle = labelPageTitle;
    this.labelTitleInstructions = labelTitleInstructions;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_my_page_info, parent, false);
    // parent.addView is called here, so a true attachToParent with a null parent fails at this
    // point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a failed lookup leaves it naming the missing view
    // for the message below.
    int id;
    // Any break leaves this block before the return and reaches the throw. The first missing id in
    // lookup order is the one that gets reported.
    missingId: {
      id = R.id.container_info_forms;
      // No cast is needed because the field type is View, so any view type carrying this id is
      // accepted.
      View containerInfoForms = rootView.findViewById(id);
      if (containerInfoForms == null) {
        break missingId;
      }

      id = R.id.container_info_header;
      View containerInfoHeader = rootView.findViewById(id);
      if (containerInfoHeader == null) {
        break missingId;
      }

      id = R.id.edittext_page_description;
      // findViewById covers rootView and all its descendants. The cast throws ClassCastException
      // if this id belongs to a non-EditText view.
      EditText edittextPageDescription = (EditText) rootView.findViewById(id);
      if (edittextPageDescription == null) {
        break missingId;
      }

      id = R.id.edittext_page_title;
      EditText edittextPageTitle = (EditText) rootView.findViewById(id);
      if (edittextPageTitle == null) {
        break missingId;
      }

      id = R.id.label_description_instructions;
      TextView labelDescriptionInstructions = (TextView) rootView.findViewById(id);
      if (labelDescriptionInstructions == null) {
        break missingId;
      }

      id = R.id.label_info_header;
      TextView labelInfoHeader = (TextView) rootView.findViewById(id);
      if (labelInfoHeader == null) {
        break missingId;
      }

      id = R.id.label_instructions_header;
      TextView labelInstructionsHeader = (TextView) rootView.findViewById(id);
      if (labelInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.label_page_description;
      TextView labelPageDescription = (TextView) rootView.findViewById(id);
      if (labelPageDescription == null) {
        break missingId;
      }

      id = R.id.label_page_information;
      TextView labelPageInformation = (TextView) rootView.findViewById(id);
      if (labelPageInformation == null) {
        break missingId;
      }

      id = R.id.label_page_title;
      TextView labelPageTitle = (TextView) rootView.findViewById(id);
      if (labelPageTitle == null) {
        break missingId;
      }

      id = R.id.label_title_instructions;
      TextView labelTitleInstructions = (TextView) rootView.findViewById(id);
      if (labelTitleInstructions == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed. It throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentMyPageInfoBinding((ConstraintLayout) rootView, containerInfoForms,
          containerInfoHeader, edittextPageDescription, edittextPageTitle,
          labelDescriptionInstructions, labelInfoHeader, labelInstructionsHeader,
          labelPageDescription, labelPageInformation, labelPageTitle, labelTitleInstructions, root);
    }
    // getResourceName expands the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
