/*
 * Lets the user pick a product from an order, fetched from the secure account API by order number,
 * and returns the choice to the caller. onCreate reads the preselection, the already selected IDs
 * and the selection mode from the extras. It then loads the list only when an order number is
 * given. The callback builds the adapter on the first load, appends on later loads, and selects
 * the product automatically when the order holds exactly one. product_OnClick records the tapped
 * row's name, quantity and ID and toggles that row's flag in mSelectedProducts, which
 * continue_OnClick returns only in multiple selection mode.
 */
package com.melvovan.activities.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.myaccount.v2.models.rma.ProdListItem;
import com.melvovan.api.myaccount.v2.models.rma.RmaProductListResponse;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.customview.ProductSelectAdapter;
import com.melvovan.models.ProductOrderIssuesModel;
import com.melvovan.models.SelectedProductModel;
import com.melvovan.tasks.BaseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SelectProductActivity extends BaseActivity 
{
	private ListView	mListview					= null;
	private ProductSelectAdapter		mAdapter	= null;
	/**
	 * Product IDs the caller passes under selectedPids, handed to the adapter unchanged.
	 */
	private String[] 					mAlreadySelectedPids;
	/**
	 * One entry per product, in list order, so a row's index tag selects its entry.
	 */
	private ArrayList<SelectedProductModel>      mSelectedProducts;
	private String						mSelectedProductName;
	private String						mSelectedProductQty;
	private String						mSelectedProductPid;
	private int							mProductCount;
	/**
	 * Index supplied by the caller and echoed back unchanged in the result.
	 */
	private int							mIndex;
	private boolean						mMultiSelection;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_product);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mSelectedProductName = extras.getString("prodName", null);
			mSelectedProductPid = extras.getString("pid", null);
			mAlreadySelectedPids = extras.getStringArray("selectedPids");
			mMultiSelection = extras.getBoolean("multipleSelection",false);
			mIndex = extras.getInt("index", 0);
			String orderNumber = extras.getString("orderNumber", null);
			// Without an order number no request is made, and the list view is never looked up.
			if (orderNumber != null) {
				mListview = (ListView) findViewById(R.id.product_order_issues_list);
				callGetRmaProductListApi(orderNumber);
			}
		}

	}
	
	private void callGetRmaProductListApi(String orderNumber) {
	    getApiManager().getSecureMyAccountApi().getOrderProductListUrl(MelvoVanAccountManager.getAuthorizationHeader(), orderNumber).enqueue(new BaseCallback<RmaProductListResponse>(this) {
            @Override
            public void onResponse(Call<RmaProductListResponse> call, Response<RmaProductListResponse> response) {
                super.onResponse(call,response);
                RmaProductListResponse rmaProductListResponse = response.body();
                if (rmaProductListResponse == null) {
                    Timber.i("myacc/gopl response body (RmaProductListResponse) is null");
                    return;
                }

                ArrayList<ProductOrderIssuesModel> mProducts = new ArrayList<>();
                List<ProdListItem> prodList = rmaProductListResponse.getProdList();
                for(ProdListItem product: prodList) {
                    mProducts.add(new ProductOrderIssuesModel(product));
                }
                mProductCount = mProducts.size();

                // The first load builds the selection list and the adapter. Later loads append to
                // the adapter and leave mSelectedProducts as it was first built.
                if (mAdapter == null) {
                    initializeSelectedProducts(mProducts);
                    mAdapter = new ProductSelectAdapter(SelectProductActivity.this, R.layout.product_issue_list_item,
                            mProducts, mAlreadySelectedPids, mMultiSelection);
                    mAdapter.setMultiMode(mMultiSelection);
                    mListview.setAdapter(mAdapter);
                } else {
                    mAdapter.addAll(mProducts);
                }
                // A product name passed in by the caller is checked in the list and lets the user
                // continue at once.
                if (mSelectedProductName != null  && !mSelectedProductName.isEmpty() ) {
                    mAdapter.setCheckedItem(mSelectedProductName);
                    findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
                }
                // With exactly one product, that item becomes the selection without a tap, filling
                // its name, ID and quantity.
                if (mProductCount == 1) {
                    mSelectedProductName = mProducts.get(0).getProdName();
                    mSelectedProductPid = mProducts.get(0).getPid();
                    mSelectedProductQty = mProducts.get(0).getQty();
                    findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
                }
            }
        });
	}
	
	private void initializeSelectedProducts(ArrayList<ProductOrderIssuesModel> products) 
	{
	    mSelectedProducts = new ArrayList<>();
        for(ProductOrderIssuesModel product : products) 
        {  	
        	mSelectedProducts.add(new SelectedProductModel(product.getProdName(), product.getPid()));
        }
	}

	public void product_OnClick(View v) 
	{
		// A ListView's children are only the rows currently on screen, so this clears the radio
		// buttons of visible rows.
		for (int i = 0; i < mListview.getChildCount(); i++) {
			View row = mListview.getChildAt(i);
			RadioButton rbtn = (RadioButton) row.findViewById(com.iherc.R.id.radio_btn);
			rbtn.setChecked(false);
		}
		// The row's index tag points into mSelectedProducts.
		int index = (Integer) v.getTag(R.id.index);
		RadioButton rbtn = (RadioButton) v.findViewById(com.iherc.R.id.radio_btn);
		rbtn.setChecked(true);
		
		// The check box toggles: a checked row becomes unchecked and its entry unselected, and an
		// unchecked row the reverse.
		if(((CheckBox)v.findViewById(com.iherc.R.id.checkbox)).isChecked()) 
		{
			((CheckBox)v.findViewById(com.iherc.R.id.checkbox)).setChecked(false);
			mSelectedProducts.get(index).setSelected(false);
		} 
		else 
		{
			((CheckBox)v.findViewById(com.iherc.R.id.checkbox)).setChecked(true);
			mSelectedProducts.get(index).setSelected(true);
		}
		
		mSelectedProductName = ((TextView) v.findViewById(com.iherc.R.id.product_info_text)).getText().toString();
		mAdapter.setCheckedItem(mSelectedProductName);
		mSelectedProductQty = ((TextView) v.findViewById(R.id.prod_qty)).getText().toString();
		// The product ID comes from the row's prod_id tag rather than from the displayed text.
		mSelectedProductPid = v.getTag(R.id.prod_id).toString();
		findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
	}
	
	public void continue_OnClick(View v)
	{
		// Nothing is returned until both a name and a product ID are set, whether by a tap, a
		// single-product order or the intent extras.
		if (mSelectedProductName == null || mSelectedProductPid == null) return;
		Intent resultIntent = new Intent();
		resultIntent.putExtra("prodName", mSelectedProductName);
	    resultIntent.putExtra("pid", mSelectedProductPid);
	    resultIntent.putExtra("index", mIndex);
	    resultIntent.putExtra("qty", mSelectedProductQty);
	    // The full selection list is added only in multiple selection mode. Single mode returns
	    // just the one product.
	    if(mMultiSelection) 
	    {
	    	resultIntent.putExtra("selectedProducts", mSelectedProducts);
	    }
		setResult(RESULT_OK, resultIntent);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);		
	}

}
