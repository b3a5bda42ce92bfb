/*
 * Holds the single order-level answer for a return request and keeps it in step with the issue
 * form. Reason selection sets the reason and shows or hides the message, product and photo fields.
 * Activity results fill in the chosen product or add a photo, and message edits and photo removals
 * update the same answer. Picking a different reason rebuilds the answer from scratch. validate
 * checks only the fields the chosen reason requires and, if they pass, moves the view on to the
 * return step, while getAnswers hands the same list to that step.
 */
package com.melvovan.rma.presenters;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.rma.RmaContract;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.OrderLevelQuestion;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited helpers for camera results, the image request code and the order-level
 * reason tables.
 */
public class RmaOrderIssuePresenter extends RmaIssueBasePresenter implements RmaContract.IssueInfo.Order.Presenter {
    private final static String TAG = RmaOrderIssuePresenter.class.getSimpleName();
    /**
     * Request code for the product picker; its result must carry both "pid" and "prodName" extras.
     */
    public static final int SELECT_PRODUCT_REQUEST = 70;
    public static final int EXCEEDED_ATTACHMENT_SIZE_REQUEST = 9;

    /**
     * Holds exactly one Answer after construction, at index 0; the list object is only cleared and
     * refilled, never replaced, so a caller holding it from getAnswers sees later resets.
     */
    private List<Answer> orderAnswers = new ArrayList<>();
    private RmaContract.IssueInfo.Order.View view;
    private BaseActivity context;
    /**
     * Null until the first reason is picked; compared with each new pick to decide whether the
     * answer must be reset.
     */
    private OrderLevelQuestion selectedReason;

