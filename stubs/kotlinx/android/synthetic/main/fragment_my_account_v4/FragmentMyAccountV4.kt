// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_my_account_v4.
// tv_message_counter is the messages menu item's badge (view_message_count), absent until that item is added.
package kotlinx.android.synthetic.main.fragment_my_account_v4

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvovan.R

val Fragment.fl_recent_orders: FrameLayout get() = requireView().findViewById(R.id.fl_recent_orders)
val Fragment.iv_avatar: ImageView get() = requireView().findViewById(R.id.iv_avatar)
val Fragment.iv_share: ImageView get() = requireView().findViewById(R.id.iv_share)
val Fragment.ll_balance: LinearLayout get() = requireView().findViewById(R.id.ll_balance)
val Fragment.ll_information_menu: LinearLayout get() = requireView().findViewById(R.id.ll_information_menu)
val Fragment.ll_my_account_menu: LinearLayout get() = requireView().findViewById(R.id.ll_my_account_menu)
val Fragment.ll_quick_link_menu: LinearLayout get() = requireView().findViewById(R.id.ll_quick_link_menu)
val Fragment.ll_rcode: LinearLayout get() = requireView().findViewById(R.id.ll_rcode)
val Fragment.ll_setting_menu: LinearLayout get() = requireView().findViewById(R.id.ll_setting_menu)
val Fragment.ll_user_info: LinearLayout get() = requireView().findViewById(R.id.ll_user_info)
val Fragment.my_account_scroll_view: ScrollView get() = requireView().findViewById(R.id.my_account_scroll_view)
val Fragment.tv_balance: TextView get() = requireView().findViewById(R.id.tv_balance)
val Fragment.tv_message_counter: TextView? get() = requireView().findViewById(R.id.tv_message_counter)
val Fragment.tv_name: TextView get() = requireView().findViewById(R.id.tv_name)
val Fragment.tv_rcode: TextView get() = requireView().findViewById(R.id.tv_rcode)
val Fragment.tv_sign_in: TextView get() = requireView().findViewById(R.id.tv_sign_in)
val Fragment.tv_sign_out: TextView get() = requireView().findViewById(R.id.tv_sign_out)
val Fragment.tv_since: TextView get() = requireView().findViewById(R.id.tv_since)
val Fragment.tv_version: TextView get() = requireView().findViewById(R.id.tv_version)
