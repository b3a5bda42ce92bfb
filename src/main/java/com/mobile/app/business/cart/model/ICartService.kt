/*
 * Contract for cart data access that CartService implements. Each method returns an RxJava
 * Observable that callers subscribe to for the result.
 */
package com.mobile.app.business.cart.model

import com.melvovan.models.Recommendations
import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import io.reactivex.Observable
import okhttp3.ResponseBody

interface ICartService {

    fun getCart(): Observable<Cart>

    fun getAnonymousCart(): Observable<Cart>

    fun addToCart(request: AddToCartRequest): Observable<Cart>

    /**
     * Removes one item by pid. deleteItems below removes several in one request.
     */
    fun deleteSingleItem(pid: Int): Observable<Cart>

    fun deleteItems(pIds: List<Int>): Observable<Cart>

    /**
     * The only cart mutation here that returns a raw ResponseBody instead of a Cart.
     */
    fun deleteAllItems(): Observable<ResponseBody>

    fun updateQuantity(request: AddUpdateRequest): Observable<Cart>

    fun applyCouponCode(couponCode: String): Observable<AppliedCouponResponse>

    fun deleteCouponCode(couponCode: String): Observable<AppliedCouponResponse>

    fun getCouponCodeInfo(couponCode: String?, discountType: Int?): Observable<Cart.CartModel.CouponInfo>

    fun getMyListProducts(limit: Int): Observable<UgcFavoriteItems>

    /**
     * productIds may be null. limit and page are passed through for paging.
     */
    fun getBuyAgainProducts(productIds: List<Int>?, limit: Int, page: Int): Observable<List<BuyItAgainModel>>

    fun getRecommendationProducts(pageSize: Int): Observable<Recommendations>

    fun setShippingMethod(serviceId: Int): Observable<ResponseBody>

    /**
     * Either argument may be null, and CartService then leaves that query parameter out.
     */
    fun getShippingMethods(countryCode: String?, zipCode: String?): Observable<ShippingList>

}
