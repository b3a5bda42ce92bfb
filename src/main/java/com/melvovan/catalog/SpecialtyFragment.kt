package com.melvovan.catalog

import android.content.Intent
import com.melvovan.classes.Constants
import com.melvovan.tasks.BaseCallback
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialtyFragment:CategoryFragment() {


    /**
     * The cached call and the network call are both queued; a cached result arriving after the
     * network result is ignored. The network result then replaces the list.
     */
    override fun callApi() {
       baseActivity.showLoadingBar()

        val catalogApiService= apiManager.catalogApiService

        val cachedCatalogApiService = apiManager.cachedCatalogApiService

        val allAllHashTags = catalogApiService.allHashTag
        val cachedAllHashTags = cachedCatalogApiService.allHashTag

        // Show the cached hash tags first, then refresh them from the network
        var networkLoaded = false
        cachedAllHashTags.enqueue(object : Callback<AllHashTagStoresResponse> {
            override fun onResponse(call: Call<AllHashTagStoresResponse>, response: Response<AllHashTagStoresResponse>) {
                if (response.isSuccessful) {

                    // Skipped once detached or once the network result has been shown.
                    if (!isAdded || networkLoaded)
                        return


                    handleGetAllHashTags(response)
                }
            }

            override fun onFailure(call: Call<AllHashTagStoresResponse>, t: Throwable) {
                // Any error is printed and swallowed so the network refresh still runs.
                t.printStackTrace()
            }
        })
        
        allAllHashTags.enqueue(object : BaseCallback<AllHashTagStoresResponse>(baseActivity) {
            override fun onResponse(call: Call<AllHashTagStoresResponse>, response: Response<AllHashTagStoresResponse>) {

                // Checked before super.onResponse, so the base callback is skipped once detached.
                if (!isAdded)
                    return


                super.onResponse(call, response)
                if (response.isSuccessful) {
                    networkLoaded = true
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
