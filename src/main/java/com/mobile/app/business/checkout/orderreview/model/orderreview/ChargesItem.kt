package com.mobile.app.business.checkout.orderreview.model.orderreview

/**
 * One charge of a rate breakdown; nothing reads its fields.
 */
class ChargesItem
