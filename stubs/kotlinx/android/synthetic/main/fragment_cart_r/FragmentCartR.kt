// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_cart_r.
package kotlinx.android.synthetic.main.fragment_cart_r

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R

val Fragment.btn_error_recover: Button get() = requireView().findViewById(R.id.btn_error_recover)
val Fragment.cart_content_view: ConstraintLayout get() = requireView().findViewById(R.id.cart_content_view)
val Fragment.cart_recyclerview: RecyclerView get() = requireView().findViewById(R.id.cart_recyclerview)
val Fragment.cart_sticky_checkout_bar_details_container: ConstraintLayout get() = requireView().findViewById(R.id.cart_sticky_checkout_bar_details_container)
val Fragment.error_view: RelativeLayout get() = requireView().findViewById(R.id.error_view)
val Fragment.start_shopping_card: CardView get() = requireView().findViewById(R.id.start_shopping_card)
val Fragment.tv_error_status: TextView get() = requireView().findViewById(R.id.tv_error_status)
