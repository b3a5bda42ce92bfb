/*
 * Provides PromoRewardsUtil to Dagger; @Singleton makes the scoped component reuse one instance
 * for every injection.
 */
package com.melvovan.di.module

import com.melvovan.util.PromoRewardsUtil
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PromoRewardsModule {

    @Singleton
    @Provides
    fun providesPromoRewardsUtil(): PromoRewardsUtil {
        return PromoRewardsUtil()
    }
}