    public RmaOrderIssuePresenter(RmaContract.IssueInfo.Order.View view, BaseActivity context, RmaContract.IssueInfo.Interactor interactor) {
        super(view, context, interactor);
        this.view = view;
        this.context = context;
        // view must be assigned before this call, because initAnswer resets the photo list through
        // it.
        initAnswer();
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SELECT_PRODUCT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras are required; a result missing either one is ignored and leaves
                    // the answer unchanged.
                    if (data != null && data.getExtras() != null && data.getExtras().getString("pid") != null && data.getExtras().getString("prodName") != null) {
                        String productName = data.getExtras().getString("prodName");
                        String productId = data.getExtras().getString("pid");
                        view.setProductSpinnerText(productName);
                        // pid must be a decimal integer string, since it is parsed for both the
                        // product id and the affected product id.
                        orderAnswers.get(0).setProductId(Integer.parseInt(productId));
                        orderAnswers.get(0).setProductName(productName);
                        orderAnswers.get(0).setAffectedProductId(Integer.parseInt(productId));
                    }
                } else {
                    InstrumentInjector.log_d(TAG, "result not okay");
                }
                break;
            case ORDER_IMAGE_SELECTOR_REQUEST:
                if (resultCode == Activity.RESULT_OK && view.getAddPhotoItem() != null && view.getAddPhotoItem().getText() != null) {
                    // The returned string goes to imgData and the photo item's label to imgName at
                    // the same position, keeping the two lists parallel for removeImage.
                    String data64 = this.handleCameraResult(data, view.getAddPhotoItem(), ORDER_IMAGE_SELECTOR_REQUEST);
                    orderAnswers.get(0).getImgData().add(data64);
                    orderAnswers.get(0).getImgName().add(view.getAddPhotoItem().getText().toString());
                }
                break;
            default:
                InstrumentInjector.log_d(TAG, " request code: " + requestCode);
        }
    }

    @Override
    public void updateViews() {
    }

    @Override
    public long calculateTotalImageSize() {
        long totalSize = 0;
        try {
            if (view.getPhotoListWrapper() != null) {
                // Each child row is expected to hold a photo_picker whose tag carries the image as
                // Base64 text; rows with no tag or an empty tag add nothing.
                for (int i = 0; i < view.getPhotoListWrapper().getChildCount(); i++) {
                    CustomFloatingEditText photoPicker = view.getPhotoListWrapper().getChildAt(i).findViewById(R.id.photo_picker);
                    if (photoPicker.getTag() != null && !photoPicker.getTag().toString().isEmpty()) {
                        byte[] imgArray = Base64.decode(photoPicker.getTag().toString(), Base64.DEFAULT);
                        // Counts decoded bytes, not text length: Base64 turns every 4 characters
                        // into up to 3 bytes, so a 4000-character tag adds about 3000.
                        totalSize += imgArray.length;
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the total gathered so far is returned instead of throwing.
            Utils.handleException(e);
            Utils.setLog("OrderIssuesActivity", "calculateTotalImageSize", e.getMessage());
            e.printStackTrace();
        }
        return totalSize;
    }

    @Override
    public void clickReasonSelection() {
        view.showSpinnerDialog(context.getString(R.string.select_reason), getOrderQuestionTitle(), view.getReasonSpinner());
    }

    @Override
    public void handleReasonSelection(String reasonName) {
        // The display name is mapped back to its reason id through the order-level reason table.
        int reasonId = Utils.getKeyByValueSparseArray(getOrderLevelReasons(), reasonName);
        //if previously selected reason is not same as the newly selected, clear the form fields
        if (selectedReason != null
                && selectedReason.getOrderReturnReason() != reasonId) {
            // Only a change to a different reason resets; the first pick, or picking the same
            // reason again, keeps the message, product and photos.
            initAnswer();
        }
        orderAnswers.get(0).setOrderReturnReason(reasonId);
        selectedReason = (OrderLevelQuestion) getOrderMap().get(reasonId);
        if (selectedReason != null) {
            view.showMessageField(selectedReason.getMessageRequired());
            if (!StringUtil.isNullOrEmpty(selectedReason.getMessageLabel())) {
                view.setMessageHint(selectedReason.getMessageLabel());
            }

            view.showProductField(selectedReason.getRequirePartNumber());

            // Adds one empty photo row only when the reason allows uploads and none exists yet, so
            // moving between upload reasons keeps existing rows.
            if (selectedReason.getImageUpload() && view.getPhotoListWrapper().getChildCount() == 0) {
                view.inflatePhotoLayoutToPhotoListWrapper(view.getPhotoListWrapper());
                view.showPhotoUploadHint();
            }else if (!selectedReason.getImageUpload()){
                orderAnswers.get(0).getImgName().clear();
                orderAnswers.get(0).getImgData().clear();
                view.resetPhotoList();
            }
        }
    }


    private void initAnswer() {
        orderAnswers.clear();
        orderAnswers.add(new Answer());
        orderAnswers.get(0).setImgData(new ArrayList<>());
        orderAnswers.get(0).setImgName(new ArrayList<>());
        view.resetPhotoList();
    }

    @Override
    public void handleMessage(String message) {
        orderAnswers.get(0).setMessage(message);
    }

    @Override
    public void removeImage(int position) {
        // Removes the same index from both lists, relying on them being parallel, then redraws the
        // rows from the remaining names.
        orderAnswers.get(0).getImgName().remove(position);
        orderAnswers.get(0).getImgData().remove(position);
        view.initializePhotos(orderAnswers.get(0).getImgName());
    }

    @Override
    public List<Answer> getAnswers() {
        return orderAnswers;
    }

    @Override
    public void validate() {
        // validateReason runs even when no reason is chosen; the method then stops without
        // navigating.
        boolean okay = view.validateReason();
        if (selectedReason == null)
            return;
        if(selectedReason.getMessageRequired()) {
            // The && short-circuits, so once a check fails the later validators are not called.
            okay = okay && view.validateMessage();
        }
        if (selectedReason.getRequirePartNumber()) {
            okay = okay && view.validateProducts();
        }
        if (okay) {
            view.goToReturn();
        }
    }
}
