/*
 * Screen for the user's order history, opened either as tabbed pages or, when a search keyword
 * extra is given, as a search-results fragment. newIntent builds the launching intent, and
 * onCreate picks one of the two layouts from the extras. The status constants give the integer
 * codes shared with other code through the OrderStatus annotation.
 */
package com.melvovan.activities.myaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.myaccount.orderhistory.view.OrderHistoryPagerAdapter;
import com.melvovan.fragments.OrderHistorySearchFragment;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderHistoryActivity extends BaseToolBarActivity {
	/**
	 * Status codes are not contiguous: 0–3, then 99 for processing and 1337 for all orders.
	 */
	public static final int ORDER_STATUS_SHIPPED = 0;
	public static final int ORDER_STATUS_CANCELLED = 1;
	public static final int ORDER_STATUS_PENDING = 2;
	public static final int ORDER_STATUS_WAITING_PAYMENT = 3;
	public static final int ORDER_STATUS_PROCESSING = 99;
	public static final int ORDER_STATUS_ALL = 1337;

	/**
	 * Source-retained, so it exists only for compile-time and lint checks on int parameters and
	 * leaves no trace at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({ORDER_STATUS_SHIPPED, ORDER_STATUS_CANCELLED, ORDER_STATUS_PENDING, ORDER_STATUS_WAITING_PAYMENT, ORDER_STATUS_PROCESSING,
			ORDER_STATUS_ALL})
	public @interface OrderStatus {
	}

	public static Intent newIntent(Context context) {
		Intent intent = new Intent(context, OrderHistoryActivity.class);
		// Marks the account destination as this screen's navigation root for the base activity.
		intent.putExtra("navigation_task_root_id", R.id.myaccount_dest);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolBarTitle(getString(R.string.order_history));
		Bundle bundle = getIntent().getExtras();
		// show order history search fragment
		if (bundle != null) {
			String query = bundle.getString("kw");
			if (query != null) {
				OrderHistorySearchFragment fragment = new OrderHistorySearchFragment();
				Bundle fragmentBundle = new Bundle();
				fragmentBundle.putString("keyword", query);
				fragment.setArguments(fragmentBundle);
				openFragment(fragment, "orderhistorysearch");

				ActionBar actionBar = getSupportActionBar();
				if (actionBar != null) {
					actionBar.collapseActionView();
				}

				// The search path returns here, so it builds no pager or tabs and logs no
				// screen-view event.
				return;
			}
		}

		// if query is null, show the order history page normally
		OrderHistoryPagerAdapter adapter = new OrderHistoryPagerAdapter(getSupportFragmentManager(), this);
		ViewPager viewPager = addSwipeableViewPager();
		// Keeps up to four pages on each side alive, so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(adapter);
		getTabLayout().setupWithViewPager(viewPager);
		showTabLayout();

		AnalyticsUtil.getInstance()
				.logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.SCREEN_VIEW)
						.withBundle(AnalyticsBundleFactory.getOrderHistoryEventParams())
						.build());
	}

	@Override
	public String getTrackingEventName() {
		return "orderhistory";
	}
}
