/*
 * Robolectric tests that drive the app from its launch through the Shop helper: saving the region
 * leads to home, and from there the tests open tabs, search, product pages, the cart and shared
 * screens. They check each screen by its visible texts, by preferences, notifications or the stub
 * server's tables. Shop.tap and Shop.open each return the activity that follows, and Shop.idle
 * runs pending main-thread work between steps. Web-view flows are moved forward by hand through
 * nextPage. The logger test changes a process-wide flag default and puts it back when it ends.
 */
package com.melvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.webview.WebViewRewardsInfoActivity;
import com.melvovan.application.MelvoVanApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melvovan.catalog.ProductDetailActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.logger.GlobalConfig;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.dialog.AppRatingAndFeedbackDialog;
import com.melvovan.mynote.EditMyNoteActivity;
import com.melvovan.mynote.EditMyNoteInteractorImpl;
import com.melvovan.navigation.ExploreActivity;
import com.melvovan.start.Shop;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.navigation.InfoSlideOutActivity;
import com.melvovan.util.navigation.NavigationUtil;
import com.melvovan.v3.sharedcomponents.bottomsheets.GenericBottomSheetFragment;
import com.mobile.app.business.cart.view.CartActivityR;
import com.mobile.app.business.cart.view.sections.checkout.CheckoutSectionKt;
import com.mobile.app.business.rating.AppRating;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The core part's jobs, from the program's start: the region's shipping lists, the tab hosts, the shared screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CoreJobsTest {

    /**
     * Launches the app and taps save on the region screen, so the region choice is stored before
     * any later step; the returned activity is the one the save leads to.
     */
    private static Activity home() {
        return Shop.tap(Shop.launch(), R.id.regional_button_save);
    }

    @Test
    public void savingTheRegionStoresTheShopsShippingCountriesStatesAndCities() {
        home();
        PreferenceManager settings = PreferenceManager.getInstance();
        // The stored lists are read back as raw strings, so these asserts only check that a
        // country and two region names appear in them, not how they are structured.
        assertTrue(settings.getStringValue("countriesSort", "").contains("\"Japan\""));
        String places = settings.getStringValue("cityStateLists", "");
        assertTrue(places, places.contains("Ontario") && places.contains("Hamburg"));
    }

    @Test
    public void aNewInstallThatPicksGermanySeesEurosOnTheHomeFeedListsProductPageAndCart() {
        Activity regional = Shop.launch();
        // Choosing Germany before saving switches every later price to euros, each being the
        // dollar seed price times 0.92, rounded to cents.
        Shop.tap(regional, R.id.regional_container_country);
        Shop.tap(regional, "Germany");
        Activity home = Shop.tap(regional, R.id.regional_button_save);
        // flash deals at the seed's euro rate (0.92): the hand cream's $3.92 (list $5.60), the vitamin D's $8.75 (list $12.50)
        assertTrue(Shop.visibleTexts(home).toString(), Shop.visibleTexts(home).containsAll(List.of("\u20ac3.61", "\u20ac5.15")));
        home.findViewById(R.id.search_txtbox).performClick();
        EditText box = ((BaseToolBarActivity) home).getSearchBoxEditText();
        box.setText("vitamin");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action starts the product list as a new activity, so it is taken from home's
        // started-activity queue and opened.
        Activity list = Shop.open(Shadows.shadowOf(home).getNextStartedActivity());
        // The vitamin D sale price in the list: 8.75 × 0.92 = 8.05.
        assertTrue(Shop.visibleTexts(list).toString(), Shop.visibleTexts(list).contains("\u20ac8.05"));
        Activity page = Shop.tap(list, "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels");
        // The product page also shows the list price: 12.50 × 0.92 = 11.50.
        assertTrue(Shop.visibleTexts(page).toString(), Shop.visibleTexts(page).containsAll(List.of("\u20ac8.05", "\u20ac11.50")));
        Shop.tap(page, R.id.addToCart_button);
        // The cart is reached through home's cart tab; noneMatch on "$" also fails the test if any
        // dollar amount is left on the cart screen.
        List<String> cart = Shop.visibleTexts(Shop.tap(home, R.id.cart_dest));
        assertTrue(cart.toString(), cart.contains("\u20ac8.05") && cart.stream().noneMatch(t -> t.contains("$")));
    }

    @Test
    public void aProductPageThatFailedToLoadShowsTheNetworkErrorWhoseRetryLoadsIt() {
        // failNext makes only the next GET to this path fail, so the first load shows the error
        // while the retry gets the normal answer.
        Shop.server().failNext("GET", "/catalog/product/1001");
        // Opened directly by intent, with the product id as the pid extra, without going through
        // home.
        Activity page = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class).putExtra("pid", "1001"));
        assertTrue(Shop.visibleTexts(page).toString(), Shop.visibleTexts(page).contains("Oops, something went wrong"));
        List<String> texts = Shop.visibleTexts(Shop.tap(page, R.id.button_refresh));
        assertTrue(texts.toString(), texts.contains("$8.75") && !texts.contains("Oops, something went wrong"));
    }

    @Test
    public void exploreTab() {
        Activity explore = Shop.tap(home(), R.id.explore_dest);
        assertEquals(ExploreActivity.class, explore.getClass());
        assertTrue(Shop.visibleTexts(explore).toString(), Shop.visibleTexts(explore).contains("Supplements"));
    }

    @Test
    public void exploreTabThatFailedToLoadShowsTheNetworkErrorWhoseRetryLoadsIt() {
        Shop.server().failNext("GET", "/catalog/catalog/explore");
        Activity explore = Shop.tap(home(), R.id.explore_dest);
        // The retry must clear this exact text, so it is kept in one variable for both asserts.
        String error = "Oops, something went wrong The server is unavailable. Please try again.";
        assertTrue(Shop.visibleTexts(explore).toString(), Shop.visibleTexts(explore).contains(error));
        List<String> texts = Shop.visibleTexts(Shop.tap(explore, R.id.btn_error_recover));
        assertTrue(texts.toString(), texts.contains("Supplements") && !texts.contains(error));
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
        // The HTML in the message is rendered, so the bold tags are absent from the visible text;
        // the list is compared whole and in order, so any extra text on the screen fails it.
        assertEquals(List.of("Close", "Loyalty credit", "Earn 5% back"), Shop.visibleTexts(info));
        Shop.tap(info, R.id.close_btn);
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoSlideOutOfSeveralMessagesShowsThemApart() {
        Activity home = home();
        // With several messages the helper starts the slide-out itself; the content view joins
        // them with a blank line between.
        NavigationUtil.launchInfoSlideout(home, "Loyalty credit", List.of("Earn <b>5%</b> back", "Ends Sunday"));
        Activity info = Shop.open(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals("Earn 5% back\n\nEnds Sunday", ((TextView) info.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void shareMenuOpensTheBottomSheetWhoseLearnMoreShowsTheRewardsPage() {
        BaseToolBarActivity explore = (BaseToolBarActivity) Shop.tap(home(), R.id.explore_dest);
        // performIdentifierAction runs the share item as a tap would, and the idle lets the bottom
        // sheet's fragment transaction commit before the fragments are searched; get() throws if
        // no sheet was added.
        explore.getMenu().performIdentifierAction(R.id.action_share, 0);
        Shop.idle();
        View sheet = explore.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenericBottomSheetFragment).findFirst().get().requireView();
        assertEquals("Share to give and get", ((TextView) sheet.findViewById(R.id.bottom_sheet_item_title)).getText().toString());
        sheet.findViewById(R.id.container_details_clickarea).performClick();
        Activity rewards = Shop.open(Shadows.shadowOf(explore).getNextStartedActivity());
        assertEquals(WebViewRewardsInfoActivity.class, rewards.getClass());
        assertTrue(Shop.visibleTexts(rewards).contains("Rewards"));
        assertTrue(rewards.getIntent().getStringExtra("url").endsWith("/info/rewards"));
    }

    @Test
    public void noteReminderAlarmPostsTheReminder() throws Exception {
        Activity home = home();
        // The reminder is scheduled one minute ahead with id 1007, and that same id is used below
        // to look up the notification, so the two must match.
        new EditMyNoteInteractorImpl(home, ((BaseToolBarActivity) home).getApiManager())
                .scheduleNotification(System.currentTimeMillis() + 60000, 1007, "", "Hand cream");
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm returns the alarm just set, and send() fires its PendingIntent at
        // once instead of waiting out the minute.
        Shadows.shadowOf(alarms).getNextScheduledAlarm().operation.send(); // the alarm goes off
        Shop.idle();
        Notification reminder = Shadows.shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1007);
        assertEquals("Note reminder", Shadows.shadowOf(reminder).getContentTitle());
        // The notification's tap target must be the note editor.
        assertEquals(EditMyNoteActivity.class.getName(),
                Shadows.shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static WebView webView(Activity page) {
        // Casts the first child of webview_wrap, so it depends on the web view being that layout's
        // first child.
        return (WebView) ((ViewGroup) page.findViewById(R.id.webview_wrap)).getChildAt(0);
    }

    /** The web view's next page, once the page it loads has finished (Robolectric loads none). */
    private static String nextPage(WebView web) {
        // Reporting the current URL as finished lets the app's WebViewClient move on to its next
        // URL; the idle runs what that step posts before the new URL is read.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, Shadows.shadowOf(web).getLastLoadedUrl());
        Shop.idle();
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void feedbackFromTheRatingDialogLoadsTheSupportFormAndCloses() {
        FragmentActivity home = (FragmentActivity) home();
        AppRating.Companion.getInstance().showRatingAndFeedback(home);
        Shop.idle();
        home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AppRatingAndFeedbackDialog)
                .findFirst().get().requireView().findViewById(R.id.tv_leave_a_message).performClick();
        Activity form = Shop.open(Shadows.shadowOf(home).getNextStartedActivity());
        // The form first loads the app validation page, and only after that page finishes does it
        // go on to the support form with the platform in the query.
        assertTrue(Shadows.shadowOf(webView(form)).getLastLoadedUrl().contains("/app/validate?"));
        assertTrue(nextPage(webView(form)).contains("/css/email-us/app-support?msg=Platform:android"));
        Shop.tap(form, R.id.feedback_page_close);
        assertTrue(form.isFinishing());
    }

    @Test
    public void webCheckoutHandsTheSessionToTheSiteThenShowsTheCheckout() {
        // The signed-in home is needed because the checkout hands the session over to the site.
        Activity home = Shop.signIn();
        CheckoutSectionKt.gotoLegacyCheckout(home, null);
        WebView web = webView(Shop.open(Shadows.shadowOf(home).getNextStartedActivity()));
        // The first load is the token check, sent with a bearer Authorization header; validation
        // and then the checkout page follow, each reached by one nextPage.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/account/verifyaccesstoken"));
        assertTrue(Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization").startsWith("Bearer "));
        assertTrue(nextPage(web).contains("/app/validate?"));
        String checkout = nextPage(web);
        // The checkout URL carries the language en-US, the country US and the currency USD as
        // query parameters.
        assertTrue(checkout, checkout.contains("lac=en-US&ctc=US&crc=USD"));
    }

    /** The user leaves the app (each open screen pauses and stops) and, a while later, comes back to the screen on top. */
    private static void leaveAndComeBack(Activity top) throws ReflectiveOperationException {
        // performStop and performRestart are hidden Activity methods, so they are looked up by
        // signature and made accessible; if either signature changes, getDeclaredMethod throws
        // NoSuchMethodException.
        Method stop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
        Method restart = Activity.class.getDeclaredMethod("performRestart", boolean.class);
        stop.setAccessible(true);
        restart.setAccessible(true);
        // Each resumed screen is paused and then stopped, in that order, as the platform does when
        // the app goes to the background.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
            stop.invoke(screen, false, "home button");
        }
        // Moving the main looper on by a second runs work posted for the time the app is away.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the top screen is restarted and then resumed, in lifecycle order; the other stopped
        // screens stay stopped.
        restart.invoke(top, true);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(top);
    }

    @Test
    public void comingBackToTheAppSignedInRefreshesTheSessionAndRegistersThePushToken() throws Exception {
        Activity home = Shop.signIn();
        // the app's start before the sign-in had no customer to register the device for
        assertTrue(Shop.server().state().table("pushRegistrations").isEmpty());
        String session = MelvoVanAccountManager.getAccessToken();
        leaveAndComeBack(home);
        // Polls for up to ten seconds of wall-clock time until the push registration id is set and
        // the access token has changed; if either is still missing, the asserts below fail.
        for (long until = System.currentTimeMillis() + 10000; System.currentTimeMillis() < until
                && (StringUtil.isNullOrEmpty(MelvoVanAccountManager.getPushNotificationRegistrationId())
                || session.equals(MelvoVanAccountManager.getAccessToken())); ) {
            Shop.idle();
        }
        assertTrue(!session.equals(MelvoVanAccountManager.getAccessToken()));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, MelvoVanAccountManager.getPushNotificationRegistrationId());
        // Only the first registration row is checked: it must hold the device token and the
        // signed-in customer's id from the stub server's customers table.
        Map<String, Object> device = Shop.server().state().table("pushRegistrations").get(0);
        assertEquals(token, device.get("regID"));
        assertEquals(Shop.server().state().find("customers", "email", "jane.doe@example.com").get("id"), device.get("customerId"));
    }

    @Test
    public void aNewConfigDomainFromTheFlagServiceIsTakenAtTheStartAndTheApiClientsRebuilt() {
        String moved = Shop.server().url("config").replace("127.0.0.1", "localhost");
        Shop.flag("android_config_api_domain", moved);
        MelvoVanApplication app = ApplicationProvider.getApplicationContext();
        // The component is kept by reference before the start, so the identity check after it
        // shows that a new component was built.
        Object clients = app.getApiManagerComponent();
        home();
        assertEquals(moved, PreferenceManager.getInstance().getConfigApiDomain());
        assertTrue(clients != app.getApiManagerComponent());
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @SuppressWarnings("unchecked")
    public void withTheLoggerFlagOnAtTheStartEachResponseIsLoggedToTheDaysLogFile() throws Exception {
        // the flag service answers the logger flag on at this start: set before the application starts, put back after
        Map<String, Object> flags = (Map<String, Object>) RemoteConfigKt.getRemoteConfigDefaults();
        // put returns the previous default, which the finally block puts back so that later tests
        // see the app's own default.
        Object appDefault = flags.put("android_activate_logger", true);
        try {
            home();
            // Lists the log directory and reads the first file, so the check depends on that file
            // being the one holding this run's responses; listFiles returns null if the directory
            // does not exist.
            File[] logs = new File(GlobalConfig.INSTANCE.getLogPath()).listFiles();
            String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
            // the splash screen's region request, as the app addresses it (base path + "/ccl")
            assertTrue(log, log.contains("\tI\t{\"method\":\"GET\",\"path\":\"/catalog//ccl\",\"url\":\""
                    + Shop.server().url("catalog") + "/ccl\",\"code\":200}"));
        } finally {
            flags.put("android_activate_logger", appDefault);
            // Turning the logger off as well keeps later tests in the same process from writing to
            // the log.
            GlobalConfig.setEnable(false);
        }
    }
}
