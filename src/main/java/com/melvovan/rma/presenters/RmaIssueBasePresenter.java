/*
 * Shared presenter logic for order-level and item-level issue screens: it loads return-reason
 * questions, indexes them by reason code, and turns a picked or captured photo into Base64 JPEG
 * text. init asks the interactor for questions and passes itself as the callback.
 * rmaQuestionsResult then fills the title lists and the reason maps and always calls the
 * subclass's updateViews. takePhoto stores the target file Uri in outputFileUri before it launches
 * the chooser, and handleCameraResult reads that field back when the result came from a camera, so
 * both calls must happen on the same instance.
 */
package com.melvovan.rma.presenters;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.FileProvider;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.rma.RmaContract;
import com.melvovan.rma.models.ItemLevelQuestion;
import com.melvovan.rma.models.OrderLevelQuestion;
import com.melvovan.rma.models.RmaQuestions;
import com.melvovan.rma.models.RmaQuestionsModel;
import com.melvovan.util.Utils;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photopicker.utils.CameraIntentUtil;

/**
 * Presenter (MVP) to control the Order/Item Level Issue
 * Notes: This class is a base for the Order/Item presenter
 */

public abstract class RmaIssueBasePresenter implements RmaContract.RmaQuestionCallback {

    /**
     * With this request code, handleCameraResult applies the attachment size limit and adds photo
     * rows; it does neither for the item code.
     */
    public static final int ORDER_IMAGE_SELECTOR_REQUEST = 100;
    public static final int ITEM_IMAGE_SELECTOR_REQUEST = 64;
    private static final int LOST_ORDER = 1;
    /**
     * Set by takePhoto to the new camera file, then overwritten by handleCameraResult with
     * whichever image was actually used.
     */
    public Uri outputFileUri;
    /**
     * Titles are appended in the order the server lists them; nothing here clears them.
     */
    private ArrayList<String> orderQuestionTitle = new ArrayList<>();
    private ArrayList<String> itemQuestionTitle = new ArrayList<>();
    /**
     * Maps reason code to title, and subclasses search it in reverse to find the code for a chosen
     * title.
     */
    private SparseArrayCompat<String> orderLevelReasons = new SparseArrayCompat<>();
    private SparseArrayCompat<String> itemLevelReasons = new SparseArrayCompat<>();
    /**
     * Maps reason code to the full question; if a code repeats, the last question wins, but the
     * title list keeps both titles.
     */
    private SparseArrayCompat<ItemLevelQuestion> itemMap = new SparseArrayCompat<>();
    private SparseArrayCompat<OrderLevelQuestion> orderMap = new SparseArrayCompat<>();
    private RmaContract.IssueInfo.Base.View baseView;
    private RmaContract.IssueInfo.Interactor interactor;
    private BaseActivity context;

    public RmaIssueBasePresenter(RmaContract.IssueInfo.Base.View baseView, BaseActivity context,
            RmaContract.IssueInfo.Interactor interactor) {
        this.context = context;
        this.baseView = baseView;
        this.interactor = interactor;
    }

    public ArrayList<String> getOrderQuestionTitle() {
        return orderQuestionTitle;
    }

    public ArrayList<String> getItemQuestionTitle() {
        return itemQuestionTitle;
    }

    public SparseArrayCompat<String> getOrderLevelReasons() {
        return orderLevelReasons;
    }

    public SparseArrayCompat<String> getItemLevelReasons() {
        return itemLevelReasons;
    }

    public SparseArrayCompat<ItemLevelQuestion> getItemMap() {
        return itemMap;
    }

    public SparseArrayCompat<OrderLevelQuestion> getOrderMap() {
        return orderMap;
    }

    /**
     * The result arrives later through rmaQuestionsResult, not as a return value.
     */
    public void init(int region) {
        interactor.getQuestions(region, this);
    }

