/*
 * Shows countries as single-choice rows and tracks the chosen one by its code, not by its
 * position. The selection changes through setSelectedItem or a row tap, and each change redraws
 * every row. Binding compares each row's code with selectedCode to set the selected look and the
 * check icon. getSelectedItem maps the stored code back to a CountryModel.
 */
package com.mobile.app.business.cart.view.sections.destination

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.databinding.RegionalRadioItemBinding
import com.melvovan.models.CountryModel
import com.mobile.app.util.LangUtils

@Suppress("DEPRECATION")
class SelectCountryAdapter (private val context: Context, var items: List<CountryModel>? = null, private var selectedCode: String? = null, val onItemClick: (()->Unit)? = null): RecyclerView.Adapter<SelectCountryAdapter.ItemViewHolder>() {
    init {
        setList(items)
    }

    /**
     * A null argument is ignored, so the current list stays in place rather than being cleared.
     */
    fun setList(newItems: List<CountryModel>?) {
        newItems?.let {
            this.items = it
            this.notifyDataSetChanged()
        }
    }

    /**
     * A code that matches no item leaves every row unselected and makes getSelectedItem return
     * null.
     */
    fun setSelectedItem(code: String?) {
        this.selectedCode = code
        this.notifyDataSetChanged()
    }

    fun getSelectedItem(): CountryModel? {
        // If two items share a code, the first one wins.
        return items?.firstOrNull { it.code == selectedCode }
    }


    inner class ItemViewHolder(var layout: RegionalRadioItemBinding) : RecyclerView.ViewHolder(layout.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(RegionalRadioItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items?.get(position)
        data?.let { item ->
            val binding = holder.layout
            val selected = item.code == selectedCode
            binding.regionalradioitemTextDisplayname.let {
                it.text = item.label
                it.isSelected=selected
                it.gravity = if(LangUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
            }
            binding.regionalradioitemTextCode.isSelected=selected

            // Both branches set visibility because holders are recycled, and a reused row could
            // otherwise keep an old check.
            if(selected) binding.ivCheck.visibility = View.VISIBLE else
                binding.ivCheck.visibility = View.GONE
            binding.regionalradioitemTextCode.text=item.code
            binding.regionalradioitemTextCode.visibility = View.VISIBLE
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The code is stored before the callback runs, so the callback can read the
                    // new choice through getSelectedItem.
                    selectedCode = item.code
                    notifyDataSetChanged()
                    onItemClick?.invoke()
                }
            })

        }
    }
}
