/*
 * Declares the filter state a filter screen reads and writes: lists of selectable items for each
 * facet, a list of attribute filters, a rating and price bounds. Most facets have a matching
 * getter and setter. Price differs: it is read as a list of selectable items but written as
 * separate minimum and maximum ints.
 */
package com.melvovan.catalog;

import com.melvovan.models.AttributeFilterModel;
import com.melvovan.models.SelectableItemModel;

import java.util.ArrayList;

public interface FilterAttributeInterface {
    ArrayList<AttributeFilterModel> getAttributeList();
    ArrayList<SelectableItemModel> getBrandList();
    ArrayList<SelectableItemModel> getDiscountsList();
    ArrayList<SelectableItemModel> getSubcategoryList();
    int getRating();
    ArrayList<SelectableItemModel> getHealthTopicsList();
    ArrayList<SelectableItemModel> getShippingSaverList();
    ArrayList<SelectableItemModel> getPriceFilterList();

    void setAttributeList(ArrayList<AttributeFilterModel> filterModelArrayList);
    void setBrandList(ArrayList<SelectableItemModel> filterModelArrayList);
    void setDiscountsList(ArrayList<SelectableItemModel> filterModelArrayList);
    void setSubcategoryList(ArrayList<SelectableItemModel> filterModelArrayList);
    void setRating(int rating);

    void setMinPrice(int minPrice);
    void setMaxPrice(int maxPrice);

    ArrayList<SelectableItemModel> getWeightList();

    void setWeightList(ArrayList<SelectableItemModel> weightList);

    void setHealthTopicsList(ArrayList<SelectableItemModel> healthTopicsList);

    void setShippingSaverList(ArrayList<SelectableItemModel> shippingSaverList);

    void setSpecialtyFilterList(ArrayList<SelectableItemModel> specialtyList);
    ArrayList<SelectableItemModel> getSpecialtyFilterList();
}
