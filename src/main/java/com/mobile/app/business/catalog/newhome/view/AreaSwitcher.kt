/*
 * A tappable view that switches between a global area and a local area and shows the current
 * area's name in its label. The local area starts from fixed defaults, and during init it is
 * replaced by the country code and name from preferences when both are present. Each tap flips the
 * flag, refreshes the label and passes the new area to the listener set through
 * setSwitchingListener.
 */
package com.mobile.app.business.catalog.newhome.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.PreferenceManager

class AreaSwitcher(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val globalArea = Area(resources.getString(R.string.label_global), "")
    private var localArea = Area("United States", "US")
    private var isGlobal = true
    private var listener: SwitchingListener? = null

    fun isGlobal() = isGlobal
    /**
     * Updates the flag and the label only; the listener is not notified here, so only a tap
     * reaches onSwitch.
     */
    fun setGlobal(value: Boolean) {
        isGlobal = value
        findViewById<TextView>(R.id.tv_area).text = getArea().name
    }

    /**
     * initView sets the label while isGlobal is still true, so it shows the global name and the
     * later local area lookup needs no label refresh.
     */
    init {
        initView(context, attrs)
        initLocalArea()
    }

    data class Area(val name: String, val code: String)

    interface SwitchingListener {
        fun onSwitch(area: Area)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_area_switcher, this)
        findViewById<TextView>(R.id.tv_area).text = getArea().name
        setOnClickListener {
            switchArea()
            val area = getArea()
            findViewById<TextView>(R.id.tv_area).text = area.name
            listener?.onSwitch(area)
        }
    }

    private fun initLocalArea() {
        val code = PreferenceManager.getInstance().getStringValue("countryCode")
        val name = PreferenceManager.getInstance().getStringValue("countryName")
        // The name must be non-empty and the code non-blank; otherwise the fixed default local
        // area is kept.
        if(!name.isNullOrEmpty() && !code.isNullOrBlank()) {
            localArea = Area(name, code)
        }
    }

    private fun switchArea() {
        setGlobal(!isGlobal)
    }

    private fun getArea() = if (!isGlobal) localArea else globalArea

    fun setSwitchingListener(listener: SwitchingListener) {
        this.listener = listener
    }

}
