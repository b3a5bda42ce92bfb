// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_order_review.
package kotlinx.android.synthetic.main.fragment_order_review

import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.melvovan.R

val Fragment.orderreview_panel_paymentmethod: RelativeLayout get() = requireView().findViewById(R.id.orderreview_panel_paymentmethod)
val Fragment.orderreview_panel_shippingmethod: RelativeLayout get() = requireView().findViewById(R.id.orderreview_panel_shippingmethod)
