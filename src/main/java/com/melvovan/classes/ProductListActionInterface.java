/*
 * Declares the callbacks a product list's item views call for wishlist, compare, cart, click and
 * check actions.
 */
package com.melvovan.classes;

import android.view.View;

public interface ProductListActionInterface {
	public void addToWishList(View view);
	public void addToCompare(View view);
	public void addToCart(View v, String selectedItemPartNumber);
	public void itemClicked(View view, int position);
	public void checkClick(View view);
}
