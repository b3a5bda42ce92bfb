/*
 * Shows the order-level step of a return request, where the user picks a product and a reason,
 * writes a message and attaches photos. onCreateView inflates the layout, binds views, builds an
 * RmaOrderIssuePresenter around a new interactor, initialises it for the handler's region and only
 * then attaches text watchers. From there, text changes, clicks, permission results and activity
 * results are forwarded to the presenter. The presenter calls back through the view methods here
 * to fill the spinners, toggle fields and rebuild photo rows. Photo rows are children of
 * photoListWrapper, and addPhotoItem records the row last tapped so the presenter can reach it.
 */
package com.melvovan.rma;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.myaccount.SelectProductActivity;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.customview.CustomTextWatcher;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.interfaces.OnPageSelectedInterface;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.presenters.RmaIssueBasePresenter;
import com.melvovan.rma.presenters.RmaIssueInfoInteractor;
import com.melvovan.rma.presenters.RmaOrderIssuePresenter;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.PermissionDialogUtil;
import com.melvovan.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RmaOrderIssueFragment
        extends RmaFragment
        implements RmaContract.IssueInfo.Order.View
        , View.OnClickListener
        , OnPageSelectedInterface
        , RmaContract.Rmaable {
    private static final String TAG = RmaOrderIssueFragment.class.getSimpleName();
    /**
     * Request code for the combined camera and storage request; onRequestPermissionsResult only
     * reacts to this value.
     */
    private static final int REQUEST_STORAGE_CAMERA_PERMISSIONS = 1;
    @BindView(R.id.rma_info_products_spinner)
    CustomFloatingEditTextSpinner productsSpinner;
    @BindView(R.id.rma_info_reason_spinner)
    CustomFloatingEditTextSpinner reasonSpinner;
    @BindView(R.id.rma_info_message_text)
    CustomFloatingEditText message;
    @BindView(R.id.rma_info_photo_list_wrapper)
    LinearLayout photoListWrapper;
    @BindView(R.id.rma_photo_hint)
    View rmaPhotoHint;

    /**
     * Photo row most recently tapped; null until the first tap, then handed to the presenter
     * through getAddPhotoItem.
     */
    private CustomFloatingEditText addPhotoItem;

    /**
     * Created in onCreateView, so every method that forwards to it assumes the view has already
     * been created.
     */
    private RmaContract.IssueInfo.Order.Presenter presenter;

    public static RmaOrderIssueFragment newInstance() {
        return new RmaOrderIssueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_rma_issueinfo_order, container, false);
        // Binding must come first: initializeViews and the view callbacks the presenter uses read
        // the bound fields.
        bindView(rootView);
        RmaIssueInfoInteractor interactor = new RmaIssueInfoInteractor(getBaseActivity(),getApiManager());
        presenter = new RmaOrderIssuePresenter(this, getBaseActivity(),interactor);
        presenter.init(getRmaHandler().getRegion());
        // Watchers are attached after init, so any text init puts into the message or reason field
        // is not echoed back to the presenter.
        initializeViews();
        return rootView;
    }


    /**
     * Every change is sent to the presenter as the whole current text of the field; a view that is
     * not bound is skipped.
     */
    private void initializeViews() {
        if (message != null) {
            message.getEditText().addTextChangedListener(new CustomTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    presenter.handleMessage(s.toString());
                }
            });
        }

        if (reasonSpinner != null) {
            reasonSpinner.getEditText().addTextChangedListener(new CustomTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    presenter.handleReasonSelection(s.toString());
                }
            });
        }
    }

    /**
     * Appends one filled row per attached image name, numbered from 1 via the photo_number string,
     * then one empty add row while fewer than three are attached. Example: two names give rows
     * numbered 1 and 2 plus an add row; three names give no add row; null gives only the add row.
     * Existing children are not cleared here.
     */
    public void initializePhotos(List<String> imagesAttached) {
        if (imagesAttached != null) {
            for (int i = 0; i < imagesAttached.size(); i++) {
                // Each new row starts with the camera icon and the add-photo hint; the hint and
                // text are replaced just below.
                CustomFloatingEditText customFloatingEditText = (CustomFloatingEditText) inflatePhotoLayoutToPhotoListWrapper(photoListWrapper);
                Context ctx = getContext();
                if (ctx != null) {
                    String hint = ctx.getString(R.string.photo_number);
                    String formattedHint = String.format(hint, i + 1);
                    customFloatingEditText.setHint(formattedHint);
                }

                String imageName = imagesAttached.get(i);
                customFloatingEditText.setText(imageName);
                setRemoveIconInLayout(customFloatingEditText);
            }

            // The add row appears only below three images, so no empty row is offered once three
            // are attached.
            if (imagesAttached.size() < 3) {
                CustomFloatingEditText customFloatingEditText = (CustomFloatingEditText) inflatePhotoLayoutToPhotoListWrapper(photoListWrapper);
                attachAddPhotoHint(customFloatingEditText);
            }
        } else {
            CustomFloatingEditText customFloatingEditText = (CustomFloatingEditText) inflatePhotoLayoutToPhotoListWrapper(photoListWrapper);
            attachAddPhotoHint(customFloatingEditText);
        }
    }

    /**
     * Combines the add_photo and optional strings as "first (second)"; with no context, as when
     * the fragment is detached, the hint is left as it was.
     */
    private void attachAddPhotoHint(CustomFloatingEditText customFloatingEditText) {
        if (getContext() != null && getContext().getResources() != null) {
            String addPhoto = getContext().getResources().getString(R.string.add_photo);
            String optional = getContext().getResources().getString(R.string.optional);
            customFloatingEditText.setHint(String.format("%s (%s)", addPhoto, optional));
        }
    }

    /**
     * No-op when the views are not bound.
     */
    public void resetPhotoList() {
        if (photoListWrapper == null)
            return;
        photoListWrapper.removeAllViews();
    }

    public void goToReturn() {
        getRmaHandler().goToReturn();
    }

    public boolean validateReason() {
        return reasonSpinner.isValid();
    }

    public boolean validateMessage() {
        return message.isValid();
    }

    public boolean validateProducts() {
        return productsSpinner.isValid();
    }

    /**
     * Only the first row is checked, and an empty wrapper gives false. Example: with rows [filled,
     * add], the result is whatever the filled row's isValid returns.
     */
    public boolean validatePhotos() {
        return (photoListWrapper.getChildCount() != 0 &&
                ((CustomFloatingEditText) photoListWrapper.getChildAt(0)).isValid());
    }

    @OnClick({R.id.continue_button, R.id.photo_picker, R.id.rma_info_reason_spinner, R.id.rma_info_products_spinner})
    @Optional
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.continue_button:
                presenter.validate();
                break;

            case R.id.photo_picker:
                addPhotoItem = (CustomFloatingEditText) v;
                // An empty row starts adding a photo; a filled row asks whether to remove it.
                if (addPhotoItem.getText() == null || StringUtil.isNullOrEmpty(addPhotoItem.getEditTextString())) {
                    Context context = getContext();
                    // Because && binds tighter than ||, the dialog shows when a context exists and
                    // the camera is not granted, or when write-storage is not granted; only with
                    // both granted does it go straight to takePhoto.
                    if (context != null && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialogUtil permissionDialogUtil = PermissionDialogUtil.INSTANCE;
                        // Both permissions are requested together once the user confirms the
                        // explanation dialog; the answer arrives in onRequestPermissionsResult.
                        permissionDialogUtil.showDialog(getBaseActivity(), getString(R.string.permission_camera), () -> {
                            final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(permissions, REQUEST_STORAGE_CAMERA_PERMISSIONS);
                        });
                    } else {
                        presenter.takePhoto(RmaIssueBasePresenter.ORDER_IMAGE_SELECTOR_REQUEST);
                    }
                } else {
                    CustomDialogFragment2 removePhotoDialog = DialogFactory.getDialog(DialogFactory.REMOVE_IMAGE_REQUEST_DIALOG, new OnDialogAction() {
                        @Override
                        public void onButton1(DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onButton2(DialogFragment dialog) {
                            dialog.dismiss();
                            if (photoListWrapper != null) {
                                addPhotoItem.setText("");
                                // The index is read before removeAllViews, since a row no longer
                                // in the wrapper would give -1.
                                int indexToDelete = photoListWrapper.indexOfChild(addPhotoItem);
                                InstrumentInjector.log_d(TAG, "index to delete: " + indexToDelete);
                                // Every row is removed and the fragment adds none back here; only
                                // the index of the dropped image goes to the presenter.
                                photoListWrapper.removeAllViews();
                                presenter.removeImage(indexToDelete);
                            }
                        }

                        @Override
                        public void onButton3(DialogFragment dialog) {

                        }
                    });
                    DialogUtil.showForceDialog(getActivity(), removePhotoDialog);
                }
                break;

            case R.id.rma_info_reason_spinner:
                presenter.clickReasonSelection();
                break;

            case R.id.rma_info_products_spinner:
                // The order number travels under the "orderNumber" extra; the choice comes back
                // through onActivityResult under SELECT_PRODUCT_REQUEST.
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                intent.putExtra("orderNumber", getRmaHandler().getOrderNumber());
                startActivityForResult(intent, RmaOrderIssuePresenter.SELECT_PRODUCT_REQUEST);
                // The slide transition is skipped when the fragment has no activity.
                if(null != getActivity())
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            default:
                InstrumentInjector.log_d(TAG , "onclick nothing");
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, is ignored; any single denial
        // also returns, so takePhoto runs only when every requested permission is granted.
        if (requestCode == REQUEST_STORAGE_CAMERA_PERMISSIONS && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            presenter.takePhoto(RmaIssueBasePresenter.ORDER_IMAGE_SELECTOR_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Product picks and image picks both go to the presenter, which tells them apart by
        // requestCode.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageSelected() {
    }

    public void showSpinnerDialog(String title, ArrayList<String> choices, CustomFloatingEditTextSpinner customFloatingEditTextSpinner) {
        // Nothing is shown for a missing spinner or an empty list; choices itself must not be
        // null.
        if (customFloatingEditTextSpinner == null || choices.size() == 0)
            return;
        getRmaHandler().showSpinnerDialog(title, choices, customFloatingEditTextSpinner);
    }

    @Override
    public View inflatePhotoLayoutToPhotoListWrapper(LinearLayout photoListWrapper) {
        if (photoListWrapper == null)
            return null;

        // Inflated without a parent, so the item's root layout attributes are dropped and addView
        // gives it the wrapper's default layout params.
        CustomFloatingEditText customFloatingEditText = (CustomFloatingEditText) LayoutInflater.from(getActivity()).inflate(R.layout.issue_photo_item, null);
        setCameraIconInLayout(customFloatingEditText);
        customFloatingEditText.setEditTextNotEditable();
        attachAddPhotoHint(customFloatingEditText);
        customFloatingEditText.setOnClickListener(this);
        photoListWrapper.addView(customFloatingEditText);
        return customFloatingEditText;
    }

    @Override
    public LinearLayout getPhotoListWrapper() {
        return photoListWrapper;
    }

    @Override
    public CustomFloatingEditText getAddPhotoItem() {
        return addPhotoItem;
    }

    /**
     * This setter and the other setters and show methods below do nothing when their view is not
     * bound.
     */
    @Override
    public void setProductSpinnerText(String selectedProduct) {
        if (productsSpinner == null) return;
        productsSpinner.setText(selectedProduct);
    }

    @Override
    public void setReasonSpinnerText(String selectedValue) {
        if (reasonSpinner == null) return;
        reasonSpinner.setText(selectedValue);
    }

    @Override
    public void setMessageHint(String messageHint) {
        if (message == null) return;
        message.setHint(messageHint);
    }

    @Override
    public CustomFloatingEditTextSpinner getReasonSpinner() {
        return reasonSpinner;
    }

    @Override
    public void showMessageField(boolean show) {
        if (message == null) return;
        if (show)
            message.setVisibility(View.VISIBLE);
        else
            message.setVisibility(View.GONE);
    }

    @Override
    public void showProductField(boolean show) {
        if (productsSpinner == null) return;
        if (show)
            productsSpinner.setVisibility(View.VISIBLE);
        else
            productsSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showPhotoUploadHint() {
        if (rmaPhotoHint != null) {
            rmaPhotoHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<Answer> getAnswers() {
        return presenter.getAnswers();
    }
}
