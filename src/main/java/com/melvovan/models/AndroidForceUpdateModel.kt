/*
 * Holds a force-update flag and version code, defaulting to false and -999.
 */
package com.melvovan.models

data class AndroidForceUpdateModel(
    val needForceUpdate: Boolean = false,
    val versionCode: Int = -999
)
