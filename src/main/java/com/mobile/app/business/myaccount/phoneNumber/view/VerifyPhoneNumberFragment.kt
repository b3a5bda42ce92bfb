/*
 * Shows the phone number being changed and lets the user submit a verification code or ask for a
 * new one. newInstance packs the arguments, and onCreateView copies them into three text views,
 * wires the buttons, then subscribes to the view model's update LiveData. Submitting calls
 * updatePhoneNumber only when the country code and number are non-empty and the code field
 * validates. The observer sends success to onSubmitFormSuccess, which stores the international
 * number and finishes the activity, and sends errors to a toast.
 */
package com.mobile.app.business.myaccount.phoneNumber.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.melvovan.R
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.customview.CustomFloatingEditText
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.phoneNumber.viewmodel.PhoneNumberViewModel
import com.mobile.app.model.ViewData
import org.koin.android.viewmodel.ext.android.getViewModel

class VerifyPhoneNumberFragment : BaseFragment() {

    /**
     * Resolved through Koin on first use, which is the setupObserver call in onCreateView.
     */
    private val phoneNumberViewModel by lazy {
        getViewModel<PhoneNumberViewModel>()
    }

    /**
     * A null emission, and any status other than SUCCESS or ERROR, is ignored.
     */
    private val updatePhoneNumberObserver = object: Observer<ViewData<CustomerInfoResponse>> {
        override fun onChanged(t: ViewData<CustomerInfoResponse>?) {
            t?.run {
                when (status) {
                    ViewData.Status.SUCCESS -> {
                        onSubmitFormSuccess(data)
                    }
                    ViewData.Status.ERROR -> {
                        showApiError(errorMessage)
                    }
                    else -> {
                    }
                }
            }

        }

    }

    /**
     * Assigned in onCreateView before the listeners are attached, because
     * attachNavigationListeners and isFormValid look views up through it and do nothing or return
     * false while it is null.
     */
    private var rootView : View? = null

    companion object {
        const val PHONE_COUNTRY_CODE = "PHONE_COUNTRY_CODE"
        const val PHONE_CALLING_CODE = "PHONE_CALLING_CODE"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val PASSWORD = "PASSWORD"

        fun newInstance(phoneCountryCode: String, phoneCallingCode: String, password : String, phoneNumber: String): VerifyPhoneNumberFragment {
            val fragment = VerifyPhoneNumberFragment().apply {
                val bundle = Bundle()
                bundle.putString(PHONE_COUNTRY_CODE, phoneCountryCode)
                bundle.putString(PHONE_CALLING_CODE, phoneCallingCode)
                bundle.putString(PHONE_NUMBER, phoneNumber)
                bundle.putString(PASSWORD, password)
                arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_verify_phone_number, container, false)
        view.findViewById<TextView>(R.id.verify_phonenumber_text_countrycode).apply {
            text = arguments?.getString(PHONE_COUNTRY_CODE)
        }
        view.findViewById<TextView>(R.id.verify_phonenumber_text_callingcode).apply {
            text = String.format("%s",arguments?.getString(PHONE_CALLING_CODE))
        }
        view.findViewById<TextView>(R.id.verify_phonenumber_text_phonenumber).apply {
            text = arguments?.getString(PHONE_NUMBER)
        }

        rootView = view
        // Must follow the rootView assignment above, or no click listeners would be set.
        attachNavigationListeners()
        setupObserver()
        return view
    }



    private fun setupObserver() {
        phoneNumberViewModel.run {
            // The fragment itself is the lifecycle owner, so results arrive only while it is at
            // least started.
            updatePhoneNumberLiveData.observe(this@VerifyPhoneNumberFragment,updatePhoneNumberObserver)
        }
    }



    private fun attachNavigationListeners() {
        // Read once when the listeners are attached. A missing argument becomes "", which fails
        // the guards in both click handlers.
        val phoneCountryCode = arguments?.getString(PHONE_COUNTRY_CODE) ?: ""
        val phoneNumber = arguments?.getString(PHONE_NUMBER) ?: ""
        rootView?.run {

            findViewById<Button>(R.id.verify_phonenumber_button_submit)?.run {
                setOnClickListener {
                    // Read at click time. Null text becomes "", leaving the field's own isValid
                    // check to decide.
                    val verificationCode = requireView().findViewById<CustomFloatingEditText>(R.id.verify_phonenumber_edittext_verificationcode).text?.toString() ?: ""

                    if (!StringUtil.isNullOrEmpty(phoneCountryCode) && !StringUtil.isNullOrEmpty(phoneNumber)) {
                        if (isFormValid()) {
                            phoneNumberViewModel.updatePhoneNumber(verificationCode,phoneNumber,phoneCountryCode)
                        }
                    }
                }
            }



            findViewById<Button>(R.id.verify_phonenumber_button_resendcode)?.run {
                setOnClickListener {
                    val callingCode = requireView().findViewById<TextView>(R.id.verify_phonenumber_text_callingcode)

                    // Resending also needs the shown calling code to be non-empty, on top of the
                    // country code and number checks.
                    if (!StringUtil.isNullOrEmpty(callingCode.text.toString())) {
                        if (!StringUtil.isNullOrEmpty(phoneCountryCode) && !StringUtil.isNullOrEmpty(phoneNumber)) {
                            phoneNumberViewModel.changePhoneNumber(phoneNumber, phoneCountryCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when the root view or the field is missing; otherwise the field's isValid
     * decides.
     */
    private fun isFormValid(): Boolean =
        rootView?.run {
            findViewById<CustomFloatingEditText>(R.id.verify_phonenumber_edittext_verificationcode)?.isValid()
        } ?: false


    fun onSubmitFormSuccess(data: CustomerInfoResponse?){
        // LiveData can deliver after the fragment is detached, and getString and context would
        // then fail or be null.
        if (!isAdded){
            return
        }
        // Without an international number, the stored number is left unchanged and only an
        // analytics event is logged. The toast and finish still happen.
        if(data?.phoneNumber?.international != null){
            MelvoVanAccountManager.setPhoneNumber(data?.phoneNumber?.international)
        }else {
            AnalyticsUtil.getInstance().logEvent("Phone number is null after changing number")
        }
        Utils.showToastMessage(context, getString(R.string.success))
        finishActivity()
    }

    fun showApiError(errorMessage: String?){
        if (!isAdded){
            return
        }

        // Null or empty server messages fall back to the generic error string.
        val errorMsg = if (StringUtil.isNullOrEmpty(errorMessage)) getString(R.string.err_general) else errorMessage
        Utils.showToastMessage(context, errorMsg)

    }


}
