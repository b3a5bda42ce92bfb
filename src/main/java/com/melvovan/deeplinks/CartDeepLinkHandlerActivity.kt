/*
 * Handles cart deep links by building an intent to the cart destination and marking it with
 * is_from_deeplink. When the link carries a product list in its q parameter, the list is decoded
 * into a JSON array and attached as a string extra. The cart destination is the navigation task
 * root.
 */
package com.melvovan.deeplinks

import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.melvovan.R
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.getCartDestination
import com.mobile.app.business.checkout.cart.ProdItemInDeepLink
import com.mobile.app.util.GlobalJson
import org.json.JSONArray
import org.json.JSONObject

class CartDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity(){

    override fun getDeepLinkDestinationIntent(): Intent? {
        val intent = Intent(this, getCartDestination())
        // The payload extra is added only when the launching intent has data and q decodes to a
        // list; otherwise the cart opens with just the deep-link flag.
        this.intent?.let { mainIntent->
            mainIntent.data?.let { mainIntentData->
                handleEnterFromEmailOrOtherDeepLink(mainIntentData)?.let { lintProductList->
                    intent.putExtra("extra_deeplink_cart_payload", lintProductList.toString())
                }
            }
        }
        intent.putExtra("is_from_deeplink", true)
        return intent
    }

    // The "q" parameter carries a Base64-encoded JSON list of products and quantities
    fun handleEnterFromEmailOrOtherDeepLink(uri: Uri): JSONArray? {

        // Any exception from Base64 decoding or Gson parsing is logged and turned into null, so a
        // malformed link opens the cart without a payload.
        return try {
            uri.getQueryParameter("q")?.let { dataParam->

                var lintProductList: JSONArray? = null
                val lstProducts: List<ProdItemInDeepLink?>? = GlobalJson.gson.fromJson(String(android.util.Base64.decode(dataParam, android.util.Base64.DEFAULT)),
                        object : TypeToken<List<ProdItemInDeepLink?>?>() {}.type)
                lstProducts?.let {
                    lintProductList = JSONArray()
                    for (i in 0 until lstProducts.size) {
                        val jsonObject = JSONObject()
                        // Each item becomes an object with string values, e.g. p 123 and q 2 give
                        // {"pid":"123","qty":"2"}; a null item or field puts null, which org.json
                        // treats as removing the key.
                        jsonObject.put("pid", lstProducts[i]?.p?.toString())
                        jsonObject.put("qty", lstProducts[i]?.q?.toString())
                        lintProductList?.put(jsonObject)
                    }
                }

                lintProductList
            }
        } catch (ex: Exception) {
            AnalyticsUtil.getInstance().logException(ex)
            null
        }
    }

    override fun getNavigationTaskRootId(): Int = R.id.cart_dest
}
