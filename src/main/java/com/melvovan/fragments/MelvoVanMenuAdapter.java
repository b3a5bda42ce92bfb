package com.melvovan.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvovan.R;

import java.util.ArrayList;

/**
 * Lists menu entries by name; tapping a row runs that entry's action.
 */
public class MelvoVanMenuAdapter extends ArrayAdapter<MelvoVanMenu>
{
    public MelvoVanMenuAdapter(Context context, ArrayList<MelvoVanMenu> users)
    {
        super(context, R.layout.layout_iherbmenu, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Get the data item for this position
        final MelvoVanMenu melvovanMenu = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_iherbmenu, parent, false);
        }

        // Lookup view for data population
        TextView menu = (TextView) convertView.findViewById(R.id.iherbmenu_menu_textview);
        // A null item leaves whatever text the recycled row already showed.
        if(melvovanMenu != null)
        {
            menu.setText(melvovanMenu.getMenuName());
        }

        // The listener is replaced on every bind, so a recycled row runs the action of its current
        // item, not of the item it showed before. A missing action throws when the row is tapped.
        convertView.setOnClickListener(p_view -> {
            if(melvovanMenu != null)
                melvovanMenu.getMenuActionInterface().execute();
        });

        // Return the completed view to render on screen
        return convertView;
    }
}
