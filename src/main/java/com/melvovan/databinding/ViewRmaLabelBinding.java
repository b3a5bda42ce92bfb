/*
 * Wraps the view tree of R.layout.view_rma_label, a LinearLayout root with two TextViews, in an
 * object with final references to them. Callers either inflate, which builds the tree and
 * delegates to bind, or call bind on a tree they already have. bind looks up tvPrintLabel and then
 * tvTrackIt, throwing on the first missing one.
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

public final class ViewRmaLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvTrackIt;

  private ViewRmaLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrintLabel,
      @NonNull TextView tvTrackIt) {
    this.rootView = rootView;
    this.tvPrintLabel = tvPrintLabel;
    this.tvTrackIt = tvTrackIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRmaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRmaLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout parameters come from the parent, while
    // the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.view_rma_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRmaLabelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.iherc.R.id.tv_print_label;
      TextView tvPrintLabel = rootView.findViewById(id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_track_it;
      TextView tvTrackIt = rootView.findViewById(id);
      if (tvTrackIt == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type raises
      // ClassCastException here, after both children were found.
      return new ViewRmaLabelBinding((LinearLayout) rootView, tvPrintLabel, tvTrackIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
