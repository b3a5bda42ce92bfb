/*
 * Defines message levels as integer constants from Unknown at 0 to Error at 3.
 */
package com.melvovan.models

class MessageLevel {
    companion object {
        const val Unknown = 0
        const val Promo = 1
        const val Warning = 2
        const val Error = 3
    }
}
