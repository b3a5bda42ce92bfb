/*
 * Holds references to the views of the register_for_promo_push_notifications_dialog layout so
 * dialog code can use them without its own id lookups. inflate builds the tree and passes its root
 * to bind. bind finds six views under a ConstraintLayout root and returns an instance holding
 * them, or throws a NullPointerException naming the first id it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class RegisterForPromoPushNotificationsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and checks only that it is
   * present.
   */
  @NonNull
  public final View bottomSpacingElementPushdialog;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final TextView descriptionPushdialog;

  @NonNull
  public final ImageView imagePaperAirplanesPushdialog;

  @NonNull
  public final TextView labelPushdialog;

  /**
   * Private; instances come only from bind, so every field is non-null.
   */
  private RegisterForPromoPushNotificationsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpacingElementPushdialog, @NonNull Button btn0, @NonNull Button btn1,
      @NonNull TextView descriptionPushdialog, @NonNull ImageView imagePaperAirplanesPushdialog,
      @NonNull TextView labelPushdialog) {
    this.rootView = rootView;
    this.bottomSpacingElementPushdialog = bottomSpacingElementPushdialog;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.descriptionPushdialog = descriptionPushdialog;
    this.imagePaperAirplanesPushdialog = imagePaperAirplanesPushdialog;
    this.labelPushdialog = labelPushdialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterForPromoPushNotificationsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached; the caller places getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterForPromoPushNotificationsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is this layout's
    // root, which bind then casts. parent must be non-null if attachToParent is true, or addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.register_for_promo_push_notifications_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterForPromoPushNotificationsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // For example, with btn1 missing, the lookups for bottom_spacing_element_pushdialog and btn0
    // succeed and the block is left with id equal to R.id.btn1. The later text and image views are
    // then never searched.
    missingId: {
      id = R.id.bottom_spacing_element_pushdialog;
      View bottomSpacingElementPushdialog = rootView.findViewById(id);
      if (bottomSpacingElementPushdialog == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn0;
      Button btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.description_pushdialog;
      TextView descriptionPushdialog = rootView.findViewById(id);
      if (descriptionPushdialog == null) {
        break missingId;
      }

      id = R.id.image_paper_airplanes_pushdialog;
      ImageView imagePaperAirplanesPushdialog = rootView.findViewById(id);
      if (imagePaperAirplanesPushdialog == null) {
        break missingId;
      }

      id = R.id.label_pushdialog;
      TextView labelPushdialog = rootView.findViewById(id);
      if (labelPushdialog == null) {
        break missingId;
      }

      return new RegisterForPromoPushNotificationsDialogBinding((ConstraintLayout) rootView,
          bottomSpacingElementPushdialog, btn0, btn1, descriptionPushdialog,
          imagePaperAirplanesPushdialog, labelPushdialog);
    }
    // The resource name replaces the numeric id in the message. If id is not a known resource,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
