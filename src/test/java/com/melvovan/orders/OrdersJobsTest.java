/*
 * Drives the order screens end to end under Robolectric, signed in before each test through Shop.
 * Screens are opened with Shop.open or reached by Shop.tap, which hands back the next activity
 * started. Tests then act through dialogs, number pickers, fragment pages and WebView client
 * callbacks invoked by hand. Results are checked against the visible texts or the maps in
 * Shop.server().state(). Those tables are live collections, so a map read from them, or one
 * changed by placeOrder or shipped, shows what the app later sends or loads. The helpers click,
 * pick, find and page hold the view-level plumbing the tests share.
 */
package com.melvovan.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.myaccount.CacheSettings2Activity;
import com.melvovan.activities.myaccount.ModifyOrder2Activity;
import com.melvovan.activities.myaccount.OrderHistoryActivity;
import com.melvovan.activities.myaccount.OrderSearchHistorySearchView;
import com.melvovan.activities.myaccount.ShippingMethodsActivity;
import com.melvovan.activities.myaccount.orderdetails.WebViewUpdatePaymentInfoActivity;
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailActivity;
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.fragments.RecycleBinFragment;
import com.melvovan.navigation.CartActivity;
import com.melvovan.rma.RmaItemIssueFragment;
import com.melvovan.rma.RmaReturnFragment;
import com.melvovan.start.Shop;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.stub.ShopServer;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;
import com.mobile.app.business.myaccount.order.rma.ShippingLabelActivity;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;
import com.mobile.app.business.myaccount.orderhistory.model.OrderHistoryListItem;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryListAdapter;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryViewHolder;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The orders part's jobs, opened the way the app opens them, the seeded customer signed in, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrdersJobsTest {
    /**
     * The application context builds every intent here. shadowOf((Application) context) reads
     * activities started through it.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The screen Shop.signIn leaves open. Tests that start from the bottom tabs (my account, cart)
     * tap from here.
     */
    private Activity home;

    @Before
    public void signIn() {
        // Runs before every test, so each test starts signed in with a new home screen.
        home = Shop.signIn();
    }

    @Test
    public void orderHistoryListsTheCustomersOrdersNewestFirst() {
        Activity history = Shop.open(OrderHistoryActivityKT.Companion.newIntent(context));
        List<String> texts = Shop.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("Order number: 500100412") && texts.contains("Processing"));
    }

    @Test
    public void legacyOrderHistoryListsTheCustomersOrders() {
        Activity history = Shop.open(new Intent(context, OrderHistoryActivity.class));
        assertTrue(Shop.visibleTexts(history).toString(), Shop.visibleTexts(history).contains("Order number: 500100377"));
    }

    @Test
    public void cancellingAProcessingOrderWithAReasonCancelsItAtTheShop() {
        Activity history = Shop.open(OrderHistoryActivityKT.Companion.newIntent(context));
        // Tapping the status area of the first row opens the detail, and Shop.tap returns that
        // started activity.
        Activity detail = Shop.tap(history, R.id.order_general_section_order_status_layout);
        assertEquals(OrderDetailActivityKT.class, detail.getClass());
        assertTrue(Shop.visibleTexts(detail).toString(), Shop.visibleTexts(detail).contains("Order number: 500100412"));

        Shop.tap(detail, "Cancel order");
        // The cancel survey is a dialog, so it is read from ShadowDialog's latest dialog rather
        // than from the activity.
        Dialog survey = ShadowDialog.getLatestDialog();
        click(find(survey.getWindow().getDecorView(), "Shipping takes too long"));
        click(survey.findViewById(R.id.cancel_order));
        // The order is looked up after the cancel tap, so it shows what the app sent. The reason
        // code is compared as the string "3", as stored.
        Map<String, Object> order = Shop.server().state().find("orders", "orderNumber", "500100412");
        assertEquals("Cancelled", order.get("status"));
        assertEquals("3", ((Map<?, ?>) order.get("cancelReason")).get("code"));
    }

    @Test
    public void trackingAShipmentFromTheOrderDetailShowsTheCarrierAndTheEstimatedDelivery() {
        // placeOrder then shipped changes the new order in place before the detail loads it, so
        // the detail sees a shipped order with tracking.
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", shipped(placeOrder())));
        Activity tracking = Shop.tap(detail, "Track shipment");
        assertEquals(OrderTrackingActivity.class, tracking.getClass());
        List<String> texts = Shop.visibleTexts(tracking);
        assertTrue(texts.toString(), texts.contains("UPS") && texts.contains("1Z999AA10123456790"));
        // The estimated range appears as estimatedFrom and estimatedTo, both set in shipped,
        // joined by " - ".
        assertTrue(texts.toString(), texts.contains("2025-07-02 - 2025-07-04"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void trackingShownAgainWithoutScanEventsDropsTheEarlierEvents() {
        // The order opened here has scan events, including "Departed facility". The assertion just
        // below confirms they show before they are removed.
        Activity tracking = Shop.open(OrderTrackingActivity.getLaunchIntent(context, "500100377", "1ZC06F10D3A991C1F7"));
        assertTrue(Shop.visibleTexts(tracking).toString(), Shop.visibleTexts(tracking).contains("Departed facility"));
        ((Map<String, Object>) Shop.server().state().find("orders", "orderNumber", "500100377").get("tracking")).remove("events");
        // The events key is removed from the live tracking map, so the next load returns tracking
        // without events. Detaching and reattaching the content fragment recreates its view and
        // triggers that load.
        androidx.fragment.app.FragmentManager fragments = ((FragmentActivity) tracking).getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.content_main);
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        // Lets the reload and its rebinding finish before the texts are read again.
        Shop.idle();
        assertFalse(Shop.visibleTexts(tracking).toString(), Shop.visibleTexts(tracking).contains("Departed facility"));
    }

    @Test
    public void trackShipmentInTheOrderHistoryOpensTheShipmentsTracking() {
        // The order must be shipped before the history opens, so its row offers "Track shipment".
        shipped(placeOrder());
        Activity tracking = Shop.tap(Shop.open(OrderHistoryActivityKT.Companion.newIntent(context)), "Track shipment");
        assertEquals(OrderTrackingActivity.class, tracking.getClass());
        List<String> texts = Shop.visibleTexts(tracking);
        assertTrue(texts.toString(), texts.contains("UPS") && texts.contains("1Z999AA10123456790"));
    }

    @Test
    public void searchingTheOrdersByKeywordListsTheOrdersWhoseProductsMatch() {
        // "vitamin" must match two orders by their products and leave out 500100412. "zinc" must
        // list no order: no text may start with "Order number:".
        List<String> found = Shop.visibleTexts(orderSearch("vitamin"));
        assertTrue(found.toString(), found.contains("Order number: 500100377") && found.contains("Order number: 500100201"));
        assertTrue(found.toString(), found.contains("Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets"));
        assertFalse(found.toString(), found.contains("Order number: 500100412"));
        List<String> none = Shop.visibleTexts(orderSearch("zinc"));
        assertFalse(none.toString(), none.stream().anyMatch(text -> text.startsWith("Order number:")));
    }

    @Test
    public void legacyOrderDetailShowsTheOrdersItemsAndTotal() {
        // The legacy detail takes the same "orderNumber" extra as the newer one.
        Activity detail = Shop.open(new Intent(context, OrderDetailActivity.class).putExtra("orderNumber", "500100412"));
        List<String> texts = Shop.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Oak & Ivy, Shea Butter Hand Cream, 3 oz (85 g)") && texts.contains("$40.19"));
    }

    @Test
    public void aReturnsShippingLabelIsShown() {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100201"));
        Activity label = Shop.tap(detail, R.id.tv_print_label);
        assertEquals(ShippingLabelActivity.class, label.getClass());
        // A non-null drawable shows that the label image was loaded into the view.
        assertNotNull(((ImageView) label.findViewById(R.id.iv_shipping_label)).getDrawable());
    }

    @Test
    public void anAdditionalReturnLabelShowsOnTheOpenOrder() {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100201"));
        Shop.tap(detail, R.id.tv_get_label);
        // Shop.view finds the second label by its text. A width above zero shows it was laid out
        // within the screen.
        View added = Shop.view(detail, "Print shipping label 2");
        assertNotNull(Shop.visibleTexts(detail).toString(), added);
        // below the first label, not beside it off the screen
        assertTrue(added.getWidth() > 0);
    }

    @Test
    public void answeringTheOfferedSurveyShowsItsThanks() {
        Activity results = Shop.open(BaseProductListActivityRHelper.Companion.getSearchIntent(context, "vitamin"));
        // the survey sheet is offered after two minutes on a screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Shop.idle();
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take survey"));
        // The survey starts from the results screen, so its intent is read from that activity's
        // shadow and opened.
        Activity survey = Shop.open(shadowOf(results).getNextStartedActivity());
        click(((View) survey.findViewById(R.id.surveyitemranking_radiogroup_options)).findViewById(4));
        Shop.tap(survey, "Submit");
        // The first answer of the first stored submission must carry "4", the value of the radio
        // option clicked above.
        assertEquals("4", ((Map<?, ?>) ((List<?>) Shop.server().state().table("surveyAnswers").get(0).get("answers")).get(0)).get("answer"));
        List<String> texts = Shop.visibleTexts(survey);
        assertTrue(texts.toString(), texts.contains("Thanks for your feedback!") && texts.contains("Shop, share and earn") && texts.contains("Share"));
    }

    @Test
    public void removingAnItemFromAProcessingOrderTakesItOffTheOrder() {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100412"));
        // "Edit order" opens a hub, and "Items" on it opens the item editor that the next taps act
        // on.
        Activity items = Shop.tap(Shop.tap(detail, "Edit order"), "Items");
        Shop.tap(items, "Remove");
        Shop.tap(items, "Apply");
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes"));
        List<?> lines = (List<?>) Shop.server().state().find("orders", "orderNumber", "500100412").get("items");
        // After the removal one line is left, and it must be the product the order still holds.
        assertEquals(1, lines.size());
        assertEquals(1007, ((Map<?, ?>) lines.get(0)).get("productId"));
    }

    @Test
    public void changingTheShippingMethodOfAnOrderPlacedInTheAppShipsItByTheChosenOne() {
        // The returned map is the live order row, so the serviceId the app saves shows up on it at
        // the end.
        Map<String, Object> order = placeOrder();
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", (String) order.get("orderNumber")));
        Activity methods = Shop.tap(Shop.tap(detail, "Edit order"), "Shipping method");
        assertEquals(ShippingMethodsActivity.class, methods.getClass());
        List<String> texts = Shop.visibleTexts(methods);
        assertTrue(texts.toString(), texts.contains("Standard Shipping") && texts.contains("Express Shipping"));
        // started for a result by the modify-order hub, as the system records it
        shadowOf(methods).setCallingActivity(new ComponentName(context, ModifyOrder2Activity.class));
        Shop.tap(methods, "Express Shipping");
        Shop.tap(methods, "Save");
        // Saving asks for confirmation. "Yes" sends the change and finishes the screen.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes"));
        assertEquals(2, order.get("serviceId"));
        assertTrue(methods.isFinishing());
    }

    @Test
    public void returningADamagedItemForARefundFilesTheReturnAtTheShop() {
        // returnPage leaves the return page open after the item step. On it, the return method and
        // the refund choice each open a number-picker dialog.
        Activity rma = returnPage("500100377", "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels");
        View page = page(rma, RmaReturnFragment.class);
        click(page.findViewById(R.id.rma_return_option_spinner));
        pick("Return by mail");
        click(page.findViewById(R.id.rma_return_refund_spinner));
        pick("Refund");
        click(page.findViewById(R.id.submit_button));

        // The filed return is the first entry of the order's rmas list. Its answer fields are
        // compared as the numbers the app sends.
        Map<?, ?> rma7002 = (Map<?, ?>) ((List<?>) Shop.server().state().find("orders", "orderNumber", "500100377").get("rmas")).get(0);
        assertEquals("7002", rma7002.get("rmaNumber"));
        Map<?, ?> answer = (Map<?, ?>) ((List<?>) rma7002.get("answers")).get(0);
        assertEquals(1001, answer.get("ProductId"));
        assertEquals(11, answer.get("OrderItemReturnReason"));
        assertEquals(1, answer.get("RefundReship"));
        assertEquals(1, answer.get("ReturnMethod"));
        // The confirmation dialog quotes the return number, so its text must match the rmaNumber
        // stored above.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your return request numbers: 7002"));
    }

    @Test
    public void reshippingAnItemOutOfStockAsksToConfirmTheProductsThenFilesTheReturn() {
        Activity rma = returnPage("500100201", "Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets");
        View page = page(rma, RmaReturnFragment.class);
        click(page.findViewById(R.id.rma_return_option_spinner));
        pick("Return by mail");
        click(page.findViewById(R.id.rma_return_refund_spinner));
        pick("Reship");
        click(page.findViewById(R.id.submit_button));

        // Reship of an item that is out of stock first opens a dialog counting the products in and
        // out of stock. The return is filed only after Confirm.
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(choice, "Out of stock (1)"));
        assertNotNull(find(choice, "In stock (0)"));
        click(find(choice, "Confirm"));
        Map<?, ?> filed = (Map<?, ?>) ((List<?>) Shop.server().state().find("orders", "orderNumber", "500100201").get("rmas")).get(0);
        Map<?, ?> answer = (Map<?, ?>) ((List<?>) filed.get("answers")).get(0);
        assertEquals(1003, answer.get("ProductId"));
        assertEquals(true, answer.get("IsReship"));
    }

    @Test
    public void updatingADeclinedCardOpensTheCheckoutSitesPageAfterTheTokenCheck() {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100412"));
        Activity update = Shop.tap(detail, "Update payment info");
        assertEquals(WebViewUpdatePaymentInfoActivity.class, update.getClass());
        // The WebView is added at runtime as the first child of webview_wrap.
        WebView web = (WebView) ((ViewGroup) update.findViewById(R.id.webview_wrap)).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("/account/verifyaccesstoken"));
        // Robolectric's WebView loads no pages, so each onPageFinished is called by hand. That
        // call moves the client to its next URL: token check, then validate, then the
        // update-payment page for the order.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("/app/validate?mav=2&"));
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(Shop.server().url("checkout") + "myaccount/updatepayment/500100412"));

        // the site's page, the new card taken, returns to the order summary
        page.getWebViewClient().shouldOverrideUrlLoading(web, "https://checkout.melvovan.example/myaccount/ordersummary?on=500100412&payment_status=SUCCESS");
        // The summary URL with payment_status SUCCESS is taken as a completed update: a toast
        // appears and the screen finishes.
        assertEquals("Your payment information has been updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
    }

    @Test
    public void completingAnExternalPaymentOpensThePaymentSiteAndComesBackToTheOrder() {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100398"));
        assertTrue(Shop.visibleTexts(detail).toString(), Shop.visibleTexts(detail).contains("Alipay payment not complete"));
        Shop.tap(detail, "Complete payment");
        // The payment page opens in a WebView inside the detail screen itself. isShown proves it
        // is visible.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.webview_wrap)).getChildAt(0);
        assertTrue(web.isShown());

        // the payment site, paid, returns to the order summary
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.melvovan.example/myaccount/ordersummary?on=500100398");
        Shop.idle();
        // The new detail is read from the application's shadow, where the started activity is
        // recorded. It must carry the order number, and the old detail must finish.
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(OrderDetailActivityKT.class.getName(), next.getComponent().getClassName());
        assertEquals("500100398", next.getStringExtra("orderNumber"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theExternalPaymentFormSendsItsReturnLinkWhole() {
        Activity detail = Shop.tap(Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100398")), "Complete payment");
        // The form is the postDataString argument of the fragment tagged
        // "WebViewExternalPaymentFragment".
        String form = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("WebViewExternalPaymentFragment")
                .requireArguments().getString("postDataString");
        // Prefixing a URL lets Uri split the form into parameters. If the return link's inner
        // "&payment_status=SUCCESS" were not encoded, returnUrl would stop at "on=500100398" and
        // the comparison would fail.
        android.net.Uri sent = android.net.Uri.parse("https://pay.example/?" + form);
        assertEquals(form, Shop.server().url("checkout") + "myaccount/ordersummary?on=500100398&payment_status=SUCCESS", sent.getQueryParameter("returnUrl"));
        assertEquals("500100398", sent.getQueryParameter("on"));
    }

    @Test
    public void theSignInLinkOfTheExternalPaymentPageReportsTheLoginStatusOfItsPage() {
        List<AnalyticsEvent> events = new java.util.ArrayList<>();
        // A dynamic proxy stands in for the provider interface. Any call whose first argument is
        // an AnalyticsEvent is recorded, and every call returns null.
        AnalyticsUtil.getInstance().registerProvider((AnalyticsUtil.AnalyticsProvider) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsUtil.AnalyticsProvider.class}, (provider, method, args) -> {
                    // The null check skips calls with no arguments, such as Object methods invoked
                    // on the proxy.
                    if (args != null && args[0] instanceof AnalyticsEvent) {
                        events.add((AnalyticsEvent) args[0]);
                    }
                    return null;
                }));
        Activity detail = Shop.tap(Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100398")), "Complete payment");
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.webview_wrap)).getChildAt(0);
        // Makes the payment page the WebView's current history entry, which the login event must
        // report as its page.
        shadowOf(web).pushEntryToHistory("https://www.melvovan.example/myaccount/payment");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.melvovan.example/login");
        // Only the first LOGIN event is checked. If there is none, assertNotNull fails and lists
        // every event recorded.
        AnalyticsEvent login = events.stream().filter(event -> event.getType() == AnalyticsEvent.EventType.LOGIN).findFirst().orElse(null);
        assertNotNull(events.toString(), login);
        assertEquals("https://www.melvovan.example/myaccount/payment", login.getBundle().getString("Page_name"));
    }

    @Test
    public void aRowOfAnOrderWithoutProductsShowsNoneOfTheProductsItsHolderShowedBefore() {
        Activity history = Shop.open(OrderHistoryActivityKT.Companion.newIntent(context));
        RecyclerView list = history.findViewById(R.id.order_history_list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ViewGroup products = row.itemView.findViewById(R.id.item_order_history_products);
        // Position 0 first shows an order with products, so its first product view is visible.
        assertEquals(View.VISIBLE, products.getChildAt(0).getVisibility());
        // Rebinding the same holder through a new adapter with an empty item imitates the list
        // reusing the row. Every product child must then be GONE, not left from the earlier bind.
        new OrderHistoryListAdapter((BaseActivity) history, new java.util.ArrayList<>(List.of(new OrderHistoryListItem())))
                .onBindViewHolder((OrderHistoryViewHolder) row, 0); // as the list reuses the row for an order the shop sends with no products
        for (int i = 0; i < products.getChildCount(); i++) {
            assertEquals(View.GONE, products.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void cachingSettingsShowTheCacheSizeAndTurnOfflineCachingOff() {
        Activity caching = Shop.tap(Shop.tap(home, R.id.myaccount_dest), "Caching");
        assertEquals(CacheSettings2Activity.class, caching.getClass());
        // The size must look like a number, a space, at most one unit letter and "B". For example
        // "0 B" and "1.5 MB" both match.
        assertTrue(((android.widget.TextView) caching.findViewById(R.id.current_cache_size_txt)).getText().toString().matches("[0-9.]+ .?B"));
        Switch offline = caching.findViewById(R.id.offline_browsing_btn);
        assertTrue(offline.isChecked());
        offline.performClick();
        // The default true means the read gives false only if the toggle actually stored false.
        assertFalse(PreferenceManager.getInstance().getBooleanValue("cachingEnabled", true));
        assertTrue(caching.findViewById(R.id.off_wrapper).isShown());
    }

    @Test
    public void aProductRemovedFromTheLegacyCartWaitsInTheRecycleBinAndGoesBackToTheCart() {
        // the shop's flag service turns the new cart off (its stand-in answers the app's default, on): the cart tab opens the legacy cart
        Shop.flag("android_ume_cart_enable", false);
        // The cart table is a live list. Adding a line here puts it in the cart the screen loads,
        // and the removal later empties this same list.
        List<Map<String, Object>> lines = Shop.server().state().table("cart");
        lines.add(ShopServer.obj("pid", 1001, "qty", 2));
        Activity cart = Shop.tap(home, R.id.cart_dest);
        assertEquals(CartActivity.class, cart.getClass());
        click(cart.findViewById(R.id.overflow_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly with the remove item, as a tap on that menu
        // entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove));
        Shop.idle();
        assertTrue(lines.toString(), lines.isEmpty());

        click(((TabLayout) cart.findViewById(R.id.tabs)).getTabAt(1).view);
        // Waits past the tab switch before the recycle-bin page is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView bin = page(cart, RecycleBinFragment.class).findViewById(R.id.product_info_list);
        // under the test host the chrome gives the pager's pages no height (see requests/lead.md): lay the list out at the screen's size
        View screen = cart.getWindow().getDecorView();
        // Under this test host the pager's pages get no height, so the list is measured and laid
        // out at the window's size. Otherwise it would bind no rows and find would miss the
        // product.
        bin.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        bin.layout(0, 0, screen.getWidth(), screen.getHeight());
        assertNotNull(find(bin, "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"));
        click(bin.findViewById(R.id.add_cart_icon));
        // String.valueOf compares the product id whatever number type the app stored. The line
        // must be back at the head of the cart.
        assertEquals(lines.toString(), "1001", String.valueOf(lines.get(0).get("pid")));
    }

    /** Places a bottle of vitamin D3 as an order through the app's checkout (its review's Place order); the stand-in's order. */
    private Map<String, Object> placeOrder() {
        // The orders list is taken before checkout. Placing the order is expected to append to it,
        // so its last element is the new order.
        List<Map<String, Object>> orders = Shop.server().state().table("orders");
        Shop.server().state().table("cart").add(ShopServer.obj("pid", 1001, "qty", 1));
        Activity review = Shop.open(new Intent(context, OrderReviewActivity.class).putExtra("basketUrl", Shop.server().baseUrl() + "/web/basket"));
        ((CheckBox) review.findViewById(R.id.orderreview_radiobutton_tandc)).setChecked(true);
        Shop.tap(review, R.id.orderreview_bottombar_placeorder);
        return orders.get(orders.size() - 1);
    }

    /** The shop ships the order by UPS (its warehouse's part, not the app's); its number. */
    private static String shipped(Map<String, Object> order) {
        // Changes the map in place, so any screen that loads the order afterwards sees it shipped
        // with tracking.
        order.put("status", "Shipped");
        order.put("tracking", ShopServer.obj("carrier", "UPS", "trackingNumber", "1Z999AA10123456790",
            "estimatedFrom", "2025-07-02", "estimatedTo", "2025-07-04"));
        return (String) order.get("orderNumber");
    }

    /** The toolbar's Order history search tab chosen on the order history, the keyword searched: the screen it opens. */
    private Activity orderSearch(String keyword) {
        Activity history = Shop.open(OrderHistoryActivityKT.Companion.newIntent(context));
        // The search view is built against the history screen. show() must come before
        // executeSearch, and the results open as a new activity started from the history.
        OrderSearchHistorySearchView search = new OrderSearchHistorySearchView((BaseToolBarActivity) history);
        search.show();
        search.executeSearch(keyword);
        return Shop.open(shadowOf(history).getNextStartedActivity());
    }

    /**
     * From the order's detail, the return wizard: individual items, the product picked in the
     * product picker, quantity 1, the first problem ("Item damaged"), on to the return page.
     */
    private Activity returnPage(String orderNumber, String product) {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", orderNumber));
        Activity rma = Shop.tap(detail, "Return");
        Shop.tap(rma, R.id.rma_individual_products);
        Shop.tap(rma, R.id.continue_button);
        View items = page(rma, RmaItemIssueFragment.class);
        click(items.findViewById(R.id.rma_item_product_spinner));
        // The product spinner starts the picker for a result. That intent is opened by hand, and
        // the picker's result is handed back to the return screen with the same intent so the
        // request matches.
        Intent pick = shadowOf((Application) context).getNextStartedActivity();
        Activity picker = Shop.open(pick);
        Shop.tap(picker, product);
        Shop.tap(picker, "Continue");
        shadowOf(rma).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Lets the return screen apply the picked product before the quantity spinner is used.
        Shop.idle();
        click(items.findViewById(R.id.rma_item_quantity_spinner));
        pick("1");
        click(items.findViewById(R.id.rma_item_problem_spinner));
        pick("Item damaged");
        click(items.findViewById(R.id.continue_button));
        return rma;
    }

    private static View page(Activity screen, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type. It fails with the
        // type's simple name when none is attached.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Turns the open picker dialog's wheel to the entry and taps its button. */
    private static void pick(String entry) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(com.iherc.R.id.numberpicker);
        // With no displayed values, each entry is its own number. Otherwise entry i sits at index
        // i minus the minimum. For example, min 1, max 3, no labels: "1" sets value 1.
        String[] shown = wheel.getDisplayedValues();
        for (int i = wheel.getMinValue(); i <= wheel.getMaxValue(); i++) {
            // If several entries match, the last one wins. If none matches, the wheel keeps its
            // value and btn0 is still pressed.
            if (entry.equals(shown == null ? String.valueOf(i) : shown[i - wheel.getMinValue()])) {
                wheel.setValue(i);
            }
        }
        click(dialog.findViewById(com.iherc.R.id.btn0));
    }

    /** A user's tap on a view of a dialog, after a pause (the app takes two quick taps as one). */
    private static void click(View view) {
        // Fails here, with a clear assertion, rather than with a NullPointerException inside
        // performClick.
        assertNotNull(view);
        // 600 ms is enough for the app not to merge this tap with the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        // Runs what the tap posted, such as requests and new dialogs, before the next step.
        Shop.idle();
    }

    private static View find(View view, String text) {
        // Depth-first search for exact text. A match is replaced by its parent when the parent has
        // a click listener, because rows often take the tap, not their label.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view.getParent() instanceof View && ((View) view.getParent()).hasOnClickListeners() ? (View) view.getParent() : view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null when no view in the tree shows the text. click then fails on its assertNotNull.
        return null;
    }

    @Test
    public void legacyOrderDetailShowsTheShipToNameWithASpace() {
        Activity detail = Shop.open(new Intent(context, OrderDetailActivity.class).putExtra("orderNumber", "500100412"));
        // The ship-to name must show first and last name separated by a space.
        assertEquals("Jane Doe", ((android.widget.TextView) detail.findViewById(R.id.ship_name)).getText().toString());
    }

    @Test
    public void orderDetailShowsTheShipToNameWithASpace() {
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(context).putExtra("orderNumber", "500100412"));
        assertEquals("Jane Doe", ((android.widget.TextView) detail.findViewById(R.id.order_fourth_section_shipping_method_address_name)).getText().toString());
    }

    @Test
    public void theOtherReasonTypedInTheLegacyCancelSurveyReachesTheShop() {
        // The "Other" reason is given a code before the detail opens, so the survey loads it with
        // that code.
        Shop.server().state().find("orderCancelReasons", "text", "Other").put("code", 5);
        Activity detail = Shop.open(new Intent(context, OrderDetailActivity.class).putExtra("orderNumber", "500100412"));
        Shop.tap(detail, "Cancel order");
        Dialog survey = ShadowDialog.getLatestDialog();
        click(find(survey.getWindow().getDecorView(), "Other"));
        ((android.widget.EditText) survey.findViewById(R.id.other_cancel_desc)).setText("Wrong size");
        click(survey.findViewById(R.id.cancel_order));
        Map<String, Object> order = Shop.server().state().find("orders", "orderNumber", "500100412");
        assertEquals("Wrong size", ((Map<?, ?>) order.get("cancelReason")).get("other"));
    }
}
