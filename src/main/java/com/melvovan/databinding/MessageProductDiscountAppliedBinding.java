/*
 * Gives typed access to the bullet and text views of the message_product_discount_applied layout,
 * whose root is a LinearLayout. inflate creates the layout and passes it to bind. bind finds both
 * children by id and builds the instance, or throws a NullPointerException naming the first id not
 * found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class MessageProductDiscountAppliedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView bullet;

  @NonNull
  public final CustomTextView text;

  private MessageProductDiscountAppliedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bullet, @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageProductDiscountAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageProductDiscountAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent, which is what bind needs. When
    // requested, attaching is done by addView.
    View root = inflater.inflate(R.layout.message_product_discount_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageProductDiscountAppliedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bullet is checked before text, so if both are missing the message names bullet.
    missingId: {
      id = R.id.bullet;
      CustomTextView bullet = rootView.findViewById(id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new MessageProductDiscountAppliedBinding((LinearLayout) rootView, bullet, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
