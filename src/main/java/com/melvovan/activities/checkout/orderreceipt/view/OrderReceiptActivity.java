/*
 * Shows an order receipt by hosting an OrderReceiptFragment built from the launch intent, which
 * carries the order number and an optional basket URL. Creation hides the bottom bar, enables the
 * Up arrow, and logs an order-confirmation screen view. The menu hides the cart item and routes
 * the share item to the fragment. The activity overrides startActivity, so the first navigation
 * away can be held behind a rate-app dialog whose buttons then start the held intent.
 */
package com.melvovan.activities.checkout.orderreceipt.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.MenuActionView;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.navigation.NavigationUtil;

public class OrderReceiptActivity extends BaseToolBarActivity {

    /**
     * The hosted fragment seen through MenuActionView. It is set in onCreate and used by the share
     * click, so the fragment must implement that interface or the cast fails.
     */
    private MenuActionView mShare;

    /**
     * The intent held back while the rate-app dialog is shown; each of the dialog's three buttons
     * starts it.
     */
    private Intent mIntentAfterRatePopup;
    /**
     * Cleared the first time the dialog is shown, so each activity instance offers the dialog at
     * most once.
     */
    private Boolean mToAttemptToShowRatePopup = true;

    /**
     * The order number is always stored under "orderNumber". "basketUrl" is added only when
     * non-null, so the reader must handle its absence.
     */
    public static Intent getLaunchIntent(@NonNull Context context,
                                         @NonNull String orderNumber,
                                         @Nullable String basketUrl) {
        Intent intent = new Intent(context, OrderReceiptActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        if (basketUrl != null)
            intent.putExtra("basketUrl", basketUrl);
        return intent;
    }

    public void setHomeEnabled() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomNavBar();
        setHomeEnabled();
        adjustFabBottomMargin();
        removeFooterContainerMargin();
        removeMainContainerMargin();
        Fragment fragment = OrderReceiptFragment.Companion.newInstance(getIntent());
        setToolBarTitle(getString(R.string.order_receipt));
        // The same fragment object also serves as the share handler for the menu.
        mShare = (MenuActionView) fragment;
        openFragment(fragment, "orderReceipt");

        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                .withBundle(AnalyticsBundleFactory.getOrderConfirmationEventParams())
                .build());
    }

    @Override
    public void onBackPressed() {
        // Back starts ShopActivity at its home destination instead of finishing. Because this call
        // passes through the overridden startActivity, the first Back press can show the rate-app
        // dialog first.
        startActivity(new Intent(this, ShopActivity.class).putExtra("navigation_task_root_id", R.id.home_dest));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            handleUpArrowBottomBar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);

        showShareButton();

        MenuItem cartMenuItem = menu.findItem(R.id.action_cart);
        // This expects the menu built by super to contain action_cart.
        cartMenuItem.setVisible(false);

        MenuItem shareMenuItem = getShareButton();
        if (shareMenuItem != null) {
            shareMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    mShare.onShareClick();
                    return true;
                }
            });
        }

        return result;
    }

    @Override
    public boolean handleSearchMenuItemExpand(Menu menu) {
        super.handleSearchMenuItemExpand(menu);
        // Hides share while search is expanded; the collapse handler below shows it again. This
        // expects getShareButton to return an item.
        getShareButton().setVisible(false);
        return true;
    }

    @Override
    public boolean handleSearchMenuItemCollapse(Menu menu) {
        super.handleSearchMenuItemCollapse(menu);
        getShareButton().setVisible(true);
        return true;
    }

    /**
     * Button 1 opens the Play Store and stops future prompts. Button 2 only continues, so the
     * preference is untouched and the prompt can come back on a later receipt. Button 3 continues
     * and stops future prompts.
     */
    private OnDialogAction mRateAppDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment dialog) {
            dialog.dismiss();
            // Going through super skips the override, so the held intent starts at once and is not
            // intercepted again.
            OrderReceiptActivity.super.startActivity(mIntentAfterRatePopup);
            PreferenceManager.getInstance().setBooleanValue("showRateAppDialog", false);
            NavigationUtil.navigateToPlayStore(OrderReceiptActivity.this);
        }

        @Override
        public void onButton2(DialogFragment dialog) {
            dialog.dismiss();
            OrderReceiptActivity.super.startActivity(mIntentAfterRatePopup);
        }

        @Override
        public void onButton3(DialogFragment dialog) {
            dialog.dismiss();
            OrderReceiptActivity.super.startActivity(mIntentAfterRatePopup);
            PreferenceManager.getInstance().setBooleanValue("showRateAppDialog", false);
        }
    };

    // The first navigation away from the receipt may be held back to offer the rate-app dialog
    @Override
    public void startActivity(Intent intent) {
        // With the preference unset (default true), the first call shows the dialog, stores the
        // intent and clears the flag, and later calls pass straight through. If the preference is
        // false, the intent starts at once and the flag stays set, so every call re-reads the
        // preference.
        if (mToAttemptToShowRatePopup) {
            boolean show = PreferenceManager.getInstance().getBooleanValue("showRateAppDialog", true);

            if (show) {
                DialogUtil.showForceDialog(OrderReceiptActivity.this, DialogFactory.getDialog(DialogFactory.RATE_APP_DIALOG, mRateAppDialogAction));
                mIntentAfterRatePopup = intent;
                mToAttemptToShowRatePopup = false;
            } else {
                super.startActivity(intent);
            }
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public String getTrackingEventName() {
        // The name this screen reports to tracking.
        return "orderreceipt";
    }
}
