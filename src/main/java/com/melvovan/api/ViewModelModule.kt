/*
 * Adds each listed ViewModel to a Dagger multibound map keyed by the class named in its
 * ViewModelKey. Code that injects the map can look up a ViewModel by its class without naming the
 * concrete type. Dagger rejects duplicate keys at compile time, so each class may appear only once
 * across the graph.
 */
package com.melvovan.api

import androidx.lifecycle.ViewModel
import com.melvovan.activities.myaccount.mypage.viewmodel.MyPageViewModel
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel
import com.melvovan.api.viewmodel.CustomerViewModel
import com.melvovan.search.viewmodel.SearchViewModel
import com.melvovan.search.viewmodel.SuggestionShareViewModel
import com.melvovan.settings.regional.RegionalViewModel
import com.melvovan.stickybanners.viewmodels.StickyBannerViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Each binding needs Dagger to be able to build the concrete ViewModel, and a new ViewModel is
     * only reachable through the map after a method like these is added.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CustomerViewModel::class)
    abstract fun bindCustomerViewModel(viewModel: CustomerViewModel?): ViewModel?

    @Binds
    @IntoMap
    @ViewModelKey(MyAccountV3ViewModel::class)
    abstract fun bindMyAccountV3ViewModel(viewModel: MyAccountV3ViewModel?): ViewModel?

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(viewModel: SearchViewModel?): ViewModel?

    @Binds
    @IntoMap
    @ViewModelKey(RegionalViewModel::class)
    abstract fun bindRegionalViewModel(viewModel: RegionalViewModel?): ViewModel?

    @Binds
    @IntoMap
    @ViewModelKey(StickyBannerViewModel::class)
    abstract fun bindStickyBannerViewModel(viewModel: StickyBannerViewModel?): ViewModel?

    @Binds
    @IntoMap
    @ViewModelKey(SuggestionShareViewModel::class)
    abstract fun bindSuggestionShareViewModel(viewModel: SuggestionShareViewModel?): ViewModel?

    @Binds
    @IntoMap
    @ViewModelKey(MyPageViewModel::class)
    abstract fun bindMyPageViewModel(viewModel: MyPageViewModel?): ViewModel?
}
