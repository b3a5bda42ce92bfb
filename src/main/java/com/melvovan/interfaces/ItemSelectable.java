/*
 * Callback reporting a selected position together with the id of its list.
 */
package com.melvovan.interfaces;

public interface ItemSelectable {
    public void itemSelected(int pos, int listId);
}
