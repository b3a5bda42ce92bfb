/*
 * Gives typed access to the views of the cart_gl_popup_msg_dialog layout. inflate builds the view
 * tree and hands its root to bind. bind looks up the title, the two message views and the OK view
 * by id, and throws as soon as one is absent. The resulting instance holds the root LinearLayout
 * and those four TextViews, and getRoot returns the root.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class CartGlPopupMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOk;

  private CartGlPopupMsgDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView message2, @NonNull TextView title, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.message = message;
    this.message2 = message2;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGlPopupMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGlPopupMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // parameters, but the call returns the layout's own root rather than the parent, and bind
    // needs that root. The root is then added by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cart_gl_popup_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGlPopupMsgDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new CartGlPopupMsgDialogBinding((LinearLayout) rootView, message, message2, title,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
