/*
 * Lets the user choose a sort order and filters for a product list, working on a sort/filter model
 * that it shares with the product list screen through static fields of BaseProductListActivityR.
 * onCreate picks that model, either by the "dealsPageIndex" extra or as the single static model,
 * and finishes if there is none. It then turns each of the model's option lists into
 * SelectableItemModel rows, marked selected when their id is in the model's matching selected set.
 * Each filter row opens SelectableListActivity with its list, and onActivityResult swaps in the
 * edited list and refreshes the summary text. Apply clears the model's selected sets, refills them
 * from the rows, returns RESULT_OK and logs the sort choice. Reset and star clicks notify
 * registered ResetObservers, and the FilterAttributeInterface getters and setters give the pager
 * adapter, built with this activity, access to the lists and to the model's price and rating.
 */
package com.melvovan.catalog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Constants;
import com.melvovan.customview.CustomTextView;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.exception.ProductListNonFatalException;
import com.melvovan.models.AttributeFilterModel;
import com.melvovan.models.AttributeListJsonModel;
import com.melvovan.models.CategoryListJsonModel;
import com.melvovan.models.FilterFlag;
import com.melvovan.models.SelectableItemModel;
import com.melvovan.models.SortFilterBrandListJsonModel;
import com.melvovan.models.SortFilterDiscountsListJsonModel;
import com.melvovan.models.SortFilterHtListJsonModel;
import com.melvovan.models.SortFilterSpecialtyListJsonModel;
import com.melvovan.models.SortFilterWeightListJsonModel;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.GoogleAnalytics;
import com.melvovan.util.Utils;
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterfaceKt;
import com.mobile.app.business.plp.view.BaseProductListActivityR;
import com.mobile.app.business.wishlist.model.SortPriceRangeListJsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An activity used for sorting and filtering product list results.
 */
@Deprecated
public class SortFilterActivity extends BaseActivity implements FilterAttributeInterface{
    private final int DEFAULT_MIN_PRICE = 0;
    private final int DEFAULT_MAX_PRICE = -1;
    private final int DEFAULT_MIN_RATING_VALUE = 0;
    /**
     * Returned by getDealType when the argument is null or matches none of its four substrings; an
     * enum ordinal starts at 0, so -1 cannot be mistaken for a deal.
     */
    private final int NO_DEAL_TYPE = -1;
    /**
     * Stays -1 unless onCreate finds a "catID" extra and parses it.
     */
    private int mCatIdInt = -1;

    private static final String TAG = SortFilterActivity.class.getSimpleName();

    /**
     * Taken by reference from the static fields of BaseProductListActivityR. Every setter call
     * here (sort, price, rating, selected sets) therefore changes the same object the product list
     * screen reads.
     */
    private SortFilterModelInterface mSortFilterModel;

    private ViewPager mViewPager;
    /**
     * One working list per filter category, built in onCreate from the model's option lists. Each
     * item's selected flag is edited by SelectableListActivity, and the flags reach the model only
     * when apply runs refreshSelectedList.
     */
    private ArrayList<SelectableItemModel> mSubCategoriesList;
    private ArrayList<SelectableItemModel> mBrandList;
    private ArrayList<SelectableItemModel> mDiscountsList;
    private ArrayList<SelectableItemModel> mSpecialtyFilterList;
    private ArrayList<SelectableItemModel> mPriceFilterList;
    private ArrayList<SelectableItemModel> mHealthTopicsList;
    private ArrayList<SelectableItemModel> mWeightList;
    /**
     * onCreate creates this list but never fills it. It changes only through setShippingSaverList,
     * and reset deselects it like the others.
     */
    private ArrayList<SelectableItemModel> mShippingSaverList;
    private String mKeywordString;

    /**
     * Holds filter flag groups first, then attribute groups, in the order onCreate adds them.
     * onActivityResult looks a group up by the row view's R.id.index tag, so that tag must be a
     * position in this list.
     */
    private ArrayList<AttributeFilterModel> mAttributeList;

    private CustomTextView mResultText;

    /**
     * The attribute row that last opened SelectableListActivity. The returned list is shown in and
     * stored on this row, and the field is cleared once the result has been handled.
     */
    private View mClickedAttributesRowView;

