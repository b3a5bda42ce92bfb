// What the kotlin-android-extensions plug-in would generate for layout fragment_orderhistory_kt
// (the plug-in is not part of this build): the views OrderHistoryFragmentKT reads, typed from the
// layout and the layouts it includes (layout_order_history_empty_page, fragment_network_error).
// The layout's CustomTextViews are typed as TextView, the class they extend.
package kotlinx.android.synthetic.main.fragment_orderhistory_kt

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melvovan.R
import com.melvovan.customview.RecyclerViewWithEmptyView

val Fragment.order_history_empty_swipe_container: SwipeRefreshLayout get() = requireView().findViewById(R.id.order_history_empty_swipe_container)
val Fragment.order_history_list_swipe_container: SwipeRefreshLayout get() = requireView().findViewById(R.id.order_history_list_swipe_container)
val Fragment.order_history_list: RecyclerViewWithEmptyView get() = requireView().findViewById(R.id.order_history_list)
val Fragment.order_history_start_explore_button_field: TextView get() = requireView().findViewById(R.id.order_history_start_explore_button_field)
val Fragment.order_history_error_page_session: View get() = requireView().findViewById(R.id.order_history_error_page_session)
val Fragment.order_history_search_no_result_session: View get() = requireView().findViewById(R.id.order_history_search_no_result_session)
val Fragment.title_network_error: TextView get() = requireView().findViewById(R.id.title_network_error)
val Fragment.description_network_error: TextView get() = requireView().findViewById(R.id.description_network_error)
val Fragment.button_refresh: Button get() = requireView().findViewById(R.id.button_refresh)
