// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_title_subtitle_button (View receivers).
package kotlinx.android.synthetic.main.item_view_title_subtitle_button.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.melvovan.R

val View.button: AppCompatImageButton get() = findViewById(R.id.button)
val View.subtitleView: AppCompatTextView get() = findViewById(R.id.subtitleView)
val View.titleView: AppCompatTextView get() = findViewById(R.id.titleView)
