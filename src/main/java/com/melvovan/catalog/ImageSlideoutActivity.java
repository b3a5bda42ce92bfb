/*
 * Shows an image slider in ImageSlideoutFragment, passing the launch extras to it unchanged and
 * using the "title" extra as the toolbar title. Next and previous swipe requests from SwipeIndexer
 * are forwarded to the fragment.
 */
package com.melvovan.catalog;

import android.os.Bundle;

import com.melvovan.activities.base.BaseBackArrowToolBarActivity;
import com.melvovan.customview.SwipeIndexer;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.fragments.ImageSlideoutFragment;

public class ImageSlideoutActivity extends BaseBackArrowToolBarActivity implements BaseFragment.BaseActionable, SwipeIndexer {

    ImageSlideoutFragment imageSlideoutFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageSlideoutFragment = new ImageSlideoutFragment();
        Bundle bundle = getIntent().getExtras();
        imageSlideoutFragment.setArguments(bundle);
        setTitle();
        openFragment(imageSlideoutFragment);
    }

    public void setTitle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no "title" extra this passes null, and setTitle skips the call entirely when
            // there are no extras.
            setToolBarTitle(bundle.getString("title"));
        }
    }

    /**
     * The menu hooks required by BaseActionable do nothing on this screen.
     */
    @Override
    public void hideMenuItem(int id) {

    }

    @Override
    public void showMenuItem(int id) {

    }

    @Override
    public void showNextImage() {
        // The isAdded check drops swipes that arrive before the fragment is attached or after it
        // is removed.
        if (imageSlideoutFragment != null && imageSlideoutFragment.isAdded()) {
            imageSlideoutFragment.showNextImage();
        }
    }

    @Override
    public void showPreviousImage() {
        if (imageSlideoutFragment != null && imageSlideoutFragment.isAdded()) {
            imageSlideoutFragment.showPreviousImage();
        }
    }
}
