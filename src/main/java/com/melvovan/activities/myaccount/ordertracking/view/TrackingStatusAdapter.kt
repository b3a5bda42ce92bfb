/*
 * Shows a list of tracking status entries as a timeline-style RecyclerView. Each row is inflated
 * from order_tracking_stage and wrapped in an inner ViewHolder, whose view fields ButterKnife
 * fills when the holder is built. On binding, the holder copies the entry's timestamp, location
 * and comments into its text views. It then uses the row position to choose which connectors and
 * which bottom separator are visible. Finally it uses the first entry with status code "D" to
 * choose which parts are green and which are gray. The holder reads the adapter's list and colors
 * directly, which is why it is an inner class.
 */
package com.melvovan.activities.myaccount.ordertracking.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.myaccount.ordertracking.model.TrackingStatusModel
import com.mikepenz.iconics.view.IconicsImageView

/** A RecyclerView adapter for tracking status view items. */
class TrackingStatusAdapter(
    private val context: Context,
    private val statusModels: List<TrackingStatusModel>
) : RecyclerView.Adapter<TrackingStatusAdapter.ViewHolder>() {
    /**
     * Both colors are resolved once for each adapter and reused for every row.
     */
    private val green = context.resources.getColor(R.color.primary_green)
    private val gray = context.resources.getColor(R.color.gray10)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
        TrackingStatusAdapter.ViewHolder {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(context).inflate(
            R.layout.order_tracking_stage, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return statusModels.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Each bind resets the texts, the connector visibility and the colors, because a recycled
        // holder keeps whatever an earlier position set.
        holder.setStatus(statusModels[position])
        holder.setConnectors(position)
    }

    /** View holder for a tracking status view item. */
    inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        init {
            ButterKnife.bind(this, root)
        }

        /**
         * These properties are declared after init but have no initializers, so the views bound in
         * init are not overwritten; reading one before binding throws.
         */
        @BindView(R.id.image_shipping_circle) lateinit var shippingCircle: IconicsImageView
        @BindView(R.id.connector_top) lateinit var connectorTop: View
        @BindView(R.id.connector_bottom) lateinit var connectorBottom: View
        @BindView(R.id.text_timestamp) lateinit var timestamp: TextView
        @BindView(R.id.text_location) lateinit var location: TextView
        @BindView(R.id.text_comment) lateinit var comment: TextView
        @BindView(R.id.separator_bottom) lateinit var separatorBottom: View

        /** Sets the text values of this tracking status view item. */
        fun setStatus(status: TrackingStatusModel) {
            timestamp.text = status.timestamp
            location.text = status.location
            comment.text = status.comments
        }

        /** Show or hide connectors between each status items and sets their color. */
        fun setConnectors(position: Int) {
            val size = statusModels.size
            // This stays -1 when no entry has code "D". In that case setColors takes its else
            // branch for every row, and all rows are gray.
            var firstDeliveredIndex = -1
            // The scan repeats for each bound row and stops at the first match, so only the
            // earliest "D" counts.
            for (i in 0 until size) {
                if (statusModels[i].statusCode == "D") {
                    firstDeliveredIndex = i
                    break
                }
            }

            // itemCount - 1 is the last index. With three items it is 2, so positions 0, 1 and 2
            // take the first, middle and last branches of showConnectors.
            showConnectors(position, itemCount - 1)
            setColors(position, firstDeliveredIndex)
        }

        /** Hide or show top/bottom connectors based on the view index of each status view item. */
        private fun showConnectors(position: Int, lastItemIndex: Int) {
            // The separator is visible by default and hidden only at position 0, so a holder
            // recycled from the top row does not keep it hidden.
            separatorBottom.visibility = View.VISIBLE
            when {
                // Position 0 is checked first. In a one-item list, lastItemIndex is also 0, so the
                // single row shows only its top connector.
                position == 0 -> {
                    connectorTop.visibility = View.VISIBLE
                    connectorBottom.visibility = View.GONE
                    separatorBottom.visibility = View.GONE
                }
                position in 1 until lastItemIndex -> {
                    connectorTop.visibility = View.VISIBLE
                    connectorBottom.visibility = View.VISIBLE
                }
                position == lastItemIndex -> {
                    connectorTop.visibility = View.GONE
                    connectorBottom.visibility = View.VISIBLE
                }
            }
        }

        /** Set color of top/bottom connectors and shipping bullet. */
        private fun setColors(position: Int, firstDeliveredIndex: Int) {
            when {
                // Example: with codes A, B, D, E, firstDeliveredIndex is 2. Rows 0 and 1 are fully
                // green, row 2 gets a gray top connector, and row 3 is gray.
                position in 0 until firstDeliveredIndex -> {
                    // Green bullet with both green connectors.
                    shippingCircle.icon?.color(green)
                    connectorTop.setBackgroundColor(green)
                    connectorBottom.setBackgroundColor(green)
                }
                position == firstDeliveredIndex -> {
                    // Green bullet with grey top connector and green bottom connector.
                    shippingCircle.icon?.color(green)
                    connectorTop.setBackgroundColor(gray)
                    connectorBottom.setBackgroundColor(green)
                }
                else -> {
                    // Grey bullet with top and bottom connectors.
                    shippingCircle.icon?.color(gray)
                    connectorTop.setBackgroundColor(gray)
                    connectorBottom.setBackgroundColor(gray)
                }
            }
        }
    }
}
