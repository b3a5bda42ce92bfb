/*
 * Shows the customer's account details on one screen and opens a separate edit screen for each
 * detail. The presenter is bound to this fragment as its MyInfoContract.View and is asked to
 * loadInfo in onResume, and the text setters below fill the matching fields. The country and
 * language line is filled separately, from the view model's customer locales LiveData or from
 * codes cached in PreferenceManager under the PROPERTY_PROFILE_CCL keys. onCreateView must bind
 * the views before it creates the presenter, the observer and the click listeners, because all of
 * them use the bound fields.
 */
package com.melvovan.activities.myaccount.myinfo.landing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.account.ChangePwdActivity
import com.melvovan.activities.myaccount.CreditCardsActivity
import com.melvovan.activities.myaccount.PersonalInfoActivity
import com.melvovan.activities.myaccount.RewardAddressActivity
import com.melvovan.activities.myaccount.myinfo.landing.MyInfoContract
import com.melvovan.activities.myaccount.myinfo.landing.MyInfoViewModel
import com.melvovan.activities.myaccount.myinfo.landing.presenter.MyInfoPresenter
import com.melvovan.activities.myaccount.profile.model.MyAccountInteractor
import com.melvovan.classes.PreferenceManager
import com.melvovan.fragments.BaseFragment
import com.melvovan.settings.regional.RegionalActivity
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import com.mobile.app.business.myaccount.phoneNumber.view.EditPhoneNumberActivity
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.util.TimeUtils

import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Implements MyInfoContract.View, so each setter writes one already formatted string into one
 * bound TextView.
 */
class MyInfoNavigationFragment : BaseFragment(), MyInfoContract.View {

    /**
     * Butter Knife fills these lateinit views in onCreateView. Reading any of them before
     * ButterKnife.bind runs throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.myinfo_button_edit_full_name)
    lateinit var editPersonalInfoButton: View

    @BindView(R.id.myinfo_button_edit_phone_number)
    lateinit var editPhoneNumberButton: View

    @BindView(R.id.myinfo_button_edit_email)
    lateinit var editEmailButton: View

    @BindView(R.id.myinfo_button_edit_password)
    lateinit var editPasswordButton: View

    @BindView(R.id.myinfo_button_edit_shipping_address)
    lateinit var editShipAddressButton: View

    @BindView(R.id.myinfo_button_edit_payment_method)
    lateinit var editPaymentMethodButton: View

    @BindView(R.id.myinfo_button_edit_billing_address)
    lateinit var editBillAddressButton: View

    @BindView(R.id.myinfo_button_edit_rewards_address)
    lateinit var editRewardsAddressButton: View

    @BindView(R.id.myinfo_button_edit_country)
    lateinit var editCountryButton: View

    /**
     * These are the targets of the View setters below, one field per setter.
     */
    @BindView(R.id.myinfo_text_full_name)
    lateinit var fullNameText: TextView

    @BindView(R.id.myinfo_text_phone_number)
    lateinit var phoneNumberText: TextView

    @BindView(R.id.myinfo_text_email_address)
    lateinit var emailAddressText: TextView

    @BindView(R.id.myinfo_text_shipping_address)
    lateinit var shippingAddressText: TextView

    @BindView(R.id.myinfo_text_payment_method)
    lateinit var paymentMethodText: TextView

    @BindView(R.id.myinfo_text_billing_address)
    lateinit var billingAddressText: TextView

    @BindView(R.id.myinfo_text_rewards_address)
    lateinit var rewardsAddressText: TextView

    /**
     * Koin resolves this on first access, which is the customerLocalesData read in observeLiveData
     * during onCreateView.
     */
    internal val myInfoViewModel: MyInfoViewModel by lazy {
        getViewModel<MyInfoViewModel>()
    }
    /**
     * Holds the last value the locales LiveData delivered, which may be null. It is passed
     * unchanged to RegionalActivity, so it is still null if the country button is tapped before
     * any delivery.
     */
    private var customerLocalesModel: CustomerLocalesAndCountryCodeModel? = null

    /**
     * A new presenter is created and bound on each onCreateView. onResume uses it, so it depends
     * on the view having been created first.
     */
    private lateinit var presenter: MyInfoContract.Presenter

    companion object {

        /**
         * Takes no arguments, so the fragment carries no Bundle state. Everything it shows is
         * loaded after the view exists.
         */
        fun newInstance(): MyInfoNavigationFragment {
            return MyInfoNavigationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_my_info, container, false)
        // Must run first, because the field reads in the presenter callbacks and in
        // attachNavigationListeners need the bound views.
        ButterKnife.bind(this, v)

        val updateCountryLabel = v.findViewById<TextView>(R.id.myinfo_label_country)
        // The label is built in code from two string resources joined with " & ", not taken from a
        // single resource.
        updateCountryLabel.text = getString(R.string.ids_auth_confirm_country) + " & " + getString(R.string.ids_auth_confirm_language)

        // The interactor gets the fragment's context and the apiManager inherited from
        // BaseFragment.
        val myAccountInteractor = MyAccountInteractor(context, apiManager)
        presenter = MyInfoPresenter(myAccountInteractor)
        presenter.bind(this)

        // The observer is registered before the locales request on the next step starts, so the
        // value the view model sets in response reaches this view.
        observeLiveData()

        myInfoViewModel.getCustomerLocales()

        attachNavigationListeners()

        return v
    }

