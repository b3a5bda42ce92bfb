/*
 * Dagger factory for RegionalViewModel with seven providers. They supply the catalog, config,
 * account and API dependencies, two schedulers and the Application. create only stores the
 * providers. get() fetches one value from each provider, in declaration order, and passes them to
 * newInstance, which builds a new view model on every call. The static newInstance also lets
 * callers that already hold the dependencies skip the providers. Both scheduler providers have the
 * same type, so they are told apart only by position, and any caller building this factory must
 * pass them in the expected order.
 */
package com.melvovan.settings.regional;

import android.app.Application;

import com.melvovan.api.myaccount.MyAccountRepository;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.catalog.repository.ConfigRepository;
import com.mobile.app.networkbase.ApiService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RegionalViewModel_Factory implements Factory<RegionalViewModel> {
private final Provider<CatalogRepository> catalogRepositoryProvider;

private final Provider<ConfigRepository> configRepositoryProvider;

private final Provider<ApiService> apiServieProvider;

private final Provider<MyAccountRepository> myAccountRepositoryProvider;

/**
 * This provider and the next both have type Provider<Scheduler>. Swapping them compiles but hands
 * each scheduler to the other constructor slot.
 */
private final Provider<Scheduler> subscribeOnSchedulerProvider;

private final Provider<Scheduler> observeOnSchedulerProvider;

/**
 * Supplies the Application passed last to the view model constructor.
 */
private final Provider<Application> applicationProvider;

public RegionalViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<ApiService> apiServieProvider,
      Provider<MyAccountRepository> myAccountRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider, Provider<Application> applicationProvider) {
  this.catalogRepositoryProvider = catalogRepositoryProvider;
  this.configRepositoryProvider = configRepositoryProvider;
  this.apiServieProvider = apiServieProvider;
  this.myAccountRepositoryProvider = myAccountRepositoryProvider;
  this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
  this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  this.applicationProvider = applicationProvider;
}

@Override
public RegionalViewModel get() {
  // Each call gets fresh values from all seven providers and builds a separate view model.
  return newInstance(catalogRepositoryProvider.get(), configRepositoryProvider.get(), apiServieProvider.get(), myAccountRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), applicationProvider.get());
}

public static RegionalViewModel_Factory create(
    Provider<CatalogRepository> catalogRepositoryProvider,
    Provider<ConfigRepository> configRepositoryProvider,
    Provider<ApiService> apiServieProvider,
    Provider<MyAccountRepository> myAccountRepositoryProvider,
    Provider<Scheduler> subscribeOnSchedulerProvider,
    Provider<Scheduler> observeOnSchedulerProvider,
    Provider<Application> applicationProvider) {
  // Only wraps the providers; no dependency is fetched until get() is called.
  return new RegionalViewModel_Factory(catalogRepositoryProvider, configRepositoryProvider, apiServieProvider, myAccountRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, applicationProvider);
}

public static RegionalViewModel newInstance(CatalogRepository catalogRepository,
    ConfigRepository configRepository, ApiService apiServie,
    MyAccountRepository myAccountRepository, Scheduler subscribeOnScheduler,
    Scheduler observeOnScheduler, Application application) {
  // Passes the arguments to the constructor positionally, in the same order as the parameters.
  return new RegionalViewModel(catalogRepository, configRepository, apiServie, myAccountRepository, subscribeOnScheduler, observeOnScheduler, application);
}
}
