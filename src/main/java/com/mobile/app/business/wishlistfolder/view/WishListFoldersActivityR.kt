/*
 * Shows the user's wishlist folders in a paged list where they can create, rename and delete
 * folders; in normal mode, tapping a folder returns its name and id to the caller as the activity
 * result. The activity keeps one mutable list of FolderPair items that it shares with the adapter.
 * The view-model LiveData observers registered in onCreate change that list and notify the adapter
 * when page, create, delete and update responses arrive. Expanding and collapsing the edit menu
 * item switches edit mode on and off. In edit mode, selecting a folder arms the delete button, and
 * tapping a folder opens a rename dialog that may show a private-list confirmation before the
 * update request is sent.
 */
package com.mobile.app.business.wishlistfolder.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.Constants
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.exception.WishListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.primaryColor
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.wishlistfolder.model.FavoriteFolderRequest
import com.mobile.app.business.wishlistfolder.model.FolderPair
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolder
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolders
import com.mobile.app.business.wishlistfolder.model.UpdateFavoriteFolderResponse
import com.mobile.app.business.wishlistfolder.viewmodel.WishListFoldersViewModel
import com.mobile.app.util.WishlistUtilR
import org.koin.android.viewmodel.ext.android.viewModel

class WishListFoldersActivityR : BaseToolBarActivity() {

    /**
     * Assigned in onCreate before any observer is registered, so the observers can always use it.
     */
    private lateinit var wishListFolderAdapter: WishListFolderAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so any call made through it before the menu
     * exists does nothing.
     */
    var mEditButton: MenuItem? = null
    /**
     * Set in initEditView and used by the expand listener; reading it before the options menu is
     * built throws UninitializedPropertyAccessException.
     */
    internal lateinit var editActionView: View
    var deleteButton: ImageView? = null
    /**
     * Guards the delete button: enableDelete sets it when a folder is selected, and a collapse, a
     * successful delete or disableDelete clears it.
     */
    var isDeleteEnabled = false
    var isEditMode = false

    val wishListFoldersViewModel: WishListFoldersViewModel by viewModel()
    /**
     * Holds a single id, so selecting a second folder replaces the first; deleteOnClick deletes
     * only this one.
     */
    var selectedFolderID: String? = null

    /**
     * Request codes matched in dialogButton_OnClick.
     */
    companion object {
        var DELETE_FOLDER_REQUEST = 2
        var CREATE_FOLDER_REQUEST = 4
        var RENAME_FOLDER_REQUEST = 5
    }

