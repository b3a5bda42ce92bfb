/*
 * Shows a paged catalog product list inside a product-list activity. Pages are loaded from the
 * catalog API according to a sort and filter model shared with the host activity. The category,
 * health topic, keyword, page type or category name decides which endpoint requestProductList
 * calls; onCreateView reads these from deep-link data and fragment arguments, and on the first
 * load a cached response may be shown before the network one. showProductList feeds facet lists
 * back into the sort model, appends products to one list shared by the linear and grid adapters,
 * and updates title, count and banners. Scrolling near the end requests the next page, and the
 * activity's observer callbacks clear the list and reload.
 */
package com.melvovan.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v2.models.ProductInfo;
import com.melvovan.api.catalog.v2.models.banners.PromoBanner;
import com.melvovan.api.catalog.v2.models.banners.UniversalBanner;
import com.melvovan.catalog.adapters.BaseRecyclerAdapter;
import com.melvovan.catalog.adapters.GridProductListRecyclerAdapter;
import com.melvovan.catalog.adapters.ProductListRecyclerAdapter;
import com.melvovan.catalog.recentlyviewed.RecentlyViewedFragment;
import com.melvovan.classes.EspressoProgressListener;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.classes.SpacesItemDecoration;
import com.melvovan.customview.RecyclerViewWithEmptyView;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.models.DiscountBannerInfoModel;
import com.melvovan.models.FilterFlag;
import com.melvovan.models.NativeProductJsonModel;
import com.melvovan.models.ProductInfoJsonModel;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.models.SortFilterModelInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RecommendationsUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.plp.view.BaseProductListActivityR;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The host activity must be a BaseProductListActivity that also implements
 * ProductListActionInterface, EspressoProgressListener and ShareAction, because onAttach casts the
 * context to each of these.
 */
