/*
 * Binds the include_recentlyviewed_wrapper layout: a LinearLayout root, reused as
 * homepageRecentlyviewedWrapper, that contains a recycler view, a title text view, a button and an
 * included divider. bind finds the children in order and takes the wrapper from the root. It wraps
 * the divider's view in SeparatorHGray10Binding, so the result exposes the divider as a nested
 * binding and not as a bare view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;

public final class IncludeRecentlyviewedWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView homepageRecentlyviewedRecyclerview;

  /**
   * Typed as Button; the view under this id must be a Button or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button homepageRecentlyviewedTextview;

  @NonNull
  public final TextView homepageRecentlyviewedTitleTextview;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout homepageRecentlyviewedWrapper;

  /**
   * Nested binding over the included divider layout, not the divider view itself.
   */
  @NonNull
  public final SeparatorHGray10Binding recentlyviewedDivider;

  private IncludeRecentlyviewedWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView homepageRecentlyviewedRecyclerview,
      @NonNull Button homepageRecentlyviewedTextview,
      @NonNull TextView homepageRecentlyviewedTitleTextview,
      @NonNull LinearLayout homepageRecentlyviewedWrapper,
      @NonNull SeparatorHGray10Binding recentlyviewedDivider) {
    this.rootView = rootView;
    this.homepageRecentlyviewedRecyclerview = homepageRecentlyviewedRecyclerview;
    this.homepageRecentlyviewedTextview = homepageRecentlyviewedTextview;
    this.homepageRecentlyviewedTitleTextview = homepageRecentlyviewedTitleTextview;
    this.homepageRecentlyviewedWrapper = homepageRecentlyviewedWrapper;
    this.recentlyviewedDivider = recentlyviewedDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecentlyviewedWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecentlyviewedWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching, if requested, goes through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_recentlyviewed_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecentlyviewedWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.homepage_recentlyviewed_recyclerview;
      CustomRecyclerView homepageRecentlyviewedRecyclerview = (CustomRecyclerView) rootView.findViewById(id);
      if (homepageRecentlyviewedRecyclerview == null) {
        break missingId;
      }

      id = R.id.homepage_recentlyviewed_textview;
      Button homepageRecentlyviewedTextview = (Button) rootView.findViewById(id);
      if (homepageRecentlyviewedTextview == null) {
        break missingId;
      }

      id = R.id.homepage_recentlyviewed_title_textview;
      TextView homepageRecentlyviewedTitleTextview = (TextView) rootView.findViewById(id);
      if (homepageRecentlyviewedTitleTextview == null) {
        break missingId;
      }

      // No lookup, because the root is the wrapper; id still holds the title's id here and is
      // overwritten next.
      LinearLayout homepageRecentlyviewedWrapper = (LinearLayout) rootView;

      id = R.id.recentlyviewed_divider;
      View recentlyviewedDivider = rootView.findViewById(id);
      if (recentlyviewedDivider == null) {
        break missingId;
      }
      // The nested bind runs only after the divider view was found; any exception it raises
      // propagates out of this method unchanged.
      SeparatorHGray10Binding binding_recentlyviewedDivider = SeparatorHGray10Binding.bind(recentlyviewedDivider);

      // rootView was already cast to LinearLayout for the wrapper above, so this cast cannot fail
      // at this point.
      return new IncludeRecentlyviewedWrapperBinding((LinearLayout) rootView,
          homepageRecentlyviewedRecyclerview, homepageRecentlyviewedTextview,
          homepageRecentlyviewedTitleTextview, homepageRecentlyviewedWrapper,
          binding_recentlyviewedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
