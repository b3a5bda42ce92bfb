/*
 * Declares how the app's repositories are built for injection: each @Provides method takes API
 * interfaces, preferences or a Context from the graph and wraps them in a concrete repository
 * class. The included modules supply those inputs, and @Named qualifiers choose which of several
 * bindings of the same interface type each repository receives. Every method here is @Singleton,
 * so within a component of that scope each repository is built once and then shared by all
 * injection sites.
 */
package com.melvovan.api;

import android.app.Application;
import android.content.Context;

import com.melvovan.activities.myaccount.mypage.model.MyPageRepository;
import com.melvovan.activities.myaccount.mypage.model.MyPageRepositoryImpl;
import com.melvovan.api.catalog.CatalogApiModule;
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.api.config.ConfigApiInterface;
import com.melvovan.api.config.ConfigApiModule;
import com.melvovan.api.myaccount.MyAccountApiModule;
import com.melvovan.api.myaccount.MyAccountRepository;
import com.melvovan.api.myaccount.MyAccountRepositoryImpl;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.api.repository.CustomerRepository;
import com.melvovan.api.repository.CustomerRepositoryImpl;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.catalog.repository.CatalogRepositoryImpl;
import com.melvovan.catalog.repository.ConfigRepository;
import com.melvovan.catalog.repository.ConfigRepositoryImpl;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.repository.PushNotificationRepository;
import com.melvovan.cloudmessaging.repository.PushNotificationRepositoryImpl;
import com.melvovan.iterable.IterableRepositoryImpl;
import com.melvovan.search.repository.SearchRepository;
import com.melvovan.search.repository.SearchRepositoryImpl;
import com.mobile.app.networkbase.ApiService;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

/**
 * Including these modules brings in their bindings, such as the named API interfaces and the
 * OkHttp clients from NetModule, for the methods below; dropping one leaves its consumers without
 * a binding unless another module supplies it.
 */
@dagger.Module(includes = {IterableApiJavaModule.class, NetModule.class,CatalogApiModule.class,SuggestionApiModule.class, MyAccountApiModule.class, SecureCheckoutWebsiteModule.class, ConfigApiModule.class, DataScienceApiModule.class})
public class RepositoryJavaModule {

    // Binds the concrete IterableRepositoryImpl rather than an interface, so injection points must
    // ask for that class; its API is the binding qualified as iterableApi.
    @Provides
    @Singleton
    public IterableRepositoryImpl providesIterableRepositoryImpl(@Named(value = "iterableApi") IterableApiInterface iterableApi,
                                                                 PreferenceManager preferenceManager) {
        return new IterableRepositoryImpl(iterableApi, preferenceManager);
    }


    // Takes the v3 catalog API bound under catNetworkV3Rx, and callers see the result only through
    // the CatalogRepository interface.
    @Provides
    @Singleton
    public CatalogRepository providesCatalogRepositoryImpl(@Named(value = "catNetworkV3Rx") CatalogApiInterfaceV3 catalogApiInterfaceV3,
                                                           PreferenceManager preferenceManager) {
        return new CatalogRepositoryImpl(catalogApiInterfaceV3, preferenceManager);
    }

    @Provides
    @Singleton
    public ApiService providesApiService(){
        // The Application comes from Koin, not from this graph, so Koin must already be started
        // when this binding is first resolved or the lookup fails.
        return new ApiService(KoinJavaComponent.<Application>get(Application.class));
    }

    // The suggestion API is requested without a qualifier, so the graph must hold exactly one
    // unnamed SecureSuggestionApiInterface binding; a Context binding is also required.
    @Provides
    @Singleton
    public SearchRepository providesSearchRepositoryImpl(PreferenceManager preferenceManager,
                                                         Context context, SecureSuggestionApiInterface secureSuggestionApiInterface) {
        return new SearchRepositoryImpl(preferenceManager,context, secureSuggestionApiInterface);
    }
    // Gets the account API qualified as network, a different binding from the MYACCOUNT_NETWORK_RX
    // one handed to the account repository further down.
    @Provides
    @Singleton
    MyPageRepository providesMyPageRepositoryImpl(@Named(value = "network") SecureMyAccountApiInterface secureMyAccountApiInterface){
        return new MyPageRepositoryImpl(secureMyAccountApiInterface);
    }


    // Uses the config API under CONFIG_NETWORK_RX as its only dependency.
    @Provides
    @Singleton
    public ConfigRepository providesConfigRepositoryImpl(@Named(value = "CONFIG_NETWORK_RX") ConfigApiInterface configApiInterface) {
        return new ConfigRepositoryImpl(configApiInterface);
    }

    // Combines the MYACCOUNT_NETWORK_RX account API with the unqualified checkout website
    // interface, so this repository depends on two separate services.
    @Provides
    @Singleton
    public MyAccountRepository providesMyAccountRepositoryImpl(@Named(value = "MYACCOUNT_NETWORK_RX") SecureMyAccountApiInterface secureMyAccountApiInterface,
                                                               SecureCheckoutWebsiteInterface secureCheckoutWebsiteInterface) {
        return new MyAccountRepositoryImpl(secureMyAccountApiInterface, secureCheckoutWebsiteInterface);
    }

    // Shares the network-qualified account API with the page repository and additionally needs the
    // graph's Context.
    @Provides
    @Singleton
    PushNotificationRepository providesPushNotificationImpl(@Named(value = "network") SecureMyAccountApiInterface secureMyAccountApiInterface,
                                                            Context context) {
        return new PushNotificationRepositoryImpl(secureMyAccountApiInterface, context);
    }

    // Wraps the same unqualified SecureCheckoutWebsiteInterface binding that the account
    // repository also receives.
    @Provides
    @Singleton
    CustomerRepository providesCustomerRepositoryImpl(SecureCheckoutWebsiteInterface checkoutWebService) {
        return new CustomerRepositoryImpl(checkoutWebService);
    }
}
