/*
 * Binds cancel_order_option_component, a LinearLayout row that holds a RadioButton and a TextView.
 * bind looks up the radio and the text by id and throws if either is absent. The third field,
 * cancelOptionWrapper, is not looked up: it is the root view itself, so getRoot and
 * cancelOptionWrapper return the same object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class CancelOrderOptionComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cancelOptionRadio;

  @NonNull
  public final TextView cancelOptionText;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it from the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout cancelOptionWrapper;

  private CancelOrderOptionComponentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cancelOptionRadio, @NonNull TextView cancelOptionText,
      @NonNull LinearLayout cancelOptionWrapper) {
    this.rootView = rootView;
    this.cancelOptionRadio = cancelOptionRadio;
    this.cancelOptionText = cancelOptionText;
    this.cancelOptionWrapper = cancelOptionWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderOptionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderOptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cancel_order_option_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderOptionComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The radio is checked before the text, so when both are missing, the error names
      // cancel_option_radio.
      id = R.id.cancel_option_radio;
      RadioButton cancelOptionRadio = rootView.findViewById(id);
      if (cancelOptionRadio == null) {
        break missingId;
      }

      id = R.id.cancel_option_text;
      TextView cancelOptionText = rootView.findViewById(id);
      if (cancelOptionText == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cancelOptionWrapper = (LinearLayout) rootView;

      return new CancelOrderOptionComponentBinding((LinearLayout) rootView, cancelOptionRadio,
          cancelOptionText, cancelOptionWrapper);
    }
    // Reached only through a break, with id set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
