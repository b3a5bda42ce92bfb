/*
 * Wraps the view tree of R.layout.view_rma_item in an object holding final references to its root
 * LinearLayout and five child views, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree and pass it to bind, which finds each child by id in a fixed order and
 * throws on the first one absent. The private constructor is reached only through bind.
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

public final class ViewRmaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExtraView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRequestedDate;

  @NonNull
  public final TextView tvTitle;

  private ViewRmaItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExtraView,
      @NonNull TextView tvMessage, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvRequestedDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llExtraView = llExtraView;
    this.tvMessage = tvMessage;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRequestedDate = tvRequestedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRmaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRmaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout parameters
    // from it while still returning the new root rather than the parent. Attaching is then done by
    // hand, which needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_rma_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRmaItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, while id still holds
    // the id that failed. For example, a layout lacking only tv_order_number is reported by that
    // name even though the two earlier lookups succeeded.
    missingId: {
      id = com.iherc.R.id.ll_extra_view;
      LinearLayout llExtraView = rootView.findViewById(id);
      if (llExtraView == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_requested_date;
      TextView tvRequestedDate = rootView.findViewById(id);
      if (tvRequestedDate == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type raises
      // ClassCastException here, after all five children were found.
      return new ViewRmaItemBinding((LinearLayout) rootView, llExtraView, tvMessage, tvOrderNumber,
          tvRequestedDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
