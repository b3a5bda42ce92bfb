/*
 * Robolectric tests that drive the native checkout screens against a local shop server, seeding
 * its in-memory state before a screen opens and reading it back afterwards. Before every test,
 * signInWithACart resets the remembered cart destination, signs in and puts one cart line into the
 * server state. orderReview then opens the review screen from which most tests start. Tests move
 * between screens with Shop.tap and Shop.open, and pass finished screens' results back by hand
 * through returnResult. They drive web views by calling their WebViewClient callbacks directly,
 * and they assert on visible texts as well as on the server's tables, such as orders, cart,
 * addresses and creditCards.
 */
package com.melvovan.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melvovan.start.Shop.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.activities.checkout.completeordersurvey.view.CompleteOrderSurveyActivity;
import com.melvovan.activities.cart.OrderSummaryTaxInfoActivity;
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptActivity;
import com.melvovan.activities.webview.WebViewCheckoutActivity;
import com.melvovan.alipay.AlipayPaymentActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.checkout.externalpaymentmethod.paypal.ExternalWebViewActivity;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;
import com.mobile.app.business.checkout.orderreview.view.DapContentActivity;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;
import com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.PaymentMethodListActivity;
import com.daimajia.swipe.SwipeLayout;
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.GlobalAirHandler;
import com.mobile.app.business.customsinfo.view.CustomsInfoActivity;
import com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.creditcard.CreditCardActivity;
import com.mobile.app.business.shippingaddress.view.AddressFormActivity;
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity;
import com.mobile.app.business.shippingmethod.view.ShippingMethodActivity;
import com.mobile.app.business.shippingmethod.view.locker.GlobalAirLockerWebViewActivity;
import com.mobile.app.business.shippingmethod.view.locker.LockerWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The native checkout's jobs, signed in as the seed's customer with two vitamin D bottles in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CheckoutJobsTest {

    /**
     * Server state for the current test, fetched again after every sign-in. Tests add rows to its
     * tables before opening a screen, and read the tables afterwards to check what the screens
     * sent.
     */
    private ShopState state;

    /**
     * Runs before each test, so each test begins signed in with the same single cart line.
     * Clearing the country selection has to happen before the review is opened.
     */
    @Before
    public void signInWithACart() {
        CountrySelectionRequestKt.clearCountrySelectionRequest(); // a cart destination chosen in an earlier test outlives it
        Shop.signIn();
        state = Shop.server().state();
        // Product 1001 at quantity 2 is the cart line the review and the receipt later show.
        // Map.of gives an immutable map, so the row is copied into a LinkedHashMap so that it can
        // be changed later.
        state.table("cart").add(new LinkedHashMap<>(Map.of("pid", 1001, "qty", 2)));
    }

    /** The cart's checkout button opens the review with CheckoutSection.gotoNativeCheckout's intent. */
    private static Activity orderReview() {
        // Shop.open returns the started screen. The basketUrl extra points the review at the local
        // server's basket page rather than a real one.
        return Shop.open(new Intent(ApplicationProvider.getApplicationContext(), OrderReviewActivity.class)
                .putExtra("basketUrl", Shop.server().baseUrl() + "/web/basket"));
    }

    @Test
    public void orderReviewPlacesTheCartAsAnOrderAndShowsTheReceipt() {
        // Uses only the seeded cart, default address and default shipping method, with no extra
        // setup.
        Activity review = orderReview();
        List<String> texts = Shop.visibleTexts(review);
        // The expected total fits the seed: 2 bottles at 8.75 make 17.50, and adding the 5.49
        // shipping gives 22.99.
        assertTrue(texts.toString(), texts.contains("100 Market Street") && texts.contains("Standard Shipping - $5.49")
                && texts.contains("$22.99"));

        ((CheckBox) review.findViewById(R.id.orderreview_radiobutton_tandc)).setChecked(true);
        // The terms box is ticked before the place-order tap, as a customer would do. The screen
        // the tap returns is expected to be the receipt.
        Activity receipt = Shop.tap(review, R.id.orderreview_bottombar_placeorder);

        // New orders are appended to the table, so the last row is the one just placed, whatever
        // orders were seeded before.
        Map<String, Object> order = state.table("orders").get(state.table("orders").size() - 1);
        assertEquals("Processing", order.get("status"));
        // Each stored item keeps the product id, the quantity and the unit price, so 8.75 is the
        // price per bottle and not the line total.
        assertEquals(List.of(Map.of("productId", 1001, "qty", 2, "price", 8.75)), order.get("items"));
        assertTrue(state.table("cart").isEmpty());
        assertEquals(OrderReceiptActivity.class, receipt.getClass());
        // The receipt has to show the server's generated order number together with the product's
        // full name.
        assertTrue(Shop.visibleTexts(receipt).toString(), Shop.visibleTexts(receipt).containsAll(List.of(order.get("orderNumber"),
                "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels")));
    }

    @Test
    public void paymentPanelListsTheSavedCards() {
        // Tapping the payment panel opens the payment list, which is expected to show the seeded
        // Visa card.
        Activity list = Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod);
        assertEquals(PaymentMethodListActivity.class, list.getClass());
        assertTrue(Shop.visibleTexts(list).toString(), Shop.visibleTexts(list).contains("Visa"));
    }

    @Test
    public void addressPanelOpensTheAddressBook() {
        // The address book has to list the seed's second address, and not only the default one the
        // review shows.
        Activity book = Shop.tap(orderReview(), R.id.orderreview_container_shippingaddress);
        assertEquals(AddressBookActivity.class, book.getClass());
        assertTrue(Shop.visibleTexts(book).toString(), Shop.visibleTexts(book).contains("42 Harbour Road"));
    }

    @Test
    public void shippingMethodPickedFromTheReviewBecomesTheOrdersMethod() {
        // The review is kept so that the chosen method can be checked on it after the method
        // screen hands its result back.
        Activity review = orderReview();
        Activity methods = Shop.tap(review, R.id.orderreview_panel_shippingmethod);
        assertEquals(ShippingMethodActivity.class, methods.getClass());
        // Tapping the option's text selects it, and the continue button then finishes the method
        // screen with that choice.
        Shop.tap(methods, "Express Shipping - $10.99");
        Shop.tap(methods, R.id.shipping_method_btn_continue);
        // Without handing the result back, the review would never learn of the choice, and the
        // label assertion below would fail.
        returnResult(methods, review);
        assertTrue(Shop.visibleTexts(review).toString(), Shop.visibleTexts(review).contains("Express Shipping - $10.99"));
    }

    @Test
    public void receiptSurveySendsTheRating() {
        // Opens a receipt directly for a fixed order number, with the second launch argument null,
        // without placing an order first.
        Activity receipt = Shop.open(OrderReceiptActivity.getLaunchIntent(ApplicationProvider.getApplicationContext(), "500100377", null));
        Activity survey = Shop.tap(receipt, R.id.complete_order_survey_entrance);
        assertEquals(CompleteOrderSurveyActivity.class, survey.getClass());

        ((SeekBar) survey.findViewById(R.id.score_seekbar)).setProgress(4);
        Shop.tap(survey, R.id.complete_order_survey_submit);
        // The first surveyAnswers row is read as the answer just sent.
        Map<String, Object> answers = state.table("surveyAnswers").get(0);
        assertEquals("500100377", answers.get("orderNumber"));
        assertEquals(Map.of("questionId", 91, "answer", "4"), ((List<?>) answers.get("answers")).get(0));
    }

    @Test
    public void externalPaymentPageLoadsAfterTheTokenCheckAndItsReturnLinkEndsThePayment() {
        // The payment page URL on the local checkout host, carrying the order number.
        String page = Shop.server().url("checkout") + "paypal/pay?orderNumber=500100377";
        Activity screen = Shop.open(ExternalWebViewActivity.newIntent(ApplicationProvider.getApplicationContext(), page, "", "500100377", false));
        WebView web = screen.findViewById(R.id.paypalwebview_webview);
        ShadowWebView shadow = shadowOf(web);
        // The web view first loads the access-token check rather than the page itself. Each
        // onPageFinished call below moves the load on by one step.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().endsWith("/account/verifyaccesstoken"));
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        // The second step loads the validate URL with mav=2, and only after that does the
        // requested page load.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains("/app/validate?mav=2&"));
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(page, shadow.getLastLoadedUrl());

        // A return link with ppstatus=1 has to finish the screen with RESULT_OK, which tells the
        // caller that the payment went through.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://checkout.melvovan.example/transactions/checkout?ppstatus=1");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAuthorisedAdyenReturnOpensTheOrder() {
        // Uses the same external payment screen and page as the test above, but leaves the page
        // loads alone.
        Activity screen = Shop.open(ExternalWebViewActivity.newIntent(ApplicationProvider.getApplicationContext(), Shop.server().url("checkout") + "paypal/pay?orderNumber=500100377", "", "500100377", false));
        WebView web = screen.findViewById(R.id.paypalwebview_webview);
        // Returning true means the screen handled the AUTHORISED return itself, so the web view
        // does not load that URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://checkout.melvovan.example/adyen/paymentdirect?authResult=AUTHORISED"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A null next intent means no screen was started, so the customer would be left on an
        // empty page.
        assertNotNull("the page is left blank", next);
        assertEquals("500100377", next.getStringExtra("orderNumber"));
    }

    @Test
    public void payPalChosenOnTheReviewIsPaidOnItsPageWhoseReturnPlacesTheOrder() throws Exception {
        Activity review = orderReview();
        // The inner tap opens the payment list, and the outer tap picks the PayPal row by its
        // text.
        Activity list = Shop.tap(Shop.tap(review, R.id.orderreview_panel_paymentmethod), "PayPal");
        Shop.tap(list, R.id.paymentmethodlist_btn_continue);
        returnResult(list, review);
        // Once PayPal is the chosen method, the review must drop its prompt to add a payment
        // method.
        assertTrue(Shop.visibleTexts(review).toString(), !Shop.visibleTexts(review).contains("Please add a payment method."));
        ((CheckBox) review.findViewById(R.id.orderreview_radiobutton_tandc)).setChecked(true);
        // With PayPal chosen, placing the order opens the external payment screen instead of the
        // receipt.
        Activity payPal = Shop.tap(review, R.id.orderreview_bottombar_placeorder);
        assertEquals(ExternalWebViewActivity.class, payPal.getClass());

        WebView web = payPal.findViewById(R.id.paypalwebview_webview);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl()); // the sign-in token check
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl()); // then the PayPal page
        // The shadow web view renders nothing, so the page's HTML is fetched straight from the
        // local server to find its Pay link.
        String page = new String(new java.net.URL(shadow.getLastLoadedUrl()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // Captures the href of the anchor whose text is exactly Pay.
        java.util.regex.Matcher pay = java.util.regex.Pattern.compile("href=\"([^\"]+)\">Pay<").matcher(page);
        assertTrue(page, pay.find());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, pay.group(1)); // the customer pays; PayPal sends them back
        // The finished PayPal screen's result goes back to the review, which then places the order
        // and finishes.
        returnResult(payPal, review);
        waitFor(review::isFinishing);
        Map<String, Object> order = state.table("orders").get(state.table("orders").size() - 1);
        // The stored order records PayPal as an external, paid payment, and the cart is emptied as
        // it is for a card order.
        assertEquals(Map.of("external", "PAYPAL", "paid", true), order.get("payment"));
        assertTrue(state.table("cart").isEmpty());
    }

    @Test
    public void dapNoticeOfTheShippingMethodOpensItsTerms() {
        state.find("shippingMethods", "id", 10).put("dap", true); // the customer's Standard Shipping delivers at place
        Activity review = orderReview();
        TextView notice = review.findViewById(R.id.orderreview_shipping_method_tandc);
        // The dap notice must be visible once the seeded method is flagged. The visible texts
        // serve as the failure message.
        assertEquals(Shop.visibleTexts(review).toString(), View.VISIBLE, notice.getVisibility());

        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        Activity terms = Shop.open(shadowOf(review).getNextStartedActivity());
        assertEquals(DapContentActivity.class, terms.getClass());
        String text = String.valueOf(((TextView) terms.findViewById(R.id.dap_text)).getText());
        // The terms text must not be empty, and its trimmed form must appear among the screen's
        // visible texts.
        assertTrue(text, text.length() > 0 && Shop.visibleTexts(terms).contains(text.trim()));
    }

    @Test
    public void taxTipOfTheOrderSummaryOpensTheTaxInfoAndItsCloseButtonEndsIt() {
        Activity info = Shop.tap(orderReview(), R.id.orderreview_tax_tips_2); // a US order: the taxes row
        assertEquals(OrderSummaryTaxInfoActivity.class, info.getClass());
        assertTrue(Shop.visibleTexts(info).toString(), Shop.visibleTexts(info).contains(info.getString(R.string.ids_lbl_factors_in_calc_tax)));
        // The shadow keeps the HTML handed to loadDataWithBaseURL, so the test checks the data
        // itself rather than a URL.
        String html = shadowOf((WebView) info.findViewById(R.id.tax_info_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.endsWith(info.getString(R.string.ids_txt_sales_tax_info)));

        // The close button finishes the tax info screen without starting any other screen.
        Shop.tap(info, R.id.cancel);
        assertTrue(info.isFinishing());
    }

    @Test
    public void cardEditPageSavesTheCardsNewBillingAddress() {
        Activity list = Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod);
        // The edit button on the card row opens the card screen, already filled in with the card's
        // current billing address.
        Activity edit = Shop.tap(list, R.id.creditcardlist_item_edit);
        assertEquals(CreditCardActivity.class, edit.getClass());
        assertTrue(Shop.visibleTexts(edit).toString(), Shop.visibleTexts(edit).contains("100 Market Street"));

        // The inner tap opens the address book from the billing section, and the outer tap picks
        // the second address by its text.
        Activity book = Shop.tap(Shop.tap(edit, R.id.billing_address_edit_container), "42 Harbour Road");
        Shop.tap(book, R.id.addressbook_btn_continue);
        returnResult(book, edit);
        // The edit screen updates only after its result comes back, so the test polls until the
        // picked address shows.
        waitFor(() -> Shop.visibleTexts(edit).contains("42 Harbour Road"));
        Shop.tap(edit, R.id.update);
        waitFor(edit::isFinishing);
        // The seed's first card is the one that was edited. Its billingAddressId of 2 is checked
        // on the server side.
        assertEquals(2, ShopState.records(state.sessionCustomer(), "creditCards").get(0).get("billingAddressId"));
    }

    @Test
    public void cardFormShowsTheAcceptedCardsAndRefusesAnEmptyCard() {
        Activity form = Shop.tap(Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod), R.id.headerview_button);
        assertEquals(CreditCardActivity.class, form.getClass());
        // The logo row holds one child for each accepted card type.
        assertEquals(3, ((ViewGroup) form.findViewById(R.id.image_flow_layout)).getChildCount()); // VISA, MC, AMEX

        Shop.tap(form, R.id.credit_card_btn_continue);
        // Tapping continue with every field empty keeps the form open, and the customer's cards
        // stay at the seed's single card.
        assertTrue(!form.isFinishing() && ShopState.records(state.sessionCustomer(), "creditCards").size() == 1);
        // The first error shown is the one for the card holder name.
        assertEquals(form.getString(R.string.invalid_card_holder_name),
            String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.textInputLayout_cardHolder)).getError()));
    }

    @Test
    public void newCardSavedFromTheFormShowsInThePaymentList() {
        Activity list = Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod);
        Activity form = Shop.tap(list, R.id.headerview_button);
        // Map.of has no fixed order, but every field is set on its own, so the order in which they
        // are filled does not matter.
        Map.of(R.id.editText_cardHolder, "Jane Doe", R.id.editText_cardNumber, "5555 5555 5555 4444", R.id.editText_expiryDate, "08/31",
            R.id.editText_securityCode, "737").forEach((id, text) -> ((EditText) form.findViewById(id)).setText(text));
        form.findViewById(R.id.set_as_billing_address).performClick(); // billed to the order's shipping address
        // Ticks the option to keep the card for later purchases before continuing.
        form.findViewById(R.id.save_for_purchase).performClick();
        Shop.tap(form, R.id.credit_card_btn_continue);
        // Saving goes through the server, so the test waits for the form to finish and only then
        // hands its result back to the list.
        waitFor(form::isFinishing);
        returnResult(form, list);

        waitFor(() -> Shop.visibleTexts(list).contains("Mastercard"));
        // The new card comes after the seed's one card, so it sits at index 1.
        Map<String, Object> card = ShopState.records(state.sessionCustomer(), "creditCards").get(1);
        // The stored fields come from the form: the number ending 4444 is typed MC, and the expiry
        // "08/31" is split into month 8 and year 2031.
        assertEquals(List.of("MC", "4444", 8, 2031), List.of(card.get("type"), card.get("last4"), card.get("expMonth"), card.get("expYear")));
        // The list row masks the number down to its last four digits and shows the expiry as 8/31,
        // without the leading zero.
        assertTrue(Shop.visibleTexts(list).toString(), Shop.visibleTexts(list).stream().anyMatch(t -> t.startsWith("•••• 4444") && t.endsWith("8/31")));
    }

    @Test
    public void walletBindingCompletesThroughItsReturnLink() {
        // Adds KakaoPay as a payment option for US orders, so the list offers it next to the
        // cards.
        state.table("paymentOptions").add(new LinkedHashMap<>(Map.of("id", 3, "name", "KakaoPay", "code", "KakaoPay", "countries", List.of("US"))));
        Activity list = Shop.tap(Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod), "KakaoPay");
        View row = Shop.view(list, "KakaoPay");
        // Climbs from the label up to the row that sits directly in the RecyclerView, so that the
        // nickname field can be found anywhere inside that row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        ((EditText) row.findViewById(R.id.edt_nickname)).setText("Jane's wallet");
        list.findViewById(R.id.paymentmethodlist_btn_continue).performClick();
        // Polls until any activity start is recorded, then takes it. It must be a VIEW intent that
        // opens the wallet's page.
        waitFor(() -> shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // the wallet's page sends the customer back through the return link the app gave it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(browser.getData().getQueryParameter("returnUrl")
            + "?authCode=WALLET-OK&authState=1")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that the manifest sends such a link to the payment list, which is what lets the
        // real browser come back to it.
        assertEquals(PaymentMethodListActivity.class.getName(), list.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Delivers the link to the open list through onNewIntent, as when the existing list is
        // brought back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(list, link);
        waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The server now holds one payment account for the wallet, and its status is Active.
        Map<?, ?> account = (Map<?, ?>) ShopState.list(state.sessionCustomer(), "paymentAccounts").get(0);
        assertEquals(List.of("KakaoPay", "Active"), List.of(account.get("paymentType"), account.get("Status")));
    }

    @Test
    public void addressFormAddsAnAddressWithItsStatePicked() {
        Activity book = Shop.tap(orderReview(), R.id.orderreview_container_shippingaddress);
        // The header button of the address book opens an empty address form.
        Activity form = Shop.tap(book, R.id.headerview_button);
        assertEquals(AddressFormActivity.class, form.getClass());
        // The keys are the fields' content descriptions, and field looks up each field by them.
        Map<String, String> values = Map.of("firstName", "Jane", "lastName", "Doe", "addressLine1", "7 Lake Shore Drive",
            "city", "Chicago", "postalCode", "60601", "phoneNumber", "5550102");
        values.forEach((key, value) -> field(form, key).setText(value));
        // Clicking the region field opens a number-picker dialog instead of taking typed text.
        // ShadowDialog.getLatestDialog gives that dialog.
        field(form, "regionName").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker states = picker.findViewById(R.id.numberpicker);
        // The picker is set by position, so the index of Illinois in the displayed names is used
        // as its value.
        states.setValue(java.util.Arrays.asList(states.getDisplayedValues()).indexOf("Illinois"));
        // btn0 confirms the picked state in the dialog.
        picker.findViewById(R.id.btn0).performClick();

        Shop.tap(form, R.id.address_continue);
        waitFor(form::isFinishing);
        // The seed holds two addresses, so the new one is the third.
        Map<String, Object> added = ShopState.records(state.sessionCustomer(), "addresses").get(2);
        // The state picked by its name Illinois is stored as the code IL, and the country is US.
        assertEquals(List.of("7 Lake Shore Drive", "Chicago", "IL", "US"),
            List.of(added.get("line1"), added.get("city"), added.get("region"), added.get("countryCode")));
    }

    @Test
    public void addressFormEditsTheChosenAddress() {
        // The edit button on the address row opens the form filled in with that address.
        Activity form = Shop.tap(Shop.tap(orderReview(), R.id.orderreview_container_shippingaddress), R.id.addressbook_item_edit);
        assertEquals("100 Market Street", field(form, "addressLine1").getEditTextString());
        // The region field shows the state's full name.
        assertEquals("Illinois", field(form, "regionName").getEditTextString());
        field(form, "addressLine1").setText("200 Market Street");
        Shop.tap(form, R.id.address_update);
        waitFor(form::isFinishing);
        // The edit changes the first address in place rather than adding a new one.
        assertEquals("200 Market Street", ShopState.records(state.sessionCustomer(), "addresses").get(0).get("line1"));
    }

    @Test
    public void lockerPickedOnTheMapBecomesTheOrdersPickupAddress() {
        // A pickup service for US orders. Its pickup flag makes the review offer a pickup-location
        // panel.
        state.table("shippingMethods").add(new LinkedHashMap<>(Map.of("id", 12, "name", "Pickup Point", "countries", List.of("US"),
            "base", 2.99, "perLb", 0.25, "days", List.of(4, 7), "pickup", true)));
        // The default service id is stored as a string, so the review starts with the pickup
        // service chosen.
        state.sessionCustomer().put("defaultShippingServiceId", "12");
        Activity review = orderReview();
        Activity map = Shop.tap(review, R.id.orderreview_panel_pickuplocation);
        assertEquals(LockerWebViewActivity.class, map.getClass());
        // The web view is found by walking the screen's view tree rather than by an id.
        WebView web = webView(map.getWindow().getDecorView());
        String page = shadowOf(web).getLastLoadedUrl();
        // The map widget is loaded for the chosen service id and the order's country.
        assertTrue(page, page.contains("/transactions/simple-checkout/map-widget?shippingServiceID=12&countryCode=US"));

        // The widget sends the customer back through this returnUrl, which the test then follows
        // with the locker's address fields as query parameters.
        String returnUrl = Uri.parse(page).getQueryParameter("returnUrl");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, returnUrl + "?name=Jane%20Doe&firstName=Jane&lastName=Doe"
            + "&addressLine1=Locker%2017%20Main%20Street%20Station&city=Springfield&regionName=IL&postalCode=62701"
            + "&phoneNumber=5550100&pickupId=LK17&addressType=PickupAddress");
        // Saving the locker address is asynchronous, so the test waits for the map screen to
        // finish before it reads the addresses.
        waitFor(map::isFinishing);
        // The locker is stored as the third address, with the type PickupAddress.
        Map<String, Object> locker = ShopState.records(state.sessionCustomer(), "addresses").get(2);
        assertEquals("PickupAddress", locker.get("type"));
        returnResult(map, review);
        // The review shows the pickup address as line, city and country name joined by commas.
        waitFor(() -> Shop.visibleTexts(review).contains("Locker 17 Main Street Station, Springfield, United States"));
    }

    /**
     * An order to another country with native checkout (the shop's flag for it on): the shop ships there by the
     * service, and the customer's new default address (the street of "address") is there, the service chosen.
     */
    private void shipTo(String countryName, int callingCode, Map<String, Object> service, Map<String, Object> address) {
        // The destination's country code comes from the address map. For example, "ID" turns the
        // flag into {"US": true, "ID": true}.
        String country = (String) address.get("countryCode");
        Shop.flag("android_native_checkout_countries", "{\"US\": true, \"" + country + "\": true}");
        // A country row is needed so that the shop knows the destination's name, calling code and
        // currency.
        state.table("countries").add(new LinkedHashMap<>(Map.of("code", country, "callingCode", callingCode, "name", countryName,
            "currency", "USD", "language", "en-US", "metric", true)));
        state.table("shippingMethods").add(service);
        List<Map<String, Object>> addresses = ShopState.records(state.sessionCustomer(), "addresses");
        // Clearing every existing default first leaves the added address as the only default.
        addresses.forEach(a -> a.put("isDefault", false));
        // The fixed id 3 is the shippingAddressId that the Korean customs test later expects.
        Map<String, Object> added = new LinkedHashMap<>(Map.of("id", 3, "firstName", "Jane", "lastName", "Doe", "isDefault", true));
        // The caller's address fields are added to the name and default keys already set.
        added.putAll(address);
        addresses.add(added);
        // The customer's default service id is stored as a string, built from the service's
        // integer id.
        state.sessionCustomer().put("defaultShippingServiceId", String.valueOf(service.get("id")));
    }

    @Test
    public void customsFormOfAnIndonesianOrderSavesTheIdNumber() {
        // Indonesia gets a customs field with the key nik, which is stored under IdCardNumber and
        // must be filled in.
        shipTo("Indonesia", 62, new LinkedHashMap<>(Map.of("id", 143, "name", "RincosDDP", "countries", List.of("ID"),
            "base", 12.0, "perLb", 2.0, "days", List.of(6, 10), "customsFields", List.of(Map.of("key", "nik", "mapKey", "IdCardNumber",
                "title", "ID card number (NIK)", "type", "text", "required", true, "optionalField", false)))),
            Map.of("line1", "Jalan Sudirman 5", "city", "Jakarta", "region", "JK", "postalCode", "10220", "countryCode", "ID", "phone", "+62 21 5550100"));

        Activity review = orderReview();
        // The customs panel is polled until it is visible, and only then tapped.
        waitFor(() -> review.findViewById(R.id.orderreview_panel_customsinformation).getVisibility() == View.VISIBLE);
        Activity form = Shop.tap(review, R.id.orderreview_panel_customsinformation);
        assertEquals(CustomsInfoActivity.class, form.getClass());
        ViewGroup fields = form.findViewById(R.id.custom_info_ll);
        // The customs form adds its fields after it has loaded, so the test waits until at least
        // one field exists.
        waitFor(() -> fields.getChildCount() > 0);
        for (int i = 0; i < fields.getChildCount(); i++) {
            // The fields carry their customs key as content description, and that is how the nik
            // field is picked out.
            if ("nik".contentEquals(fields.getChildAt(i).getContentDescription())) {
                ((CustomFloatingEditText) fields.getChildAt(i)).setText("3171234567890001");
            }
        }
        Shop.tap(form, R.id.custom_info_continue);
        waitFor(form::isFinishing);
        // Customs answers are saved on the customer under the service's name, RincosDDP, together
        // with the destination country.
        Map<?, ?> saved = (Map<?, ?>) ((Map<?, ?>) state.sessionCustomer().get("customs")).get("RincosDDP");
        assertEquals(List.of("3171234567890001", "ID"), List.of(saved.get("IdCardNumber"), saved.get("countryCode")));
    }

    /**
     * A Korean order by CJ Korea Express (service 72): its customs form asks for the personal customs
     * clearance code, or for a passport and its country, by the type picked.
     */
    private Activity koreanOrderReview() {
        // The ID type dropdown defaults to pcc. Its options point either to the code field or to
        // the two passport fields.
        Map<String, Object> service = new LinkedHashMap<>(Map.of("id", 72, "name", "CjKorea", "countries", List.of("KR"),
            "base", 8.0, "perLb", 1.5, "days", List.of(5, 9), "customsFields", List.of(
                Map.of("key", "idValidationType", "mapKey", "idValidationType", "title", "ID type", "type", "dropdown", "optionalField", false,
                    "defaultKey", "pcc", "options", List.of(Map.of("key", "pcc", "display", "Personal customs code", "value", "ID"),
                        Map.of("key", "passport", "display", "Passport", "value", "Passport"))),
                Map.of("key", "pcc", "mapKey", "idValidationValue", "title", "Personal customs code", "type", "text", "optionalField", true),
                Map.of("key", "passportCountry", "mapKey", "passportCountry", "title", "Passport country", "type", "dropdown", "optionalField", true),
                Map.of("key", "passportNumber", "mapKey", "idValidationValue", "title", "Passport number", "type", "text", "optionalField", true))));
        // Each triple names a controlling field, one of its option keys, and a field that depends
        // on that option. Passport brings in both passportCountry and passportNumber.
        service.put("customsShowRegex", List.of(List.of("idValidationType", "pcc", "pcc"), List.of("idValidationType", "passport", "passportCountry"),
            List.of("idValidationType", "passport", "passportNumber")));
        shipTo("South Korea", 82, service, Map.of("line1", "Teheran-ro 152", "city", "Seoul", "region", "11", "postalCode", "06236",
            "countryCode", "KR", "phone", "+82 2 5550100"));

        // Waits for the customs panel so that callers can tap it straight away.
        Activity review = orderReview();
        waitFor(() -> review.findViewById(R.id.orderreview_panel_customsinformation).getVisibility() == View.VISIBLE);
        return review;
    }

    /**
     * Opens the customs form from a review whose customs panel is already showing.
     */
    private static Activity customsForm(Activity review) {
        Activity form = Shop.tap(review, R.id.orderreview_panel_customsinformation);
        assertEquals(CustomsInfoActivity.class, form.getClass());
        // The pcc field shows once the form's fields have loaded, because pcc is the default ID
        // type, so its presence signals that the form is ready.
        waitFor(() -> customsField(form, "pcc") != null);
        return form;
    }

    @Test
    public void customsNameWithoutAPatronymicShowsTheOtherPartsOnly() {
        // With only FirstName and LastName given, the customs name is the two joined by a space,
        // with no gap or placeholder left for the missing part.
        assertEquals("Ivan Petrov", new GlobalAirHandler().convertToCustomsViewData(Map.of("FirstName", "Ivan", "LastName", "Petrov")).getName());
    }

    @Test
    public void aWalletRowReusingACardRowsHolderCannotSlideOutTheCardsButtons() {
        state.table("paymentOptions").add(new LinkedHashMap<>(Map.of("id", 3, "name", "KakaoPay", "code", "KakaoPay", "countries", List.of("US"))));
        // Seeds an active KakaoPay account with a nickname, so the list shows a wallet row
        // labelled "KakaoPay - Jane's wallet" next to the Visa row.
        state.sessionCustomer().put("paymentAccounts", new java.util.ArrayList<>(List.of(new LinkedHashMap<>(Map.of("paymentAccountId", "PA1",
            "paymentType", "KakaoPay", "Status", "Active", "accountData", Map.of("nickName", "Jane's wallet"))))));
        Activity list = Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod);
        // row climbs from the Visa label up to its row, whose parent is the list's RecyclerView.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) row(Shop.view(list, "Visa")).getParent();
        androidx.recyclerview.widget.RecyclerView.ViewHolder card = rows.getChildViewHolder(row(Shop.view(list, "Visa")));
        SwipeLayout swipe = card.itemView.findViewById(R.id.creditcardlist_item_containerswipelayout);
        // A card row starts with buttons that slide out from the right edge.
        assertNotNull(swipe.getDragEdgeMap().get(SwipeLayout.DragEdge.Right));
        // Binds the card's holder at the wallet row's position, as the list does when it reuses a
        // row.
        rows.getAdapter().onBindViewHolder(card, rows.getChildViewHolder(row(Shop.view(list, "KakaoPay - Jane's wallet"))).getBindingAdapterPosition());
        assertNull(swipe.getDragEdgeMap().get(SwipeLayout.DragEdge.Right)); // as the list reuses the card's row for the wallet
    }

    @Test
    public void theFlaggedCardsNumberFieldKeepsOneWatcherWhenTheListRebinds() {
        // Adds extras to the bundle telling the list which card to verify and which country the
        // order ships to.
        android.os.Bundle extras = new android.os.Bundle(); // as the review asks to verify the chosen card's number
        extras.putBoolean("EXTRA_VERIFY_CREDITCARD", true);
        extras.putString("EXTRA_CREDIT_CARD_ID", "7001");
        extras.putString("EXTRA_SHIPPING_COUNTRY_CODE", "US");
        Activity list = Shop.open(PaymentMethodListActivity.newIntent(ApplicationProvider.getApplicationContext(), extras));
        // Tapping the flagged card's info area opens its number field for verification.
        Shop.tap(list, R.id.creditcardlist_item_containerinfo);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.paymentmethodlist_recyclerview);
        // Forces every visible row to bind again, and idling the main looper lets that rebind and
        // the layout run.
        rows.getAdapter().notifyDataSetChanged();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly one TextWatcher must stay on the number field after the rebind, so rebinding
        // must not add another one.
        assertEquals(1, shadowOf((EditText) list.findViewById(R.id.credit_number_edittext)).getWatchers().size());
    }

    /**
     * Climbs recursively to the view whose parent is a RecyclerView. The view passed in has to lie
     * inside one.
     */
    private static View row(View view) {
        return view.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? view : row((View) view.getParent());
    }

    @Test
    public void koreanPersonalCustomsCodeIsKeptForTheAddressAndShownOnTheReview() {
        // The review ships to the added Korean address, id 3, with service 72 chosen.
        Activity review = koreanOrderReview();
        Activity form = customsForm(review);
        customsField(form, "pcc").setText("P123456789012");
        Shop.tap(form, R.id.custom_info_continue);
        waitFor(form::isFinishing);
        // The personal customs code is saved for the shipping address as a pcc entry, not as a
        // passport number.
        Map<?, ?> ssn = (Map<?, ?>) ShopState.list(state.sessionCustomer(), "ssn").get(0);
        assertEquals(List.of(3, "P123456789012", true), List.of(ssn.get("shippingAddressId"), ssn.get("dataValue"), ssn.get("isPcc")));

        // Once the form's result is back, the review shows the saved code on its customs panel.
        returnResult(form, review);
        TextView code = review.findViewById(R.id.orderreview_customsinformation_customsid);
        waitFor(() -> code.getText().toString().endsWith("9012"));
        // For "P123456789012" the review keeps the first character and the last four digits, with
        // four dots in between, after the pcc label.
        assertEquals(review.getString(R.string.pcc) + ": P\u2022\u2022\u2022\u20229012", code.getText().toString());
    }

    @Test
    public void koreanCustomsPassportCountryIsPickedFromTheShopsCountries() {
        Activity form = customsForm(koreanOrderReview());
        // Switching the ID type to Passport brings in the passport country and number fields,
        // which pcc alone does not show.
        customsField(form, "idValidationType").performClick();
        pick(ShadowDialog.getLatestDialog(), "Passport");
        customsField(form, "passportCountry").performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        // South Korea is in the list only because shipTo added it, so the list is built from the
        // shop's countries table.
        assertTrue(java.util.Arrays.asList(((NumberPicker) countries.findViewById(R.id.numberpicker)).getDisplayedValues()).contains("South Korea"));
        // Picking Japan has to store the code JP rather than the name.
        pick(countries, "Japan");
        customsField(form, "passportNumber").setText("TR1234567");
        Shop.tap(form, R.id.custom_info_continue);
        waitFor(form::isFinishing);

        Map<?, ?> saved = (Map<?, ?>) ShopState.list(state.sessionCustomer(), "customsIds").get(0);
        // The saved entry records the passport type, the country code JP and the stored ID value.
        assertEquals(List.of("Passport", "JP", "FJPTR1234567"), List.of(saved.get("idValidationType"), saved.get("passportCountry"), saved.get("idValidationValue")));
    }

    @Test
    public void sberLockerPickedOnTheMapOfARussianOrderShowsOnTheReview() {
        // Russia with a pickup service, so the review offers a pickup location for it.
        shipTo("Russia", 7, new LinkedHashMap<>(Map.of("id", 159, "name", "SberLocker", "countries", List.of("RU"),
            "base", 9.0, "perLb", 1.0, "days", List.of(8, 14), "pickup", true)),
            Map.of("line1", "Tverskaya 7", "city", "Moscow", "region", "MOW", "postalCode", "125009", "countryCode", "RU", "phone", "+7 495 5550100"));

        Activity review = orderReview();
        Activity map = Shop.tap(review, R.id.orderreview_panel_pickuplocation);
        // The Russian pickup opens a different locker screen from the one the US pickup opens.
        assertEquals(GlobalAirLockerWebViewActivity.class, map.getClass());
        WebView web = webView(map.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the sign-in token check
        // This second step follows the token check, as on the external payment screen, before the
        // map widget URL loads.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String page = shadowOf(web).getLastLoadedUrl();
        // The map widget URL carries the service id, the country code and the service name.
        assertTrue(page, page.contains("/transactions/simple-checkout/map-widget?shippingServiceID=159&") && page.contains("&countryCode=RU&serviceName=SberLocker&"));

        // The return link carries the Sber locker's address and the service id back to the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Uri.parse(page).getQueryParameter("returnUrl")
            + "?name=Jane%20Doe&firstName=Jane&lastName=Doe&addressLine1=Sber%20Locker%2012&city=Moscow&regionName=MOW"
            + "&postalCode=125009&countryCode=RU&phoneNumber=74955550100&pickupId=SB12&addressType=PickupAddress&shippingServiceId=159");
        waitFor(map::isFinishing);
        // After the seed's two addresses and the one shipTo added, the locker is the fourth
        // address.
        assertEquals("Sber Locker 12", ShopState.records(state.sessionCustomer(), "addresses").get(3).get("line1"));
        returnResult(map, review);
        // The review lists the pickup address with the country's name, Russia, taken from the
        // added countries row.
        waitFor(() -> Shop.visibleTexts(review).contains("Sber Locker 12, Moscow, Russia"));
    }

    @Test
    public void alipayLinkOfTheWebCheckoutHandsTheOrdersPaymentToTheAlipayRunner() {
        // Opens the web checkout, which has the checkout URL and the sensitive flag set, rather
        // than the native review.
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Activity checkout = Shop.open(new Intent(context, WebViewCheckoutActivity.class) // CheckoutSection.gotoLegacyCheckout
            .putExtra("url", com.melvovan.classes.Paths.getCheckoutWebviewUrl(context)).putExtra("isCheckout", true).putExtra("isSensitive", true));
        WebView web = webView(checkout.getWindow().getDecorView());
        // the checkout site asks the app to pay the seed's unpaid Alipay order with the Alipay SDK
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Shop.server().url("checkout") + "transactions/checkout#melvovan.alipay&on=500100398&ot=1");
        // The web checkout finishes as soon as it has handed the payment over.
        assertTrue(checkout.isFinishing());
        waitFor(() -> shadowOf((android.app.Application) context).peekNextStartedActivity() != null);
        Intent runner = shadowOf((android.app.Application) context).getNextStartedActivity();
        // The next started screen is the Alipay runner, and its query extra carries the order
        // number and the amount.
        assertEquals(AlipayPaymentActivity.class.getName(), runner.getComponent().getClassName());
        assertTrue(runner.getStringExtra(AlipayPaymentActivity.EXTRA_ALIPAY_QUERY), runner.getStringExtra(AlipayPaymentActivity.EXTRA_ALIPAY_QUERY)
            .startsWith("out_trade_no=500100398&total_amount="));
    }

    /** The customs form's field of this key, or null. */
    private static CustomFloatingEditText customsField(Activity form, String key) {
        // Searches only the direct children of the customs field container, matching each one's
        // content description against the key.
        ViewGroup fields = form.findViewById(R.id.custom_info_ll);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (key.contentEquals(fields.getChildAt(i).getContentDescription())) {
                return (CustomFloatingEditText) fields.getChildAt(i);
            }
        }
        // Returns null when the key is absent, so callers can wait until a field appears.
        return null;
    }

    /** Picks the value in a number-picker dialog and confirms it. */
    private static void pick(Dialog picker, String value) {
        // The picker is set by position, so the value's index among the displayed names is used.
        NumberPicker values = picker.findViewById(R.id.numberpicker);
        values.setValue(java.util.Arrays.asList(values.getDisplayedValues()).indexOf(value));
        picker.findViewById(R.id.btn0).performClick();
        // Idles after confirming so that the dialog's choice reaches the form before the next
        // step.
        Shop.idle();
    }

    /** The first web view on the screen. */
    private static WebView webView(View view) {
        // Searches depth first in child order and returns the first WebView it meets.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // A leaf view that is not a WebView skips the loop, and then null is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The address form's field for a key of the stand-in's UserAddressForm. */
    private static CustomFloatingEditText field(Activity form, String key) {
        // Searches only the direct children of the address form's field container.
        ViewGroup fields = form.findViewById(R.id.address_form_ll);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (key.contentEquals(fields.getChildAt(i).getContentDescription())) {
                return (CustomFloatingEditText) fields.getChildAt(i);
            }
        }
        // Unlike customsField, a missing key fails at once with the key's name, since the address
        // fields are present as soon as the form opens.
        throw new AssertionError("no field " + key);
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    private static void returnResult(Activity finished, Activity caller) {
        // A screen that is still open has nothing to hand back, so the test fails here first.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is used to match the request code the caller recorded
        // when it started that screen.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idles so that the caller's result handling and any server calls it makes run before the
        // test goes on.
        Shop.idle();
    }

    @Test
    public void addressFormEditKeepsARegionStoredByItsName() {
        // Stores the first address's region as the full name instead of a state code.
        ShopState.records(state.sessionCustomer(), "addresses").get(0).put("region", "Illinois");
        Activity form = Shop.tap(Shop.tap(orderReview(), R.id.orderreview_container_shippingaddress), R.id.addressbook_item_edit);
        assertEquals("Illinois", field(form, "regionName").getEditTextString());
        field(form, "addressLine1").setText("200 Market Street");
        Shop.tap(form, R.id.address_update);
        waitFor(form::isFinishing);
        // Saving an edit has to keep the region as the stored name and not rewrite it as a code.
        assertEquals("Illinois", ShopState.records(state.sessionCustomer(), "addresses").get(0).get("region"));
    }

    @Test
    public void lockerWhoseAddressHoldsAnAmpersandIsSavedWhole() {
        // The same US pickup service as in the first locker test.
        state.table("shippingMethods").add(new LinkedHashMap<>(Map.of("id", 12, "name", "Pickup Point", "countries", List.of("US"),
            "base", 2.99, "perLb", 0.25, "days", List.of(4, 7), "pickup", true)));
        state.sessionCustomer().put("defaultShippingServiceId", "12");
        Activity map = Shop.tap(orderReview(), R.id.orderreview_panel_pickuplocation);
        WebView web = webView(map.getWindow().getDecorView());
        String returnUrl = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("returnUrl");
        // %26 encodes the ampersand inside addressLine1, so a parser that splits the query before
        // decoding would cut the street short.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, returnUrl + "?name=Jane%20Doe&firstName=Jane&lastName=Doe"
            + "&addressLine1=Smith%20%26%20Sons%20Pharmacy&city=Springfield&regionName=IL&postalCode=62701"
            + "&phoneNumber=5550100&pickupId=LK17&addressType=PickupAddress");
        waitFor(map::isFinishing);
        // The whole name, ampersand included, must be saved as the locker's line1.
        assertEquals("Smith & Sons Pharmacy", ShopState.records(state.sessionCustomer(), "addresses").get(2).get("line1"));
    }

    @Test
    public void deletingTheOnlyProductOfTheReviewsCartAsksToLeaveTheCheckout() {
        // The cart panel of the review opens the checkout cart.
        Activity cart = Shop.tap(orderReview(), R.id.orderreview_panel_cart);
        assertEquals(com.mobile.app.business.checkout.cart.view.CheckoutCartActivity.class, cart.getClass());
        // Deleting the cart's only line would leave an empty order, and this test checks what
        // happens then.
        Shop.tap(cart, R.id.checkoutcart_productitem_delete); // the cart's one line: two bottles of vitamin D
        // A LeaveCheckoutRequestDialog fragment has to be showing on the cart after the delete.
        assertTrue(((androidx.fragment.app.FragmentActivity) cart).getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof com.melvovan.dialog.LeaveCheckoutRequestDialog));
    }

    @Test
    public void cardAppLinkOfTheExternalPaymentPageOpensTheCardApp() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // Registers an activity under that package with a filter for the ispmobile scheme, so that
        // intent resolution finds an installed app.
        android.content.ComponentName isp = new android.content.ComponentName("kvp.jjy.MispAndroid320", "kvp.jjy.MispAndroid320.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(isp);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("ispmobile");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(isp, filter); // the Korean card app is installed
        Activity screen = Shop.open(ExternalWebViewActivity.newIntent(context, Shop.server().url("checkout") + "paypal/pay?orderNumber=500100377", "", "500100377", false));
        WebView web = screen.findViewById(R.id.paypalwebview_webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
            "intent://pay?orderNumber=500100377#Intent;scheme=ispmobile;package=kvp.jjy.MispAndroid320;end"));
        Intent app = shadowOf((android.app.Application) context).getNextStartedActivity();
        // The started intent has to keep the scheme and package taken from the link.
        assertEquals(List.of("ispmobile", "kvp.jjy.MispAndroid320"), List.of(app.getScheme(), app.getPackage()));
    }

    @Test
    public void paymentListOfAnOrderWithAPaymentErrorAddsAndEditsCards() {
        android.os.Bundle extras = new android.os.Bundle(); // as the review passes an invalid-payment error (999) on
        // The error item has a message and code 999.
        extras.putParcelableArrayList("EXTRA_PAYMENT_METHOD_ERROR", new java.util.ArrayList<>(List.of(
            new com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem("Please choose another payment method.", 999))));
        extras.putString("EXTRA_SHIPPING_COUNTRY_CODE", "US");
        // The payment list is opened directly with those extras, as the review would open it.
        Activity list = Shop.open(PaymentMethodListActivity.newIntent(ApplicationProvider.getApplicationContext(), extras));

        // The add-card row is found by its text, which is "+ " followed by the add-card string.
        Activity form = Shop.tap(list, "+ " + list.getString(R.string.add_new_credit_card));
        assertEquals(CreditCardActivity.class, form.getClass());
        // The list still lets the customer edit a saved card while the error is passed in.
        Activity edit = Shop.tap(list, R.id.creditcardlist_item_edit);
        assertEquals(CreditCardActivity.class, edit.getClass());
        assertTrue(Shop.visibleTexts(edit).toString(), Shop.visibleTexts(edit).contains("100 Market Street"));
    }

    @Test
    public void walletBindingCompletesThroughItsReturnLinkAfterTheListIsRecreated() {
        // Same setup as the wallet binding test above, up to the point where the wallet's page
        // opens.
        state.table("paymentOptions").add(new LinkedHashMap<>(Map.of("id", 3, "name", "KakaoPay", "code", "KakaoPay", "countries", List.of("US"))));
        Activity list = Shop.tap(Shop.tap(orderReview(), R.id.orderreview_panel_paymentmethod), "KakaoPay");
        View row = Shop.view(list, "KakaoPay");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        ((EditText) row.findViewById(R.id.edt_nickname)).setText("Jane's wallet");
        list.findViewById(R.id.paymentmethodlist_btn_continue).performClick();
        waitFor(() -> shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        // ActivityController is read from the shadow's private controller field, because recreate
        // is reached through the controller.
        org.robolectric.android.controller.ActivityController<?> screen = org.robolectric.util.ReflectionHelpers.getField(shadowOf(list), "controller");
        // recreate builds a new activity instance, and get returns it. The old list instance is no
        // longer the one that receives the link.
        Activity again = screen.recreate().get(); // the list was recreated while the wallet's page was open

        // The return link goes to the recreated list, which must still finish the binding even
        // though it is a new instance.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(again, new Intent(Intent.ACTION_VIEW,
            Uri.parse(browser.getData().getQueryParameter("returnUrl") + "?authCode=WALLET-OK&authState=1")));
        waitFor(again::isFinishing);
        // The recreated list ends with RESULT_OK, as the original instance does in the test above.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