    /**
     * Set when the save-search request returns RESULT_OK and cleared again in onPostResume.
     */
    private boolean mOpenSaveSearchAfterResume;
    private LinearLayout savedSearchBtn;
    CustomDialogFragment2 customDialogFragment2;

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them with an
     * if/else chain, so each value must be distinct.
     */
    public final int SAVE_SEARCH_REQUEST = 1;
    public final int SUBCATEGORIES_REQUEST = 2;
    public final int BRANDS_REQUEST = 3;
    public final int ATTRIBUTES_REQUEST = 4;
    public final int SPECIALTY_FILTER_REQUEST = 5;
    public final int HEALTH_TOPICS_REQUEST = 6;
    public final int WEIGHT_REQUEST = 7;
    public final int SHIPPING_SAVER_REQUEST = 8;
    public final int PRICE_FILTER_REQUEST = 9;
    public final int DISCOUNTS_REQUEST = 10;
    /**
     * Notified in insertion order by resetSortAndFilter and update. registerObserver does not
     * check for duplicates, so an observer registered twice is called twice.
     */
    private ArrayList<ResetObserver> resetObserver = new ArrayList<ResetObserver>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_filter);

        mResultText = (CustomTextView) findViewById(R.id.result_text);
        mViewPager = (ViewPager)findViewById(R.id.appbar_viewpager);
        mViewPager.setEnabled(false);
        // The adapter receives the fragment manager, this activity and the same launch extras the
        // activity reads below.
        SortFilterFragmentPagerAdapter sortFilterFragmentPagerAdapter = new SortFilterFragmentPagerAdapter(getSupportFragmentManager(), this, getIntent().getExtras(), false);
        mViewPager.setAdapter(sortFilterFragmentPagerAdapter);
        savedSearchBtn = (LinearLayout) findViewById(R.id.saved_search_btn);
        TabLayout tabLayout = ((TabLayout)findViewById(R.id.sliding_tabs));
        // Creates one tab per adapter page and keeps tab selection and pager position in step.
        tabLayout.setupWithViewPager(mViewPager);


        // Every read of the extras sits inside this check. With no extras, the model stays null
        // and the option lists below are created empty.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // A "dealsPageIndex" extra picks one of several models kept per page in a static map;
            // without it, the single static model is used. For example, an index of 2 reads
            // sortFilterModelStaticMap.get(2), which is null if nothing was stored for that key,
            // and then the activity finishes.
            if (getIntent().getExtras().getInt("dealsPageIndex", -1) != -1)
            {
                int swipeIndexFromProdPage = getIntent().getExtras().getInt("dealsPageIndex");
                mSortFilterModel = BaseProductListActivityR.sortFilterModelStaticMap.get(swipeIndexFromProdPage);

            } else if (BaseProductListActivityR.sortFilterModel != null)
            {
                mSortFilterModel = BaseProductListActivityR.sortFilterModel;
            }
            // Finishing and returning here skips the rest of onCreate, including list setup, when
            // neither static source held a model.
            if (mSortFilterModel == null)
            {
                finish();
                return;
            }
          
            // Opens on the pager page named by the "open" extra, or the first page if it is
            // absent.
            mViewPager.setCurrentItem(bundle.getInt("open", 0));
            String catIdString = bundle.getString("catID",null);
            if(catIdString!= null){
                // parseInt throws NumberFormatException for a non-numeric "catID", and nothing
                // here catches it.
                mCatIdInt = Integer.parseInt(catIdString);
            }
            mKeywordString = bundle.getString("keyword",null);
            // The save-search button is shown by default; only an explicit false hides it.
            if (!bundle.getBoolean("savedSearch", true)) {
                hideSaveSearchButton();
            }
        }
        // The lists are created even when the model is null, so getters and click handlers get
        // empty lists rather than null.
        mSubCategoriesList = new ArrayList<SelectableItemModel>();
        mBrandList = new ArrayList<SelectableItemModel>();
        mDiscountsList = new ArrayList<SelectableItemModel>();
        mSpecialtyFilterList = new ArrayList<SelectableItemModel>();
        mPriceFilterList = new ArrayList<SelectableItemModel>();
        mAttributeList = new ArrayList<AttributeFilterModel>();
        mHealthTopicsList = new ArrayList<SelectableItemModel>();
        mWeightList = new ArrayList<SelectableItemModel>();
        mShippingSaverList = new ArrayList<SelectableItemModel>();

        if(mSortFilterModel != null ) {
            // Each option list below may be null, and a null list is skipped. Rows keep the
            // model's order, and the id is always turned into a string so it can be compared with
            // the selected items' ids.
            if (mSortFilterModel.getCategoryListJsonModelList() != null) {
                SelectableItemModel value;
                for (CategoryListJsonModel model : mSortFilterModel.getCategoryListJsonModelList()) {
                    // A category without an id is skipped, because Integer.toString would have to
                    // unbox a null Integer.
                    if(model.getCatID() == null){
                        continue;
                    }
                    String id = Integer.toString(model.getCatID());
                    String name = model.getName();
                    value = new SelectableItemModel(id, name);

                    // Marks the row selected when its id is in the model's selected set, so
                    // reopening the screen shows the earlier choices.
                    if (selectedFilterContainsId(mSortFilterModel.getSelectedCategoryList(), id)) {
                        value.setSelected(true);
                    }
                    mSubCategoriesList.add(value);
                }
            }
        
            if (mSortFilterModel.getBrandListJsonModelList() != null) {
                SelectableItemModel value;
                for (SortFilterBrandListJsonModel model : mSortFilterModel.getBrandListJsonModelList()) {
                    // Brand rows use the model's code string directly as their id.
                    String id = model.getCode();
                    String name = model.getName();
                    value = new SelectableItemModel(id, name);
    
                    if (selectedFilterContainsId(mSortFilterModel.getSelectedBrandList(), id)) {
                        value.setSelected(true);
                    }
                    mBrandList.add(value);
                }
            }
            
            if (mSortFilterModel.getDiscountsListJsonModelList() != null) {
                SelectableItemModel value;
                for (SortFilterDiscountsListJsonModel model : mSortFilterModel.getDiscountsListJsonModelList()) {
                    // Discount rows use the model's value string as id and its display name as the
                    // label.
                    String id = model.getValue();
                    String name = model.getDisplayName();
                    value = new SelectableItemModel(id, name);
    
                    if (selectedFilterContainsId(mSortFilterModel.getSelectedDiscountsList(), id)) {
                        value.setSelected(true);
                    }
                    mDiscountsList.add(value);
                }
            }
            
            if (mSortFilterModel.getSpecialtyListJsonModelList() != null) {
                SelectableItemModel value;
                for (SortFilterSpecialtyListJsonModel model : mSortFilterModel.getSpecialtyListJsonModelList()) {
                    // Specialty rows turn the model's integer specialty filter into a string id.
                    String id = Integer.toString(model.getSpecialtyFilter());
                    String name = model.getName();
                    value = new SelectableItemModel(id, name);
    
                    if (selectedFilterContainsId(mSortFilterModel.getSelectedSpecialtyFilterList(), id)) {
                        value.setSelected(true);
                    }
                    mSpecialtyFilterList.add(value);
                }
            }

            if(mSortFilterModel.getPriceRangeList()!=null) {
                SelectableItemModel value;
                for(SortPriceRangeListJsonModel model : mSortFilterModel.getPriceRangeList()){
                    // A null price value becomes id "0"; a range whose value is 25 gets id "25".
                    String id = Integer.toString(model.getValue() != null? model.getValue() : 0);
                    String name = model.getDisplayName();
                    value = new SelectableItemModel(id, name);
                    if (selectedFilterContainsId(mSortFilterModel.getSelectedPriceFilterList(), id)){
                        value.setSelected(true);
                    }
                    mPriceFilterList.add(value);
                }
            }

            if (mSortFilterModel.getHealthTopicListJsonModelList() != null) {
                SelectableItemModel value;
                for (SortFilterHtListJsonModel model : mSortFilterModel.getHealthTopicListJsonModelList()) {
                    // Health topic rows take their id from the topic's category id.
                    String id = Integer.toString(model.getCatID());
                    String name = model.getName();
                    value = new SelectableItemModel(id, name);

                    if (selectedFilterContainsId(mSortFilterModel.getSelectedHealthTopicsList(), id)) {
                        value.setSelected(true);
                    }
                    mHealthTopicsList.add(value);
                }
            }

            if (mSortFilterModel.getWeightListJsonModelList() != null) {
                SelectableItemModel value;
                for (SortFilterWeightListJsonModel model : mSortFilterModel.getWeightListJsonModelList()) {
                    // Weight rows use the weight filter number as id and the weight range text as
                    // the label.
                    String id = Integer.toString(model.getWeightFilter());
                    String name = model.getWeightRange();
                    value = new SelectableItemModel(id, name);

                    if (selectedFilterContainsId(mSortFilterModel.getSelectedWeightList(), id)) {
                        value.setSelected(true);
                    }
                    mWeightList.add(value);
                }
            }

            if (mSortFilterModel.getFilterFlagList() != null) {
                for (FilterFlag flag : mSortFilterModel.getFilterFlagList()) {
                    // The selected flag ids are recomputed on every pass and are the same for each
                    // group, so every AttributeFilterModel receives the full list of selected flag
                    // ids.
                    List<String> stringList = SortFilterModelInterfaceKt.toIDs(mSortFilterModel.getSelectedFilterFlagList());
                    AttributeFilterModel value = new AttributeFilterModel(flag, stringList);
                    mAttributeList.add(value);
                }
            }

            // Attribute groups are appended after the flag groups, each built with all selected
            // attribute ids.
            if (mSortFilterModel.getAttributeListJsonModelList() != null) {
                for (AttributeListJsonModel model : mSortFilterModel.getAttributeListJsonModelList()) {
                    List<String> stringList = SortFilterModelInterfaceKt.toIDs(mSortFilterModel.getSelectedAttributeList());
                    AttributeFilterModel value = new AttributeFilterModel(model, stringList);
                    mAttributeList.add(value);
                }
            }
        }
    }

    /**
     * Scans the set and compares ids with equals, returning at the first match. A null set counts
     * as nothing selected. For example, with Brand("A1") and Brand("B2") in the set, the id "B2"
     * returns true on the second item and "C3" returns false.
     */
    private <T extends SelectedSortFilterItem> boolean selectedFilterContainsId(Set<T> set, String id){
        if (set == null) {
            return false;
        }
        for (T item : set){
            if (item.getId().equals(id)){
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the model's minimum rating as N full stars followed by empty ones. With rating 3 and
     * five children, stars 0 to 2 get the full image and 3 to 4 the empty one. A rating above the
     * child count leaves the images untouched. Every child of stars_wrap must be an ImageView.
     */
    private void setStarsValue(){
        LinearLayout starsLayout = (LinearLayout) findViewById(R.id.stars_wrap);
        if(mSortFilterModel.getMinimumRatingValue() <= starsLayout.getChildCount()) {
            for (int i = 0; i < starsLayout.getChildCount(); i++) {
                if (i < mSortFilterModel.getMinimumRatingValue())
                    InstrumentInjector.Resources_setImageResource(((ImageView) starsLayout.getChildAt(i)), R.drawable.star_large_full);
                else
                    InstrumentInjector.Resources_setImageResource(((ImageView) starsLayout.getChildAt(i)), R.drawable.star_large_empty);
            }
        }

    }

    /**
     * Back finishes without setting a result, so the row selections are not copied into the
     * selected sets. Values set directly on the shared model, such as sort, price and rating, stay
     * changed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after the finish inside super so the slide-out replaces the default exit
        // animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    /**
     * Apply button on click response.
     *
     * @param view
     */
    public void apply_OnClick(View view){
        // The intent carries no extras: the caller sees the new selections through the shared
        // model, not through the result.
        Intent intent = new Intent();
        // A failure while copying selections is logged and reported as a non-fatal exception, and
        // the activity still returns RESULT_OK and closes.
        try {
            refreshSelectedList();
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("SortFilterActivity", "apply_OnClick_of_sort", e.getMessage());
            AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
        }
        setResult(RESULT_OK, intent);
        this.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        // Runs after finish has been requested; it only reads the model's sort value.
        logAnalyticsEvents();
    }

    /**
     * Replaces the model's selected sets with the currently selected rows. Everything is cleared
     * first, so a row deselected here disappears from the model. Each selected row then becomes a
     * typed selected item with the row's id and name. A category whose selected set the model
     * returns as null gets nothing added.
     */
    private void refreshSelectedList(){
        mSortFilterModel.clearAllSelectedFilters();

        for (SelectableItemModel item : mSubCategoriesList){
            if (item.isSelected()){
                SelectedSortFilterItem.Category category =  new SelectedSortFilterItem.Category(item.getID(), item.getName());
                if (mSortFilterModel.getSelectedCategoryList() != null){
                    mSortFilterModel.getSelectedCategoryList().add(category);
                }
            }
        }

        for (SelectableItemModel item : mBrandList){
            if (item.isSelected()){
                SelectedSortFilterItem.Brand brand =  new SelectedSortFilterItem.Brand(item.getID(), item.getName());
                if (mSortFilterModel.getSelectedBrandList() != null){
                    mSortFilterModel.getSelectedBrandList().add(brand);
                }
            }
        }

        for (SelectableItemModel item : mSpecialtyFilterList){
            if (item.isSelected()){
                SelectedSortFilterItem.Specialty specialty =  new SelectedSortFilterItem.Specialty(item.getID(), item.getName());
                if (mSortFilterModel.getSelectedSpecialtyFilterList() != null){
                    mSortFilterModel.getSelectedSpecialtyFilterList().add(specialty);
                }
            }
        }

        for (SelectableItemModel item : mDiscountsList){
            if (item.isSelected() && mSortFilterModel.getSelectedDiscountsList() != null){
                SelectedSortFilterItem.Discount discount =  new SelectedSortFilterItem.Discount(item.getID(), item.getName());
                if(mSortFilterModel.getSelectedDiscountsList() != null){
                    mSortFilterModel.getSelectedDiscountsList().add(discount);
                }
            }
        }

        for(SelectableItemModel item : mPriceFilterList){
            if(item.isSelected()){
                SelectedSortFilterItem.Price price = new SelectedSortFilterItem.Price(item.getID(), item.getName());
                if(mSortFilterModel.getSelectedPriceFilterList() != null){
                    mSortFilterModel.getSelectedPriceFilterList().add(price);
                }
            }
        }

        for (SelectableItemModel item : mHealthTopicsList){
            if (item.isSelected() && mSortFilterModel.getSelectedHealthTopicsList() != null){
                mSortFilterModel.getSelectedHealthTopicsList().add(new SelectedSortFilterItem.HealthTopics(item.getID(), item.getName()));
            }
        }

        for (SelectableItemModel item : mWeightList){
            if (item.isSelected() && mSortFilterModel.getSelectedWeightList() != null){
                mSortFilterModel.getSelectedWeightList().add(new SelectedSortFilterItem.Weight(item.getID(), item.getName()));
            }
        }

        // Attribute groups hold two kinds of row: isFilterFlag rows go to the selected flag set,
        // and all others go to the selected attribute set.
        for (AttributeFilterModel attribute : mAttributeList){
            for (SelectableItemModel item : attribute.getSelectableFilterItems()){
                if (item.isSelected()) {
                    if (item.isFilterFlag()) {
                        SelectedSortFilterItem.Flag flag = new SelectedSortFilterItem.Flag(item.getID(), item.getName());
                        mSortFilterModel.getSelectedFilterFlagList().add(flag);
                    } else {
                        SelectedSortFilterItem.Attribute newAttribute = new SelectedSortFilterItem.Attribute(item.getID(), item.getName());
                        if (mSortFilterModel.getSelectedAttributeList() != null) {
                            mSortFilterModel.getSelectedAttributeList().add(newAttribute);
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the given id set and refills it with the ids of the selected rows, in list order.
     */
    private void refreshSelectedList(Set<String> list, ArrayList<SelectableItemModel> selectableItemList){
        list.clear();
        for(SelectableItemModel item : selectableItemList){
           if (item.isSelected()){
               list.add(item.getID());
           }
        }
    }

    /**
     * Returns the id of the first selected row, or null when no row is selected or the list is
     * empty.
     */
    private String refreshSelectedList(ArrayList<SelectableItemModel> selectableItemList){
        for(SelectableItemModel item : selectableItemList){
            if (item.isSelected()){
                return item.getID();
            }
        }
        return null;
    }

    /**
     * Turns the model's sort value into a readable label by comparing it with
     * ProductSortExpressions ordinals, and pushes that label with the "sortApply" event. For
     * example, a sort equal to the WeightAsc ordinal sends "Lightest". A sort matching none of the
     * eight listed ordinals sends nothing.
     */
    public void logAnalyticsEvents(){
        try {
            Map<String, Object> updatedDataLayer = null;

            if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.Relevance.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Relevance");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.ProductRankOverDays.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Best Selling");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.AvgRatingValue.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Best Rating");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.DateDESCName.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Newest");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.ListPriceDESC.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Highest Price");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.ListPriceASC.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Lowest Price");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.WeightDesc.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Heaviest");
            } else if (mSortFilterModel.getSortBy() == Constants.ProductSortExpressions.WeightAsc.ordinal()) {
                updatedDataLayer = DataLayer.mapOf("label", "Lightest");
            }

            // The inner catch only logs a failed push. The outer catch covers failures while
            // reading the model, so an analytics error does not reach apply.
            if (updatedDataLayer != null) {
                try {
                    GoogleAnalytics.pushingToDataLayerAndClearing(this, updatedDataLayer, "sortApply");
                } catch (Exception e) {
                    Utils.setLog("FilterProdListActivity", "logAnalyticsEvents (GA)", e.getMessage());
                }
            }
        } catch (Exception e) {
            Utils.setLog(TAG, "logAnalyticsEvents", e.getMessage());
        }
    }

    /**
     * Reset button on click response: reset to default values
     *
     * @param view
     */
    public void reset_OnClick(View view){
        // Resets the screen's state but leaves the activity open and returns no result.
        resetToDefaultValues();
    }

    /**
     * Resets in a fixed order: observers reset first, then the model goes back to its defaults,
     * then every row in every list is deselected. Deselecting changes only the working lists; the
     * model's selected sets are rebuilt from them when apply runs.
     */
    public void resetToDefaultValues() {
        try {
            resetSortAndFilter();
            mSortFilterModel.setDefault();

            if (mSubCategoriesList != null) {
                for (int i = 0; i < mSubCategoriesList.size(); i++) {
                    mSubCategoriesList.get(i).setSelected(false);
                }
            }
            if (mBrandList != null) {
                for (int i = 0; i < mBrandList.size(); i++) {
                    mBrandList.get(i).setSelected(false);
                }
            }
            if (mDiscountsList != null){
                for (int i = 0; i < mDiscountsList.size(); i++){
                    // The discount loop is the only one here that skips null entries.
                    if( mDiscountsList.get(i) != null){
                    mDiscountsList.get(i).setSelected(false);
                    }
                }
            }
            if (mSpecialtyFilterList != null) {
                for (int i = 0; i < mSpecialtyFilterList.size(); i++) {
                    mSpecialtyFilterList.get(i).setSelected(false);
                }
            }
            if (mPriceFilterList != null) {
                for (int i = 0; i < mPriceFilterList.size(); i++) {
                    mPriceFilterList.get(i).setSelected(false);
                }
            }
            // Health topics, weight and shipping saver lists go through the shared helper, which
            // also accepts null.
            deselectAllItemsInList(mHealthTopicsList);
            deselectAllItemsInList(mWeightList);
            deselectAllItemsInList(mShippingSaverList);

            if (mAttributeList != null) {
                // Every item in every flag and attribute group is deselected, whatever its kind.
                for (int i = 0; i < mAttributeList.size(); i++) {
                    AttributeFilterModel model = mAttributeList.get(i);
                    ArrayList<SelectableItemModel> items = model.getSelectableFilterItems();
                    for (int j = 0; j < items.size(); j++) {
                        ((SelectableItemModel) model.getSelectableFilterItems().get(j)).setSelected(false);
                    }

                }
            }
        }catch (Exception e){
            // Any failure is logged and the rest of the reset is skipped, so lists after the
            // failing step keep their selections.
            Utils.handleException(e);
            Utils.setLog("FilterProdListActivity", "resetToDefaultValues", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Clears the selected flag of every item; a null list is ignored.
     */
    public void deselectAllItemsInList(List<SelectableItemModel> list){
        if(list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
        }
    }


    /**
     * Click listener from custom dialog.
     *
     * @param requestCode
     * @param callback
     */
    @Override
    public boolean dialogButton_OnClick(int requestCode, String callback, int buttonIndex){
        // Passes dialog button clicks straight to BaseActivity without handling any request code
        // here.
        return super.dialogButton_OnClick(requestCode, callback, buttonIndex);
    }

    /**
     * Initialise subcategories selectable list activity.
     *
     * @param view
     */
    public void subCategories_OnClick(View view){
        // Sends the current list as a parcelable extra. The list activity returns an edited list
        // that replaces this field in onActivityResult, so this activity's rows change only when a
        // result comes back.
        if (mSubCategoriesList != null){
            try {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mSubCategoriesList);
                intent.putExtra("title", this.getResources().getString(R.string.subcategories));
                // The section indexer is on for subcategories, brands, discounts, specialty, price
                // and weight, and off for health topics and attributes.
                intent.putExtra("showSectionIndexer", true);
                startActivityForResult(intent, SUBCATEGORIES_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "subCategories_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initialise brands selectable list activity.
     *
     * @param view
     */
    public void brands_OnClick(View view){
        // Same flow as subcategories, with BRANDS_REQUEST, so the result replaces mBrandList.
        if(mBrandList != null){
            try {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mBrandList);
                intent.putExtra("title", this.getResources().getString(R.string.brands));
                intent.putExtra("showSectionIndexer", true); //for index
                startActivityForResult(intent, BRANDS_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "brands_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initialise discounts selectable list activity.
     *
     * @param view
     */
    public void discounts_OnClick(View view){
        // Same flow with DISCOUNTS_REQUEST; the returned list replaces mDiscountsList.
        if(mDiscountsList != null){
            try {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mDiscountsList);
                intent.putExtra("title", this.getResources().getString(R.string.filter_discount));
                intent.putExtra("showSectionIndexer", true);
                startActivityForResult(intent, DISCOUNTS_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "discounts_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initialise specialty filter selectable list activity.
     *
     * @param view
     */
    public void specialtyFilter_OnClick(View view){
        // Same flow with SPECIALTY_FILTER_REQUEST; the returned list replaces
        // mSpecialtyFilterList.
        if(mSpecialtyFilterList != null){
            try {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mSpecialtyFilterList);
                intent.putExtra("title", this.getResources().getString(R.string.special_offers));
                intent.putExtra("showSectionIndexer", true);
                startActivityForResult(intent, SPECIALTY_FILTER_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "specialtyFilter_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initialize price filter selectable list activity.
     * @param view
     */
    public void  priceFilter_OnClick(View view){
        // Same flow with PRICE_FILTER_REQUEST; the returned list replaces mPriceFilterList.
        if(mPriceFilterList != null){
            try{
                Intent intent = new Intent(this,SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mPriceFilterList);
                intent.putExtra("title", this.getResources().getString(R.string.price));
                intent.putExtra("showSectionIndexer", true);
                startActivityForResult(intent, PRICE_FILTER_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            }catch (Exception e){
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "specialtyFilter_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initiliase health topics filter selectable list activity.
     *
     * @param view
     */
    public void healthTopics_OnClick(View view){
        // Same flow with HEALTH_TOPICS_REQUEST, but without the section indexer.
        if(mHealthTopicsList != null){
            try {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mHealthTopicsList);
                intent.putExtra("title", this.getResources().getString(R.string.health_topics));
                intent.putExtra("showSectionIndexer", false);
                startActivityForResult(intent, HEALTH_TOPICS_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "healthTopics_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initialise weight selectable list activity.
     *
     * @param view
     */
    public void weight_OnClick(View view){
        // Same flow with WEIGHT_REQUEST; the returned list replaces mWeightList.
        if (mWeightList != null){
            try {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", mWeightList);
                intent.putExtra("title", this.getResources().getString(R.string.weight));
                intent.putExtra("showSectionIndexer", true);
                startActivityForResult(intent, WEIGHT_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterProdListActivity", "weight_OnClick", e.getMessage());
            }
        }
    }

    /**
     * Initialise attribute selectable list activity.
     *
     * @param view
     */
    public void attribute_OnClick(View view){
        // The row view carries its items in the R.id.list tag; a missing tag, or one that is not
        // an ArrayList, is ignored. Element types are not checked, so the cast depends on rows
        // storing lists of SelectableItemModel.
        if(view.getTag(R.id.list) == null || !(view.getTag(R.id.list) instanceof ArrayList<?>)){
            return;
        }
        try {
            ArrayList<SelectableItemModel> items = (ArrayList<SelectableItemModel>)view.getTag(R.id.list);
            if(items != null) {
                Intent intent = new Intent(this, SelectableListActivity.class);
                intent.putParcelableArrayListExtra("list", items);
                // The list screen's title is the text shown in the row's attribute_name view.
                intent.putExtra("title", ((TextView)view.findViewById(R.id.attribute_name)).getText());
                intent.putExtra("showSectionIndexer", false);
                // A non-null R.id.qs_type tag marks a filter flag row and adds the "extra filter
                // flag" extra.
                if (view.getTag(R.id.qs_type) != null) {
                    intent.putExtra("extra filter flag", true);
                }
                startActivityForResult(intent, ATTRIBUTES_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
                // Set only after the launch succeeds, so onActivityResult updates the row that was
                // actually opened.
                mClickedAttributesRowView = view;
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("FilterProdListActivity", "attribute_OnClick", e.getMessage());
        }
    }

    /**
     * Stars selection on click listener. Sets the minimum rating from the clicked star's tag.
     *
     * @param view
     */
    public void stars_OnClick(View view){
        try {
            // The clicked star's tag holds its rating as text, so a tag of "4" sets minimum rating
            // 4. Observers are updated before the images are redrawn. The first star's tag is then
            // reset to "0" so that its next tap sets rating 1.
            mSortFilterModel.setMinimumRatingValue(Integer.parseInt(view.getTag().toString()));
            update();
            setStarsValue();
            findViewById(R.id.star1).setTag("0");
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("FilterProdListActivity", "stars_OnClick", e.getMessage());
        }
    }

    /**
     * Toggles the first star between a minimum rating of 0 and 1.
     *
     * @param view
     */
    public void first_star_OnClick(View view){
        try {
            // The first star's tag tracks the toggle. With "0", a tap sets rating 1 and tag "1";
            // with "1", a tap goes back to rating 0 and tag "0". A non-numeric tag throws and is
            // logged.
            if(Integer.parseInt(view.getTag().toString())==0){
                view.setTag("1");
                mSortFilterModel.setMinimumRatingValue(1);
            } else {
                view.setTag("0");
                mSortFilterModel.setMinimumRatingValue(0);
            }
            update();
            setStarsValue();
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("FilterProdListActivity", "first_star_OnClick", e.getMessage());
        }
    }

    /**
     * Sort by price. Show two options to popup dialog to choose.
     *
     * @param v
     */
    public void sortByPrice_onClick(View v) {
        // The sort names must be ProductSortExpressions constant names; valueOf throws
        // IllegalArgumentException for any other name when the option is tapped.
        showSortPopupDialog(v, getResources().getString(R.string.select_price),getResources().getString(R.string.highest_price),"ListPriceDESC",getResources().getString(R.string.lowest_price),"ListPriceASC");
    }

    /**
     * Sort by weight. Show two options to popup dialog to choose
     *
     * @param v
     */
    public void sortByWeight_onClick(View v) {
        showSortPopupDialog(v, getResources().getString(R.string.select_weight),getResources().getString(R.string.heaviest_to_lightest),"WeightDesc",getResources().getString(R.string.lightest_to_heaviest),"WeightAsc");
    }

    /**
     * Shows up to two options. Each one stores its sort ordinal in the model, sets the arrow image
     * and tag, highlights v and dismisses the dialog. v must be a LinearLayout whose child 0 is a
     * TextView and child 1 an ImageView. A null title or button text leaves that view as the
     * layout defines it.
     */
    public void showSortPopupDialog(final View v, String title,String button1Text,final String button1SortName,String button2Text,final String button2SortName) {

        final Dialog dialog = new Dialog(SortFilterActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_filter_dialog);
        // A touch outside does not close the dialog, but back still cancels it without changing
        // the sort.
        dialog.setCanceledOnTouchOutside(false);

        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        if (title != null) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }

        // The arrow is child 1 of the tapped row; the first option turns it down and the second
        // turns it up, and its tag records which.
        final ImageView arrow = (ImageView)((LinearLayout)v).getChildAt(1);

        if (button1Text != null) {
            TextView buttonRow = (TextView) dialog.findViewById(R.id.btn1);
            buttonRow.setText(button1Text);
            buttonRow.setVisibility(View.VISIBLE);
            buttonRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InstrumentInjector.Resources_setImageResource(arrow, R.drawable.arrow_down_white);
                    arrow.setTag("down");
                    // For example "WeightDesc" stores the WeightDesc ordinal, which
                    // logAnalyticsEvents later labels "Heaviest".
                    final int sort = Constants.ProductSortExpressions.valueOf(button1SortName).ordinal();
                    mSortFilterModel.setSortBy(sort);
                    dialog.dismiss();
                    v.setBackgroundResource(R.color.primary_green);
                    ((TextView) ((LinearLayout) v).getChildAt(0)).setTextColor(Utils.getColor(SortFilterActivity.this, R.color.white));
                }
            });
        }

        if (button2Text != null) {
            TextView buttonRow = (TextView) dialog.findViewById(R.id.btn2);
            buttonRow.setText(button2Text);
            buttonRow.setVisibility(View.VISIBLE);
            buttonRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InstrumentInjector.Resources_setImageResource(arrow, R.drawable.arrow_up_white);
                    arrow.setTag("up");
                    final int sort = Constants.ProductSortExpressions.valueOf(button2SortName).ordinal();
                    mSortFilterModel.setSortBy(sort);
                    dialog.dismiss();
                    v.setBackgroundResource(R.color.primary_green);
                    ((TextView) ((LinearLayout) v).getChildAt(0)).setTextColor(Utils.getColor(SortFilterActivity.this, R.color.white));
                }
            });
        }
        // Skips showing when the activity is finishing, so no dialog window is attached to an
        // activity that is going away.
        if(!isFinishing()){
            dialog.show();
        }
    }
    
    /**
     * Display all selected subcategories that user chose in the list activity
     */
    public void displaySelectedCategories(){
        // Puts ", " before each selected name and then drops the first character. With A and B
        // selected it builds ", A, B", and substring(1) gives " A, B" with its leading space. With
        // none selected the text is cleared; a null or empty list leaves the text unchanged.
        if(mSubCategoriesList != null && mSubCategoriesList.size() > 0){
            String selectedNames = "";
            for (int i = 0; i < mSubCategoriesList.size(); i++) {
                if (mSubCategoriesList.get(i).isSelected()){
                    selectedNames += ", " + mSubCategoriesList.get(i).getName();
                }
            }
            if(selectedNames.length() > 1){
                ((TextView)findViewById(R.id.subcat_list)).setText(selectedNames.substring(1));//remove extra comma
            }else{
                ((TextView)findViewById(R.id.subcat_list)).setText("");
            }
        }
    }

    /**
     * Display all selected brands that user chose in the list activity
     */
    public void displaySelectedBrands(){
        // Same joining as for categories, written to brand_list.
        if(mBrandList != null && mBrandList.size() > 0){
            String selectedNames = "";
            for (int i = 0; i < mBrandList.size(); i++) {
                if (mBrandList.get(i).isSelected()){
                    selectedNames += ", " + mBrandList.get(i).getName();
                }
            }
            if(selectedNames.length() > 1){
                ((TextView)findViewById(R.id.brand_list)).setText(selectedNames.substring(1));
            }else{
                ((TextView)findViewById(R.id.brand_list)).setText("");
            }
        }
    }

    /**
     * Display all selected discounts that user chose in the list activity
     */
    public void displaySelectedDiscounts(){
        // Same joining, skipping null entries, written to discounts_list.
        if(mDiscountsList != null && mDiscountsList.size() > 0){
            String selectedNames = "";
            for (int i = 0; i < mDiscountsList.size(); i++) {
                if (mDiscountsList.get(i) != null){
                    if (mDiscountsList.get(i).isSelected()){
                        selectedNames += ", " + mDiscountsList.get(i).getName();
                    }
                }
            }
            if(selectedNames.length() > 1){
                ((TextView)findViewById(R.id.discounts_list)).setText(selectedNames.substring(1));
            }else{
                ((TextView)findViewById(R.id.discounts_list)).setText("");
            }
        }
    }

    /**
     * Display all selected specialty filter that user chose in the list activity
     */
    public void displaySelectedSpecialtyFilters(){
        // Same joining, written to specialty_filter_list.
        if(mSpecialtyFilterList != null && mSpecialtyFilterList.size() > 0){
            String selectedNames = "";
            for (int i = 0; i < mSpecialtyFilterList.size(); i++) {
                if (mSpecialtyFilterList.get(i).isSelected()){
                    selectedNames += ", " + mSpecialtyFilterList.get(i).getName();
                }
            }

            if(selectedNames.length() > 1){
                ((TextView)findViewById(R.id.specialty_filter_list)).setText(selectedNames.substring(1));
            }else{
                ((TextView)findViewById(R.id.specialty_filter_list)).setText("");
            }
        }
    }

    /**
     * Display all selected price filter
     */
    public void displaySelectedPriceFilters(){
        // Same joining, skipping null entries, written to price_filter_list.
        if(mPriceFilterList !=null && mPriceFilterList.size() > 0){
            String selectedNames = "";
            for(int i = 0; i<mPriceFilterList.size(); i++){
                if(mPriceFilterList.get(i) != null){
                    if(mPriceFilterList.get(i).isSelected()){
                        selectedNames += ", "+mPriceFilterList.get(i).getName();
                    }
                }
            }
            if(selectedNames.length() > 1){
                ((TextView)findViewById(R.id.price_filter_list)).setText(selectedNames.substring(1));
            }else{
                ((TextView)findViewById(R.id.price_filter_list)).setText("");
            }
        }
    }

    /**
     * Display all selected filters that user chose in the list activity
     */
    public void displaySelectedFilters(TextView textView, ArrayList<SelectableItemModel> itemList){
        // Generic form of the same joining for any text view; used for health topics and weight.
        if(itemList != null && itemList.size() > 0){
            String selectedNames = "";
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).isSelected()){
                    selectedNames += ", " + itemList.get(i).getName();
                }
            }

            if(selectedNames.length() > 1){
                textView.setText(selectedNames.substring(1));
            }else{
                textView.setText("");
            }
        }
    }

    /**
     * Display all selected attributes that user chose in the list activity
     */
    public void displaySelectedAttributes(ArrayList<SelectableItemModel> itemList, View v){
        // Writes the joined names into the row's selected_attribute_types view; a null row or an
        // empty list leaves it unchanged.
        if(v != null && itemList != null && itemList.size() > 0){
            String selectedNames = "";
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).isSelected()){
                    selectedNames += ", " + itemList.get(i).getName();
                }
            }

            if(selectedNames.length() > 1){
                ((TextView)v.findViewById(R.id.selected_attribute_types)).setText(selectedNames.substring(1));
            }else{
                ((TextView)v.findViewById(R.id.selected_attribute_types)).setText("");
            }
        }
    }

    /**
     * For each selectable list, a RESULT_OK result replaces the whole field with the returned list
     * and refreshes its summary. Any other result code leaves the field and the text unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SUBCATEGORIES_REQUEST){
            if (resultCode == RESULT_OK) {
                mSubCategoriesList = data.getParcelableArrayListExtra("list");
                if (mSubCategoriesList != null) {
                    displaySelectedCategories();
                }
            }
        } else if (requestCode == BRANDS_REQUEST){
            if (resultCode == RESULT_OK) {
                mBrandList = data.getParcelableArrayListExtra("list");
                if (mBrandList != null) {
                    displaySelectedBrands();
                }
            }
        }else if (requestCode == DISCOUNTS_REQUEST){
            if (resultCode == RESULT_OK) {
                mDiscountsList = data.getParcelableArrayListExtra("list");
                if (mDiscountsList != null) {
                    displaySelectedDiscounts();
                }
            }
        } else if (requestCode == SPECIALTY_FILTER_REQUEST){
            if (resultCode == RESULT_OK) {
                mSpecialtyFilterList = data.getParcelableArrayListExtra("list");
                if (mSpecialtyFilterList != null) {
                    displaySelectedSpecialtyFilters();
                }
            }
        } else if  (requestCode == PRICE_FILTER_REQUEST){
            if(resultCode == RESULT_OK){
                mPriceFilterList = data.getParcelableArrayListExtra("list");
                if(mPriceFilterList != null){
                    displaySelectedPriceFilters();
                }
            }
        } else if (requestCode == HEALTH_TOPICS_REQUEST) {
            if (resultCode == RESULT_OK) {
                mHealthTopicsList = data.getParcelableArrayListExtra("list");
                if (mHealthTopicsList != null) {
                    displaySelectedFilters((TextView)findViewById(R.id.health_topics_list), mHealthTopicsList);
                }
            }
        } else if (requestCode == WEIGHT_REQUEST) {
            if (resultCode == RESULT_OK) {
                mWeightList = data.getParcelableArrayListExtra("list");
                if (mWeightList != null) {
                    displaySelectedFilters((TextView)findViewById(R.id.weight_list), mWeightList);
                }
            }
        } else if (requestCode == ATTRIBUTES_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The returned list is shown in the remembered row and stored back on its
                // R.id.list tag so that reopening starts from it. It is also written into the
                // AttributeFilterModel at the row's R.id.index position, where refreshSelectedList
                // reads it on apply.
                ArrayList<SelectableItemModel> attributeList = data.getParcelableArrayListExtra("list");
                if (mClickedAttributesRowView != null) {
                    displaySelectedAttributes(attributeList, mClickedAttributesRowView);
                    mClickedAttributesRowView.setTag(R.id.list, attributeList);
                    int index = (Integer)mClickedAttributesRowView.getTag(R.id.index);
                    AttributeFilterModel model = mAttributeList.get(index);
                    model.setSelectableFilterItems(attributeList);
                    mClickedAttributesRowView = null;
                }
            }
        } else if (requestCode == SAVE_SEARCH_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Only sets the flag; onPostResume clears it on the next resume.
                mOpenSaveSearchAfterResume = true;
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Resets the save-search flag after each resume that follows a RESULT_OK from that
        // request.
        if(mOpenSaveSearchAfterResume){
            mOpenSaveSearchAfterResume = false;
        }
    }

    /**
     * Price and rating setters write straight to the shared model rather than to a working list,
     * so they take effect even if the user backs out.
     */
    @Override
    public void setMinPrice(int price) {
        mSortFilterModel.setMinimumPrice(price);
    }

    @Override
    public void setMaxPrice(int price) {
        mSortFilterModel.setMaximumPrice(price);
    }

    @Override
    public void setRating(int rating) {
        mSortFilterModel.setMinimumRatingValue(rating);
    }

    @Override
    public int getRating() {
        return mSortFilterModel.getMinimumRatingValue();
    }

    /**
     * Replaces the list reference; later attribute results and apply use the new list, and its
     * order must match the rows' R.id.index tags.
     */
    @Override
    public void setAttributeList(ArrayList<AttributeFilterModel> list) {
        mAttributeList = list;
    }

    @Override
    public ArrayList<AttributeFilterModel> getAttributeList() {
        return mAttributeList;
    }

    /**
     * These getters return the live lists, not copies, so changing an item's selection through
     * them changes what apply writes.
     */
    @Override
    public ArrayList<SelectableItemModel> getSubcategoryList() {
        return mSubCategoriesList;
    }

    @Override
    public ArrayList<SelectableItemModel> getBrandList() {
        return mBrandList;
    }

    @Override
    public ArrayList<SelectableItemModel> getDiscountsList(){
        return mDiscountsList;
    }

    @Override
    public ArrayList<SelectableItemModel> getSpecialtyFilterList() {
        return mSpecialtyFilterList;
    }

    @Override
    public ArrayList<SelectableItemModel> getPriceFilterList(){
        return mPriceFilterList;
    }

    @Override
    public ArrayList<SelectableItemModel> getHealthTopicsList() {
        return mHealthTopicsList;
    }

    @Override
    public ArrayList<SelectableItemModel> getWeightList() {
        return mWeightList;
    }

    @Override
    public ArrayList<SelectableItemModel> getShippingSaverList() {
        return mShippingSaverList;
    }

    /**
     * These setters replace the list reference; apply and reset then work on the new list.
     */
    @Override
    public void setSubcategoryList(ArrayList<SelectableItemModel> list) {
        mSubCategoriesList = list;
    }

    @Override
    public void setBrandList(ArrayList<SelectableItemModel> list) {
        mBrandList = list;
    }

    @Override
    public void setDiscountsList(ArrayList<SelectableItemModel> list){
        mDiscountsList = list;
    }

    @Override
    public void setSpecialtyFilterList(ArrayList<SelectableItemModel> list) {
        mSpecialtyFilterList = list;
    }

    @Override
    public void setHealthTopicsList(ArrayList<SelectableItemModel> list) {
        mHealthTopicsList = list;
    }

    @Override
    public void setWeightList(ArrayList<SelectableItemModel> list) {
        mWeightList = list;
    }

    @Override
    public void setShippingSaverList(ArrayList<SelectableItemModel> list) {
        mShippingSaverList = list;
    }

    /**
     * Appends the observer; there is no way shown to remove one.
     */
    public void registerObserver(ResetObserver observer) {
        resetObserver.add(observer);
    }

    /**
     * Called first by resetToDefaultValues, before the model and lists are reset.
     */
    public void resetSortAndFilter() {
        for (ResetObserver observer : resetObserver) {
            observer.reset();
        }
    }

    /**
     * Called after a star click changes the model's minimum rating.
     */
    public void update() {
        for (ResetObserver observer : resetObserver) {
            observer.update();
        }
    }

    public void alert_callback() {}



    /**
     * Checks the substrings in a fixed order, so a string containing both "gsp" and "gnp" yields
     * SPECIALS. A null string or one with no match yields NO_DEAL_TYPE.
     */
    public int getDealType(String fsCat){

        if(fsCat != null) {
            if (fsCat.contains("gsp")) {
                return Constants.Deals.SPECIALS.ordinal();
            } else if (fsCat.contains("gnp")) {
                return Constants.Deals.NEW.ordinal();
            } else if (fsCat.contains("gtp")) {
                return Constants.Deals.TRIALS.ordinal();
            } else if (fsCat.contains("gbw")) {
                return Constants.Deals.BRANDS_OF_THE_WEEK.ordinal();
            }
        }
        return NO_DEAL_TYPE;

    }

    /**
     * Returns the shared model itself, which is null when the activity started with no extras.
     */
    public SortFilterModelInterface getSortFilterModel(){
        return mSortFilterModel;
    }

    /**
     * Called only from onCreate after savedSearchBtn has been looked up, so the view is bound when
     * it is hidden.
     */
    private void hideSaveSearchButton() {
        savedSearchBtn.setVisibility(View.GONE);
    }

}
