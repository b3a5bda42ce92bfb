package com.mobile.app.module

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.melvovan.refactor.business.myaccountv3.model.IHealthTopicsService
import com.mobile.app.business.ada.ICustomerService
import com.mobile.app.business.communicationprefs.INotificationTool
import com.mobile.app.business.myaccount.fingerprint.IFingerprintFlowManager
import com.mobile.app.business.myaccount.phoneNumber.model.IPhoneNumberService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The account part's definitions (sign-in, My Account, fingerprint, communication preferences,
 * phone number, My info, customer service, health topics), each under the type its users ask for.
 */
val accountModule = module {
    viewModel(definition = LoginViewModelDefinition)
    single<LoginManager>(definition = LoginManagerDefinition)
    factory<CallbackManager>(definition = CallbackManagerDefinition)
    viewModel(definition = MyAccountViewModelDefinition)
    single<IFingerprintFlowManager>(definition = FingerprintFlowManagerDefinition)
    single(definition = FingerprintHelperDefinition)
    single<INotificationTool>(definition = NotificationToolFactory)
    // One instance: the screen, the opt-in handlers and My Account share its preference data.
    single(definition = NotificationViewModelDefinition)
    single<IPhoneNumberService>(definition = PhoneNumberServiceDefinition)
    viewModel(definition = PhoneNumberViewModelDefinition)
    viewModel(definition = MyInfoViewModelDefinition)
    single<ICustomerService>(definition = CustomerServiceDefinition)
    single<IHealthTopicsService>(definition = HealthTopicsServiceDefinition)
}
