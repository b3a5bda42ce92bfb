package com.melvovan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvovan.R;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.start.Shop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account part's jobs, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountJobsTest {

    @After
    public void reset() {
        Shop.reset();
    }

    @Test
    public void emailLoginGivesTheAppTheCustomersSession() {
        Shop.signIn();
        assertTrue(MelvoVanAccountManager.isLoggedIn());
        assertEquals("C1001", MelvoVanAccountManager.getSessionID());
        assertEquals("JANE100", com.melvovan.classes.PreferenceManager.getInstance().getStringValue("rewardsCode"));
    }

    @Test
    public void myAccountTabShowsTheSignedInCustomer() {
        Activity account = Shop.tap(Shop.signIn(), R.id.myaccount_dest);
        assertTrue(Shop.visibleTexts(account).toString(), Shop.visibleTexts(account).contains("Jane Doe"));
    }

    @Test
    public void aWrongPasswordLeavesTheUserSignedOut() {
        assertFalse(Shop.signIn(Shop.home(), "jane.doe@example.com", "wrong"));
        assertFalse(MelvoVanAccountManager.isLoggedIn());
    }
}
