/*
 * Injection graph for the write-review screen that combines the API manager component with the
 * activity and write-review modules and injects both the fragment and its activity.
 */
package com.melvovan.reviews;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApiManagerComponent.class, modules = {BaseActivityModule.class, WriteReviewModule.class})
interface WriteReviewComponent{
    void inject(WriteReviewFragment writeReviewFragment);
    void inject(WriteReviewActivity writeReviewActivity);
}
