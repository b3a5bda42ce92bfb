/*
 * Chooses which product list screen to show under a fixed Products title. init picks
 * recommendations for a user who is logged in, has an anonymous token or has viewed products;
 * otherwise it opens best sellers. Each open method swaps in a fragment under its own tag, hands
 * it to setShareView and records the choice in current. The menu overrides keep the save-list
 * action hidden.
 */
package com.melvovan.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.melvovan.R;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.util.StringUtil;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;
import com.mobile.app.business.plp.model.helper.ProductListFragmentFactory;
import com.mobile.app.business.plp.view.BaseProductListActivityR;
import com.mobile.app.business.plp.view.RecommendationFragmentR;

public class Recommendations2Activity extends BaseProductListActivityR {

    private int current;
    /**
     * Values stored in current to record which list is showing.
     */
    private final static int RECOMMENDATIONS = 0, BEST_SELLERS = 1;

    private RecommendationFragmentR mRecommendationFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        setToolBarTitle(getString(R.string.products));

        setFloatingActionButtons();
        // The floating menu is built and then hidden at once.
        hideFloatingActionMenu();
        // Any one of the three signals is enough to try recommendations; a recommendation fragment
        // with no results can still call openBestSeller later.
        if( MelvoVanAccountManager.isLoggedIn() || hasViewingHistory() || MelvoVanAccountManager.getAnonymousToken() != null){
            openRecommendation();
        }else {
            openBestSeller();
        }
    }

    private boolean hasViewingHistory() {
        // A null or empty stored string counts as no history.
        return !StringUtil.isNullOrEmpty(PreferenceManager.getInstance().getRecentlyViewedProducts());
    }

    @Override
    public void openSortAndFilter(int filterIndex) {

    }

    public void openRecommendation() {
        mRecommendationFragment = new RecommendationFragmentR();
        openFragment(mRecommendationFragment, "recommendation");
        setShareView(mRecommendationFragment);
        current = RECOMMENDATIONS;
    }

    public void openBestSeller() {
        // Builds a product-set intent carrying the best sellers title and the best-selling set's
        // URL name, then lets the factory create the matching fragment type.
        Intent intent = BaseProductListActivityRHelper.Companion.getProductSetIntent(this, getResources().getString(R.string.best_sellers),
                Constants.ProductSetsName.BEST_SELLING.urlName);
        Fragment fragment = ProductListFragmentFactory.Companion.getFragment(intent, ProductListFragmentFactory.ProductListType.BestSeller.getTypeName());
        openFragment(fragment, "bestsellers");
        // Best sellers hide both sort and share, unlike recommendations.
        hideSortButton();
        setShareView(fragment);
        current = BEST_SELLERS;
        hideShareButton();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hidden after super builds the menu; returning true keeps the menu shown.
        menu.findItem(R.id.action_save_product_list).setVisible(false);
        hideShareButton();
        return true;
    }

    @Override
    public boolean handleSearchMenuItemCollapse(Menu menu) {
        super.handleSearchMenuItemCollapse(menu);
        // Search collapse can rebuild the menu, so the save action is hidden again after super.
        menu.findItem(R.id.action_save_product_list).setVisible(false);
        return true;
    }
}
