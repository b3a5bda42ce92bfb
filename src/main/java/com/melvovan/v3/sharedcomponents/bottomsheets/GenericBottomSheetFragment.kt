/*
 * Shows a list of BottomSheetItem options in a bottom sheet and reports taps to a listener.
 * newInstance stores the options in the arguments bundle under "options" and sets the listener
 * directly on the instance. onCreate reads the options back, and onActivityCreated wires them into
 * a RecyclerView through GenericBottomSheetOptionsAdapter. The adapter gets a weak reference to
 * this fragment so it can dismiss the sheet after a tap. The listener is not part of the bundle,
 * so a recreated fragment has none.
 */
package com.melvovan.v3.sharedcomponents.bottomsheets

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.lang.ref.WeakReference

class GenericBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * A primary tap reports the item and its adapter position; a secondary tap reports only the
     * item. The adapter dismisses the sheet after either call.
     */
    interface OnBottomSheetListener {
        fun onBottomSheetOptionClicked(clickedOption: BottomSheetItem, position: Int)
        fun onSecondaryOptionClicked(clickedOption: BottomSheetItem)
    }

    /**
     * Set only by newInstance; onActivityCreated checks isInitialized before use.
     */
    lateinit var listener: OnBottomSheetListener

    companion object {
        fun newInstance(options: List<BottomSheetItem>, listener: OnBottomSheetListener): GenericBottomSheetFragment {
            val bundle = Bundle()
            // The key must match the one read in onCreate; the list is copied because the Bundle
            // call needs an ArrayList.
            bundle.putParcelableArrayList("options", ArrayList(options))
            val fragment = GenericBottomSheetFragment()
            fragment.apply {
                this.listener = listener
                arguments = bundle
            }
            return fragment
        }
    }

    private lateinit var options: ArrayList<BottomSheetItem>

    private val MIN_ROWS_TO_SUPPORT_SCROLLING = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty list, which shows an empty sheet rather than crashing.
        options = arguments?.getParcelableArrayList<BottomSheetItem>("options") ?: arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_generic_bottom_sheet_scrollable, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is not restored after recreation, so the sheet closes itself
        if (!isAdded || !this::listener.isInitialized) {
            dismiss()
            return
        }
        // The adapter can dismiss the sheet without holding a strong reference to it; get() yields
        // null once it is collected.
        val weakRef = WeakReference<DialogFragment>(this)
        val genericBottomSheetOptionsAdapter = GenericBottomSheetOptionsAdapter(options, context, listener, weakRef)

        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_option_list)?.adapter = genericBottomSheetOptionsAdapter
        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_option_list)?.layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_option_list)?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))


        // Long lists get a fixed height so that they scroll inside the sheet
        if (options.size >= MIN_ROWS_TO_SUPPORT_SCROLLING) {
            // Five or more options get a fixed 310dp height; for example, at density 2.0 that is
            // 620 px after truncation by toInt.
            requireView().findViewById<RecyclerView>(R.id.bottom_sheet_option_list)?.layoutParams?.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 310F, resources.displayMetrics).toInt()

        } else {
            // Fewer than five options fill the parent.
            requireView().findViewById<RecyclerView>(R.id.bottom_sheet_option_list)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The down arrow closes the sheet without calling the listener.
        requireView().findViewById<ImageView>(R.id.bottom_sheet_down_arrow_image).onClick {
            dismiss()
        }

    }
}
