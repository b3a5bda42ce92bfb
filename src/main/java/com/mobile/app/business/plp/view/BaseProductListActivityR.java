/*
 * Hosts a product list screen. It picks a list fragment from the launching intent or from a deep
 * link, keeps the sort and filter state, and shows promotion banners and share and save actions
 * around the list. onCreate and onNewIntent each build a fresh SortFilterModel, publish it through
 * the static sortFilterModel field, seed it from the intent's attribute and category extras, then
 * open the fragment under the tag "prodlist". Filter changes go through onFilterChanged, which
 * notifies registered observers, clears the category pill once that category leaves the filters,
 * and logs an analytics event chosen by fragment type. onPostResume reassigns the static field so
 * that readers see the resumed instance's model.
 */
package com.mobile.app.business.plp.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fullstory.instrumentation.InstrumentInjector;
import com.github.clans.fab.FloatingActionButton;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.catalog.ShareAction;
import com.melvovan.catalog.ShareView;
import com.melvovan.catalog.SortFilterModelObserver;
import com.melvovan.classes.CartManager;
import com.melvovan.classes.CountdownTimer;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.classes.ProductListManager;
import com.melvovan.customview.CustomPromoBannerView;
import com.melvovan.customview.catalog.CustomBannerView;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.SaveSearchTitleDialog;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.models.DiscountBannerInfoModel;
import com.melvovan.models.ProductInfoJsonModel;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.ColorUtilsKt;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.NotifyMeUtilKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomMenuItemType;
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomSheetItem;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iherb_iconic_font_typeface_library.iHerbIconicFont;
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.HomeBannerV3;
import com.mobile.app.business.catalog.newhome.sections.trending.TrendingView;
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface;
import com.mobile.app.business.filter.FilterDialogFragment;
import com.mobile.app.business.filter.OnFilterChangeListener;
import com.mobile.app.business.plp.model.helper.ProductListFragmentFactory;
import com.mobile.app.business.plp.view.supplements.SupplementsView;
import com.mobile.app.business.plp.view.within.SearchWithinView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import timber.log.Timber;

public class BaseProductListActivityR extends BaseToolBarActivity implements ProductListActionInterface, ShareAction, OnFilterChangeListener, FiltersTabAdapter.OnFilterTabsChangedListener{

    public static final int OPEN_FILTER_REQUEST = 1000;
    /**
     * These are shared by every instance of this activity. onCreate and onNewIntent replace
     * sortFilterModel each time, and onPostResume restores the resumed instance's own model.
     */
    public static SortFilterModelInterface sortFilterModel;
    /**
     * Per-position models created lazily by getSortFilterModel(int). The map is static, so entries
     * outlive this activity instance and are reused by later instances for the same position.
     */
    public static SparseArray<SortFilterModelInterface> sortFilterModelStaticMap = new SparseArray<>();

    @BindView(R.id.toolbar_logo)
    public AppCompatImageView logo;
    public SearchWithinView searchWithinView;

    @BindView(R.id.viewpager_promo_banners)
    CustomPromoBannerView mCustomPromoBannerView;
    @BindView(com.iherc.R.id.product_promotion_banner)
    CustomBannerView mTextPromoBanner;
    @BindView(R.id.countdown_promotion_container)
    View mCountdownPromoView;
    @BindView(R.id.countdown_promotion_title)
    TextView mCountdownPromoTitle;
    @BindView(R.id.countdown_promo_discount_text)
    TextView mCountdownPromoDiscountText;
    @BindView(R.id.countdown_promo_timer_text)
    TextView mCountdownPromoTimerText;
    @BindView(R.id.countdown_promo_code_text)
    TextView mCountdownPromoCodeText;

    @BindView(R.id.supplements)
    SupplementsView mSupplementsView;

    @BindView(com.iherc.R.id.sticky_banner_wrapper)
    LinearLayout mStickyBannerWrapper;

    @BindView(com.iherc.R.id.homepage_trending_wrapper)
    TrendingView trendingView;

    /**
     * State of the search-within pill: no pill and empty text until changed.
     * updateSearchDataWithoutCategory turns the pill off when the launch category is dropped from
     * the filters.
     */
    public SearchWithinView.PillData searchData = new SearchWithinView.PillData(false, "");

    private static final String TAG = "BaseProdList";

    private String mKeyword;
    private String mCategoryId;
    private String mCategoryName;
    private ShareView shareView;
    private String mProductListType;

    /**
     * Observers notified on every filter change. The list is replaced in initializeSortFilter and
     * set to null in onDestroy, after which addObserver and removeObserver do nothing.
     */
    private List<SortFilterModelObserver> mSortFilterModelObserverList;
    /**
     * This instance's own model, kept so onPostResume can put it back into the shared static
     * field.
     */
    private SortFilterModelInterface mSortFilterModel;
    /**
     * These flags only gate visibility. A view is shown when both the flag and the caller's show
     * argument are true.
     */
    private boolean isTrendingEnabled = false;
    private boolean isSubcategoryPillsEnabled = false;

