// What the kotlin-android-extensions plug-in would generate for layout item_order_status_layout
// (the plug-in is not part of this build): the views OrderStatusLayout reads, typed from the layout.
// The layout's CustomTextView is typed as TextView, the class it extends.
package kotlinx.android.synthetic.main.item_order_status_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvovan.R

val View.order_status_field_status: TextView get() = findViewById(R.id.order_status_field_status)
val View.order_status_icon_more_details: ImageView get() = findViewById(R.id.order_status_icon_more_details)
