/*
 * Menu row that opens the message list through LoginUtil.launchSecureActivity with a right-to-left
 * slide, and puts a message-count view in its extra area.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.messagecenter.list.MessagesListActivity
import com.melvovan.util.LoginUtil

class MessageItem(context: Context, val fragment: Fragment) :
    MenuItem(context) {

    override fun onItemClick() {
        var intent = Intent(context, MessagesListActivity::class.java);
        LoginUtil.launchSecureActivity(
            fragment.activity,
            intent
        )

        // fragment.activity is null when the fragment is detached, and then the transition is
        // skipped.
        fragment.activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun initExtraViews() {
        super.initExtraViews()
        // This runs during MenuItem's constructor and inflates the count layout into the
        // fl_extra_view container, not into the row itself.
        inflate(context, R.layout.view_message_count, findViewById(R.id.fl_extra_view));
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_menu_message
    }

    override fun getTitleRes(): Int {
        return R.string.message
    }
}