    /**
     * Builds the model before anything reads it, because initializeSortFilter is what assigns the
     * static field used right after. An attributeValueID extra of 0 means none; for example, 42 is
     * added as the attribute id "42", since Integer.toString falls back to base 10 when given
     * radix 0. init then runs setUpView, which shows the logo, so the logo is hidden again last;
     * onNewIntent does not hide it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeSortFilter();
        int attributeValueID = getIntent().getIntExtra("attributeValueID", 0);
        List<SelectedSortFilterItem.Attribute> attributeList = sortFilterModel.getSelectedAttributeList();
        if (attributeValueID != 0 && attributeList != null) {
            attributeList.add(new SelectedSortFilterItem.Attribute(Integer.toString(attributeValueID, 0), null));
        }
        init();
        if (this.logo != null) this.logo.setVisibility(View.GONE);
    }

    /**
     * Chooses between two start paths. An intent with a data URI is handled entirely by
     * startPageViaDeepLink and skips the extras, so mProductListType, mCategoryId and mKeyword
     * stay unset there and loadExtraFragment is not called. Otherwise the extras drive the
     * fragment, and a catID other than null or "-1" is pre-selected as a category filter.
     */
    protected void init(){
        setUpView();

        if (getIntent().getData() != null) {
            startPageViaDeepLink(getIntent().getData());
        } else {
            mProductListType = getIntent().getStringExtra("productListType");
            mCategoryId = getIntent().getStringExtra("catID");
            mCategoryName = getIntent().getStringExtra("catName");

            if (sortFilterModel.getSelectedCategoryList() != null && mCategoryId != null && !"-1".equals(mCategoryId)) {
                sortFilterModel.getSelectedCategoryList().add(new SelectedSortFilterItem.Category(mCategoryId, getIntent().getStringExtra("catName")));
            }

            mKeyword = getIntent().getStringExtra("keyword");

            loadExtraFragment();
        }
    }

    @Override
    protected boolean enableToolbarPadding() {
        return false;
    }

