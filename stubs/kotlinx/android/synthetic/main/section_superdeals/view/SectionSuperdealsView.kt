// What the kotlin-android-extensions plug-in would generate for layout section_superdeals (the
// plug-in is not part of this build): the views SuperDealView reads, typed from the layout.
package kotlinx.android.synthetic.main.section_superdeals.view

import android.view.View
import android.widget.RelativeLayout
import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView

val View.homepage_superdeal_recyclerview: CustomRecyclerView get() = findViewById(R.id.homepage_superdeal_recyclerview)
val View.more_superdeal: RelativeLayout get() = findViewById(R.id.more_superdeal)
