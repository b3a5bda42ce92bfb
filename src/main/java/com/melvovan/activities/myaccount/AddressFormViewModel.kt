/*
 * Loads one shipping address for an address form and exposes the outcome through LiveData.
 * getAddressById subscribes to the service's observable, which runs on the IO scheduler and
 * delivers on the main thread. It then posts either a SUCCESS wrapper holding the address or an
 * ERROR wrapper with the message and any HTTP status. addressFromAddress separately copies an
 * Address field by field into an AddressModel.
 */
package com.melvovan.activities.myaccount

import androidx.lifecycle.MutableLiveData
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import com.mobile.app.business.shippingaddress.model.ViewData
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class AddressFormViewModel(val shippingAddressService: IShippingAddressService) :
    LifecycleViewModel() {

    /**
     * Both outcomes of getAddressById are posted here, so observers always see the most recent
     * lookup's ViewData.
     */
    var getSingleAddressResult: MutableLiveData<ViewData<Address, String>> = MutableLiveData()

    fun getAddressById(addressId: String) {
        shippingAddressService.getAddressById(addressId)
            .compose<Address>(observableToMain())
            .subscribe(
                Consumer { address ->
                    getSingleAddressResult.postValue(
                        ViewData(
                            ViewData.Status.SUCCESS,
                            address
                        )
                    )
                },
                Consumer { e ->
                    val code: Int? =
                        if (e is HttpException) e.code() else null
                    // Only an HttpException supplies a status code, so network or parsing failures
                    // post ERROR with a null code.
                    getSingleAddressResult.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            null,
                            e.localizedMessage,
                            code
                        )
                    )
                }
            )

    }


    /**
     * Generic so that compose keeps the element type. subscribeOn moves the upstream service call
     * onto IO threads, and observeOn hands results to the main thread.
     */
    private fun <T> observableToMain(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }


    fun addressFromAddress(address: Address): AddressModel {
        var addressModel = AddressModel()
        address.let {
            addressModel.country = it.countryName
            addressModel.countryCode = it.countryCode
            addressModel.city = it.city
            addressModel.addr1 = it.addressLine1
            addressModel.addr2 = it.addressLine2
            addressModel.addr3 = it.addressLine3
            // A null or non-numeric id yields a null addrID instead of throwing, so "12" gives 12
            // and "12a" gives null.
            addressModel.addrID = it.addressId?.toIntOrNull()
            addressModel.firstName = it.firstName
            addressModel.lastName = it.lastName
            addressModel.telNb = it.phoneNumber
            addressModel.postalCode = it.postalCode
            addressModel.region = it.regionName
        }
        return addressModel
    }

}
