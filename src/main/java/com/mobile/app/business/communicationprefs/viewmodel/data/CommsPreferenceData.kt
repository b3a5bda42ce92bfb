/*
 * Carries a STATUS with optional preferences data and error message; by default it is EMPTY with
 * neither.
 */
package com.mobile.app.business.communicationprefs.viewmodel.data

import com.melvovan.classes.STATUS
import com.mobile.app.business.communicationprefs.model.CommsPreferenceModel

data class CommsPreferenceData(
    val status: STATUS = STATUS.EMPTY,
    val data: CommsPreferenceModel? = null,
    val errorMessage: String? = null
)