    /**
     * Both question lists must be non-null, because a null list throws on size().
     */
    private void setQuestionTitles(RmaQuestions rmaQuestions) {
        ArrayList<ItemLevelQuestion> itemLevelQuestions = rmaQuestions.getItemLevelQuestions();
        ArrayList<OrderLevelQuestion> orderLevelQuestions;
        ItemLevelQuestion question;
        OrderLevelQuestion orderLevelQuestion;

        for (int i = 0; i < itemLevelQuestions.size(); i++) {
            question = itemLevelQuestions.get(i);
            itemQuestionTitle.add(question.getOrderReasonTitle());
            // Example: an item question with reason 5 and title "Damaged" adds "Damaged" to the
            // title list, puts 5 mapped to "Damaged" in itemLevelReasons, and puts 5 mapped to the
            // question in itemMap.
            itemLevelReasons.put(question.getOrderItemReturnReason(), question.getOrderReasonTitle());
            itemMap.put(question.getOrderItemReturnReason(), question);
        }

        orderLevelQuestions = rmaQuestions.getOrderLevelQuestions();
        for (int i = 0; i < orderLevelQuestions.size(); i++) {
            orderLevelQuestion = orderLevelQuestions.get(i);
            orderQuestionTitle.add(orderLevelQuestion.getOrderReasonTitle());
            orderLevelReasons.put(orderLevelQuestion.getOrderReturnReason(), orderLevelQuestion.getOrderReasonTitle());
            orderMap.put(orderLevelQuestion.getOrderReturnReason(), orderLevelQuestion);
        }
    }

    /**
     * The chooser's main entry is the gallery; each camera app is added as an extra entry that
     * writes to the same file. If no output file can be created, nothing is launched. requestCode
     * comes back to handleResult.
     */
    public void takePhoto(int requestCode) {
        // When no output file can be made, nothing is launched and outputFileUri keeps its old
        // value.
        File file = Utils.getOutputMediaFile();
        if (file == null)
            return;

        // A content Uri lets the camera app write the file; it is stored before the launch so
        // handleCameraResult can find the photo.
        outputFileUri = FileProvider.getUriForFile(context, "com.melvovan.fileprovider", file);

        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        PackageManager packageManager = context.getPackageManager();
        // Builds one explicit capture intent per camera activity found; if none is found, the
        // chooser offers the gallery alone.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);

            CameraIntentUtil.attachPhotoShareURIToIntent(context, file, intent);
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooserIntent = Intent.createChooser(galleryIntent,
                context.getString(R.string.select_source));
        // EXTRA_INITIAL_INTENTS lists the camera intents in the chooser next to the gallery entry.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        baseView.startActivityForResult(chooserIntent, requestCode);
    }

