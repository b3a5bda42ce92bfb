/*
 * Connects the product-list fragment's list, count, peekaboo menus, filter controls, description
 * and separator to views found in a given root, wires three buttons to the fragment's click
 * handlers and reads two strings from resources. The three clickable views are kept in fields so
 * unbind can detach their listeners after clearing the fragment's view fields. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.mobile.app.business.plp.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.RecyclerViewWithEmptyView;

public class ProductListFragmentR_ViewBinding implements Unbinder {
  private ProductListFragmentR target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own button field is nulled
   * separately.
   */
  private View swapInBestSellerButtonView;

  private View filterSortButtonView;

  private View swapButtonView;

  public ProductListFragmentR_ViewBinding(ProductListFragmentR target, View source) {
    this.target = target;

    target.mProductInfoListView = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'mProductInfoListView'", RecyclerViewWithEmptyView.class);
    target.mProductCountTextView = Utils.findRequiredViewAsType(source, R.id.productlist_productcount_textview, "field 'mProductCountTextView'", TextView.class);
    target.mPeekabooBestSellersMenu = Utils.findRequiredViewAsType(source, R.id.peekaboo_best_sellers_menu, "field 'mPeekabooBestSellersMenu'", RelativeLayout.class);
    View view;
    // The description names both the field and the handler, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.productlist_bestseller_swap_button, "field 'mSwapInBestSellerButton' and method 'onSwapButtonClicked'");
    target.mSwapInBestSellerButton = Utils.castView(view, R.id.productlist_bestseller_swap_button, "field 'mSwapInBestSellerButton'", ImageButton.class);
    swapInBestSellerButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // then passes the clicked view, checked as an ImageButton, to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwapButtonClicked(Utils.<ImageButton>castParam(p0, "doClick", 0, "onSwapButtonClicked", 0, ImageButton.class));
      }
    });
    target.mPeekabooCategoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'mPeekabooCategoryTitle'", TextView.class);
    target.mPeekabooMenu = Utils.findRequiredViewAsType(source, R.id.peekaboo_product_list_menu, "field 'mPeekabooMenu'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.productlist_filter_sort_button, "field 'mFilterSortButton' and method 'onFilterSortButtonClicked'");
    target.mFilterSortButton = Utils.castView(view, R.id.productlist_filter_sort_button, "field 'mFilterSortButton'", Button.class);
    filterSortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterSortButtonClicked(Utils.<Button>castParam(p0, "doClick", 0, "onFilterSortButtonClicked", 0, Button.class));
      }
    });
    // Both swap buttons route to the same onSwapButtonClicked, so the handler receives whichever
    // button was tapped.
    view = Utils.findRequiredView(source, R.id.productlist_swap_button, "field 'mSwapButton' and method 'onSwapButtonClicked'");
    target.mSwapButton = Utils.castView(view, R.id.productlist_swap_button, "field 'mSwapButton'", ImageButton.class);
    swapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwapButtonClicked(Utils.<ImageButton>castParam(p0, "doClick", 0, "onSwapButtonClicked", 0, ImageButton.class));
      }
    });
    target.mFiltersRecyclerView = Utils.findRequiredViewAsType(source, R.id.productlist_filters_recyclerview, "field 'mFiltersRecyclerView'", RecyclerView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.productlist_description, "field 'mDescriptionText'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.productlist_separator, "field 'separator'");
    // Strings come from the root view's context, so they follow that context's configuration, such
    // as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These two strings are plain values and are not cleared in unbind.
    target.stringNumberOfResults = res.getString(R.string.number_of_results);
    target.stringSearchProhibitedProductsError = res.getString(R.string.search_prohibited_products_error);
  }

  @Override
  public void unbind() {
    ProductListFragmentR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductInfoListView = null;
    target.mProductCountTextView = null;
    target.mPeekabooBestSellersMenu = null;
    target.mSwapInBestSellerButton = null;
    target.mPeekabooCategoryTitle = null;
    target.mPeekabooMenu = null;
    target.mFilterSortButton = null;
    target.mSwapButton = null;
    target.mFiltersRecyclerView = null;
    target.mDescriptionText = null;
    target.separator = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the fragment.
    swapInBestSellerButtonView.setOnClickListener(null);
    swapInBestSellerButtonView = null;
    filterSortButtonView.setOnClickListener(null);
    filterSortButtonView = null;
    swapButtonView.setOnClickListener(null);
    swapButtonView = null;
  }
}