    public void setHomeEnabled() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Routes on the first path segment, lowercased. "search" only stores the kw query parameter as
     * the keyword and opens no fragment. "specials", "new-products" and "trial-pricing" each open
     * a Deal list with their own page type. "c" opens a Brand list for two segments or a
     * BrandProductSet list for three, and does nothing for any other count. For example, /c/Foo
     * gives catBrandCategoryName "foo" plus the catID and avids query values. Any exception is
     * caught and logged, so a malformed link leaves the screen without a list fragment.
     */
    public void startPageViaDeepLink(Uri data) {
        if (data == null)
            return;
        try {
            String catBrandCategoryName = null, catID = null;
            List<String> pathSegments = data.getPathSegments();
            final String PATH_PAGE_SEARCH = "search", PATH_PAGE_SPECIALS = "specials", PATH_PAGE_NEW_PRODUCTS = "new-products", PATH_PAGE_TRIAL_PRICING = "trial-pricing", PATH_BRAND_CATEGORY = "c";
            Fragment fragment = null;
            if (pathSegments != null && pathSegments.size() > 0 && pathSegments.get(0) != null) {
                switch (pathSegments.get(0).toLowerCase()) {
                    case PATH_PAGE_SEARCH:
                        InstrumentInjector.log_d(TAG, "SEARCH PATH KEYWORD SET");
                        mKeyword = data.getQueryParameter("kw");
                        break;
                    case PATH_PAGE_SPECIALS:
                        String promoId = data.getQueryParameter("promoId");
                        Intent intent = new Intent();
                        intent.putExtra("title", getString(R.string.specials));
                        intent.putExtra("specialPageType", "gsp");
                        intent.putExtra("pageType", "3");
                        intent.putExtra("PROMO_ID", promoId);
                        fragment = ProductListFragmentFactory.Companion.getFragment(intent, ProductListFragmentFactory.ProductListType.Deal.getTypeName());
                        openFragment(fragment, "prodlist");
                        break;
                    case PATH_PAGE_NEW_PRODUCTS:
                        Intent newProductsIntent = new Intent();
                        newProductsIntent.putExtra("title", getString(R.string.new_));
                        newProductsIntent.putExtra("specialPageType", "gnp");
                        newProductsIntent.putExtra("pageType", "5");
                        fragment = ProductListFragmentFactory.Companion.getFragment(newProductsIntent, ProductListFragmentFactory.ProductListType.Deal.getTypeName());
                        openFragment(fragment, "prodlist");
                        break;
                    case PATH_PAGE_TRIAL_PRICING:
                        Intent trialProductsIntent = new Intent();
                        trialProductsIntent.putExtra("title", getString(R.string.trials));
                        trialProductsIntent.putExtra("specialPageType", "gtp");
                        trialProductsIntent.putExtra("pageType", "6");
                        fragment = ProductListFragmentFactory.Companion.getFragment(trialProductsIntent, ProductListFragmentFactory.ProductListType.Deal.getTypeName());
                        openFragment(fragment, "prodlist");
                        break;
                    case PATH_BRAND_CATEGORY:
                        if (pathSegments.size() == 2) {
                            Intent brandNameIntent = new Intent();
                            catBrandCategoryName = pathSegments.get(1);
                            brandNameIntent.putExtra("catBrandCategoryName", catBrandCategoryName.toLowerCase());
                            catID = data.getQueryParameter("catID");
                            brandNameIntent.putExtra("catID", catID);
                            String attributeValueId = data.getQueryParameter("avids");
                            brandNameIntent.putExtra("attributeValueID", attributeValueId);

                            fragment = ProductListFragmentFactory.Companion.getFragment(brandNameIntent, ProductListFragmentFactory.ProductListType.Brand.getTypeName());
                            openFragment(fragment, "prodlist");
                        } else if (pathSegments.size() == 3) {
                            String brandUrlName = pathSegments.get(1);
                            String categoryUrlName = pathSegments.get(2);

                            Intent brandProductSetIntent = new Intent();
                            brandProductSetIntent.putExtra("brandUrlName", brandUrlName.toLowerCase());
                            brandProductSetIntent.putExtra("categoryUrlName", categoryUrlName.toLowerCase());
                            fragment = ProductListFragmentFactory.Companion.getFragment(brandProductSetIntent, ProductListFragmentFactory.ProductListType.BrandProductSet.getTypeName());
                            openFragment(fragment, "prodlist");

                        }
                        break;
                }
            }

            // Only the fragment-opening branches set fragment, so the search path and unmatched
            // paths leave the previous share target in place.
            if(fragment != null) {
                setShareView(fragment);
            }

        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductListActivity", "startPageViaDeepLink", e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startSurvey();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopSurvey();
    }

    @Override
    protected void setInitialStatePanel() {
        setPanelDependingOnState();
    }

    /**
     * Reruns the onCreate setup for a reused activity. It builds a new model and a new observer
     * list, so observers registered earlier are no longer notified. Unlike init it does not look
     * at getData and does not reread productListType, so loadExtraFragment uses the type stored
     * from the earlier launch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because getSortFilterModel(int) and loadExtraFragment read
        // getIntent() rather than the parameter.
        setIntent(intent);
        initializeSortFilter();
        int attributeValueID = intent.getIntExtra("attributeValueID", 0);
        List<SelectedSortFilterItem.Attribute> attributeList = sortFilterModel.getSelectedAttributeList();
        if (attributeValueID != 0 && attributeList != null) {
            attributeList.add(new SelectedSortFilterItem.Attribute(Integer.toString(attributeValueID, 0), null));
        }
        mCategoryId = intent.getStringExtra("catID");
        mCategoryName = intent.getStringExtra("catName");
        if (sortFilterModel.getSelectedCategoryList() != null && mCategoryId != null && !"-1".equals(mCategoryId)) {
            sortFilterModel.getSelectedCategoryList().add(new SelectedSortFilterItem.Category(mCategoryId, mCategoryName));
        }
        mKeyword = intent.getStringExtra("keyword");
        setUpView();
        loadExtraFragment();
    }

    /**
     * Sets the static field, the instance field and a fresh observer list together, then resets
     * the model to defaults. Any model or observers from a previous launch are discarded.
     */
    private void initializeSortFilter() {
        mSortFilterModelObserverList = new ArrayList<>();
        mSortFilterModel = new SortFilterModel();
        sortFilterModel = mSortFilterModel;
        sortFilterModel.setDefault();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_base_toolbar_bottom_nav_with_fab_menu);
    }

