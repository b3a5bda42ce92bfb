// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_regional_selection (View receivers).
package kotlinx.android.synthetic.main.fragment_regional_selection.view

import android.view.View
import android.widget.EditText
import com.melvovan.R

val View.edt_search: EditText get() = findViewById(R.id.edt_search)
