/*
 * Supplies the view given at construction, and wraps any view passed to provideListener in a new
 * HomeListenerImpl, so each listener request yields a fresh object.
 */
package com.melvovan.home;

import com.melvovan.interfaces.BaseActivityView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeListenerModule {

    BaseActivityView baseActivityView;

    public HomeListenerModule(BaseActivityView baseActivityView) {
        this.baseActivityView = baseActivityView;
    }

    @Provides
    public BaseActivityView providesBaseActivityView() {
        return baseActivityView;
    }

    @Provides
    public HomeContract.HomeListener provideListener(BaseActivityView baseActivityView) {
       return new HomeListenerImpl(baseActivityView);
    }

}
