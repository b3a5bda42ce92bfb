/*
 * Same selection screen, but with a starred adapter when the section indexer is requested; without
 * that flag the base plain adapter is still used.
 */
package com.melvovan.catalog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.customview.SelectableListAdapter;
import com.melvovan.customview.SelectableStarredListAdapterWithSectionIndexer;
import com.melvovan.models.SelectableItemModel;

import java.util.ArrayList;

public class SelectableStarredListActivity extends SelectableListActivity {
    @Override
    public SelectableListAdapter getSelectableAdapterWithSectionIndexer(Context mContext, ArrayList<SelectableItemModel> parentList){
        return new SelectableStarredListAdapterWithSectionIndexer(mContext, R.layout.selectable_list_item, parentList);
    }

}
