/*
 * Sends add-to-cart requests to the checkout API and hands successful replies back to the calling
 * BaseActivity. A single product is wrapped into a one-item list and routed through
 * addToCartRequestList. That method drops duplicate product ids, skips products that may not be
 * added, fires analytics events, and posts a JSON body of pid and qty pairs.
 * addToCartWithPayloadStr posts a caller-built array as it is. Each request starts the activity's
 * progress display before it is enqueued, and a successful response dismisses the overlay and
 * loading bar before addToCartResponse is called.
 */
package com.melvovan.classes;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.checkout.models.cartcount.CartCountModel;
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.AppsflyerProvider;
import com.melvovan.util.GoogleAnalytics;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CartManager {
    private static final String TAG = CartManager.class.getSimpleName();

    /**
     * Keeps the first product for each pid, compared case-insensitively, and returns the products
     * sorted by pid. For example, pids "A1", "a1", "B2" give two products, "A1" and "B2". Null
     * input returns null, and every product needs a non-null pid for the comparator.
     */
    public static List<ProductModelInterface> removeDuplicateProducts(List<ProductModelInterface> productModelInterfaces) {
        if (productModelInterfaces == null)
            return null;

        // remove duplicates
        Set<ProductModelInterface> uniqueSet = new TreeSet<>(new Comparator<ProductModelInterface>() {
            @Override
            public int compare(ProductModelInterface o1, ProductModelInterface o2) {
                return o1.getPid().compareToIgnoreCase(o2.getPid());
            }
        });
        uniqueSet.addAll(productModelInterfaces);
        return new ArrayList<>(uniqueSet);
    }

    /**
     * A null or empty list returns at once, with no request and no progress shown.
     */
    public static void addToCartRequestList(BaseActivity activity, List<ProductModelInterface> mProductList) {
        if (mProductList == null || mProductList.isEmpty())
            return;

        mProductList = removeDuplicateProducts(mProductList);

        try {
            JSONObject model = new JSONObject();
            JSONArray array = new JSONArray();

            List<ProductModelInterface> notAddToCart = new ArrayList<>();
            for (ProductModelInterface product :
                    mProductList) {
                // Products whose showAddCart is false are left out of the body and passed back
                // later as notAddToCart; a null flag counts as allowed.
                if (product.getShowAddCart() != null && !product.getShowAddCart()) {
                    notAddToCart.add(product);
                    continue;
                }
                JSONObject productIdQty = new JSONObject();
                productIdQty.put("pid", product.getPid());
                // Each entry sends the pid together with that product's own quantity.
                productIdQty.put("qty", product.getQuantity());
                array.put(productIdQty);

                GoogleAnalytics.pushAddToCartEventToGoogleTagManager(activity, product);
            }
            // This event gets the deduplicated list, which includes products left out of the
            // request body.
            AnalyticsUtil.getInstance().logEvent(AppsflyerProvider.Companion.getAfAddToCartEvent(mProductList));

            model.put("pidQtyList", array);

            // Progress is shown before the request is enqueued, and the success branch of the
            // callback dismisses it.
            activity.startProgress();

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), model.toString());
            InstrumentInjector.log_i(TAG, "add to cart, start");
            Call<CartCountModel> getCartCount =
                    activity.getApiManager().getSecureCheckoutApi().productAddCart(
                            MelvoVanAccountManager.getAnonymousToken(), MelvoVanAccountManager.getAuthorizationHeader(),
                            "application/json", body);

            getCartCount.enqueue(new BaseCallback<CartCountModel>(activity) {
                @Override
                public void onResponse(Call<CartCountModel> call, Response<CartCountModel> response) {
                    // The base callback's handling runs before the success check below.
                    super.onResponse(call, response);

                    InstrumentInjector.log_i(TAG, "add to cart, response start");
                    if (response != null && response.isSuccessful()) {
                        InstrumentInjector.log_i(TAG, "add to cart, response successful");
                        activity.dismissGrayOverlayDialog();
                        activity.dismissLoadingBar();

                        CartCountModel cartCount = response.body();
                        // The activity receives the reply body, its status code, the JSON model
                        // that was sent and the skipped products.
                        activity.addToCartResponse(cartCount, response.code(), model, notAddToCart);
                    } else {
                        InstrumentInjector.log_i(TAG, "add to cart, response end");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building the body or enqueueing the call is reported and logged,
            // and this method then returns normally.
            Utils.handleException(e);
            Utils.setLog("BaseActivity", "addToCartRequestList", e.getMessage());
        }
    }

    /**
     * Takes name, price, part number and image as Object and turns the non-null ones into strings
     * with toString. It then sends a one-item list through addToCartRequestList.
     */
    public static void addToCartRequest(final BaseActivity activity,
                                        String productId, String quantity,
                                        Object name,
                                        Object salePrice,
                                        Object partNumber,
                                        Object imgUrl) {
        // A missing or empty product id or quantity returns with no request sent.
        if (productId == null || productId.isEmpty()
                || quantity == null || quantity.isEmpty())
            return;

        try {
            String productName = (name == null) ? null : name.toString();
            String productSalePrice = (salePrice == null) ? null : salePrice.toString();
            String partNum = (partNumber == null) ? null : partNumber.toString();
            String image = (imgUrl == null) ? null : imgUrl.toString();

            List<ProductModelInterface> mProductList = new ArrayList<>();
            mProductList.add(new ProductModel(productId,
                    partNum, productName, productSalePrice, image, quantity));

            addToCartRequestList(activity, mProductList);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BaseActivity", "addToCartRequest", e.toString());
        }
    }

    /**
     * The array is sent as given, with no deduplication or showAddCart filtering, and null is
     * passed as the skipped-products list when the reply is handled.
     */
    public static void addToCartWithPayloadStr(final BaseActivity activity, JSONArray pidQtyArray) {
        try {
            final JSONObject model = new JSONObject();
            model.put("pidQtyList", pidQtyArray);

            activity.startProgress();

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), model.toString());
            InstrumentInjector.log_i(TAG, "add to cart, start");
            Call<CartCountModel> getCartCount =
                    activity.getApiManager().getSecureCheckoutApi().productAddCart(
                            MelvoVanAccountManager.getAnonymousToken(), MelvoVanAccountManager.getAuthorizationHeader(),
                            "application/json", body);

            getCartCount.enqueue(new BaseCallback<CartCountModel>(activity) {
                @Override
                public void onResponse(Call<CartCountModel> call, Response<CartCountModel> response) {
                    super.onResponse(call, response);

                    InstrumentInjector.log_i(TAG, "add to cart, response start");
                    if (response != null && response.isSuccessful()) {
                        InstrumentInjector.log_i(TAG, "add to cart, response successful");
                        activity.dismissGrayOverlayDialog();
                        activity.dismissLoadingBar();

                        CartCountModel cartCount = response.body();
                        activity.addToCartResponse(cartCount, response.code(), model, null);
                    } else {
                        InstrumentInjector.log_i(TAG, "add to cart, response end");
                    }
                }
            });
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("BaseActivity", "addToCartRequestList", e.getMessage());
        }
    }
}
