/*
 * Shows each link string as an underlined, selectable row and opens it through
 * BaseActivity.handlePageInfoIntent when tapped.
 */
package com.melvovan.other

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.activities.base.BaseActivity

class MyAdapter(private val links: List<String>) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The cast relies on the root of simple_list_item_1 being a TextView.
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
    }

    override fun getItemCount(): Int {
        return links.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val link = links[position]
        val sp = SpannableString(link)
        // Underlines the whole string, from index 0 to its length.
        sp.setSpan(UnderlineSpan(), 0, sp.length, 0)
        holder.textView.text = sp
        holder.textView.setTextIsSelectable(true)
        // Set again on every bind, so a recycled holder opens the link of its current position.
        // Taps from a context that is not a BaseActivity are ignored.
        holder.textView.setOnClickListener(View.OnClickListener { v ->
            val baseActivity = v.context as? BaseActivity ?: return@OnClickListener
            baseActivity.handlePageInfoIntent(null, null, link)
        })
    }

    class MyViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
