// Stands in for the Kotlin Android Extensions synthetic properties of layout product_shop_h_list_item_for_rv (View receivers).
// Its CustomTextViews are typed as the TextView they extend: CustomTextView is not in the build yet.
package kotlinx.android.synthetic.main.product_shop_h_list_item_for_rv.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melvovan.R

val View.discounted_price: TextView get() = findViewById(R.id.discounted_price)
val View.list_price: TextView get() = findViewById(R.id.list_price)
val View.product_info_item: LinearLayout get() = findViewById(R.id.product_info_item)
val View.product_info_text: TextView get() = findViewById(R.id.product_info_text)
val View.rating: TextView get() = findViewById(R.id.rating)
