/*
 * Supplies StickyBannerViewModel instances to Dagger. It holds three providers, and each get()
 * call pulls a catalog repository and two schedulers from them and hands them to the constructor.
 * The static create and newInstance methods let the same construction run with or without
 * providers.
 */
package com.melvovan.stickybanners.viewmodels;

import com.melvovan.catalog.repository.CatalogRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class StickyBannerViewModel_Factory implements Factory<StickyBannerViewModel> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public StickyBannerViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public StickyBannerViewModel get() {
    // Each call queries all three providers anew, so the factory keeps no instance of its own.
    return newInstance(catalogRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static StickyBannerViewModel_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new StickyBannerViewModel_Factory(catalogRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  /**
   * Builds the view model directly from already obtained dependencies, skipping the providers.
   */
  public static StickyBannerViewModel newInstance(CatalogRepository catalogRepository,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    // The two schedulers share the type Scheduler, so swapping their order would still compile;
    // the subscribe scheduler must come second and the observe scheduler third.
    return new StickyBannerViewModel(catalogRepository, subscribeOnScheduler, observeOnScheduler);
  }
}
