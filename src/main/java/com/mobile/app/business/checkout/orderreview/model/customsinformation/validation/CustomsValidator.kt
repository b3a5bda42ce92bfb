package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CustomsModes
import org.koin.java.KoinJavaComponent.get

/**
 * Holds the ID validation of the form's country; null results until init() has run.
 */
class CustomsValidator {
    private var validation: ICustomsInfoValidation? = null

    fun init(countryCode: String) {
        validation = get(CustomsModes::class.java).getCustomsMode(countryCode)?.getCustomsInfoValidation()
    }

    fun verifyId(id: String): Boolean? = validation?.verifyId(id)

    fun getValidation(): ICustomsInfoValidation? = validation
}
