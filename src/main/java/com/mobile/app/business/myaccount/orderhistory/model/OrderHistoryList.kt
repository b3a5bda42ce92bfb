package com.mobile.app.business.myaccount.orderhistory.model

/**
 * Holds one page of order history with the total order count, page count, page size and page
 * number, all nullable and defaulting to null.
 */
data class OrderHistoryList(val orderList: List<OrderHistoryListItem>? = null,
                            val orderCount: Int? = null,
                            val pageCount: Int? = null,
                            val pageSize: Int? = null,
                            val page: Int? = null)
