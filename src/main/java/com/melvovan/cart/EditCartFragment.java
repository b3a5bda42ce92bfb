/*
 * Shows and edits the shopping cart: the product rows, an order summary (totals, savings,
 * shipping, tax, duty, loyalty credit, rewards, weight), applied coupons, disclaimers, and strips
 * of recently viewed and recommended products. On each resume, applyPromoCodesAndFetchCart posts
 * any stored promo or rewards code through appliedCouponsBaseObserver, and that observer's
 * completion or error calls getCartModel to load the cart. A loaded cart is stored by setCart and
 * then handed to the current CartState's update. Edits such as delete, quantity change, undo,
 * remove-all and coupon changes call the checkout API. When RemoteConfigKt.isAndroidFEBEEnable()
 * is true, the returned cart is rendered directly; otherwise the cart is fetched again.
 * mCartModel, mProductModelList (shared with the product adapter), mLastDeletedProd and the static
 * zip, country and currency strings are shared by all of these paths.
 */
package com.melvovan.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.cart.CartCountryMessageActivity;
import com.melvovan.activities.cart.CartState;
import com.melvovan.activities.cart.Cartable;
import com.melvovan.activities.cart.DeleteCartState;
import com.melvovan.activities.cart.NormalCartState;
import com.melvovan.activities.cart.ShipCalculatorActivity;
import com.melvovan.activities.cart.TaxInfoActivity;
import com.melvovan.activities.myaccount.FolderSelectActivity;
import com.melvovan.activities.webview.WebView2Activity;
import com.melvovan.activities.webview.WebViewCheckoutActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.CardProductAdapter;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.ProductModelGetterInterface;
import com.melvovan.classes.Productable;
import com.melvovan.customview.ProductCartRecyclerViewAdapter;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.models.AppliedCouponModel;
import com.melvovan.models.AppliedCoupons;
import com.melvovan.models.CartContainerModel;
import com.melvovan.models.CartModel;
import com.melvovan.models.CartProductModelInterface;
import com.melvovan.models.CouponToastType;
import com.melvovan.models.NativeCartProductJsonModel;
import com.melvovan.models.PidQtyListModel;
import com.melvovan.models.ProductItemModel;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.models.WarningMessage;
import com.melvovan.models.shipping.ShippingDiscountModel;
import com.melvovan.navigation.CartActivity;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.tasks.BaseObserver;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.NativeCheckoutUtilKt;
import com.melvovan.util.NetworkUtil;
import com.melvovan.util.RecycleBinUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.ThemeUtilsKt;
import com.melvovan.util.Utils;
import com.melvovan.util.WishlistUtil;
import com.melvovan.util.navigation.InfoSlideOutActivity;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.business.cart.model.Cart;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;
import com.mobile.app.business.wishlist.view.FolderSelectActivityR;
import com.mobile.app.util.DebouncedOnClickListener;
import com.mobile.app.util.WishlistUtilR;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the cart, product, wishlist and presenter-view callbacks, so the row adapter, the two
 * CartState objects, the presenter and the wishlist helpers can all call back into this fragment
 * instead of holding cart logic of their own.
 */
