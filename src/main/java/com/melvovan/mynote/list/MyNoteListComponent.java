package com.melvovan.mynote.list;

import com.melvovan.api.ApiManagerComponent;

import dagger.Component;

@FragmentScope // For Component Scope i.e. @Singleton or @ActivityScope or @FragmentScope
@Component(modules = {MyNoteListModule.class}, dependencies = {ApiManagerComponent.class})
public interface MyNoteListComponent{

    // Fills the fragment's injectable fields. Call it before the fragment uses them.
    void inject(MyNoteListFragment fragment);
}
