/*
 * Koin definition that builds ShippingMethodViewModel from the shipping-method service and the
 * io_thread and main_thread schedulers resolved from the scope.
 */
package com.mobile.app.module

import com.mobile.app.business.shippingmethod.model.IShippingMethodService
import com.mobile.app.business.shippingmethod.viewmodel.ShippingMethodViewModel
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShippingMethodViewModelDefinition : Function2<Scope, DefinitionParameters, ShippingMethodViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShippingMethodViewModel {
        // The qualifier strings must match the names under which the schedulers are registered, or
        // resolution fails at runtime.
        return ShippingMethodViewModel(
            scope.get<IShippingMethodService>(),
            scope.get<Scheduler>(named("io_thread")),
            scope.get<Scheduler>(named("main_thread"))
        )
    }
}
