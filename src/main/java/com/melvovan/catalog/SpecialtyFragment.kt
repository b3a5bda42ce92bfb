package com.melvovan.catalog

import android.content.Intent
import com.melvovan.classes.Constants
import com.melvovan.tasks.BaseCallback
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import retrofit2.Call
import retrofit2.Response

class SpecialtyFragment:CategoryFragment() {


    /**
     * The cached call runs synchronously with execute(), so the grid fills before the network call
     * is queued. The network result then replaces the list.
     */
    override fun callApi() {
       baseActivity.showLoadingBar()

        val catalogApiService= apiManager.catalogApiService

        val cachedCatalogApiService = apiManager.cachedCatalogApiService

        val allAllHashTags = catalogApiService.allHashTag
        val cachedAllHashTags = cachedCatalogApiService.allHashTag

        // Show the cached hash tags first, then refresh them from the network
        try {
            // Blocks the calling thread. Any exception is printed and swallowed so the network
            // refresh still runs.
            val response = cachedAllHashTags.execute()
            if (response.isSuccessful) {

                // Returning here also skips the network refresh.
                if (!isAdded)
                    return


                handleGetAllHashTags(response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        allAllHashTags.enqueue(object : BaseCallback<AllHashTagStoresResponse>(baseActivity) {
            override fun onResponse(call: Call<AllHashTagStoresResponse>, response: Response<AllHashTagStoresResponse>) {

                // Checked before super.onResponse, so the base callback is skipped once detached.
                if (!isAdded)
                    return


                super.onResponse(call, response)
                if (response.isSuccessful) {
                    handleGetAllHashTags(response)
                }
            }
        })

    }


    /**
     * A null url opens nothing.
     */
    override fun openCategory(categoryModelInterface: CategoryModelInterface?) {
        if(categoryModelInterface?.url==null)
            return

       val intent: Intent?  = BaseProductListActivityRHelper.getCategoryIntent(
                context,
                categoryModelInterface.url,
               Constants.CatalogV3Path.SPECIALTY.urlName)
        if(intent!=null)
            startActivity(intent)
    }


    /**
     * A null body sets mCategoryModelList to null and leaves the current grid adapter in place.
     * Otherwise a new adapter is built on every call.
     */
    private fun handleGetAllHashTags(response: Response<AllHashTagStoresResponse>) {


        val rep = response.body()

        val list = rep?.allHashTagStores?.hashTagList

        mCategoryModelList = list

        if (mCategoryModelList != null && mGridView != null)
            mGridView!!.adapter = CategoryFragment.CategoryListAdapter(context, mCategoryModelList!!, this@SpecialtyFragment)
    }
}
