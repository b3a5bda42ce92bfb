/*
 * Lets the user choose a destination country and enter a zip or postal code, then opens
 * MethodListFragment with both values. In onActivityCreated the country starts as "US", and the
 * view model is asked for the country codes, which an observer stores in mCountryCodeArray.
 * countryOnClick shows a picker of country names built from that list, but only once the list has
 * arrived and is non-empty. The initial country and each picker choice update the country label
 * and call setFooter, which rebuilds a clickable hint that opens MethodInfoFragment for the shown
 * country. The zip error label is hidden on non-blank typing and shown on blank focus loss or an
 * empty continue.
 */
package com.mobile.app.business.shippingmethod.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.RegionUtil
import com.melvovan.util.StringUtil
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingmethod.viewmodel.ShippingMethodViewModel

import org.koin.android.viewmodel.ext.android.getViewModel

class MethodSettingFragment : BaseFragment() {

    /**
     * Filled only by the observer on a non-null success and uninitialized until then, which is why
     * countryOnClick checks isInitialized before reading it.
     */
    internal lateinit var mCountryCodeArray: List<String>
    /**
     * Starts as "US" in onActivityCreated, is replaced by the picker's OK button, and is sent on
     * as EXTRA_COUNTRY_CODE.
     */
    var mSelectedCountryCode: String? = null

    /**
     * Lazy, so the view model is resolved on first use in onActivityCreated rather than at
     * construction.
     */
    private val shippingMethodViewModel: ShippingMethodViewModel by lazy {
        getViewModel<ShippingMethodViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_shipping_method_chosen, container, false)

