/*
 * Shows a DatePicker in a fragment, preset from a DateTimeInterface that getInstance attaches
 * before the view is created. On Lollipop and later it also registers a one-shot layout listener
 * that resizes a view nested inside the picker once the first layout pass has given sizes.
 */
package com.melvovan.mynote

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.LinearLayout

import butterknife.BindView

import com.melvovan.R
import com.melvovan.fragments.BaseFragment

class DatePickerFragment : BaseFragment() {

    @JvmField
    @BindView(R.id.datepicker)
    var datePicker: DatePicker? = null
    /**
     * Must be set before onCreateView runs, which getInstance does; a null value leaves the picker
     * at its default date.
     */
    var dateTimeInterface: DateTimeInterface? = null
    /**
     * Assigned only inside the Lollipop branch; the listener keeps this reference so that it can
     * unregister itself.
     */
    private lateinit var observer: ViewTreeObserver.OnGlobalLayoutListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_date_picker, container, false)
        bindView(view)
        setHackyCalendarWidth()
        if (dateTimeInterface != null) {
            // A year of 0 counts as no preset date, so the picker keeps its default.
            if (dateTimeInterface!!.year != 0) {
                datePicker?.updateDate(
                    dateTimeInterface!!.year,
                    dateTimeInterface!!.month,
                    dateTimeInterface!!.day
                )
            }
        }

        return view
    }

    /**
     * Update the calendar view to have a fixed width
     */
    private fun setHackyCalendarWidth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The walk starts at the picker's root view and takes child 0 at each level: root,
            // then dpContent, then dpAnimator, then the view to resize.
            val dpRoot = datePicker?.rootView as ViewGroup
            dpRoot.getChildAt(0) ?.let {
                val dpContent = it
                val dpAnimator =
                    (it as ViewGroup).getChildAt(0) as ViewGroup
                val datePicker = dpAnimator.getChildAt(0)
                datePicker?.apply {
                    observer = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first makes the resize happen once, since
                            // changing layoutParams triggers another layout pass.
                            this@DatePickerFragment.datePicker?.viewTreeObserver
                                ?.removeOnGlobalLayoutListener(observer)
                            // Width comes from dpContent's measured width, and height stays the
                            // view's current height.
                            val params = LinearLayout.LayoutParams(dpContent.width, datePicker.height)
                            datePicker.layoutParams = params
                        }
                    }
                    this@DatePickerFragment.datePicker?.viewTreeObserver?.addOnGlobalLayoutListener(observer)
                }

            }
        }
    }

    companion object {

        /**
         * Obtain a @link[DatePickerFragment] with the given date Interface
         * @param dateTimeInterface the initial date for the frag
         * @return the created frag
         */
        fun getInstance(dateTimeInterface: DateTimeInterface): DatePickerFragment {
            val frag = DatePickerFragment()
            frag.dateTimeInterface = dateTimeInterface
            return frag
        }
    }
}
