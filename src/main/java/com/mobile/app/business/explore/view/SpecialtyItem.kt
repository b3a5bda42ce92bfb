/*
 * Renders one explore specialty category as a tile with the title text, a solid background and an
 * icon. The background is filled with the category's color string, turned into a color int by
 * parseHtmlColorToAndroidColorInt with the gray0 resource as the fallback. The category image goes
 * into the icon view. Only the background image view takes clicks. A click logs the same
 * category-selection event as CategoryItem, asks BaseProductListActivityRHelper to turn the URL
 * into an intent, and starts it with a fade. Nothing is bound when the category is null.
 */
package com.mobile.app.business.explore.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melvovan.R
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.parseHtmlColorToAndroidColorInt
import com.mobile.app.business.explore.model.data.Category
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Category Specialty
 */
class SpecialtyItem(val category: Category?) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        category?.let { category ->
            viewHolder.containerView?.findViewById<TextView>(R.id.tv_title)?.let { tv ->
                tv.text = category.displayName
            }
            viewHolder.itemView.context.let { context ->
                val colorString = category.color
                // This resolved resource color is passed to the parser as the default, next to the
                // raw category.color string.
                val defaultColor = ContextCompat.getColor(context, R.color.gray0)
                viewHolder.containerView?.findViewById<ImageView>(R.id.iv_bkg_specialty)
                    ?.let { iv_bkg_specialty ->
                        iv_bkg_specialty.setImageDrawable(
                            ColorDrawable(
                                parseHtmlColorToAndroidColorInt(
                                    colorString,
                                    defaultColor
                                )
                            )
                        )
                    }

                ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(
                    context, category.image, viewHolder.containerView?.findViewById(R.id.iv_icon)
                )

                // The click listener goes on the background image view, not on itemView as in
                // CategoryItem.
                viewHolder.containerView?.findViewById<ImageView>(R.id.iv_bkg_specialty)
                    ?.setOnClickListener {
                        AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.E_CATEGORY_SELECTION)
                                .withBundle(
                                    AnalyticsBundleFactory.getExploreEventParams(
                                        category.displayName
                                    )
                                )
                                .build()
                        )
                        // Navigation needs both a URL and a non-null intent from parseUrl2Intent;
                        // if either is null, the second let is skipped, after the analytics event
                        // has already been logged.
                        category.url?.let { url ->
                            BaseProductListActivityRHelper.parseUrl2Intent(context, url)
                        }?.let { intent ->
                            intent.putExtra("navigation_task_root_id", R.id.explore_dest)
                            // Unlike CategoryItem, the target screen comes from the helper's
                            // intent, not a fixed product list activity.
                            context.startActivity(intent)
                            (context as Activity).overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                        }
                    }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_explore_page_specialty
    }
}
