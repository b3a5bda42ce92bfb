/*
 * Binds each review to a recycled list row. getView inflates the row layout once, caches its child
 * views in an ItemHolder stored under a keyed tag, and on every call rebinds the row from the
 * ItemsItem at that position: title, text, author line, rating, images, vendor reply and verified
 * badge. The translate flag, set in the constructor or through setToTranslate, decides whether the
 * first translation replaces the original title and text. The feedback listener and login callback
 * are read when a row is bound, so setLoginCallback only affects rows bound after it is called.
 */
package com.melvovan.customview;

import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Paths;
import com.melvovan.interfaces.FeedbackListener;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.productdetail.ReviewHelper;
import com.melvovan.reviews.ReviewImagesScrollView;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.productreviews.VendorComments;
import com.melvovan.util.ColorUtilsKt;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.iherc.R;
import com.mobile.app.util.StarUtil;

import java.util.List;

/**
 * Array adapter for reviews
 */
public class ReviewListAdapter extends ArrayAdapter<ItemsItem> {
    private int m_layoutResourceId = 0;
    /**
     * The same list given to ArrayAdapter; getView reads items from it by position.
     */
    private List<ItemsItem> mList = null;
    private FragmentActivity m_fragmentActivity = null;
    /**
     * Receives report-abuse clicks from every row, with the clicked view and false.
     */
    private FeedbackListener m_feedbackListener = null;
    /**
     * When true, rows show the first translation if it has both a non-empty title and non-empty
     * text.
     */
    private boolean mToTranslate;
    /**
     * Passed to ReviewHelper on each bind; stays null until setLoginCallback is called.
     */
    private LoginCallback loginCallback = null;

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    static class ItemHolder {
        ReviewImagesScrollView llReviewImagesContainer;
        TextView tvReviewTitle;
        TextView btnReportAbuse;
        TextView tvReviewContent;
        TextView tvCustInfo;
        ImageView ivRating;
        TextView tvMore;
        TextView txtVendorReviewText;
        TextView txtVendorInfo;
        View vendorContainer;
        View vMachineTranslation;
        View verifiedPurchaseIndicator;
        View shareView;
    }

