/*
 * Shows a paged list of wish-list folders, lets the user pick one, and then copies, moves or adds
 * products into it, or simply returns the chosen folder name. onCreate reads the launch extras,
 * wires the list view, subscribes to both view models and asks for the first page. Reaching the
 * bottom of the list requests further pages, which are appended to the shared folderList behind
 * the adapter. Row taps write the selection fields that both the adapter and continue_OnClick
 * read. A successful add or move result closes the screen with RESULT_OK.
 */
package com.mobile.app.business.wishlist.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.exception.WishListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.wishlist.viewmodel.WishListViewModel
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolders
import com.mobile.app.business.wishlistfolder.viewmodel.WishListFoldersViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class FolderSelectActivityR : BaseActivity() {

	/**
	 * Product ids from the "prodList" extra, passed unchanged to the add and move calls; it
	 * becomes null if the extras lack that key.
	 */
	private var mSelectedProds: MutableList<String>? = ArrayList()
	var selectedFolderId: String? = ""
	/**
	 * Seeded from the "currentFolder" extra, so the current folder's row starts checked while
	 * selectedFolderId stays empty until a row is tapped.
	 */
	var mSelectedFolderName: String? = ""
	private var mRequestCode: Int = 0
	private var mCurrentFolderId: String? = null
	private var mCurrentFolderName: String? = null

	/**
	 * An empty list means no page has arrived yet; onComplete uses this to choose between building
	 * the adapter and appending to it.
	 */
	var folderList: MutableList<SelectFolderItem>? = ArrayList()

	var folderSelectAdapter: FolderSelectAdapter? = null

	private val wishListFoldersViewModel by viewModel<WishListFoldersViewModel>()
	private val wishListViewModel by viewModel<WishListViewModel>()

	inner class SelectFolderItem(internal var folderName: String?, internal var folderId: String?)

	/**
	 * Reads and writes the activity's selection fields directly, so a tap here changes what
	 * continue_OnClick acts on.
	 */
	inner class FolderSelectAdapter(private val mContext: Context, private val mLayoutResourceId: Int, private val mList: List<SelectFolderItem>) : ArrayAdapter<SelectFolderItem>(mContext, mLayoutResourceId, mList) {

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
			var row = convertView
			if (row == null) {
				val inflater = (mContext as Activity).layoutInflater
				row = inflater.inflate(mLayoutResourceId, parent, false)
			}
			val label = row?.findViewById<View>(com.iherc.R.id.folder_name) as TextView?
			val radioBox = row?.findViewById<View>(com.iherc.R.id.radio_btn) as RadioButton?

			val item = mList[position]

			if (label != null) {
				label.text = item.folderName
			}

			// Matching is by name, so every row whose name equals the selection shows as checked.
			if (mSelectedFolderName != null && radioBox != null) {
				radioBox.isChecked = mSelectedFolderName == item.folderName
			}
			// The radio ignores touches so the tap reaches the row listener below.
			radioBox?.isClickable = false

			row?.setOnClickListener {
				mSelectedFolderName = item.folderName
				selectedFolderId = item.folderId
				// Redraws every row so the previously checked radio clears.
				notifyDataSetChanged()
			}

			return row
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_selectable_list)

		val mListView = findViewById<View>(R.id.list) as ListView

		val extras = intent.extras

		if (extras != null) {
			val subtitle = extras.getString("subtitle")
			// A missing code defaults to 0, which matches no constant, so continue_OnClick takes
			// its final branch and returns the name.
			mRequestCode = extras.getInt("requestCode", 0)
			mSelectedProds = extras.getStringArrayList("prodList")
			mCurrentFolderName = extras.getString("currentFolder")
			mCurrentFolderId = extras.getString("currentFolderId")
			mSelectedFolderName = extras.getString("currentFolder")

			if (subtitle != null) {
				(findViewById<View>(R.id.subtitle) as TextView).text = subtitle
				findViewById<View>(R.id.subtitle).visibility = View.VISIBLE
			}

			(findViewById<View>(com.iherc.R.id.title) as TextView).text = getString(R.string.select_list)
			(findViewById<View>(com.iherc.R.id.button) as TextView).text = getString(R.string.save)


			//enable cancel
			findViewById<View>(R.id.cancel_btn_wrapper).visibility = View.VISIBLE

			// Single-choice mode is set only when extras were supplied.
			mListView.choiceMode = ListView.CHOICE_MODE_SINGLE
		}

		mListView.setOnScrollListener(object : AbsListView.OnScrollListener {

			override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
				// Direction 1 means downward; false means the list is at its bottom. This fires on
				// every scroll-state change there, so repeated calls to getNextPage can occur.
				if (!mListView.canScrollVertically(1)) {
					wishListFoldersViewModel.getNextPage()
				}
			}

			override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
		})


		wishListFoldersViewModel.favoriteFoldersResponse.observe(this, object : BaseAndroidLifecycleObserver<UgcFavoriteFolders, Throwable>(this) {
			override fun onComplete(t: UgcFavoriteFolders?) {
				try {
					// Example: the first page of 20 folders builds a new adapter over that list,
					// and a second page of 20 is added to the same list, giving 40 rows.
					if (folderList?.isEmpty() == true) {
						folderList = t?.items?.map { SelectFolderItem(it?.name, it?.id) }?.toMutableList()
						folderSelectAdapter = FolderSelectAdapter(this@FolderSelectActivityR, R.layout.select_folder_item, folderList ?: emptyList())
						mListView.adapter = folderSelectAdapter
					} else {
						t?.items?.map { SelectFolderItem(it?.name, it?.id) }?.let {
							folderList?.addAll(it)
							folderSelectAdapter?.notifyDataSetChanged()
						}
					}
				} catch (e: Exception) {
					// Mapping errors are logged as non-fatal and not rethrown, so the list keeps
					// what it had.
					AnalyticsUtil.getInstance().logException(WishListNonFatalException(e.message))
				}
			}
		})

		// Move and add results both end the screen the same way; failures only show a toast and
		// keep it open.
		wishListViewModel.moveResultLiveData.observe(this, object : BaseAndroidLifecycleObserver<String, Throwable>(this) {
			override fun onComplete(t: String) {
				finishFolderSelector(mRequestCode)
			}

			override fun onGetErrorMessage(t: Throwable) {
				showToastMessage(getString(R.string.error))
			}
		})

		wishListViewModel.adddResultLiveData.observe(this, object : BaseAndroidLifecycleObserver<String, Throwable>(this) {
			override fun onComplete(t: String) {
				finishFolderSelector(mRequestCode)
			}

			override fun onGetErrorMessage(t: Throwable) {
				showToastMessage(getString(R.string.error))
			}
		})

		wishListFoldersViewModel.getInitialPage()
	}

	private fun finishFolderSelector(requestCode: Int) {
		// Picks a toast by request code; any other code closes without one.
		if (requestCode == COPY_REQUEST) {
			showToastMessage(this@FolderSelectActivityR.getString(R.string.wishList_copy))
		} else if (requestCode == SAVE_CART_REQUEST) {
			showToastMessage(getString(R.string.item_added_wl))
		} else if (requestCode == MOVE_REQUEST) {
			showToastMessage(getString(R.string.wishList_move))
		}

		setResult(Activity.RESULT_OK, Intent())
		finish()
		// Must follow finish() so the closing slide-out animation applies.
		this@FolderSelectActivityR.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
	}

	public override fun onBackPressed() {
		super.onBackPressed()
		this@FolderSelectActivityR.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
	}

	// shown when the chosen folder is the one the products are already in
	private fun showCustomerFolderDialog() {
		// Only the first button acts, dismissing the dialog.
		val dialog = DialogFactory.getDialog(DialogFactory.CANNOT_MOVE_TO_THE_SAME_FOLDER_DIALOG, object : OnDialogAction {
			override fun onButton1(dialogFragment: DialogFragment) {
				dialogFragment.dismiss()
			}

			override fun onButton2(dialogFragment: DialogFragment) {}

			override fun onButton3(dialogFragment: DialogFragment) {}
		})
		dialog.show(supportFragmentManager, null)
	}

	/**
	 * Does nothing until a folder name is selected. For copy or move, choosing the folder whose
	 * name equals the current one shows the dialog instead of calling the view model.
	 */
	fun continue_OnClick(v: View) {
		if (mSelectedFolderName != null) {
			if (mRequestCode == COPY_REQUEST) {
				if (mSelectedFolderName == mCurrentFolderName) {
					showCustomerFolderDialog()
				} else {
					wishListViewModel.addProductToFolder(selectedFolderId, mSelectedProds)
				}
			} else if (mRequestCode == MOVE_REQUEST) {
				if (mSelectedFolderName == mCurrentFolderName) {
					showCustomerFolderDialog()
				} else {
					wishListViewModel.moveProductToFolder(mCurrentFolderId, selectedFolderId, mSelectedProds)
				}
			} else if (mRequestCode == SAVE_CART_REQUEST) {
				// Add-to-list runs only when both the folder id and the product list are non-null;
				// otherwise the tap is ignored.
				if (selectedFolderId != null && mSelectedProds != null) {
					wishListViewModel.addProductToFolder(selectedFolderId, mSelectedProds)
				}
			} else {
				// Any other request code hands back only the chosen name under "fn".
				val result = Intent()
				result.putExtra("fn", mSelectedFolderName)
				setResult(Activity.RESULT_OK, result)
				finish()
			}
		}
	}

	fun cancel_OnClick(v: View) {
		// Cancel returns RESULT_CANCELED with an empty Intent.
		setResult(Activity.RESULT_CANCELED, Intent())
		finish()
		this@FolderSelectActivityR.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
	}

	fun radio_OnClick(v: View) {

	}

	companion object {

		/**
		 * Callers pass these as the "requestCode" extra; continue_OnClick and finishFolderSelector
		 * compare against them.
		 */
		var MOVE_REQUEST = 51
		var COPY_REQUEST = 52
		var SAVE_CART_REQUEST = 54
	}
}
