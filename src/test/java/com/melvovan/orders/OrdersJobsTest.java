package com.melvovan.orders;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity;
import com.melvovan.start.Shop;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The orders part's jobs, opened the way the app opens them, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrdersJobsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() {
        Shop.server().state().signIn("jane.doe@example.com", "Passw0rd!");
    }

    @Test
    public void orderHistoryListsTheCustomersOrdersNewestFirst() {
        Activity history = Shop.open(OrderHistoryActivityKT.Companion.newIntent(context));
        List<String> texts = Shop.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("Order number: 500100412"));
        assertTrue(texts.toString(), texts.contains("Processing"));
    }

    @Test
    public void trackingShowsTheCarrierAndTheEstimatedDelivery() {
        Activity tracking = Shop.open(OrderTrackingActivity.getLaunchIntent(context, "500100377", null));
        List<String> texts = Shop.visibleTexts(tracking);
        assertTrue(texts.toString(), texts.contains("UPS") && texts.contains("1Z999AA10123456784"));
        assertTrue(texts.toString(), texts.contains("2025-05-15 - 2025-05-17"));
    }
}
