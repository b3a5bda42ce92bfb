/*
 * Shows one checkbox row per category name from the intent, pre-checks the names selected earlier
 * and returns the checked names as its result. Rows are inflated into a LinearLayout. selectItem
 * toggles rows by exact name and mirrors each change in m_lSelectedCategories.
 * getSelectedItemsInOrder reads the checkbox states directly, in row order, and apply_OnClick
 * returns that list with a flag telling whether every row is checked. Cancel and back finish
 * without setting a result, and missing extras or a failed setup close the screen at once.
 */
package com.melvovan.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Selectable list activity with checkboxes.
 */
public class BestSellersSelectableListActivity extends BaseActivity {
    /**
     * Replaced by the intent's list. If that extra is missing, the null list fails inside the try
     * and the screen finishes.
     */
    private List<String> m_lStringList = new ArrayList<>(); //List of String to be populated to the list
    private LinearLayout m_llListWrap = null; //container holding the list of item
    /**
     * Mirrors the toggles made by selectItem. apply_OnClick reads the checkboxes instead of this
     * list.
     */
    private ArrayList<String> m_lSelectedCategories = new ArrayList<>();
    private boolean m_bAllCategoriesSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_sellers_selectable_list);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            m_lStringList = bundle.getStringArrayList("categoryList");
            List<String> selectedItems = bundle.getStringArrayList("selectedItems");
            String title = bundle.getString("title", "");

            //setting up title
            TextView tvTitle = (TextView) findViewById(R.id.filter_title);
            tvTitle.setText(title);

            try {
                m_llListWrap = (LinearLayout) findViewById(R.id.filter_list);

                for (int i = 0; i < m_lStringList.size(); i++) {
                    new View(getBaseContext());
                    // The row is inflated against the list for its layout params but not attached,
                    // so it is added explicitly on the next lines.
                    View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.selectable_list_item, m_llListWrap, false);
                    TextView nameTextView = (TextView) v.findViewById(R.id.name);
                    nameTextView.setText(m_lStringList.get(i));
                    m_llListWrap.addView(v);
                }

                // getting data from previous activity which categories are already selected in order to show previous selected categories only
                this.m_bAllCategoriesSelected = bundle.getBoolean("allCategoriesSelected");
                // Rows are pre-checked only when the earlier selection is a strict subset or the
                // all-selected flag is set. For example, 5 of 5 names with the flag false start
                // with every row unchecked.
                if (selectedItems != null && (selectedItems.size() != m_lStringList.size() || this.m_bAllCategoriesSelected)) {

                    // Each call toggles, so a name listed twice ends unchecked.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        selectItem(selectedItems.get(i));
                    }
                }

            } catch (Exception e) {
                Utils.setLog("BestSellersSelectableListActivity", "onCreate", e.getMessage());
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    /**
     * Toggles the matching items in the list.
     */

    private void selectItem(String current) {
        try {
            // Every row is scanned, so rows that share a name all toggle.
            for (int i = 0; i < m_llListWrap.getChildCount(); i++) {
                String itemName = ((TextView) m_llListWrap.getChildAt(i).findViewById(R.id.name)).getText().toString();
                CheckBox cb = (CheckBox) m_llListWrap.getChildAt(i).findViewById(com.iherc.R.id.checkbox);
                // Matching is by exact name, so "Vitamin" does not toggle a row named "Vitamin C".
                if (itemName.equals(current) && !cb.isChecked()) {
                    cb.setChecked(true);
                    // The selection list changes only when a checkbox changes, which keeps the two
                    // in step.
                    m_lSelectedCategories.add(((TextView) m_llListWrap.getChildAt(i).findViewById(R.id.name)).getText().toString());
                } else if (itemName.equals(current) && cb.isChecked()) {
                    cb.setChecked(false);
                    m_lSelectedCategories.remove(((TextView) m_llListWrap.getChildAt(i).findViewById(R.id.name)).getText().toString());
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BestSellersSelectableListActivity", "selectItem", e.getMessage());
        }
    }

    /**
     * Choose the item when a row is clicked.
     *
     * @param target Clicked row
     */
    public void row_OnClick(View target) {
        try {
            // Flipping here, flipping back in checkBoxClick and then toggling in selectItem gives
            // one net toggle, and the selection list is updated along with it.
            CheckBox cb = (CheckBox) target.findViewById(com.iherc.R.id.checkbox);
            cb.setChecked(!cb.isChecked());
            checkBoxClick(cb);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BestSellersSelectableListActivity", "row_OnClick", e.getMessage());
        }
    }

    /**
     * User event when checkbox is clicked.
     *
     * @param target Checkbox to switch
     */
    public void checkBoxClick(View target) {
        try {
            ((CheckBox) target).setChecked(!((CheckBox) target).isChecked());

            // The checkbox's direct parent must be the row LinearLayout that holds the name view.
            LinearLayout row = (LinearLayout) target.getParent();
            String item = ((TextView) row.findViewById(R.id.name)).getText().toString();
            selectItem(item);

        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BestSellersSelectableListActivity", "checkBox_OnClick", e.getMessage());
        }
    }

    /**
     * User event when cancel button is pressed. Returns no selections made.
     *
     * @param target Button pressed
     */
    public void cancel_OnClick(View target) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    /**
     * User event when apply button is clicked. Returns the selections made.
     *
     * @param target Button clicked
     */
    public void apply_OnClick(View target) {
        try {
            ArrayList<String> selectedItems = getSelectedItemsInOrder();
            // True only when every row is checked, for example 5 of 5. With no rows checked an
            // empty list is returned.
            this.m_bAllCategoriesSelected = selectedItems.size() == m_lStringList.size();
            Intent intent = new Intent();
            intent.putExtra("selectedItems", selectedItems);
            intent.putExtra("allCategoriesSelected", this.m_bAllCategoriesSelected);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BestSellersSelectableListActivity", "apply_OnClick", e.getMessage());
        }
    }

    public ArrayList<String> getSelectedItemsInOrder() {
        ArrayList<String> selectedItems = new ArrayList<>();
        try {
            // The result follows row order, not the order in which rows were clicked.
            for (int i = 0; i < m_llListWrap.getChildCount(); i++) {
                String itemName = ((TextView) m_llListWrap.getChildAt(i).findViewById(R.id.name)).getText().toString();
                CheckBox cb = (CheckBox) m_llListWrap.getChildAt(i).findViewById(com.iherc.R.id.checkbox);
                if (cb.isChecked()) {
                    selectedItems.add(itemName);
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BestSellersSelectableListActivity", "getSelectedItemsInOrder", e.getMessage());
        }
        // After a failure, the names collected so far are returned.
        return selectedItems;
    }
}
