/*
 * Declares the FragmentScope component that takes its objects from ApiManagerComponent and injects
 * them into a CartActivity.
 */
package com.melvovan.cart;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;
import com.melvovan.navigation.CartActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApiManagerComponent.class, modules = BaseActivityModule.class)
public interface CartComponent {
    void inject(CartActivity cartActivity);
}
