// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_filter_switch (View receivers).
package kotlinx.android.synthetic.main.item_view_filter_switch.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R

val View.scItem: SwitchCompat get() = findViewById(R.id.scItem)
val View.switchContainer: ConstraintLayout get() = findViewById(R.id.switchContainer)
val View.tvItem: AppCompatTextView get() = findViewById(R.id.tvItem)
