/*
 * Fills the ViewHolder fields of CheckoutCartProductsAdapter with views from a row layout and
 * clears them again on unbind. The constructor looks up each view by id and stores it in the
 * matching field, and unbind sets the holder reference and every field back to null. Most lookups
 * also check the view's type, while three use plain findViewById.
 */
package com.mobile.app.business.checkout.cart.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R

class `CheckoutCartProductsAdapter$ViewHolder_ViewBinding`(target: CheckoutCartProductsAdapter.ViewHolder, view: View) : Unbinder {

    /**
     * Nullable so that unbind can mark the binding as used up.
     */
    private var target: CheckoutCartProductsAdapter.ViewHolder? = target

    init {
        // Container, shipping saver and separator are looked up with findViewById directly, so a
        // missing id leaves the field null.
        target.productContainerView = view.findViewById(R.id.checkoutcart_productitem_containerproduct)
        // findOptionalViewAsType returns null when the id is absent and casts the view to the
        // given class otherwise, with the quoted text naming the field in its error message.
        target.productErrorsRecyclerView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_producterrors, "field 'productErrorsRecyclerView'", RecyclerView::class.java)
        target.productStoreLogoImageView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_storelogo, "field 'productStoreLogoImageView'", ImageView::class.java)
        target.deleteImageButton = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_delete, "field 'deleteImageButton'", ImageButton::class.java)
        target.productImageView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_productimage, "field 'productImageView'", ImageView::class.java)
        target.productNameTextView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_productname, "field 'productNameTextView'", TextView::class.java)
        target.productWeightTextView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_weight, "field 'productWeightTextView'", TextView::class.java)
        target.productPricePerUnitTextView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_priceperunit, "field 'productPricePerUnitTextView'", TextView::class.java)
        target.productListPriceTextView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_listprice, "field 'productListPriceTextView'", TextView::class.java)
        target.shippingSaverView = view.findViewById(R.id.checkoutcart_productitem_containershippingsaver)
        target.productTotalPriceTextView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_totalprice, "field 'productTotalPriceTextView'", TextView::class.java)
        target.quantityDecrementImageButton = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_quantitydecrement, "field 'quantityDecrementImageButton'", ImageButton::class.java)
        target.quantityNumberTextView = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_quantitynumber, "field 'quantityNumberTextView'", TextView::class.java)
        target.quantityIncrementImageButton = Utils.findOptionalViewAsType(view, R.id.checkoutcart_productitem_quantityincrement, "field 'quantityIncrementImageButton'", ImageButton::class.java)
        target.bottomSeparatorView = view.findViewById(R.id.checkoutcart_productitem_bottomseparator)
    }

    override fun unbind() {
        // A second unbind call throws here, because the first one already cleared target.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Cleared before the fields, so the binding drops its holder reference even while the
        // holder's views are being reset.
        this.target = null

        // Nulling every field drops the holder's references to the row's views, and the adapter's
        // null checks then skip them.
        with(target) {
            productContainerView = null
            productErrorsRecyclerView = null
            productStoreLogoImageView = null
            deleteImageButton = null
            productImageView = null
            productNameTextView = null
            productWeightTextView = null
            productPricePerUnitTextView = null
            productListPriceTextView = null
            shippingSaverView = null
            productTotalPriceTextView = null
            quantityDecrementImageButton = null
            quantityNumberTextView = null
            quantityIncrementImageButton = null
            bottomSeparatorView = null
        }
    }
}
