/*
 * Builds CustomerViewModel instances for Dagger from three providers: the customer repository and
 * two RxJava schedulers. Each get() reads all three providers afresh and passes the values to
 * newInstance, which calls the constructor. create() is a static way to build the factory itself.
 */
package com.melvovan.api.viewmodel;

import com.melvovan.api.repository.CustomerRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public CustomerViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public CustomerViewModel get() {
    // Argument order must match the constructor: subscribe-on scheduler, then observe-on. Both are
    // Scheduler, so swapping them would still compile and would silently move work onto the wrong
    // threads.
    return newInstance(customerRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static CustomerViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    // Passes the providers through in the same order the constructor declares them.
    return new CustomerViewModel_Factory(customerRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static CustomerViewModel newInstance(CustomerRepository customerRepository,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    return new CustomerViewModel(customerRepository, subscribeOnScheduler, observeOnScheduler);
  }
}
