/*
 * Binds a list of cart products to swipeable RecyclerView rows. Each row shows name, prices,
 * weight, discount, warning, stock, surcharge, reshipping and promo details, plus a quantity
 * spinner. Row actions go to the hosting CartActivity and to a Cartable, whose current state
 * decides whether swipes and spinner taps first reset a pending delete. Tapping delete widens the
 * delete area, records the row as the deleted holder and shows an undo panel after a short delay;
 * undo restores the normal swipe menu. Holders are recycled, so each bind clears dynamic child
 * lists and replaces swipe and spinner listeners before filling the row again.
 */
package com.melvovan.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.cart.Cartable;
import com.melvovan.activities.cart.DeleteCartState;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.classes.DiscountLabelHolder;
import com.melvovan.classes.FlashDealDecorator;
import com.melvovan.models.CartProductModelInterface;
import com.melvovan.models.WarningMessage;
import com.melvovan.navigation.CartActivity;
import com.melvovan.tasks.ImageLoader;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.ColorUtilsKt;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.ThemeUtilsKt;
import com.melvovan.util.Utils;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;
import com.mobile.app.util.DebouncedOnClickListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Arrays;
import java.util.List;

/**
 * Swipe state for every row is kept by mItemManager, which onBindViewHolder updates through
 * bindView and which collapseAllSliders and the swipe listener use to close rows.
 */
public class ProductCartRecyclerViewAdapter extends RecyclerSwipeAdapter<ProductCartRecyclerViewAdapter.ViewHolder> {

    /**
     * Log tag passed to Utils.setLog when a bind fails.
     */
    private static final String TAG                = "ProductCartRecyclerViewAdapter";
    /**
     * The constructor casts the given Context to BaseActivity, so any other Context type fails at
     * construction. Click handlers further cast it to CartActivity, so in practice the host must
     * be a CartActivity.
     */
    private              BaseActivity                      m_context;
    /**
     * Receives delete, overflow, quantity and product-click callbacks. Its current state is
     * compared with its delete state to decide whether a touch should first reset a pending
     * delete.
     */
    private              Cartable                          cartable;
    /**
     * The caller's list is kept by reference, not copied, so later changes by the caller are what
     * getItemCount and onBindViewHolder read.
     */
    private              List<CartProductModelInterface>   m_pmlProductModelList;
    /**
     * Defaults to true; when false, out-of-stock rows hide the stock status line instead of
     * showing the out-of-stock text.
     */
    private              boolean                           mIsOutOfStockVisible = true;
    /**
     * Row whose delete area was tapped last. The swipe listener compares against it so that
     * opening that same row does not reset the delete state.
     */
    private              ViewHolder                        mDeletedView;
    /**
     * Built with this adapter so it can map positions to open or closed swipe layouts.
     */
    private              SwipeItemMangerImpl               mItemManager;
    /**
     * When true, binding makes the overflow icon visible; no branch here hides it again.
     */
    private              boolean                           mShowOverflowMenu    = false;
    /**
     * Chooses between setStoreLogoImage and hideStoreLogoImage for every bound row.
     */
    private              boolean                           mShowStoreLogo       = false;

