/*
 * Sends a product-id list and a target folder to the secure account API to add them to a wish
 * list. It shows loading UI first, then on a successful reply with no error code it shows a toast
 * and fires the optional Callback.
 */
package com.melvovan.wishlist;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.catalog.productdetails.models.addremoveproducts.AddRemoveProductsToWishList;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.StringUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WishListManager implements WishListManagerInterface{

    @Inject
    public WishListManager() {
    }

    @Override
    public void saveCartToWishList(BaseActivity baseActivity, ArrayList<Integer> productIds, String folderName, String folderId, final Callback callback) {
        AddRemoveProductsToWishList addProducts = new AddRemoveProductsToWishList();
        addProducts.setPids(productIds);
        addProducts.setFn(folderName);

        try {
            // A null, empty or non-numeric folderId throws NumberFormatException, which is only
            // printed, so the request goes out without a folder id being set.
            addProducts.setFid(Integer.parseInt(folderId));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        baseActivity.showLoadingBar();
        baseActivity.showGrayOverlayDialog();
        final BaseActivity self = baseActivity;
        baseActivity.getApiManager().getSecureMyAccountApi().addProductsToWishList(MelvoVanAccountManager.getAuthorizationHeader(), addProducts).enqueue(new BaseCallback<ResponseBody>(self) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Once the activity is finishing, the reply is dropped before BaseCallback's own
                // handling runs.
                if (self.isFinishing()) {
                    return;
                }

                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = response.body();
                        if (body == null) {
                            return;
                        }

                        JSONObject span = null;
                        String answer = body.string();

                        // An empty body counts as success; a body such as {"errCode":3} returns
                        // silently with no toast or callback, while a missing errCode reads as 0.
                        if (!StringUtil.isNullOrEmpty(answer)) {
                            span = new JSONObject(answer);
                        }
                        if (span != null && span.optInt("errCode") != 0) {
                            return;
                        }

                        self.showToastMessage(self.getString(R.string.item_added_wl));
                        if(callback != null){
                            callback.invoke();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Fired only after a successful add with errCode 0.
     */
    public interface Callback {
        void invoke();
    }
}
