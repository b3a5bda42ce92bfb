/*
 * Wraps R.layout.view_rma_label_list, a LinearLayout root holding a container LinearLayout and a
 * TextView, in an object with final references to both. The inflate overloads create the tree and
 * delegate to bind, and bind can also be called on an existing tree. It resolves the container
 * first and the TextView second, so if both are absent the container's id is the one reported.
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

public final class ViewRmaLabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabelContainer;

  @NonNull
  public final TextView tvGetLabel;

  private ViewRmaLabelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLabelContainer, @NonNull TextView tvGetLabel) {
    this.rootView = rootView;
    this.llLabelContainer = llLabelContainer;
    this.tvGetLabel = tvGetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRmaLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRmaLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rma_label_list, parent, false);
    // When attachToParent is true, a null parent fails at addView with NullPointerException. When
    // it is false, parent may be null and the view is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRmaLabelListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.iherc.R.id.ll_label_container;
      LinearLayout llLabelContainer = rootView.findViewById(id);
      if (llLabelContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_get_label;
      TextView tvGetLabel = rootView.findViewById(id);
      if (tvGetLabel == null) {
        break missingId;
      }

      return new ViewRmaLabelListBinding((LinearLayout) rootView, llLabelContainer, tvGetLabel);
    }
    // This point is reached only through a break, so id here is the lookup that returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
