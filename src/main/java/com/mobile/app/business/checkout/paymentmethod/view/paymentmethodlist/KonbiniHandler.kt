/*
 * Validates a four-field contact form (first name, last name, phone and email) and returns its
 * values as UserPaymentInfo with no redirect. initView must bind the eight views first, and an
 * unbound input makes its check return false. Each private verify method shows or hides its own
 * error label, setting the message text before making the label visible. So verify both reports
 * overall validity and refreshes every label.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.melvovan.R

class KonbiniHandler : PaymentViewHandler {

    var firstNameView: EditText? = null
    var firstNameErrorView: TextView? = null
    var lastNameView: EditText? = null
    var lastNameErrorView: TextView? = null
    var phoneNumberView: EditText? = null
    var phoneNumberErrorView: TextView? = null
    var emailView: EditText? = null
    var emailErrorView: TextView? = null

    override fun initView(view: View) {
        firstNameView = view.findViewById(R.id.edt_first_name)
        firstNameErrorView = view.findViewById(R.id.error_first_name)
        lastNameView = view.findViewById(R.id.edt_last_name)
        lastNameErrorView = view.findViewById(R.id.error_last_name)
        phoneNumberView = view.findViewById(R.id.edt_phone_number)
        phoneNumberErrorView = view.findViewById(R.id.error_phone_number)
        emailView = view.findViewById(R.id.edt_email)
        emailErrorView = view.findViewById(R.id.error_email)
    }

    // Every field is checked so that all error messages are shown at once
    override fun verify(): Boolean {
        // Each verifyX call sits to the left of &&, so short-circuiting never skips it. For
        // example, a blank first name gives false here, yet verifyLastName still runs and shows
        // its own error.
        val isFirstNameValid = verifyFirstName()
        val isLastNameValid = verifyLastName() && isFirstNameValid
        val isPhoneNumberValid = verifyPhoneNumber() && isLastNameValid
        return verifyEmail() && isPhoneNumberValid
    }

    /**
     * Blank text (empty or whitespace only) shows the required message; otherwise the label is
     * hidden. A null EditText returns false without touching the label.
     */
    private fun verifyFirstName(): Boolean =
        firstNameView?.text?.toString()?.let { firstName ->
            if (firstName.isBlank()) {
                firstNameErrorView?.let {
                    setErrorMsg(
                        it,
                        R.string.ids_err_first_name_required
                    )
                    setVisibility(it, true)
                }
                false
            } else {
                firstNameErrorView?.let { setVisibility(it, false) }
                true
            }
        } ?: false

    /**
     * Follows the same pattern as verifyFirstName, using the last-name label and message.
     */
    private fun verifyLastName(): Boolean =
        lastNameView?.text?.toString()?.let { lastName ->
            if (lastName.isBlank()) {
                lastNameErrorView?.let {
                    setErrorMsg(
                        it,
                        R.string.ids_err_last_name_required
                    )
                    setVisibility(it, true)
                }
                false
            } else {
                lastNameErrorView?.let { setVisibility(it, false) }
                true
            }
        } ?: false

    /**
     * Blank input is tested before the format, so a blank entry shows the required message rather
     * than the format message.
     */
    private fun verifyPhoneNumber(): Boolean =
        phoneNumberView?.text?.toString()?.let { phoneNumber ->
            if (phoneNumber.isBlank()) {
                phoneNumberErrorView?.let {
                    setErrorMsg(
                        it,
                        R.string.ids_err_phone_number_required
                    )
                    setVisibility(it, true)
                }
                false
            } else if (!Regex("^[-+0-9]{0,20}$").matches(phoneNumber)) {
                phoneNumberErrorView?.let {
                    setErrorMsg(
                        it,
                        R.string.ids_txt_konbini_phone_error
                    )
                    setVisibility(it, true)
                }
                false
            } else {
                phoneNumberErrorView?.let { setVisibility(it, false) }
                true
            }
        } ?: false

    /**
     * Uses the same blank-then-format order as verifyPhoneNumber.
     */
    private fun verifyEmail(): Boolean =
        emailView?.text?.toString()?.let { email ->
            if (email.isBlank()) {
                emailErrorView?.let {
                    setErrorMsg(
                        it,
                        R.string.ids_txt_err_email_required
                    )
                    setVisibility(it, true)
                }
                false
            } else if (!Regex("^[a-zA-Z0-9_!#$%&'’*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+\$").matches(email)) {
                emailErrorView?.let {
                    setErrorMsg(
                        it,
                        R.string.ids_txt_email_error
                    )
                    setVisibility(it, true)
                }
                false
            } else {
                emailErrorView?.let { setVisibility(it, false) }
                true
            }
        } ?: false

    private fun setVisibility(view: View, isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden label takes no layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setErrorMsg(view: TextView, error: Int) {
        view.text = view.resources.getText(error)
    }

    override fun getData(): UserPaymentInfo {
        // Values are taken as typed, with no trimming. A null view gives the text "null".
        val firstName = firstNameView?.text.toString()
        val lastName = lastNameView?.text.toString()
        val phoneNumber = phoneNumberView?.text.toString()
        val email = emailView?.text.toString()
        return UserPaymentInfo(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber
        )
    }

    override fun getRedirectUri(): String? {
        return null
    }
}
