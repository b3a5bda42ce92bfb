package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/** The binding class for the {@code activity_selectable_list.xml} layout file. */
public final class ActivitySelectableListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The object reference for the {@code button} View. */
  @NonNull
  public final CustomTextView button;

  /** The object reference for the {@code cancel_btn} View. */
  @NonNull
  public final CustomTextView cancelBtn;

  /** The object reference for the {@code cancel_btn_wrapper} View. */
  @NonNull
  public final LinearLayout cancelBtnWrapper;

  /** The object reference for the {@code list} View. */
  @NonNull
  public final ListView list;

  /** The object reference for the {@code subtitle} View. */
  @NonNull
  public final CustomTextView subtitle;

  /** The object reference for the {@code title} View. */
  @NonNull
  public final CustomTextView title;

  private ActivitySelectableListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView button, @NonNull CustomTextView cancelBtn,
      @NonNull LinearLayout cancelBtnWrapper, @NonNull ListView list,
      @NonNull CustomTextView subtitle, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.cancelBtn = cancelBtn;
    this.cancelBtnWrapper = cancelBtnWrapper;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_selectable_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectableListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This id is read from com.iherc.R, as is the title id below. The lookup matches only a view
      // carrying that same integer id.
      id = com.iherc.R.id.button;
      CustomTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      CustomTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // cancel_btn is looked up before its wrapper. Both are required, so dropping either from the
      // layout makes bind throw.
      id = R.id.cancel_btn_wrapper;
      LinearLayout cancelBtnWrapper = rootView.findViewById(id);
      if (cancelBtnWrapper == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first search from the root, so the list
      // must carry this id in exactly one place.
      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySelectableListBinding((LinearLayout) rootView, button, cancelBtn,
          cancelBtnWrapper, list, subtitle, title);
    }
    // Only the first absent id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
