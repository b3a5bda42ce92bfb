/*
 * Binds the supplements view layout, exposing a chip, a SupplementsGroup and a title text
 * alongside the LinearLayout root. inflate creates R.layout.supplements_view and forwards the root
 * to bind. bind finds the three children by id and, when any lookup returns null, throws naming
 * the first missing id.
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

import com.google.android.material.chip.Chip;
import com.melvovan.R;
import com.mobile.app.business.plp.view.supplements.SupplementsGroup;

public final class SupplementsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final SupplementsGroup sgSupplements;

  @NonNull
  public final TextView tvTitle;

  private SupplementsViewBinding(@NonNull LinearLayout rootView, @NonNull Chip chip1,
      @NonNull SupplementsGroup sgSupplements, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chip1 = chip1;
    this.sgSupplements = sgSupplements;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only provides layout
    // params. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.supplements_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementsViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // chip1 is resolved through com.melvovan.R, while the next two ids come from com.iherc.R. id
      // is updated before each lookup so that a failure reports that exact id.
      id = R.id.chip1;
      Chip chip1 = rootView.findViewById(R.id.chip1);
      if (chip1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.sgSupplements;
      SupplementsGroup sgSupplements = rootView.findViewById(com.iherc.R.id.sgSupplements);
      if (sgSupplements == null) {
        break missingId;
      }

      id = com.iherc.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.iherc.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new SupplementsViewBinding((LinearLayout) rootView, chip1, sgSupplements, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