    /**
     * ButterKnife.bind has to run before the floating button and logo calls so the bound views
     * exist. It is rebound on every onNewIntent.
     */
    private void setUpView() {
        ButterKnife.bind(this);
        setFloatingActionButtons();/* Set Background color and image for the Sort and Filter Floating action buttons */
        hideToolBarTitle();
        getToolBar().setNavigationIcon(R.drawable.icon_back_white);
        if(this.logo != null)this.logo.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the current intent and the stored list type to choose the fragment, registers it as the
     * share target when it implements ShareView, and opens it under "prodlist", the tag
     * onFilterChanged looks up.
     */
    protected void loadExtraFragment() {
        Fragment fragment = ProductListFragmentFactory.Companion.getFragment(getIntent(), mProductListType);
        setShareView(fragment);
        openFragment(fragment, "prodlist");
    }

    /**
     * Passes the third argument as the banner's last field and leaves the one before it null.
     * setPromotion fills that earlier field instead.
     */
    public void setPromoBanner(String title, String subtitle, String workTop) {
        updatePercentagePromotionViews(title, subtitle, null, workTop);
    }

    /**
     * Promo type 0 builds a percentage banner, but only when both percentage and name are present.
     * Type 1 builds a countdown banner. Any other type shows nothing.
     */
    public void setPromotion(DiscountBannerInfoModel discountBannerInfoModel) {
        switch (discountBannerInfoModel.getPromoType()) {
            case 0: {
                String percentProgress = null, workTop = null;
                if (discountBannerInfoModel.getPercentage() != null && discountBannerInfoModel.getName() != null) {
                    percentProgress = getString(R.string.save_percent_on)
                            .replace("{0}", discountBannerInfoModel.getPercentage())
                            .replace("{1}", discountBannerInfoModel.getName());
                    // The end date comes without a year, so the current year is appended before
                    // parsing. For example, "12/31" becomes "12/31/<year>" and prints as the
                    // weekday, the month name and "31". If parsing fails, the raw end date is
                    // shown as it is.
                    SimpleDateFormat formatIn = new SimpleDateFormat("MM/dd/yyyy");
                    SimpleDateFormat formatOut = new SimpleDateFormat("EEEE, MMMM, dd");

                    String date;
                    try {
                        date = formatOut.format(formatIn.parse((discountBannerInfoModel.getEndDate() + "/" + Calendar.getInstance().get(Calendar.YEAR))));
                    } catch (ParseException e) {
                        date = discountBannerInfoModel.getEndDate();
                        e.printStackTrace();
                    }
                    workTop = getString(R.string.ends_at_pacific_time).replace("{0}", date);
                    String appliedInCart = getString(R.string.discount_applied_in_cart);
                    updatePercentagePromotionViews(percentProgress, workTop, appliedInCart, null);
                }
                break;
            }
            case 1:{
                //countdown timer promotion
                String title = discountBannerInfoModel.getName();
                String percentage = discountBannerInfoModel.getPercentage();
                String promoCode = discountBannerInfoModel.getPromoCode();
                Long endsTimeMillis = null;
                if(discountBannerInfoModel.getEndDateUnix() != null){
                    try {
                        // The value is in seconds and becomes milliseconds, so "90" gives 90000. A
                        // non-numeric value is logged and leaves the end time null, which skips
                        // the timer.
                        endsTimeMillis = Long.parseLong(discountBannerInfoModel.getEndDateUnix()) * 1000L;
                    } catch(NumberFormatException e){
                        Timber.w(e);
                    }
                }
                updateCountdownPromotionViews(title, percentage, endsTimeMillis, promoCode);
                break;
            }
        }
    }

    /**
     * Does nothing for an empty list or unbound views. Otherwise it sizes and fills the banner
     * pager and hides the sticky banner so the two are not shown together.
     */
    public void setHomeBannerList(List<HomeBannerV3> homeBannerInfoModelList) {
        if (homeBannerInfoModelList.size() > 0 && mCustomPromoBannerView != null && mStickyBannerWrapper != null) {
            mCustomPromoBannerView.adaptWidthAndHeight();
            mCustomPromoBannerView.setData(homeBannerInfoModelList, null, null);

            mStickyBannerWrapper.setVisibility(View.GONE);
            setShouldShowStickyBanner(false);

            mCustomPromoBannerView.setVisibility(View.VISIBLE);
        }
    }

    public SupplementsView getmSupplementsView() {
        return mSupplementsView;
    }

    public void setTrendingEnabled(boolean isTrendingEnabled) {
        this.isTrendingEnabled = isTrendingEnabled;
    }

    public void setSubcategoryPillsEnabled(boolean subcategoryPillsEnabled) {
        this.isSubcategoryPillsEnabled = subcategoryPillsEnabled;
    }

    /**
     * Refilters only when add reports that the keyword collection changed, so an add the
     * collection rejects triggers no update.
     */
    @Override
    public void addSearchWithin(String text) {
        if (sortFilterModel.getSearchWithinKeyWord() != null
                && sortFilterModel.getSearchWithinKeyWord().add(new SelectedSortFilterItem.SearchWithinKeyWord(text, text))) {
            onFilterChanged();
        }
    }

    public void updateTrendingVisibility(boolean show) {
        if(trendingView != null){
            trendingView.setVisibility((show && isTrendingEnabled) ? View.VISIBLE : View.GONE);
        }
    }

    public void updateSubcategoryPillsVisibility(boolean show) {
        if(mSupplementsView != null) {
            mSupplementsView.setVisibility((show && isSubcategoryPillsEnabled) ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * The text banner replaces the sticky banner: the wrapper is hidden and the flag cleared
     * before the banner is shown.
     */
    private void updatePercentagePromotionViews(String title, String subtitle, String workTop, String workBot) {
        mTextPromoBanner.setBannerData(title, subtitle, workTop, workBot);

        mStickyBannerWrapper.setVisibility(View.GONE);
        setShouldShowStickyBanner(false);

        mTextPromoBanner.show();
    }
    /**
     * Each part is set only when its value is non-null, so a missing title keeps the old text.
     * handleSearchMenuItemCollapse relies on that title text to decide whether to show this view
     * again.
     */
    private void updateCountdownPromotionViews(String title, String discount, Long endsTimeMillis, String promoCode) {
        mCountdownPromoView.setVisibility(View.VISIBLE);
        if(title != null){
            mCountdownPromoTitle.setText(title);
        }
        if(discount != null){
            String discountValue = getString(R.string.label_percent_off).replace("{0}", discount);
            SpannableString discountText = replaceAndDecoratePlaceholder(getString(R.string.label_daily_promo_arg), discountValue, 0);
            mCountdownPromoDiscountText.setText(discountText);
        }
        if(endsTimeMillis != null) {
            // The end time and a 5000 ms value, from TimeUnit.SECONDS.toMillis(5), are handed to
            // CountdownTimer along with this listener.
            CountdownTimer timer = new CountdownTimer(endsTimeMillis, TimeUnit.SECONDS.toMillis(5), new CountdownTimer.CountdownListener() {
                @Override
                public void onTimerUpdate(long timeLeft) {
                    // Splits the remaining milliseconds into whole hours and leftover minutes. For
                    // example, 9,000,000 ms gives 2 hours and 30 minutes, shown as "02H : 30M".
                    // Exactly 2 hours gives "02H : " with no minutes, and under one minute gives
                    // an empty string.
                    long hours = timeLeft / TimeUnit.HOURS.toMillis(1);
                    long minutes = timeLeft % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1);

                    StringBuilder endsInBuilder = new StringBuilder();
                    if (hours > 0) {
                        endsInBuilder.append(String.format(Locale.getDefault(), "%02dH : ", hours));
                    }
                    if (minutes > 0) {
                        endsInBuilder.append(String.format(Locale.getDefault(), "%02dM", minutes));
                    }

                    final String timeLeftText = getString(R.string.label_ends_in_colon_arg);
                    final SpannableString endsInText = replaceAndDecoratePlaceholder(timeLeftText, endsInBuilder.toString(), 0);
                    // post queues the update on the view's UI thread, so the text is set there
                    // whichever thread calls onTimerUpdate.
                    mCountdownPromoTimerText.post(() -> mCountdownPromoTimerText.setText(endsInText));
                }

                @Override
                public void onCountdownFinished() {

                }
            });
            timer.start();
        }
        if(promoCode != null){
            SpannableString promoCodeText = replaceAndDecoratePlaceholder(getString(R.string.label_promo_arg), promoCode, 0);
            mCountdownPromoCodeText.setText(promoCodeText);
        }
    }

    /**
     * Finds the first "{n}" in the template, replaces every occurrence, and colours and bolds only
     * the first one. For example, "Promo: {0}" with "SAVE10" puts the span over characters 7 to
     * 13. If the placeholder is absent, the text is returned without spans.
     */
    private SpannableString replaceAndDecoratePlaceholder(String template, String placeholderText, int placeholderIndex){
        String placeholder = String.format(Locale.getDefault(), "{%d}", placeholderIndex);
        int placeholderStartIndex = template.indexOf(placeholder);
        String fullText = template.replace(placeholder, placeholderText);
        SpannableString spannable = new SpannableString(fullText);
        int spanColor = ContextCompat.getColor(this, R.color.countdown_promo_value_blue);

        if(placeholderStartIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(spanColor), placeholderStartIndex, placeholderStartIndex + placeholderText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), placeholderStartIndex, placeholderStartIndex + placeholderText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Returns the shared static model. That is this instance's model from onCreate or onNewIntent
     * until another instance replaces it, and again after each onPostResume.
     */
    public SortFilterModelInterface getSortFilterModel() {
        return sortFilterModel;
    }

    /**
     * Creates the model for a position on first request, with defaults and the intent's
     * attributeValueID when it is non-zero. Later calls return the stored model unchanged, so the
     * extra only affects a position's first creation.
     */
    public SortFilterModelInterface getSortFilterModel(int position) {
        if (sortFilterModelStaticMap.get(position) == null) {
            SortFilterModelInterface model = new SortFilterModel();
            model.setDefault();

            int attributeValueID = getIntent().getIntExtra("attributeValueID", 0);
            List<SelectedSortFilterItem.Attribute> attributeList = model.getSelectedAttributeList();
            if (attributeValueID != 0 && attributeList != null) {
                attributeList.add(new SelectedSortFilterItem.Attribute(Integer.toString(attributeValueID, 0), null));
            }

            sortFilterModelStaticMap.put(position, model);
        }
        return sortFilterModelStaticMap.get(position);
    }

    protected List<SortFilterModelObserver> getmSortFilterModelObserverList() {
        return mSortFilterModelObserverList;
    }

    /**
     * Builds the filter dialog arguments from the shared model and this screen's keyword.
     * numberOfItems is added only when a product count is known, and the saved-search button only
     * when the intent has a catID. Failures are logged instead of opening the dialog.
     */
    public void openSortAndFilter(int currentSort, String filters, String filtersName) {
        try {
            Bundle args = new Bundle();
            ProductInfoJsonModel productInfoJsonModel = sortFilterModel.getProductInfoJsonModel();

            args.putString("catID", getIntent().getStringExtra("catID"));
            args.putInt("sortBy", sortFilterModel.getSortBy());
            args.putString("keyword", mKeyword);
            if (productInfoJsonModel != null && productInfoJsonModel.getProdQty() != null) {
                args.putInt("numberOfItems", productInfoJsonModel.getProdQty());
            }
            if (getIntent().getStringExtra("catID") != null) {
                args.putBoolean("showSavedSearchBtn", true);
            }
            args.putString("filtersPath", filters);
            args.putString("filtersName", filtersName);

            DialogFragment filterDialogFragment = FilterDialogFragment.Companion.newInstance(args);
            filterDialogFragment.show(getSupportFragmentManager(), "filter");
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductListActivity", "Filter_OnClick", e.getMessage());
        }
    }

    /**
     * Observers are updated first, then the category pill is checked, then the filter event is
     * logged. Search results log with the fragment's keyword and category lists log with the list
     * title. Without a "prodlist" fragment only the first two steps run.
     */
    @Override
    public void onFilterChanged() {
        for (SortFilterModelObserver observer : mSortFilterModelObserverList) {
            observer.update();
        }

        updateSearchDataWithoutCategory();

        Fragment prodListFragment = getSupportFragmentManager().findFragmentByTag("prodlist");
        if (prodListFragment == null) return;

        if (prodListFragment instanceof SearchProductsFragmentR) {
            final SearchProductsFragmentR searchProductsFragment = (SearchProductsFragmentR) prodListFragment;
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_FILTER_APPLIED)
                    .withBundle(AnalyticsBundleFactory.getSearchFilterSelectedEventParam(searchProductsFragment.getMKeyword()))
                    .build());
        } else if (prodListFragment instanceof ProductListFragmentR) {
            final ProductListFragmentR productListFragmentR = (ProductListFragmentR) prodListFragment;
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_FILTER_APPLIED)
                    .withBundle(AnalyticsBundleFactory.getCategoryFilterSelectedEventParam(productListFragmentR.getListTitleText()))
                    .build());
        }
    }

