/*
 * Lays out a RecyclerView as a header block, one row per element of the subclass's data list, then
 * a footer block, and builds each row's holder through the subclass's three factory methods. The
 * block sizes HEADERS_COUNT and FOOTER_COUNT live in the companion object, so every instance
 * shares them; as set, they give no header and one footer. getItemCount, getItemViewType and
 * getItem re-read getDataList on each call.
 */
package com.mobile.app.customview.dataadapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerAdapterWithHeaderAndFooterView<Type, ItemViewHolder : RecyclerView.ViewHolder, HeaderViewHolder : RecyclerView.ViewHolder, FooterViewHolder : RecyclerView.ViewHolder>(internal val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM      = 1
        private const val TYPE_HEADER    = 0
        private const val TYPE_FOOTER    = 2

        /**
         * These are companion vars, not per-instance state. With 0 headers, position p maps to
         * list index p, and the footer sits at position size.
         */
        private var HEADERS_COUNT        = 0
        private var FOOTER_COUNT         = 1
    }

    abstract fun getDataList         ()                                       : List<Type>?

    abstract fun getItemViewHolder   (parent: ViewGroup)                      : ItemViewHolder
    abstract fun getHeaderViewHolder (parent: ViewGroup)                      : HeaderViewHolder
    abstract fun getFooterViewHolder (parent: ViewGroup)                      : FooterViewHolder


                  fun getItem        (position: Int)                          : Type? {
        val dataList = this.getDataList()

        if (dataList          != null &&
            position - HEADERS_COUNT >= 0 &&
            position - HEADERS_COUNT < dataList.size)
            return dataList[position - HEADERS_COUNT];

        return null
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == TYPE_ITEM)
            return getItemViewHolder(parent)
        else if(viewType == TYPE_HEADER)
            return getHeaderViewHolder(parent)
        else if(viewType == TYPE_FOOTER)
            return getFooterViewHolder(parent)
        else
            throw RuntimeException("There is no viewType that matches the type " + viewType)
    }

    override fun getItemCount(): Int = when {
        // A null list still yields one row, the footer at position 0.
        this.getDataList() == null -> HEADERS_COUNT + FOOTER_COUNT
        else                       -> this.getDataList()!!.size + HEADERS_COUNT + FOOTER_COUNT
    }

    /**
     * Headers are checked first, then the list range. Any position past the list, such as 3 for a
     * three-element list, is the footer.
     */
    override fun getItemViewType(position: Int): Int = when {
        isPositionHeader(position) -> TYPE_HEADER
        isPositionItem  (position) -> TYPE_ITEM
        else                       -> TYPE_FOOTER
    }

    private fun isPositionItem   (position: Int) : Boolean =
            with(this.getDataList()) { this != null && position - HEADERS_COUNT >= 0 && this.size > position - HEADERS_COUNT }

    private fun isPositionHeader (position: Int) : Boolean =
            if(HEADERS_COUNT <= 0) false else position < HEADERS_COUNT && position >= 0

    /**
     * Subtracting only the header and footer counts gives the list size. With 3 elements the count
     * is 4, and only position 3, the footer row, returns true.
     */
    fun isLastPosition(position: Int):Boolean = (position == this.itemCount - HEADERS_COUNT - FOOTER_COUNT)
    val headersCount: Int get() = HEADERS_COUNT
    val footersCount: Int get() = FOOTER_COUNT
}
