/*
 * Holds the alert_dialog layout's button, body text and title, all CustomTextView, plus the
 * LinearLayout that wraps the title. inflate builds the layout and calls bind, which finds each
 * view in turn and throws a NullPointerException naming the first one that is missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class AlertDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTextView btn1;

  public final CustomTextView content;

  public final CustomTextView title;

  public final LinearLayout titleWrap;

  private AlertDialogBinding(LinearLayout rootView, CustomTextView btn1, CustomTextView content,
      CustomTextView title, LinearLayout titleWrap) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.content = content;
    this.title = title;
    this.titleWrap = titleWrap;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so bind always receives the
    // dialog root and never parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogBinding bind(View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn1;
      CustomTextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      // The content and title IDs come from com.iherc.R, not com.melvovan.R. The views in the layout
      // must carry the IDs defined there.
      id = com.iherc.R.id.content;
      CustomTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      LinearLayout titleWrap = rootView.findViewById(id);
      if (titleWrap == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException here,
      // even when all four views were found.
      return new AlertDialogBinding((LinearLayout) rootView, btn1, content, title, titleWrap);
    }
    // Reached only by a break, with id still holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
