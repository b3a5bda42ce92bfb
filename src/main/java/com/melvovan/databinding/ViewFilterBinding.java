/*
 * Binds a filter panel layout with a ConstraintLayout root: a title, a RecyclerView list, apply
 * and cancel buttons inside a button container, and two plain views. bind looks up all seven
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find;
 * otherwise it casts the root and builds the binding. Both inflate overloads funnel into bind, so
 * no binding exists with a missing view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonApply;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dummyFullScreenView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView titleView;

  private ViewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApply, @NonNull AppCompatButton buttonCancel,
      @NonNull ConstraintLayout buttonContainer, @NonNull View dummyFullScreenView,
      @NonNull RecyclerView recyclerView, @NonNull View shadowView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.buttonContainer = buttonContainer;
    this.dummyFullScreenView = dummyFullScreenView;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs in this block come from two different R classes; since findViewById compares only
      // integers, each constant must equal the ID the layout gives its view.
      id = com.iherc.R.id.buttonApply;
      AppCompatButton buttonApply = rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = com.iherc.R.id.buttonCancel;
      AppCompatButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dummyFullScreenView;
      // Because the target type is View, this lookup can fail only by the ID being absent, never
      // by a cast.
      View dummyFullScreenView = rootView.findViewById(id);
      if (dummyFullScreenView == null) {
        break missingId;
      }

      id = com.iherc.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = com.iherc.R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewFilterBinding((ConstraintLayout) rootView, buttonApply, buttonCancel,
          buttonContainer, dummyFullScreenView, recyclerView, shadowView, titleView);
    }
    // If the first three views are found but the dummy full-screen view is not, id holds that
    // view's ID here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
