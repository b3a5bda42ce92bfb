/*
 * Handles a tap on a rich notification action by adding items to the cart, showing the splash
 * layout while requests run. A "pid" extra fetches that product's details and adds one unit of it,
 * and an "orderNumber" extra fetches the order and sends one add-to-cart request per non-empty
 * pack. The extras are checked independently, so both run if both are present. Results come back
 * through addToCartResponse, which counts outstanding pack requests in pendingPackCount and opens
 * the cart and finishes only when everything succeeded. Otherwise the activity stays open.
 */
package com.melvovan.pushnotifications;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.myaccount.orderdetails.models.OrderCart;
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel;
import com.melvovan.activities.myaccount.orderdetails.models.PackList;
import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v2.models.ProductDetailJsonModel;
import com.melvovan.api.checkout.models.cartcount.CartCountModel;
import com.melvovan.api.checkout.models.cartcount.FailedProductModel;
import com.melvovan.classes.CartManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.CustomFailedToAddProductsDialogFragment;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.CartUtilKt;
import com.melvovan.util.DialogUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RichNotifActionHandlerActivity extends BaseActivity {

    /**
     * The intent extras, kept so the failed-products dialog can read "pid" later.
     */
    private Bundle bundle;

    /**
     * Pack requests sent but not yet answered: raised in addOrderToCart and lowered in
     * addToCartResponse.
     */
    private int pendingPackCount;

    /**
     * Set when any pack response is not a full success and never cleared, so after one failure the
     * cart is not opened for this order.
     */
    private boolean packAddFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // With no intent or no extras nothing is requested and finish is not called, so the
        // activity stays on the splash layout.
        if (getIntent() == null)
            return;

        bundle = getIntent().getExtras();

        if (bundle == null)
            return;

        if (bundle.getString("pid") != null) {
            getProductDetailsAndAddToCart(bundle.getString("pid"));

            // Logged right after the request is queued, whatever its outcome.
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_PUSH_CLICK)
                    .withBundle(AnalyticsBundleFactory.getClickPushNotificationEventParams("backinstock_addtocart"))
                    .build());
        }

        if (bundle.getString("orderNumber") != null) {
            getOrderModelAndAddToCart(bundle.getString("orderNumber"));

        }
    }

    private void getProductDetailsAndAddToCart(String pid) {
        if (pid == null)
            return;

        CatalogApiInterfaceV2 service = getApiManager().getCatalogApiService();
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);

        service.getProductDetail(params).enqueue(new BaseCallback<ProductDetailJsonModel>(this) {
            @Override
            public void onResponse(Call<ProductDetailJsonModel> call, Response<ProductDetailJsonModel> response) {
                // Drops responses that arrive once the activity is closing, before the base
                // callback handles them.
                if (isFinishing() || response == null)
                    return;

                super.onResponse(call, response);

                if (response.isSuccessful() && response.body() != null) {
                    // An unsuccessful or empty response adds nothing, and the activity stays open.
                    addProductToCart(response.body());
                }
            }
        });
    }

    private void getOrderModelAndAddToCart(String orderNo) {
        if (orderNo != null) {

            getApiManager().getSecureMyAccountApi().getOrderDetail(MelvoVanAccountManager.getAuthorizationHeader(), orderNo).enqueue(new BaseCallback<OrderDetailsModel>(this) {

                @Override
                public void onResponse(Call<OrderDetailsModel> call, Response<OrderDetailsModel> response) {
                    if (isFinishing() || response == null)
                        return;

                    super.onResponse(call, response);

                    if (response.isSuccessful() && response.body() != null) {
                        addOrderToCart(response.body().getOrderDetails().getOrderCart());
                    }
                }
            });
        }
    }

    private void addProductToCart(ProductDetailJsonModel product) {
        if (product == null)
            return;

        // Quantity is the string "1", so the notification always adds a single unit.
        CartManager.addToCartRequest(this, product.getPid(), "1", product.getProdName(), product.getDiscountedPrice(),
                product.getPn(), product.getMainFrontImg());
    }

    /**
     * Sends one request per pack that has products, skipping null and empty packs without counting
     * them. For example, packs [null, empty, 4 products] send one request, and pendingPackCount
     * becomes 1.
     */
    private void addOrderToCart(OrderCart orderCart) {

        List<PackList> packList = orderCart.getPackList();

        Integer productListSize = packList.size();
        for (int i = 0; i < productListSize; i++) {

            PackList pL = packList.get(i);

            if (pL != null) {
                List<ProductJsonModel> prodList = pL.getProdList();
                if (prodList != null && prodList.size() > 0) {
                    ArrayList<ProductModelInterface> listOfProducts = new ArrayList<>();
                    for (ProductJsonModel prod : prodList) {
                        // Each product keeps its quantity from the order, unlike the
                        // single-product path.
                        listOfProducts.add(new ProductModel(prod.getPid(),
                                prod.getPn(),
                                prod.getProdName(),
                                prod.getDiscountedPrice(),
                                prod.getFrontImg(),
                                prod.getProdQty()));
                    }
                    // Counted before the request is sent, so its response finds it in the counter.
                    pendingPackCount++;
                    CartManager.addToCartRequestList(this, listOfProducts);
                }
            }

        }
    }

    /**
     * Called for each add-to-cart result. It opens the cart and finishes only on HTTP 200 with no
     * failed products, and for an order only once every pack has succeeded. Otherwise this
     * activity stays open.
     */
    @Override
    public void addToCartResponse(CartCountModel cartCount, int responseCode, JSONObject errorObject, List<ProductModelInterface> addedProductList) {
        super.addToCartResponse(cartCount, responseCode, errorObject, addedProductList);

        // Full success means HTTP 200, a non-null count and a failed-product list that is null or
        // empty.
        boolean allAdded = responseCode == HttpURLConnection.HTTP_OK && cartCount != null && (cartCount.getFailedProdList() == null || cartCount.getFailedProdList().isEmpty());
        // Any response that arrives while the counter is positive is treated as a pack. With two
        // packs, the first success leaves 1 and returns, and the second success leaves 0 and falls
        // through to open the cart. If the first fails, packAddFailed makes every later response
        // return.
        if (pendingPackCount > 0) {
            pendingPackCount--;
            if (!allAdded)
                packAddFailed = true;
            if (pendingPackCount > 0 || packAddFailed)
                return;
        }

        // Open the cart only when everything was added successfully
        if (allAdded) {
            // The cart destination comes from CartUtilKt, and the extra names cart_dest as the
            // navigation root.
            startActivity(new Intent(this, CartUtilKt.getCartDestination())
                    .putExtra("navigation_task_root_id", R.id.cart_dest));
            // Finishing removes this splash screen from the back stack once the cart opens.
            finish();
        }
    }

    @Override
    public void showCustomFailedToAddProductsDialog(List<FailedProductModel> failedProductsList, int intentId) {
        // Captured because "this" inside the anonymous OnDialogAction refers to that object, not
        // to the activity.
        BaseActivity baseActivity = this;

        DialogUtil.showForceDialog(this, CustomFailedToAddProductsDialogFragment.newInstance(failedProductsList, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                // The first button opens the product named by the pid extra from the saved bundle.
                baseActivity.goToProductInfo((String) bundle.get("pid"));
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                // Do nothing
            }

            @Override
            public void onButton3(DialogFragment dialog) {
                // Do nothing
            }
        }));
    }
}
