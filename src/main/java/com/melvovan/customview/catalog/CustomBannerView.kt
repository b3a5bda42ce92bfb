/*
 * Vertical promotional banner with title, subtitle and extra-message lines, and a tap that opens a
 * disclaimer slideout. Each constructor runs init, which styles the container from the theme and
 * dimension resources, inflates the children into itself and binds them. setBannerData hides each
 * line whose text is null or empty. show relies on the title text, so it only has an effect after
 * data has been set.
 */
package com.melvovan.customview.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.util.attrColor
import com.melvovan.util.StringUtil
import com.melvovan.util.navigation.NavigationUtil

import org.jetbrains.anko.dimen

class CustomBannerView : LinearLayout {
    /**
     * These fields are assigned by ButterKnife.bind in init, which every constructor runs, so they
     * are set once construction returns.
     */
    @BindView(R.id.banner_title)
    lateinit var bannerTitle: TextView

    @BindView(R.id.banner_subtitle)
    lateinit var bannerSubtitle: TextView

    @BindView(R.id.banner_extra_message)
    lateinit var bannerExtraMessage: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        val theme = context.theme
        setBackgroundColor(theme.attrColor(R.attr.pdp_promobanner_bg))
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = LinearLayout.VERTICAL
        // Uses the xxhuge spacing on the left and right and the large spacing on the top and
        // bottom.
        this.setPadding(context.dimen(R.dimen.spacing_xxhuge), context.dimen(R.dimen.spacing_large), context.dimen(R.dimen.spacing_xxhuge), context.dimen(R.dimen.spacing_large))
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_banner_view, this)
        // Binding must come after the inflate, because it looks the ids up in this view's inflated
        // hierarchy.
        ButterKnife.bind(this)
    }

    fun show() {
        // Shows the banner only when the title has text; it never hides a banner that is already
        // visible.
        if (!StringUtil.isNullOrEmpty(bannerTitle.text?.toString()))
            visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Each call replaces all three texts and the click listener, so stale values from an earlier
     * call do not survive.
     */
    fun setBannerData(title: String?, subtitle: String?, extraMessage: String?, disclaimerInfo: String?) {
        setTitle(title)
        setSubtitle(subtitle)
        setExtraMessage(extraMessage)
        setDisclaimerInfo(disclaimerInfo)
    }

    private fun setTitle(title: String?) {
        // Title "Sale" is shown with that text; a null or empty title removes the line from layout
        // with GONE.
        if (!StringUtil.isNullOrEmpty(title)) {
            bannerTitle.text = title
            bannerTitle.visibility = View.VISIBLE
        } else {
            bannerTitle.visibility = View.GONE
        }
    }

    private fun setSubtitle(subtitle: String?) {
        if (!StringUtil.isNullOrEmpty(subtitle)) {
            bannerSubtitle.text = subtitle
            bannerSubtitle.visibility = View.VISIBLE
        } else {
            bannerSubtitle.visibility = View.GONE
        }
    }

    private fun setExtraMessage(extraMessage: String?) {
        if (!StringUtil.isNullOrEmpty(extraMessage)) {
            bannerExtraMessage.text = extraMessage
            bannerExtraMessage.visibility = View.VISIBLE
        } else {
            bannerExtraMessage.visibility = View.GONE
        }
    }

    private fun setDisclaimerInfo(disclaimerInfo: String?) {
        // Setting a listener makes the whole banner clickable even when there is no disclaimer;
        // such taps simply do nothing.
        this.context?.let { context ->
            setOnClickListener {
                if (!StringUtil.isNullOrEmpty(disclaimerInfo)) {
                    val slideOutTitle = context.getString(R.string.disclaimer)
                    // The non-null assertion relies on the check above having returned false for
                    // null.
                    NavigationUtil.launchInfoSlideout(context, slideOutTitle, disclaimerInfo!!)
                }
            }
        }

    }
}
