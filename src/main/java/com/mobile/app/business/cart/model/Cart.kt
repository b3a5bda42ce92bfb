/*
 * Defines the cart that a JSON response maps into through Gson, and the hand-written Android
 * Parcel encoding that lets the cart model and its nested types travel between components. Gson
 * fills the nullable fields by key. Each Parcelable type writes its fields in declaration order in
 * writeToParcel, and its Parcel constructor or CREATOR reads them back in the same order. Nullable
 * numbers, booleans, objects and object lists go in behind a 1/0 presence flag, while plain
 * strings and string lists rely on the Parcel's own null handling. CartModel.CREATOR nests into
 * Prod, AppliedCouponsLst, DiscountMsgPriceLst, OrderDisclaimersItem and ShipMethod, so a change
 * to any write order must be mirrored on the read side, or every later field decodes from the
 * wrong bytes.
 */
package com.mobile.app.business.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvovan.models.OrderDisclaimersItem
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.EligibleSimpleDiscountType
import kotlinx.parcelize.parcelableCreator

/**
 * Top-level wrapper whose only field maps the JSON key "cart". It does not implement Parcelable,
 * so only the inner CartModel is written to a Parcel.
 */
data class Cart(
        @SerializedName("cart")
        val cart: CartModel? = null
) {
    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor,
     * and keys missing from the JSON stay null. Amounts, totals and quantities are kept as the
     * strings received, and nothing in this file parses or sums them. The manual Parcelable code
     * below must list the fields in this declaration order.
     */
    data class CartModel (
        @SerializedName("appliedCouponsLst")
        val appliedCouponsLst: List<AppliedCouponsLst?>? = null,
        @SerializedName("appliedLoyaltyCredit")
        val appliedLoyaltyCredit: String? = null,
        @SerializedName("basketErrLst")
        val basketErrLst: List<String?>? = null,
        @SerializedName("basketUrl")
        val basketUrl: String? = null,
        @SerializedName("countryDisplayName")
        val countryDisplayName: String? = null,
        @SerializedName("countryGeneralDescription")
        val countryGeneralDescription: String? = null,
        @SerializedName("countryShippingDescription")
        val countryShippingDescription: String? = null,
        @SerializedName("customerId")
        val customerId: String? = null,
        @SerializedName("discountMsgLst")
        val discountMsgLst: List<String>? = null,
        @SerializedName("discountMsgPriceLst")
        val discountMsgPriceLst: List<DiscountMsgPriceLst>? = null,
        @SerializedName("dutyTaxFees")
        val dutyTaxFees: String? = null,
        @SerializedName("dutyTaxFeesLabel")
        val dutyTaxFeesLabel: String? = null,
        @SerializedName("dutyTaxFeesPath")
        val dutyTaxFeesPath: String? = null,
        @SerializedName("dutyTaxFeesUrl")
        val dutyTaxFeesUrl: String? = null,
        @SerializedName("hideTax")
        val hideTax: Boolean? = null,
        @SerializedName("isCheckoutDisabled")
        val isCheckoutDisabled: Boolean? = null,
        @SerializedName("isDDP")
        val isDDP: Boolean? = null,
        @SerializedName("isDDU")
        val isDDU: Boolean? = null,
        @SerializedName("loyaltyCreditEarned")
        val loyaltyCreditEarned: String? = null,
        @SerializedName("manualPromoDiscountsTotal")
        val manualPromoDiscountsTotal: String? = null,
        @SerializedName("orderDisclaimers")
        val orderDisclaimers: List<OrderDisclaimersItem?>? = null,
        @SerializedName("orderTotal")
        val orderTotal: String? = null,
        @SerializedName("orderTotalInUSD")
        val orderTotalInUSD: String? = null,
        @SerializedName("orderValue")
        val orderValue: String? = null,
        @SerializedName("postCode")
        val postCode: String? = null,
        @SerializedName("prepaidShippingCost")
        val prepaidShippingCost: String? = null,
        @SerializedName("prodList")
        val prodList: List<Prod?>? = null,
        @SerializedName("prodQty")
        val prodQty: String? = null,
        @SerializedName("productDiscountsTotal")
        val productDiscountsTotal: String? = null,
        @SerializedName("referalCode")
        val referalCode: String? = null,
        @SerializedName("rewards")
        val rewards: String? = null,
        @SerializedName("rewardsDiscountsTotal")
        val rewardsDiscountsTotal: String? = null,
        @SerializedName("salesTaxInfo")
        val salesTaxInfo: String? = null,
        @SerializedName("salesTaxLabel")
        val salesTaxLabel: String? = null,
        @SerializedName("savings")
        val savings: String? = null,
        @SerializedName("serviceID")
        val serviceID: String? = null,
        @SerializedName("serviceName")
        val serviceName: String? = null,
        @SerializedName("shippingCost")
        val shippingCost: String? = null,
        @SerializedName("showGLPopupMsg")
        val showGLPopupMsg: Boolean? = null,
        @SerializedName("specialNote")
        val specialNote: String? = null,
        @SerializedName("subTotal")
        val subTotal: String? = null,
        @SerializedName("tax")
        val tax: String? = null,
        @SerializedName("totalWeightLbs")
        val totalWeightLbs: String? = null,
        @SerializedName("eligibleSubTotal")
        val eligibleSubTotal: String? = null,
        @SerializedName("shippingMethod")
        val shippingMethod: ShipMethod? = null
) : Parcelable {

    // A single cart line. Besides its own Parcel encoding, it exposes its fields through
    // IProductCardInterface. Those overrides rename and null-filter values for the product card,
    // so callers of the interface never see the raw lists with null entries.
    data class Prod(
        @SerializedName("discount")
        val discount: String? = null,
        @SerializedName("discountLabelList")
        val discountLabelList: List<DiscountLabelItem?>? = null,
        @SerializedName("discountMsgLst")
        val discountMsgLst: List<String?>? = null,
        @SerializedName("discountPct")
        val discountPct: String? = null,
        @SerializedName("discountsAppliedLst")
        val discountsAppliedLst: List<String?>? = null,
        @SerializedName("eligibleSimpleDiscountType")
        val eligibleSimpleDiscountType: EligibleSimpleDiscountType? = null,
        @SerializedName("frontImg")
        val frontImg: String? = null,
        @SerializedName("isAdjustedQty")
        val isAdjustedQty: Boolean? = null,
        @SerializedName("isAvailable")
        val isAvailable: Boolean? = null,
        @SerializedName("isDiscontinued")
        val isDiscontinued: Boolean? = null,
        @SerializedName("isOutOfStock")
        val isOutOfStock: Boolean? = null,
        @SerializedName("listPrice")
        val listPrice: String? = null,
        @SerializedName("listPricePostDiscount")
        val listPricePostDiscount: String? = null,
        @SerializedName("maxAvailableQuantity")
        val maxAvailableQuantity: Int? = null,
        @SerializedName("originalPrice")
        val originalPrice: String? = null,
        @SerializedName("pid")
        val pid: String? = null,
        @SerializedName("pn")
        val pn: String? = null,
        @SerializedName("prodName")
        val prodName: String? = null,
        @SerializedName("brandName")
        val brandName: String? = null,
        @SerializedName("displayName")
        val displayName: String? = null,
        @SerializedName("prodQty")
        val prodQty: String? = null,
        @SerializedName("prop65Message")
        val prop65Message: String? = null,
        @SerializedName("retailPrice")
        val retailPrice: String? = null,
        @SerializedName("shipWeightLbs")
        val shipWeightLbs: String? = null,
        @SerializedName("stockStatus")
        val stockStatus: String? = null,
        @SerializedName("stockStatusType")
        val stockStatusType: Int? = null,
        @SerializedName("storeId")
        val storeId: Int? = null,
        @SerializedName("totalPrice")
        val totalPrice: String? = null,
        @SerializedName("type1Activated")
        val type1Activated: Boolean? = null,
        @SerializedName("warnMsgLst")
        val warnMsgLst: List<String?>? = null,
        @SerializedName("warningMessages")
        val warningMessages: List<WarningMessage?>? = null,
        @SerializedName("warnings")
        val warnings: List<Warning?>? = null
    ) : Parcelable, IProductCardInterface {

        // Reads the values in exactly the order writeToParcel writes them. Kotlin evaluates the
        // arguments left to right, and that order is what keeps each flag read just before its
        // value. For a Boolean or Int, a flag of 0 yields null and the value is never read, so a
        // written null costs one int and not two.
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The list is rebuilt as a mutable list. A written null list comes back as
                    // null, and an empty one comes back as an empty list.
                    mutableListOf<DiscountLabelItem?>().apply {
                        // The range bound is evaluated once, so the element count is read before
                        // any element. With a count of 2, the loop then reads two item flags and
                        // any items they announce.
                        for (i in 0 until parcel.readInt()) {
                            // Each element has its own presence flag, so null entries keep their
                            // positions. For example, the written sequence 1, 2, 0, 1, <label>
                            // rebuilds as [null, label].
                            add(if (parcel.readInt() != 0) {
                                DiscountLabelItem.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            })
                        }
                    }
                } else {
                    // An outer flag of 0 means the list itself was null, and no count follows it.
                    null
                },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    // The nested creator reads that object's own fields from the same parcel. Its
                    // read order must mirror its writeToParcel just as this one does.
                    EligibleSimpleDiscountType.CREATOR.createFromParcel(parcel)
                } else {
                    // The discount type was absent, so nothing more was written for it.
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    // Decoded like discountLabelList, with a list flag, a count, then a flag
                    // before each WarningMessage.
                    mutableListOf<WarningMessage?>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(if (parcel.readInt() != 0) {
                                WarningMessage.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            })
                        }
                    }
                } else {
                    // The warningMessages list was null when written.
                    null
                },
                if (parcel.readInt() != 0) {
                    // Same list layout for Warning entries. Their strings are read back non-null
                    // by Warning's own Parcel constructor.
                    mutableListOf<Warning?>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(if (parcel.readInt() != 0) {
                                Warning.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            })
                        }
                    }
                } else {
                    // The warnings list was null when written. This is the last value read for a
                    // Prod.
                    null
                }) {
        }

        // The interface properties below are computed getters over the constructor fields. They
        // are read on each access and store nothing.
        override val productPid: String? get() = pid

        // Null entries are dropped and a missing list becomes empty. A JSON array [label, null]
        // therefore yields one label.
        override val productDiscountsLabelList: List<DiscountLabelItem> get() = discountLabelList?.filterNotNull() ?: emptyList()

        // The price-off shown on the card comes from discountPct, not from discount.
        override val productAppliedPriceOff: String? get() = discountPct

        override val productImage: String? get() = frontImg

        override val productBrandName: String? get() = brandName

        override val productDisplayName: String? get() = displayName

        override val productWeight: String? get() = shipWeightLbs

        override val productQuantity: String? get() = prodQty

        override val productOriginalPrice: String? get() = originalPrice

        // Unlike the neighbouring list getters, this one returns null when the source list is
        // missing, not an empty list. Callers must handle both null and empty.
        override val productDiscountsAppliedList: List<String>? get() = discountsAppliedLst?.filterNotNull()

        override val productDiscountsMsgList: List<String> get() = discountMsgLst?.filterNotNull() ?: emptyList()

        override val productWarningMessage: List<WarningMessage> get() = warningMessages?.filterNotNull() ?: emptyList()

        override val productWarningMsgLst: List<String> get() = warnMsgLst?.filterNotNull() ?: emptyList()

        override val productTotalPrice: String? get() = totalPrice

        // The per-item price is the post-discount list price, while productOriginalPrice below
        // comes from originalPrice.
        override val productItemPrice: String? get() = listPricePostDiscount

        override val productStockStatus: String? get() = stockStatus

        // These two states are exposed as functions, not properties, and pass the nullable Boolean
        // through unchanged.
        override fun getIsDiscontinued(): Boolean? = isDiscontinued

        override fun getIsOutOfStock(): Boolean? = isOutOfStock

        // Writes the Prod layout that the Parcel constructor reads. The flags argument is ignored,
        // and nested objects are written with flags 0.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(discount)
            // Layout for a nullable list of objects: 0 for null, otherwise 1, the size, then per
            // element 1 plus its fields or just 0. A two-item list [label, null] becomes 1, 2, 1,
            // <label fields>, 0.
            discountLabelList?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                for (item in this)
                    if (item != null) {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
            } ?: parcel.writeInt(0)
            // writeStringList records a null list itself, so no presence flag is written here.
            // createStringArrayList reads it back on the other side.
            parcel.writeStringList(discountMsgLst)
            parcel.writeString(discountPct)
            parcel.writeStringList(discountsAppliedLst)
            // Nested object: flag 1 followed by the object's own fields, or a single 0.
            eligibleSimpleDiscountType?.run {
                parcel.writeInt(1)
                this.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
            parcel.writeString(frontImg)
            // Nullable Boolean as two ints: true becomes 1, 1; false becomes 1, 0; null becomes
            // just 0.
            isAdjustedQty?.run {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } ?: parcel.writeInt(0)
            isAvailable?.run {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } ?: parcel.writeInt(0)
            isDiscontinued?.run {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } ?: parcel.writeInt(0)
            isOutOfStock?.run {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } ?: parcel.writeInt(0)
            parcel.writeString(listPrice)
            parcel.writeString(listPricePostDiscount)
            // Nullable Int: the value 5 becomes 1, 5, and null becomes 0.
            maxAvailableQuantity?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(originalPrice)
            parcel.writeString(pid)
            parcel.writeString(pn)
            parcel.writeString(prodName)
            parcel.writeString(brandName)
            parcel.writeString(displayName)
            parcel.writeString(prodQty)
            parcel.writeString(prop65Message)
            parcel.writeString(retailPrice)
            parcel.writeString(shipWeightLbs)
            parcel.writeString(stockStatus)
            // Same nullable-Int layout as maxAvailableQuantity, read back in the same spot by the
            // constructor.
            stockStatusType?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            storeId?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(totalPrice)
            type1Activated?.run {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } ?: parcel.writeInt(0)
            // String list again, with no flag of its own.
            parcel.writeStringList(warnMsgLst)
            // WarningMessage list, written in the same flag, size, per-item-flag layout as
            // discountLabelList.
            warningMessages?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                for (item in this)
                    if (item != null) {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
            } ?: parcel.writeInt(0)
            // Last field written, matching the last constructor argument.
            warnings?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                for (item in this)
                    if (item != null) {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
            } ?: parcel.writeInt(0)
        }

        // Returns 0 because no field holds a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // The companion object is named CREATOR, which is the static field the Android Parcelable
        // contract looks up. Nested readers call Prod.CREATOR directly.
        companion object CREATOR : Parcelable.Creator<Prod> {
            override fun createFromParcel(parcel: Parcel): Prod {
                return Prod(parcel)
            }

            /**
             * Used when a Parcel reads an array of these. Slots start as null.
             */
            override fun newArray(size: Int): Array<Prod?> {
                return arrayOfNulls(size)
            }
        }
    }

    // One applied coupon from the cart response. Its nullable Int, Boolean and WarningMessage
    // fields use the presence-flag encoding, and its strings are written directly.
    data class AppliedCouponsLst(
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("appliedToProductsCount")
        val appliedToProductsCount: Int? = null,
        @SerializedName("caption")
        val caption: String? = null,
        @SerializedName("couponCode")
        val couponCode: String? = null,
        @SerializedName("couponDescription")
        val couponDescription: String? = null,
        @SerializedName("displayRemoveDiscountButton")
        val displayRemoveDiscountButton: Boolean? = null,
        @SerializedName("eligibleMessage")
        val eligibleMessage: String? = null,
        @SerializedName("toastType")
        val toastType: Int? = null,
        @SerializedName("warningMessage")
        val warningMessage: WarningMessage? = null
    ) : Parcelable {
        /**
         * Reads in writeToParcel order. The final argument reads the warning's flag, then the
         * whole nested WarningMessage only when that flag is nonzero.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) WarningMessage.CREATOR.createFromParcel(parcel) else null) {
        }

        /**
         * Order must match the constructor above: amount, count, caption, code, description,
         * button flag, eligible message, toast type, warning.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount)
            appliedToProductsCount?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(caption)
            parcel.writeString(couponCode)
            parcel.writeString(couponDescription)
            displayRemoveDiscountButton?.run {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } ?: parcel.writeInt(0)
            parcel.writeString(eligibleMessage)
            toastType?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            // The nested warning is written inline with flags 0, so its fields sit directly after
            // toastType in the parcel.
            warningMessage?.run {
                parcel.writeInt(1)
                this.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }

        /**
         * Returns 0 because the coupon carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by CartModel.CREATOR for each non-null coupon entry.
         */
        companion object CREATOR : Parcelable.Creator<AppliedCouponsLst> {
            override fun createFromParcel(parcel: Parcel): AppliedCouponsLst {
                return AppliedCouponsLst(parcel)
            }

            override fun newArray(size: Int): Array<AppliedCouponsLst?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Label data attached to a product line. Only discountLabelType needs a presence flag, since
    // the other three fields are strings.
    data class DiscountLabelItem(
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,
        @SerializedName("discountLabelType")
        val discountLabelType: Int? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("message")
        val message: String? = null
    ) : Parcelable {
        /**
         * Reads backgroundColor, the flagged discountLabelType, then label and message.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()) {
        }

        /**
         * Must stay in step with the constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(backgroundColor)
            discountLabelType?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(label)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Read by Prod's Parcel constructor for each present discountLabelList entry.
         */
        companion object CREATOR : Parcelable.Creator<DiscountLabelItem> {
            override fun createFromParcel(parcel: Parcel): DiscountLabelItem {
                return DiscountLabelItem(parcel)
            }

            override fun newArray(size: Int): Array<DiscountLabelItem?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Unlike its sibling types, these fields are non-nullable with no defaults. If a JSON key is
    // missing, Gson may still leave null behind these non-null types.
    data class Warning(
        @SerializedName("message")
        val message: String,
        @SerializedName("optionalLabel")
        val optionalLabel: String,
        @SerializedName("optionalMessage")
        val optionalMessage: String
    ) : Parcelable {
        /**
         * Each string is read back with an empty-string fallback. If a null string was written,
         * readString() returns null here and the field is restored as "".
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "") {
        }

        /**
         * No presence flags are written, since every field is typed non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(optionalLabel)
            parcel.writeString(optionalMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by Prod's Parcel constructor for each present entry in warnings.
         */
        companion object CREATOR : Parcelable.Creator<Warning> {
            override fun createFromParcel(parcel: Parcel): Warning {
                return Warning(parcel)
            }

            override fun newArray(size: Int): Array<Warning?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Three nullable strings, so the Parcel layout is just three writeString calls with no flags.
    data class DiscountMsgPriceLst(
        @SerializedName("eligibleMessage")
        val eligibleMessage: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("price")
        val price: String? = null
    ) : Parcelable {
        /**
         * Read order: eligibleMessage, message, price.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        /**
         * Written in the same order the constructor reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eligibleMessage)
            parcel.writeString(message)
            parcel.writeString(price)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Read by CartModel.CREATOR for every entry, with no per-item flag in front.
         */
        companion object CREATOR : Parcelable.Creator<DiscountMsgPriceLst> {
            override fun createFromParcel(parcel: Parcel): DiscountMsgPriceLst {
                return DiscountMsgPriceLst(parcel)
            }

            override fun newArray(size: Int): Array<DiscountMsgPriceLst?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Warning attached to a product line or coupon. Its three Int fields are flagged and its two
    // strings are not.
    data class WarningMessage(
        @SerializedName("discountType")
        val discountType: Int? = null,
        @SerializedName("displayCode")
        val displayCode: String? = null,
        @SerializedName("messageLevel")
        val messageLevel: Int? = null,
        @SerializedName("warningMsg")
        val warningMsg: String? = null,
        @SerializedName("warningMsgType")
        val warningMsgType: Int? = null
    ) : Parcelable {
        /**
         * Alternates flagged Ints and plain strings, in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null) {
        }

        /**
         * The order here must mirror the constructor above: discountType, displayCode,
         * messageLevel, warningMsg, warningMsgType.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            discountType?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(displayCode)
            messageLevel?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(warningMsg)
            warningMsgType?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Called from AppliedCouponsLst and Prod when their warning flags are nonzero.
         */
        companion object CREATOR : Parcelable.Creator<WarningMessage> {
            override fun createFromParcel(parcel: Parcel): WarningMessage {
                return WarningMessage(parcel)
            }

            override fun newArray(size: Int): Array<WarningMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Popup title and message pair with a two-string Parcel layout. No CartModel field has this
    // type.
    data class CouponInfo(
        @SerializedName("warningPopupMsg")
        val warningPopupMsg: String? = null,
        @SerializedName("warningPopupTitle")
        val warningPopupTitle: String? = null
    ) : Parcelable {
        /**
         * Reads warningPopupMsg first, then warningPopupTitle.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(warningPopupMsg)
            parcel.writeString(warningPopupTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponInfo> {
            override fun createFromParcel(parcel: Parcel): CouponInfo {
                return CouponInfo(parcel)
            }

            override fun newArray(size: Int): Array<CouponInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Decodes each field into a local in writeToParcel order, then builds the model in one
    // constructor call. Adding a field means editing writeToParcel, this reader and the positional
    // call below together.
    companion object CREATOR : Parcelable.Creator<CartModel> {
        override fun createFromParcel(parcel: Parcel): CartModel {
            // Outer flag, count, then a per-item flag before each coupon. This mirrors the first
            // block of writeToParcel.
            val appliedCouponsLst =
                if (parcel.readInt() != 0) {
                    mutableListOf<AppliedCouponsLst?>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(if (parcel.readInt() != 0) {
                                AppliedCouponsLst.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            })
                        }
                    }

                } else {
                    null
                }

            val appliedLoyaltyCredit = parcel.readString()
            // Reads a string list whose null was recorded by writeStringList.
            val basketErrLst = parcel.createStringArrayList()
            val basketUrl = parcel.readString()
            val countryDisplayName = parcel.readString()
            val countryGeneralDescription = parcel.readString()
            val countryShippingDescription = parcel.readString()
            val customerId = parcel.readString()
            val discountMsgLst = parcel.createStringArrayList()

            // These items are typed non-null, so the writer puts no per-item flag in front of
            // them. Each element is read directly after the count.
            val discountMsgPriceLst =
                if (parcel.readInt() != 0) {
                    mutableListOf<DiscountMsgPriceLst>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(DiscountMsgPriceLst.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }

            val dutyTaxFees = parcel.readString()
            val dutyTaxFeesLabel = parcel.readString()
            val dutyTaxFeesPath = parcel.readString()
            val dutyTaxFeesUrl = parcel.readString()
            // The same flag-then-value Boolean decode as the fields that follow, written with let
            // and not an if.
            val hideTax = parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            }
            val isCheckoutDisabled = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }

            val isDDP = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isDDU = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val loyaltyCreditEarned = parcel.readString()
            val manualPromoDiscountsTotal = parcel.readString()

            // parcelableCreator from kotlinx.parcelize fetches the CREATOR of
            // OrderDisclaimersItem. The items are read with the same per-item flags that
            // writeToParcel emits around item.writeToParcel.
            val orderDisclaimers = if (parcel.readInt() != 0) {
                mutableListOf<OrderDisclaimersItem?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add((if (parcel.readInt() != 0) {
                            parcelableCreator<OrderDisclaimersItem>().createFromParcel(parcel)
                        } else null)
                        )
                    }
                }
            } else {
                null
            }
            val orderTotal = parcel.readString()
            val orderTotalInUSD = parcel.readString()
            val orderValue = parcel.readString()
            val postCode = parcel.readString()
            val prepaidShippingCost = parcel.readString()

            // Each present flag hands off to Prod.CREATOR, which consumes that product's full
            // layout before the next flag is read.
            val prodList = if (parcel.readInt() != 0) {
                mutableListOf<Prod?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() != 0) {
                            Prod.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        })
                    }
                }

            } else {
                null
            }
            // The cart-level prodQty, a separate value from each Prod's own prodQty.
            val prodQty = parcel.readString()
            val productDiscountsTotal = parcel.readString()
            val referalCode = parcel.readString()
            val rewards = parcel.readString()
            val rewardsDiscountsTotal = parcel.readString()
            val salesTaxInfo = parcel.readString()
            val salesTaxLabel = parcel.readString()
            val savings = parcel.readString()
            val serviceID = parcel.readString()
            val serviceName = parcel.readString()
            val shippingCost = parcel.readString()
            // Flagged Boolean, decoded like hideTax.
            val showGLPopupMsg = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val specialNote = parcel.readString()
            val subTotal = parcel.readString()
            val tax = parcel.readString()
            val totalWeightLbs = parcel.readString()
            val eligibleSubTotal = parcel.readString()
            // ShipMethod is also looked up through parcelableCreator. It is the last field in the
            // parcel.
            val shippingMethod = if (parcel.readInt() != 0) {
                parcelableCreator<ShipMethod>().createFromParcel(parcel)
            } else {
                null
            }
            // The arguments are positional, so they must follow the primary constructor's
            // declaration order exactly. A swap between two same-typed fields, such as two
            // strings, compiles but silently exchanges their values.
            return CartModel(
                appliedCouponsLst,
                appliedLoyaltyCredit,
                basketErrLst,
                basketUrl,
                countryDisplayName,
                countryGeneralDescription,
                countryShippingDescription,
                customerId,
                discountMsgLst,
                discountMsgPriceLst,
                dutyTaxFees,
                dutyTaxFeesLabel,
                dutyTaxFeesPath,
                dutyTaxFeesUrl,
                hideTax,
                isCheckoutDisabled,
                isDDP,
                isDDU,
                loyaltyCreditEarned,
                manualPromoDiscountsTotal,
                orderDisclaimers,
                orderTotal,
                orderTotalInUSD,
                orderValue,
                postCode,
                prepaidShippingCost,
                prodList,
                prodQty,
                productDiscountsTotal,
                referalCode,
                rewards,
                rewardsDiscountsTotal,
                salesTaxInfo,
                salesTaxLabel,
                savings,
                serviceID,
                serviceName,
                shippingCost,
                showGLPopupMsg,
                specialNote,
                subTotal,
                tax,
                totalWeightLbs,
                eligibleSubTotal,
                shippingMethod
            )
        }

        /**
         * Slots start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<CartModel?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because the model holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values and list items are preceded by a presence flag (1 or 0).
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {

        // Inside parcel.run, bare writeString and writeStringList go to the parcel. In the nested
        // run blocks, this@run is the list being written. Two coupons where the second is null are
        // written as 1, 2, 1, <coupon fields>, 0.
        appliedCouponsLst?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this@run)
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
        } ?: parcel.writeInt(0)

        // Plain strings need no flag because writeString records null on its own.
        writeString(appliedLoyaltyCredit)
        // String lists carry their own null marker through writeStringList.
        writeStringList(basketErrLst)
        writeString(basketUrl)
        writeString(countryDisplayName)
        writeString(countryGeneralDescription)
        writeString(countryShippingDescription)
        writeString(customerId)
        writeStringList(discountMsgLst)

        // No per-item flag is written here, so CREATOR reads the count and then each item
        // directly.
        discountMsgPriceLst?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this@run)
                item.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        writeString(dutyTaxFees)
        writeString(dutyTaxFeesLabel)
        writeString(dutyTaxFeesPath)
        writeString(dutyTaxFeesUrl)

        // Boolean encoding: null becomes 0, true becomes 1, 1, and false becomes 1, 0.
        hideTax?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)

        } ?: parcel.writeInt(0)

        // Same two-int Boolean layout, decoded by the matching block in CREATOR.
        isCheckoutDisabled?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        isDDP?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        isDDU?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        writeString(loyaltyCreditEarned)
        writeString(manualPromoDiscountsTotal)
        // Each disclaimer writes itself with flags 0, and CREATOR reads it back through
        // parcelableCreator.
        orderDisclaimers?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this@run) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } ?: parcel.writeInt(0)

        writeString(orderTotal)
        writeString(orderTotalInUSD)
        writeString(orderValue)
        writeString(postCode)
        writeString(prepaidShippingCost)
        // Each product is written with Prod.writeToParcel, so its whole layout is nested inline
        // between the item flags.
        prodList?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this@run)
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }

        } ?: parcel.writeInt(0)

        // Cart-level string fields follow the product list, in constructor order.
        writeString(prodQty)
        writeString(productDiscountsTotal)
        writeString(referalCode)
        writeString(rewards)
        writeString(rewardsDiscountsTotal)
        writeString(salesTaxInfo)
        writeString(salesTaxLabel)
        writeString(savings)
        writeString(serviceID)
        writeString(serviceName)
        writeString(shippingCost)

        // Flagged Boolean, mirrored by showGLPopupMsg in CREATOR.
        showGLPopupMsg?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        writeString(specialNote)
        writeString(subTotal)
        writeString(tax)
        writeString(totalWeightLbs)
        writeString(eligibleSubTotal)

        // The last value in the parcel. A nonzero flag is followed by the ShipMethod's own fields.
        shippingMethod?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

    }
}
}
