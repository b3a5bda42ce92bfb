/*
 * Declares three share overloads: a message with a URL and a promo flag, a JSON array, or a folder
 * id.
 */
package com.melvovan.catalog

import org.json.JSONArray

interface ShareAction{
    fun share(msg:String, shareUrl:String , toUsePromo:Boolean)

    fun share(jsonArray: JSONArray)

    fun share(folderId: String)
}
