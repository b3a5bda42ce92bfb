package com.melvovan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvovan.R;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.settings.regional.RegionalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: a new install picks its region (the shop's suggestion), then the home tab shows the shop's products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the feed's first products are in view
public class StartTest {

    @Test
    public void newInstallGoesThroughRegionSelectionToTheHomeFeed() {
        Activity screen = Shop.launch();
        assertEquals(RegionalActivity.class, screen.getClass());
        assertTrue(Shop.visibleTexts(screen).contains("United States"));

        Activity home = Shop.tap(screen, R.id.regional_button_save);
        assertEquals(ShopActivity.class, home.getClass());
        assertTrue(Shop.visibleTexts(home).toString(),
                Shop.visibleTexts(home).contains("Oak & Ivy, Shea Butter Hand Cream, 3 oz (85 g)"));
    }
}
