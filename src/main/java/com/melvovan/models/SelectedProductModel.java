package com.melvovan.models;

import java.io.Serializable;

/**
 * A product of an order in the product picker and whether the user ticked it. The picker sends
 * the whole list back in its result intent, so it is Serializable.
 */
public class SelectedProductModel implements Serializable {

    private final String prodName;
    private final String pid;
    private boolean selected;

    public SelectedProductModel(String prodName, String pid) {
        this.prodName = prodName;
        this.pid = pid;
    }

    public String getProdName() {
        return prodName;
    }

    public String getPid() {
        return pid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
