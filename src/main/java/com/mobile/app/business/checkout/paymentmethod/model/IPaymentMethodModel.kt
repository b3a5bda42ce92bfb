/*
 * A marker interface that extends Parcelable, so payment method models such as CreditCardsItem can
 * be put into Android bundles.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcelable

interface IPaymentMethodModel : Parcelable
