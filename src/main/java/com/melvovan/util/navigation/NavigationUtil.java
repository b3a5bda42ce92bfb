/*
 * Static navigation helpers that start screens or external apps from a Context. They open the
 * store listing, web URLs and intent: URIs, launch the info slide-out, and open live chat. The
 * launchInfoSlideout overloads reduce a JSONArray or a list to one HTML string and funnel into the
 * String version. determineIfCanHandleUrlWithIntentSchema reuses openUrlInBrowser for its browser
 * fallback.
 */
package com.melvovan.util.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.melvovan.R;
import com.melvovan.classes.Paths;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.util.Utils;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;

import timber.log.Timber;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.Providers;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

public class NavigationUtil {

    public static void navigateToPlayStore(Context context) {
        try {
            // The store URI comes from Utils; if no app handles it, the catch below retries with
            // the web listing for this package, and any other failure is only logged.
            Uri marketUri = Uri.parse(Utils.getAppPlaystoreUri(context));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException exc) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + Utils.getPackageName(context))));
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("BaseActivity", "navigateToPlayStore", ex.getMessage());
        }
    }

    public static void openMobileWebsiteInBrowser(Context context) {
        NavigationUtil.openUrlInBrowser(context, Paths.getMobileWebUrl());
    }

    public static void openUrlInBrowser(Context context, String url) {
        Timber.d("openUrlInBrowser %s", url);
        if (url == null || url.isEmpty() || !url.toLowerCase().startsWith("http")) return;
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startHomeActivityWithNoHistory(Context context) {
        // CLEAR_TOP removes any activities above an existing ShopActivity in the task, and the
        // extra names home_dest as the navigation root.
        context.startActivity(new Intent(context, ShopActivity.class)
                .putExtra("navigation_task_root_id", R.id.home_dest)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Starts the intent as given, adding no flags and not touching the back stack.
     */
    public static void startActivityWithOnlyHomeActivityInHistory(Context context, final Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Returns true only when it started something, trying in order: a plain VIEW of the raw URI,
     * the parsed intent URI, its browser_fallback_url, then the store page. Non-"intent:" URLs,
     * unparseable URIs and unresolved cases return false.
     */
    public static boolean determineIfCanHandleUrlWithIntentSchema(Context context, String url) {
        if (url.startsWith("intent:")) {
            Uri webpage = Uri.parse(url);
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(webpage);
            if (intent.resolveActivity(packageManager) != null){
                context.startActivity(intent);
                return true;
            } else {
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing component and selector limits the parsed
                    // intent to activities that accept browsable links, not an explicit target
                    // named in the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return true;
                    }
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null) {
                        // No app handles the intent, open the fallback url in the browser
                        NavigationUtil.openUrlInBrowser(context, fallbackUrl);
                        // True is returned even when openUrlInBrowser drops a fallback that does
                        // not start with "http".
                        return true;
                    }
                    // App not installed. Advise user to do it. Launch Google Play market
                    intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id=" + intent.getPackage()));
                    if (intent.resolveActivity(packageManager) != null) {
                        context.startActivity(intent);
                        return true;
                    }
                } catch (URISyntaxException e) {
                    //not an intent uri
                }
            }
        }
        return false;
    }

    /**
     * Entries are joined with a blank line between them, so ["a","b"] becomes "a<br><br>b" (the
     * slide-out renders HTML, where a plain newline collapses). A null or empty array shows "N/A".
     */
    public static void launchInfoSlideout(Context context, String title, JSONArray jsonArray){
        String information = "";
        if(jsonArray != null && jsonArray.length() != 0){
            for(int i = 0; i < jsonArray.length(); i++) {
                if(i != 0) {
                    information += "<br><br>";
                }
                information += jsonArray.optString(i);
            }
        } else {
            information = "N/A";
        }
        launchInfoSlideout(context, title, information);
    }

    /**
     * Uses the same joining and "N/A" rule as the JSONArray overload; a null list entry appears as
     * the text "null".
     */
    public static void launchInfoSlideout(Context context, String title, List<String> disclaimers){
        String information = "";
        if(disclaimers != null && disclaimers.size() != 0){
            for(int i = 0; i < disclaimers.size(); i++) {
                if(i != 0) {
                    information += "<br><br>";
                }
                information += disclaimers.get(i);
            }
        } else {
            information = "N/A";
        }
        launchInfoSlideout(context, title, information);
    }

    public static void launchInfoSlideout(Context context, String title, String content){
        Intent intent = InfoSlideOutActivity.createIntent(context, title, content);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so other contexts launch with the
        // default animation; slide_in_bottom pairs with the slide-out used when the screen closes.
        if(context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    public static void launchLiveChat(Context context, String department) {
        // The chat SDK is initialised again on every call, before providers are read.
        Chat.INSTANCE.init(context, "YOUR_ZENDESK_CHAT_ACCOUNT_KEY");

        Providers providers = Chat.INSTANCE.providers();
        // If the SDK yields no providers, nothing is shown and the method returns silently.
        if (providers == null) {
            return;
        }

        providers.chatProvider().setDepartment(department, null);

        // An empty VisitorInfo is sent; like the department call, a null callback means the
        // outcome is not observed.
        providers.profileProvider().setVisitorInfo(VisitorInfo.builder().build(), null);

        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(context);
    }
}
