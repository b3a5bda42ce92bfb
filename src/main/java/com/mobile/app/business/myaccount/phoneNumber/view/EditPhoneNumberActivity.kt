/*
 * Lets the user change their phone number: on create it asks the view model for customer info and
 * calling codes, then fills the number field and a country-code spinner from the reply. The
 * spinner's selection listener stores the chosen entry's country code and calling code as view
 * tags. The submit handler and the success path read those tags instead of the spinner position. A
 * successful verify reply opens VerifyPhoneNumberActivity and closes this screen. A load failure
 * shows a toast, and a submit failure shows a dialog.
 */
package com.mobile.app.business.myaccount.phoneNumber.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.phoneNumber.model.CallingCodesResponse
import com.mobile.app.business.myaccount.phoneNumber.model.CustomerInfoAndCallingCodes
import com.mobile.app.business.myaccount.phoneNumber.model.VerifyPhoneNumberResponse
import com.mobile.app.business.myaccount.phoneNumber.viewmodel.PhoneNumberViewModel
import com.mobile.app.model.ViewData

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_edit_phone_number.*

import org.koin.android.viewmodel.ext.android.viewModel

class EditPhoneNumberActivity : BaseActivity() {

    private val phoneNumberViewModel: PhoneNumberViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so its views already exist while the base
        // class's onCreate runs.
        setContentView(R.layout.fragment_edit_phone_number)
        super.onCreate(savedInstanceState)
        // The request starts before the observers attach; LiveData hands its latest value to an
        // observer when it is added, so a result posted in between still arrives.
        phoneNumberViewModel.getCustomerInfo()
        attachNavigationListeners()
        setupObserver()
    }

    private fun setupObserver() {
        phoneNumberViewModel.getCustomerInfoLiveData.observe(this, getCustomerInfoObserver)
        phoneNumberViewModel.verifyPhoneNumberLiveData.observe(this, verifyPhoneNumberObserver)
    }

    /**
     * One layout draws the closed spinner and another draws each dropdown row.
     */
    private fun setSpinnerAdapter(spinnerList: ArrayList<String>) {
        editphonenumber_spinner_countrycode.adapter =
            ArrayAdapter<String>(this, R.layout.spinner_number, spinnerList).apply {
                setDropDownViewResource(R.layout.spinner_number_item)
            }.also {
                editphonenumber_spinner_countrycode.adapter = it
            }
    }

    /**
     * Spinner positions line up with codesList indices, because setSpinner builds the labels from
     * this same list in the same order.
     */
    private fun setItemSelectedListener(codesList: List<CallingCodesResponse?>?) {
        editphonenumber_spinner_countrycode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A position outside the adapter or codesList returns early and leaves the
                    // previously stored tags in place.
                    if (position >= adapterView.count || adapterView.getItemAtPosition(position) == null) return
                    if (codesList == null || position >= codesList.size) return
                    val ccr = codesList[position]
                    // A null entry stores null tags, which submit reads as empty strings and then
                    // ignores.
                    editphonenumber_spinner_countrycode.setTag(
                        R.id.phonenumber_countrycode,
                        ccr?.CountryCode
                    )
                    editphonenumber_spinner_countrycode.setTag(
                        R.id.phonenumber_callingcode,
                        ccr?.CallingCode
                    )
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
    }

    /**
     * Fills the form when customer info and calling codes load. A failure shows a server-error
     * toast, and other statuses are ignored.
     */
    private val getCustomerInfoObserver = Observer<ViewData<CustomerInfoAndCallingCodes>> {
        it?.let { data ->
            when (data.status) {
                ViewData.Status.SUCCESS -> {
                    editphonenumber_edittext_phonenumber.setText(data.data?.customerInfo?.phoneNumber?.national?.trim())
                    setSpinner(data.data?.callingCodesList)
                    // Finds the entry whose CountryCode equals the customer's country code. For
                    // example, a match at the third entry selects index 2, which fires the
                    // listener and stores that entry's tags.
                    val selectedItem =
                        data.data?.callingCodesList?.find { d -> d?.CountryCode == data.data?.customerInfo?.phoneNumber?.countryCode }
                    val selectedIndex = data.data?.callingCodesList?.indexOf(selectedItem)
                    selectedIndex?.let { editphonenumber_spinner_countrycode.setSelection(it) }
                }
                ViewData.Status.ERROR -> {
                    Utils.showToastMessage(this, getString(R.string.server_error))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles the reply to changePhoneNumber.
     */
    private val verifyPhoneNumberObserver = Observer<ViewData<VerifyPhoneNumberResponse>> {
        it?.let { res ->
            when (res.status) {
                ViewData.Status.SUCCESS -> {
                    res.data?.let { item ->
                        onSubmitFormSuccess(item)
                    }
                }
                ViewData.Status.ERROR -> {
                    // An ERROR with no message shows nothing.
                    res.errorMessage?.let {
                        showApiError(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each label is country code then calling code. For example, AB and 12 give "AB (+12)"; a null
     * field prints as "null" through %s.
     */
    private fun setSpinner(codesList: List<CallingCodesResponse?>?) {
        val spinnerList = arrayListOf<String>()
        codesList?.forEach {
            spinnerList.add(String.format("%s (+%s)", it?.CountryCode, it?.CallingCode))
        }
        setSpinnerAdapter(spinnerList)
        // The listener is set after the adapter and is given the same list, so its index lookup
        // matches the labels.
        setItemSelectedListener(codesList)
    }

    private fun onSubmitFormSuccess(data: VerifyPhoneNumberResponse) {
        // Skips navigation when this activity is already closing.
        if (isFinishing) return
        val phoneCountryCode =
            editphonenumber_spinner_countrycode.getTag(R.id.phonenumber_countrycode)?.toString()
                ?: ""
        // The first space-separated part of the international number is the calling code
        val phoneCallingCode = data.international?.split(" ")?.let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                null
            }
        }
        val phoneNumber = data.national?.trim()
        // The next screen starts, this one finishes, and the slide animation then replaces the
        // default transition.
        startActivity(VerifyPhoneNumberActivity.newInstance(this, phoneCountryCode, phoneCallingCode , phoneNumber))
        finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    private fun attachNavigationListeners() {
        // The request is sent only when both tags are non-empty and the number field passes its
        // own validation. Otherwise the tap does nothing, and the calling code is checked but not
        // sent.
        editphonenumber_button_submit.setOnClickListener {
            val countryCode =
                editphonenumber_spinner_countrycode.getTag(R.id.phonenumber_countrycode)?.toString()
                    ?: ""
            val phoneCallingCode =
                editphonenumber_spinner_countrycode.getTag(R.id.phonenumber_callingcode)
                    ?.toString()
                    ?: ""
            val phoneNumber = editphonenumber_edittext_phonenumber.editTextString ?: ""
            if (!StringUtil.isNullOrEmpty(countryCode) && !StringUtil.isNullOrEmpty(phoneCallingCode)
                && isFormValid()
            ) {
                phoneNumberViewModel.changePhoneNumber(phoneNumber, countryCode)
            }
        }
    }

    private fun isFormValid(): Boolean {
        return editphonenumber_edittext_phonenumber.isValid()
    }

    /**
     * The dialog has a single close button that dismisses it.
     */
    private fun showApiError(errorMessage: String) {
        if (isFinishing) return

        DialogUtil.showDialog(
            this,
            DialogFactory.getCustomDialog(object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()

                }

                override fun onButton2(dialogFragment: DialogFragment) {
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                }
            }, null, errorMessage, getString(R.string.close), null, null)
        )
    }

    companion object {
        /**
         * Builds an intent with no extras.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, EditPhoneNumberActivity::class.java)
        }
    }
}
