/*
 * Carries one page of order listing items with the order count, page count, page size and current
 * page, each of which may be null.
 */
package com.melvovan.api.myaccount.v2.models

data class OrderHistoryListingModel(val orderList: List<OrderHistoryListingItemModel>?,
                                    val orderCount : Int?,
                                    val pageCount: Int?,
                                    val pageSize: Int?,
                                    val page: Int?) {}
