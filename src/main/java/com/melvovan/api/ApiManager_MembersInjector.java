/*
 * Fills the injectable fields of an ApiManager. The constructor and create store 23 providers.
 * Each injectMembers call pulls one value from every provider and hands it to a matching static
 * setter, which writes straight into the ApiManager field. The values are service interfaces,
 * mostly in network and cache pairs, plus two repositories and two RxJava Schedulers. Nothing is
 * read back from ApiManager, and each setter touches only its own field.
 */
package com.melvovan.api;

import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.api.config.ConfigApiInterface;
import com.melvovan.api.datascience.v2.DataScienceApiInterface;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.api.viewmodel.CheckoutapiInterface;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.iterable.IterableRepositoryImpl;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only the providers, never the values, so each injectMembers call asks every provider
 * again. Whether that yields the same object or a new one is decided by the binding behind each
 * provider.
 */
@SuppressWarnings("all")
public final class ApiManager_MembersInjector implements MembersInjector<ApiManager> {
  /**
   * Two providers share the type Provider<CatalogApiInterfaceV2>. This one feeds
   * mCatalogApiService through the "catNetworkV2" qualifier, and the next one feeds the
   * "catCacheV2" field.
   */
  private final Provider<CatalogApiInterfaceV2> mCatalogApiServiceProvider;

  private final Provider<CatalogApiInterfaceV2> mCachedCatalogApiServiceProvider;

  private final Provider<CatalogApiInterfaceV3> mCatalogApiServiceV3Provider;

  private final Provider<ConfigApiInterface> mConfigApiServiceProvider;

  /**
   * Network and cache variants of DataScienceApiInterface, told apart only by the "network" and
   * "cache" qualifiers on their setters.
   */
  private final Provider<DataScienceApiInterface> mDataScienceApiServiceProvider;

  private final Provider<DataScienceApiInterface> mCachedDataScienceApiServiceProvider;

  private final Provider<SecureMyAccountApiInterface> mSecureMyAccountApiServiceProvider;

  private final Provider<SecureMyAccountApiInterface> mCachedSecureMyAccountApiServiceProvider;

  /**
   * Four providers of SecureCheckoutApiInterface: plain network and cache, then the pair qualified
   * "network-rx" and "cache-rx". In CheckoutApiModule only that last pair is built with an RxJava
   * 2 call adapter.
   */
  private final Provider<SecureCheckoutApiInterface> mSecureCheckoutApiServiceProvider;

  private final Provider<SecureCheckoutApiInterface> mCachedSecureCheckoutApiServiceProvider;

  private final Provider<SecureCheckoutApiInterface> mSecureCheckoutApiServiceRxProvider;

  private final Provider<SecureCheckoutApiInterface> mCachedSecureCheckoutApiServiceRxProvider;

  /**
   * Both this provider and mCheckoutapiServiceProvider carry the "network-V3" qualifier; their
   * different types keep the two bindings apart.
   */
  private final Provider<SecureCheckoutApiInterfaceV3> mSecureCheckoutApiServiceV3Provider;

  private final Provider<CheckoutapiInterface> mCheckoutapiServiceProvider;

  /**
   * These four providers and the two repository providers have no qualifier on their setters, so
   * each is filled from the unqualified binding of its type.
   */
  private final Provider<SecureStaticServerApiInterface> mSecureStaticServerApiInterfaceProvider;

  private final Provider<SecureSuggestionApiInterface> mSecureSuggestionApiInterfaceProvider;

  private final Provider<SecureUserGeneratedContentApiInterface> mSecureUserGeneratedContentApiInterfaceProvider;

  private final Provider<SecureCheckoutWebsiteInterface> mSecureCheckoutWebsiteServiceProvider;

  private final Provider<IterableApiInterface> mIterableApiServiceProvider;

  private final Provider<CatalogRepository> mCatalogRepoProvider;

  private final Provider<IterableRepositoryImpl> mIterableRepoProvider;

