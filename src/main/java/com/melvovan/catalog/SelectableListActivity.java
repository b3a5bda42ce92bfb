/*
 * Lets the user pick items from a list passed in through intent extras and returns the edited list
 * as the activity result. onCreate reads the title, subtitle flag, selection mode, item list and
 * section-indexer flag, then binds an adapter from one of two overridable factory methods. Row and
 * checkbox clicks toggle selection in the shared list and refresh the adapter. Continue returns
 * the list with RESULT_OK; cancel returns RESULT_CANCELED and no list.
 */
package com.melvovan.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.customview.SelectableListAdapter;
import com.melvovan.customview.SelectableListAdapterWithSectionIndexer;
import com.melvovan.models.SelectableItemModel;
import com.melvovan.util.Utils;

import java.util.ArrayList;

public class SelectableListActivity extends BaseActivity {

    /**
     * Shared by the adapter and the click handlers; selection is stored on these items, not in the
     * ListView.
     */
    private ArrayList<SelectableItemModel> m_list = null;
    private ListView m_listview = null;
    private SelectableListAdapter m_adapter = null;
    private boolean isSingleSelectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectable_list);

        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the activity closes at once.
        if(extras != null){
            String title = extras.getString("title","");
            ((TextView)findViewById(com.iherc.R.id.title)).setText(title);
            if(extras.getBoolean("showSubtitle"))
                findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
            isSingleSelectable = extras.getBoolean("singleSelection", false);
            // Can be null if no list was passed, which would make later click handlers fail into
            // their catch blocks.
            m_list = extras.getParcelableArrayList("list");

            // Setup errors are logged and the activity stays open, possibly without an adapter.
            try{
                m_listview = (ListView) findViewById(R.id.list);
                if(isSingleSelectable)
                    m_listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                m_listview.setFastScrollEnabled(true);
                // Subclasses change the indexed adapter by overriding the factory method below.
                if(extras.getBoolean("showSectionIndexer"))
                    m_adapter = getSelectableAdapterWithSectionIndexer(this, m_list);
                else
                    m_adapter = getSelectableAdapter();
                m_listview.setAdapter(m_adapter);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("FilterSelectableMultiListActivity","onCreate",e.getMessage());
            }
        }else{
            finish();
        }
    }

    public SelectableListAdapter getSelectableAdapterWithSectionIndexer(Context mContext, ArrayList<SelectableItemModel> parentList){
        return new SelectableListAdapterWithSectionIndexer(mContext, R.layout.selectable_list_item, parentList);
    }

    public SelectableListAdapter getSelectableAdapter(){
        return new SelectableListAdapter(this, R.layout.selectable_list_item, m_list);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    public void checkBoxClick(View view) {
        try{
            // The view's tag must hold the item ID as a string.
            String itemID = view.getTag().toString();
            // Multi mode toggles the first match and stops. Single mode walks the whole list and
            // clears every other item. With A selected, tapping B clears A and toggles B on;
            // tapping A again turns it off, leaving nothing selected.
            for(int i=0;i<m_list.size();i++)
            {
                if(m_list.get(i).getID().equals(itemID))
                {
                    m_list.get(i).toggle();
                    if(!isSingleSelectable)
                        break;
                }
                else if(isSingleSelectable)
                    m_list.get(i).setSelected(false);
            }
            m_adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("SelectableMultiListActivity","checkBox_OnClick",e.getMessage());
        }
    }

    public void row_OnClick(View view) {
        try{
            CheckBox chbx = view.findViewById(com.iherc.R.id.checkbox);
            // Flips the row's checkbox and reuses the checkbox handler, so the checkbox must carry
            // the item ID tag.
            chbx.setChecked(!chbx.isChecked());

            checkBoxClick(chbx);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("SelectableMultiListActivity","row_OnClick",e.getMessage());
        }
    }

    public void continue_OnClick(View view) {
        try{
            Intent data = new Intent();
            // Returns the same list object that the toggles changed, under the key it arrived
            // with.
            data.putParcelableArrayListExtra("list", m_list);

            setResult(Activity.RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("SelectableMultiListActivity","continue_OnClick",e.getMessage());
        }
    }

    public void cancel_OnClick(View view) {
        Intent data = new Intent();
        setResult(Activity.RESULT_CANCELED, data);
        finish();
        // Cancel slides out downward, while back and continue slide out to the right.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }
}
