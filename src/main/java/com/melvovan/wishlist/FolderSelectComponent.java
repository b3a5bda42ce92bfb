/*
 * Dagger component declaration that injects FolderSelectActivity from ApiManagerComponent plus the
 * base-activity and wish-list modules.
 */
package com.melvovan.wishlist;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.myaccount.FolderSelectActivity;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.mynote.list.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = {ApiManagerComponent.class}, modules = {BaseActivityModule.class, WishListManagerModule.class})
public interface FolderSelectComponent {
    // Fills the activity's injectable fields, including its wish-list manager.
    void inject(FolderSelectActivity activity);
}
