/*
 * Holds the list screen's view and hosting activity, given when the module is built, and returns
 * them from its provide methods. The interactor and presenter methods construct a new object on
 * every call. The constructor is package-private, so the module must be created from within this
 * package.
 */
package com.melvovan.mynote.list;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.mynote.EditMyNoteInteractor;
import com.melvovan.mynote.EditMyNoteInteractorImpl;

import dagger.Provides;

@dagger.Module
public class MyNoteListModule {
    MyNoteListContract.View myNoteListView;
    BaseActivity baseActivity;

    MyNoteListModule(MyNoteListContract.View myNoteListView, BaseActivity baseActivity) {
        this.myNoteListView = myNoteListView;
        this.baseActivity = baseActivity;
    }

    @Provides
    BaseActivity providesBaseActivity(){
        return baseActivity;
    }

    @Provides
    MyNoteListContract.View providesEditMyNoteView(){
        return myNoteListView;
    }

    /**
     * Each call returns a new EditMyNoteInteractorImpl, since nothing here is scoped or cached.
     */
    @Provides
    EditMyNoteInteractor providesEditMyNoteInteractor(BaseActivity context, ApiManager apiManager){
        return new EditMyNoteInteractorImpl(context, apiManager);
    }

    @Provides
    MyNoteListContract.Presenter providesMyNoteListPresenter(MyNoteListContract.View myNoteListView,
                                                             EditMyNoteInteractor editMyNoteInteractor){
        return new MyNoteListPresenterImpl(myNoteListView, editMyNoteInteractor);
    }


}
