/*
 * Koin module that registers the cart's service, view model and section items as singletons, then
 * gathers the section items into a named map keyed by section type. Because every definition is a
 * `single`, the map returns the same section instances that are handed out when a section type is
 * injected directly.
 */
package com.mobile.app.module

import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.model.CartService
import com.mobile.app.business.cart.model.ICartService
import com.mobile.app.business.cart.view.sections.buyagain.BuyAgainSection
import com.mobile.app.business.cart.view.sections.destination.ChooseDestinationSection
import com.mobile.app.business.cart.view.sections.disclaimer.DisclaimerSection
import com.mobile.app.business.cart.view.sections.header.HeaderSection
import com.mobile.app.business.cart.view.sections.mylist.MyListSection
import com.mobile.app.business.cart.view.sections.productcard.ProductCardSection
import com.mobile.app.business.cart.view.sections.productcard.ProductEmptyCardSection
import com.mobile.app.business.cart.view.sections.promocode.PromoCodeSection
import com.mobile.app.business.cart.view.sections.recomendation.RecommendationSection
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.core.qualifier.named
import org.koin.dsl.module

val cartModule = module {

    // The `get()` argument is resolved from the graph when the service is first requested; a
    // missing definition fails then, not at module load.
    single<ICartService> { CartService(get()) }

    // The constructor argument is resolved by its parameter type.
    single { CartViewModel(get()) }

    // Each section is created once and shared by every consumer.
    single { HeaderSection() }
    single { DisclaimerSection() }
    single { ProductCardSection() }
    single { ProductEmptyCardSection() }
    single { PromoCodeSection() }
    single { ChooseDestinationSection() }
    single { BuyAgainSection() }
    single { MyListSection() }
    single { RecommendationSection() }


    // Consumers must ask for this exact type and qualifier name, and a section type absent from
    // the map looks up as null.
    single<Map<CartSectionType, Item>>(named("CartSectionItemMap")) {
        mapOf(
            CartSectionType.Header to get<HeaderSection>(),
            CartSectionType.ProductCard to get<ProductCardSection>(),
            CartSectionType.ProductEmptyCard to get<ProductEmptyCardSection>(),
            CartSectionType.CouponCode to get<PromoCodeSection>(),
            CartSectionType.ShippingDestination to get<ChooseDestinationSection>(),
            CartSectionType.Disclaimer to get<DisclaimerSection>(),
            CartSectionType.MyList to get<MyListSection>(),
            CartSectionType.BuyAgain to get<BuyAgainSection>(),
            CartSectionType.Recommendation to get<RecommendationSection>()
        )
    }
}
