/*
 * Binds the promo_eligible_section layout, whose LinearLayout root holds one required TextView.
 * The inflate overloads inflate the layout and pass the root to bind. bind returns an instance
 * only when that text view is found, and otherwise throws a NullPointerException naming its id.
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

public final class PromoEligibleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningMsgSection;

  private PromoEligibleSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView warningMsgSection) {
    this.rootView = rootView;
    this.warningMsgSection = warningMsgSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEligibleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoEligibleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so it returns the inflated root itself. The
    // parent, if given, only supplies layout params, and attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.promo_eligible_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoEligibleSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any break means warning_msg_section was not found under the root, and
    // id holds its id for the message.
    missingId: {
      id = com.iherc.R.id.warning_msg_section;
      TextView warningMsgSection = rootView.findViewById(com.iherc.R.id.warning_msg_section);
      if (warningMsgSection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a type check, so a root of another type throws
      // ClassCastException here.
      return new PromoEligibleSectionBinding((LinearLayout) rootView, warningMsgSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
