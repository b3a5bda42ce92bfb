/*
 * Binds selectable items to rows with a name label and a checkbox, using the usual recycled-row
 * holder pattern. Each bind sets the name with its count, checks the box from the item's selected
 * flag and puts the item's id on the checkbox tag. The context given to the constructor must be an
 * Activity, because its layout inflater is used.
 */
package com.melvovan.customview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.models.SelectableItemModel;
import com.melvovan.util.Utils;

import java.util.ArrayList;

/**
 * Extended Array adapter with checkbox and title
 * view
 */
public class SelectableListAdapter extends ArrayAdapter<SelectableItemModel> {

    private int m_layoutResourceId = 0;
    /**
     * The same list handed to ArrayAdapter; getView reads items from it by position.
     */
    private ArrayList<SelectableItemModel> mList = null;
    private Context m_context = null;

    static class ItemHolder {
        TextView tvName;
        CheckBox cbBox;
    }

    /**
     * Constructor
     *
     * @param context
     * @param layoutResourceId
     * @param list
     */
    public SelectableListAdapter(Context context, int layoutResourceId, ArrayList<SelectableItemModel> list) {
        super(context, layoutResourceId, list);
        m_layoutResourceId = layoutResourceId;
        m_context = context;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;

        if (convertView == null) {
            // Casts the context to Activity to reach its inflater, so any other Context type fails
            // here.
            LayoutInflater inflater = ((Activity) m_context).getLayoutInflater();
            convertView = inflater.inflate(m_layoutResourceId, parent, false);
            itemHolder = new ItemHolder();
            itemHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            itemHolder.cbBox = (CheckBox) convertView.findViewById(com.iherc.R.id.checkbox);
            // The holder goes in the row's plain tag, which subclasses rely on when they call this
            // getView.
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        try {
            // items position and data
            final SelectableItemModel item = (SelectableItemModel) mList.get(position);
            String id = item.getID();
            String name = item.getNameWithCount();

            itemHolder.tvName.setText(name);
            // The id on the checkbox tag lets click handling tell which item a checkbox belongs to
            // without knowing its position.
            itemHolder.cbBox.setTag(id);
            // Checked state is set on every bind because a recycled row keeps the checkbox state
            // of its previous item.
            itemHolder.cbBox.setChecked(item.isSelected());
        } catch (Exception e) {
            // Failures are only logged, and the row is returned as far as it was bound.
            Utils.setLog("MultiSelectableListAdapter", "getView", e.getMessage());
        }

        return convertView;
    }
}
