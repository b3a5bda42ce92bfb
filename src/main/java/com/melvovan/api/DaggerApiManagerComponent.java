/*
 * Wires the app's object graph. A Builder gathers module instances, the private constructor passes
 * them to initialize, and initialize chains each module factory into Providers. For example, a
 * view model provider pulls cached repositories, which pull API interfaces, which pull OkHttp
 * clients built from a cache, an interceptor and the Application. Providers wrapped in DoubleCheck
 * hand out one instance per component, while unwrapped ones build a new object on every get(). The
 * inject methods push provider results into the application, activities, fragments and a service,
 * and the getters expose shared objects, including a ViewModelProvider.Factory over seven view
 * model providers.
 */
package com.melvovan.api;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melvovan.Services.IterableJobIntentService;
import com.melvovan.Services.IterableJobIntentService_MembersInjector;
import com.melvovan.activities.base.AppModule;
import com.melvovan.activities.base.AppModule_ProvideAndroidMainThreadSchedulerFactory;
import com.melvovan.activities.base.AppModule_ProvideIoSchedulerFactory;
import com.melvovan.activities.base.AppModule_ProvidesApplicationFactory;
import com.melvovan.activities.base.AppModule_ProvidesContextFactory;
import com.melvovan.activities.base.AppModule_ProvidesForegroundBackgroundListenerFactory;
import com.melvovan.activities.base.AppModule_ProvidesPreferenceManagerFactory;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.activities.myaccount.mypage.model.MyPageRepository;
import com.melvovan.activities.myaccount.mypage.viewmodel.MyPageViewModel;
import com.melvovan.activities.myaccount.mypage.viewmodel.MyPageViewModel_Factory;
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel;
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel_Factory;
import com.melvovan.api.catalog.CatalogApiModule;
import com.melvovan.api.catalog.CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory;
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.api.config.ConfigApiInterface;
import com.melvovan.api.config.ConfigApiModule;
import com.melvovan.api.config.ConfigApiModule_ProvidesConfigApiServiceRxFactory;
import com.melvovan.api.myaccount.MyAccountApiModule;
import com.melvovan.api.myaccount.MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory;
import com.melvovan.api.myaccount.MyAccountApiModule_ProvidesSecureMyAccountServiceRxFactory;
import com.melvovan.api.myaccount.MyAccountRepository;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.api.repository.CustomerRepository;
import com.melvovan.api.viewmodel.CustomerViewModel;
import com.melvovan.api.viewmodel.CustomerViewModel_Factory;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.application.MelvoVanApplication_MembersInjector;
import com.melvovan.base.BaseNavigationActivity;
import com.melvovan.base.NavigationBaseFragment;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.catalog.repository.ConfigRepository;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.repository.PushNotificationRepository;
import com.melvovan.di.module.PromoRewardsModule;
import com.melvovan.di.module.PromoRewardsModule_ProvidesPromoRewardsUtilFactory;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.fragments.BaseFragment_MembersInjector;
import com.melvovan.iterable.IterableRepositoryImpl;
import com.melvovan.lifecycle.ForegroundBackgroundListener;
import com.melvovan.navigation.NavigationActivity;
import com.melvovan.search.repository.SearchRepository;
import com.melvovan.search.viewmodel.SearchViewModel;
import com.melvovan.search.viewmodel.SearchViewModel_Factory;
import com.melvovan.search.viewmodel.SuggestionShareViewModel;
import com.melvovan.search.viewmodel.SuggestionShareViewModel_Factory;
import com.melvovan.settings.regional.RegionalViewModel;
import com.melvovan.settings.regional.RegionalViewModel_Factory;
import com.melvovan.stickybanners.viewmodels.StickyBannerViewModel;
import com.melvovan.stickybanners.viewmodels.StickyBannerViewModel_Factory;
import com.melvovan.util.PromoRewardsUtil;
import com.mobile.app.networkbase.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApiManagerComponent implements ApiManagerComponent {
  // Cached per component. The cache, the interceptor, three repositories, the foreground listener
  // and two injectors all read it.
  private Provider<PreferenceManager> providesPreferenceManagerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Application> providesApplicationProvider;

  // Declared early but assigned late in initialize, just before regionalViewModelProvider, which
  // is its only consumer.
  private Provider<ApiService> providesApiServiceProvider;

  // Unscoped, so every get() on one of the three cache-using OkHttp client providers builds its
  // own Cache.
  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<Interceptor> providesWithCacheInterceptorProvider;

  // Unscoped, so each consumer that resolves it, such as the account and suggestion interfaces,
  // gets a separately built client.
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  // One of two providers of SecureMyAccountApiInterface. This one is built from Context and the
  // main client and is not cached. The push notification and MyPage repositories use it.
  private Provider<SecureMyAccountApiInterface> providesRetrofitMyAccountSecureProvider;

  private Provider<PushNotificationRepository> providesPushNotificationImplProvider;

  // Cached. Resolving it also resolves the push notification repository, so the first application
  // injection builds that whole chain.
  private Provider<ForegroundBackgroundListener> providesForegroundBackgroundListenerProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<PromoRewardsUtil> providesPromoRewardsUtilProvider;

  private Provider<IterableApiInterface> providesIterableApiServiceProvider;

  // Built from NetModule alone, without the cache, interceptor or Application that the other
  // clients take.
  private Provider<OkHttpClient> providesIterableOkHttpClientProvider;

  private Provider<IterableRepositoryImpl> providesIterableRepositoryImplProvider;

  // Both scheduler providers are unscoped and go to every view model factory except
  // SuggestionShareViewModel's, which takes no arguments.
  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideAndroidMainThreadSchedulerProvider;

  private Provider<SecureSuggestionApiInterface> providesRetrofitSuggestionApiSecureProvider;

  private Provider<CatalogApiInterfaceV3> providesCatalogApiServiceV3RXProvider;

  // Same inputs as providesOkHttpClientProvider but a separate NetModule method. It feeds the
  // catalog V3 and config services.
  private Provider<OkHttpClient> providesOkHttpClientV3Provider;

  private Provider<SearchRepository> providesSearchRepositoryImplProvider;

  private Provider<CatalogRepository> providesCatalogRepositoryImplProvider;

  // Unscoped: each get() creates a new SearchViewModel, while the repositories it receives stay
  // cached and shared.
  private Provider<SearchViewModel> searchViewModelProvider;

  // Second provider of SecureMyAccountApiInterface. It is cached, takes no Context, and only
  // MyAccountRepository uses it.
  private Provider<SecureMyAccountApiInterface> providesSecureMyAccountServiceRxProvider;

  // Takes the same cache, interceptor and Application inputs as the main client, through its own
  // NetModule method.
  private Provider<OkHttpClient> providesWebsiteOkHttpClientProvider;

  // Unscoped and requested by both the MyAccount and Customer repository providers. Since both
  // repositories are cached, each ends up holding its own instance.
  private Provider<SecureCheckoutWebsiteInterface> providesSecureCheckoutWebsiteProvider;

  private Provider<MyAccountRepository> providesMyAccountRepositoryImplProvider;

  private Provider<MyAccountV3ViewModel> myAccountV3ViewModelProvider;

  private Provider<StickyBannerViewModel> stickyBannerViewModelProvider;

  private Provider<MyPageRepository> providesMyPageRepositoryImplProvider;

  private Provider<MyPageViewModel> myPageViewModelProvider;

  private Provider<ConfigApiInterface> providesConfigApiServiceRxProvider;

  private Provider<ConfigRepository> providesConfigRepositoryImplProvider;

  private Provider<RegionalViewModel> regionalViewModelProvider;

  private Provider<CustomerRepository> providesCustomerRepositoryImplProvider;

  private Provider<CustomerViewModel> customerViewModelProvider;

  // Keyed by exactly the seven view model classes put in initialize. A class outside these keys
  // has no provider here.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached, so every getViewModelProviderFactory call returns the same factory object.
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  // Reached only through Builder.build, which guarantees every module argument is non-null. All
  // provider fields are set before the constructor returns.
  private DaggerApiManagerComponent(AppModule appModuleParam,
      ApiManagerModule apiManagerModuleParam, RepositoryJavaModule repositoryJavaModuleParam,
      IterableApiJavaModule iterableApiJavaModuleParam, NetModule netModuleParam,
      CatalogApiModule catalogApiModuleParam, SuggestionApiModule suggestionApiModuleParam,
      MyAccountApiModule myAccountApiModuleParam,
      SecureCheckoutWebsiteModule secureCheckoutWebsiteModuleParam,
      ConfigApiModule configApiModuleParam, PromoRewardsModule promoRewardsModuleParam) {


    initialize(appModuleParam, apiManagerModuleParam, repositoryJavaModuleParam, iterableApiJavaModuleParam, netModuleParam, catalogApiModuleParam, suggestionApiModuleParam, myAccountApiModuleParam, secureCheckoutWebsiteModuleParam, configApiModuleParam, promoRewardsModuleParam);

  }

  // Callers must set appModule on the returned Builder, or build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Assignments must follow dependency order. Each create call captures the current value of the
  // provider fields passed to it, so a field that is still null at that moment would be captured
  // as null. For example, providesOkHttpClientProvider is set before the account and suggestion
  // interfaces that take it.
  private void initialize(final AppModule appModuleParam,
      final ApiManagerModule apiManagerModuleParam,
      final RepositoryJavaModule repositoryJavaModuleParam,
      final IterableApiJavaModule iterableApiJavaModuleParam,
      final NetModule netModuleParam, final CatalogApiModule catalogApiModuleParam,
      final SuggestionApiModule suggestionApiModuleParam,
      final MyAccountApiModule myAccountApiModuleParam,
      final SecureCheckoutWebsiteModule secureCheckoutWebsiteModuleParam,
      final ConfigApiModule configApiModuleParam,
      final PromoRewardsModule promoRewardsModuleParam) {
    // DoubleCheck makes the first get() call the module method, and every later get() returns that
    // same PreferenceManager.
    DaggerApiManagerComponent.this.providesPreferenceManagerProvider = DoubleCheck.provider(AppModule_ProvidesPreferenceManagerFactory.create(appModuleParam));
    DaggerApiManagerComponent.this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    DaggerApiManagerComponent.this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    // The cache and interceptor stay unscoped, so each client built from these providers receives
    // fresh Cache and Interceptor objects.
    DaggerApiManagerComponent.this.provideOkHttpCacheProvider = NetModule_ProvideOkHttpCacheFactory.create(netModuleParam, providesApplicationProvider, providesPreferenceManagerProvider);
    DaggerApiManagerComponent.this.providesWithCacheInterceptorProvider = NetModule_ProvidesWithCacheInterceptorFactory.create(netModuleParam, providesPreferenceManagerProvider);
    DaggerApiManagerComponent.this.providesOkHttpClientProvider = NetModule_ProvidesOkHttpClientFactory.create(netModuleParam, provideOkHttpCacheProvider, providesWithCacheInterceptorProvider, providesApplicationProvider);
    DaggerApiManagerComponent.this.providesRetrofitMyAccountSecureProvider = MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory.create(myAccountApiModuleParam, providesContextProvider, providesOkHttpClientProvider);
    // Cached. On first get() it pulls one account interface, and with it one new main OkHttp
    // client.
    DaggerApiManagerComponent.this.providesPushNotificationImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesPushNotificationImplFactory.create(repositoryJavaModuleParam, providesRetrofitMyAccountSecureProvider, providesContextProvider));
    DaggerApiManagerComponent.this.providesForegroundBackgroundListenerProvider = DoubleCheck.provider(AppModule_ProvidesForegroundBackgroundListenerFactory.create(appModuleParam, providesPreferenceManagerProvider, providesPushNotificationImplProvider));
    // ApiManager needs only the Context and is shared by every activity and fragment injection.
    DaggerApiManagerComponent.this.provideApiManagerProvider = DoubleCheck.provider(ApiManagerModule_ProvideApiManagerFactory.create(apiManagerModuleParam, providesContextProvider));
    DaggerApiManagerComponent.this.providesPromoRewardsUtilProvider = DoubleCheck.provider(PromoRewardsModule_ProvidesPromoRewardsUtilFactory.create(promoRewardsModuleParam));
    // Iterable traffic uses this bare client rather than the cached-interceptor clients.
    DaggerApiManagerComponent.this.providesIterableOkHttpClientProvider = NetModule_ProvidesIterableOkHttpClientFactory.create(netModuleParam);
    DaggerApiManagerComponent.this.providesIterableApiServiceProvider = IterableApiJavaModule_ProvidesIterableApiServiceFactory.create(iterableApiJavaModuleParam, providesIterableOkHttpClientProvider);
    DaggerApiManagerComponent.this.providesIterableRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesIterableRepositoryImplFactory.create(repositoryJavaModuleParam, providesIterableApiServiceProvider, providesPreferenceManagerProvider));
    // The suggestion interface shares the main client provider, not the V3 or Iterable client.
    DaggerApiManagerComponent.this.providesRetrofitSuggestionApiSecureProvider = SuggestionApiModule_ProvidesRetrofitSuggestionApiSecureFactory.create(suggestionApiModuleParam, providesContextProvider, providesOkHttpClientProvider);
    DaggerApiManagerComponent.this.providesSearchRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesSearchRepositoryImplFactory.create(repositoryJavaModuleParam, providesPreferenceManagerProvider, providesContextProvider, providesRetrofitSuggestionApiSecureProvider));
    DaggerApiManagerComponent.this.providesOkHttpClientV3Provider = NetModule_ProvidesOkHttpClientV3Factory.create(netModuleParam, provideOkHttpCacheProvider, providesWithCacheInterceptorProvider, providesApplicationProvider);
    // Cached, so one V3 client is built for the catalog service. The config service below triggers
    // its own V3 client on first use.
    DaggerApiManagerComponent.this.providesCatalogApiServiceV3RXProvider = DoubleCheck.provider(CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory.create(catalogApiModuleParam, providesOkHttpClientV3Provider));
    DaggerApiManagerComponent.this.providesCatalogRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesCatalogRepositoryImplFactory.create(repositoryJavaModuleParam, providesCatalogApiServiceV3RXProvider, providesPreferenceManagerProvider));
    // Unscoped: each view model creation asks AppModule for its schedulers again.
    DaggerApiManagerComponent.this.provideIoSchedulerProvider = AppModule_ProvideIoSchedulerFactory.create(appModuleParam);
    DaggerApiManagerComponent.this.provideAndroidMainThreadSchedulerProvider = AppModule_ProvideAndroidMainThreadSchedulerFactory.create(appModuleParam);
    // Combines the cached search and catalog repositories with both schedulers. Every get() yields
    // a new SearchViewModel.
    DaggerApiManagerComponent.this.searchViewModelProvider = SearchViewModel_Factory.create(providesSearchRepositoryImplProvider, providesCatalogRepositoryImplProvider, provideIoSchedulerProvider, provideAndroidMainThreadSchedulerProvider);
    DaggerApiManagerComponent.this.providesSecureMyAccountServiceRxProvider = DoubleCheck.provider(MyAccountApiModule_ProvidesSecureMyAccountServiceRxFactory.create(myAccountApiModuleParam, providesOkHttpClientProvider));
    DaggerApiManagerComponent.this.providesWebsiteOkHttpClientProvider = NetModule_ProvidesWebsiteOkHttpClientFactory.create(netModuleParam, provideOkHttpCacheProvider, providesWithCacheInterceptorProvider, providesApplicationProvider);
    DaggerApiManagerComponent.this.providesSecureCheckoutWebsiteProvider = SecureCheckoutWebsiteModule_ProvidesSecureCheckoutWebsiteFactory.create(secureCheckoutWebsiteModuleParam, providesContextProvider, providesWebsiteOkHttpClientProvider);
    // Combines the cached account service with a checkout website interface from the unscoped
    // provider. The customer repository later draws a separate one.
    DaggerApiManagerComponent.this.providesMyAccountRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesMyAccountRepositoryImplFactory.create(repositoryJavaModuleParam, providesSecureMyAccountServiceRxProvider, providesSecureCheckoutWebsiteProvider));
    DaggerApiManagerComponent.this.myAccountV3ViewModelProvider = MyAccountV3ViewModel_Factory.create(providesMyAccountRepositoryImplProvider, provideIoSchedulerProvider, provideAndroidMainThreadSchedulerProvider);
    DaggerApiManagerComponent.this.stickyBannerViewModelProvider = StickyBannerViewModel_Factory.create(providesCatalogRepositoryImplProvider, provideIoSchedulerProvider, provideAndroidMainThreadSchedulerProvider);
    // Uses the unscoped, Context-built account interface rather than the cached one that
    // MyAccountRepository gets.
    DaggerApiManagerComponent.this.providesMyPageRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesMyPageRepositoryImplFactory.create(repositoryJavaModuleParam, providesRetrofitMyAccountSecureProvider));
    DaggerApiManagerComponent.this.myPageViewModelProvider = MyPageViewModel_Factory.create(providesMyPageRepositoryImplProvider, provideIoSchedulerProvider, provideAndroidMainThreadSchedulerProvider);
    DaggerApiManagerComponent.this.providesConfigApiServiceRxProvider = DoubleCheck.provider(ConfigApiModule_ProvidesConfigApiServiceRxFactory.create(configApiModuleParam, providesOkHttpClientV3Provider));
    DaggerApiManagerComponent.this.providesConfigRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesConfigRepositoryImplFactory.create(repositoryJavaModuleParam, providesConfigApiServiceRxProvider));
    DaggerApiManagerComponent.this.providesApiServiceProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesApiServiceFactory.create(repositoryJavaModuleParam));
    // Takes four cached sources plus Application and both schedulers. Each new RegionalViewModel
    // therefore shares repositories with other view models but gets its own scheduler objects.
    DaggerApiManagerComponent.this.regionalViewModelProvider = RegionalViewModel_Factory.create(providesCatalogRepositoryImplProvider, providesConfigRepositoryImplProvider, providesApiServiceProvider, providesMyAccountRepositoryImplProvider, provideIoSchedulerProvider, provideAndroidMainThreadSchedulerProvider, providesApplicationProvider);
    DaggerApiManagerComponent.this.providesCustomerRepositoryImplProvider = DoubleCheck.provider(RepositoryJavaModule_ProvidesCustomerRepositoryImplFactory.create(repositoryJavaModuleParam, providesSecureCheckoutWebsiteProvider));
    DaggerApiManagerComponent.this.customerViewModelProvider = CustomerViewModel_Factory.create(providesCustomerRepositoryImplProvider, provideIoSchedulerProvider, provideAndroidMainThreadSchedulerProvider);
    // Capacity 7 matches the seven put calls. The raw Provider casts let typed view model
    // providers fit the Provider<ViewModel> value type. SuggestionShareViewModel's factory takes
    // no providers because that view model has no dependencies.
    DaggerApiManagerComponent.this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(SearchViewModel.class, (Provider) searchViewModelProvider)
        .put(SuggestionShareViewModel.class, (Provider) SuggestionShareViewModel_Factory.create())
        .put(MyAccountV3ViewModel.class, (Provider) myAccountV3ViewModelProvider)
        .put(StickyBannerViewModel.class, (Provider) stickyBannerViewModelProvider)
        .put(MyPageViewModel.class, (Provider) myPageViewModelProvider)
        .put(RegionalViewModel.class, (Provider) regionalViewModelProvider)
        .put(CustomerViewModel.class, (Provider) customerViewModelProvider)
        .build();
    // The factory object is cached, but it holds providers rather than instances, so view models
    // are still created per request.
    DaggerApiManagerComponent.this.daggerViewModelFactoryProvider = DoubleCheck.provider(DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Resolves the foreground/background listener, which on first use builds the push notification
  // repository and its account client chain.
  @Override
  public void inject(MelvoVanApplication application) {
    injectMelvoVanApplication(application);
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(IterableJobIntentService iterableJobIntentService) {
    injectIterableJobIntentService(iterableJobIntentService);
  }

  // Performs no injection; the instance is left unchanged.
  @Override
  public void inject(BaseNavigationActivity baseNavigationActivity) {
  }

  // Performs no injection; the instance is left unchanged.
  @Override
  public void inject(NavigationBaseFragment navigationBaseFragment) {
  }

  // Routed to an injector that reuses BaseActivity's member injector, so NavigationActivity
  // receives the same two fields as BaseActivity.
  @Override
  public void inject(NavigationActivity navigationActivity) {
    injectNavigationActivity(navigationActivity);
  }

  // This getter and the next four read DoubleCheck providers, so repeated calls on one component
  // return the same object.
  @Override
  public Application getApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public ApiManager getApiManager() {
    return provideApiManagerProvider.get();
  }

  @Override
  public Context getContext() {
    return providesContextProvider.get();
  }

  @Override
  public PreferenceManager getPreferenceManager() {
    return providesPreferenceManagerProvider.get();
  }

  @Override
  public PromoRewardsUtil getPromoRewardsUtil() {
    return providesPromoRewardsUtilProvider.get();
  }

  @Override
  public ViewModelProvider.Factory getViewModelProviderFactory() {
    return daggerViewModelFactoryProvider.get();
  }

  // Returns the instance for chaining, though inject discards the result.
  private MelvoVanApplication injectMelvoVanApplication(MelvoVanApplication instance) {
    MelvoVanApplication_MembersInjector.injectForegroundBackgroundListener(instance, providesForegroundBackgroundListenerProvider.get());
    return instance;
  }

  // Both values are cached, so every activity receives the same ApiManager and PromoRewardsUtil.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, providesPromoRewardsUtilProvider.get());
    return instance;
  }

  // Fragments get the shared ApiManager and PreferenceManager but no PromoRewardsUtil.
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, providesPreferenceManagerProvider.get());
    return instance;
  }

  // The cached Iterable repository wraps an API service built on the Iterable-only OkHttp client.
  private IterableJobIntentService injectIterableJobIntentService(
      IterableJobIntentService instance) {
    IterableJobIntentService_MembersInjector.injectIterableRepository(instance, providesIterableRepositoryImplProvider.get());
    IterableJobIntentService_MembersInjector.injectPreferenceManager(instance, providesPreferenceManagerProvider.get());
    return instance;
  }

  // Calls BaseActivity_MembersInjector directly, setting the same two fields as
  // injectBaseActivity.
  private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
    BaseActivity_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, providesPromoRewardsUtilProvider.get());
    return instance;
  }

  // Only AppModule is required. Any other module left unset is replaced by a no-argument instance
  // during build.
  public static final class Builder {
    private NetModule netModule;

    private SuggestionApiModule suggestionApiModule;

    private CatalogApiModule catalogApiModule;

    private AppModule appModule;

    private ApiManagerModule apiManagerModule;

    private IterableApiJavaModule iterableApiJavaModule;

    private RepositoryJavaModule repositoryJavaModule;

    private MyAccountApiModule myAccountApiModule;

    private SecureCheckoutWebsiteModule secureCheckoutWebsiteModule;

    private ConfigApiModule configApiModule;

    private PromoRewardsModule promoRewardsModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when appModule was never set, since only AppModule cannot be
     * created here. For example, builder().build() fails, while builder().appModule(m).build()
     * succeeds and creates the ten remaining modules.
     */
    public ApiManagerComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Defaults are filled only for modules not passed in, so a caller-supplied module always
      // wins.
      if (apiManagerModule == null) {
        this.apiManagerModule = new ApiManagerModule();
      }
      if (repositoryJavaModule == null) {
        this.repositoryJavaModule = new RepositoryJavaModule();
      }
      if (iterableApiJavaModule == null) {
        this.iterableApiJavaModule = new IterableApiJavaModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (catalogApiModule == null) {
        this.catalogApiModule = new CatalogApiModule();
      }
      if (suggestionApiModule == null) {
        this.suggestionApiModule = new SuggestionApiModule();
      }
      if (myAccountApiModule == null) {
        this.myAccountApiModule = new MyAccountApiModule();
      }
      if (secureCheckoutWebsiteModule == null) {
        this.secureCheckoutWebsiteModule = new SecureCheckoutWebsiteModule();
      }
      if (configApiModule == null) {
        this.configApiModule = new ConfigApiModule();
      }
      if (promoRewardsModule == null) {
        this.promoRewardsModule = new PromoRewardsModule();
      }
      // Each call creates a new component with its own cached instances. A second build on the
      // same Builder reuses the module objects stored by the first.
      return new DaggerApiManagerComponent(appModule, apiManagerModule, repositoryJavaModule, iterableApiJavaModule, netModule, catalogApiModule, suggestionApiModule, myAccountApiModule, secureCheckoutWebsiteModule, configApiModule, promoRewardsModule);
    }

    /**
     * Every setter rejects null with a NullPointerException and returns the Builder for chaining.
     * A later call replaces an earlier module.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder suggestionApiModule(SuggestionApiModule suggestionApiModule) {
      this.suggestionApiModule = Preconditions.checkNotNull(suggestionApiModule);
      return this;
    }

    public Builder catalogApiModule(CatalogApiModule catalogApiModule) {
      this.catalogApiModule = Preconditions.checkNotNull(catalogApiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiManagerModule(ApiManagerModule apiManagerModule) {
      this.apiManagerModule = Preconditions.checkNotNull(apiManagerModule);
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

    public Builder myAccountApiModule(MyAccountApiModule myAccountApiModule) {
      this.myAccountApiModule = Preconditions.checkNotNull(myAccountApiModule);
      return this;
    }

    public Builder secureCheckoutWebsiteModule(
        SecureCheckoutWebsiteModule secureCheckoutWebsiteModule) {
      this.secureCheckoutWebsiteModule = Preconditions.checkNotNull(secureCheckoutWebsiteModule);
      return this;
    }

    public Builder configApiModule(ConfigApiModule configApiModule) {
      this.configApiModule = Preconditions.checkNotNull(configApiModule);
      return this;
    }

    /**
     * Rejects null but stores nothing, and build passes no DataScienceApiModule on, so the
     * argument has no effect on the graph.
     */
    @Deprecated
    public Builder dataScienceApiModule(DataScienceApiModule dataScienceApiModule) {
      Preconditions.checkNotNull(dataScienceApiModule);
      return this;
    }

    public Builder promoRewardsModule(PromoRewardsModule promoRewardsModule) {
      this.promoRewardsModule = Preconditions.checkNotNull(promoRewardsModule);
      return this;
    }
  }
}
