/*
 * Builds Google Tag Manager data-layer entries for product-list impressions, add-to-cart and
 * add-to-wishlist. Each push method builds a nested map keyed by the Fields constants and passes
 * it to pushingToDataLayerAndClearing. That method pushes the data, fires the trigger event, and
 * then sets each top-level key to OBJECT_NOT_PRESENT, so the values do not carry into later
 * events. Currency comes from the "currency" preference and defaults to USD. Each method catches
 * and logs its own failures, so one bad product drops the whole push.
 */
package com.melvovan.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleAnalytics {
    /**
     * Data-layer keys and event trigger names. Values are sent exactly as written, so changing a
     * value changes the key or event name the data layer receives.
     */
    public static class Fields {
        public static final String CURRENCY_CODE = "currencyCode";

        public static final String ADD_TO_CART = "addToCart";
        public static final String LIST = "list";
        public static final String ADD_TO_WISH_LIST = "addToWishList";

        public static final String LIST_IMPRESSION = "listImpr";
        public static final String WIDGET_CLICK = "widgetClk";
        public static final String LABEL = "label";

        public static final String DETAILS_IMPRESSION = "detailsImpr";
        public static final String DETAIL = "detail";

        public static final String ECOMMERCE = "ecommerce";
        public static final String PRODUCTS = "prods";

        public static final String IMPRESSIONS = "imprs";
        public static final String ADD = "add";
        public static final String NAME = "name";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String ID = "id";

        public static final String PRODUCT_REVIEW_SAVE = "prodReviewSave";
        public static final String SORT_APPLY = "sortApply";

        public static final String PRODUCT_REVIEW_NOTIFICATION_IMPRESSION = "prodReviewNotifImpr";
        public static final String PASSWORD_RESET_NOTIFICATION_IMPRESSION = "pwdResetNotifImpr";
        public static final String ORDER_SHIPPED_NOTIFICATION_IMPRESSION = "ordShippedNotifImpr";
        public static final String PRODUCT_BACKINSTOCK_NOTIFICATION_IMPRESSION = "backInStockNotifImpr";
        public static final String LOYALTY_CREDIT_EXPIRING_NOTIFICATION_IMPRESSION = "lcExpirNotifImpr";
        public static final String EMAIL_UPDATE_NOTIFICATION_IMPRESSION = "emailUpdateNotifImpr";
        public static final String REWARDS_CREDIT_EARNED_NOTIFICATION_IMPRESSION = "rcEarnedNotifImpr";
        public static final String UPDATE_PAYMENT_NOTIFICATION_IMPRESSION = "updPayNotifImpr";
        public static final String UPDATE_PAYMENT_FOLLOWUP_NOTIFICATION_IMPRESSION = "updPayFlowUpNotifImpr";
        public static final String ACCOUNT_SUSPENDED_NOTIFICATION_IMPRESSION = "accountSuspendedNotifImpr";
        public static final String ORDER_CUSTOM_CLEARANCE_NOTIFICATION_IMPRESSION = "customClearnaceNotifImpr";
        public static final String ORDER_MODIFY_NOTIFICATION_IMPRESSION = "ordModNotifImpr";
        public static final String ORDER_CANCEL_NOTIFICATION_IMPRESSION = "ordCancelNotifImpr";
        public static final String ORDER_DELIVERED_NOTIFICATION_IMPRESSION = "ordDeliveredNotifImpr";
        public static final String ORDER_CONFIRM_NOTIFICATION_IMPRESSION = "ordConfNotifImpr";

        public static final String HOMEPAGE_ICON_REMOVE = "homepageIconRemove";
        public static final String HOMEPAGE_ICON_CLICK = "homepageIconClk";
        public static final String HOMEPAGE_ICON_CREATE = "homepageIconCreate";
    }

    /**
     * Order matters: the data goes in before the event so the event sees it, and the clearing
     * comes after. With null data, only the event is fired.
     */
    public static void pushingToDataLayerAndClearing(final Context context, Map<String, Object> ecommerceEventData, String eventTrigger) {
        if (ecommerceEventData != null)
            TagManager.getInstance(context).getDataLayer().push(ecommerceEventData);

        // The event carries an empty map. Its values come from what is already in the data layer.
        TagManager.getInstance(context).getDataLayer().pushEvent(eventTrigger, DataLayer.mapOf());

        //Clearing old ecommerce data from dataLayer
        if (ecommerceEventData != null) {
            Map<String, Object> clearECommerce = new HashMap<>();
            // Only top-level keys are reset. For example, pushing {ecommerce: {...}} is followed
            // by {ecommerce: OBJECT_NOT_PRESENT}, which removes the whole nested object.
            for (Map.Entry<String, Object> entry : ecommerceEventData.entrySet()) {
                clearECommerce.put(entry.getKey(), DataLayer.OBJECT_NOT_PRESENT);
            }
            TagManager.getInstance(context).getDataLayer().push(clearECommerce);
        }
    }

    public static void pushProductListImpressionEventToGoogleTagManager(BaseActivity baseActivity, JSONArray products, String listName) {
        try {
            List<Map<String, Object>> impressions = new ArrayList<>();

            // Each product becomes a map with name from prodName, id from pn, the chosen price,
            // and the list name.
            for (int i = 0; i < products.length(); i++) {
                Map<String, Object> product = new HashMap<>();
                JSONObject productJSON = products.getJSONObject(i);
                new ProductModel(productJSON);
                // optString returns "" for a missing key, so a missing or empty discountedPrice
                // falls back to listPrice. For example, discountedPrice "" and listPrice "12.99"
                // picks "12.99". getString throws when listPrice is missing, which aborts the
                // whole push.
                String price = (!productJSON.optString("discountedPrice").isEmpty()) ? productJSON.optString("discountedPrice") : productJSON.getString("listPrice");

                product.put(Fields.NAME, productJSON.getString("prodName"));
                // Hyphens are stripped from the part number, so "12-345" becomes "12345".
                product.put(Fields.ID, productJSON.getString("pn").replace("-", ""));
                product.put(Fields.PRICE, Utils.formatPriceStringWithOnlyNumbersAndDecimal(price));
                product.put(Fields.LIST, listName);

                impressions.add(product);
            }

            // Resulting shape: {ecommerce: {currencyCode, imprs: [product maps]}}.
            Map<String, Object> ecommerceData = DataLayer.mapOf(Fields.ECOMMERCE, DataLayer.mapOf(
                    Fields.CURRENCY_CODE, baseActivity.getPreferenceManager().getStringValue("currency", "USD"),
                    Fields.IMPRESSIONS, impressions
            ));

            pushingToDataLayerAndClearing(baseActivity, ecommerceData, Fields.LIST_IMPRESSION);
        } catch (Exception ex) {
            Utils.setLog("BaseActivity", "pushProductListImpressionEventToGoogleTagManager", ex.getMessage());
        }
    }

    public static void pushAddToCartEventToGoogleTagManager(BaseActivity baseActivity, ProductModelInterface productModelInterface) {
        try {
            // label is the activity's simple class name. A null part number is kept as null
            // instead of throwing. Price uses the list price, and quantity is passed as the model
            // returns it.
            Map<String, Object> ecommerceData = DataLayer.mapOf(
                    Fields.LABEL, baseActivity.getClass().getSimpleName(),
                    Fields.ECOMMERCE, DataLayer.mapOf(
                            Fields.CURRENCY_CODE, baseActivity.getPreferenceManager().getStringValue("currency", "USD"),
                            Fields.ADD, DataLayer.mapOf(
                                    Fields.PRODUCTS, DataLayer.listOf(
                                            DataLayer.mapOf(
                                                    Fields.NAME, productModelInterface.getProdName(),
                                                    Fields.ID, productModelInterface.getPartNumber() == null ? null : productModelInterface.getPartNumber().replace("-", ""),
                                                    Fields.PRICE, Utils.formatPriceStringWithOnlyNumbersAndDecimal(productModelInterface.getListPrice()),
                                                    Fields.QUANTITY, productModelInterface.getQuantity())
                                    )
                            )
                    )
            );

            pushingToDataLayerAndClearing(baseActivity, ecommerceData, Fields.ADD_TO_CART);
        } catch (Exception ex) {
            Utils.setLog("BaseActivity", "pushAddToCartEventToGoogleTagManager", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Currency.getInstance throws IllegalArgumentException when the preference is not a valid ISO
     * 4217 code.
     */
    private static Bundle getAddToCartEvent(ProductModelInterface productModelInterface) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("currency", Currency.getInstance(PreferenceManager.getInstance().getStringValue("currency", "USD")));
        bundle.putString("prodName", productModelInterface.getProdName());
        bundle.putString("pid", productModelInterface.getPid());
        return bundle;
    }

    /**
     * Sends only the activity label, with no product data. The clearing step resets label right
     * after the event.
     */
    public static void pushAddToWishListEventToGoogleTagManager(BaseActivity baseActivity) {
        try {
            Map<String, Object> ecommerceData = DataLayer.mapOf(Fields.LABEL, baseActivity.getClass().getSimpleName());

            pushingToDataLayerAndClearing(baseActivity, ecommerceData, Fields.ADD_TO_WISH_LIST);
        } catch (Exception ex) {
            Utils.setLog("BaseActivity", "pushAddToWishListEventToGoogleTagManager", ex.getMessage());
        }
    }
}
