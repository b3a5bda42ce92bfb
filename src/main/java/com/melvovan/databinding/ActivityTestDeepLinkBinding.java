/*
 * Wraps a deep-link test layout, giving typed access to its root LinearLayout, a Button, an
 * EditText for the link and a RecyclerView of links. inflate always delegates to bind. bind looks
 * up btn_test, et_link and rv_links in that order, and stops with a NullPointerException naming
 * the first absent one. Every public field is therefore non-null on a returned binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityTestDeepLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final RecyclerView rvLinks;

  private ActivityTestDeepLinkBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull EditText etLink, @NonNull RecyclerView rvLinks) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.etLink = etLink;
    this.rvLinks = rvLinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root. The optional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDeepLinkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // All three ids here come from com.iherc.R. Lookup is by int value, so they must match the
      // ids in the inflated layout.
      id = com.iherc.R.id.btn_test;
      Button btnTest = (Button) rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = com.iherc.R.id.et_link;
      EditText etLink = (EditText) rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = com.iherc.R.id.rv_links;
      // The RecyclerView is only looked up here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView rvLinks = (RecyclerView) rootView.findViewById(id);
      if (rvLinks == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityTestDeepLinkBinding((LinearLayout) rootView, btnTest, etLink, rvLinks);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
