/*
 * Koin definition that assembles OrderReviewViewModel from six checkout-related services and two
 * RxJava schedulers, all looked up in the supplied scope.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.ICartService
import com.mobile.app.business.checkout.orderreview.model.IOrderReviewService
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodService
import com.mobile.app.business.externalaffiliate.partnerize.IPartnerizeService
import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import com.mobile.app.business.shippingmethod.model.IShippingMethodService
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OrderReviewViewModelDefinition : Function2<Scope, DefinitionParameters, OrderReviewViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderReviewViewModel {
        // Arguments are positional, so their order must match the constructor; the two Scheduler
        // lookups differ only by qualifier, with io_thread passed before main_thread, and swapping
        // them would still compile but run work on the wrong threads.
        return OrderReviewViewModel(
            scope.get<IOrderReviewService>(), scope.get<ICartService>(), scope.get<IShippingAddressService>(),
            scope.get<IPartnerizeService>(), scope.get<IPaymentMethodService>(), scope.get<IShippingMethodService>(),
            scope.get<Scheduler>(named("io_thread")), scope.get<Scheduler>(named("main_thread"))
        )
    }
}
