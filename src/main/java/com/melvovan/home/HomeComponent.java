package com.melvovan.home;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;
import com.melvovan.navigation.NavigationActivity;
import com.melvovan.navigation.ShopActivity;

import dagger.Component;

/**
 * Injects the two navigation activities, taking the API manager and promo rewards util from
 * ApiManagerComponent, which must be given at build time.
 */
@FragmentScope
@Component(modules = {
        BaseActivityModule.class, HomeListenerModule.class
}, dependencies = ApiManagerComponent.class)
public interface HomeComponent {
    //This method tells the component that HomeComponent can be injected with this activity.
    void inject(NavigationActivity activity);

    void inject(ShopActivity activity);

}
