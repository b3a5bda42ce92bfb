@file:JvmName("SortFilterModelInterfaceKt")

package com.mobile.app.business.catalog.productlistv2.model.internal

// returns list of ids of the items
fun List<SelectedSortFilterItem>.toIDs() = this.map { it.id }

// returns set of ids of the items
fun Set<SelectedSortFilterItem>.toIDs(): Set<String> = this.mapTo(HashSet()) { it.id }
