/*
 * Keeps the pids chosen for comparison and mirrors them in preferences as one "*"-joined string
 * under PROPERTY_COMPARE_PRODUCT. It also fetches their products through CatalogManager. The
 * in-memory list is loaded from preferences at construction and again by readFromPreference, and
 * each change writes it back, so the list and the stored string stay in step.
 */
package com.melvovan.catalog.comparison

import android.content.Context
import com.melvovan.api.ApiManager
import com.melvovan.catalog.CatalogManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.util.StringUtil

class ProductComparisonManager(val context: Context, val apiManager: ApiManager, val preferenceManager: PreferenceManager) {
    val productModelList: MutableList<String> = mutableListOf()
    private val DELIMETER = "*"
    private val LIMIT = 5
    val catalogManager: CatalogManager = CatalogManager(context, apiManager, preferenceManager)

    init {
        if (productModelList.isEmpty()) {
            readFromPreference()
        }
    }

    val TAG = "CompManager"

    fun addToCompare(pid: String): Boolean {
        // Fails when five pids are already held or the StringUtil check rejects pid. A pid that is
        // already present is reported as added without being stored twice.
        return if (productModelList.size >= LIMIT || StringUtil.isNullOrEmpty(pid)) {
            false
        } else {
            if (!productModelList.contains(pid)) {
                productModelList.add(pid)
                updatePreference()
            }
            true
        }

    }

    fun readFromPreference() {
        val list = preferenceManager.getStringValue("PROPERTY_COMPARE_PRODUCT", null)
        productModelList.clear()
        // Only a missing preference leaves the list empty. A stored "a*b" becomes [a, b].
        list?.split(DELIMETER)?.forEach {
            productModelList.add(it)
        }
    }

    fun updatePreference() {
        // An empty list is never written here, because removeProduct and removeAllProduct delete
        // the key instead. For [a, b] the loop builds "a*b*", and dropLast trims it to "a*b".
        if (productModelList.size == 0) return
        var pidListString = ""
        productModelList.forEach { pid ->
            pidListString += "$pid$DELIMETER"
        }
        preferenceManager.setStringValue("PROPERTY_COMPARE_PRODUCT", pidListString.dropLast(1))
    }

    fun removeProduct(pid: String) {
        productModelList.remove(pid)
        if (productModelList.size == 0) {
            preferenceManager.remove("PROPERTY_COMPARE_PRODUCT")
        } else {
            updatePreference()
        }
    }

    fun removeAllProduct() {
        productModelList.clear()
        preferenceManager.remove("PROPERTY_COMPARE_PRODUCT")
    }

    fun getCompareProducts(callback: (fullProductModel: ProductInfoJsonModel?) -> Unit): Boolean {
        if (productModelList.isEmpty()) return false
        val parmas = hashMapOf<String, String>()
        // Turns "[a, b, c]" into "a,b,c"
        parmas["pidList"] = productModelList.toString().replace("\\[".toRegex(), "").replace("\\]".toRegex(), "").replace(" ","")
        catalogManager.getProductsByPidsCall(parmas, callback)
        return true
    }
}
