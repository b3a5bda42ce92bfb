/*
 * Component that injects BlogArticleFragment using BaseActivityModule and BlogArticleModule, and
 * takes the API manager from ApiManagerComponent.
 */
package com.melvovan.blog;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {BaseActivityModule.class, BlogArticleModule.class},
dependencies = {ApiManagerComponent.class})
interface BlogArticleComponent {
    void inject(BlogArticleFragment fragment);
}
