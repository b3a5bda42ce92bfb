/*
 * Loads the user's notes through EditMyNoteInteractor and tells the view whether to show the list
 * or the empty state. It also turns view clicks into navigation, cart or wishlist calls on that
 * same view. Dagger builds it with the view and interactor, then calls setupListeners, which hands
 * this presenter back to the view.
 */
package com.melvovan.mynote.list

import com.melvovan.mynote.EditMyNoteInteractor
import com.melvovan.mynote.MyNoteModel
import com.melvovan.mynote.MyNoteWrapperModel

import javax.inject.Inject

class MyNoteListPresenterImpl @Inject
constructor(var myNoteListView: MyNoteListContract.View,
            var editMyNoteInteractor: EditMyNoteInteractor): MyNoteListContract.Presenter {

    var myNoteList: MutableList<MyNoteModel>? = null

    override fun init() {
        refresh()
    }

    fun refresh() {
        editMyNoteInteractor.getNote { populateNotes(it) }
    }

    fun populateNotes(myNoteWrapperModel: MyNoteWrapperModel) {
        // Keeps a mutable copy of the latest productNote list; an empty list goes to
        // showEmptyListView instead of the adapter.
        myNoteList = myNoteWrapperModel.productNote.toMutableList()

        if (myNoteList?.isNotEmpty() == true) {
            myNoteList?.let { myNoteListView.setMyNoteAdapterModel(it) }
        } else {
            myNoteListView.showEmptyListView()
        }
    }

    override fun editNoteClicked(pid: String, prodImg: String, prodName: String) {
        myNoteListView.openEditNote(pid, prodImg, prodName)
    }

    override fun deleteNoteClicked(noteId: String) {
        // Only numeric note ids can be deleted; the list is reloaded afterwards
        noteId.toIntOrNull()?.let {
            // When the interactor invokes this callback, refresh reloads all notes so the removed
            // row disappears; for example "12" is deleted as 12, while "n12" does nothing.
            editMyNoteInteractor.deleteNote(it) {
                refresh()
            }
        }
    }

    override fun productClicked(pid: String) {
        myNoteListView.openProductDetail(pid)
    }

    override fun addToCartClick(pid: String) {
        myNoteListView.addProdToCart(pid)
    }

    override fun addToWishListClick(pid: String) {
        myNoteListView.addProdToWishList(pid)
    }

    // Dagger calls @Inject methods right after the constructor, so the view receives this
    // presenter as soon as it is built.
    @Inject
    fun setupListeners() {
        myNoteListView.setPresenter(this)
    }

}
