/*
 * An abstract fragment that shows a product list in one RecyclerView and lets the user switch
 * between a vertical list and a two-column grid, with both adapters sharing the same mProductList.
 * On attach it takes the sort/filter model from the host BaseProductListActivityR and registers as
 * its observer. onCreateView binds views, wires the selected-filter tabs, observes the
 * ProductListViewModel streams and restores the last layout choice. initFragmentView then layers
 * the deep link and the arguments into the request and the model before calling the subclass's
 * getProductsV3. Results are appended to the shared list, reaching the bottom calls next(), and
 * any filter change clears the list and calls filterProductsV3.
 */
package com.mobile.app.business.plp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.common.util.CollectionUtils;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.catalog.v2.models.ProductInfo;
import com.melvovan.catalog.ProductListView;
import com.melvovan.catalog.ShareAction;
import com.melvovan.catalog.ShareView;
import com.melvovan.catalog.SortFilterModelObserver;
import com.melvovan.catalog.adapters.BaseRecyclerAdapter;
import com.melvovan.catalog.adapters.GridProductListRecyclerAdapter;
import com.melvovan.catalog.adapters.ProductListRecyclerAdapter;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.classes.SpacesItemDecoration;
import com.melvovan.customview.RecyclerViewWithEmptyView;
import com.melvovan.exception.ProductListNonFatalException;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.models.DiscountBannerInfoModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RecommendationsUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.catalog.newhome.sections.bestselling.CenterLayoutManager;
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.HomeBannerV3;
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface;
import com.mobile.app.business.plp.model.CategoryV3ProductList;
import com.mobile.app.business.plp.model.Product;
import com.mobile.app.business.plp.model.ProductListRequest;
import com.mobile.app.business.plp.model.banner.aggregate.AggregateProductList;
import com.mobile.app.business.plp.model.banner.aggregate.TopCategory;
import com.mobile.app.business.plp.model.banner.category.PLCategoryBanner;
import com.mobile.app.business.plp.model.banner.deals.PLDealsBanner;
import com.mobile.app.business.plp.model.brand.DiscountBanner;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;
import com.mobile.app.business.plp.model.helper.PLBeanConverter;
import com.mobile.app.business.plp.view.supplements.SupplementsView;
import com.mobile.app.business.plp.viewmodel.PLPObserver;
import com.mobile.app.business.plp.viewmodel.ProductListViewModel;
import com.mobile.app.util.deeplink.handler.PLPQueryHelperKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * The host must be a BaseProductListActivityR that also implements ProductListActionInterface and
 * ShareAction, because onAttach casts the context to all three without checks; any other host
 * fails with ClassCastException at attach time.
 */
