/*
 * Activity that hosts the product reviews screen. onCreate sets the toolbar title, opens a
 * ReviewsFragment built from the launching intent, and inflates a feedback toast into the reminder
 * container when the layout has one. inject() builds the ReviewsComponent, which the fragment
 * reaches through ReviewsDependency. The activity also routes the fab and several click handlers
 * to that fragment.
 */
package com.melvovan.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.application.MelvoVanApplication;

public class ReviewsActivity extends BaseToolBarActivity implements ReviewsDependency{

    /**
     * Null until inject() runs, and getReviewsComponent returns it as it stands.
     */
    private ReviewsComponent reviewsComponent;

    /**
     * Declared as Fragment, so every forwarding method casts it to ReviewsFragment.
     */
    private Fragment mReviewsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.reviews));

        mReviewsFragment = ReviewsFragment.newInstance(getIntent());
        openFragment(mReviewsFragment, ReviewsFragment.class.getSimpleName());
        addFeedbackToastView();
    }
    private void addFeedbackToastView() {
        // The reminder container may be absent from the layout, and the toast is then skipped.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.head_reminder_ll);
        if (viewGroup != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with the container as root, so the toast view is attached to it at once.
            inflater.inflate(R.layout.toast_thumb_review_feedback, viewGroup);
        }
    }

    @Override
    protected void inject() {
        // The builder needs the application's ApiManagerComponent, because ReviewsComponent lists
        // it as a dependency. The application must therefore be an MelvoVanApplication.
        reviewsComponent = DaggerReviewsComponent.builder()
                .apiManagerComponent(((MelvoVanApplication) getApplication()).getApiManagerComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
        // Fills the activity's injected fields from the component just built.
        reviewsComponent.inject(this);
    }

    @Override
    public String getTrackingEventName() {
        return "reviews";
    }

    @Override
    public ReviewsComponent getReviewsComponent() {
        return reviewsComponent;
    }

    @Override
    public MyReviewsComponent getMyReviewsComponent() {
        // This activity builds neither a my-reviews component nor a write-review component, so
        // both getters return null.
        return null;
    }

    @Override
    public WriteReviewComponent getWriteReviewComponent() {
        return null;
    }

    /**
     * Shows the fab with the refine icon and routes its clicks to the fragment's filter handler.
     * If the layout has no fab, the first findViewById returns null and the next call throws
     * NullPointerException.
     */
    public void setFloatingActionButton() {
        findViewById(R.id.fab).setVisibility(View.VISIBLE);
        ((FloatingActionButton) findViewById(R.id.fab)).setImageResource(R.drawable.refine_new);
        findViewById(R.id.fab).setOnClickListener(view -> ((ReviewsFragment) mReviewsFragment).filter_OnClick(view));
    }

    // Click handlers forwarded to the reviews fragment
    public void moreReviewContent_OnClick(View view) {
        ((ReviewsFragment) mReviewsFragment).moreReviewContent_OnClick(view);
    }

    public void writeReview_OnClick(View view) {
        ((ReviewsFragment) mReviewsFragment).writeReview_OnClick(view);
    }

    public void reviewTableRow_OnClick(View view) {
        ((ReviewsFragment) mReviewsFragment).reviewTableRow_OnClick(view);
    }
}
