/*
 * Builds the rows for each account screen section as ordered lists, in insertion order. Every call
 * creates new item instances bound to the given context and fragment. Rows are added regardless of
 * what their own isVisible returns, so a row such as DoNotSellItem stays in the list outside the
 * US. Only the settings section decides membership itself, by platform level.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.mobile.app.business.myaccount.menu.recentorders.RecentOrdersItem

class ItemsFactory {

    /**
     * Returns the IMenuItem interface type rather than MenuItem, and the list holds exactly one
     * RecentOrdersItem.
     */
    fun getRecentOrdersItem(context: Context, fragment: Fragment): List<IMenuItem> {
        val list = mutableListOf<IMenuItem>()
        list.add(RecentOrdersItem(context, fragment))
        return list
    }

    fun getQuickLinkItems(context: Context, fragment: Fragment): List<MenuItem> {
        val list = mutableListOf<MenuItem>()
        list.add(OrderItem(context, fragment))
        list.add(ListsItem(context, fragment))
        list.add(MessageItem(context, fragment))
        list.add(CustomerServiceItem(context, fragment))
        list.add(CclItem(context, fragment))
        list.add(PasswordItem(context, fragment))
        list.add(ComPreferenceItem(context, fragment))
        return list
    }

    fun getMyAccountItems(context: Context, fragment: Fragment):List<MenuItem> {
        val list = mutableListOf<MenuItem>()
        list.add(ProfileItem(context, fragment))
        list.add(MyReviewsItem(context, fragment))
        list.add(MyPageItem(context, fragment))
        list.add(MyRewardsItem(context, fragment))
        list.add(SuperRewardsItem(context, fragment))
        return list
    }

    fun getInformationItems(context: Context, fragment: Fragment):List<MenuItem> {
        val list = mutableListOf<MenuItem>()
        list.add(AboutItem(context, fragment))
        list.add(RewardProgramItem(context, fragment))
        list.add(InfluencersItem(context, fragment))
        list.add(ShippingInfoItem(context, fragment))
        list.add(PressReleasesItem(context, fragment))
        list.add(PrivacyPolicyItem(context, fragment))
        list.add(CaliforniaPrivacyItem(context, fragment))
        list.add(DoNotSellItem(context, fragment))
        list.add(DisclaimerItem(context, fragment))
        list.add(TermsItem(context, fragment))
        list.add(ReviewAppItem(context, fragment))
        return list
    }

    fun getSettingItems(context: Context, fragment: Fragment):List<MenuItem> {
        val list = mutableListOf<MenuItem>()
        // FingerprintItem is added only on API 23 (M) and above, the level that introduced the
        // framework fingerprint API. Below that, the list holds only CachingItem.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(FingerprintItem(context, fragment))
        }
        list.add(CachingItem(context, fragment))
        return list
    }

}
