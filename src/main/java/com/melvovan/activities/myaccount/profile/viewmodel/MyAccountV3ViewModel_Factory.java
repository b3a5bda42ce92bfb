/*
 * Builds MyAccountV3ViewModel instances for Dagger from three providers: the account repository
 * and two RxJava schedulers. The providers themselves are kept, not their values, so each get()
 * asks every provider again and returns a new view model. Whether the repository or schedulers are
 * shared between instances depends on how those providers are scoped.
 */
package com.melvovan.activities.myaccount.profile.viewmodel;

import com.melvovan.api.myaccount.MyAccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyAccountV3ViewModel_Factory implements Factory<MyAccountV3ViewModel> {
  private final Provider<MyAccountRepository> myAccountRepositoryProvider;

  /**
   * Both schedulers have the same type, so only argument position tells them apart. Swapping them
   * in create or newInstance compiles without error and silently exchanges them inside the view
   * model.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public MyAccountV3ViewModel_Factory(Provider<MyAccountRepository> myAccountRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.myAccountRepositoryProvider = myAccountRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public MyAccountV3ViewModel get() {
    return newInstance(myAccountRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static MyAccountV3ViewModel_Factory create(
      Provider<MyAccountRepository> myAccountRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new MyAccountV3ViewModel_Factory(myAccountRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  /**
   * Static, so code that already holds the three values can build the view model without going
   * through providers.
   */
  public static MyAccountV3ViewModel newInstance(MyAccountRepository myAccountRepository,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    return new MyAccountV3ViewModel(myAccountRepository, subscribeOnScheduler, observeOnScheduler);
  }
}
