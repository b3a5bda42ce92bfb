/*
 * Shows the products of one wish-list folder in a RecyclerView, as a linear list or a two-column
 * grid, and lets the user select, move, copy, delete, sort, share and add them to the cart. The
 * first resume with no folder asks WishListViewModel for the default folder, and LiveData
 * observers registered in onViewCreated feed each folder or page of items into updateItemListView.
 * That method converts UgcItem entries into the shared productModelInterfaceArrayList, which backs
 * whichever adapter is attached. favoriteItemHolder, selectedPidList and that list are shared by
 * all the action methods. Move, copy, folder choice and sort open other activities, and
 * onActivityResult routes their results by request code.
 */
package com.mobile.app.business.wishlist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melvovan.R;
import com.melvovan.catalog.SortFilterActivity;
import com.melvovan.catalog.adapters.BaseRecyclerAdapter;
import com.melvovan.catalog.adapters.GridWishListRecyclerAdapter;
import com.melvovan.catalog.adapters.WishListRecylerAdapter;
import com.melvovan.classes.CartManager;
import com.melvovan.classes.Constants;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.classes.SpacesItemDecoration;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.dialog.NumberPickerDialogFragment;
import com.melvovan.exception.WishListNonFatalException;
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.models.SortOption;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.wishlist.BaseWishListFragment;
import com.melvovan.wishlist.EditActionView;
import com.melvovan.wishlist.WishListActivity;
import com.mobile.app.business.base.BaseAndroidLifecycleObserver;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface;
import com.mobile.app.business.plp.view.BaseProductListActivityR;
import com.mobile.app.business.wishlist.model.FavoriteItemHolder;
import com.mobile.app.business.wishlist.model.UgcFavoriteItems;
import com.mobile.app.business.wishlist.model.UgcItem;
import com.mobile.app.business.wishlist.viewmodel.WishListViewModel;
import com.mobile.app.business.wishlistfolder.helper.BeanConverter;
import com.mobile.app.business.wishlistfolder.model.FavoriteFolderRequest;
import com.mobile.app.business.wishlistfolder.model.ProductInfo;
import com.mobile.app.business.wishlistfolder.model.UpdateFavoriteFolderResponse;
import com.mobile.app.business.wishlistfolder.view.WishListFoldersActivityR;
import com.mobile.app.business.wishlistfolder.viewmodel.WishListFoldersViewModel;
import com.mobile.app.util.NumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class WishListFragmentR extends BaseWishListFragment {
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches
     * FOLDER_SELECTION_REQUEST and APPLY_NEW_FILTERS_REQUEST alongside the move and copy codes
     * taken from FolderSelectActivityR.
     */
    public static final int GET_WISHLIST_REQUEST = 1;
    public static final int FOLDER_SELECTION_REQUEST = 3;
    public static final int APPLY_NEW_FILTERS_REQUEST = 5;

    public static final String TAG = WishListFragmentR.class.getSimpleName();
    @BindView(R.id.product_info_list)
    RecyclerView mProductListView;
    /**
     * Localized sort labels, used by openSort to build the default option list when the model
     * passed in has none.
     */
    @BindString(R.string.best_selling)
    String bestSellingString;
    @BindString(R.string.best_rating)
    String bestRatingString;
    @BindString(R.string.newest)
    String newestString;
    @BindString(R.string.highest_to_lowest_price)
    String highestLowestString;
    @BindString(R.string.lowest_to_highest_price)
    String lowestHighestString;
    @BindString(R.string.heaviest_to_lightest)
    String heaviestLightestString;
    @BindString(R.string.lightest_to_heaviest)
    String lightestHeaviestString;
    @BindView(R.id.productlist_productcount_textview)
    TextView productCountTextView;
    @BindView(R.id.empty_folder)
    View emptyFolder;
    @BindView(R.id.empty_wl)
    View emptyWl;
    @BindView(R.id.wishlist_foldername)
    TextView folderName;
    @BindView(R.id.productlist_swap_button)
    ImageButton listSwapButton;
    /**
     * Each layout swap builds a new adapter and stores it here, so both fields can be non-null at
     * once; updateEditMode and the append path of updateItemListView refresh whichever exist.
     */
    BaseRecyclerAdapter mLinearAdapter;
    BaseRecyclerAdapter mGridAdapter;
    /**
     * Set to true on every onActivityResult call.
     */
    boolean isActivityResult;
    /**
     * Created once in onCreate and reused across swaps; each show method reads the first visible
     * position from the manager it is leaving.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private ProductListActionInterface productListActionInterface;
    private boolean mFromCart;
    /**
     * The quantity view tapped last; onSet writes the picked number back into it, so
     * changeQuantity_OnClick must run before onSet.
     */
    private TextView mItemQtyTextView;
    /**
     * First visible position captured just before a layout swap, so the new layout can scroll back
     * to the same product.
     */
    private int mSavedPositionForSwappingView;
    /**
     * Only one decoration is meant to be on the list: the show methods remove the other layout's
     * decoration before adding their own.
     */
    private SpacesItemDecoration mLinearSpaces = new SpacesItemDecoration(1, SpacesItemDecoration.TYPE_VERTICAL);
    private SpacesItemDecoration mGridSpaces = new SpacesItemDecoration(1);
    /**
     * Passed to every newly built adapter, so a rebuilt adapter keeps showing checkboxes while
     * editing.
     */
    boolean isEditMode = false;
    /**
     * True from the moment openFolder launches the folder picker until its
     * FOLDER_SELECTION_REQUEST result arrives.
     */
    private boolean mFromActivityResult;

    /**
     * The folder currently shown. The default and customer folder observers replace it, a folder
     * pick resets it to an empty holder, and next-page items are appended to its item list.
     */
    FavoriteItemHolder favoriteItemHolder = null;

    /**
     * Koin resolves the view model on the first getValue() call, not when the fragment is
     * constructed.
     */
    Lazy<WishListViewModel> wishListViewModel = KoinJavaComponent.inject(WishListViewModel.class);
    private Lazy<WishListFoldersViewModel> wishListFoldersViewModel = KoinJavaComponent.inject(WishListFoldersViewModel.class);

    /**
     * Product ids the user has checked, in the order they were checked. They feed move, copy and
     * delete, and are cleared on a full reload and after each completed action. It is created as
     * an ArrayList and never reassigned.
     */
    List<String> selectedPidList = new ArrayList<>();

    private EditActionView editActionView;
    /**
     * Both adapters receive this same list object, so in-place appends and removals show up after
     * notifyDataSetChanged. A full reload assigns a new list, which is why that path also rebuilds
     * the adapter.
     */
    ArrayList<ProductModelInterface> productModelInterfaceArrayList = new ArrayList<>();

    public WishListFragmentR() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment
     *
     * @param fromCart true if coming from the cart
     * @return A new instance of fragment WishListFragmentR.
     */
    public static WishListFragmentR newInstance(boolean fromCart) {
        WishListFragmentR fragment = new WishListFragmentR();
        Bundle args = new Bundle();
        // Stored in the arguments so the flag survives fragment recreation; onCreate reads it back
        // into mFromCart.
        args.putBoolean("fromCart", fromCart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host may implement either interface. Without EditActionView the edit-button calls do
        // nothing, and without ProductListActionInterface addToCompare falls back to the base
        // activity.
        if (context instanceof EditActionView) {
            editActionView = (EditActionView) context;
        }

        if (context instanceof ProductListActionInterface) {
            productListActionInterface = (ProductListActionInterface) context;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // True only while the folder picker launched by openFolder has not returned yet.
        outState.putBoolean("fragmentState", mFromActivityResult);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation without arguments while the folder picker was still open, the flag is
        // reset and setup stops here. None of the observers or click listeners below are
        // registered for this view in that case.
        if (getArguments() == null && savedInstanceState != null) {
            boolean fragmentState = savedInstanceState.getBoolean("fragmentState", false);
            if (fragmentState) {
                mFromActivityResult = false;
                return;
            }
        }

        // Fires after the make-shareable request from showMakeShareableConfirmationDialog. The
        // local holder is marked SHARED so the next shareList shares directly, and the share sheet
        // opens with the folder link. Failures are logged as non-fatal.
        wishListFoldersViewModel.getValue().getUpdateFolderResponse().observe(getViewLifecycleOwner(), new BaseAndroidLifecycleObserver<UpdateFavoriteFolderResponse, Throwable>(getBaseActivity()) {
            @Override
            public void onComplete(UpdateFavoriteFolderResponse updateFavoriteFolderResponse) {
                try {
                    if (favoriteItemHolder != null && updateFavoriteFolderResponse != null) {
                        favoriteItemHolder.setShareType(Constants.ShareType.SHARED);
                        getBaseActivity().share(getString(R.string.share_product_list), appendShareLink(favoriteItemHolder.getId()), true);
                    }
                } catch (Exception e) {
                    AnalyticsUtil.getInstance().logException(new WishListNonFatalException(e.getMessage()));
                }
            }
        });

        // The delete confirmed in openDeleteDialog lands here. Removed items are then taken out of
        // the local list the same way a successful move is.
        wishListViewModel.getValue().getDeleteResultLiveData().observe(getViewLifecycleOwner(), new BaseAndroidLifecycleObserver<String, Throwable>(getBaseActivity()) {
            @Override
            public void onComplete(String result) {
                try {
                    getBaseActivity().showToastMessage(getString(R.string.item_deleted));
                    updateMoveProducts();
                } catch (Exception e) {
                    AnalyticsUtil.getInstance().logException(new WishListNonFatalException("getDeleteResultLiveData(): " + e.getMessage()));
                }
            }
        });

        // A default folder replaces the current one and is redrawn with needCreateAdapter true, so
        // decorations and scroll position are applied for the new adapter.
        wishListViewModel.getValue().getDefaultFolderLiveData().observe(getViewLifecycleOwner(), new BaseAndroidLifecycleObserver<FavoriteItemHolder, Throwable>(getBaseActivity()) {
            @Override
            public void onComplete(FavoriteItemHolder favoriteItemHolder) {
                if (favoriteItemHolder != null) {
                    WishListFragmentR.this.favoriteItemHolder = favoriteItemHolder;
                    updateItemListView(WishListFragmentR.this.favoriteItemHolder, true, null);
                }
            }

        });

        // An error redraws the folder already held; a success replaces it and redraws without
        // restoring scroll state.
        wishListViewModel.getValue().getCustomerFolderLiveData().observe(getViewLifecycleOwner(), new BaseAndroidLifecycleObserver<FavoriteItemHolder, Throwable>(getBaseActivity()) {
            @Override
            public void onGetErrorMessage(Throwable throwable) {
                updateItemListView(favoriteItemHolder, false, null);
            }

            @Override
            public void onComplete(FavoriteItemHolder favoriteItemHolder) {
                if (favoriteItemHolder != null) {
                    WishListFragmentR.this.favoriteItemHolder = favoriteItemHolder;
                    updateItemListView(favoriteItemHolder, false, null);
                }
            }
        });

        // Each emission carries extra items for the current folder. They are appended to the
        // holder's own item list, which addToCart, addListToCart and itemClicked search. They are
        // also passed as ugcItems, so the view appends instead of rebuilding.
        wishListViewModel.getValue().getFavoriteItems().observe(getViewLifecycleOwner(), new BaseAndroidLifecycleObserver<UgcFavoriteItems, Throwable>(getBaseActivity()) {
            @Override
            public void onComplete(UgcFavoriteItems ugcFavoriteItems) {
                if (ugcFavoriteItems != null) {
                    if (favoriteItemHolder.getItems() != null && ugcFavoriteItems.getItems() != null) {
                        favoriteItemHolder.getItems().addAll(ugcFavoriteItems.getItems());
                    }

                    updateItemListView(favoriteItemHolder, false, ugcFavoriteItems.getItems());
                }
            }
        });

        TextView addListToCartTv = view.findViewById(R.id.add_list_to_cart_tv);
        addListToCartTv.setOnClickListener(this);
        // setFlags replaces all existing paint flags, so anti-aliasing is set again together with
        // the underline.
        addListToCartTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The sort label uses the fragment's onClick, which opens the sort screen.
        view.findViewById(R.id.sort_tv).setOnClickListener(this);
    }

    /**
     * Works in two modes. With ugcItems, it appends their conversions and notifies both adapters;
     * an empty list, as updateProductList passes, only refreshes the adapters and the count. With
     * null, it clears the selection, converts every holder item into a new list, rebuilds the
     * adapter for the saved layout and sets the title. Exceptions are logged, not thrown.
     */
    private void updateItemListView(FavoriteItemHolder favoriteItemHolder, boolean needCreateAdapter, List<UgcItem> ugcItems) {
        if (favoriteItemHolder == null) {
            return;
        }

        try {
            if (ugcItems != null) {
                addProductsToWishList(ugcItems);
                if (mLinearAdapter != null) {
                    mLinearAdapter.notifyDataSetChanged();
                }
                if (mGridAdapter != null) {
                    mGridAdapter.notifyDataSetChanged();
                }
            } else {
                selectedPidList.clear();
                productModelInterfaceArrayList = new ArrayList<>();
                addProductsToWishList(favoriteItemHolder.getItems() == null ? Collections.emptyList() : favoriteItemHolder.getItems());

                updateGridLinear(needCreateAdapter);
                setFolderNameTitle(favoriteItemHolder.getName() == null ? "" : favoriteItemHolder.getName());
            }

            // The count comes from the holder's totalCount, not the list size. For example,
            // totalCount 12 gives "12 " followed by the localized items word, and a null count
            // shows 0.
            String countText = (favoriteItemHolder.getTotalCount() != null ? favoriteItemHolder.getTotalCount().toString() : "0") + " " + getString(R.string.items);
            productCountTextView.setText(countText);
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(new WishListNonFatalException(e.getMessage()));
        }
    }

    /**
     * Appends to whatever list is current and skips null entries; a full reload must assign a
     * fresh list before calling this.
     */
    private void addProductsToWishList(List<UgcItem> ugcItems) {
        for (UgcItem ugcItem : ugcItems) {
            if (ugcItem != null) {
                productModelInterfaceArrayList.add(BeanConverter.Companion.convertProductItem(ugcItem));
            }
        }
    }

    /**
     * Removes every entry whose pid equals any given id, then lowers totalCount by the number of
     * ids passed, whether or not each one matched. For example, a total of 10 with 3 selected ids
     * becomes 7.
     */
    void deleteProductsFromWishList(List<String> selectedProdsList) {
        if (selectedProdsList == null) {
            return;
        }

        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        for (Iterator<ProductModelInterface> iterator = productModelInterfaceArrayList.iterator(); iterator.hasNext(); ) {
            ProductModelInterface productModelInterface = iterator.next();
            Set<String> selectedProductIds = new HashSet<>(selectedProdsList);
            for (String selectedProductId : selectedProductIds) {
                if (selectedProductId.equals(productModelInterface.getPid())) {
                    iterator.remove();
                }
            }
        }

        if (favoriteItemHolder != null && favoriteItemHolder.getTotalCount() != null) {
            favoriteItemHolder.setTotalCount(favoriteItemHolder.getTotalCount() - selectedProdsList.size());
        }
    }

    /**
     * The order matters: updateProductList clears selectedPidList, which
     * deleteProductsFromWishList needs to know which items to drop.
     */
    private void updateMoveProducts() {
        deleteProductsFromWishList(selectedPidList);
        updateProductList();
    }

    /**
     * Clears the selection, collapses the edit bar and leaves edit mode. It then takes the append
     * path with an empty list, so the count and adapters refresh without rebuilding or losing
     * scroll position.
     */
    private void updateProductList() {
        selectedPidList.clear();

        if (editActionView != null) {
            editActionView.collapseEditActionView();
        }

        setToNormalMode();
        updateItemListView(favoriteItemHolder, false, Collections.emptyList());
    }

    /**
     * Names longer than 15 characters keep their first 14 and gain "..."; a 20-character name
     * becomes 17 characters. An empty name falls back to the my_list string, and callers pass ""
     * for a null name.
     */
    private void setFolderNameTitle(String folderNameTitle) {
        if (folderNameTitle.length() > 15) {
            folderNameTitle = folderNameTitle.substring(0, 14) + "...";
        }

        if (TextUtils.isEmpty(folderNameTitle)) {
            folderName.setText(R.string.my_list);
        } else {
            folderName.setText(folderNameTitle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // Without arguments mFromCart keeps its default of false.
        if (args != null) {
            mFromCart = args.getBoolean("fromCart");
        }

        // Built before any view exists, because only a context is needed. The grid below uses two
        // columns.
        mLinearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);

        mGridLayoutManager = new GridLayoutManager(getContext(), 2,
                RecyclerView.VERTICAL, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wishlist, container, false);
        // bindView fills the annotated view and string fields from this root, so it must run
        // before mProductListView is used.
        bindView(root);

        // Clears any listener already on the list so that only this paging listener reacts to
        // scrolling.
        mProductListView.clearOnScrollListeners();
        mProductListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down, which is
                // taken as reaching the end.
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the end of the list is reached
                if (!recyclerView.canScrollVertically(1) && favoriteItemHolder != null && favoriteItemHolder.getId() != null)
                    wishListViewModel.getValue().getNextPage(favoriteItemHolder.getId());
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume with no folder loads the default one; later resumes keep the
        // folder already chosen.
        if (favoriteItemHolder == null) {
            wishListViewModel.getValue().getDefaultFavoriteItemHolder();
        }
    }

    @Override
    public Boolean setToEditMode() {
        // The flag is set first so adapters built later start in edit mode, then the existing
        // adapters are switched over.
        isEditMode = true;
        updateEditMode(true);
        return true;
    }

    @Override
    public Boolean setToNormalMode() {
        // Leaving edit mode also disables the edit action buttons but does not clear
        // selectedPidList; updateProductList clears it separately.
        isEditMode = false;
        updateEditMode(false);
        deactivateEditButtons();
        return true;
    }

    private void updateEditMode(boolean isEditMode) {
        // Both adapters are updated even though only one is attached, so a later swap back shows
        // the same mode.
        if (mLinearAdapter != null) {
            mLinearAdapter.setEditMode(isEditMode);
            mLinearAdapter.notifyDataSetChanged();
        }
        if (mGridAdapter != null) {
            mGridAdapter.setEditMode(isEditMode);
            mGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideAnyText() {
        // Hides the list and both empty-state views together.
        mProductListView.setVisibility(View.GONE);
        emptyWl.setVisibility(View.GONE);
        emptyFolder.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        isActivityResult = true;
        // A move takes the products out of this folder, so on success they are removed locally; a
        // copy leaves them in place, so only the selection is reset.
        if (requestCode == FolderSelectActivityR.Companion.getMOVE_REQUEST()) { // redraw listview of current folder
            if (favoriteItemHolder != null) {
                if (resultCode == Activity.RESULT_OK) {
                    updateMoveProducts();
                }
            }
        } else if (requestCode == FolderSelectActivityR.Companion.getCOPY_REQUEST()) { // do nothing besides unselecting products
            if (favoriteItemHolder != null) {
                if (resultCode == Activity.RESULT_OK) {
                    selectedPidList.clear();
                    updateProductList();
                }
            }
        } else if (requestCode == FOLDER_SELECTION_REQUEST) { // redraw entire listview using a different folder
            mFromActivityResult = false;
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the picker is expected to return data holding the folder name
                // under "fn" and the id under "foldeId"; nothing changes when either is missing.
                String folderNameStr = data.getStringExtra("fn");
                String folderId = data.getStringExtra("foldeId");

                if (folderId != null && folderNameStr != null) {
                    setFolderNameTitle(folderNameStr);

                    if (this.favoriteItemHolder == null)
                        this.favoriteItemHolder = new FavoriteItemHolder();

                    // The holder is emptied before loading, with count 0 and a new item list, so
                    // stale items from the previous folder are not shown or searched. Then the
                    // folder is requested by id.
                    this.favoriteItemHolder.setTotalCount(0);
                    this.favoriteItemHolder.setName(folderNameStr);

                    this.favoriteItemHolder.setId(folderId);
                    this.favoriteItemHolder.setItems(new ArrayList<>());

                    wishListViewModel.getValue().getFavoriteItemHolderByFolderId(folderId);
                }
            }
        } else if (requestCode == APPLY_NEW_FILTERS_REQUEST) {
            if (favoriteItemHolder != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // openSort places the model in this static field before launching the sort
                    // screen, and the choice is read back from the same field here.
                    SortFilterModelInterface sortFilterModel = BaseProductListActivityR.sortFilterModel;
                    if (sortFilterModel != null) {
                        // The sort button is highlighted for any sort value other than the
                        // DateDESCName ordinal. A null model sets sort 0 before the current folder
                        // is reloaded.
                        if (sortFilterModel.getSortBy() != Constants.ProductSortExpressions.DateDESCName.ordinal())
                            highlightSortButton();
                        else
                            unhighlightSortButton();
                    }

                    wishListViewModel.getValue().setSortBy(sortFilterModel != null ? sortFilterModel.getSortBy() : 0);
                    wishListViewModel.getValue().getFavoriteItemHolderByFolderId(favoriteItemHolder.getId());
                }
            }
        }
    }

    @Override
    public void highlightSortButton() {
        // Assumes the host is a WishListActivity; getActivity() returns null once the fragment is
        // detached, and the call is then skipped.
        WishListActivity wishListActivity = (WishListActivity) getActivity();
        if (wishListActivity != null) {
            wishListActivity.highlightSortButton();
        }
    }

    @Override
    public void unhighlightSortButton() {
        WishListActivity wishListActivity = (WishListActivity) getActivity();
        if (wishListActivity != null) {
            wishListActivity.unhighlightSortButton();
        }
    }

    @OnClick(R.id.productlist_swap_button)
    public void onSwapButtonClicked(ImageButton view) {
        // The preference defaults to true, meaning linear, so the first tap switches to the grid.
        // Rebuilding with true restores the scroll position across the swap.
        if (getPreferenceManager().getBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_WISHLIST", true)) {
            getPreferenceManager().setBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_WISHLIST", false);
        } else {
            getPreferenceManager().setBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_WISHLIST", true);
        }

        updateGridLinear(true);
    }

    /**
     * Picks the layout from the saved preference, treating a missing value as linear.
     */
    private void updateGridLinear(Boolean restoreScrollState) {
        if (getPreferenceManager().getBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_WISHLIST", true)) {
            showLinearWishList(listSwapButton, productModelInterfaceArrayList, isEditMode, restoreScrollState);
        } else {
            showGridWishList(listSwapButton, productModelInterfaceArrayList, isEditMode, restoreScrollState);
        }
    }

    private void showGridWishList(ImageButton listSwapButton, ArrayList<ProductModelInterface> productList, boolean shouldCheck, boolean restoreScrollState) {
        // Reads the position from the linear manager being left, so a linear view with item 6 at
        // the top scrolls the grid to item 6. The preference is saved again here, so any caller
        // leaves it consistent with the shown layout.
        mSavedPositionForSwappingView = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (null == mProductListView || mGridLayoutManager == null) return;

        mProductListView.setLayoutManager(mGridLayoutManager);
        getPreferenceManager().setBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_WISHLIST", false);

        // A new adapter is built on every call, sharing the same product list and carrying the
        // current edit mode.
        mGridAdapter = new GridWishListRecyclerAdapter(getContext(), productList, this, false);
        mGridAdapter.setEditMode(shouldCheck);

        // The button shows the list icon while the grid is displayed, offering the swap back.
        listSwapButton.setImageResource(R.drawable.listview);
        mGridAdapter.disableOverflowMenu();

        mProductListView.setAdapter(mGridAdapter);

        // Decorations and scroll are only touched when restoring, so a rebuild without it keeps
        // the decoration already on the list.
        if (restoreScrollState) {
            mProductListView.removeItemDecoration(mLinearSpaces);
            mProductListView.addItemDecoration(mGridSpaces);
            if (null != mProductListView.getLayoutManager()) {
                mProductListView.getLayoutManager().scrollToPosition(mSavedPositionForSwappingView);
            }
        }
    }

    private void showLinearWishList(ImageButton listSwapButton, ArrayList<ProductModelInterface> productList, boolean shouldCheck, boolean restoreScrollState) {
        // Mirrors showGridWishList: it takes the position from the grid manager, saves linear as
        // the preference and shows the grid icon on the button.
        mSavedPositionForSwappingView = mGridLayoutManager.findFirstVisibleItemPosition();
        if (null == mProductListView || mLinearLayoutManager == null) return;

        getPreferenceManager().setBooleanValue("PROPERTY_USED_LINEAR_LAST_IN_WISHLIST", true);
        mProductListView.setLayoutManager(mLinearLayoutManager);

        mLinearAdapter = new WishListRecylerAdapter(getContext(), productList, this, false);
        mLinearAdapter.setEditMode(shouldCheck);

        mLinearAdapter.disableOverflowMenu();
        mProductListView.setAdapter(mLinearAdapter);
        listSwapButton.setImageResource(R.drawable.gridview);

        if (restoreScrollState) {
            mProductListView.removeItemDecoration(mGridSpaces);
            mProductListView.addItemDecoration(mLinearSpaces);
            if (null != mProductListView.getLayoutManager()) {
                mProductListView.getLayoutManager().scrollToPosition(mSavedPositionForSwappingView);
            }
        }
    }

    public void changeQuantity_OnClick(View view) {
        // The tapped view's current text seeds the picker, so it must hold a whole number or
        // Integer.parseInt throws; the picked value returns through onSet.
        mItemQtyTextView = (TextView) view;
        String mItemQuantity = mItemQtyTextView.getText().toString();
        NumberPickerDialogFragment.newInstance(Integer.parseInt(mItemQuantity))
                .show(getFragmentManager(), "numberPickerDialogFragment");
    }

    @Override
    public void addToWishList(View view) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_move:
                move_OnClick(v);
                break;
            case R.id.actionbar_copy:
                copy_OnClick(v);
                break;
            case R.id.actionbar_delete:
                delete_OnClick(v);
                break;
            case com.iherc.R.id.prod_qty_picker:
                changeQuantity_OnClick(v);
                break;
            case R.id.sort_tv:
                sortBy_OnClick();
                break;
            case R.id.add_list_to_cart_tv:
                addListToCart();
                break;
        }
    }

    /**
     * Does nothing until a folder is loaded. The picker receives the checked ids, the folder title
     * as displayed (possibly shortened or the default label) and the folder id. Its result returns
     * to onActivityResult under the same request code.
     */
    private void selectFolder(int requestCode) {
        if (favoriteItemHolder != null) {
            Intent myIntent = new Intent(getContext(), FolderSelectActivityR.class);
            if (requestCode == FolderSelectActivityR.Companion.getMOVE_REQUEST()) {
                myIntent.putExtra("subtitle", getString(R.string.list_move_products));
            } else if (requestCode == FolderSelectActivityR.Companion.getCOPY_REQUEST()) {
                myIntent.putExtra("subtitle", getString(R.string.list_copy_products));
            }
            myIntent.putExtra("requestCode", requestCode);

            //pass List of pids
            ArrayList<String> passPidList = (ArrayList<String>) selectedPidList;
            myIntent.putExtra("prodList", passPidList);
            myIntent.putExtra("currentFolder", folderName.getText().toString());
            myIntent.putExtra("currentFolderId", favoriteItemHolder.getId());

            startActivityForResult(myIntent, requestCode);
            Activity activity = getActivity();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
            }
        }
    }

    @Override
    public void selectFolder(ArrayList<String> productIdList, int requestCode, String folderName, List<String> selectedProdsList) {

    }

    @Override
    public List<String> getSelectedList() {
        return null;
    }

    @Override
    public void move_OnClick(View view) {
        selectFolder(FolderSelectActivityR.Companion.getMOVE_REQUEST());
    }

    @Override
    public void copy_OnClick(View view) {
        selectFolder(FolderSelectActivityR.Companion.getCOPY_REQUEST());
    }

    @Override
    public void delete_OnClick(View view) {
        // Passes the live selectedPidList object, so the dialog deletes whatever is selected when
        // the user confirms.
        if (favoriteItemHolder != null) {
            openDeleteDialog(favoriteItemHolder.getId(), selectedPidList);
        }
    }

    @Override
    public void sortBy_OnClick() {
        openSort(new SortFilterModel());
    }

    @Override
    public void onSet(int count) {
        // Writes into the view saved by changeQuantity_OnClick.
        mItemQtyTextView.setText(Integer.toString(count));
    }

    @Override
    public void checkClick(View v) {
        // The product id comes from the checkbox's prod_id tag; the adapter records the state
        // before the id list changes. Checking a product enables the edit buttons, and unchecking
        // the last one disables them.
        String pid = v.getTag(R.id.prod_id).toString();
        boolean checked = ((CheckBox) v).isChecked();
        setCheckedItem(pid, checked);
        if (checked) {
            selectedPidList.add(pid);
            if (selectedPidList.size() != 0) {
                activateEditButtons();
            }
        } else {
            selectedPidList.remove(pid);

            /* If there are no products selected */
            if (selectedPidList.size() == 0) {
                deactivateEditButtons();
            }
        }
    }

    @Override
    public void addToCompare(View v) {
        // The host's handler takes precedence; otherwise the base activity is used, and only when
        // the tag holds a non-empty id.
        if (productListActionInterface != null) {
            productListActionInterface.addToCompare(v);
        } else {
            if (v.getTag(R.id.prod_id) != null && !StringUtil.isNullOrEmpty(v.getTag(R.id.prod_id).toString())) {
                getBaseActivity().addToCompareBase(v.getTag(R.id.prod_id).toString());
            }
        }
    }

    @Override
    public void itemClicked(View v, int price) {
        // Forwards the click once for each held item whose numeric product id, as a string, equals
        // the tag.
        if (v != null && v.getTag(R.id.prod_id) != null && favoriteItemHolder.getItems() != null) {
            String pid = v.getTag(R.id.prod_id).toString();
            for (UgcItem productInfo : favoriteItemHolder.getItems()) {
                if (productInfo != null && pid.equals(String.valueOf(productInfo.getProductId()))) {
                    getBaseActivity().productInfo_OnClick(v, null);
                }
            }
        }
    }

    @Override
    public void addToCart(View v, String filterId) {
        if (v != null && v.getTag(R.id.prod_id) != null) {
            if (favoriteItemHolder != null && favoriteItemHolder.getItems() != null) {
                String pid = v.getTag(R.id.prod_id).toString();

                for (UgcItem item : favoriteItemHolder.getItems()) {
                    if (item != null && item.getProductInfo() != null && pid.equals(String.valueOf(item.getProductId()))) {
                        ProductInfo productInfo = item.getProductInfo();
                        CartManager.addToCartRequest(getBaseActivity(), String.valueOf(item.getProductId()), "1", productInfo.getDisplayName(),
                                productInfo.getDiscountPrice(), productInfo.getPartNumber(), productInfo.getProductImageUrl());
                    }
                }
            }
        }
    }

    @Override
    public void addListToCart() {
        // Builds one ProductModel with quantity "1" per item that has product info and sends them
        // in a single request. For example, five items with one lacking info send four models.
        if (favoriteItemHolder != null && favoriteItemHolder.getItems() != null) {
            ArrayList<ProductModelInterface> list = new ArrayList<>();
            for (UgcItem ugcItem : favoriteItemHolder.getItems()) {
                ProductInfo productInfo = ugcItem.getProductInfo();
                if (productInfo != null) {
                    list.add(new ProductModel(String.valueOf(ugcItem.getProductId()),
                            productInfo.getPartNumber(),
                            productInfo.getDisplayName(),
                            String.valueOf(productInfo.getDiscountPrice()),
                            productInfo.getProductImageUrl(),
                            "1"));
                }
            }
            CartManager.addToCartRequestList(getBaseActivity(), list);
        } else {
            Timber.i("favoriteItemHolder is null");
        }
    }

    @Override
    public void shareList() {
        if (favoriteItemHolder != null && favoriteItemHolder.getShareType() != null) {
            if (favoriteItemHolder.getShareType() == Constants.ShareType.PRIVATE) {
                showMakeShareableConfirmationDialog();
            } else {
                getBaseActivity().share(getString(R.string.share_product_list), appendShareLink(favoriteItemHolder.getId()), true);
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_LIST_SHARE).build());
            }
        }
    }

    @Override
    public void openFolder() {
        Intent myIntent = new Intent(getContext(), WishListFoldersActivityR.class);
        myIntent.putExtra("navigation_task_root_id", R.id.myaccount_dest);

        startActivityForResult(myIntent, FOLDER_SELECTION_REQUEST);
        getBaseActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);

        mFromActivityResult = true;
    }

    @Override
    public void openDeleteDialog(String folderId, List<String> selectedProdsList) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        DialogFragment dialog = DialogFactory.getDialog(DialogFactory.REMOVE_ITEM_CONFIRMATION_DIALOG,
                new OnDialogAction() {

                    @Override
                    public void onButton1(DialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onButton2(DialogFragment dialog) {
                        dialog.dismiss();

                        getBaseActivity().showLoadingBar();
                        getBaseActivity().showGrayOverlayDialog();

                        List<Integer> selectedIds = new ArrayList<>();
                        for (String selectedProductId : selectedProdsList) {
                            selectedIds.add(NumberUtil.Companion.parseString2Int(selectedProductId));
                        }
                        wishListViewModel.getValue().deleteProductFromWishList(folderId, selectedIds);
                    }

                    @Override
                    public void onButton3(DialogFragment dialog) {
                    }
                });
        // The dialog is shown on the activity's fragment manager with no tag; when the fragment is
        // detached no dialog is shown.
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void openSort(SortFilterModel sortFilterModel) {
        Intent intent = new Intent(getContext(), SortFilterActivity.class);

        if (Utils.isListNullOrEmpty(sortFilterModel.getSortOptions())) {
            sortFilterModel.setSortOptions(Arrays.asList(
                    new SortOption(bestSellingString, 11, false),
                    new SortOption(bestRatingString, 2, false),
                    new SortOption(newestString, 8, false),
                    new SortOption(highestLowestString, 4, false),
                    new SortOption(lowestHighestString, 3, false),
                    new SortOption(heaviestLightestString, 10, false),
                    new SortOption(lightestHeaviestString, 9, false)
            ));
        }

        BaseProductListActivityR.sortFilterModel = sortFilterModel;
        intent.putExtra("savedSearch", false);
        intent.putExtra("sort_only", true);
        startActivityForResult(intent, APPLY_NEW_FILTERS_REQUEST);

        getBaseActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public void showProductList() {

    }

    @Override
    public void hideProductList() {

    }

    @Override
    public void showEmptyList() {

    }

    @Override
    public void hideEmptyList() {

    }

    @Override
    public void showEmptyFolder() {

    }

    @Override
    public void hideEmptyFolder() {

    }

    @Override
    public void showLinearList() {

    }

    @Override
    public void showGridList() {

    }

    @Override
    public void showProductCountTextView() {

    }

    @Override
    public void hideProductCountTextView() {

    }

    @Override
    public void setFolderName(String folderNameTitle) {

    }

    @Override
    public void setProductCount(String productCount) {

    }

    @Override
    public void showErrorMessage(String title, String content) {

    }

    @Override
    public void updateProductListAdapter(ArrayList<ProductModelInterface> productListData) {

    }

    @Override
    public void setCheckedItem(String pid, boolean isChecked) {
        if (mProductListView.getAdapter() != null) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mProductListView.getAdapter();
            adapter.setCheckedItem(pid, isChecked);
        }
    }

    @Override
    public void activateEditButtons() {
        if (editActionView != null) {
            editActionView.activateEditButtons();
        }
    }

    @Override
    public void deactivateEditButtons() {
        if (editActionView != null) {
            editActionView.deactivateEditButtons();
        }
    }

    @Override
    public void showMakeShareableConfirmationDialog() {
        OnDialogAction action = new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                if (favoriteItemHolder != null && favoriteItemHolder.getName() != null && favoriteItemHolder.getId() != null) {
                    FavoriteFolderRequest requestModel = new FavoriteFolderRequest(favoriteItemHolder.getDescription(),
                            new ArrayList<>(), favoriteItemHolder.getName(), 1, 1, false);

                    wishListFoldersViewModel.getValue().updateFolder(favoriteItemHolder.getId(), requestModel);
                }

                dialog.dismiss();
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        };

        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.SHARE_LIST_CONFIRM_DIALOG, action));
    }

    /**
     * Builds the share link by appending the folder id, as an id query value, to a fixed base
     * address and path.
     */
    private String appendShareLink(String id) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://");
        builder.append("secure.store.example");
        builder.append("/tr/list?id=");
        builder.append(id);

        return builder.toString();
    }
}
