/*
 * Drives the cart screens end to end under Robolectric: tests seed the server's cart table with
 * product id and quantity pairs, open the new cart (CartActivityR) or, with the
 * android_ume_cart_enable flag off, the legacy CartActivity, then tap through and assert on both
 * the screen's texts and the server's tables (cart, cartCoupons, cartShipping, lists). The state
 * field holds the server state for the whole test, and the @Before method clears a static country
 * selection so one test's destination doesn't carry into the next. Helpers find dialogs by type,
 * walk view trees for visible texts, tap views by their text and scroll lists until a view is
 * bound, because off-screen RecyclerView rows have no views.
 */
package com.melvovan.cart;

import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.integer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.deeplinks.CartDeepLinkHandlerActivity;
import com.melvovan.dialog.CartRewardsOptInDialog;
import com.melvovan.dialog.WiderConfirmDialog;
import com.melvovan.pushnotifications.RichNotifActionHandlerActivity;
import com.melvovan.deeplinks.CreateBasketDeepLinkHandlerActivity;
import com.melvovan.activities.cart.CartCountryMessageActivity;
import com.melvovan.activities.cart.OrderSummaryTaxInfoActivity;
import com.melvovan.activities.cart.ShipCalculatorActivity;
import com.melvovan.activities.cart.TaxInfoActivity;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.dialog.ApplyCouponCodeDialog;
import com.melvovan.dialog.DeleteCouponDialog;
import com.melvovan.dialog.NewListDialog;
import com.melvovan.dialog.RemoveAllItemsInCartDialog;
import com.melvovan.dialog.SelectWishListDialog;
import com.melvovan.v3.sharedcomponents.bottomsheets.GenericBottomSheetFragment;
import com.melvovan.navigation.CartActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.cart.shippingmethod.view.SelectShippingMethodActivity;
import com.mobile.app.business.cart.view.CartActivityR;
import com.mobile.app.business.checkout.cart.view.CheckoutCartActivity;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The cart's jobs (part cart), from the program's start against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CartJobsTest {
    /**
     * Tests seed tables through this state before opening a screen and read the same tables
     * afterwards to check what the screen sent.
     */
    private final ShopState state = Shop.server().state();

    @Before
    public void noDestinationChosen() {
        // The country selection request is a static, so clearing it before each test keeps one
        // test's destination choice from reaching the next.
        CountrySelectionRequestKt.updateCountrySelectionRequest(null, null, null); // a static of the app
    }

    /** Puts products in the shop's cart, then opens the cart tab from home. */
    private Activity openCart(Activity home, Object... pidQty) {
        // Arguments come in pairs of product id and quantity; for example (1009, 2, 1004, 1) adds
        // two cart rows, and an odd count throws at pidQty[i + 1].
        for (int i = 0; i < pidQty.length; i += 2) {
            state.table("cart").add(obj("pid", pidQty[i], "qty", pidQty[i + 1]));
        }
        // Rows go into the server's cart table before the tab opens, so the screen loads them on
        // its first request.
        return Shop.tap(home, R.id.cart_dest);
    }

    /** With the new cart off, the cart tab opens the legacy cart; its list laid out at the screen's size (the chrome gives the pager's pages no height under the test host). */
    private Activity openLegacyCart(Object... pidQty) {
        Shop.flag("android_ume_cart_enable", false);
        Activity cart = openCart(Shop.signIn(), pidQty);
        // With the flag off the cart tab must open CartActivity, checked before laying it out.
        assertEquals(CartActivity.class, cart.getClass());
        layOut(cart);
        return cart;
    }

    private static void layOut(Activity cart) {
        View screen = cart.getWindow().getDecorView();
        View page = cart.findViewById(com.iherc.R.id.viewpager);
        // The pager is measured with EXACTLY specs at the decor view's width and height and placed
        // at the origin; callers repeat this after the list changes.
        page.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        page.layout(0, 0, screen.getWidth(), screen.getHeight());
    }

    @Test
    public void legacyCartChangesQuantityAndRemoves() {
        Activity cart = openLegacyCart(1009, 1, 1006, 1);
        List<String> texts = Shop.visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("Northwind Naturals, Magnesium Glycinate, 200 mg, 180 Tablets"));
        ((Spinner) cart.findViewById(R.id.quantity_spinner)).setSelection(3);
        Shop.idle();
        // Layout is repeated after the change so the updated rows can be read.
        layOut(cart);
        assertEquals(state.table("cart").toString(), 3, integer(state.find("cart", "pid", 1009), "qty"));
        assertTrue(Shop.visibleTexts(cart).toString(), Shop.visibleTexts(cart).contains("$63.50"));
        ((Spinner) cart.findViewById(R.id.quantity_spinner)).setSelection(0); // the other line (1006), now first, to 0
        Shop.idle();
        // Position 0 removes a line, leaving one row in the server's cart.
        assertEquals(state.table("cart").toString(), 1, state.table("cart").size());
    }

    @Test
    public void legacyShipAndTaxCalculatorSetsTheShippingMethod() {
        Activity cart = openLegacyCart(1009, 2);
        Activity calc = Shop.tap(cart, R.id.calculate);
        assertEquals(ShipCalculatorActivity.class, calc.getClass());
        Shop.tap(calc, R.id.country_picker);
        // The country picker is a plain dialog, not a fragment, so the latest one is fetched
        // through ShadowDialog.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker countries = picker.findViewById(com.iherc.R.id.numberpicker);
        // The picker is moved to Canada's index among its displayed names, and btn0 confirms the
        // choice.
        countries.setValue(java.util.Arrays.asList(countries.getDisplayedValues()).indexOf("Canada"));
        picker.findViewById(com.iherc.R.id.btn0).performClick();
        ((CustomFloatingEditText) calc.findViewById(R.id.zip_postal)).setText("V5K 0A1");
        Shop.tap(calc, R.id.calculate_btn);
        Shop.tap(calc, "International Priority");
        // After calculating, the International Priority rate is picked and continue must save
        // country CA and service 21 on the server and close the calculator.
        Shop.tap(calc, R.id.continue_btn);
        assertEquals("CA", ShopState.str(state.object("cartShipping"), "country"));
        assertEquals("21", ShopState.str(state.object("cartShipping"), "serviceId"));
        assertTrue(calc.isFinishing());
    }

    @Test
    public void legacyCartShowsTheCountryMessageAndTheTaxInfo() {
        // Japan is set as the cart's shipping country before the cart opens, so the info button
        // shows its country message.
        state.object("cartShipping").put("country", "JP");
        Activity cart = openLegacyCart(1009, 2);
        Activity message = Shop.tap(cart, R.id.i_button);
        assertEquals(CartCountryMessageActivity.class, message.getClass());
        assertEquals("Orders to Japan are cleared by customs on arrival.\n\nDelivery takes 3 to 14 days.",
            ((TextView) message.findViewById(R.id.description)).getText().toString().trim());
        Activity tax = Shop.tap(cart, R.id.tax_info_button);
        assertEquals(TaxInfoActivity.class, tax.getClass());
        // The tax screen loads HTML through loadDataWithBaseURL; the shadow keeps the last such
        // call, whose data must hold the tax text.
        assertTrue(shadowOf((android.webkit.WebView) tax.findViewById(R.id.tax_info_webview)).getLastLoadDataWithBaseURL().data
            .contains("Sales tax is charged on the items' total after discounts"));
    }

    /** Opens the legacy cart's toolbar tray (share, save cart to wish list, remove all items) and taps an option. */
    private static void trayOption(Activity cart, int title) {
        ((BaseToolBarActivity) cart).getMenu().performIdentifierAction(R.id.action_show_bottom_tray, 0);
        // Idling lets the bottom sheet attach; its options live in the sheet's dialog window, not
        // in the activity's views, so that window is searched.
        Shop.idle();
        tapText(dialog(cart, GenericBottomSheetFragment.class).getDialog().getWindow().getDecorView(), cart.getString(title));
    }

    /** The newest dialog of this type the screen shows. */
    private static <T extends DialogFragment> T dialog(Activity screen, Class<T> type) {
        // reduce keeps the last matching fragment in the manager's list; with no match get throws
        // NoSuchElementException.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
            .filter(type::isInstance).map(type::cast).reduce((a, b) -> b).get();
    }

    /** Taps the visible view under root showing this text (or its clickable parent). */
    private static void tapText(View root, String text) {
        // withText gives null when no visible view shows the text, and the walk below then throws
        // a NullPointerException.
        View view = withText(root, text);
        // Labels are often not clickable themselves, so the walk climbs to the nearest clickable
        // parent.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling after the click runs the requests and screen updates it causes.
        Shop.idle();
    }

    private static View withText(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the trimmed text, exact and case-sensitive.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        // Children are searched depth first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void legacyCartAppliesAndRemovesACoupon() {
        Activity cart = openLegacyCart(1009, 2);
        Shop.tap(cart, R.id.applycoupon_addcoupon);
        View apply = dialog(cart, ApplyCouponCodeDialog.class).requireView();
        ((CustomFloatingEditText) apply.findViewById(R.id.floating_edit_text)).setText("welcome10");
        tapText(apply, cart.getString(R.string.apply));
        // The lowercase code is stored upper-case; the -$3.75 line is a tenth of the 37.50
        // subtotal (2 x 18.75).
        assertEquals("WELCOME10", ShopState.str(state.table("cartCoupons").get(0), "code"));
        List<String> texts = Shop.visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("WELCOME10") && texts.contains("-$3.75"));
        assertTrue(texts.contains("$39.24")); // 37.50 - 3.75 + standard shipping 5.49
        Shop.tap(cart, R.id.couponcode_remove);
        // The delete dialog must be confirmed before the coupon leaves the server's table.
        tapText(dialog(cart, DeleteCouponDialog.class).requireView(), cart.getString(R.string.delete));
        assertTrue(state.table("cartCoupons").isEmpty());
        assertFalse(Shop.visibleTexts(cart).contains("WELCOME10"));
    }

    @Test
    public void legacyCartRemovesAllItemsAfterConfirming() {
        Activity cart = openLegacyCart(1009, 1, 1006, 1);
        // Remove all is reached through the toolbar tray and must be confirmed in its own dialog.
        trayOption(cart, R.string.remove_all_items);
        tapText(dialog(cart, RemoveAllItemsInCartDialog.class).requireView(), cart.getString(R.string.remove));
        assertTrue(state.table("cart").toString(), state.table("cart").isEmpty());
        // With the cart empty, the empty view must be shown.
        assertTrue(cart.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void legacyCartIsSavedToANewAndAnExistingWishList() {
        Activity cart = openLegacyCart(1009, 2, 1006, 1);
        trayOption(cart, R.string.save_cart_to_wish_list);
        // New wish list opens a name dialog; saving it creates a list owned by the signed-in
        // customer.
        tapText(dialog(cart, SelectWishListDialog.class).requireView(), cart.getString(R.string.new_wish_list));
        View newList = dialog(cart, NewListDialog.class).requireView();
        ((CustomFloatingEditText) newList.findViewById(R.id.floating_edit_text)).setText("Weekly basics");
        tapText(newList, cart.getString(R.string.save));
        Map<String, Object> list = state.find("lists", "name", "Weekly basics");
        assertEquals(state.find("customers", "email", "jane.doe@example.com").get("id"), list.get("customerId"));
        // The new list holds the cart's products in cart order, 1009 then 1006.
        assertEquals(List.of(1009, 1006), ShopState.records(list, "items").stream().map(i -> i.get("productId")).collect(java.util.stream.Collectors.toList()));

        trayOption(cart, R.string.save_cart_to_wish_list); // then to one of the customer's lists
        tapText(dialog(cart, SelectWishListDialog.class).requireView(), cart.getString(R.string.existing_wish_list));
        // The existing-list choice starts a separate list screen, recorded on the application.
        Activity lists = Shop.open(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertTrue(Shop.visibleTexts(lists).toString(), Shop.visibleTexts(lists).containsAll(List.of("My List", "Gym", "Weekly basics")));
        Shop.tap(lists, "Gym");
        Shop.tap(lists, cart.getString(R.string.save));
        // Gym already held 1004; the cart's products are added after it, giving 1004, 1009, 1006,
        // and the list screen closes.
        assertEquals(List.of(1004, 1009, 1006), ShopState.records(state.find("lists", "name", "Gym"), "items").stream()
            .map(i -> i.get("productId")).collect(java.util.stream.Collectors.toList()));
        assertTrue(lists.isFinishing());
    }

    @Test
    public void legacyCartRecommendsProductsLikeItsOwn() {
        Activity cart = openLegacyCart(1009, 2);
        // Laid out again so the recommendations row has room for its items.
        layOut(cart);
        RecyclerView recommended = cart.findViewById(R.id.homepage_recommendations_recyclerview);
        List<String> texts = new ArrayList<>();
        // The filter keeps the texts containing ", ", the form the product names take.
        texts(recommended, texts);
        // the other in-stock vitamin; Vitamin C (1003) is sold out
        assertEquals(List.of("Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"),
            texts.stream().filter(t -> t.contains(", ")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void legacyCartLeftWhileItsRecommendationsLoadAsksForNothingMore() throws InterruptedException {
        Activity cart = openLegacyCart(1009, 1);
        // asked counts the server's requests whose path contains a fragment; the loops below
        // compare these counts.
        java.util.function.Function<String, Long> asked = path -> Shop.server().requests().stream().filter(r -> r.contains(path)).count();
        // Idles up to 10 seconds of wall time until the product requests have caught up with the
        // cart recommendation requests.
        for (long until = System.currentTimeMillis() + 10000; System.currentTimeMillis() < until && asked.apply("/pr/gpi") < asked.apply("recommendations/cart"); ) {
            Shop.idle(); // the products of the cart's first recommendations come before the change
        }
        // The cart fetch count before the change lets the loop below see the fetch the change
        // causes.
        long carts = asked.apply("ec/gsc");
        int left;
        // state.wait(5) in the loops below releases the monitor for up to 5 ms at a time, the only
        // windows in which answers get through.
        synchronized (state) { // the stand-in answers nothing while the test holds its state
            ((Spinner) cart.findViewById(R.id.quantity_spinner)).setSelection(2);
            // Spinner position 2 changes the quantity; the main looper is idled between waits
            // until a new cart fetch appears or 10 seconds pass.
            for (long until = System.currentTimeMillis() + 10000; System.currentTimeMillis() < until && asked.apply("ec/gsc") == carts; state.wait(5)) {
                shadowOf(android.os.Looper.getMainLooper()).idle(); // the new quantity goes out, then the cart is asked again
            }
            // Waits until no request is in flight, so the changed cart has been answered.
            while (Shop.server().inFlight() > 0) {
                state.wait(5); // the stand-in answers the changed cart
            }
            // the changed cart asks for new recommendations; the customer leaves the cart before they come
            long recommendations = asked.apply("recommendations/cart");
            // This loop uses Thread.sleep, which keeps the monitor, so the new recommendations
            // request goes out but gets no answer.
            for (long until = System.currentTimeMillis() + 10000; System.currentTimeMillis() < until && asked.apply("recommendations/cart") == recommendations; ) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // The recommendations request must have been sent before the cart is left.
            assertTrue(asked.apply("recommendations/cart") > recommendations);
            // The request count at leaving marks where later requests begin.
            left = Shop.server().requests().size();
            // The cart is destroyed while the monitor is still held, so the pending
            // recommendations answer arrives only after destroy.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(cart);
        }
        Shop.idle();
        // Requests after leaving must include no product request for those late recommendations.
        List<String> after = Shop.server().requests().subList(left, Shop.server().requests().size());
        assertTrue(after.toString(), after.stream().noneMatch(r -> r.contains("/pr/gpi")));
    }

    @Test
    public void legacyCartChecksOutToTheOrderReview() {
        Activity cart = openLegacyCart(1009, 2);
        // The checkout button is looked up in the cart's checkout container and must be on screen.
        View checkout = ((CartActivity) cart).getCheckoutContainer().findViewById(R.id.checkout_btn);
        assertTrue(checkout.isShown());
        // The main looper's clock moves 600 ms ahead before the click is performed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        checkout.performClick();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(OrderReviewActivity.class.getName(), next.getComponent().getClassName());
        // The order review receives the basket URL built from the server's base URL.
        assertEquals(Shop.server().baseUrl() + "/web/basket", next.getStringExtra("basketUrl"));
        Activity review = Shop.open(next);
        // The review must show the street of the customer's default address.
        assertTrue(Shop.visibleTexts(review).toString(), Shop.visibleTexts(review).contains("100 Market Street"));
    }

    @Test
    public void legacyCartShowsTheShopsDisclaimerOnceADay() {
        // A disclaimer row makes the cart show an import notice dialog on opening.
        state.table("cartDisclaimers").add(obj("toolTipTitle", "Import notice", "toolTipMessage", "This order may be inspected by customs."));
        Shop.flag("android_ume_cart_enable", false);
        Activity home = Shop.signIn();
        Activity cart = openCart(home, 1009, 2);
        assertEquals(CartActivity.class, cart.getClass());
        assertTrue(dialogTexts(cart).toString(), dialogTexts(cart).containsAll(List.of("Import notice", "This order may be inspected by customs.")));
        cart.finish(); // back home, then the cart again: not again the same day
        Activity again = Shop.tap(home, R.id.cart_dest);
        assertEquals(CartActivity.class, again.getClass());
        // again != cart proves a new cart screen opened, and it must show no disclaimer.
        assertTrue(again != cart && !dialogTexts(again).contains("Import notice"));
    }

    /** Scrolls the cart's list, as a user would, until the view with this id is on screen. */
    private static View scrollTo(Activity cart, int id) {
        RecyclerView list = cart.findViewById(R.id.cart_recyclerview);
        // Rows are bound only near the screen, so the list scrolls one position at a time until
        // the id is found or positions run out; the result is null if it never binds.
        for (int i = 0; cart.findViewById(id) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Shop.idle();
        }
        return cart.findViewById(id);
    }

    @Test
    public void cartTabShowsTheCartWithComputedTotals() {
        Activity cart = openCart(Shop.home(), 1009, 2, 1004, 1);
        List<String> texts = Shop.visibleTexts(cart);
        // From home, not signed in, the cart tab opens CartActivityR.
        assertEquals(CartActivityR.class, cart.getClass());
        // The count sums quantities, 2 + 1, not rows.
        assertTrue(texts.toString(), texts.contains("3 items in your cart"));
        assertTrue(texts.contains("Northwind Naturals, Magnesium Glycinate, 200 mg, 180 Tablets"));
        assertTrue(texts.contains("$71.49")); // 2 x 18.75 + 33.99 (15% off 39.99), free standard shipping over $40
    }

    @Test
    public void changingQuantityAndRemovingUpdateTheCart() {
        Activity cart = openCart(Shop.home(), 1009, 1, 1006, 1);
        ((Spinner) cart.findViewById(R.id.product_card_quantity_spinner)).setSelection(3, false);
        // setSelection(3, false) on the first row's spinner sets 1009 to quantity 3; idling sends
        // the change.
        Shop.idle();
        assertEquals(3, integer(state.find("cart", "pid", 1009), "qty"));
        assertTrue(Shop.visibleTexts(cart).contains("$63.50")); // 3 x 18.75 + 7.25, free standard shipping over $40
        // The first remove button removes one of the two lines, leaving one.
        Shop.tap(cart, R.id.product_card_remove);
        assertEquals(1, state.table("cart").size());
    }

    @Test
    public void promoCodeDiscountsTheOrder() {
        Activity cart = openCart(Shop.home(), 1009, 2);
        ((EditText) scrollTo(cart, R.id.promo_code_input)).setText("welcome10");
        // The promo input sits far down the list, so it is scrolled into view before typing;
        // applying stores WELCOME10 and shows -$3.75, a tenth of 37.50.
        Shop.tap(cart, R.id.promo_code_apply);
        List<String> texts = Shop.visibleTexts(cart);
        assertEquals("WELCOME10", ShopState.str(state.table("cartCoupons").get(0), "code"));
        assertTrue(texts.toString(), texts.contains("-$3.75"));
        assertTrue(texts.contains("$39.24")); // 37.50 - 3.75 + standard shipping 4.99 + 0.50 a pound
    }

    @Test
    public void shippingMethodIsChosenFromTheCart() {
        Activity cart = openCart(Shop.home(), 1009, 2);
        // The method row is scrolled into view before it can be tapped.
        scrollTo(cart, R.id.methodSelect);
        Activity methods = Shop.tap(cart, R.id.methodSelect);
        assertEquals(SelectShippingMethodActivity.class, methods.getClass());
        RecyclerView list = methods.findViewById(R.id.rv_items);
        // Position 1 is the second method in the list; its info container is the clickable part of
        // the row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.infoContainer).performClick();
        Shop.tap(methods, R.id.btn_save_shipment_method);
        // Saving must set service 11 on the server and close the method screen.
        assertEquals("11", ShopState.str(state.object("cartShipping"), "serviceId"));
        assertTrue(methods.isFinishing());
        // Idling lets the cart reload and show the new method with its price.
        Shop.idle();
        assertTrue(Shop.visibleTexts(cart).contains("Express Shipping - $10.99"));
    }

    @Test
    public void destinationSheetChangesTheCountry() {
        Activity cart = openCart(Shop.home(), 1009, 2);
        TextView change = (TextView) scrollTo(cart, R.id.tvActionChange);
        ((Spanned) change.getText()).getSpans(0, change.length(), ClickableSpan.class)[0].onClick(change); // the "change" link
        Shop.idle();
        // The destination sheet is the fragment tagged chooseDestination.
        View sheet = ((FragmentActivity) cart).getSupportFragmentManager().findFragmentByTag("chooseDestination").getView();
        RecyclerView countries = sheet.findViewById(R.id.rvCountries);
        assertFalse(countries.isShown()); // the country list is a pane of its own
        // Clicking the country row brings up the country list pane.
        sheet.findViewById(R.id.vClickableCountryRegion).performClick();
        Shop.idle();
        assertTrue(countries.isShown());
        tapCountry(countries, "Canada"); // the rows show the countries' names
        Shop.idle();
        // Picking Canada fills the region field with its name.
        assertEquals("Canada", ((TextView) sheet.findViewById(R.id.etCountryRegion)).getText().toString());
        ((TextView) sheet.findViewById(R.id.etZipCode)).setText("V5K0A1");
        sheet.findViewById(R.id.btnSubmit).performClick();
        Shop.idle();
        assertEquals("CA", ShopState.str(state.object("cartShipping"), "country"));
        // Submitting with a postal code must save CA and service 20, the International Economy
        // rate, on the server.
        assertEquals("20", ShopState.str(state.object("cartShipping"), "serviceId"));
        List<String> texts = Shop.visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("International Economy - $9.50")); // 7.50 + 2.00 a pound, 1 lb
    }

    @Test
    public void detailSheetShowsShippingAndTax() {
        Activity cart = openCart(Shop.home(), 1009, 2);
        // The details text opens the detail sheet, tagged CartDetailFragment.
        Shop.tap(cart, R.id.details_checkout_text);
        View sheet = ((FragmentActivity) cart).getSupportFragmentManager().findFragmentByTag("CartDetailFragment").getView();
        // $5.49 is standard shipping: 4.99 plus 0.50 for one pound, the same figure as in the
        // promo code test.
        assertEquals("$5.49", ((TextView) sheet.findViewById(R.id.cart_detail_shipping_price)).getText().toString());
    }

    /** The texts of the dialogs the screen shows (a dialog has a window of its own). */
    private static List<String> dialogTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        // Dialog fragments without a live dialog are skipped; texts come from each dialog's own
        // window.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        // Adds the trimmed text of each visible, non-empty TextView in tree order.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        // Recursion stops at a view that is not VISIBLE, so hidden subtrees add nothing.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Clicks the first ClickableSpan in the text, then idles; a text with no span throws on the
     * empty array.
     */
    private static void tapLink(TextView link) {
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Shop.idle();
    }

    @Test
    public void detailSheetPopUpsExplainTaxAndSignUpForRewards() {
        // Signed in, so the rewards opt-in can write this customer's preferences.
        Activity cart = openCart(Shop.signIn(), 1009, 2);
        Shop.tap(cart, R.id.details_checkout_text);
        View sheet = ((FragmentActivity) cart).getSupportFragmentManager().findFragmentByTag("CartDetailFragment").getView();
        // The tax link shows a dialog holding the sales tax explanation.
        tapLink(sheet.findViewById(R.id.cart_detail_tax_des));
        assertTrue(dialogTexts(cart).toString(), dialogTexts(cart).contains(
                "Sales tax is charged on the items' total after discounts, at the destination's rate."));
        tapLink(sheet.findViewById(R.id.cart_detail_rewards_des));
        // The rewards link opens the opt-in dialog; its sign-me-up button must turn rewards on
        // under both push and email.
        DialogFragment rewards = (DialogFragment) ((FragmentActivity) cart).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartRewardsOptInDialog).findFirst().get();
        rewards.getDialog().findViewById(R.id.sign_me_up).performClick();
        Shop.idle();
        Map<String, Object> comms = ShopState.map(state.find("customers", "email", "jane.doe@example.com"), "comms");
        assertEquals(true, ShopState.map(comms, "push").get("rewards"));
        assertEquals(true, ShopState.map(comms, "email").get("rewards"));
    }

    @Test
    public void destinationNameShowsTheCountrysShippingDescription() {
        state.object("cartShipping").put("country", "JP");
        Activity cart = openCart(Shop.home(), 1009, 2);
        // With Japan as destination the link reads Ship to Japan, and tapping it shows that
        // country's shipping description.
        tapLink((TextView) scrollTo(cart, R.id.tvDestination)); // "Ship to Japan"
        assertTrue(dialogTexts(cart).toString(), dialogTexts(cart).contains("Orders to Japan are cleared by customs on arrival."));
    }

    @Test
    public void outOfStockItemsAreRemovedAfterConfirming() {
        Activity cart = openCart(Shop.home(), 1009, 1, 1003, 1); // 1003 is out of stock
        // The header button must ask for confirmation in a WiderConfirmDialog before anything is
        // removed.
        Shop.tap(cart, R.id.header_remove_out_of_stock);
        assertTrue(dialogTexts(cart).toString(), dialogTexts(cart).contains("Remove the out of stock items from your cart?"));
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) cart).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WiderConfirmDialog).findFirst().get();
        confirm.getDialog().findViewById(R.id.tvConfirm).performClick();
        Shop.idle();
        // The whole cart table's string form is compared, so only the in-stock row 1009 with
        // quantity 1 may remain.
        assertEquals("[{pid=1009, qty=1}]", state.table("cart").toString());
    }

    @Test
    public void couponNotYetEligibleExplainsTheEligibleSubtotal() {
        Activity cart = openCart(Shop.home(), 1009, 1); // $18.75, SAVE5 needs $40
        ((EditText) scrollTo(cart, R.id.promo_code_input)).setText("SAVE5");
        // Applying SAVE5 below its threshold shows the eligible subtotal text, whose tap explains
        // the term.
        Shop.tap(cart, R.id.promo_code_apply);
        Shop.tap(cart, R.id.promo_code_eligible_subtotal_text);
        assertTrue(dialogTexts(cart).toString(), dialogTexts(cart).contains(
                "The eligible subtotal is the total of the items in your cart that the coupon applies to."));
    }

    @Test
    public void productsThatCouldNotBeAddedAreListed() {
        // Shop.home starts the app before the handler screen opens.
        Shop.home();
        // the add-to-cart button of a back-in-stock notification, for a product sold out again
        Activity handler = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), RichNotifActionHandlerActivity.class)
                .putExtra("pid", "1003"));
        // The handler tries to add pid 1003, which is sold out; its dialog must list the product
        // as Out of stock while the cart stays empty.
        List<String> texts = dialogTexts(handler);
        assertTrue(texts.toString(), texts.contains("Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets"));
        assertTrue(texts.contains("Out of stock"));
        assertTrue(state.table("cart").isEmpty());
    }

    @Test
    public void suggestionIsAddedToTheCart() {
        Activity cart = openCart(Shop.home(), 1009, 2);
        // Suggestions sit below the cart lines, so the list scrolls until a suggestion's cart
        // image is bound.
        scrollTo(cart, R.id.cart_section_cart_image);
        Shop.tap(cart, R.id.cart_section_cart_image);
        assertEquals(1, integer(state.find("cart", "pid", 1001), "qty")); // the first suggestion
    }

    @Test
    public void cartDeepLinkAddsItsProducts() {
        // The link's q parameter is Base64 of a JSON list whose p and q give product id and
        // quantity; NO_WRAP keeps line breaks out of the URL.
        String q = Base64.encodeToString("[{\"p\":1008,\"q\":2}]".getBytes(), Base64.NO_WRAP);
        // setClass sends the view intent straight to the deep link handler; Shop.open returns the
        // cart screen it leads to.
        Activity cart = Shop.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/cart?q=" + q))
                .setClass(ApplicationProvider.getApplicationContext(), CartDeepLinkHandlerActivity.class));
        assertEquals(CartActivityR.class, cart.getClass());
        assertEquals(2, integer(state.find("cart", "pid", 1008), "qty"));
        assertTrue(Shop.visibleTexts(cart).contains("Sunfield, Organic Rolled Oats, 32 oz (907 g)"));
    }

    @Test
    public void checkoutOpensOrderReviewForASignedInCustomer() {
        Activity cart = openCart(Shop.signIn(), 1009, 2);
        // The checkout container is clicked directly, with no clock advance before it.
        cart.findViewById(R.id.details_checkout_button_container).performClick();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(OrderReviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Shop.server().baseUrl() + "/web/basket", next.getStringExtra("basketUrl"));
    }

    @Test
    public void cartShowsTheShopsDisclaimerOnceADay() {
        // The same disclaimer check as the legacy test, here on the new cart opened from home
        // without signing in.
        state.table("cartDisclaimers").add(obj("toolTipTitle", "Import notice", "toolTipMessage", "This order may be inspected by customs."));
        Activity home = Shop.home();
        Activity cart = openCart(home, 1009, 2);
        assertTrue(dialogTexts(cart).toString(), dialogTexts(cart).containsAll(List.of("Import notice", "This order may be inspected by customs.")));
        cart.finish(); // back home, then the cart again: not again the same day
        Activity again = Shop.tap(home, R.id.cart_dest);
        assertEquals(CartActivityR.class, again.getClass());
        assertTrue(again != cart && !dialogTexts(again).contains("Import notice"));
    }

    @Test
    public void orderSummaryOfACanadianOrderExplainsItsDuties() {
        // the shop's flag service offers native checkout in Canada too (its stand-in answers the app's default, US only)
        Shop.flag("android_native_checkout_countries", "{\"US\": true, \"CA\": true}");
        // Only the customer's Canadian addresses are marked default and service 20 becomes the
        // default, so checkout starts with a Canadian destination.
        Map<String, Object> customer = state.find("customers", "email", "jane.doe@example.com");
        ShopState.records(customer, "addresses").forEach(a -> a.put("isDefault", "CA".equals(a.get("countryCode"))));
        customer.put("defaultShippingServiceId", "20");
        Activity cart = openCart(Shop.signIn(), 1009, 2);
        cart.findViewById(R.id.details_checkout_button_container).performClick();
        Activity review = Shop.open(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals("Duties and taxes", ((TextView) review.findViewById(R.id.orderreview_tax_label)).getText().toString());
        // 5% of 37.50 is 1.875, shown as $1.88.
        assertEquals("$1.88", ((TextView) review.findViewById(R.id.orderreview_tax_value)).getText().toString()); // 5% of $37.50
        // The tax tips button opens the tax info screen, whose web view must contain the Canada
        // duties text.
        Activity info = Shop.tap(review, R.id.orderreview_tax_tips);
        assertEquals(OrderSummaryTaxInfoActivity.class, info.getClass());
        assertEquals(info.getString(R.string.duties_and_taxes), ((TextView) info.findViewById(R.id.tax_info_title)).getText().toString());
        String html = shadowOf((WebView) info.findViewById(R.id.tax_info_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(info.getString(R.string.ids_txt_duty_taxes_and_fees_canada)));
    }

    @Test
    public void sharedBasketLinkShowsItsProducts() {
        // pcodes lists product codes separated by commas; the shared basket screen must show their
        // products.
        Activity basket = Shop.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/tr?pcodes=NWN-00101,SNF-00308"))
                .setClass(ApplicationProvider.getApplicationContext(), CreateBasketDeepLinkHandlerActivity.class));
        assertTrue(Shop.visibleTexts(basket).contains("Sunfield, Organic Rolled Oats, 32 oz (907 g)"));
    }

    @Test
    public void orderReviewsCartPanelOpensTheCheckoutCartEditorWhichChangesQuantities() {
        // The row is added before sign-in, and the review screen is opened directly with the
        // basket URL.
        state.table("cart").add(obj("pid", 1009, "qty", 2));
        Shop.signIn();
        Activity review = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), OrderReviewActivity.class)
                .putExtra("basketUrl", Shop.server().baseUrl() + "/web/basket")); // as the cart's checkout button opens it
        // Cart (2) counts quantity 2 of the one product.
        assertTrue(Shop.visibleTexts(review).toString(), Shop.visibleTexts(review).contains("Cart (2)"));
        Activity editor = Shop.tap(review, R.id.orderreview_panel_cart);
        assertEquals(CheckoutCartActivity.class, editor.getClass());
        assertTrue(Shop.visibleTexts(editor).toString(), Shop.visibleTexts(editor).contains("Cart (2)"));
        // One increment must make the quantity 3 on the server.
        Shop.tap(editor, R.id.checkoutcart_productitem_quantityincrement);
        assertEquals(3, integer(state.find("cart", "pid", 1009), "qty"));
    }

    @Test
    public void shipCalculatorKeepsTheChosenCountryAndZipWhenThePickerOpensAgain() {
        Activity calc = Shop.tap(openLegacyCart(1009, 2), R.id.calculate);
        Shop.tap(calc, R.id.country_picker);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker countries = picker.findViewById(com.iherc.R.id.numberpicker);
        countries.setValue(java.util.Arrays.asList(countries.getDisplayedValues()).indexOf("Canada"));
        picker.findViewById(com.iherc.R.id.btn0).performClick();
        ((CustomFloatingEditText) calc.findViewById(R.id.zip_postal)).setText("V5K 0A1");
        // Reopening the picker must start on Canada, and the calculator must still show Canada and
        // the typed postal code.
        Shop.tap(calc, R.id.country_picker);
        countries = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.iherc.R.id.numberpicker);
        assertEquals("Canada", countries.getDisplayedValues()[countries.getValue()]);
        assertEquals("Canada", ((TextView) calc.findViewById(R.id.country_picker)).getText().toString());
        assertEquals("V5K 0A1", ((CustomFloatingEditText) calc.findViewById(R.id.zip_postal)).getText().toString());
    }

    @Test
    public void cartDeepLinkAddsItsProductsOnceWhenTheScreenIsRecreated() {
        String q = Base64.encodeToString("[{\"p\":1008,\"q\":2}]".getBytes(), Base64.NO_WRAP);
        Activity cart = Shop.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/cart?q=" + q))
                .setClass(ApplicationProvider.getApplicationContext(), CartDeepLinkHandlerActivity.class));
        assertEquals(CartActivityR.class, cart.getClass());
        // Recreating the screen must not add the link's products again; a second add would make
        // the quantity 4 instead of 2.
        cart.recreate(); // the screen turned
        Shop.idle();
        assertEquals(2, integer(state.find("cart", "pid", 1008), "qty"));
    }

    @Test
    public void destinationSheetKeepsThePickedCountryWhenTheScreenIsTurnedOffAndOn() {
        Activity cart = openCart(Shop.home(), 1009, 2);
        TextView change = (TextView) scrollTo(cart, R.id.tvActionChange);
        ((Spanned) change.getText()).getSpans(0, change.length(), ClickableSpan.class)[0].onClick(change); // the "change" link
        Shop.idle();
        View sheet = ((FragmentActivity) cart).getSupportFragmentManager().findFragmentByTag("chooseDestination").getView();
        sheet.findViewById(R.id.vClickableCountryRegion).performClick();
        Shop.idle();
        RecyclerView countries = sheet.findViewById(R.id.rvCountries);
        tapCountry(countries, "Canada");
        Shop.idle();
        // The shadow's private controller field is the ActivityController that built this cart,
        // read so the lifecycle can be driven by hand.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(cart), "controller");
        screen.pause().stop().restart().start().resume(); // the screen turned off and on
        Shop.idle();
        // The sheet view held from before the lifecycle round must still show Canada.
        assertEquals("Canada", ((TextView) sheet.findViewById(R.id.etCountryRegion)).getText().toString());
        ((TextView) sheet.findViewById(R.id.etZipCode)).setText("V5K0A1");
        sheet.findViewById(R.id.btnSubmit).performClick();
        Shop.idle();
        assertEquals("CA", ShopState.str(state.object("cartShipping"), "country"));
    }

    /** Taps the destination sheet's country row showing this name. */
    private static void tapCountry(RecyclerView countries, String name) {
        // Each row is scrolled to and bound before its name is read, and the first matching row is
        // clicked.
        for (int i = 0; i < countries.getAdapter().getItemCount(); i++) {
            countries.scrollToPosition(i);
            Shop.idle();
            View row = countries.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.regionalradioitem_text_displayname)).getText().toString())) {
                row.performClick();
                // When no row matches, the method returns without clicking anything.
                return;
            }
        }
    }
}
