/*
 * Builds and wires the network layer for ApiManager. The builder collects module instances and
 * fills in defaults for every module except AppModule. It then hands them to the private
 * constructor, which stores them and runs initialize to set up the memoizing providers. On each
 * inject call, injectApiManager builds every service interface through the private helper methods
 * and writes them into the ApiManager's fields. Context, Application, PreferenceManager, the RX
 * catalog service and the two repositories come from DoubleCheck providers, so each component
 * holds one instance of each; every other object is requested from its module again on each call.
 */
package com.melvovan.api;

import android.app.Application;
import android.content.Context;

import com.melvovan.activities.base.AppModule;
import com.melvovan.activities.base.AppModule_ProvideAndroidMainThreadSchedulerFactory;
import com.melvovan.activities.base.AppModule_ProvideIoSchedulerFactory;
import com.melvovan.activities.base.AppModule_ProvidesApplicationFactory;
import com.melvovan.activities.base.AppModule_ProvidesContextFactory;
import com.melvovan.activities.base.AppModule_ProvidesPreferenceManagerFactory;
import com.melvovan.api.catalog.CatalogApiModule;
import com.melvovan.api.catalog.CatalogApiModule_ProvidesCachedCatalogApiServiceFactory;
import com.melvovan.api.catalog.CatalogApiModule_ProvidesCatalogApiServiceFactory;
import com.melvovan.api.catalog.CatalogApiModule_ProvidesCatalogApiServiceV3Factory;
import com.melvovan.api.catalog.CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory;
import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.api.config.ConfigApiInterface;
import com.melvovan.api.config.ConfigApiModule;
import com.melvovan.api.config.ConfigApiModule_ProvidesConfigApiServiceFactory;
import com.melvovan.api.datascience.v2.DataScienceApiInterface;
import com.melvovan.api.myaccount.MyAccountApiModule;
import com.melvovan.api.myaccount.MyAccountApiModule_ProvidesCachedRetrofitMyAccountSecureFactory;
import com.melvovan.api.myaccount.MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.api.viewmodel.CheckoutapiInterface;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.iterable.IterableRepositoryImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Implements ApiComponent with one public entry point, inject. Instances come only from builder(),
 * because the constructor is private.
 */
public final class DaggerApiComponent implements ApiComponent {

  /**
   * Module instances are kept after construction because the per-inject helper methods below call
   * their provider methods directly. RepositoryJavaModule has no field, because only initialize
   * uses it.
   */
  private final NetModule netModule;

  private final CatalogApiModule catalogApiModule;

  private final ConfigApiModule configApiModule;

  private final DataScienceApiModule dataScienceApiModule;

  private final MyAccountApiModule myAccountApiModule;

  private final CheckoutApiModule checkoutApiModule;

  private final StaticServerApiModule staticServerApiModule;

  private final SuggestionApiModule suggestionApiModule;

  private final UserGeneratedContentApiModule userGeneratedContentApiModule;

  private final SecureCheckoutWebsiteModule secureCheckoutWebsiteModule;

  private final IterableApiJavaModule iterableApiJavaModule;

  private final AppModule appModule;

  /**
   * Wrapped in DoubleCheck in initialize, so every client and service built by this component
   * receives the same Application object.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<PreferenceManager> providesPreferenceManagerProvider;

  /**
   * Unscoped: each get asks NetModule again. This and the interceptor provider below serve only as
   * inputs to providesOkHttpClientV3Provider.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<Interceptor> providesWithCacheInterceptorProvider;

  private Provider<Context> providesContextProvider;

  /**
   * Memoized, so the catalog repository receives one RX catalog service for the life of the
   * component, even though the V3 client provider beneath it is unscoped.
   */
  private Provider<CatalogApiInterfaceV3> providesCatalogApiServiceV3RXProvider;

  private Provider<OkHttpClient> providesOkHttpClientV3Provider;

  private Provider<CatalogRepository> providesCatalogRepositoryImplProvider;

  /**
   * Feeds only providesIterableApiServiceProvider. iterableApiInterface() does not read it and
   * gets its client straight from NetModule.
   */
  private Provider<OkHttpClient> providesIterableOkHttpClientProvider;