    /**
     * Constructor
     *
     * @param fragmentActivity
     * @param layoutResourceId
     * @param list
     */
    public ReviewListAdapter(FragmentActivity fragmentActivity, int layoutResourceId, List<ItemsItem> list, FeedbackListener feedbackListener, boolean toTranslate) {
        // Passing the list to ArrayAdapter lets its getCount and getItem work over the same items
        // that getView reads through mList.
        super(fragmentActivity, layoutResourceId, list);
        m_layoutResourceId = layoutResourceId;
        m_fragmentActivity = fragmentActivity;
        mList = list;
        m_feedbackListener = feedbackListener;
        mToTranslate = toTranslate;
    }
    public void setToTranslate(boolean toTranslate) {
        mToTranslate = toTranslate;
        // Forces every visible row through getView again, so the translation banner and texts
        // switch at once.
        notifyDataSetChanged();
    }
    public void setLoginCallback(LoginCallback loginCallback){
        this.loginCallback = loginCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up; otherwise the holder is taken back from the recycled row.
        if (convertView == null) {
            convertView = m_fragmentActivity.getLayoutInflater().inflate(m_layoutResourceId, parent, false);
            itemHolder = new ItemHolder();
            itemHolder.vMachineTranslation = convertView.findViewById(R.id.machine_translation_container);
            itemHolder.tvReviewTitle = (TextView) convertView.findViewById(R.id.review_title);
            itemHolder.btnReportAbuse = (TextView) convertView.findViewById(R.id.report_button);
            itemHolder.ivRating = (ImageView) convertView.findViewById(R.id.rating_img);
            itemHolder.tvCustInfo = (TextView) convertView.findViewById(R.id.cust_info);
            itemHolder.tvReviewContent = (TextView) convertView.findViewById(R.id.review_text);
            itemHolder.tvMore = (TextView) convertView.findViewById(R.id.more_content);
            itemHolder.llReviewImagesContainer = (ReviewImagesScrollView) convertView.findViewById(R.id.review_images_container);
            itemHolder.vendorContainer = convertView.findViewById(R.id.vendor_container);
            itemHolder.txtVendorReviewText = (TextView) convertView.findViewById(R.id.vendor_review_text);
            itemHolder.txtVendorInfo = (TextView) convertView.findViewById(R.id.vendor_info);
            itemHolder.verifiedPurchaseIndicator = convertView.findViewById(com.melvovan.R.id.qa_verified_purchase);
            itemHolder.shareView = convertView.findViewById(com.melvovan.R.id.share_img);

            // A keyed tag is used so the row can also carry the review id under another key.
            convertView.setTag(com.melvovan.R.id.review_row, itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag(com.melvovan.R.id.review_row);
        }

        try {
            // items position and data
            final ItemsItem reviewItem = mList.get(position);

            // The new-item helper needs a BaseActivity; in any other host activity this step is
            // skipped.
            if(m_fragmentActivity instanceof BaseActivity){
                ReviewHelper.Companion.showNewItems((BaseActivity) m_fragmentActivity,convertView,reviewItem,loginCallback);
            }

            // Tags the row with the review id under a second key, replacing the id of any review
            // the row showed before.
            convertView.setTag(R.id.review_title, reviewItem.getId());

            String reviewTitle;
            String reviewText;
            // Translation is used only when every check passes. If the list is empty, the first
            // entry is null, or either its title or its text is empty, the original texts are
            // shown.
            if(mToTranslate && reviewItem.getTranslations() != null && reviewItem.getTranslations().size() >0 && reviewItem.getTranslations().get(0) != null &&
                    !StringUtil.isNullOrEmpty(reviewItem.getTranslations().get(0).getReviewTitle())&&
                    !StringUtil.isNullOrEmpty(reviewItem.getTranslations().get(0).getReviewText())
            ){
                reviewTitle = reviewItem.getTranslations().get(0).getReviewTitle();
                reviewText = reviewItem.getTranslations().get(0).getReviewText();
                // The banner's visibility is set in both branches because a recycled row may still
                // show the state of the review it held before.
                itemHolder.vMachineTranslation.setVisibility(View.VISIBLE);
            }else {
                reviewTitle = reviewItem.getReviewTitle();
                reviewText = reviewItem.getReviewText();
                itemHolder.vMachineTranslation.setVisibility(View.GONE);
            }

            itemHolder.tvReviewTitle.setText(reviewTitle);

            //----- Customer Name
            ClickableSpan nicknameClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    NavigationUtil.openUrlInBrowser(getContext(),Paths.getMyPageUrl(getContext()) + reviewItem.getCustomerProfileLink());
                }
            };
            // Falls back to a generic customer label when the nickname is null or empty.
            String nickname = !StringUtil.isNullOrEmpty(reviewItem.getCustomerNickname()) ? reviewItem.getCustomerNickname()
                    : m_fragmentActivity.getResources().getString(com.melvovan.R.string.melvovan_customer);
            String text = String.format(m_fragmentActivity.getString(com.melvovan.R.string.posted_by_on),
                    nickname, Utils.getFormattedDateShortMonth(reviewItem.getPostedDate()));
            // Makes only the nickname part of the posted-by line clickable and colours it with the
            // theme's primary colour.
            Spannable customerInfoSpannable = StringUtil.formatSubstringInText(text,
                    nickname, nicknameClickableSpan, true, ColorUtilsKt.attrColor(getContext().getTheme(), com.melvovan.R.attr.colorPrimary));
            // A null result falls back to plain text with no clickable span.
            if (customerInfoSpannable != null) {
                // LinkMovementMethod is required for the ClickableSpan to receive taps.
                itemHolder.tvCustInfo.setMovementMethod(LinkMovementMethod.getInstance());
                itemHolder.tvCustInfo.setBackgroundResource(com.melvovan.R.drawable.transparent_rectangle);
                itemHolder.tvCustInfo.setText(customerInfoSpannable, TextView.BufferType.SPANNABLE);
            } else {
                itemHolder.tvCustInfo.setText(text);
            }

            //----- Review
            // at most 200 characters are displayed; the full text is kept in the view's tag
            reviewText = (reviewText == null) ? "" : reviewText.trim();
            // For example, a 250-character text shows its first 200 characters followed by "..."
            // and reveals the more link; a 200-character text is shown whole and the more link is
            // hidden.
            if(reviewText.length() > 200) {
                itemHolder.tvReviewContent.setText(reviewText.substring(0, 200) + "...");
                // The full text is kept in the tag so that whatever expands the row can read it
                // without going back to the list.
                itemHolder.tvReviewContent.setTag(reviewText);
                itemHolder.tvMore.setText(m_fragmentActivity.getString(com.melvovan.R.string.more));
                itemHolder.tvMore.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvReviewContent.setText(reviewText);
                itemHolder.tvMore.setVisibility(View.GONE);
            }

            // report to abuse option
            itemHolder.btnReportAbuse.setOnClickListener(view -> m_feedbackListener.feedbackRequest(view, false));

            //-------- Rating
            try {
                // rating image
                String rating = null;
                // The rating value is divided by ten before being passed to StarUtil as a string.
                // A null value leaves rating null, which takes the clearing branch below.
                if(reviewItem.getRatingValue() != null){
                    rating = String.valueOf(reviewItem.getRatingValue() / 10);
                }
                if (!StringUtil.isNullOrEmpty(rating)) {
                    // The two star styles draw into different slots: the new style sets the
                    // background and clears the image, and the old style sets the image.
                    if (RemoteConfigKt.isNewRatingStarEnable()) {
                        itemHolder.ivRating.setImageDrawable(null);
                        itemHolder.ivRating.setBackground(StarUtil.getNewRatingDrawable(getContext(), rating));
                    } else {
                        itemHolder.ivRating.setImageDrawable(StarUtil.getRatingDrawable(getContext(), rating));
                    }
                } else {
                    // Both slots are cleared so a recycled row does not keep stars from its
                    // previous review.
                    itemHolder.ivRating.setImageDrawable(null);
                    itemHolder.ivRating.setBackground(null);
                }
            } catch(Exception e) {
                // Rating failures are caught here so the images, vendor reply and verified badge
                // below are still bound.
                Utils.handleException(e);
                Utils.setLog("ReviewListAdapter", "getView 1", e.getMessage());
            }

            // Passes the review's image list to the horizontal image strip.
            itemHolder.llReviewImagesContainer.populateData(reviewItem.getImages());

            // The vendor block is shown only when the review has vendor comments; otherwise it is
            // hidden, so recycled rows do not keep an old reply.
            if (reviewItem.getVendorComments() != null) {
                VendorComments vendorComments = reviewItem.getVendorComments();
                itemHolder.txtVendorReviewText.setText(vendorComments.getContent());
                String txtVendorInfoString = String.format(m_fragmentActivity.getString(com.melvovan.R.string.response_from_manufacturer), Utils.getFormattedDateShortMonth(vendorComments.getPostedDate()));
                // The formatted vendor line is parsed as HTML, so markup in the string resource is
                // rendered.
                itemHolder.txtVendorInfo.setText(Html.fromHtml(txtVendorInfoString));
                itemHolder.vendorContainer.setVisibility(View.VISIBLE);
            } else {
                itemHolder.vendorContainer.setVisibility(View.GONE);
            }
            ReviewHelper.Companion.showVerifiedPurchaseIcon(itemHolder.verifiedPurchaseIndicator, reviewItem);

        } catch (Exception e) {
            // Any failure is only logged, and the row is still returned with whatever was bound
            // before the error.
            Utils.setLog("ReviewListAdapter", "getView 2", e.getMessage());
        }

        return convertView;
    }

    /**
     * Returns the title followed by the count in parentheses
     *
     * @param title
     * @return
     */
    private String getStringWithCount(String title, String count) {
        // Builds "title (count)"; for example, "Reviews" and "12" give "Reviews (12)".
        return title + " (" + count + ")";
    }
}
