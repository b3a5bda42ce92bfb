/*
 * Gives typed access to the views of the new_customer_promo_dialog layout: the inflate overloads
 * build the view tree and hand it to bind, which finds each required child by id and packs them
 * into a holder of final references. The root must be a RelativeLayout, since bind casts it
 * without checking, and dialogContent is that same root rather than a separate child. If any
 * looked-up view is absent, bind throws instead of returning a partly filled binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class NewCustomerPromoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Points to the same object as rootView. bind assigns it from the cast root, not from a lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView title;

  private NewCustomerPromoDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull ImageButton closeBtn, @NonNull RelativeLayout dialogContent,
      @NonNull ImageView image, @NonNull TextView message, @NonNull TextView message2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.closeBtn = closeBtn;
    this.dialogContent = dialogContent;
    this.image = image;
    this.message = message;
    this.message2 = message2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCustomerPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCustomerPromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.new_customer_promo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCustomerPromoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = com.iherc.R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.iherc.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewCustomerPromoDialogBinding((RelativeLayout) rootView, btn, closeBtn,
          dialogContent, image, message, message2, title);
    }
    // This is reached only through a break, so id holds the lookup that failed first. For example,
    // if btn is found but close_btn is not, the message ends with close_btn's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
