/*
 * Collects and validates a new credit card in an Adyen-backed form, encrypts it and submits it
 * through PaymentMethodListViewModel, then returns the saved card to the hosting activity. Every
 * text edit re-runs the card number, expiry and security code checks and stores the results in
 * three flags. checkValid reads those flags on submit, and blur events turn them into field
 * errors. The billing address comes from one of two places. It is either the shipping address
 * whose id arrives in the arguments, re-created as a billing address through
 * ShippingAddressViewModel before the card is sent, or an address picked in AddressBookActivity.
 * Server replies arrive through the LiveData observers in setObserver, which chain address
 * creation into card creation and finish the activity with an OK result on success.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.adyen.checkout.base.ui.view.AdyenTextInputEditText
import com.adyen.checkout.card.CardValidationUtils
import com.adyen.checkout.card.data.CardType
import com.adyen.checkout.card.data.ExpiryDate
import com.adyen.checkout.card.ui.CardNumberInput
import com.adyen.checkout.card.ui.ExpiryDateInput
import com.adyen.checkout.card.ui.SecurityCodeInput
import com.adyen.checkout.cse.Card
import com.adyen.checkout.cse.Encryptor
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardError
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardRequestModel
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardNonFatalException
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.AddressError
import com.mobile.app.business.shippingaddress.model.ShippingType
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.util.validateCpfCnpj

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_credit_card_form.*
import org.apmem.tools.layouts.FlowLayout
import org.jetbrains.anko.wrapContent
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class CreditCardFormFragment : BaseFragment() {

    /**
     * Separator that getCreditCardNumber strips out of the typed card number.
     */
    private val DIGIT_SEPARATOR = ' '
    /**
     * Address loaded for shippingAddressId by the getSingleAddressResult observer;
     * createBillingAddress copies it when the billing checkbox is checked.
     */
    private var originalBillingAddress: Address? = null

    /**
     * Key handed to Encryptor.encryptFields in createCreditCard; number, security code and expiry
     * are sent only in their encrypted form, while the last four digits and the BIN go in plain.
     */
    private val publicKey =
        "10001|AF1CFA016EC0EF4E668B923DF11DA25FE4DD0D332F46F50A6A959AF1709DA9C33878FDF168A30ABFDD5E2554CFD3EDEBCDF9C803CAD4B21554DB571F390FDE264A3E2F68C5EEC6857EB308832E025262BF8BAAC2EA69D7FE4744D2469BC1ED89105E988A923816522432573A1C59F19280FC53C44103048A50E710EB8AA88C6F4DADA43FE545A1A70654029BFF725C3C1EA26DE9C0C57F6B96127BFA8030240B81F6B198D7CB1D9AED8F2C0D5058325D8489B9ABB3DCBDBF03AF9EB88061CE1F188E9B3FC34A46CF1535210ED4812724774F2E2AD5D7EEFB058602B16A95D22F6AF3B4EE4DB3AAB4AF8FD84EB2E752EB83FCF1672F448A3174A5926A546BAEDF"

    private val shippingAddressViewModel: ShippingAddressViewModel by viewModel()

    /**
     * Resolved lazily through Koin, so every use goes through .value.
     */
    private val paymentViewModel: Lazy<PaymentMethodListViewModel> =
        KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)
    /**
     * Holder, number, expiry and security code layouts in that order; getFirstError walks them in
     * this order, so focus lands on the earliest bad field. Assigned at the end of initData and
     * must be set before jumpToFirstError runs.
     */
    lateinit var layoutList: List<TextInputLayout>

    private var countryCode: String? = null

    private var currencyCode: String? = null

    private var shippingAddressId: String? = null

    /**
     * Ranking used by sortLogos: a sub type's position in this list is its sort key.
     */
    private val definedOrder = mutableListOf("VISA", "MC", "AMEX", "DSC", "JCB", "DCI", "BCG", "UPAY", "MAESTRO")

    /**
     * Payment methods whose paymentType equals ccPaymentType, taken from preferences or from a
     * fetched list.
     */
    private var creditCardLogos: List<PaymentMethodModel>? = null

    /**
     * Types estimated from the current number with NARANJA removed; validSecurityCode accepts a
     * code valid for any of them, and createCreditCard picks one to send.
     */
    private var cardType: List<CardType>? = null

    /**
     * Results of the latest validation pass; each text change resets all three and recomputes
     * them, and checkValid requires all of them to be true.
     */
    private var isCardNumberValid = false
    private var isExpireDateValid = false
    private var isSecurityCodeValid = false

    private val ccPaymentType = "CreditCard"

    /**
     * Id returned by createAddressResult for the billing copy of the shipping address; used when
     * the billing checkbox is checked.
     */
    var originalBillingAddressId: String? = null
    /**
     * Id returned by the address book; used when the billing checkbox is unchecked or hidden.
     */
    var addressBookBillingAddressId: String? = null
    private var addressBookBillingAddress: Address? = null

    /**
     * Request most recently sent; the success observer reads its type, BIN, last digits, billing
     * id and currency to build the returned item. It stays null in the unit-test branch.
     */
    internal var creditCardModel: CreateCreditCardRequestModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_credit_card_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is null when newInstance got a null id; shippingAddressId then stays null and
        // setBillingAddress hides the checkbox.
        arguments?.run {
            shippingAddressId = getString(EXTRA_SHIPPING_ADDRESS)
        }
        // Listeners are attached before initData so they are in place when the layout list and
        // data are set up; setBillingAddress runs last because it needs shippingAddressId from the
        // arguments.
        setClickListener()
        setTextWatcher()
        setFocusChangeListener()
        initData()
        setObserver()
        setBillingAddress()
    }

    /**
     * A hidden checkbox counts as unchecked, so without a shipping address id the billing id
     * always comes from the address book.
     */
    private fun isSetAsBillingAddressChecked(): Boolean {
        return requireView().findViewById<CheckBox>(R.id.set_as_billing_address).visibility == View.VISIBLE &&
                requireView().findViewById<CheckBox>(R.id.set_as_billing_address).isChecked
    }

    private fun setBillingAddress() {
        if (shippingAddressId == null) {
            requireView().findViewById<CheckBox>(R.id.set_as_billing_address).visibility = View.GONE
        }

        // When checked, the shipping address is shown as a read-only billing panel; if it has not
        // loaded yet, updateBillingAddress(null) does nothing and the getSingleAddressResult
        // observer fills the panel later.
        if (isSetAsBillingAddressChecked()) {
            updateBillingAddress(originalBillingAddress)
            enableBillingAddressSelect(false)
            requireView().findViewById<View>(R.id.credit_card_image_select_billing_address_show).visibility = View.GONE
        } else {
            // Unchecked: shows the select panel, which opens the address book; an address picked
            // earlier from the book is not redisplayed here.
            requireView().findViewById<ConstraintLayout>(R.id.credit_card_select_panel).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.credit_card_show_panel).visibility = View.GONE
            requireView().findViewById<View>(R.id.credit_card_image_select_billing_address_show).visibility = View.VISIBLE
        }
    }

    /**
     * Null input changes nothing. Otherwise it swaps the select panel for the show panel and fills
     * it; a blank second line is hidden. For example city "Springfield", regionName "IL",
     * postalCode "62701" gives "Springfield, IL 62701".
     */
    internal fun updateBillingAddress(billingAddress: Address?) {
        billingAddress?.run {
            requireView().findViewById<ConstraintLayout>(R.id.credit_card_select_panel).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.credit_card_show_panel).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.billing_address_name).text = fullName
            requireView().findViewById<TextView>(R.id.billing_address_addressline1).text = addressLine1
            if (addressLine2.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.billing_address_addressline2).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.billing_address_addressline2).text = addressLine2
                requireView().findViewById<TextView>(R.id.billing_address_addressline2).visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.billing_address_citystatezip).text = "$city, $regionName $postalCode"
            requireView().findViewById<TextView>(R.id.billing_address_country).text = countryName
            requireView().findViewById<TextView>(R.id.billing_address_phoneNumber).text = phoneNumber
        }
    }

    private fun initData() {
        // Country and currency decide whether the CPF field is shown and sent.
        countryCode = preferenceManager.getStringValue("countryCode")
        currencyCode = preferenceManager.getStringValue("currency")

        showCpfViewIfNeeded()

        // Cached methods are used when present; otherwise they are fetched, and the
        // getPaymentMethodsResult observer calls showLogo when they arrive.
        creditCardLogos = preferenceManager.paymentMethods?.filter {
            it.paymentType == ccPaymentType
        }

        if (creditCardLogos.isNullOrEmpty()) {
            paymentViewModel.value.getPaymentMethods(countryCode, currencyCode)
        } else {
            showLogo(creditCardLogos)
        }

        // Result arrives in the getSingleAddressResult observer, which stores it as
        // originalBillingAddress.
        shippingAddressId?.run {
            shippingAddressViewModel.getAddressById(this)
        }

        layoutList = listOf(
            textInputLayout_cardHolder,
            textInputLayout_cardNumber,
            textInputLayout_expiryDate,
            textInputLayout_securityCode
        )
    }

    private fun showCpfViewIfNeeded() {
        val visibleValue = if (needCpfView()) View.VISIBLE else View.GONE
        textInputLayout_cpf_cpnj.visibility = visibleValue
        textInputLayout_cpf_cpnj.setHint(getString(R.string.hint_cpf_cnp))
    }

    /**
     * Only the BR country with BRL currency needs CPF; the same test gates checkCpfInput and
     * whether cpf is put in the request.
     */
    private fun needCpfView(): Boolean {
        return countryCode == "BR" && currencyCode == "BRL"
    }

    private fun setTextWatcher() {
        setTextWatcher(textInputLayout_cardHolder, editText_cardHolder)
        setTextWatcher(textInputLayout_cardNumber, editText_cardNumber)
        setTextWatcher(textInputLayout_expiryDate, editText_expiryDate)
        setTextWatcher(textInputLayout_securityCode, editText_securityCode)
    }

    /**
     * Shared watcher for the four card fields: clears a shown error on edit and re-runs all
     * validation.
     */
    private fun setTextWatcher(holder: TextInputLayout, editText: TextInputEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Setting the text again re-enters afterTextChanged, but the error is already null
                // by then, so the second pass skips this block and the loop ends; setSelection
                // keeps the cursor at the end.
                if (holder.error != null) {
                    holder.run {
                        error = null
                        isErrorEnabled = false
                        editText.setText(editText.text.toString())
                        editText.setSelection(editText.length())
                    }
                }
                // All three checks run after any edit because security code validity depends on
                // cardType, which comes from the number field.
                isCardNumberValid = false
                isExpireDateValid = false
                isSecurityCodeValid = false

                validCardNumberAndSetLogo()
                validExpireDate()
                validSecurityCode()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun validCardNumberAndSetLogo() {
        var cardTypeStr: String? = null
        // Clears the logo first, so a logo is shown only while the number passes validation.
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, null, credit_card_logo)
        if (!(editText_cardNumber.editableText.isNullOrBlank())) {

            // Types are estimated even before the number is valid, so validSecurityCode has
            // candidate types to test against.
            cardType = eliminateUnsupportedType(CardType.estimate(editText_cardNumber.editableText.toString()))

            if ((CardValidationUtils.validateCardNumber(editText_cardNumber.editableText.toString())).isValid) {
                isCardNumberValid = true
                cardType?.let {
                    // One type picks it; several pick index PREFERRED_CREDIT_CARD_TYPE_INDEX (the
                    // second); an empty list picks none. createCreditCard uses the same rule.
                    cardTypeStr = if (it.size == 1) {
                        it[0].txVariant.toUpperCase(Locale.US)
                    } else if (it.size > 1) {
                        it[PREFERRED_CREDIT_CARD_TYPE_INDEX].txVariant.toUpperCase(Locale.US)
                    } else {
                        null
                    }
                    cardTypeStr?.let { cardType ->
                        setLogoByCardType(com.mobile.app.model.CardType.getCardType(cardType))
                    }
                }
            }
        }
    }

    /**
     * Drops NARANJA from the estimate; null stays null.
     */
    private fun eliminateUnsupportedType(types: List<CardType>?): List<CardType>? {
        return types?.filter { r ->
            r != CardType.NARANJA
        }
    }

    /**
     * Loads every logo whose sub type key equals type, across all credit card methods, into the
     * same credit_card_logo view.
     */
    private fun setLogoByCardType(type: String) {
        creditCardLogos?.forEach {
            it.paymentSubType?.filterKeys { key ->
                key == type
            }?.values?.forEach { logo ->
                ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, logo.logo, credit_card_logo)
            }
        }
    }

    /**
     * Only five-character input is parsed: "08/27" becomes digits "0827", month 8 and year 2027.
     * Any other length leaves isExpireDateValid false.
     */
    private fun validExpireDate() {
        if (!editText_expiryDate.editableText.isNullOrBlank()) {
            val date = editText_expiryDate.editableText.toString()
            if (date.length == 5) {
                val str = date.replace("\\D".toRegex(), "")
                val month = str.substring(0, 2)
                val year = "20${str.substring(2, 4)}"
                if (CardValidationUtils.validateExpiryDate(
                        ExpiryDate(
                            month.toInt(),
                            year.toInt()
                        )
                    ).isValid
                ) {
                    isExpireDateValid = true
                }
            }
        }
    }

    /**
     * The code counts as valid if it passes for at least one candidate type; with no types the
     * flag stays false.
     */
    private fun validSecurityCode() {
        if (
            !editText_securityCode.editableText.isNullOrBlank() &&
            !cardType.isNullOrEmpty()
        ) {
            cardType?.forEach {
                if (CardValidationUtils.validateSecurityCode(editText_securityCode.editableText.toString(), it).isValid) {
                    isSecurityCodeValid = true
                    return@forEach
                }
            }
        }
    }

    private fun setObserver() {
        activity?.run {
            // Payment methods are observed with the activity as lifecycle owner; the other three
            // observers use this fragment.
            paymentViewModel.value.getPaymentMethodsResult.observe(this, object : BaseObserver<List<PaymentMethodModel>, String>(this) {
                override fun onSuccess(data: List<PaymentMethodModel>?) {
                    showLogo(data)
                }
            })
        }

        activity?.run {
            // Fills the billing panel and keeps the address for createBillingAddress.
            shippingAddressViewModel.getSingleAddressResult.observe(this@CreditCardFormFragment, object : BaseObserver<Address, String>(this) {
                override fun onSuccess(data: Address?) {
                    data?.run {
                        updateBillingAddress(this)
                        originalBillingAddress = data
                    }
                }
            })
        }

        activity?.run {
            // Address created: store its id first, because createCreditCard reads
            // originalBillingAddressId when the checkbox is checked.
            shippingAddressViewModel.createAddressResult.observe(this@CreditCardFormFragment, object : BaseObserver<String, AddressError>(this) {
                override fun onSuccess(data: String?) {
                    originalBillingAddressId = data
                    createCreditCard()
                }
            })
        }

        activity?.run {
            paymentViewModel.value.createCreditCardResult.observe(this@CreditCardFormFragment, object : BaseObserver<CreateCreditCardResponse, CreateCreditCardError>(this) {
                override fun onSuccess(data: CreateCreditCardResponse?) {
                    data?.run {
                        val scanIntent = Intent()
                        // Checkbox states are read when the response arrives, not when the request
                        // was sent.
                        scanIntent.putExtra(EXTRA_SET_AS_DEFAULT, requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).isChecked)
                        scanIntent.putExtra(EXTRA_CREDIT_CARD_ID, creditCardId)
                        scanIntent.putExtra(EXTRA_SAVE_FOR_FUTURE, requireView().findViewById<CheckedTextView>(R.id.save_for_purchase).isChecked)

                        // Expiry comes from the current fields; type, BIN, last digits, billing id
                        // and currency come from creditCardModel.
                        scanIntent.putExtra(
                            EXTRA_CREDIT_CARD_ITEM, CreditCardsItem(
                                expirationYear = getYear().toString(),
                                tokenID = paymentId,
                                cardHolderName = requireView().findViewById<AdyenTextInputEditText>(R.id.editText_cardHolder).editableText.toString(),
                                cardType = creditCardModel?.creditCardType,
                                creditCardId = creditCardId,
                                expirationMonth = getMonth().toString(),
                                cardBin = creditCardModel?.cardBin,
                                billingAddressId = creditCardModel?.billingAddressId,
                                cardDigits = creditCardModel?.lastFourDigits,
                                currencyCode = creditCardModel?.currencyCode
                            )
                        )
                        Utils.showToastMessage(activity, getString(R.string.cc_added_success))
                        activity?.setResult(Activity.RESULT_OK, scanIntent)
                        finishActivity()
                    }
                }

                // Server validation failure: show the card number error and move focus to the
                // first blank or errored field.
                override fun onGetErrorMessage(msg: CreateCreditCardError) {
                    updateErrorMessage(msg)
                    jumpToFirstError()
                }
            })
        }
    }

    /**
     * Only the first message in cardNumber is shown; other parts of the error are ignored here.
     */
    internal fun updateErrorMessage(createCreditCardError: CreateCreditCardError) {
        createCreditCardError.cardNumber?.let {
            textInputLayout_cardNumber.error = it[0]
            textInputLayout_cardNumber.isErrorEnabled = true
        }
    }

    /**
     * Caches the full list in preferences, refreshes creditCardLogos and collects logo URLs in
     * sorted order. Null data yields an empty list, so the logos already shown stay.
     */
    private fun showLogo(data: List<PaymentMethodModel>?) {

        val res: ArrayList<String> = arrayListOf()

        data?.let {
            preferenceManager.setPaymentMethods(it)

            creditCardLogos = data.filter { r -> r.paymentType == ccPaymentType }
            sortLogos(creditCardLogos)?.values?.forEach {
                it.logo?.run {
                    res.add(this)
                }
            }
        }

        showLogo(res)
    }

    // Orders the logo sub types of the first credit card method by definedOrder
    private fun sortLogos(data: List<PaymentMethodModel>?): Map<String, PaymentMethodModel.Logo>? {
        // Compares index differences: "VISA" (0) sorts before "MC" (1), and keys absent from
        // definedOrder get -1, so they sort ahead of listed ones. Only the first credit card
        // method's sub types are used.
        return data?.firstOrNull()?.paymentSubType?.toSortedMap(Comparator { o1, o2 ->
            definedOrder.indexOf(o1) - definedOrder.indexOf(o2)
        })
    }

    /**
     * The flow layout is cleared only when there is something new to show. Each logo is 24dp high
     * with wrapped width and 4dp margins, converted to pixels with the display metrics.
     */
    private fun showLogo(res: ArrayList<String>) {
        if (res.isNotEmpty()) {
            requireView().findViewById<FlowLayout>(R.id.image_flow_layout).removeAllViews()
        }
        res.forEach {
            val imageView = ImageView(context)
            val layoutParams = FlowLayout.LayoutParams(wrapContent, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
            layoutParams.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            layoutParams.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            layoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            layoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            imageView.layoutParams = layoutParams

            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, it, imageView)
            requireView().findViewById<FlowLayout>(R.id.image_flow_layout).addView(imageView)
        }
    }

    private fun setFocusChangeListener() {
        setFocusChangeListener(textInputLayout_cardHolder, editText_cardHolder, getString(R.string.invalid_card_holder_name))
        setFocusChangeListener(textInputLayout_cardNumber, editText_cardNumber, getString(R.string.invalid_credit_card_number))
        setFocusChangeListener(textInputLayout_expiryDate, editText_expiryDate, getString(R.string.invalid_expiration_date))
        setFocusChangeListener(textInputLayout_securityCode, editText_securityCode, getString(R.string.invalid_security_code))

        // The CPF field shows its errors when it loses focus.
        textInputLayout_cpf_cpnj.editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                setCpfErrorsIfNeeded(textInputLayout_cpf_cpnj.editTextString)
            }
        }
    }

    /**
     * True when CPF is not needed; otherwise the text must be non-blank and pass validateCpf. Null
     * text gives false.
     */
    private fun checkCpfInput(): Boolean {
        if (needCpfView().not()) return true

        return textInputLayout_cpf_cpnj.editTextString?.let { cpfValue ->
            !cpfValue.isBlank() && paymentViewModel.value.validateCpf(cpfValue)
        } ?: false
    }

    /**
     * Blank input gets the required error; input that fails validateCpfCnpj is rewritten without
     * separators and gets the invalid error.
     */
    private fun setCpfErrorsIfNeeded(input: String?) {
        if (input.isNullOrBlank()) {
            textInputLayout_cpf_cpnj.setError(getString(R.string.cpf_cnp_required))
            return
        }
        if (validateCpfCnpj(input).not()) {
            textInputLayout_cpf_cpnj.setText(formatCpfInput(input))
            textInputLayout_cpf_cpnj.setError(getString(R.string.cpf_cnp_invalid))
        }
    }

    /**
     * Strips dashes, spaces and dots: "12.345-6 7" becomes "1234567".
     */
    private fun formatCpfInput(input: String): String {
        return input.replace("-", "")
            .replace(" ", "")
            .replace(".", "")
    }

    /**
     * The cardholder layout reaches the else branch and gets false, so its error depends only on
     * the text being blank.
     */
    private fun needShowError(holder: TextInputLayout): Boolean {
        return when {
            holder == textInputLayout_cardNumber -> !isCardNumberValid
            holder == textInputLayout_expiryDate -> !isExpireDateValid
            else -> holder == textInputLayout_securityCode && !isSecurityCodeValid
        }
    }

    private fun setFocusChangeListener(holder: TextInputLayout, editText: TextInputEditText, error: String) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus == false) {
                checkValidAndShowError(holder, error)
            }
        }
    }

    /**
     * Skips hidden layouts. The error is cleared only when the field's flag is good and its text
     * is non-blank; otherwise errorText is shown.
     */
    fun checkValidAndShowError(
        holder: TextInputLayout,
        errorText: String
    ) {
        if (holder.visibility != View.VISIBLE) return
        holder.editText?.run {
            if (!needShowError(holder) && !this.editableText.isNullOrBlank()) {
                holder.isErrorEnabled = false
                holder.error = null
                return
            }
            holder.isErrorEnabled = true
            holder.error = errorText
        }
    }

    private fun setClickListener() {
        requireView().findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener { onNavigationClick() }
        requireView().findViewById<CheckBox>(R.id.set_as_billing_address).setOnClickListener { setBillingAddress() }
        requireView().findViewById<CheckedTextView>(R.id.save_for_purchase).setOnClickListener { onSaveForFutureClick() }
        requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).setOnClickListener { OnSetAsDefaultClick() }
        requireView().findViewById<ConstraintLayout>(R.id.credit_card_select_panel).setOnClickListener { gotoBillingAddressBook() }
        requireView().findViewById<Button>(R.id.credit_card_btn_continue).setOnClickListener { onContinueClick() }
    }

    /**
     * Toggles the check and re-enables the view.
     */
    fun OnSetAsDefaultClick() {
        requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).toggle()
        requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).isEnabled = true
    }

    /**
     * Unchecking save-for-future greys out, disables and unchecks set-as-default.
     */
    fun onSaveForFutureClick() {
        requireView().findViewById<CheckedTextView>(R.id.save_for_purchase).toggle()
        enableSetAsDefault(requireView().findViewById<CheckedTextView>(R.id.save_for_purchase).isChecked)
    }

    private fun enableSetAsDefault(enable: Boolean) {
        if (enable) {
            requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).setTextColor(resources.getColor(R.color.off_black))
            requireView().findViewById<TextView>(R.id.used_for_checkout_set_as_default).setTextColor(resources.getColor(R.color.light_black))
            requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).isEnabled = true
        } else {
            requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).setTextColor(resources.getColor(R.color.gray_scale_04))
            requireView().findViewById<TextView>(R.id.used_for_checkout_set_as_default).setTextColor(resources.getColor(R.color.gray_scale_04))
            requireView().findViewById<CheckedTextView>(R.id.set_as_default_payment_method).run {
                isEnabled = false
                isChecked = false
            }
        }
    }

    /**
     * true lets the show panel reopen the address book; false only clears isClickable.
     */
    private fun enableBillingAddressSelect(enable: Boolean) {
        if (enable) {
            requireView().findViewById<ConstraintLayout>(R.id.credit_card_show_panel).setOnClickListener { gotoBillingAddressBook() }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.credit_card_show_panel).run {
                isClickable = false
            }
        }
    }

    /**
     * Request code 1 is matched in onActivityResult, and the extra flag opens the book in billing
     * mode. The isAdded and context checks skip the launch when the fragment is detached.
     */
    private fun gotoBillingAddressBook() {
        if (isAdded && context != null) {
            val intent = Intent(context, AddressBookActivity::class.java)
            intent.putExtra("IS_BILLING_ADDRESS_PAGE", true)
            startActivityForResult(intent, 1)
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
    }

    /**
     * hasEdited is true only when all four card fields are blank, and then the activity finishes
     * at once. Otherwise a confirmation dialog is shown: button 2 finishes, button 1 only
     * dismisses.
     */
    private fun onNavigationClick() {
        if (hasEdited()) {
            finishActivity()
        } else {
            DialogFactory.getDialog(DialogFactory.EXIT_SHIPPING_ADDRESS_CONFIRMATION_DIALOG, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                    finishActivity()
                }

                override fun onButton3(dialogFragment: DialogFragment) {}
            }).show(childFragmentManager, null)
        }
    }

    private fun hasEdited(): Boolean {
        return requireView().findViewById<AdyenTextInputEditText>(R.id.editText_cardHolder).editableText.toString().isBlank() &&
                requireView().findViewById<CardNumberInput>(R.id.editText_cardNumber).editableText.toString().isBlank() &&
                requireView().findViewById<ExpiryDateInput>(R.id.editText_expiryDate).editableText.toString().isBlank() &&
                requireView().findViewById<SecurityCodeInput>(R.id.editText_securityCode).editableText.toString().isBlank()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onNavigationClick()
    }

    /**
     * Sends the copy with addressType set to Billing; if originalBillingAddress is null nothing is
     * sent, and no card is created on this path.
     */
    private fun createBillingAddress() {
        originalBillingAddress?.run {
            this.copy().run {

                addressType = ShippingType.Billing.type

                shippingAddressViewModel.createAddress(this)
            }
        }
    }

    /**
     * With the checkbox checked, card creation continues from the createAddressResult observer
     * once the billing address exists.
     */
    private fun onContinueClick() {
        sortLogos(creditCardLogos)

        if (isSetAsBillingAddressChecked()) {
            createBillingAddress()
        } else {
            createCreditCard()
        }
    }

    internal fun createCreditCard() {
        // When invalid, focus moves to the first problem field and all errors are shown; nothing
        // is sent.
        if (checkValid()) {
            val card = Card.Builder()
                .setExpiryDate(getMonth(), getYear())
                .setSecurityCode(getSecurityCode())
                .setNumber(getCreditCardNumber())
                .build()

            // In unit tests an empty request is sent without encryption, and creditCardModel is
            // left unchanged.
            if (!MelvoVanApplication.get(context).isUnitTest) {
                val encryptedCard = Encryptor.INSTANCE.encryptFields(card, publicKey)

                // Assumes at least six digits: "4111111111111111" gives last four "1111" and BIN
                // "411111".
                val lastFourDigits = getCreditCardNumber().substring(getCreditCardNumber().length - 4, getCreditCardNumber().length)
                val cardBin = getCreditCardNumber().substring(0, 6)

                // Same choice as for the logo: a single estimate, otherwise the second, and the
                // result is mapped to the app's card type string.
                val type = this.cardType?.run {
                    if (this.size == 1) {
                        this[0]
                    } else if (this.size > 1) {
                        this[PREFERRED_CREDIT_CARD_TYPE_INDEX]
                    } else {
                        null
                    }
                }?.run {
                    com.mobile.app.model.CardType.getCardType(this.txVariant)
                }

                // An unmapped type is logged as a non-fatal exception with the estimated types,
                // and the request is still sent with a null type.
                if (type == null) {
                    AnalyticsUtil.getInstance().logException(CreditCardNonFatalException(cardType?.toString()))
                }

                val holderName = editText_cardHolder.editableText.toString()

                var cpf: String? = null
                if (needCpfView()) {
                    cpf = textInputLayout_cpf_cpnj.editTextString
                }

                // The billing id source follows the checkbox, matching hasBillingAddress.
                val addressBookId = if (isSetAsBillingAddressChecked()) originalBillingAddressId else addressBookBillingAddressId

                CreateCreditCardRequestModel(
                    lastFourDigits,
                    cardBin,
                    type,
                    holderName,
                    encryptedCard.encryptedNumber,
                    encryptedCard.encryptedSecurityCode,
                    encryptedCard.encryptedExpiryYear,
                    encryptedCard.encryptedExpiryMonth,
                    addressBookId,
                    currencyCode,
                    "",
                    cpf
                ).run {
                    // Stored before sending so the success observer can read it.
                    creditCardModel = this
                    paymentViewModel.value.createCreditCard(this)
                }
            } else {
                paymentViewModel.value.createCreditCard(CreateCreditCardRequestModel())
            }
        } else {
            jumpToFirstError()
            showErrors()
        }
    }

    /**
     * Shows errors for all four card fields, a toast when no billing id is set, and runs the CPF
     * check.
     */
    private fun showErrors() {
        checkValidAndShowError(textInputLayout_cardHolder, getString(R.string.invalid_card_holder_name))
        checkValidAndShowError(textInputLayout_cardNumber, getString(R.string.invalid_credit_card_number))
        checkValidAndShowError(textInputLayout_expiryDate, getString(R.string.invalid_expiration_date))
        checkValidAndShowError(textInputLayout_securityCode, getString(R.string.invalid_security_code))

        if (hasBillingAddress().not()) {
            Utils.showToastMessage(activity, getString(R.string.have_to_select_billing_address))
        }

        setCpfErrorsIfNeeded(textInputLayout_cpf_cpnj.editTextString)
    }

    internal fun jumpToFirstError() {
        getFirstError()?.requestFocus()
    }

    /**
     * Returns the first field in layoutList that is blank or shows an error, or null when none
     * does.
     */
    private fun getFirstError(): EditText? {
        layoutList.forEach {
            if (it.editText?.editableText.toString().isBlank()) {
                return it.editText
            } else if (it.error != null) {
                return it.editText
            }
        }
        return null
    }

    /**
     * Both null and empty ids count as missing.
     */
    private fun hasBillingAddress(): Boolean {
        val billingId: CharSequence? = if (isSetAsBillingAddressChecked()) {
            originalBillingAddressId
        } else {
            addressBookBillingAddressId
        }
        return !(billingId == null || billingId.isEmpty())
    }

    /**
     * All conditions must hold; the cardholder name is only required to be non-blank.
     */
    private fun checkValid(): Boolean {
        return checkCpfInput() &&
                hasBillingAddress() &&
                isCardNumberValid &&
                isExpireDateValid &&
                isSecurityCodeValid &&
                !requireView().findViewById<AdyenTextInputEditText>(R.id.editText_cardHolder).text.isNullOrBlank()
    }

    fun getSecurityCode(): String {
        return (requireView().findViewById<SecurityCodeInput>(R.id.editText_securityCode)).editableText.toString()
    }

    /**
     * "08/27" gives 8; any other length gives 0.
     */
    fun getMonth(): Int {
        val date = (requireView().findViewById<ExpiryDateInput>(R.id.editText_expiryDate)).editableText.toString()
        return if (date.length == 5) {
            date.replace("\\D".toRegex(), "").substring(0, 2).toInt()
        } else {
            0
        }
    }

    /**
     * "08/27" gives 2027; any other length gives 0.
     */
    fun getYear(): Int {
        val date = (requireView().findViewById<ExpiryDateInput>(R.id.editText_expiryDate)).editableText.toString()
        return if (date.length == 5) {
            "20${date.replace("\\D".toRegex(), "").substring(2, 4)}".toInt()
        } else {
            0
        }
    }

    /**
     * Trims control and space characters at the ends, then removes every separator: "4111 1111
     * 1111 1111" becomes "4111111111111111".
     */
    fun getCreditCardNumber(): String {
        val cardNumber = (requireView().findViewById<CardNumberInput>(R.id.editText_cardNumber)).editableText.toString()
        return cardNumber
            .trim { it <= ' ' }
            .replace(DIGIT_SEPARATOR.toString().toRegex(), "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only the address book request (code 1) is handled. The id is stored even if no
            // address object came back, and the panel updates only when one did.
            requestCode == 1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    addressBookBillingAddressId = data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
                    if (data?.getParcelableExtra<Address>("EXTRA_SHIPPING_ADDRESS") != null) {
                        addressBookBillingAddress = data.getParcelableExtra("EXTRA_SHIPPING_ADDRESS")
                        updateBillingAddress(addressBookBillingAddress)
                        enableBillingAddressSelect(true)
                    }
                }
            }
        }
    }

    companion object {

        const val CREDIT_CARD_ITEM_INDEX = 0
        /**
         * With several estimated card types, the one at this index is used.
         */
        const val PREFERRED_CREDIT_CARD_TYPE_INDEX = 1

        const val EXTRA_SAVE_FOR_FUTURE = "EXTRA_SAVE_FOR_FUTURE"
        const val EXTRA_CREDIT_CARD_ID = "EXTRA_CREDIT_CARD_ID"
        const val EXTRA_CREDIT_CARD_ITEM = "EXTRA_CREDIT_CARD_ITEM"
        const val EXTRA_SET_AS_DEFAULT = "EXTRA_SET_AS_DEFAULT"
        const val EXTRA_SHIPPING_ADDRESS = "EXTRA_SHIPPING_ADDRESS"

        /**
         * Arguments are set only for a non-null id, so a null id leaves arguments null.
         */
        fun newInstance(shippingAddressId: String?): CreditCardFormFragment {
            return CreditCardFormFragment().apply {
                shippingAddressId?.let {
                    arguments = Bundle().apply {
                        putString(EXTRA_SHIPPING_ADDRESS, shippingAddressId)
                    }
                }
            }
        }
    }
}
