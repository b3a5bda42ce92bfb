/*
 * Shows the user's order history search results for a keyword taken from the fragment arguments,
 * one page at a time, in a vertical list. onViewCreated requests page 1. Each successful response
 * appends its products to mOrderHistoryProductList, sets the title from the total count and
 * keyword, and refreshes the adapter, which reads that same list. Scrolling near the end requests
 * the next page while more pages remain, and mScrollLock blocks further requests until the pending
 * one ends; a failed or empty reply rolls the page number back. Tapping a row's detail button
 * opens the order detail screen for that row's order number.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.models.OrderHistoryJsonProduct;
import com.melvovan.models.OrderHistorySearch;
import com.melvovan.models.OrderHistorySearchProductModel;
import com.melvovan.models.OrderHistorySearchResult;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.LoginUtil;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OrderHistorySearchFragment extends BaseFragment {

	@BindView(R.id.orderhistorysearch_searchtitle_textview)
	TextView mSearchTitleTextView;

	@BindView(R.id.orderhistorysearch_productlist_recyclerview)
	RecyclerView mOrderHistoryProductRecyclerView;

	/**
	 * Page to request next; it starts at 1 and the scroll handler raises it before each extra
	 * request.
	 */
	int mPageInt = 1;
	/**
	 * Stays -1 until the first results arrive, so the check mPageInt < mPageCountInt fails and no
	 * next page is asked for before then.
	 */
	int mPageCountInt = -1;
	/**
	 * Stays true until the first successful response, which blocks scroll-driven paging while page
	 * 1 is still loading.
	 */
	private boolean mIsInitialLoading = true;
	/**
	 * True while a scroll-triggered request is pending; handleResponse or releaseScrollLock clears
	 * it.
	 */
	private boolean mScrollLock = false;

	private LinearLayoutManager mOrderHistoryLinearLayoutManager;
	private OrderHistoryProductAdapter mOrderHistoryProductAdapter;

	private List<ProductModelInterface> mOrderHistoryProductList;

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pState) {
		View view = pInflater.inflate(R.layout.fragment_order_history_search, pContainer, false);
		bindView(view);

		Activity activity = getActivity();
		// getActivity returns null when the fragment is detached. SOFT_INPUT_ADJUST_NOTHING stops
		// the keyboard from resizing or panning this layout.
		if (activity != null) {
			Window window = activity.getWindow();
			if (window != null) {
				window.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mOrderHistoryProductRecyclerView.setNestedScrollingEnabled(true);
		}

		mOrderHistoryLinearLayoutManager = new LinearLayoutManager(getContext());
		mOrderHistoryProductRecyclerView.setLayoutManager(mOrderHistoryLinearLayoutManager);

		// The adapter reads its rows and item count from this list, so the list must exist before
		// the adapter is attached.
		mOrderHistoryProductList = new ArrayList<>();
		mPageInt = 1;
		mOrderHistoryProductAdapter = new OrderHistoryProductAdapter(getContext());
		mOrderHistoryProductRecyclerView.setAdapter(mOrderHistoryProductAdapter);
		mOrderHistoryProductRecyclerView.canScrollVertically(1);
		mOrderHistoryProductRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				orderHistoryList_OnScroll(recyclerView, dx, dy);
			}
		});

		return view;
	}

	private void orderHistoryList_OnScroll (final RecyclerView recyclerView, int dx, int dy) {
		if (mScrollLock) {
			return;
		}

		int lastVisibleItemPosition = mOrderHistoryLinearLayoutManager.findLastVisibleItemPosition();
		int productListSize = mOrderHistoryProductList.size();
		// With 20 rows loaded, reaching position 18 or 19 triggers paging. The size check skips an
		// empty list, where size - 2 would be -2 and any position would match.
		if (productListSize > 0 && lastVisibleItemPosition >= productListSize - 2) {
			// With page 2 of 3 loaded, mPageInt becomes 3 and that page is requested; at page 3 of
			// 3 nothing more is asked for.
			if (mPageInt < mPageCountInt && !mIsInitialLoading) {
				mScrollLock = true;
				mPageInt++;
				callApi();
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		callApi();
	}

	private void callApi() {
		Map<String, String> map = new HashMap<>();
		// "p" carries the page number and "kw" the keyword from the arguments, which defaults to
		// an empty string when absent.
		map.put("p", Integer.toString(mPageInt));
		if (getArguments() != null) {
			map.put("kw", getArguments().getString("keyword", ""));
		}

		getApiManager().getSecureMyAccountApi()
				.getOrderHistorySearchList(MelvoVanAccountManager.getAuthorizationHeader(), map)
				.enqueue(new BaseCallback<OrderHistorySearch>(getBaseActivity()) {
					@Override
					public void onResponse(Call<OrderHistorySearch> call, Response<OrderHistorySearch> response) {
						// The reply can arrive after the fragment was removed; returning early
						// avoids touching views and resources that are no longer attached.
						if (!isAdded()) {
							return;
						}
						super.onResponse(call, response);
						if (response.isSuccessful()) {
							if (mIsInitialLoading) {
								mIsInitialLoading = false;
							}
							handleResponse(response);
						} else {
							// On an unsuccessful HTTP status the page bump is rolled back, so the
							// same page can be requested again.
							releaseScrollLock();
						}
					}

					@Override
					public void onFailure(Call<OrderHistorySearch> call, Throwable t) {
						super.onFailure(call, t);
						releaseScrollLock();
					}
				});
	}

	/**
	 * Undoes a pending next-page request that produced no rows, so the same page can be asked for
	 * again on the next scroll.
	 */
	private void releaseScrollLock() {
		if (mScrollLock) {
			mPageInt--;
			mScrollLock = false;
		}
	}

	private void handleResponse(Response<OrderHistorySearch> response) {
		if (response == null) {
			return;
		}
		// A response with no body is treated like a failed request.
		if (response.body() == null) {
			releaseScrollLock();
			return;
		}

		OrderHistorySearchResult searchResults = response.body().getSearchResults();

		// With no results and arguments present, the title shows zero hits for the requested
		// keyword and the list stays unchanged.
		if (searchResults == null && getArguments() != null){
			releaseScrollLock();
			mSearchTitleTextView.setText(generateTitle(0, getArguments().getString("keyword", "")));
			return;
		}

		if (searchResults != null) {
			// Refreshed on every response; this value bounds how far scrolling may page.
			mPageCountInt = searchResults.getPageCount();
			mSearchTitleTextView.setText(generateTitle(searchResults.getTotalCount(), searchResults.getKeyWord()));
			// Rows are appended rather than replaced, so each page adds to the rows already shown.
			for (OrderHistoryJsonProduct product : searchResults.getProductList()) {
				mOrderHistoryProductList.add(new OrderHistorySearchProductModel(product));
			}
		}
		mOrderHistoryProductAdapter.notifyDataSetChanged();
		// Clears the lock without rolling back, so the page just loaded stays current.
		mScrollLock = false;
	}

	private CharSequence generateTitle(int totalResults, String keyword) {
		// Colors the whole keyword with orange3.
		Spannable spannable = new SpannableString(keyword);
		spannable.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.orange3)), 0,
				spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		// Puts the total count in place of {0} and removes {1}, then appends the colored keyword
		// in double quotes; for 5 hits on "shoe", {0} becomes "5" and the text ends with the
		// quoted, colored word.
		return TextUtils.concat(getString(R.string.search_result_for).replace("{0}", Integer.toString(totalResults)).replace("{1}", ""), " \"", spannable, "\"");
	}

	public class OrderHistoryProductAdapter extends RecyclerView.Adapter<OrderHistoryProductAdapter.ViewHolder> {
		BaseActivity mBaseActivity;

		public OrderHistoryProductAdapter (Context context) {
			// The context passed in must be a BaseActivity, or this cast throws
			// ClassCastException.
			mBaseActivity = (BaseActivity)context;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			//View root for the ViewHolder
			View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.orderhistory_search_product, viewGroup, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int i) {
			// Position i indexes the fragment's shared list directly.
			ProductModelInterface productModel = mOrderHistoryProductList.get(i);

			viewHolder.mProductNameTextView.setText(productModel.getProdName());

			Spannable spannable = new SpannableString(getString(R.string.order_number_colon));
			spannable.setSpan(
					new StyleSpan(Typeface.BOLD), 0,
					spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			// A bold label followed by a space and the order number.
			viewHolder.mOrderNumberTextView.setText(TextUtils.concat(spannable, " " + productModel.getOrderNumber()));

			spannable = new SpannableString(getString(R.string.order_date) + ":");
			spannable.setSpan(
					new StyleSpan(Typeface.BOLD), 0,
					spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			// The date label gets a colon appended before bolding, then the order date follows
			// after a space.
			viewHolder.mOrderDateTextView.setText(TextUtils.concat(spannable, " " + productModel.getOrderDate()));

			Glide.with(getContext()).load(productModel.getImgUrl()).dontAnimate().placeholder(R.drawable.icon_placeholder_medium).into(viewHolder.mProductImageImageView);

			// Stores the row's model on the button so the click handler can read the order number
			// from the clicked view.
			viewHolder.mViewOrderDetailButton.setTag(productModel);
		}

		@Override
		public int getItemCount() {
			return mOrderHistoryProductList.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			View view;

			@BindView(R.id.orderhistorysearch_productimage_imageview)
			ImageView mProductImageImageView;

			@BindView(R.id.orderhistorysearch_productname_textview)
			TextView mProductNameTextView;

			@BindView(R.id.orderhistorysearch_ordernumber_textview)
			TextView mOrderNumberTextView;

			@BindView(R.id.orderhistorysearch_orderdate_textview)
			TextView mOrderDateTextView;

			@BindView(R.id.orderhistorysearch_viewdetail_button)
			LinearLayout mViewOrderDetailButton;

			public ViewHolder(View view) {
				super(view);
				this.view = view;
				ButterKnife.bind(this, view);
			}

			@OnClick(R.id.orderhistorysearch_viewdetail_button)
			public void viewOrderDetail_onClick(View view) {
				Intent intent = OrderDetailActivityKT.Companion.newIntent(getContext());
				intent.putExtra("orderNumber", ((ProductModelInterface) view.getTag()).getOrderNumber());

				LoginUtil.launchSecureActivity(getActivity(), intent);
			}
		}
	}

}
