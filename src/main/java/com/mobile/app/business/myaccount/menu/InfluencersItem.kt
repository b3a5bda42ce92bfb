/*
 * Adds a row built on NeedAuthMenuItem whose init sets the influencers title text and assigns path
 * from Paths.getInfluencersWebviewUrl(). getTitleRes returns the same string resource that init
 * uses for the title.
 */
package com.mobile.app.business.myaccount.menu

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.classes.Paths

@SuppressLint("ViewConstructor")
class InfluencersItem(context: Context, fragment: Fragment):NeedAuthMenuItem(context, fragment) {
    init {
        setTitle(context.getString(R.string.ids_app_btn_influencers))
        path = Paths.getInfluencersWebviewUrl()
    }

    override fun getTitleRes(): Int {
        return R.string.ids_app_btn_influencers
    }
}
