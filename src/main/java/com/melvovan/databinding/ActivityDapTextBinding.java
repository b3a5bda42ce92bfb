/*
 * Binds the activity_dap_text layout: inflate() builds the tree and bind() finds the single
 * dap_text TextView beneath a CustomScrollView root. If that view is absent, bind() throws a
 * NullPointerException naming the id, so every instance holds a non-null dapText.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomScrollView;

public final class ActivityDapTextBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final TextView dapText;

  /**
   * Private, so bind() is the only way in, and it runs after the lookup has succeeded.
   */
  private ActivityDapTextBinding(@NonNull CustomScrollView rootView, @NonNull TextView dapText) {
    this.rootView = rootView;
    this.dapText = dapText;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDapTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDapTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dap_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDapTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id constant comes from com.iherc.R, while the layout inflated above comes from
      // com.melvovan.R. Both are resolved against the resources of the view passed in.
      id = com.iherc.R.id.dap_text;
      TextView dapText = rootView.findViewById(id);
      if (dapText == null) {
        break missingId;
      }

      // rootView must be a CustomScrollView or a subclass of it, or this cast throws a
      // ClassCastException once the child lookup has passed.
      return new ActivityDapTextBinding((CustomScrollView) rootView, dapText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
