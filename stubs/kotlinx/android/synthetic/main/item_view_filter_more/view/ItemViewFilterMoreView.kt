// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_filter_more (View receivers).
package kotlinx.android.synthetic.main.item_view_filter_more.view

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.melvovan.R

val View.moreButton: AppCompatButton get() = findViewById(R.id.moreButton)
