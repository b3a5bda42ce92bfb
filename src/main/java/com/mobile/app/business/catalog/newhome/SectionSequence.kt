/*
 * Pairs one section ordering for new customers with one for returning customers.
 */
package com.mobile.app.business.catalog.newhome

data class SectionSequence(
    val newCustomer: Array<SectionType>,
    val returningCustomer: Array<SectionType>
)
