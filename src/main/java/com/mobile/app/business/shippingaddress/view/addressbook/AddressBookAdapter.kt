/*
 * Shows a list of addresses under a single header row holding an "add new" button, on top of
 * RecyclerAdapterWithHeaderView, which asks this class for the data list and for the two kinds of
 * view holder. Data comes in through setListAndDefaultAddressId, which stores the default id,
 * sorts the default address to the front, drops a selection that is no longer in the list, and
 * redraws. onBindViewHolder fills each row and wires its taps. Tapping a row's info area only
 * changes selectedId here, while add, edit, set-as-default and delete go out through
 * AddressListCallback. addressList, defaultAddressId and selectedId are the shared state, and each
 * setter here follows a change with notifyDataSetChanged so every radio and label is redrawn.
 */
package com.mobile.app.business.shippingaddress.view.addressbook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.daimajia.swipe.SwipeLayout
import com.melvovan.R
import com.melvovan.util.Utils
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.customview.dataadapters.RecyclerAdapterWithHeaderView

/**
 * isBillingAddress switches the header text and hides the set-as-default action on every row.
 */
class AddressBookAdapter(context: Context,
                         private var addressList: List<Address>?,
                         private var defaultAddressId: String?,
                         val addressListCallback: AddressListCallback?,
                         private val isBillingAddress: Boolean)
    : RecyclerAdapterWithHeaderView<Address, AddressBookAdapter.ItemViewHolder, AddressBookAdapter.HeaderViewHolder>(context) {

    /**
     * Id of the row whose radio is checked. It is set by a row tap or setSelectedAddressId and
     * cleared when a new list lacks it. Assigning it directly does not trigger a redraw.
     */
    var selectedId: String? = null

    init {
        // Runs the same path as later updates, so the first list is also sorted with the default
        // address first.
        setListAndDefaultAddressId(addressList, defaultAddressId)
    }

    override fun getItemViewHolder(parent: ViewGroup): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to get layout params.
        return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.addressbook_item, parent, false))
    }

    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.headerview_button, parent, false))
    }

    /**
     * Returns the sorted list kept by setListAndDefaultAddressId, not the caller's original order.
     */
    override fun getDataList(): List<Address>? {
        return addressList
    }

    /**
     * Dispatches on the holder's class; a holder of any other type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            holder is HeaderViewHolder -> {
                // Setup the header button
                if (isBillingAddress) {
                    holder.headerButton?.text = "+ " + context.getString(R.string.add_new_billing_address)
                } else {
                    holder.headerButton?.text = "+ " + context.getString(R.string.add_new_shipping_address)
                }
                // The listener is set again on every bind; with a null callback a tap does
                // nothing.
                holder.headerButton?.setOnClickListener { addressListCallback?.onAddNewAddress() }
            }
            holder is ItemViewHolder -> {
                // Setup the address view
                getItem(position)?.let { address ->
                    holder.addressName?.text = "${address.fullName}"
                    holder.addressPhoneNumber?.text = "${address.phoneNumber}"
                    holder.addressLine1?.text = "${address.addressLine1}"
                    if (address.addressLine2 != null && address.addressLine2!!.isNotEmpty()) {
                        holder.addressLine2?.text = "${address.addressLine2}"
                        holder.addressLine2?.visibility = View.VISIBLE
                    } else {
                        holder.addressLine2?.visibility = View.GONE
                    }
                    // For example, city "Austin", regionName "TX" and postalCode "78701" give
                    // "Austin, TX 78701".
                    holder.addressCityStateZip?.text = "${address.city}, ${address.regionName} ${address.postalCode}"
                    holder.addressCountry?.text = "${address.countryName}"
                    // The null check keeps the label from showing when there is no default id at
                    // all.
                    holder.addressDefaultAddressLabel?.visibility = if (defaultAddressId != null && defaultAddressId == address.addressId) View.VISIBLE else View.GONE
                    // isLastPosition comes from the base adapter; the last row has no separator
                    // below it.
                    holder.addressBottomSeparator?.visibility = if (isLastPosition(position)) View.GONE else View.VISIBLE

                    // Selection view
                    holder.addressRadio?.isChecked = selectedId == address.addressId
                    holder.addressInfoContainer?.setOnClickListener {
                        // Tapping the row that is already selected skips the redraw. Otherwise the
                        // full redraw is what unchecks the previously selected row's radio.
                        if (selectedId != address.addressId) {
                            selectedId = address.addressId
                            notifyDataSetChanged()
                        }
                    }

                    // Slideout view clicks
                    holder.addressEdit?.setOnClickListener { address.addressId?.let { addressListCallback?.onAddressEdit(it, position) } }
                    if (isBillingAddress) {
                        // Billing addresses don't offer the set-as-default action
                        holder.addressSetAsDefault?.visibility = View.GONE
                    } else {
                        holder.addressSetAsDefault?.setOnClickListener { address.addressId?.let { addressListCallback?.onAddressSetAsDefault(it) } }
                    }
                    holder.addressDelete?.setOnClickListener { address.addressId?.let { addressListCallback?.onAddressDelete(it) } }

                    // Setup the swipe views and listeners
                    holder.addressSwipeContainer?.showMode = SwipeLayout.ShowMode.PullOut
                    // The buttons container goes on the left edge in right-to-left layouts and on
                    // the right edge otherwise, so it sits at the end side either way; the other
                    // edge is given null.
                    if (Utils.isRTL(context)) {
                        holder.addressSwipeContainer?.addDrag(SwipeLayout.DragEdge.Left, holder.addressSlideoutButtonsContainer)
                        holder.addressSwipeContainer?.addDrag(SwipeLayout.DragEdge.Right, null)
                    } else {
                        holder.addressSwipeContainer?.addDrag(SwipeLayout.DragEdge.Left, null)
                        holder.addressSwipeContainer?.addDrag(SwipeLayout.DragEdge.Right, holder.addressSlideoutButtonsContainer)
                    }
                }
            }
        }
    }

    /**
     * The default id must be stored before sorting, because sortAddressList reads the field rather
     * than taking it as an argument.
     */
    fun setListAndDefaultAddressId(newAddressList: List<Address>?, newDefaultAddressId: String?) {
        defaultAddressId = newDefaultAddressId
        addressList = sortAddressList(newAddressList)

        // Make sure the chosen address still exists if we're changing lists
        if (addressList?.filter { it.addressId == selectedId }.isNullOrEmpty()) {
            selectedId = null
        }
        notifyDataSetChanged()
    }

    /**
     * The id is not checked against the list, and all rows are redrawn.
     */
    fun setSelectedAddressId(selectAddressId: String?) {
        selectedId = selectAddressId
        notifyDataSetChanged()
    }

    /**
     * Returns null for a null list.
     */
    private fun sortAddressList(addressList: List<Address>?): List<Address>? {
        // The key is false only for the default address, and false sorts before true. For example,
        // [A, B, C] with default C gives [C, A, B]. If no id equals the default, the order is
        // unchanged.
        return addressList?.sortedBy { address ->
            // This moves the default address to the top of the list.  sortedBy is smart and keeps the order of elements that are equal
            address.addressId != defaultAddressId
        }
    }



    /**
     * Interface to connect our Android layout to our business layer.
     */
    interface AddressListCallback {
        fun onAddNewAddress() // The user wants to add a new address
        fun onAddressDelete(addressId: String) // The user wants to delete an address
        fun onAddressEdit(addressId: String, position: Int) // The user wants to edit an address
        fun onAddressSetAsDefault(addressId: String) // The user wants to set an address as the default address
    }

    /**
     * Inner class, so it keeps a reference to the adapter; its button field is filled in init.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(com.iherc.R.id.headerview_button)
        @JvmField var headerButton: Button? = null

        init {
            // ButterKnife.bind fills the @JvmField fields. They stay nullable, and the adapter
            // reaches each one through ?.
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the views of one address row, all filled by ButterKnife in init.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.addressbook_item_bottomseparator)
        @JvmField var addressBottomSeparator: View? = null
        @BindView(R.id.addressbook_item_citystatezip)
        @JvmField var addressCityStateZip: TextView? = null
        @BindView(R.id.addressbook_item_country)
        @JvmField var addressCountry: TextView? = null
        @BindView(R.id.addressbook_item_defaultaddresslabel)
        @JvmField var addressDefaultAddressLabel: TextView? = null
        @BindView(R.id.addressbook_item_delete)
        @JvmField var addressDelete: View? = null
        @BindView(R.id.addressbook_item_edit)
        @JvmField var addressEdit: View? = null
        @BindView(R.id.addressbook_item_containerinfo)
        @JvmField var addressInfoContainer: View? = null
        @BindView(R.id.addressbook_item_addressline1)
        @JvmField var addressLine1: TextView? = null
        @BindView(R.id.addressbook_item_addressline2)
        @JvmField var addressLine2: TextView? = null
        @BindView(R.id.addressbook_item_name)
        @JvmField var addressName: TextView? = null
        @BindView(R.id.addressbook_item_phoneNumber)
        @JvmField var addressPhoneNumber: TextView? = null
        @BindView(R.id.addressbook_item_radio)
        @JvmField var addressRadio: RadioButton? = null
        @BindView(R.id.addressbook_item_setasdefault)
        @JvmField var addressSetAsDefault: View? = null
        @BindView(R.id.addressbook_item_containerswipebuttons)
        @JvmField var addressSlideoutButtonsContainer: View? = null
        @BindView(R.id.addressbook_item_containerswipelayout)
        @JvmField var addressSwipeContainer: SwipeLayout? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
