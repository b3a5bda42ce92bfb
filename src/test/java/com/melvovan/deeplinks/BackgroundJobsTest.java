/*
 * Robolectric tests for work that reaches the app from outside its own screens: URLs resolved
 * through the manifest's intent filters to their handler activities, push messages handled by the
 * messaging service, and in-app messages fetched by a job service after sign-in. Before each test,
 * start() resets WorkManager's singleton and opens the shop, so workers run in this test's
 * application. handled() turns a URL into the intent its handler starts, shows() opens that intent
 * and checks the screen's class, data and one text, and push() feeds in a message and returns a
 * posted notification. Results are read from visible texts, notifications, preferences and the
 * stub server's tables.
 */
package com.melvovan.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melvovan.stub.ShopState.bool;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.melvovan.R;
import com.melvovan.Services.IterableJobIntentService;
import com.melvovan.activities.cart.CreateBasket2Activity;
import com.melvovan.activities.catalog.BrandsActivity;
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity;
import com.melvovan.activities.webview.WebView2Activity;
import com.melvovan.activities.webview.WebViewRewardsInfoActivity;
import com.melvovan.blog.BlogActivity;
import com.melvovan.catalog.DealsActivity;
import com.melvovan.catalog.ProductDetailActivity;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.MelvoVanFirebaseMessagingService;
import com.melvovan.reviews.MyReviewsActivity;
import com.melvovan.reviews.ReviewsActivity;
import com.melvovan.reviews.WriteReviewActivity;
import com.melvovan.start.Shop;
import com.mobile.app.business.cart.view.CartActivityR;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT;
import com.mobile.app.business.plp.view.BaseProductListActivityR;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The background part's jobs: deep links, resolved through the manifest as Android does, land on their screens; push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BackgroundJobsTest {

    /**
     * Home activity opened before each test; the sign-in steps start from it.
     */
    private Activity home;

    @Before
    public void start() throws ReflectiveOperationException {
        Field first = WorkManagerImpl.class.getDeclaredField("sDefaultInstance"); // as in a new process:
        first.setAccessible(true); // this application's own WorkManager
        // Clearing the static default instance and any delegate lets initialize run again;
        // WorkManager.initialize throws if an instance already exists, and a kept one would be
        // tied to an earlier test's application.
        first.set(null, null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(ApplicationProvider.getApplicationContext(), new Configuration.Builder().build());
        home = Shop.home();
    }

    /** The screen a link asks for: the manifest's intent filters pick the handler, which starts it. */
    private static Intent handled(String url) throws ClassNotFoundException {
        // BROWSABLE together with MATCH_DEFAULT_ONLY matches the way a tapped link is resolved, so
        // only filters declaring both categories qualify; if nothing matches, handler is null and
        // the next line throws.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        // Naming the resolved component in the intent gives the built activity the same intent a
        // resolved launch would carry.
        view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        // The handler is built and taken through setup (create, start, resume), then idled so that
        // any activity start it posts has run.
        Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity.class), view).setup();
        Shop.idle();
        // a handler opens its screen with the shop beneath it; Android creates the top one, the newest here
        ShadowApplication app = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
        Intent top = app.getNextStartedActivity();
        // The first intent taken is the one returned; this loop drains the rest, such as the shop
        // beneath, so a later getNextStartedActivity in the test does not pick them up.
        while (app.getNextStartedActivity() != null) {
            continue;
        }
        return top;
    }

    /** The link's screen is shown with this text. */
    private static void shows(String url, Class<? extends Activity> screen, String text) throws Exception {
        Activity shown = Shop.open(handled(url));
        // Each message starts with the URL, so a failure names the link that broke.
        assertEquals(url, screen, shown.getClass());
        // The screen's intent must still carry the link, unchanged, as its data.
        assertEquals(url, shown.getIntent().getData().toString());
        assertTrue(url + Shop.visibleTexts(shown), Shop.visibleTexts(shown).contains(text));
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // Each link is resolved on its own; the first two show that hosts with and without www
        // both match.
        shows("https://www.shop.example/blog/", BlogActivity.class, "How Much Vitamin D Do You Need?");
        shows("https://shop.example/catalog/brandsaz", BrandsActivity.class, "Blue Harbor");
        shows("https://shop.example/tr?pcodes=NWN-00101", CreateBasket2Activity.class, "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels");
        shows("https://shop.example/new-products", DealsActivity.class, "Pure Peak, Creatine Monohydrate Powder, Unflavored, 500 g");
        shows("https://shop.example/pr/pure-peak-creatine/1005", ProductDetailActivity.class, "$17.20");
        shows("https://shop.example/c/vitamins", BaseProductListActivityR.class, "Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets");
        shows("https://shop.example/r/sunfield-vitamin-c/1003", ReviewsActivity.class, "My daily vitamin C");
    }

    @Test
    public void signedInLinksOpenTheirScreens() throws Exception {
        // This sign-in overload returns whether it succeeded, so each signed-in test asserts it
        // first.
        assertTrue(Shop.signIn(home, "jane.doe@example.com", "Passw0rd!"));
        shows("https://shop.example/ugc/myaccount/review?filter=3", MyReviewsActivity.class, "My daily vitamin C");
        shows("https://shop.example/myaccount/orders", OrderHistoryActivityKT.class, "Order number: 500100412");
        Activity lists = Shop.open(handled("https://shop.example/myaccount/lists")); // ListActivity: the web wish list
        assertEquals(WebView2Activity.class, lists.getClass());
        assertTrue(Shop.visibleTexts(lists).toString(), Shop.visibleTexts(lists).contains("Wish list"));
        WebView web = (WebView) ((ViewGroup) lists.findViewById(R.id.webview_wrap)).getChildAt(0);
        // The wish list goes through the same session handoff as the web checkout: token check,
        // then app validation, then the page with the language parameter.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/account/verifyaccesstoken"));
        assertTrue(nextPage(web).contains("/app/validate?"));
        assertTrue(nextPage(web).contains("/myaccount/lists?lac=en-US"));
        shows("https://shop.example/tr/carrierTracking?orderNumber=500100377", OrderTrackingActivity.class, "1Z999AA10123456784");
        shows("https://shop.example/rewards/overview/", WebViewRewardsInfoActivity.class, "Rewards");
    }

    /** The web view's next page, once the page it loads has finished (Robolectric loads none). */
    private static String nextPage(WebView web) {
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, Shadows.shadowOf(web).getLastLoadedUrl());
        Shop.idle();
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void reviewLinksPhotoIsTakenByTheCameraIntoAFileTheAppSharesThenCropped() throws Exception {
        assertTrue(Shop.signIn(home, "jane.doe@example.com", "Passw0rd!"));
        // The link carries a product id and a rating, and it opens the review form.
        Activity review = Shop.open(handled("https://shop.example/tr/ReviewProducts?productId=1006&ratingValue=4"));
        assertEquals(WriteReviewActivity.class, review.getClass());
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // the device has a camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering a resolver for the capture intent makes that intent resolve, so the app can
        // start a camera activity.
        Shadows.shadowOf(review.getPackageManager()).addResolveInfoForIntent(capture, camera);
        // Both permissions are granted up front so that no permission request interrupts the tap.
        Shadows.shadowOf(review.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath()); // as on a device: Pictures lies in it
        Shop.tap(review, R.id.pick_picture_cl);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // "Take photo"
        Shop.idle();
        // The capture is started for a result, and its intent holds the URI the camera is to write
        // the photo to.
        Intent shot = Shadows.shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri photo = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI comes from the app's file provider, so the camera receives a content URI rather
        // than a file path.
        assertEquals("com.melvovan.fileprovider", photo.getAuthority());
        // The file name is IMG_ followed by an eight-digit and a six-digit group, then .jpg.
        assertTrue(photo.getPath(), photo.getPath().matches("/photos/IMG_\\d{8}_\\d{6}\\.jpg")); // Pictures/melvoVan
        // RESULT_OK with no data is enough, because the photo sits at the EXTRA_OUTPUT URI the app
        // chose; the app then starts the cropper for the result.
        Shadows.shadowOf(review).receiveResult(shot, Activity.RESULT_OK, null);
        Shop.idle();
        Intent crop = Shadows.shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper's source extra must be the same URI the camera wrote to.
        assertEquals(photo, crop.getParcelableExtra("com.theartofdev.edmodo.cropper.SOURCE"));
    }

    @Test
    public void homeLinkShowsTheShop() throws Exception {
        Activity home = Shop.open(handled("https://shop.example/"));
        assertTrue(Shop.visibleTexts(home).contains("Oak & Ivy, Shea Butter Hand Cream, 3 oz (85 g)"));
    }

    @Test
    public void cartLinkShowsTheCart() throws Exception {
        assertEquals(CartActivityR.class, Shop.open(handled("https://shop.example/cart")).getClass());
    }

    @Test
    public void webPageLinkLoadsThePageAfterTheAppCheck() throws Exception {
        Activity page = Shop.open(handled("https://shop.example/info/shipping"));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webview_wrap)).getChildAt(0);
        String check = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(check, check.contains("/app/validate?"));
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, check);
        // No idle is needed here: onPageFinished loads the page's own URL right away, with the
        // language added as a query parameter.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://shop.example/info/shipping?lac=en-US"));
        assertTrue(Shop.visibleTexts(page).contains("Information"));
    }

    /** The notification the app posts for a push message with this data. */
    private static Notification push(String... data) {
        // Arguments are read as key, value pairs, so their count must be even; an odd count makes
        // data[i + 1] throw.
        RemoteMessage.Builder message = new RemoteMessage.Builder("shop@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // A fresh service is created for each message, and its handler is called directly.
        Robolectric.buildService(MelvoVanFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) ApplicationProvider
                .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE));
        // Idles up to 50 times until a notification is posted, then returns the first of all
        // posted notifications, so a second call in the same test gets the earlier one again.
        for (int i = 0; i < 50 && notifications.size() == 0; i++) {
            Shop.idle(); // the worker runs on WorkManager's threads
        }
        return notifications.getAllNotifications().get(0);
    }

    @Test
    public void pushMessagePostsItsNotification() {
        Notification shipped = push("notificationType", "ORDER_SHIPPED", "orderNumber", "500100377");
        assertEquals("Your order 500100377 has been shipped.", Shadows.shadowOf(shipped).getContentText());
    }

    @Test
    public void aPaymentFollowUpPushPostsItsNotification() {
        Notification followUp = push("notificationType", "UPDATE_PAYMENT_FOLLOWUP", "orderNumber", "500100377");
        assertEquals("We could not process the payment for order 500100377. Please update your payment information.",
                Shadows.shadowOf(followUp).getContentText());
    }

    @Test
    public void backInStockNotificationsAddToCartPutsTheProductInTheCart() {
        Notification back = push("notificationType", "BACK_IN_STOCK", "pid", "1001", "prodName", "Vitamin D3");
        // bigContentView is the expanded layout; applying it inflates real views so that its
        // button can be clicked.
        View expanded = back.bigContentView.apply(ApplicationProvider.getApplicationContext(), null);
        assertEquals("Vitamin D3 is back in stock.", ((TextView) expanded.findViewById(R.id.content_text)).getText().toString());
        // The add-to-cart button starts the cart screen, which is opened so its work runs; the
        // server's cart table then holds one unit of product 1001.
        expanded.findViewById(R.id.notification_button0).performClick();
        Activity cart = Shop.open(Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(CartActivityR.class, cart.getClass());
        assertEquals("[{pid=1001, qty=1}]", Shop.server().state().table("cart").toString());
    }

    /** Signs in, then runs the in-app message fetch that sign-in starts; returns the messages the app keeps. */
    private String signInAndFetchInAppMessages() {
        Intent work = signInForInAppMessageWork();
        // startCommand(0, 1) passes no flags and start id 1, starting the service the way the
        // system does.
        Robolectric.buildService(IterableJobIntentService.class, work).create().startCommand(0, 1); // as Android runs it
        String kept = null;
        // Idles up to 50 times waiting for the kept messages; if none have been stored by then,
        // null is returned.
        for (int i = 0; i < 50 && kept == null; i++) {
            Shop.idle();
            kept = PreferenceManager.getInstance().getStringValue("PROPERTY_ITERABLE_MESSAGES", null);
        }
        return kept;
    }

    @Test
    public void signingInFetchesTheCustomersInAppMessages() {
        String kept = signInAndFetchInAppMessages();
        assertTrue(kept, kept.contains("\"IAM1\"") && !kept.contains("IAM2")); // IAM2: a force update for older versions
    }

    @Test
    public void theHomeTabShowsTheInAppMessageWhoseButtonOpensItsScreen() {
        signInAndFetchInAppMessages();
        // A new home is opened after the fetch so that it reads the kept messages when it starts.
        Activity shop = Shop.home();
        assertTrue(Shop.visibleTexts(shop).toString(), Shop.visibleTexts(shop).containsAll(
                List.of("Free shipping this week", "On orders over $40 to the US.", "View cart")));
        shop.findViewById(R.id.message_button).performClick();
        Shop.idle();
        assertEquals(CartActivityR.class.getName(), Shadows.shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // The button tap must also report the message as consumed, which is checked on the
        // server's row for IAM1.
        assertTrue(bool(Shop.server().state().find("inAppMessages", "messageId", "IAM1"), "consumed"));
    }

    @Test
    public void theInAppMessagesAreSavedBeforeTheirServiceStops() {
        Intent work = signInForInAppMessageWork();
        org.robolectric.android.controller.ServiceController<IterableJobIntentService> service =
            Robolectric.buildService(IterableJobIntentService.class, work).create().startCommand(0, 1);
        // Waits up to ten seconds of wall-clock time, without idling, for the service to stop
        // itself.
        for (long until = System.currentTimeMillis() + 10000; !Shadows.shadowOf(service.get()).isStoppedBySelf()
                && System.currentTimeMillis() < until; ) {
            Thread.onSpinWait();
        }
        service.destroy(); // as Android does once the service has stopped itself
        String kept = null;
        // After destroy, up to ten idles give any posted save time to run before the preference is
        // read.
        for (int i = 0; i < 10 && kept == null; i++) {
            Shop.idle();
            kept = PreferenceManager.getInstance().getStringValue("PROPERTY_ITERABLE_MESSAGES", null);
        }
        assertTrue(String.valueOf(kept), kept != null && kept.contains("\"IAM1\""));
    }

    @Test
    public void addToCartOnTheOlderOfTwoBackInStockNotificationsAddsItsOwnProduct() {
        // The first notification is taken before the second message is sent; the second goes
        // through the service by hand because push() would return the first one again.
        Notification first = push("notificationType", "BACK_IN_STOCK", "pid", "1001", "prodName", "Vitamin D3");
        Robolectric.buildService(MelvoVanFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("notificationType", "BACK_IN_STOCK")
                        .addData("pid", "1002").addData("prodName", "Omega-3 Fish Oil").build());
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) ApplicationProvider
                .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits until both notifications are posted, so the count check below sees both.
        for (int i = 0; i < 50 && notifications.size() < 2; i++) {
            Shop.idle();
        }
        assertEquals(2, notifications.size());
        // Tapping the older notification must add product 1001, not the newer one's 1002, so each
        // notification's button must carry its own product.
        first.bigContentView.apply(ApplicationProvider.getApplicationContext(), null)
                .findViewById(R.id.notification_button0).performClick();
        Shop.open(Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals("[{pid=1001, qty=1}]", Shop.server().state().table("cart").toString());
    }

    /** Signs in and returns the in-app message work that sign-in starts. */
    private Intent signInForInAppMessageWork() {
        // Sets the static API base before sign-in starts the fetch, so the fetch is sent to the
        // stub server.
        Paths.ITERABLE_API_BASE_URL = Shop.server().pathsFields().get("ITERABLE_API_BASE_URL"); // the host's part
        assertTrue(Shop.signIn(home, "jane.doe@example.com", "Passw0rd!"));
        ShadowApplication app = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
        // Started services are taken one by one until the in-app message service appears, and the
        // ones before it are dropped; if it never started, getNextStartedService returns null and
        // the loop condition throws.
        Intent work = app.getNextStartedService();
        while (!work.getComponent().getClassName().equals(IterableJobIntentService.class.getName())) {
            work = app.getNextStartedService();
        }
        return work;
    }
}
