/*
 * Sends wish-list folder requests (list, create, update, delete) to IWishListFoldersService. Each
 * result is posted as a SUCCESS or ERROR ViewData to one LiveData per operation. The folder list
 * is paged. getInitialPage resets the paging state and starts a new generation. getNextPage then
 * requests the page number parsed from the last nextPageToken, one request at a time, and drops
 * results that belong to an earlier generation. getInitialPage must succeed once before
 * getNextPage does anything, because nextPage starts as null.
 */
package com.mobile.app.business.wishlistfolder.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.wishlistfolder.model.FavoriteFolderRequest
import com.mobile.app.business.wishlistfolder.model.IWishListFoldersService
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolder
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolders
import com.mobile.app.business.wishlistfolder.model.UpdateFavoriteFolderResponse
import com.mobile.app.util.NumberUtil

open class WishListFoldersViewModel(val wishListFoldersService: IWishListFoldersService) : LifecycleViewModel() {

    /**
     * postValue lets the subscribe callbacks deliver results from any thread, and each LiveData
     * keeps only the latest value.
     */
    var createFolderResponse: MutableLiveData<ViewData<UgcFavoriteFolder, Throwable>> = MutableLiveData()
    var deleteFolderResponse: MutableLiveData<ViewData<String, Throwable>> = MutableLiveData()
    var updateFolderResponse: MutableLiveData<ViewData<UpdateFavoriteFolderResponse, Throwable>> = MutableLiveData()
    var favoriteFoldersResponse: MutableLiveData<ViewData<UgcFavoriteFolders, Throwable>> = MutableLiveData()

    // Page to request next; null or 0 means there are no more pages
    private var nextPage: Int? = null
    /**
     * Blocks overlapping next-page requests. It is cleared on success, on error and on refresh.
     */
    private var isLoadingNextPage = false
    // Bumped on every refresh so that next-page results from before the refresh are ignored.
    private var pageGeneration = 0
    /**
     * Every getFolders call passes -1 as the product id.
     */
    private val productId = -1


    companion object {
        /**
         * Both the first-page and the next-page requests ask for 20 folders.
         */
        const val pageSize = 20
        const val dialogPageSize = 100
        const val initialPage = 1
    }

    /**
     * index is the sort value sent to getFolders, and both list requests use PostedDate (2).
     */
    enum class OrderEnum(val index: Int) { PostedDate(2), Name(1) }

    /**
     * The state is reset before the request so that any next-page call already in flight becomes
     * stale. The result of this call is not checked against a generation.
     */
    fun getInitialPage() {
        nextPage = null
        isLoadingNextPage = false
        pageGeneration++
        wishListFoldersService.getFolders(OrderEnum.PostedDate.index, pageSize, initialPage, productId).subscribe(
            {
                favoriteFoldersResponse.postValue(ViewData(ViewData.Status.SUCCESS, it))
                updateNextPageToken(it.nextPageToken)
            },
            {
                favoriteFoldersResponse.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
            }
        )
    }

    fun getNextPage() {
        // Example: token "3" sets nextPage to 3, so page 3 is requested. A null or 0 nextPage
        // means no request is made.
        if (!isLoadingNextPage && nextPage != null && nextPage != 0) {
            isLoadingNextPage = true
            // If getInitialPage runs before this call returns, pageGeneration no longer matches
            // and the result is dropped. isLoadingNextPage was already cleared by that refresh.
            val generation = pageGeneration
            nextPage?.let {
                wishListFoldersService.getFolders(OrderEnum.PostedDate.index, pageSize, it, productId).subscribe(
                    {
                        if (generation == pageGeneration) {
                            favoriteFoldersResponse.postValue(ViewData(ViewData.Status.SUCCESS, it))
                            updateNextPageToken(it.nextPageToken)
                            isLoadingNextPage = false
                        }
                    },
                    {
                        if (generation == pageGeneration) {
                            favoriteFoldersResponse.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                            isLoadingNextPage = false
                        }
                    }
                )
            }
        }
    }

    fun deleteFolder(id: String?) {
        // A null id returns with nothing requested and nothing posted.
        id ?: return
        wishListFoldersService.deleteFolder(id).subscribe(
            {
                // The id is posted so that the observer can tell which folder was removed.
                deleteFolderResponse.postValue(ViewData(ViewData.Status.SUCCESS, id))
            },
            {
                deleteFolderResponse.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
            }
        )
    }

    fun createFolder(favoriteFolderRequest: FavoriteFolderRequest) {
        wishListFoldersService.createFolder(favoriteFolderRequest).subscribe(
            {
                createFolderResponse.postValue(ViewData(ViewData.Status.SUCCESS, it))
            },
            {
                createFolderResponse.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
            }
        )
    }

    fun updateFolder(id: String?, favoriteFolderRequest: FavoriteFolderRequest) {
        id ?: return
        wishListFoldersService.updateFolder(id, favoriteFolderRequest).subscribe(
            {
                // The response is built from the id and request that were sent, not from anything
                // the server returned.
                updateFolderResponse.postValue(ViewData(ViewData.Status.SUCCESS, UpdateFavoriteFolderResponse(id, favoriteFolderRequest)))
            },
            {
                updateFolderResponse.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
            }
        )
    }

    private fun updateNextPageToken(token: String?) {
        // Whatever parseString2Int returns becomes nextPage. A null token gives null, and after a
        // null or 0 getNextPage makes no more requests.
        nextPage = token?.let { NumberUtil.parseString2Int(it) }
    }
}
