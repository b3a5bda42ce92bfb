package com.melvovan.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.activities.checkout.completeordersurvey.view.CompleteOrderSurveyActivity;
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.checkout.externalpaymentmethod.paypal.ExternalWebViewActivity;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;
import com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.PaymentMethodListActivity;
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity;
import com.mobile.app.business.shippingmethod.view.ShippingMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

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
        CountrySelectionRequestKt.clearCountrySelectionRequest(); // a cart destination chosen in an earlier test outlives it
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
        assertTrue(texts.toString(), texts.contains("100 Market Street") && texts.contains("Standard Shipping - $5.49")
                && texts.contains("$22.99"));

        ((CheckBox) review.findViewById(R.id.orderreview_radiobutton_tandc)).setChecked(true);
        Activity receipt = Shop.tap(review, R.id.orderreview_bottombar_placeorder);

        Map<String, Object> order = state.table("orders").get(state.table("orders").size() - 1);
        assertEquals("Processing", order.get("status"));
        assertEquals(List.of(Map.of("productId", 1001, "qty", 2, "price", 8.75)), order.get("items"));
        assertTrue(state.table("cart").isEmpty());
        assertEquals(OrderReceiptActivity.class, receipt.getClass());
        assertTrue(Shop.visibleTexts(receipt).toString(), Shop.visibleTexts(receipt).contains(order.get("orderNumber")));
    }

    @Test
    public void paymentPanelListsTheSavedCards() {
        Activity list = Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod);
        assertEquals(PaymentMethodListActivity.class, list.getClass());
        assertTrue(Shop.visibleTexts(list).toString(), Shop.visibleTexts(list).contains("Visa"));
    }

    @Test
    public void addressPanelOpensTheAddressBook() {
        Activity book = Shop.tap(orderReview(), R.id.orderreview_container_shippingaddress);
        assertEquals(AddressBookActivity.class, book.getClass());
        assertTrue(Shop.visibleTexts(book).toString(), Shop.visibleTexts(book).contains("42 Harbour Road"));
    }

    @Test
    public void shippingMethodPanelListsTheAddressesServices() {
        Activity methods = Shop.tap(orderReview(), R.id.orderreview_panel_shippingmethod);
        assertEquals(ShippingMethodActivity.class, methods.getClass());
        assertTrue(Shop.visibleTexts(methods).toString(), Shop.visibleTexts(methods).contains("Express Shipping - $10.99"));
    }

    @Test
    public void receiptSurveySendsTheRating() {
        Activity receipt = Shop.open(OrderReceiptActivity.getLaunchIntent(ApplicationProvider.getApplicationContext(), "500100377", null));
        Activity survey = Shop.tap(receipt, R.id.complete_order_survey_entrance);
        assertEquals(CompleteOrderSurveyActivity.class, survey.getClass());

        ((SeekBar) survey.findViewById(R.id.score_seekbar)).setProgress(4);
        Shop.tap(survey, R.id.complete_order_survey_submit);
        Map<String, Object> answers = state.table("surveyAnswers").get(0);
        assertEquals("500100377", answers.get("orderNumber"));
        assertEquals(Map.of("questionId", 91, "answer", "4"), ((List<?>) answers.get("answers")).get(0));
    }

    @Test
    public void externalPaymentPageLoadsAfterTheTokenCheckAndItsReturnLinkEndsThePayment() {
        String page = Shop.server().url("checkout") + "paypal/pay?orderNumber=500100377";
        Activity screen = Shop.open(ExternalWebViewActivity.newIntent(ApplicationProvider.getApplicationContext(), page, "", "500100377", false));
        WebView web = screen.findViewById(R.id.paypalwebview_webview);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().endsWith("/account/verifyaccesstoken"));
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains("/app/validate?mav=2&"));
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(page, shadow.getLastLoadedUrl());

        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://checkout.melvovan.example/transactions/checkout?ppstatus=1");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
