/*
 * Handles a product's wishlist folders from a BaseActivity: it fetches the folders that hold the
 * product, shows them in a checkbox dialog, adds or removes the product from a folder on each
 * toggle, and creates a new folder. Control runs from callWishListFoldersForProductApi to
 * showAddToWishListFoldersDialog, whose toggles call the add or remove methods. Its "add new item"
 * action goes to addNewList and then requestAddNewList, which reports back through Wishable with
 * ADD_NEW_LIST_REQUEST. The fetch, add and remove methods go through LoginUtil.launchSecureAction
 * and call the API only when login succeeds. Each request shows the loading bar and gray overlay
 * before it is enqueued.
 */
package com.melvovan.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.catalog.productdetails.models.addremoveproducts.AddRemoveProductsToWishList
import com.melvovan.catalog.productdetails.models.wishlistfolders.FolderList
import com.melvovan.catalog.productdetails.models.wishlistfolders.WishListFoldersForProductModel
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.OnDialogCheckBoxAction
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.dialog.NewListDialog
import com.melvovan.interfaces.LoginCallback
import com.melvovan.tasks.BaseCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class WishlistUtil {
    /**
     * Receives the outcome of new-folder creation; in this code requestAddNewList is the only
     * caller, and it always passes ADD_NEW_LIST_REQUEST as requestType.
     */
    interface Wishable {
        fun onListAddedSuccess(requestType: Int)

        fun onListAddedError(requestType: Int)
    }


    companion object Factory {
        /**
         * Request code handed to Wishable so that a receiver handling several request types can
         * tell a new-list result apart.
         */
        const val ADD_NEW_LIST_REQUEST = 6

        /**
         * The folder dialog opens only when the response is successful and its folderList is
         * non-null; otherwise nothing happens beyond BaseCallback's handling. The callback is not
         * used here but is passed on for the new-list path.
         */
        fun callWishListFoldersForProductApi(pid: String, activity: BaseActivity, callback: Wishable?) {
            LoginUtil.launchSecureAction(activity, object : LoginCallback {
                override fun onLoginCallback(isLogIn: Boolean) {
                    // When login is declined or fails, no request is sent and no loading UI is
                    // shown.
                    if (isLogIn) {
                        activity.showLoadingBar()
                        activity.showGrayOverlayDialog()
                        val call =
                            activity.apiManager.secureMyAccountApi.getWishListFoldersForProduct(
                                MelvoVanAccountManager.getAuthorizationHeader(),
                                pid
                            )
                        call.enqueue(object : BaseCallback<WishListFoldersForProductModel?>(activity) {
                            override fun onResponse(
                                call: Call<WishListFoldersForProductModel?>,
                                response: Response<WishListFoldersForProductModel?>
                            ) {
                                // BaseCallback's shared response handling runs before the dialog
                                // is built.
                                super.onResponse(call, response)
                                if (response.isSuccessful && response.body() != null) {
                                    if (response.body()?.folderList != null) {
                                        showAddToWishListFoldersDialog(pid, response.body()!!.folderList!!, activity, callback)
                                    }
                                }
                            }
                        })
                    }
                }
            })
        }

        /**
         * Each checkbox toggle fires its own add or remove request at once, so checking two
         * folders sends two separate calls and nothing is batched when the dialog closes.
         */
        fun showAddToWishListFoldersDialog(
            pid: String,
            folderList: FolderList,
            activity: BaseActivity,
            callback: Wishable?,
        ) {
            val bundle = Bundle()
            // The dialog reads the folders from the bundle under the "folderList" key.
            bundle.putParcelable("folderList", folderList)
            val dialog = DialogFactory.getDialogWithBundleAndCheckBoxAction(DialogFactory.ADD_PRODUCT_TO_WISH_LISTS_DIALOG, bundle, object : OnDialogAction {
                // Button 1 only closes the dialog; buttons 2 and 3 do nothing.
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {}
                override fun onButton3(dialogFragment: DialogFragment) {}
            }, object : OnDialogCheckBoxAction {
                override fun handleCheckedChanged(dialogFragment: DialogFragment, isChecked: Boolean, data: String) {
                    if (isChecked) {
                        // The string the dialog passes for the toggled row is sent as the folder
                        // id; the folder name is null because the folder already exists.
                        callAddProductToWishListFolderApi(pid, data, null, activity)
                    } else {
                        callRemoveProductFromWishListFolderApi(pid, data, null, activity)
                    }
                }

                // The folder dialog is dismissed before the name dialog opens, so the two dialogs
                // are never stacked. The new folder is created already holding this product: pid
                // "123" becomes pidList ["123"].
                override fun handleAddNewItem(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                    val pids = ArrayList<String>()
                    pids.add(pid)
                    addNewList(activity, callback, listOf(pid))
                }
            })
            DialogUtil.showForceDialog(activity, dialog)
        }

        /**
         * folderId is nullable here, while the remove call requires it. Both the id and the name
         * go into the same AddRemoveProductsToWishList body. Only success produces a toast; error
         * responses are left to BaseCallback.
         */
        fun callAddProductToWishListFolderApi(
            productId: String,
            folderId: String?,
            folderName: String?,
            activity: BaseActivity,
        ) {
            LoginUtil.launchSecureAction(activity, object : LoginCallback {
                override fun onLoginCallback(isLogIn: Boolean) {
                    if (isLogIn) {
                        activity.showLoadingBar()
                        activity.showGrayOverlayDialog()
                        val apiBody = AddRemoveProductsToWishList(productId, folderId, folderName)
                        val call =
                            activity.apiManager.secureMyAccountApi.addProductsToWishList(MelvoVanAccountManager.getAuthorizationHeader(), apiBody)
                        call.enqueue(object : BaseCallback<ResponseBody?>(activity) {
                            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                super.onResponse(call, response)
                                if (response.isSuccessful) {
                                    activity.showToastMessage(
                                        activity.getString(
                                            R.string.item_added_wl
                                        )
                                    )
                                }
                            }
                        })
                    }
                }
            })
        }

        /**
         * Mirrors the add call with the same body type but sends it to removeProductsToWishList,
         * and shows the "removed" toast on success.
         */
        fun callRemoveProductFromWishListFolderApi(
            productId: String,
            folderId: String,
            folderName: String?,
            activity: BaseActivity,
        ) {
            LoginUtil.launchSecureAction(activity, object : LoginCallback {
                override fun onLoginCallback(isLogIn: Boolean) {
                    if (isLogIn) {
                        activity.showLoadingBar()
                        activity.showGrayOverlayDialog()
                        val apiBody = AddRemoveProductsToWishList(productId, folderId, folderName)
                        val call =
                            activity.apiManager.secureMyAccountApi.removeProductsToWishList(MelvoVanAccountManager.getAuthorizationHeader(), apiBody)
                        call.enqueue(object : BaseCallback<ResponseBody?>(activity) {
                            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                super.onResponse(call, response)
                                if (response.isSuccessful) {
                                    activity.showToastMessage(
                                        activity.getString(
                                            R.string.item_removed_wl
                                        )
                                    )
                                }
                            }
                        })
                    }
                }
            })
        }

        /**
         * A null or empty pidsList creates the folder with no products. The folder name and share
         * type come from the dialog's text field and radio group.
         */
        fun addNewList(baseActivity: BaseActivity, callback: Wishable?, pidsList: List<String?>?) {
            val newListDialog = NewListDialog.newInstance(object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment?) {
                    val folderName: String
                    val shareType: Int
                    // The cast throws ClassCastException if NewListDialog's fragment is not a
                    // CustomDialogFragment2.
                    val dialog = dialogFragment as CustomDialogFragment2
                    // Trimming turns a whitespace-only name such as "   " into an empty string, so
                    // it fails the required-name check below.
                    folderName = dialog.editTextString.trim()
                    shareType = dialog.radioIndexSelected
                    if (StringUtil.isNullOrEmpty(folderName)) {
                        dialog.setErrorMessage(baseActivity.getString(R.string.folder_name_required))
                        // Returning without dismissing keeps the dialog open with its error
                        // message, so the user can correct the name.
                        return
                    }
                    dialogFragment.dismiss()
                    requestAddNewList(baseActivity, folderName, shareType, pidsList, callback)
                }

                override fun onButton3(dialogFragment: DialogFragment?) {}
            })
            DialogUtil.showForceDialog(baseActivity, newListDialog)
        }

        // api call for add a new list
        fun requestAddNewList(
            baseActivity: BaseActivity,
            folderName: String,
            shareType: Int,
            pidList: List<String?>?,
            callback: Wishable?,
        ) {
            // The JSON is built by hand, for example
            // {"srcFolderName":"Gifts","shareType":1,"pidList":["123"]}. shareType is the index of
            // the selected radio button.
            val root = JSONObject()
            root.put("srcFolderName", folderName)
            root.put("shareType", shareType)
            // The pidList key is left out when the list is null or empty, rather than sent as an
            // empty array.
            if (pidList != null && !pidList.isEmpty()) {
                val pidArray = JSONArray()
                for (pid in pidList) {
                    pidArray.put(pid)
                }
                root.put("pidList", pidArray)
            }
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), root.toString())
            baseActivity.showLoadingBar()
            baseActivity.showGrayOverlayDialog()
            val call =
                baseActivity.apiManager.secureMyAccountApi.postWishListCreateFolder(MelvoVanAccountManager.getAuthorizationHeader(), body)
            call.enqueue(object : BaseCallback<ResponseBody?>(baseActivity) {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // Returns before super.onResponse, so neither the shared handling nor any
                    // toast or callback runs on an activity that is closing.
                    if (baseActivity.isFinishing) {
                        return
                    }
                    super.onResponse(call, response)
                    // An HTTP success can still carry an error. When the parsed body has a
                    // non-empty errMsg, it goes to handleErrorMessage together with toastMsg, and
                    // onListAddedSuccess is not called. An empty body counts as success.
                    if (response.isSuccessful) {
                        try {
                            val stringResponse = response.body()?.string()
                            val jsonObject = if (stringResponse != "") JSONObject(stringResponse) else null
                            if (jsonObject != null && !StringUtil.isNullOrEmpty(jsonObject.optString("errMsg"))) {
                                baseActivity.handleErrorMessage(jsonObject.optString("errMsg"), jsonObject.optString("toastMsg"))
                            } else {
                                baseActivity.showToastMessage(baseActivity.getString(R.string.folder_added))
                                if (callback != null) {
                                    callback.onListAddedSuccess(ADD_NEW_LIST_REQUEST)
                                }
                            }
                        } catch (ex: Exception) {
                            // Only a parsing or reading failure reaches this branch and reports
                            // onListAddedError. A non-successful HTTP status calls neither
                            // Wishable method.
                            if (callback != null) {
                                callback.onListAddedError(ADD_NEW_LIST_REQUEST)
                            }
                        }
                    }
                }
            })
        }
    }
}
