/*
 * Holds one product's detail data as a flat set of read-only properties, each nullable and
 * defaulting to null, so any subset can be supplied when an instance is built. Three error values
 * are not stored as properties here; they are passed straight to the ErrorJsonModel constructor.
 * Nested types such as BtProd, DiscountLabel, ProductRanking and FlashDealJsonModelKt group
 * related parts of the product.
 */
package com.mobile.app.business.pdp.model

import com.melvovan.api.catalog.v2.models.ProductRecAndReplacements
import com.melvovan.api.catalog.v2.models.banners.PromoBanner
import com.mobile.app.business.base.ErrorJsonModel

/**
 * errCode, errMsg and toastMsg have no val, so they are only constructor parameters used in the
 * superclass call at the end of the header. Prices, ratings, counts and weights are typed String,
 * so any numeric use needs the caller to parse them and handle null or unparsable text. Flags such
 * as isAvailable or hidePrice are Boolean?, which gives three states: a check like == true treats
 * null the same as false. stockStatusType and stockStatusTypeV2 are separate fields, and nothing
 * here keeps them consistent.
 */
class ProductDetailKt(
    errCode: String?= null,
    errMsg: String?= null,
    toastMsg: String?= null,
    val avgRating: String? = null,
    val backImg: String? = null,
    val btProd: BtProd? = null,
    val canReview: Boolean? = null,
    val dimens: String? = null,
    val discountLabelList: List<DiscountLabel>? = null,
    val discountNotes: List<String>? = null,
    val discountedPrice: String? = null,
    val expDate: String? = null,
    val expDateLocalized: String? = null,
    val frontImg: String? = null,
    val hidePrice: Boolean? = null,
    val image360List: List<String>? = null,
    val images: List<Image>? = null,
    val ingrediants: String? = null,
    val isAvailable: Boolean? = null,
    val isDiscontinued: Boolean? = null,
    val isOutOfStock: Boolean? = null,
    val isProhibited: Boolean? = null,
    val listPrice: String? = null,
    val mainBackImg: String? = null,
    val mainFrontImg: String? = null,
    val packQty: String? = null,
    val pid: String? = null,
    val pn: String? = null,
    val priceMessage: String? = null,
    val pricePerUnit: String? = null,
    val prodGrpAttList: List<ProdGrpAtt>? = null,
    val prodName: String? = null,
    val prodOverview: String? = null,
    val productBrandInfo: ProductBrandInfo? = null,
    val productRankings: List<ProductRanking>? = null,
    val productVideos: List<ProductVideoModelKt>? = null,
    val ratingCount: String? = null,
    val relProdList: List<RelProd>? = null,
    val retailPrice: String? = null,
    val savings: String? = null,
    val shipWeightLbs: String? = null,
    val showUnifiedPricingMessage: Boolean? = null,
    val specialNote: String? = null,
    val stockStatus: String? = null,
    val stockStatusExtra: String? = null,
    val stockStatusType: Int? = null,
    val stockStatusTypeV2: Int? = null,
    val suggUse: String? = null,
    val suppFacts: String? = null,
    val upcCode: String? = null,
    val urlName: String? = null,
    val warns: String? = null,
    val weightLbs: String? = null,
    val zoomBackImg: String? = null,
    val zoomFrontImg: String? = null,
    val loyaltyProgramMsgs: List<String>? = null,
    val discountBannerInfo: DiscountBannerInfo? = null,
    val loyaltyCreditMsg: String? = null,
    val flashDeal: FlashDealJsonModelKt?=null,
    val promoBanner: PromoBanner?=null,
    val productRecAndReplacements: ProductRecAndReplacements?=null
): ErrorJsonModel(errCode, errMsg, toastMsg)
