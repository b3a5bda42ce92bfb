/*
 * Builds one row of the account menu as a ConstraintLayout that inflates view_menu_item into
 * itself and then fills in the icon, title, divider and an optional extra area. Subclasses supply
 * these by overriding the hooks, and they handle taps in onItemClick. The layout setup runs from
 * the constructor, but visibility is applied only when a caller invokes initItem.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvovan.R
import com.melvovan.util.Utils

abstract class MenuItem(context: Context) : ConstraintLayout(context), IMenuItem {

    private val layoutHeight = 56

    /**
     * Kotlin runs this before any subclass property initializers or init blocks, so the overridden
     * hooks must not depend on subclass state; the shown overrides return constants.
     */
    init {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, R.layout.view_menu_item, this)
        // The row fills the parent's width and is a fixed 56 dp tall, converted to pixels by
        // Utils.dpToPx.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, Utils.dpToPx(layoutHeight))
        initIconView()
        initTitleView()
        initDivider()
        initExtraViews();
        setOnClickListener { onItemClick() }
    }

    private fun initDivider() {
        var view: ImageView = findViewById(R.id.iv_divider)
        view.visibility = if (hideDivider()) View.GONE else View.VISIBLE
    }

    open fun getIconRes(): Int {
        return 0
    }

    open fun hideDivider(): Boolean {
        return false
    }

    open fun initTitleView() {
        val titleRes = getTitleRes()
        // A value of 0 means no title, and the title text from the layout is left unchanged.
        if (titleRes != 0) {
            findViewById<TextView>(R.id.tv_title).setText(titleRes)
        }
    }

    open fun getTitleRes(): Int {
        return 0
    }

    open fun initExtraViews() {}
    private fun initIconView() {
        // With 0 the icon is set to GONE, so it takes no space and the title moves into its place.
        if (getIconRes() == 0) {
            findViewById<ImageView>(R.id.iv_icon).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(getIconRes())
        }
    }

    /**
     * initView does not call this, so a row that isVisible() would hide stays shown until someone
     * calls initItem.
     */
    override fun initItem() {
        visibility = if (isVisible()) View.VISIBLE else View.GONE
    }

    override fun isVisible(): Boolean {
        return true
    }

}
