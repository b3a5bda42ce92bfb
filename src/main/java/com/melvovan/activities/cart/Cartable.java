/*
 * Host that cart states act on. A state switches the host between its delete and normal states
 * through setState and then calls the matching host action.
 */
package com.melvovan.activities.cart;

import android.view.View;

public interface Cartable {
    void updateCartInfo();

    void setState(CartState cartState);

    /**
     * Returns whichever state was last passed to setState.
     */
    CartState getCurrentState();

    CartState getDeleteState();

    CartState getNormalState();

    void productClick(View view);

    void updateCart();

    void changeProductQuantity(String productCode, int quantity, View dialogView, boolean iePcsEditEnable);

    void delete(String productCode, boolean iePcsEditEnable);

    void undo();

    void cleanAndResetView();

    void onProductOverflowClick(View view, boolean iePcsEditEnable);
}
