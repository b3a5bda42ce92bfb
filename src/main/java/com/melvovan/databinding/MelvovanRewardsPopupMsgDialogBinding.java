/*
 * Binds the melvovan_rewards_popup_msg_dialog layout: a LinearLayout root with a close image, a
 * title, two description texts and an OK text view. bind looks up all five children in order and
 * throws a NullPointerException naming the first missing id. If all five are found, it passes them
 * to the private constructor.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class MelvovanRewardsPopupMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Close control typed as ImageView; this binding attaches no listener to it.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView title;

  /**
   * Typed as TextView, so the layout must supply a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView tvOk;

  private MelvovanRewardsPopupMsgDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView title, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.close = close;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelvovanRewardsPopupMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelvovanRewardsPopupMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is explicit through addView; with attachToParent true and a null parent, that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.melvovan_rewards_popup_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelvovanRewardsPopupMsgDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // HeaderMyReviewsBinding binds the same desc_1 id as a RelativeLayout. Each binding searches
      // only its own root, so the two types do not conflict.
      id = com.iherc.R.id.desc_1;
      TextView desc1 = (TextView) rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.desc_2;
      TextView desc2 = (TextView) rootView.findViewById(id);
      if (desc2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new MelvovanRewardsPopupMsgDialogBinding((LinearLayout) rootView, close, desc1, desc2,
          title, tvOk);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
