/*
 * Provides a search field that shows the current query either as editable text or as a single bold
 * removable chip. Every constructor funnels into the three-argument one, which inflates the layout
 * and caches the field and chip group before reading styled attributes, so the focusable flag can
 * be applied to an existing field. updateData is the entry point that stores the query and picks
 * chip or text. A text watcher shows the clear button only for non-empty text in a focusable
 * field. hasPill reports the chip state by counting the group's children.
 */
package com.mobile.app.business.plp.view.within

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.melvovan.R
import com.mobile.app.business.plp.view.supplements.SupplementsGroup
import java.util.Locale

class SearchWithinView : FrameLayout {

    private lateinit var searchText: EditText
    private lateinit var chipGroup: SupplementsGroup
    var searchData: PillData? = null

    class PillData(var isPill: Boolean, var displayName: String?)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * bindView must run before the attribute block, because that block writes to the lateinit
     * searchText and would throw if it were not yet assigned.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        bindView()
        attributeSet?.let { attr ->
            val a = context.obtainStyledAttributes(attr, R.styleable.SearchWithinView)
            try {
                // Index 0 of the SearchWithinView styleable decides whether the field can take
                // focus; without attributes, focusability keeps the layout's setting.
                searchText.isFocusable = a.getBoolean(0, false)
            } finally {
                a.recycle()
            }
        }
    }

    private fun bindView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.search_within_view, this, true)
        searchText = findViewById<AppCompatEditText>(R.id.search_txtbox)
        chipGroup = findViewById<SupplementsGroup>(R.id.chipGroupView)
        // The direction is read once here from the default locale, so it does not change if the
        // locale changes later.
        val isLeftToRight = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR)

        findViewById<AppCompatImageView>(R.id.clearButton).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                searchText.setText("")
            }
        })

        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // A non-focusable field never shows the clear button, even when it contains text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty() && searchText.isFocusable) {
                    findViewById<AppCompatImageView>(R.id.clearButton).visibility = View.VISIBLE
                    if (isLeftToRight) {
                        val params = findViewById<HorizontalScrollView>(R.id.horizontalScroll).layoutParams as ViewGroup.MarginLayoutParams
                        // The margin comes from the button's width in its last measure pass, and
                        // it is set only in left-to-right layouts.
                        params.leftMargin = findViewById<AppCompatImageView>(R.id.clearButton).measuredWidth
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            params.marginEnd = findViewById<AppCompatImageView>(R.id.clearButton).measuredWidth
                        }
                        findViewById<HorizontalScrollView>(R.id.horizontalScroll).layoutParams = params
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.clearButton).visibility = View.GONE
                }
            }
        })
    }

    fun updateData(pillData: PillData){
        // Only the part before the first comma is kept, so "Milk, 1L" becomes "Milk". split always
        // returns at least one element, so first() cannot fail, and a null name stays null. The
        // caller's PillData object is changed in place.
        pillData.displayName = pillData.displayName?.split(",")?.first() ?: pillData.displayName
        this.searchData = pillData

        // Clearing the group first means there is never more than one chip.
        chipGroup.removeAllViews()
        if(pillData.isPill){
            val chip = inflateChip(chipGroup.context)
            chip.text = pillData.displayName
            chip.setOnCloseIconClickListener(object : OnClickListener{
                override fun onClick(p0: View?) {
                    // Removing the chip leaves searchData as it is, but hasPill then returns
                    // false.
                    chipGroup.removeView(chip)
                }
            })
            updateChipUI(chip)
            chipGroup.addView(chip)
        }else{
            setText(pillData.displayName)
        }
        // In the text branch the group was just emptied, so it is hidden.
        chipGroup.visibility = if(hasPill()){View.VISIBLE}else{View.GONE}
    }

    private fun setText(text: String?){
        searchText.setText(text)
        // Puts the cursor after the last character.
        searchText.setSelection(searchText.text.length)
    }

    fun hasPill(): Boolean{
        return (chipGroup.childCount > 0)
    }

    private fun inflateChip(groupContext: Context): Chip{
        val inflater = groupContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing the group with attachToRoot false gives the chip layout params for that group
        // without adding it; updateData adds it.
        return inflater.inflate(R.layout.chip_within, chipGroup, false) as Chip
    }

    private fun updateChipUI(chip: Chip){
        chip.typeface = Typeface.DEFAULT_BOLD
    }
}
