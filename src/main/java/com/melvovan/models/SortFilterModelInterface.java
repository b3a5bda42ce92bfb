package com.melvovan.models;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contract for the sort and filter state of a product listing. Server-supplied data sits beside
 * the user's selection. The server data covers price filter bounds, option lists, sort options and
 * product info. The selection covers sort, price range, minimum rating and the selected id
 * collections. toMap turns only the selection, plus the currency code, into request parameters.
 * applyFromInterface and setDefault replace values rather than merging them. The selected
 * collections are keyed by the string ids that end up in the request, and sets keep each id once.
 */
public interface SortFilterModelInterface {

    /**
     * Default lower end of the selected price range. setDefault also uses it for the price filter
     * minimum. toMap does not leave it out; it is sent as pmin=0.
     */
    int DEFAULT_MIN_PRICE = 0;
    /**
     * setDefault writes this as the selected maximum, and toMap sends it unchanged as pmax=-1. It
     * matches the fallback price filter maximum used when product info gives none. Any code that
     * compares prices against the selected maximum has to allow for this negative value.
     */
    int DEFAULT_MAX_PRICE = -1;
    /**
     * toMap compares the rating against this exact value to decide whether to send minRating, so a
     * rating equal to it is never sent. Changing it changes which rating counts as no rating
     * filter.
     */
    int DEFAULT_MIN_RATING_VALUE = 0;

    /**
     * Apply values from another SortFilterModelInterface, replacing the current values.
     * @param model SortFilterModelInterface
     */
    void applyFromInterface(SortFilterModelInterface model);

    /**
     * Set all Sort and Filter to default
     */
    void setDefault();

    /**
     * Get Sort By Config
     *
     * @return SortBy
     */
    int getSortBy();

    /**
     * Get Price Filter Minimum from Server
     *
     * @return Price Filter Minimum
     */
    int getPriceFilterMinimum();

    /**
     * Get Price Filter Maximum from Server
     *
     * @return Price Filter Maximum
     */
    int getPriceFilterMaximum();

    /**
     * Get minimum price
     *
     * @return minimum price
     */
    int getMinimumPrice();

    /**
     * Get maximum price.
     *
     * @return maximum price
     */
    int getMaximumPrice();

    /**
     * Get minimum rating value
     *
     * @return mMinimumRating Minimum Rating
     */
    int getMinimumRatingValue();

    /**
     * Get isCurrencySymbolOnLeft
     *
     * @return isCurrencySymbolOnLeft
     */
    boolean isCurrencySymbolOnLeft();

    /**
     * Get Url
     *
     * @return url
     */
    String getUrl();

    /**
     * Get Special Type
     *
     * @return special type
     */
    String getSpecialType();

    /**
     * Get Currency Symbol
     *
     * @return currency symbol
     */
    String getCurrencySymbol();

    /**
     * Get Currency Code
     *
     * @return currencyCode
     */
    String getCurrencyCode();

    /**
     * Get attribute list from Server
     *
     * @return attribute list
     */
    List<AttributeListJsonModel> getAttributeListJsonModelList();

    /**
     * Get attribute flag list from Server
     *
     * @return attribute flag list
     */
    List<FilterFlag> getFilterFlagList();

    /**
     * Get brand list
     *
     * @return brand list
     */
    List<SortFilterBrandListJsonModel> getBrandListJsonModelList();

    /**
     * Get category list
     *
     * @return category list
     */
    List<CategoryListJsonModel> getCategoryListJsonModelList();

    /**
     * Get weight list
     *
     * @return weight list
     */
    List<SortFilterWeightListJsonModel> getWeightListJsonModelList();

    /**
     * Get Health Topic  List
     *
     * @return health topic list
     */
    List<SortFilterHtListJsonModel> getHealthTopicListJsonModelList();

    /**
     * Get Specialty  List
     *
     * @return specialty list
     */
    List<SortFilterSpecialtyListJsonModel> getSpecialtyListJsonModelList();

    /**
     * Get sort option list
     *
     * @return sort option list
     */
    List<SortOption> getSortOptions();

    /**
     * Get SelectedBrand List
     *
     * @return Selected Brand List
     */
    Set<String> getSelectedBrandList();

    /**
     * Get Selected Discounts List
     *
     * @return Selected Discounts List
     */
    Set<String> getSelectedDiscountsList();

    /**
     * Get Set Category List
     *
     * @return Selected Category List
     */
    Set<String> getSelectedCategoryList();

    /**
     * Get Selected Specialty
     *
     * @return Selected Specialty
     */
    Set<String> getSelectedSpecialtyFilterList();

    /**
     * Get Selected Health Topics
     *
     * @return Selected Health Topics
     */
    Set<String> getSelectedHealthTopicsList();

    /**
     * Get Selected Weight List
     *
     * @return Selected Weight List
     */
    Set<String> getSelectedWeightList();

    /**
     * Get Selected Attribute List
     *
     * @return Selected Attribute List
     */
    List<String> getSelectedAttributeList();

    /**
     * Get Selected Filter Flag List
     *
     * @return Selected Filter Flag List
     */
    List<String> getSelectedFilterFlagList();

    /**
     * Selected the sort operation to apply
     *
     * @param sortBy Method to sort
     */
    void setSortBy(final int sortBy);

