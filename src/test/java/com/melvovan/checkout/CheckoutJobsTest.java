package com.melvovan.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The native checkout's jobs, signed in as the seed's customer with two vitamin D bottles in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CheckoutJobsTest {

    private ShopState state;

    @Before
    public void signInWithACart() {
        Shop.signIn();
        state = Shop.server().state();
        state.table("cart").add(new LinkedHashMap<>(Map.of("pid", 1001, "qty", 2)));
    }

    /** The cart's checkout button opens the review with CheckoutSection.gotoNativeCheckout's intent. */
    private static Activity orderReview() {
        return Shop.open(new Intent(ApplicationProvider.getApplicationContext(), OrderReviewActivity.class)
                .putExtra("basketUrl", Shop.server().baseUrl() + "/web/basket"));
    }

    @Test
    public void orderReviewPlacesTheCartAsAnOrderAndShowsTheReceipt() {
        Activity review = orderReview();
        List<String> texts = Shop.visibleTexts(review);
        assertTrue(texts.toString(), texts.contains("100 Market Street") && texts.contains("USPS First Class - $4.99")
                && texts.contains("$22.49"));

        ((CheckBox) review.findViewById(R.id.orderreview_radiobutton_tandc)).setChecked(true);
        Activity receipt = Shop.tap(review, R.id.orderreview_bottombar_placeorder);

        Map<String, Object> order = state.table("orders").get(state.table("orders").size() - 1);
        assertEquals("Processing", order.get("status"));
        assertEquals(List.of(Map.of("productId", 1001, "qty", 2, "price", 8.75)), order.get("items"));
        assertTrue(state.table("cart").isEmpty());
        assertEquals(OrderReceiptActivity.class, receipt.getClass());
        assertTrue(Shop.visibleTexts(receipt).toString(), Shop.visibleTexts(receipt).contains(order.get("orderNumber")));
    }
}
