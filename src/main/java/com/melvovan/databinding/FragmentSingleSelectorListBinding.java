/*
 * Binds a selector panel rooted in a relative layout: a header text, a scroll view holding a
 * linear container for selector items, an apply text button, and a bottom divider kept as its own
 * nested binding. bind resolves each child in order, wrapping the divider view with
 * SeparatorHGray10Binding.bind before moving on, and throws naming the first id it cannot find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentSingleSelectorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the divider, not the raw view found under bottom_divider.
   */
  @NonNull
  public final SeparatorHGray10Binding bottomDivider;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final ScrollView productInfoListContainer;

  @NonNull
  public final LinearLayout selectorItemContainer;

  private FragmentSingleSelectorListBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorHGray10Binding bottomDivider, @NonNull TextView btnApply,
      @NonNull TextView filterHeader, @NonNull ScrollView productInfoListContainer,
      @NonNull LinearLayout selectorItemContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnApply = btnApply;
    this.filterHeader = filterHeader;
    this.productInfoListContainer = productInfoListContainer;
    this.selectorItemContainer = selectorItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSelectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_single_selector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The nested bind runs as soon as the divider is found and receives only the divider view.
      // If it throws, the remaining lookups below never run.
      SeparatorHGray10Binding binding_bottomDivider = SeparatorHGray10Binding.bind(bottomDivider);

      // id is reassigned for each following child, so a later break reports the right name even
      // after the nested bind.
      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.filter_header;
      TextView filterHeader = rootView.findViewById(id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.product_info_list_container;
      ScrollView productInfoListContainer = rootView.findViewById(id);
      if (productInfoListContainer == null) {
        break missingId;
      }

      id = R.id.selector_item_container;
      LinearLayout selectorItemContainer = rootView.findViewById(id);
      if (selectorItemContainer == null) {
        break missingId;
      }

      return new FragmentSingleSelectorListBinding((RelativeLayout) rootView,
          binding_bottomDivider, btnApply, filterHeader, productInfoListContainer,
          selectorItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