    /**
     * Acts once, when the launch category is no longer among the selected categories. It turns off
     * the pill, forgets the category and refreshes the search-within view, and returns early on
     * every later call because mCategoryId is then null.
     */
    private void updateSearchDataWithoutCategory() {
        if (mCategoryId == null || isCategoryIdInFilters()) return;

        if (searchData != null) {
            searchData.setPill(false);
        }
        mCategoryId = null;
        mCategoryName = null;
        updateSearchWithinData(searchWithinView);
    }

    @Override
    public void onFilterTabsChanged() {
        updateSearchDataWithoutCategory();
    }

    /**
     * Another instance may have replaced the static model in its own onCreate or onNewIntent.
     * Putting this instance's model back before super.onPostResume means code that runs during the
     * superclass's resume work already reads the right model.
     */
    @Override
    protected void onPostResume() {
        if (mSortFilterModel != null) {
            sortFilterModel = mSortFilterModel;
        }
        super.onPostResume();
    }

    public void addObserver(SortFilterModelObserver observer) {
        if (mSortFilterModelObserverList != null) {
            mSortFilterModelObserverList.add(observer);
        }
    }

    public void removeObserver(SortFilterModelObserver observer) {
        if (mSortFilterModelObserverList != null) {
            mSortFilterModelObserverList.remove(observer);
        }
    }

