/*
 * Declares one Koin module whose entries are looked up by the type named in angle brackets; each
 * definition is a value from this package, referenced without an import. A single entry builds one
 * instance on its first request and hands that same instance to every later request. A viewModel
 * entry builds a ViewModel tied to the requesting screen's ViewModelStore. The one factory entry
 * builds a new object on every request. Entry order carries no meaning, because Koin resolves a
 * definition's dependencies only when that definition is requested, so one entry may depend on
 * another declared further down.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.ICartService
import com.mobile.app.business.checkout.orderreview.model.IOrderReviewService
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.BoxBerryHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.BoxItHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsDataHandlers
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsV1Handler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.DefaultHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.GlobalAirHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.KoreaHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.KzHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.MeestLockerHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.NovaPoshtaLockerHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.PonyExpressHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.RU5PostHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.RussiaPostHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.SaudiLockerHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.SeberHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.ChinaCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CustomsModes
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.DefaultCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.KazakhstanCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.KoreaCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.RussiaCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.SaudiCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.SouthAfricaCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.TaiwanCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.UkraineCustomsMode
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ChinaCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.CustomsValidator
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.DefaultCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.RussiaCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.SouthAfricaCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.TaiwanCustomsValidation
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodService
import com.mobile.app.business.customsinfo.model.ICustomsInfoFormService
import com.mobile.app.business.customsinfo.model.map.BoxBerryType
import com.mobile.app.business.customsinfo.model.map.ChinaType
import com.mobile.app.business.customsinfo.model.map.DefaultType
import com.mobile.app.business.customsinfo.model.map.FivePostType
import com.mobile.app.business.customsinfo.model.map.GlobalAirType
import com.mobile.app.business.customsinfo.model.map.IndonesiaType
import com.mobile.app.business.customsinfo.model.map.IsraelType
import com.mobile.app.business.customsinfo.model.map.PonyExpressType
import com.mobile.app.business.customsinfo.model.map.RussiaPostType
import com.mobile.app.business.customsinfo.model.map.SeberType
import com.mobile.app.business.customsinfo.model.map.SouthAfricaType
import com.mobile.app.business.customsinfo.model.map.TaiwanType
import com.mobile.app.business.externalaffiliate.partnerize.IPartnerizeService
import com.mobile.app.business.shippingaddress.model.IAddressFormService
import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import com.mobile.app.business.shippingmethod.model.IShippingMethodService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * checkout: the native checkout's services under the interfaces its view models ask for, its view
 * models, and the customs modes, data handlers, form types and ID validations. The customs
 * validator is per form (a factory); everything else is shared.
 */
