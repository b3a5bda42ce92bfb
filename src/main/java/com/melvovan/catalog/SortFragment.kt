package com.melvovan.catalog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.melvovan.R
import com.melvovan.fragments.BaseFragment

/**
 * Sort tab of SortFilterActivity: the price and weight sort rows (handled by the activity) and one
 * radio button per sort option of the activity's model; checking one makes it the model's sortBy.
 */
class SortFragment : BaseFragment(), ResetObserver {
    @JvmField
    var sortOptionsRg: RadioGroup? = null
    @JvmField
    var horizontalDivider: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? SortFilterActivity)?.registerObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sort, container, false)
        bindView(view)
        sortOptionsRg?.dividerDrawable = horizontalDivider
        sortOptionsRg?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        showSortOptions()
        return view
    }

    private fun showSortOptions() {
        val group = sortOptionsRg ?: return
        val model = (activity as? SortFilterActivity)?.sortFilterModel ?: return
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        model.sortOptions?.forEachIndexed { index, option ->
            val button = RadioButton(group.context)
            button.id = index + 1
            button.text = option.name
            button.tag = option.sortValue
            group.addView(button)
            button.isChecked = option.sortValue == model.sortBy
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            radioGroup.findViewById<RadioButton>(checkedId)?.let { model.sortBy = it.tag as Int }
        }
    }

    /**
     * Runs before the model is set back to its defaults, so only the check is cleared here.
     */
    override fun reset() {
        if (isAdded) {
            sortOptionsRg?.setOnCheckedChangeListener(null)
            sortOptionsRg?.clearCheck()
        }
    }

    override fun update() {
        if (isAdded) {
            showSortOptions()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): SortFragment = SortFragment().apply { arguments = bundle }
    }
}
