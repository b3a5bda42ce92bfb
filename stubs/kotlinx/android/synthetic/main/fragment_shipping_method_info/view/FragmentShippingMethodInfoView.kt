// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_shipping_method_info (View receivers).
package kotlinx.android.synthetic.main.fragment_shipping_method_info.view

import android.view.View
import android.widget.TextView
import com.melvovan.R

val View.shipping_method_info: TextView get() = findViewById(R.id.shipping_method_info)
