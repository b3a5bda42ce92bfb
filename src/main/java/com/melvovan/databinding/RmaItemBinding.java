/*
 * Binds one rma_item layout, a form row holding an item number, a remove label, three spinner
 * fields, a message field, and a photo field inside a photo container. Unlike the review bindings,
 * its root is a RelativeLayout and it has no nested include bindings. inflate creates the tree and
 * passes its root to bind, which looks up every required id. bind then either builds the binding
 * or throws at the first id it cannot find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomFloatingEditTextSpinner;

public final class RmaItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to RelativeLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFloatingEditText rmaItemMessageText;

  @NonNull
  public final TextView rmaItemNumber;

  @NonNull
  public final CustomFloatingEditText rmaItemPhoto;

  @NonNull
  public final LinearLayout rmaItemPhotoContainer;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaItemProblemSpinner;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaItemProductSpinner;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaItemQuantitySpinner;

  @NonNull
  public final TextView rmaItemRemove;

  /**
   * Called only from bind once all eight lookups succeed; the three spinner parameters share one
   * type, so their order must match the fields exactly.
   */
  private RmaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFloatingEditText rmaItemMessageText, @NonNull TextView rmaItemNumber,
      @NonNull CustomFloatingEditText rmaItemPhoto,
      @NonNull LinearLayout rmaItemPhotoContainer,
      @NonNull CustomFloatingEditTextSpinner rmaItemProblemSpinner,
      @NonNull CustomFloatingEditTextSpinner rmaItemProductSpinner,
      @NonNull CustomFloatingEditTextSpinner rmaItemQuantitySpinner,
      @NonNull TextView rmaItemRemove) {
    this.rootView = rootView;
    this.rmaItemMessageText = rmaItemMessageText;
    this.rmaItemNumber = rmaItemNumber;
    this.rmaItemPhoto = rmaItemPhoto;
    this.rmaItemPhotoContainer = rmaItemPhotoContainer;
    this.rmaItemProblemSpinner = rmaItemProblemSpinner;
    this.rmaItemProductSpinner = rmaItemProductSpinner;
    this.rmaItemQuantitySpinner = rmaItemQuantitySpinner;
    this.rmaItemRemove = rmaItemRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back, with layout params taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.rma_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each missing view breaks to the code after this block with id still set to its id. For
    // example, if rma_item_photo is absent, the first two lookups have passed, id names
    // rma_item_photo, and the remaining five ids are never checked.
    missingId: {
      id = R.id.rma_item_message_text;
      CustomFloatingEditText rmaItemMessageText = rootView.findViewById(id);
      if (rmaItemMessageText == null) {
        break missingId;
      }

      id = R.id.rma_item_number;
      TextView rmaItemNumber = rootView.findViewById(id);
      if (rmaItemNumber == null) {
        break missingId;
      }

      id = R.id.rma_item_photo;
      CustomFloatingEditText rmaItemPhoto = rootView.findViewById(id);
      if (rmaItemPhoto == null) {
        break missingId;
      }

      id = R.id.rma_item_photo_container;
      LinearLayout rmaItemPhotoContainer = rootView.findViewById(id);
      if (rmaItemPhotoContainer == null) {
        break missingId;
      }

      id = R.id.rma_item_problem_spinner;
      CustomFloatingEditTextSpinner rmaItemProblemSpinner = rootView.findViewById(id);
      if (rmaItemProblemSpinner == null) {
        break missingId;
      }

      id = R.id.rma_item_product_spinner;
      CustomFloatingEditTextSpinner rmaItemProductSpinner = rootView.findViewById(id);
      if (rmaItemProductSpinner == null) {
        break missingId;
      }

      id = R.id.rma_item_quantity_spinner;
      CustomFloatingEditTextSpinner rmaItemQuantitySpinner = rootView.findViewById(id);
      if (rmaItemQuantitySpinner == null) {
        break missingId;
      }

      id = R.id.rma_item_remove;
      TextView rmaItemRemove = rootView.findViewById(id);
      if (rmaItemRemove == null) {
        break missingId;
      }

      // This cast and the typed locals above assume the layout matches these types; a mismatch
      // throws ClassCastException instead of the missing-view message.
      return new RmaItemBinding((RelativeLayout) rootView, rmaItemMessageText, rmaItemNumber,
          rmaItemPhoto, rmaItemPhotoContainer, rmaItemProblemSpinner, rmaItemProductSpinner,
          rmaItemQuantitySpinner, rmaItemRemove);
    }
    // Builds the error message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
