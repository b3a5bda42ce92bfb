/*
 * Shows categories as a single-choice list of rows, each with a name and a radio button, and keeps
 * the chosen category id in categoryId, with -1 meaning none. When a row is bound it checks or
 * unchecks its button from categoryId. When a row is clicked, the previously checked button, held
 * in currentRadiobutton, is unchecked by hand. The hosting fragment reads categoryId and clears
 * both fields to reset the choice.
 */
package com.melvovan.questionanswer.filter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.questionanswer.models.Category
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.sdk25.coroutines.onClick

class FilterCategoryAdapter(
    val categories: List<Category>,
    var id: Int?
) : RecyclerView.Adapter<FilterCategoryAdapter.CategoryHolder>() {

    /**
     * Button of the row currently shown as checked, or null when no bound row is checked. Holders
     * are recycled, so bind clears it when that button is rebound to a different item.
     */
    var currentRadiobutton: RadioButton? = null
    /**
     * A null starting id becomes -1, the same value used for "no category chosen".
     */
    var categoryId: Int = id ?: -1

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(QAFilterItem().createView(AnkoContext.create(parent.context, parent)))
    }

    inner class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<View>(R.id.category_name) as TextView
        val radioButton = itemView.findViewById<View>(R.id.category_radiobutton) as RadioButton
        val container = itemView.findViewById<View>(R.id.category_container) as RelativeLayout

        fun bind(item: Category) {
            name.text = item.name
            // Only the row of the current choice gets checked while binding, and recycled rows
            // are unchecked, so the checked row always reflects categoryId.
            val checked = categoryId == item.id
            radioButton.isChecked = checked
            if (checked) {
                currentRadiobutton = radioButton
            } else if (currentRadiobutton == radioButton) {
                currentRadiobutton = null
            }

            container.onClick {
                // The id is stored before the buttons are updated, and an item with a null id maps
                // to -1, which reads the same as no choice.
                categoryId = item.id ?: -1

                // With nothing checked, this row becomes the checked one; the check below then
                // finds the same button and does nothing.
                if (currentRadiobutton == null) {
                    radioButton.isChecked = true
                    currentRadiobutton = radioButton
                }

                // Clicking a different row unchecks the old button and moves the choice here;
                // clicking the already checked row leaves everything unchanged.
                if (currentRadiobutton != radioButton) {
                    currentRadiobutton?.isChecked = false
                    radioButton.isChecked = true
                    currentRadiobutton = radioButton
                }
            }
        }
    }
}