    /**
     * Does nothing when the view has no product id tag. An out-of-stock tag of true adds the part
     * number to the notify list instead of the cart; otherwise one unit is requested with the
     * name, discounted price, part number and image tags. Exceptions are logged.
     */
    public void addToCart_OnClick(final View v) {
        if (v == null || v.getTag(R.id.prod_id) == null) return;
        try {
            InstrumentInjector.log_d(TAG, "add to cart " + v.getTag(R.id.prod_id));
            Boolean isOutStock = (Boolean) v.getTag(R.id.prod_out_of_stock);
            if(isOutStock != null && isOutStock){
                NotifyMeUtilKt.addProductToNotifyList(v.getTag(R.id.prod_part_num).toString(), BaseProductListActivityR.this);
                return;
            }
            CartManager.addToCartRequest(BaseProductListActivityR.this,
                    v.getTag(R.id.prod_id).toString(),
                    "1", v.getTag(R.id.prod_name),
                    v.getTag(R.id.prod_discounted_price),
                    v.getTag(R.id.prod_part_num),
                    v.getTag(R.id.prod_img_url));

        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductListActivity", "addToCart_OnClick", e.getMessage());
        }
    }

    /**
     * After this the observer list is null, and addObserver and removeObserver become no-ops
     * through their null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSortFilterModelObserverList.clear();
        mSortFilterModelObserverList = null;
    }

    private boolean isFromSearch() {
        return !StringUtil.isNullOrEmpty(mKeyword);
    }

    /**
     * The sort icon counts as non-default when sortBy differs from the default of its mode, 0 for
     * keyword searches and 1 for other lists. It is drawn in the theme's secondary colour when
     * non-default and grey otherwise. The filter icon turns orange whenever isFiltered is true.
     */
    @Override
    public void chooseColorForSortAndFilterIcons() {
        if (sortFilterModel == null) return;

        if (getSortFloatingActionButton() != null) {
            IconicsDrawable icon = new IconicsDrawable(this).icon(iHerbIconicFont.Icon.ihb_sorticon);
            // if it is from search activity
            if (isFromSearch()) {
                if (sortFilterModel.getSortBy() != 0) {
                    getSortFloatingActionButton().setImageDrawable(
                            icon.color(ColorUtilsKt.attrColor(getTheme(), R.attr.colorSecondary))
                    );
                } else {
                    // change floating action button color to grey
                    getSortFloatingActionButton().setImageDrawable(
                            icon.color(ContextCompat.getColor(this, R.color.gray7))
                    );
                }

            } else {
                // if sort type is not default for regular product list
                if (sortFilterModel.getSortBy() != 1) {
                    getSortFloatingActionButton().setImageDrawable(
                            icon.color(ColorUtilsKt.attrColor(getTheme(), R.attr.colorSecondary))
                    );
                } else {
                    // change floating action button color to grey
                    getSortFloatingActionButton().setImageDrawable(
                            icon.color(ContextCompat.getColor(this, R.color.gray7))
                    );
                }
            }
        }
        if (getFilterFloatingActionButton() != null) {
            if (BaseProductListActivityR.isFiltered(sortFilterModel)) {
                setFabImageResource(getFilterFloatingActionButton(), R.drawable.filter_orange);
            } else {
                setFabImageResource(getFilterFloatingActionButton(), R.drawable.ic_android_filter_icon_gray);
            }
        }
    }

