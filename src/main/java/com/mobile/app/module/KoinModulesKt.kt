@file:JvmName("KoinModulesKt")

package com.mobile.app.module

import com.melvovan.application.MelvoVanApplication
import com.melvovan.refactor.business.myaccountv3.model.IProductDetailService
import com.mobile.app.business.auth.service.ILoginService
import com.mobile.app.business.catalog.home.model.IIterableService
import com.mobile.app.business.ccl.viewmodel.ICclService
import com.mobile.app.business.explore.model.IExploreService
import com.mobile.app.business.plp.model.IProductListService
import com.mobile.app.business.review.model.IReviewService
import com.mobile.app.business.splash.viewmodel.ISplashService
import com.mobile.app.business.wishlist.model.IWishListService
import com.mobile.app.business.wishlistfolder.model.IWishListFoldersService
import com.mobile.app.util.remoteconfig.RemoteConfigSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each single is built lazily on first lookup, then shared for the life of the Koin container.
 */
val koinModules = module {
    single(definition = ApiServiceDefinition)
    single(definition = PreferenceManagerDefinition)
    single(definition = OrderReviewServiceDefinition)
    single(definition = CustomsInformationServiceDefinition)
    single(definition = ShippingMethodServiceDefinition)
    single(definition = CartServiceDefinition)
    single(definition = PaymentMethodServiceDefinition)
    single(definition = PartnerizeServiceDefinition)
    // Bound under the interface only, so lookups must ask for IIterableService; asking for
    // IterableService finds no definition.
    single<IIterableService>(definition = IterableServiceDefinition)
    single(definition = FeaturedRepositoryImplDefinition)
    // The product detail, splash, country-list and sign-in services are asked for by their interfaces.
    single<IProductDetailService>(definition = ProductDetailServiceDefinition)
    single<ISplashService>(definition = SplashServiceDefinition)
    single<ICclService>(definition = CclServiceDefinition)
    single(definition = AddressFormServiceDefinition)
    single<ILoginService>(definition = LoginServiceDefinition)
    // --- catalog: Explore tab, health topics (the home feed is in newHomeModules) ---
    single<IExploreService>(definition = ExploreServiceDefinition)
    viewModel(definition = ExploreTabViewModelDefinition)
    viewModel(definition = HealthTopicsViewModelDefinition)
    // --- orders: order history and order detail screens ---
    viewModel(definition = OrderHistoryViewModelDefinition)
    viewModel(definition = OrderDetailViewModelDefinition)
    // --- ugc: wish lists and their folders, review detail ---
    single<IWishListService>(definition = WishListServiceDefinition)
    single<IWishListFoldersService>(definition = UgcWishListFoldersServiceDefinition)
    single<IReviewService>(definition = ReviewServiceDefinition)
    viewModel(definition = WishListViewModelDefinition)
    viewModel(definition = WishListFoldersViewModelDefinition)
    viewModel(definition = ReviewDetailsViewModelDefinition)
    // --- product: product list and product detail ---
    single<IProductListService>(definition = ProductListServiceDefinition)
    viewModel(definition = ProductListViewModelDefinition)
    viewModel(definition = ProductDetailViewModelDefinition)
}

/**
 * core: the schedulers, the remote config source and the splash screen (the other parts register
 * theirs in their blocks above or in their own modules).
 */
val coreModule = module {
    single(named("io_thread"), definition = SchedulerDefinition)
    single(named("main_thread"), definition = MainThreadSchedulerDefinition)
    single<RemoteConfigSource>(definition = LaunchDarklySourceFactory)
    viewModel(definition = SplashViewModelDefinition)
}

/**
 * Call once per process: startKoin throws if Koin has already been started.
 */
fun start(myApplication: MelvoVanApplication) {
    startKoin {
        // Must be set here because ApiServiceDefinition resolves Context from this container.
        androidContext(myApplication)
        modules(listOf(koinModules, coreModule, accountModule, checkoutModule, newHomeModules, cartModule))
    }
}
