/*
 * Lays out a RecyclerView as one header row at position 0, followed by one row per element of the
 * subclass's data list. Each row's holder comes from the item or header factory. The header count
 * lives in a companion-object var, so every instance shares it, and it is 1 as set.
 */
package com.mobile.app.customview.dataadapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerAdapterWithHeaderView<Type, ItemViewHolder : RecyclerView.ViewHolder, HeaderViewHolder : RecyclerView.ViewHolder>(internal val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM   = 1
        private const val TYPE_HEADER = 0

        private var HEADERS_COUNT     = 1
    }

    abstract fun getDataList        ()                   : List<Type>?

    abstract fun getItemViewHolder  (parent: ViewGroup)  : ItemViewHolder
    abstract fun getHeaderViewHolder(parent: ViewGroup)  : HeaderViewHolder


                  /**
                   * Position 0 is the header and returns null. Position p from 1 upward maps to
                   * list index p - 1.
                   */
                  fun getItem       (position: Int)      : Type? {
        val dataList = this.getDataList()

        if (dataList != null &&
            (position - HEADERS_COUNT) >= 0 &&
            (position - HEADERS_COUNT) < dataList.size)
            return dataList[position - HEADERS_COUNT];

        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == TYPE_ITEM   -> this.getItemViewHolder  (parent)
            viewType == TYPE_HEADER -> this.getHeaderViewHolder(parent)
            else -> throw RuntimeException("There is no viewType that matches the type " + viewType)
        }
    }


    override fun getItemCount(): Int = when {
        // A null list still reports the header row.
        this.getDataList() == null -> HEADERS_COUNT
        else                       -> this.getDataList()!!.size + HEADERS_COUNT
    }


    override fun getItemViewType(position: Int)  : Int = if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM

    private  fun isPositionHeader(position: Int) : Boolean =
            if(HEADERS_COUNT <= 0) false else position < HEADERS_COUNT && position >= 0

    /**
     * Matches the last list element's position, or the header's position 0 when the list is null
     * or empty.
     */
    fun isLastPosition           (position: Int) : Boolean = position == this.itemCount - 1

    val headersCount: Int get() = HEADERS_COUNT
}
