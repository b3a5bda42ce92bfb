/*
 * A marker interface with no members, which ErrorItem implements to tag it as a header item.
 */
package com.mobile.app.business.checkout.paymentmethod.model

interface IHeader
