/*
 * Fetches the address form definition for a country and validates field input against the rules it
 * carries. getAddressForm runs the request on the io scheduler, delivers on the main thread, and
 * posts success or error into getAddressFormResult. validate reads the latest value of that
 * LiveData, so it returns null for every input until a form has been posted. convertFormatPattern
 * turns a dash-separated pattern into group lengths.
 */
package com.mobile.app.business.shippingaddress.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.checkout.model.AddressFormModel
import com.mobile.app.business.shippingaddress.model.FormatPattern
import com.mobile.app.business.shippingaddress.model.IAddressFormService
import com.mobile.app.model.ViewData
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.regex.Pattern

class ShippingAddressFormViewModel(val addressFormService: IAddressFormService) :
    LifecycleViewModel() {

    val getAddressFormResult = MutableLiveData<ViewData<AddressFormModel>>()

    fun getAddressForm(countryCode: String) {
        addressFormService.getAddressForm(countryCode)
            .compose(observableToMain())
            .subscribe(
                {
                    getAddressFormResult.postValue(ViewData(ViewData.Status.SUCCESS, it))
                },
                { error ->
                    getAddressFormResult.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            null,
                            error.localizedMessage,
                            (error as? HttpException)?.code()
                        )
                    )
                })

    }

    /**
     * Rules run in list order, and the first failing rule with an error message is returned.
     * Matching uses find, so an unanchored regex passes if any substring matches. For example, a
     * filterRegex of spaces turns "123 45" into "12345" before the regex runs.
     */
    fun validate(key: String?, input: String?): String? {
        val formModel = getAddressFormResult.value
        val validationList = formModel?.data?.fields?.firstOrNull { it?.key == key }?.validation
        validationList?.forEach { validation ->
            val validatingString = if (validation?.filterRegex != null) {
                val filterRegex = Regex(validation.filterRegex)
                input?.replace(filterRegex, "")
            } else {
                input
            }

            validation?.regex?.let {
                // A null input fails any rule with a regex and ends validation with that rule's
                // error, even when the error is null.
                if (validatingString == null) {
                    return validation.error
                } else if (!Pattern.compile(it).matcher(validatingString).find()) {
                    // A failing rule without an error message does not stop validation
                    validation.error?.let { error -> return error }
                }
            }

        }
        return null
    }

    fun convertFormatPattern(pattern: String?): FormatPattern? {

        if(pattern == null || !pattern.contains('#') || !pattern.contains('-')){
            return null
        }
        // "###-####" splits into "###" and "####", giving lengths [3, 4]. A trailing dash, as in
        // "##-", adds an empty group: [2, 0].
        val splitPattern = pattern.split("-")
        val lengths = splitPattern.map {
            it.length
        }.toIntArray()
        return FormatPattern(lengths, '-')
    }

    private fun <T> observableToMain(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
