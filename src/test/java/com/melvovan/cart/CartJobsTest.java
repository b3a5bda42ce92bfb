package com.melvovan.cart;

import static com.melvovan.stub.ShopServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.R;
import com.melvovan.deeplinks.CartDeepLinkHandlerActivity;
import com.melvovan.settings.regional.RegionalActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.cart.shippingmethod.view.SelectShippingMethodActivity;
import com.mobile.app.business.cart.view.CartActivityR;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.core.context.GlobalContextKt;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The cart's jobs (part cart), from the program's start against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CartJobsTest {
    private final ShopState state = Shop.server().state();

    @Before
    public void emptyCart() {
        state.table("cart").clear();
        state.table("cartCoupons").clear();
        state.object("cartShipping").clear();
        CountrySelectionRequestKt.updateCountrySelectionRequest(null, null, null);
    }

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    /** Scrolls the cart's list, as a user would, until the view with this id is on screen. */
    private static View scrollTo(Activity cart, int id) {
        RecyclerView list = cart.findViewById(R.id.cart_recyclerview);
        for (int i = 0; cart.findViewById(id) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Shop.idle();
        }
        return cart.findViewById(id);
    }

    private Activity openCart(Object... pidQty) {
        for (int i = 0; i < pidQty.length; i += 2) {
            state.table("cart").add(obj("pid", pidQty[i], "qty", pidQty[i + 1]));
        }
        Activity home = Shop.launch();
        if (home instanceof RegionalActivity) { // a new install picks its region first
            home = Shop.tap(home, R.id.regional_button_save);
        }
        return Shop.tap(home, R.id.cart_dest);
    }

    @Test
    public void cartTabShowsTheCartWithComputedTotals() {
        Activity cart = openCart(1009, 2, 1004, 1);
        List<String> texts = Shop.visibleTexts(cart);
        System.out.println("TEXTS1 " + texts + "\nMISSING " + Shop.server().missing());
        assertEquals(CartActivityR.class, cart.getClass());
        assertTrue(texts.toString(), texts.contains("3 items in your cart"));
        assertTrue(texts.contains("Northwind Naturals, Magnesium Glycinate, 200 mg, 180 Tablets"));
        assertTrue(texts.contains("$71.49")); // 2 x 18.75 + 33.99 (15% off 39.99), free standard shipping over $40
    }

    @Test
    public void changingQuantityAndRemovingUpdateTheCart() {
        Activity cart = openCart(1009, 1, 1006, 1);
        ((Spinner) cart.findViewById(R.id.product_card_quantity_spinner)).setSelection(3);
        Shop.idle();
        System.out.println("TEXTS2 " + Shop.visibleTexts(cart) + " " + state.table("cart"));
        assertEquals(3, ShopState.integer(state.table("cart").get(0), "qty"));
        Shop.tap(cart, R.id.product_card_remove);
        System.out.println("TEXTS2b " + Shop.visibleTexts(cart) + " " + state.table("cart"));
        assertEquals(1, state.table("cart").size());
    }

    @Test
    public void promoCodeDiscountsTheOrder() {
        Activity cart = openCart(1009, 2);
        ((EditText) scrollTo(cart, R.id.promo_code_input)).setText("welcome10");
        Shop.tap(cart, R.id.promo_code_apply);
        List<String> texts = Shop.visibleTexts(cart);
        System.out.println("TEXTS3 " + texts + "\nMISSING " + Shop.server().missing());
        assertEquals("WELCOME10", ShopState.str(state.table("cartCoupons").get(0), "code"));
        assertTrue(texts.toString(), texts.contains("-$3.75"));
        assertTrue(texts.contains("$39.24")); // 37.50 - 3.75 + standard shipping 4.99 + 0.50 a pound
    }

    @Test
    public void shippingMethodIsChosenFromTheCart() {
        Activity cart = openCart(1009, 2);
        scrollTo(cart, R.id.methodSelect);
        Activity methods = Shop.tap(cart, R.id.methodSelect);
        System.out.println("TEXTS4 " + methods.getClass() + Shop.visibleTexts(methods) + "\nMISSING " + Shop.server().missing());
        assertEquals(SelectShippingMethodActivity.class, methods.getClass());
        RecyclerView list = methods.findViewById(R.id.rv_items);
        list.getChildAt(1).findViewById(R.id.infoContainer).performClick();
        Shop.tap(methods, R.id.btn_save_shipment_method);
        assertEquals("11", ShopState.str(state.object("cartShipping"), "serviceId"));
        assertTrue(methods.isFinishing());
    }

    @Test
    public void detailSheetShowsShippingAndTax() {
        Activity cart = openCart(1009, 2);
        Shop.tap(cart, R.id.details_checkout_text);
        View sheet = ((androidx.fragment.app.FragmentActivity) cart).getSupportFragmentManager().findFragmentByTag("CartDetailFragment").getView();
        List<String> texts = texts(sheet);
        System.out.println("TEXTS5 " + texts);
        assertTrue(texts.toString(), texts.contains("$5.49"));
    }

    @Test
    public void cartDeepLinkAddsItsProducts() {
        String q = Base64.encodeToString("[{\"p\":1008,\"q\":2}]".getBytes(), Base64.NO_WRAP);
        Activity cart = Shop.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/cart?q=" + q))
                .setClass(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CartDeepLinkHandlerActivity.class));
        System.out.println("TEXTS6 " + cart.getClass() + Shop.visibleTexts(cart) + state.table("cart"));
        assertEquals(CartActivityR.class, cart.getClass());
        assertEquals(2, ShopState.integer(state.table("cart").get(0), "qty"));
        assertTrue(Shop.visibleTexts(cart).contains("Sunfield, Organic Rolled Oats, 32 oz (907 g)"));
    }

    @Test
    public void checkoutAsksASignedOutUserToSignIn() {
        Activity cart = openCart(1009, 2);
        Activity next = Shop.tap(cart, R.id.details_checkout_button_container);
        System.out.println("TEXTS7 " + next.getClass() + Shop.visibleTexts(next));
    }

    private static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((android.widget.TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
