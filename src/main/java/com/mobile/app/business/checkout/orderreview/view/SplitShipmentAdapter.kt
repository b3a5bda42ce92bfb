/*
 * Renders one panel per shipment in a RecyclerView, showing the carrier logo and name, an
 * estimated delivery line, a "shipment x of y" title and a horizontal nested list of product
 * images. setList supplies both the shipment list and the full cart product list. For each
 * shipment, createCartAdapter picks the cart products whose dash-free product number is a key of
 * that shipment's part-number counts, and sets each one's quantity from that map. Each holder
 * keeps its own nested adapter, created on its first bind and given a new list on later binds.
 * Tapping a panel sends that shipment's part numbers through the callback.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.util.ImageLoader
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderExt
import com.mobile.app.util.DebouncedOnClickListener

/**
 * RecyclerAdapter to show the shipment split panels
 */
class SplitShipmentAdapter(
    private val context: Context,
    private var shipmentItems: List<OrderExt>?,
    internal val itemCallback: CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback?
) :
    RecyclerView.Adapter<SplitShipmentAdapter.ViewHolder>() {

    /**
     * Full cart product list that every shipment filters. Only setList replaces it, so until then
     * every panel shows no products.
     */
    private var newCartProductsList: List<ProdItemInterface?>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //Create a new view for the panels
        val v = LayoutInflater.from(context).inflate(R.layout.panel_orderreview_split_shippment_item, parent, false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null shipment list counts as zero panels.
        return if (shipmentItems != null) shipmentItems!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = if (shipmentItems != null) shipmentItems!![position] else null

        if (item != null) {
            ImageLoader().loadImageWithoutPlaceHolder(
                context,
                item.shippingServiceLogoURL,
                holder.carrierImageView
            )
            holder.carrierNameTextView?.text = item.carrierDisplayName

            // --------- EDD --------------

            val dateBuilder = StringBuffer(context.resources.getString(R.string.est_delivery))

            // The space separates the label from the dates; when neither date is set the text is
            // just the label and this space.
            dateBuilder.append(" ")

            // Add the delivery dates
            if (item.deliveryRangeTo != null && item.deliveryRangeFrom != null) {
                // Two different dates show as "from-to"; equal dates show once. When only one date
                // is set, that one is shown alone.
                if (item.deliveryRangeTo != item.deliveryRangeFrom) {
                    dateBuilder.append(Utils.getFormattedDateShortMonthWithoutYear(item.deliveryRangeFrom))
                    dateBuilder.append("-")
                    dateBuilder.append(Utils.getFormattedDateShortMonthWithoutYear(item.deliveryRangeTo))
                } else {
                    dateBuilder.append(Utils.getFormattedDateShortMonthWithoutYear(item.deliveryRangeTo))
                }
            } else if (item.deliveryRangeTo != null) {
                dateBuilder.append(Utils.getFormattedDateShortMonthWithoutYear(item.deliveryRangeTo))
            } else if (item.deliveryRangeFrom != null) {
                dateBuilder.append(Utils.getFormattedDateShortMonthWithoutYear(item.deliveryRangeFrom))
            }

            holder.estimatedDeliveryTextView?.text = dateBuilder

            // Position is zero-based, so the first of three panels is titled with 1 and 3.
            holder.panelTitleTextView?.text = String.format(
                context.resources.getString(R.string.label_shipment_x_of_y),
                (position + 1).toString(),
                itemCount.toString()
            )

            // Only a holder's first bind creates its nested adapter, layout manager and click
            // listener; a recycled holder keeps them.
            if (holder.cartProductsPreviewAdapter == null) {
                holder.cartProductsPreviewAdapter =
                    createCartAdapter(item, holder.cartProductsPreviewAdapter)

                holder.cartproductsRecyclerView?.adapter = holder.cartProductsPreviewAdapter
                holder.cartproductsRecyclerView?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.shipmentContainer?.setOnClickListener(object :
                    DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // The listener is set once per holder, which may later be bound to other
                        // rows, so the row is read at click time. getOrNull gives null for a
                        // position outside the list, such as -1, and that yields an empty
                        // part-number list.
                        itemCallback?.onProductPreviewClick(
                            getOrderPNs(shipmentItems?.getOrNull(holder.adapterPosition))
                        )

                    }
                })
            } else {
                // The existing nested adapter gets the new shipment's products through its
                // setList; the returned value is not stored.
                createCartAdapter(item, holder.cartProductsPreviewAdapter)

            }
            // The nested list is refreshed on every bind because its data may have changed.
            holder.cartProductsPreviewAdapter?.notifyDataSetChanged()

        }

    }

    /**
     * Prepare the list of part numbers to be used for navigation
     */
    fun getOrderPNs(order: OrderExt?): ArrayList<String> {
        // Keys come in the map's iteration order; a null order or null map gives an empty list.
        val keySet: List<String>? = order?.partNumberCounts?.entries?.map {
            it.key
        }?.toMutableList()
        return ArrayList(keySet ?: emptyList())
    }

    /**
     * Creates / updates the cart product preview adapter to show the product IMAGES
     */
    private fun createCartAdapter(
        order: OrderExt?,
        cartProductsPreviewAdapter: CartProductsPreviewAdapter?
    ): CartProductsPreviewAdapter {

        // Stays empty when the shipment has no part-number map.
        var productsList: List<ProdItemInterface?>? = ArrayList()

        val partNumberCounts = order?.partNumberCounts

        val partNum: Set<String>? =
            partNumberCounts?.keys

        if (partNum != null) {
            // Filter the products based on the part number to list the product images
            productsList =
                newCartProductsList?.filter {
                    // Dashes are stripped before matching, so product number "AB-12" matches key
                    // "AB12". setProductQuantity changes the object that is also held in
                    // newCartProductsList.
                    val productNumber = it?.getProductNumber()?.replace("-", "")
                    if (productNumber != null && partNum.contains(productNumber)) {
                        // Set product quantity
                        it.setProductQuantity(
                            partNumberCounts[productNumber]
                        )
                        return@filter true
                    }
                    return@filter false
                }
        }

        // When no adapter is passed, or setList returns null, a new adapter is built with the same
        // callback.
        return cartProductsPreviewAdapter?.setList(productsList)
            ?: CartProductsPreviewAdapter(context, productsList, itemCallback)


    }

    /**
     * Views are filled by ButterKnife in init. cartProductsPreviewAdapter is this holder's nested
     * adapter and stays null until its first bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(com.iherc.R.id.orderreview_image_shippingmethodicon)
        var carrierImageView: ImageView? = null

        @JvmField
        @BindView(com.iherc.R.id.orderreview_panel_cart)
        var shipmentContainer: View? = null

        @JvmField
        @BindView(R.id.orderreview_title_split_shipment)
        var panelTitleTextView: TextView? = null

        @JvmField
        @BindView(R.id.orderreview_shippingmethod_name)
        var carrierNameTextView: TextView? = null

        @JvmField
        @BindView(com.iherc.R.id.orderreview_shippingmethod_estimateddelivery)
        var estimatedDeliveryTextView: TextView? = null

        @JvmField
        @BindView(com.iherc.R.id.orderreview_list_cartproducts)
        var cartproductsRecyclerView: RecyclerView? = null

        var cartProductsPreviewAdapter: CartProductsPreviewAdapter? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    fun setList(
        newList: List<OrderExt>?,
        newCartProductsList: List<ProdItemInterface?>?
    ) {
        // Both lists are required; if either is null the call does nothing and the old data stays
        // shown.
        if (newList != null && newCartProductsList != null) {
            this.newCartProductsList = newCartProductsList
            shipmentItems = newList
            notifyDataSetChanged()
        }
    }
}
