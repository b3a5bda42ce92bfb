/*
 * Wraps one nullable ReceiptInfo for Jackson, ignoring unknown JSON properties.
 */
package com.melvovan.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderReceipt(val receiptInfo: ReceiptInfo?)
