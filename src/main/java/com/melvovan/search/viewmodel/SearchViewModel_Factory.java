/*
 * Dagger factory for SearchViewModel with four providers. It covers the search and catalog
 * repositories and two schedulers. create stores the providers, and get() fetches one value from
 * each at call time and builds a new view model through newInstance. The two scheduler providers
 * have the same type and are told apart only by argument position, so any call that builds this
 * factory must keep their order.
 */
package com.melvovan.search.viewmodel;

import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.search.repository.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * This provider and the next share the type Provider<Scheduler>. Passing them in the other order
   * compiles but puts each scheduler in the other constructor slot.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public SearchViewModel get() {
    // A new SearchViewModel on every call, with dependencies fetched in declaration order.
    return newInstance(searchRepositoryProvider.get(), catalogRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, catalogRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static SearchViewModel newInstance(SearchRepository searchRepository,
      CatalogRepository catalogRepository, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    // Arguments go to the constructor in the same positional order, including the two schedulers.
    return new SearchViewModel(searchRepository, catalogRepository, subscribeOnScheduler, observeOnScheduler);
  }
}
