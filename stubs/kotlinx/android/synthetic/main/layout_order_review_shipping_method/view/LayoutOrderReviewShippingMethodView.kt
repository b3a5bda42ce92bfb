// Stands in for the Kotlin Android Extensions synthetic properties of layout layout_order_review_shipping_method (View receivers).
package kotlinx.android.synthetic.main.layout_order_review_shipping_method.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R

val View.orderreview_container_shippingmethod: ConstraintLayout get() = findViewById(R.id.orderreview_container_shippingmethod)
val View.orderreview_container_shippingmethodempty: ConstraintLayout get() = findViewById(R.id.orderreview_container_shippingmethodempty)
val View.orderreview_image_shippingmethodicon: ImageView get() = findViewById(R.id.orderreview_image_shippingmethodicon)
val View.orderreview_shippingmethod_estimateddelivery: TextView get() = findViewById(R.id.orderreview_shippingmethod_estimateddelivery)
val View.orderreview_shippingmethod_nameprice: TextView get() = findViewById(R.id.orderreview_shippingmethod_nameprice)
val View.shipping_method_item_free_shipping: TextView get() = findViewById(R.id.shipping_method_item_free_shipping)
