/*
 * Turns one push payload, handed to this WorkManager job as input data, into a posted system
 * notification. handleNotificationPayload reads the payload's string fields. It then picks a
 * title, body, tap target and optional expanded view, choosing by notification type or, when no
 * type is given, by whether a product id or order number is present. triggerNotification builds
 * and posts the result. Most branches also record an impression event through GoogleAnalytics, and
 * each tap intent carries a click event type. Nothing is kept between runs: each run handles one
 * payload and posts at most one notification.
 */
package com.melvovan.cloudmessaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.deeplinks.CartDeepLinkHandlerActivity
import com.melvovan.navigation.MyAccountActivity
import com.melvovan.pushnotifications.CustomExpandedPushNotification
import com.melvovan.pushnotifications.NotificationButton
import com.melvovan.pushnotifications.RichNotifActionHandlerActivity
import com.melvovan.reviews.MyReviewsActivity
import com.melvovan.util.GoogleAnalytics
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT

import java.util.Random

import timber.log.Timber

/**
 * Handle push customize UX
 */
class MelvoVanCloudMessagingWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {

    /**
     * Returns success once handleNotificationPayload returns, whether or not a notification was
     * posted, because triggerNotification catches and only logs its own exceptions.
     */
    override fun doWork(): Result {
        Timber.d("doWork, start")
        handleNotificationPayload()
        return Result.success()
    }

