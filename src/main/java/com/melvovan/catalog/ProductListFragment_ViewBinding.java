/*
 * Binds the views and string resources of a ProductListFragment layout to the fragment's fields
 * and routes clicks on three buttons to its handler methods. The constructor does every lookup at
 * once. A required view missing from source makes it throw, and the quoted field or method
 * description appears in the message. unbind clears the same fields and listeners and may run only
 * once. Both swap buttons share onSwapButtonClicked. The filter-sort button has no field and is
 * reached only through its click handler.
 */
package com.melvovan.catalog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.RecyclerViewWithEmptyView;

public class ProductListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private ProductListFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners. This includes
   * the filter-sort button, which has no field on the target.
   */
  private View swapButtonView;

  private View swapInBestSellerButtonView;

  private View filterSortButtonView;

  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    target.mProductInfoListView = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'mProductInfoListView'", RecyclerViewWithEmptyView.class);
    target.mProductCountTextView = Utils.findRequiredViewAsType(source, R.id.productlist_productcount_textview, "field 'mProductCountTextView'", TextView.class);
    target.mPeekabooMenu = Utils.findRequiredViewAsType(source, R.id.peekaboo_product_list_menu, "field 'mPeekabooMenu'", RelativeLayout.class);
    target.mPeekabooBestSellersMenu = Utils.findRequiredViewAsType(source, R.id.peekaboo_best_sellers_menu, "field 'mPeekabooBestSellersMenu'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.productlist_swap_button, "field 'mSwapButton' and method 'onSwapButtonClicked'");
    target.mSwapButton = Utils.castView(view, R.id.productlist_swap_button, "field 'mSwapButton'", ImageButton.class);
    swapButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick reaches the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageButton before passing it to the
        // handler.
        target.onSwapButtonClicked(Utils.castParam(p0, "doClick", 0, "onSwapButtonClicked", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.productlist_bestseller_swap_button, "field 'mSwapInBestSellerButton' and method 'onSwapButtonClicked'");
    target.mSwapInBestSellerButton = Utils.castView(view, R.id.productlist_bestseller_swap_button, "field 'mSwapInBestSellerButton'", ImageButton.class);
    swapInBestSellerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwapButtonClicked(Utils.castParam(p0, "doClick", 0, "onSwapButtonClicked", 0, ImageButton.class));
      }
    });
    target.mPeekabooCategoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'mPeekabooCategoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.productlist_filter_sort_button, "method 'onFilterSortButtonClicked'");
    filterSortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes a Button, so the view with this id must be a Button or castParam
        // throws on click.
        target.onFilterSortButtonClicked(Utils.castParam(p0, "doClick", 0, "onFilterSortButtonClicked", 0, Button.class));
      }
    });

    // The strings are read once at bind time from the layout's context, so they reflect the
    // resources in effect when binding happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringNumberOfResults = res.getString(R.string.number_of_results);
    target.stringSearchProhibitedProductsError = res.getString(R.string.search_prohibited_products_error);
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductInfoListView = null;
    target.mProductCountTextView = null;
    target.mPeekabooMenu = null;
    target.mPeekabooBestSellersMenu = null;
    target.mSwapButton = null;
    target.mSwapInBestSellerButton = null;
    target.mPeekabooCategoryTitle = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // click handlers.
    swapButtonView.setOnClickListener(null);
    swapButtonView = null;
    swapInBestSellerButtonView.setOnClickListener(null);
    swapInBestSellerButtonView = null;
    filterSortButtonView.setOnClickListener(null);
    filterSortButtonView = null;
  }
}
