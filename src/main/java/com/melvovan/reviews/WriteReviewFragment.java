/*
 * Drives the screen for writing, editing or deleting one product review. The product id and an
 * optional star count are read from the fragment arguments. The injected presenter is then asked
 * for the existing review and for the product info, and it reports back through the View callbacks
 * (updateView, updateProductInfo, the save, delete and upload handlers). The rating lives in
 * editRating on a 0-50 scale while the stars show 0-5. Title, body, rating and the adapter's added
 * and deleted image lists are compared with the loaded review to decide whether leaving needs
 * confirmation. Photos go from camera or gallery to the crop screen, then into the adapter and the
 * presenter's upload, whose result updates or removes the entry.
 */
package com.melvovan.reviews;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.customview.CustomLinkMovementMethod;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.reviews.adapter.UploadedReviewImagesAdapter;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.reviewimages.ImagesItem;
import com.melvovan.reviews.models.writereview.WriteReviewModel;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.GoogleAnalytics;
import com.melvovan.util.ImageLoadHolder;
import com.melvovan.util.ImageUtil;
import com.melvovan.util.PermissionDialogUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment;
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import photopicker.utils.CameraIntentUtil;

import timber.log.Timber;

public class WriteReviewFragment extends BaseNetworkErrorFragment implements ReviewsContract.WriteReview.View {

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_GALLERY = 2;

    /**
     * Permission request codes reuse the values 1 and 2, but they arrive in
     * onRequestPermissionsResult, which is a separate callback from onActivityResult, so they
     * cannot be confused with the activity codes.
     */
    private final static int REQUEST_CAMERA_PERMISSIONS = 1;
    private final static int REQUEST_STORAGE_PERMISSIONS = 2;

