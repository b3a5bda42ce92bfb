/*
 * Base screen with no bottom navigation or sticky banner, whose action bar shows only a custom
 * view with a back icon and a title text. setToolBarTitle builds that view and then fills it
 * through updateTitle, which can also be called later to change the title.
 */
package com.melvovan.activities.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import com.melvovan.R

/**
 * 构建带有固定返回键展示自定义标题的Activity，无底部导航栏的页面使用此页面
 */
open class BaseCenterTitleWithoutBottomNavActivity : BaseToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShouldShowStickyBanner(false)
        hideStickyBanner()
        hideBottomNavBar()
    }

    override fun setContentView() {
        setContentView(R.layout.activity_nativecheckout_toolbar)
    }
    override fun enableToolbarPadding() = false

    override fun enableBackArrow() = false

    override fun setToolBarTitle(title: String?) {
        supportActionBar?.apply {
            val toolbarLayoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.START)
            setCustomView(LayoutInflater.from(this@BaseCenterTitleWithoutBottomNavActivity).inflate(R.layout.actionbar_address_book, null), toolbarLayoutParams)

            // This replaces every other display option, leaving only the custom view shown.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

            setDisplayShowCustomEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
            // The icon is looked up on the activity after setCustomView has attached the layout;
            // tapping it closes the screen.
            findViewById<AppCompatImageView>(R.id.back).setOnClickListener {
                finish()
            }
            updateTitle(title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // super runs first so the cart and search items exist before they are hidden.
        val toRet = super.onCreateOptionsMenu(menu)
        hideCartButton()
        hideSearchButton()
        return toRet
    }

    fun updateTitle(title: String?) {
        // A null title leaves the current text unchanged.
        title?.let {
            val textView = findViewById<TextView>(R.id.action_bar_title)
            textView.text = it
        }
    }

    override fun enableNewDesignHeader() = false
}