public class ProductListFragment extends BaseFragment implements
        SortFilterModelObserver, ProductListView, ProductListActionInterface, ShareView {

    private static final String TAG = "ProductListFragment";
    private final int SORT_BY_DEFAULT_BEST_SELLING = 1;
    private final int SORT_BY_DEFAULT_RELEVANCE = 0;
    /**
     * Sentinel meaning "value absent" when reading ints from the argument bundle and the
     * saved-search JSON, so a real value equal to -9999 would be treated as missing.
     */
    public static final int DEFAULT_INT = -9999;
    /**
     * Request code checked in onActivityResult; a RESULT_OK for it completes the wishlist add
     * still pending in mCurrentIndex.
     */
    private final int COPY_WISHLIST_REQUEST = 0;
    TextView mListTitleTextView;
    @BindView(R.id.productlist_productcount_textview)
    TextView mProductCountTextView;
    /**
     * Search session id sent as "sid" with keyword searches and passed to product clicks and
     * add-to-cart tracking; it is kept across pages and regenerated only when the keyword changes.
     */
    private String SEARCH_ID = null;
    /**
     * Keyword of the last search request, compared case-insensitively with mKeyword to decide
     * whether SEARCH_ID must be regenerated.
     */
    private String CURRENT_SEARCH_KEYWORD = null;
    @BindView(R.id.product_info_list)
    RecyclerViewWithEmptyView mProductInfoListView;

    @BindView(R.id.productlist_swap_button)
    ImageButton mSwapButton;

    @BindView(R.id.productlist_bestseller_swap_button)
    ImageButton mSwapInBestSellerButton;

    @BindView(R.id.peekaboo_product_list_menu)
    RelativeLayout mPeekabooMenu;

    @BindView(R.id.peekaboo_best_sellers_menu)
    RelativeLayout mPeekabooBestSellersMenu;

    @BindView(R.id.category_title)
    TextView mPeekabooCategoryTitle;

    String mCurrentProdIDString;
    /**
     * Position in mProductList of the product whose wishlist add is pending; -1 means none is
     * pending, and it is reset after each completed add.
     */
    int mCurrentIndex;

    /**
     * Only one spacing decoration should be attached at a time, matching the current layout
     * manager.
     */
    private SpacesItemDecoration mLinearSpaces = new SpacesItemDecoration(1,
            SpacesItemDecoration.TYPE_VERTICAL);
    private SpacesItemDecoration mGridSpaces = new SpacesItemDecoration(1);
    @BindString(R.string.number_of_results)String stringNumberOfResults;

    @BindString(R.string.search_prohibited_products_error)String stringSearchProhibitedProductsError;

    private String mCategoryId;
    /**
     * DEFAULT_HEALTH_TOPICS_ID (-1) means no health topic; any other value makes requests carry
     * the "htid" parameter.
     */
    private int mHealthTopicsId = -1;
    private String mKeyword;
    private String mSpecialType;
    private String mCatName;
    private String mPageType;
    private String mPromoId;
    private String mSuggestName;
    private String mSuggestPosition;

    private ProductListActionInterface mProductListActionInterface;
    private EspressoProgressListener mEspressoProgressListener;
    /**
     * One-based number of the page last requested, sent as "p", so a value of "1" marks a first
     * page in showProductList.
     */
    private int mPageInt = 1;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Both adapters built in onCreate wrap this same list, so switching layouts never reloads or
     * copies items; it is cleared on reset and on the first network response.
     */
    private List<ProductModelInterface> mProductList;
    /**
     * Total pages reported by the server for the current query; paging stops once mPageInt reaches
     * it, and 0 blocks paging until a response arrives.
     */
    private int mPageCount = 0;
    /**
     * True while a next-page request is in flight; the scroll handlers set it, and it is cleared
     * on response, on failure and in showProductList.
     */
    private Boolean mScrollLock = false;
    /**
     * Stays true until the first successful network response; while true, requestProductList reads
     * the cache first and the scroll handlers do not page. resetAdapterAndPageNumber leaves it
     * unchanged, so reloads after the first response skip the cache.
     */
    private Boolean mIsInitialLoading = true;
    /**
     * Obtained from the host activity in onAttach and replaced in update() and, for typed lists,
     * in setSortFilterModel; requestProductList does nothing while it is null.
     */
    protected SortFilterModelInterface mSortFilterModel;
    private ProductInfo mProductInfo;
    protected ShareAction mShareAction;
    /**
     * Tells the scroll listener which layout manager to ask for the last visible item and tells
     * the swap button which way to toggle.
     */
    private boolean isLinear = true;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private BaseRecyclerAdapter mLinearAdapter;
    private BaseRecyclerAdapter mGridAdapter;

    private final int DEFAULT_HEALTH_TOPICS_ID = -1;

    /**
     * Maps a FragmentType constant to its specialised list fragment and hands it the intent's
     * extras as arguments; an unknown id throws, and a null intent leaves the fragment without
     * arguments.
     */
    public static Fragment newInstance(@FragmentType int id, Intent intent) {
        Fragment fragment;
        switch (id) {
            case BRANDS_OF_THE_WEEK:
                fragment = new BrandsOfTheWeekFragment();
                break;
            case RECOMMENDATION:
                fragment = new RecommendationFragment();
                break;
            case RECENTLY_VIEWED:
                fragment = new RecentlyViewedFragment();
                break;
            case SPECIALS:
                fragment = new SpecialsFragment();
                break;
            case FLASH_DEALS:
                fragment = new FlashDealsFragment();
                break;
            case CATEGORY_BEST_SELLER:
                fragment = new BestSellerFragment();
                break;
            default:
                throw new RuntimeException("Must choose type!!");
        }
        if (intent != null) {
            fragment.setArguments(intent.getExtras());
        }
        return fragment;
    }

    public static Fragment newInstance(Intent intent) {
        Fragment fragment = new ProductListFragment();
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    public static Fragment newInstance() {
        return new ProductListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onAttach has already run, so mSortFilterModel holds the activity's default model by the
        // time this method may replace it.
        super.onCreate(savedInstanceState);

        mProductList = new ArrayList<>();

        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mGridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);

        // Adapters are created before any view exists, both over mProductList, and the linear one
        // starts as the current adapter.
        mGridAdapter = createGridAdapter();
        mLinearAdapter = createLinearAdapter();
        setAdapter(mLinearAdapter);

        if (getArguments() != null) {
            productListType = getArguments().getInt("dealsPageIndex", -1);
        }
        // A "dealsPageIndex" argument other than -1 switches to the activity's model for that
        // type, and update(int) later reloads only for that type.
        if (productListType != -1) {
            setSortFilterModel(productListType);
        }
    }

    protected BaseRecyclerAdapter createLinearAdapter() {
        return new ProductListRecyclerAdapter(getContext(), mProductList, this, false);
    }

    protected BaseRecyclerAdapter createGridAdapter() {
        return new GridProductListRecyclerAdapter(getContext(), mProductList, this, false);
    }

    protected BaseRecyclerAdapter getLinearApdater() {
        return mLinearAdapter;
    }

    protected BaseRecyclerAdapter getGridApdater() {
        return mGridAdapter;
    }

    protected GridLayoutManager getGridLayoutManager() {
        return mGridLayoutManager;
    }

    /**
     * Seeds the sort model from fragment arguments: "sortBy" directly, then a saved search encoded
     * as JSON under "savedSearchJson". It does nothing while there is no model. List entries are
     * appended to the model's existing selections rather than replacing them, and a JSONException
     * stops parsing midway, keeping the fields already applied.
     */
    private void setSortFilterModelFromArgument(Bundle arg) {
        if (mSortFilterModel == null) {
            return;
        }

        InstrumentInjector.log_d(TAG, "checking " + Utils.bundleToString(arg));

        // When the host intent carries deep-link data, the "sortBy" argument is not applied here
        // and parseQueryFromDeepLink reads sort from the link's "sr1" parameter instead; otherwise
        // an absent "sortBy" passes DEFAULT_INT to setSortBy.
        if (getActivity() != null && getActivity().getIntent() != null &&
                getActivity().getIntent().getData() != null) {
        } else {
            mSortFilterModel.setSortBy(arg.getInt("sortBy", DEFAULT_INT));
        }

        if (mSpecialType != null) {
            mSortFilterModel.setSpecialType(mSpecialType);
        }
        // Example: {"minPrice":10,"attList":["a","b"]} sets the minimum price to 10 and adds "a"
        // and "b" to the selected attributes, while the absent numeric keys fall back to
        // DEFAULT_INT and leave the model untouched.
        String savedSearch = arg.getString("savedSearchJson", null);
        if (savedSearch != null) {
            InstrumentInjector.log_d(TAG, "savedSearch bundle parse " + savedSearch);
            try {
                JSONObject params = new JSONObject(savedSearch);
                int minPriceFilter =
                        params.optInt("minPrice", DEFAULT_INT);
                if (minPriceFilter != DEFAULT_INT) {
                    mSortFilterModel.setMinimumPrice(minPriceFilter);
                }
                int maxPriceFilter =
                        params.optInt("maxPrice", DEFAULT_INT);
                if (maxPriceFilter != DEFAULT_INT) {
                    mSortFilterModel.setMaximumPrice(maxPriceFilter);
                }
                int minRatingFilter =
                        params.optInt("minRating", DEFAULT_INT);
                if (minRatingFilter != DEFAULT_INT) {
                    mSortFilterModel.setMinimumRatingValue(minRatingFilter);
                }
                int sortByFilter =
                        params.optInt("sr", DEFAULT_INT);
                if (sortByFilter != DEFAULT_INT) {
                    mSortFilterModel.setSortBy(sortByFilter);
                }
                JSONArray array = params.optJSONArray("attList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedAttributeList().add(array.get(i).toString());
                    }
                }
                array = params.optJSONArray("filterFlagList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedFilterFlagList().add(array.get(i).toString());
                    }
                }
                array = params.optJSONArray("catList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedCategoryList().add(array.get(i).toString());
                    }
                }
                array = params.optJSONArray("brList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedBrandList().add(array.get(i).toString());
                    }
                }
                array = params.optJSONArray("htList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedHealthTopicsList().add(array.get(i).toString());
                    }
                }
                array = params.optJSONArray("specialtyList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedSpecialtyFilterList().add(array.get(i).toString());
                    }
                }
                array = params.optJSONArray("weightList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        mSortFilterModel.getSelectedWeightList().add(array.get(i).toString());
                    }
                }
                // With a null fallback, an absent "currencyCode" key leaves the model's currency
                // unchanged.
                String currency =
                        params.optString("currencyCode", null);
                if (currency != null) {
                    mSortFilterModel.setCurrencyCode(currency);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.handleException(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InstrumentInjector.log_d(TAG, "OnCreateView");
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        bindView(view);

        hidePeekabooBestSeller();

        Bundle extras = getArguments();
        // Hook for subclasses; it does nothing in this class.
        addHeaderView(savedInstanceState);

        // Sets the linear manager, adapter and linear spacing as the starting state; the
        // preference check below may switch the list to grid at once.
        if (mProductInfoListView.getLayoutManager() == null) {
            mProductInfoListView.setLayoutManager(mLinearLayoutManager);
        }

        if (mProductInfoListView.getAdapter() == null) {
            mProductInfoListView.setAdapter(mAdapter);
            mProductInfoListView.addItemDecoration(mLinearSpaces);
        }

        // Restores the layout the user chose last, defaulting to linear; changeToLinear removes
        // the linear spacing added above before adding it again, so it is never attached twice.
        if (getPreferenceManager().getBooleanValue(
                "PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST", true)) {
            changeToLinear(mSwapButton);
        } else {
            changeToGrid(mSwapButton);
        }

        if (getActivity() != null && getActivity().getIntent() != null) {
            Uri deepLinkData = getActivity().getIntent().getData();

            // The link's path may set mCatName or mKeyword, and its query parameters overwrite
            // filter selections in the shared sort model.
            if (deepLinkData != null) {
                startPageViaDeepLink(deepLinkData);
                parseQueryFromDeepLink(mSortFilterModel, deepLinkData);
            }
        }

        if (extras != null) {
            setPeekabooMenuText(extras.getString("title"));
            mCategoryId = extras.getString("catID", mCategoryId);
            mHealthTopicsId = extras.getInt("htID", mHealthTopicsId);
            mSpecialType =
                    extras.getString("specialPageType", mSpecialType);
            mKeyword = extras.getString("keyword", mKeyword);
            mSpecialType = extras.getString("specialPageType", mSpecialType);
            mPageType = extras.getString("pageType", mPageType);
            mPromoId = extras.getString("PROMO_ID", mPromoId);
            mCatName = extras.getString("catName", mCatName);
            mSuggestName = extras.getString("suggestName", mSuggestName);
            mSuggestPosition = extras.getString("suggestPos", mSuggestPosition);
            // Runs after mSpecialType has been read from the arguments, because the saved-search
            // parsing pushes it into the model.
            setSortFilterModelFromArgument(extras);
        }

        mProductInfoListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Both counts come from whichever layout manager is active, as tracked by
                // isLinear, so paging behaves the same in list and grid mode.
                int totalItem = mProductInfoListView.getLayoutManager().getItemCount();

                int lastVisibleItem =
                        isLinear ? mLinearLayoutManager.findLastVisibleItemPosition() : mGridLayoutManager.findLastVisibleItemPosition();
                productList_OnScroll(lastVisibleItem, totalItem);
            }
        });

        // On the first load the cached call runs synchronously inside requestProductList, so a
        // cached page may already be shown before this method returns.
        callApi();

        if (getActivity() != null)
        {
            Utils.setFabHideLogic(view, getActivity().findViewById(R.id.menu_floating_action_menu), this);
        }

        return view;
    }

    public void addHeaderView(Bundle savedInstanceState){}
    /**
     * Hook for subclasses; it does nothing in this class.
     */
    public void openFilter(){}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Source-only marker used on newInstance's id parameter; the int constants below are the
     * values that newInstance's switch handles.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FragmentType{}
    public static final int CATEGORY_BEST_SELLER = 0;
    public static final int BRANDS_OF_THE_WEEK = 1;
    public static final  int RECENTLY_VIEWED = 2;
    public static final int RECOMMENDATION = 3;
    public static final  int SPECIALS = 4;
    public static final int FLASH_DEALS = 5;
    /**
     * Set from the "dealsPageIndex" argument; -1 means the fragment follows the activity's default
     * sort model and ignores update(int).
     */
    private int productListType = -1;

    /**
     * Builds the query from the sort model plus the page number and picks an endpoint from the
     * first source that is set, in this order: category id, health topic id, keyword, page type,
     * category name. If none is set, nothing is requested and no loading bar is shown. Each branch
     * builds a live call and a cached call with the same parameters.
     */
    private void requestProductList() {
        Map<String, String> urlParams;
        Response<ProductInfo> cachedResponse = null;
        Call<ProductInfo> call = null, cachedCall = null;
        CatalogApiInterfaceV2 apiService =
                getApiManager().getCatalogApiService();
        CatalogApiInterfaceV2 apiServiceCache =
                getApiManager().getCachedCatalogApiService();

        // If SortFilterModel is null return
        if (mSortFilterModel == null) {
            InstrumentInjector.log_d(TAG, "Sortfilter model is null...");
            return;
        }

        urlParams = mSortFilterModel.toMap();
        // The page number is put after the model's parameters, so it overrides any "p" entry the
        // model's map supplies.
        urlParams.put("p", Integer.toString(mPageInt));
        InstrumentInjector.log_d(TAG, "Keyword " + mKeyword);
        if (mCategoryId != null) {
            urlParams.put("cid", mCategoryId);
            call = apiService.getCategories(urlParams);
            cachedCall = apiServiceCache.getCategories(urlParams);
        } else if (mHealthTopicsId != DEFAULT_HEALTH_TOPICS_ID) {

            urlParams.put("htid", String.valueOf(mHealthTopicsId));
            call = apiService.getCategories(urlParams);
            cachedCall = apiServiceCache.getCategories(urlParams);
        } else if (mKeyword != null && !mKeyword.isEmpty()) {
            urlParams.put("kw", mKeyword);
            // Adding search id
            if (!StringUtil.isNullOrEmpty(SEARCH_ID)) {
                if (CURRENT_SEARCH_KEYWORD != null) {
                    // this is to check if the keyword changed from previous call.
                    if (!mKeyword.equalsIgnoreCase(CURRENT_SEARCH_KEYWORD)) {
                        SEARCH_ID = UUID.randomUUID().toString();
                    }
                }
            } else {
                SEARCH_ID = UUID.randomUUID().toString();
            }
            urlParams.put("sid", SEARCH_ID);

            // customerId and sug are sent only with keyword searches, and only when a value is
            // available.
            if (RecommendationsUtil.Factory.getUID() != null) {
                urlParams.put("customerId", RecommendationsUtil.Factory.getUID());
            }

            if (mSuggestName != null) {
                urlParams.put("sug", mSuggestName);
            }

            CURRENT_SEARCH_KEYWORD = mKeyword;
            call = apiService.getSearchResult(urlParams);
            cachedCall = apiServiceCache.getSearchResult(urlParams);
        } else if (mPageType != null) {
            urlParams.put("pageType", mPageType);
            if (mPromoId != null) {
                urlParams.put("promoId", mPromoId);
            }
            call = apiService.getCategories(urlParams);
            cachedCall = apiServiceCache.getCategories(urlParams);
        } else if (mCatName != null) {
            urlParams.put("catName", mCatName);
            call = apiService.getCategories(urlParams);
            cachedCall = apiServiceCache.getCategories(urlParams);
        }

        // Reached when none of the source fields is set.
        if (call == null) {
            return;
        }

        getBaseActivity().showLoadingBar();
        // The callback ignores responses that arrive after the fragment is detached, before it
        // touches any field or listener.
        BaseCallback productListCallback = new BaseCallback<ProductInfo>(getBaseActivity()) {
            @Override
            public void onResponse(Call<ProductInfo> call, Response<ProductInfo> response) {
                InstrumentInjector.log_d(TAG, response.raw().toString());
                if (!ProductListFragment.this.isAdded()) {
                    return;
                }
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    if (mIsInitialLoading) {
                        // the first server response replaces any cached items
                        mProductList.clear();
                        mPageInt = 1;
                        mIsInitialLoading = false;
                    }

                    // urlParams is the map this request was built with, so showProductList sees
                    // which page the response belongs to.
                    showProductList(urlParams, response, false);
                }
                // The paging lock is released whether or not the response was successful; mPageInt
                // keeps its incremented value either way.
                mScrollLock = false;

                mEspressoProgressListener.stopProgress();
            }

            @Override
            public void onFailure(Call<ProductInfo> call, Throwable t) {
                super.onFailure(call, t);
                // On failure the lock is released, mPageInt is not rolled back, and
                // mIsInitialLoading stays true if this was the first load.
                mScrollLock = false;
            }
        };

        try {
            // The cache is read only on the first load, and execute() blocks the calling thread
            // until the cached call completes. The network call is enqueued afterwards in every
            // case, and an IOException from the cache read leads to the same enqueue.
            if (mIsInitialLoading) {
                cachedResponse = cachedCall.execute();
                if (cachedResponse.isSuccessful()) {
                    if (!isAdded())
                        return;
                    // the cached response is shown only if its IH-Pref header
                    // matches the current preferences
                    if (BaseActivity.getIHPref(PreferenceManager.getInstance()).equals(cachedResponse.headers().get("IH-Pref"))) {
                        showProductList(urlParams, cachedResponse, true);
                    }
                }
            }

            mEspressoProgressListener.startProgress();
            call.enqueue(productListCallback);
        } catch (IOException e) {
            e.printStackTrace();
            mEspressoProgressListener.startProgress();
            call.enqueue(productListCallback);
        }
    }

    /**
     * Copies the product info and the facet lists (attributes, brands, categories, weights, health
     * topics, specialty filters and sort options) from a response into the sort model; a flag list
     * already in the model is kept when the response has none.
     */
    private void setListAndProductInfoInSortModel(ProductInfo mProductInfo) {
        mSortFilterModel.setProductInfoJsonModel(mProductInfo.getProdsInfo());
        mSortFilterModel.setAttributeListJsonModelList(mProductInfo.getProdsInfo().getAttList());

        // flags can be null
        List<FilterFlag> flags = mProductInfo.getProdsInfo().getFlagList();
        if (flags != null) {
            mSortFilterModel.setFilterFlagList(flags);
        }
        mSortFilterModel.setBrandListJsonModelList(mProductInfo.getProdsInfo().getBrList());
        mSortFilterModel.setCategoryListJsonModelList(mProductInfo.getProdsInfo().getCatList());
        mSortFilterModel.setWeightListJsonModelList(mProductInfo.getProdsInfo().getWeightList());
        mSortFilterModel.setHealthTopicListJsonModelList(mProductInfo.getProdsInfo().getHtList());
        mSortFilterModel.setSpecialtyListJsonModelList(mProductInfo.getProdsInfo().getSpecialtyList());
        mSortFilterModel.setSortOptions(mProductInfo.getProdsInfo().getSortOptions());
    }

    /**
     * Handles both cached and network responses and returns early when detached or when the body
     * or product info is missing. A code-product response with items opens that product's page
     * instead of the list. Otherwise it updates the sort model on page 1, sets the title, count
     * and page count, appends the page's products, and applies at most one banner.
     */
    protected void showProductList(Map<String, String> urlParams, Response<ProductInfo> response, boolean isCached) {
        // mProductInfo is replaced even by a cached response, and addToCart, itemClicked and share
        // later read it.
        mProductInfo = response.body();
        if (!isAdded() || mProductInfo == null) {
            return;
        }

        ProductInfoJsonModel productInfoJsonModel = mProductInfo.getProdsInfo();
        if (productInfoJsonModel == null) {
            return;
        }

        Boolean isAProduct = productInfoJsonModel.isCodeProd();
        List<ProductJsonModel> productJsonModels = productInfoJsonModel.getProdList();
        if (isAProduct != null && isAProduct &&
                productJsonModels != null && productJsonModels.size() > 0) {
            // The redirect happens only for the network response, never for a cached one.
            if (isCached) {
                return;
            }
            // direct product info page
            String prodID = productInfoJsonModel.getProdList().get(0).getPid();
            getBaseActivity().goToProductInfo(prodID, null, 1, SEARCH_ID,
                    productInfoJsonModel.getShareLinkURL(), productInfoJsonModel.getPageSize());
            finishActivity();
            return;
        }

        // Below If-Else Statements are processed only for first response
        if (urlParams.get("p").equals("1") && !BaseProductListActivity.isFiltered(mSortFilterModel)) {

            // An unfiltered first page takes its facet lists from this response. A filtered first
            // page keeps the facet lists already in the model, unless there are none yet, and
            // refreshes only the product info. Later pages change neither.
            setListAndProductInfoInSortModel(mProductInfo);

        } else if (urlParams.get("p").equals("1")) {
            if (mSortFilterModel.getProductInfoJsonModel() == null) {
                setListAndProductInfoInSortModel(mProductInfo);
            } else {
                mSortFilterModel.setProductInfoJsonModel(mProductInfo.getProdsInfo());
            }
        }

        if (mSortFilterModel.getProductInfoJsonModel() == null) {
            return;
        }

        // Set text for the title
        String itemTitle = mSortFilterModel.getProductInfoJsonModel().getDisplayName();
        if (itemTitle != null) {
            setPeekabooMenuText(itemTitle);
        }

        // set textview with product count
        int prodQty = mSortFilterModel.getProductInfoJsonModel().getProdQty() == null ? 0 :
                mSortFilterModel.getProductInfoJsonModel().getProdQty();
        // Example with a quantity of 42: a keyword search formats the number_of_results string
        // with "42", and any other list shows "42 " followed by the results string. A null
        // quantity shows as 0.
        if (isFromSearch()) {
            // set the search result number.
            setProductCount(String.format(stringNumberOfResults, Integer.toString(prodQty)));
        } else {
            setProductCount(Integer.toString(prodQty) + " " + getString(R.string.results));
        }

        // A null page count becomes 0, which stops further paging in the scroll handlers.
        mPageCount =
                productInfoJsonModel.getPageCount() == null ? 0 : productInfoJsonModel.getPageCount();

        // Products are appended, not replaced, so each page adds to the items already shown; the
        // list is cleared by the first network response and by resetAdapterAndPageNumber.
        List<ProductJsonModel> productList = productInfoJsonModel.getProdList();
        if (productList == null) {
            return;
        }

        // Each product is wrapped together with the response's share link.
        for (ProductJsonModel productJsonModel : productList) {
            mProductList.add(
                    new NativeProductJsonModel(
                            productJsonModel,
                            mProductInfo.getProdsInfo().getShareLinkURL()));
        }

        // Remember two random products of a plain keyword search
        if (isFromSearch() && !mKeyword.contains(";;") && !mKeyword.contains("//") && !mKeyword.contains("::")) {
            // Keywords containing ";;", "//" or "::" are excluded by the condition above, and
            // draws run over the whole list built so far, not only this page. Each draw repeats
            // until it differs from previousNumber, which starts at 0, so the first pick is never
            // index 0 and the two picks differ. With exactly two products the picks are 1 then 0,
            // and with fewer than two nothing is stored.
            Random random = new Random();
            int number;
            int previousNumber = 0;
            List<String> prods = new ArrayList<>();
            if (mProductList.size() >= 2) {
                for (int i = 0; i < 2; i++) { // generate 2 random numbers
                    do {
                        number = random.nextInt(mProductList.size());
                    } while (number == previousNumber);
                    String pid = mProductList.get(number).getPid();
                    prods.add(pid);
                    previousNumber = number;
                }
                // The keyword is trimmed before it is used as the storage key.
                PreferenceManager.setLastSearchProducts(mKeyword.trim(), prods);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Releases the paging lock once the new page is appended and drawn.
        mScrollLock = false;

        List<UniversalBanner> universalBannerList = productInfoJsonModel.getBannerList();
        DiscountBannerInfoModel discountBannerInfoModel =
                productInfoJsonModel.getDiscountBannerInfo();
        PromoBanner promoBanner = productInfoJsonModel.getPromoBanner();

        // Banners need the host activity, so a detached fragment stops here after the list itself
        // is updated.
        final BaseProductListActivity activity = (BaseProductListActivity) getActivity();
        if (activity == null) {
            return;
        }

        // Only one banner kind is applied per response, in this priority: universal banner list,
        // then discount banner, then promo banner.
        if (!CollectionUtils.isEmpty(universalBannerList)) {
            activity.setBannerList(universalBannerList);
        } else if (discountBannerInfoModel != null) {
            activity.setPromotion(discountBannerInfoModel);
        } else if (promoBanner != null) {
            activity.setPromoBanner(promoBanner.getTitle(), promoBanner.getBody(), promoBanner.getDisclaimer());
        }
    }


    public void setPeekabooMenuText(String title)
    {
        // Null or empty titles are ignored, so a response without a display name keeps the title
        // shown before.
        if (mListTitleTextView != null && !StringUtil.isNullOrEmpty(title)){
            mListTitleTextView.setText(title);
        }
    }

    public void hidePeekabooProduct()
    {
        mPeekabooMenu.setVisibility(View.GONE);
    }

    public void hidePeekabooBestSeller()
    {
        mPeekabooBestSellersMenu.setVisibility(View.GONE);
    }

    public void showPeekbaooBestSeller()
    {
        mPeekabooBestSellersMenu.setVisibility(View.VISIBLE);
    }

    /**
     * A keyword search is any non-empty mKeyword, whether it came from the arguments or from a
     * deep link.
     */
    private boolean isFromSearch() {
        return !StringUtil.isNullOrEmpty(mKeyword);
    }

    public void callApi() {
        requestProductList();
    }

    // Used with ListView
    protected void productList_OnScroll(AbsListView view, int firstVisibleItem,
                                        int visibleItemCount, int totalItemCount) {
        if (mScrollLock) {
            return;
        }
        // Here lastVisibleItem is one past the last visible index. Example: first visible 25 and 6
        // visible gives 31; with 40 items on page 1 of 3, 31 >= 30, so page 2 is requested and the
        // lock is set.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;

        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 10 &&
                mPageInt < mPageCount && !mIsInitialLoading) {
            InstrumentInjector.log_d(TAG, "OnScroll Called " + mPageInt + " " + mPageCount + " " + lastVisibleItem + " " + totalItemCount + " " + mPageInt + " " + mPageCount);
            mScrollLock = true;
            mPageInt++;
            requestProductList();
        }
    }

    // Used with RecyclerView
    protected void productList_OnScroll(int lastVisibleItem, int totalItemCount) {
        if (mScrollLock) {
            return;
        }

        // Same trigger as the list-view overload. mScrollLock stays true until the page's response
        // is handled, so fast scrolling cannot fire the same page twice.
        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 10 &&
                mPageInt < mPageCount && !mIsInitialLoading) {
            InstrumentInjector.log_d(TAG, "OnScroll Called " +
                    "Page: " + mPageInt +
                    " Page Count: " + mPageCount +
                    " Last Item: " + lastVisibleItem +
                    " Total Item: " + totalItemCount);

            // Example: last visible position 30 of 40 items on page 1 of 3 gives 30 >= 40 - 10, so
            // page 2 is requested. With a page count of 1, nothing is requested however far the
            // user scrolls.
            mScrollLock = true;
            mPageInt++;
            requestProductList();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreate and registers this fragment as an observer of the activity, and
        // onDestroy removes it. Each cast throws ClassCastException if the activity does not have
        // that type.
        super.onAttach(context);
        BaseProductListActivity productListActivity = (BaseProductListActivity) context;
        mSortFilterModel = productListActivity.getSortFilterModel();
        productListActivity.addObserver(this);
        mProductListActionInterface = (ProductListActionInterface) context;
        mEspressoProgressListener = (EspressoProgressListener) context;
        mShareAction = (ShareAction) context;
    }

    @Override
    public void onDetach() {
        // The listener references are dropped here, and the network callback checks isAdded before
        // using mEspressoProgressListener. mShareAction is not cleared, and onResume reads it
        // again from the context.
        super.onDetach();
        mProductListActionInterface = null;
        mEspressoProgressListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseProductListActivity productListActivity = (BaseProductListActivity) getActivity();
        if (productListActivity != null) {
            productListActivity.removeObserver(this);
        }
    }

    @Override
    public void update() {
        BaseProductListActivity productListActivity = (BaseProductListActivity) getActivity();
        if (productListActivity != null) {
            mSortFilterModel = productListActivity.getSortFilterModel();
        }
        resetAdapterAndPageNumber();
        callApi();
    }

    @Override
    public void update(int type) {
        // Reloads only when the change concerns this fragment's own list type; fragments built
        // without "dealsPageIndex" ignore every typed update.
        if (productListType != -1 && productListType == type) {
            setSortFilterModel(type);
            resetAdapterAndPageNumber();
            callApi();
        }
    }

    private void setSortFilterModel(int type) {
        BaseProductListActivity productListActivity = (BaseProductListActivity) getActivity();
        if (productListActivity != null) {
            mSortFilterModel = productListActivity.getSortFilterModel(type);
        }
    }

    public void resetAdapterAndPageNumber() {
        // The adapter is not notified here; the next showProductList call notifies it.
        if (mProductList != null) {
            mProductList.clear();
        }

        mPageInt = 1;
        mPageCount = 0;
    }

    @Override
    public void onResume() {
        // Reads mShareAction again from the current context and redraws the list. The activity
        // recolours its sort and filter icons only when an adapter exists.
        super.onResume();
        if (getContext() instanceof ShareAction) {

            mShareAction = (ShareAction)getContext();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();

            BaseProductListActivity productListActivity = (BaseProductListActivity) getActivity();
            if (productListActivity != null) {
                // Re-choose colors for the sort and filter icons
                productListActivity.chooseColorForSortAndFilterIcons();
            }
        }
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.mAdapter = adapter;
    }

    public List<ProductModelInterface> getProductList() {
        return mProductList;
    }

    public BaseRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public RecyclerView getRecyclerView() {
        return mProductInfoListView;
    }

    @Override
    public void setListTitle(String title) {
        if (isAdded() && mListTitleTextView != null && title != null && !title.isEmpty()) {
            setPeekabooMenuText(title);
        }
    }

    @Override
    public void setProductCount(String productCount) {
        if (isAdded() && mProductCountTextView != null && productCount != null && !productCount.isEmpty()) {
            mProductCountTextView.setText(productCount);
        }
    }

    @OnClick({R.id.productlist_swap_button, R.id.productlist_bestseller_swap_button})
    public void onSwapButtonClicked(ImageButton button) {
        if (isLinear) {
            changeToGrid(button);
        } else {
            changeToLinear(button);
        }
    }

    @OnClick(R.id.productlist_sort_filter_button)
    public void onFilterSortButtonClicked(Button button) {
        // The host is cast to BaseProductListActivityR here, unlike the BaseProductListActivity
        // casts elsewhere, and a null activity makes the click do nothing.
        BaseProductListActivityR baseProductListActivityR = (BaseProductListActivityR) getActivity();
        if (baseProductListActivityR != null) {
            baseProductListActivityR.openSortAndFilter(1);
        }
    }

    /**
     * First visible position read from the outgoing layout manager and applied to the incoming
     * one, so the view stays near the same product after a swap.
     */
    private int mSavedPositionForSwappingView;

    private void changeToGrid(ImageButton button) {
        // Saves the choice so onCreateView restores it, then swaps in the grid manager and adapter
        // and replaces linear spacing with grid spacing. Both adapters share mProductList, so the
        // same items appear without a reload.
        isLinear = false;
        mSavedPositionForSwappingView = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (mProductInfoListView != null && mGridLayoutManager != null) {
            getPreferenceManager().setBooleanValue(
                    "PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST", false);

            mProductInfoListView.setLayoutManager(mGridLayoutManager);
            setAdapter(mGridAdapter);
            mProductInfoListView.setAdapter(mAdapter);
            button.setImageResource(R.drawable.listview);

            mProductInfoListView.removeItemDecoration(mLinearSpaces);
            mProductInfoListView.addItemDecoration(mGridSpaces);

            if (mProductInfoListView.getLayoutManager() != null) {
                mProductInfoListView.getLayoutManager().scrollToPosition(mSavedPositionForSwappingView);
            }
        }
    }

    private void changeToLinear(ImageButton button) {
        // Mirror of changeToGrid. Both decorations are removed before the linear one is added,
        // which keeps exactly one linear decoration even when called from onCreateView right after
        // it was added there.
        isLinear = true;
        mSavedPositionForSwappingView = mGridLayoutManager.findFirstVisibleItemPosition();

        if (mProductInfoListView != null && mLinearLayoutManager != null) {
            getPreferenceManager().setBooleanValue(
                    "PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST", true);

            mProductInfoListView.setLayoutManager(mLinearLayoutManager);
            setAdapter(mLinearAdapter);
            mProductInfoListView.setAdapter(mAdapter);
            button.setImageResource(R.drawable.gridview);

            mProductInfoListView.removeItemDecoration(mGridSpaces);
            mProductInfoListView.removeItemDecoration(mLinearSpaces);
            mProductInfoListView.addItemDecoration(mLinearSpaces);

            if (mProductInfoListView.getLayoutManager() != null) {
                mProductInfoListView.getLayoutManager().scrollToPosition(mSavedPositionForSwappingView);
            }
        }
    }

    @Override
    public void addToWishList(View view) {
        // Reads the product id and list position from the clicked view's tags. A logged-in user
        // gets the wishlist request at once. Otherwise the login flow runs, and the add happens in
        // its callback only if login succeeded and the fragment is still added. The position stays
        // stored until then, and onActivityResult also uses it.
        InstrumentInjector.log_d(TAG, " add to wish list clicked");
        mCurrentProdIDString = view.getTag(R.id.prod_id).toString();
        mCurrentIndex = (int) view.getTag(R.id.index);

        final BaseActivity context = (BaseActivity) getContext();

        if (MelvoVanAccountManager.isLoggedIn()) {
            if (mCurrentIndex != -1 && context != null) {
                // mCurrentIndex is used directly as a position in mProductList, the list shared by
                // all loaded pages.
                context.addToWishListRequest(mProductList.get(mCurrentIndex));
            }

            mCurrentIndex = -1;
            mCurrentProdIDString = null;
        } else {
            LoginUtil.launchSecureAction(getActivity(), isLoggedIn -> {
                if (!isAdded()) {
                    return;
                }
                if (isLoggedIn) {
                    if (mCurrentIndex != -1 && context != null) {
                        context.addToWishListRequest(mProductList.get(mCurrentIndex));
                    }

                    mCurrentIndex = -1;
                    mCurrentProdIDString = null;
                }
            });
        }
    }

    @Override
    public void addToCart(View view, String qty) {
        // The action is passed to the activity first; the rest only reports the event to
        // recommendations, and views without a product id tag skip that report.
        if (mProductListActionInterface != null) {
            mProductListActionInterface.addToCart(view, qty);
        }

        if (view == null || view.getTag(R.id.prod_id) == null) {
            return;
        }

        String productId = view.getTag(R.id.prod_id).toString();
        String shareLink = null;
        Integer sizeOfThePage = null;
        Integer selectedPosition = null;

        if (mProductInfo != null && mProductInfo.getProdsInfo() != null && view.getTag(R.id.index) != null && view.getTag(R.id.index) instanceof Integer) {
            sizeOfThePage = mProductInfo.getProdsInfo().getPageSize();
            // Example: index 23 with a page size of 20 gives position 4; a missing or zero page
            // size leaves the position null.
            int currentOrderedNumberOnPage = (int) view.getTag(R.id.index);

            // the index starts from zero, so the position on the page is the index modulo the page size plus one
            selectedPosition = sizeOfThePage != null && sizeOfThePage != 0 ? ((currentOrderedNumberOnPage % sizeOfThePage) + 1) : null;
        }

        if (view.getTag(R.id.share_url) != null) {
            shareLink = view.getTag(R.id.share_url).toString();
        }

        RecommendationsUtil.Factory.trackUserEventAddToCart(getBaseActivity(), productId, shareLink, "1", SEARCH_ID, selectedPosition, sizeOfThePage);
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

    @Override
    public void itemClicked(View view, int position) {
        // The current page size is stored on the view under R.id.size before the view goes to the
        // activity together with the search id and share link.
        if (mProductInfo != null && mProductInfo.getProdsInfo() != null) {
            view.setTag(R.id.size, (mProductInfo.getProdsInfo().getPageSize()));
        }
        String shareLink = null;
        if (view.getTag(R.id.share_url) != null) {
            shareLink = view.getTag(R.id.share_url).toString();
        }
        getBaseActivity().productInfo_OnClick(view, null, SEARCH_ID, shareLink);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completes a wishlist add left pending by addToWishList when the copy-wishlist request
        // returns RESULT_OK.
        if (requestCode == COPY_WISHLIST_REQUEST && resultCode == Activity.RESULT_OK) {
            final BaseActivity context = (BaseActivity) getContext();
            if (mCurrentIndex != -1 && context != null) {
                context.addToWishListRequest(mProductList.get(mCurrentIndex));
            }

            mCurrentIndex = -1;
            mCurrentProdIDString = null;
        }
    }

    public void startPageViaDeepLink(Uri selectedData) {
        // Uses the first path segment, lower-cased: "c" takes the second segment as the category
        // name, "search" takes the "kw" query parameter as the keyword, and any other type changes
        // nothing. A link with too few path segments throws, and the exception is logged instead
        // of propagated.
        try {
            List<String> pathSegments = selectedData.getPathSegments();
            String type = pathSegments.get(0).toLowerCase();
            switch (type) {
                case "c":
                    mCatName = pathSegments.get(1);
                    break;
                case "search":
                    InstrumentInjector.log_d(TAG, "SEARCH PATH KEYWORD SET");
                    mKeyword = selectedData.getQueryParameter("kw");
                    break;
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ProductListActivity", "startPageViaDeepLink", e.getMessage());
        }
    }

    public void parseQueryFromDeepLink(SortFilterModelInterface sortFilterModel, Uri deepLinkData){

        if (sortFilterModel == null || deepLinkData == null) {
            return;
        }

        InstrumentInjector.log_d(TAG, deepLinkData.getQuery() != null ? deepLinkData.getQuery() : "Deep Link Uri Null");

        InstrumentInjector.log_d(TAG, deepLinkData.getQueryParameterNames().toString());

        InstrumentInjector.log_d(TAG, "a " + deepLinkData.getQueryParameter("cids"));

        // The numeric parameters sr1, pmax, pmin and minRating are parsed inside one try, so a
        // malformed value skips itself and every numeric parameter after it. The list parameters
        // below are still applied, and each list setter is called whether or not its parameter is
        // present in the link.
        try {
            // Handling Sort By
            if (deepLinkData.getQueryParameter("sr1") != null) {
                sortFilterModel.setSortBy(
                        Integer.parseInt(deepLinkData.getQueryParameter("sr1")));
            }

            // Handling Price Range
            if (deepLinkData.getQueryParameter("pmax") != null) {
                sortFilterModel.setMaximumPrice(Integer.parseInt(deepLinkData.getQueryParameter("pmax")));
            }

            if (deepLinkData.getQueryParameter("pmin") != null) {
                sortFilterModel.setMinimumPrice(
                        Integer.parseInt(deepLinkData.getQueryParameter("pmin")));
            }

            // Handling Min Rating
            if (deepLinkData.getQueryParameter("minRating") != null) {
                sortFilterModel.setMinimumRatingValue(
                        Integer.parseInt(deepLinkData.getQueryParameter("minRating")));
            }
        } catch (NumberFormatException e) {
            Utils.handleException(e);
        }

        // Handling Attributions
        sortFilterModel.setSelectedAttributeList(
                Utils.commaSeparatedValuesToList(
                        deepLinkData.getQueryParameter("avids")));

        // Handling Brands
        sortFilterModel.setSelectedBrandList(
                Utils.commaSeparatedValuesToSet(
                        deepLinkData.getQueryParameter("bids")));

        // Handling Categories
        sortFilterModel.setSelectedCategoryList(
                Utils.commaSeparatedValuesToSet(
                        deepLinkData.getQueryParameter("cids")));

        // Handling Specialty Filters
        sortFilterModel.setSelectedSpecialtyFilterList(
                Utils.commaSeparatedValuesToSet(
                        deepLinkData.getQueryParameter("specialtyFilters")));

        // Handling Weight Filters
        sortFilterModel.setSelectedWeightList(
                Utils.commaSeparatedValuesToSet(
                        deepLinkData.getQueryParameter("weightFilters")));

        //Handling Health Topics Filter
        sortFilterModel.setSelectedHealthTopicsList(
                Utils.commaSeparatedValuesToSet(
                        deepLinkData.getQueryParameter("htids")));
    }

    @Override
    public void share() {
        // Shares the share link of the last response received; nothing happens before any response
        // has arrived or when the link is empty.
        if (mProductInfo != null && mShareAction != null && !StringUtil.isNullOrEmpty(mProductInfo.getProdsInfo().getShareLinkURL())) {
            mShareAction.share(getString(R.string.share_product_list), mProductInfo.getProdsInfo().getShareLinkURL(), true);
        }
    }
}