  private Provider<IterableApiInterface> providesIterableApiServiceProvider;

  private Provider<IterableRepositoryImpl> providesIterableRepositoryImplProvider;

  /**
   * Stores the modules before calling initialize, because the helper methods read these fields
   * while initialize reads the parameters. Initialize runs here so that all provider fields are
   * non-null before any inject call can reach them.
   */
  private DaggerApiComponent(AppModule appModule, NetModule netModule,
      CatalogApiModule catalogApiModule, ConfigApiModule configApiModule,
      DataScienceApiModule dataScienceApiModule, MyAccountApiModule myAccountApiModule,
      CheckoutApiModule checkoutApiModule, StaticServerApiModule staticServerApiModule,
      SuggestionApiModule suggestionApiModule,
      UserGeneratedContentApiModule userGeneratedContentApiModule,
      SecureCheckoutWebsiteModule secureCheckoutWebsiteModule,
      IterableApiJavaModule iterableApiJavaModule, RepositoryJavaModule repositoryJavaModule) {
    this.netModule = netModule;
    this.catalogApiModule = catalogApiModule;
    this.configApiModule = configApiModule;
    this.dataScienceApiModule = dataScienceApiModule;
    this.myAccountApiModule = myAccountApiModule;
    this.checkoutApiModule = checkoutApiModule;
    this.staticServerApiModule = staticServerApiModule;
    this.suggestionApiModule = suggestionApiModule;
    this.userGeneratedContentApiModule = userGeneratedContentApiModule;
    this.secureCheckoutWebsiteModule = secureCheckoutWebsiteModule;
    this.iterableApiJavaModule = iterableApiJavaModule;
    this.appModule = appModule;
    initialize(appModule, netModule, catalogApiModule, configApiModule, dataScienceApiModule,
        myAccountApiModule, checkoutApiModule, staticServerApiModule, suggestionApiModule,
        userGeneratedContentApiModule, secureCheckoutWebsiteModule, iterableApiJavaModule,
        repositoryJavaModule);
  }

  /**
   * Only build() on the returned Builder produces a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls NetModule again on every use; nothing here stores the result. One injectApiManager pass
   * therefore makes 18 calls: 8 through okHttpClient, 5 through cachedOkHttpClient, 4 through
   * okHttpClientV3 and 1 through websiteOkHttpClient.
   */
  private Cache cache() {
    return NetModule_ProvideOkHttpCacheFactory.provideOkHttpCache(
        netModule, providesApplicationProvider.get(), providesPreferenceManagerProvider.get());
  }

  /**
   * Passed to the plain, V3 and website clients. cachedOkHttpClient takes cacheInterceptor
   * instead, which is its only differing argument besides the NetModule method it calls.
   */
  private Interceptor withCacheInterceptor() {
    return NetModule_ProvidesWithCacheInterceptorFactory.providesWithCacheInterceptor(
        netModule, providesPreferenceManagerProvider.get());
  }

