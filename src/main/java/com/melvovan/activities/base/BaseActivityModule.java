/*
 * Dagger module that exposes the one BaseActivity given to its constructor, so every dependent
 * gets that same activity instance.
 */
package com.melvovan.activities.base;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseActivityModule {
    private BaseActivity baseActivity;

    public BaseActivityModule(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Provides
    public BaseActivity providesBaseActivity(){
        return baseActivity;
    }
}
