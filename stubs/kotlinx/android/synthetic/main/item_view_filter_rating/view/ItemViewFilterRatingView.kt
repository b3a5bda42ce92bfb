// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_filter_rating (View receivers).
package kotlinx.android.synthetic.main.item_view_filter_rating.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.melvovan.R

val View.cntView: AppCompatTextView get() = findViewById(R.id.cntView)
val View.labelView: AppCompatTextView get() = findViewById(R.id.labelView)
val View.radioButtonView: AppCompatRadioButton get() = findViewById(R.id.radioButtonView)
val View.ratingStar1: AppCompatImageView get() = findViewById(R.id.ratingStar1)
val View.ratingStar2: AppCompatImageView get() = findViewById(R.id.ratingStar2)
val View.ratingStar3: AppCompatImageView get() = findViewById(R.id.ratingStar3)
val View.ratingStar4: AppCompatImageView get() = findViewById(R.id.ratingStar4)
val View.ratingStar5: AppCompatImageView get() = findViewById(R.id.ratingStar5)
