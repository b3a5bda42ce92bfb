/*
 * Compound row that inflates a layout with a title, a description and a switch into itself, binds
 * those children with ButterKnife, and fills the texts from styled XML attributes. Every
 * constructor routes through bindView, so the children are in place before setChecked, isChecked
 * or getSwitchView touch the switch.
 */
package com.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.util.adaptSwitch

class TitleDescSwitchView : LinearLayout {
    @JvmField
    @BindView(R.id.title_view)
    var title: TextView? = null
    @JvmField
    @BindView(R.id.description_view)
    var description: TextView? = null
    @JvmField
    @BindView(R.id.switch_btn)
    var switch_: Switch? = null

    constructor(context: Context) : super(context) {
        bindView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindView(attrs)
    }

    private fun bindView(attrs: AttributeSet?) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.title_desc_switch_view, this)
        ButterKnife.bind(this, view)
        // Looks the switch up again directly after binding, so switch_ holds the inflated Switch
        // even if the binding left it unset.
        switch_ = view.findViewById<View>(R.id.switch_btn) as Switch
        switch_?.let { adaptSwitch(it) }
        // A view built in code without attributes keeps whatever texts the inflated layout
        // defines.
        if (attrs == null) return
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleDescSwitchView)
        // Styleable index 1 holds the title, index 0 the description
        array.getString(1)?.let { title?.text = it }
        // The description is made visible only when the attribute supplies text; otherwise its
        // visibility from the layout stays as it is.
        array.getString(0)?.let {
            description?.text = it
            description?.visibility = View.VISIBLE
        }
        // The TypedArray is pooled, so it must be recycled once both strings have been read.
        array.recycle()
    }

    fun setChecked(checked: Boolean?) {
        // Both null and false uncheck the switch; only true checks it.
        switch_?.isChecked = checked == true
    }

    /**
     * Reports false when there is no switch view instead of returning null.
     */
    fun isChecked() = switch_?.isChecked ?: false
    fun getSwitchView() = switch_
}
