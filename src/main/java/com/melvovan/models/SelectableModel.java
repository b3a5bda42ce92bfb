package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a single-choice selector list (for example a blog category): its id, the name
 * shown and whether it is offered at all. Passed to the selector screen as a parcelable list.
 */
public class SelectableModel implements Parcelable {

    private final String id;
    private final String name;
    private final boolean active;

    public static final Creator<SelectableModel> CREATOR = new Creator<SelectableModel>() {
        @Override
        public SelectableModel createFromParcel(Parcel in) {
            return new SelectableModel(in.readString(), in.readString(), in.readByte() != 0);
        }

        @Override
        public SelectableModel[] newArray(int size) {
            return new SelectableModel[size];
        }
    };

    public SelectableModel(String id, String name, boolean active) {
        this.id = id;
        this.name = name;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
