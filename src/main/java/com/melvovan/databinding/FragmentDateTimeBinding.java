/*
 * Gives typed access to the fragment_date_time layout: a FrameLayout root, two TextView buttons, a
 * TabLayout and a CustomViewPager. inflate builds the tree without attaching it, optionally adds
 * it to the parent, and hands the root to bind. bind checks the four views in field order and
 * builds the instance only when all of them are found. Nothing here links the tabs to the pager or
 * listens to the buttons; callers do that through the public fields.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.customview.CustomViewPager;

public final class FragmentDateTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentDateTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView saveButton, @NonNull TabLayout tablayout,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root rather than the parent, which is what
    // bind expects; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_date_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        id = R.id.cancel_button;
        break missingId;
      }
      TextView saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        id = R.id.save_button;
        break missingId;
      }
      // Both lookups still search only this root's tree, so a view with each of these IDs must
      // exist in this layout.
      TabLayout tablayout = rootView.findViewById(com.iherc.R.id.tablayout);
      if (tablayout == null) {
        id = com.iherc.R.id.tablayout;
        break missingId;
      }
      CustomViewPager viewpager = rootView.findViewById(com.iherc.R.id.viewpager);
      if (viewpager == null) {
        id = com.iherc.R.id.viewpager;
        break missingId;
      }
      return new FragmentDateTimeBinding((FrameLayout) rootView, cancelButton, saveButton, tablayout,
          viewpager);
    }
    // Example: if both save_button and tablayout are absent, save_button is checked first, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
