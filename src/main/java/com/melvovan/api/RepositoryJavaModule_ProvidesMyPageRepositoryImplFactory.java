/*
 * Supplies a MyPageRepository by asking a provider for a SecureMyAccountApiInterface and passing
 * it to RepositoryJavaModule.providesMyPageRepositoryImpl. create wraps the module and the
 * provider. get fetches a value from the provider on every call and goes through the static
 * helper, which can also be called directly with a ready API instance.
 */
package com.melvovan.api;

import com.melvovan.activities.myaccount.mypage.model.MyPageRepository;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesMyPageRepositoryImplFactory implements Factory<MyPageRepository> {
  private final RepositoryJavaModule module;

  private final Provider<SecureMyAccountApiInterface> myAccountApiProvider;

  public RepositoryJavaModule_ProvidesMyPageRepositoryImplFactory(RepositoryJavaModule module,
      Provider<SecureMyAccountApiInterface> myAccountApiProvider) {
    this.module = module;
    this.myAccountApiProvider = myAccountApiProvider;
  }

  @Override
  public MyPageRepository get() {
    return providesMyPageRepositoryImpl(module, myAccountApiProvider.get());
  }

  public static RepositoryJavaModule_ProvidesMyPageRepositoryImplFactory create(
      RepositoryJavaModule module,
      Provider<SecureMyAccountApiInterface> myAccountApiProvider) {
    return new RepositoryJavaModule_ProvidesMyPageRepositoryImplFactory(module, myAccountApiProvider);
  }

  public static MyPageRepository providesMyPageRepositoryImpl(RepositoryJavaModule instance,
      SecureMyAccountApiInterface secureMyAccountApiInterface) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // binding. The API argument itself is not checked.
    return Preconditions.checkNotNull(instance.providesMyPageRepositoryImpl(secureMyAccountApiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