public class EditCartFragment extends BaseFragment implements Cartable, View.OnClickListener, ProductModelGetterInterface,
        Productable, EditCartContract.View, WishlistUtil.Wishable {

    /**
     * Passed as the content-type argument to the add, update-quantity and restore calls on the
     * secure checkout API.
     */
    public static final String APPLICATION_JSON = "application/json";

    /**
     * Used as the key both in the fragment arguments and in the saved instance state, so
     * mAuthenticatingForWishlist survives recreation while the login screen is in front.
     */
    private static final String EXTRA_WISHLIST_AUTH = "extra wishlist auth";

    /**
     * Number of scroll-change callbacks tolerated while in delete state before the view is reset.
     * For example, the 16th callback pushes mMovementCounter past 15, zeroes it and calls
     * cleanAndResetView.
     */
    private final int SCROLL_THRESHOLD = 15;

    /**
     * Request code for the shipping calculator; onActivityResult reads the chosen country only
     * when the returned code matches this one.
     */
    public final int SHIPPING_CALCULATOR_REQUEST = 4;

    /**
     * Always one of mNormalState or mDeleteState. Delete, undo and update go through whichever
     * object is current, so the same user action can act differently in each mode.
     */
    private CartState mCurrentCartState;
    private RecyclerView.Adapter mRecentlyViewedAdapter, mRecommendationsAdapter;
    private ProductCartRecyclerViewAdapter mProductCartRecyclerViewAdapter;
    private LinearLayoutManager mRecentlyViewedLayoutManager, mRecommendationsLayoutManager;
    private List<ProductModelInterface> mRecentlyViewedList, mRecomendationList;
    /**
     * The same list instance is handed to the product adapter in onCreateView. updateCart
     * therefore clears and refills it in place; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<CartProductModelInterface> mProductModelList = new ArrayList<>();
    /**
     * Product removed most recently, kept so undo can add it back. It is set before a delete
     * starts and cleared after undo or when the delete request fails.
     */
    ProductModelInterface mLastDeletedProd;
    private ProductModelInterface mSelectedProductModel;

    /**
     * Zero means no shipping service is known; calculate_OnClick forwards the ID to the calculator
     * only when it is above zero.
     */
    private int mServiceIDInt = 0;
    /**
     * Last cart received from the server. onSaveInstanceState writes it to PreferenceManager and
     * onActivityCreated reads it back, so it outlives fragment recreation.
     */
    private CartModel mCartModel;
    private String mTotalWeightLbs;
    private String mBasketUrlString;
    private String mCountryShippingCalcString;
    private String mCountryGeneralDescription;
    private String mCountryShippingDescription;
    private String mOrderTotal;
    /**
     * Counts scroll-change callbacks in delete state; it is compared with SCROLL_THRESHOLD and
     * zeroed when the view is reset.
     */
    private int mMovementCounter;
    /**
     * Both states are built once with this fragment as their Cartable, and the same instances are
     * reused for every state switch.
     */
    private CartState mNormalState = new NormalCartState(this);
    private CartState mDeleteState = new DeleteCartState(this);

    /**
     * True while the user has been sent to log in so that the cart can be saved to a wishlist.
     * onResume reopens the save flow when this flag is set.
     */
    private boolean mAuthenticatingForWishlist = false;


    /**
     * These are static, so their values are shared by every instance of the fragment. onCreateView
     * clears the zip and the currency, and getCartModel and onActivityResult overwrite the
     * country.
     */
    public static String mZipCodeString;
    public static String mCountryCodeString;
    public static String mOtherCurrencyString;

    /**
     * Both are created in onCreate. The presenter receives the concrete EditCartInteractor, and
     * onDestroy disposes that interactor.
     */
    private EditCartContract.Interactor editCartInteractor;
    private EditCartContract.Presenter editCartPresenter;

    /**
     * The duty row's tag carries the URL that updateCartInfo stored from the cart. A page opens
     * only when that tag is present and non-empty, so a row with no URL does nothing when tapped.
     */
    @OnClick(R.id.duty_taxes_fees_row)
    public void dutyTaxesFees_OnClick(View view) {
        if (view != null && view.getTag() != null && !view.getTag().toString().isEmpty()) {
            Intent intent = new Intent(getContext(), WebView2Activity.class);
            intent.putExtra("url", view.getTag().toString());
            intent.putExtra("noActionBar", true);
            intent.putExtra("isSlideout", true);
            startActivity(intent);
            Activity activity = getActivity();
            if (activity != null) {
                // Slides the new screen up from the bottom while the cart stays in place; this is
                // skipped when the fragment is already detached.
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
            }
        }
    }

    /**
     * Views and strings below are bound by ButterKnife in bindView, called from onCreateView; none
     * of them may be used before that point.
     */
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.basket_errors_txt)
    TextView basketErrorsTxt;
    @BindView(R.id.basket_errors_wrapper)
    View basketErrorsWrapper;
    @BindView(R.id.cart_view)
    LinearLayout cartView;
    @BindView(R.id.item_in_cart_lbl)
    TextView itemInCartLbl;
    @BindView(R.id.item_in_cart)
    TextView itemInCart;
    @BindView(R.id.loyalty_credit_tooltip)
    ImageButton loyalCreditButton;
    @BindView(R.id.loyalty_credit)
    TextView loyaltyCredit;
    @BindView(R.id.loyalty_credit_title)
    TextView loyaltyCreditTitle;
    @BindView(R.id.loyalty_credit_container)
    View loyaltyCreditContainer;
    @BindView(R.id.rewards)
    TextView rewards;
    @BindView(R.id.rewards_title)
    TextView rewardsTitle;
    @BindView(R.id.cart_total_lbl)
    TextView cartTotalLbl;
    @BindView(R.id.cart_total)
    TextView cartTotal;
    @BindView(R.id.subtotal)
    TextView subTotal;
    @BindView(R.id.shipping)
    TextView shipping;
    @BindView(R.id.i_button)
    ImageButton iButton;
    @BindView(R.id.order_summary_total_savings)
    TextView totalSavings;
    @BindView(R.id.total_est)
    TextView totalEst;
    @BindView(R.id.homepage_more_button_textview)
    Button mRecommendationMoreButtonTextView;
    @BindView(R.id.homepage_recommendations_title_textview)
    TextView mRecommendationTitleTextView;
    @BindView(R.id.homepage_recommendations_wrapper)
    View mRecommendationWrapper;

    @BindView(R.id.calculate_text)
    TextView calculateText;
    @BindView(R.id.order_summary_weight_txt)
    TextView orderSummarWeightTxt;
    @BindView(R.id.text_savings)
    TextView orderSavings;
    @BindView(R.id.text_order_value)
    TextView orderValue;
    @BindView(R.id.savings_title)
    TextView savingsTitle;
    @BindView(R.id.container_order_savings)
    View orderSavingsContainer;
    @BindView(R.id.tax_row)
    View taxRow;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.tax_label)
    TextView taxLabel;
    @BindView(R.id.tax_info_button)
    ImageButton taxInfoButton;
    @BindView(R.id.ddu_textview)
    TextView ddpDduTextView;
    @BindView(R.id.product_info_list)
    RecyclerView mProductCartRecyclerView;
    @BindView(R.id.applycoupon_addcoupon)
    Button addCoupon;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.applycoupon_emptycoupon)
    View emptyCoupon;
    @BindView(R.id.codes_container)
    ViewGroup appliedCouponsContainer;
    @BindView(com.iherc.R.id.homepage_recentlyviewed_recyclerview)
    RecyclerView recentlyViewedRecyclerView;
    @BindView(R.id.homepage_recommendations_recyclerview)
    RecyclerView mRecommendationsRecyclerView;
    @BindView(com.iherc.R.id.error_view)
    RelativeLayout error_view;
    @BindView(com.iherc.R.id.btn_error_recover)
    Button btnErrorRecover;
    @BindView(com.iherc.R.id.tv_error_status)
    TextView tvErrorStatus;
    @BindView(R.id.homepage_recentlyviewed_wrapper)
    LinearLayout recentlyViewedWrapper;
    @BindView(R.id.homepage_recentlyviewed_textview)
    Button recentlyViewedTitleButton;
    @BindView(R.id.homepage_recentlyviewed_title_textview)
    TextView recentlyViewedTitleTextView;
    @BindView(R.id.shipping_discount_row)
    View shippingDiscountRow;
    @BindView(R.id.shipping_discount_label)
    TextView shippingDiscountLabel;
    @BindView(R.id.shipping_discount_amount)
    TextView shippingDiscountAmount;
    @BindView(R.id.duty_taxes_fees_arrow)
    View dutyTaxesFeesArrow;
    @BindView(R.id.duty_taxes_fees_row)
    View dutyTaxesFeesRow;
    @BindView(R.id.duty_taxes_fees_lbl)
    TextView dutyTaxesFeesLbl;
    @BindView(R.id.duty_taxes_fees)
    TextView dutyTaxesFees;
    @BindView(R.id.discount_messages_wrap)
    LinearLayout discountMessagesWrap;
    @BindView(R.id.recommendation_divider)
    View recommendationDivider;
    @BindView(R.id.recentlyviewed_divider)
    View recentlyViewedDivider;
    @BindView(R.id.recommendation_divider_2)
    View recommendationDivider2;
    @BindView(R.id.ordersummary_recyclerview_orderdisclaimer)
    RecyclerView orderDisclaimerRecyclerView;

    @BindString(R.string.loyalty_credit)
    String stringLoyaltyCredit;
    @BindString(R.string.loyalty_program_message)
    String stringLoyaltyProgramMessage;
    @BindString(R.string.network_error_server_unavailable)
    String stringNetworkErrorServerUnavailable;
    @BindString(R.string.network_error_no_internet)
    String stringNetworkErrorNoInternet;
    @BindString(R.string.network_error_try_again)
    String stringNetworkErrorTryAgain;
    @BindString(R.string.network_error_check_connection)
    String stringNetworkErrorCheckConnection;
    @BindString(R.string.got_it)
    String stringGotIt;

    /**
     * Saves the cart model to preferences rather than to the bundle, and saves the wishlist-login
     * flag to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PreferenceManager.getInstance().saveCardModel(mCartModel);
        outState.putBoolean(EXTRA_WISHLIST_AUTH, mAuthenticatingForWishlist);
    }

    /**
     * Restores the cart from preferences and then the wishlist flag. The saved state is read after
     * the arguments, so on recreation its value wins over the one first passed in.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCartModel = PreferenceManager.getInstance().getCardModel();
        Bundle args = getArguments();
        if (args != null) {
            mAuthenticatingForWishlist = args.getBoolean(EXTRA_WISHLIST_AUTH);
        }
        if (savedInstanceState != null) {
            mAuthenticatingForWishlist = savedInstanceState.getBoolean(EXTRA_WISHLIST_AUTH);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interactor must exist before the presenter, because the presenter is built with the
        // concrete EditCartInteractor instance.
        editCartInteractor = new EditCartInteractor(getContext(), getApiManager(), getPreferenceManager());
        editCartPresenter = new EditCartPresenter(this, (EditCartInteractor) editCartInteractor);
    }

    @Override
    public void onDestroy() {
        ((EditCartInteractor) editCartInteractor).dispose();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the views and choosing the normal state come first, because every later line
        // here uses bound views or reads mCurrentCartState.
        View view = inflater.inflate(R.layout.fragment_edit_cart, container, false);
        bindView(view);
        mCurrentCartState = getNormalState();
        // The list sits inside a NestedScrollView. With nested scrolling off, the rows scroll
        // together with the whole page instead of on their own.
        mProductCartRecyclerView.setNestedScrollingEnabled(false);
        mProductCartRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mProductCartRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mProductCartRecyclerViewAdapter = new ProductCartRecyclerViewAdapter(getContext(), this, mProductModelList);
        mProductCartRecyclerViewAdapter.setShowOverflowMenu(true);
        mProductCartRecyclerView.setAdapter(mProductCartRecyclerViewAdapter);
        // Scrolling counts as leaving delete mode only after more than SCROLL_THRESHOLD callbacks.
        // Small movements keep the revealed delete or undo controls open, while longer scrolling
        // resets the rows and fetches the cart again.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mCurrentCartState instanceof DeleteCartState) {
                    mMovementCounter++;
                    if (mMovementCounter > SCROLL_THRESHOLD) {
                        mMovementCounter = 0;
                        cleanAndResetView();
                    }
                }
            }
        });

        // The stored country is only a fallback: when the fragment is attached, the host
        // CartActivity's country name replaces it, even when that name is null.
        mCountryCodeString = getPreferenceManager().getStringValue("countryCode");
        if (getActivity() != null) {
            mCountryCodeString = ((CartActivity) getActivity()).getCountryName();
        }

        // Zip and currency are cleared on every new view, so getCartModel starts from the
        // country-selection request and not from values left by an earlier instance.
        mZipCodeString = null;
        mOtherCurrencyString = null;

        addCoupon.setOnClickListener(this);
        emptyCoupon.setOnClickListener(this);
        // The retry button on the network error view repeats the whole coupon-then-fetch sequence.
        btnErrorRecover.setOnClickListener(v -> {
            applyPromoCodesAndFetchCart();
        });
        // Both strips must be set up here, before onResume, because setThemeByStoreId rebuilds
        // their adapters from the lists created in these methods.
        initRecentlyView();
        initRecommendedView();
        emptyView.setOnClickListener(this::calculate_OnClick);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies theme colours and rebuilds both strip adapters each time the screen is shown.
        setThemeByStoreId();
        // A country picked in the host activity is used once and then cleared, so a later resume
        // does not apply it again.
        if (getActivity() != null
                && ((CartActivity) getActivity()).getCountryName() != null) {
            mCountryCodeString = ((CartActivity) getActivity()).getCountryName();
            ((CartActivity) getActivity()).setCountryName(null);
        }
        // Starts the load on every resume: stored codes are posted first and the cart is fetched
        // after them.
        applyPromoCodesAndFetchCart();
        // Returning from a login started for the wishlist reopens the save-cart flow; see
        // showSaveCartToWishListDialog for how this flag stops a loop.
        if (mAuthenticatingForWishlist) {
            showSaveCartToWishListDialog();
        }
        editCartPresenter.init();

        // The host can ask for the legacy checkout. The request is cleared first so that it runs
        // only once, then checkout starts on that path.
        if (getActivity() != null
                && ((CartActivity) getActivity()).getGotoLegacyCheckoutFlow()) {
            ((CartActivity) getActivity()).setGotoLegacyCheckoutFlow(false);
            startCheckout(true);
        }
    }

    /**
     * Shows the recently viewed strip only when it has items; an empty list hides the wrapper.
     */
    private void setRecentlyViewed() {
        if (mRecentlyViewedList.size() > 0) {
            if (recentlyViewedWrapper != null) {
                recentlyViewedWrapper.setVisibility(View.VISIBLE);
            }
        } else {
            hideRecentlyViewed();
        }
    }

    /**
     * Colours the add-coupon button, each applied coupon's discount, and the savings, loyalty and
     * rewards texts with the store's primary colour. It also recreates both strip adapters and
     * reattaches them.
     */
    protected void setThemeByStoreId() {
        addCoupon.setTextColor(ThemeUtilsKt.primaryColor(addCoupon));
        for (int i = 0; i < appliedCouponsContainer.getChildCount(); i++) {
            TextView couponDiscount = appliedCouponsContainer.getChildAt(i).findViewById(com.iherc.R.id.coupon_discount);
            couponDiscount.setTextColor(ThemeUtilsKt.primaryColor(couponDiscount));
        }
        iButton.setImageResource(R.drawable.info_icon_melvovan);
        loyalCreditButton.setImageResource(R.drawable.info_icon_melvovan);
        savingsTitle.setTextColor(ThemeUtilsKt.primaryColor(savingsTitle));
        orderSavings.setTextColor(ThemeUtilsKt.primaryColor(orderSavings));
        loyaltyCreditTitle.setTextColor(ThemeUtilsKt.primaryColor(loyaltyCreditTitle));
        loyaltyCredit.setTextColor(ThemeUtilsKt.primaryColor(loyaltyCredit));
        rewards.setTextColor(ThemeUtilsKt.primaryColor(rewards));
        rewardsTitle.setTextColor(ThemeUtilsKt.primaryColor(rewardsTitle));
        totalSavings.setTextColor(ThemeUtilsKt.primaryColor(totalSavings));
        btnErrorRecover.setBackgroundResource(R.drawable.button_black_border_melvovan);
        initializeRecentlyViewedAdapter();
        initalizeRecommendedAdapter();
        mRecommendationsRecyclerView.setAdapter(mRecommendationsAdapter);
    }

    private void initializeRecentlyViewedAdapter() {
        // Wraps mRecentlyViewedList, so initRecentlyView must create that list before this runs.
        mRecentlyViewedAdapter = new CartHorizontalAdapter(getContext(), this, mRecentlyViewedList, 20, CardProductAdapter.AdapterType.RECENTLY_VIEWED_CART);
    }

    /**
     * Besides creating the recommendations adapter, this also attaches the current recently viewed
     * adapter to its RecyclerView. For that reason it is always called after
     * initializeRecentlyViewedAdapter.
     */
    private void initalizeRecommendedAdapter() {
        recentlyViewedRecyclerView.setAdapter(mRecentlyViewedAdapter);
        mRecommendationsAdapter = new CartHorizontalAdapter(getContext(), this, mRecomendationList, 12, CardProductAdapter.AdapterType.RECOMMENDATIONS_CART);
    }

    /**
     * Reads the stored promo and deep-linked rewards codes and uppercases them. For example, a
     * stored promo "save5" with no rewards code is posted alone as "SAVE5", while having neither
     * code skips posting and fetches the cart straight away.
     */
    private void applyPromoCodesAndFetchCart() {
        String promoCode = null;
        String rewardsCode = null;
        if (getPreferenceManager().getStringValue("promoCode") != null) {
            promoCode = getPreferenceManager()
                    .getStringValue("promoCode").toUpperCase();
        }
        if (getPreferenceManager().getStringValue("PROPERTY_REWARDS_CODE_DEEP_LINK") != null) {
            rewardsCode =
                    getPreferenceManager().getStringValue("PROPERTY_REWARDS_CODE_DEEP_LINK").toUpperCase();
        }

        Timber.d("applyPromoCodesAndFetchCart, promoCode: %s, rewardsCode: %s", promoCode, rewardsCode);
        if (!StringUtil.isNullOrEmpty(promoCode) && !StringUtil.isNullOrEmpty(rewardsCode)) {
            // mergeDelayError runs both posts and holds back any error until both finish. The
            // shared observer then gets onNext for each result, and the cart is fetched once in
            // onComplete, or in onError if either post failed.
            Observable.mergeDelayError(getPostCodeObservable(promoCode), getPostCodeObservable(rewardsCode))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appliedCouponsBaseObserver);
        } else if (StringUtil.isNullOrEmpty(promoCode) && StringUtil.isNullOrEmpty(rewardsCode)) {
            getCartModel();
        } else {
            // Only one of the two codes is present here. The non-empty one is posted alone through
            // the same observer.
            callAddCouponCodeRequest(StringUtil.isNullOrEmpty(promoCode) ? rewardsCode : promoCode);
        }
    }

    /**
     * Builds the apply-coupon request; it carries both the anonymous token and the authorization
     * header, so guests and signed-in users use the same call.
     */
    private Observable<AppliedCoupons> getPostCodeObservable(String couponCode) {

        return getApiManager()
                .getSecureCheckoutApiRx()
                .postApplyCouponRx(MelvoVanAccountManager.getAnonymousToken(),
                        MelvoVanAccountManager.getAuthorizationHeader(),
                        couponCode);
    }

    /**
     * One observer instance serves every coupon post from this fragment. Each onNext clears
     * errorString before deciding, so when two codes are merged, only the error from the last
     * result reaches onComplete.
     */
    private BaseObserver<AppliedCoupons> appliedCouponsBaseObserver = new BaseObserver<AppliedCoupons>(getBaseActivity()) {

        private String errorString;

        @Override
        public void onNext(@NonNull AppliedCoupons coupons) {
            super.onNext(coupons);
            // A result that arrives after the fragment is detached is dropped before any toast or
            // dialog is shown.
            if (!isAdded()) {
                return;
            }
            errorString = null;
            if (needShowCouponError(coupons)) {
                errorString = coupons.getErrMsg();
            } else {
                Utils.showToastMessage(getContext(),
                        getString(R.string.coupon_applied));
            }
        }

        @Override
        public void onComplete() {
            // The error dialog is shown once the posts have finished, then the deep-linked codes
            // are cleared and the cart is fetched so the summary shows the change.
            if (!StringUtil.isNullOrEmpty(errorString)) {
                showAddCouponCodeError(errorString);
            }
            MelvoVanAccountManager.removeDeepLinkedRewardsAndPromoCodes();
            getCartModel();
        }

        @Override
        public void onError(Throwable e) {
            // removeDeepLinkedRewardsAndPromoCodes is not called on this path; the cart is still
            // fetched, so the screen loads even when posting a code fails.
            super.onError(e);
            getCartModel();
        }
    };

    /**
     * Only the Warning and Error toast types count as failures; any other type is reported as
     * "coupon applied".
     */
    private Boolean needShowCouponError(AppliedCoupons coupons) {
        int toastType = coupons.getToastType();
        return toastType == CouponToastType.Warning.getType() || toastType == CouponToastType.Error.getType();
    }

    /**
     * Lays out the recently viewed strip as a horizontal list with a white background, a 16sp
     * title, a 20dp top margin and no margins around the list. Its title button stays invisible
     * but keeps its space.
     */
    private void initRecentlyView() {
        recentlyViewedWrapper.setVisibility(View.VISIBLE);
        recentlyViewedTitleButton.setVisibility(View.INVISIBLE);

        mRecentlyViewedLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recentlyViewedRecyclerView.setLayoutManager(mRecentlyViewedLayoutManager);
        recentlyViewedRecyclerView.setVerticalScrollBarEnabled(false);

        mRecentlyViewedList = new ArrayList<>();
        initializeRecentlyViewedAdapter();
        recentlyViewedRecyclerView.setAdapter(mRecentlyViewedAdapter);

        recentlyViewedRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recentlyViewedDivider.setVisibility(View.VISIBLE);

        recentlyViewedTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ((ViewGroup.MarginLayoutParams) recentlyViewedWrapper.getLayoutParams()).setMargins(0, Utils.dpToPx(20), 0, 0);
        ((ViewGroup.MarginLayoutParams) recentlyViewedRecyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);

        // The start/end margin setters are called only behind this SDK check; on older versions
        // only the plain margins above apply.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((ViewGroup.MarginLayoutParams) recentlyViewedRecyclerView.getLayoutParams()).setMarginStart(0);
            ((ViewGroup.MarginLayoutParams) recentlyViewedRecyclerView.getLayoutParams()).setMarginEnd(0);
        }
    }

    /**
     * Sets up the recommendations strip the same way as recently viewed, with its own title, both
     * dividers shown and 20dp margins above and below.
     */
    private void initRecommendedView() {
        mRecommendationWrapper.setVisibility(View.VISIBLE);
        mRecommendationMoreButtonTextView.setVisibility(View.INVISIBLE);
        mRecommendationTitleTextView.setText(R.string.recommended_for_you);
        mRecommendationsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecommendationsRecyclerView.setLayoutManager(mRecommendationsLayoutManager);
        mRecommendationsRecyclerView.setVerticalScrollBarEnabled(false);

        mRecomendationList = new ArrayList<>();
        initalizeRecommendedAdapter();
        mRecommendationsRecyclerView.setAdapter(mRecommendationsAdapter);

        mRecommendationsRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recommendationDivider.setVisibility(View.VISIBLE);
        recommendationDivider2.setVisibility(View.VISIBLE);

        mRecommendationTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ((ViewGroup.MarginLayoutParams) mRecommendationWrapper.getLayoutParams()).setMargins(
                0,
                Utils.dpToPx(20),
                0,
                Utils.dpToPx(20)
        );
        ((ViewGroup.MarginLayoutParams) mRecommendationsRecyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((ViewGroup.MarginLayoutParams) mRecommendationsRecyclerView.getLayoutParams()).setMarginStart(0);
            ((ViewGroup.MarginLayoutParams) mRecommendationsRecyclerView.getLayoutParams()).setMarginEnd(0);
        }
    }

    /**
     * Rebuilds the product rows from the current cart, wrapping each ProductJsonModel in a
     * NativeCartProductJsonModel. Nothing happens when no cart is loaded.
     */
    @Override
    public void updateCart() {
        if (mCartModel == null)
            return;

        mCountryGeneralDescription = mCartModel.getCountryGeneralDescription();
        mCountryShippingDescription = mCartModel.getCountryShippingDescription();

        List<ProductJsonModel> prodList = mCartModel.getProdList();
        mProductModelList.clear();
        for (ProductJsonModel prod : prodList) {
            mProductModelList.add(new NativeCartProductJsonModel(prod));
        }
        // When the new list is empty the adapter is not notified; the empty layout comes from
        // updateCartInfo's showEmptyCart.
        if (mProductModelList.size() != 0) {
            mProductCartRecyclerViewAdapter.setShowStoreLogo(false);
            mProductCartRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders the whole order summary from mCartModel. It returns early when detached or when no
     * cart is loaded. After a render, including one cut short by an exception, the presenter is
     * told the cart changed.
     */
    @Override
    public void updateCartInfo() {
        if (!isAdded())
            return;

        try {
            if (mCartModel == null)
                return;

            // Updates the cart badge in the host. The NumberFormatException catch logs a bad count
            // here without stopping the rest of the summary from rendering.
            try {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity != null)
                    baseActivity.setCartCount(mCartModel.getProdQty(), false);
            } catch (NumberFormatException e) {
                Utils.handleException(e);
                Utils.setLog(getClass().getSimpleName(), "updateCartInfo", e.getMessage());
                e.printStackTrace();
            }

            // The count comes as a string, so an empty cart is recognised by the exact text "0";
            // the empty layout then replaces the list and the row menus are closed.
            if (mCartModel.getProdQty().equals("0")) {
                Timber.d("show cart empty");
                //show empty
                showEmptyCart();
                clearStatus();
            } else {
                Timber.d("show cart view ");
                showCartView();
            }

            //set the basket url string
            mBasketUrlString = mCartModel.getBasketUrl();

            //set the Errors
            List<String> basketErrLst = mCartModel.getBasketErrLst();
            // Joins the basket errors into one bulleted text with a blank line between them. For
            // example, errors "A" and "B" give "•A", an empty line, then "•B". Each entry is
            // parsed as HTML first.
            CharSequence errorText = "";
            if (basketErrLst != null && basketErrLst.size() > 0) {
                for (int i = 0; i < basketErrLst.size(); i++) {
                    CharSequence text = Html.fromHtml(basketErrLst.get(i));
                    SpannableString bulletString = new SpannableString(text);
                    // BulletSpan(15) leaves a 15-pixel gap between the bullet and the text and
                    // covers the whole entry.
                    bulletString.setSpan(new BulletSpan(15), 0, text.length(), 0);

                    if (errorText.length() == 0)
                        errorText = bulletString;
                    else
                        errorText = TextUtils.concat(errorText, "\n\n", bulletString);
                }
            }

            // errorText is still the initial empty string only when no error was added, because
            // each added entry is a SpannableString.
            if (!errorText.equals("")) {
                basketErrorsTxt.setText(errorText);
                basketErrorsWrapper.setVisibility(View.VISIBLE);
            } else {
                basketErrorsWrapper.setVisibility(View.GONE);
            }

            itemInCartLbl.setText(getString(R.string.cart) + ": ");
            itemInCart.setText(String.format(getResources().getString(R.string.item_in_cart), mCartModel.getProdQty()));
            // The host is cast to CartActivity, so this fragment expects that activity as its
            // context for the item count in the header.
            CartActivity activity = (CartActivity) getContext();
            if (activity != null)
                activity.updateCartCount(mCartModel.getProdQty());
            cartTotalLbl.setText(getString(R.string.total_colon));
            cartTotal.setText(mCartModel.getOrderTotal());
            // The order value and savings row appears only when both values are present; if either
            // is missing the whole row is hidden.
            if (!StringUtil.isNullOrEmpty(mCartModel.getOrderValue()) && !StringUtil.isNullOrEmpty(mCartModel.getSavings())) {
                orderSavingsContainer.setVisibility(View.VISIBLE);
                orderValue.setText(mCartModel.getOrderValue());
                orderSavings.setText(mCartModel.getSavings());
                savingsTitle.setTextColor(ThemeUtilsKt.primaryColor(savingsTitle));
                orderSavings.setTextColor(ThemeUtilsKt.primaryColor(orderSavings));
            } else {
                orderSavingsContainer.setVisibility(View.GONE);
            }
            subTotal.setText(mCartModel.getSubTotal());
            if (!StringUtil.isNullOrEmpty(mCartModel.getAppliedLoyaltyCredit())) {
                loyaltyCredit.setText(mCartModel.getAppliedLoyaltyCredit());
                loyaltyCreditContainer.setVisibility(View.VISIBLE);
                loyaltyCredit.setTextColor(ThemeUtilsKt.primaryColor(loyaltyCredit));
                loyaltyCreditTitle.setTextColor(ThemeUtilsKt.primaryColor(loyaltyCreditTitle));
            } else {
                loyaltyCreditContainer.setVisibility(View.GONE);
            }
            if (StringUtil.isNullOrEmpty(mCartModel.getSavings())) {
                totalSavings.setVisibility(View.GONE);
            } else {
                // The savings amount is put in place of the "{0}" marker. For example, a template
                // "You saved {0}" with savings "$4.00" becomes "You saved $4.00".
                String savedTotalStr = getString(R.string.saved_total).replace("{0}", mCartModel.getSavings());
                totalSavings.setVisibility(View.VISIBLE);
                totalSavings.setText(savedTotalStr);
                totalSavings.setTextColor(ThemeUtilsKt.primaryColor(totalSavings));
            }

            // A null service ID keeps the previous value, so the calculator still gets the last
            // known service.
            if (mCartModel.getServiceID() != null)
                mServiceIDInt = mCartModel.getServiceID();
            // With no shipping cost the "calculate" link is shown instead of an amount, inviting
            // the user to open the shipping calculator.
            if (mCartModel.getShippingCost() == null) {
                calculateText.setVisibility(View.VISIBLE);
                shipping.setVisibility(View.GONE);
            } else {
                calculateText.setVisibility(View.GONE);
                shipping.setVisibility(View.VISIBLE);
                shipping.setText(mCartModel.getShippingCost());
            }
            rewards.setText(mCartModel.getRewards());
            rewards.setTextColor(ThemeUtilsKt.primaryColor(rewards));
            rewardsTitle.setTextColor(ThemeUtilsKt.primaryColor(rewardsTitle));
            mOrderTotal = mCartModel.getOrderTotal();
            totalEst.setText(mOrderTotal);
            mTotalWeightLbs = mCartModel.getTotalWeightLbs();

            // The duty row appears only when it has a label and a non-empty amount. The row is
            // tappable, with an arrow, only when a URL comes with it; that URL is stored in the
            // row's tag for dutyTaxesFees_OnClick.
            if (mCartModel.getDutyTaxFeesLabel() != null
                    && !StringUtil.isNullOrEmpty(mCartModel.getDutyTaxFees())) {
                dutyTaxesFees.setText(mCartModel.getDutyTaxFees());
                if (mCartModel.getDutyTaxFeesUrl() != null) {
                    dutyTaxesFeesRow.setTag(mCartModel.getDutyTaxFeesUrl());
                    dutyTaxesFeesRow.setClickable(true);
                    dutyTaxesFeesArrow.setVisibility(View.VISIBLE);
                } else {
                    dutyTaxesFeesRow.setClickable(false);
                    dutyTaxesFeesArrow.setVisibility(View.GONE);
                }
                // An empty label keeps the default text from the layout.
                if (!mCartModel.getDutyTaxFeesLabel().isEmpty()) {
                    dutyTaxesFeesLbl.setText(mCartModel.getDutyTaxFeesLabel());
                }
                dutyTaxesFeesRow.setVisibility(View.VISIBLE);
            } else {
                dutyTaxesFeesRow.setVisibility(View.GONE);
            }
            // The tax row needs both getHideTax() to be false and a tax value; a custom label
            // replaces the default only when it is non-empty.
            if (!mCartModel.getHideTax() && mCartModel.getTax() != null) {
                tax.setText(mCartModel.getTax());
                if (!StringUtil.isNullOrEmpty(mCartModel.getSalesTaxLabel())) {
                    taxLabel.setText(mCartModel.getSalesTaxLabel());
                }
                taxRow.setVisibility(View.VISIBLE);
            } else {
                taxRow.setVisibility(View.GONE);
            }
            // The tax info button is shown when the cart has tax info text; taxInfoButton_onClick
            // passes that same text on.
            if (!StringUtil.isNullOrEmpty(mCartModel.getSalesTaxInfo())) {
                taxInfoButton.setVisibility(View.VISIBLE);
            }
            // getIsDDU is a Boolean that may be null; null is treated like false and hides the
            // fees note.
            if (mCartModel.getIsDDU() != null && mCartModel.getIsDDU()) {
                ddpDduTextView.setText(R.string.fees_may_be_collected);
                ddpDduTextView.setVisibility(View.VISIBLE);
            } else {
                ddpDduTextView.setVisibility(View.GONE);
            }
            if (mCartModel.getAppliedCouponsLst() != null)
                inflateAppliedCouponsLayout(mCartModel.getAppliedCouponsLst());

            // Shows the total weight formatted in pounds and kilograms; when the cart has no
            // weight the previous text stays.
            if (mCartModel.getTotalWeightLbs() != null) {
                String weight = getString(R.string.total_weight_colon) + " "
                        + Utils.formatLbsAndKg(getContext(), mCartModel.getTotalWeightLbs());
                orderSummarWeightTxt.setText(weight);
            }

            if (mCartModel.getShippingDiscount() != null) {
                ShippingDiscountModel shippingDiscount = mCartModel.getShippingDiscount();
                shippingDiscountLabel.setText(shippingDiscount.getLabel());
                shippingDiscountAmount.setText(shippingDiscount.getAmount());
                shippingDiscountRow.setVisibility(View.VISIBLE);
            } else {
                shippingDiscountRow.setVisibility(View.GONE);
            }

            // A new adapter and layout manager are made on every render with disclaimers; without
            // any the list is hidden.
            if (!CollectionUtils.isEmpty(mCartModel.getOrderDisclaimers())) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                        RecyclerView.VERTICAL, false);
                orderDisclaimerRecyclerView.setLayoutManager(layoutManager);
                OrderDisclaimerAdapter orderDisclaimerAdapter = new OrderDisclaimerAdapter(getContext(),
                        mCartModel.getOrderDisclaimers());
                orderDisclaimerRecyclerView.setAdapter(orderDisclaimerAdapter);
                orderDisclaimerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                orderDisclaimerRecyclerView.setVisibility(View.GONE);
            }
            // May show the first disclaimer as a popup, at most once a day; see
            // showDLPopupMessage.
            showDLPopupMessage(mCartModel);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("EditCartActivity", "SetCartInfos", e.getMessage());
        }
        editCartPresenter.onCartUpdated(mCartModel);
    }

    /**
     * Shows the first order disclaimer as a forced dialog. This happens only when the cart's
     * getShowGLPopupMsg() is true, a first disclaimer exists, and a day has passed since the
     * stored time of the last showing.
     */
    public void showDLPopupMessage(CartModel cart) {
        if (!isAdded()) {
            return;
        }
        if (cart == null
                || cart.getShowGLPopupMsg() == null
                || !cart.getShowGLPopupMsg()
                || CollectionUtils.isEmpty(cart.getOrderDisclaimers())
                || cart.getOrderDisclaimers().get(0) == null) {
            return;
        }
        // The time of the last showing is kept in preferences, with 0 as the value when none has
        // been stored.
        long lastShowOfGLPopupMsg = PreferenceManager.getInstance().getLongValue("property_last_show_of_gl_popup_msg_dialog", 0L);
        if (!Utils.isExpiredOneDay(lastShowOfGLPopupMsg)) {
            return;
        }
        String message = cart.getOrderDisclaimers().get(0).getToolTipMessage();
        String popupTitle = cart.getOrderDisclaimers().get(0).getToolTipTitle();
        if (TextUtils.isEmpty(popupTitle)) {
            popupTitle = getString(R.string.important_message);
        }
        // The time is stored before the dialog is built, so even a dialog the user never sees
        // counts as shown for the next day.
        PreferenceManager.getInstance().setLongValue("property_last_show_of_gl_popup_msg_dialog", new Date().getTime());
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("messageTitle", popupTitle);
        // Only the third button dismisses; the other two handlers are left empty.
        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialogWithBundle(DialogFactory.CART_GL_POPUP_MSG, bundle, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                //was noop
            }

            @Override
            public void onButton3(DialogFragment dialog) {
                dialog.dismiss();
            }
        }));
    }


    /**
     * Rebuilds the applied-coupon rows from the cart. A null or empty list hides the container and
     * shows the empty "add coupon" view instead.
     */
    public void inflateAppliedCouponsLayout(List<AppliedCouponModel> couponsLst) {

        if (!isAdded())
            return;

        try {
            if (couponsLst == null || couponsLst.size() <= 0) {
                appliedCouponsContainer.setVisibility(View.GONE);
                emptyCoupon.setVisibility(View.VISIBLE);
                return;
            }
            // Old rows are removed first, so repeated renders do not stack duplicate coupons.
            appliedCouponsContainer.removeAllViews();

            for (int i = 0; i < couponsLst.size(); i++) {
                // Inflated without attaching so the holder can be filled first; the row is added
                // to the container further down.
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.applied_coupon_code, appliedCouponsContainer, false);
                CouponCodeViewHolder couponCodeViewHolder = new CouponCodeViewHolder(view);
                final AppliedCouponModel couponToApply = couponsLst.get(i);

                // A null entry is skipped, and the row inflated for it is never added.
                if (couponToApply == null)
                    continue;
                String couponCode = couponToApply.getCouponCode();
                String couponCaption = couponToApply.getCaption();
                String couponDescription = couponToApply.getCouponDescription();
                String eligibleMessage = couponToApply.getEligibleMessage();
                String couponDiscountAmount = couponToApply.getAmount();
                WarningMessage warningMessage = couponToApply.getWarningMessage();

                if (StringUtil.isNullOrEmpty(couponCode))
                    couponCodeViewHolder.couponCode.setVisibility(View.GONE);
                else
                    couponCodeViewHolder.couponCode.setText(couponCode);

                // The caption is hidden when it is empty or equals the code. For example, code
                // "SAVE10" with caption "SAVE10" shows only the code; any other caption is parsed
                // as HTML.
                if (StringUtil.isNullOrEmpty(couponCaption) ||
                        (couponCode != null && couponCode.equals(couponCaption)))
                    couponCodeViewHolder.couponCaption.setVisibility(View.GONE);
                else {
                    Spanned caption = Html.fromHtml(couponCaption);
                    couponCodeViewHolder.couponCaption.setText(caption);
                }
                if (StringUtil.isNullOrEmpty(couponDescription))
                    couponCodeViewHolder.couponDescription.setVisibility(View.GONE);
                else
                    couponCodeViewHolder.couponDescription.setText(couponToApply.getCouponDescription());
                couponCodeViewHolder.couponDiscount.setText(couponDiscountAmount);
                couponCodeViewHolder.couponDiscount.setTextColor(ThemeUtilsKt.primaryColor(couponCodeViewHolder.couponDiscount));
                appliedCouponsContainer.addView(view);
                // The remove button appears only when the coupon says so; a tap asks for
                // confirmation before deleting that code.
                if (couponToApply.getDisplayRemoveDiscountButton() != null
                        && couponToApply.getDisplayRemoveDiscountButton()) {
                    couponCodeViewHolder.couponRemove.setOnClickListener(v -> showDeleteCouponCodeDialog(couponToApply.getCouponCode()));
                    couponCodeViewHolder.couponRemove.setVisibility(View.VISIBLE);
                } else
                    couponCodeViewHolder.couponRemove.setVisibility(View.GONE);
                // A discount shown as "--" sets the greyed-out flag. This runs after the texts are
                // set, because underlining a warning copies the text already in the view.
                initPromoEligible(couponCodeViewHolder, warningMessage, eligibleMessage, ("--").equals(couponDiscountAmount), couponCode);
            }
            appliedCouponsContainer.setVisibility(View.VISIBLE);
            emptyCoupon.setVisibility(View.GONE);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("EditCartFragment", "inflateAppliedCouponsLayout", e.toString());
        }
    }

    /**
     * Styles one coupon row. A warning makes the code and caption underlined and tappable, a "--"
     * discount greys out code, caption and amount, and the eligibility message is shown only when
     * it is non-null.
     */
    private void initPromoEligible(CouponCodeViewHolder holder, WarningMessage warningMessage, String
            eligibleMessage, boolean couponDiscountAmount, String couponCode) {
        boolean hasWarningMessage = warningMessage != null ;
        if (hasWarningMessage) {
            addTextWithUnderLineAndStyle(holder.couponCode, warningMessage, couponCode);
            addTextWithUnderLineAndStyle(holder.couponCaption, warningMessage, couponCode);
        }

        if (couponDiscountAmount) {
            if (null != holder.couponCode) {
                holder.couponCode.setTextColor(getResources().getColor(R.color.zep_grey_2));
            }
            if (null != holder.couponCaption) {
                holder.couponCaption.setTextColor(getResources().getColor(R.color.zep_grey_2));
            }
            if (null != holder.couponDiscount) {
                holder.couponDiscount.setTextColor(getResources().getColor(R.color.zep_grey_2));
            }
        }

        if (holder.eligibleMessage != null) {
            if (eligibleMessage != null) {
                holder.eligibleMessage.setText(eligibleMessage);
                holder.eligibleMessage.setVisibility(View.VISIBLE);
            } else {
                holder.eligibleMessage.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Underlines whatever text the view holds at this moment, so it must run after the text is
     * set. A tap, with repeat taps debounced, opens the info for this coupon's warning.
     */
    private void addTextWithUnderLineAndStyle(TextView textView, final WarningMessage warningMessage, final String couponCode) {
        if (textView != null && warningMessage != null) {
            SpannableString content = new SpannableString(textView.getText());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            textView.setText(content);
            textView.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    showCouponCodeInfo(warningMessage, couponCode);
                }
            });
        }
    }

    /**
     * Asks the server for coupon details, using the warning's discount type, and shows the
     * returned popup title and message in a slide-out; an empty body shows nothing.
     */
    public void showCouponCodeInfo(WarningMessage warningMessage, String couponCode) {
        int amountType = warningMessage.getDiscountType();
        getApiManager().getSecureCheckoutWebsiteService().getCouponCodeInfo(couponCode, amountType).enqueue(new BaseCallback<Cart.CartModel.CouponInfo>((BaseActivity) getContext()) {
            @Override
            public void onResponse(Call<Cart.CartModel.CouponInfo> call, Response<Cart.CartModel.CouponInfo> response) {
                // The detached check comes before super.onResponse, so BaseCallback's own handling
                // is skipped once the fragment is gone.
                if (!isAdded()) {
                    return;
                }
                super.onResponse(call, response);
                if (response.body() == null) {
                    return;
                }
                NavigationUtil.launchInfoSlideout(EditCartFragment.this.getContext(), response.body().getWarningPopupTitle(), response.body().getWarningPopupMsg());

            }
        });
    }

    @Override
    public void setState(CartState state) {
        mCurrentCartState = state;
    }

    /**
     * Puts the last deleted product back with its old quantity and removes it from the recycle
     * bin. A pid or quantity that is not numeric throws in parseInt; the catch logs it and leaves
     * mLastDeletedProd as it is.
     */
    @Override
    public void undo() {
        try {
            if (mLastDeletedProd != null) {
                PidQtyListModel pidQtyListModel = new PidQtyListModel();
                ArrayList<ProductItemModel> pidQtyList = new ArrayList<>();
                ProductItemModel productItemModel = new ProductItemModel();
                productItemModel.setPid(Integer.parseInt(mLastDeletedProd.getPid()));
                productItemModel.setQty(Integer.parseInt(mLastDeletedProd.getQuantity()));

                RecycleBinUtil.removeRecycledProduct(mLastDeletedProd.getPid());
                CartActivity activity = (CartActivity) getContext();
                if (activity != null) {
                    activity.updateRecycleBin();
                }

                pidQtyList.add(productItemModel);
                pidQtyListModel.setPidQtyList(pidQtyList);
                getBaseActivity().showLoadingBar();
                getBaseActivity().showGrayOverlayDialog();
                // When the flag is on, the add call returns the cart, so the view is refreshed
                // from it and a guest's customer ID may be stored as the anonymous token.
                // Otherwise the cart is fetched again after a 1000 ms delay.
                if (RemoteConfigKt.isAndroidFEBEEnable()) {
                    Call<CartContainerModel> call = getApiManager().getSecureCheckoutApi()
                            .productAddCart(MelvoVanAccountManager.getAnonymousToken(),
                                    MelvoVanAccountManager.getAuthorizationHeader(),
                                    APPLICATION_JSON,
                                    pidQtyListModel,
                                    "2"
                            );
                    call.enqueue(new BaseCallback<CartContainerModel>((BaseActivity) getContext()) {
                        @Override
                        public void onResponse(Call<CartContainerModel> call, Response<CartContainerModel> response) {
                            if (!isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            refreshViewByResponse(response);
                            saveAnonymousToken(response);
                        }
                    });
                } else {
                    Call<ResponseBody> call = getApiManager().getSecureCheckoutApi()
                            .productAddCart(MelvoVanAccountManager.getAnonymousToken(),
                                    MelvoVanAccountManager.getAuthorizationHeader(),
                                    APPLICATION_JSON,
                                    pidQtyListModel
                            );
                    call.enqueue(new BaseCallback<ResponseBody>((BaseActivity) getContext()) {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            // The loading bar and overlay are shown again to cover the one-second
                            // wait before the cart is fetched.
                            getBaseActivity().showLoadingBar();
                            getBaseActivity().showGrayOverlayDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCartModel();
                                }
                            }, 1000);
                        }
                    });
                }
            }
            // Cleared after the request is queued, so a second undo does nothing until another
            // product is deleted.
            mLastDeletedProd = null;
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductDetailActivity", "addToCart_OnClick", e.getMessage());
        }
    }

    /**
     * For guests only, a successful cart response with a customer ID stores that ID as the
     * anonymous token used by later cart calls.
     */
    void saveAnonymousToken(Response<CartContainerModel> response) {
        if (MelvoVanAccountManager.isLoggedIn()) {
            return;
        }
        if (response.isSuccessful()
                && response.body() != null
                && response.body().getCart() != null
                && !StringUtil.isNullOrEmpty(response.body().getCart().getCustomerId())) {
            MelvoVanAccountManager.setAnonymousToken(response.body().getCart().getCustomerId());
        }
    }

    /**
     * Deletes one product by pid; an empty ID is ignored. The recycle bin is updated right away,
     * without waiting for the server's answer.
     */
    @Override
    public void delete(String itemId, boolean addToRecycleBin) {
        if (StringUtil.isNullOrEmpty(itemId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pid", itemId);
        getBaseActivity().showLoadingBar();
        getBaseActivity().showGrayOverlayDialog();
        if (RemoteConfigKt.isAndroidFEBEEnable()) {
            getApiManager().getSecureCheckoutApi()
                    .deleteProductCartR(MelvoVanAccountManager.getAnonymousToken(),
                            MelvoVanAccountManager.getAuthorizationHeader(),
                            map)
                    .enqueue(new BaseCallback<CartContainerModel>(getBaseActivity()) {
                                 @Override
                                 public void onResponse(Call<CartContainerModel> call, Response<CartContainerModel> response) {
                                     if (!isAdded()) {
                                         return;
                                     }
                                     refreshViewByResponse(response);
                                     super.onResponse(call, response);
                                 }

                                 @Override
                                 public void onFailure(Call<CartContainerModel> call, Throwable t) {
                                     super.onFailure(call, t);
                                     // A failed delete clears mLastDeletedProd, so undo cannot
                                     // re-add an item the server never removed.
                                     mLastDeletedProd = null;
                                 }
                             }

                    );
        } else {
            getApiManager().getSecureCheckoutApi()
                    .deleteProductCart(MelvoVanAccountManager.getAnonymousToken(),
                            MelvoVanAccountManager.getAuthorizationHeader(),
                            map)
                    .enqueue(new BaseCallback<ResponseBody>(getBaseActivity()) {
                                 @Override
                                 public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                     if (!isAdded()) {
                                         return;
                                     }
                                     getCartModel();
                                     super.onResponse(call, response);
                                 }

                                 @Override
                                 public void onFailure(Call<ResponseBody> call, Throwable t) {
                                     super.onFailure(call, t);
                                     mLastDeletedProd = null;
                                 }
                             }

                    );
        }

        if (addToRecycleBin) {
            RecycleBinUtil.addNewRecycledProduct(itemId);
            CartActivity activity = (CartActivity) getContext();
            if (activity != null) {
                activity.updateRecycleBin();
            }
        }
    }

    /**
     * The row's tag holds the quantity shown. When the new value matches it, for example tag "2"
     * and qty 2, nothing is sent. A quantity of 0 removes the item and logs a removal event
     * instead of updating.
     */
    @Override
    public void changeProductQuantity(String itemId, int qty, View cell, boolean addToRecycleBin) {
        String qtyStr = Integer.toString(qty);
        if (cell != null && cell.getTag(R.id.prod_quantity) != null && cell.getTag(R.id.prod_quantity).equals(qtyStr)) {
            return;
        }
        if (qty == 0) {
            removeProd_OnClick(cell, addToRecycleBin);
            logRemoveEvent(cell);
        } else {
            // itemId must be numeric here; parseInt throws on anything else.
            updateProductQuantity(Integer.parseInt(itemId), qty);
        }
    }

    @Override
    public CartState getNormalState() {
        return mNormalState;
    }

    @Override
    public CartState getDeleteState() {
        return mDeleteState;
    }

    @Override
    public CartState getCurrentState() {
        return mCurrentCartState;
    }

    /**
     * Builds the query for the cart call. Values from the country-selection request take priority
     * and are also written into the static zip and country fields. Signed-in users use the
     * authorized call, guests with a token use the anonymous call, and with neither the empty cart
     * is shown without any network call.
     */
    public void getCartModel() {
        Timber.d("getCartModel, start");
        if (!isAdded() || getBaseActivity() == null)
            return;

        Call<CartContainerModel> call = null;
        Map<String, String> map = new HashMap<>();


        CountrySelectionRequest request = CountrySelectionRequestKt.getCountrySelectionRequest();

        if (request.getZipcode() != null) {
            mZipCodeString = request.getZipcode();
        }
        if (mZipCodeString != null)
            map.put("zipCode", mZipCodeString);

        if (request.getShippingServiceID() != null)
            map.put("shippingServiceId", request.getShippingServiceID());

        if (request.getShippingCountry() != null) {
            mCountryCodeString = request.getShippingCountry();
        }
        if (mCountryCodeString != null) {
            map.put("countryCode", mCountryCodeString);
        }
        if (mOtherCurrencyString != null) {
            map.put("otherCurrency", mOtherCurrencyString);
        }
        if (MelvoVanAccountManager.isLoggedIn()) {
            call = getApiManager().getSecureCheckoutApi().getShoppingCart(MelvoVanAccountManager.getAuthorizationHeader(), map);
        } else if (MelvoVanAccountManager.getAnonymousToken() != null) {
            call = getApiManager().getSecureCheckoutApi().getAnonymousShoppingCart(MelvoVanAccountManager.getAnonymousToken(), map);
        } else {
            showEmptyCart();
        }
        if (call != null) {
            getBaseActivity().showGrayOverlayDialog();
            getBaseActivity().showLoadingBar();
            call.enqueue(new BaseCallback<CartContainerModel>((BaseActivity) getContext()) {
                @Override
                public void onFailure(Call<CartContainerModel> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    super.onFailure(call, t);
                    // On failure the error view appears only when the device is offline; other
                    // failures are left to BaseCallback.
                    if (!NetworkUtil.isNetworkAvailable(getContext())) {
                        showNetworkErrorView(stringNetworkErrorNoInternet, stringNetworkErrorCheckConnection);
                    }
                }

                @Override
                public void onResponse(Call<CartContainerModel> call, Response<CartContainerModel> response) {
                    if (!isAdded()) {
                        return;
                    }
                    super.onResponse(call, response);
                    // Both paths store the cart and update the state. When the flag is on, an
                    // unsuccessful response is ignored; the other path needs only a body.
                    if (RemoteConfigKt.isAndroidFEBEEnable()) {
                        refreshViewByResponse(response);
                    } else {
                        if (response.body() != null) {
                            setCart(response.body().getCart());
                            mCurrentCartState.update();
                        }
                    }
                    // The offline check runs after the cart is rendered, so a rendered cart can
                    // still be covered by the error view.
                    if (!NetworkUtil.isNetworkAvailable(getContext())) {
                        showNetworkErrorView(stringNetworkErrorNoInternet, stringNetworkErrorCheckConnection);
                        return;
                    }
                    // The status is checked by its first digit. For example, 404 or 503 shows the
                    // server-unavailable view, while 200 or 304 hides any error view.
                    int code = response.code();
                    String strCode = String.valueOf(code);
                    if (strCode.startsWith("4") || strCode.startsWith("5")) {
                        showNetworkErrorView(stringNetworkErrorServerUnavailable, stringNetworkErrorTryAgain);
                    } else {
                        hideNetworkErrorView();
                    }
                }
            });
        }
    }

    /**
     * Only a successful response with a body is rendered; anything else leaves the current cart on
     * screen.
     */
    private void refreshViewByResponse(Response<CartContainerModel> response) {
        if (response.isSuccessful()
                && response.body() != null) {
            refreshView(response.body().getCart());
        }
    }

    private void refreshView(CartModel cart) {
        setCart(cart);
        // The state update runs after mCartModel has been replaced, so it works with the new cart.
        mCurrentCartState.update();
    }

    private void hideNetworkErrorView() {
        error_view.setVisibility(View.GONE);
    }

    /**
     * Shows "status recovery" text in the error view and hides the cart, the empty view and the
     * activity's checkout bar.
     */
    private void showNetworkErrorView(String status, String recovery) {
        tvErrorStatus.setText(status + " " + recovery);
        error_view.setVisibility(View.VISIBLE);
        cartView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        hideCheckoutContainer();
    }

    /**
     * The checkout bar lives in the host activity's layout, so it is looked up there and may be
     * absent.
     */
    private void hideCheckoutContainer() {
        if (getActivity() != null) {
            View checkoutContainer = getActivity().findViewById(R.id.checkout_container);
            if (checkoutContainer != null) {
                checkoutContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the cart and tells the host whether checkout is disabled for it.
     */
    public void setCart(CartModel cart) {
        mCartModel = cart;
        CartActivity activity = (CartActivity) getContext();
        if (activity != null) {
            activity.onSetCart(cart.isCheckoutDisabled());
        }
    }

    /**
     * Shows the empty layout and sets both the toolbar badge and the activity's count to "0", so
     * the header matches the empty view.
     */
    private void showEmptyCart() {
        cartView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);
        setCartCount("0");
        updateCartCount("0");
        hideCheckoutContainer();
    }

    private void setCartCount(String cartCount) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setCartCount(cartCount, false);
        }
    }

    private void updateCartCount(String cartcount) {
        CartActivity activity = (CartActivity) getContext();
        if (activity != null) {
            activity.updateCartCount(cartcount);
        }
    }

    private void showCartView() {
        emptyView.setVisibility(View.GONE);
        cartView.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);
        CartActivity activity = (CartActivity) getContext();
        if (activity != null) {
            activity.showCheckoutContainer();
        }
    }

    /**
     * Leaves delete mode and fetches the cart again; used by the scroll threshold and by the
     * overflow menu.
     */
    @Override
    public void cleanAndResetView() {
        clearStatus();
        getCartModel();
    }

    /**
     * Closes any open undo menu and slider before going back to the normal state, so no row stays
     * in its delete look.
     */
    private void clearStatus() {
        if (mProductCartRecyclerView != null && mProductCartRecyclerViewAdapter != null) {
            mProductCartRecyclerViewAdapter.toggleUnderMenu(mProductCartRecyclerViewAdapter.getDeletedHolder(), false, null);
            mProductCartRecyclerViewAdapter.collapseAllSliders();
        }
        setState(mNormalState);
    }

    @Override
    public void productClick(View view) {
        getBaseActivity().productInfo_OnClick(view, null);
    }

    /**
     * Returns the first non-empty country: mCountryCodeString, then the stored "countryCode",
     * otherwise "US". For example, null and "CA" give "CA". Observable.just sends at once on this
     * thread, so the array is filled before return.
     */
    private String getCountryCode() {
        String currentCountry = (mCountryCodeString == null) ? "" : mCountryCodeString;
        String countryToSave = getPreferenceManager().getStringValue("countryCode");
        String currentCountryCode = currentCountry == null ? "" : currentCountry;
        String countryToSaveCode = countryToSave == null ? "" : countryToSave;

        final String[] country = {"US"};
        Observable.concat(Observable.just(currentCountryCode), Observable.just(countryToSaveCode))
                .filter(countryCode -> !countryCode.equals(""))
                .firstElement()
                .subscribe(countryCode -> country[0] = countryCode);
        return country[0];
    }

    /**
     * Asks the host to load subdomain info, then starts checkout, normally on the native path.
     */
    public void checkout_OnClick(View view) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.getSiteCountrySubdomainInfo();
        }

        startCheckout(false);
    }

    /**
     * When the flag is on, the response cart is rendered directly; otherwise the cart is fetched
     * only after a successful update.
     */
    public void updateProductQuantity(int pid, int quantity) {
        ApiManager apiManager = getApiManager();
        if (RemoteConfigKt.isAndroidFEBEEnable()) {
            apiManager
                    .getSecureCheckoutApi()
                    .updateQuantityCartR(MelvoVanAccountManager.getAnonymousToken(),
                            MelvoVanAccountManager.getAuthorizationHeader(),
                            APPLICATION_JSON,
                            new ProductItemModel(pid, quantity),
                            true)
                    .enqueue(new BaseCallback<CartContainerModel>((BaseActivity) getContext()) {

                        @Override
                        public void onResponse(Call<CartContainerModel> call, Response<CartContainerModel> response) {
                            if (!isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            refreshViewByResponse(response);
                        }
                    });
        } else {
            apiManager
                    .getSecureCheckoutApi()
                    .updateQuantityCart(MelvoVanAccountManager.getAnonymousToken(),
                            MelvoVanAccountManager.getAuthorizationHeader(),
                            APPLICATION_JSON,
                            new ProductItemModel(pid, quantity))
                    .enqueue(new BaseCallback<ResponseBody>((BaseActivity) getContext()) {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            if (response.isSuccessful()) {
                                getCartModel();
                            }
                        }
                    });
        }
    }

    /**
     * Checkout runs only after LoginUtil reports a logged-in user; a begin-checkout event carrying
     * the cart is logged first. Countries with native checkout open OrderReviewActivity unless the
     * legacy flow was requested, and every other case opens the checkout web page.
     */
    public void startCheckout(final boolean gotoLegacyCheckoutFlow) {
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean callback) {
                if (!isAdded()) {
                    return;
                }
                if (callback) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("items", mCartModel);
                    AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.BEGIN_CHECKOUT)
                            .withBundle(bundle)
                            .build());
                    String countryCode = getCountryCode();
                    if (!gotoLegacyCheckoutFlow && NativeCheckoutUtilKt.isNativeCheckout(countryCode)) { //New Checkout
                        Intent mOrderReviewActivity = new Intent(getContext(), OrderReviewActivity.class);
                        mOrderReviewActivity.putExtra("basketUrl", mBasketUrlString);
                        startActivity(mOrderReviewActivity);

                    } else { //Legacy Checkout
                        Intent webViewCheckoutIntent = new Intent(getContext(), WebViewCheckoutActivity.class);
                        webViewCheckoutIntent.putExtra("url", Paths.getCheckoutWebviewUrl(getContext()));
                        webViewCheckoutIntent.putExtra("isCheckout", true);
                        webViewCheckoutIntent.putExtra("basketUrl", mBasketUrlString);
                        webViewCheckoutIntent.putExtra("isSensitive", true);
                        startActivity(webViewCheckoutIntent);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }

                }
            }
        });
    }

    /**
     * Undo goes through the current state, so its effect depends on whether delete mode is active.
     */
    public void undoDelete_OnClick(View view) {
        if (mCurrentCartState != null)
            mCurrentCartState.undo();
    }

    /**
     * The row index is read from the view before login. It is checked against the list only after
     * login, because the list may change meanwhile; -1 or an index past the end stops here.
     */
    public void addToWishlist_OnClick(View view) {
        final int currentIndex = (int) view.getTag(R.id.index);
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean callback) {
                if (!isAdded()) {
                    return;
                }
                if (callback) {
                    if (currentIndex == -1 || currentIndex >= mProductModelList.size()) {
                        return;
                    }

                    // The remote-config flag chooses between the two wishlist helpers; both load
                    // the folders for this product's pid.
                    if (RemoteConfigKt.isGetWishListFromUgc()) {
                        WishlistUtilR.Factory.callWishListFoldersForProductApi(mProductModelList.get(currentIndex)
                                .getPid(), getBaseActivity(), WishlistUtilR.Factory.getWishFolderListListener(getBaseActivity()));

                    } else {
                        WishlistUtil.Factory.callWishListFoldersForProductApi(mProductModelList.get(currentIndex)
                                .getPid(), getBaseActivity(), EditCartFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Two removal paths. The swipe-delete button finds the product by its trash-icon tag and
     * deletes it straight away. Any other view carries its row holder, index and pid in tags,
     * records the deleted holder, and shows the undo menu.
     */
    public void removeProd_OnClick(View view, boolean addToRecycleBin) {
        if (view.getId() == R.id.product_sale_swipe_delete) {
            mLastDeletedProd = mProductModelList.get((Integer) view.getTag(R.id.product_sale_swipe_trashicon));

            mCurrentCartState.delete(mLastDeletedProd.getPid(), addToRecycleBin);
        } else {
            try {
                final ProductCartRecyclerViewAdapter.ViewHolder deleted = (ProductCartRecyclerViewAdapter.ViewHolder) view
                        .getTag(R.id.product_sale_removed_item_textview);
                final Integer index = (Integer) view.getTag(R.id.index);
                // An index past the end stops here; a missing index tag throws when unboxed and
                // lands in the catch below.
                if (index >= mProductModelList.size())
                    return;

                mLastDeletedProd = mProductModelList.get(index);
                mProductCartRecyclerViewAdapter.setDeletedHolder(deleted);
                mCurrentCartState.delete(view.getTag(R.id.prod_id).toString(), addToRecycleBin);

                mProductCartRecyclerViewAdapter.toggleUnderMenuSize(deleted, true);
                // update under menu after delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded())
                            return;

                        if (mLastDeletedProd != null)
                            mProductCartRecyclerViewAdapter.toggleUnderMenu(deleted, true, mLastDeletedProd.getProdName());
                    }
                }, 400);

            } catch (Exception e) {
                AnalyticsUtil.getInstance().logException(e);
            }
        }
    }

    /**
     * Shares the basket URL from the last rendered cart with the share-cart title.
     */
    public void share() {
        BaseToolBarActivity activity = (BaseToolBarActivity) getActivity();
        if (activity != null) {
            activity.share(getString(R.string.share_cart), mBasketUrlString, true);
        }
    }

    /**
     * Opens the country message screen with the general and shipping descriptions stored by
     * updateCart.
     */
    public void iButton_onClick(View view) {
        Intent cartCountryMsgIntent = new Intent(getContext(), CartCountryMessageActivity.class);
        cartCountryMsgIntent.putExtra("CountryGeneralDescription", mCountryGeneralDescription);
        cartCountryMsgIntent.putExtra("CountryShippingDescription", mCountryShippingDescription);
        startActivity(cartCountryMsgIntent);

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    /**
     * Opens a slide-out with the loyalty credit title and message; nothing happens without a
     * context.
     */
    public void loyaltyCreditTooltip_onClick() {
        if (getContext() == null)
            return;
        Intent infoSlideoutIntent = InfoSlideOutActivity.createIntent(getContext(), stringLoyaltyCredit, stringLoyaltyProgramMessage);
        if (getActivity() != null) {
            getActivity().startActivity(infoSlideoutIntent);
            getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    /**
     * Passes the sales tax info of the current cart to TaxInfoActivity.
     */
    public void taxInfoButton_onClick(View view) {
        Intent intent = new Intent(getContext(), TaxInfoActivity.class);
        intent.putExtra("taxInfo", mCartModel.getSalesTaxInfo());
        startActivity(intent);
    }

    /**
     * Builds the row's overflow menu, hiding "copy to wishlist" when not allowed. In delete mode
     * the menu is not shown and the rows are reset instead; in both cases the popup is handed to
     * the host activity.
     */
    @Override
    public void onProductOverflowClick(final View view, final boolean showCopyToWishlist) {
        if (!isAdded() || view == null) {
            return;
        }

        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater().inflate(R.menu.product_cart_menu, popup.getMenu());
        popup.getMenu().findItem(R.id.copy_to_wishlist).setVisible(showCopyToWishlist);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.copy_to_wishlist:
                    addToWishlist_OnClick(view);

                    AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.E_PRODUCT_WISHLIST)
                            .withBundle(AnalyticsBundleFactory.getWishListEventParams(view.getTag(R.id.prod_id) != null ? view.getTag(R.id.prod_id).toString() : null,
                                    "add to wish list 3D menu", "s_cart"))
                            .build());
                    return true;
                case R.id.remove:
                    // The flag that shows "copy to wishlist" also decides whether the removed
                    // product goes into the recycle bin.
                    removeProd_OnClick(view, showCopyToWishlist);
                    logRemoveEvent(view);
                    return true;
                default:
                    return false;
            }
        });

        if (getCurrentState() == getDeleteState()) {
            cleanAndResetView();
        } else {
            popup.show();
        }

        if (getContext() != null && getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setOverflowPopup(popup);
        }
    }

    /**
     * Opens the shipping calculator with weight, country, zip and, when known, the service ID. The
     * result returns through onActivityResult with SHIPPING_CALCULATOR_REQUEST.
     */
    public void calculate_OnClick(View view) {
        Intent shippingAndTaxCalculatorIntent = new Intent(getContext(), ShipCalculatorActivity.class);
        shippingAndTaxCalculatorIntent.putExtra("totalWeightLbs", mTotalWeightLbs);
        shippingAndTaxCalculatorIntent.putExtra("country", mCountryShippingCalcString);
        shippingAndTaxCalculatorIntent.putExtra("postalCode", mZipCodeString);
        shippingAndTaxCalculatorIntent.putExtra("navigation_task_root_id", R.id.cart_dest);
        if (mServiceIDInt > 0)
            shippingAndTaxCalculatorIntent.putExtra("serviceID", mServiceIDInt);
        startActivityForResult(shippingAndTaxCalculatorIntent, SHIPPING_CALCULATOR_REQUEST);
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @OnClick(R.id.btn_checkout)
    @Override
    public void onClick(View v) {
        // Sends clicks to their handlers by view ID; both coupon views open the same input dialog.
        switch (v.getId()) {
            case R.id.i_button:
                iButton_onClick(v);
                break;
            case R.id.calculate:
                calculate_OnClick(v);
                break;
            case R.id.tax_info_button:
                taxInfoButton_onClick(v);
                break;
            case R.id.loyalty_credit_tooltip:
                loyaltyCreditTooltip_onClick();
                break;
            case R.id.applycoupon_addcoupon:
            case R.id.applycoupon_emptycoupon:
                showAddCouponCodeDialog();
                break;
            case R.id.checkout_btn:
                checkout_OnClick(v);
            default:
                break;
        }
    }

    /**
     * Opens the coupon input dialog. An empty code keeps the dialog open with an error, while a
     * filled code closes it and posts the code.
     */
    public void showAddCouponCodeDialog() {
        if (!isAdded()) {
            return;
        }
        CustomDialogFragment2 dialogFragment = DialogFactory.getDialog(DialogFactory.APPLY_COUPON_CODE_DIALOG, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialogFragment) {
                if (!isAdded()) {
                    return;
                }
                CustomDialogFragment2 dialog = (CustomDialogFragment2) dialogFragment;
                String couponCode = dialog.getEditTextString();
                if (StringUtil.isNullOrEmpty(couponCode)) {
                    dialog.setErrorMessage(getString(R.string.coupon_code_is_required));
                    //show error
                } else {
                    dialogFragment.dismiss();
                    callAddCouponCodeRequest(couponCode);
                }
            }

            @Override
            public void onButton3(DialogFragment dialog) {
                // no op
            }
        });
        DialogUtil.showForceDialog(getActivity(), dialogFragment);
    }

    /**
     * Posts the code URL-encoded through the shared observer, so success, error and the next cart
     * fetch follow the same path as stored codes.
     */
    void callAddCouponCodeRequest(final String couponCode) {
        if (StringUtil.isNullOrEmpty(couponCode)) {
            return;
        }
        getPostCodeObservable(Utils.encodeString(couponCode))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appliedCouponsBaseObserver);
    }

    /**
     * Shows the error message with Cancel and Try again; Try again reopens the coupon input
     * dialog.
     */
    public void showAddCouponCodeError(String errMsg) {
        if (!isAdded()) {
            return;
        }

        CustomDialogFragment2 customDialog = DialogFactory.getCustomDialog(new OnDialogAction() {

            @Override
            public void onButton1(DialogFragment dialogFragment) {
                dialogFragment.dismiss();

            }

            @Override
            public void onButton2(DialogFragment dialogFragment) {
                if (!isAdded()) {
                    return;
                }
                dialogFragment.dismiss();
                showAddCouponCodeDialog();
            }

            @Override
            public void onButton3(DialogFragment dialogFragment) {
            }
        }, null, errMsg, getString(R.string.cancel), getString(R.string.try_again), null);
        DialogUtil.showForceDialog(getActivity(), customDialog);
    }

    /**
     * Asks for confirmation and only on the second button sends the delete request for this code.
     */
    private void showDeleteCouponCodeDialog(final String couponCode) {
        if (!isAdded()) {
            return;
        }
        CustomDialogFragment2 dialogFragment = DialogFactory.getDialog(DialogFactory.DELETE_COUPON_DIALOG, new OnDialogAction() {

            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                callDeleteCouponRequest(couponCode);
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }

        });
        DialogUtil.showForceDialog(getActivity(), dialogFragment);
    }

    private void callDeleteCouponRequest(String couponCode) {
        getApiManager()
                .getSecureCheckoutApi()
                .deleteCoupon(MelvoVanAccountManager.getAnonymousToken(),
                        MelvoVanAccountManager.getAuthorizationHeader(),
                        couponCode)
                .enqueue(new BaseCallback<AppliedCoupons>((BaseActivity) getContext()) {

                    @Override
                    public void onResponse(@NonNull Call<AppliedCoupons> call, @NonNull Response<AppliedCoupons> response) {
                        if (!isAdded()) {
                            return;
                        }
                        super.onResponse(call, response);
                        // An error message in the body is shown as a toast and the cart is not
                        // fetched; otherwise a success toast is shown and the cart is fetched to
                        // update totals.
                        if (response != null && response.body() != null) {
                            if (!StringUtil.isNullOrEmpty(response.body().getErrMsg())) {
                                Utils.showToastMessage(getContext(),
                                        response.body().getErrMsg());
                            } else {
                                Utils.showToastMessage(getContext(),
                                        getString(R.string.coupon_removed));
                                getCartModel();
                            }
                        }
                    }
                });
    }


    /**
     * Android delivers this before onResume, so the country saved here is used by the cart fetch
     * that onResume starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHIPPING_CALCULATOR_REQUEST) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                mCountryShippingCalcString = data.getStringExtra("country");
                mCountryCodeString = data.getStringExtra("countryCode");
            }
        }
    }

    /**
     * A logged-in user picks a new list (first button) or an existing folder (second button) for
     * the whole cart. A guest is sent to login with the flag set; when onResume calls again and
     * the user is still a guest, the flag is cleared instead, so login opens only once.
     */
    public void showSaveCartToWishListDialog() {
        if (!isAdded()) {
            return;
        }
        if (MelvoVanAccountManager.isLoggedIn()) {
            CustomDialogFragment2 dialog = DialogFactory.getDialog(DialogFactory.SELECT_WISH_LIST_DIALOG, new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment dialog) {
                    dialog.dismiss();
                    if (RemoteConfigKt.isGetWishListFromUgc()) {
                        WishlistUtilR.Factory.createNewWishListFolderAndProducts(getBaseActivity(), new WishlistUtilR.WishFolderListListener() {
                            @Override
                            public void onWishListAddFailed() {
                                getBaseActivity().showToastMessage(getString(R.string.error));
                            }

                            @Override
                            public void onWishListAddSucceed() {
                                getBaseActivity().showToastMessage(getString(R.string.item_added_wl));
                            }
                        }, getPidList());
                    } else {
                        WishlistUtil.Factory.addNewList(getBaseActivity(), EditCartFragment.this, getPidList());
                    }
                }

                @Override
                public void onButton2(DialogFragment dialog) {
                    if (!isAdded()) {
                        return;
                    }
                    dialog.dismiss();
                    openSelectFolderActivity();
                }

                @Override
                public void onButton3(DialogFragment dialog) {
                }
            });
            if (getActivity() != null) {
                dialog.show(getActivity().getSupportFragmentManager(), null);
            }
        } else {
            if (mAuthenticatingForWishlist) {
                mAuthenticatingForWishlist = false;
            } else {
                mAuthenticatingForWishlist = true;
                LoginUtil.launchLoginActivity(getActivity());
            }
        }
    }

    /**
     * Saves every pid to the recycle bin before asking the server to empty the cart, so the bin
     * gets the items even if the request fails.
     */
    public void removeAllProduct() {
        getBaseActivity().showLoadingBar();
        getBaseActivity().showGrayOverlayDialog();
        saveCartToRecycleBin();

        if (RemoteConfigKt.isAndroidFEBEEnable()) {
            getApiManager()
                    .getSecureCheckoutApi()
                    .deleteAllProductsCartR(MelvoVanAccountManager.getAnonymousToken(),
                            MelvoVanAccountManager.getAuthorizationHeader())
                    .enqueue(new BaseCallback<CartContainerModel>((BaseActivity) getContext()) {

                        @Override
                        public void onResponse(@NonNull Call<CartContainerModel> call, @NonNull Response<CartContainerModel> response) {
                            if (!isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            // On success this path shows the empty cart straight away without
                            // refetching. The other path refetches.
                            if (response.isSuccessful()) {
                                showEmptyCart();
                            }
                        }
                    });
        } else {
            getApiManager()
                    .getSecureCheckoutApi()
                    .deleteAllProductsCart(MelvoVanAccountManager.getAnonymousToken(),
                            MelvoVanAccountManager.getAuthorizationHeader())
                    .enqueue(new BaseCallback<ResponseBody>((BaseActivity) getContext()) {

                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (!isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            getCartModel();
                        }
                    });
        }

    }

    /**
     * Adds all current product IDs to the recycle bin in one call.
     */
    private void saveCartToRecycleBin() {
        if (mProductModelList == null) {
            return;
        }

        List<String> ids = new ArrayList<>();
        for (CartProductModelInterface product : mProductModelList) {
            ids.add(product.getPid());
        }

        RecycleBinUtil.addNewRecycledProduct(ids);
    }

    /**
     * Opens the folder picker for saving the cart, passing all current pids. The remote-config
     * flag chooses between the two picker screens and their request codes.
     */
    public void openSelectFolderActivity() {
        if (RemoteConfigKt.isGetWishListFromUgc()) {
            Intent intent = new Intent(getContext(), FolderSelectActivityR.class);
            intent.putExtra("subtitle", getString(R.string.wishList_save_subtitle));
            intent.putExtra("requestCode", FolderSelectActivityR.Companion.getSAVE_CART_REQUEST());
            intent.putStringArrayListExtra("prodList", getPidList());
            startActivityForResult(intent, FolderSelectActivityR.Companion.getSAVE_CART_REQUEST());
        } else {
            Intent intent = new Intent(getContext(), FolderSelectActivity.class);
            intent.putExtra("subtitle", getString(R.string.wishList_save_subtitle));
            intent.putExtra("requestCode", FolderSelectActivity.SAVE_CART_REQUEST);
            intent.putStringArrayListExtra("prodList", getPidList());
            startActivityForResult(intent, FolderSelectActivity.SAVE_CART_REQUEST);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }

    }

    /**
     * Collects the pid of each row in the current product list, in row order.
     */
    public ArrayList<String> getPidList() {
        ArrayList<String> ids = new ArrayList<>();
        for (ProductModelInterface product : getProductModelList()) {
            ids.add(product.getPid());
        }

        return ids;
    }

    @Override
    public List<? extends ProductModelInterface> getProductModelList() {
        return mProductModelList;
    }

    /**
     * Saves the product and sets its quantity to "1" when it has none, then adds it to the
     * wishlist through the host once login succeeds.
     */
    @Override
    public void addToWishList(final ProductModelInterface productModelInterface) {
        if (productModelInterface == null) {
            return;
        }
        mSelectedProductModel = productModelInterface;
        if (mSelectedProductModel.getQuantity() == null) {
            mSelectedProductModel.setQty("1");
        }
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean callback) {
                if (!isAdded()) {
                    return;
                }
                if (callback) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.addToWishListRequest(productModelInterface);
                    }
                    mSelectedProductModel = null;

                }
            }
        });

    }


    /**
     * Left empty, so these callbacks have no effect on this screen.
     */
    @Override
    public void addToNotifyList(ProductModelInterface prod) {
    }

    @Override
    public void onListAddedError(int errorCode) {
    }

    @Override
    public void onListAddedSuccess(int count) {
    }

    @Override
    public void addToCompare(String pid) {
        super.addToCompare(pid);
    }

    /**
     * Shows the newest entries first. Collections.reverse changes the list passed in, so the
     * caller's list is reversed as well before it is copied.
     */
    @Override
    public void updateRecentlyViewed(List<? extends ProductModelInterface> recentlyViewedList) {
        if (recentlyViewedList == null || !isAdded())
            return;

        mRecentlyViewedList.clear();
        Collections.reverse(recentlyViewedList);
        mRecentlyViewedList.addAll(recentlyViewedList);
        mRecentlyViewedAdapter.notifyDataSetChanged();
        setRecentlyViewed();
    }

    /**
     * Replaces the recommendations and refreshes the strip; the wrapper's visibility is not
     * changed here.
     */
    @Override
    public void updateRecommended(List<? extends ProductModelInterface> recommendedList) {
        if (!isAdded())
            return;

        mRecomendationList.clear();
        mRecomendationList.addAll(recommendedList);
        mRecommendationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRecentlyViewed() {
        if (!isAdded())
            return;

        if (recentlyViewedWrapper != null)
            recentlyViewedWrapper.setVisibility(View.GONE);
    }

    @Override
    public void hideRecommendation() {
        if (!isAdded())
            return;

        if (mRecommendationWrapper != null)
            mRecommendationWrapper.setVisibility(View.GONE);
    }

    /**
     * Logs a removal using the product data stored in the row's tags; a missing tag is sent as
     * null and two fields always carry "no value".
     */
    private void logRemoveEvent(View view) {
        if (view == null) {
            return;
        }
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.REMOVE_FROM_CART)
                .withBundle(AnalyticsBundleFactory.getCartRemoveItemEventParams(view.getTag(R.id.prod_part_num) != null ? view.getTag(R.id.prod_part_num).toString() : null,
                        view.getTag(R.id.prod_id) != null ? view.getTag(R.id.prod_id).toString() : null,
                        view.getTag(R.id.prod_name) != null ? view.getTag(R.id.prod_name).toString() : null,
                        "no value",
                        "no value",
                        view.getTag(R.id.prod_discounted_price) != null ? view.getTag(R.id.prod_discounted_price).toString() : null,
                        view.getTag(R.id.prod_quantity) != null ? view.getTag(R.id.prod_quantity).toString() : null))
                .build());
    }

    /**
     * Holds the views of one applied-coupon row, bound by ButterKnife when the holder is built
     * from the inflated row.
     */
    static class CouponCodeViewHolder {
        @BindView(com.iherc.R.id.coupon_code)
        TextView couponCode;

        @BindView(com.iherc.R.id.coupon_caption)
        TextView couponCaption;

        @BindView(com.iherc.R.id.coupon_description)
        TextView couponDescription;

        @BindView(com.iherc.R.id.coupon_discount)
        TextView couponDiscount;

        @BindView(R.id.couponcode_remove)
        View couponRemove;

        @BindView(com.iherc.R.id.eligible_message)
        TextView eligibleMessage;

        public CouponCodeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