        bindView(view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Wired here rather than in onCreateView because requireView only returns the view after
        // onCreateView has finished.
        requireView().findViewById<TextView>(R.id.text_country).setOnClickListener { countryOnClick() }
        requireView().findViewById<Button>(R.id.shipping_method_btn_continue).setOnClickListener { continueOnClick() }
        requireView().findViewById<EditText>(R.id.edit_zip_code).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = requireView().findViewById<EditText>(R.id.edit_zip_code)?.text.toString()
                // The trim drops spaces and control characters, so "  " counts as empty. This
                // listener only ever hides the error and never shows it.
                if (text.trim { it <= ' ' }.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.error_zip_postal_code).visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Pairs with the watcher: leaving a blank field shows the error, and typing non-blank text
        // hides it again.
        requireView().findViewById<EditText>(R.id.edit_zip_code).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = requireView().findViewById<EditText>(R.id.edit_zip_code)?.text.toString()
                if (text.trim { it <= ' ' }.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.error_zip_postal_code).visibility = View.VISIBLE
                }
            }
        }

        // Label and footer for the default country are only set when the host is a BaseActivity.
        mSelectedCountryCode = "US"
        if (activity is BaseActivity) {
            val countryName = RegionUtil.getCountryNameWithCountryCode(activity as BaseActivity?, mSelectedCountryCode)
            requireView().findViewById<TextView>(R.id.text_country).text = countryName
            setFooter(countryName)
        }
        // request the country code array
        shippingMethodViewModel.getShippingMethodCountry()
        observeViewModel()
    }

    private fun observeViewModel() {
        activity?.let {
            // The observer is tied to this fragment's view lifecycle and is only registered while an
            // activity is attached.
            shippingMethodViewModel.getCountryCodeArrayResult.observe(viewLifecycleOwner,
                    object : BaseObserver<List<String>, Void>(it) {
                        override fun onSuccess(data: List<String>?) {
                            // Null data is ignored, so a previously received list is kept.
                            data?.let {
                                mCountryCodeArray = data
                            }
                        }
                    }
            )
        }
    }

    /**
     * Each picker index is also an index into mCountryCodeArray because the names list is built in
     * the same order. For example, with codes [CA, US, MX] and "US" selected, the picker opens at
     * 1, and a selected code missing from the list opens it at 0. A click before the list arrives
     * does nothing.
     */
    fun countryOnClick() {
        val activity = activity as BaseActivity
        val numberPickerDlg = activity.createNumberPickerDialog()
        val title = numberPickerDlg.findViewById<TextView>(com.iherc.R.id.title)
        title.text = getString(R.string.choose_your_country)
        val adsNumberPicker = numberPickerDlg.findViewById<NumberPicker>(com.iherc.R.id.numberpicker)

        if (::mCountryCodeArray.isInitialized && mCountryCodeArray.isNotEmpty()) {
            val list = ArrayList<String>()
            for (countryCode in mCountryCodeArray) {
                list.add(RegionUtil.getCountryNameWithCountryCode(activity, countryCode))
            }

            adsNumberPicker.displayedValues = list.toTypedArray()
            adsNumberPicker.minValue = 0
            // maxValue is size - 1 so that the range 0..size-1 matches the length of
            // displayedValues.
            adsNumberPicker.maxValue = mCountryCodeArray.size - 1
            adsNumberPicker.wrapSelectorWheel = true
            if (mCountryCodeArray.indexOf(mSelectedCountryCode) != -1) {
                adsNumberPicker.value = mCountryCodeArray.indexOf(mSelectedCountryCode)
            } else {
                adsNumberPicker.value = 0
            }

            val okButton = numberPickerDlg.findViewById<TextView>(com.iherc.R.id.btn0)
            okButton.visibility = View.VISIBLE
            val buttonContainer = numberPickerDlg.findViewById<View>(com.iherc.R.id.button_container)
            buttonContainer.visibility = View.VISIBLE

            okButton.setOnClickListener {
                // The picker value is read back as an index into the code list, not into the
                // names.
                mSelectedCountryCode = mCountryCodeArray.get(adsNumberPicker.value)
                val countryName = RegionUtil.getCountryNameWithCountryCode(activity, mSelectedCountryCode)
                requireView().findViewById<TextView>(R.id.text_country).text = countryName
                setFooter(countryName)
                numberPickerDlg.dismiss()
            }
            // The dialog is not shown while the host activity is finishing.
            if (!activity.isFinishing) {
                numberPickerDlg.show()
            }
        }
    }

    /**
     * An empty zip shows the error and stops. Otherwise the zip text and the selected country go
     * into the arguments of MethodListFragment.
     */
    fun continueOnClick() {
        val zipCodeStr = requireView().findViewById<EditText>(R.id.edit_zip_code).text.toString()
        if (!zipCodeStr.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.error_zip_postal_code).visibility = View.VISIBLE
            return
        }

        val args = Bundle()
        args.putString("EXTRA_COUNTRY_CODE", mSelectedCountryCode)
        args.putString("EXTRA_ZIP_CODE", requireView().findViewById<EditText>(R.id.edit_zip_code)?.text.toString())
        val methodListFragment = MethodListFragment.newInstance(args)
        // Navigation only happens when the host is a BaseActivity, and openFragment is reached
        // through BaseToolBarActivity.
        if (activity is BaseActivity) {
            (activity as BaseToolBarActivity).openFragment(methodListFragment, MethodListFragment::class.java.simpleName)
        }
    }

    /**
     * Sets know_about_products, formatted with the country name, as plain text first, or null when
     * no activity is attached. The spannable version replaces it only when a color can be read
     * from the context.
     */
    fun setFooter(countryName:String?) {
        val activity = activity
        val knowAboutProducts = activity?.getString(R.string.know_about_products)
        val spannableHintText = if (activity != null && knowAboutProducts != null) {
            String.format(knowAboutProducts, countryName)
        } else {
            null
        }

        requireView().findViewById<TextView>(R.id.url_to_navigate).text  =spannableHintText

        // The span captures the countryName of this call, so each call to setFooter yields a span
        // for the country shown at that moment.
        val okClick = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val activity = this@MethodSettingFragment.activity
                if (activity != null) {
                    // The displayed name is turned back into a code by RegionUtil and passed to
                    // MethodInfoFragment as "countryCode".
                    val countryCode = RegionUtil.getCountryCodeWithCountryName(activity as BaseActivity?, countryName)
                    val argument = Bundle()
                    argument.putString("countryCode", countryCode)

                    val methodInfoFragment = MethodInfoFragment.newInstance(argument)
                    (activity as BaseToolBarActivity?)!!.addFragment(methodInfoFragment, MethodInfoFragment::class.java.simpleName)
                }
            }
        }

        val spannableString = spannableHintText?.let {
            context?.resources?.getColor(R.color.off_black)?.let { color ->
                StringUtil.formatSubstringInText(it, spannableHintText, okClick, true, color)
            }
        }
        if (spannableString != null) {
            // LinkMovementMethod is what delivers taps on the TextView to the ClickableSpan.
            requireView().findViewById<TextView>(R.id.url_to_navigate).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.url_to_navigate).setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    companion object {
        /**
         * Takes no arguments, and this fragment reads nothing from its arguments.
         */
        fun newInstance(): MethodSettingFragment {
            return MethodSettingFragment()
        }
    }
}
