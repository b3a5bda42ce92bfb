/*
 * A function object that asks Koin for the CustomsInfoFormViewModel scoped to the stored lifecycle
 * owner each time it is invoked. It passes the optional qualifier and parameters, so resolution
 * can wait until the model is needed.
 */
package com.mobile.app.business.customsinfo.view

import androidx.lifecycle.LifecycleOwner
import com.mobile.app.business.customsinfo.viewmodel.CustomsInfoFormViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CustomsInfoFormViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?)
    : () -> CustomsInfoFormViewModel {

    override fun invoke() = owner.getViewModel<CustomsInfoFormViewModel>(qualifier, parameters)
}
