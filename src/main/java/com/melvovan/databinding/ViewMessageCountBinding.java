/*
 * Binds a layout that is inflated straight into a given parent, so the parent itself becomes the
 * binding's root and no cast is made. bind then finds the counter text view inside it or throws a
 * NullPointerException naming its ID.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ViewMessageCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMessageCounter;

  private ViewMessageCountBinding(@NonNull View rootView, @NonNull TextView tvMessageCounter) {
    this.rootView = rootView;
    this.tvMessageCounter = tvMessageCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check rejects a null parent
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent when it is non-null, so the layout's views
    // become children of parent, which is then bound.
    inflater.inflate(R.layout.view_message_count, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMessageCountBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = com.iherc.R.id.tv_message_counter;
      TextView tvMessageCounter = rootView.findViewById(id);
      if (tvMessageCounter == null) {
        break missingId;
      }

      return new ViewMessageCountBinding(rootView, tvMessageCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
