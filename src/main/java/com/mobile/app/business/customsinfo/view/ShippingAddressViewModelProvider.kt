/*
 * A function object that asks Koin for the ShippingAddressViewModel scoped to the stored lifecycle
 * owner each time it is invoked. It passes the optional qualifier and parameters, so callers can
 * wait to resolve it.
 */
package com.mobile.app.business.customsinfo.view

import androidx.lifecycle.LifecycleOwner
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ShippingAddressViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?)
    : () -> ShippingAddressViewModel {

    override fun invoke() = owner.getViewModel<ShippingAddressViewModel>(qualifier, parameters)
}
