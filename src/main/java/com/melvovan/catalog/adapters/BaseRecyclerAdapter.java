/*
 * Feeds a swipeable RecyclerView with product rows built from a list of ProductModelInterface,
 * with an optional header at position 0. onCreateViewHolder creates a header or item holder, and
 * onBindViewHolder removes the header offset and fills the item row with stock state, cart icon,
 * edit-mode checkbox, overflow menu, discount labels, rating, price, special-deal progress and
 * flash-deal countdown. Product data is stored as keyed tags on the clickable views, so click
 * callbacks and the overflow popup can read the product from the view alone. Flash-deal timers run
 * while a row is attached to the window and stop when it is detached. Subclasses supply the
 * logging hooks and may replace the row layout or adjust the overflow menu.
 */
package com.melvovan.catalog.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.classes.DiscountLabelHolder;
import com.melvovan.classes.FlashDealDecorator;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.customview.CustomDiscountLabelFlowLayout;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.pdp.helper.PdpHelperKt;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;
import com.mobile.app.business.pdp.model.data.SpecialDealsDisplayInfo;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;
import com.mobile.app.customview.CustomPriceView.GridCustomPriceView;
import com.mobile.app.customview.CustomPriceView.PriceModel;
import com.mobile.app.customview.drawable.RatingStarDrawable;
import com.mobile.app.util.NumberUtil;
import com.mobile.app.util.StarUtil;
import com.warkiz.widget.SizeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Built on RecyclerSwipeAdapter so rows can swipe open; getSwipeLayoutResourceId names the swipe
 * container inside each row.
 */