    /**
     * Casts context and builds the swipe item manager; nothing is bound until RecyclerView asks
     * for rows.
     */
    public ProductCartRecyclerViewAdapter( Context context, Cartable cartable, List<CartProductModelInterface> pmlProductModellst ) {
        this.m_context = ( BaseActivity ) context;
        this.cartable = cartable;
        m_pmlProductModelList = pmlProductModellst;
        mItemManager = new SwipeItemRecyclerMangerImpl( this );
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(m_context).inflate(R.layout.product_sale_list_swipe_item, parent, false);
        return new ViewHolder( v, m_context );
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position ) {
        try {

            // A null entry leaves the holder as it was last bound and returns early.
            final CartProductModelInterface productModel = m_pmlProductModelList.get( position );
            if ( productModel == null ) {
                return;
            }
            // Only the exact value 9 sets the flag; a null stock status type counts as false. Its
            // negation is passed to every delete, overflow and quantity callback below.
            boolean hasMandala = productModel.getStockStatusType() != null && productModel.getStockStatusType() == 9;

            // Delete runs in a fixed order: widen the delete area now, show the undo panel 400 ms
            // later on the main looper, notify the activity and the cart state, then remember this
            // holder for the swipe listener.
            holder.swipeDeleteContainer.setOnClickListener( v -> {

                toggleUnderMenuSize( holder, true );
                // Update the under menu after a short delay
                new Handler().postDelayed(() -> {
                    // The name is read from productModel captured at bind time, so it is the
                    // product this holder showed when delete was tapped.
                    toggleUnderMenu(holder, true, productModel.getProdName());
                }, 400);

                ( ( CartActivity ) m_context ).removeProd_OnClick( v, !hasMandala );
                // The cart state performs the actual deletion by product id; the row UI only
                // changes through toggleUnderMenuSize and toggleUnderMenu.
                cartable.getCurrentState().delete( productModel.getPid(), !hasMandala );
                setDeletedHolder( holder );

                // Logs the removal with the product's part number, id, name, discounted price and
                // quantity; the two string arguments are passed literally as "no value".
                AnalyticsUtil.getInstance().logEvent(
                    new AnalyticsEvent.Builder().asType( AnalyticsEvent.EventType.REMOVE_FROM_CART ).withBundle(
                        AnalyticsBundleFactory.getCartRemoveItemEventParams(
                            productModel.getPartNumber(),
                            productModel.getPid(),
                            productModel.getProdName(),
                            "no value",
                            "no value",
                            productModel.getDiscountedPrice(),
                            productModel.getQuantity() )
                    ).build()
                );

            } );

            // The background is reset on every bind so a recycled row always shows the wishlist
            // area in green.
            holder.swipeWishlistContainer.setBackgroundResource( R.color.primary_green );
            // Shakes the heart icon for 600 ms and lets the activity copy the product; the
            // container's tags carry the product id and position.
            holder.swipeWishlistContainer.setOnClickListener( v -> {

                YoYo.with( Techniques.Shake )
                    .duration( 600 )
                    .playOn( holder.swipeHeart );

                ( ( CartActivity ) m_context ).copyToWishlist_OnClick( v );
            } );

            // Undo reverses delete: close and re-enable the swipe now, rebuild the normal under
            // menu after 400 ms, then let the activity restore the item.
            holder.undoTextView.setOnClickListener( v -> {

                holder.swipeLayout.close();
                holder.swipeLayout.setSwipeEnabled( true );
                // Update the under menu after a short delay
                new Handler().postDelayed(() -> {
                    toggleUnderMenu(holder, false, null);
                }, 400);
                ( ( CartActivity ) m_context ).undoDelete_OnClick( v );
            } );

            // Views carry the product's identity as tags so that activity and Cartable handlers
            // receiving only the clicked View can look the product up.
            holder.prod_wrap.setTag(R.id.prod_id, productModel.getPid() );
            holder.swipeDeleteContainer.setTag(R.id.product_sale_swipe_trashicon, position );
            holder.swipeWishlistContainer.setTag(R.id.prod_id, productModel.getPid() );
            holder.swipeWishlistContainer.setTag(R.id.index, position );
            holder.ivOverflowMenu.setTag(R.id.prod_id, productModel.getPid() );
            holder.ivOverflowMenu.setTag(R.id.index, position );
            holder.ivOverflowMenu.setTag(R.id.prod_name, productModel.getProdName() );
            holder.ivOverflowMenu.setTag(R.id.prod_part_num, productModel.getPartNumber() );
            holder.ivOverflowMenu.setTag(R.id.prod_discounted_price, productModel.getListPrice() );
            // The holder itself is stored on the overflow icon, so an overflow handler can drive
            // toggleUnderMenu on this exact row.
            holder.ivOverflowMenu.setTag(R.id.product_sale_removed_item_textview, holder );
            holder.ivOverflowMenu.setTag(R.id.prod_quantity, productModel.getQuantity() );

            // The overflow click passes the same negated stock flag as delete and quantity
            // changes.
            holder.ivOverflowMenu.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    cartable.onProductOverflowClick( v, !hasMandala );
                }
            } );

            holder.prod_wrap.setTag(R.id.prod_quantity, productModel.getQuantity() );

            holder.prod_name.setText( productModel.getProdName() );

            // The total price is written only when non-empty; getTotalPrice must not return null,
            // or isEmpty throws and the outer catch ends the bind.
            if ( !productModel.getTotalPrice().isEmpty() ) {
                holder.tvTotal.setText( productModel.getTotalPrice() );
            }

            // showing product price
            if ( productModel.getListPrice() != null && !productModel.getListPrice().isEmpty() && !productModel.getListPrice().equals( productModel.getTotalPrice() ) ) {

                // The per-unit line shows only when the list price is set and differs from the
                // total. Example: list "$5.00", total "$10.00" for two units gives "$5.00"
                // formatted into each_price_amount. A post-discount list price, when present,
                // replaces the plain list price.
                String listPrice = productModel.getListPricePostDiscount();
                if ( listPrice == null ) {
                    listPrice = productModel.getListPrice();
                }

                String eachPrice = String.format( m_context.getResources().getString( R.string.each_price_amount ), listPrice );

                holder.tvPrice.setText( eachPrice );
                holder.tvPrice.setVisibility( View.VISIBLE );
            } else {
                holder.tvPrice.setVisibility( View.GONE );
            }

            if ( isShowOverflowMenu() ) {
                holder.ivOverflowMenu.setVisibility( View.VISIBLE );
            }

            // Weight text is "<weight label>: " followed by Utils.formatLbsAndKg of the ship
            // weight; as with the total, an empty value leaves the view untouched.
            if ( !productModel.getShipWeightLbs().isEmpty() ) {

                String weight = m_context.getResources().getString( R.string.weight );
                String formattedWeight = weight + ": " + Utils.formatLbsAndKg( m_context, productModel.getShipWeightLbs() );

                holder.tvWeight.setText( formattedWeight );
            }

            // show the Discount Messages
            List< String > discountMessages = productModel.getDiscountMsgLst();
            if ( discountMessages != null && discountMessages.size() > 0 ) {

                // The list is cleared first because a recycled holder still holds the previous
                // product's message views.
                holder.llDiscountMsgList.removeAllViews();

                for ( int i = 0; i < discountMessages.size(); i++ ) {

                    // Each message gets its own inflated TextView; attachToRoot is false so the
                    // view is added once, by addView.
                    TextView tv = ( TextView ) m_context.getLayoutInflater()
                                                        .inflate( R.layout.message_product_discount, holder.llDiscountMsgList, false );
                    tv.setText( discountMessages.get( i ) );
                    tv.setTextColor( ThemeUtilsKt.textLightColor( tv ) );
                    holder.llDiscountMsgList.addView( tv );
                }

                holder.llDiscountMsgList.setVisibility( View.VISIBLE );
            } else {
                holder.llDiscountMsgList.setVisibility( View.GONE );
            }

            // show the Discount Labels
            Utils.showDiscountLabels( m_context, productModel.getDiscountLabelList(), holder );

            // warning messages
            final List< WarningMessage > warningMessages = productModel.getWarningMessages();
            List< String > errorMessages = productModel.getWarnMessageList();
            // This branch runs when either source has entries. Message-level-3 warnings with text
            // use the icon layout; each plain error string is parsed as HTML and given a 15 px
            // bullet.
            if ( ( warningMessages != null && !warningMessages.isEmpty() ) || ( errorMessages != null && !errorMessages.isEmpty() ) ) {

                holder.llWarningMsgList.removeAllViews();

                if ( warningMessages != null ) {

                    for ( WarningMessage melvovanMessage : warningMessages ) {

                        // Levels 1 and 2 are skipped here; renderPromoEligible shows them in the
                        // promo wrappers.
                        if ( melvovanMessage != null && !StringUtil.isNullOrEmpty( melvovanMessage.getWarningMsg() ) && melvovanMessage.getMessageLevel() != null && melvovanMessage.getMessageLevel() == 3 ) {

                            TextView melvovanMsgText = ( TextView ) m_context.getLayoutInflater().inflate( R.layout.message_product_warning_with_icon, holder.llWarningMsgList, false );

                            melvovanMsgText.setText( melvovanMessage.getWarningMsg() );

                            holder.llWarningMsgList.addView( melvovanMsgText );

                            holder.llWarningMsgList.setVisibility( View.VISIBLE );
                        }
                    }
                }

                if ( errorMessages != null ) {

                    for ( int i = 0; i < errorMessages.size(); i++ ) {

                        // The bullet span covers the whole parsed text, from 0 to
                        // spanned.length(), so the bullet sits at the start of the line.
                        final Spanned spanned = Html.fromHtml(errorMessages.get(i));
                        SpannableString spannableString = new SpannableString(spanned);
                        BulletSpan bulletSpan = new BulletSpan(15);
                        spannableString.setSpan(bulletSpan, 0, spanned.length(), 0);

                        TextView melvovanMsgText = ( TextView ) m_context.getLayoutInflater().inflate( R.layout.message_product_warning, holder.llWarningMsgList, false );

                        melvovanMsgText.setText( spannableString );

                        holder.llWarningMsgList.addView( melvovanMsgText );

                        holder.llWarningMsgList.setVisibility( View.VISIBLE );
                    }
                }

            } else {
                holder.llWarningMsgList.setVisibility( View.GONE );
            }

            List< String > discountsApplied = productModel.getDiscountsAppliedList();

            if ( ( discountsApplied != null ) && ( discountsApplied.size() > 0 ) ) {

                // Without discount stacking, each applied discount becomes a row with a bullet and
                // bold HTML text, and the original price appears next to the total. With stacking,
                // only the original price is shown, struck through.
                if ( !RemoteConfigKt.isDiscountStackingEnabled() ) {
                    holder.llDiscountsAppliedList.removeAllViews();

                    for ( int i = 0; i < discountsApplied.size(); i++ ) {

                        final Spanned spanned = Html.fromHtml(discountsApplied.get(i));
                        // The bullet column gets an empty string with a bullet span; the discount
                        // text goes into the separate text view of the same inflated row.
                        SpannableString spannableString = new SpannableString("");
                        BulletSpan bulletSpan = new BulletSpan(15);
                        spannableString.setSpan(bulletSpan, 0, spannableString.length(), 0);

                        LinearLayout discountApplied = ( LinearLayout ) m_context.getLayoutInflater()
                                                                                 .inflate( R.layout.message_product_discount_applied, holder.llDiscountsAppliedList, false );

                        TextView bullet = discountApplied.findViewById(R.id.bullet);
                        bullet.setText(spannableString);

                        TextView textView = discountApplied.findViewById(R.id.text);
                        textView.setText(spanned);
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

                        bullet.setTextColor(m_context.getResources().getColor(R.color.green08));
                        textView.setTextColor(ThemeUtilsKt.textLightColor(textView));
                        // The total turns grey once any applied discount row is added; the else
                        // branch below sets it back to black.
                        holder.tvTotal.setTextColor(m_context.getResources().getColor(R.color.zep_grey_2));
                        holder.llDiscountsAppliedList.addView( discountApplied );
                    }

                    holder.llDiscountsAppliedList.setVisibility( View.VISIBLE );
                    holder.tvOriginalPrice.setVisibility( View.VISIBLE );
                    holder.tvOriginalPrice.setText( productModel.getOriginalPrice() );
                } else {
                    holder.tvOriginalPrice.setVisibility( View.VISIBLE );
                    holder.tvOriginalPrice.setText( productModel.getOriginalPrice() );
                    // The strike-through flag is OR-ed onto the existing paint flags, so other
                    // flags on the view are kept.
                    holder.tvOriginalPrice.setPaintFlags( holder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                }
            } else {
                holder.llDiscountsAppliedList.setVisibility( View.GONE );
                holder.tvTotal.setTextColor( Utils.getColor( m_context, R.color.black ) );
                holder.tvOriginalPrice.setVisibility( View.GONE );
            }

            // Discontinued wins over out of stock. The out-of-stock text also needs the adapter's
            // visibility flag; every other case hides the status line.
            if ( productModel.getIsDiscontinued() ) {
                final CharSequence sequence = m_context.getString(R.string.discontinued);
                SpannableString spannableString = new SpannableString(sequence);
                BulletSpan bulletSpan = new BulletSpan(15);
                spannableString.setSpan(bulletSpan, 0, sequence.length(), 0);
                holder.tvStockStatus.setText(spannableString);
                holder.tvStockStatus.setVisibility(View.VISIBLE);
            } else if ( productModel.getIsOutOfStock() ) {
                if ( isOutOfStockVisible() ) {
                    final CharSequence charSequence = m_context.getString(R.string.out_of_stock);
                    SpannableString spannableString = new SpannableString(charSequence);
                    BulletSpan bulletSpan = new BulletSpan(15);
                    spannableString.setSpan(bulletSpan, 0, charSequence.length(), 0);
                    holder.tvStockStatus.setText(spannableString);
                    holder.tvStockStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.tvStockStatus.setVisibility( View.GONE );
                }
            } else {
                holder.tvStockStatus.setVisibility( View.GONE );
            }

            // Shown as "<surcharge> <surcharge_txt>" only for a non-empty surcharge.
            if ( !StringUtil.isNullOrEmpty( productModel.getSurcharge() ) ) {
                holder.tvSurchargeText.setText( productModel.getSurcharge() + " " + m_context.getString( R.string.surcharge_txt ) );
                holder.tvSurchargeText.setVisibility( View.VISIBLE );
            } else {
                holder.tvSurchargeText.setVisibility( View.GONE );
            }

            // Image loading has its own try, so a failure here is logged and the rest of the row
            // is still bound.
            try {
                CustomImageViewWithProgressBar ivProdImageCell = holder.itemView.findViewById(R.id.prod_info_img);
                ivProdImageCell.setVisibleState();
                // Each bind starts a new ImageLoader task for this view, run through the New Relic
                // AsyncTask wrapper with the image URL as the argument.
                final ImageLoader imageLoader = new ImageLoader(m_context, ivProdImageCell, 0, productModel.getPid());
                AsyncTaskInstrumentation.execute( imageLoader, productModel.getImgUrl() );
            } catch ( Exception e ) {
                Utils.handleException( e );
                Utils.setLog( "ProdListSaleTask", "doInBackground 1", e.getMessage() );
            }

            holder.ivOverflowMenu.setTag( R.id.prod_img_url, productModel.getImgUrl() );

            // Reshipped messages
            if ( productModel.getReshippedOrderNumber() != null && !productModel.getReshippedOrderNumber().isEmpty() ) {
                final String reshippedOrderNumber = productModel.getReshippedOrderNumber();
                // The message is "<reshipped label> <order number>" with a bullet over its whole
                // length. Only the order number's range becomes tappable, underlined and
                // theme-coloured. Example: label "Label", order "A1" gives "Label A1", with spans
                // from index 6 to 8.
                String reshippedMessage = m_context.getString(R.string.reshipped_under_order) + " " + reshippedOrderNumber;
                SpannableString spannableString = new SpannableString(reshippedMessage);
                BulletSpan bulletSpan = new BulletSpan(15);
                spannableString.setSpan(bulletSpan, 0, reshippedMessage.length(), 0);

                SpannableString clickableMessage = new SpannableString(spannableString);
                // Tapping the order number opens the order detail screen with the number under the
                // "orderNumber" extra, through LoginUtil.launchSecureActivity.
                clickableMessage.setSpan( new ClickableSpan() {
                    @Override
                    public void onClick( View v ) {
                        Intent intent = OrderDetailActivityKT.Companion.newIntent( m_context );
                        intent.putExtra( "orderNumber", reshippedOrderNumber );
                        LoginUtil.launchSecureActivity( m_context, intent );
                    }
                }, reshippedMessage.indexOf( reshippedOrderNumber ), reshippedMessage.indexOf( reshippedOrderNumber ) + reshippedOrderNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

                clickableMessage.setSpan( new UnderlineSpan(), reshippedMessage.indexOf( reshippedOrderNumber ), reshippedMessage.indexOf( reshippedOrderNumber ) + reshippedOrderNumber.length(), 0 );
                clickableMessage.setSpan(new ForegroundColorSpan(ColorUtilsKt.attrColor(m_context.getTheme(), R.attr.text_color)), reshippedMessage.indexOf(reshippedOrderNumber),reshippedMessage.indexOf(reshippedOrderNumber) + reshippedOrderNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvReshippedMsg.setText( clickableMessage );
                // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
                // order number would not react.
                holder.tvReshippedMsg.setMovementMethod( LinkMovementMethod.getInstance() );
                holder.tvReshippedMsg.setBackgroundResource( R.drawable.transparent_rectangle );
                holder.tvReshippedMsg.setVisibility( View.VISIBLE );
            } else {
                holder.tvReshippedMsg.setVisibility( View.GONE );
            }

            // The row's root carries the same identity tags as the overflow icon, plus the
            // position under R.id.index.
            holder.itemView.setTag( R.id.prod_id, productModel.getPid() );
            holder.itemView.setTag( R.id.prod_part_num, productModel.getPartNumber() );
            holder.itemView.setTag( R.id.prod_name, productModel.getProdName() );
            holder.itemView.setTag( R.id.prod_discounted_price, productModel.getListPrice() );
            holder.itemView.setTag( R.id.prod_img_url, productModel.getImgUrl() );
            holder.itemView.setTag( R.id.index, position );
            // Lets the swipe library sync this row's open or closed state with its position.
            mItemManager.bindView( holder.itemView, position );

            // The previous listener is removed first; otherwise each rebind of a recycled holder
            // would add one more listener.
            if ( holder.swipeListener != null ) {
                holder.swipeLayout.removeSwipeListener( holder.swipeListener );
            }
            holder.swipeListener = new SwipeLayout.SwipeListener() {

                @Override
                public void onStartOpen( SwipeLayout layout ) {

                    // Opening a row closes every other open row. In DeleteCartState, opening any
                    // row other than the deleted one resets the cart view.
                    mItemManager.closeAllExcept( layout );
                    if ( ( ( CartActivity ) m_context ).getCurrentState() instanceof DeleteCartState ) {
                        if ( ProductCartRecyclerViewAdapter.this.getDeletedHolder() != holder ) {
                            ( ( CartActivity ) m_context ).cleanAndResetView();
                        }
                    }
                }

                @Override
                public void onUpdate( SwipeLayout layout, int leftOffset, int topOffset ) {
                }

                @Override
                public void onStartClose( SwipeLayout layout ) {
                }

                @Override
                public void onOpen( SwipeLayout layout ) {
                }

                @Override
                public void onHandRelease( SwipeLayout layout, float xvel, float yvel ) {
                }

                @Override
                public void onClose( SwipeLayout layout ) {
                }
            };
            holder.swipeLayout.addSwipeListener( holder.swipeListener );

            // Spinner entries come from Utils.createIntegerArray(0, 144).
            final Integer[] quantityArray = Utils.createIntegerArray( 0, 144 );

            final ArrayAdapter< Integer > quantityAdapter = new ArrayAdapter<>( m_context, R.layout.spinner_number, quantityArray );

            quantityAdapter.setDropDownViewResource( R.layout.spinner_number_item );

            // A touch-down while the cart is in its delete state resets the view and consumes the
            // touch, so the dropdown does not open.
            holder.quantitySpinner.setOnTouchListener( (v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                    && cartable.getCurrentState() == cartable.getDeleteState()) {
                    cartable.cleanAndResetView();
                    return true;
                }
                return false;
            } );

            holder.quantitySpinner.setAdapter( quantityAdapter );

            // The listener is detached before setSelection so that the old listener, which holds
            // another product's id, does not receive this bind's selection.
            holder.quantitySpinner.setOnItemSelectedListener( null );
            // The parsed quantity is used directly as the spinner position, and onItemSelected
            // passes the position straight back as the quantity, so the two are treated as the
            // same number here.
            holder.quantitySpinner.setSelection( Utils.parseInt( productModel.getQuantity() ), false );
            holder.quantitySpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected( AdapterView< ? > parent, View view, int position, long id ) {

                    // Called with the product id, the new quantity, the overflow icon that carries
                    // the row's tags, and the negated stock flag.
                    cartable.changeProductQuantity(productModel.getPid(), position, holder.ivOverflowMenu, !hasMandala);
                }

                @Override
                public void onNothingSelected( AdapterView< ? > parent ) {
                }
            } );

            // Products without flash-deal details still detach the holder's timer, so a recycled
            // row never keeps another product's countdown.
            if ( ( productModel.getFlashDealDetails() ) != null ) {
                holder.setFlashDeal( productModel.getFlashDealDetails() );
            } else {
                holder.detachFlashDealTimer();
            }

            if ( mShowStoreLogo ) {
                holder.setStoreLogoImage( R.drawable.melvovan_cart_logo );
            } else {
                holder.hideStoreLogoImage();
            }

            // Product clicks go to the Cartable, which receives the wrapper view tagged with id
            // and quantity.
            holder.prod_wrap.setOnClickListener(cartable::productClick);
            renderPromoEligible(holder, productModel);

        } catch ( OutOfMemoryError e ) {

            // On OutOfMemoryError the message is reported, a GC is requested and the bind ends;
            // the row keeps whatever was set before the error.
            Utils.handleException( new Exception( e.getMessage() ) );
            System.gc();
            Utils.setLog( TAG, "doInBackground 2", "OOM" );
        } catch ( Exception e ) {

            // Any other exception is printed, reported and logged, and is not rethrown, so
            // RecyclerView never sees bind failures.
            e.printStackTrace();
            Utils.handleException( e );
            Utils.setLog( TAG, "doInBackground 3", e.getMessage() );
        }

    }

    /**
     * Rebuilds the promo area from the product's warning messages: level 1 adds line entries,
     * level 2 adds section views, and other levels add nothing here.
     */
    private void renderPromoEligible( ViewHolder vh, CartProductModelInterface cpmi ) {

        // Both wrappers must exist in the inflated layout; if either is missing, no promo content
        // is touched.
        if ( vh.promoEligibleLinesWrapper == null || vh.promoEligibleSectionsWrapper == null ) {
            return; //! a safety precaution
        }

        // Both wrappers are cleared before refilling because holders are reused across products.
        vh.promoEligibleLinesWrapper.removeAllViews();

        vh.promoEligibleSectionsWrapper.removeAllViews();

        List< WarningMessage > warningMessages = cpmi.getWarningMessages();

        if ( warningMessages != null ) {

            for ( WarningMessage item : warningMessages ) {

                // Null items and items without a message level are skipped instead of ending the
                // loop.
                if ( item == null || item.getMessageLevel() == null ) continue; // safety precaution

                switch ( item.getMessageLevel() ) {
                    case 1:
                        showLineLevelPromoEligibility( vh, cpmi, item );
                        break;
                    case 2:
                        // Section level messages are only shown when they carry text
                        if ( !TextUtils.isEmpty( item.getWarningMsg() ) ) {
                            View warningMsgTagView = null;
                            // Message types 6 and 7 get their view from ProductCartAdapterHelper;
                            // all other types use the local section layout.
                            if ( item.getWarningMsgType() != null && (
                                item.getWarningMsgType() == 6 ||
                                    item.getWarningMsgType() == 7 ) ) {
                                warningMsgTagView = ProductCartAdapterHelper.Companion.getViewOfWarningMessage(
                                    this.m_context, vh.promoEligibleSectionsWrapper, item, null );
                            } else {
                                warningMsgTagView = showSectionLevelPromoEligibility( vh, item );
                            }

                            // The helper may return null; only non-null views are added.
                            if ( vh.promoEligibleSectionsWrapper != null && warningMsgTagView != null ) {
                                vh.promoEligibleSectionsWrapper.addView( warningMsgTagView );
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Inflates one section without attaching it and returns it for the caller to add. When the
     * layout has the text view, the text is set and tapping the section opens coupon info.
     */
    private View showSectionLevelPromoEligibility( ViewHolder vh, WarningMessage warningMessageItem ) {
        View section = m_context.getLayoutInflater().inflate(R.layout.promo_eligible_section, vh.promoEligibleSectionsWrapper, false);
        TextView warningMsgSection = section.findViewById(R.id.warning_msg_section);
        // Example: display code "SAVE10" and message "Spend more" render as a bold "SAVE10:", then
        // the message, then the underlined cart_promo_details label.
        String html = String.format( "<strong>%s:</strong> %s <u>%s</u>", warningMessageItem.getDisplayCode(), warningMessageItem.getWarningMsg(), m_context.getString( R.string.cart_promo_details ) );

        if ( warningMsgSection != null ) {
            warningMsgSection.setText( Html.fromHtml( html ) );

            if ( warningMessageItem != null ) {
                bindWarningMsgPopupClickListener( section, warningMessageItem );
            }
        }

        return section;
    }

    /**
     * Builds a small right-aligned bold line, "code: message", and adds it to the line wrapper;
     * when clickable it is underlined and opens coupon info on tap.
     */
    private void showLineLevelPromoEligibility( ViewHolder vh, CartProductModelInterface cpmi, WarningMessage warningMessage ) {

        if ( vh.promoEligibleLinesWrapper == null ) {
            return; //! safety precaution
        }

        boolean clickable = warningMessage != null;

        // Example: display code "X" and message "Eligible" give "X: Eligible".
        String warningMsgLineDisplay = String.format( "%s: %s", warningMessage.getDisplayCode(), warningMessage.getWarningMsg() );

        TextView tv = new TextView( m_context );

        SpannableString content = new SpannableString( warningMsgLineDisplay );
        if ( clickable ) {
            content.setSpan( new UnderlineSpan(), 0, content.length(), 0 );
        }
        tv.setText( content );
        tv.setTypeface( tv.getTypeface(), Typeface.BOLD );

        // The TextView is created in code, so size, colour, gravity and a maximum width of 148 dp
        // converted to pixels are set here.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );

        tv.setGravity( Gravity.RIGHT );
        tv.setLayoutParams( lp );
        tv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 12f );
        tv.setTextColor( m_context.getResources().getColor( R.color.zep_grey_2 ) );
        tv.setMaxWidth( Utils.dpToPx( 148 ) );

        vh.promoEligibleLinesWrapper.addView( tv );

        if ( clickable ) {
            bindWarningMsgPopupClickListener( tv, warningMessage );
        }
    }

    /**
     * Replaces any click listener on the target; the tap shows coupon info for this message's
     * display code through the hosting CartActivity.
     */
    private void bindWarningMsgPopupClickListener( View clickableTarget, final WarningMessage warningMsg ) {
        clickableTarget.setOnClickListener( new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick( View v ) {
                if ( warningMsg != null ) {
                    ( ( CartActivity ) m_context ).showCouponCodeInfo( warningMsg, warningMsg.getDisplayCode() );
                }
            }
        } );
    }

    /**
     * Returns the row whose delete was tapped last, or null if none has been.
     */
    public ViewHolder getDeletedHolder() {
        return mDeletedView;
    }

    /**
     * Set by the delete click; the swipe listener compares against this value.
     */
    public void setDeletedHolder( ViewHolder v ) {
        mDeletedView = v;
    }

    /**
     * Expands the delete area over the whole under menu, hides the wishlist area and disables swiping.
     *
     * @param holder      the current view to have it's size toggled
     * @param isComponent true to apply the change, false leaves the view untouched
     */
    public void toggleUnderMenuSize( final ViewHolder holder, boolean isComponent ) {
        if ( isComponent ) {
            holder.swipeWishlistContainer.setVisibility( View.GONE );
            // MATCH_PARENT on both containers lets the delete area fill the whole row for the undo
            // panel; toggleUnderMenu with false restores the sizes.
            holder.swipeLayoutContainer.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
            holder.swipeDeleteContainer.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
            holder.swipeLayout.close();
            holder.swipeLayout.setSwipeEnabled( false );
        }
    }

    /**
     * Switches a row between the undo panel and the normal swipe menu; a null holder does nothing.
     * The delete and undo clicks call it 400 ms after their immediate changes.
     */
    public void toggleUnderMenu( final ViewHolder holder, final boolean showUndo, final String name ) {
        if ( holder != null ) {
            // For undo, the row is opened and the trash icon replaced by removed text, undo text
            // and the product name.
            if ( showUndo ) {
                holder.swipeLayout.open();
                holder.swipeTrashCan.setVisibility( View.GONE );
                holder.removedTextView.setVisibility( View.VISIBLE );
                holder.undoTextView.setVisibility( View.VISIBLE );
                holder.deletedItemTextView.setText( name );
                holder.deletedItemTextView.setVisibility( View.VISIBLE );
                // Make sure that we turn off the swipeable functionality
                holder.swipeLayout.setEnabled( false );
                // The delete area stops taking clicks so a second tap cannot delete the same row
                // again while undo is shown.
                holder.swipeDeleteContainer.setClickable( false );
            } else {
                holder.swipeLayout.close();
                holder.swipeLayoutContainer.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
                // Restores the delete area to the hp_icon_small_glow dimension in width, shows the
                // wishlist area again and re-enables swiping and clicks.
                holder.swipeDeleteContainer.setLayoutParams( new LinearLayout.LayoutParams( ( int ) m_context.getResources().getDimension( R.dimen.hp_icon_small_glow ), ViewGroup.LayoutParams.MATCH_PARENT ) );
                holder.swipeWishlistContainer.setVisibility( View.VISIBLE );
                holder.swipeLayout.setSwipeEnabled( true );
                holder.swipeTrashCan.setVisibility( View.VISIBLE );
                holder.removedTextView.setVisibility( View.GONE );
                holder.undoTextView.setVisibility( View.GONE );
                holder.deletedItemTextView.setVisibility( View.GONE );
                // Turn the swipeable functionality back on
                holder.swipeLayout.setEnabled( true );
                holder.swipeDeleteContainer.setClickable( true );
            }
        }
    }

    /**
     * Closes every open swipe row; does nothing if the item manager is null.
     */
    public void collapseAllSliders() {
        if (mItemManager == null) {
            return;
        }
        this.mItemManager.closeAllItems();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return m_pmlProductModelList == null ? 0 : m_pmlProductModelList.size();
    }

    /**
     * Read on every bind; setting it to false does not hide icons already shown.
     */
    public boolean isShowOverflowMenu() {
        return mShowOverflowMenu;
    }

    public void setShowOverflowMenu( boolean isShowing ) {
        mShowOverflowMenu = isShowing;
    }

    /**
     * Looks up every row view once at creation, owns the row's flash-deal decorator and current
     * swipe listener, and exposes discount-label and shipping-saver views through
     * DiscountLabelHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements DiscountLabelHolder {

        public View prod_wrap;
        public TextView prod_name;
        public TextView tvPrice;
        public TextView tvWeight;
        public TextView tvTotal;
        public TextView tvOriginalPrice;
        public LinearLayout llDiscountMsgList;
        public CustomDiscountLabelFlowLayout llDiscountLabelList;
        public LinearLayout llWarningMsgList;
        public LinearLayout llDiscountsAppliedList;
        public LinearLayout promoEligibleLinesWrapper;
        public LinearLayout promoEligibleSectionsWrapper;
        public TextView tvReshippedMsg;
        public TextView tvSurchargeText;
        public TextView tvStockStatus;
        public View ivOverflowMenu;
        public SwipeLayout swipeLayout;
        public LinearLayout swipeLayoutContainer;
        public RelativeLayout swipeDeleteContainer;
        public RelativeLayout swipeWishlistContainer;
        public ImageView swipeTrashCan;
        public ImageView swipeHeart;
        public TextView removedTextView;
        public TextView undoTextView;
        public TextView deletedItemTextView;
        public View vShippingSaverContainer;
        public Spinner quantitySpinner;
        public View itemView;
        /**
         * Looked up in the constructor but not read by any shown code.
         */
        private final LinearLayout warningsList;
        private final TextView fdCountdownText;
        private ImageView storeLogo;
        private final Context context;
        /**
         * The decorator for the deal currently on this row; replaced by setFlashDeal and stopped
         * by detachFlashDealTimer.
         */
        private FlashDealDecorator mFlashDealDecorator;
        /**
         * The listener this holder last added to swipeLayout, kept so the next bind can remove it
         * before adding a new one.
         */
        private SwipeLayout.SwipeListener swipeListener;

        /**
         * All lookups happen once here; the adapter rebinds these same views for every product the
         * holder later shows.
         */
        public ViewHolder( View itemView, BaseActivity context ) {
            super( itemView );
            this.itemView = itemView;
            prod_wrap = itemView.findViewById( R.id.product_info_item );
            prod_name = ( TextView ) itemView.findViewById( R.id.product_info_text );
            tvPrice = ( TextView ) itemView.findViewById( R.id.item_price );
            tvWeight = ( TextView ) itemView.findViewById( R.id.weight );
            tvTotal = ( TextView ) itemView.findViewById( R.id.total_price );
            tvOriginalPrice = ( TextView ) itemView.findViewById( R.id.original_price );
            llDiscountMsgList = ( LinearLayout ) itemView.findViewById( R.id.discount_msg_list );
            llDiscountLabelList = ( CustomDiscountLabelFlowLayout ) itemView.findViewById( R.id.discount_label_list );
            llWarningMsgList = ( LinearLayout ) itemView.findViewById( R.id.error_msg_list );
            llDiscountsAppliedList = ( LinearLayout ) itemView.findViewById( R.id.applied_discounts_wrapper );
            promoEligibleLinesWrapper = ( LinearLayout ) itemView.findViewById( R.id.promo_eligible_lines_wrapper );
            promoEligibleSectionsWrapper = ( LinearLayout ) itemView.findViewById( R.id.promo_eligible_sections_wrapper );
            tvReshippedMsg = ( TextView ) itemView.findViewById( R.id.reshipped_msg );
            tvSurchargeText = (TextView) itemView.findViewById(R.id.surcharge_text);
            tvStockStatus = (TextView) itemView.findViewById(R.id.stock_status);
            ivOverflowMenu = itemView.findViewById(R.id.overflow_menu);
            swipeLayout = ( SwipeLayout ) itemView.findViewById( R.id.product_sale_swipe_container );
            swipeLayoutContainer = ( LinearLayout ) itemView.findViewById( R.id.product_sale_swipe_inner_container );
            swipeDeleteContainer = ( RelativeLayout ) itemView.findViewById( R.id.product_sale_swipe_delete );
            swipeWishlistContainer = ( RelativeLayout ) itemView.findViewById( R.id.product_sale_swipe_wishlist );
            swipeTrashCan = ( ImageView ) itemView.findViewById( R.id.product_sale_swipe_trashicon );
            swipeHeart = ( ImageView ) itemView.findViewById( R.id.product_sale_swipe_hearticon );
            removedTextView = ( TextView ) itemView.findViewById( R.id.product_sale_removed_textview );
            undoTextView = ( TextView ) itemView.findViewById( R.id.product_sale_undo_textview );
            deletedItemTextView = ( TextView ) itemView.findViewById( R.id.product_sale_removed_item_textview );
            vShippingSaverContainer = itemView.findViewById(R.id.shipping_saver_container);
            quantitySpinner = ( Spinner ) itemView.findViewById( R.id.quantity_spinner );
            warningsList = itemView.findViewById(R.id.warning_msg_list);
            fdCountdownText = itemView.findViewById(R.id.flashdeal_countdown_text);
            storeLogo = itemView.findViewById(R.id.store_logo);
            this.context = context;
        }

        /**
         * With no countdown view in the layout, nothing is decorated. Otherwise the old timer is
         * stopped first so only one timer runs per holder, then a new decorator renders the deal
         * into the countdown text and starts its timer.
         */
        void setFlashDeal( FlashDealJsonModel flashDealDetails ) {
            if ( fdCountdownText != null ) {
                detachFlashDealTimer();
                mFlashDealDecorator = new FlashDealDecorator( flashDealDetails, context.getResources() );
                mFlashDealDecorator.decorate(Arrays.<View>asList(fdCountdownText), null, null , fdCountdownText);
                mFlashDealDecorator.attachFlashDealTimer();
            }
        }

        /**
         * Stops the current decorator's timer if one was created; it is safe to call before any
         * deal was set.
         */
        void detachFlashDealTimer() {
            if ( mFlashDealDecorator != null ) {
                mFlashDealDecorator.detachFlashDealTimer();
            }
        }

        /**
         * Sets the logo drawable and makes it visible; the adapter calls this or
         * hideStoreLogoImage on every bind.
         */
        void setStoreLogoImage(int imageResourceid) {
            storeLogo.setImageResource( imageResourceid );
            storeLogo.setVisibility( View.VISIBLE );
        }

        void hideStoreLogoImage() {
            storeLogo.setVisibility( View.GONE );
        }

        /**
         * Lets Utils.showDiscountLabels fill this row's label flow layout.
         */
        @Override
        public CustomDiscountLabelFlowLayout getDiscountLabelFlowLayout() {
            return llDiscountLabelList;
        }

        @Override
        public View getShippingSaverContainer() {
            return vShippingSaverContainer;
        }
    }

    /**
     * Every row uses the same SwipeLayout id, which the swipe manager uses to find each row's
     * swipe layout.
     */
    @Override
    public int getSwipeLayoutResourceId( int position ) {
        return R.id.product_sale_swipe_container;
    }

    /**
     * Read on each bind; existing rows change only when rebound.
     */
    public void setIsOutOfStockVisible( boolean isOutOfStockVisible ) {
        mIsOutOfStockVisible = isOutOfStockVisible;
    }

    public boolean isOutOfStockVisible() {
        return mIsOutOfStockVisible;
    }

    /**
     * Read on each bind to show or hide the logo on every row.
     */
    public void setShowStoreLogo( boolean showStoreLogo ) {
        mShowStoreLogo = showStoreLogo;
    }
}
