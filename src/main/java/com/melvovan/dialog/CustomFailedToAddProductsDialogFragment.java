/*
 * Lists the products that could not be added, each with its reason, with a separator between rows.
 * newInstance serializes the list to JSON in the arguments. init parses it back, fills the scroll
 * container through inflateFailedToAddProductList and wires button 1 to the hosting activity's
 * dialog handler. Tapping a product name opens that product's details through the activity.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.checkout.models.cartcount.FailedProductModel;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.util.Utils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Arrays;
import java.util.List;

public class CustomFailedToAddProductsDialogFragment extends CustomDialogFragment2 {
    /**
     * Argument key under which the failed products are stored as a JSON string.
     */
    private static final String ARG_FAILED_PRODUCTS = "failedProductList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    public static CustomFailedToAddProductsDialogFragment newInstance(List<FailedProductModel> failedProducts, OnDialogAction listener) {
        CustomFailedToAddProductsDialogFragment fragmentInstance = new CustomFailedToAddProductsDialogFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // As text in the arguments bundle, the list survives fragment recreation along with the
        // rest of the arguments.
        bundle.putString(ARG_FAILED_PRODUCTS, GsonInstrumentation.toJson(gson, failedProducts));
        fragmentInstance.setArguments(bundle);
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final View view = getView();
        if (view == null) {
            return;
        }
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // The scroll container is shown before any rows are added to it.
        view.findViewById(R.id.scrollview_container).setVisibility(View.VISIBLE);

        setTitle(context.getString(R.string.following_products_not_added));
        LinearLayout contentContainer = view.findViewById(R.id.content_container);
        contentContainer.setVisibility(View.VISIBLE);

        Gson gson = new Gson();
        // The JSON is read back as an array and wrapped in a fixed-size list.
        List<FailedProductModel> failedProductModelList = Arrays.asList(
            GsonInstrumentation.fromJson(gson, arguments.getString(ARG_FAILED_PRODUCTS), FailedProductModel[].class));
        if (failedProductModelList != null) {
            inflateFailedToAddProductList(failedProductModelList, contentContainer);
        }

        // Looked up by id directly, not through the bound mButton1 field.
        TextView btn1 = view.findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity context = (BaseActivity) getActivity();
                if (context == null) {
                    return;
                }

                // The activity decides whether the click is handled, and the dialog closes only
                // when it returns true. newInstance never puts "requestCode", so Bundle.getInt
                // yields 0 unless a caller adds it.
                if (context.dialogButton_OnClick(1, null, arguments.getInt("requestCode"))) {
                    dismiss();
                }
            }
        });

        // Button 0 gets only its label here; its press goes through the base dialog.
        setButton0(context.getString(R.string.ok));
    }

    /**
     * Uses getView, so it must run after the fragment's view exists; with no container or view it
     * adds nothing.
     */
    public void inflateFailedToAddProductList(List<FailedProductModel> failedProductModelList, LinearLayout contentContainer) {
        final View mView = getView();
        if (contentContainer == null || mView == null) {
            return;
        }

        // More than two products fixes the scroll view at the dimension height so the list scrolls
        // inside the dialog; for example, three products get the fixed height, while two keep the
        // layout's own.
        if (failedProductModelList.size() > 2) {
            int dialogContentScrollViewHeight = getResources().getDimensionPixelSize(R.dimen.dialog_content_scroll_height);
            LinearLayout.LayoutParams contentScrollViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogContentScrollViewHeight);
            mView.findViewById(R.id.content_scrollview).setLayoutParams(contentScrollViewlp);
        }

        try {
            for (int i = 0; i < failedProductModelList.size(); i++) {
                final FailedProductModel failedProductModel = failedProductModelList.get(i);
                // Each row is inflated unattached so it can be filled before addView.
                LinearLayout product = (LinearLayout) getLayoutInflater(null).inflate(R.layout.product_failed_to_add, contentContainer, false);
                TextView name = product.findViewById(R.id.name);
                TextView reason = product.findViewById(R.id.reason);

                name.setText(failedProductModel.getProdName());
                reason.setText(failedProductModel.getReason());

                // The model is captured separately for each row, so each name opens its own
                // product by pid.
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity context = (BaseActivity) getActivity();
                        if (context == null) {
                            return;
                        }
                        context.goToProductInfo(failedProductModel.getPid());
                    }
                });

                contentContainer.addView(product);

                // A separator follows every row except the last: for three products, i = 0 and i =
                // 1 add one and i = 2 does not. The i >= 0 test always holds.
                boolean isSeparatorNeeded = (i >= 0 && (i + 1) < failedProductModelList.size() ? true : false);
                if (isSeparatorNeeded) {
                    LayoutInflater layoutInflater = getLayoutInflater(null);
                    View separator = layoutInflater.inflate(R.layout.separator_h_gray10, contentContainer, false);
                    contentContainer.addView(separator);
                }
            }
        } catch (Exception e) {
            // A failure stops further rows but keeps those already added, and the dialog is still
            // shown.
            Utils.handleException(e);
            Utils.setLog("BaseActivity", "inflateFailedToAddProductList", e.toString());
        }
    }
}
