/*
 * Binds the bottom_popup_container layout, whose root is a RelativeLayout, to typed fields for
 * three buttons, the button and icon containers, a close button, an icon and a title. inflate
 * builds the tree and hands its root to bind. bind checks each of the eight child ids in order and
 * builds the instance only if all are found; otherwise it throws and names the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class BottomPopupContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView title;

  private BottomPopupContainerBinding(@NonNull RelativeLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull LinearLayout buttonContainer,
      @NonNull ImageView closeButton, @NonNull FrameLayout iconContainer,
      @NonNull ImageView popupIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.iconContainer = iconContainer;
    this.popupIcon = popupIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; parent only supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_popup_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopupContainerBinding bind(@NonNull View rootView) {
    int id;
    // The ids come from two R classes: btn0, button_container, close_button and title resolve
    // through the second one, while btn1, btn2, icon_container and popup_icon use this package's
    // R.
    missingId: {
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

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.popup_icon;
      ImageView popupIcon = rootView.findViewById(id);
      if (popupIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new BottomPopupContainerBinding((RelativeLayout) rootView, btn0, btn1, btn2,
          buttonContainer, closeButton, iconContainer, popupIcon, title);
    }
    // id still holds the lookup that broke out of the block. For example, it holds R.id.btn2 when
    // btn0 and btn1 exist but btn2 does not, and the message then names btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
