/*
 * Base for cart states that each decide what update, delete and undo do on a shared Cartable.
 */
package com.melvovan.activities.cart;

public abstract class CartState {
    Cartable cartable;

    public CartState(Cartable cartable) {
        this.cartable = cartable;
    }

    public abstract void update();

    public abstract void delete(String productCode, boolean isEdt);

    public abstract void undo();
}
