/*
 * Shows and clears the filter tab of SortFilterActivity. When hosted by that activity it registers
 * itself as a ResetObserver in onCreate. update(), which also runs on every onResume, hides each
 * group row whose activity list is null or empty. It then asks the activity to write the chosen
 * names into the rows. reset() empties the seven name views.
 */
package com.melvovan.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.models.SelectableItemModel;

import java.util.ArrayList;

/**
 * Filter tab of SortFilterActivity: one row per filter group of the activity's model (the rows'
 * taps open the activity's selectable lists), each showing the names chosen so far, and the
 * minimum-rating stars. Groups with nothing to choose from are hidden.
 */
public class FilterFragment extends BaseFragment implements ResetObserver {

    public static FilterFragment newInstance(Bundle bundle) {
        FilterFragment fragment = new FilterFragment();
        // The bundle is stored as the arguments unchanged.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Under any other host the fragment never registers, and update() returns without doing
        // anything.
        if (getActivity() instanceof SortFilterActivity) {
            ((SortFilterActivity) getActivity()).registerObserver(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume shows the choices made in the activity's selectable lists when
        // this tab comes back.
        update();
    }

    /**
     * Runs before the activity clears its selections, so the chosen names are emptied here.
     */
    @Override
    public void reset() {
        View view = getView();
        // Before the view exists or after the fragment is detached there is nothing to clear.
        if (!isAdded() || view == null) {
            return;
        }
        // Each of these ids must be a TextView in fragment_filter, or the cast below throws
        // ClassCastException.
        int[] lists = {R.id.subcat_list, R.id.brand_list, R.id.discounts_list, R.id.specialty_filter_list,
                R.id.price_filter_list, R.id.health_topics_list, R.id.weight_list};
        for (int id : lists) {
            ((TextView) view.findViewById(id)).setText("");
        }
    }

    @Override
    public void update() {
        View view = getView();
        if (!isAdded() || view == null || !(getActivity() instanceof SortFilterActivity)) {
            return;
        }
        SortFilterActivity activity = (SortFilterActivity) getActivity();
        // Row visibility is set first, then the activity fills in the chosen names.
        showRow(view, R.id.subcat_row, activity.getSubcategoryList());
        showRow(view, R.id.brand_row, activity.getBrandList());
        showRow(view, R.id.discounts_row, activity.getDiscountsList());
        showRow(view, R.id.specialty_filter_row, activity.getSpecialtyFilterList());
        showRow(view, R.id.price_filter_row, activity.getPriceFilterList());
        showRow(view, R.id.health_topics_row, activity.getHealthTopicsList());
        showRow(view, R.id.weight_row, activity.getWeightList());
        activity.displaySelectedCategories();
        activity.displaySelectedBrands();
        activity.displaySelectedDiscounts();
        activity.displaySelectedSpecialtyFilters();
        activity.displaySelectedPriceFilters();
        // Health topics and weight use the generic display method, given this fragment's view for
        // the target and the activity's list.
        activity.displaySelectedFilters(view.findViewById(R.id.health_topics_list), activity.getHealthTopicsList());
        activity.displaySelectedFilters(view.findViewById(R.id.weight_list), activity.getWeightList());
    }

    private void showRow(View view, int rowId, ArrayList<SelectableItemModel> items) {
        // A null list and an empty list hide the row alike; for example, a brand list with zero
        // items sets brand_row to GONE.
        view.findViewById(rowId).setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
