/*
 * Wraps the shared_list_header layout, whose root must be a LinearLayout, and keeps a typed
 * reference to its shared_list_name text view. Either inflate overload leads to bind, which looks
 * up the child and builds the instance; callers that already hold an inflated view call bind
 * directly.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class SharedListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView sharedListName;

  private SharedListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView sharedListName) {
    this.rootView = rootView;
    this.sharedListName = sharedListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params, then attaches by hand
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shared_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shared_list_name;
      CustomTextView sharedListName = rootView.findViewById(id);
      if (sharedListName == null) {
        break missingId;
      }

      return new SharedListHeaderBinding((LinearLayout) rootView, sharedListName);
    }
    // id still holds the lookup that failed, so the message names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
