/*
 * checked is a var and part of equals and hashCode, so toggling it changes equality.
 */
package com.mobile.app.business.wishlistfolder.model

data class FolderPair(val ugcFavoriteFolder: UgcFavoriteFolder, var checked: Boolean)
