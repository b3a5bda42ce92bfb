/*
 * Loads wishlist data through the interactor and turns each JSON response into calls on the view,
 * keeping the state the screen needs between calls. Every fetch, whether a full load or a later
 * page, ends in handleGetWishList. It records the folders, fills or appends the product list,
 * picks the empty-list or empty-folder view, and finally makes the response's folder current. That
 * current folder's name, id and share type then drive copy, move, delete, share and add-to-cart.
 * Selected product ids collect in mSelectedProudctList, and the edit buttons are switched only
 * when that list becomes non-empty or empty again.
 */
package com.melvovan.wishlist

import com.melvovan.activities.myaccount.FolderSelectActivity
import com.melvovan.classes.Constants
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class WishListPresenterImpl(val wishListView: WishListView, val wishListInteractor: WishListInteractor) : WishListPresenter {

    val TAG = "WishListPresenter"
    /**
     * Empty when the current folder name has no entry in mFolderIdMap; onShareClick refuses to
     * share in that case.
     */
    private var currentFolderId: String = ""
    private var currentFolderName: String? = null
    /**
     * Either 0, for a list not yet made shareable, or the value loaded for the folder; it becomes
     * 1 once setListShareType succeeds.
     */
    private var currentFolderShareType: Int = 0
    var isLinear: Boolean = true
    var isEditMode: Boolean = false
    var mSortFilterModel: SortFilterModel = SortFilterModel()
    var mSelectedProudctList: ArrayList<String> = ArrayList()
    var mFolderList: ArrayList<String> = ArrayList()
    /**
     * Keyed by folder name and filled by setFolderNames; entries are overwritten but never
     * removed.
     */
    var mFolderIdMap: HashMap<String, String> = HashMap()
    var mFolderShareTypeMap: HashMap<String, Int> = HashMap()

    var mProductList: ArrayList<ProductModelInterface> = ArrayList()

    /**
     * Restores the saved linear or grid layout choice and starts from the default sort before any
     * fetch uses mSortFilterModel.sortBy.
     */
    init {
        isLinear = wishListInteractor.isListPreference()
        mSortFilterModel.setDefault()
    }

    override fun setCurrentListShareable() {
        // share type 1 marks the list as shareable
        wishListInteractor.setListShareType(currentFolderId, 1) { response ->
            if (response) {
                currentFolderShareType = 1
                // Updating the map as well keeps the value at 1 when onFolderSelection later
                // re-reads it for this folder.
                currentFolderName?.let { mFolderShareTypeMap.put(it, 1) }
                wishListInteractor.shareList(currentFolderId)
            }
        }
    }

    override fun onSortClick() {
        wishListView.openSort(mSortFilterModel)
    }

    override fun onFolderClick() {
        wishListView.openFolder()
    }

    override fun onCopyClick() {
        currentFolderName?.let { wishListView.selectFolder(mFolderList, FolderSelectActivity.COPY_REQUEST, it, mSelectedProudctList) }
    }

    override fun onMoveClick() {
        currentFolderName?.let { wishListView.selectFolder(mFolderList, FolderSelectActivity.MOVE_REQUEST, it, mSelectedProudctList) }
    }

    override fun onAddListToCartClick() {
        currentFolderName?.let { wishListInteractor.addListToCart(it) }
    }

    override fun onShareClick() {
        if (currentFolderId.isNotEmpty()) {
            // share type 0: the list has not been made shareable yet
            if (currentFolderShareType == 0) {
                wishListView.showMakeShareableConfirmationDialog()
            } else {
                wishListInteractor.shareList(currentFolderId)
            }
        } else {
            wishListView.showErrorMessage(null, "Error Occurred")
        }
    }

    override fun onAddToCartClick(productId: String, productName: String?, discountedPrice: String?, partNumber: String?, imageUrl: String?, sid: String?) {
        wishListInteractor.addToCart(productId, "1", productName
                ?: "", discountedPrice ?: "", partNumber ?: "", imageUrl ?: "")
    }

    override fun onEditClick() {

    }

    override fun onItemClick() {

    }

    override fun onItemChecked() {

    }

    override fun init() {
        getWishList()
    }

    /**
     * Full reload: clears products and selection and disables the edit buttons, then fetches with
     * the current sort and folder. On the first call currentFolderName is null, so the folder
     * comes from the response.
     */
    fun getWishList() {
        try {
            wishListView.hideAnyText()
            mProductList.clear()
            mSelectedProudctList.clear()
            wishListView.deactivateEditButtons()
            wishListInteractor.getWishList(mSortFilterModel.sortBy, currentFolderName) { response ->
                handleGetWishList(response)
            }

        } catch (ex: Exception) {
            Utils.handleException(ex)
            Utils.setLog(TAG, "getWishList", ex.message)
            ex.printStackTrace()
        }
    }

    /**
     * The order matters. setFolderNames must run before onFolderSelection so that the id and
     * share-type lookups for the response's "fn" find this response's folders. A missing errCode
     * reads as 0 through optInt.
     */
    fun handleGetWishList(response: JSONObject, appendToList: Boolean = false) {
        val errCode = response.optInt("errCode")

        if (errCode == 0) {
            setFolderNames(response)
            val prodList = response.getJSONArray("prodList")
            val totalItemCount = response.getInt("itemCount")

            // A page that comes back empty while appending still goes through populateWishList
            // when items already exist. For example, with 20 items loaded and 0 new ones, the
            // adapter is refreshed and the screen is not switched to an empty view.
            if (prodList.length() > 0 || (appendToList && mProductList.size > 0)) {
                populateWishList(prodList, totalItemCount, appendToList)
            } else if (prodList.length() == 0 && mFolderList.size > 1) {
                handleEmptyFolder()
                wishListView.hideProductCountTextView()
            } else {
                handleEmptyWishList()
                wishListView.hideProductCountTextView()
            }

            val responseFolderName = response.getString("fn")
            onFolderSelection(responseFolderName)
        } else {
            wishListView.showErrorMessage(response.getInt("errCode").toString(), response.getString("toastMsg"))
        }
    }

    private fun populateWishList(prodList: JSONArray, totalItemCount: Int, appendToList: Boolean = false) {
        try {
            // The view is reset and the list cleared only for a fresh load, or when nothing was
            // loaded before an append.
            if (!appendToList || mProductList.size == 0) {
                wishListView.showProductList()
                wishListView.hideEmptyFolder()
                wishListView.hideEmptyList()
                Timber.d("Populate %d %s", prodList.length(), prodList)

                // The count shown is the server's itemCount, not the number of rows loaded; for
                // example 45 total with 20 rows on the first page shows 45.
                if (totalItemCount > 0) {
                    wishListView.showProductCountTextView()
                    wishListView.setProductCount(totalItemCount.toString())
                }
                mProductList.clear()
            }

            for (i in 0..(prodList.length() - 1)) {
                mProductList.add(ProductModel(prodList.getJSONObject(i)))
            }

            // The presenter's own mProductList is passed on, so it holds the full accumulated list
            // after appends (20 + 20 gives 40).
            wishListView.updateProductListAdapter(mProductList)
        } catch (ex: JSONException) {
            ex.printStackTrace()
            Utils.setLog(TAG, "populateWishList", ex.message)
        }
    }

    private fun handleEmptyFolder() {
        wishListView.hideProductList()
        wishListView.hideEmptyList()
        wishListView.showEmptyFolder()
    }

    private fun handleEmptyWishList() {
        wishListView.hideProductList()
        wishListView.showEmptyList()
        wishListView.hideEmptyFolder()
    }

    private fun setFolderNames(response: JSONObject) {
        try {
            val folderList = response.getJSONArray("folderList")
            // An empty folderList leaves the previous folder list untouched. With duplicate names,
            // the list holds each copy while the maps keep the last id and share type.
            if (folderList.length() > 0) {
                mFolderList.clear()
                for (i in 0..(folderList.length() - 1)) {
                    val folderName = folderList.getJSONObject(i).getString("fn")
                    val folderID = folderList.getJSONObject(i).getString("folderID")
                    val folderShareType = folderList.getJSONObject(i).getInt("shareType")

                    mFolderList.add(folderName)
                    mFolderIdMap.put(folderName, folderID)
                    mFolderShareTypeMap.put(folderName, folderShareType)
                }
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
            Utils.setLog(TAG, "setFolderNames", ex.message)
        }
    }

    fun chooseColorForSortAndFilterIcons() {
        // The sort button is highlighted whenever the sort differs from the DateDESCName ordinal,
        // the order treated as unhighlighted.
        if (mSortFilterModel.sortBy != Constants.ProductSortExpressions.DateDESCName.ordinal) {
            wishListView.highlightSortButton()
        } else {
            wishListView.unhighlightSortButton()
        }
    }

    override fun onDeleteClick() {
        currentFolderName?.let { wishListView.openDeleteDialog(it, mSelectedProudctList) }
    }

    override fun resetSelectedProductList() {
        mSelectedProudctList.clear()
    }

    override fun onCheckBoxClick(pid: String, isChecked: Boolean) {
        wishListView.setCheckedItem(pid, isChecked)
        if (isChecked) {
            // Buttons are enabled only on the change from zero selected to one, and disabled only
            // when the last id is removed.
            if (mSelectedProudctList.size == 0) wishListView.activateEditButtons()
            mSelectedProudctList.add(pid)
        } else {
            mSelectedProudctList.remove(pid)
            if (mSelectedProudctList.size == 0) wishListView.deactivateEditButtons()
        }
    }

    override fun onApplyNewFilterRequest(sortFilterModel: SortFilterModel) {
        // Only stores the model and recolours the sort button; the list is not refetched until
        // getWishList runs again.
        mSortFilterModel = sortFilterModel
        chooseColorForSortAndFilterIcons()
    }

    override fun onDeleteFolder(folderList: List<String>) {
        if (currentFolderName != null && folderList.contains(currentFolderName)) {
            // Clearing the name makes the next fetch pass null, so the current folder is again
            // taken from the response's "fn".
            currentFolderName = null
        }
    }

    override fun refreshWishList() {
        getWishList()
    }

    override fun onFolderSelection(folderName: String) {
        currentFolderName = folderName
        // Long names are cut to 14 characters plus "...": a 20-character name shows as 17
        // characters, and a 15-character name is shown whole.
        if (folderName.length > 15) {
            wishListView.setFolderName(currentFolderName?.substring(0, 14) + "...")
        } else {
            wishListView.setFolderName(currentFolderName!!)
        }
        // Unknown names fall back to an empty id and share type 0, which onShareClick treats as
        // not shareable.
        currentFolderId = mFolderIdMap.get(folderName) ?: ""
        currentFolderShareType = mFolderShareTypeMap.get(folderName) ?: 0
    }

    override fun onGetWishListRequest(sortBy: Int) {
        // Only changes the stored sort order; nothing is fetched here.
        mSortFilterModel.sortBy = sortBy
    }

    /**
     * Flips the layout, saves the choice through the interactor so init can restore it, and tells
     * the view which layout to show.
     */
    override fun onListSwapClick() {
        if (isLinear) {
            isLinear = false
            wishListInteractor.setListPreference(false)
            wishListView.showGridList()
        } else if (!isLinear) {
            isLinear = true
            wishListInteractor.setListPreference(true)
            wishListView.showLinearList()
        }
    }

    /**
     * Unlike getWishList, this keeps the current products and selection and appends the page's
     * items.
     */
    override fun getMoreItems(page: Int) {
        wishListInteractor.getWishList(mSortFilterModel.sortBy, currentFolderName, page) {
            handleGetWishList(it, true)
        }
    }
}