public abstract class ProductListFragmentR extends BaseFragment implements SortFilterModelObserver, ProductListView, ProductListActionInterface,
        ShareView {

    private static final String TAG = "ProductListFragment";
    /**
     * Sentinel meaning "not supplied" for the bundle and JSON integer lookups below; a real value
     * of -9999 would be treated as absent.
     */
    public static final int DEFAULT_INT = -9999;
    public static final int CATEGORY_BEST_SELLER = 0;
    public static final int BRANDS_OF_THE_WEEK = 1;
    public static final int RECENTLY_VIEWED = 2;
    public static final int RECOMMENDATION = 3;
    public static final int SPECIALS = 4;
    public static final int FLASH_DEALS = 5;

    // UI
    @BindView(R.id.product_info_list)
    RecyclerViewWithEmptyView mProductInfoListView;
    /**
     * ButterKnife view fields are filled only when the root view is bound in onCreateView, so
     * nothing may touch them before that call.
     */
    @BindView(R.id.productlist_productcount_textview)
    TextView mProductCountTextView;
    @BindView(R.id.productlist_filter_sort_button)
    Button mFilterSortButton;
    @BindView(R.id.peekaboo_best_sellers_menu)
    RelativeLayout mPeekabooBestSellersMenu;
    @BindView(R.id.peekaboo_product_list_menu)
    ConstraintLayout mPeekabooMenu;
    @BindView(R.id.category_title)
    TextView mPeekabooCategoryTitle;
    @BindView(R.id.productlist_swap_button)
    ImageButton mSwapButton;
    @BindView(R.id.productlist_bestseller_swap_button)
    ImageButton mSwapInBestSellerButton;
    @BindView(R.id.productlist_filters_recyclerview)
    RecyclerView mFiltersRecyclerView;
    @BindView(R.id.productlist_description)
    TextView mDescriptionText;
    @BindView(R.id.productlist_separator)
    View separator;

    /**
     * ButterKnife string resources, bound in the same pass as the view fields.
     */
    @BindString(R.string.number_of_results)
    String stringNumberOfResults;
    @BindString(R.string.search_prohibited_products_error)
    String stringSearchProhibitedProductsError;

    /**
     * Created with the fragment so initSelectedFiltersTabs and renderSelectedFiltersTabs can use
     * it on every view creation; it outlives the views it is attached to.
     */
    private FiltersTabAdapter mSelectedFiltersTabAdapter = new FiltersTabAdapter();

    // Store product index and prodID of product that is being added
    String mCurrentProdIDString;
    /**
     * Position in mProductList of the item waiting to be wishlisted; -1 is the reset value and
     * means nothing is pending, so the post-login and activity-result paths skip the request.
     */
    int mCurrentIndex;
    /**
     * Both layout managers are built once in onCreate and swapped on the same RecyclerView by
     * changeToGrid and changeToLinear.
     */
    protected LinearLayoutManager mLinearLayoutManager;
    protected GridLayoutManager mGridLayoutManager;
    /**
     * When set, its page size feeds the in-page position in addToCart and the size tag in
     * itemClicked; while it is null those extras are left out.
     */
    private ProductInfo mProductInfo;
    /**
     * Passed through to recommendation tracking in addToCart and to productInfo_OnClick in
     * itemClicked.
     */
    private String SEARCH_ID = null;
    private String CURRENT_SEARCH_KEYWORD = null;
    // Data Members
    private boolean isLinear = true;
    /**
     * Assigned only in onCreate here; both adapters hold this same list, so it is cleared and
     * appended in place and never replaced. Otherwise the adapters would keep rendering a stale
     * list.
     */
    protected List<ProductModelInterface> mProductList;
    // Categories
    private final int DEFAULT_HEALTH_TOPICS_ID = -1;
    // Category Page View Procedure Variables
    protected String mCategoryIdRemove;
    protected int mHealthTopicsId = DEFAULT_HEALTH_TOPICS_ID;
    protected String mPromoId;
    protected String mSuggestName;
    protected String mSuggestPosition;
    protected String mKeywordRemove;
    protected String mSpecialType;
    /**
     * -1 means no "dealsPageIndex" argument. Any other value picks a per-type sort/filter model
     * from the activity and lets update(int) react only to changes for that type.
     */
    private int productListType = -1;
    /**
     * Read from the "specials" argument and copied onto the ViewModel's request in
     * initFragmentView.
     */
    private String mSpecials;
    /**
     * Koin resolves the ViewModel on the first getValue call, not when the fragment is
     * constructed.
     */
    protected Lazy<ProductListViewModel> productListViewModelLazy = KoinJavaComponent.inject(ProductListViewModel.class);
    // share
    protected ShareAction mShareAction;
    protected String shareLink;
    /**
     * Request code 0, matched in onActivityResult to finish a pending wishlist add.
     */
    private final int COPY_WISHLIST_REQUEST = 0;
    /**
     * Title from the banner and list responses, falling back to the "title" argument. share()
     * sends it as the analytics parameter for non-search lists.
     */
    private String mListTitleText;
    /**
     * The adapter currently attached to the RecyclerView, always either mLinearAdapter or
     * mGridAdapter after onCreate.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * Set in onAttach and nulled in onDetach; the forwarding methods check for null so taps after
     * detach are dropped.
     */
    private ProductListActionInterface mProductListActionInterface;
    /**
     * Set only when the host implements the listener; it is told whenever a filter tab is closed
     * or all tabs are cleared.
     */
    private FiltersTabAdapter.OnFilterTabsChangedListener onFilterTabsChangedListener;
    /**
     * Exactly one of these two spacings should be on the RecyclerView; the layout switch methods
     * remove one before adding the other.
     */
    private SpacesItemDecoration mLinearSpaces = new SpacesItemDecoration(1, SpacesItemDecoration.TYPE_VERTICAL);
    private SpacesItemDecoration mGridSpaces = new SpacesItemDecoration(1);
    /**
     * First visible adapter position captured just before a layout swap, so the new layout can
     * scroll back to the same product.
     */
    private int mSavedPositionForSwappingView;
    /**
     * Shared with the host activity rather than copied. Edits made here, such as closing a tab,
     * change the activity's model directly, and update() or setSortFilterModel can swap in a
     * different instance.
     */
    protected SortFilterModelInterface mSortFilterModel;
    /**
     * Both adapters are created over the same mProductList, so whichever one is swapped in already
     * holds the loaded products.
     */
    protected BaseRecyclerAdapter mLinearAdapter;
    protected BaseRecyclerAdapter mGridAdapter;
    /**
     * Taken from the activity in onAttach; showTopCategories fills it with title, items and the
     * click handler.
     */
    protected SupplementsView mSupplementsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before the adapters are created, because each adapter is handed this
        // reference.
        mProductList = new ArrayList<>();

        mLinearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // The grid shows two columns.
        mGridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        mGridAdapter = createGridAdapter();
        mLinearAdapter = createLinearAdapter();
        // The linear adapter is the default; onCreateView may switch to the grid based on the
        // saved preference.
        setAdapter(mLinearAdapter);

        if (getArguments() != null) {
            productListType = getArguments().getInt("dealsPageIndex", -1);
        }
        // A deals page index swaps the default model taken in onAttach for that index's own model
        // from the activity.
        if(productListType != -1) {
            setSortFilterModel(productListType);
        }
    }

    /**
     * Subclasses can override these factories to supply other adapters; they still have to use
     * mProductList, or they lose the shared list.
     */
    protected BaseRecyclerAdapter createLinearAdapter() {
        return  new ProductListRecyclerAdapter(getContext(), mProductList, this, false);
    }

    protected BaseRecyclerAdapter createGridAdapter() {
        return new GridProductListRecyclerAdapter(getContext(), mProductList, this, false);
    }

    /**
     * Copies the arguments' sort and filter state into mSortFilterModel and does nothing while the
     * model is null. Selections are added to the model's existing lists, so entries already
     * present from the request or deep link stay, and every new item carries a null display name.
     */
    private void setSortFilterModelFromArgument(Bundle INFO_BUNDLE) {
        if (mSortFilterModel != null) {
            InstrumentInjector.log_d(TAG, "checking " + Utils.bundleToString(INFO_BUNDLE));
            // The bundle's "sortBy" is applied only when the activity was not opened by a deep
            // link; otherwise the deep link's "sr1" parsed earlier keeps priority.
            if ((getActivity() == null || getActivity().getIntent() == null || getActivity().getIntent().getData() == null)
                    && INFO_BUNDLE.getInt("sortBy", DEFAULT_INT) != DEFAULT_INT)
                mSortFilterModel.setSortBy(INFO_BUNDLE.getInt("sortBy", DEFAULT_INT));

            // mSpecialType was read from the same bundle just before this method is called.
            if (mSpecialType != null) {
                mSortFilterModel.setSpecialType(mSpecialType);
            }
            // For example, {"minPrice":10,"attList":["a1"]} sets the minimum price to 10 and adds
            // one attribute with id "a1", leaving every other setting as it was.
            String savedSearch = INFO_BUNDLE.getString("savedSearchJson", null);
            if (savedSearch != null) {
                InstrumentInjector.log_d(TAG, "savedSearch bundle parse " + savedSearch);
                try {
                    JSONObject savedSearchObject = new JSONObject(savedSearch);
                    // optInt returns the fallback when the key is missing or its value cannot be
                    // read as a number, so such fields leave the model unchanged.
                    int minPriceValue = savedSearchObject.optInt("minPrice", DEFAULT_INT);
                    if (minPriceValue != DEFAULT_INT) {
                        mSortFilterModel.setMinimumPrice(minPriceValue);
                    }
                    int maxPriceValue = savedSearchObject.optInt("maxPrice", DEFAULT_INT);
                    if (maxPriceValue != DEFAULT_INT) {
                        mSortFilterModel.setMaximumPrice(maxPriceValue);
                    }
                    int ratin = savedSearchObject.optInt("minRating", DEFAULT_INT);
                    if (ratin != DEFAULT_INT) {
                        mSortFilterModel.setMinimumRatingValue(ratin);
                    }

                    // The saved search's "sr" is applied after the bundle's "sortBy", so it wins
                    // when both are present.
                    int sortBy = savedSearchObject.optInt("sr", DEFAULT_INT);
                    if (sortBy != DEFAULT_INT) {
                        mSortFilterModel.setSortBy(sortBy);
                    }

                    // Array elements are turned into strings with toString, so a numeric id 123
                    // becomes "123".
                    JSONArray attList = savedSearchObject.optJSONArray("attList");

                    if (attList != null) {
                        for (int i = 0; i < attList.length(); i++) {
                            // A null list from the model just skips that element rather than
                            // creating a list.
                            if (mSortFilterModel.getSelectedAttributeList() != null)
                                mSortFilterModel.getSelectedAttributeList().add(new SelectedSortFilterItem.Attribute(attList.get(i).toString(), null));
                        }
                    }

                    JSONArray filterFlagList = savedSearchObject.optJSONArray("filterFlagList");
                    if (filterFlagList != null) {
                        for (int i = 0; i < filterFlagList.length(); i++) {
                            mSortFilterModel.getSelectedFilterFlagList().add(new SelectedSortFilterItem.Flag(filterFlagList.get(i).toString(), null));
                        }
                    }


                    JSONArray catList = savedSearchObject.optJSONArray("catList");
                    if (catList != null) {
                        for (int i = 0; i < catList.length(); i++) {
                            if (mSortFilterModel.getSelectedCategoryList() != null)
                                mSortFilterModel.getSelectedCategoryList().add(new SelectedSortFilterItem.Category(catList.get(i).toString(), null));
                        }
                    }

                    JSONArray brands = savedSearchObject.optJSONArray("brList");

                    if (brands != null) {
                        for (int i = 0; i < brands.length(); i++) {
                            if (mSortFilterModel.getSelectedBrandList() != null)
                                mSortFilterModel.getSelectedBrandList().add(new SelectedSortFilterItem.Brand(brands.get(i).toString(), null));
                        }
                    }

                    JSONArray healthTopics = savedSearchObject.optJSONArray("htList");

                    if (healthTopics != null) {
                        for (int i = 0; i < healthTopics.length(); i++) {
                            if (mSortFilterModel.getSelectedHealthTopicsList() != null)
                                mSortFilterModel.getSelectedHealthTopicsList().add(new SelectedSortFilterItem.HealthTopics(healthTopics.get(i).toString(), null));
                        }
                    }


                    JSONArray specialtyList = savedSearchObject.optJSONArray("specialtyList");
                    if (specialtyList != null){
                        for (int i = 0; i < specialtyList.length(); i++) {
                            if (mSortFilterModel.getSelectedSpecialtyFilterList() != null)
                                mSortFilterModel.getSelectedSpecialtyFilterList().add(new SelectedSortFilterItem.Specialty(specialtyList.get(i).toString(), null));
                        }
                    }

                    JSONArray weightList = savedSearchObject.optJSONArray("weightList");
                    if (weightList != null) {
                        for (int i = 0; i < weightList.length(); i++) {
                            if(mSortFilterModel.getSelectedWeightList() != null)
                                mSortFilterModel.getSelectedWeightList().add(new SelectedSortFilterItem.Weight(weightList.get(i).toString(), null));
                        }
                    }

                    String currencyCode = savedSearchObject.optString("currencyCode");
                    if(null != currencyCode)
                        mSortFilterModel.setCurrencyCode(currencyCode);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.handleException(e);
                }

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        InstrumentInjector.log_d(TAG, "OnCreateView");
        // Inflated without attaching to the container; the fragment manager adds the view itself.
        View rootView = inflater.inflate(R.layout.fragment_product_list, container, false);

        // Must run first: every @BindView field used below is null until the root view has been
        // bound.
        bindView(rootView);

        // The best sellers bar starts hidden; showPeekbaooBestSeller is the way back to visible.
        hidePeekabooBestSeller();

        Bundle bundle = this.getArguments();

        // The hook receives savedInstanceState, not the fragment arguments.
        addHeaderView(savedInstanceState);

        if(shouldHidePeekabooProduct()) {
            mPeekabooMenu.setVisibility(View.GONE);
        }

        // The tab adapter and layout are set up before updateFiltersAndSort renders the current
        // selections into it and sets the button count.
        initSelectedFiltersTabs();
        updateFiltersAndSort();

        // Observers use the fragment as lifecycle owner and are registered before the first load
        // call in initFragmentView.
        bindObserver();

        if (mProductInfoListView.getLayoutManager() == null) {
            mProductInfoListView.setLayoutManager(mLinearLayoutManager);
        }
        if (mProductInfoListView.getAdapter() == null) {
            mProductInfoListView.setAdapter(mAdapter);
            // This adds the linear spacing that a later switch to the grid removes.
            mProductInfoListView.addItemDecoration(mLinearSpaces);
        }

        // The last layout the user picked is restored, defaulting to the list. The swap button is
        // passed so its icon matches the layout.
        if (getPreferenceManager().getBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST", true)) {
            changeToLinear(mSwapButton);
        } else {
            changeToGrid(mSwapButton);
        }

        // Any exception while reading the deep link, the arguments or starting the load is logged
        // and reported as non-fatal, and the view is still returned without data.
        try {
            initFragmentView(bundle, rootView);
            // The "title" argument is used only when no banner or subclass has set a title yet.
            if (bundle != null && TextUtils.isEmpty(mListTitleText)) {
                mListTitleText = bundle.getString("title");
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductListFragmentR", "initFragmentView", e.getMessage());
            AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
        }

        updateTrendingVisibility();
        return rootView;
    }

    /**
     * Trending is enabled only for the category and brand-category subclasses; every other
     * subclass turns it off on the host activity.
     */
    private void updateTrendingVisibility() {
        boolean isCategoryPage = this instanceof CategoryProductsFragmentR || this instanceof BrandCategoryFragmentR;
        FragmentActivity parent = getActivity();
        if (parent != null) {
            BaseProductListActivityR activity = (BaseProductListActivityR) parent;
            activity.setTrendingEnabled(isCategoryPage);
            activity.updateTrendingVisibility(isCategoryPage);
        }
    }

    /**
     * Order matters: the deep link goes into the model first, then the subclass's initParams, then
     * the argument fields, the ViewModel request, specials and the saved search. Later steps
     * override earlier ones. Only after that do the scroll listener and the first getProductsV3
     * call start loading.
     */
    private void initFragmentView(@Nullable Bundle bundle, @NonNull View rootView) {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getData() != null) {
            Uri uri = getActivity().getIntent().getData();
            startPageViaDeepLink(uri);
            parseQueryFromDeepLink(this.mSortFilterModel, uri);
        }
        initParams(bundle);

        if (bundle != null) {
            // Each lookup passes the current value as its default, so values set by initParams or
            // the deep link survive when the key is absent.
            mCategoryIdRemove = bundle.getString("catID", mCategoryIdRemove);
            mHealthTopicsId = bundle.getInt("htID", mHealthTopicsId);
            mSpecialType = bundle.getString("specialPageType", mSpecialType);
            mPromoId = bundle.getString("PROMO_ID", mPromoId);
            mSuggestName = bundle.getString("suggestName", mSuggestName);
            mSuggestPosition = bundle.getString("suggestPos", mSuggestPosition);
            mKeywordRemove = bundle.getString("keyword", mKeywordRemove);
            // No default is given here, so mSpecials becomes null when the argument is missing.
            mSpecials = bundle.getString("specials");

            // A request rebuilt from the arguments seeds the ViewModel and is mirrored into the
            // sort/filter model so the filter screen shows the same state.
            ProductListRequest plRequest = PLPQueryHelperKt.getProductListRequest(bundle);

            if (plRequest != null) {
                productListViewModelLazy.getValue().initRequest(plRequest);
                PLBeanConverter.Companion.convertPLRequestToSortFilterModel(plRequest, mSortFilterModel);
            }

            // Specials are written onto whatever request the ViewModel already holds, even when no
            // request was built from this bundle.
            if (mSpecials != null) {
                productListViewModelLazy.getValue().getProductListRequest().setSpecials(mSpecials);
            }

            setSortFilterModelFromArgument(bundle);
        }

        // Load the next page once the list can no longer scroll down
        mProductInfoListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the bottom is reached. onScrolled also
                // fires after layout passes with zero deltas, so a page too short to scroll calls
                // next() as well, and repeated events can call it more than once, so next() has to
                // tolerate repeats.
                if (!recyclerView.canScrollVertically(1)) {
                    next();
                }
            }
        });

        // The title is cleared before loading; banner and list responses set it again when they
        // arrive.
        setPeekabooMenuText("");

        // The first load runs only after the request and model have been fully populated above.
        getProductsV3();

        if (getActivity() != null)
            Utils.setFabHideLogic(rootView, getActivity().findViewById(R.id.menu_floating_action_menu), this);
    }

    /**
     * Registers observers for five ViewModel streams: best sellers, deals banner, category banner,
     * the first aggregate page and later aggregate pages. Each onComplete ignores null payloads
     * and reports any exception as non-fatal instead of crashing.
     */
    public void bindObserver() {

        productListViewModelLazy.getValue().getBestSellingProductList().observe(this,
                new PLPObserver<List<Product>, Throwable>(getBaseActivity()) {
                    @Override
                    public void onComplete(List<Product> products) {
                        if (products != null) {
                            try {
                                showProductsR(products);
                                // The count here is the size of the received list, so 20 products
                                // show "20" followed by the results string, not a server total.
                                setProductCount(products.size() + " " + getString(R.string.results));
                            } catch (Exception e) {
                                Utils.handleException(e);
                                Utils.setLog("ProductListFragmentR", "getFilters", e.getMessage());
                                AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onTryAgain() {
                        // Retrying a failed best-seller load just repeats the first page request.
                        getProductsV3();
                    }
                });

        productListViewModelLazy.getValue().getDealsBannerLiveData().observe(this,
                new PLPObserver<PLDealsBanner, Throwable>(getBaseActivity()) {
                    @Override
                    public void onComplete(PLDealsBanner banner) {
                        if (banner != null) {
                            try {
                                showPromoBanner(banner);
                                // The deals banner's display name becomes the list title, which
                                // share() later reports.
                                setPeekabooMenuText(banner.getDisplayName());
                            } catch (Exception e) {
                                Utils.handleException(e);
                                Utils.setLog("ProductListFragmentR", "getDealsBanner", e.getMessage());
                                AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
                            }
                        }
                    }
                });

        productListViewModelLazy.getValue().getCategoryBannerLiveData().observe(this,
                new PLPObserver<PLCategoryBanner, Throwable>(getBaseActivity()) {
                    @Override
                    public void onComplete(PLCategoryBanner banner) {
                        if (banner != null) {
                            try {
                                setPeekabooMenuText(banner.getDisplayName());
                            } catch (Exception e) {
                                Utils.handleException(e);
                                Utils.setLog("ProductListFragmentR", "getCategoryBanner", e.getMessage());
                                AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
                            }
                        }
                    }

                    // The empty override replaces whatever the base observer does on errors for
                    // the category banner stream, so a failure there shows nothing.
                    @Override
                    public void onGetErrorMessage(Throwable throwable) {

                    }
                });

        productListViewModelLazy.getValue().getAggregateProductList().observe(this,
                new PLPObserver<AggregateProductList, Throwable>(getBaseActivity()) {
                    @Override
                    public void onComplete(AggregateProductList productList) {
                        if (productList != null) {
                            try {
                                // The first aggregate page drives everything: banners, title,
                                // total count, products, description and filters. A later page
                                // only appends products and refreshes top categories.
                                showAggregatePLPromoBanner(productList);
                                setPeekabooMenuText(productList.getDisplayName());
                                // This uses the server's total, so a list of 135 items reads "135"
                                // plus the results string even though only the first page is
                                // shown.
                                if (productList.getTotalSize() != null) {
                                    setProductCount(productList.getTotalSize().toString() + " " + getString(R.string.results));
                                }
                                List<Product> products = productList.getProducts();
                                showProductsR(products);
                                updateDescriptionText(productList.getDescription());
                                if (mSortFilterModel != null) {
                                    mSortFilterModel.setTotalCount(productList.getTotalSize());
                                    // The response's available filters are converted into the
                                    // shared model before the tabs are drawn.
                                    PLBeanConverter.Companion.convertFilters(mSortFilterModel, productList.getFilters());

                                    // When the page came through the deep link URL resolver, the
                                    // selections are rebuilt from the response's filters and both
                                    // button count and tabs are refreshed; otherwise only the tabs
                                    // are redrawn from the model.
                                    if (productListViewModelLazy.getValue().isLoadingFromDeeplinkURLResolver()) {
                                        PLBeanConverter.Companion.updateSortFilterModel(mSortFilterModel, productList.getFilters());
                                        updateFiltersAndSort();
                                    } else {
                                        renderSelectedFiltersTabs(mSortFilterModel.getAllSelectedFilters());
                                    }
                                }
                                // "categories" wins whenever it is non-null, even if empty;
                                // "topCategories" is used only when it is null.
                                if (productList.getCategories() != null) {
                                    showTopCategories(productList.getCategories(), productList.getDisplayName());
                                } else {
                                    showTopCategories(productList.getTopCategories(), productList.getDisplayName());
                                }

                                updateDisplayName(productList.getDisplayName());

                            } catch (Exception e) {
                                Utils.handleException(e);
                                Utils.setLog("BrandProductsFragmentR", "onComplete", e.getMessage());
                                AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
                            }


                        }
                    }
                });

        productListViewModelLazy.getValue().getNextAggregateProductList().observe(this,
                new PLPObserver<AggregateProductList, Throwable>(getBaseActivity()) {
                    @Override
                    public void onComplete(AggregateProductList productList) {
                        if (productList != null) {
                            try {
                                List<Product> products = productList.getProducts();
                                // Later pages append to the shared list without touching the
                                // count, banners or filters.
                                showProductsR(products);
                                if (productList.getCategories() != null) {
                                    showTopCategories(productList.getCategories(), productList.getDisplayName());
                                } else {
                                    showTopCategories(productList.getTopCategories(), productList.getDisplayName());
                                }
                            } catch (Exception e) {
                                Utils.handleException(e);
                                Utils.setLog("BrandProductsFragmentR", "onComplete", e.getMessage());
                                AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
                            }

                        }
                    }
                });

    }

    /**
     * Carousel banners take precedence: a discount banner is turned into a promotion only when the
     * converted banner list is empty. The promotion is always given promo type 0.
     */
    private void showAggregatePLPromoBanner(AggregateProductList productList) {
        List<HomeBannerV3> homeBannerList = PLBeanConverter.Companion.convertHomeBannerV3(productList.getBanners());
        BaseProductListActivityR activity = (BaseProductListActivityR) getActivity();

        // Casting a null activity yields null, so this check covers a detached fragment and skips
        // the banners.
        if (activity == null) {
            return;
        }

        if (!CollectionUtils.isEmpty(homeBannerList)) {
            activity.setHomeBannerList(homeBannerList);
        } else if (productList.getDiscountBanner() != null) {
            DiscountBanner discountBanner = productList.getDiscountBanner();
            DiscountBannerInfoModel discountBannerInfoModel = new DiscountBannerInfoModel(discountBanner.getDisplayName(), discountBanner.getPercentage(), discountBanner.getEndDate());
            discountBannerInfoModel.setPromoType(0);
            activity.setPromotion(discountBannerInfoModel);
        }

    }

    /**
     * Only carousel banners from the deals response are shown here; an empty list leaves the
     * activity's banners unchanged.
     */
    private void showPromoBanner(PLDealsBanner banner) {
        List<HomeBannerV3> homeBannerList = PLBeanConverter.Companion.convertHomeBannerV3(banner.getBanners());

        BaseProductListActivityR activity = (BaseProductListActivityR) getActivity();

        if (activity == null) {
            return;
        }

        if (!CollectionUtils.isEmpty(homeBannerList)) {
            activity.setHomeBannerList(homeBannerList);
        }

    }

    /**
     * Ignored when the fragment is not added, because getString needs a context. The count is set
     * only when a total is present, and nothing happens when the product list is null.
     */
    protected void showProductListKt(@NonNull CategoryV3ProductList categoryV3ProductList) {
        if (!isAdded()) {
            return;
        }

        if (categoryV3ProductList.getProducts() != null) {
            if (categoryV3ProductList.getTotalSize() != null) {
                setProductCount(categoryV3ProductList.getTotalSize() + " " + getString(R.string.results));
            }

            showProductsR(categoryV3ProductList.getProducts());
        }
    }


    /**
     * Products are appended, never replaced, so clearing before a reload is filterProductList's
     * job. Null entries are skipped, and each product is converted into the adapter model. Only
     * the attached adapter is notified; the other one reads the same list when it is swapped in.
     */
    public void showProductsR(List<Product> mProdInfo) {
        if (mProdInfo == null) {
            return;
        }

        for (Product prod : mProdInfo) {
            if (prod == null) {
                continue;
            }

            mProductList.add(PLBeanConverter.Companion.convertProductItem(prod));
        }

        // Notify list adapter about data changes so that it renders the list view with updated items.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showTopCategories(@Nullable List<TopCategory> categories, String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseProductListActivityR) activity).setSubcategoryPillsEnabled(categories != null && !categories.isEmpty());
            if (mSupplementsView != null) {
                mSupplementsView.updateTitle(title);
                // A null list is replaced by an empty one so the view never receives null.
                mSupplementsView.updateItems(categories == null ? new ArrayList<>() : categories);
                mSupplementsView.setItemClickListener(category -> {
                    String uri = category.getUrl();
                    // A URL containing a scheme separator is handed to the activity as a full
                    // link. A value without any "/" is treated as a category id, so "1234" opens
                    // category 1234. Any other value, such as a relative path, is ignored.
                    if (uri != null && uri.contains("://")) {
                        ((BaseProductListActivityR) activity).handlePageInfoIntent(null, null, uri);
                    } else if (uri != null && !uri.contains("/")) {
                        Intent intent = BaseProductListActivityRHelper.Companion.getCategoryIntent(activity, uri, Constants.CatalogV3Path.CATEGORY.urlName, null);
                        if (intent != null) {
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * This only stores the text; no view is updated here.
     */
    public void setPeekabooMenuText(String text) {
        setListTitleText(text);
    }

    public void setListTitleText(String titlePeekaboo) {
        this.mListTitleText = titlePeekaboo;
    }

    public String getListTitleText() {
        return mListTitleText;
    }

    /**
     * The model taken here is the activity's shared instance. addObserver makes this fragment
     * receive update() calls, and onDestroy unregisters it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BaseProductListActivityR activity = (BaseProductListActivityR) context;
        mSortFilterModel = activity.getSortFilterModel();
        activity.addObserver(this);
        if (context instanceof FiltersTabAdapter.OnFilterTabsChangedListener) {
            onFilterTabsChangedListener = (FiltersTabAdapter.OnFilterTabsChangedListener) context;
        }
        // These casts throw if the host does not implement the interfaces, so the wrong host fails
        // immediately at attach.
        mProductListActionInterface = (ProductListActionInterface) context;
        mShareAction = (ShareAction) context;
        mSupplementsView = activity.getmSupplementsView();
    }

    @Override
    public void onDetach() {
        // Only the action interface is cleared; the share action, model and supplements view keep
        // their references.
        super.onDetach();
        mProductListActionInterface = null;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the activity's sort/filter observers added in onAttach; without an
        // activity there is nothing to remove from.
        super.onDestroy();
        // Stop receiving sort/filter updates from the activity
        BaseProductListActivityR activity = (BaseProductListActivityR) getActivity();
        if (activity == null)
            return;
        activity.removeObserver(this);
    }

    @Override
    public void update() {
        // Called when the sort/filter model changes: refresh the model and reload the list.

        if (getActivity() instanceof BaseProductListActivityR) {
            this.mSortFilterModel = ((BaseProductListActivityR) getActivity()).getSortFilterModel();
        }

        filterProductList();
    }

    @Override
    public void update(int productListType) {
        if(this.productListType != -1 && this.productListType == productListType) {
            setSortFilterModel(productListType);
            filterProductList();
        }
    }

    private void setSortFilterModel(int productListType) {
        if(getActivity() instanceof BaseProductListActivityR) {
            this.mSortFilterModel = ((BaseProductListActivityR) getActivity()).getSortFilterModel(productListType);
        }
    }

    /**
     * The list is cleared and the adapter notified before the reload, so stale products vanish at
     * once instead of sitting above the new results. Then the subclass reloads and the button and
     * tabs are redrawn.
     */
    private void filterProductList() {
        if (mProductList != null) {
            mProductList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        filterProductsV3();
        updateFiltersAndSort();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getContext() instanceof ShareAction) {
            mShareAction = (ShareAction) getContext();
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();

            if(getActivity() instanceof BaseProductListActivityR) {
                ((BaseProductListActivityR)getActivity()).chooseColorForSortAndFilterIcons();
            }
        }
    }

    /**
     * Only stores the reference; callers must also attach it to the RecyclerView, as the layout
     * switch methods do.
     */
    public void setAdapter(BaseRecyclerAdapter adapter) {
        mAdapter = adapter;
    }

    public List<ProductModelInterface> getProductList() {
        return mProductList;
    }

    public BaseRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mProductInfoListView;
    }

    public void hidePeekabooBestSeller() {
        mPeekabooBestSellersMenu.setVisibility(View.GONE);
    }

    public void showPeekbaooBestSeller() {
        mPeekabooBestSellersMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the first path segment, lowercased. For "search" the "kw" query parameter becomes
     * mKeywordRemove, so a search link with kw=vitamin sets the keyword to "vitamin". A URI
     * without path segments throws on get(0), which is caught and logged.
     */
    public void startPageViaDeepLink(Uri data) {
        try {
            // Init path segments array
            List<String> psegs = data.getPathSegments();
            String path = psegs.get(0).toLowerCase();
            switch (path) {
                case "c": // By Category
                    String category = psegs.get(1);
                    break;
                case "search": // By Keyword Search
                    InstrumentInjector.log_d(TAG, "SEARCH PATH KEYWORD SET");
                    mKeywordRemove = data.getQueryParameter("kw");
                    break;
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("ProductListActivity", "startPageViaDeepLink", ex.getMessage());
        }

    }

    /**
     * Starts the first page load; called once from initFragmentView and again on best-seller
     * retry.
     */
    public abstract void getProductsV3();

    /**
     * Reloads after the sort/filter model changes; filterProductList clears the list just before
     * calling it.
     */
    public abstract void filterProductsV3();

    /**
     * This path and the name below are passed to the activity's sort and filter screen.
     */
    protected abstract String getFiltersPath();

    protected abstract String getFiltersName();

    /**
     * No-op hooks for subclasses that show the display name or description the aggregate response
     * returns.
     */
    protected void updateDisplayName(String displayName){
        //do nothing: override by required subclass
    }

    public void updateDescriptionText(String description){
        //do nothing: override by required subclass
    }

    @Override
    public void setListTitle(final String title) {
        // Null or empty titles are ignored, so the existing title is kept.
        if (!isAdded()) {
            return;
        }
        if (title != null && !title.isEmpty()) {
            setPeekabooMenuText(title);
        }
    }

    @Override
    public void setProductCount(final String prodCount) {
        // Guarded because callers can arrive after detach. Null or empty text leaves the current
        // count unchanged.
        if (!isAdded()) {
            return;
        }
        if (mProductCountTextView != null && prodCount != null && !prodCount.isEmpty()) {
            mProductCountTextView.setText(prodCount);
        }
    }

    @OnClick({R.id.productlist_bestseller_swap_button, R.id.productlist_swap_button})
    public void onSwapButtonClicked(@NonNull ImageButton viewClicked) {
        if (isLinear) {
            changeToGrid(viewClicked);
        } else {
            changeToLinear(viewClicked);
        }
    }

    @OnClick(R.id.productlist_filter_sort_button)
    public void onFilterSortButtonClicked(@NonNull Button button) {
        // Nothing opens when the fragment has no activity; otherwise the subclass's filter path
        // and name go to the activity.
        BaseProductListActivityR activity = (BaseProductListActivityR) getActivity();
        if (activity == null) {
            return;
        }
        activity.openSortAndFilter(1, getFiltersPath(), getFiltersName());
    }

    /**
     * The first visible position is read from the linear manager before it is detached. The
     * preference is saved, manager, adapter and spacing are swapped, and the grid scrolls back to
     * the same item, so item 7 at the top of the list is item 7 at the top of the grid.
     */
    private void changeToGrid(ImageButton viewClicked) {
        isLinear = false;
        mSavedPositionForSwappingView = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (mProductInfoListView != null && mGridLayoutManager != null) {
            getPreferenceManager().setBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST", false);
            mProductInfoListView.setLayoutManager(mGridLayoutManager);
            setAdapter(mGridAdapter);
            mProductInfoListView.setAdapter(mAdapter);
            viewClicked.setImageResource(R.drawable.ic_lined_list_view);

            mProductInfoListView.removeItemDecoration(mLinearSpaces);
            mProductInfoListView.addItemDecoration(mGridSpaces);
            if (mProductInfoListView.getLayoutManager() != null)
                mProductInfoListView.getLayoutManager().scrollToPosition(mSavedPositionForSwappingView);
        }
    }

    /**
     * Mirror of changeToGrid: it reads the grid's first visible position, saves the list
     * preference, restores the linear manager, adapter and spacing, and scrolls to the same item.
     */
    private void changeToLinear(ImageButton viewClicked) {
        isLinear = true;
        mSavedPositionForSwappingView = mGridLayoutManager.findFirstVisibleItemPosition();

        if (mProductInfoListView != null && mLinearLayoutManager != null) {
            getPreferenceManager().setBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST", true);
            mProductInfoListView.setLayoutManager(mLinearLayoutManager);
            setAdapter(mLinearAdapter);
            mProductInfoListView.setAdapter(mAdapter);
            viewClicked.setImageResource(R.drawable.ic_lined_grid_view);
            mProductInfoListView.removeItemDecoration(mGridSpaces);
            mProductInfoListView.addItemDecoration(mLinearSpaces);
            if (mProductInfoListView.getLayoutManager() != null)
                mProductInfoListView.getLayoutManager().scrollToPosition(mSavedPositionForSwappingView);
        }
    }

    /**
     * Reads the product id and list index from the tapped view's tags and logs the wishlist event.
     * A logged-in user gets the add request right away. Otherwise a login flow runs, and its
     * callback adds the saved item only if the fragment is still added and the login succeeded.
     */
    @Override
    public void addToWishList(View view) {
        InstrumentInjector.log_d(TAG, " add to wish list clicked");
        mCurrentProdIDString = (view.getTag(R.id.prod_id)).toString();
        // The index tag is cast straight to int, so views must set it.
        mCurrentIndex = (int) view.getTag(R.id.index);

        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_PRODUCT_WISHLIST)
                .withBundle(AnalyticsBundleFactory.getWishListEventParams(view.getTag(R.id.prod_id) != null ? view.getTag(R.id.prod_id).toString() : null, "add to wish list 3D menu", getScreenName()))
                .build());

        if (MelvoVanAccountManager.isLoggedIn()) {
            if (mCurrentIndex != -1 && getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).addToWishListRequest(mProductList.get(mCurrentIndex));
            }
            // The pending item is reset even when the request was skipped, so a later login or
            // activity result cannot add it again.
            mCurrentIndex = -1;
            mCurrentProdIDString = null;
        } else {
            LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
                @Override
                public void onLoginCallback(boolean isLoggedIn) {
                    BaseActivity context = (BaseActivity) getContext();
                    if (isAdded() && context != null && isLoggedIn) {
                        if (mCurrentIndex != -1) {
                            context.addToWishListRequest(mProductList.get(mCurrentIndex));
                        }
                        mCurrentIndex = -1;
                        mCurrentProdIDString = null;
                    }
                }
            });
        }
    }

    public abstract void initParams(Bundle argsBundle);

    /**
     * The tap is forwarded to the host first, whatever the tags say; the recommendation and
     * analytics tracking after it runs only when the view has a product id tag.
     */
    @Override
    public void addToCart(View view, final String prodSource) {

        if (mProductListActionInterface != null) {
            mProductListActionInterface.addToCart(view, prodSource);
        }

        if (view == null || view.getTag(R.id.prod_id) == null) {
            return;
        }

        String prodId = view.getTag(R.id.prod_id).toString();
        Integer pos = null;
        Integer pageSize = null;

        if (mProductInfo != null && mProductInfo.getProdsInfo() != null && view.getTag(R.id.index) != null && view.getTag(R.id.index) instanceof Integer) {
            pageSize = mProductInfo.getProdsInfo().getPageSize();
            int index = (int) view.getTag(R.id.index);
            if (pageSize != null && pageSize != 0) {
                // This is the 1-based position within the page. With index 23 and page size 20,
                // pos is 3 + 1 = 4. A null or zero page size leaves pos null instead of dividing
                // by zero.
                pos = (index % pageSize) + 1;
            }
        }

        String shareUrl = view.getTag(R.id.share_url) != null ? view.getTag(R.id.share_url).toString() : null;

        // The quantity is always sent as "1".
        RecommendationsUtil.Factory.trackUserEventAddToCart(getBaseActivity(), prodId, shareUrl, "1", SEARCH_ID, pos, pageSize);
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.ADD_TO_CART)
                .withBundle(AnalyticsBundleFactory.getPLPAddToCartEventParams(view.getTag(R.id.prod_part_num) != null ? view.getTag(R.id.prod_part_num).toString() : null,
                        view.getTag(R.id.prod_id) != null ? view.getTag(R.id.prod_id).toString() : null,
                        view.getTag(R.id.prod_name) != null ? view.getTag(R.id.prod_name).toString() : null,
                        null,
                        null,
                        view.getTag(R.id.prod_discounted_price) != null ? view.getTag(R.id.prod_discounted_price).toString() : null,
                        null,
                        prodSource,
                        getScreenName()))
                .build());
    }

    private String getScreenName() {
        // Search lists report the search screen name; every other subclass reports the generic
        // list screen.
        return this instanceof SearchProductsFragmentR ? "s_app_search" : "s_plp";
    }

    @Override
    public void checkClick(View view) {
        if (mProductListActionInterface != null) {
            mProductListActionInterface.checkClick(view);
        }
    }

    @Override
    public void addToCompare(View view) {
        if (mProductListActionInterface != null) {
            mProductListActionInterface.addToCompare(view);
        }
    }

    /**
     * The page size is stored on the view before the activity opens the product, so the activity
     * can read it from the tag. The selection event is logged only for a position inside the
     * current list, with search or category parameters depending on the subclass.
     */
    @Override
    public void itemClicked(View view, int pos) {
        if (mProductInfo != null && mProductInfo.getProdsInfo() != null) {
            view.setTag(R.id.size, mProductInfo.getProdsInfo().getPageSize());
        }
        String shareUrl = view.getTag(R.id.share_url) != null ? view.getTag(R.id.share_url).toString() : null;
        getBaseActivity().productInfo_OnClick(view, null, SEARCH_ID, shareUrl);
        if (pos != -1 && mProductList != null && pos < mProductList.size()) {
            ProductModelInterface pmi = mProductList.get(pos);
            if (this instanceof SearchProductsFragmentR) {
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.SELECT_ITEM)
                        .withBundle(AnalyticsBundleFactory.getSearchPLPProductClickedEventParams(pmi, pos)).build());
            } else {
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.SELECT_ITEM)
                        .withBundle(AnalyticsBundleFactory.getCategoryPLPProductClickedEvent(pmi, pos)).build());
            }
        }
    }

    /**
     * A successful result for COPY_WISHLIST_REQUEST completes the pending wishlist add; every
     * other request code or result is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Copy wishlist
            case COPY_WISHLIST_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    BaseActivity context = (BaseActivity) getContext();
                    if (mCurrentIndex != -1 && context != null) {
                        context.addToWishListRequest(mProductList.get(mCurrentIndex));
                    }
                    mCurrentIndex = -1;
                    mCurrentProdIDString = null;
                }
                break;
        }
    }

    /**
     * Called from the scroll listener whenever the list cannot scroll further down, possibly
     * several times in a row.
     */
    public abstract void next();

    public void addHeaderView(@Nullable Bundle bundle) {
        // Default: do nothing
    }

    protected boolean shouldHidePeekabooProduct() {
        return false;
    }

    /**
     * Reads sort, price and rating from the deep link query and replaces the selection collections
     * with ones built from their parameters. Parameters are parsed with Integer.parseInt, so a
     * non-numeric value throws; the try in onCreateView catches it and the rest of
     * initFragmentView is skipped. For example, pmin=10 and pmax=50 set the minimum to 10 and the
     * maximum to 50.
     */
    public void parseQueryFromDeepLink(SortFilterModelInterface model, Uri uri) {

        if (model == null || uri == null) {
            return;
        }

        InstrumentInjector.log_d(TAG, uri.getQuery() != null ? uri.getQuery() : "Deep Link Uri Null");

        InstrumentInjector.log_d(TAG, uri.getQueryParameterNames().toString());
        InstrumentInjector.log_d(TAG, "a " + uri.getQueryParameter("cids"));

        if (uri.getQueryParameter("sr1") != null) {
            model.setSortBy(Integer.parseInt(uri.getQueryParameter("sr1")));
        }

        if (uri.getQueryParameter("pmax") != null) {
            model.setMaximumPrice(Integer.parseInt(uri.getQueryParameter("pmax")));
        }

        if (uri.getQueryParameter("pmin") != null) {
            model.setMinimumPrice(Integer.parseInt(uri.getQueryParameter("pmin")));
        }

        if (uri.getQueryParameter("minRating") != null) {
            model.setMinimumRatingValue(Integer.parseInt(uri.getQueryParameter("minRating")));
        }


        // These calls assign new collections rather than adding to the old ones, so earlier
        // selections in these lists are dropped.
        model.setSelectedAttributeList(getDeepLinkAttributeSelectedSortFilterItemsList(uri));
        model.setSelectedBrandList((Set) getDeepLinkAttributeSelectedSortFilterItemsSet(uri, "bids"));
        model.setSelectedDiscountsList((Set) getDeepLinkAttributeSelectedSortFilterItemsSet(uri, "dids"));
        model.setSelectedCategoryList((Set) getDeepLinkAttributeSelectedSortFilterItemsSet(uri, "cids"));
        model.setSelectedSpecialtyFilterList((Set) getDeepLinkAttributeSelectedSortFilterItemsSet(uri, "specialtyFilters"));
        model.setSelectedWeightList((Set) getDeepLinkAttributeSelectedSortFilterItemsSet(uri, "weightFilters"));
        model.setSelectedHealthTopicsList((Set) getDeepLinkAttributeSelectedSortFilterItemsSet(uri, "htids"));
    }

    /**
     * Attribute ids come from "avids", split by Utils.commaSeparatedValuesToList, and are kept in
     * order with null names.
     */
    private List<SelectedSortFilterItem.Attribute> getDeepLinkAttributeSelectedSortFilterItemsList(Uri uri) {
        List<SelectedSortFilterItem.Attribute> selectedItems = new ArrayList<>();
        List<String> selectedItemIds = Utils.commaSeparatedValuesToList(uri.getQueryParameter("avids"));

        for (String selectedItemId : selectedItemIds) {
            selectedItems.add(new SelectedSortFilterItem.Attribute(selectedItemId, null));
        }
        return selectedItems;
    }

    /**
     * The key picks the item type for every id; a key with no matching branch yields an empty set.
     */
    private Set<SelectedSortFilterItem> getDeepLinkAttributeSelectedSortFilterItemsSet(Uri uri, String key) {
        Set<SelectedSortFilterItem> selectedItems = new HashSet<>();
        List<String> selectedItemIds = Utils.commaSeparatedValuesToList(uri.getQueryParameter(key));

        for (String selectedItemId : selectedItemIds) {
            if (key.equals("bids")) {
                selectedItems.add(new SelectedSortFilterItem.Brand(selectedItemId, null));
            } else if (key.equals("cids")) {
                selectedItems.add(new SelectedSortFilterItem.Category(selectedItemId, null));
            } else if (key.equals("specialtyFilters")) {
                selectedItems.add(new SelectedSortFilterItem.Specialty(selectedItemId, null));
            } else if (key.equals("weightFilters")) {
                selectedItems.add(new SelectedSortFilterItem.Weight(selectedItemId, null));
            } else if (key.equals("htids")) {
                selectedItems.add(new SelectedSortFilterItem.HealthTopics(selectedItemId, null));
            }
        }
        return selectedItems;
    }

    /**
     * Does nothing until a share link exists. Search lists send a fixed screen label, others send
     * the current title, and then the host's share action gets the link.
     */
    @Override
    public void share() {
        if (!StringUtil.isNullOrEmpty(shareLink)) {
            if (this instanceof SearchProductsFragmentR) {
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON)
                        .withBundle(AnalyticsBundleFactory.getShareParams("s_searchlist_product"))
                        .build());
            } else {
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON)
                        .withBundle(AnalyticsBundleFactory.getShareParams(mListTitleText))
                        .build());
            }

            mShareAction.share(getString(R.string.share_product_list), shareLink, true);
        }
    }

    /**
     * Closing a tab removes it from the tab adapter, hides the row once the last tab is gone and
     * reloads only if the model held that filter. The listener is told either way. "Clear all"
     * always clears the model, hides the row and reloads.
     */
    private void initSelectedFiltersTabs() {
        mSelectedFiltersTabAdapter.setItemClickListener(new FiltersTabAdapter.OnItemClickListener() {
            @Override
            public void onFilterCloseButtonClicked(SelectedSortFilterItem selectedItem, int position) {
                mSelectedFiltersTabAdapter.removeSelectedFilterAt(position);
                mSelectedFiltersTabAdapter.notifyDataSetChanged();
                if (mSelectedFiltersTabAdapter.getItemCount() == 0) {
                    renderSelectedFiltersTabs(null);
                }
                if (removeSelectedFilterFromSortFilterModel(selectedItem)) {
                    filterProductList();
                }
                if (onFilterTabsChangedListener != null) {
                    onFilterTabsChangedListener.onFilterTabsChanged();
                }
            }

            @Override
            public void onClearAllTabClicked() {
                if (mSortFilterModel != null) {
                    mSortFilterModel.clearAllSelectedFilters();
                }
                renderSelectedFiltersTabs(null);
                filterProductList();
                if (onFilterTabsChangedListener != null) {
                    onFilterTabsChangedListener.onFilterTabsChanged();
                }
            }
        });

        mFiltersRecyclerView.setAdapter(mSelectedFiltersTabAdapter);
        mFiltersRecyclerView.setLayoutManager(new CenterLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Spacing of 4dp, converted to pixels, between the horizontal tabs.
        mFiltersRecyclerView.addItemDecoration(new SpacesItemDecoration(Utils.dpToPx(4)));
    }

    /**
     * Finds the model collection for the item's type and removes the first entry with an equal id,
     * returning true so the caller reloads. Hide-out-of-stock, include-discontinued and rating are
     * cleared to null and always return true. Returns false when there is no model or no match.
     */
    private boolean removeSelectedFilterFromSortFilterModel(SelectedSortFilterItem selectedItem) {
        if (mSortFilterModel == null) {
            return false;
        }

        if (selectedItem instanceof SelectedSortFilterItem.Brand) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSelectedBrandList())) {
                return true;
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.Category) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSelectedCategoryList())) {
                return true;
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.HealthTopics) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSelectedHealthTopicsList())) {
                return true;
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.Price) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSelectedPriceFilterList())) {
                return true;
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.Specialty) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSelectedSpecialtyFilterList())) {
                return true;
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.Weight) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSelectedWeightList())) {
                return true;
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.Attribute) {
            if(mSortFilterModel.getSelectedAttributeList() != null) {
                for (SelectedSortFilterItem.Attribute attribute : mSortFilterModel.getSelectedAttributeList()) {
                    if (attribute.getId().equals(selectedItem.getId())) {
                        // Returning right after the remove ends the for-each loop, which would
                        // otherwise fail on the next iteration because the list changed under it.
                        mSortFilterModel.getSelectedAttributeList().remove(attribute);
                        return true;
                    }
                }
            }
        }

        if (selectedItem instanceof SelectedSortFilterItem.Flag) {
            for (SelectedSortFilterItem.Flag flag : mSortFilterModel.getSelectedFilterFlagList()){
                if(flag.getId().equals(selectedItem.getId())){
                    mSortFilterModel.getSelectedFilterFlagList().remove(flag);
                    return true;
                }
            }
        }
        if (selectedItem instanceof SelectedSortFilterItem.HideOutOfStock) {
            mSortFilterModel.setSelectedHideOutOfStock(null);
            return true;
        }
        if (selectedItem instanceof SelectedSortFilterItem.IncludeDiscontinued) {
            mSortFilterModel.setSelectedIncludeDiscontinued(null);
            return true;
        }
        if (selectedItem instanceof SelectedSortFilterItem.Rating) {
            mSortFilterModel.setSelectedRating(null);
            return true;
        }
        if (selectedItem instanceof SelectedSortFilterItem.SearchWithinKeyWord) {
            if (removeSelectedFilterFromSet(selectedItem, (Set) mSortFilterModel.getSearchWithinKeyWord())) {
                return true;
            }
        }

        return false;
    }

    private boolean removeSelectedFilterFromSet(SelectedSortFilterItem selectedItem, Set<SelectedSortFilterItem> set) {
        if (set == null) {
            return false;
        }

        // Removal goes through the iterator because removing from the set directly while iterating
        // it would break the iteration; only the first id match is removed.
        for (Iterator<SelectedSortFilterItem> it = set.iterator(); it.hasNext(); ) {
            SelectedSortFilterItem next = it.next();
            if (next.getId().equals(selectedItem.getId())) {
                it.remove();
                return true;
            }
        }

        return false;
    }


    /**
     * A null or empty list clears the tabs and hides the row; otherwise the row is shown and the
     * selections are passed to the adapter. The adapter is notified in both cases.
     */
    private void renderSelectedFiltersTabs(@Nullable List<SelectedSortFilterItem> selectedItems) {
        if (selectedItems == null || selectedItems.size() == 0) {
            mSelectedFiltersTabAdapter.clear();
            mFiltersRecyclerView.setVisibility(View.GONE);
        } else {
            mFiltersRecyclerView.setVisibility(View.VISIBLE);
            mSelectedFiltersTabAdapter.addSelectedFilters(selectedItems);
        }

        mSelectedFiltersTabAdapter.notifyDataSetChanged();
    }

    /**
     * Zero shows the plain label. With 3 selections the text becomes the label followed by " (3)",
     * and the part from "(" to the end is colored primary green.
     */
    private void updateFilterAndSortAmount(int amount) {
        if (amount == 0) {
            mFilterSortButton.setText(R.string.filter_sort);
        } else {
            String buttonText = new StringBuffer(getString(R.string.filter_sort))
                    .append(" (")
                    .append(amount)
                    .append(")")
                    .toString();

            SpannableString spannableString = new SpannableString(buttonText);
            int start = buttonText.indexOf("(");
            int color = Utils.getColor(getContext(), R.color.primary_green);
            spannableString.setSpan(new ForegroundColorSpan(color), start, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mFilterSortButton.setText(spannableString);
        }
    }

    private void updateFiltersAndSort() {
        // Without a model neither the button count nor the tabs are touched, so they keep whatever
        // they last showed.
        if (mSortFilterModel == null) {
            return;
        }

        List<SelectedSortFilterItem> selectedItems = mSortFilterModel.getAllSelectedFilters();
        // The count on the button is the number of selected filter items from
        // getAllSelectedFilters, which also feeds the tabs.
        updateFilterAndSortAmount(selectedItems.size());
        renderSelectedFiltersTabs(selectedItems);
    }
}
