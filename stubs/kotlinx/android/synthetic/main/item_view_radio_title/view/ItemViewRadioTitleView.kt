// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_radio_title (View receivers).
package kotlinx.android.synthetic.main.item_view_radio_title.view

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.melvovan.R

val View.radioButtonView: AppCompatRadioButton get() = findViewById(R.id.radioButtonView)
val View.titleView: AppCompatTextView get() = findViewById(R.id.titleView)
