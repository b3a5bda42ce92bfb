/*
 * Shows and edits the signed-in customer's name, email and password. onCreate binds the views,
 * observes the view model's two LiveData streams and requests the current customer info, which
 * fills the name and email fields. submitOnClick validates the form and sends a patch. The patch
 * observer then either finishes the screen with a toast or shows the server's field errors on the
 * matching inputs.
 */
package com.melvovan.activities.myaccount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.viewmodel.CustomerViewModel
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.STATUS
import com.melvovan.customview.CustomFloatingEditText

class PersonalInfoActivity : BaseActivity() {

    private lateinit var customerViewModel: CustomerViewModel
    /**
     * Email as loaded from the server. submitOnClick compares against it so that an unchanged
     * email is sent as null.
     */
    private var initialEmailAddress: String? = null

    @BindView(R.id.full_name)
    lateinit var mFullNameWrapper: CustomFloatingEditText

    @BindView(R.id.email)
    lateinit var mEmailWrapper: CustomFloatingEditText

    @BindView(R.id.personalinfo_edittext_password)
    lateinit var mPasswordWrapper: CustomFloatingEditText

    @BindString(R.string.saved_successively)
    lateinit var savedString: String

    @BindString(R.string.error_saving_information)
    lateinit var errorString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_personal_info)
        super.onCreate(savedInstanceState)
        // Must run after setContentView so the annotated views exist when they are bound.
        ButterKnife.bind(this)
        customerViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CustomerViewModel::class.java)
        customerViewModel.getCustomerInfoLiveData.observe(
            this,
            getCustomerInfoApiResponseObserver
        )
        customerViewModel.patchCustomerInfoLiveData.observe(
            this,
            patchCustomerInfoApiResponseObserver
        )
        customerViewModel.getCustomerInfo()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    private val getCustomerInfoApiResponseObserver =
        Observer<CustomerViewModel.CustomerInfoViewData> {
            it?.let {
                when (it.status) {
                    STATUS.SUCCESS -> {
                        it.data?.let {
                            // Null or empty name parts are dropped before joining. "Ana" and null
                            // give "Ana", "Ana" and "Li" give "Ana Li", so no stray space appears.
                            mFullNameWrapper.editText.setText(listOf(it.firstName, it.lastName).filterNot { part -> part.isNullOrEmpty() }.joinToString(" "))
                            mEmailWrapper.editText.setText(it.emailAddress)
                            // Recorded only on a successful load. Until then it stays null, and
                            // any entered email counts as changed.
                            initialEmailAddress = it.emailAddress
                        }
                    }
                    else -> {}
                }

            }
        }

    private val patchCustomerInfoApiResponseObserver =
        Observer<CustomerViewModel.PatchCustomerInfoViewData> {
            it?.let {
                when (it.status) {
                    STATUS.SUCCESS -> {
                        showToastMessage(savedString)
                        MelvoVanAccountManager.resetNameEmailPictureTimer()
                        finish()
                        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
                    }
                    STATUS.ERROR -> {
                        showToastMessage(errorString)
                        // For each field only the first server message is used, and a missing or
                        // blank message leaves that input untouched.
                        it.errorBody?.let { errorBody ->
                            val fullNameErrorMessage: String? =
                                errorBody.fullName?.get(0)
                            val emailAddressErrorMessage: String? = errorBody.emailAddress?.get(0)
                            val currentPasswordErrorMessage: String? =
                                errorBody.currentPassword?.get(0)
                            if (!fullNameErrorMessage.isNullOrBlank()) {
                                mFullNameWrapper.setError(fullNameErrorMessage)
                            }
                            if (!emailAddressErrorMessage.isNullOrBlank()) {
                                mEmailWrapper.setError(emailAddressErrorMessage)
                            }
                            if (!currentPasswordErrorMessage.isNullOrBlank()) {
                                mPasswordWrapper.setError(currentPasswordErrorMessage)
                            }

                        }
                    }
                    else -> {}
                }

            }
        }

    // Every field is checked, without short-circuiting
    private fun isFormValid(): Boolean {
        return mFullNameWrapper.isValid and mEmailWrapper.isValid and mPasswordWrapper.isValid
    }

    /**
     * Invoked from the layout's click handler. Validation runs over every field first, so all
     * invalid inputs can flag themselves at once.
     */
    fun submitOnClick(v: View) {
        if (isFormValid()) {
            val fullName = mFullNameWrapper.editTextString
            val email = mEmailWrapper.editTextString
            val password = mPasswordWrapper.editTextString

            // All three values must be non-blank to send a request. Otherwise the click ends here
            // without a request or a dialog.
            if (!fullName.isNullOrBlank() && !email.isNullOrBlank() && !password.isNullOrBlank()) {
                if (email == initialEmailAddress) {
                    customerViewModel.patchCustomerInfo(fullName, null, password)
                } else {
                    customerViewModel.patchCustomerInfo(fullName, email, password)

                }
            }

        } else {
            // An invalid form never reaches the view model. The user sees the missing fields
            // dialog instead.
            showCustomMissingFieldsInFormDialog()
        }
    }

}
