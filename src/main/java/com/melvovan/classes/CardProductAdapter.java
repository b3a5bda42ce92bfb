/*
 * Binds a capped list of products into RecyclerView cards, and subclasses supply the item layout
 * through inflateView. Each bind fills in the price, list price, title, image and rating. It also
 * wires a tap that opens the product page and an overflow popup whose actions go to the
 * Productable callback or to CartManager. When the layout has the flash deal views and the product
 * carries deal details, the holder builds a FlashDealDecorator. Its countdown starts on bind,
 * restarts on window attach, and stops on detach or when the holder is rebound to a product
 * without a deal.
 */
package com.melvovan.classes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.customview.CustomRatingStars;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.navigation.CartActivity;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.ImageLoadHolder;
import com.melvovan.util.StringUtil;
import com.melvovan.util.ThemeUtilsKt;
import com.melvovan.util.Utils;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public abstract class CardProductAdapter extends RecyclerView.Adapter<CardProductAdapter.ViewHolder> {

    /**
     * Kinds of product list this adapter can be built for; one is passed to each constructor.
     */
    public enum AdapterType {
        RECOMMENDATIONS,
        BEST_SELLING,
        TRENDING,
        BUY_AGAIN,
        WISH_LIST,
        RECENTLY_VIEWED,
        RECENTLY_VIEWED_CART,
        RECOMMENDATIONS_CART,
        SPECIALTY_NEW_PRODUCTS,
        SPECIALTY_BEST_SELLING,
        FLASHDEALS
    }

    /**
     * Must be a BaseActivity for taps, add-to-cart and popup display, because those paths cast it;
     * it also supplies resources and strings.
     */
    private Context mContext;
    /**
     * Upper bound on how many items getItemCount reports, whatever the list size.
     */
    private int limit;
    private List<ProductModelInterface> mList;
    /**
     * Receives the compare, wish list and notify-me actions chosen from the overflow menu.
     */
    private Productable mProductable;
    /**
     * When false, the overflow menu never shows the add-to-wish-list item.
     */
    private boolean isWishlistVisible;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // i is always below getItemCount, which is at most mList.size(), so get(i) stays in range.
        ProductModelInterface productModelInterface = mList.get(i);
        // The listener is set again on every bind, so it captures the product now at this position
        // and not one from an earlier bind of a recycled holder.
        viewHolder.root.setOnClickListener(view -> {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.goToProductInfo(productModelInterface.getPid(), null);
        });

        // A product with no discounted price shows no price text.
        if (productModelInterface.getDiscountedPrice() != null) {
            viewHolder.productPrice.setText(productModelInterface.getDiscountedPrice());
            viewHolder.productPrice.setTextColor(ThemeUtilsKt.primaryColor(viewHolder.productPrice));
        } else {
            viewHolder.productPrice.setText("");
        }
        if (productModelInterface.getProdName() != null)
            viewHolder.productTitle.setText(productModelInterface.getProdName());
        setProductImage(viewHolder, productModelInterface);
        setRating(viewHolder, productModelInterface);
        setOverflowMenu(viewHolder, productModelInterface);
        // Only layouts that contain the list price view take this branch.
        if (viewHolder.listProductPrice != null) {
            // The list price is shown struck through only when it is non-empty and differs from
            // the discounted price. For example, list "$20.00" with discounted "$15.00" shows both
            // prices, while two equal strings hide the list price.
            if (productModelInterface.getListPrice() != null && !productModelInterface.getListPrice().isEmpty() && !productModelInterface.getListPrice().equals(productModelInterface.getDiscountedPrice())) {
                viewHolder.listProductPrice.setText(productModelInterface.getListPrice());
                viewHolder.listProductPrice.setPaintFlags(viewHolder.listProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.listProductPrice.setVisibility(View.VISIBLE);
            } else {
                viewHolder.listProductPrice.setVisibility(View.GONE);
            }
        }

        // flashdeal
        if (viewHolder.flashdealArea != null && productModelInterface.getFlashDealDetails() != null) {
            viewHolder.setFlashDeal(productModelInterface.getFlashDealDetails(), mContext.getResources());
        } else {
            // A recycled holder may still run the timer from an earlier product, so it is stopped
            // and dropped here.
            viewHolder.detachFlashDealTimer();
            // Clearing the decorator stops later attach and detach calls from reviving a timer
            // that belongs to another product.
            viewHolder.flashDealDecorator = null;
        }
    }

    /**
     * Shorthand for the full constructor with the wish list menu item allowed.
     */
    public CardProductAdapter(Context context, Productable productable, List<ProductModelInterface> list, int limit, AdapterType adapterType) {
        this(context, productable, list, limit, adapterType, true);
    }

    /**
     * The list is kept by reference, so changes made to it later appear on the next bind once the
     * adapter is notified.
     */
    public CardProductAdapter(Context context, Productable productable, List<ProductModelInterface> list, int limit, AdapterType adapterType, boolean isWishListVisible) {
        mContext = context;
        mProductable = productable;
        mList = list;
        this.limit = limit;
        this.isWishlistVisible = isWishListVisible;
    }

    /**
     * Only swaps the reference and makes no notify call, so the RecyclerView sees the new list
     * only after the caller notifies it.
     */
    public void setList(List<ProductModelInterface> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The subclass chooses the layout; the holder then binds whatever views that layout
        // contains.
        View cardView = inflateView(viewGroup);
        return new ViewHolder(cardView);
    }

    /**
     * Inflate a view with the given ViewGroup parent.
     *
     * @param parent the parent view group
     * @return the View object for list items
     */
    protected abstract View inflateView(ViewGroup parent);

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts a countdown that was stopped when the card left the window; for cards without a
        // deal this does nothing.
        holder.attachFlashDealTimer();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the holder's flash deal countdown while the card is off the window.
        holder.detachFlashDealTimer();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.iherc.R.id.prod_info_img)
        ImageView productInfoImage;
        @BindView(R.id.product_title)
        TextView productTitle;
        @BindView(R.id.overflow_menu)
        ImageButton overflowMenu;
        @BindView(com.iherc.R.id.item_review_stars)
        CustomRatingStars ratingImg;
        @BindView(R.id.discounted_product_price)
        TextView productPrice;
        @BindView(R.id.list_product_price)
        @Nullable
        TextView listProductPrice;
        @BindView(R.id.rating_count_text)
        @Nullable
        TextView ratingCountText;
        /**
         * The whole item view, used as the tap target that opens the product page.
         */
        View root;

        @BindView(R.id.flashdeal_area)
        @Nullable
        View flashdealArea;

        @BindView(com.iherc.R.id.flashdeal_percentage_claimed_bar)
        @Nullable
        ProgressBar fdProgressBar;

        @BindView(com.iherc.R.id.flashdeal_percent_claimed_text)
        @Nullable
        TextView fdPercentClaimedText;

        @BindView(com.iherc.R.id.flashdeal_countdown_text)
        @Nullable
        TextView fdCountdownText;

        /**
         * Set only while the bound product has a flash deal and null otherwise, which turns the
         * attach and detach calls into no-ops.
         */
        @Nullable
        private FlashDealDecorator flashDealDecorator;

        public ViewHolder(View v) {
            super(v);
            // Binding must happen before any field is read, and it throws if a required view is
            // missing from v.
            ButterKnife.bind(this, v);
            root = v;
        }

        /**
         * Show flashdeal and start the countdown timer.
         *
         * @param details the flash deal to show
         */
        void setFlashDeal(FlashDealJsonModel details, Resources resources) {
            // A new decorator is made on each bind, tied to these deal details and resources.
            flashDealDecorator = new FlashDealDecorator(details, resources);
            // * we need the flashdeal container area and all flashdeal elements
            flashDealDecorator.decorate(Arrays.asList(flashdealArea), fdProgressBar, fdPercentClaimedText, fdCountdownText);

            // The countdown starts at bind time; the adapter's attach and detach hooks then pause
            // and resume it.
            flashDealDecorator.attachFlashDealTimer();
        }

        void attachFlashDealTimer() {
            if (flashDealDecorator != null) {
                flashDealDecorator.attachFlashDealTimer();
            }
        }

        void detachFlashDealTimer() {
            if (flashDealDecorator != null) {
                flashDealDecorator.detachFlashDealTimer();
            }
        }
    }

    /**
     * Logs the wish list analytics event only when the adapter's context is the cart screen; in
     * other places this method logs nothing.
     */
    private void logAddToWishlist(String pid) {
        if (mContext != null) {
            if (mContext instanceof CartActivity) {
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_PRODUCT_WISHLIST)
                        .withBundle(AnalyticsBundleFactory.getWishListEventParams(pid, "add to wish list 3D menu", "s_cart"))
                        .build());
            }
        }
    }

    private void setOverflowMenu(ViewHolder viewHolder, ProductModelInterface productModelInterface) {
        // The popup is built anew on each tap, so its item visibility and titles reflect the
        // product bound at that moment.
        viewHolder.overflowMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PopupMenu productItemOverflowMenu = new PopupMenu(mContext, view);
                    productItemOverflowMenu.getMenuInflater().inflate(R.menu.product_horizontal_menu, productItemOverflowMenu.getMenu());

                    productItemOverflowMenu.getMenu().findItem(R.id.add_to_wishlist).setVisible(isWishlistVisible);
                    // A null flag counts as allowed, so products that don't say otherwise show add
                    // to cart.
                    final boolean showAddToCart = (productModelInterface.getShowAddCart() != null) ? productModelInterface.getShowAddCart() : true;

                    productItemOverflowMenu.getMenu().findItem(R.id.add_to_cart).setVisible(showAddToCart);
                    // The wish list item appears only when the adapter allows it and the product
                    // can also be added to the cart.
                    productItemOverflowMenu.getMenu().findItem(R.id.add_to_wishlist).setVisible(isWishlistVisible && showAddToCart);

                    // Null stock and discontinued flags count as false.
                    final boolean isOutOfStock = productModelInterface.getIsOutOfStock() != null ? productModelInterface.getIsOutOfStock() : false;
                    final boolean isDiscontinued = productModelInterface.getIsDiscontinued() != null ? productModelInterface.getIsDiscontinued() : false;

                    final boolean isUnavailable = isOutOfStock || isDiscontinued;

                    // For an unavailable product the cart item is retitled as notify-me; the click
                    // handler below checks the same flag to choose the action.
                    if (isUnavailable)
                        productItemOverflowMenu.getMenu().findItem(R.id.add_to_cart).setTitle(mContext.getString(R.string.notify_me));

                    productItemOverflowMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            try {
                                // Returning true marks the click as handled; an unmatched id or an
                                // exception falls through to false.
                                switch (item.getItemId()) {
                                    case R.id.compare:
                                        mProductable.addToCompare(productModelInterface.getPid());
                                        return true;
                                    case R.id.add_to_wishlist:
                                        mProductable.addToWishList(productModelInterface);
                                        logAddToWishlist(productModelInterface.getPid());
                                        return true;
                                    case R.id.add_to_cart:
                                        if (isUnavailable) {
                                            mProductable.addToNotifyList(productModelInterface);
                                        } else {
                                            // Adds one unit. The price sent is the discounted
                                            // price, or the list price when the product has no
                                            // discounted price.
                                            CartManager.addToCartRequest((BaseActivity) mContext,
                                                    productModelInterface.getPid(),
                                                    "1",
                                                    productModelInterface.getProdName(),
                                                    (productModelInterface.getDiscountedPrice() != null) ? productModelInterface.getDiscountedPrice() : productModelInterface.getListPrice(),
                                                    productModelInterface.getPartNumber(),
                                                    productModelInterface.getImgUrl());
                                        }
                                        return true;
                                }
                            } catch (Exception error) {
                                Utils.setLog("HomeProductAdapter",
                                        "overflow_onClick, onMenuItemClick",
                                        error.toString());
                            }
                            return false;
                        }
                    });

                    productItemOverflowMenu.show();
                    ((BaseActivity) mContext).setOverflowPopup(productItemOverflowMenu);
                } catch (Exception error) {
                    // Any failure while building or showing the popup, such as a context that is
                    // not a BaseActivity, is only logged.
                    Utils.setLog("HomeProductAdapter", "overflow_onClick",
                            error.toString());
                }
            }
        });
    }

    private void setRating(ViewHolder viewHolder, ProductModelInterface productModelInterface) {
        // Uses the product's rating when it is present and falls back to getRndRating when that
        // rating is null or empty.
        String avgRatingStr = StringUtil.isNullOrEmpty(productModelInterface.getRating()) ? productModelInterface.getRndRating() : productModelInterface.getRating();
        String ratingCount = productModelInterface.getRatingCount();
        // Stars and count change only in layouts that have the count text view.
        if (viewHolder.ratingCountText != null) {
            // A null, empty or "0" count hides the stars with INVISIBLE, which keeps their space
            // in the layout, and clears the count text.
            if (ratingCount == null || ratingCount.isEmpty() || ratingCount.equals("0")) {
                viewHolder.ratingImg.setVisibility(View.INVISIBLE);
                viewHolder.ratingCountText.setText("");
            } else {
                viewHolder.ratingImg.setRating(avgRatingStr);
                viewHolder.ratingImg.setVisibility(View.VISIBLE);
                viewHolder.ratingCountText.setText(ratingCount);
            }
        }
    }

    private void setProductImage(ViewHolder viewHolder, ProductModelInterface productModelInterface) {
        // Shows the placeholder drawable until the product image has loaded.
        ImageLoadHolder.getInstance().loadImageWithPlaceHolder(mContext,
                productModelInterface.getImgUrl(), viewHolder.productInfoImage, R.drawable.melvovan_leaf);
    }

    @Override
    public int getItemCount() {
        // Caps the number of shown items. For example, 12 products with limit 10 gives 10, 4
        // products gives 4, and a limit of 0 shows nothing.
        return Math.min(mList.size(), limit);
    }

    /**
     * Returns null here; being public and non-final, a subclass may override it.
     */
    public String getCategory() {
        return null;
    }
}
