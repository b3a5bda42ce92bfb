/*
 * Declares a second singleton Dagger graph that injects the application, the base activities and
 * fragments, and a job service. It also exposes shared objects such as ApiManager,
 * PreferenceManager and the ViewModel factory to code outside the graph. It shares several modules
 * with ApiComponent, yet each component instance keeps its own singletons, so scoped objects from
 * the two graphs are distinct.
 */
package com.melvovan.api;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.melvovan.Services.IterableJobIntentService;
import com.melvovan.activities.base.AppModule;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.base.BaseNavigationActivity;
import com.melvovan.base.NavigationBaseFragment;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.di.module.PromoRewardsModule;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.navigation.NavigationActivity;
import com.melvovan.util.PromoRewardsUtil;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        ApiManagerModule.class,
        PromoRewardsModule.class,
        RepositoryJavaModule.class,
        ViewModelFactoryModule.class,
        ViewModelModule.class
})
public interface ApiManagerComponent {
    // Each inject overload matches one exact declared type; a subclass passed here gets only the
    // fields declared on that type and its supertypes.
    void inject(MelvoVanApplication target);
    void inject(BaseActivity target);
    void inject(BaseNavigationActivity target);
    void inject(BaseFragment target);
    void inject(NavigationBaseFragment target);
    void inject(NavigationActivity target);
    void inject(IterableJobIntentService target);
    Context getContext();
    Application getApplication();
    ViewModelProvider.Factory getViewModelProviderFactory();
    ApiManager getApiManager();
    PreferenceManager getPreferenceManager();
    PromoRewardsUtil getPromoRewardsUtil();
}
