/*
 * Lets a signed-in user file a product into wishlist folders and create new folders by name. The
 * folder fetch opens a checkbox dialog, and each checkbox change sends its own add or remove
 * request for that folder. The dialog's "add new" action leads into the name dialog, which creates
 * a folder that already holds the product. Each add, remove or fetch call first passes through
 * LoginUtil.launchSecureAction, shows the loading bar and gray overlay, and dismisses both in the
 * success and error consumers. Results are observed on the main thread because every consumer
 * touches activity UI.
 */
package com.mobile.app.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.catalog.productdetails.models.wishlistfolders.Folder
import com.melvovan.catalog.productdetails.models.wishlistfolders.FolderList
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.OnDialogCheckBoxAction
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.dialog.NewListDialog
import com.melvovan.interfaces.LoginCallback
import com.melvovan.util.DialogUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.StringUtil
import com.mobile.app.business.wishlist.model.AddProductToWishlistRequest
import com.mobile.app.business.wishlistfolder.model.FavoriteFolderRequest
import com.mobile.app.business.wishlistfolder.viewmodel.WishListFoldersViewModel
import com.mobile.app.networkbase.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class WishlistUtilR {
    companion object Factory {
        /**
         * Default listener that only reports the outcome to the user as a toast.
         */
        fun getWishFolderListListener(activity: BaseActivity): WishFolderListListener = object : WishFolderListListener {
            override fun onWishListAddSucceed() {
                activity.showToastMessage(activity.getString(R.string.item_added_wl))
            }

            override fun onWishListAddFailed() {
                activity.showToastMessage(activity.getString(R.string.error))
            }
        }

        /**
         * Entry point: after login it fetches the folders and, on success, opens the folder
         * checkbox dialog for pid. Nothing happens if the user does not log in.
         */
        fun callWishListFoldersForProductApi(pid: String, activity: BaseActivity, listener: WishFolderListListener) {
            LoginUtil.launchSecureAction(activity, object : LoginCallback {
                override fun onLoginCallback(loggedIn: Boolean) {
                    if (loggedIn) {
                        // With a null ApiService the block is skipped, and since no overlay has
                        // been shown yet, no UI is left behind.
                        ApiService.getInstance(activity)?.let { apiService ->
                            val productId = NumberUtil.parseString2Int(pid)
                            // A parsed id of zero or less returns before any overlay appears, so
                            // no request is made and the screen is unchanged.
                            if(productId > 0) {
                                activity.showLoadingBar()
                                activity.showGrayOverlayDialog()
                                apiService.getUgcApi2()!!.getFolders(WishListFoldersViewModel.OrderEnum.PostedDate.index, 100, 1, productId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                Consumer { ugcFavoriteFolders ->
                                                    val folderList = FolderList()
                                                    // Each folder carries its id, its name, and whether
                                                    // its items list is non-empty. That flag is null
                                                    // when the item or its items are null.
                                                    folderList.folders = ugcFavoriteFolders.items?.map { item ->
                                                        Folder(item?.id, item?.name, item?.items?.isNotEmpty())
                                                    }
                                                    // Stored as the parsed Int, while the dialog
                                                    // callbacks below keep using the original pid
                                                    // string.
                                                    folderList.productId = productId
                                                    // A response whose items list is null leaves folders
                                                    // null, so no dialog opens, but the overlay is still
                                                    // cleared below.
                                                    if (folderList.folders != null) {
                                                        showAddToWishListFoldersDialog(pid, folderList, activity, listener)
                                                    }
                                                    activity.dismissGrayOverlayDialog()
                                                    activity.dismissLoadingBar()
                                                }, Consumer {
                                            activity.dismissGrayOverlayDialog()
                                            activity.dismissLoadingBar()
                                        })
                            }
                        }
                    }
                }
            })
        }
        /**
         * Folder checkbox dialog; folderList travels to it as a Parcelable in the arguments
         * bundle.
         */
        internal fun showAddToWishListFoldersDialog(pid: String, folderList: FolderList, activity: BaseActivity, listener: WishFolderListListener) {
            val data = Bundle()
            data.putParcelable("folderList", folderList)
            // 48 is the dialog type of the folder checkbox list
            val dialog = DialogFactory.getDialogWithBundleAndCheckBoxAction(DialogFactory.ADD_PRODUCT_TO_WISH_LISTS_DIALOG, data, object : OnDialogAction {
                // Only the first button does anything: it closes the dialog. The other two are
                // no-ops.
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                }

            }, object : OnDialogCheckBoxAction {
                // data is used as the folder id. Every toggle sends its own request at once, so
                // checking then unchecking a folder sends an add followed by a remove.
                override fun handleCheckedChanged(dialogFragment: DialogFragment, isChecked: Boolean, data: String) {
                    if (isChecked) {
                        callAddProductToWishListFolderApi(pid, data, activity, listener)
                    } else {
                        callRemoveProductFromWishListFolderApi(pid, data, activity)
                    }
                }

                // The folder dialog is dismissed before the name dialog opens, and the new folder
                // is seeded with this single product.
                override fun handleAddNewItem(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                    val pidList = ArrayList<String>()
                    pidList.add(pid)
                    createNewWishListFolderAndProducts(activity, listener, pidList)
                }
            })
            DialogUtil.showForceDialog(activity, dialog)
        }
        /**
         * Adds one product to one folder. The success callback fires only for a non-null body, and
         * the failure callback fires only on error.
         */
        internal fun callAddProductToWishListFolderApi(productId: String, folderId: String, activity: BaseActivity, listener: WishFolderListListener) {
            LoginUtil.launchSecureAction(activity, object : LoginCallback {
                override fun onLoginCallback(loggedIn: Boolean) {
                    if (loggedIn) {
                        activity.showLoadingBar()
                        activity.showGrayOverlayDialog()
                        val productIdListToAdd: AddProductToWishlistRequest = AddProductToWishlistRequest(true, NumberUtil.parseString2Int(productId))
                        ApiService.getInstance(activity)?.let { apiService ->
                            apiService.getUgcApi2()!!.addProductsToWishList(folderId, listOf(productIdListToAdd))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            Consumer<ResponseBody?> { responseBody ->
                                                activity.dismissGrayOverlayDialog()
                                                activity.dismissLoadingBar()
                                                // A toast and the listener callback happen only for
                                                // a non-null body. An error clears the overlay and
                                                // reports the failure to the listener.
                                                if (responseBody != null) {
                                                    activity.showToastMessage(activity.getString(R.string.item_added_wl))
                                                    listener.onWishListAddSucceed()
                                                }
                                            },
                                            Consumer<Throwable> {
                                                activity.dismissGrayOverlayDialog()
                                                activity.dismissLoadingBar()
                                                listener.onWishListAddFailed()
                                            })
                        }
                    }
                }
            })
        }

        /**
         * Removes one product from one folder. It takes no listener, so callers learn nothing of
         * success or failure beyond the toast.
         */
        internal fun callRemoveProductFromWishListFolderApi(productId: String, folderId: String, activity: BaseActivity) {
            LoginUtil.launchSecureAction(activity, object : LoginCallback {
                override fun onLoginCallback(loggedIn: Boolean) {
                    if (loggedIn) {
                        activity.showLoadingBar()
                        activity.showGrayOverlayDialog()
                        // The same parser as the add path turns the string id into the Int list
                        // the delete call takes.
                        val pid = NumberUtil.parseString2Int(productId)
                        ApiService.getInstance(activity)?.let { apiService ->
                            apiService.getUgcApi2()!!.deleteProductsFromWishList(folderId, listOf(pid))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            Consumer<ResponseBody?> { responseBody ->
                                                activity.dismissGrayOverlayDialog()
                                                activity.dismissLoadingBar()
                                                // A null body clears the overlay with no toast.
                                                if (responseBody != null) {
                                                    activity.showToastMessage(activity.getString(R.string.item_removed_wl))
                                                }
                                            },
                                            Consumer<Throwable> {
                                                activity.dismissGrayOverlayDialog()
                                                activity.dismissLoadingBar()
                                            })
                        }
                    }
                }
            })
        }
        /**
         * Shows the new-list dialog and, on confirm, creates a folder pre-filled with every
         * product in pidList, reporting through listener.
         */
        fun createNewWishListFolderAndProducts(baseActivity: BaseActivity, listener: WishFolderListListener, pidList: List<String>) {
            val dialog = NewListDialog.newInstance(object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                    // The cast assumes the fragment NewListDialog hands back is a
                    // CustomDialogFragment2; any other type throws ClassCastException.
                    val dialog = dialogFragment as CustomDialogFragment2
                    // Trimming makes a whitespace-only name such as "   " become "", so it is
                    // rejected below.
                    val createListName = dialog.getEditTextString().trim()
                    val privacySettings = dialog.getRadioIndexSelected()

                    // An empty name sets the error text and leaves the dialog open, letting the
                    // user retry without losing the other inputs.
                    if (StringUtil.isNullOrEmpty(createListName)) {
                        dialog.setErrorMessage(baseActivity.getString(R.string.folder_name_required))
                    } else {
                        dialogFragment.dismiss()
                        // Kotlin's toInt throws on a non-numeric string, so every pidList entry
                        // must be numeric; for example, ["123", "45"] becomes [123, 45].
                        val folderRequest = FavoriteFolderRequest("", pidList.map { it.toInt() }, createListName, 0, privacySettings, false)
                        // Unlike the add and remove paths, this call shows no loading bar or
                        // overlay. If ApiService or the API is null, the safe-call chain stops and
                        // neither listener method runs.
                        ApiService.getInstance(baseActivity)?.getUgcApi2()?.createFolder(folderRequest)
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(Consumer { ugcFavoriteFolder ->
                                    ugcFavoriteFolder?.let {
                                        // A null folder in the response counts as failure, the
                                        // same as a network error.
                                        listener.onWishListAddSucceed()
                                    }?: run {
                                        listener.onWishListAddFailed()
                                    }
                                }, Consumer {
                                    listener.onWishListAddFailed()
                                })
                    }
                }

                // The third button is a no-op.
                override fun onButton3(dialogFragment: DialogFragment) {
                }
            }
            )
            DialogUtil.showForceDialog(baseActivity, dialog)
        }

        /**
         * Same name dialog and validation as above, but it makes no network call. It hands the
         * caller a request with an empty product list and leaves creating the folder to the
         * listener.
         */
        fun createNewWishListFolder(baseActivity: BaseActivity, listener: AddFolderListener) {
            val dialog = NewListDialog.newInstance(object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                    val dialog = dialogFragment as CustomDialogFragment2
                    val createListName = dialog.getEditTextString().trim()
                    val privacySettings = dialog.getRadioIndexSelected()

                    if (StringUtil.isNullOrEmpty(createListName)) {
                        dialog.setErrorMessage(baseActivity.getString(R.string.folder_name_required))
                    } else {
                        dialogFragment.dismiss()
                        // The same fields as the product-seeded request, except the product id
                        // list is empty.
                        val folderRequest = FavoriteFolderRequest("", emptyList(), createListName, 0, privacySettings, false)
                        listener.onFolderCreated(folderRequest)
                    }
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                }
            }
            )
            DialogUtil.showForceDialog(baseActivity, dialog)
        }
    }

    /**
     * Outcome callbacks for adding to a folder or creating a folder with products. Both are called
     * on the main thread.
     */
    interface WishFolderListListener {
        fun onWishListAddSucceed()
        fun onWishListAddFailed()
    }

    /**
     * Receives the validated request from createNewWishListFolder; the folder is not created until
     * the implementer sends it.
     */
    interface AddFolderListener {
        fun onFolderCreated(request: FavoriteFolderRequest)
    }
}
