/*
 * Shows up to three of a product's reviews on the product page and links to the full review list.
 * onCreateView binds views, shows a shimmer skeleton, reads the product id and starts
 * fetchProductReviews. Its callback hides the skeleton and passes the response to init, which
 * rebuilds the review rows from scratch each time. Report clicks come back through onClick. When
 * the user is signed in, onClick sends the request at once; otherwise it sends it after a login
 * flow, keeping the review id in selectedReviewId in between.
 */
package com.melvovan.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.melvovan.R;
import com.melvovan.catalog.BaseReviewsFragment;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.Paths;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.reviews.ReviewImagesScrollView;
import com.melvovan.reviews.ReviewsActivity;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.productreviews.ProductReviews;
import com.melvovan.reviews.models.productreviews.VendorComments;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.ColorUtilsKt;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.util.StarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ProductDetailReviewFragment extends BaseReviewsFragment implements View.OnClickListener {

    /**
     * Sent as the page size of the request, and also caps how many returned items init renders.
     */
    private final int PAGE_SIZE_LIMIT = 3;

    @BindView(R.id.fragment_product_detail_review_container)
    View contentContainer;

    @BindView(R.id.review_disclaimer)
    View reviewDisclaimerView;

    @BindView(R.id.review_reward_tips_v)
    View reviewRewardTipV;

    private ViewSkeletonScreen contentSkeleton;

    @BindView(R.id.no_reviews_text)
    TextView noReviewsText;

    @BindView(R.id.review_list)
    LinearLayout reviewWrapLinearLayout;

    /**
     * Review id of the last clicked row, kept in a field so the login callback in onClick can
     * still read it after the user signs in.
     */
    private String selectedReviewId;

    public ProductDetailReviewFragment() {
    }

    /**
     * Stores the product id in the arguments under the key "pid"; onCreateView reads it back
     * through getPidFromBundle before the first request.
     */
    public static ProductDetailReviewFragment newInstance(String pid){
        ProductDetailReviewFragment productReviewFragment = new ProductDetailReviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        productReviewFragment.setArguments(bundle);
        return productReviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_product_detail_review, container, false);

        // contentContainer is read by Skeleton.bind right below, so view binding has to happen
        // first.
        bindView(view);

        // The skeleton covers the content until the request ends; both the response and the
        // failure callbacks hide it.
        contentSkeleton = Skeleton.bind(contentContainer)
                .shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
                .angle(20)
                .duration(1200)
                .load(R.layout.product_detail_viewpager_tab_skeleton)
                .show();

        // The request parameters are built from getPid, so the id must be read from the arguments
        // before fetching.
        getPidFromBundle();
        setReportAndHelpfulCallback();

        fetchProductReviews();

        return view;
    }

    /**
     * Always asks for page 1 sorted by the MostRelevant ordinal, with PAGE_SIZE_LIMIT as page
     * size, so a repeat call replaces the rows rather than adding to them. It also runs again when
     * showNewItems reports that a refresh is needed.
     */
    private void fetchProductReviews(){
        Map<String, String> params = new HashMap<>();
        params.put("pid", getPid());
        params.put("sortId", Integer.toString(Constants.ProductReviewExpressions.MostRelevant.ordinal()));
        //request translations into the current language
        params.put("translations", getPreferenceManager().getStringValue("languageCode", ""));
        params.put("page", "1");
        params.put("withUgcSummary", "true");

        getApiManager()
                .getSecureUserGeneratedContentApiInterface()
                .getProductReviews(MelvoVanAccountManager.getAuthorizationHeader(), params, PAGE_SIZE_LIMIT)
                .enqueue(new BaseCallback<ProductReviews>(getBaseActivity()) {
                    @Override
                    public void onResponse(Call<ProductReviews> call, Response<ProductReviews> response) {
                        // The fragment may be detached by the time the reply arrives; returning
                        // here avoids touching its views and resources.
                        if (!ProductDetailReviewFragment.this.isAdded()) return;

                        contentSkeleton.hide();
                        super.onResponse(call, response);

                        // An unsuccessful or empty response hides the skeleton but leaves the list
                        // as it was.
                        if(response.isSuccessful() && response.body() != null){
                            ProductDetailReviewFragment.this.init(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductReviews> call, Throwable t) {
                        super.onFailure(call, t);
                        contentSkeleton.hide();
                    }
                });
    }

    /**
     * For each shown item, inflates a review row, fills in title, text, author line, rating,
     * images and vendor reply, and appends the row to the list.
     */
    public void init(ProductReviews productReviews) {
        if(productReviews == null) return;

        final List<ItemsItem> itemsItems = productReviews.getItems();

        // With null or no items, old rows are cleared and the no-reviews text replaces the
        // disclaimer.
        if(itemsItems== null || itemsItems.size() == 0){
            if(reviewWrapLinearLayout!=null)
                reviewWrapLinearLayout.removeAllViews();
            showNoReviewsUI();
            return;
        }
        else{
            hideNoReviewsUI();
        }

        // For example, 5 items give 3 rows and 2 items give 2 rows.
        final int roundedPageSize = Math.min(itemsItems.size(), PAGE_SIZE_LIMIT);
        // Clearing first keeps a refresh from duplicating rows.
        if(reviewWrapLinearLayout!=null)
            reviewWrapLinearLayout.removeAllViews();

        // An exception anywhere below ends the loop; rows already added stay visible, and the
        // catch at the end logs the error.
        try {
            // display review reward tips
            if (this.getBaseActivity() != null && reviewRewardTipV != null) {
                ReviewHelper.Companion.initReviewRewardTipsView(reviewRewardTipV, this.getBaseActivity(), getPid());
            }

            Activity con = getActivity();
            for (int i =0; i<roundedPageSize; i++) {

                // Without a list or an activity there is nothing to inflate into, so every
                // iteration is skipped.
                if (reviewWrapLinearLayout == null || con ==null) continue;
                View itemView = con.getLayoutInflater().inflate(R.layout.review_item_layout_r, reviewWrapLinearLayout, false);

                View machineTranslationContainer = itemView.findViewById(com.iherc.R.id.machine_translation_container);
                TextView review_title = itemView.findViewById(com.iherc.R.id.review_title);
                ImageView rating_img = itemView.findViewById(com.iherc.R.id.rating_img);
                TextView review_text = itemView.findViewById(com.iherc.R.id.review_text);
                TextView cust_info = itemView.findViewById(com.iherc.R.id.cust_info);
                TextView report_button = itemView.findViewById(com.iherc.R.id.report_button);
                ReviewImagesScrollView reviewImagesScrollView = itemView.findViewById(com.iherc.R.id.review_images_container);
                View vendorGroupView = itemView.findViewById(com.iherc.R.id.vendor_container);
                TextView vendorCommentText = itemView.findViewById(com.iherc.R.id.vendor_review_text);
                TextView vendorInfo = itemView.findViewById(com.iherc.R.id.vendor_info);

                final ItemsItem productReviewModel = itemsItems.get(i);

                // A null entry leaves its inflated row unused; nothing is added for it.
                if(productReviewModel != null) {
                    // Holds the chosen text for the truncation step below. The translation is used
                    // only when the first translation has both a title and a text; otherwise the
                    // original title and text show and the machine-translation note is hidden.
                    String ret_review_text;

                    //display translated title + text if is not null
                    if(productReviewModel.getTranslations() != null &&
                            productReviewModel.getTranslations().size() > 0 &&
                            productReviewModel.getTranslations().get(0) != null &&
                            !StringUtil.isNullOrEmpty(productReviewModel.getTranslations().get(0).getReviewTitle()) &&
                            !StringUtil.isNullOrEmpty(productReviewModel.getTranslations().get(0).getReviewText())) {
                        review_title.setText(productReviewModel.getTranslations().get(0).getReviewTitle());
                        ret_review_text = productReviewModel.getTranslations().get(0).getReviewText();
                        review_text.setText(ret_review_text);
                        machineTranslationContainer.setVisibility(View.VISIBLE);
                    } else {
                        review_title.setText(productReviewModel.getReviewTitle());
                        ret_review_text = productReviewModel.getReviewText();
                        // The original text is not set on the view here; the length check below
                        // sets it.
                        machineTranslationContainer.setVisibility(View.GONE);
                    }

                    // Text over 200 characters shows its first 200 characters plus "..." and keeps
                    // the full text in the view's tag, so a 250-character review shows 203
                    // characters until "more" is tapped.
                    if(ret_review_text != null) {
                        if(ret_review_text.length() > 200) {
                            String new_text = ret_review_text.substring(0, 200) + "...";
                            review_text.setText(new_text);
                            review_text.setTag(ret_review_text);
                            itemView.findViewById(com.iherc.R.id.more_content).setVisibility(View.VISIBLE);
                            // Each tap swaps the visible text with the one stored in the tag, so
                            // the same handler expands and collapses the text and flips the label
                            // between more and less.
                            itemView.findViewById(com.iherc.R.id.more_content).setOnClickListener(view -> {
                                // Relies on the more button and review_text sharing a LinearLayout
                                // parent.
                                TextView tv = (TextView)((LinearLayout)view.getParent()).findViewById(com.iherc.R.id.review_text);
                                if(tv != null && tv.getTag() != null) {
                                    String fullText = tv.getText().toString();
                                    tv.setText(tv.getTag().toString());
                                    tv.setTag(fullText);
                                    if (((TextView) view).getText().equals(getString(R.string.more))) {
                                        ((TextView) view).setText(getResources().getString(R.string.less));
                                    } else {
                                        ((TextView) view).setText(getResources().getString(R.string.more));
                                    }
                                }
                            });
                        }
                        else {
                            review_text.setText(ret_review_text);
                        }
                    }

                    // Refetches the whole first page when showNewItems reports that a refresh is
                    // needed.
                    ReviewHelper.Companion.showNewItems(getBaseActivity(), itemView, productReviewModel, shouldRefresh -> {
                        if (shouldRefresh) {
                            fetchProductReviews();
                        }
                    });

                    // The review id is stored under the review_title id as key; onClick reads it
                    // back with the same key.
                    report_button.setTag(com.iherc.R.id.review_title, productReviewModel.getId());
                    report_button.setOnClickListener(this);

                    // Tapping the customer name opens the browser at the my-page URL followed by
                    // the item's profile link.
                    final ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            NavigationUtil.openUrlInBrowser(getContext(), Paths.getMyPageUrl(getContext()) + productReviewModel.getCustomerProfileLink());
                        }
                    };

                    ReviewHelper.Companion.showVerifiedPurchaseIcon(itemView, productReviewModel);

                    // A null or empty nickname falls back to the generic customer label.
                    String customerName;
                    if((productReviewModel.getCustomerNickname() != null) && (!productReviewModel.getCustomerNickname().equals(""))) {
                        customerName = productReviewModel.getCustomerNickname();
                    }
                    else {
                        customerName = getString(R.string.melvovan_customer);
                    }

                    String postedString = String.format(getString(R.string.posted_by_on), customerName, Utils.getFormattedDateShortMonth(productReviewModel.getPostedDate()));
                    // Without a context or a theme, the author line keeps its inflated text.
                    if(getContext() != null) {
                        Resources.Theme theme = getContext().getTheme();

                        if (theme != null) {
                            // Only the customer name inside the posted line becomes a clickable
                            // span in the primary color; if the span can't be built, the plain
                            // line is shown.
                            Spannable spannable = StringUtil.formatSubstringInText(postedString, customerName, clickableSpan, true, ColorUtilsKt.attrColor(theme, R.attr.colorPrimary));
                            if (spannable != null) {
                                // LinkMovementMethod is what lets the ClickableSpan react to taps.
                                cust_info.setMovementMethod(LinkMovementMethod.getInstance());
                                cust_info.setBackgroundResource(R.drawable.transparent_rectangle);
                                cust_info.setText(spannable, TextView.BufferType.SPANNABLE);
                            } else {
                                cust_info.setText(postedString);
                            }
                        }
                    }

                    // Rating errors are caught here, so one bad value does not keep the row from
                    // being added.
                    try {
                        String ratingOutOfFive = null;

                        if(productReviewModel.getRatingValue() != null){
                            // The stored rating value is divided by 10 and passed to StarUtil as a
                            // string.
                            ratingOutOfFive = String.valueOf(productReviewModel.getRatingValue()/10);
                        }

                        if(!StringUtil.isNullOrEmpty(ratingOutOfFive)) {
                            // The remote config flag picks the star style: the new drawable goes
                            // into the background with the image cleared, and the old one goes
                            // into the image.
                            if (RemoteConfigKt.isNewRatingStarEnable()) {
                                rating_img.setImageDrawable(null);
                                rating_img.setBackground(StarUtil.getNewRatingDrawable(getContext(), ratingOutOfFive));
                            } else {
                                rating_img.setImageDrawable(StarUtil.getRatingDrawable(getContext(), ratingOutOfFive));
                            }
                        }

                    } catch (Exception ex) {
                        Utils.setLog("ProductDetailReviewFragment", "DisplayReviewList1", ex.getMessage());
                        ex.printStackTrace();
                    }

                    // The row is attached before images and the vendor reply are filled in, so a
                    // failure there leaves a partly filled row.
                    reviewWrapLinearLayout.addView(itemView);

                    reviewImagesScrollView.populateData(productReviewModel.getImages());

                    // The vendor block shows only when a vendor comment exists, with its posted
                    // date in the header line.
                    if(productReviewModel.getVendorComments() != null) {
                        VendorComments vendorComments = productReviewModel.getVendorComments();

                        vendorCommentText.setText(vendorComments.getContent());

                        vendorInfo.setText(Html.fromHtml(String.format(getString(R.string.response_from_manufacturer),
                                Utils.getFormattedDateShortMonth(vendorComments.getPostedDate()))));

                        vendorGroupView.setVisibility(View.VISIBLE);
                    }
                    else {
                        vendorGroupView.setVisibility(View.GONE);
                    }
                }
            }

        }
        catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("ProductDetailReviewFragment", "DisplayReviewList2", ex.getMessage());
        }

    }

    /**
     * The no-reviews text and the disclaimer are shown as alternatives, and hideNoReviewsUI does
     * the reverse; the null checks cover views that are not bound.
     */
    private void showNoReviewsUI(){
        if(noReviewsText != null){
            noReviewsText.setVisibility(View.VISIBLE);
        }

        if (reviewDisclaimerView != null) {
            reviewDisclaimerView.setVisibility(View.GONE);
        }
    }

    private void hideNoReviewsUI(){
        if(noReviewsText != null){
            noReviewsText.setVisibility(View.GONE);
        }

        if (reviewDisclaimerView != null) {
            reviewDisclaimerView.setVisibility(View.VISIBLE);
        }
    }

    private String getStringWithCount(String text, String count){
        return (text +" ("+count+")");
    }

    /**
     * Routes the write-review button to the inherited handler.
     */
    @Override
    @OnClick(R.id.write_review_btn)
    public void writeReview_OnClick(View view){
        super.writeReview_OnClick(view);
    }

    /**
     * Does nothing without a pid; otherwise it logs a view-all analytics event and opens
     * ReviewsActivity for this product with a slide transition.
     */
    @OnClick(R.id.all_reviews)
    public void allReviews_OnClick(View view){
        if(getPid() == null){
            return;
        }

        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.E_UGC_PRODUCT)
                .withBundle(AnalyticsBundleFactory.getProductUGCEventParams(
                        "reviews",
                        "view_all_review")).build());

        Intent i = new Intent(getContext(), ReviewsActivity.class);
        i.putExtra("pid", getPid());
        startActivity(i);

        Activity activity = getActivity();
        if(activity != null)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * A signed-in user's click sends the helpful or report request at once, chosen by view id.
     * Otherwise a login flow starts; if it succeeds and the fragment is still attached,
     * helpful_button sends the helpful request and any other view sends the report request.
     */
    @Override
    public void onClick(final View view) {

        // Read before login so that the id is still there when the callback runs.
        selectedReviewId = (String) view.getTag(com.iherc.R.id.review_title);

        if(MelvoVanAccountManager.isLoggedIn()) {
            int id = view.getId();
            if (id == R.id.helpful_button) {
                callHelpfulRequest(selectedReviewId);
            } else if (id == com.iherc.R.id.report_button) {
                callReportAbuseRequest(selectedReviewId);
            }
        } else {
            LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
                @Override
                public void onLoginCallback(boolean isLoggedIn) {
                    if (!ProductDetailReviewFragment.this.isAdded()) return;

                    if (view.getId() == R.id.helpful_button) {
                        if (isLoggedIn) {
                            callHelpfulRequest(selectedReviewId);
                        }
                    } else if (isLoggedIn) {
                        callReportAbuseRequest(selectedReviewId);
                    }
                }
            });
        }
    }
}
