/*
 * Builds MyPageViewModel objects for Dagger from three providers: the page repository and two
 * RxJava schedulers, passed as subscribeOnScheduler and observeOnScheduler. get() takes one value
 * from each provider per call and hands them to the constructor through newInstance.
 */
package com.melvovan.activities.myaccount.mypage.viewmodel;

import com.melvovan.activities.myaccount.mypage.model.MyPageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  private final Provider<MyPageRepository> myPageRepositoryProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so swapping them in create or in
   * the constructor still compiles. Argument order alone decides which scheduler fills which role.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public MyPageViewModel_Factory(Provider<MyPageRepository> myPageRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.myPageRepositoryProvider = myPageRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public MyPageViewModel get() {
    // Each call returns a new view model built from fresh provider values.
    return newInstance(myPageRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static MyPageViewModel_Factory create(
      Provider<MyPageRepository> myPageRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new MyPageViewModel_Factory(myPageRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static MyPageViewModel newInstance(MyPageRepository myPageRepository,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    return new MyPageViewModel(myPageRepository, subscribeOnScheduler, observeOnScheduler);
  }
}
