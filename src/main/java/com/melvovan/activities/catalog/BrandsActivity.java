/*
 * Shows a brands list by opening a BrandsFragment inside a toolbar activity whose layout puts a
 * header text and header container above it. While search has focus, the header container and the
 * fragment's indexer are hidden; closing search history shows both again. The options menu gains a
 * share action that shares a link to the mobile web brands catalog.
 */
package com.melvovan.activities.catalog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.Paths;
import com.melvovan.fragments.BrandsFragment;

public class BrandsActivity extends BaseToolBarActivity implements Brandable{

    /**
     * Set from the layout by BrandsActivity_ViewBinding and nulled again on unbind, which is why
     * the methods below check these views for null.
     */
    @BindView(R.id.brands_header)
    TextView brandsHeader;

    @BindView(R.id.brands_container)
    LinearLayout brandsHeaderContainer;

    private BrandsFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so the search callbacks reach this same fragment instance to hide or
        // show its indexer.
        fragment = BrandsFragment.newInstance();
        openFragment(fragment, BrandsFragment.class.getSimpleName());
        setToolBarTitle(getResources().getString(R.string.brands));
    }

    @Override
    protected boolean enableToolbarPadding(){return false;}

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_brands);
    }

    @Override
    public void setBrandsHeader(String header){
        // Calls that arrive before binding or after unbind are ignored instead of throwing.
        if(brandsHeader == null)return;
        brandsHeader.setText(header);
    }

    public void hideBrandsHeaderContainer(){
        if(brandsHeaderContainer == null)return;
        brandsHeaderContainer.setVisibility(View.GONE);
    }

    public void showBrandsHeaderContainer(){
        if(brandsHeaderContainer == null)return;
        brandsHeaderContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFocusOnSearchEditText(){
        // The base search handling runs first, then this screen hides its own header and indexer;
        // closeSearchHistory below undoes both.
        super.setFocusOnSearchEditText();
        hideBrandsHeaderContainer();
        if(fragment!=null)
            fragment.hideIndexer();
    }

    @Override
    public void closeSearchHistory() {
        super.closeSearchHistory();
        showBrandsHeaderContainer();
        if(fragment!=null)
            fragment.showIndexer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Calling super first builds the menu so action_share can be found; if the menu has no
        // such item, the share setup is skipped.
        boolean result = super.onCreateOptionsMenu(menu);
        showShareButton();
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(true);
            shareMenuItem.setOnMenuItemClickListener(menuItem -> {
                share(getString(R.string.share_rewards_code), Paths.getMobileWebUrl()+"/catalog/brandsaz", false);
                return true;
            });
        }
        return result;
    }

}