  /**
   * Builds the client used by the V2 catalog, data science, my-account, checkout, static server,
   * suggestion and user-generated-content services. Each caller gets the result of its own
   * NetModule call, with a freshly requested Cache and interceptor.
   */
  private OkHttpClient okHttpClient() {
    return NetModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
        netModule, cache(), withCacheInterceptor(), providesApplicationProvider.get());
  }

  /**
   * Context comes from the memoized provider, so every service built by this component receives
   * the same Context instance.
   */
  private CatalogApiInterfaceV2 catalogApiInterfaceV2() {
    return CatalogApiModule_ProvidesCatalogApiServiceFactory.providesCatalogApiService(
        catalogApiModule, providesContextProvider.get(), okHttpClient());
  }

  /**
   * Read only by cachedOkHttpClient; unmemoized like the other interceptor, so each cached client
   * triggers its own NetModule call.
   */
  private Interceptor cacheInterceptor() {
    return NetModule_ProvidesCacheInterceptorFactory.providesCacheInterceptor(
        netModule, providesPreferenceManagerProvider.get());
  }

  /**
   * Takes the same Cache and Application inputs as okHttpClient but with cacheInterceptor. Every
   * cached* service helper builds on this client.
   */
  private OkHttpClient cachedOkHttpClient() {
    return NetModule_ProvidesCacheOkHttpClientFactory.providesCacheOkHttpClient(
        netModule, cache(), cacheInterceptor(), providesApplicationProvider.get());
  }

  private CatalogApiInterfaceV2 cachedCatalogApiInterfaceV2() {
    return CatalogApiModule_ProvidesCachedCatalogApiServiceFactory
        .providesCachedCatalogApiService(
            catalogApiModule, providesContextProvider.get(), cachedOkHttpClient());
  }

  /**
   * Takes exactly the inputs of okHttpClient but through a separate NetModule method. The catalog
   * V3, config, checkout V3 and CheckoutapiInterface services use it. Initialize wraps the same
   * factory in providesOkHttpClientV3Provider for the repository path.
   */
  private OkHttpClient okHttpClientV3() {
    return NetModule_ProvidesOkHttpClientV3Factory.providesOkHttpClientV3(
        netModule, cache(), withCacheInterceptor(), providesApplicationProvider.get());
  }

  /**
   * Unlike the V2 helpers, the V3 catalog and config modules receive no Context, only the client.
   */
  private CatalogApiInterfaceV3 catalogApiInterfaceV3() {
    return CatalogApiModule_ProvidesCatalogApiServiceV3Factory.providesCatalogApiServiceV3(
        catalogApiModule, okHttpClientV3());
  }

  private ConfigApiInterface configApiInterface() {
    return ConfigApiModule_ProvidesConfigApiServiceFactory.providesConfigApiService(
        configApiModule, okHttpClientV3());
  }

  /**
   * The plain and cached variants differ only in the client passed, okHttpClient versus
   * cachedOkHttpClient. The same pattern holds for the my-account and checkout pairs below.
   */
  private DataScienceApiInterface dataScienceApiInterface() {
    return DataScienceApiModule_ProvidesDataScienceApiInterfaceFactory
        .providesDataScienceApiInterface(
            dataScienceApiModule, providesContextProvider.get(), okHttpClient());
  }

  private DataScienceApiInterface cachedDataScienceApiInterface() {
    return DataScienceApiModule_ProvidesCacheDataScienceApiInterfaceFactory
        .providesCacheDataScienceApiInterface(
            dataScienceApiModule, providesContextProvider.get(), cachedOkHttpClient());
  }

  private SecureMyAccountApiInterface secureMyAccountApiInterface() {
    return MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory
        .providesRetrofitMyAccountSecure(
            myAccountApiModule, providesContextProvider.get(), okHttpClient());
  }

  /**
   * Shares Context with the plain my-account service, but its client and Cache request are
   * separate from the plain one's.
   */
  private SecureMyAccountApiInterface cachedSecureMyAccountApiInterface() {
    return MyAccountApiModule_ProvidesCachedRetrofitMyAccountSecureFactory
        .providesCachedRetrofitMyAccountSecure(
            myAccountApiModule, providesContextProvider.get(), cachedOkHttpClient());
  }

  private SecureCheckoutApiInterface secureCheckoutApiInterface() {
    return CheckoutApiModule_ProvidesRetrofitCheckoutSecureFactory
        .providesRetrofitCheckoutSecure(
            checkoutApiModule, providesContextProvider.get(), okHttpClient());
  }

  private SecureCheckoutApiInterface cachedSecureCheckoutApiInterface() {
    return CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureFactory
        .providesCachedRetrofitCheckoutSecure(
            checkoutApiModule, providesContextProvider.get(), cachedOkHttpClient());
  }

  /**
   * The Rx variants return the same SecureCheckoutApiInterface type as the non-Rx ones and take
   * the same inputs; only the CheckoutApiModule method differs, so the type system will not catch
   * a swap between them.
   */
  private SecureCheckoutApiInterface secureCheckoutApiInterfaceRx() {
    return CheckoutApiModule_ProvidesRetrofitCheckoutSecureRxFactory
        .providesRetrofitCheckoutSecureRx(
            checkoutApiModule, providesContextProvider.get(), okHttpClient());
  }

  private SecureCheckoutApiInterface cachedSecureCheckoutApiInterfaceRx() {
    return CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureRxFactory
        .providesCachedRetrofitCheckoutSecureRx(
            checkoutApiModule, providesContextProvider.get(), cachedOkHttpClient());
  }

  /**
   * Uses okHttpClientV3 rather than okHttpClient, matching the other V3 services.
   */
  private SecureCheckoutApiInterfaceV3 secureCheckoutApiInterfaceV3() {
    return CheckoutApiModule_ProvidesRetrofitCheckoutSecureV3Factory
        .providesRetrofitCheckoutSecureV3(
            checkoutApiModule, providesContextProvider.get(), okHttpClientV3());
  }

  /**
   * Although not named V3, this checkout service is also built on okHttpClientV3.
   */
  private CheckoutapiInterface checkoutapiInterface() {
    return CheckoutApiModule_ProvidesRetrofitCheckoutRxFactory.providesRetrofitCheckoutRx(
        checkoutApiModule, providesContextProvider.get(), okHttpClientV3());
  }

  private SecureStaticServerApiInterface secureStaticServerApiInterface() {
    return StaticServerApiModule_ProvidesRetrofitStaticServerSecureFactory
        .providesRetrofitStaticServerSecure(
            staticServerApiModule, providesContextProvider.get(), okHttpClient());
  }

  private SecureSuggestionApiInterface secureSuggestionApiInterface() {
    return SuggestionApiModule_ProvidesRetrofitSuggestionApiSecureFactory
        .providesRetrofitSuggestionApiSecure(
            suggestionApiModule, providesContextProvider.get(), okHttpClient());
  }

  private SecureUserGeneratedContentApiInterface secureUserGeneratedContentApiInterface() {
    return UserGeneratedContentApiModule_ProvidesUserGeneratedContentApiServiceFactory
        .providesUserGeneratedContentApiService(
            userGeneratedContentApiModule, providesContextProvider.get(), okHttpClient());
  }

  /**
   * A fourth client built from the same inputs as okHttpClient through its own NetModule method.
   * Only secureCheckoutWebsiteInterface uses it.
   */
  private OkHttpClient websiteOkHttpClient() {
    return NetModule_ProvidesWebsiteOkHttpClientFactory.providesWebsiteOkHttpClient(
        netModule, cache(), withCacheInterceptor(), providesApplicationProvider.get());
  }

  /**
   * Reads the secureCheckoutWebsiteModule field, which build() defaults when unset, so it is never
   * null here.
   */
  private SecureCheckoutWebsiteInterface secureCheckoutWebsiteInterface() {
    return SecureCheckoutWebsiteModule_ProvidesSecureCheckoutWebsiteFactory
        .providesSecureCheckoutWebsite(
            secureCheckoutWebsiteModule, providesContextProvider.get(), websiteOkHttpClient());
  }

  /**
   * Builds its client from NetModule alone, with no cache, interceptor or Application. It calls
   * the static factory directly rather than providesIterableOkHttpClientProvider, so the service
   * injected into ApiManager comes from a separate module call than the one inside the Iterable
   * repository.
   */
  private IterableApiInterface iterableApiInterface() {
    return IterableApiJavaModule_ProvidesIterableApiServiceFactory
        .providesIterableApiService(
            iterableApiJavaModule, NetModule_ProvidesIterableOkHttpClientFactory
            .providesIterableOkHttpClient(netModule));
  }

  /**
   * Assignment order matters: each create call captures the provider objects passed at that
   * moment. Context, Application and PreferenceManager must therefore be set before the cache and
   * interceptor providers, those before the V3 client provider, and so on down to the
   * repositories. Moving a line above the field it reads would pass null.
   */
  private void initialize(AppModule appModule, NetModule netModule,
      CatalogApiModule catalogApiModule, ConfigApiModule configApiModule,
      DataScienceApiModule dataScienceApiModule, MyAccountApiModule myAccountApiModule,
      CheckoutApiModule checkoutApiModule, StaticServerApiModule staticServerApiModule,
      SuggestionApiModule suggestionApiModule,
      UserGeneratedContentApiModule userGeneratedContentApiModule,
      SecureCheckoutWebsiteModule secureCheckoutWebsiteModule,
      IterableApiJavaModule iterableApiJavaModule, RepositoryJavaModule repositoryJavaModule) {

    // DoubleCheck memoizes with double-checked locking: the first get calls AppModule, and later
    // gets from any thread return that same Context.
    this.providesContextProvider =
        DoubleCheck.provider(
            AppModule_ProvidesContextFactory.create(appModule));

    this.providesApplicationProvider =
        DoubleCheck.provider(
            AppModule_ProvidesApplicationFactory.create(appModule));

    // This single PreferenceManager feeds every Cache, both interceptors and both repositories
    // built by the component.
    this.providesPreferenceManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesPreferenceManagerFactory.create(appModule));

    // Not memoized: every get on this provider calls NetModule again with the memoized Application
    // and PreferenceManager.
    this.provideOkHttpCacheProvider =
        NetModule_ProvideOkHttpCacheFactory.create(
            netModule, providesApplicationProvider, providesPreferenceManagerProvider);

    this.providesWithCacheInterceptorProvider =
        NetModule_ProvidesWithCacheInterceptorFactory.create(
            netModule, providesPreferenceManagerProvider);

    // Unscoped. okHttpClientV3() reaches the same NetModule method with the same kinds of inputs
    // but does not go through this provider.
    this.providesOkHttpClientV3Provider =
        NetModule_ProvidesOkHttpClientV3Factory.create(
            netModule,
            provideOkHttpCacheProvider,
            providesWithCacheInterceptorProvider,
            providesApplicationProvider);

    // Only the catalog repository consumes this service. The catalogApiInterfaceV3 injected into
    // ApiManager comes from a different CatalogApiModule method with its own client.
    this.providesCatalogApiServiceV3RXProvider =
        DoubleCheck.provider(
            CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory.create(
                catalogApiModule,
                providesOkHttpClientV3Provider));

    // Memoized, so every ApiManager injected by this component shares one CatalogRepository, built
    // on the single RX catalog service and PreferenceManager.
    this.providesCatalogRepositoryImplProvider =
        DoubleCheck.provider(
            RepositoryJavaModule_ProvidesCatalogRepositoryImplFactory.create(
                repositoryJavaModule,
                providesCatalogApiServiceV3RXProvider,
                providesPreferenceManagerProvider));

    this.providesIterableOkHttpClientProvider =
        NetModule_ProvidesIterableOkHttpClientFactory.create(netModule);

    // Unscoped; its result reaches the repository only through the memoized provider below.
    this.providesIterableApiServiceProvider =
        IterableApiJavaModule_ProvidesIterableApiServiceFactory.create(
            iterableApiJavaModule, providesIterableOkHttpClientProvider);

    // Memoized like the catalog repository, so both repositories receive the same
    // PreferenceManager instance.
    this.providesIterableRepositoryImplProvider =
        DoubleCheck.provider(
            RepositoryJavaModule_ProvidesIterableRepositoryImplFactory.create(
                repositoryJavaModule,
                providesIterableApiServiceProvider,
                providesPreferenceManagerProvider));
  }

  /**
   * Discards the instance injectApiManager returns; the caller's ApiManager is filled in place. A
   * second inject on the same ApiManager replaces the service fields with the results of new
   * module calls, while the two repositories stay the same objects.
   */
  @Override
  public void inject(ApiManager apiManager) {
    injectApiManager(apiManager);
  }

  /**
   * Writes fields in a fixed order with no rollback. If a module method throws partway, the fields
   * written before it stay set and the later ones are left untouched.
   */
  private ApiManager injectApiManager(ApiManager instance) {
    ApiManager_MembersInjector.injectMCatalogApiService(instance, catalogApiInterfaceV2());
    ApiManager_MembersInjector.injectMCachedCatalogApiService(
        instance, cachedCatalogApiInterfaceV2());
    ApiManager_MembersInjector.injectMCatalogApiServiceV3(instance, catalogApiInterfaceV3());
    ApiManager_MembersInjector.injectMConfigApiService(instance, configApiInterface());
    ApiManager_MembersInjector.injectMDataScienceApiService(instance, dataScienceApiInterface());
    ApiManager_MembersInjector.injectMCachedDataScienceApiService(
        instance, cachedDataScienceApiInterface());
    ApiManager_MembersInjector.injectMSecureMyAccountApiService(
        instance, secureMyAccountApiInterface());
    ApiManager_MembersInjector.injectMCachedSecureMyAccountApiService(
        instance, cachedSecureMyAccountApiInterface());
    ApiManager_MembersInjector.injectMSecureCheckoutApiService(
        instance, secureCheckoutApiInterface());
    ApiManager_MembersInjector.injectMCachedSecureCheckoutApiService(
        instance, cachedSecureCheckoutApiInterface());
    ApiManager_MembersInjector.injectMSecureCheckoutApiServiceRx(
        instance, secureCheckoutApiInterfaceRx());
    ApiManager_MembersInjector.injectMCachedSecureCheckoutApiServiceRx(
        instance, cachedSecureCheckoutApiInterfaceRx());
    ApiManager_MembersInjector.injectMSecureCheckoutApiServiceV3(
        instance, secureCheckoutApiInterfaceV3());
    ApiManager_MembersInjector.injectMCheckoutapiService(instance, checkoutapiInterface());
    ApiManager_MembersInjector.injectMSecureStaticServerApiInterface(
        instance, secureStaticServerApiInterface());
    ApiManager_MembersInjector.injectMSecureSuggestionApiInterface(
        instance, secureSuggestionApiInterface());
    ApiManager_MembersInjector.injectMSecureUserGeneratedContentApiInterface(
        instance, secureUserGeneratedContentApiInterface());
    ApiManager_MembersInjector.injectMSecureCheckoutWebsiteService(
        instance, secureCheckoutWebsiteInterface());
    ApiManager_MembersInjector.injectMIterableApiService(instance, iterableApiInterface());
    // Reading these two providers is the only point in injection where a repository can be
    // created. The first inject builds each one; later injects return the stored instance.
    ApiManager_MembersInjector.injectMCatalogRepo(instance, providesCatalogRepositoryImplProvider.get());
    ApiManager_MembersInjector.injectMIterableRepo(instance, providesIterableRepositoryImplProvider.get());
    // Schedulers are requested from AppModule on each inject; nothing here memoizes them.
    ApiManager_MembersInjector.injectMainThread(
        instance,
        AppModule_ProvideAndroidMainThreadSchedulerFactory.provideAndroidMainThreadScheduler(
            appModule));
    ApiManager_MembersInjector.injectIoThread(
        instance, AppModule_ProvideIoSchedulerFactory.provideIoScheduler(appModule));
    return instance;
  }

  /**
   * Collects module instances. All fields start null, and only build() fills the gaps.
   */
  public static final class Builder {

    private NetModule netModule;

    private CatalogApiModule catalogApiModule;

    private ConfigApiModule configApiModule;

    private DataScienceApiModule dataScienceApiModule;

    private MyAccountApiModule myAccountApiModule;

    private CheckoutApiModule checkoutApiModule;

    private StaticServerApiModule staticServerApiModule;

    private SuggestionApiModule suggestionApiModule;

    private UserGeneratedContentApiModule userGeneratedContentApiModule;

    private SecureCheckoutWebsiteModule secureCheckoutWebsiteModule;

    private IterableApiJavaModule iterableApiJavaModule;

    private AppModule appModule;

    private RepositoryJavaModule repositoryJavaModule;

    private Builder() {}

    /**
     * AppModule is the only required module: build() fails if this was never called. Like every
     * setter here, a null argument throws NullPointerException, and a second call overwrites the
     * first.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder catalogApiModule(CatalogApiModule catalogApiModule) {
      this.catalogApiModule = Preconditions.checkNotNull(catalogApiModule);
      return this;
    }

    public Builder configApiModule(ConfigApiModule configApiModule) {
      this.configApiModule = Preconditions.checkNotNull(configApiModule);
      return this;
    }

    public Builder dataScienceApiModule(DataScienceApiModule dataScienceApiModule) {
      this.dataScienceApiModule = Preconditions.checkNotNull(dataScienceApiModule);
      return this;
    }

    public Builder myAccountApiModule(MyAccountApiModule myAccountApiModule) {
      this.myAccountApiModule = Preconditions.checkNotNull(myAccountApiModule);
      return this;
    }

    public Builder checkoutApiModule(CheckoutApiModule checkoutApiModule) {
      this.checkoutApiModule = Preconditions.checkNotNull(checkoutApiModule);
      return this;
    }

    public Builder staticServerApiModule(StaticServerApiModule staticServerApiModule) {
      this.staticServerApiModule = Preconditions.checkNotNull(staticServerApiModule);
      return this;
    }

    public Builder suggestionApiModule(SuggestionApiModule suggestionApiModule) {
      this.suggestionApiModule = Preconditions.checkNotNull(suggestionApiModule);
      return this;
    }

    public Builder userGeneratedContentApiModule(UserGeneratedContentApiModule userGeneratedContentApiModule) {
      this.userGeneratedContentApiModule = Preconditions.checkNotNull(userGeneratedContentApiModule);
      return this;
    }

    public Builder secureCheckoutWebsiteModule(SecureCheckoutWebsiteModule secureCheckoutWebsiteModule) {
      this.secureCheckoutWebsiteModule = Preconditions.checkNotNull(secureCheckoutWebsiteModule);
      return this;
    }

    public Builder iterableApiJavaModule(IterableApiJavaModule iterableApiJavaModule) {
      this.iterableApiJavaModule = Preconditions.checkNotNull(iterableApiJavaModule);
      return this;
    }

    public Builder repositoryJavaModule(RepositoryJavaModule repositoryJavaModule) {
      this.repositoryJavaModule = Preconditions.checkNotNull(repositoryJavaModule);
      return this;
    }

    /**
     * Defaults are written into the builder's own fields, so a second build() on the same Builder
     * reuses those module instances. Each component still creates its own memoizing providers, so
     * AppModule is asked once per component for Context, Application and PreferenceManager.
     */
    public ApiComponent build() {
      // Throws IllegalStateException if appModule was never set. The check comes before the
      // defaults, so a failing build creates no modules.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (catalogApiModule == null) {
        this.catalogApiModule = new CatalogApiModule();
      }
      if (configApiModule == null) {
        this.configApiModule = new ConfigApiModule();
      }
      if (dataScienceApiModule == null) {
        this.dataScienceApiModule = new DataScienceApiModule();
      }
      if (myAccountApiModule == null) {
        this.myAccountApiModule = new MyAccountApiModule();
      }
      if (checkoutApiModule == null) {
        this.checkoutApiModule = new CheckoutApiModule();
      }
      if (staticServerApiModule == null) {
        this.staticServerApiModule = new StaticServerApiModule();
      }
      if (suggestionApiModule == null) {
        this.suggestionApiModule = new SuggestionApiModule();
      }
      if (userGeneratedContentApiModule == null) {
        this.userGeneratedContentApiModule = new UserGeneratedContentApiModule();
      }
      if (secureCheckoutWebsiteModule == null) {
        this.secureCheckoutWebsiteModule = new SecureCheckoutWebsiteModule();
      }
      if (iterableApiJavaModule == null) {
        this.iterableApiJavaModule = new IterableApiJavaModule();
      }
      // Passed to the constructor but not stored there; only initialize uses it.
      if (repositoryJavaModule == null) {
        this.repositoryJavaModule = new RepositoryJavaModule();
      }
      return new DaggerApiComponent(appModule, netModule, catalogApiModule, configApiModule,
          dataScienceApiModule, myAccountApiModule, checkoutApiModule, staticServerApiModule,
          suggestionApiModule, userGeneratedContentApiModule, secureCheckoutWebsiteModule,
          iterableApiJavaModule, repositoryJavaModule);
    }
  }
}
