package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter category and its selectable options. m_sQsType is set only by the FilterFlag
 * constructor; it stays null for attribute-list categories.
 */
public class AttributeFilterModel implements Parcelable {

    private String m_sAttributeName;
    private String m_sQsType;
    private ArrayList<SelectableItemModel> m_lSelectableFilterItems;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Create a new Filter Category with a list of Filter Options
     */
    public AttributeFilterModel(AttributeListJsonModel attributeListJsonModel, List<String> appliedFiltersQsList) {

        // Both arguments and getFilterJsonModel() must be non-null, or this throws. Applied state
        // is matched by equals() on the qs value.
        this.m_sAttributeName = attributeListJsonModel.getDisplayName();

        //Create the filter items
        this.m_lSelectableFilterItems = new ArrayList<>();
        // Items keep the server's order, one item per filter entry.
        for (FilterJsonModel filterJsonObject : attributeListJsonModel.getFilterJsonModel()) {

            //Create a SelectableItemModel from the filter object model
            SelectableItemModel selectableItemModel = new SelectableItemModel(
                    filterJsonObject.getQsValue(),
                    filterJsonObject.getDisplayName(),
                    filterJsonObject.getCount()
            );

            //If item is applied, check it as selected
            if (appliedFiltersQsList.contains(filterJsonObject.getQsValue())) {

                //Set the current item as selected
                selectableItemModel.setSelected(true);
            }

            //Add the selectable item to the items list
            this.m_lSelectableFilterItems.add(selectableItemModel);
        }
    }

    /**
     * Create an isFilterFlag item in the FilterCategory
     *
     * @param filterFlag        flag config
     * @param appliedFiltersQsList List selected items
     */
    public AttributeFilterModel(FilterFlag filterFlag, List<String> appliedFiltersQsList) {

        //Set attribute name
        this.m_sAttributeName = filterFlag.getName();

        //Create the filter flag item and add it to the list of selectable filter items
        this.m_lSelectableFilterItems = new ArrayList<>();

        //A missing product quantity is passed as -1
        SelectableItemModel selectableItemModel = new SelectableItemModel(
                filterFlag.getQueryParam(),
                filterFlag.getName(),
                (filterFlag.getProdQty() == null) ? (-1) : filterFlag.getProdQty(),
                true);

        //If the item is currently applied, mark it as selected
        if (appliedFiltersQsList.contains(filterFlag.getQueryParam())) {

            //Set the current item as selected
            selectableItemModel.setSelected(true);
        }

        //Set the QsType for the filter
        this.m_sQsType = filterFlag.getQueryParam();

        //Add the filter item to the filter category selectable items
        this.m_lSelectableFilterItems.add(selectableItemModel);
    }

    /**
     * Read order (name, qs type, item list) must match writeToParcel.
     */
    public AttributeFilterModel(Parcel in){
        m_sAttributeName =  in.readString();
        m_sQsType =  in.readString();
        // SelectableItemModel's loader lets readArrayList resolve the list elements.
        m_lSelectableFilterItems = in.readArrayList(SelectableItemModel.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AttributeFilterModel createFromParcel(Parcel source) {
            return new AttributeFilterModel(source);
        }

        @Override
        public AttributeFilterModel[] newArray(int size) {
            return new AttributeFilterModel[size];
        }
    };

    public String getAttributeName() {

        return this.m_sAttributeName;
    }

    public String getQsType() {

        return this.m_sQsType;
    }

    /**
     * Returns the live list, so changes made by callers alter this model.
     */
    public ArrayList<SelectableItemModel> getSelectableFilterItems() {

        return this.m_lSelectableFilterItems;
    }

    public void setSelectableFilterItems(ArrayList<SelectableItemModel> selectableFilterItems) {

        this.m_lSelectableFilterItems = selectableFilterItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(m_sAttributeName);
        dest.writeString(m_sQsType);
        // writeList needs every element to be a type Parcel can write.
        dest.writeList(m_lSelectableFilterItems);
    }
}
