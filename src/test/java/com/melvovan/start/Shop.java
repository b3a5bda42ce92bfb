package com.melvovan.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.stub.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

/** Test helper: the shop stand-in, and the app's screens launched the way the app opens them. */
public final class Shop {
    private static ShopServer server;

    private Shop() {
    }

    /** The one shop stand-in of this test run, on 127.0.0.1. */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
                // the app's https connections (AppAuth's, OkHttp's) trust the stand-in's certificate
                System.setProperty("javax.net.ssl.trustStore", server.keyStore().getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Starts the launcher activity of the manifest and follows the screens it opens. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo launcher = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return open(main);
    }

    /**
     * Forgets what the app keeps in static fields, which outlive a test (Koin, the preferences
     * instance, the last tap's time on a clock that restarts with each test): call it after each
     * test of a class with several.
     */
    public static void reset() {
        org.koin.core.context.GlobalContextKt.stopKoin();
        flagDefaults.forEach(flags()::put);
        flagDefaults.clear();
        try {
            setStatic(com.melvovan.classes.PreferenceManager.class, "sInstance", null);
            setStatic(com.mobile.app.util.ClickEventUtils.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's own defaults of the flags that flag() changed, put back by reset(). */
    private static final java.util.Map<String, Object> flagDefaults = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Object> flags() {
        return (java.util.Map<String, Object>) com.melvovan.util.RemoteConfigKt.getRemoteConfigDefaults();
    }

    /**
     * The shop's flag service answers this remote flag with the value; its stand-in answers the
     * app's defaults, which the next test's reset() puts back.
     */
    public static void flag(String name, Object value) {
        flagDefaults.putIfAbsent(name, flags().get(name));
        flags().put(name, value);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the app and goes on to the home tab (keeping the suggested region on a first start). */
    public static Activity home() {
        Activity home = launch();
        return home.findViewById(R.id.regional_button_save) != null ? tap(home, R.id.regional_button_save) : home;
    }

    /** Starts the app and signs the seeded customer in from the home tab, which it returns. */
    public static Activity signIn() {
        Activity home = home();
        signIn(home, "jane.doe@example.com", "Passw0rd!");
        return home;
    }

    /**
     * Signs in from a screen through the app's own login: LoginUtil opens the login landing, the
     * e-mail button opens the login page in LoginWebViewActivity; the user's part in that page
     * (Robolectric shows no web page) is done over HTTP, and its redirect goes back to the page's
     * WebViewClient. Returns whether the app then holds a session.
     */
    public static boolean signIn(Activity screen, String email, String password) {
        // on a device the Facebook SDK's init provider (manifest) starts it; Robolectric runs no provider
        com.facebook.FacebookSdk.sdkInitialize(screen.getApplicationContext());
        com.melvovan.util.LoginUtil.launchLoginActivity(screen);
        Activity loginPage = tap(follow(screen), R.id.login_page_button_sign_in_with_email);
        WebView web = (WebView) ((ViewGroup) loginPage.findViewById(android.R.id.content)).getChildAt(0);
        try {
            String page = new String(connect(shadowOf(web).getLastLoadedUrl(), null).getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8);
            StringBuilder form = new StringBuilder("email=" + URLEncoder.encode(email, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8"));
            Matcher hidden = Pattern.compile("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page);
            while (hidden.find()) {
                form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(
                        hidden.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"), "UTF-8"));
            }
            HttpsURLConnection post = connect(new URL(new URL(shadowOf(web).getLastLoadedUrl()), "authorize").toString(), form.toString());
            String redirect = post.getHeaderField("Location");
            if (post.getResponseCode() != 302 || redirect == null) {
                return false;
            }
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (long until = System.currentTimeMillis() + 10000; System.currentTimeMillis() < until
                && MelvoVanAccountManager.getSessionID() == null; ) {
            idle();
        }
        follow(screen);
        return MelvoVanAccountManager.getSessionID() != null;
    }

    private static HttpsURLConnection connect(String url, String form) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setSSLSocketFactory(server().sslContext().getSocketFactory());
        c.setInstanceFollowRedirects(false);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    /** Opens the activity an intent names, then follows each activity it starts until the screen settles. */
    public static Activity open(Intent intent) {
        return follow(start(intent));
    }

    /** Taps the view with this id on the screen, then follows the activities that the tap opens. */
    public static Activity tap(Activity screen, int viewId) {
        pause();
        screen.findViewById(viewId).performClick();
        return follow(screen);
    }

    /**
     * Touches the screen where the view with this id shows (the touch goes to whatever lies there, as
     * a finger's would), then follows the activities that the touch opens.
     */
    public static Activity touch(Activity screen, int viewId) {
        pause();
        View view = screen.findViewById(viewId);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return follow(screen);
    }

    /** Taps the visible view showing this text (or its clickable parent), then follows what it opens. */
    public static Activity tap(Activity screen, String text) {
        View view = view(screen, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" to tap in " + visibleTexts(screen));
        }
        pause();
        view.performClick();
        return follow(screen);
    }

    /** A user's pause before a tap (the app takes two taps within half a second for a double tap). */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The first visible view showing this text, or null. */
    public static View view(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Activity follow(Activity current) {
        long until = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < until && (System.currentTimeMillis() - quietSince < 1500
                || current instanceof com.mobile.app.business.splash.view.SplashActivity)) {
            idle();
            Intent next = newestStarted();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            }
        }
        idle();
        return current;
    }

    /**
     * The activity started last, which is the one on top (startActivities starts a task stack at once),
     * the others of the batch beneath it being created only when the user goes back.
     */
    private static Intent newestStarted() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext());
        Intent newest = app.getNextStartedActivity();
        while (app.getNextStartedActivity() != null) {
            // beneath the newest
        }
        return newest;
    }

    /** Lets the app's background calls come back until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (long until = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    /**
     * Runs what is queued on the main thread until the app is quiet: no request at the stand-in
     * for 200 ms and nothing due on the main thread (at most 10 s, for screens that keep polling).
     */
    public static void idle() {
        ShopServer shop = server();
        long deadline = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            int served = shop.requests().size();
            boolean busy = shop.inFlight() > 0;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = busy || shop.inFlight() > 0 || shop.requests().size() != served
                || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
