/*
 * Binds a list of MyNoteModel items into RecyclerView rows and routes row actions to a
 * MyNoteListContract.View. onBindViewHolder fills each row's views and formats its dates. It also
 * stores the item's ids, image and name as tags on the row's info button. The ViewHolder's click
 * handlers and the overflow popup menu read those tags back and pass them as strings to the
 * contract View. Each bind also resets the time zones on date formats shared through Utils, so it
 * changes state that other code using those formats also sees.
 */
package com.melvovan.mynote.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.mynote.MyNoteModel
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils

import java.util.TimeZone

class MyNoteListAdapter(
    val context: Context?,
    val myNoteListView: MyNoteListContract.View
) : RecyclerView.Adapter<MyNoteListAdapter.ViewHolder>() {
    /**
     * A null list counts as zero items; assigning a new list does not by itself notify the
     * RecyclerView.
     */
    var myNoteList: List<MyNoteModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mynote_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null list gives a null model, so every field below binds as null; a position past the
        // list's end throws.
        val myNoteModel = myNoteList?.get(position)

        holder.productTitle?.text = myNoteModel?.productName
        // The shared formats' time zones are set on every bind because the same instances are used
        // elsewhere. Stored dates are parsed as UTC and shown in the device zone, so 23:30 UTC
        // displays as the next day in a zone two hours ahead.
        Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone("UTC")
        Utils.MONTH_DAY_AND_YEAR_FORMAT.timeZone = TimeZone.getDefault()
        // If the date is null or does not parse, the exception is logged and the last-edit text
        // is cleared.
        try {
            // Only runs when ButterKnife found the last-edit view; a missing template string
            // clears the text instead.
            holder.lastEdit?.let {
                val lastEditTemplate = context?.getString(R.string.last_edit)
                if (lastEditTemplate != null) {
                    val lastEditDate = Utils.MONTH_DAY_AND_YEAR_FORMAT.format(
                        Utils.longDateFormatWithoutMillis.parse(myNoteModel?.lastEditedDate)
                    )
                    // The template's "{0}" placeholder is replaced with the formatted date.
                    holder.lastEdit?.text = lastEditTemplate.replace("{0}", lastEditDate)
                } else {
                    holder.lastEdit?.text = null
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            holder.lastEdit?.text = null
        }

        // The item's data is kept on the info button so the click handlers can read it back
        holder.prodInfoButton?.setTag(R.id.prod_id, myNoteModel?.pid)
        holder.prodInfoButton?.setTag(R.id.product_image, myNoteModel?.frontImg)
        holder.prodInfoButton?.setTag(R.id.product_title, myNoteModel?.productName)
        holder.prodInfoButton?.setTag(com.iherc.R.id.note_fab, myNoteModel?.noteId.toString())

        // Glide shows the placeholder until the front image loads and skips the fade-in animation.
        Glide.with(context)
            .load(myNoteModel?.frontImg)
            .dontAnimate()
            .placeholder(R.drawable.icon_placeholder_medium)
            .into(holder.productImage)

        holder.notePreview?.text = myNoteModel?.noteMsg

        // The reminder text and icon are shown only for a non-empty reminder date; otherwise both
        // are removed from layout with GONE.
        if (!StringUtil.isNullOrEmpty(myNoteModel?.reminderDate)) {
            Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone("UTC")
            val date =
                Utils.longDateFormatWithoutMillis.parse(myNoteModel?.reminderDate!!.substringBefore("\\."))
            Utils.DATE_MONTH_DAY_AND_TIME_FORMAT.timeZone = TimeZone.getDefault()
            holder.noteReminder?.text = Utils.DATE_MONTH_DAY_AND_TIME_FORMAT.format(date)
            holder.noteReminder?.visibility = View.VISIBLE
            holder.noteReminderImage?.visibility = View.VISIBLE
        } else {
            holder.noteReminder?.visibility = View.GONE
            holder.noteReminderImage?.visibility = View.GONE
        }
        // A null canAddToCart counts as true, so the cart button shows unless the model explicitly
        // sets false.
        val booleanValue: Boolean = myNoteModel?.canAddToCart ?: true

        if (booleanValue) {
            holder.addToCartButton?.visibility = View.VISIBLE
        } else if (!booleanValue) {
            holder.addToCartButton?.visibility = View.GONE
        }

        // A fresh popup is built on each tap, and the cart and wishlist items follow the same flag
        // as the cart button.
        holder.overflowMenu?.setOnClickListener { v ->
            val myNoteMenu = PopupMenu(context, v)

            myNoteMenu.menuInflater.inflate(R.menu.product_note_menu, myNoteMenu.menu)

            if (booleanValue) {
                myNoteMenu.menu.findItem(R.id.add_to_cart).isVisible = true

                myNoteMenu.menu.findItem(R.id.add_to_wishlist).isVisible = true
            } else {
                myNoteMenu.menu.findItem(R.id.add_to_cart).isVisible = false

                myNoteMenu.menu.findItem(R.id.add_to_wishlist).isVisible = false
            }

            myNoteMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {

                    // Menu choices reuse the ViewHolder handlers, so they read the same button
                    // tags as direct taps; returning true marks the click as handled.
                    when (item?.itemId) {
                        R.id.add_to_cart -> {
                            holder.onAddToCartClick()
                            return true
                        }
                        R.id.edit -> {
                            holder.onEditNoteClick()
                            return true
                        }
                        com.iherc.R.id.delete -> {
                            holder.onDeleteNoteClick()
                            return true
                        }
                        R.id.add_to_wishlist -> {
                            holder.onAddToWishListClick()
                            return true
                        }

                        else -> return false
                    }
                }
            })

            // After showing, the popup is passed to the activity, which requires the adapter's
            // context to be a BaseActivity or the cast throws.
            myNoteMenu.show()

            (context as BaseActivity).setOverflowPopup(myNoteMenu)
        }
    }

    override fun getItemCount(): Int = myNoteList?.size ?: 0

    /**
     * Inner so the handlers can reach the adapter's context and myNoteListView.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These fields stay null until ButterKnife.bind in init assigns them from itemView.
         */
        @JvmField
        @BindView(R.id.productInfo_btn)
        var prodInfoButton: View? = null
        @JvmField
        @BindView(R.id.product_image)
        var productImage: ImageView? = null
        @JvmField
        @BindView(R.id.product_title)
        var productTitle: TextView? = null
        @JvmField
        @BindView(R.id.last_edit)
        var lastEdit: TextView? = null
        @JvmField
        @BindView(R.id.overflow_menu)
        var overflowMenu: ImageButton? = null
        @JvmField
        @BindView(R.id.editmynote_preview_textview)
        var notePreview: TextView? = null
        @JvmField
        @BindView(R.id.editmynote_reminder_textview)
        var noteReminder: TextView? = null
        @JvmField
        @BindView(R.id.editmynote_reminder_imageview)
        var noteReminderImage: ImageView? = null
        @JvmField
        @BindView(R.id.add_to_cart_btn)
        var addToCartButton: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.productInfo_btn)
        fun onProductClick(v: View) {
            // The tapped view is the info button itself, so its own prod_id tag holds the product
            // id.
            myNoteListView.onProductClick(v.getTag(R.id.prod_id) as String)
        }

        @OnClick(R.id.add_to_cart_btn)
        fun onAddToCartClick() {
            // Casting a missing (null) tag to the non-null String type throws, so this relies on
            // onBindViewHolder having set the tag.
            myNoteListView.onAddToCartClick(prodInfoButton?.getTag(R.id.prod_id) as String)
        }

        @OnClick(R.id.edit_button)
        fun onEditNoteClick() {
            // Product id, image and name come from the three tags set in onBindViewHolder, in that
            // order.
            myNoteListView.onEditNoteClick(
                prodInfoButton?.getTag(R.id.prod_id) as String,
                prodInfoButton?.getTag(R.id.product_image) as String,
                prodInfoButton?.getTag(R.id.product_title) as String
            )
        }

        /**
         * Has no click annotation and is reached only from the popup menu; it asks for
         * confirmation before deleting.
         */
        fun onDeleteNoteClick() {
            val dialogFragment =
                DialogFactory.getDialog(DialogFactory.DELETE_NOTE_DIALOG, object :
                    OnDialogAction {
                    // The first button only dismisses, so nothing is deleted.
                    override fun onButton1(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        // The note id is read from the info button's tag only after confirmation,
                        // then forwarded for deletion.
                        myNoteListView.onDeleteOnDialogClick(prodInfoButton?.getTag(com.iherc.R.id.note_fab) as String)
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {
                    }
                })

            // Uses the activity's support fragment manager, so the context must again be a
            // BaseActivity.
            dialogFragment.show((context as BaseActivity).supportFragmentManager, "reminder_title")

        }

        /**
         * Reached only from the popup menu's wishlist item, which is hidden when the item cannot
         * be added to the cart.
         */
        fun onAddToWishListClick() {
            myNoteListView.onAddToWishListClick(prodInfoButton?.getTag(R.id.prod_id) as String)
        }
    }
}
