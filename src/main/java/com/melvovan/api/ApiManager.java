/*
 * Holds one reference to each remote API service, repository and thread scheduler the app uses,
 * and hands them out through plain getters. The application's ApiComponent fills these by field
 * injection while the object is being constructed. Several fields share a type and differ only in
 * their @Named qualifier, such as network versus cache, so the qualifier strings here must match
 * the names the modules bind under. Fields are package-visible so the injector can assign them
 * directly, and the getters add no logic or null checks.
 */
package com.melvovan.api;

import android.content.Context;

import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.api.config.ConfigApiInterface;
import com.melvovan.api.datascience.v2.DataScienceApiInterface;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.api.viewmodel.CheckoutapiInterface;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.iterable.IterableRepositoryImpl;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class ApiManager {
    /**
     * Qualifier and type together pick the binding. CAT_NETWORK_V2 and CAT_CACHE_V2 both yield
     * CatalogApiInterfaceV2, so swapping the two names silently swaps network and cached behaviour
     * with no compile error.
     */
    @Inject
    @Named(CAT_NETWORK_V2)
    CatalogApiInterfaceV2 mCatalogApiService;

    @Inject
    @Named(CAT_CACHE_V2)
    CatalogApiInterfaceV2 mCachedCatalogApiService;

    @Inject
    @Named(CAT_NETWORK_V3)
    CatalogApiInterfaceV3 mCatalogApiServiceV3;

    /**
     * The plain "network" name is reused for the Config, DataScience, MyAccount and Checkout
     * services; this works only because each binding also differs by type.
     */
    @Inject
    @Named("network")
    ConfigApiInterface mConfigApiService;

    @Inject
    @Named("cache")
    DataScienceApiInterface mCachedDataScienceApiService;

    @Inject
    @Named("network")
    DataScienceApiInterface mDataScienceApiService;

    @Inject
    @Named("network")
    SecureMyAccountApiInterface mSecureMyAccountApiService;

    @Inject
    @Named("cache")
    SecureMyAccountApiInterface mCachedSecureMyAccountApiService;

    /**
     * Checkout has four variants of one interface, named network, cache, network-rx and cache-rx.
     * Each getter below returns exactly one of them, so callers choose the variant by the getter
     * they call.
     */
    @Inject
    @Named("network")
    SecureCheckoutApiInterface mSecureCheckoutApiService;

    @Inject
    @Named("cache")
    SecureCheckoutApiInterface mCachedSecureCheckoutApiService;

    @Inject
    @Named("network-rx")
    SecureCheckoutApiInterface mSecureCheckoutApiServiceRx;

    @Inject
    @Named("cache-rx")
    SecureCheckoutApiInterface mCachedSecureCheckoutApiServiceRx;

    /**
     * NETWORK_V3 holds the same text as the "network-V3" literal on the next field, and the
     * differing types keep the two apart. Changing the constant alone moves only this field to
     * another binding name.
     */
    @Inject
    @Named(NETWORK_V3)
    SecureCheckoutApiInterfaceV3 mSecureCheckoutApiServiceV3;

    @Inject
    @Named("network-V3")
    CheckoutapiInterface mCheckoutapiService;

    /**
     * Unqualified fields resolve to the single unnamed binding of their type; a second unnamed
     * binding of one of these types would make the graph ambiguous.
     */
    @Inject
    SecureStaticServerApiInterface mSecureStaticServerApiInterface;

    @Inject
    SecureSuggestionApiInterface mSecureSuggestionApiInterface;

    @Inject
    SecureUserGeneratedContentApiInterface mSecureUserGeneratedContentApiInterface;

    @Inject
    SecureCheckoutWebsiteInterface mSecureCheckoutWebsiteService;

    @Inject
    IterableRepositoryImpl mIterableRepo;

    @Inject
    CatalogRepository mCatalogRepo;

    @Inject
    @Named("iterableApi")
    IterableApiInterface mIterableApiService;

    /**
     * Two Scheduler bindings of one type, told apart only by the main_thread and io_thread names;
     * the binding, not this class, decides which threads they use.
     */
    @Inject
    @Named("main_thread")
    Scheduler mainThread;

    @Inject
    @Named("io_thread")
    Scheduler ioThread;

    public static final String CAT_NETWORK_V2 = "catNetworkV2";
    public static final String CAT_CACHE_V2 = "catCacheV2";
    public static final String CAT_NETWORK_V3 = "catNetworkV3";
    public static final String CAT_NETWORK_V3_RX = "catNetworkV3Rx";
    public static final String CONFIG_NETWORK_RX = "CONFIG_NETWORK_RX";
    public static final String MYACCOUNT_NETWORK_RX = "MYACCOUNT_NETWORK_RX";
    public static final String NETWORK_V3 = "network-V3";

    /**
     * Each getter returns the instance stored by injection, so repeated calls give the same object
     * for the life of this ApiManager.
     */
    public IterableApiInterface getIterableApiService() {
        return mIterableApiService;
    }

    public CatalogRepository getCatalogRepo(){
        return mCatalogRepo;
    }

    public Scheduler getMainThread() {
        return mainThread;
    }

    public Scheduler getIoThread() {
        return ioThread;
    }

    public IterableRepositoryImpl getIterableRepo() {
        return mIterableRepo;
    }

    /**
     * The context must be the MelvoVanApplication itself, or the cast throws ClassCastException.
     * Fields stay null until inject returns, so no getter is usable before this constructor ends.
     */
    public ApiManager(Context context) {
        ((MelvoVanApplication) context).getApiComponent().inject(this);
    }

    public CatalogApiInterfaceV2 getCatalogApiService() {
        return mCatalogApiService;
    }

    public CatalogApiInterfaceV2 getCachedCatalogApiService() {
        return mCachedCatalogApiService;
    }

    public CatalogApiInterfaceV3 getCatalogApiServiceV3() {
        return mCatalogApiServiceV3;
    }

    public ConfigApiInterface getConfigApiService() {
        return mConfigApiService;
    }

    public DataScienceApiInterface getDataScienceApiService() {
        return mDataScienceApiService;
    }

    public DataScienceApiInterface getCachedDataScienceApiService() {
        return mCachedDataScienceApiService;
    }

    public SecureMyAccountApiInterface getSecureMyAccountApi() {
        return mSecureMyAccountApiService;
    }

    public SecureMyAccountApiInterface getCachedSecureMyAccountApi() {
        return mCachedSecureMyAccountApiService;
    }

    public SecureCheckoutApiInterface getSecureCheckoutApi() {
        return mSecureCheckoutApiService;
    }

    public SecureCheckoutApiInterface getCachedSecureCheckoutApi() {
        return mCachedSecureCheckoutApiService;
    }

    public SecureCheckoutApiInterface getSecureCheckoutApiRx() {
        return mSecureCheckoutApiServiceRx;
    }

    public SecureCheckoutApiInterface getCachedSecureCheckoutApiRx() {
        return mCachedSecureCheckoutApiServiceRx;
    }

    public SecureCheckoutApiInterfaceV3 getSecureCheckoutApiServiceV3() {
        return mSecureCheckoutApiServiceV3;
    }

    public CheckoutapiInterface getCheckoutapiInterface() {
        return mCheckoutapiService;
    }

    public SecureStaticServerApiInterface getSecureStaticServerApi() {
        return mSecureStaticServerApiInterface;
    }

    public SecureSuggestionApiInterface getSecureSuggestionApiInterface() {
        return mSecureSuggestionApiInterface;
    }

    public SecureUserGeneratedContentApiInterface getSecureUserGeneratedContentApiInterface() {
        return mSecureUserGeneratedContentApiInterface;
    }

    public SecureCheckoutWebsiteInterface getSecureCheckoutWebsiteService() {
        return mSecureCheckoutWebsiteService;
    }
}
