/*
 * Declares the paired presenter and view roles for the note list screen. The presenter receives
 * user actions keyed by product or note id. The view shows either the list or an empty state and
 * forwards clicks.
 */
package com.melvovan.mynote.list

import com.melvovan.mynote.MyNoteModel

interface MyNoteListContract {

    interface Presenter {
        fun init()
        fun productClicked(pid: String)
        fun addToCartClick(pid: String)
        fun editNoteClicked(
            pid: String,
            prodImg: String,
            prodName: String
        )

        fun deleteNoteClicked(noteId: String)
        fun addToWishListClick(pid: String)

    }

    /**
     * The adapter calls onProductClick, onAddToCartClick, onEditNoteClick, onAddToWishListClick
     * and onDeleteOnDialogClick with strings read from row view tags.
     */
    interface View {
        fun setPresenter(myNoteListPresenter: Presenter)
        fun showEmptyListView()
        fun setMyNoteAdapterModel(myNoteList: List<MyNoteModel>)
        fun onProductClick(pid: String)
        fun onDeleteOnDialogClick(noteId: String)
        fun onDeleteNoteClick(nid: String)
        fun openEditNote(pid: String, prodImg: String, prodName: String)
        fun onAddToCartClick(pid: String)
        fun openProductDetail(pid: String)
        fun onEditNoteClick(pid: String, prodImg: String, prodName: String)
        fun addProdToCart(pid: String)
        fun onAddToWishListClick(pid: String)
        fun addProdToWishList(pid: String)
    }

}
