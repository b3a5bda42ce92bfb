/*
 * Wraps R.layout.view_waiting_for_payment_reminder, a ConstraintLayout with an icon ImageView and
 * content and title TextViews, in an object holding final references to them. The inflate
 * overloads create the tree and call bind, and bind can also be applied to an existing tree. It
 * finds the icon, then the content text, then the title, and throws naming the first id it cannot
 * find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ViewWaitingForPaymentReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentReminderIcon;

  @NonNull
  public final TextView tvPaymentReminderContent;

  @NonNull
  public final TextView tvPaymentReminderTitle;

  private ViewWaitingForPaymentReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentReminderIcon, @NonNull TextView tvPaymentReminderContent,
      @NonNull TextView tvPaymentReminderTitle) {
    this.rootView = rootView;
    this.ivPaymentReminderIcon = ivPaymentReminderIcon;
    this.tvPaymentReminderContent = tvPaymentReminderContent;
    this.tvPaymentReminderTitle = tvPaymentReminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingForPaymentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingForPaymentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent, while a
    // given parent still supplies layout parameters. If attachToParent is true and the parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_waiting_for_payment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingForPaymentReminderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets every missing child share the single throw below instead of repeating
    // it per lookup. The block can only be left by a break or by returning a binding.
    missingId: {
      id = R.id.iv_payment_reminder_icon;
      ImageView ivPaymentReminderIcon = rootView.findViewById(id);
      if (ivPaymentReminderIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_payment_reminder_content;
      TextView tvPaymentReminderContent = rootView.findViewById(id);
      if (tvPaymentReminderContent == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_payment_reminder_title;
      TextView tvPaymentReminderTitle = rootView.findViewById(id);
      if (tvPaymentReminderTitle == null) {
        break missingId;
      }

      // Only the root is cast; the children were already typed through findViewById's generic
      // return.
      return new ViewWaitingForPaymentReminderBinding((ConstraintLayout) rootView,
          ivPaymentReminderIcon, tvPaymentReminderContent, tvPaymentReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
