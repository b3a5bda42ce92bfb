// Stands in for the Kotlin Android Extensions synthetic properties of layout view_item_recent_orders (View receivers).
package kotlinx.android.synthetic.main.view_item_recent_orders.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R

val View.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
