// Stand-in for the Kotlin Android Extensions plug-in (not available here): the synthetic
// properties it would generate for the views of layout cart_ume_scroll_popup_dialog, for fragments.
package kotlinx.android.synthetic.main.cart_ume_scroll_popup_dialog

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvovan.R

val Fragment.title: TextView get() = requireView().findViewById(R.id.title)
val Fragment.message: TextView get() = requireView().findViewById(R.id.message)
val Fragment.tv_dismiss: TextView get() = requireView().findViewById(R.id.tv_dismiss)
