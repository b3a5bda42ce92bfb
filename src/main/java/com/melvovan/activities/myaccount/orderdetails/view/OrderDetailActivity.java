/*
 * Shows the details of one order: onCreate builds a fragment from the launch extras, shows it and
 * logs a screen view, and the click handlers below act on rows inside that fragment. Each handler
 * reads its data from tags stored on the clicked view, then opens the matching screen (review,
 * package tracking, return, web page) or adds the product to the cart or to compare. The fragment
 * field is the shared state. The return flow reads the order number, region, shipping address and
 * whole-order flag from it, and a successful return result makes it reload the order. Product and
 * shipping-method rows are changed here to be read-only when the base class lists them.
 */
package com.melvovan.activities.myaccount.orderdetails.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.melvovan.R;
import com.melvovan.activities.base.BaseBackArrowToolBarActivity;
import com.mobile.app.business.myaccount.orderdetails.model.ShipAddress;
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity;
import com.melvovan.activities.webview.WebView2Activity;
import com.melvovan.classes.CartManager;
import com.melvovan.reviews.WriteReviewActivity;
import com.melvovan.rma.RmaActivity;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RegionUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

public class OrderDetailActivity extends BaseBackArrowToolBarActivity {

    /**
     * Set in onCreate and read by rma_OnClick and onActivityResult, which both check it for null
     * first.
     */
    public OrderDetailFragment orderDetailFragment;

    //Start Life Cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.order_detail));

        orderDetailFragment = new OrderDetailFragment();
        // The intent extras go unchanged to the fragment as its arguments, so the fragment sees
        // whatever the caller put in the intent.
        orderDetailFragment.setArguments(getIntent().getExtras());

        // Same tag string that getTrackingEventName returns.
        openFragment(orderDetailFragment, "orderdetail");