val checkoutModule = module {
    // Services are keyed by their interfaces only: a lookup by a service's concrete class finds no
    // entry here, and every view model that asks for the same interface receives the same
    // instance.
    single<IOrderReviewService>(definition = OrderReviewServiceDefinition)
    single<ICartService>(definition = CartServiceDefinition)
    single<IShippingAddressService>(definition = ShippingAddressServiceDefinition)
    single<IShippingMethodService>(definition = ShippingMethodServiceDefinition)
    single<IPaymentMethodService>(definition = PaymentMethodServiceDefinition)
    single<IPartnerizeService>(definition = PartnerizeServiceDefinition)
    single<IAddressFormService>(definition = AddressFormServiceDefinition)
    // The Factory suffix in a definition name does not change its lifetime; the single keyword
    // makes this one shared instance, just like the services above.
    single<ICustomsInfoFormService>(definition = CustomsInfoFormServiceFactory)

    // Screens obtain these through Koin's viewModel delegate, as MethodListFragment does for
    // ShippingMethodViewModel and ShippingAddressViewModel; each owner gets its own instance,
    // which outlives configuration changes but not the owner.
    viewModel(definition = OrderReviewViewModelDefinition)
    viewModel(definition = PaymentMethodListViewModelDefinition)
    viewModel(definition = ShippingAddressViewModelDefinition)
    viewModel(definition = ShippingAddressFormViewModelDefinition)
    viewModel(definition = CountryRegionStateViewModelDefinition)
    viewModel(definition = ShippingMethodViewModelDefinition)
    viewModel(definition = CustomsInfoFormViewModelDefinition)

    // Each mode is keyed by its own class, so a request must name that exact class; asking for a
    // common supertype does not find these entries.
    single<CustomsModes>(definition = CustomsModesFactory)
    single<DefaultCustomsMode>(definition = DefaultCustomsModeDefinition)
    single<KoreaCustomsMode>(definition = KoreaCustomsModeDefinition)
    single<SouthAfricaCustomsMode>(definition = SouthAfricaCustomsModeDefinition)
    single<TaiwanCustomsMode>(definition = TaiwanCustomsModeDefinition)
    single<ChinaCustomsMode>(definition = ChinaCustomsModeDefinition)
    single<RussiaCustomsMode>(definition = RussiaCustomsModeDefinition)
    // Still single despite the Factory names: the Ukraine, Kazakhstan and Saudi modes are shared
    // for the life of the Koin context, like the others.
    single<UkraineCustomsMode>(definition = UkraineCustomsModeFactory)
    single<KazakhstanCustomsMode>(definition = KazakhstanCustomsModeFactory)
    single<SaudiCustomsMode>(definition = SaudiCustomsModeFactory)

    // Handlers are singletons as well, so any state a handler holds lasts across checkouts until
    // the Koin context stops.
    single<CustomsDataHandlers>(definition = CustomsDataHandlersDefinition)
    single<KoreaHandler>(definition = KoreaHandlerDefinition)
    single<BoxBerryHandler>(definition = BoxBerryHandlerDefinition)
    single<PonyExpressHandler>(definition = PonyExpressHandlerDefinition)
    single<RU5PostHandler>(definition = RU5PostHandlerDefinition)
    single<RussiaPostHandler>(definition = RussiaPostHandlerDefinition)
    single<DefaultHandler>(definition = DefaultHandlerDefinition)
    single<CustomsV1Handler>(definition = CustomsV1HandlerDefinition)
    single<BoxItHandler>(definition = BoxItHandlerDefinition)
    // The locker, GlobalAir and Seber handlers use Factory-named definitions, yet they are also
    // registered as single, so each is built once.
    single<MeestLockerHandler>(definition = MeestLockerHandlerFactory)
    single<SaudiLockerHandler>(definition = SaudiLockerHandlerFactory)
    single<NovaPoshtaLockerHandler>(definition = NovaPoshtaLockerHandlerFactory)
    single<KzHandler>(definition = KzHandlerDefinition)
    single<GlobalAirHandler>(definition = GlobalAirHandlerFactory)
    single<SeberHandler>(definition = SeberHandlerFactory)

    // Form types follow the same rule: one shared instance per class, keyed by that exact class.
    single<DefaultType>(definition = DefaultTypeDefinition)
    single<IsraelType>(definition = IsraelTypeDefinition)
    single<BoxBerryType>(definition = BoxBerryTypeDefinition)
    single<IndonesiaType>(definition = IndonesiaTypeDefinition)
    single<ChinaType>(definition = ChinaTypeDefinition)
    single<TaiwanType>(definition = TaiwanTypeDefinition)
    single<SouthAfricaType>(definition = SouthAfricaTypeDefinition)
    single<GlobalAirType>(definition = GlobalAirTypeDefinition)
    single<PonyExpressType>(definition = PonyExpressTypeDefinition)
    single<FivePostType>(definition = FivePostTypeFactory)
    single<RussiaPostType>(definition = RussiaPostTypeFactory)
    single<SeberType>(definition = SeberTypeDefinition)

    // Every validation is a shared singleton, even though each definition name ends in Factory.
    single<DefaultCustomsValidation>(definition = DefaultCustomsValidationFactory)
    single<ChinaCustomsValidation>(definition = ChinaCustomsValidationFactory)
    single<RussiaCustomsValidation>(definition = RussiaCustomsValidationFactory)
    single<TaiwanCustomsValidation>(definition = TaiwanCustomsValidationFactory)
    single<SouthAfricaCustomsValidation>(definition = SouthAfricaCustomsValidationFactory)
    // The only factory entry: every request builds a new CustomsValidator, so no instance is
    // carried over from one request to the next.
    factory<CustomsValidator>(definition = CustomsValidatorFactory)
}
