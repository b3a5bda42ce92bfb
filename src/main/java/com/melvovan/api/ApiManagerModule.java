/*
 * Binds ApiManager as a singleton built from the graph's Context, which the ApiManager constructor
 * requires to be the application.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = RepositoryJavaModule.class)
public class ApiManagerModule {
    @Provides
    @Singleton
    public ApiManager provideApiManager(Context context) {
        return new ApiManager(context);
    }
}
