/*
 * Keeps a bottom menu's items together with a primary and an optional secondary callback for each,
 * keyed by the item's id, and tells an optional presenter when the menu gains items or becomes
 * empty. Callers add or remove entries, read the sorted list for display through getMenu, then
 * route taps back through invokePrimary or invokeSecondary.
 */
package com.melvovan.activities.base.overflowmenu

import com.melvovan.v3.sharedcomponents.bottomsheets.BottomMenuItemType
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomSheetItem
import java.lang.ref.WeakReference

/**
 * The presenter is held weakly, so once it has been collected the populated and empty callbacks
 * are silently skipped.
 */
class BottomMenuManager(private val presenter: WeakReference<BottomMenuPresenter>? = null) {

    private val menuItems: MutableSet<BottomSheetItem> = mutableSetOf()
    private val primaryActions: MutableMap<BottomMenuItemType, () -> Unit> = mutableMapOf()
    private val secondaryActions: MutableMap<BottomMenuItemType, (() -> Unit)?> = mutableMapOf()

    interface BottomMenuPresenter {
        fun onBottomMenuPopulated()
        fun onBottomMenuEmpty()
    }

    /**
     * Actions are stored by id, so adding another item with the same id replaces the earlier
     * actions; the presenter is notified on every add.
     */
    fun add(item: BottomSheetItem, primaryAction: () -> Unit, secondaryAction: (() -> Unit)? = null) {
        menuItems.add(item)
        primaryActions[item.id] = primaryAction
        secondaryActions[item.id] = secondaryAction
        presenter?.get()?.onBottomMenuPopulated()
    }

    fun remove(item: BottomSheetItem) {
        menuItems.remove(item)
        primaryActions.remove(item.id)
        secondaryActions.remove(item.id)
        if (menuItems.isEmpty()) {
            presenter?.get()?.onBottomMenuEmpty()
        }
    }

    /**
     * Removes only the first item whose id matches and does nothing if none does.
     */
    fun remove(itemType: BottomMenuItemType) {
        menuItems.firstOrNull { it.id == itemType }?.let { remove(it) }
    }

    fun clear() {
        menuItems.clear()
        primaryActions.clear()
        secondaryActions.clear()
        presenter?.get()?.onBottomMenuEmpty()
    }

    fun getMenu(): List<BottomSheetItem> {
        return menuItems.sortedBy { it.id }
    }

    /**
     * Does nothing when no action is registered for the item's id, for example after the item was
     * removed.
     */
    fun invokePrimary(item: BottomSheetItem) {
        primaryActions[item.id]?.invoke()
    }

    fun invokeSecondary(item: BottomSheetItem) {
        secondaryActions[item.id]?.invoke()
    }
}
