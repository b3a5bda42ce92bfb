// Stands in for the Kotlin Android Extensions synthetic properties of layout select_folder_item_r (View receivers).
// Its CustomTextViews are typed as the TextView they extend: CustomTextView is not in the build yet.
package kotlinx.android.synthetic.main.select_folder_item_r.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.melvovan.R

val View.folder_name: TextView get() = findViewById(R.id.folder_name)
val View.radio_btn: RadioButton get() = findViewById(R.id.radio_btn)
val View.row_btn: LinearLayout get() = findViewById(R.id.row_btn)
val View.share_type_image: ImageView get() = findViewById(R.id.share_type_image)
val View.share_type_text: TextView get() = findViewById(R.id.share_type_text)
