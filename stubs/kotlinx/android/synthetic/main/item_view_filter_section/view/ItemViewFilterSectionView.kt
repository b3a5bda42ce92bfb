// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_filter_section (View receivers).
package kotlinx.android.synthetic.main.item_view_filter_section.view

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.melvovan.R

val View.clearButton: AppCompatButton get() = findViewById(R.id.clearButton)
