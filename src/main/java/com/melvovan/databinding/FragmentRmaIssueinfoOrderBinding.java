/*
 * Binds the views of the RMA issue-info order layout, two floating spinners, a message field and a
 * photo area among them, to typed fields. Both inflate overloads produce the view tree and pass
 * its root to bind. bind resolves nine required views by id in a set order. The included top
 * separator is turned into its own binding partway through. On the first missing id it throws a
 * NullPointerException with that id's resource name, so every field of a returned instance is
 * non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomFloatingEditTextSpinner;

public final class FragmentRmaIssueinfoOrderBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot; bind's cast requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView rmaInfoCircle;

  @NonNull
  public final CustomFloatingEditText rmaInfoMessageText;

  @NonNull
  public final LinearLayout rmaInfoPhotoListWrapper;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaInfoProductsSpinner;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaInfoReasonSpinner;

  @NonNull
  public final LinearLayout rmaInfoTitleContainer;

  /**
   * A child binding for the included separator, not a View; code that styles the separator goes
   * through this object.
   */
  @NonNull
  public final SeparatorHGray10Binding rmaInfoTopSeparator;

  @NonNull
  public final TextView rmaPhotoHint;

  private FragmentRmaIssueinfoOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueButton, @NonNull ImageView rmaInfoCircle,
      @NonNull CustomFloatingEditText rmaInfoMessageText,
      @NonNull LinearLayout rmaInfoPhotoListWrapper,
      @NonNull CustomFloatingEditTextSpinner rmaInfoProductsSpinner,
      @NonNull CustomFloatingEditTextSpinner rmaInfoReasonSpinner,
      @NonNull LinearLayout rmaInfoTitleContainer,
      @NonNull SeparatorHGray10Binding rmaInfoTopSeparator, @NonNull TextView rmaPhotoHint) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.rmaInfoCircle = rmaInfoCircle;
    this.rmaInfoMessageText = rmaInfoMessageText;
    this.rmaInfoPhotoListWrapper = rmaInfoPhotoListWrapper;
    this.rmaInfoProductsSpinner = rmaInfoProductsSpinner;
    this.rmaInfoReasonSpinner = rmaInfoReasonSpinner;
    this.rmaInfoTitleContainer = rmaInfoTitleContainer;
    this.rmaInfoTopSeparator = rmaInfoTopSeparator;
    this.rmaPhotoHint = rmaPhotoHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmaIssueinfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call so the returned view is the layout's own
   * root and parent only provides layout params. Attaching, when asked, happens through addView
   * and so needs a non-null parent.
   */
  @NonNull
  public static FragmentRmaIssueinfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rma_issueinfo_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmaIssueinfoOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a null result that breaks out here leaves id pointing at
    // the missing view for the error below.
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.rma_info_circle;
      ImageView rmaInfoCircle = rootView.findViewById(id);
      if (rmaInfoCircle == null) {
        break missingId;
      }

      id = R.id.rma_info_message_text;
      CustomFloatingEditText rmaInfoMessageText = rootView.findViewById(id);
      if (rmaInfoMessageText == null) {
        break missingId;
      }

      id = R.id.rma_info_photo_list_wrapper;
      LinearLayout rmaInfoPhotoListWrapper = rootView.findViewById(id);
      if (rmaInfoPhotoListWrapper == null) {
        break missingId;
      }

      id = R.id.rma_info_products_spinner;
      CustomFloatingEditTextSpinner rmaInfoProductsSpinner = rootView.findViewById(id);
      if (rmaInfoProductsSpinner == null) {
        break missingId;
      }

      id = R.id.rma_info_reason_spinner;
      CustomFloatingEditTextSpinner rmaInfoReasonSpinner = rootView.findViewById(id);
      if (rmaInfoReasonSpinner == null) {
        break missingId;
      }

      id = R.id.rma_info_title_container;
      LinearLayout rmaInfoTitleContainer = rootView.findViewById(id);
      if (rmaInfoTitleContainer == null) {
        break missingId;
      }

      id = R.id.rma_info_top_separator;
      // Looked up as a generic View because it is an include; it is checked for null before being
      // passed to SeparatorHGray10Binding.bind.
      View rmaInfoTopSeparator = rootView.findViewById(id);
      if (rmaInfoTopSeparator == null) {
        break missingId;
      }
      SeparatorHGray10Binding binding_rmaInfoTopSeparator = SeparatorHGray10Binding.bind(rmaInfoTopSeparator);

      // This check runs after the separator binding is built. If rma_photo_hint is missing, that
      // binding is dropped and the error names rma_photo_hint.
      id = R.id.rma_photo_hint;
      TextView rmaPhotoHint = rootView.findViewById(id);
      if (rmaPhotoHint == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is any other
      // type.
      return new FragmentRmaIssueinfoOrderBinding((RelativeLayout) rootView, continueButton,
          rmaInfoCircle, rmaInfoMessageText, rmaInfoPhotoListWrapper, rmaInfoProductsSpinner,
          rmaInfoReasonSpinner, rmaInfoTitleContainer, binding_rmaInfoTopSeparator, rmaPhotoHint);
    }
    // Only reached by a break. For example, a layout without rma_info_reason_spinner gives a
    // message ending in ":id/rma_info_reason_spinner", since the first five lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
