/*
 * Binds the product overview layout, whose FrameLayout root doubles as the overview container. The
 * only real lookup is the webview wrapper. Both inflate overloads inflate detached, attach when
 * asked, and delegate to bind. bind throws a NullPointerException naming the wrapper when it is
 * absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentProductDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentProductDetailOverviewContainer;

  @NonNull
  public final LinearLayout prodOverviewWebviewWrapper;

  private FragmentProductDetailOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentProductDetailOverviewContainer,
      @NonNull LinearLayout prodOverviewWebviewWrapper) {
    this.rootView = rootView;
    this.fragmentProductDetailOverviewContainer = fragmentProductDetailOverviewContainer;
    this.prodOverviewWebviewWrapper = prodOverviewWebviewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.fragment_product_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills this field directly, so there is no lookup or null check; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout fragmentProductDetailOverviewContainer = (FrameLayout) rootView;

      id = R.id.prod_overview_webview_wrapper;
      LinearLayout prodOverviewWebviewWrapper = rootView.findViewById(id);
      if (prodOverviewWebviewWrapper == null) {
        break missingId;
      }

      return new FragmentProductDetailOverviewBinding((FrameLayout) rootView,
          fragmentProductDetailOverviewContainer, prodOverviewWebviewWrapper);
    }
    // id is assigned only once and the only break follows that assignment, so this message always
    // names the webview wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
