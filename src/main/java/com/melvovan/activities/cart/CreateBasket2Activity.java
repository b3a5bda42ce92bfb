/*
 * Opens the wish list screen. It titles it "Shared List" when the intent URI carries an id query
 * parameter, and otherwise uses the create-basket string. It then shows one of two fragments built
 * from the same intent. Add-to-cart clicks are forwarded to whichever fragment was chosen.
 */
package com.melvovan.activities.cart;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.fragments.CreateBasket.BaseCreateBasketFragment;
import com.melvovan.fragments.CreateBasketFragment;
import com.melvovan.fragments.CreateBasketFragmentR;
import com.melvovan.util.RemoteConfigKt;

/**
 * Shows the full wish list. The fragment used to load it is chosen by a remote config flag.
 */
public class CreateBasket2Activity extends BaseToolBarActivity {

    private BaseCreateBasketFragment mCreateBasketFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();
        // Only the presence of "id" matters, not its value. For example, a URI with "?id=abc"
        // gives the shared-list title.
        if (data != null && data.getQueryParameter("id")!=null){
            setToolBarTitle ("Shared List");
        }
        else
            setToolBarTitle(getString(com.melvovan.R.string.create_basket));

        // Both branches store the fragment through its common base type, so the rest of the
        // activity does not depend on which one the flag picked.
        if (RemoteConfigKt.isGetWishListFromUgc()) {
            mCreateBasketFragment = (CreateBasketFragmentR) CreateBasketFragmentR.newInstance(getIntent());
        } else {
            mCreateBasketFragment = (CreateBasketFragment) CreateBasketFragment.newInstance(getIntent());
        }
        // The fragment's class simple name is its tag, so the tag differs with the remote flag.
        openFragment(mCreateBasketFragment, mCreateBasketFragment.getClass().getSimpleName());
    }

    public void addToCart_OnClick(View view){
        // Assumes onCreate has set the fragment. A click before that would dereference null.
        mCreateBasketFragment.addToCart_OnClick(view);
    }

    @Override
    public String getTrackingEventName() {
        return "createbasket";
    }
}
