/*
 * Function object that, when invoked, asks Koin for the OrderDetailViewModel tied to the given
 * lifecycle owner, passing the optional qualifier and parameters through unchanged.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.mobile.app.business.myaccount.orderdetails.viewmodel.OrderDetailViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * OrderDetailViewModelProvider will provide an instance of OrderDetailViewModel to OrderDetailFragment.
 */
class OrderDetailViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ViewModel {
    /**
     * Repeated calls for the same owner return that owner's retained instance instead of a new
     * one.
     */
    override fun invoke(): ViewModel = owner.getViewModel<OrderDetailViewModel>(qualifier, parameters)
}
