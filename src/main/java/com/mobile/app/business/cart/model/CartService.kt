/*
 * Implements ICartService by handing each call to an API object taken from ApiService and
 * returning its Observable unchanged. Cart fetches read the shared countrySelectionRequest for the
 * zip code, shipping service and country. Coupon info goes through a separate new-cart API, and
 * the my-list, buy-again and recommendation lists come from the UGC and catalog APIs. The shipping
 * calls pick credentials by login state: the authorization header when logged in, otherwise the
 * anonymous token. getShippingMethods also saves the zip code to preferences.
 */
package com.mobile.app.business.cart.model

import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.Recommendations
import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.net.URLEncoder
import java.util.HashMap

class CartService(
    val apiService: ApiService,
) : ICartService {

    override fun getCart(): Observable<Cart> {
        // Read once, so all three shipping arguments come from the same countrySelectionRequest
        // value.
        val cs = countrySelectionRequest
        return apiService.getCartApiR().getCart(
            cs.zipcode,
            cs.shippingServiceID,
            cs.shippingCountry,
        )
    }

    override fun getAnonymousCart(): Observable<Cart> {
        val cs = countrySelectionRequest
        return apiService.getCartApiR().getAnonymousCart(
            cs.zipcode,
            cs.shippingServiceID,
            cs.shippingCountry,
        )
    }

    override fun addToCart(request: AddToCartRequest): Observable<Cart> {
        return apiService.getCartApiR().addToCart(request, "2")
    }

    override fun deleteSingleItem(pid: Int): Observable<Cart> {
        return apiService.getCartApiR().deleteSingleProduct(pid)
    }

    override fun deleteItems(pIds: List<Int>): Observable<Cart> {
        // The ids are wrapped in DeleteOutOfStockRequest and sent as its lineItems field.
        return apiService.getCartApiR().deleteProducts(DeleteOutOfStockRequest(pIds))
    }

    /**
     * Returns the raw ResponseBody rather than a Cart, so this call gives back no updated cart
     * state.
     */
    override fun deleteAllItems(): Observable<ResponseBody> {
        return apiService.getCartApiR().deleteAllProducts()
    }

    override fun updateQuantity(request: AddUpdateRequest): Observable<Cart> {
        return apiService.getCartApiR().updateQuantityCart(request, true)
    }

    override fun applyCouponCode(couponCode: String): Observable<AppliedCouponResponse> {
        return apiService.getCartApiR().applyCouponCode(couponCode)
    }

    override fun deleteCouponCode(couponCode: String): Observable<AppliedCouponResponse> {
        return apiService.getCartApiR().deleteCouponCode(couponCode)
    }

    override fun getCouponCodeInfo(couponCode: String?, discountType: Int?): Observable<Cart.CartModel.CouponInfo> {
        // Unlike the other cart calls, this one uses getNewCartApiR. Both arguments may be null
        // and are passed through as they are.
        return apiService.getNewCartApiR().getCouponCodeInfo(couponCode, discountType)
    }

    override fun getMyListProducts(limit: Int): Observable<UgcFavoriteItems> {
        return apiService.secureUgcApi.getRecentAddToMyListProducts(limit)
    }

    override fun getBuyAgainProducts(productIds: List<Int>?, limit: Int, page: Int): Observable<List<BuyItAgainModel>> {
        return apiService.catalogV3Api.getBuyItAgain(productIds, limit, page)
    }

    /**
     * Only pageSize is named, so the other parameters of getPersonalizedRecommendations keep their
     * defaults.
     */
    override fun getRecommendationProducts(pageSize: Int): Observable<Recommendations> {
        return apiService.catalogV3Api
            .getPersonalizedRecommendations(pageSize = pageSize)
    }

    override fun setShippingMethod(serviceId: Int): Observable<ResponseBody> {
        // Exactly one credential is sent. A logged-in user sends the authorization header, anyone
        // else sends the anonymous token, and the other argument is null.
        return if (MelvoVanAccountManager.isLoggedIn()) {
            apiService.getCartApiR().putShipMethodCalc(null, MelvoVanAccountManager.getAuthorizationHeader(), serviceId)
        } else {
            apiService.getCartApiR().putShipMethodCalc(MelvoVanAccountManager.getAnonymousToken(), null, serviceId)
        }
    }

    override fun getShippingMethods(countryCode: String?, zipCode: String?): Observable<ShippingList> {
        // The query map gets only non-null arguments, so a missing country or zip code is left out
        // rather than sent empty. For example, ("US", null) gives {cc=US}.
        val args = HashMap<String, String>()
        countryCode?.let { args.put("cc", it) }
        zipCode?.let {
            // Only the query value is encoded, with form encoding, so "SW1A 1AA" becomes
            // "SW1A+1AA".
            args.put("z", URLEncoder.encode(it, "UTF-8"))
            // The unencoded zip code is saved under "zipCode" when the method is called, before
            // any subscription. It stays saved even if the request later fails.
            PreferenceManager.getInstance().setStringValue("zipCode", it)
        }
        // Credentials are chosen as in setShippingMethod. args.toMap() passes a read-only copy of
        // the query map.
        return if (MelvoVanAccountManager.isLoggedIn()) {
            apiService.getCartApiR().getShipMethodsCalc(null, MelvoVanAccountManager.getAuthorizationHeader(), args.toMap())
        } else {
            apiService.getCartApiR().getShipMethodsCalc(MelvoVanAccountManager.getAnonymousToken(), null, args.toMap())
        }
    }
}
