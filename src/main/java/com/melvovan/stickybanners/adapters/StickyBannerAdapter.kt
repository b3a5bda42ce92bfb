/*
 * Shows each sticky banner as a row with its own colors, plain-text titles and an optional
 * hours-and-minutes countdown, and passes close and body taps to the two callbacks. Rows are
 * recycled, so each bind resets the visibility of the timer and secondary text. updateList swaps
 * the whole list and redraws every row.
 */
package com.melvovan.stickybanners.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.util.parseHtmlColorToAndroidColorInt

import java.sql.Timestamp

import org.jetbrains.anko.textColor

import timber.log.Timber

/**
 * onCloseButtonClick gets the row position, while onBannerClick gets the banner object itself.
 */
class StickyBannerAdapter(var banners: MutableList<StickyBanner>, val context: Context, val onCloseButtonClick:(position: Int) -> Unit, val onBannerClick:(stickyItem: StickyBanner) -> Unit) : RecyclerView.Adapter<StickyBannerAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.sticky_banner_item, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stickyItem = banners[position]

        val bgColor = stickyItem.backgroundColor

        // set background color
        holder.constraintLayout?.setBackgroundColor(parseHtmlColorToAndroidColorInt(bgColor))

        // set primary text name
        stickyItem.displayName?.also {
            if (!it.isNullOrEmpty()){
                // fromHtml followed by toString resolves entities and drops tags, so "<b>Sale</b>
                // &amp; more" shows as "Sale & more".
                holder.primaryDisplayText?.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                holder.primaryDisplayText!!.textColor =
                        parseHtmlColorToAndroidColorInt(
                                stickyItem.primaryFontColor
                        )
            }

        }

        //set secondary text name
        if (stickyItem.secondaryDisplayName.isNullOrEmpty()) holder.secondaryDisplayText!!.visibility = View.GONE
        else {
            // VISIBLE is set again because this recycled row may have been hidden by an earlier
            // banner; the color changes only when one is given.
            holder.secondaryDisplayText?.also {
                    it.visibility = View.VISIBLE
                    it.text = HtmlCompat.fromHtml(stickyItem.secondaryDisplayName!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    stickyItem.secondaryFontColor?.also({ secondaryColor ->
                        it.textColor = parseHtmlColorToAndroidColorInt(
                                secondaryColor
                        )
                    })
            }
        }

        // The timer starts hidden on every bind and stays hidden when timeLeft is null.
        holder.timerText?.visibility = View.GONE
        stickyItem.timeLeft?.also {
            val tStamp = Timestamp(it.toLong())
            val nowTimestamp = Timestamp(System.currentTimeMillis() / 1000)
            // The current time is divided by 1000, so the difference is in seconds: for example,
            // timeLeft = now + 3725 gives 3725.
            var timeLeftUS = tStamp.getTime() - nowTimestamp.getTime()
            Timber.d("timeleft us %s",timeLeftUS)
            if (timeLeftUS > 0) {
                // formatElapsedTime gives "H:MM:SS" from one hour up and "MM:SS" below that, so
                // 3725 becomes "1:02:05" and 125 becomes "02:05".
                val timeInHHMMSS = DateUtils.formatElapsedTime(timeLeftUS)
                val hhmmss = timeInHHMMSS.split(":")
                if (hhmmss.isNotEmpty()) {
                    // Two parts mean the first part is minutes, so "02:05" shows "0H : 02M"; three
                    // parts give "1H : 02M". Seconds are dropped.
                    if (hhmmss.size != 3){
                        holder.timerText?.text = "0H : ${hhmmss[0]}M"
                    }else {
                        holder.timerText?.text = "${hhmmss[0]}H : ${hhmmss[1]}M"
                    }

                }
                holder.timerText?.textColor = parseHtmlColorToAndroidColorInt(stickyItem.primaryFontColor)
                holder.timerText!!.visibility = View.VISIBLE
            } else{
                holder.timerText!!.visibility = View.GONE
            }
        }


        //handle close icon click listener
        holder.closeImageView?.setOnClickListener {
            // This is the position captured when the row was bound, not one looked up at click
            // time.
            val pos = position
            if (pos != RecyclerView.NO_POSITION){
                onCloseButtonClick(pos)
            }

        }


        holder.constraintLayout?.also {
            it.setOnClickListener {
                onBannerClick(stickyItem)
            }
        }

    }

    /**
     * The passed list is kept by reference rather than copied, so later changes to it appear on
     * the next bind.
     */
    fun updateList(banners: MutableList<StickyBanner>){
        this.banners = banners
        this.notifyDataSetChanged()
    }


    /**
     * findViewById returns null when an id is not in the inflated layout, which is why these
     * fields are nullable.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timerText: TextView? = view.findViewById(R.id.timerText)
        val primaryDisplayText: TextView? = view.findViewById(R.id.primaryDisplayText)
        val secondaryDisplayText: TextView? = view.findViewById(R.id.secondaryDisplayText)
        val constraintLayout: ConstraintLayout? = view.findViewById(R.id.sticky_banner_constraintLayout)
        val closeImageView: ImageView? = view.findViewById(R.id.close_button)
    }

}