  /**
   * Both schedulers share one type, so only "main_thread" and "io_thread" on the setters decide
   * which binding fills mainThread and which fills ioThread.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  /**
   * Stores the 23 providers by position. Several neighbouring parameters share a type, so swapping
   * two of them, such as the network and cache catalog providers, still compiles but wires the
   * wrong binding into the field.
   */
  public ApiManager_MembersInjector(Provider<CatalogApiInterfaceV2> mCatalogApiServiceProvider,
      Provider<CatalogApiInterfaceV2> mCachedCatalogApiServiceProvider,
      Provider<CatalogApiInterfaceV3> mCatalogApiServiceV3Provider,
      Provider<ConfigApiInterface> mConfigApiServiceProvider,
      Provider<DataScienceApiInterface> mDataScienceApiServiceProvider,
      Provider<DataScienceApiInterface> mCachedDataScienceApiServiceProvider,
      Provider<SecureMyAccountApiInterface> mSecureMyAccountApiServiceProvider,
      Provider<SecureMyAccountApiInterface> mCachedSecureMyAccountApiServiceProvider,
      Provider<SecureCheckoutApiInterface> mSecureCheckoutApiServiceProvider,
      Provider<SecureCheckoutApiInterface> mCachedSecureCheckoutApiServiceProvider,
      Provider<SecureCheckoutApiInterface> mSecureCheckoutApiServiceRxProvider,
      Provider<SecureCheckoutApiInterface> mCachedSecureCheckoutApiServiceRxProvider,
      Provider<SecureCheckoutApiInterfaceV3> mSecureCheckoutApiServiceV3Provider,
      Provider<CheckoutapiInterface> mCheckoutapiServiceProvider,
      Provider<SecureStaticServerApiInterface> mSecureStaticServerApiInterfaceProvider,
      Provider<SecureSuggestionApiInterface> mSecureSuggestionApiInterfaceProvider,
      Provider<SecureUserGeneratedContentApiInterface> mSecureUserGeneratedContentApiInterfaceProvider,
      Provider<SecureCheckoutWebsiteInterface> mSecureCheckoutWebsiteServiceProvider,
      Provider<IterableApiInterface> mIterableApiServiceProvider,
      Provider<CatalogRepository> mCatalogRepoProvider,
      Provider<IterableRepositoryImpl> mIterableRepoProvider,
      Provider<Scheduler> mainThreadProvider, Provider<Scheduler> ioThreadProvider) {
    this.mCatalogApiServiceProvider = mCatalogApiServiceProvider;
    this.mCachedCatalogApiServiceProvider = mCachedCatalogApiServiceProvider;
    this.mCatalogApiServiceV3Provider = mCatalogApiServiceV3Provider;
    this.mConfigApiServiceProvider = mConfigApiServiceProvider;
    this.mDataScienceApiServiceProvider = mDataScienceApiServiceProvider;
    this.mCachedDataScienceApiServiceProvider = mCachedDataScienceApiServiceProvider;
    this.mSecureMyAccountApiServiceProvider = mSecureMyAccountApiServiceProvider;
    this.mCachedSecureMyAccountApiServiceProvider = mCachedSecureMyAccountApiServiceProvider;
    this.mSecureCheckoutApiServiceProvider = mSecureCheckoutApiServiceProvider;
    this.mCachedSecureCheckoutApiServiceProvider = mCachedSecureCheckoutApiServiceProvider;
    this.mSecureCheckoutApiServiceRxProvider = mSecureCheckoutApiServiceRxProvider;
    this.mCachedSecureCheckoutApiServiceRxProvider = mCachedSecureCheckoutApiServiceRxProvider;
    this.mSecureCheckoutApiServiceV3Provider = mSecureCheckoutApiServiceV3Provider;
    this.mCheckoutapiServiceProvider = mCheckoutapiServiceProvider;
    this.mSecureStaticServerApiInterfaceProvider = mSecureStaticServerApiInterfaceProvider;
    this.mSecureSuggestionApiInterfaceProvider = mSecureSuggestionApiInterfaceProvider;
    this.mSecureUserGeneratedContentApiInterfaceProvider = mSecureUserGeneratedContentApiInterfaceProvider;
    this.mSecureCheckoutWebsiteServiceProvider = mSecureCheckoutWebsiteServiceProvider;
    this.mIterableApiServiceProvider = mIterableApiServiceProvider;
    this.mCatalogRepoProvider = mCatalogRepoProvider;
    this.mIterableRepoProvider = mIterableRepoProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor, so callers must keep that
   * order for the same reason.
   */
  public static MembersInjector<ApiManager> create(
      Provider<CatalogApiInterfaceV2> mCatalogApiServiceProvider,
      Provider<CatalogApiInterfaceV2> mCachedCatalogApiServiceProvider,
      Provider<CatalogApiInterfaceV3> mCatalogApiServiceV3Provider,
      Provider<ConfigApiInterface> mConfigApiServiceProvider,
      Provider<DataScienceApiInterface> mDataScienceApiServiceProvider,
      Provider<DataScienceApiInterface> mCachedDataScienceApiServiceProvider,
      Provider<SecureMyAccountApiInterface> mSecureMyAccountApiServiceProvider,
      Provider<SecureMyAccountApiInterface> mCachedSecureMyAccountApiServiceProvider,
      Provider<SecureCheckoutApiInterface> mSecureCheckoutApiServiceProvider,
      Provider<SecureCheckoutApiInterface> mCachedSecureCheckoutApiServiceProvider,
      Provider<SecureCheckoutApiInterface> mSecureCheckoutApiServiceRxProvider,
      Provider<SecureCheckoutApiInterface> mCachedSecureCheckoutApiServiceRxProvider,
      Provider<SecureCheckoutApiInterfaceV3> mSecureCheckoutApiServiceV3Provider,
      Provider<CheckoutapiInterface> mCheckoutapiServiceProvider,
      Provider<SecureStaticServerApiInterface> mSecureStaticServerApiInterfaceProvider,
      Provider<SecureSuggestionApiInterface> mSecureSuggestionApiInterfaceProvider,
      Provider<SecureUserGeneratedContentApiInterface> mSecureUserGeneratedContentApiInterfaceProvider,
      Provider<SecureCheckoutWebsiteInterface> mSecureCheckoutWebsiteServiceProvider,
      Provider<IterableApiInterface> mIterableApiServiceProvider,
      Provider<CatalogRepository> mCatalogRepoProvider,
      Provider<IterableRepositoryImpl> mIterableRepoProvider,
      Provider<Scheduler> mainThreadProvider, Provider<Scheduler> ioThreadProvider) {
    return new ApiManager_MembersInjector(mCatalogApiServiceProvider, mCachedCatalogApiServiceProvider, mCatalogApiServiceV3Provider, mConfigApiServiceProvider, mDataScienceApiServiceProvider, mCachedDataScienceApiServiceProvider, mSecureMyAccountApiServiceProvider, mCachedSecureMyAccountApiServiceProvider, mSecureCheckoutApiServiceProvider, mCachedSecureCheckoutApiServiceProvider, mSecureCheckoutApiServiceRxProvider, mCachedSecureCheckoutApiServiceRxProvider, mSecureCheckoutApiServiceV3Provider, mCheckoutapiServiceProvider, mSecureStaticServerApiInterfaceProvider, mSecureSuggestionApiInterfaceProvider, mSecureUserGeneratedContentApiInterfaceProvider, mSecureCheckoutWebsiteServiceProvider, mIterableApiServiceProvider, mCatalogRepoProvider, mIterableRepoProvider, mainThreadProvider, ioThreadProvider);
  }

  /**
   * Calls get() once on every provider and assigns the result through the matching setter, in
   * field declaration order. If a provider throws, the fields set before it keep their new values
   * and the rest keep their old ones, leaving ApiManager partly filled.
   */
  @Override
  public void injectMembers(ApiManager instance) {
    injectMCatalogApiService(instance, mCatalogApiServiceProvider.get());
    injectMCachedCatalogApiService(instance, mCachedCatalogApiServiceProvider.get());
    injectMCatalogApiServiceV3(instance, mCatalogApiServiceV3Provider.get());
    injectMConfigApiService(instance, mConfigApiServiceProvider.get());
    injectMDataScienceApiService(instance, mDataScienceApiServiceProvider.get());
    injectMCachedDataScienceApiService(instance, mCachedDataScienceApiServiceProvider.get());
    injectMSecureMyAccountApiService(instance, mSecureMyAccountApiServiceProvider.get());
    injectMCachedSecureMyAccountApiService(instance, mCachedSecureMyAccountApiServiceProvider.get());
    // The four checkout clients go in as network, cache, network-rx, cache-rx, matching the
    // qualifiers on their setters below.
    injectMSecureCheckoutApiService(instance, mSecureCheckoutApiServiceProvider.get());
    injectMCachedSecureCheckoutApiService(instance, mCachedSecureCheckoutApiServiceProvider.get());
    injectMSecureCheckoutApiServiceRx(instance, mSecureCheckoutApiServiceRxProvider.get());
    injectMCachedSecureCheckoutApiServiceRx(instance, mCachedSecureCheckoutApiServiceRxProvider.get());
    injectMSecureCheckoutApiServiceV3(instance, mSecureCheckoutApiServiceV3Provider.get());
    injectMCheckoutapiService(instance, mCheckoutapiServiceProvider.get());
    injectMSecureStaticServerApiInterface(instance, mSecureStaticServerApiInterfaceProvider.get());
    injectMSecureSuggestionApiInterface(instance, mSecureSuggestionApiInterfaceProvider.get());
    injectMSecureUserGeneratedContentApiInterface(instance, mSecureUserGeneratedContentApiInterfaceProvider.get());
    injectMSecureCheckoutWebsiteService(instance, mSecureCheckoutWebsiteServiceProvider.get());
    injectMIterableApiService(instance, mIterableApiServiceProvider.get());
    injectMCatalogRepo(instance, mCatalogRepoProvider.get());
    injectMIterableRepo(instance, mIterableRepoProvider.get());
    // The schedulers come last; nothing here depends on that order, since each setter writes a
    // different field.
    injectMainThread(instance, mainThreadProvider.get());
    injectIoThread(instance, ioThreadProvider.get());
  }

  /**
   * The qualifier on a setter names the binding that feeds the field it writes. It has no effect
   * when the method is called directly, which simply assigns whatever it is given, null included.
   */
  @Named("catNetworkV2")
  public static void injectMCatalogApiService(ApiManager instance,
      CatalogApiInterfaceV2 mCatalogApiService) {
    instance.mCatalogApiService = mCatalogApiService;
  }

  /**
   * Same parameter type as the setter above; only "catCacheV2" versus "catNetworkV2" separates the
   * cache source from the network one.
   */
  @Named("catCacheV2")
  public static void injectMCachedCatalogApiService(ApiManager instance,
      CatalogApiInterfaceV2 mCachedCatalogApiService) {
    instance.mCachedCatalogApiService = mCachedCatalogApiService;
  }

  @Named("catNetworkV3")
  public static void injectMCatalogApiServiceV3(ApiManager instance,
      CatalogApiInterfaceV3 mCatalogApiServiceV3) {
    instance.mCatalogApiServiceV3 = mCatalogApiServiceV3;
  }

  /**
   * The "network" qualifier is reused by the config, data science, my-account and checkout
   * setters; the field type keeps each binding distinct.
   */
  @Named("network")
  public static void injectMConfigApiService(ApiManager instance,
      ConfigApiInterface mConfigApiService) {
    instance.mConfigApiService = mConfigApiService;
  }

  @Named("network")
  public static void injectMDataScienceApiService(ApiManager instance,
      DataScienceApiInterface mDataScienceApiService) {
    instance.mDataScienceApiService = mDataScienceApiService;
  }

  /**
   * The "cache" counterpart of the data science setter above; the same name pairing repeats for
   * my-account and checkout.
   */
  @Named("cache")
  public static void injectMCachedDataScienceApiService(ApiManager instance,
      DataScienceApiInterface mCachedDataScienceApiService) {
    instance.mCachedDataScienceApiService = mCachedDataScienceApiService;
  }

  @Named("network")
  public static void injectMSecureMyAccountApiService(ApiManager instance,
      SecureMyAccountApiInterface mSecureMyAccountApiService) {
    instance.mSecureMyAccountApiService = mSecureMyAccountApiService;
  }

  @Named("cache")
  public static void injectMCachedSecureMyAccountApiService(ApiManager instance,
      SecureMyAccountApiInterface mCachedSecureMyAccountApiService) {
    instance.mCachedSecureMyAccountApiService = mCachedSecureMyAccountApiService;
  }

  @Named("network")
  public static void injectMSecureCheckoutApiService(ApiManager instance,
      SecureCheckoutApiInterface mSecureCheckoutApiService) {
    instance.mSecureCheckoutApiService = mSecureCheckoutApiService;
  }

  @Named("cache")
  public static void injectMCachedSecureCheckoutApiService(ApiManager instance,
      SecureCheckoutApiInterface mCachedSecureCheckoutApiService) {
    instance.mCachedSecureCheckoutApiService = mCachedSecureCheckoutApiService;
  }

  /**
   * Matches the "network-rx" binding in CheckoutApiModule, which is built on the "network"
   * OkHttpClient but adds an RxJava 2 call adapter.
   */
  @Named("network-rx")
  public static void injectMSecureCheckoutApiServiceRx(ApiManager instance,
      SecureCheckoutApiInterface mSecureCheckoutApiServiceRx) {
    instance.mSecureCheckoutApiServiceRx = mSecureCheckoutApiServiceRx;
  }

  /**
   * Matches the "cache-rx" binding, which is built on the "cache" OkHttpClient with the RxJava 2
   * call adapter.
   */
  @Named("cache-rx")
  public static void injectMCachedSecureCheckoutApiServiceRx(ApiManager instance,
      SecureCheckoutApiInterface mCachedSecureCheckoutApiServiceRx) {
    instance.mCachedSecureCheckoutApiServiceRx = mCachedSecureCheckoutApiServiceRx;
  }

  /**
   * Filled from the module's V3 binding, whose base URL comes from Paths.getCheckoutWebviewUrl and
   * whose client is the "networkV3" OkHttpClient.
   */
  @Named("network-V3")
  public static void injectMSecureCheckoutApiServiceV3(ApiManager instance,
      SecureCheckoutApiInterfaceV3 mSecureCheckoutApiServiceV3) {
    instance.mSecureCheckoutApiServiceV3 = mSecureCheckoutApiServiceV3;
  }

  /**
   * Same qualifier as the setter above but a different type, CheckoutapiInterface, which the
   * module builds from the same V3 base URL and client.
   */
  @Named("network-V3")
  public static void injectMCheckoutapiService(ApiManager instance,
      CheckoutapiInterface mCheckoutapiService) {
    instance.mCheckoutapiService = mCheckoutapiService;
  }

  /**
   * No qualifier here, so the unqualified SecureStaticServerApiInterface binding fills this field.
   */
  public static void injectMSecureStaticServerApiInterface(ApiManager instance,
      SecureStaticServerApiInterface mSecureStaticServerApiInterface) {
    instance.mSecureStaticServerApiInterface = mSecureStaticServerApiInterface;
  }

  public static void injectMSecureSuggestionApiInterface(ApiManager instance,
      SecureSuggestionApiInterface mSecureSuggestionApiInterface) {
    instance.mSecureSuggestionApiInterface = mSecureSuggestionApiInterface;
  }

  public static void injectMSecureUserGeneratedContentApiInterface(ApiManager instance,
      SecureUserGeneratedContentApiInterface mSecureUserGeneratedContentApiInterface) {
    instance.mSecureUserGeneratedContentApiInterface = mSecureUserGeneratedContentApiInterface;
  }

  public static void injectMSecureCheckoutWebsiteService(ApiManager instance,
      SecureCheckoutWebsiteInterface mSecureCheckoutWebsiteService) {
    instance.mSecureCheckoutWebsiteService = mSecureCheckoutWebsiteService;
  }

  /**
   * Takes the binding named "iterableApi", which is the only qualifier used with
   * IterableApiInterface in this injector.
   */
  @Named("iterableApi")
  public static void injectMIterableApiService(ApiManager instance,
      IterableApiInterface mIterableApiService) {
    instance.mIterableApiService = mIterableApiService;
  }

  /**
   * Like the four service setters before them, the two repository setters have no qualifier.
   */
  public static void injectMCatalogRepo(ApiManager instance, CatalogRepository mCatalogRepo) {
    instance.mCatalogRepo = mCatalogRepo;
  }

  public static void injectMIterableRepo(ApiManager instance,
      IterableRepositoryImpl mIterableRepo) {
    instance.mIterableRepo = mIterableRepo;
  }

  /**
   * Fills mainThread from the Scheduler bound as "main_thread". Swapping it with ioThread would
   * still compile, since both are Scheduler.
   */
  @Named("main_thread")
  public static void injectMainThread(ApiManager instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }

  /**
   * The last field set by injectMembers, filled from the Scheduler bound as "io_thread".
   */
  @Named("io_thread")
  public static void injectIoThread(ApiManager instance, Scheduler ioThread) {
    instance.ioThread = ioThread;
  }
}
