/*
 * Cart state used after an item is deleted. Further deletes are ignored, and undo returns the host
 * to its normal state before restoring the item.
 */
package com.melvovan.activities.cart;

public class DeleteCartState extends CartState {
    public DeleteCartState(Cartable cartable) {
        super(cartable);
    }

    @Override
    public void update() {
        cartable.updateCartInfo();
    }

    @Override
    public void delete(String productCode, boolean isEdt) {
        // Deletes are ignored while in this state, so only one delete is pending until undo.
        return;
    }

    @Override
    public void undo() {
        // The state is switched before the host's undo runs, so any update the host triggers
        // during undo already uses the normal state.
        cartable.setState(cartable.getNormalState());
        cartable.undo();
    }
}
