package com.melvovan.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.activities.cart.CreateBasket2Activity;
import com.melvovan.activities.catalog.BrandsActivity;
import com.melvovan.activities.webview.WebView2Activity;
import com.melvovan.blog.BlogActivity;
import com.melvovan.catalog.DealsActivity;
import com.melvovan.catalog.ProductDetailActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.MelvoVanFirebaseMessagingService;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.reviews.ReviewsActivity;
import com.melvovan.start.Shop;
import com.mobile.app.business.cart.view.CartActivityR;
import com.mobile.app.business.plp.view.BaseProductListActivityR;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/** The background part's jobs: each deep link, resolved through the manifest as Android does, lands on its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BackgroundJobsTest {

    @After
    public void freshStart() throws Exception { // the next test's application starts them again
        GlobalContextKt.stopKoin();
        Field prefs = PreferenceManager.class.getDeclaredField("sInstance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Before
    public void start() {
        // Android names the app's process after its package; left null, WorkManager runs no work here
        ApplicationProvider.getApplicationContext().getApplicationInfo().processName = "com.melvovan";
        Shop.tap(Shop.launch(), R.id.regional_button_save);
    }

    /** The screen a link asks for: the manifest's intent filters pick the handler, which starts it. */
    private static Intent handled(String url) throws ClassNotFoundException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity.class), view).setup();
        Shop.idle();
        // a handler opens its screen with the shop beneath it; Android creates the top one, the newest here
        ShadowApplication app = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
        Intent top = app.getNextStartedActivity();
        while (app.getNextStartedActivity() != null) {
            continue;
        }
        return top;
    }

    private static void opens(String url, Class<? extends Activity> screen) throws Exception {
        Intent shown = handled(url);
        assertEquals(url, screen.getName(), shown.getComponent().getClassName());
        assertEquals(url, shown.getData().toString());
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        opens("https://www.shop.example/blog/", BlogActivity.class);
        opens("https://shop.example/catalog/brandsaz", BrandsActivity.class);
        opens("https://shop.example/tr?pcodes=NWN-00101", CreateBasket2Activity.class);
        opens("https://shop.example/new-products", DealsActivity.class);
        opens("https://shop.example/pr/pure-peak-creatine/1005", ProductDetailActivity.class);
        opens("https://shop.example/c/vitamins", BaseProductListActivityR.class);
        opens("https://shop.example/r/sunfield-vitamin-c/1003", ReviewsActivity.class);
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
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://shop.example/info/shipping?lac=en-US"));
        assertTrue(Shop.visibleTexts(page).contains("Information"));
    }

    @Test
    public void pushMessagePostsItsNotification() {
        RemoteMessage shipped = new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("notificationType", "ORDER_SHIPPED").addData("orderNumber", "500100377").build();
        Robolectric.buildService(MelvoVanFirebaseMessagingService.class).create().get().onMessageReceived(shipped);
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) ApplicationProvider
                .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 50 && notifications.size() == 0; i++) {
            Shop.idle(); // the worker runs on WorkManager's threads
        }
        assertEquals("Your order 500100377 has been shipped.",
                Shadows.shadowOf(notifications.getAllNotifications().get(0)).getContentText());
    }
}
