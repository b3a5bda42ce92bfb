// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_edit_phone_number.
package kotlinx.android.synthetic.main.fragment_edit_phone_number

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import com.melvovan.R
import com.melvovan.customview.CustomFloatingEditText

val Activity.editphonenumber_button_submit: Button get() = findViewById(R.id.editphonenumber_button_submit)
val Activity.editphonenumber_edittext_phonenumber: CustomFloatingEditText get() = findViewById(R.id.editphonenumber_edittext_phonenumber)
val Activity.editphonenumber_spinner_countrycode: Spinner get() = findViewById(R.id.editphonenumber_spinner_countrycode)
