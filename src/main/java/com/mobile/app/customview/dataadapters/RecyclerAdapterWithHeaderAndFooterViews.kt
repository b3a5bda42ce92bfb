/*
 * Lays out a RecyclerView as three consecutive blocks taken from three subclass-supplied lists:
 * headers from position 0, then data items, then footers. Block sizes are recomputed from the
 * lists on every access, and a null list counts as empty. getItemViewType picks a position's
 * block, onCreateViewHolder maps that type to a holder factory, and the getXItem and getIndexIn
 * methods turn an adapter position back into an index within its own list.
 */
package com.mobile.app.customview.dataadapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerAdapterWithHeaderAndFooterViews<DataType, HeaderType, FooterType, DataItemViewHolder : RecyclerView.ViewHolder, HeaderViewHolder : RecyclerView.ViewHolder, FooterViewHolder : RecyclerView.ViewHolder>(internal val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM   = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_FOOTER = 2
    }

    abstract fun getDataItemList        ()                              : List<DataType>?
    abstract fun getHeaderList          ()                              : List<HeaderType>?
    abstract fun getFooterList          ()                              : List<FooterType>?
    abstract fun getDataItemViewHolder  (parent: ViewGroup)             : DataItemViewHolder
    abstract fun getHeaderViewHolder    (parent: ViewGroup)             : HeaderViewHolder
    abstract fun getFooterViewHolder    (parent: ViewGroup)             : FooterViewHolder


                  /**
                   * Example with 2 headers, 3 data items and 1 footer: position 3 maps to data
                   * index 1, while positions 0, 1 and 5 fall outside the range and give null.
                   */
                  fun getDataItem       (position: Int)                 : DataType? {
        val dataList = this.getDataItemList()

        if (dataList  != null &&
            (position - headersCount) >= 0 &&
            (position - headersCount) < dataList.size)
            return dataList[position - headersCount];

        return null
    }
                  /**
                   * Headers come first, so the adapter position is already the header index.
                   */
                  fun getHeaderItem     (position: Int)                 : HeaderType? {
        val dataList = this.getHeaderList()

        if (dataList != null &&
            position >= 0                 &&
            position < dataList.size)
            return dataList[position]

        return null
    }
                  /**
                   * In the same example, position 5 gives footer index 0.
                   */
                  fun getFooterItem     (position: Int)                 : FooterType? {
        val dataList = this.getFooterList()

        if (dataList  != null &&
            (position - headersCount - dataItemCount) >= 0 &&
            (position - headersCount - dataItemCount) < dataList.size)
            return dataList[position - headersCount - dataItemCount];

        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == TYPE_ITEM   -> getDataItemViewHolder(parent)
            viewType == TYPE_HEADER -> getHeaderViewHolder  (parent)
            viewType == TYPE_FOOTER -> getFooterViewHolder  (parent)
            else                    -> throw RuntimeException("There is no viewType that matches the type $viewType")
        }
    }

    override fun getItemCount(): Int = when {
        dataItemCount == 0 -> headersCount + footersCount
        else               -> dataItemCount + headersCount + footersCount
    }


    /**
     * Footers are found from the tail of itemCount, so any position that is neither a header nor a
     * footer is a data item. With 2 headers, 3 items and 1 footer, positions 2 to 4 are items.
     */
    override fun getItemViewType(position: Int): Int = when {
        isPositionHeader(position) -> TYPE_HEADER
        isPositionFooter(position) -> TYPE_FOOTER
        else                       -> TYPE_ITEM
    }

    private fun isPositionHeader    (position: Int) : Boolean =
            if(headersCount <= 0) false else position < headersCount && position >= 0

    private fun isPositionFooter    (position: Int) : Boolean =
            if(footersCount <= 0) false else position >= itemCount - footersCount && position < itemCount


    /**
     * This is the position just before the footer block, 4 in the example. With no data items it
     * is the last header's position instead.
     */
    fun isLastDataItemPosition      (position: Int) : Boolean = position == this.itemCount - footersCount - 1
    fun isFirstFooterItemPosition   (position: Int) : Boolean = if(footersCount <= 0) false else position == this.itemCount - footersCount
    fun isLastFooterItemPosition    (position: Int) : Boolean = if(footersCount <= 0) false else position == this.itemCount - 1

    // Translate a recycler view position (offset by headers and footers)
    // into an index of the matching list, or -1 if that list is empty
    fun getIndexInDataItemListFromPosition(position:Int) : Int  {
        // Beyond emptiness, no bound is checked. With 2 headers, header position 0 returns -2.
        if(dataItemCount <= 0)
             return -1
        else return position - headersCount
    }
    fun getIndexInHeaderListFromPosition  (position:Int): Int {
        if(headersCount <= 0)
            return -1
        else return position
    }
    /**
     * The result is not bounds-checked either. In the example, data position 3 returns 3 - 2 - 3 =
     * -2.
     */
    fun getIndexInFooterListFromPosition(position: Int) : Int   {
        if(footersCount <= 0)
             return -1
        else return position - headersCount - dataItemCount
    }


    /**
     * Read through the abstract list getters on each access rather than cached, so a null list
     * contributes 0 rows.
     */
    val dataItemCount: Int get() = this.getDataItemList()?.size ?: 0
    val headersCount : Int get() = this.getHeaderList()?.size   ?: 0
    val footersCount : Int get() = this.getFooterList()?.size   ?: 0
}
