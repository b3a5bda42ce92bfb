// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_regional_selection.
package kotlinx.android.synthetic.main.fragment_regional_selection

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.melvovan.R

/**
 * Unlike the plug-in, whose lookups are cached and give null when the fragment has no view, each
 * read here calls requireView and so throws.
 */
val Fragment.edt_search: EditText get() = requireView().findViewById(R.id.edt_search)
val Fragment.iv_clean: ImageView get() = requireView().findViewById(R.id.iv_clean)
val Fragment.iv_search: ImageView get() = requireView().findViewById(R.id.iv_search)
val Fragment.ll_search_box: LinearLayout get() = requireView().findViewById(R.id.ll_search_box)
