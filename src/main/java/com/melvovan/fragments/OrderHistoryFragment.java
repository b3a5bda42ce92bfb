/*
 * Lists the account's orders for one status type in a paged list with pull-to-refresh.
 * resetAllFields starts a fresh page-1 state with a new backing list, adapter, layout manager and
 * divider. getOrderHistory requests the current page, and handleGetOrderHistoryList appends the
 * result and records the page count. Scrolling near the end bumps the page and requests again,
 * while m_bScrollLock keeps it to one page request at a time. A refresh or a successful
 * order-details result resets the state, deletes the cached order-history rows and reloads from
 * page 1.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.myaccount.v2.models.OrderHistoryListingItemModel;
import com.melvovan.api.myaccount.v2.models.OrderHistoryListingModel;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.customview.OrderHistoryAdapter;
import com.melvovan.customview.RecyclerViewWithEmptyView;
import com.melvovan.tasks.BaseCallback;
import com.iherc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderHistoryFragment extends BaseFragment
{

  /**
   * Items asked for per request; the server's page count decides how many pages exist.
   */
  final static int PAGE_SIZE = 10;

  final static String EXTRA_STATUS_TYPE = "extra orderhistory status";

  public final static int REQUEST_ORDER_DETAILS = 1;

  @BindView(R.id.order_history_list)
  RecyclerViewWithEmptyView  mOrderList;
  @BindView(com.melvovan.R.id.order_history_empty_view)
  View                       mOrderListEmptyView;
  @BindView(com.melvovan.R.id.swipe_container)
  SwipeRefreshLayout         swipeContainer;

  private List<OrderHistoryListingItemModel> mOrderModels;
  private int                                m_nPage      = 1;
  private int                                m_nPageCount = 1;
  private boolean                            m_bScrollLock = false;
  private int                                mStatusType;
  private OrderHistoryAdapter                m_adapter    = null;
  private DividerItemDecoration              m_divider    = null;

  /**
   * The status type travels in the arguments, so it survives fragment recreation.
   */
  public static OrderHistoryFragment newInstance(int statusType)
  {
    OrderHistoryFragment fragment = new OrderHistoryFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_STATUS_TYPE, statusType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    final View rootView = inflater.inflate(com.melvovan.R.layout.fragment_order_history, container, false);
    bindView(rootView);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Without arguments mStatusType stays 0; with arguments but no stored key, a fixed fallback
      // is used.
      mStatusType = bundle.getInt(EXTRA_STATUS_TYPE, 1337);
    }

    mOrderList.setEmptyView(mOrderListEmptyView);
    mOrderList.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (mLayoutManager == null) {
          return;
        }
        int nFirstVisibleItemPos = mLayoutManager.findFirstVisibleItemPosition();
        // This is last minus first position, which is one less than the rows actually on screen.
        int visibleItemCount = mLayoutManager.findLastVisibleItemPosition() -
            nFirstVisibleItemPos;
        int totalItemCount = mLayoutManager.getItemCount();
        orderHistoryList_OnScroll(nFirstVisibleItemPos, visibleItemCount, totalItemCount);
      }
    });

    // Enable nested scrolling for the list
    ViewCompat.setNestedScrollingEnabled(mOrderList, true);

    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public void onRefresh()
      {
        // Refreshing stops once the order history response arrives
        swipeContainer.setRefreshing(true);
        resetAllFields();
        BaseActivity baseActivity = (BaseActivity) getContext();
        if (baseActivity != null) {
          // Cached order-history rows are removed by the ordinal of their type before the page-1
          // request.
          baseActivity.getDataBaseHelper()
              .deleteByType(Constants.DataBaseType.ORDER_HISTORY.ordinal());
        }
        getOrderHistory();
      }
    });
    resetAllFields();
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    getOrderHistory();
    // Refreshing stops once the order history response arrives
    swipeContainer.setRefreshing(true);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_ORDER_DETAILS && Activity.RESULT_OK == resultCode) {
      // Clear the cache before reloading the screen
      resetAllFields();
      BaseActivity baseActivity = (BaseActivity) getContext();
      if (baseActivity != null) {
        baseActivity.getDataBaseHelper()
            .deleteByType(Constants.DataBaseType.ORDER_HISTORY.ordinal());
      }
      getOrderHistory();
    }
  }

  private void getOrderHistory()
  {
    // Calls can come from callbacks after the fragment is detached, and this guard skips the
    // request then.
    if (!isAdded()) {
      return;
    }
    getBaseActivity().showLoadingBar();
    getApiManager().getSecureMyAccountApi()
        .getOrderHistoryListing(MelvoVanAccountManager.getAuthorizationHeader(), m_nPage, PAGE_SIZE,
            mStatusType).enqueue(new BaseCallback<OrderHistoryListingModel>(getBaseActivity()) {
      @Override
      public void onResponse(Call<OrderHistoryListingModel> call,
          Response<OrderHistoryListingModel> response)
      {
        // Checked first so that views are not touched after the fragment leaves its activity.
        if (!isAdded()) {
          return;
        }
        super.onResponse(call, response);
        // Refreshing is stopped even for an unsuccessful response, which then adds nothing to the
        // list.
        swipeContainer.setRefreshing(false);
        if (!response.isSuccessful()) {
          return;
        }
        handleGetOrderHistoryList(response.body());
      }

      @Override
      public void onFailure(Call<OrderHistoryListingModel> call, Throwable t)
      {
        super.onFailure(call, t);
        if (!isAdded()) {
          return;
        }
        swipeContainer.setRefreshing(false);
      }
    });
  }

  private void handleGetOrderHistoryList(OrderHistoryListingModel orderHistoryListingModel)
  {
    if (!isAdded()) {
      return;
    }

    // Both are set by resetAllFields in onCreateView before any request is sent.
    if (mOrderModels == null || m_adapter == null) {
      return;
    }

    if (orderHistoryListingModel == null) {
      return;
    }

    // A null page count is treated as a single page, which stops further paging.
    m_nPageCount = orderHistoryListingModel.getPageCount() == null ? 1 :
        orderHistoryListingModel.getPageCount();
    List<OrderHistoryListingItemModel> modelList = orderHistoryListingModel.getOrderList();

    if (!CollectionUtils.isEmpty(modelList)) {
      mOrderModels.addAll(modelList);
    }

    // Full redraw; an empty page only refreshes the view but still releases the lock below.
    m_adapter.notifyDataSetChanged();

    // Releasing the lock lets the next scroll event request another page.
    m_bScrollLock = false;
  }

  public void resetAllFields()
  {
    m_nPage = 1;
    m_nPageCount = 1;
    // A new list and adapter replace the old ones instead of being cleared in place.
    mOrderModels = new ArrayList<OrderHistoryListingItemModel>();
    m_adapter = new OrderHistoryAdapter(getBaseActivity(), OrderHistoryFragment.this, mOrderModels);
    mOrderList.setAdapter(m_adapter);
    mOrderList.setIsInitialLoad(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mOrderList.setLayoutManager(linearLayoutManager);
    // The old divider is removed first so that repeated resets do not stack dividers.
    if (m_divider != null) {
      mOrderList.removeItemDecoration(m_divider);
    }
    m_divider =
        new DividerItemDecoration(mOrderList.getContext(), linearLayoutManager.getOrientation());
    mOrderList.addItemDecoration(m_divider);
    m_bScrollLock = false;
  }

  private void orderHistoryList_OnScroll(int firstVisibleItem, int visibleItemCount,
      int totalItemCount)
  {
    // A page request is already running.
    if (m_bScrollLock) {
      return;
    }

    // Example: first visible 5 and last visible 9 give 5 + 4 = 9, and with 10 items the threshold
    // is 10 - 6 = 4, so page 2 is requested if m_nPageCount is at least 2.
    if (totalItemCount <= 0) {
      return;
    }

    // Load the next page when close to the end of the list
    if (firstVisibleItem + visibleItemCount >= totalItemCount - 6 && m_nPage < m_nPageCount) {
      // The lock is set before the page is bumped, so further scroll events cannot advance the
      // page again until a response is handled.
      m_bScrollLock = true;
      ++m_nPage;
      getOrderHistory();
    }
  }

}
