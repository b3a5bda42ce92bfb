// Stands in for the Kotlin Android Extensions synthetic properties of layout cart_section_header (View receivers).
package kotlinx.android.synthetic.main.cart_section_header.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R

val View.header_divider: View get() = findViewById(R.id.header_divider)
val View.header_errors: RecyclerView get() = findViewById(R.id.header_errors)
val View.header_remove_all_items: TextView get() = findViewById(R.id.header_remove_all_items)
val View.header_remove_out_of_stock: TextView get() = findViewById(R.id.header_remove_out_of_stock)
val View.header_section_title: TextView get() = findViewById(R.id.header_section_title)
