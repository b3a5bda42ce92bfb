/*
 * Carries one page of order-history items with paging values, order count, a date range, a flag
 * for showing cancelled orders and a paging token; every field is nullable.
 */
package com.melvovan.api.myaccount.v2.models

data class OrderHistoryModel(val orderList: List<OrderHistoryItemModel>?,
                             val pageCount: Int?,
                             val pageSize: Int?,
                             val page: Int?,
                             val orderCount: Int?,
                             val dateRange: Int?,
                             val showCancelled: Boolean?,
                             val pagingToken: String?) {}
