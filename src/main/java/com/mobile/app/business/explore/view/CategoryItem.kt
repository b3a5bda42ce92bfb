/*
 * Renders one explore category as a list row: it puts the display name in the title and loads the
 * category image into the background view. A click on the whole row logs a category-selection
 * analytics event. If the category has a URL, the click then opens the product list screen with
 * that URL as the intent data. A null category leaves the row unbound and without a click
 * listener.
 */
package com.mobile.app.business.explore.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.melvovan.R
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.mobile.app.business.explore.model.data.Category
import com.mobile.app.business.plp.view.BaseProductListActivityR
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Category Item
 */
class CategoryItem(val category: Category?) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        category?.let { category ->
            viewHolder.containerView?.findViewById<TextView>(R.id.tv_title)?.let { tv_title ->
                tv_title.text = category.displayName
            }

            viewHolder.itemView.context.let { context ->
                ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(
                    context, category.image, viewHolder.containerView?.findViewById(R.id.iv_bkg)
                )
                viewHolder.itemView?.setOnClickListener {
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
                    // The analytics event is logged before this check, so a click on a category
                    // with no URL is still recorded but navigates nowhere.
                    category.url?.let { url ->
                        val intent = Intent(context, BaseProductListActivityR::class.java)
                        intent.putExtra("navigation_task_root_id", R.id.explore_dest)
                        intent.data = Uri.parse(url)
                        // The row's context is cast to Activity for the fade transition right
                        // after starting the screen, so this item must be bound inside an
                        // Activity.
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

    /**
     * bind looks up tv_title and iv_bkg in this layout; if either id is missing, the safe calls
     * skip that step.
     */
    override fun getLayout(): Int {
        return R.layout.item_explore_page_category
    }
}