    /**
     * Treats the model as unfiltered only in the default state: minimum price 0, maximum price -1,
     * rating 0, include-discontinued null, and every selection list null or empty. For example,
     * one selected brand or a maximum price of 50 makes this return true.
     */
    public static boolean isFiltered(SortFilterModelInterface model) {
        boolean specialtyListNull = true, healthTopicListNull = true, weightListNull = true;
        boolean attributeListNull = model.getSelectedAttributeList() == null || model.getSelectedAttributeList().isEmpty();
        boolean brandListNull = model.getSelectedBrandList() == null || model.getSelectedBrandList().isEmpty();
        boolean categoryListNull = model.getSelectedCategoryList() == null || model.getSelectedCategoryList().isEmpty();
        if (model.getSelectedSpecialtyFilterList() != null) {
            specialtyListNull = model.getSelectedSpecialtyFilterList().isEmpty();
        }
        if (model.getSelectedHealthTopicsList() != null) {
            healthTopicListNull = model.getSelectedHealthTopicsList().isEmpty();
        }
        if (model.getSelectedWeightList() != null) {
            weightListNull = model.getSelectedWeightList().isEmpty();
        }

        return !(
                model.getMinimumPrice() == 0
                        && model.getMaximumPrice() == -1
                        && attributeListNull
                        && brandListNull
                        && categoryListNull
                        && specialtyListNull
                        && model.getMinimumRatingValue() == 0
                        && healthTopicListNull
                        && weightListNull
                        && model.getSelectedIncludeDiscontinued() == null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        hideSearchButton();
        showShareToolbarButton(menu);


        return result;
    }

    /**
     * Pushes the current pill state into the given view. A null view, as before the search-within
     * view exists, is ignored.
     */
    @Override
    protected void updateSearchWithinData(SearchWithinView searchWithinView) {
        if (searchWithinView != null) {
            searchWithinView.updateData(searchData);
        }
    }

    /**
     * Compares each selected category id with the launch category id. A null category set counts
     * as not present, which lets updateSearchDataWithoutCategory clear the pill.
     */
    private boolean isCategoryIdInFilters() {
        Set<SelectedSortFilterItem.Category> categoryList = sortFilterModel.getSelectedCategoryList();

        if (categoryList == null) return false;

        for (SelectedSortFilterItem.Category category : categoryList) {
            if (category.getId().equals(mCategoryId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getTrackingEventName() {
        return "productlist";
    }

    /**
     * Adds a share entry to the bottom sheet with two actions: the main tap shares through the
     * current ShareView, and the learn-more action opens the rewards info page. The lambdas return
     * Unit.INSTANCE because the callbacks are Kotlin function types.
     */
    @Override
    public void showShareButton() {
        bottomMenuManager.add(
                new BottomSheetItem(
                        BottomMenuItemType.SHARE,
                        getString(R.string.share_to_give_and_get),
                        R.drawable.share,
                        ContextCompat.getColor(this, R.color.orange8),
                        getString(R.string.learn_more),
                        ContextCompat.getColor(this, R.color.primary_green)
                ),
                () -> {
                    shareClicked();
                    return Unit.INSTANCE;
                },
                () -> {
                    launchRewardsInfoWebview();
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void hideShareButton() {
        bottomMenuManager.remove(BottomMenuItemType.SHARE);
    }

    /**
     * Adds a save-list entry with only a main action and no secondary colours or text, which
     * savedListClicked handles.
     */
    protected void showSaveProductListButton() {
        bottomMenuManager.add(
                new BottomSheetItem(
                        BottomMenuItemType.SAVE_PRODUCT_LIST,
                        getString(R.string.save_product_list),
                        R.drawable.ic_edit,
                        null,
                        null,
                        null
                ),
                () -> {
                    savedListClicked();
                    return Unit.INSTANCE;
                },
                null
        );
    }

    protected void hideSaveProductListButton() {
        bottomMenuManager.remove(BottomMenuItemType.SAVE_PRODUCT_LIST);
    }

    /**
     * Does nothing until setShareView has received a fragment that implements ShareView.
     */
    public void shareClicked() {
        if (shareView != null) {
            shareView.share();
        }
    }

    @Override
    public void addToCart(View v, String price) {
        addToCart_OnClick(v);
    }

    /**
     * Requires a product id tag whose text is non-empty before passing it to the compare list.
     */
    @Override
    public void addToCompare(View v) {
        if (v.getTag(R.id.prod_id) == null)
            return;

        String productId = v.getTag(R.id.prod_id).toString();

        if (!StringUtil.isNullOrEmpty(productId))
            addToCompareBase(productId);
    }

    @Override
    public void checkClick(View v) {
    }

    @Override
    public void addToWishList(View v) {
    }

    @Override
    public void itemClicked(View v, int pos) {
    }

    @Override
    public void share(String url) {
    }

    /**
     * While search is expanded, the trending view, the subcategory pills, the share and save menu
     * items and all three promo banners are hidden. handleSearchMenuItemCollapse restores them.
     */
    @Override
    public boolean handleSearchMenuItemExpand(Menu menu) {
        super.handleSearchMenuItemExpand(menu);
        updateTrendingVisibility(false);
        updateSubcategoryPillsVisibility(false);
        menu.findItem(R.id.action_share).setVisible(false);
        menu.findItem(R.id.action_save_product_list).setVisible(false);
        mTextPromoBanner.hide();
        mCountdownPromoView.setVisibility(View.GONE);
        mCustomPromoBannerView.setVisibility(View.GONE);

        return true;
    }

    @Override
    public boolean handleSearchMenuItemCollapse(Menu menu) {
        // Restores the views hidden on expand, but keeps the save-list item hidden and brings the
        // countdown banner back only if a title was set on it.
        super.handleSearchMenuItemCollapse(menu);
        updateTrendingVisibility(true);
        updateSubcategoryPillsVisibility(true);
        MenuItem actionMenuItem = menu.findItem(R.id.action_save_product_list);
        actionMenuItem.setVisible(false);

        showShareToolbarButton(menu);
        mTextPromoBanner.show();
        if(!StringUtil.isNullOrEmpty(mCountdownPromoTitle.getText().toString())) {
            mCountdownPromoView.setVisibility(View.VISIBLE);
        }

        // show the custom banner again only if it has been laid out with content
        if(mCustomPromoBannerView != null && mCustomPromoBannerView.getView() != null && mCustomPromoBannerView.getView().getHeight() > 100) {
            mCustomPromoBannerView.setVisibility(View.VISIBLE);
        }

        return true;
    }

    /**
     * The menu has to contain action_share, because the item is used without a null check. Its
     * click shares through shareClicked and reports the click as handled.
     */
    private void showShareToolbarButton(final Menu menu) {
        MenuItem actionMenuItem = menu.findItem(R.id.action_share);
        actionMenuItem.setVisible(true);

        actionMenuItem.setOnMenuItemClickListener(menuItem -> {
            shareClicked();
            return true;
        });
    }

    /**
     * Runs only after a successful login check. In the title dialog, the second button rejects an
     * empty title with an error message and otherwise saves using the shared model, and the first
     * button dismisses the dialog. The second button casts the dialog to CustomDialogFragment2 to
     * read the entered text.
     */
    protected void savedListClicked() {
        LoginUtil.launchSecureAction(this, new LoginCallback() {

            @Override
            public void onLoginCallback(boolean isLoggedIn) {
                if (isLoggedIn) {
                    DialogUtil.showForceDialog(BaseProductListActivityR.this, SaveSearchTitleDialog.newInstance(new OnDialogAction() {

                        @Override
                        public void onButton3(DialogFragment dialog) {
                        }

                        @Override
                        public void onButton2(DialogFragment dialog) {
                            CustomDialogFragment2 dialogFragment2 = (CustomDialogFragment2) dialog;
                            String title = dialogFragment2.getEditTextString();

                            if (title.isEmpty()) {
                                dialogFragment2.setErrorMessage(getString(R.string.saved_list_title_required));
                            } else {
                                callSaveList(dialog, title, getSortFilterModel());
                            }
                        }

                        @Override
                        public void onButton1(DialogFragment dialog) {
                            (dialog).dismiss();
                        }
                    }));
                }
            }
        });
    }

    protected void callSaveList(DialogFragment dialog, String title, SortFilterModelInterface currentModel) {
        ProductListManager productListManager = new ProductListManager();
    }

    protected String getKeyword() {
        return mKeyword;
    }

    protected String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Only fragments that implement ShareView replace the share target; any other fragment leaves
     * the previous target in place.
     */
    public void setShareView(Fragment fragment) {
        if (fragment instanceof ShareView)
            shareView = (ShareView) fragment;
    }

    /**
     * Sets the image through InstrumentInjector when the button is an ImageView, and through the
     * button's own setImageResource otherwise.
     */
    public static void setFabImageResource(FloatingActionButton view, int srcId) {
        if (view instanceof ImageView) {
            InstrumentInjector.Resources_setImageResource((ImageView) view, srcId);
        } else {
            view.setImageResource(srcId);
        }
    }
}
