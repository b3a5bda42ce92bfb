@file:JvmName("KoinModulesKt")

package com.mobile.app.module

import com.melvovan.application.MelvoVanApplication
import com.melvovan.refactor.business.myaccountv3.model.IProductDetailService
import com.mobile.app.business.auth.service.ILoginService
import com.mobile.app.business.catalog.home.model.IIterableService
import com.mobile.app.business.ccl.viewmodel.ICclService
import com.mobile.app.business.checkout.orderreview.model.ICartService
import com.mobile.app.business.checkout.orderreview.model.ICustomsInformationService
import com.mobile.app.business.checkout.orderreview.model.IOrderReviewService
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodService
import com.mobile.app.business.externalaffiliate.partnerize.IPartnerizeService
import com.mobile.app.business.shippingaddress.model.IAddressFormService
import com.mobile.app.business.shippingmethod.model.IShippingMethodService
import com.mobile.app.business.splash.viewmodel.ISplashService
import com.mobile.app.util.remoteconfig.RemoteConfigSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each single is built lazily on first lookup, then shared for the life of the Koin container.
 * Services are registered under the interface their users ask for.
 */
val koinModules = module {
    single(definition = ApiServiceDefinition)
    single(definition = PreferenceManagerDefinition)
    single<IOrderReviewService>(definition = OrderReviewServiceDefinition)
    single<ICustomsInformationService>(definition = CustomsInformationServiceDefinition)
    single<IShippingMethodService>(definition = ShippingMethodServiceDefinition)
    single<ICartService>(definition = CartServiceDefinition)
    single<IPaymentMethodService>(definition = PaymentMethodServiceDefinition)
    single<IPartnerizeService>(definition = PartnerizeServiceDefinition)
    // Bound under the interface only, so lookups must ask for IIterableService; asking for
    // IterableService finds no definition.
    single<IIterableService>(definition = IterableServiceDefinition)
    single(definition = FeaturedRepositoryImplDefinition)
    single<IProductDetailService>(definition = ProductDetailServiceDefinition)
    single<ISplashService>(definition = SplashServiceDefinition)
    single<ICclService>(definition = CclServiceDefinition)
    single<IAddressFormService>(definition = AddressFormServiceDefinition)
    single<ILoginService>(definition = LoginServiceDefinition)
}

/**
 * Core's definitions: the schedulers, the remote config source, the splash screen and the
 * country / state / city lists (the other parts register theirs in their own modules).
 */
val coreModule = module {
    single(named("io_thread"), definition = SchedulerDefinition)
    single(named("main_thread"), definition = MainThreadSchedulerDefinition)
    single<RemoteConfigSource>(definition = LaunchDarklySourceFactory)
    viewModel(definition = SplashViewModelDefinition)
    // One instance: the shipping calculator and the address form share the loaded lists.
    single(definition = CountryRegionStateViewModelDefinition)
}

/**
 * Call once per process: startKoin throws if Koin has already been started.
 */
fun start(myApplication: MelvoVanApplication) {
    startKoin {
        // Must be set here because ApiServiceDefinition resolves Context from this container.
        androidContext(myApplication)
        modules(listOf(koinModules, coreModule, accountModule, newHomeModules, cartModule))
    }
}