    /**
     * The photo picker click compares the adapter's item count against this limit, and
     * showMaxImagesDialog passes the same number to the dialog.
     */
    private final static int MAXIMUM_IMAGES = 5;

    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.review_title_edit)
    EditText reviewTitleEdit;
    @BindView(R.id.review_title_tip_tv)
    TextView reviewTitleTipTV;
    @BindView(R.id.review_content_edit)
    EditText reviewContentEdit;
    @BindView(R.id.review_content_tips_tv)
    TextView reviewContentTipTV;
    /**
     * setStars casts every child of this layout to ImageView, so each child must be a star image;
     * the children count is the highest rating that can be drawn.
     */
    @BindView(R.id.rating_v)
    LinearLayout starsWrapEdit;
    @BindView(R.id.warning_rating_star_tv)
    TextView warningRatingV;
    @BindView(R.id.warning_edit_title_tv)
    TextView warningTitleTV;
    @BindView(R.id.warning_edit_content_tv)
    TextView warningContentTV;
    @BindView(R.id.submit_tv)
    TextView submitTV;
    @BindView(R.id.delete_tv)
    TextView deleteReviewTV;
    @BindView(R.id.pick_picture_cl)
    ConstraintLayout photoPicker;
    @BindView(R.id.picture_rc)
    RecyclerView uploadedImagesRecyclerView;
    @BindView(R.id.rating_label0_tv)
    TextView ratingLabelLeftV;
    @BindView(R.id.rating_label1_tv)
    TextView ratingLabelRightV;
    @BindView(com.iherc.R.id.product_img_iv)
    AppCompatImageView productImgV;
    @BindView(com.iherc.R.id.product_title_tv)
    TextView productTitleTV;

    /**
     * This may still be null in onCreate, in which case onCreateView injects and binds it;
     * onDestroy sets it back to null, which is why several handlers null-check it.
     */
    @Inject
    ReviewsContract.WriteReview.Presenter writeReviewPresenter;

    /**
     * Holds both images loaded with the review (path plus asset id) and newly cropped ones; its
     * added-paths and deleted-asset-ids lists feed both the save model and hasReviewChanged.
     */
    UploadedReviewImagesAdapter adapter;
    /**
     * Set when the camera is launched and read back in handleCameraResult to start cropping the
     * captured file.
     */
    private Uri cameraOutputFileUri;

    /**
     * Both host callbacks are set in onAttach only when the host activity implements the matching
     * interface.
     */
    private ReviewsContract.WriteReview.ActivityView activityView;
    private BaseFragment.BaseActionable baseActionable;

    /**
     * Product id from the "pid" argument; it is parsed to an int on save and stored in preferences
     * after save or delete.
     */
    private String m_sPid = null;
    /**
     * Star count from the "ratingCount" argument, 0 when absent; updateView applies it only when
     * it is higher than the loaded rating.
     */
    private int starCountFromLink = 0;
    /**
     * The review loaded by the presenter; while it is null the review is treated as new and any
     * back press asks for confirmation.
     */
    private ItemsItem m_reviewModel = null;

    /**
     * Example: picking 4 stars stores 40 here, and a save sends 40 / 10 = 4.
     */
    private int editRating = 0; //Note: stored in the 0-50 scale.
    // ui depict scale is from 0-5 but converted to 0-50 within the model

    public static Fragment newInstance(Intent data) {
        // Arguments are the launching intent's extras; if the intent had none, getArguments
        // returns null and onCreateView finishes the activity.
        Fragment mFragment = new WriteReviewFragment();
        mFragment.setArguments(data.getExtras());
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection may not have happened yet at this point, so binding is left to onCreateView
        // when the presenter is still null.
        if (writeReviewPresenter != null) {
            writeReviewPresenter.bind(this);
        }

        if (getActivity() != null && getActivity().getWindow() != null) {
            // ADJUST_PAN makes the soft keyboard pan the window rather than resize it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each host interface is captured only if implemented; updateView later calls activityView
        // without a null check, so the host is expected to implement
        // ReviewsContract.WriteReview.ActivityView.
        if (context instanceof ReviewsContract.WriteReview.ActivityView) {
            this.activityView = (ReviewsContract.WriteReview.ActivityView) context;
        }
        if (context instanceof BaseFragment.BaseActionable) {
            this.baseActionable = (BaseFragment.BaseActionable) context;
        }
    }



    @Override
    public void injectDependencies(MelvoVanApplication melvoVanApplication) {
        // The host activity is cast to ReviewsDependency, so a host that does not implement it
        // throws ClassCastException here.
        if (getActivity() != null && ((ReviewsDependency) getActivity()).getWriteReviewComponent() != null)
            ((ReviewsDependency) getActivity()).getWriteReviewComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_review, container, false);
        // Binds the @BindView fields, which every following step uses.
        bindView(view);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // "pid" may come back null when the key is missing.
            m_sPid = bundle.getString("pid");
            starCountFromLink = bundle.getInt("ratingCount", 0);
        } else {
//            error out and exit
            finishActivity();
            // The stay/slide_out_bottom pair is the same exit animation used by every close path
            // in this class.
            if (getActivity() != null)
                getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }

        // Each watcher switches its field between the red warning state and the tip state as the
        // text goes empty or non-empty.
        EditTextWatcher titleEditTxtWatcher = new EditTextWatcher(reviewTitleEdit, view.findViewById(R.id.review_title_tip_tv), warningTitleTV);
        reviewTitleEdit.addTextChangedListener(titleEditTxtWatcher);

        EditTextWatcher contentEditTxtWatcher = new EditTextWatcher(reviewContentEdit, view.findViewById(R.id.review_content_tips_tv), warningContentTV);
        reviewContentEdit.addTextChangedListener(contentEditTxtWatcher);

        if (Utils.isRTL(getContext())) {
            // setTextDirection exists from API 17 (JELLY_BEAN_MR1), hence the version guard for
            // right-to-left locales.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                reviewTitleEdit.setTextDirection(View.TEXT_DIRECTION_RTL);
                reviewContentEdit.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        }

        // Uploaded images are shown as a single horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        uploadedImagesRecyclerView.setLayoutManager(layoutManager);

        if (getContext() != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider_hidden);

            // The divider_hidden drawable replaces the default divider only when the resource
            // resolves.
            if (drawable != null) {
                decoration.setDrawable(drawable);
            }

            uploadedImagesRecyclerView.addItemDecoration(decoration);
        }

        adapter = new UploadedReviewImagesAdapter(getContext(), this);
        uploadedImagesRecyclerView.setAdapter(adapter);

        // Fallback for when onCreate found no presenter; this relies on injectDependencies setting
        // it before bind is called.
        if (writeReviewPresenter == null) {
            injectDependencies(MelvoVanApplication.get(getContext()));
            writeReviewPresenter.bind(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are wired before the requests start, so the buttons exist by the time the
        // presenter's callbacks fill in the form.
        setupView(view);

        // Two independent requests for the same product id: one for the user's existing review and
        // one for the product name and image.
        writeReviewPresenter.callGetReview(m_sPid);
        writeReviewPresenter.callGetProductInfo(m_sPid);
    }

    private void setupView(@NonNull View view) {
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // underline.
        deleteReviewTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        setTips(view);

        // With the adapter already at MAXIMUM_IMAGES entries (5), a tap shows the limit dialog
        // instead of the camera/gallery choice.
        photoPicker.setOnClickListener(v -> {
            if (!isAdded()) return;

            if (adapter != null && adapter.getItemCount() >= MAXIMUM_IMAGES) {
                showMaxImagesDialog();
            } else {
                showPhotoSourcePickerDialog();
            }
        });

        submitTV.setOnClickListener(v -> {
            if (!isAdded()) return;
            handleSaveReviewClick();
        });

        deleteReviewTV.setOnClickListener(v -> {
            if (!isAdded()) return;
            handleDeleteReviewClick();
        });
    }

    /**
     * Splits one string resource into up to four tips. Each tip is the text between "tipContent:"
     * and the next "}", trimmed; for example "{tipContent: Be specific}" yields "Be specific". The
     * non-greedy group stops at the first closing brace.
     */
    private void setTips(View view) {
        String text = getString(R.string.ids_ugc_tips_for_write_review_desc);

        Pattern pattern = Pattern.compile("(tipContent:)(.*?)(\\})"); //matches this pattern "tipContent:this is the match}" and match group will be: this is the match
        Matcher matcher = pattern.matcher(text);
        List<String> tipsList = new ArrayList<>();
        while (matcher.find()) {
            String TIP = matcher.group(2);
            if (TIP != null) {
                TIP = TIP.trim();
                tipsList.add(TIP);
            }
        }

        int[] tipIds = new int[] {R.id.tip1_tv, R.id.tip2_tv, R.id.tip3_tv, R.id.tip4_tv};

        int NUMBER_OF_TIPS = 4;
        // Extra tips beyond four are dropped; with fewer, the remaining tip views keep their
        // layout text.
        int tipCount = Math.min(tipsList.size(),NUMBER_OF_TIPS);

        for(int i=0; i<tipCount; i++) {
            TextView tippTV = view.findViewById(tipIds[i]);
            // Only the last tip that is shown is rendered as HTML with link handling; with three
            // tips that is index 2.
            if(i==tipCount-1) {
                tippTV.setText(Html.fromHtml(tipsList.get(i)));
                setupMovementMethod(tippTV);
            } else {
                tippTV.setText(tipsList.get(i));
            }
        }
    }

    private void setupMovementMethod(TextView textView) {
        // Any link in that tip opens the customer service contact page in a web view, whatever URI
        // was tapped.
        textView.setMovementMethod(new CustomLinkMovementMethod(uri -> {
            if (getBaseActivity() != null) {
                getBaseActivity().launchWebview(
                        getString(R.string.customer_service),
                        Paths.getContactWebviewUrl(),
                        false
                );
                getBaseActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding lets the presenter drop its view reference; nulling the field makes later
        // handlers skip presenter calls.
        if (writeReviewPresenter != null) {
            writeReviewPresenter.unbind();
            writeReviewPresenter = null;
        }
    }

    @Override
    public void updateView(ItemsItem model){
        if (!isAdded()) return;

        if (model != null) {
            m_reviewModel = model;
            reviewTitleEdit.setText(model.getReviewTitle());
            reviewContentEdit.setText(model.getReviewText());
            reviewTitleTipTV.setVisibility(View.VISIBLE);
            reviewContentTipTV.setVisibility(View.VISIBLE);

            if(model.getRatingValue() != null) {
                // Model ratings are on the 0-50 scale, so 40 becomes 4 stars, and setStars stores
                // editRating back as 40.
                setStars(model.getRatingValue() / 10);
            }

            // The link's star count wins only when higher: with a model rating of 40 (4 stars) and
            // a link count of 5, the stars become 5. This check runs only when a model arrived.
            if(starCountFromLink > editRating/10) {
                setStars(starCountFromLink);
            }

            boolean noImages = model.getImages() == null || model.getImages().isEmpty();
            uploadedImagesRecyclerView.setVisibility(noImages ? View.GONE : View.VISIBLE);

            if (model.getImages() != null) {

                List<UploadedReviewImagesAdapter.UploadedReviewImageModel> data = new ArrayList<>();

                for (ImagesItem observable : model.getImages()) {

                    // Images without paths are skipped; the path taken is the one from getM(),
                    // paired with the asset id so a later deletion can be reported.
                    if(observable.getPaths() != null) {

                        String path = observable.getPaths().getM();
                        String assetId = observable.getAssetId();
                        data.add(new UploadedReviewImagesAdapter.UploadedReviewImageModel(path, assetId));
                    }
                }

                adapter.addAllData(data);
            }
        }

        // Caps the body at 1000 characters; setFilters replaces any filters the view already had.
        reviewContentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1000)});

        // A null model or one with an empty id counts as new: the button says submit and delete is
        // hidden.
        if (isNewReview(model)) {
            submitTV.setText(getString(R.string.ids_my_review_submit_review));
            deleteReviewTV.setVisibility(View.GONE);
        } else {
            submitTV.setText(getString(R.string.ids_btn_save_review));
            deleteReviewTV.setVisibility(View.VISIBLE);
        }

        activityView.updateTitle(getString(isNewReview(model) ? R.string.ids_gen_write_a_review : R.string.ids_my_review_update_review));
    }

    @Override
    public void showPurchaseProductDialog() {
        // Button 1 closes the screen; buttons 2 and 3 do nothing.
        if (!isAdded()) return;
            DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.MUST_PURCHASE_DIALOG, new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment dialog) {
                    dialog.dismiss();
                    finishActivity();
                    if (getActivity() != null) getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
                }

                @Override
                public void onButton2(DialogFragment dialog) {
                }

                @Override
                public void onButton3(DialogFragment dialog) {
                }
            }));
    }

    @Override
    public void onBackPressed() {
        handleBackPressFromEdit();
    }

    @Override
    public void onBackArrowPressed() {
        handleBackPressFromEdit();
    }

    public void handleBackPressFromEdit() {
        // Hides the keyboard first. Without changes the screen closes directly; otherwise a dialog
        // asks, where button 1 stays on the form and button 2 discards the edits and closes.
        if (!isAdded()) return;

        if (getActivity() != null) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                Utils.hideKeyboard(getBaseActivity(), currentFocus);
            }
        }

        if (!hasReviewChanged(reviewTitleEdit.getEditableText().toString(), reviewContentEdit.getEditableText().toString())) {
            finishActivity();
            getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        } else {

            DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.LEAVE_WITHOUT_SAVING_DIALOG, new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onButton2(DialogFragment dialog) {
                    dialog.dismiss();
                    finishActivity();
                    if (getActivity() != null) getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
                }

                @Override
                public void onButton3(DialogFragment dialog) {
                }
            }));
        }
    }

    @Override
    public void handleReviewSaved() {
        // Records the product as recently reviewed, sets the review-status preference, sends the
        // "prodReviewSave" analytics event, then closes with RESULT_OK for the launching activity.
        if (!isAdded()) return;

        if (baseActionable != null) {
            baseActionable.showToastMessage(getString(R.string.saved_successively));
        }
        PreferenceManager.addRecentReviewedProd(m_sPid);
        PreferenceManager.getInstance().setBooleanValue("property_product_review_status", true);

        GoogleAnalytics.pushingToDataLayerAndClearing(getContext(), null, "prodReviewSave");

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity();
            getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void handleReviewDeleted() {
        // Records the product in the recently-deleted list and closes; unlike a save, no result
        // code is set here.
        if (!isAdded()) return;

        if (baseActionable != null) {
            baseActionable.showToastMessage(getString(R.string.review_deleted));
        }

        PreferenceManager.addRecentReviewDeletedProd(m_sPid);
        finishActivity();

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }

    /**
     * pos is a star count. Stars are redrawn only when pos does not exceed the number of star
     * views, but editRating becomes pos * 10 in every case. The label index is filledStars capped
     * at 5, so 3 stars picks ids_lbl_average.
     */
    private void setStars(int pos) {
        if(!isAdded()) return;

        // Picking any rating clears the missing-rating warning and hides the right-hand label.
        if(warningRatingV.getVisibility() == View.VISIBLE) warningRatingV.setVisibility(View.GONE);
        if(ratingLabelRightV.getVisibility() == View.VISIBLE) ratingLabelRightV.setVisibility(View.GONE);

        int filledStars = 0;

        if (pos <= starsWrapEdit.getChildCount()) {
            for (int i = 0; i < starsWrapEdit.getChildCount(); i++) {
                if (i < pos) {
                    filledStars++;
                    ((ImageView) starsWrapEdit.getChildAt(i)).setBackground(Utils.getDrawable(getContext(), R.drawable.ic_star_full));

                } else {
                    ((ImageView) starsWrapEdit.getChildAt(i)).setBackground(Utils.getDrawable(getContext(), R.drawable.ic_star_outline));
                }
            }
        }

        int minPos = Math.min(filledStars,5);

        int[] txt_rating_resources = {R.string.ids_lbl_poor, R.string.ids_lbl_fair, R.string.ids_lbl_average, R.string.ids_lbl_good, R.string.ids_lbl_great};
        if (minPos > 0) {
            ratingLabelLeftV.setTextColor(Utils.getColor(ratingLabelLeftV.getContext(), R.color.off_black));
            ratingLabelLeftV.setText(txt_rating_resources[minPos - 1]);
        }

        // The five default titles, one per star level, are collected so a title the user never
        // edited can be told apart from real input.
        int[] default_populate_text_resources = {R.string.ids_txt_populate_poor, R.string.ids_txt_populate_fair, R.string.ids_txt_populate_average, R.string.ids_txt_populate_good, R.string.ids_txt_populate_great};
        Set<String> default_populate_texts = new HashSet<>();

        for (int i_id : default_populate_text_resources) {
            default_populate_texts.add(getString(i_id));
        }

        // Trimmed, so a title made only of spaces counts as empty and gets replaced.
        String currentReviewTitle = getEditTextContent(reviewTitleEdit);

        //review title is empty or looks the same as a default
        if(minPos > 0 && (currentReviewTitle.length() == 0 || default_populate_texts.contains(currentReviewTitle))) {

            reviewTitleEdit.setText(getString(default_populate_text_resources[minPos-1]));
            warningTitleTV.setVisibility(View.GONE);
            reviewTitleEdit.setBackgroundResource(R.drawable.bg_round_corner_gray);
        }

        editRating = pos * 10;
    }

    /**
     * A form is valid with a non-zero rating and a non-empty title and body. The rating warning is
     * set here, and toggleWarning runs on every call so all field warnings refresh together.
     */
    public boolean isFormValid() {
        if (!isAdded()) return false;

        boolean validRating = true;
        if (editRating == 0) {
            validRating = false;
            warningRatingV.setVisibility(View.VISIBLE);
        } else {
            warningRatingV.setVisibility(View.GONE);
        }

        boolean valid = reviewTitleEdit.getEditableText().toString().length() > 0
                && validRating;

        valid = reviewContentEdit.getEditableText().toString().length() > 0
                && valid;

        toggleWarning();

        return valid;
    }

    /**
     * Each empty (trimmed) field gets the red border, the visible warning and a red hint; a
     * non-empty field is returned to the gray border.
     */
    private void toggleWarning() {
        if (getEditTextContent(reviewTitleEdit).length() == 0) {
            warningTitleTV.setVisibility(View.VISIBLE);
            reviewTitleEdit.setBackgroundResource(R.drawable.warning_red_corner_8);
            reviewTitleEdit.setHintTextColor(Utils.getColor(reviewTitleEdit.getContext(), R.color.red_x));
        } else {
            warningTitleTV.setVisibility(View.GONE);
            reviewTitleEdit.setBackgroundResource(R.drawable.bg_round_corner_gray);
        }

        if (getEditTextContent(reviewContentEdit).length() == 0) {
            warningContentTV.setVisibility(View.VISIBLE);
            reviewContentEdit.setBackgroundResource(R.drawable.warning_red_corner_8);
            reviewContentEdit.setHintTextColor(Utils.getColor(reviewTitleEdit.getContext(), R.color.red_x));
        } else {
            warningContentTV.setVisibility(View.GONE);
            reviewContentEdit.setBackgroundResource(R.drawable.bg_round_corner_gray);
        }
    }

    /**
     * With no loaded review, every back press counts as a change. Otherwise a field counts as
     * changed only when the model has a value for it and that value differs. The rating is
     * compared on the 0-50 scale: a model rating of 40 with 3 stars picked (editRating 30) is a
     * change. Any added path or deleted asset id also counts.
     */
    public boolean hasReviewChanged(String title, String desc) {
        if(!isAdded() || adapter == null) return false;

        if (m_reviewModel == null) {
            return true;
        }

        boolean hasRatingChanged = m_reviewModel.getRatingValue() != null && !m_reviewModel.getRatingValue().equals(editRating);
        boolean hasTitleChanged = m_reviewModel.getReviewTitle() != null && !m_reviewModel.getReviewTitle().equals(title);
        boolean hasDescriptionChanged =  m_reviewModel.getReviewText() != null && !m_reviewModel.getReviewText().equals(desc);

        boolean hasAddedImages = !adapter.getAddedPathsList().isEmpty();
        boolean hasDeletedImages = !adapter.getDeletedImageAssetIds().isEmpty();

        return hasRatingChanged
                || hasTitleChanged
                || hasDescriptionChanged
                || hasAddedImages
                || hasDeletedImages;
    }

    public boolean isNewReview(ItemsItem model){
        // A review without an id has not been stored yet, so it cannot be deleted and is submitted
        // rather than saved.
        return model == null || StringUtil.isNullOrEmpty(model.getId());
    }

    @Override
    public void starsOnClick(View view) {
        if (!isAdded()) return;
        // The clicked view's tag holds the star count as text, for example "3" gives 3 stars; a
        // non-numeric tag throws NumberFormatException.
        setStars(Integer.parseInt(view.getTag().toString()));
    }

    @Override
    public void handleFailedGetProductDetail(){
        if (!isAdded()) return;
        showServerUnavailableError();
    }

    @Override
    public void handleSaveReviewClick() {
        if (!isAdded()) return;

        // The model is built only when the form is valid and the presenter is still bound.
        if (isFormValid() && writeReviewPresenter != null) {

            WriteReviewModel model = new WriteReviewModel();
            // m_sPid must be numeric here, otherwise parseInt throws NumberFormatException.
            model.setProductId(Integer.parseInt(m_sPid));
            // Converts back to the 1-5 scale the request uses: editRating 40 is sent as 4.
            model.setRatingValue(editRating / 10);

            if(m_reviewModel != null) {
                // The id is set only when editing, so a new review goes out without one.
                model.setId(m_reviewModel.getId());
            }

            model.setLanguageCode(PreferenceManager.getInstance().getStringValue("languageCode"));
            model.setReviewText(reviewContentEdit.getEditableText().toString());
            model.setReviewTitle(reviewTitleEdit.getEditableText().toString());
            model.setAddedImages(adapter.getAddedPathsList());
            model.setDeletedImages(adapter.getDeletedImageAssetIds());

            writeReviewPresenter.callSaveReview(model);
        }
    }

    @Override
    public void handleDeleteReviewClick() {
        if (!isAdded()) return;

        // Only a stored review can be deleted; button 2 of the confirmation sends its id to the
        // presenter, and button 1 cancels.
        if (!isNewReview(m_reviewModel)){

            DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.REVIEW_DELETE_DIALOG, new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onButton2(DialogFragment dialog) {
                    dialog.dismiss();

                    if (writeReviewPresenter != null) {
                        writeReviewPresenter.callDeleteReview(m_reviewModel.getId());
                    }
                }

                @Override
                public void onButton3(DialogFragment dialog) {
                }
            }));
        }
    }

    @Override
    public void handleDeleteImageClick(View view, String imageUri) {
        if (!isAdded()) return;

        PopupMenu popup = new PopupMenu(getContext(), view);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.image_myreviews_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() != R.id.remove) {
                return false;
            }
            DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.REMOVE_IMAGE_REQUEST_DIALOG, new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onButton2(DialogFragment dialog) {
                    adapter.deleteData(imageUri);

                    // The strip is hidden once its last image is removed, matching how updateView
                    // hides it for a review without images.
                    if (adapter.getItemCount() == 0 && uploadedImagesRecyclerView != null) {
                        uploadedImagesRecyclerView.setVisibility(View.GONE);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onButton3(DialogFragment dialog) {
                }
            }));
            return true;
        });

        popup.show();
    }

    /**
     * Option 0 needs both CAMERA and WRITE_EXTERNAL_STORAGE, and if either is missing both are
     * requested under REQUEST_CAMERA_PERMISSIONS after an explanation dialog. Option 1 needs
     * READ_EXTERNAL_STORAGE and requests it under REQUEST_STORAGE_PERMISSIONS. The granted path
     * resumes in onRequestPermissionsResult.
     */
    private void showPhotoSourcePickerDialog() {

        final String[] options = new String[]{
                getString(R.string.take_photo),
                getString(R.string.choose_existing_photo)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if(getContext() != null && (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)){

                            PermissionDialogUtil.INSTANCE.showDialog(getBaseActivity(), getString(R.string.permission_camera),
                                    () -> requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS));
                        } else {
                            startCameraIntent();
                        }
                        break;

                    case 1:
                        if(getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){

                            PermissionDialogUtil.INSTANCE.showDialog(getBaseActivity(), getString(R.string.permission_photo_library),
                                    () -> requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSIONS));
                        } else {
                            startGalleryIntent();
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    private void showMaxImagesDialog() {
        // The limit is passed as text under "size" for the dialog to show.
        Bundle bundle = new Bundle();
        bundle.putString("size", Integer.toString(MAXIMUM_IMAGES));

        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialogWithBundle(DialogFactory.MAXIMUM_IMAGES_UPLOADED_DIALOG, bundle, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Camera and gallery results lead on to cropping; only a successful crop adds an image,
        // and a crop error is sent to the exception log.
        if (requestCode == REQUEST_CAMERA) {
            Timber.d("camera result code: %d", resultCode);
            if (resultCode == Activity.RESULT_OK) {
                handleCameraResult();
            }
        } else if (requestCode == REQUEST_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                handleGalleryResult(resultData);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(resultData);
            if (resultCode == Activity.RESULT_OK) {

                handleCropImageIntent(resultData);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                AnalyticsUtil.getInstance().logException(error);
            }
        }
    }

    /**
     * Launches capture only when some activity can handle ACTION_IMAGE_CAPTURE. A fresh output
     * file is created and its share URI is attached to the intent and kept in cameraOutputFileUri.
     * If no file can be created, nothing is launched.
     */
    private void startCameraIntent() {
        if (!isAdded()) return;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {

            File dstFile = Utils.getOutputMediaFile();
            if (dstFile == null) return;

            if (getContext() != null) {
                cameraOutputFileUri = CameraIntentUtil.attachPhotoShareURIToIntent(getContext(), dstFile, intent);
            }
            Timber.d("handleCameraResult, fileName: %s", dstFile.getAbsolutePath());
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Crops the file the camera wrote to; a null URI makes startCropImageIntent return without
     * doing anything.
     */
    private void handleCameraResult() {
        if (!isAdded()) return;

        startCropImageIntent(cameraOutputFileUri);
    }

    private void startGalleryIntent() {
        if (!isAdded()) return;

        // Picks from the shared external images collection; the chosen item's URI returns in
        // onActivityResult under REQUEST_GALLERY.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    private void handleGalleryResult(Intent data) {
        if (!isAdded()) return;

        // A result without data gives a null URI, which ends the flow silently in
        // startCropImageIntent.
        Uri uri = data == null ? null : data.getData();

        startCropImageIntent(uri);

    }

    /**
     * Starts the crop screen with a fixed aspect ratio and a rectangular shape. Passing this
     * fragment routes the result to its own onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageIntent(Uri sourceUri) {
        if (!isAdded()) return;

        if (sourceUri == null) {
            return;
        }

        if (getContext() != null) {
            CropImage.activity(sourceUri)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setFixAspectRatio(true)
                    .start(getContext(), this);
        }
    }

    private void handleCropImageIntent(Intent data) {
        if (!isAdded()) return;

        CropImage.ActivityResult result = CropImage.getActivityResult(data);

        // The strip may have been hidden for a review with no images, so it is shown before the
        // first entry is added.
        if(uploadedImagesRecyclerView.getVisibility() == View.GONE) {
            uploadedImagesRecyclerView.setVisibility(View.VISIBLE);
        }

        Uri croppedUri = result.getUri();

        if (croppedUri != null) {
            // The entry is added right away, keyed by the cropped URI string, and the upload then
            // runs. A success updates the entry with the asset id, and a failure removes an entry
            // by the path reported back.
            adapter.addData(new UploadedReviewImagesAdapter.UploadedReviewImageModel(croppedUri.toString()));
            writeReviewPresenter.callUploadAssetFile(croppedUri);
        }
    }

    @Override
    public void handleSuccessfulAssetFileUploaded(String imagePath, String assetId){
        if (!isAdded()) return;

        Timber.d("ugcImageFilePath: " + imagePath);

        // Gives the adapter entry its asset id and server path once the upload has finished.
        adapter.updateData(assetId, imagePath);
    }

    @Override
    public void handleFailedAssetFileUploaded(String imagePath) {
        if (!isAdded()) return;

        // Button 1 only dismisses; buttons 2 and 3 do nothing.
        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.FAILED_IMAGE_UPLOAD_DIALOG, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        }));

        // Drops the pending entry so that a failed upload is not sent with the review.
        adapter.deleteData(imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array or any denied permission ends here; only a full grant resumes the
        // camera or gallery action that asked for it.
        if(grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
                startCameraIntent();
            } else if (requestCode == REQUEST_STORAGE_PERMISSIONS) {
                startGalleryIntent();
            }
        }
    }

    /**
     * Static, so it keeps references only to the three views it is given. Note the constructor
     * order: edit text, then tip view, then warning view.
     */
    public static class EditTextWatcher implements TextWatcher {

        private EditText editText;
        private TextView warningTV;
        private TextView titleTipTV;

        public EditTextWatcher(EditText editText, TextView titleTipTV, TextView warningTV) {
            this.editText = editText;
            this.warningTV = warningTV;
            this.titleTipTV = titleTipTV;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text shows the gray border and the tip; empty text shows the red border,
            // the warning and a red hint, and hides the tip.
            if (s != null && s.length() > 0) {
                editText.setBackgroundResource(R.drawable.bg_round_corner_gray);

                warningTV.setVisibility(View.GONE);
                titleTipTV.setVisibility(View.VISIBLE);
            } else {
                editText.setBackgroundResource(R.drawable.warning_red_corner_8);
                warningTV.setVisibility(View.VISIBLE);
                titleTipTV.setVisibility(View.GONE);

                editText.setHintTextColor(Utils.getColor(editText.getContext(), R.color.red_x));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Returns the trimmed text, so "   " has length 0; an edit text without an editable gives "".
     */
    public static String getEditTextContent(EditText editText) {
        Editable editable = editText.getEditableText();
        return editable != null ? editable.toString().trim() : "";
    }

    @Override
    public void updateProductInfo(ProductDetailBeanV3 productInfo) {
        // Product info fills only the header: the display name and an image built from the first
        // image index at size R.
        if (productInfo == null) {
            return;
        }

        if (productInfo.getDisplayName() != null) {
            productTitleTV.setText(productInfo.getDisplayName());
        }

        if (productInfo.getImageIndices() != null && !productInfo.getImageIndices().isEmpty()) {
            String imageUrl = ImageUtil.assembleImageURLFromCatalogParts(productInfo,
                    productInfo.getImageIndices().get(0).toString(),
                    ImageUtil.ImageSize.R);
            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(getContext(), imageUrl, productImgV);
        }
    }

    @Override
    public void showContentView() {
        if (!isAdded()) return;
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentView() {
        if (!isAdded()) return;
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorRefreshClick() {
        if (!isAdded()) return;

        // Retries only the product info request; the review request is not repeated here.
        if (writeReviewPresenter != null) {
            writeReviewPresenter.callGetProductInfo(m_sPid);
        }
    }
}
