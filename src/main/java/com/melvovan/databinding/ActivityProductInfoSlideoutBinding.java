/*
 * Binds the activity_product_info_slideout layout, a RelativeLayout root with three CustomTextView
 * children, to typed fields. inflate delegates to bind, which looks up the close button, the
 * content and the title in that order. bind throws a NullPointerException naming the first one not
 * found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ActivityProductInfoSlideoutBinding implements ViewBinding {
  /**
   * Not exposed as a public field, and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final CustomTextView title;

  private ActivityProductInfoSlideoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView closeBtn, @NonNull CustomTextView content,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoSlideoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoSlideoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_info_slideout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoSlideoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search the root and its descendants, and the first null ends binding through the
      // break below.
      id = com.iherc.R.id.close_btn;
      CustomTextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = com.iherc.R.id.content;
      CustomTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children were found, so a wrong root
      // type throws ClassCastException here.
      return new ActivityProductInfoSlideoutBinding((RelativeLayout) rootView, closeBtn, content,
          title);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
