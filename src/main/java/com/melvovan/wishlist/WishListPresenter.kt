/*
 * Declares the events the wishlist screen sends to its presenter: loading and paging the list,
 * sorting, folder choice, item selection, and the copy, move, delete, share and add-to-cart
 * actions. WishListPresenterImpl implements it on top of WishListView and WishListInteractor.
 */
package com.melvovan.wishlist

import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel

interface WishListPresenter {

    /**
     * In the implementation, the page goes to the interactor and the returned items are appended
     * to those already loaded.
     */
    fun getMoreItems(page: Int)
    fun init()
    fun setCurrentListShareable()
    fun onSortClick()
    fun onFolderClick()
    fun onCopyClick()
    fun onMoveClick()
    fun onEditClick()
    fun onDeleteClick()
    fun onShareClick()
    fun onListSwapClick()
    fun onAddListToCartClick()
    fun onAddToCartClick(productId: String, productName: String?, discountedPrice: String?, partNumber: String?, imageUrl: String?, sid: String?)
    fun onItemClick()
    fun onItemChecked()
    fun onFolderSelection(folderName: String)
    fun onApplyNewFilterRequest(sortFilterModel: SortFilterModel)
    fun onGetWishListRequest(sortBy: Int)
    fun onDeleteFolder(folderList: List<String>)
    fun onCheckBoxClick(pid: String, isChecked: Boolean)
    fun resetSelectedProductList()
    fun refreshWishList()
}
