// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_credit_card_form.
package kotlinx.android.synthetic.main.fragment_credit_card_form

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.adyen.checkout.base.ui.view.AdyenTextInputEditText
import com.adyen.checkout.card.ui.CardNumberInput
import com.adyen.checkout.card.ui.ExpiryDateInput
import com.adyen.checkout.card.ui.SecurityCodeInput
import com.google.android.material.textfield.TextInputLayout
import com.melvovan.R
import com.melvovan.customview.CustomFloatingEditText

val Fragment.credit_card_logo: ImageView get() = requireView().findViewById(R.id.credit_card_logo)
val Fragment.editText_cardHolder: AdyenTextInputEditText get() = requireView().findViewById(R.id.editText_cardHolder)
val Fragment.editText_cardNumber: CardNumberInput get() = requireView().findViewById(R.id.editText_cardNumber)
val Fragment.editText_expiryDate: ExpiryDateInput get() = requireView().findViewById(R.id.editText_expiryDate)
val Fragment.editText_securityCode: SecurityCodeInput get() = requireView().findViewById(R.id.editText_securityCode)
val Fragment.textInputLayout_cpf_cpnj: CustomFloatingEditText get() = requireView().findViewById(R.id.textInputLayout_cpf_cpnj)
val Fragment.textInputLayout_cardHolder: TextInputLayout get() = requireView().findViewById(R.id.textInputLayout_cardHolder)
val Fragment.textInputLayout_cardNumber: TextInputLayout get() = requireView().findViewById(R.id.textInputLayout_cardNumber)
val Fragment.textInputLayout_expiryDate: TextInputLayout get() = requireView().findViewById(R.id.textInputLayout_expiryDate)
val Fragment.textInputLayout_securityCode: TextInputLayout get() = requireView().findViewById(R.id.textInputLayout_securityCode)
