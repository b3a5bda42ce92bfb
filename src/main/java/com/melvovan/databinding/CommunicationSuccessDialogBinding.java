/*
 * Binds the communication_success_dialog layout, giving typed access to a banner image, a linear
 * container and three text views below a ConstraintLayout root. Both inflate overloads inflate the
 * tree and pass it to bind, and bind also works on a root inflated elsewhere. A binding is only
 * created when all five views were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class CommunicationSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOk;

  private CommunicationSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llContainer, @NonNull TextView textView2,
      @NonNull TextView tvDes, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llContainer = llContainer;
    this.textView2 = textView2;
    this.tvDes = tvDes;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; parent only shapes the layout parameters. Attaching
    // happens below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.communication_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationSuccessDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The five lookups run in declaration order, and the first null leaves the block with id
    // pointing at that view. For example, a layout lacking only textView2 passes iv_banner and
    // ll_container and then fails, naming textView2.
    missingId: {
      id = com.iherc.R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // textView2 is resolved from this app's R class, while the other four ids come from
      // com.iherc.R.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast runs only once every lookup has passed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CommunicationSuccessDialogBinding((ConstraintLayout) rootView, ivBanner,
          llContainer, textView2, tvDes, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
