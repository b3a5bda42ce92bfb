/*
 * Binds the message_item layout, whose root is a PercentRelativeLayout, to typed fields for its
 * body, date and title text views and its checkbox. The inflate overloads create the layout and
 * pass its root to bind. bind looks up the four children in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with that id's resource name. The root is cast
 * without a check, so a root of another type fails with ClassCastException.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CustomTextView messageBodyTextview;

  @NonNull
  public final CheckBox messageCheckbox;

  @NonNull
  public final CustomTextView messageDateTextview;

  @NonNull
  public final CustomTextView messageTitleTextview;

  private MessageItemBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CustomTextView messageBodyTextview, @NonNull CheckBox messageCheckbox,
      @NonNull CustomTextView messageDateTextview, @NonNull CustomTextView messageTitleTextview) {
    this.rootView = rootView;
    this.messageBodyTextview = messageBodyTextview;
    this.messageCheckbox = messageCheckbox;
    this.messageDateTextview = messageDateTextview;
    this.messageTitleTextview = messageTitleTextview;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Attaching afterwards
    // when asked still leaves bind a root to search.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the id of the first absent
    // view. For example, it holds R.id.message_checkbox when only the checkbox is missing; views
    // found before the break are discarded.
    missingId: {
      id = R.id.message_body_textview;
      CustomTextView messageBodyTextview = rootView.findViewById(id);
      if (messageBodyTextview == null) {
        break missingId;
      }

      id = R.id.message_checkbox;
      CheckBox messageCheckbox = rootView.findViewById(id);
      if (messageCheckbox == null) {
        break missingId;
      }

      id = R.id.message_date_textview;
      CustomTextView messageDateTextview = rootView.findViewById(id);
      if (messageDateTextview == null) {
        break missingId;
      }

      id = R.id.message_title_textview;
      CustomTextView messageTitleTextview = rootView.findViewById(id);
      if (messageTitleTextview == null) {
        break missingId;
      }

      return new MessageItemBinding((PercentRelativeLayout) rootView, messageBodyTextview,
          messageCheckbox, messageDateTextview, messageTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
