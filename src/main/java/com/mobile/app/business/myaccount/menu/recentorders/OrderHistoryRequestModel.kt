/*
 * Parameters for one order history query: a customer, a date range and a language are required,
 * while the defaults give page 1 of size 10, with cancelled orders included.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import java.util.Date

class OrderHistoryRequestModel(
        val customerId: String,
        val storeId: Int = 0,
        val fromDate: Date,
        val toDate: Date,
        val includeCancelledOrders: Boolean = true,
        val pageSize: Int = 10,
        val pageNumber: Int = 1,
        val languageCode: String,
        val keyword: String? = null,
        val pagingToken: String? = null,
        val statusFilter: List<Int>? = null
)
