/*
 * Declares the abstract base that wish list fragments extend, combining the base fragment with
 * edit, click, dialog selection and product list roles, and adding the list-level actions the
 * hosting activity invokes.
 */
package com.melvovan.wishlist

import android.view.View

import com.melvovan.classes.Editable
import com.melvovan.classes.ProductListActionInterface
import com.melvovan.dialog.OnSetInterface
import com.melvovan.fragments.BaseFragment

abstract class BaseWishListFragment : BaseFragment(), Editable, View.OnClickListener, OnSetInterface,
    ProductListActionInterface, WishListView {
    abstract fun shareList()
    abstract fun sortBy_OnClick()
    abstract fun addListToCart()
    abstract fun move_OnClick(v: View)
    abstract fun copy_OnClick(v: View)
    abstract fun delete_OnClick(v: View)
}