    private fun observeLiveData() {
        // The observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed
        // and a recreated view registers a new observer.
        myInfoViewModel.customerLocalesData.observe(viewLifecycleOwner, object : Observer<CustomerLocalesAndCountryCodeModel> {
            override fun onChanged(customerLocalesModel: CustomerLocalesAndCountryCodeModel?) {
                // Stored even when null, which overwrites any model kept from an earlier delivery.
                this@MyInfoNavigationFragment.customerLocalesModel = customerLocalesModel

                // use the cached country and language while the cache is less than an hour old
                if (!TimeUtils.isOutOfPeriodByHour("PROPERTY_PROFILE_CCL", 1L) && PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_COUNTRY_CODE") != null && PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_LANGUAGE_CODE") != null) {
                    // The cached codes are joined with two spaces on each side of a bullet. For
                    // example, cached "US" and "en" display as "US  •  en".
                    val updateCountryText = requireView().findViewById<TextView>(R.id.myinfo_text_country)
                    updateCountryText.text = PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_COUNTRY_CODE") + "  •  " + PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_LANGUAGE_CODE")
                } else {
                    // cache expired or incomplete: drop it and show the loaded locales
                    PreferenceManager.getInstance().remove("PROPERTY_PROFILE_CCL")
                    // Removing the timestamp key together with both codes leaves no partial cache.
                    // Later deliveries then take this branch until something stores the keys
                    // again.
                    PreferenceManager.getInstance().remove("PROPERTY_PROFILE_CCL_COUNTRY_CODE")
                    PreferenceManager.getInstance().remove("PROPERTY_PROFILE_CCL_LANGUAGE_CODE")
                    // If the model or its customerLocales is null, the country text keeps whatever
                    // it showed before.
                    customerLocalesModel?.customerLocales?.let {
                        val updateCountryText = requireView().findViewById<TextView>(R.id.myinfo_text_country)
                        updateCountryText.text = it.countryCode + "  •  " + it.languageCode
                    }
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the edit screens launched below, so
        // changes made there are requested again here.
        presenter.loadInfo()
    }

    /**
     * The name is shown exactly as passed. Any formatting or fallback for a missing value is done
     * before this call.
     */
    override fun setCustomerName(name: String) {
        fullNameText.text = name
    }

    override fun setPhoneNumber(phoneNumber: String) {
        phoneNumberText.text = phoneNumber
    }

    override fun setEmailAddress(email: String) {
        emailAddressText.text = email
    }

    override fun setShippingAddress(address: String) {
        shippingAddressText.text = address
    }

    override fun setDefaultPaymentMethod(method: String) {
        paymentMethodText.text = method
    }

    override fun setBillingAddress(address: String) {
        billingAddressText.text = address
    }

    override fun setRewardsAddress(address: String) {
        rewardsAddressText.text = address
    }


    /**
     * Each listener starts its screen and then calls overridePendingTransition, so the new screen
     * slides in from the right while this one slides out to the left.
     */
    private fun attachNavigationListeners() {
        editPersonalInfoButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent(this@MyInfoNavigationFragment.context, PersonalInfoActivity::class.java)
                startActivity(i)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editPhoneNumberButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Does nothing when the fragment has no context, for example after it is detached.
                context?.let {
                    startActivity(EditPhoneNumberActivity.newInstance(it))
                    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        })

        editEmailButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The email button opens the same PersonalInfoActivity as the full-name button.
                val i = Intent(this@MyInfoNavigationFragment.context, PersonalInfoActivity::class.java)
                startActivity(i)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editPasswordButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent(this@MyInfoNavigationFragment.context, ChangePwdActivity::class.java)
                startActivity(i)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editShipAddressButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent(this@MyInfoNavigationFragment.context, AddressBookActivity::class.java)
                // Both address buttons open AddressBookActivity with IS_FROM_ME_PAGE set. Only
                // IS_BILLING_ADDRESS_PAGE differs: false here for shipping, true for billing.
                i.putExtra("IS_FROM_ME_PAGE", true)
                i.putExtra("IS_BILLING_ADDRESS_PAGE", false)
                startActivity(i)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editPaymentMethodButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent(this@MyInfoNavigationFragment.context, CreditCardsActivity::class.java)
                startActivity(i)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editBillAddressButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent(this@MyInfoNavigationFragment.context, AddressBookActivity::class.java)
                i.putExtra("IS_FROM_ME_PAGE", true)
                // Setting this to true is what separates the billing entry from the shipping entry
                // above.
                i.putExtra("IS_BILLING_ADDRESS_PAGE", true)
                startActivity(i)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editRewardsAddressButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes no extras. The rewards address screen gets only the context.
                startActivity(Intent(this@MyInfoNavigationFragment.context, RewardAddressActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        editCountryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The host activity is used both to build the intent and to set the transition.
                // Nothing happens when the fragment is detached.
                activity?.let { activity ->
                    startActivity(RegionalActivity.newIntent(activity, 2, customerLocalesModel))
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        })
    }

}