    /**
     * Returns the Base64 text of the recompressed JPEG, or null when the image cannot be decoded,
     * the size limit is exceeded, the stream cannot be opened, or memory runs out.
     */
    public String handleCameraResult(Intent data, CustomFloatingEditText editText, int requestCode) {

        try {
            boolean isCamera;
            String action;
            // No data, or data with no Uri, counts as a camera result, because the camera wrote to
            // outputFileUri; a Uri counts as a camera result only if the action is image capture,
            // and otherwise it is a gallery pick.
            if (data != null) {
                action = data.getAction();
                if (data.getData() != null) {
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                } else {
                    isCamera = true;
                }
            } else {
                isCamera = true;
            }
            Uri selectedImage = isCamera ? outputFileUri : (data == null ? null : data.getData());
            // After a gallery pick this field holds the gallery Uri, not the file made by
            // takePhoto.
            outputFileUri = selectedImage;//need to save path to image in camera
            String fileName = Utils.getFileNameFromUri(selectedImage, context);

            byte[] imageBytes = Utils.getBytes(context.getContentResolver().openInputStream(selectedImage));
            // decodeByteArray returns null for bytes that are not a decodable image, and the
            // method then returns null.
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bitmap == null)
                return null;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The image is re-encoded at JPEG quality 60; the size check and the returned text
            // both use these bytes, not the original file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream .toByteArray();
            String imgStringEncoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

            //check image size
            long sumOfImages = calculateTotalImageSize();
            // The limit is 7 × 1024 × 1024 = 7,340,032 bytes. For example, 6,000,000 bytes already
            // attached plus 1,500,000 new bytes is 7,500,000, which shows the dialog and returns
            // null. Item requests skip this check.
            if (sumOfImages + byteArray.length > 7 * 1024 * 1024 && requestCode == ORDER_IMAGE_SELECTOR_REQUEST) {
                baseView.showCustomExceededAttachmentSizeLimitDialog();
                return null;
            }

            if (editText != null && baseView != null) {
                //changing icon to + to -
                editText.setText(fileName);
                baseView.setRemoveIconInLayout(editText);
                if (requestCode == ORDER_IMAGE_SELECTOR_REQUEST) {
                    // The hint is numbered with the current row count, and a new empty row is
                    // added only while there are fewer than three rows, so this path grows the
                    // list to at most three.
                    editText.setHint(String.format(context.getString(R.string.photo_number), baseView.getPhotoListWrapper().getChildCount()));
                    if (baseView.getPhotoListWrapper().getChildCount() < 3) {
                        baseView.inflatePhotoLayoutToPhotoListWrapper(baseView.getPhotoListWrapper());
                    }
                }
            }
            return imgStringEncoded;
        } catch (OutOfMemoryError e) {
            Utils.handleException(new Exception(e.getMessage()));
            System.gc();
            Utils.setLog("OrderIssuesActivity", "onActivityResult", "OOM");
            baseView.showCustomExceededAttachmentSizeLimitDialog();
        }
        catch (FileNotFoundException e) {
            // File and IO errors only print the stack trace; the method then falls through and
            // returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds up the decoded byte length of the Base64 stored in each photo row's tag and skips rows
     * with no tag or an empty tag. On any exception it logs the error and returns the sum reached
     * so far.
     */
    public long calculateTotalImageSize() {

        long totalImagesSize = 0;
        try {
            if (baseView.getPhotoListWrapper() != null) {
                for (int i = 0; i < baseView.getPhotoListWrapper().getChildCount(); i++) {
                    View view = baseView.getPhotoListWrapper().getChildAt(i);
                    CustomFloatingEditText editText = (CustomFloatingEditText) view.findViewById(R.id.photo_picker);
                    if (editText.getTag() != null && !editText.getTag().toString().isEmpty()) {
                        // Decoding gives the raw JPEG length, which is the same measure as
                        // byteArray.length in the limit check.
                        byte[] image = Base64.decode(editText.getTag().toString(), Base64.DEFAULT);
                        totalImagesSize += image.length;
                    }
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("OrderIssuesActivity", "calculateTotalImageSize", e.getMessage());
            e.printStackTrace();
        }

        return totalImagesSize;
    }

    @Override
    public void rmaQuestionsResult(RmaQuestionsModel questions) {
        // updateViews runs even when the body or its questions are null, so the view is refreshed
        // either way.
        if (questions != null && questions.getRmaQuestions() != null) {
            setQuestionTitles(questions.getRmaQuestions());
        }
        updateViews();
    }

    /**
     * Replaces a map that setQuestionTitles fills, and later question results are added to the
     * replacement.
     */
    public void setOrderLevelReasons(SparseArrayCompat<String> orderLevelReasons) {
        this.orderLevelReasons = orderLevelReasons;
    }

    public void setOrderMap(SparseArrayCompat<OrderLevelQuestion> orderMap) {
        this.orderMap = orderMap;
    }

    /**
     * The new interactor is used by the next init call.
     */
    public void setInteractor(RmaContract.IssueInfo.Interactor interactor) {
        this.interactor = interactor;
    }

    /**
     * Called after each questions result, once the titles and maps have been filled.
     */
    public abstract void updateViews();
}
