/*
 * Declares an empty marker interface with no members.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

interface ICustomsData
