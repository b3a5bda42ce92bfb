/*
 * Dagger component for the reviews screen. It combines BaseActivityModule, ReviewsModule and the
 * bindings exposed by ApiManagerComponent, and injects both the activity and its fragment.
 */
package com.melvovan.reviews;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApiManagerComponent.class, modules = {BaseActivityModule.class, ReviewsModule.class})
interface ReviewsComponent {
    void inject(ReviewsActivity reviewsActivity);

    void inject(ReviewsFragment reviewsFragment);

}
