// Stands in for the Kotlin Android Extensions synthetic properties of layout layout_order_review_payment_method (View receivers).
package kotlinx.android.synthetic.main.layout_order_review_payment_method.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R

val View.orderreview_container_paymentmethod: ConstraintLayout get() = findViewById(R.id.orderreview_container_paymentmethod)
val View.orderreview_container_paymentmethodempty: ConstraintLayout get() = findViewById(R.id.orderreview_container_paymentmethodempty)
val View.orderreview_image_paymentmethod: View get() = findViewById(R.id.orderreview_image_paymentmethod)
val View.orderreview_image_paymentmethodicon: ImageView get() = findViewById(R.id.orderreview_image_paymentmethodicon)
val View.orderreview_paymentmethod_defaultcardlabel: TextView get() = findViewById(R.id.orderreview_paymentmethod_defaultcardlabel)
val View.orderreview_paymentmethod_name: TextView get() = findViewById(R.id.orderreview_paymentmethod_name)
val View.orderreview_paymentmethod_numberexpiration: TextView get() = findViewById(R.id.orderreview_paymentmethod_numberexpiration)
