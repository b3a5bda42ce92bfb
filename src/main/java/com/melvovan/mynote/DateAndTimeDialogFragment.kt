/*
 * A dialog whose ViewPager shows a date page and a time page under tabs; both picker fragments are
 * created with this dialog as their DateTimeInterface. onCreateView seeds year, month, day, hour
 * and minute from the arguments or from the current time. onSaveClick copies what the pickers show
 * back into those fields and passes them to the registered OnSaveDateTime, then dismisses. The
 * month field is held zero-based, like Calendar and DatePicker, while the arguments and the
 * callback use 1 to 12.
 */
package com.melvovan.mynote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.tabs.TabLayout
import com.melvovan.R
import java.util.Calendar

/**
 * Picks a reminder's date and time on two tabs. The arguments hold the current reminder
 * ("year", "month" from 1, "day", "hour", "minute"); without them the pickers start at now.
 * Save hands the picked values, month again from 1, to the OnSaveDateTime.
 */
class DateAndTimeDialogFragment : DialogFragment(), DateTimeInterface {

    @JvmField var viewPager: ViewPager? = null
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var saveButton: TextView? = null
    @JvmField var cancelButton: TextView? = null

    private var onSaveDateTime: OnSaveDateTime? = null
    private var unbinder: Unbinder? = null
    /**
     * Created once with the dialog, so the same instances serve as the pager pages and are what
     * onSaveClick reads.
     */
    private val datePickerFragment = DatePickerFragment.getInstance(this)
    private val timePickerFragment = TimePickerFragment.getInstance(this)

    override var year = 0
    /**
     * Kept as 0 to 11 between onCreateView and onSaveClick.
     */
    override var month = 0
    override var day = 0
    override var hour = 0
    override var minute = 0

    fun setOnSaveDateTime(onSaveDateTime: OnSaveDateTime) {
        this.onSaveDateTime = onSaveDateTime
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_date_time, container, false)
        unbinder = ButterKnife.bind(this, view)

        val now = Calendar.getInstance()
        val args = arguments ?: Bundle()
        year = args.getInt("year", now.get(Calendar.YEAR))
        // Arguments carry 1 to 12, so one is subtracted. With no arguments in March,
        // Calendar.MONTH is 2, the default becomes 3, and 2 is stored; an argument of 12 stores
        // 11.
        month = args.getInt("month", now.get(Calendar.MONTH) + 1) - 1
        day = args.getInt("day", now.get(Calendar.DAY_OF_MONTH))
        hour = args.getInt("hour", now.get(Calendar.HOUR_OF_DAY))
        minute = args.getInt("minute", now.get(Calendar.MINUTE))

        val pages = listOf(datePickerFragment to getString(R.string.date), timePickerFragment to getString(R.string.time))
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state.
        viewPager?.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position].first
            override fun getPageTitle(position: Int): CharSequence = pages[position].second
        }
        tabLayout?.setupWithViewPager(viewPager)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    fun onSaveClick() {
        // When datePicker is null, the date fields keep the values seeded in onCreateView.
        datePickerFragment.datePicker?.let {
            year = it.year
            month = it.month
            day = it.dayOfMonth
        }
        timePickerFragment.timePicker?.let {
            hour = it.hour
            minute = it.minute
        }
        // Converts back to 1 to 12, so picker month 0 is sent as 1. With no listener set, the
        // values are dropped but the dialog still closes.
        onSaveDateTime?.onSave(year, month + 1, day, hour, minute)
        dismiss()
    }

    fun onCancelClick() {
        dismiss()
    }
}
