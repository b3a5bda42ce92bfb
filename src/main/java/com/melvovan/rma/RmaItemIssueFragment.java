/*
 * Hosts the list of per-item return answers and acts as the view that the presenter and
 * RmaItemAdapter call back into. onCreateView builds the interactor and presenter, starts the
 * presenter with the region, then builds the adapter on the presenter's answer list, so the
 * adapter and presenter edit the same Answers. Clicks, activity results and permission results are
 * forwarded to the presenter. The adapter reaches back through takePhoto, showSpinnerDialog,
 * removeAddedPid and startActivityForResult, and the presenter pushes new questions through
 * updateListView.
 */
package com.melvovan.rma;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.interfaces.OnPageSelectedInterface;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.ItemLevelQuestion;
import com.melvovan.rma.presenters.RmaIssueBasePresenter;
import com.melvovan.rma.presenters.RmaIssueInfoInteractor;
import com.melvovan.rma.presenters.RmaItemIssuePresenter;
import com.melvovan.util.PermissionDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class RmaItemIssueFragment extends RmaFragment implements RmaContract.IssueInfo.Item.View, View.OnClickListener, OnPageSelectedInterface, RmaContract.Rmaable {

    private static final String TAG = RmaItemIssueFragment.class.getSimpleName();

    /**
     * Request code used for the camera and storage request, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_CAMERA_PERMISSIONS = 1;

    @BindView(R.id.rma_info_item_add)
    TextView addAnotherItem;

    @BindView(R.id.rma_info_item_list)
    ListView itemList;

    /**
     * Keyed by product id; removeAddedPid drops an entry so that product can be chosen again.
     */
    private SparseArrayCompat<Answer> selectedItems = new SparseArrayCompat<>();

    private RmaContract.IssueInfo.Item.Presenter presenter;

    private RmaItemAdapter adapter;

    /**
     * Passed to the adapter by reference, so the adapter's question changes land in this same
     * list.
     */
    private ArrayList<String> questions = new ArrayList<>();

    private SparseArrayCompat<String> itemLevelReasons = new SparseArrayCompat<>();

    public static RmaItemIssueFragment newInstance() {
        return new RmaItemIssueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View itemIssueView = inflater.inflate(R.layout.fragment_rma_issueinfo_item, container, false);

        bindView(itemIssueView);

        RmaIssueInfoInteractor interactor = new RmaIssueInfoInteractor(getBaseActivity(), getApiManager());
        presenter = new RmaItemIssuePresenter(this, getBaseActivity(), interactor);


        // Runs before the adapter is built, since the adapter gets presenter.getAnswers() right
        // after.
        presenter.init(getRmaHandler().getRegion());

        // The adapter receives this fragment as its item view, so its photo, spinner and product
        // requests come back here.
        adapter = new RmaItemAdapter(getActivity(), R.layout.rma_item, presenter.getAnswers(), this, questions, itemLevelReasons, getRmaHandler().getOrderNumber());
        itemList.setAdapter(adapter);

        return itemIssueView;
    }

    @Override
    @OnClick({R.id.continue_button, R.id.rma_info_item_add})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rma_info_item_add:
                presenter.addItem();
                break;
            case R.id.continue_button:
                // The list view is handed over whole so the presenter can check the rows' fields.
                presenter.validate(itemList);
                break;
            default:
                InstrumentInjector.log_d(TAG, "onclick nothing");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, including the product selection started from the adapter
        // through this fragment.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void takePhoto(int code) {
        // Nothing happens without a context. Camera, read-storage and write-storage access are all
        // required before capture starts.
        if (getContext() != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                presenter.takePhoto(RmaIssueBasePresenter.ITEM_IMAGE_SELECTOR_REQUEST);
            } else {
                // If any permission is missing, an explanation dialog comes first, and all three
                // are requested together only when it calls back.
                PermissionDialogUtil.INSTANCE.showDialog(getBaseActivity(), getString(R.string.permission_camera), () -> {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_CAMERA_PERMISSIONS);
                });
            }
        }
    }

    @Override
    public LinearLayout getPhotoListWrapper() {
        return null;
    }

    @Override
    public View inflatePhotoLayoutToPhotoListWrapper(LinearLayout photoLayout) {
        return null;
    }

    @Override
    public void showSpinnerDialog(String title, ArrayList<String> items, CustomFloatingEditTextSpinner spinner) {
        // A missing spinner or an empty question list shows no dialog.
        if (spinner == null || items.size() == 0) {
            return;
        }
        getRmaHandler().showSpinnerDialog(getString(R.string.select_reason), items, spinner);
    }

    @Override
    public RmaItemAdapter getAdapter() {
        return adapter;
    }

    @Override
    public ListView getItemList() {
        return itemList;
    }

    @Override
    public void goToReturn() {
        getRmaHandler().goToReturn();
    }

    @Override
    public void removeAddedPid(int productId) {
        // Removing an id that is not in the map leaves it unchanged.
        if (selectedItems == null) {
            return;
        }
        selectedItems.remove(productId);
    }

    @Override
    public void updateListView(final ArrayList<String> questions, SparseArrayCompat<String> reasons, SparseArrayCompat<ItemLevelQuestion> itemMap) {
        // The reason map and question map are replaced before rows are redrawn, so labels and
        // photo visibility use the new data.
        adapter.setItemLevelReasons(reasons);
        // Clearing before adding keeps labels from a previous load from piling up.
        adapter.clearQuestions();
        adapter.setItemMap(itemMap);
        for (String question : questions) {
            adapter.addQuestion(question);
        }
        // Rebuilds every row so existing answers pick up the new labels.
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<Answer> getAnswers() {
        return presenter.getAnswers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which a cancelled request returns, does nothing; any single
        // denial aborts without taking a photo.
        switch (requestCode) {
            case REQUEST_STORAGE_CAMERA_PERMISSIONS: {
                if (grantResults.length > 0) {
                    for (int result: grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    // if all camera & storage permissions are granted, take the photo
                    presenter.takePhoto(RmaIssueBasePresenter.ITEM_IMAGE_SELECTOR_REQUEST);
                }
            }
        }
    }

}
