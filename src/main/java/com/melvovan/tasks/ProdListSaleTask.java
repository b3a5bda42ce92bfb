/*
 * Fills an order's product list. doInBackground copies the JSON objects of the array into a list,
 * skipping entries that are not objects. onPostExecute then builds a row for each on the main
 * thread and passes it with the target layout to the activity. Rows are built only while the
 * activity is not finishing and the target exists; a row that throws is reported and the remaining
 * rows are still added. Each row with an image also starts a download cached under its pid.
 */
package com.melvovan.tasks;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds one product_sale_list_item row per product of an order (the JSON of ProductJsonModel)
 * and hands each row to the activity's addProductToList, which decides which controls show.
 * The rows carry the tags the order screens read: the row (product_info_item) holds the pid and
 * the ordered quantity, the quantity picker the ordered quantity, remove / undo the pid, the
 * overflow menu the product's name, price, part number, image and whether it can be added to the
 * cart. A row whose quantity is 0 was cancelled: it is tagged prod_cancelled and struck through.
 */
public class ProdListSaleTask extends AsyncTask<Void, Void, List<JSONObject>> {

    /**
     * Receives taps on a product row; without one the activity opens the product.
     */
    public interface ClickableProductListener {
        void productClick(View view);
    }

    private final BaseActivity mActivity;
    private final JSONArray mProducts;
    private final LinearLayout mTarget;
    private final ClickableProductListener mListener;
    /**
     * Defaults to true. When false, out-of-stock items show no stock text while discontinued ones
     * still do. createRow reads it in onPostExecute, so it must be set before the task finishes.
     */
    private boolean mIsOutOfStockVisible = true;

    public ProdListSaleTask(BaseActivity activity, JSONArray products, LinearLayout target, ClickableProductListener listener) {
        mActivity = activity;
        mProducts = products;
        mTarget = target;
        mListener = listener;
    }

    public void setIsOutOfStockVisible(boolean isOutOfStockVisible) {
        mIsOutOfStockVisible = isOutOfStockVisible;
    }

    @Override
    protected List<JSONObject> doInBackground(Void... voids) {
        List<JSONObject> products = new ArrayList<>();
        // A null array gives an empty list, so no rows are added.
        for (int i = 0; mProducts != null && i < mProducts.length(); i++) {
            JSONObject product = mProducts.optJSONObject(i);
            if (product != null) {
                products.add(product);
            }
        }
        return products;
    }

    @Override
    protected void onPostExecute(List<JSONObject> products) {
        // A finishing activity or a missing target means no rows are built, and the parsed list is
        // simply dropped.
        if (mActivity == null || mActivity.isFinishing() || mTarget == null) {
            return;
        }
        for (JSONObject product : products) {
            // The per-row try keeps one malformed product from stopping the rest.
            try {
                mActivity.addProductToList(createRow(product), mTarget);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("ProdListSaleTask", "onPostExecute", e.getMessage());
            }
        }
    }

