/*
 * Holds one product review as read from or written to JSON with Jackson, each constructor
 * parameter bound to the JSON key named in its @JsonProperty. Every parameter has a default, so a
 * key absent from the input leaves null, or 0 for the two helpful counts and false for
 * verifiedPurchase. Keys with no matching parameter are caught by the any-setter into a private
 * map, and the any-getter writes them back out as top-level keys, so they survive a
 * read-then-write round trip. Only helpfulNo, helpfulYes and hasThumbsUp are var, so they can be
 * changed after the object is built.
 */
package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.reviews.models.reviewimages.ImagesItem

data class ItemsItem(
    @JsonProperty("fromLegacy")
    val fromLegacy: Boolean? = null,

    @JsonProperty("vendorComments")
    val vendorComments: VendorComments? = null,

    @JsonProperty("iownIt")
    val iownIt: Boolean? = null,

    @JsonProperty("helpfulNo")
    var helpfulNo: Int = 0,

    @JsonProperty("reviewOriginUserAgent")
    val reviewOriginUserAgent: Int? = null,

    @JsonProperty("reviewTitle")
    val reviewTitle: String? = null,

    @JsonProperty("postedDate")
    val postedDate: String? = null,

    @JsonProperty("languageVerified")
    val languageVerified: Boolean? = null,

    @JsonProperty("score")
    val score: Float? = null,

    @JsonProperty("approved")
    val approved: Boolean? = null,

    @JsonProperty("isDeleted")
    val isDeleted: Boolean? = null,

    @JsonProperty("translations")
    val translations: List<TranslationsItem>? = null,

    @JsonProperty("customerProfileLink")
    val customerProfileLink: String? = null,

    @JsonProperty("checked")
    val checked: Boolean? = null,

    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("reviewText")
    val reviewText: String? = null,

    @JsonProperty("images")
    val images: List<ImagesItem>? = null,

    @JsonProperty("visible")
    val visible: Boolean? = null,

    @JsonProperty("comments")
    val comments: String? = null,

    @JsonProperty("productId")
    val productId: Int? = null,

    @JsonProperty("profileInfo")
    val profileInfo: ProfileInfo? = null,

    @JsonProperty("lastModifiedDate")
    val lastModifiedDate: String? = null,

    @JsonProperty("imagesCount")
    val imagesCount: Int? = null,

    @JsonProperty("postedDateLocalized")
    val postedDateLocalized: String? = null,

    @JsonProperty("canWrite")
    val canWrite: Boolean? = null,

    @JsonProperty("helpfulYes")
    var helpfulYes: Int = 0,

    @JsonProperty("nextProcessDate")
    val nextProcessDate: String? = null,

    @JsonProperty("hideCustomerName")
    val hideCustomerName: Boolean? = null,

    @JsonProperty("languageCode")
    val languageCode: String? = null,

    @JsonProperty("reviewedBy")
    val reviewedBy: String? = null,

    @JsonProperty("productInfo")
    val productInfo: ProductInfo? = null,

    @JsonProperty("approvedDate")
    val approvedDate: String? = null,

    @JsonProperty("isClean")
    val isClean: Boolean? = null,

    @JsonProperty("oldReviewId")
    val oldReviewId: Int? = null,

    @JsonProperty("abuseCount")
    val abuseCount: Int? = null,

    @JsonProperty("ratingValue")
    val ratingValue: Int? = null,

    @JsonProperty("customerNickname")
    val customerNickname: String? = null,

    @JsonProperty("reviewedByName")
    val reviewedByName: String? = null,

    @JsonProperty("hasBadWords")
    val hasBadWords: Boolean? = null,

    @JsonProperty("reviewOrigin")
    val reviewOrigin: Int? = null,

    @JsonProperty("badWord")
    val badWord: Boolean? = null,

    @JsonProperty("status")
    val status: Int? = null,

    @JsonProperty("verifiedPurchase")
    val verifiedPurchase: Boolean = false,

    @JsonProperty("hasRewarded")
    val hasRewarded: Boolean? = null,

    @JsonProperty("hasThumbsUp")
    var hasThumbsUp: Boolean? = null,

    ) {
    // Declared in the class body rather than the constructor, so Kotlin leaves it out of the
    // generated equals, hashCode, toString and copy; a copy starts with an empty map and loses any
    // captured unknown keys.
    @JsonIgnore
    private val additionalProperties = hashMapOf<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        // Returns the live backing map, not a snapshot, so a caller holding it sees keys added
        // later.
        return this.additionalProperties
    }

    // Jackson calls this once for each unrecognised JSON key while deserialising.
    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        // A repeated name overwrites the earlier value, and a JSON null is kept as an entry with a
        // null value.
        this.additionalProperties[name] = value
    }
}
