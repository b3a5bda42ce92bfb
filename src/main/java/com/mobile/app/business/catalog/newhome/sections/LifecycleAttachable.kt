package com.mobile.app.business.catalog.newhome.sections

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Interface that helps [SectionView] to define what and how wants to receive its [LifecycleOwner].
 */
interface LifecycleAttachable<T: ViewModel> {
    val viewModel: T
    /**
     * Called once from SectionView.onFinishInflate, after initView.
     */
    fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner)
}
