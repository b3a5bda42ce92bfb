/*
 * Gives typed access to a LinearLayout row holding a radio button and an image. The inflate
 * methods build R.layout.ll_radio_button_with_image and pass the root to bind, which checks both
 * ids before the private constructor stores them.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class LlRadioButtonWithImageBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it by casting the given view, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton llradioButton;

  @NonNull
  public final ImageView llradioImage;

  private LlRadioButtonWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton llradioButton, @NonNull ImageView llradioImage) {
    this.rootView = rootView;
    this.llradioButton = llradioButton;
    this.llradioImage = llradioImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlRadioButtonWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlRadioButtonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the flag below calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ll_radio_button_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the button first and then the image. If both are missing, only llradio_button is
   * reported.
   */
  @NonNull
  public static LlRadioButtonWithImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llradio_button;
      RadioButton llradioButton = rootView.findViewById(id);
      if (llradioButton == null) {
        break missingId;
      }

      id = R.id.llradio_image;
      ImageView llradioImage = rootView.findViewById(id);
      if (llradioImage == null) {
        break missingId;
      }

      return new LlRadioButtonWithImageBinding((LinearLayout) rootView, llradioButton, llradioImage);
    }
    // Reached only through a break, so id is the first view that was not found. The message names
    // it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