    /**
     * Derives every notification field from inputData in one pass. An unknown type leaves body
     * null and a payload with no type, pid or order number returns early, so neither posts
     * anything.
     */
    private fun handleNotificationPayload() {
        val pidFromPayload = inputData.getString("PID_KEY")
        val prodNameFromPayload = inputData.getString("PROD_NAME_KEY")
        val orderNumberFromPayload = inputData.getString("ORDER_NUMBER_KEY")
        inputData.getString("ORDER_TRACk_NUMBER_KEY")
        // When present, the type alone picks the branch, even if PID_KEY or ORDER_NUMBER_KEY is
        // also set.
        val notifTypeFromPayload = inputData.getString("NOTIFICATION_TYPE_KEY")
        // Expected as a JSON-like list of URLs in one string, parsed into imgUrls below.
        val imgUrlsFromPayload = inputData.getString("IMG_URLS_KEY")
        // Used only by the two cart branches, as the data URI of CartDeepLinkHandlerActivity.
        val clmUrlFromPayload = inputData.getString("URL")
        // Read as a string and inserted as-is into the refill text of ADD_ALL_2_CART.
        val productQty = inputData.getString("PRODUCT_QTY")
        Timber.d("handleNotificationPayload, ${pidFromPayload}, $prodNameFromPayload, $orderNumberFromPayload, $notifTypeFromPayload, $imgUrlsFromPayload")

        // Strips quotes, backslashes and brackets, then splits on commas, so ["a.jpg","b.jpg"]
        // becomes [a.jpg, b.jpg]. dropLastWhile removes trailing empties: "a,b," gives [a, b] and
        // an empty string gives an empty array. A missing key gives null.
        val imgUrls: Array<String>? = imgUrlsFromPayload
            ?.replace("\"", "")
            ?.replace("\\", "")
            ?.replace("[", "")
            ?.replace("]", "")
            ?.split(",")
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()

        // Default title, replaced only by ACCOUNT_SUSPENDED, ADD_ALL_2_CART and VIEW_ABANDON_CART.
        var title = "melvoVan"
        var body: String? = null
        // Stays null unless a branch sets its own tap target. The block after the dispatch then
        // fills it from the order number, the pid or My Account.
        var targetIntent: Intent? = null
        // Null for types that show only the plain big-text notification, such as password reset,
        // email modified and update payment.
        var expandedPushNotification: CustomExpandedPushNotification? = null
        // Becomes the clickEventType extra on the tap intent. Types that never set it send that
        // extra as null.
        var eventType: String? = null
        // Each type is compared with ignoreCase, so "back_in_stock" and "BACK_IN_STOCK" take the
        // same branch. A type matching no branch leaves body null and posts nothing.
        if(notifTypeFromPayload != null) {
            when {
                notifTypeFromPayload.equals("BACK_IN_STOCK", ignoreCase = true) -> {
                    body = appContext.getString(R.string.back_in_melvovan_stock).format(prodNameFromPayload)
                    // This button (like the one for untyped pid payloads below) takes its request
                    // code from the pid, so each product keeps its own PendingIntent. The other
                    // button PendingIntents here use request code 0
                    // with FLAG_UPDATE_CURRENT. Buttons aimed at the same activity therefore
                    // resolve to one PendingIntent, and the extras of whichever notification was
                    // built last apply to all of them.
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .notificationButton0(NotificationButton(
                            R.drawable.addtocart_gray,
                            appContext.getString(R.string.add_to_cart),
                            PendingIntent.getActivity(
                                appContext, pidFromPayload.hashCode(),
                                Intent(appContext, RichNotifActionHandlerActivity::class.java).putExtra("pid", pidFromPayload),
                                PendingIntent.FLAG_UPDATE_CURRENT)))
                        .build()
                    // The impression is recorded here, before posting, so it is counted even if
                    // triggerNotification later fails.
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "backInStockNotifImpr")
                    eventType = "backinstock"
                }
                // Shares its layout and button with ORDER_DELIVERED. Only the analytics event and
                // the eventType differ.
                notifTypeFromPayload.equals("ORDER_SHIPPED", ignoreCase = true) -> {
                    body = appContext.getString(R.string.your_order_has_been_shipped).format(orderNumberFromPayload)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .notificationButton0(NotificationButton(
                            R.drawable.shippingtruck_gray,
                            appContext.getString(R.string.track_order_now),
                            PendingIntent.getActivity(
                                appContext, 0,
                                OrderDetailActivityKT.newIntent(appContext).putExtra("orderNumber", orderNumberFromPayload).putExtra("fromPushNotif", true),
                                PendingIntent.FLAG_UPDATE_CURRENT)))
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "ordShippedNotifImpr")
                    eventType = "ordership"
                }
                // Sets no eventType, so the tap intent's clickEventType is null.
                notifTypeFromPayload.equals("ORDER_DELIVERED", ignoreCase = true) -> {
                    body = appContext.getString(R.string.your_order_has_been_delivered).format(orderNumberFromPayload)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .notificationButton0(NotificationButton(
                            R.drawable.shippingtruck_gray,
                            appContext.getString(R.string.track_order_now),
                            PendingIntent.getActivity(
                                appContext, 0,
                                OrderDetailActivityKT.newIntent(appContext).putExtra("orderNumber", orderNumberFromPayload).putExtra("fromPushNotif", true),
                                PendingIntent.FLAG_UPDATE_CURRENT)))
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "ordDeliveredNotifImpr")
                }
                // Has no expanded view, no eventType and no own target. With no order number or
                // pid in the payload, a tap opens MyAccountActivity.
                notifTypeFromPayload.equals("OTHER_DEVICE_PASSWORD_RESET", ignoreCase = true) -> {
                    body = appContext.getString(R.string.other_device_password_reset)
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "pwdResetNotifImpr")
                }
                // Text-only notification. Its tap target comes from the fallback, normally
                // OrderDetailActivityKT when an order number is sent.
                notifTypeFromPayload.equals("OTHER_DEVICE_ORDER_MODIFIED", ignoreCase = true) -> {
                    body = appContext.getString(R.string.other_device_order_modified).format(orderNumberFromPayload)
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "ordModNotifImpr")
                    eventType = "ordermodify"
                }
                // Unlike most branches, this expanded view gets no images. Its reorder button
                // sends the order number to RichNotifActionHandlerActivity.
                notifTypeFromPayload.equals("OTHER_DEVICE_ORDER_CANCELLED", ignoreCase = true) -> {
                    body = appContext.getString(R.string.other_device_order_cancelled).format(orderNumberFromPayload)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .notificationButton0(NotificationButton(
                            R.drawable.shoppingbag_gray,
                            appContext.getString(R.string.reorder_now),
                            PendingIntent.getActivity(
                                appContext, 0,
                                Intent(appContext, RichNotifActionHandlerActivity::class.java).putExtra("orderNumber", orderNumberFromPayload),
                                PendingIntent.FLAG_UPDATE_CURRENT)))
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "ordCancelNotifImpr")
                    eventType = "ordercancel"
                }
                // Expanded view with text and images only, so no action buttons are added on any
                // API level.
                notifTypeFromPayload.equals("OTHER_DEVICE_ORDER_CONFIRMATION", ignoreCase = true) -> {
                    body = appContext.getString(R.string.other_device_order_confirmation).format(orderNumberFromPayload)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "ordConfNotifImpr")
                    eventType = "orderconfirm"
                }
                // Like the password-reset branch: text only, no eventType, tap target from the
                // fallback.
                notifTypeFromPayload.equals("OTHER_DEVICE_EMAIL_MODIFIED", ignoreCase = true) -> {
                    body = appContext.getString(R.string.other_device_email_modified)
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "emailUpdateNotifImpr")
                }
                // All three reward types share one branch, text and analytics event. Their button
                // opens MyAccountActivity with fromPushNotif.
                notifTypeFromPayload.equals("REWARDS_CREDIT_EARNED_INSTANTLY", ignoreCase = true) ||
                        notifTypeFromPayload.equals("REWARDS_CREDIT_EARNED_HOURLY", ignoreCase = true) ||
                        notifTypeFromPayload.equals("REWARDS_CREDIT_EARNED_DAILY", ignoreCase = true) -> {
                    body = appContext.getString(R.string.you_have_new_rewards_credit)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .notificationButton0(NotificationButton(
                            R.drawable.shoppingbag_gray,
                            appContext.getString(R.string.shop_now),
                            PendingIntent.getActivity(
                                appContext, 0,
                                Intent(appContext, MyAccountActivity::class.java).putExtra("fromPushNotif", true),
                                PendingIntent.FLAG_UPDATE_CURRENT)))
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "rcEarnedNotifImpr")
                }
                // Same button as the rewards branch plus fromLCExpireNotif, which lets
                // MyAccountActivity tell this case apart.
                notifTypeFromPayload.equals("LOYALTY_CREDIT_EXPIRING", ignoreCase = true) -> {
                    body = appContext.getString(R.string.you_have_expiring_loyalty_credit)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .notificationButton0(NotificationButton(
                            R.drawable.shoppingbag_gray,
                            appContext.getString(R.string.shop_now),
                            PendingIntent.getActivity(
                                appContext, 0,
                                Intent(appContext, MyAccountActivity::class.java).putExtra("fromPushNotif", true).putExtra("fromLCExpireNotif", true),
                                PendingIntent.FLAG_UPDATE_CURRENT)))
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "lcExpirNotifImpr")
                }
                // Uses the same text as UPDATE_PAYMENT_FOLLOWUP. The two differ only in analytics
                // event and eventType, which the follow-up leaves null.
                notifTypeFromPayload.equals("UPDATE_PAYMENT", ignoreCase = true) -> {
                    body = appContext.getString(R.string.unable_to_process_payment).format(orderNumberFromPayload)
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "updPayNotifImpr")
                    eventType = "updpayment"
                }
                notifTypeFromPayload.equals("UPDATE_PAYMENT_FOLLOWUP", ignoreCase = true) -> {
                    body = appContext.getString(R.string.unable_to_process_payment).format(orderNumberFromPayload)
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "updPayFlowUpNotifImpr")
                }
                // The only branch with a side effect beyond the notification itself: the local
                // broadcast below is sent even if the notification later fails to post.
                notifTypeFromPayload.equals("ACCOUNT_SUSPENDED", ignoreCase = true) -> {
                    // Replaces the default title, so this notification is headed by the
                    // suspicious-activity text instead of the app name.
                    title = appContext.getString(R.string.suspicious_activity)
                    body = appContext.getString(R.string.account_suspended_txt)
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "accountSuspendedNotifImpr")
                    // An open My Account screen switches to the suspended-account page.
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(
                        com.melvovan.activities.myaccount.profile.view.MyAccountActivity.ACTION_ACCOUNT_SUSPENDED))
                }

                notifTypeFromPayload.equals("ORDER_CLEARED", ignoreCase = true) -> {
                    // Builds the same text an extension-style format call would give, with the
                    // order number filled in.
                    body = String.format(
                        appContext.getString(R.string.ids_app_push_custom_clearance_completed),
                        orderNumberFromPayload
                    )
                    // Its track button opens order details with myaccount_dest as the navigation
                    // root, unlike the shipped and delivered buttons, which pass fromPushNotif.
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .notificationButton0(
                            NotificationButton(
                                R.drawable.shippingtruck_gray,
                                appContext.getString(R.string.track_package),
                                PendingIntent.getActivity(
                                    appContext, 0,
                                    OrderDetailActivityKT
                                        .newIntent(appContext).putExtra("orderNumber", orderNumberFromPayload)
                                        .putExtra("navigation_task_root_id", R.id.myaccount_dest),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            )
                        )
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "customClearnaceNotifImpr")
                    eventType = "customerclearance"
                }

                // Sends no analytics impression, unlike most typed branches. Title and body both
                // come from refill strings.
                notifTypeFromPayload.equals("ADD_ALL_2_CART", ignoreCase = true) -> {
                    title = appContext.getString(R.string.ids_app_title_refilling)
                    body = String.format(appContext.getString(R.string.ids_app_txt_refilling), productQty)
                    // Setting targetIntent here skips the order, pid and My Account fallback. A
                    // tap opens the cart deep-link handler with the payload URL as its data.
                    targetIntent = Intent(appContext, CartDeepLinkHandlerActivity::class.java)
                    targetIntent.data = Uri.parse(clmUrlFromPayload)

                    // The expanded view reuses the overridden title rather than the fixed
                    // "melvoVan" the other branches use.
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle(title)
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .build()

                    eventType = "refillreminders"
                }

                // Like ADD_ALL_2_CART, it has a fixed title and body, a URL deep link and no
                // analytics impression, but its expanded view has no images.
                notifTypeFromPayload.equals("VIEW_ABANDON_CART", ignoreCase = true) -> {
                    title = appContext.getString(R.string.ids_app_push_viewcart_title)
                    body = appContext.getString(R.string.ids_app_push_viewcart_body)
                    targetIntent = Intent(appContext, CartDeepLinkHandlerActivity::class.java)
                    targetIntent.data = Uri.parse(clmUrlFromPayload)

                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle(title)
                        .contentText(body)
                        .build()

                    eventType = "viewcart"
                }

                // Sets its own target, so a tap opens MyReviewsActivity under myaccount_dest even
                // when the payload also carries an order number.
                notifTypeFromPayload.equals("PRODUCT_REVIEW", ignoreCase = true) -> {
                    targetIntent = Intent(appContext, MyReviewsActivity::class.java)
                    targetIntent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
                    body = appContext.getString(R.string.push_review_reminder)
                    expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                        .contentTitle("melvoVan")
                        .contentText(body)
                        .imgUrls(imgUrls)
                        .build()
                    GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "prodReviewNotifImpr")
                    eventType = "reviewreminder"
                }
            }
        }
        else if(pidFromPayload != null) {
            // Untyped payload with a pid: treated as back-in-stock, with the same text, button,
            // analytics event and eventType as the typed branch.
            body = appContext.getString(R.string.back_in_melvovan_stock).format(prodNameFromPayload)
            expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                .contentTitle("melvoVan")
                .contentText(body)
                .imgUrls(imgUrls)
                .notificationButton0(NotificationButton(
                    R.drawable.addtocart_gray,
                    appContext.getString(R.string.add_to_cart),
                    PendingIntent.getActivity(
                        appContext, pidFromPayload.hashCode(),
                        Intent(appContext, RichNotifActionHandlerActivity::class.java).putExtra("pid", pidFromPayload),
                        PendingIntent.FLAG_UPDATE_CURRENT)))
                .build()
            GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "backInStockNotifImpr")
            eventType = "backinstock"
        }
        else if(orderNumberFromPayload != null) {
            // Untyped payload with only an order number: treated as shipped. Its button uses a
            // plain explicit Intent for OrderDetailActivityKT instead of newIntent.
            body = appContext.getString(R.string.your_order_has_been_shipped).format(orderNumberFromPayload)
            expandedPushNotification = CustomExpandedPushNotification.Builder(appContext)
                .contentTitle("melvoVan")
                .contentText(body)
                .imgUrls(imgUrls)
                .notificationButton0(NotificationButton(
                    R.drawable.shippingtruck_gray,
                    appContext.getString(R.string.track_order_now),
                    PendingIntent.getActivity(
                        appContext, 0,
                        Intent(appContext, OrderDetailActivityKT::class.java).putExtra("orderNumber", orderNumberFromPayload).putExtra("fromPushNotif", true),
                        PendingIntent.FLAG_UPDATE_CURRENT)))
                .build()
            GoogleAnalytics.pushingToDataLayerAndClearing(appContext, null, "ordShippedNotifImpr")
            eventType = "ordership"
        }
        else {
            // No type, pid or order number: nothing to show, so no analytics event and no
            // notification.
            return
        }
        // Fallback order is order number first, then pid, then My Account. For example, a
        // BACK_IN_STOCK payload that also carries ORDER_NUMBER_KEY opens order details, not the
        // product page.
        if(targetIntent == null) {
            if(orderNumberFromPayload != null) {
                targetIntent = OrderDetailActivityKT.newIntent(appContext)
                targetIntent.putExtra("orderNumber", orderNumberFromPayload)
                targetIntent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
            }
            else if(pidFromPayload != null) {
                // Only reached when the payload has a pid but no order number, such as an untyped
                // back-in-stock push.
                targetIntent = Intent(appContext, ProductDetailActivity::class.java)
                targetIntent.putExtra("pid", pidFromPayload)
                targetIntent.putExtra("navigation_task_root_id", R.id.home_dest)
            }
            else {
                // Reached by types with neither an order number nor a pid, for example a bare
                // OTHER_DEVICE_PASSWORD_RESET.
                targetIntent = Intent(appContext, MyAccountActivity::class.java)
                targetIntent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
            }
        }
        // Added to every tap intent, including one a branch built itself, for example
        // "reviewreminder" for PRODUCT_REVIEW.
        targetIntent.putExtra("clickEventType", eventType)

        // Skips posting when no branch set a body, which happens for an unmatched notification
        // type. Analytics may already have run by then.
        if(!body.isNullOrBlank()) {
            triggerNotification(targetIntent, title, body, expandedPushNotification)
        }
    }

    /**
     * Posts one notification. Any exception while building or posting it is logged and swallowed,
     * so callers never see a failure.
     */
    private fun triggerNotification(targetIntent: Intent, title: String, body: String, expandedPushNotification: CustomExpandedPushNotification?) {
        try {
            Timber.d("triggerNotification, start")
            // nextInt(8999) yields 0 to 8998, so ids range from 1000 to 9998. The same number also
            // serves as the content PendingIntent's request code.
            val notificationId = Random().nextInt(8999) + 1000
            // Starts the activity in a new task, which Android requires when an activity is
            // launched from outside an existing activity, as a notification tap is.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
            // request code and intent, rather than keeping the old ones.
            val contentPendingIntent = PendingIntent.getActivity(appContext, notificationId, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // Notifications post to the channel with id "melvoVanPush". On API 26 and later, that
            // channel must already exist for them to appear.
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(appContext, "melvoVanPush")
                .setSmallIcon(R.drawable.melvovan_leaf)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(contentPendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            // Without an expanded view, the notification stays a plain title plus big-text body,
            // and tapping it opens targetIntent and then auto-cancels it.
            if (expandedPushNotification != null) {
                // On API 24 and later, the custom view becomes the expanded layout.
                // DecoratedCustomViewStyle replaces the BigTextStyle set above, so the system
                // draws its header around the custom content.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notificationBuilder.setCustomBigContentView(expandedPushNotification)
                        .setColor(appContext.getColor(R.color.primary_green))
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                } else {
                    // Below API 24 the custom view is not used. Only its button actions are copied
                    // onto the standard notification, and either may be absent.
                    val notificationButton0Action: NotificationCompat.Action? = expandedPushNotification.notificationButton0Action
                    val notificationButton1Action: NotificationCompat.Action? = expandedPushNotification.notificationButton1Action
                    if(notificationButton0Action != null) {
                        notificationBuilder.addAction(notificationButton0Action)
                    }
                    if(notificationButton1Action != null) {
                        notificationBuilder.addAction(notificationButton1Action)
                    }
                }
            }
            // Looks up the platform NotificationManager through the context and casts it, since
            // getSystemService returns a plain Object.
            val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting with an id that is already shown replaces that notification instead of
            // adding a second one.
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
        catch (e: Exception) {
            // Logged at debug level only: a failed build or post leaves no notification and no
            // other trace.
            Timber.d(e, "triggerNotification, exception")
        }
    }
}
