/*
 * Shows a time picker whose starting hour and minute come from a DateTimeInterface passed in
 * through getInstance. Without one, the picker keeps its own default. onCreateView inflates the
 * layout and calls bindView before it sets any value.
 */
package com.melvovan.mynote

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker

import butterknife.BindView

import com.melvovan.R
import com.melvovan.fragments.BaseFragment

class TimePickerFragment : BaseFragment() {
    var dateTimeInterface: DateTimeInterface? = null

    @JvmField
    @BindView(R.id.timepicker)
    var timePicker: TimePicker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_time_picker, container, false)
        bindView(view)

        // The property is copied to a local so that the null check smart-casts, because a mutable
        // property cannot be smart-cast.
        val dateTimeInterface = this.dateTimeInterface
        if (dateTimeInterface != null) {
            // The hour and minute setters exist from API 23. Older releases only offer currentHour
            // and currentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker?.hour = dateTimeInterface.hour
                timePicker?.minute = dateTimeInterface.minute
            } else {
                timePicker?.currentHour = dateTimeInterface.hour
                timePicker?.currentMinute = dateTimeInterface.minute
            }
        }

        return view
    }

    companion object {
        fun getInstance(dateTimeInterface: DateTimeInterface): TimePickerFragment {
            val fragment = TimePickerFragment()
            fragment.dateTimeInterface = dateTimeInterface

            return fragment
        }
    }
}
