package com.mobile.app.business.pdp.view

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.BadTokenException
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melvovan.R
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.customview.WrapContentViewPager
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductSpecModel
import com.melvovan.productdetail.DetailsFragment
import com.melvovan.productdetail.ProductDetailOverviewFragment
import com.melvovan.productdetail.ProductDetailReviewFragment
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.questionanswer.QuestionAnswerFragment
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.mobile.app.util.attrDrawable
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.lang.reflect.InvocationTargetException

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder,
        SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {
    private var currentImageIndex = 0
    private var mImgPathBackLargeString: String? = null
    private var mNumberOfPagingItems = 0
    private var mPidString: String? = null

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Any exception thrown while paging is printed and swallowed, and the fling is still
            // reported as consumed.
            try {
            if (mImgPathBackLargeString != null) {

            // A rightward swipe (end x greater than start x) steps back one image; a leftward
            // swipe steps forward.
            if (e1.x < e2.x) {
                if (currentImageIndex == 0) {
                    return false
                } else {
                    val container = view!!.findViewById<LinearLayout>(R.id.pagin_container)
                    container?.getChildAt(currentImageIndex)?.background = Utils.getDrawable(context, R.drawable.paging_prod_img_unselected)
                    currentImageIndex--
                }
            } else {
                // Stops at the last page. With zero paging items, 0 + 1 > -1 holds, so every
                // forward fling returns false.
                if (currentImageIndex + 1 > mNumberOfPagingItems - 1) {
                    return false
                } else {
                    val container = view!!.findViewById<LinearLayout>(R.id.pagin_container)
                    container?.getChildAt(currentImageIndex)?.background = Utils.getDrawable(context, R.drawable.paging_prod_img_unselected)
                    currentImageIndex++
                }
            }

            // Scroll the image strip to the start of the selected image
            var buffer = 0
            // The scroll offset is the sum of the widths of the images before the selected one.
            // For example, index 2 with two 300px images gives 600. Missing children add 0.
            for (i in 0 until currentImageIndex) {
                val childAt = view!!.findViewById<LinearLayout>(R.id.prod_img_vid_container)?.getChildAt(i)
                if (childAt != null) {
                    buffer += childAt.width
                }
            }
            view!!.findViewById<HorizontalScrollView>(R.id.hscroll_view)?.smoothScrollTo(buffer, 0)
            context?.let {
                val selected: Int = it.theme.attrDrawable(R.attr.paging_selected_bg)
                view!!.findViewById<LinearLayout>(R.id.pagin_container)?.getChildAt(currentImageIndex)?.background =
                        Utils.getDrawable(context, selected)
            }

            // In RTL the tag is 0 only on the last index and 1 otherwise; in LTR it holds the
            // selected index itself.
            if (Utils.isRTL(context)) {
                if (Utils.isRTL(context) && currentImageIndex == mNumberOfPagingItems - 1
                    || !Utils.isRTL(context) && currentImageIndex == 0) {
                    view!!.findViewById<LinearLayout>(R.id.pagin_container)?.tag = 0
                } else {
                    view!!.findViewById<LinearLayout>(R.id.pagin_container)?.tag = 1
                }
            } else {
                view!!.findViewById<LinearLayout>(R.id.pagin_container)?.tag = currentImageIndex
            }
        }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Also returned when mImgPathBackLargeString is null, so the fling counts as handled
            // even though nothing moved.
            return true
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            zoomImage()
            // The result comes from the base onSingleTapUp, not from the zoom, so it reflects the
            // default return value.
            return super.onSingleTapUp(event)
        }
    }

    private inner class ProductDetailAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private var detailsFragment: DetailsFragment? = null
        private var overviewFragment: ProductDetailOverviewFragment? = null
        private var productOverview: String? = null
        private var productSpecModel: ProductSpecModel? = null
        private val NUM_ITEMS = 4
        private var currentItem = -1
        private val QUESTION_SIZE = 3
        private val tabTitles = arrayOf(getString(R.string.overview), getString(R.string.details),
                getString(R.string.reviews), getString(R.string.qa))

        /**
         * The stored value feeds pages created later. An already created overview page gets it
         * immediately.
         */
        fun setProductOverview(productOverview: String?) {
            this.productOverview = productOverview
            overviewFragment?.init(productOverview)
        }

        fun setProductSpecModel(productSpecModel: ProductSpecModel?) {
            this.productSpecModel = productSpecModel
            detailsFragment?.init(productSpecModel)
        }

        /**
         * Positions must match the tabTitles order. Since getCount is 4, the else branch is not
         * reached by the pager.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ProductDetailOverviewFragment.newInstance(productOverview)
                1 -> DetailsFragment.newInstance(productSpecModel)
                2 -> ProductDetailReviewFragment.newInstance(mPidString)
                3 -> QuestionAnswerFragment.newInstance(mPidString, false, QUESTION_SIZE)
                else -> ProductDetailOverviewFragment.newInstance(productOverview)
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            val wrapContainer = container as? WrapContentViewPager
            val fragment = `object` as? Fragment
            // setPrimaryItem runs repeatedly, so the pager is re-measured only when the primary
            // page changes and its view exists. Starting currentItem at -1 makes the first page
            // get measured.
            if (position != currentItem && fragment != null && fragment.view != null) {
                currentItem = position
                wrapContainer?.measureCurrentView(fragment.view)
            }
        }

        /**
         * super.instantiateItem can return a fragment the FragmentManager already holds, so the
         * references are refreshed on every call. This lets the setters reach the live pages.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position) as Fragment
            when (position) {
                0 -> overviewFragment = obj as ProductDetailOverviewFragment
                1 -> detailsFragment = obj as DetailsFragment
            }
            return obj
        }

        override fun getCount(): Int {
            return NUM_ITEMS
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Valid only for positions 0 to 3; other values throw.
            return tabTitles[position]
        }
    }

    companion object {

        private fun attachFlashdealTooltipToView(v: View?, label: String?, tooltipBody: String?) {
            v?.findViewById<View>(R.id.flash_deal_tooltip_button)?.apply {
                setOnClickListener(FlashdealTooltipClickListener(label, tooltipBody))
            }
        }

        private class FlashdealTooltipClickListener internal constructor(label: String?, tooltipBody: String?) : View.OnClickListener {

            private lateinit var mTooltip: Tooltip

            init {
                val builder = Tooltip.Builder.create()
                // The tooltip is built once per listener, with the body text fixed when the
                // listener is attached.
                this.mTooltip = builder.withArrow(true)
                        .withText(tooltipBody)
                        .withPosition(Tooltip.Position.LEFT)
                        .withAlignment(Tooltip.Alignment.CENTER)
                        .withTextAppearance(R.style.TooltipTextAppearance)
                        .withStyleId(R.style.TooltipLayoutCustomStyle)
                        .withPadding(0, 20, 0, 20)
                        .withArrowThickness(12)
                        .withMargins(0, 0, 0, 0)
                        .build()
            }

            override fun onClick(v: View) {
                try {
                    // Only a ClassCastException whose cause is an InvocationTargetException
                    // wrapping a BadTokenException is printed; any other ClassCastException is
                    // dropped silently.
                    mTooltip.show(v)
                } catch (e: ClassCastException) {
                    ((e.cause as? InvocationTargetException)?.targetException as? BadTokenException)?.printStackTrace()
                }
            }
        }
        fun newInstance(i: Intent): ProductDetailFragmentV3RKt {
            // The fragment arguments are the intent's extras, which are null when the intent
            // carries none.
            return ProductDetailFragmentV3RKt().apply { arguments = i.extras }
        }
    }
}
