/*
 * Shows the active items as a column of radio-button rows and sends the chosen id and name back
 * through the host activity. The presenter is built from the "items" argument and fills the
 * container on the first resume. Each row click stores the row's tagged id and name and leaves
 * only that row's radio button checked. The apply button hands the stored id and name to the
 * presenter, which, when a row was chosen, calls setResult here, and that forwards the Intent to
 * the host's result handler.
 */
package com.melvovan.other.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvovan.R;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.models.SelectableModel;

import java.util.ArrayList;

public class SingleSelectorListFragment extends BaseFragment implements SelectorContract.View {

    @BindView(R.id.selector_item_container)
    LinearLayout selectorContainer;
    @BindView(R.id.btn_apply)
    TextView applyButton;

    private SelectorContract.Presenter selectorListPresenter;
    private SelectorContract.IResultHandler resultHandler;
    /**
     * Starts at -99, the presenter's DEFAULT, so apply does nothing until a row has been clicked.
     */
    private int selectedId = -99;
    private String name;

    public static SingleSelectorListFragment newInstance(ArrayList<Parcelable> items) {
        SingleSelectorListFragment selectorListFragment = new SingleSelectorListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", items);
        selectorListFragment.setArguments(bundle);
        return selectorListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing IResultHandler is stored; setResult forwards through this
        // reference.
        if (context instanceof SelectorContract.IResultHandler) {
            resultHandler = (SelectorContract.IResultHandler) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null
                && getArguments().getStringArrayList("items") != null) {
            selectorListPresenter = new SingleSelectorListPresenter(
                    this,
                    getArguments().getParcelableArrayList("items"));
        } else {
            // Without items the presenter cannot be built, so the hosting activity is closed
            // instead.
            Activity fromActivity = getActivity();
            if (fromActivity != null) {
                fromActivity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_selector_list, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are added only while the container is empty, so resuming with the same view keeps
        // the existing rows instead of appending a second copy.
        if (selectorContainer.getChildCount() == 0) {
            selectorListPresenter.initData();
        }
    }

    @Override
    public void addItems(ArrayList<SelectableModel> items) {
        View selectorItem;
        for (int i = 0; i < items.size(); i++) {
            // Inactive items get no row, so there can be fewer rows than list entries.
            if (items.get(i).isActive()) {
                selectorItem = LayoutInflater.from(getContext()).
                        inflate(R.layout.selector_item, selectorContainer, false);
                TextView title = (TextView)selectorItem.findViewById(R.id.selector_item_title);
                title.setText(items.get(i).getName());
                selectorItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's id and name are read back from tags keyed by view ids, which
                        // are set below before the row is added.
                        selectedId = ((Integer) view.getTag(com.iherc.R.id.radio_btn));
                        name = ((String) view.getTag(R.id.selector_item_title));
                        RadioButton radioBtn = view.findViewById(com.iherc.R.id.radio_btn);
                        radioButtonClick(radioBtn);
                    }
                });
                selectorItem.setTag(R.id.selector_item_title, items.get(i).getName());
                selectorItem.setTag(com.iherc.R.id.radio_btn, Integer.valueOf(items.get(i).getId()));
                selectorContainer.addView(selectorItem);
            }
        }
    }

    public void radioButtonClick(RadioButton radioButton) {
        // Unchecks the radio button in every row and then checks the given one, so at most one row
        // shows as selected.
        for (int i = 0; i < selectorContainer.getChildCount(); i++) {
            View selectorItem = selectorContainer.getChildAt(i);
            RadioButton radioButton1 = selectorItem.findViewById(com.iherc.R.id.radio_btn);
            radioButton1.setChecked(false);
        }
        radioButton.setChecked(true);
    }

    @Override
    public void displayError(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setResult(Intent intent) {
        resultHandler.setResult(intent);
    }

    @OnClick(R.id.btn_apply)
    public void apply_OnClick(View view) {
        // Passes the last clicked row's id and name, or -99 and null if no row was clicked.
        selectorListPresenter.applyClick(selectedId, name);
    }
}