    /**
     * Set Price Filter Minimum.
     *
     * @param priceFilterMinimum The lowest price to include
     */
    void setPriceFilterMinimum(final int priceFilterMinimum);

    /**
     * Set Price Filter Maximum.
     *
     * @param setPriceFilterMaximum The highest price to include
     */
    void setPriceFilterMaximum(final int setPriceFilterMaximum);

    /**
     * Filter unwanted products based on item {@code minimumPrice}.
     *
     * @param minimumPrice The lowest price to include
     */
    void setMinimumPrice(final int minimumPrice);

    /**
     * Filter unwanted products based on item {@code maximumPrice}.
     *
     * @param maximumPrice The highest price to include
     */
    void setMaximumPrice(final int maximumPrice);

    /**
     * Filter unwanted products based on item {@code minimumRatingValue}.
     *
     * @param minimumRatingValue The lowest rating to include
     */
    void setMinimumRatingValue(final int minimumRatingValue);

    /**
     * Set isCurrencySymbolOnLeft
     *
     * @param isCurrencySymbolOnLeft isCurrencySymbolOnLeft
     */
    void setCurrencySymbolOnLeft(final boolean isCurrencySymbolOnLeft);

    /**
     * Set Currency Symbol
     *
     * @param currencySymbol currencySymbol
     */
    void setCurrencySymbol(final String currencySymbol);

    /**
     * Set Currency Code
     *
     * @param currencyCode currencyCode
     */
    void setCurrencyCode(final String currencyCode);

    /**
     * Set Special Type.
     *
     * @param specialType The Special Type Config
     */
    void setSpecialType(final String specialType);

    /**
     * Set Attribute List
     *
     * @param attributeList AttributeListJsonModel list
     */
    void setAttributeListJsonModelList(List<AttributeListJsonModel> attributeList);

    /**
     * Set Filter Flag List
     *
     * @param filterFlagList Filter Flag list
     */
    void setFilterFlagList(List<FilterFlag> filterFlagList);

    /**
     * Set Brand List
     *
     * @param brandList SortFilterBrandListJsonModel list
     */
    void setBrandListJsonModelList(List<SortFilterBrandListJsonModel> brandList);

    /**
     * Set Category List
     *
     * @param categoryList CategoryListJsonModel list
     */
    void setCategoryListJsonModelList(List<CategoryListJsonModel> categoryList);

    /**
     * Set Weight List
     *
     * @param weightList SortFilterWeightListJsonModel list
     */
    void setWeightListJsonModelList(List<SortFilterWeightListJsonModel> weightList);

    /**
     * Set Health Topic List
     *
     * @param healthTopicList SortFilterHtListJsonModel list
     */
    void setHealthTopicListJsonModelList(List<SortFilterHtListJsonModel> healthTopicList);

    /**
     * Set Specialty List
     *
     * @param specialtyList SortFilterSpecialtyListJsonModel list
     */
    void setSpecialtyListJsonModelList(List<SortFilterSpecialtyListJsonModel> specialtyList);

    /**
     * set sort list
     *
     * @param sortOptions sort option list
     */
    void setSortOptions(List<SortOption> sortOptions);

    /**
     * Set Selected Brand List
     *
     * @param brandList Selected brandList --> bids=221,2525,3
     */
    void setSelectedBrandList(Set<String> brandList);

    /**
     * Set Selected Discounts List
     *
     * @param discountsList Selected DiscountsList --> dids=221,2525,3
     */
    void setSelectedDiscountsList(Set<String> discountsList);

    /**
     * Set Selected Category List
     *
     * @param categoryList Selected category list --> cids=200,9999
     */
    void setSelectedCategoryList(Set<String> categoryList);

    /**
     * Set Selected Specialty List
     *
     * @param specialtyList Selected Specialty list --> specialtyFilters
     */
    void setSelectedSpecialtyFilterList(Set<String> specialtyList);

    /**
     * Set Selected Health Topic List
     *
     * @param topicsList Selected Health Topic List --> htids
     */
    void setSelectedHealthTopicsList(Set<String> topicsList);

    /**
     * Set Selected Weight List
     *
     * @param weightList Selected weight List
     */
    void setSelectedWeightList(Set<String> weightList);

    /**
     * Set Selected Attribute List
     *
     * @param attributeList Selected attribute List --> avids=1,2,3
     */
    void setSelectedAttributeList(List<String> attributeList);

    /**
     * Set Selected Filter Flag List
     *
     * @param filterFlagList Selected Filter Flag list, each flag sent as flag=true
     */
    void setSelectedFilterFlagList(List<String> filterFlagList);

    /**
     * Set URL
     *
     * @param url url
     */
    void setUrl(String url);

    /**
     * Get ProductInfoJsonModel.
     *
     * @return ProductInfoJsonModel ProductInfoJsonModel
     */
    ProductInfoJsonModel getProductInfoJsonModel();

    /**
     * Set ProductInfoJsonModel.
     *
     * @param productInfoJsonModel ProductInfoJsonModel
     */
    void setProductInfoJsonModel(ProductInfoJsonModel productInfoJsonModel);

    /**
     * Build the request parameters from the current sort and filter selection.
     *
     * @return parameter map
     */
    Map<String, String> toMap();

}
