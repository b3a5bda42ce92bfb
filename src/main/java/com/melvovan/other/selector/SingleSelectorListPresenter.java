/*
 * Feeds the item list to the view and turns a chosen id and name into a result Intent.
 */
package com.melvovan.other.selector;

import android.content.Intent;

import com.melvovan.models.SelectableModel;

import java.util.ArrayList;

public class SingleSelectorListPresenter implements SelectorContract.Presenter {

    private SelectorContract.View selectorView;
    private ArrayList<SelectableModel> items;

    /**
     * Marks that nothing is selected; it matches the fragment's starting selectedId.
     */
    public static final int DEFAULT = -99;

    public SingleSelectorListPresenter(SelectorContract.View selectorView,
                                       ArrayList<SelectableModel> items) {
        this.selectorView = selectorView;
        this.items = items;
    }

    @Override
    public void initData() {
        selectorView.addItems(items);
    }

    @Override
    public void applyClick(int selectedId, String name) {
        // With no selection the click is ignored and no result is set; otherwise the id goes under
        // "catID" and the name under "name".
        if (selectedId != DEFAULT) {
            Intent intent = new Intent();
            intent.putExtra("catID", selectedId);
            intent.putExtra("name", name);
            selectorView.setResult(intent);
        }
    }
}
