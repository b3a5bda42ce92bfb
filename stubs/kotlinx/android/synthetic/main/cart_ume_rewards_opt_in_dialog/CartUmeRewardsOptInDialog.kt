// Stand-in for the Kotlin Android Extensions plug-in (not available here): the synthetic
// properties it would generate for the views of layout cart_ume_rewards_opt_in_dialog, for fragments.
package kotlinx.android.synthetic.main.cart_ume_rewards_opt_in_dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvovan.R

val Fragment.title: TextView get() = requireView().findViewById(R.id.title)
val Fragment.message: TextView get() = requireView().findViewById(R.id.message)
val Fragment.rewards_opt_in_section: LinearLayout get() = requireView().findViewById(R.id.rewards_opt_in_section)
val Fragment.set_rewards: LinearLayout get() = requireView().findViewById(R.id.set_rewards)
val Fragment.sign_me_up: TextView get() = requireView().findViewById(R.id.sign_me_up)
val Fragment.thanks: TextView get() = requireView().findViewById(R.id.thanks)
val Fragment.done_set_rewards: TextView get() = requireView().findViewById(R.id.done_set_rewards)
val Fragment.tv_dismiss: TextView get() = requireView().findViewById(R.id.tv_dismiss)
