package com.melvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.webview.WebViewRewardsInfoActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.mynote.EditMyNoteActivity;
import com.melvovan.mynote.EditMyNoteInteractorImpl;
import com.melvovan.navigation.ExploreActivity;
import com.melvovan.start.Shop;
import com.melvovan.util.navigation.InfoSlideOutActivity;
import com.melvovan.v3.sharedcomponents.bottomsheets.GenericBottomSheetFragment;
import com.mobile.app.business.cart.view.CartActivityR;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.koin.core.context.GlobalContextKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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

    @Test
    public void infoSlideOutShowsItsTextAndCloses() {
        Activity info = Shop.open(InfoSlideOutActivity.createIntent(home(), "Loyalty credit", "Earn <b>5%</b> back"));
        assertEquals(List.of("Close", "Loyalty credit", "Earn 5% back"), Shop.visibleTexts(info));
        Shop.tap(info, R.id.close_btn);
        assertTrue(info.isFinishing());
    }

    @Test
    public void shareMenuOpensTheBottomSheetWhoseLearnMoreShowsTheRewardsPage() {
        BaseToolBarActivity explore = (BaseToolBarActivity) Shop.tap(home(), R.id.explore_dest);
        explore.getMenu().performIdentifierAction(R.id.action_share, 0);
        Shop.idle();
        View sheet = explore.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenericBottomSheetFragment).findFirst().get().requireView();
        assertEquals("Share to give and get", ((TextView) sheet.findViewById(R.id.bottom_sheet_item_title)).getText().toString());
        sheet.findViewById(R.id.container_details_clickarea).performClick();
        Activity rewards = Shop.open(Shadows.shadowOf(explore).getNextStartedActivity());
        assertEquals(WebViewRewardsInfoActivity.class, rewards.getClass());
        assertTrue(Shop.visibleTexts(rewards).contains("Rewards"));
    }

    @Test
    public void noteReminderAlarmPostsTheReminder() throws Exception {
        Activity home = home();
        new EditMyNoteInteractorImpl(home, null).scheduleNotification(System.currentTimeMillis() + 60000, 1007, "", "Hand cream");
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        Shadows.shadowOf(alarms).getNextScheduledAlarm().operation.send(); // the alarm goes off
        Shop.idle();
        Notification reminder = Shadows.shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1007);
        assertEquals("Note reminder", Shadows.shadowOf(reminder).getContentTitle());
        assertEquals(EditMyNoteActivity.class.getName(),
                Shadows.shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
