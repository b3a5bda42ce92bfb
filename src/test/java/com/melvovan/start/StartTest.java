package com.melvovan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvovan.settings.regional.RegionalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: a new install leaves the splash for region selection, filled from the shop's region answer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallOpensRegionSelectionWithTheShopsRegion() {
        Activity screen = Shop.launch();
        assertEquals(RegionalActivity.class, screen.getClass());
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("United States"));
    }
}
