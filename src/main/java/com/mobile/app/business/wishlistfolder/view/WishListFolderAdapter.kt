/*
 * Shows a list of wish-list folders as rows, each with the folder name and a share-type label and
 * icon, and passes row taps back to the caller. Tapping a row passes its folder to ModifyCallback.
 * Tapping the radio button passes the folder to selectCallback and marks that pair as the only
 * checked one in the shared list. In edit mode the radio buttons show each pair's checked flag,
 * except on the default folder. Outside edit mode the radio buttons are hidden and binding clears
 * every pair's checked flag.
 */
package com.mobile.app.business.wishlistfolder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.classes.Constants
import com.mobile.app.business.wishlistfolder.model.FolderPair
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolder

import kotlinx.android.synthetic.main.select_folder_item_r.view.*

class WishListFolderAdapter(
    val context: Context,
    var isEditMode: Boolean,
    val list: List<FolderPair>,
    val selectCallback: (UgcFavoriteFolder) -> Unit,
    val ModifyCallback: (UgcFavoriteFolder) -> Unit
) : RecyclerView.Adapter<WishListFolderAdapter.ViewHolder>() {

    // Every view type inflates the same layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_folder_item_r, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.setContent(item)
    }

    // A shareType that matches none of the three constants leaves both the text and the image as
    // they were.
    private fun setShareType(shareType: Int, shareTypeText: TextView?, shareTypeImage: ImageView?) {
        when (shareType) {
            Constants.ShareType.PRIVATE -> {
                shareTypeText?.text = context.getString(R.string.private_label)
                shareTypeImage?.let { InstrumentInjector.Resources_setImageResource(it, R.drawable.locked) }
            }
            Constants.ShareType.SHARED -> {
                shareTypeText?.text = context.getString(R.string.shared)
                shareTypeImage?.let { InstrumentInjector.Resources_setImageResource(it, R.drawable.unlocked) }
            }
            Constants.ShareType.PUBLIC -> {
                shareTypeText?.text = context.getString(R.string.public_label)
                shareTypeImage?.let { InstrumentInjector.Resources_setImageResource(it, R.drawable.unlocked) }
            }
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun setContent(pair: FolderPair) {
            // An empty name falls back to the default list title; a missing name leaves the text empty
            view.folder_name?.text = pair.ugcFavoriteFolder.name?.let { if (it.isEmpty()) view.context.getString(R.string.my_list) else it }
            // A null shareType is passed as 0 before the when.
            setShareType(pair.ugcFavoriteFolder.shareType ?: 0, view.share_type_text, view.share_type_image)

            // setOnClickListener makes row_btn clickable again, so the default-folder check below
            // must run after it to keep isClickable false.
            view.row_btn.setOnClickListener {
                ModifyCallback.invoke(pair.ugcFavoriteFolder)
            }
            view.radio_btn?.setOnClickListener {
                selectCallback.invoke(pair.ugcFavoriteFolder)
                // Clearing every flag before setting this one keeps at most one pair checked.
                // Example: if pair 2 was checked and the user taps pair 4, all flags become false,
                // then pair 4 becomes true. notifyDataSetChanged rebinds every row so the radio
                // buttons match.
                list.map { it.checked = false }
                pair.checked = true
                notifyDataSetChanged()
            }

            if (isEditMode) {
                // A null isDefault counts as not default.
                if (pair.ugcFavoriteFolder.isDefault ?: false) {
                    view.row_btn.isClickable = false
                    view.radio_btn?.visibility = View.GONE
                } else {
                    view.radio_btn?.visibility = View.VISIBLE
                    view.radio_btn?.isChecked = pair.checked
                }
            } else {
                view.radio_btn?.visibility = View.GONE
                // Each bind in normal mode clears all checked flags, so switching to edit mode
                // starts with nothing selected.
                list.map { it.checked = false }
            }
        }
    }
}
