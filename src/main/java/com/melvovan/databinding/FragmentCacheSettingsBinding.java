/*
 * Inflates the cache settings layout, whose root is a LinearLayout, and binds five views that
 * control and display the cache and the offline browsing state. Both inflate overloads hand the
 * root to bind. bind resolves each ID in turn and constructs the binding only when all five are
 * present. Otherwise it throws a NullPointerException named after the first missing view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class FragmentCacheSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than as a button, so any click handling attaches to the layout
   * itself.
   */
  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final CustomTextView currentCacheSizeTxt;

  @NonNull
  public final LinearLayout offWrapper;

  /**
   * Uses the framework android.widget.Switch. The layout must declare that class or a subclass, or
   * the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch offlineBrowsingBtn;

  @NonNull
  public final LinearLayout onWrapper;

  private FragmentCacheSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clearCache, @NonNull CustomTextView currentCacheSizeTxt,
      @NonNull LinearLayout offWrapper, @NonNull Switch offlineBrowsingBtn,
      @NonNull LinearLayout onWrapper) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.currentCacheSizeTxt = currentCacheSizeTxt;
    this.offWrapper = offWrapper;
    this.offlineBrowsingBtn = offlineBrowsingBtn;
    this.onWrapper = onWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCacheSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCacheSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root. The optional addView
    // below attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_cache_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCacheSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Five checks in a fixed order. The first null skips the remaining ones, so an error names
    // only the earliest missing view.
    missingId: {
      id = R.id.clearCache;
      LinearLayout clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.current_cache_size_txt;
      CustomTextView currentCacheSizeTxt = rootView.findViewById(id);
      if (currentCacheSizeTxt == null) {
        break missingId;
      }

      id = R.id.off_wrapper;
      LinearLayout offWrapper = rootView.findViewById(id);
      if (offWrapper == null) {
        break missingId;
      }

      id = R.id.offline_browsing_btn;
      Switch offlineBrowsingBtn = rootView.findViewById(id);
      if (offlineBrowsingBtn == null) {
        break missingId;
      }

      id = R.id.on_wrapper;
      LinearLayout onWrapper = rootView.findViewById(id);
      if (onWrapper == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentCacheSettingsBinding((LinearLayout) rootView, clearCache,
          currentCacheSizeTxt, offWrapper, offlineBrowsingBtn, onWrapper);
    }
    // Converts the failing numeric ID back into its resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