public abstract class BaseRecyclerAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private static final String TAG = BaseRecyclerAdapter.class.getSimpleName();

    /**
     * The list is held by reference, so the list passed to the constructor and this adapter share
     * every change made by updateProductList and setEditMode.
     */
    protected List<ProductModelInterface> mProductList = null;
    /**
     * When true, binding hides the cart icon and shows the checkbox with the model's checked
     * state.
     */
    private boolean mEditModeBoolean = false;
    private boolean mShowHeader = false;
    protected Context mContext;
    private boolean isOverflowMenuEnabled = true;
    private View mHeaderView;
    protected ProductListActionInterface mProductListActionInterface;
    private boolean isSwipeEnabled = true;
    /**
     * Header rows use type 0 and product rows use type 1; getItemViewType picks between them.
     */
    private static final int HEADER = 0;
    private static final int OTHER = 1;

    /**
     * A swipe item manager built on this adapter; collapseAllSliders closes its open items.
     */
    private SwipeItemMangerImpl mItemManager;

    public BaseRecyclerAdapter(Context context, List<ProductModelInterface> productList, ProductListActionInterface productListActionInterface, boolean showHeader) {
        mProductList = productList;
        mContext = context;
        mProductListActionInterface = productListActionInterface;
        mShowHeader = showHeader;
        mItemManager = new SwipeItemRecyclerMangerImpl(this);
    }

    /**
     * The held list is cleared before copying, so productList must be a different instance, or it
     * would be emptied first and nothing would be copied.
     */
    public void updateProductList(List<ProductModelInterface> productList) {
        mProductList.clear();
        mProductList.addAll(productList);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and does not notify; the caller must refresh the view.
     */
    public void setProductList(List<ProductModelInterface> productList){
        mProductList = productList;
    }

    public void enableOverflowMenu() {
        isOverflowMenuEnabled = true;
    }

    public void disableOverflowMenu() {
        isOverflowMenuEnabled = false;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    /**
     * HEADER is returned only when mHeaderView is set, so the null holder is reached only if the
     * header view was set to null afterwards. Each header holder wraps the same header view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == HEADER) {
            if (mHeaderView != null) {
                vh = new HeaderViewHolder(mHeaderView);
            }
        } else {
            View v = getItemView(mContext, parent);
            vh = new ItemViewHolder(v);
        }
        return vh;
    }

    /**
     * Subclasses can override this to supply another row layout, which must still contain every id
     * that the binding requires.
     */
    protected View getItemView(Context context, ViewGroup parent) {
        View v = null;
        if (context != null) {
            v = LayoutInflater.from(context).inflate(R.layout.linear_product_list_swip_item, parent, false);
        }
        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // With the header showing, adapter position 3 maps to list index 2. Header holders get no
        // binding.
        if (holder instanceof ItemViewHolder) {
            if (mShowHeader && mHeaderView != null) {
                position--;
            }
            handleItemViewHolder((ItemViewHolder) holder, position);
        }
    }

    private void handleItemViewHolder(final ItemViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }

        // The position is already header-adjusted here, so it indexes mProductList directly.
        ProductModelInterface pmi = mProductList.get(position);
        String pID = pmi.getPid();
        String pPartNumber = pmi.getPartNumber();
        String pName = pmi.getProdName();
        String pDisPrice = pmi.getDiscountedPrice();

        // Resets the image to the placeholder and loading state first, so a recycled row never
        // shows the previous product's picture while the new one loads.
        Drawable drawable = Utils.getDrawable(mContext, R.drawable.icon_placeholder_small);
        if (drawable != null) {
            viewHolder.ivProdImg.setImageDrawable(drawable);
        }
        viewHolder.ivProdImg.setLoadingState();

        if (viewHolder.ivAddCartIcon != null) {
            // Keyed tags carry the product to the cart-click handler, which receives only the
            // view.
            viewHolder.ivAddCartIcon.setTag(R.id.prod_id, pID);
            viewHolder.ivAddCartIcon.setTag(R.id.prod_part_num, pPartNumber);
            viewHolder.ivAddCartIcon.setTag(R.id.prod_name, pName);
            viewHolder.ivAddCartIcon.setTag(R.id.prod_discounted_price, pDisPrice);
            // The header-adjusted list index, later read back by overflowClicked through the
            // overflow view's own index tag.
            viewHolder.ivAddCartIcon.setTag(R.id.index, position);
            viewHolder.ivAddCartIcon.setTag(R.id.share_url, pmi.getShareUrl());
            viewHolder.ivAddCartIcon.setTag(R.id.prod_img_url, pmi.getImgUrl());
            // The icon is shown when the product is available, has no stock status, or has the
            // exact status "In Stock". Later steps can still hide it.
            if (pmi.getIsAvailable() || pmi.getStockStatus() == null || pmi.getStockStatus().equals("In Stock")) {
                viewHolder.ivAddCartIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivAddCartIcon.setVisibility(View.GONE);
            }
        }

        final String showQuantity = pmi.getQuantity();
        String showAvailDate = pmi.getAvailableDate();

        if (viewHolder.cbProdChk != null) {
            viewHolder.cbProdChk.setTag(R.id.prod_part_num, pPartNumber);
            viewHolder.cbProdChk.setTag(R.id.prod_id, pID);
        }
        if (viewHolder.tvProdQty != null) {
            viewHolder.tvProdQty.setText(showQuantity);
            viewHolder.tvProdQty.setTag(R.id.prod_id, pID);
        }
        if (viewHolder.tvAvailDate != null) {
            if (showAvailDate != null) {
                viewHolder.tvAvailDate.setText(mContext.getString(R.string.availability) + ": " + showAvailDate);
            } else {
                viewHolder.tvAvailDate.setText(mContext.getString(R.string.availability) + ": " + mContext.getString(R.string.unknown));
            }
        }
        viewHolder.tvProdName.setText(pName);
        viewHolder.tvRatingCount.setText(pmi.getRatingCount());

        // Stock states are checked in priority order: discontinued, then out of stock (with a
        // seasonal note replacing the text), then seasonal only, then in stock.
        if (pmi.getShowStockStatus() && viewHolder.tvStockStatus != null) {
            if (pmi.getIsDiscontinued()) {
                hideAddToCartIcons(viewHolder);
                viewHolder.tvStockStatus.setText(mContext.getResources().getString(R.string.discontinued));
                viewHolder.tvStockStatus.setVisibility(View.VISIBLE);
            } else if (pmi.getIsOutOfStock()) {
                hideAddToCartIcons(viewHolder);
                viewHolder.tvStockStatus.setText(mContext.getResources().getString(R.string.out_of_stock));
                viewHolder.tvStockStatus.setVisibility(View.VISIBLE);
                // An out-of-stock product that is also seasonal keeps the cart icon hidden but
                // shows the seasonal message in place of "out of stock".
                if (pmi.getIsSeasonallyUnavailable() != null && pmi.getIsSeasonallyUnavailable()) {
                    handleSeasonalUnavailable(viewHolder);
                }
            } else if (pmi.getIsSeasonallyUnavailable() != null && pmi.getIsSeasonallyUnavailable()) {
                handleSeasonalUnavailable(viewHolder);
            } else {
                if (viewHolder.ivAddCartIcon != null && pmi.getShowAddCart() != null && pmi.getShowAddCart()) {
                    viewHolder.ivAddCartIcon.setVisibility(View.VISIBLE);
                    // Sets the untagged key, which is separate from the keyed tags above;
                    // hideAddToCartIcons resets it to an empty string.
                    viewHolder.ivAddCartIcon.setTag(pID);
                }

                viewHolder.tvStockStatus.setVisibility(View.GONE);
            }
        } else if (viewHolder.tvStockStatus != null) {
            viewHolder.tvStockStatus.setVisibility(View.GONE);
        }

        // Edit mode takes over the row: the cart icon is hidden and the checkbox reflects the
        // model's checked flag.
        if (mEditModeBoolean) {
            if (viewHolder.ivAddCartIcon != null) {
                viewHolder.ivAddCartIcon.setVisibility(View.GONE);
            }
            if (viewHolder.cbProdChk != null) {
                viewHolder.cbProdChk.setVisibility(View.VISIBLE);
                viewHolder.cbProdChk.setChecked(pmi.getIsChecked());
            }
        } else if (viewHolder.cbProdChk != null) {
            viewHolder.cbProdChk.setVisibility(View.GONE);
        }

        // An explicit false hides the icon even if earlier steps showed it; null leaves the
        // earlier decision in place.
        if (pmi.getShowAddCart() != null && !pmi.getShowAddCart()) {
            viewHolder.ivAddCartIcon.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the menu's space, so rows keep the same layout whether
        // or not the menu is enabled.
        if (viewHolder.ivOverflowMenu != null) {
            if (isOverflowMenuEnabled) {
                addProductInfoTagToView(viewHolder.ivOverflowMenu, pmi, position);
                viewHolder.ivOverflowMenu.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivOverflowMenu.setVisibility(View.INVISIBLE);
            }
        }

        if (pmi.getDiscountLabelList() != null && !pmi.getDiscountLabelList().isEmpty()) {
            Log.v(TAG, "DISCOUNTLABEL SHOW");
            // Requires mContext to be a BaseActivity; the holder is passed as the
            // DiscountLabelHolder that supplies the label layout.
            Utils.showDiscountLabels(((BaseActivity) mContext), pmi.getDiscountLabelList(), viewHolder);
        } else {
            Log.v(TAG, "DISCOUNTLABEL DON'T SHOW");
            hideDiscountLabelList(viewHolder.mCustomDiscountLabelFlowLayout);
        }
        //load image
        try {
            String imgPath = pmi.getImgUrl();
            if (imgPath != null && !imgPath.isEmpty()) {
                viewHolder.ivProdImg.setImageUrl(mContext, pmi.getImgUrl());
            }
            String rating = pmi.getRating();

            // This early return leaves the rest of this block, including the llProd_wrap tags, but
            // not the steps after the try.
            if(viewHolder.llRating_wrap == null) return;

            // Stars appear only when the count parses above zero and a rating string exists; a
            // count of "0" hides them.
            if (NumberUtil.Companion.parseString2Int(pmi.getRatingCount()) > 0 && !StringUtil.isNullOrEmpty(rating)) {
                if (RemoteConfigKt.isNewRatingStarEnable()) {
                    RatingStarDrawable ratingDrawable = StarUtil.getNewRatingDrawable(mContext, rating);
                    // The new drawable goes into the background, so the image is cleared to stop
                    // an old-style drawable from a previous binding covering it.
                    viewHolder.ivRating.setImageDrawable(null);
                    viewHolder.ivRating.setBackground(ratingDrawable);
                } else {
                    Drawable ratingDrawable = StarUtil.getRatingDrawable(mContext, rating);
                    viewHolder.ivRating.setImageDrawable(ratingDrawable);
                }
                viewHolder.llRating_wrap.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the rating row's height, so rows without ratings line up with
                // rated ones.
                viewHolder.llRating_wrap.setVisibility(View.INVISIBLE);
            }
            // Tags read by the row click handler to open or share the product.
            viewHolder.llProd_wrap.setTag(R.id.prod_id, pID);
            viewHolder.llProd_wrap.setTag(R.id.prod_part_num, pPartNumber);
            viewHolder.llProd_wrap.setTag(R.id.prod_name, pName);
            viewHolder.llProd_wrap.setTag(R.id.prod_rating, pmi.getRating());
            viewHolder.llProd_wrap.setTag(R.id.prod_rating_count, pmi.getRatingCount());
            viewHolder.llProd_wrap.setTag(R.id.prod_discounted_price, pDisPrice);
            viewHolder.llProd_wrap.setTag(R.id.prod_list_price, pmi.getListPrice());
            viewHolder.llProd_wrap.setTag(R.id.prod_img_url, pmi.getImgUrl());
            viewHolder.llProd_wrap.setTag(R.id.index, position);
            viewHolder.llProd_wrap.setTag(R.id.share_url, pmi.getShareUrl());
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductListAdapter", "getView", e.getMessage());
        }

        // A null shipping-saver flag leaves the container as the previous binding left it.
        if (viewHolder.mShippingSaveContainer != null && pmi.getIsShippingSaver() != null) {
            if (pmi.getIsShippingSaver()) {
                viewHolder.mShippingSaveContainer.setBackground(null);
                viewHolder.mShippingSaveContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mShippingSaveContainer.setVisibility(View.GONE);
            }
        }

        String labelPercentOff = pmi.getSalesDiscountPercentage();
        // The string "0" counts as no discount. For "15", the {0} placeholder in label_percent_off
        // becomes 15.
        if (labelPercentOff != null && !labelPercentOff.equals("0")) {
            String shownPercentage = mContext.getString(R.string.label_percent_off).replace("{0}", labelPercentOff);
            viewHolder.tvDiscountPercentage.setText(shownPercentage);
            viewHolder.tvDiscountPercentage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDiscountPercentage.setVisibility(View.GONE);
        }

        SpecialDealInfo specialDealInfo = pmi.getSpecialDealInfo();
        // The progress bar and text are shown only when the deal yields display info for this
        // context.
        if (specialDealInfo != null && specialDealInfo.getDisplayInfo(mContext) != null) {
            viewHolder.claimedProgressBar.setVisibility(View.VISIBLE);
            viewHolder.claimedText.setVisibility(View.VISIBLE);
            SpecialDealsDisplayInfo specialDealsDisplayInfo = specialDealInfo.getDisplayInfo(mContext);
            if (specialDealsDisplayInfo != null) {
                PdpHelperKt.updateProgressBar(specialDealInfo.getPercentageClaimed(), ContextCompat.getColor(mContext, specialDealsDisplayInfo.getBarColor()), viewHolder.claimedProgressBar);
                viewHolder.claimedText.setText(specialDealsDisplayInfo.getClaimedText());
                viewHolder.claimedText.setTextColor(ContextCompat.getColor(mContext, specialDealsDisplayInfo.getTextColor()));
            }
        } else {
            viewHolder.claimedProgressBar.setVisibility(View.GONE);
            viewHolder.claimedText.setVisibility(View.GONE);
        }

        // Any special deal shows the price in heavy_red, and grid views switch to an inline
        // layout; otherwise the price uses green_pdp.
        if (specialDealInfo != null) {
            if (viewHolder.price_container != null) {
                if (viewHolder.price_container instanceof GridCustomPriceView) {
                    ((GridCustomPriceView) viewHolder.price_container).setInlinePrice();
                }
                viewHolder.price_container.updatePriceView(new PriceModel(pDisPrice, pmi.getListPrice()), R.color.heavy_red);
            }
        } else if (viewHolder.price_container != null) {
            viewHolder.price_container.updatePriceView(new PriceModel(pDisPrice, pmi.getListPrice()), R.color.green_pdp);
        }

        String discountMessage = pmi.getDiscountMessage();
        if (viewHolder.saveInCart != null) {
            if (!TextUtils.isEmpty(discountMessage)) {
                viewHolder.saveInCart.setText(discountMessage);
                viewHolder.saveInCart.setVisibility(View.VISIBLE);
            } else {
                viewHolder.saveInCart.setVisibility(View.GONE);
            }
        }

        // Each binding with a deal builds a new decorator, and setFlashDeal starts its timer at
        // once.
        if (pmi.getFlashDealDetails() != null) {
            viewHolder.setFlashDeal(pmi.getFlashDealDetails());
        } else {
            // Rows without a deal stop and drop any timer left over from an earlier binding.
            viewHolder.detachFlashDealTimer();
            viewHolder.mFlashDealDecorator = null;
        }

        // Last step: the icon image is set only if the steps above left the icon visible.
        if(viewHolder.ivAddCartIcon != null && viewHolder.ivAddCartIcon.getVisibility() == View.VISIBLE){
            viewHolder.ivAddCartIcon.setImageResource(R.drawable.icon_s_secondary_add_to_cart);
        }

    }

    /**
     * Fourteen sp is converted to pixels and applied with COMPLEX_UNIT_PX. The grey color and size
     * stay on the view after this call.
     */
    private void handleSeasonalUnavailable(ItemViewHolder viewHolder) {
        viewHolder.tvStockStatus.setText(mContext.getResources().getString(R.string.ids_plp_seasonally_unavailable));
        viewHolder.tvStockStatus.setTextColor(ContextCompat.getColor(mContext, R.color.zep_grey_2));
        viewHolder.tvStockStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(mContext, 14));
        viewHolder.tvStockStatus.setVisibility(View.VISIBLE);
    }


    /**
     * Restarts a bound row's countdown when it scrolls back on screen; the detach callback stops
     * it when it leaves.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).attachFlashDealTimer();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).detachFlashDealTimer();
        }
    }

    /**
     * Also resets the untagged key to an empty string, replacing any product id set by the
     * in-stock branch.
     */
    private void hideAddToCartIcons(ItemViewHolder viewHolder) {
        if (viewHolder.ivAddCartIcon != null) {
            viewHolder.ivAddCartIcon.setVisibility(View.GONE);
            viewHolder.ivAddCartIcon.setTag("");
        }
    }

    /**
     * Same keys as the cart icon plus the out-of-stock flag, so the overflow popup sees the
     * product's stock state.
     */
    private void addProductInfoTagToView(View iv, ProductModelInterface pmi, int index) {
        iv.setTag(R.id.prod_id, pmi.getPid());
        iv.setTag(R.id.prod_name, pmi.getProdName());
        iv.setTag(R.id.prod_part_num, pmi.getPartNumber());
        iv.setTag(R.id.prod_discounted_price, pmi.getDiscountedPrice());
        iv.setTag(R.id.prod_img_url, pmi.getImgUrl());
        iv.setTag(R.id.index, index);
        iv.setTag(R.id.share_url, pmi.getShareUrl());
        iv.setTag(R.id.prod_out_of_stock, pmi.getIsOutOfStock());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when the header is enabled and a view has been added.
        if (position == 0 && mShowHeader && mHeaderView != null) {
            return HEADER;
        }
        return OTHER;
    }


    /**
     * Adds one slot for the header under the same condition used by getItemViewType; for example,
     * 10 products with a header give 11.
     */
    @Override
    public int getItemCount() {
        int count;
        if (mShowHeader && mHeaderView != null) {
            count = mProductList.size() + 1;
        } else {
            count = mProductList.size();
        }
        return count;
    }

    /**
     * Builds the row's popup from the index tag. If the tag is missing or the lookup fails, the
     * outer catch logs the error and no popup appears.
     */
    protected void overflowClicked(final View view) {
        try {

            final PopupMenu popup = new PopupMenu(mContext, view);
            popup.getMenuInflater().inflate(R.menu.product_horizontal_menu, popup.getMenu());

            int index = (Integer) view.getTag(R.id.index);
            ProductModelInterface pmi = mProductList.get(index);

            // Discontinued products, or products with cart explicitly disabled, lose both the cart
            // and wishlist entries.
            if (pmi.getIsDiscontinued() || (pmi.getShowAddCart() != null && !pmi.getShowAddCart())) {
                popup.getMenu().findItem(R.id.add_to_cart).setVisible(false);
                popup.getMenu().findItem(R.id.add_to_wishlist).setVisible(false);
            }

            // This runs after the previous check, so a product that is both discontinued and out
            // of stock keeps add_to_cart hidden but retitled to notify_me.
            if (pmi.getIsOutOfStock() != null && pmi.getIsOutOfStock()) {
                popup.getMenu().findItem(R.id.add_to_cart).setTitle(R.string.notify_me);
                popup.getMenu().findItem(R.id.add_to_wishlist).setVisible(false);
            }

            // Subclass hook that runs after the default adjustments and before the popup is shown.
            setUpOverflowMenu(popup);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // With no context, the click is consumed and nothing happens.
                    if (mContext == null) {
                        return true;
                    }

                    try {
                        return handleOverflowMenuClick(item.getItemId(), view);
                    } catch (Exception e) {
                        Utils.setLog(TAG, "overflow_onClick, onMenuItemClick", e.toString());
                        return false;
                    }
                }
            });

            // The shown popup is also handed to the activity, which requires mContext to be a
            // BaseActivity.
            popup.show();
            ((BaseActivity) mContext).setOverflowPopup(popup);

        } catch (Exception e) {
            Utils.setLog(TAG, "overflow_onClick", e.toString());
        }
    }

    protected void setUpOverflowMenu(PopupMenu popup) {
    }

    protected abstract void logAddToWishListEvent(boolean fromOverflow);

    abstract void logAddToCartEvent(boolean checkTotal, boolean checkImg, String clickFrom);

    /**
     * Returns true for the three handled ids and false for others or when there is no action
     * interface. Only the wishlist action logs here, with fromOverflow set to true.
     */
    boolean handleOverflowMenuClick(int selectedId, View view) {
        if (mProductListActionInterface == null) {
            return false;
        }
        switch (selectedId) {
            case R.id.compare:
                mProductListActionInterface.addToCompare(view);
                return true;
            case R.id.add_to_cart:
                mProductListActionInterface.addToCart(view, "add to cart 3D menu");
                return true;
            case R.id.add_to_wishlist:
                mProductListActionInterface.addToWishList(view);
                logAddToWishListEvent(true);
                return true;
            default:
                return false;
        }
    }

    public void collapseAllSliders() {
        if (mItemManager == null) {
            return;
        }
        mItemManager.closeAllItems();
    }

    /**
     * Leaving edit mode unchecks every product. This method does not notify, so the caller must
     * rebind the rows.
     */
    public void setEditMode(boolean b) {
        mEditModeBoolean = b;
        if (!b) {
            for (int j = 0; j < mProductList.size(); j++) {
                mProductList.get(j).setIsChecked(false);
            }
        }
    }

    /**
     * Updates only the first product whose id matches; pID must be non-null.
     */
    public void setCheckedItem(String pID, boolean isChecked) {
        for (int i = 0; i < mProductList.size(); i++) {
            if (pID.equals(mProductList.get(i).getPid())) {
                mProductList.get(i).setIsChecked(isChecked);
                break;
            }
        }
    }

    protected void hideDiscountLabelList(View discountLabelsContainer) {
        discountLabelsContainer.setVisibility(View.GONE);
    }

    /**
     * Every row uses the same swipe container id.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.product_sale_swipe_container;
    }

    /**
     * An inner class, so its handlers can reach the adapter's action interface, context and
     * overflowClicked.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements DiscountLabelHolder {
        @BindView(R.id.product_info_item)
        public View llProd_wrap;
        @BindView(R.id.product_info_text)
        public TextView tvProdName;
        @BindView(R.id.rating)
        public TextView tvRatingCount;

        @BindView(R.id.stock_status)
        public TextView tvStockStatus;
        /**
         * The inflated row root, kept alongside the bound fields.
         */
        public View v;
        @BindView(R.id.rating_container)
        public View llRating_wrap;
        @BindView(R.id.price_container)
        public LinearLayout llPrice_wrap;
        @BindView(R.id.custom_price_container)
        public CustomPriceView price_container;
        @BindView(R.id.prod_qty_picker)
        public TextView tvProdQty;
        @BindView(R.id.avail_date)
        public TextView tvAvailDate;
        @BindView(R.id.rating_img)
        public ImageView ivRating;
        @BindView(R.id.prod_info_img)
        public CustomImageViewWithProgressBarGlide ivProdImg;

        @BindView(R.id.discount_label_list)
        public CustomDiscountLabelFlowLayout mCustomDiscountLabelFlowLayout;

        @BindView(R.id.shipping_saver_container)
        public View mShippingSaveContainer;
        @BindView(R.id.discount_percentage)
        public TextView tvDiscountPercentage;
        @BindView(R.id.percentage_claimed_bar)
        public ProgressBar claimedProgressBar;
        @BindView(R.id.percentage_claimed_text)
        public TextView claimedText;
        @BindView(R.id.add_cart_icon)
        public ImageView ivAddCartIcon;
        @Nullable
        @BindView(R.id.saveInCart)
        public TextView saveInCart;
        @BindView(R.id.checkbox)
        @Nullable
        public CheckBox cbProdChk;
        @BindView(R.id.overflow_menu)
        @Nullable
        public View ivOverflowMenu;

        @BindView(R.id.flashdeal_countdown_text)
        public TextView fdCountdownText;

        /**
         * Set by setFlashDeal for rows with a deal and cleared by binding for rows without one;
         * the attach and detach callbacks drive its timer.
         */
        private FlashDealDecorator mFlashDealDecorator;

        /**
         * ButterKnife.bind runs the generated binding constructor, and the returned Unbinder is
         * not kept.
         */
        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            this.v = v;
        }

        @Optional
        @OnClick(R.id.product_info_item)
        public void itemViewOnClick(View view) {
            if (mProductListActionInterface != null) {
                // getAdapterPosition counts the header, so with a header it is one higher than the
                // list index.
                mProductListActionInterface.itemClicked(view, getAdapterPosition());
            }

        }

        @Optional
        @OnClick(R.id.add_cart_icon)
        public void addToCartIconClick(View view) {
            if (mProductListActionInterface != null) {
                mProductListActionInterface.addToCart(view, "add to cart icon");
            }
        }

        @Optional
        @OnClick(R.id.checkbox)
        public void checkboxClick(View view) {
            if (mProductListActionInterface != null) {
                mProductListActionInterface.checkClick(view);
            }
        }

        @Optional
        @OnClick(R.id.overflow_menu)
        public void overflowOnClick(View view) {
            // Opens the popup only when the overflow view was bound.
            if (ivOverflowMenu != null) {
                overflowClicked(view);
            }
        }

        @Override
        public CustomDiscountLabelFlowLayout getDiscountLabelFlowLayout() {
            return mCustomDiscountLabelFlowLayout;
        }

        @Override
        public View getShippingSaverContainer() {
            return mShippingSaveContainer;
        }

        /**
         * Decorates only the countdown text, and only when the row has one.
         */
        void setFlashDeal(FlashDealJsonModel flashDeal) {
            if (fdCountdownText != null) {
                mFlashDealDecorator = new FlashDealDecorator(flashDeal, mContext.getResources());
                List<View> viewList = Arrays.asList(fdCountdownText);
                mFlashDealDecorator.decorate(viewList, null, null, fdCountdownText);
                mFlashDealDecorator.attachFlashDealTimer();
            }
        }

        /**
         * Does nothing for rows without a decorator.
         */
        void attachFlashDealTimer() {
            if (mFlashDealDecorator != null) {
                mFlashDealDecorator.attachFlashDealTimer();
            }
        }

        void detachFlashDealTimer() {
            if (mFlashDealDecorator != null) {
                mFlashDealDecorator.detachFlashDealTimer();
            }
        }
    }

    /**
     * Wraps the single header view supplied through addHeaderView.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
