/*
 * Dagger component interface for the my-reviews screen. It depends on ApiManagerComponent, uses
 * BaseActivityModule and MyReviewsModule, and can inject either MyReviewsActivity or
 * MyReviewsFragment.
 */
package com.melvovan.reviews;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApiManagerComponent.class, modules = {BaseActivityModule.class, MyReviewsModule.class})
interface MyReviewsComponent {
    void inject(MyReviewsActivity myReviewsActivity);

    void inject(MyReviewsFragment myReviewsFragment);
}
