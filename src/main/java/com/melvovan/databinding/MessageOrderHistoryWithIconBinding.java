/*
 * Binds the message_order_history_with_icon layout, rooted in a ConstraintLayout, to typed fields
 * for a warning icon, title and content. inflate builds the layout and defers to bind, which finds
 * the children by id and throws a NullPointerException naming the first missing id.
 * warningMessageLayout is not a child but the root itself, so it and getRoot refer to the same
 * view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class MessageOrderHistoryWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView warningMessageContent;

  @NonNull
  public final ImageView warningMessageIcon;

  /**
   * Same object as getRoot(), since bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout warningMessageLayout;

  @NonNull
  public final CustomTextView warningMessageTitle;

  private MessageOrderHistoryWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView warningMessageContent, @NonNull ImageView warningMessageIcon,
      @NonNull ConstraintLayout warningMessageLayout, @NonNull CustomTextView warningMessageTitle) {
    this.rootView = rootView;
    this.warningMessageContent = warningMessageContent;
    this.warningMessageIcon = warningMessageIcon;
    this.warningMessageLayout = warningMessageLayout;
    this.warningMessageTitle = warningMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOrderHistoryWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOrderHistoryWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_order_history_with_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOrderHistoryWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run content, icon, then title. The root cast between them does not change id, so a
    // missing title reports R.id.warning_message_title.
    missingId: {
      id = R.id.warning_message_content;
      CustomTextView warningMessageContent = rootView.findViewById(id);
      if (warningMessageContent == null) {
        break missingId;
      }

      id = R.id.warning_message_icon;
      ImageView warningMessageIcon = rootView.findViewById(id);
      if (warningMessageIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the title
      // lookup.
      ConstraintLayout warningMessageLayout = (ConstraintLayout) rootView;

      id = R.id.warning_message_title;
      CustomTextView warningMessageTitle = rootView.findViewById(id);
      if (warningMessageTitle == null) {
        break missingId;
      }

      return new MessageOrderHistoryWithIconBinding((ConstraintLayout) rootView,
          warningMessageContent, warningMessageIcon, warningMessageLayout, warningMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