    /**
     * The adapter receives this same list, so every change made here must be followed by a notify
     * call or the rows will be out of date.
     */
    private val ugcFolders = mutableListOf<FolderPair>()
    private val selectCallback: (UgcFavoriteFolder) -> Unit = { ugcFavoriteFolder ->
        selectedFolderID = ugcFavoriteFolder.id
        enableDelete()
    }
    /**
     * In edit mode, opens the rename dialog; otherwise returns the folder to the caller and
     * finishes.
     */
    private val modifyCallback: (UgcFavoriteFolder) -> Unit = { ugcFavoriteFolder ->
        if (isEditMode) {
            val bundle = Bundle()
            bundle.putString("title", ugcFavoriteFolder.name)
            // A null shareType is sent to the dialog as 0.
            bundle.putInt("shareType", ugcFavoriteFolder.shareType ?: 0)
            val createListDialog =
                    DialogFactory.getDialogWithBundle(
                            DialogFactory.EDIT_FOLDER_NAME_DIALOG,
                            bundle,
                            object : OnDialogAction {
                                override fun onButton1(dialogFragment: DialogFragment) {
                                    dialogFragment.dismiss()
                                }

                                override fun onButton2(dialogFragment: DialogFragment) {
                                    val newListName = (dialogFragment as CustomDialogFragment2).getEditTextString()
                                    val radioIndex = dialogFragment.getRadioIndexSelected()
                                    // copy keeps the id and other fields, so the update targets
                                    // the same folder; the local list changes only when the update
                                    // response arrives.
                                    val editedFolder = ugcFavoriteFolder.copy(name = newListName, shareType = radioIndex)
                                    showPrivateListConfirmationDialog(editedFolder)
                                    dialogFragment.dismiss()
                                }

                                override fun onButton3(dialogFragment: DialogFragment) {
                                }
                            })
            createListDialog.show(supportFragmentManager, null)
        } else {
            val resultIntent = Intent()
            resultIntent.putExtra("fn", ugcFavoriteFolder.name)
            // The caller reads the result under the keys "fn" and "foldeId", spelled exactly as
            // written here.
            resultIntent.putExtra("foldeId", ugcFavoriteFolder.id)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            // Called after finish so this screen slides out to the bottom while the previous
            // screen stays in place.
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBarTitle(getString(R.string.lists))
        val view = LayoutInflater.from(this).inflate(R.layout.fragment_wish_list_folders_r, null, true)
        findViewById<FrameLayout>(R.id.content_main)!!.addView(view)
        // The adapter starts with isEditMode false; later switches go through adapter.isEditMode
        // in setToEditMode and setToNormalMode.
        wishListFolderAdapter = WishListFolderAdapter(this, isEditMode, ugcFolders, selectCallback, modifyCallback)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_folder_list)!!.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_folder_list)!!.adapter = wishListFolderAdapter
        findViewById<RecyclerView>(R.id.rv_folder_list)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    // This can fire several times while the list sits at the bottom, which is why
                    // the page observer skips folder ids it already holds.
                    wishListFoldersViewModel.getNextPage()
                }
            }
        })

        findViewById<LinearLayout>(R.id.new_list_btn).setOnClickListener {
            WishlistUtilR.createNewWishListFolder(this, object : WishlistUtilR.AddFolderListener {
                override fun onFolderCreated(folderRequest: FavoriteFolderRequest) {
                    // The loading bar and overlay appear before the create request is sent.
                    showLoadingBar()
                    showGrayOverlayDialog()
                    wishListFoldersViewModel.createFolder(folderRequest)
                }
            })
        }
        // The observers are registered before the first page is requested.
        setupObserver()
        getInitialPage()
    }

    private fun setupObserver() {
        wishListFoldersViewModel.favoriteFoldersResponse.observe(this, object : BaseAndroidLifecycleObserver<UgcFavoriteFolders, Throwable>(this) {
            override fun onComplete(ugcFavoriteFolders: UgcFavoriteFolders?) {
                try {
                    // Prevents duplicate rows: if the list holds ids a and b and a page returns a
                    // and c, only c is appended.
                    val existingFolderIds = ugcFolders.map { it.ugcFavoriteFolder.id }.toSet()
                    // Null items are skipped; a null response or null items leaves the list
                    // unchanged, but the adapter is still notified.
                    ugcFavoriteFolders?.items?.filter { it != null && !existingFolderIds.contains(it.id) }?.forEach { ugcFavoriteFolder ->
                        ugcFavoriteFolder?.let { ugcFolders.add(FolderPair(it, false)) }
                    }
                    wishListFolderAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    AnalyticsUtil.getInstance().logException(WishListNonFatalException(e.message))
                }
            }
        })

        wishListFoldersViewModel.createFolderResponse.observe(this, object : BaseAndroidLifecycleObserver<UgcFavoriteFolder, Throwable>(this) {
            override fun onComplete(ugcFavoriteFolder: UgcFavoriteFolder?) {
                try {
                    ugcFavoriteFolder?.let {
                        // A new folder goes to the top, so only row 0 is announced as inserted.
                        ugcFolders.add(0, FolderPair(it, false))
                        wishListFolderAdapter.notifyItemInserted(0)
                    }
                    // The toast appears even when the response carries no folder.
                    showToastMessage(getString(R.string.settings_updated))
                } catch (e: Exception) {
                    AnalyticsUtil.getInstance().logException(WishListNonFatalException(e.message))
                }
            }
        })

        wishListFoldersViewModel.deleteFolderResponse.observe(this, object : BaseAndroidLifecycleObserver<String, Throwable>(this) {
            override fun onComplete(folderId: String?) {
                try {
                    folderId?.let {
                        // Finds the deleted folder by id and removes it at its current position.
                        val folder = ugcFolders.firstOrNull { it.ugcFavoriteFolder.id == folderId }
                        val pos = ugcFolders.indexOf(folder)
                        ugcFolders.remove(folder)
                        wishListFolderAdapter.notifyItemRemoved(pos)
                        // The selected folder no longer exists, so the selection is cleared and
                        // the delete button returns to its inactive look.
                        selectedFolderID = null
                        disableDelete()
                    }
                    showToastMessage(getString(R.string.wishList_folder_deleted))
                } catch (e: Exception) {
                    AnalyticsUtil.getInstance().logException(WishListNonFatalException(e.message))
                }
            }
        })

        wishListFoldersViewModel.updateFolderResponse.observe(this, object : BaseAndroidLifecycleObserver<UpdateFavoriteFolderResponse, Throwable>(this) {
            override fun onComplete(updateResponse: UpdateFavoriteFolderResponse?) {
                updateResponse?.let {
                    try {
                        // first throws if the id is not in the list; the catch below logs that
                        // case.
                        val folder = ugcFolders.first { it.ugcFavoriteFolder.id == updateResponse.id }
                        val pos = ugcFolders.indexOf(folder)
                        // Edits the shared folder object in place with the name and shareType sent
                        // in the request; both become null if the response carries no request.
                        folder.ugcFavoriteFolder.name = updateResponse.request?.name
                        folder.ugcFavoriteFolder.shareType = updateResponse.request?.shareType
                        wishListFolderAdapter.notifyItemChanged(pos)
                        showToastMessage(getString(R.string.success))
                    } catch (e: Exception) {
                        AnalyticsUtil.getInstance().logException(WishListNonFatalException(e.message))
                    }
                }
            }
        })
    }

    /**
     * Leaves edit mode and empties the list before asking for page one; the adapter is notified
     * only when the page observer runs.
     */
    private fun getInitialPage() {
        mEditButton?.collapseActionView()
        ugcFolders.clear()
        wishListFoldersViewModel.getInitialPage()
        showLoadingBar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The base class builds the menu first; this method then looks up items on the finished
        // menu.
        val toReturn = super.onCreateOptionsMenu(menu)
        mEditButton = menu.findItem(R.id.action_edit_action)
        MenuItemCompat.setOnActionExpandListener(mEditButton, object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // setToEditMode runs before isEditMode is set, because it returns early once the
                // flag is already true.
                setToEditMode()
                isEditMode = true
                toolBar.setBackgroundColor(ContextCompat.getColor(this@WishListFoldersActivityR, R.color.edit_mode_toolbar))
                editActionView.setBackgroundColor(ContextCompat.getColor(this@WishListFoldersActivityR, R.color.edit_mode_toolbar))
                // Setting the status bar color needs the translucent flag cleared and system bar
                // background drawing enabled, on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(this@WishListFoldersActivityR, R.color.edit_mode_statusbar)
                }
                // Returning true lets the action view expand.
                return handleEditMenuItemExpand(menu)
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                toolBar.setBackgroundColor(toolBar.primaryColor())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = toolBar.primaryColor()
                }
                // setToNormalMode runs before isEditMode is cleared, because it does nothing once
                // the flag is already false.
                setToNormalMode()
                isEditMode = false
                disableDelete()
                return handleEditMenuItemCollapse(menu)
            }
        })
        initEditView()
        // Shows the edit item and hides search on this screen.
        mEditButton?.isVisible = true
        val searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem.isVisible = false
        return toReturn
    }

    /**
     * Hides the cart item while editing; returning true allows the expansion.
     */
    fun handleEditMenuItemExpand(menu: Menu): Boolean {
        val cartMenuItem = menu.findItem(R.id.action_cart)
        cartMenuItem.isVisible = false
        return true
    }

    /**
     * Also hides the cart and resets the delete gate, so the cart stays hidden after editing ends
     * as well.
     */
    fun handleEditMenuItemCollapse(menu: Menu): Boolean {
        val cartMenuItem = menu.findItem(R.id.action_cart)
        isDeleteEnabled = false
        cartMenuItem.isVisible = false
        return true
    }

    /**
     * Hides the copy and move buttons in the edit action view, leaving delete as the only action,
     * and keeps references to the delete button and the top bar.
     */
    private fun initEditView() {
        (menu.findItem(R.id.action_edit_action).actionView.findViewById(R.id.copy_button) as View).visibility = View.GONE
        (menu.findItem(R.id.action_edit_action).actionView.findViewById(R.id.move_button) as View).visibility = View.GONE

        deleteButton = menu.findItem(R.id.action_edit_action).actionView.findViewById<View>(R.id.delete_button) as ImageView
        deleteButton?.setOnClickListener(View.OnClickListener {
            // A delete tap does something only in edit mode and after a folder has been selected.
            if (isEditMode) {
                if (isDeleteEnabled) {
                    deleteOnClick()
                }
            }
        })
        editActionView = menu.findItem(R.id.action_edit_action).actionView.findViewById(R.id.top_menu) as View
    }

    /**
     * Checks dialog button clicks by request code. Example: request 5 with data "" and button 2
     * shows the folder-name-required error. DELETE_FOLDER_REQUEST returns false for any button
     * other than 2, and unknown codes return false. Anything else, including null data, returns
     * true.
     */
    override fun dialogButton_OnClick(btnIndex: Int, data: String?, requestCode: Int): Boolean {
        super.dialogButton_OnClick(btnIndex, data, requestCode)
        when (requestCode) {
            RENAME_FOLDER_REQUEST, CREATE_FOLDER_REQUEST -> {
                if (data != null && data.isEmpty() && btnIndex == 2) {
                    return setErrorMessageInCustomDialog(getString(R.string.folder_name_required))
                }
            }
            DELETE_FOLDER_REQUEST -> {
                if (btnIndex != 2) {
                    return false
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }

    /**
     * Returns false if already in edit mode; otherwise hides the new-list button, rebinds every
     * row in edit mode and returns true.
     */
    fun setToEditMode(): Boolean? {
        if (isEditMode) {
            return false
        }

        val lnCreateNewList = findViewById<LinearLayout>(R.id.new_list_btn)
        lnCreateNewList.visibility = View.GONE
        wishListFolderAdapter.isEditMode = true
        wishListFolderAdapter.notifyDataSetChanged()
        return true
    }

    /**
     * The reverse of setToEditMode: returns false if not in edit mode; otherwise shows the
     * new-list button and rebinds the rows for normal mode.
     */
    fun setToNormalMode(): Boolean? {
        if (!isEditMode) {
            return false
        }

        val lnCreateNewList = findViewById<LinearLayout>(R.id.new_list_btn)
        lnCreateNewList.visibility = View.VISIBLE

        wishListFolderAdapter.isEditMode = false
        wishListFolderAdapter.notifyDataSetChanged()

        return true
    }

    /**
     * Asks for confirmation first; only button 2 sends the delete, and only if a folder is still
     * selected.
     */
    private fun deleteOnClick() {
        val onDeleteClickListener = object : OnDialogAction {
            override fun onButton1(fragment: DialogFragment) {
                fragment.dismiss()
            }

            override fun onButton2(fragment: DialogFragment) {
                fragment.dismiss()
                showLoadingBar()
                showGrayOverlayDialog()
                selectedFolderID?.let { wishListFoldersViewModel.deleteFolder(it) }
            }

            override fun onButton3(fragment: DialogFragment) {
            }
        }
        val deleteListDialog = DialogFactory.getDialog(DialogFactory.REMOVE_FOLDER_CONFIRMATION_DIALOG, onDeleteClickListener)
        deleteListDialog.show(supportFragmentManager, null)
    }

    /**
     * Arms the delete button and switches it to its active icon.
     */
    private fun enableDelete() {
        isDeleteEnabled = true
        deleteButton?.setImageResource(R.drawable.delete_active)
    }

    /**
     * Disarms the delete button and restores its inactive icon.
     */
    fun disableDelete() {
        isDeleteEnabled = false
        deleteButton?.setImageResource(R.drawable.delete_white_inactive)
    }

    /**
     * Collapsing the item fires onMenuItemActionCollapse, which restores normal mode, the toolbar
     * colors and the delete state.
     */
    fun collapseEditAction() {
        if (menu != null) {
            MenuItemCompat.collapseActionView(menu.findItem(R.id.action_edit_action))
        }
    }

    /**
     * Only a folder whose shareType equals Constants.ShareType.PRIVATE can reach the confirmation
     * dialog. A null or any other shareType goes straight to the update, as does a stored
     * do-not-show flag.
     */
    fun showPrivateListConfirmationDialog(favoriteFolder: UgcFavoriteFolder) {
        if (favoriteFolder.shareType == null || favoriteFolder.shareType != Constants.ShareType.PRIVATE) {
            prepareUpdateApiCall(favoriteFolder)
            return
        }
        val doNotShowConfirmPrivateList = "PROPERTY_DO_NOT_SHOW_CONFIRM_PRIVATE_LIST"
        val checked = preferenceManager.getBooleanValue(doNotShowConfirmPrivateList, false)
        if (checked) {
            prepareUpdateApiCall(favoriteFolder)
            return
        }
        val onDeleteClickListener = object : OnDialogAction {
            override fun onButton1(fragment: DialogFragment) {
                fragment.dismiss()
            }

            override fun onButton2(fragment: DialogFragment) {
                fragment.dismiss()
                // The checkbox state is saved, so once it is checked, later private renames skip
                // this dialog.
                val checked = (fragment as CustomDialogFragment2).isCheckBoxChecked
                preferenceManager.setBooleanValue(doNotShowConfirmPrivateList, checked)
                prepareUpdateApiCall(favoriteFolder)
            }

            override fun onButton3(fragment: DialogFragment) {
            }
        }
        val customDialogFragment = DialogFactory.getDialog(
                DialogFactory.PRIVATE_LIST_CONFIRM_DIALOG,
                onDeleteClickListener)
        DialogUtil.showForceDialog(this@WishListFoldersActivityR, customDialogFragment)
    }

    /**
     * A null id or name ends the call without sending a request.
     */
    private fun prepareUpdateApiCall(folder: UgcFavoriteFolder) {
        if (folder.id == null) {
            return
        }
        if (folder.name == null) {
            return
        }
        // name is a mutable property and cannot be smart-cast, so the check above is what makes
        // the !! hold; the second argument is always an empty list.
        val newListRequest = FavoriteFolderRequest(folder.description, listOf(), folder.name!!, folder.shareInMyPage, folder.shareType, folder.isDefault)
        wishListFoldersViewModel.updateFolder(folder.id, newListRequest)
    }
}
