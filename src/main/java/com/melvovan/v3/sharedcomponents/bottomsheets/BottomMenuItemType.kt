/*
 * Names every action a bottom-sheet row can stand for; BottomSheetItem parcels it by name and
 * hashes it by ordinal.
 */
package com.melvovan.v3.sharedcomponents.bottomsheets

enum class BottomMenuItemType{
    SHARE,
    ADD_NOTE,
    COMPARE,
    EMAIL_MELVOVAN,
    SAVE_PRODUCT_LIST,
    SAVE_CART_TO_WISHLIST,
    REMOVE_ALL_ITEMS,
    SHARE_LIST,
    ADD_LIST_TO_CART,
    MARK_AS_UNREAD,
}
