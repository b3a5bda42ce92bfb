package com.melvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvovan.R;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.navigation.ExploreActivity;
import com.melvovan.start.Shop;
import com.mobile.app.business.cart.view.CartActivityR;

import java.lang.reflect.Field;

import org.junit.After;
import org.koin.core.context.GlobalContextKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The core part's jobs, from the program's start: the region's shipping lists, the bottom-bar tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CoreJobsTest {

    @After
    public void freshStart() throws Exception { // the next test's application starts them again
        GlobalContextKt.stopKoin();
        Field prefs = PreferenceManager.class.getDeclaredField("sInstance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    private static Activity home() {
        return Shop.tap(Shop.launch(), R.id.regional_button_save);
    }

    @Test
    public void savingTheRegionStoresTheShopsShippingCountriesStatesAndCities() {
        home();
        PreferenceManager settings = PreferenceManager.getInstance();
        assertTrue(settings.getStringValue("countriesSort", "").contains("\"Japan\""));
        String places = settings.getStringValue("cityStateLists", "");
        assertTrue(places, places.contains("Ontario") && places.contains("Hamburg"));
    }

    @Test
    public void exploreTab() {
        Activity explore = Shop.tap(home(), R.id.explore_dest);
        assertEquals(ExploreActivity.class, explore.getClass());
        assertTrue(Shop.visibleTexts(explore).toString(), Shop.visibleTexts(explore).contains("Supplements"));
    }

    @Test
    public void cartTab() {
        Activity cart = Shop.tap(home(), R.id.cart_dest);
        assertEquals(CartActivityR.class, cart.getClass());
        assertTrue(Shop.visibleTexts(cart).toString(), Shop.visibleTexts(cart).contains("Cart"));
    }
}
