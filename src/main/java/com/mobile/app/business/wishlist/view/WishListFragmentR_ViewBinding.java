/*
 * Binds a WishListFragmentR to its layout. It fills the fragment's view fields, routes debounced
 * swap-button clicks to onSwapButtonClicked, and loads seven sort-option labels from resources.
 * unbind clears the view fields and the listener but leaves the strings set, and calling it twice
 * throws.
 */
package com.mobile.app.business.wishlist.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class WishListFragmentR_ViewBinding implements Unbinder {
  private WishListFragmentR target;

  private View view2131952983;

  public WishListFragmentR_ViewBinding(final WishListFragmentR target, View source) {
    this.target = target;

    View view;
    target.mProductListView = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'mProductListView'", RecyclerView.class);
    target.emptyWl = Utils.findRequiredView(source, R.id.empty_wl, "field 'emptyWl'");
    target.emptyFolder = Utils.findRequiredView(source, R.id.empty_folder, "field 'emptyFolder'");
    target.folderName = Utils.findRequiredViewAsType(source, R.id.wishlist_foldername, "field 'folderName'", TextView.class);
    target.productCountTextView = Utils.findRequiredViewAsType(source, R.id.productlist_productcount_textview, "field 'productCountTextView'", TextView.class);
    // One lookup serves both the listSwapButton field and the click handler; castView then checks
    // that it is an ImageButton and throws if it is not.
    view = Utils.findRequiredView(source, R.id.productlist_swap_button, "field 'listSwapButton' and method 'onSwapButtonClicked'");
    target.listSwapButton = Utils.castView(view, R.id.productlist_swap_button, "field 'listSwapButton'", ImageButton.class);
    view2131952983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageButton to match the handler's parameter type; it is
        // always this same swap button.
        target.onSwapButtonClicked(Utils.castParam(p0, "doClick", 0, "onSwapButtonClicked", 0, ImageButton.class));
      }
    });
    // The strings are resolved through the view's context, so they follow the configuration active
    // at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bestSellingString = res.getString(R.string.best_selling);
    target.bestRatingString = res.getString(R.string.best_rating);
    target.newestString = res.getString(R.string.newest);
    target.highestLowestString = res.getString(R.string.highest_to_lowest_price);
    target.lowestHighestString = res.getString(R.string.lowest_to_highest_price);
    target.heaviestLightestString = res.getString(R.string.heaviest_to_lightest);
    target.lightestHeaviestString = res.getString(R.string.lightest_to_heaviest);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable, so its view fields can still be nulled after the
    // target field is cleared.
    WishListFragmentR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the seven sort strings stay on the fragment.
    target.mProductListView = null;
    target.emptyWl = null;
    target.emptyFolder = null;
    target.folderName = null;
    target.productCountTextView = null;
    target.listSwapButton = null;

    view2131952983.setOnClickListener(null);
    view2131952983 = null;
  }
}
