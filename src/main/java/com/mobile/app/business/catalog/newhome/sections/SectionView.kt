/*
 * Base for home section layouts tied to a ViewModel. Once XML inflation finishes, it runs the
 * initView hook, then requires its Context to be a LifecycleOwner and passes it to
 * onLifecycleOwnerAttached, otherwise throwing LifecycleOwnerNotFoundException. It also offers a
 * helper that shows a skeleton placeholder over a RecyclerView.
 */
package com.mobile.app.business.catalog.newhome.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.melvovan.classes.Constants

abstract class SectionView<VM : ViewModel> constructor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs), LifecycleAttachable<VM> {

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
        val lifecycleOwner = this@SectionView.context as? LifecycleOwner ?: throw LifecycleOwnerNotFoundException()
        onLifecycleOwnerAttached(lifecycleOwner)
    }

    /**
     * Override this to set up the view once inflation is complete.
     */
    open fun initView() {}

    /**
     * Returns null for a null view; otherwise shows ten rows of skeletonLayout over the view's
     * current adapter.
     */
    fun bindRvSkeleton(viewToBind: RecyclerView?, skeletonLayout: Int): RecyclerViewSkeletonScreen? {
        return viewToBind?.run {
            Skeleton.bind(viewToBind)
                    .adapter(adapter)
                    .shimmer(Constants.DISABLE_SKELETON_VIEW_SHIMMER_SETTINGS)
                    .angle(20)
                    .frozen(Constants.DEFAULT_SKELETON_VIEW_FROZEN_SETTINGS)
                    .duration(1200)
                    .count(10)
                    .load(skeletonLayout)
                    .show()
        }
    }

    /**
     * The JVM name avoids a clash with the two-argument overload, because the extension receiver
     * compiles to a leading RecyclerView parameter.
     */
    @JvmName("bindThisRvSkeleton")
    fun RecyclerView.bindRvSkeleton(skeletonLayout: Int): RecyclerViewSkeletonScreen? = bindRvSkeleton(this, skeletonLayout)
}
