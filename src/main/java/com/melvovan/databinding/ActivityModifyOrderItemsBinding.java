/*
 * Holds typed references to the views of the activity_modify_order_items layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and passes the root to bind, and
 * bind can also be called on a view inflated elsewhere. bind resolves seven children by id, stops
 * at the first null lookup, and reuses the root as mainview. The binding therefore exists only
 * when all eight references are present. A missing child raises a NullPointerException carrying
 * that child's resource name.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ActivityModifyOrderItemsBinding implements ViewBinding {
  /**
   * Same object as mainview, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView applyChangesBtn;

  @NonNull
  public final RelativeLayout mainview;

  @NonNull
  public final CustomTextView orderNumber;

  @NonNull
  public final LinearLayout orderNumberWrapper;

  @NonNull
  public final LinearLayout productInfoList;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final LinearLayout statusWrapper;

  /**
   * Private because bind is the only caller, so every field is non-null once built.
   */
  private ActivityModifyOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView applyChangesBtn, @NonNull RelativeLayout mainview,
      @NonNull CustomTextView orderNumber, @NonNull LinearLayout orderNumberWrapper,
      @NonNull LinearLayout productInfoList, @NonNull ScrollView scrollview,
      @NonNull CustomTextView status, @NonNull LinearLayout statusWrapper) {
    this.rootView = rootView;
    this.applyChangesBtn = applyChangesBtn;
    this.mainview = mainview;
    this.orderNumber = orderNumber;
    this.orderNumberWrapper = orderNumberWrapper;
    this.productInfoList = productInfoList;
    this.scrollview = scrollview;
    this.status = status;
    this.statusWrapper = statusWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root is added only when attachToParent asks for it. A
    // null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_modify_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyOrderItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.apply_changes_btn;
      // findViewById searches the root and all its descendants. A view found under this id but of
      // another class throws ClassCastException on assignment.
      CustomTextView applyChangesBtn = rootView.findViewById(id);
      if (applyChangesBtn == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root that is not a RelativeLayout throws
      // ClassCastException after apply_changes_btn has already been found.
      RelativeLayout mainview = (RelativeLayout) rootView;

      id = R.id.order_number;
      CustomTextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_wrapper;
      LinearLayout orderNumberWrapper = rootView.findViewById(id);
      if (orderNumberWrapper == null) {
        break missingId;
      }

      id = R.id.product_info_list;
      LinearLayout productInfoList = rootView.findViewById(id);
      if (productInfoList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.status;
      CustomTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_wrapper;
      LinearLayout statusWrapper = rootView.findViewById(id);
      if (statusWrapper == null) {
        break missingId;
      }

      return new ActivityModifyOrderItemsBinding((RelativeLayout) rootView, applyChangesBtn,
          mainview, orderNumber, orderNumberWrapper, productInfoList, scrollview, status,
          statusWrapper);
    }
    // Only the first failed id is reported. With order_number and status both absent, the message
    // names order_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