    private View createRow(JSONObject product) {
        // Inflated with the target as parent for its layout params but not attached; attaching is
        // left to addProductToList.
        View row = LayoutInflater.from(mActivity).inflate(R.layout.product_sale_list_item, mTarget, false);
        String pid = product.optString("pid");
        // optText turns a missing, JSON-null or empty prodQty into null. That becomes "0" here,
        // which marks the row cancelled further down.
        String quantity = optText(product, "prodQty");
        if (quantity == null) {
            quantity = "0";
        }

        row.setTag(R.id.prod_id, pid);
        row.setTag(R.id.prod_quantity, quantity);
        // The listener, when given, replaces the activity's productInfo_OnClick; either one
        // receives the row view carrying the pid and quantity tags.
        row.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.productClick(v);
            } else {
                mActivity.productInfo_OnClick(v);
            }
        });

        TextView name = row.findViewById(com.iherc.R.id.product_info_text);
        name.setText(product.optString("prodName"));
        TextView qty = row.findViewById(R.id.prod_qty);
        qty.setText(quantity);
        TextView qtyPicker = row.findViewById(com.iherc.R.id.prod_qty_picker);
        qtyPicker.setText(quantity);
        qtyPicker.setTag(R.id.prod_quantity, quantity);
        row.findViewById(R.id.remove_prod_btn).setTag(R.id.prod_id, pid);
        row.findViewById(R.id.undo_btn).setTag(R.id.prod_id, pid);

        View overflow = row.findViewById(R.id.overflow_menu);
        overflow.setTag(R.id.prod_id, pid);
        overflow.setTag(R.id.prod_name, product.optString("prodName"));
        overflow.setTag(R.id.prod_discounted_price, product.optString("discountedPrice"));
        overflow.setTag(R.id.prod_part_num, product.optString("pn"));
        overflow.setTag(R.id.prod_img_url, product.optString("frontImg"));
        // The tag is set only when the key exists, so an absent flag leaves a null tag rather than
        // false.
        if (product.has("canAddToCart")) {
            overflow.setTag(R.id.can_add_to_cart, product.optBoolean("canAddToCart"));
        }

        // setText hides the total, weight, stock, reshipped and status views when their value is
        // null, so missing fields leave no empty line.
        setText(row.findViewById(R.id.total_price), optText(product, "totalPrice"));
        String price = optText(product, "discountedPrice");
        // Unlike the other fields, a missing price hides the whole price wrapper, not just its
        // text.
        if (price != null) {
            ((TextView) row.findViewById(com.iherc.R.id.item_price)).setText(price);
        } else {
            row.findViewById(R.id.item_price_wrapper).setVisibility(View.GONE);
        }
        String weight = optText(product, "shipWeightLbs");
        setText(row.findViewById(R.id.weight), weight == null ? null
                : mActivity.getString(R.string.weight) + ": " + Utils.formatLbsAndKg(mActivity, weight));

        String stockStatus = null;
        // Discontinued takes precedence: an item that is both discontinued and out of stock shows
        // only the discontinued text.
        if (product.optBoolean("isDiscontinued")) {
            stockStatus = mActivity.getString(R.string.discontinued);
        } else if (product.optBoolean("isOutOfStock") && mIsOutOfStockVisible) {
            stockStatus = mActivity.getString(R.string.out_of_stock);
        }
        setText(row.findViewById(com.iherc.R.id.stock_status), stockStatus);
        String reshipped = optText(product, "reshippedOrderNb");
        setText(row.findViewById(R.id.reshipped_msg), reshipped == null ? null
                : mActivity.getString(R.string.reshipped_under_order) + " " + reshipped);
        setText(row.findViewById(R.id.item_status), optText(product, "orderStatus"));

        LinearLayout errors = row.findViewById(R.id.error_msg_list);
        JSONArray warnings = product.optJSONArray("warnMsgLst");
        // Inflates one warning view per array entry. The list is hidden when it stays empty, which
        // includes the case where warnMsgLst is absent.
        for (int i = 0; warnings != null && i < warnings.length(); i++) {
            TextView message = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.message_product_warning, errors, false);
            message.setText(warnings.optString(i));
            errors.addView(message);
        }
        errors.setVisibility(errors.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.undo_btn).setVisibility(View.GONE);

        // A quantity of "0", including the default for a missing quantity, tags the row cancelled
        // and strikes through its name and quantity.
        if (Utils.parseInt(quantity) == 0) {
            row.setTag(R.id.prod_cancelled, true);
            // OR-ing in the flag keeps the paint flags already set.
            name.setPaintFlags(name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            qty.setPaintFlags(qty.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Because optText is used, an empty frontImg starts no download, though the overflow tag
        // still holds it as an empty string.
        String image = optText(product, "frontImg");
        if (image != null) {
            CustomImageViewWithProgressBar imageView = row.findViewById(com.iherc.R.id.prod_info_img);
            // The pid is the cache key, so every row of the same product stores its image under
            // one entry.
            AsyncTaskInstrumentation.execute(new ImageLoader(mActivity, imageView, 0, pid), image);
        }
        return row;
    }

    private static String optText(JSONObject product, String key) {
        // isNull is checked first because optString would turn a JSON null into the text "null";
        // empty text is also mapped to null.
        String value = product.isNull(key) ? null : product.optString(key, null);
        return StringUtil.isNullOrEmpty(value) ? null : value;
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
