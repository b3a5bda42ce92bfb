/*
 * Hosts the write-review screen. It builds its own injection component, places a
 * WriteReviewFragment created from the launching intent, and replaces the toolbar title with a
 * centered white text view that the fragment can update. Back presses, the toolbar home arrow and
 * star clicks are forwarded to the fragment through the interfaces it implements, and the fragment
 * shows or hides the save, edit and delete menu items through this activity.
 */
package com.melvovan.reviews;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseBackArrowToolBarActivity;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.models.BackPressedListener;

public class WriteReviewActivity extends BaseBackArrowToolBarActivity implements  ReviewsDependency, BaseFragment.BaseActionable,
        ReviewsContract.WriteReview.ActivityView {
    private BackPressedListener backPressedListener;
    private WriteReviewComponent writeReviewComponent;
    private Fragment fragment;
    private ReviewsContract.WriteReview.View writeReviewFragmentView;

    @Override
    protected void inject(){
        // The component depends on the application-wide API component and receives this activity
        // through BaseActivityModule before injecting into the activity.
        writeReviewComponent = DaggerWriteReviewComponent.builder()
                .apiManagerComponent(((MelvoVanApplication) getApplication()).getApiManagerComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build();

        writeReviewComponent.inject(this);
    }

    @Override
    public WriteReviewComponent getWriteReviewComponent(){
        return writeReviewComponent;
    }

    @Override
    public ReviewsComponent getReviewsComponent(){
        // Only the write-review component exists on this screen; both other getters return null.
        return null;
    }

    @Override
    public MyReviewsComponent getMyReviewsComponent(){
        return null;
    }

    @Override
    protected boolean enableNewDesignHeader(){
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getToolBar().setNavigationIcon(R.drawable.icon_back_white);
        initTitleView();

        // The fragment reference and its interface casts are taken before openFragment so the back
        // and star handlers can reach it. onBackPressed and handleOnBackPress both rely on
        // backPressedListener being set here.
        fragment = WriteReviewFragment.newInstance(getIntent());

        if (fragment instanceof BackPressedListener)
            backPressedListener = (BackPressedListener) fragment;
        if (fragment instanceof ReviewsContract.WriteReview.View)
            writeReviewFragmentView = (ReviewsContract.WriteReview.View) fragment;

        openFragment(fragment, WriteReviewFragment.class.getSimpleName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The superclass builds the menu first, and the cart and search buttons are hidden
        // afterwards so they stay off this screen.
        boolean result = super.onCreateOptionsMenu(menu);
        hideCartButton();
        hideSearchButton();
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // The toolbar home arrow goes through onBackPressed, so the fragment handles it exactly as
        // it handles the system back button.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        backPressedListener.onBackPressed();
    }

    @Override
    public void handleOnBackPress(){
        backPressedListener.onBackArrowPressed();
    }

    @Override
    public void showMenuItem(int menuItemId){
        // Only the save, edit and delete ids are handled and any other id is ignored; hideMenuItem
        // follows the same rule.
        switch (menuItemId){
            case R.id.action_save:
                showSaveButton();
                break;
            case R.id.action_edit:
                showEditButton();
                break;
            case R.id.action_delete:
                showDeleteButton();
                break;
        }
    }

    @Override
    public void hideMenuItem(int menuItemId){
        switch (menuItemId){
            case R.id.action_save:
                hideSaveButton();
                break;
            case R.id.action_edit:
                hideEditButton();
                break;
            case R.id.action_delete:
                hideDeleteButton();
                break;
        }
    }

    /**
     * Forwards a star view click to the fragment, and does nothing if the fragment does not
     * implement the write-review view.
     */
    public void stars_OnClick(View view){
        if (writeReviewFragmentView != null)
            writeReviewFragmentView.starsOnClick(view);
    }

    private void initTitleView(){
        hideToolBarTitle();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView titleView = new TextView(this);
        // updateTitle finds this view later through the fixed id, and it does nothing if the view
        // is absent.
        titleView.setId(R.id.review_title_id);
        titleView.setTextSize(16);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setTextColor(Color.WHITE);
        RelativeLayout toolbarContainer = findViewById(R.id.toolbar_container);
        toolbarContainer.addView(titleView, params);
    }

    @Override
    public void updateTitle(String message){
        TextView titleView = findViewById(R.id.review_title_id);
        if (titleView != null){
            titleView.setText(message);
        }
    }
}
