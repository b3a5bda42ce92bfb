// What the kotlin-android-extensions plug-in would generate for layout select_folder_item_r (the
// plug-in is not part of this build): the views WishListFolderAdapter reads, typed from the layout.
package kotlinx.android.synthetic.main.select_folder_item_r.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.melvovan.R

val View.row_btn: LinearLayout get() = findViewById(R.id.row_btn)
val View.folder_name: TextView get() = findViewById(R.id.folder_name)
val View.radio_btn: RadioButton get() = findViewById(R.id.radio_btn)
val View.share_type_image: ImageView get() = findViewById(R.id.share_type_image)
val View.share_type_text: TextView get() = findViewById(R.id.share_type_text)
