/*
 * Defines the singleton Dagger graph, built from the listed network, API, repository and
 * view-model modules, that fills the fields of an ApiManager.
 */
package com.melvovan.api;

import com.melvovan.activities.base.AppModule;
import com.melvovan.api.catalog.CatalogApiModule;
import com.melvovan.api.config.ConfigApiModule;
import com.melvovan.api.myaccount.MyAccountApiModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        NetModule.class,
        CatalogApiModule.class,
        ConfigApiModule.class,
        DataScienceApiModule.class,
        MyAccountApiModule.class,
        CheckoutApiModule.class,
        StaticServerApiModule.class,
        SuggestionApiModule.class,
        UserGeneratedContentApiModule.class,
        SecureCheckoutWebsiteModule.class,
        IterableApiJavaModule.class,
        RepositoryJavaModule.class,
        ViewModelFactoryModule.class,
        ViewModelModule.class
})
public interface ApiComponent {
    // Assigns every @Inject field of target; if any field's qualified type has no binding, the
    // graph fails to build rather than the app failing at run time.
    void inject(ApiManager target);
}
