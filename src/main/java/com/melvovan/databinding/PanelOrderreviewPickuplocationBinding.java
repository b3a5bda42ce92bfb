/*
 * Binds the views of the order review pickup location layout into one object with typed, non-null
 * fields. inflate creates the layout and hands its root to bind; bind checks each required id in
 * order and stops at the first one missing, reporting it by resource name. Two child views are
 * wrapped in nested ClickablepanelEndarrowBinding objects, and the root doubles as the panel
 * field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class PanelOrderreviewPickuplocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout orderreviewContainerPickuplocation;

  @NonNull
  public final ConstraintLayout orderreviewContainerPickuplocationempty;

  /**
   * A nested binding built from the view with id orderreview_image_pickuplocation, separate from
   * the other arrow binding below.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding orderreviewImagePickuplocation;

  /**
   * A second nested binding of the same type, built from its own child view, so each arrow row's
   * views are reached through its own binding.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding orderreviewImageSelectpickuplocation;

  @NonNull
  public final TextView orderreviewPickuplocationLockerDesc;

  @NonNull
  public final TextView orderreviewTextSelectpickuplocation;

  @NonNull
  public final TextView orderreviewTitlePickuplocation;

  /**
   * The root view itself, cast in bind, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout panelOrderreviewPickuplocation;

  private PanelOrderreviewPickuplocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout orderreviewContainerPickuplocation,
      @NonNull ConstraintLayout orderreviewContainerPickuplocationempty,
      @NonNull ClickablepanelEndarrowBinding orderreviewImagePickuplocation,
      @NonNull ClickablepanelEndarrowBinding orderreviewImageSelectpickuplocation,
      @NonNull TextView orderreviewPickuplocationLockerDesc,
      @NonNull TextView orderreviewTextSelectpickuplocation,
      @NonNull TextView orderreviewTitlePickuplocation,
      @NonNull RelativeLayout panelOrderreviewPickuplocation) {
    this.rootView = rootView;
    this.orderreviewContainerPickuplocation = orderreviewContainerPickuplocation;
    this.orderreviewContainerPickuplocationempty = orderreviewContainerPickuplocationempty;
    this.orderreviewImagePickuplocation = orderreviewImagePickuplocation;
    this.orderreviewImageSelectpickuplocation = orderreviewImageSelectpickuplocation;
    this.orderreviewPickuplocationLockerDesc = orderreviewPickuplocationLockerDesc;
    this.orderreviewTextSelectpickuplocation = orderreviewTextSelectpickuplocation;
    this.orderreviewTitlePickuplocation = orderreviewTitlePickuplocation;
    this.panelOrderreviewPickuplocation = panelOrderreviewPickuplocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelOrderreviewPickuplocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelOrderreviewPickuplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view rather than the parent, which bind needs
    // for its lookups and casts.
    View root = inflater.inflate(R.layout.panel_orderreview_pickuplocation, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelOrderreviewPickuplocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, so only a fully resolved set of views
    // reaches the constructor.
    missingId: {
      id = com.iherc.R.id.orderreview_container_pickuplocation;
      ConstraintLayout orderreviewContainerPickuplocation = rootView.findViewById(id);
      if (orderreviewContainerPickuplocation == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_container_pickuplocationempty;
      ConstraintLayout orderreviewContainerPickuplocationempty = rootView.findViewById(id);
      if (orderreviewContainerPickuplocationempty == null) {
        break missingId;
      }

      id = R.id.orderreview_image_pickuplocation;
      View orderreviewImagePickuplocation = rootView.findViewById(id);
      if (orderreviewImagePickuplocation == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. If it throws, the lookups after it
      // never run.
      ClickablepanelEndarrowBinding binding_orderreviewImagePickuplocation = ClickablepanelEndarrowBinding.bind(orderreviewImagePickuplocation);

      id = R.id.orderreview_image_selectpickuplocation;
      View orderreviewImageSelectpickuplocation = rootView.findViewById(id);
      if (orderreviewImageSelectpickuplocation == null) {
        break missingId;
      }
      ClickablepanelEndarrowBinding binding_orderreviewImageSelectpickuplocation = ClickablepanelEndarrowBinding.bind(orderreviewImageSelectpickuplocation);

      id = com.iherc.R.id.orderreview_pickuplocation_locker_desc;
      TextView orderreviewPickuplocationLockerDesc = rootView.findViewById(id);
      if (orderreviewPickuplocationLockerDesc == null) {
        break missingId;
      }

      id = R.id.orderreview_text_selectpickuplocation;
      TextView orderreviewTextSelectpickuplocation = rootView.findViewById(id);
      if (orderreviewTextSelectpickuplocation == null) {
        break missingId;
      }

      id = R.id.orderreview_title_pickuplocation;
      TextView orderreviewTitlePickuplocation = rootView.findViewById(id);
      if (orderreviewTitlePickuplocation == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      RelativeLayout panelOrderreviewPickuplocation = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as panelOrderreviewPickuplocation, so both
      // fields hold one object.
      return new PanelOrderreviewPickuplocationBinding((RelativeLayout) rootView,
          orderreviewContainerPickuplocation, orderreviewContainerPickuplocationempty,
          binding_orderreviewImagePickuplocation, binding_orderreviewImageSelectpickuplocation,
          orderreviewPickuplocationLockerDesc, orderreviewTextSelectpickuplocation,
          orderreviewTitlePickuplocation, panelOrderreviewPickuplocation);
    }
    // id holds the id that failed, because every lookup assigns it just before searching. If the
    // locker description is the first view missing, for example, its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
