/*
 * Caches the child views of one recent-order row. It looks them up once, when the holder is
 * created, so binding a recycled row needs no further findViewById calls.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R

class RecentOrdersViewHolder(val view: View) : RecyclerView.ViewHolder(view){
    /**
     * Each property has a non-null type, so if the row layout lacks any of these ids, creating the
     * holder fails with an exception.
     */
    val tvOrderStatusDisplay: TextView = view.findViewById(R.id.tv_order_status_display)
    val tvOrderStatusInfo: TextView = view.findViewById(R.id.tv_order_status_info)
    val tvDate: TextView = view.findViewById(R.id.tv_date)
    val tvDetails: TextView = view.findViewById(R.id.tv_details)
    val tvRightStatus: TextView = view.findViewById(R.id.tv_right_status)
    val iv1: ImageView = view.findViewById(R.id.iv_1)
    val iv2: ImageView = view.findViewById(R.id.iv_2)
    val iv3: ImageView = view.findViewById(R.id.iv_3)
    val flContainer: FrameLayout = view.findViewById(R.id.fl_container)
    val iv4: ImageView = view.findViewById(R.id.iv_4)
    val tv4: TextView = view.findViewById(R.id.tv_4)
}