        // Analytics screen loaded
        AnalyticsUtil.getInstance().logEvent(
                new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                        .withBundle(AnalyticsBundleFactory.getOrderDetailEventParams())
                        .build()
        );
    }

    //Overrides
    @Override
    protected void setInitialStatePanel() {
        setPanelDependingOnState();
    }

    @Override
    public String getTrackingEventName() {
        return "orderdetail";
    }

    @Override
    public void handleOnBackPress() {
        finish();
        // Uses the reverse of the slide_in_right/slide_out_left pair used when opening screens
        // from here, so closing slides the other way.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the request code used when launching the RMA screen
        if (requestCode == RmaActivity.RMA_REQUEST && resultCode == RESULT_OK) {
            if (orderDetailFragment != null) {
                // Fetches the order again so the shown detail is refreshed after a return was
                // made.
                orderDetailFragment.getOrderDetail();
            }
        }
    }

    @Override
    public void addProductToList(View prodView, final LinearLayout prodList) {
        // Order rows can't be edited: the overflow menu and fixed quantity label are shown, and
        // the remove button and quantity picker are hidden before the base class adds the row.
        prodView.findViewById(R.id.overflow_menu).setVisibility(View.VISIBLE);
        prodView.findViewById(R.id.remove_prod_btn).setVisibility(View.GONE);
        prodView.findViewById(R.id.prod_qty).setVisibility(View.VISIBLE);
        prodView.findViewById(com.iherc.R.id.prod_qty_picker).setVisibility(View.GONE);
        prodView.findViewById(R.id.qty_label).setVisibility(View.VISIBLE);
        super.addProductToList(prodView, prodList);
    }

    public void writeReview_OnClick(View v) {
        if (v == null) return;
        // The clicked view must carry a product id tag; toString is called on it directly.
        String productId = v.getTag(R.id.prod_id).toString();

        Intent writeReviewIntent = new Intent(this, WriteReviewActivity.class);
        writeReviewIntent.putExtra("pid", productId);

        LoginUtil.launchSecureActivity(this, writeReviewIntent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    public void rma_OnClick(View v) {
        // Without an order number there is nothing to return, so the click is dropped before any
        // event is logged.
        if (orderDetailFragment == null || orderDetailFragment.getOrderNumber() == null) {
            return;
        }
        AnalyticsUtil.getInstance().logEvent(
                new AnalyticsEvent.Builder().asType(
                        AnalyticsEvent.EventType.E_ORDERDETAIL_RMA_CLICK
                ).build()
        );
        Intent rmaIntent = new Intent(this, RmaActivity.class);

        // Collects everything sent to the return screen into one extras bundle.
        Bundle rmaInfo = new Bundle();

        //add order number
        rmaInfo.putString("orderNumber", orderDetailFragment.getOrderNumber());

        // add region
        rmaInfo.putInt("region", orderDetailFragment.getRegion());

        ShipAddress address = orderDetailFragment.getShippingAddress();
        // With no shipping address, none of the address keys are put, so only the order number,
        // region and whole-order flag are sent.
        if (address != null) {
            rmaInfo.putString("firstName", address.getFirstName());
            rmaInfo.putString("lastName", address.getLastName());
            rmaInfo.putString("addr1", address.getAddr1());
            rmaInfo.putString("addr2", address.getAddr2());
            rmaInfo.putString("addr3", address.getAddr3());
            rmaInfo.putString("city", address.getCity());
            rmaInfo.putString("regionName", address.getRegion());
            rmaInfo.putString("postalCode", address.getPostalCode());
            // The "countryCode" key gets the country name that RegionUtil resolves from the code,
            // not the raw code.
            rmaInfo.putString("countryCode", RegionUtil.getCountryNameWithCountryCode(this, address.getCountryCode()));
        }
        rmaInfo.putBoolean("canRmaWholeOrder", orderDetailFragment.canCreateWholeOrderRMA());

        rmaIntent.putExtras(rmaInfo);
        // Starting with RMA_REQUEST lets onActivityResult recognise this screen's result and
        // reload the order.
        startActivityForResult(rmaIntent, RmaActivity.RMA_REQUEST);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


    public void trackingNumber_OnClick(View v) {
        if (v == null) {
            return;
        }
        // The event is logged before the tags are checked, so a click with missing tracking data
        // still counts.
        AnalyticsUtil.getInstance().logEvent(
                new AnalyticsEvent.Builder().asType(
                        AnalyticsEvent.EventType.E_ORDERDETAIL_TRACKPACKAGE
                ).build()
        );
        String orderId = v.getTag(R.id.order_number).toString();
        String trackingNum = v.getTag(R.id.tracking_number).toString();

        // Both values must be non-empty: for example, order "123" with an empty tracking number
        // shows the not-available toast.
        if(!(StringUtil.isNullOrEmpty(orderId) || StringUtil.isNullOrEmpty(trackingNum))) {
            startActivity(OrderTrackingActivity.getLaunchIntent(this, orderId, trackingNum));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            super.showToastMessage(getString(R.string.not_available));
        }
    }

    public void overflow_onClick(View view) {
        try {
            // The popup is anchored to the clicked row and filled from product_order_detail_menu.
            PopupMenu p_op = new PopupMenu(this, view);
            p_op.getMenuInflater().inflate(R.menu.product_order_detail_menu, p_op.getMenu());

            // Only a Boolean tag can hide the add-to-cart item; a missing tag or a tag of another
            // type leaves it as inflated.
            if (view != null && view.getTag(R.id.can_add_to_cart) instanceof Boolean) {
                Boolean canAdd2Cart = (Boolean) view.getTag(R.id.can_add_to_cart);
                if (canAdd2Cart != null) {
                    p_op.getMenu().findItem(R.id.add_to_cart).setVisible(canAdd2Cart);
                }
            }
            p_op.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    try {
                        // Handled items return true to consume the click; unknown ids return
                        // false.
                        switch (item.getItemId()) {

                            case R.id.compare:
                                if (view != null && view.getTag(R.id.prod_id) != null) {
                                    addToCompareBase(view.getTag(R.id.prod_id).toString());
                                }
                                return true;

                            case R.id.add_to_cart:
                                // Passes on the same row view, so the cart and review handlers
                                // read the same tags the menu was built from.
                                addToCart_OnClick(view);
                                return true;

                            case R.id.write_review:
                                writeReview_OnClick(view);
                                return true;

                            default:
                                return false;
                        }

                    } catch (Exception ex) {
                        // Any exception in a handler is logged and the click is reported as not
                        // handled.
                        Utils.setLog("EditCartActivity", "onMenuItemClick", ex.toString());
                        return false;
                    }
                }
            });
            // show popup
            p_op.show();
            // The shown popup is handed to the base class.
            super.setOverflowPopup(p_op);
        } catch (Exception ex) {
            Utils.setLog("EditCartActivity", "overflow_onClick", ex.toString());
        }
    }

    public void addToCart_OnClick(View view) {
        if (view != null && view.getTag(R.id.prod_id) != null) {
            try {
                // Adds a quantity of "1", passing the name, discounted price, part number and
                // image URL tags as they are, even if some are null.
                CartManager.addToCartRequest(this, view.getTag(R.id.prod_id).toString(), "1",
                        view.getTag(R.id.prod_name),
                        view.getTag(R.id.prod_discounted_price),
                        view.getTag(R.id.prod_part_num),
                        view.getTag(R.id.prod_img_url));
            } catch (Exception e) {
                // A failure is reported and logged only; the user sees no message.
                Utils.handleException(e);
                Utils.setLog("OrderDetailActivity", "addToCart_OnClick", e.getMessage());
            }
        }
    }

    public void dutyTaxesFees_OnClick(View v) {
        // The view's plain tag holds the page URL; a missing or empty tag means nothing opens.
        if (v == null || v.getTag() == null || v.getTag().toString().isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, WebView2Activity.class);
        intent.putExtra("url", v.getTag().toString());
        // These flags make the web page open without an action bar, as a slide-out, matching the
        // bottom slide-in animation below.
        intent.putExtra("noActionBar", true);
        intent.putExtra("isSlideout", true);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public void productInfo_OnClick(View view) {
        super.productInfo_OnClick(view);
    }

    @Override
    public void addShipMethodToList(LinearLayout shipMList, View shipMethod) {
        // The base class adds the row first, and then it is made non-clickable with its radio
        // button hidden, so a listed method can't be picked.
        super.addShipMethodToList(shipMList, shipMethod);
        try {
            shipMethod.setClickable(false);
            shipMethod.findViewById(com.iherc.R.id.radio_btn).setVisibility(View.GONE);
        } catch (Exception e) {
            Utils.setLog("OrderDetailActivity", "addShipMethodToList", e.getMessage());
        }
    }

}
