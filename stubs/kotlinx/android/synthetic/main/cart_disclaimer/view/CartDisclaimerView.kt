// Stands in for the Kotlin Android Extensions synthetic properties of layout cart_disclaimer (View receivers).
package kotlinx.android.synthetic.main.cart_disclaimer.view

import android.view.View
import com.melvovan.R
import com.mobile.app.customview.textview.MoreTextView

val View.cart_disclaimer_msg: MoreTextView get() = findViewById(R.id.cart_disclaimer_msg)
