// Stands in for the Kotlin Android Extensions synthetic properties of layout item_view_check_title (View receivers).
package kotlinx.android.synthetic.main.item_view_check_title.view

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.melvovan.R

val View.checkBoxView: AppCompatCheckBox get() = findViewById(R.id.checkBoxView)
