/*
 * Lists the display operations the wishlist presenter drives: toggling the product list and its
 * empty-list and empty-folder states, the item count and folder title, the edit buttons, the
 * linear or grid layout, and opening the sort, folder, folder-selection and delete screens.
 * getSelectedList is declared here but not called by WishListPresenterImpl.
 */
package com.melvovan.wishlist

import com.melvovan.models.ProductModelInterface
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel

interface WishListView {
    fun hideAnyText()
    fun hideEmptyList()
    fun hideEmptyFolder()
    fun showEmptyList()
    fun showEmptyFolder()
    fun showProductList()
    fun hideProductList()
    fun showProductCountTextView()
    fun hideProductCountTextView()
    fun setProductCount(count: String)

    fun showErrorMessage(errorCode: String?, message: String?)
    fun setFolderName(folderName: String)

    fun activateEditButtons()
    fun deactivateEditButtons()

    fun showLinearList()
    fun showGridList()

    fun showMakeShareableConfirmationDialog()
    fun openSort(sortFilterModel: SortFilterModel)
    fun openFolder()
    /**
     * The presenter passes FolderSelectActivity.COPY_REQUEST or MOVE_REQUEST as action, along with
     * the current folder name and the selected product ids.
     */
    fun selectFolder(folderList: ArrayList<String>, action: Int, currentFolder: String, selectedProdsList: List<String>)
    fun openDeleteDialog(folderName: String, selectedProdsList: List<String>)
    /**
     * Receives the presenter's own product list, which the presenter clears and appends to on
     * later fetches.
     */
    fun updateProductListAdapter(list: ArrayList<ProductModelInterface>)
    fun setCheckedItem(pid: String, isChecked: Boolean)
    fun highlightSortButton()
    fun unhighlightSortButton()
    fun getSelectedList(): List<String>?
}
