/*
 * Holds the product id that a review screen works on and sends "helpful" and "report abuse"
 * feedback for one review. feedbackRequest reads the review id from a tag on the pressed button's
 * grandparent and keeps that container. It then runs a login step and calls callHelpfulRequest or
 * callReportAbuseRequest. Both show loading UI and enqueue one shared callback, which must already
 * exist through setReportAndHelpfulCallback. On success that callback shows a thank-you toast and
 * forgets the kept container. The product id comes from the "pid" argument or setPid and is passed
 * on to the write-review screen.
 */
package com.melvovan.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvovan.R;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.interfaces.FeedbackListener;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.productdetail.ProductDetailReviewFragment;
import com.melvovan.questionanswer.models.ResponseStatus;
import com.melvovan.reviews.WriteReviewActivity;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/*
* Base class for Review (Items with ratings)
* */
public class BaseReviewsFragment extends BaseFragment implements FeedbackListener {
    private static final String TAG = BaseReviewsFragment.class.getSimpleName();
    /**
     * Null until getPidFromBundle or setPid runs, and then sent as the "pid" extra.
     */
    private String mPid;
    /**
     * Container of the last pressed feedback buttons. A call with a null button reuses it, and a
     * successful response clears it.
     */
    private View m_vSelectedFeedbackButtons = null;
    /**
     * Shared by both request kinds, and null until setReportAndHelpfulCallback has run.
     */
    private BaseCallback<ResponseBody> mReportAndHelpfulCallback; //reuse of reportAbuse and helpful
    public final int FILTER_ACTIVITY_RESULT_REQUEST = 3;

    //get the pass data from bundle
    public void getPidFromBundle() {
        // With no arguments, mPid keeps whatever value it had.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPid = bundle.getString("pid");
        }
    }

    public void writeReview_OnClick(View target) {
        // Analytics are logged only when this instance is a ProductDetailReviewFragment.
        if (this instanceof ProductDetailReviewFragment) {
            AnalyticsUtil.getInstance().logEvent(
                    new AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.E_UGC_PRODUCT)
                            .withBundle(AnalyticsBundleFactory.getProductUGCEventParams("reviews", "write_a_review"))
                            .build()
            );
        }
        Intent intent = new Intent(getContext(), WriteReviewActivity.class);
        intent.putExtra("pid", mPid);
        LoginUtil.launchSecureActivity(getActivity(), intent);
        // The transition is skipped when the fragment has no activity.
        if (getActivity()!= null) {
            getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    //Make a report abuse request when user report abuse for a particular item
    public void callReportAbuseRequest(String wrid) {
        // A null review id, which feedbackRequest produces when the id could not be read, sends
        // nothing.
        if (wrid != null) {
            // Without a BaseActivity there is no loading UI to show, so no request is made.
            if (getBaseActivity() == null) {
                return;
            }
            getBaseActivity().showLoadingBar();
            getBaseActivity().showGrayOverlayDialog();
            getApiManager().getSecureUserGeneratedContentApiInterface().patchAbuseReview(MelvoVanAccountManager.getAuthorizationHeader(), wrid).enqueue(mReportAndHelpfulCallback);
        }
    }

    //Helpful api is to make a helpful request when user find a item is helpful
    public void callHelpfulRequest(String wrid) {
        if (wrid != null) {
            if (getBaseActivity() == null) {
                return;
            }
            getBaseActivity().showLoadingBar();
            getBaseActivity().showGrayOverlayDialog();
            // Unlike the abuse report, the helpful request carries a ResponseStatus(true) body.
            getApiManager().getSecureUserGeneratedContentApiInterface().patchHelpfulReview(MelvoVanAccountManager.getAuthorizationHeader(), wrid, new ResponseStatus(true)).enqueue(mReportAndHelpfulCallback);
        }
    }

    //Feedback request can be a report abuse or a helpful request
    @Override
    public void feedbackRequest(View feedbackButton, final boolean isHelpfulRequest) {
        String wrid;
        try {
            if (feedbackButton != null) {
                // The review id lives in a tag keyed by review_title on the button's grandparent,
                // so the layout must keep the button exactly two levels below that view.
                m_vSelectedFeedbackButtons = (View) feedbackButton.getParent().getParent();
                Object tag = m_vSelectedFeedbackButtons.getTag(com.iherc.R.id.review_title);
                wrid = tag.toString();
            } else {
                // With a null button the stored container is used. If none is stored yet, the null
                // dereference is caught below.
                Object tag = m_vSelectedFeedbackButtons.getTag(com.iherc.R.id.review_title);
                wrid = tag.toString();
            }
        } catch (Exception e) {
            // Any failure, such as a missing parent, a missing tag or no stored container, leaves
            // a null id, and that makes the later request a no-op.
            wrid = null;
            Utils.setLog(TAG, "helpfulRequest", e.getMessage());
        }
        final String reviewId = wrid;
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean success) {
                // Login can finish after the fragment has been removed, and then nothing is sent.
                if (!isAdded()) {
                    return;
                }
                // A failed login sends no request.
                if (success) {
                    if (isHelpfulRequest) {
                        callHelpfulRequest(reviewId);
                    } else {
                        callReportAbuseRequest(reviewId);
                    }
                }
            }
        });
    }

    //take care of helpfulRequest and reportAbuseRequest
    protected void setReportAndHelpfulCallback() {
        // The callback is built around the BaseActivity present at this moment, so it should be
        // set while the fragment is attached.
        mReportAndHelpfulCallback = new BaseCallback<ResponseBody>(this.getBaseActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses arriving after detach, or null responses, are dropped before the base
                // handling runs.
                if (!BaseReviewsFragment.this.isAdded() || response == null) {
                    return;
                }
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (BaseReviewsFragment.this.getBaseActivity() != null) {
                        BaseReviewsFragment.this.getBaseActivity().showToastMessage(getString(R.string.thanks_for_feedback));
                    }
                    // The container is cleared only on success, so after a failed response a call
                    // with a null button still targets the same review.
                    m_vSelectedFeedbackButtons = null;
                }
            }
        };
    }

    public void setPid(String pid) {
        mPid = pid;
    }

    public String getPid() {
        return mPid;
    }
}
