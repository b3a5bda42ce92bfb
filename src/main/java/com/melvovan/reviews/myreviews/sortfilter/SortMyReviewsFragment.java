/*
 * Shows the sort choices for the review list as radio buttons built from a server list, with the
 * sort id from the arguments checked first. Checking a button parses its tag as an integer and
 * stores it in the host through setSortId. Reset from the host checks the first button. Replies
 * that arrive once the fragment is no longer added are dropped.
 */
package com.melvovan.reviews.myreviews.sortfilter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.catalog.ResetObserver;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.reviews.models.sortfilter.SortFilterItem;
import com.melvovan.tasks.BaseCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SortMyReviewsFragment extends BaseFragment implements ResetObserver {

    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;
    /**
     * Assigned in onAttach only for a host that implements the model interface, and the listener
     * below calls it directly.
     */
    private MyReviewsSortFilterModelInterface mSortFilterModel;
    private int mSortId = 0;

    public SortMyReviewsFragment() {
        // Required empty public constructor
    }

    public static SortMyReviewsFragment newInstance(Bundle bundle) {
        SortMyReviewsFragment fragment = new SortMyReviewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here, after onAttach, lets the host's Reset reach this tab.
        if (getActivity() != null && getActivity() instanceof FilterMyReviewsActivity) {
            ((FilterMyReviewsActivity) getActivity()).registerObserver(this);
        }
    }

    @Override
    public void reset() {
        if (!isAdded())
            return;
        // The first child is the first option from the reply. Checking it fires the listener,
        // which sends its tag to setSortId.
        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    @Override
    public void update() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MyReviewsSortFilterModelInterface) {
            mSortFilterModel = (MyReviewsSortFilterModelInterface) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_sort_by_myreviews, container, false);
        bindView(view);

        if (getArguments() != null) {
            // Read from the host's intent extras, which the pager adapter passes as arguments.
            mSortId = getArguments().getInt("sortBy", 0);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1 from clearCheck matches no view, so rb is null and the sort id
                // is left alone.
                RadioButton rb = group.findViewById(checkedId);
                if (null != rb) {
                    if (rb.getTag() != null) {
                        // The tag is the item id as text; for example, a tag of 2 sets sort id 2.
                        mSortFilterModel.setSortId(Integer.valueOf(rb.getTag().toString()));
                    }
                }

            }

        });

        // The stored languageCode preference, or en-US, is sent with the request.
        getApiManager().getSecureUserGeneratedContentApiInterface()
                .getReviewHistorySort(getPreferenceManager().getStringValue("languageCode", "en-US"))
                .enqueue(new BaseCallback<List<SortFilterItem>>(getBaseActivity()) {

                    @Override
                    public void onResponse(Call<List<SortFilterItem>> call, Response<List<SortFilterItem>> response) {
                        if (!isAdded())

                            return;
                        super.onResponse(call, response);
                        List<SortFilterItem> list = response.body();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                SortFilterItem item = list.get(i);
                                RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_item, mRadioGroup, false);
                                rb.setText(item.getName());
                                rb.setTag(item.getId());
                                // Button ids are the reply indices 0, 1, 2 and so on, and tags are
                                // the item ids.
                                rb.setId(i);
                                mRadioGroup.addView(rb);
                                // When the item id equals the starting sort id, earlier checks are
                                // cleared and this button is checked, which also writes the id
                                // back to the host.
                                if(item.getId() != null && item.getId().equals(mSortId)){
                                    mRadioGroup.clearCheck();
                                    rb.setChecked(true);
                                }
                            }
                        }
                    }
                });

        return view;
    }

}
