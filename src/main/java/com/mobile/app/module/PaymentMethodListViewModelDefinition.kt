/*
 * Koin definition that builds PaymentMethodListViewModel from the payment-method service plus two
 * qualified schedulers taken from the scope.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodService
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PaymentMethodListViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaymentMethodListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodListViewModel {
        // Both schedulers share one type, so only the named qualifiers tell them apart; the
        // io_thread instance is passed before the main_thread one.
        return PaymentMethodListViewModel(
            scope.get<IPaymentMethodService>(),
            scope.get<Scheduler>(named("io_thread")),
            scope.get<Scheduler>(named("main_thread"))
        )
    }
}
