/*
 * Represents one pickable list entry with an id, display name, selection state, optional count and
 * filter flag, and can be passed between Android components as a Parcelable. Each constructor sets
 * a different subset of fields, and the rest keep Java defaults: count 0, selection and count
 * display false, and filter flag null, which isFilterFlag reports as false. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectableItemModel implements Parcelable {

    private String _id;
    private String _name;
    private boolean _isSelected;
    private int _count;
    private boolean _toDisplayCount;
    /**
     * The flag is boxed so it can be unset, and only the four-argument constructor assigns it. A
     * parcel round trip turns a null flag into false.
     */
    private Boolean _isFilterFlag;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public SelectableItemModel createFromParcel(Parcel in) {
            return new SelectableItemModel(in);
        }

        public SelectableItemModel[] newArray(int size) {
            return new SelectableItemModel[size];
        }
    };

    // Constructor for parcelable interface.
    public SelectableItemModel(Parcel p) {
        // Reads in exactly the order writeToParcel writes: two strings, the int count, then one
        // byte per flag, where any non-zero byte means true.
        _id = p.readString();
        _name = p.readString();
        _count = p.readInt();
        _isSelected = p.readByte() != 0;
        _toDisplayCount = p.readByte() != 0;
        _isFilterFlag = p.readByte() != 0;
    }

    public SelectableItemModel(String id, String name ) {
        _id = id;
        _name = name;
    }

    public SelectableItemModel(String id, String name, boolean isSelected ) {
        _id = id;
        _name = name;
        _isSelected = isSelected;
    }

    public SelectableItemModel(String id, String name, int count) {
        _id = id;
        _name = name;
        _count = count;
    }

    public SelectableItemModel(String id, String name, int count, boolean isFilterFlag ) {
        _id = id;
        _name = name;
        _count = count;
        _isFilterFlag = isFilterFlag;
    }

    public String getID() {
        return _id;
    }

    public void setID(String id) {
        _id = id;
    }

    public String getName() {
        return _name;
    }

    public String getNameWithCount() {
        // The count is appended only when display is switched on, so name Red with count 3 gives
        // "Red (3)". Otherwise the bare name is returned, even when the count is non-zero.
        if (toDisplayCount()) {
            return _name + " (" + Integer.toString(_count) + ")";
        }
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public int getCount() {
        return _count;
    }

    public void setCount(int count) {
        _count = count;
    }

    public boolean isSelected() {
        return _isSelected;
    }

    public boolean toDisplayCount() {
        return _toDisplayCount;
    }

    public void setToDisplayCount( boolean toDisplayCount) {
        _toDisplayCount = toDisplayCount;
    }

    public void setSelected(boolean selected) {
        _isSelected = selected;
    }

    public boolean isFilterFlag() {
        return _isFilterFlag != null && _isFilterFlag;
    }

    public void toggle() {
        _isSelected = !_isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(_name);
        dest.writeInt(_count);
        dest.writeByte((byte) (isSelected() ? 1 : 0));
        dest.writeByte((byte) (toDisplayCount() ? 1 : 0));
        // isFilterFlag() maps a null flag to 0, so the reading side always gets a non-null
        // Boolean.
        dest.writeByte((byte) (isFilterFlag() ? 1 : 0));
    }
}
