/*
 * Default cart state. Update refreshes the cart and its info, delete moves to the delete state and
 * removes the item, and undo does nothing.
 */
package com.melvovan.activities.cart;

public class NormalCartState extends CartState {
    public NormalCartState(Cartable cartable) {
        super(cartable);
    }

    @Override
    public void update(){
        // The cart is refreshed before its summary info, so the info reflects the updated cart.
        cartable.updateCart();
        cartable.updateCartInfo();
    }

    @Override
    public void delete(String productCode, boolean isEdt) {
        // The state changes first, so a second delete arriving during this one is ignored by the
        // delete state until undo.
        cartable.setState(cartable.getDeleteState());
        cartable.delete(productCode, isEdt);
    }

    @Override
    public void undo() {
        // Nothing is pending in the normal state, so undo has no effect.
        return;
    }
}
