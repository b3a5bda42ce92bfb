/*
 * Routes email deep links by URI path to order tracking, order details, notification preferences,
 * rewards web views or review writing. Unknown paths and a missing URI both fall back to the shop
 * screen. Each branch builds its intent from the link's query parameters. The my-account
 * destination is the navigation task root.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.activities.webview.WebViewRewardsInfoActivity
import com.melvovan.classes.Paths
import com.melvovan.navigation.ShopActivity
import com.melvovan.reviews.WriteReviewActivity
import com.mobile.app.business.communicationprefs.CustomNotificationActivity
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT

class EmailDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity(){
     override fun getNavigationTaskRootId(): Int = R.id.myaccount_dest
    override fun getDeepLinkDestinationIntent(): Intent? {
            // Paths are matched by exact string equality, so "/rewards/overview" without the
            // trailing slash, or a path in different case, reaches the else branch.
            return intent.data?.let { data->
                val path = data.path
                when (path) {
                    "/tr/carrierTracking"-> {
                        // A missing orderNumber becomes an empty string, while trackingNumber is
                        // passed through and may be null.
                        OrderTrackingActivity.getLaunchIntent(this,data.getQueryParameter("orderNumber")?:"", data.getQueryParameter(
                            "trackingNumber"
                        ))
                    }
                    "/myaccount/ordersummary", "/myaccount/modifyorder"->{
                        val intent = Intent(this, OrderDetailActivityKT::class.java)
                        val orderNumber = data.getQueryParameter("on")
                        orderNumber?.let {
                            if (orderNumber.isNotEmpty()) {
                                // Both order paths share this branch, and lastPathSegment tells
                                // them apart: /myaccount/modifyorder?on=123 sets deeplinkToModify
                                // and orderNumber "123", and an absent or empty on sends neither
                                // extra.
                                if ("modifyorder" == data.lastPathSegment) {
                                    intent.putExtra("deeplinkToModify", true)
                                }
                                intent.putExtra("orderNumber", orderNumber)
                            }
                        }
                        intent
                    }
                    "/communications/preferences/optin", "/communications/preferences"-> {
                        val intent = Intent(this, CustomNotificationActivity::class.java)
                        intent
                    }
                    "/rewards/reports" ->{
                        val intent = Intent(this, WebView2Activity::class.java)
                        intent.putExtra("title", getString(R.string.rewards))
                        intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
                        intent
                    }
                    "/rewards/overview/"-> {
                        // Both rewards branches set the rewards title and WEB_VIEW_NEEDS_AUTH to
                        // true; only this one adds a url, taken from Paths.
                        val intent = Intent(this, WebViewRewardsInfoActivity::class.java)
                        intent.putExtra("url", Paths.getRewardsSummaryWebviewUrl(this))
                        intent.putExtra("title", getString(R.string.rewards))
                        intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
                        intent
                    }
                    "/tr/ReviewProducts","/tr/ReviewProducts/" ->{
                        val launchIntent =Intent(this, WriteReviewActivity::class.java)

                        data.getQueryParameter("productId")?.let { productId->
                            launchIntent.putExtra("pid", productId)
                        }

                        // ratingValue "4" is put as the Int 4; a value that does not parse as an
                        // integer, such as "4.5", adds no extra.
                        data.getQueryParameter("ratingValue")?.toIntOrNull()?.let { ratingCount->
                            launchIntent.putExtra("ratingCount", ratingCount)
                        }
                        launchIntent
                    }
                    else->{
                        Intent(this, ShopActivity::class.java)
                    }
                }

            }?: Intent(this, ShopActivity::class.java)
        }

    override fun isSecure(): Boolean = true
}
