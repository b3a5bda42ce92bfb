/*
 * Shows a product detail screen. ProductDetailFragmentV3RKt fills the content, and a footer holds
 * wish-list and add-to-cart buttons whose clicks go to that fragment. Back presses go to whichever
 * fragment was opened last, either the detail fragment or a NetworkErrorFragment, and
 * parentBackPressed exposes the default back behaviour. Performance timing starts in onCreate and
 * the display-frame span ends in onResume. The set of API calls to track depends on whether the
 * user is logged in.
 */
package com.melvovan.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.MenuActionView;
import com.melvovan.fragments.NetworkErrorFragment;
import com.melvovan.models.BackPressedListener;
import com.melvovan.tasks.BaseCallback;
import com.mobile.app.business.pdp.view.ProductDetailFragmentV3RKt;
import com.mobile.app.event.OptimizeEventManager;

import java.util.HashSet;
import java.util.Set;

public class ProductDetailActivity extends BaseToolBarActivity {

	private View bottomButtonContainer;
	private ImageButton wishListButton;
	private TextView addToCartButton;
	private BackPressedListener backPressedListener;
	private MenuActionView mMenuAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The timers start before the footer and fragment are built, so that setup counts toward
		// both the display-frame span and the load-data span.
		initOptimizeTrack();
		// The footer must exist before showProductDetailFragment runs, because that method wires
		// the footer's buttons to the fragment.
		bottomButtonContainer = addViewToFooterContainer(R.layout.include_price_add_to_cart);
		showProductDetailFragment();
		addFeedbackToastView();
	}

	public void showProductDetailFragment() {
		ProductDetailFragmentV3RKt fragment = ProductDetailFragmentV3RKt.Companion.newInstance(getIntent());
		// The same fragment becomes the back handler and the menu action, replacing any handler
		// set earlier.
		backPressedListener = fragment;
		mMenuAction = fragment;
		openFragment(fragment);

		if (bottomButtonContainer != null && fragment != null) {
			// The fragment receives the footer and, below, the add-to-cart view so that it can
			// change them itself. Clicks on both buttons call the fragment's handlers.
			fragment.setBottomButtonContainer(bottomButtonContainer);
		}
		if (bottomButtonContainer != null) {
			wishListButton = bottomButtonContainer.findViewById(R.id.wishlist_button);
			addToCartButton = bottomButtonContainer.findViewById(R.id.addToCart_button);
		}
		if (wishListButton != null) {
			wishListButton.setOnClickListener(fragment::addToWishList_OnClick);
		}
		if (addToCartButton != null && fragment != null) {
			fragment.setAddToCartButton(addToCartButton);
			addToCartButton.setOnClickListener(v->fragment.addToCart_OnClick(v));
		}
		if (bottomButtonContainer != null) {
			// The footer is made visible only after its buttons are wired.
			bottomButtonContainer.setVisibility(View.VISIBLE);
		}
	}

	public void showErrorFragment(BaseCallback.NetworkErrorType errorType) {
		NetworkErrorFragment fragment = NetworkErrorFragment.Companion.newInstance(errorType);
		// Back now goes to the error fragment. The footer is hidden while the error screen is
		// shown.
		backPressedListener = fragment;
		openFragment(fragment);
		bottomButtonContainer.setVisibility(View.GONE);
	}

	private void addFeedbackToastView() {
		ViewGroup containerView = findViewById(R.id.head_reminder_ll);
		if (containerView != null) {
			LayoutInflater.from(this).inflate(R.layout.toast_thumb_review_feedback, containerView);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar up arrow behaves like the back key, so it also goes through
				// backPressedListener.
				this.onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void setInitialStatePanel() {
		setPanelDependingOnState();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The survey is started in onStart and stopped in onStop, so it runs only while the
		// activity is visible.
		startSurvey();
	}

	@Override
	public void onStop() {
		super.onStop();
		stopSurvey();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		boolean value = super.onCreateOptionsMenu(menu);
		hideShareButton();
		hideToolBarTitle();
		return value;
	}

	@Override
	public void onBackPressed() {
		// Does not call super. The default back behaviour is reached only through
		// parentBackPressed.
		backPressedListener.onBackPressed();
	}

	public void parentBackPressed() {
		super.onBackPressed();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// trackEnd is called with the current time on every resume, including returns from other
		// screens, not only the first display.
		OptimizeEventManager.Companion.getInstance().trackEnd(
				OptimizeEventManager.TrackPage.ProductDetailDisplayFrame,
				System.currentTimeMillis(),
				null);
	}

	private void initOptimizeTrack() {
		OptimizeEventManager.Companion.getInstance().trackStart(
				OptimizeEventManager.TrackPage.ProductDetailDisplayFrame,
				System.currentTimeMillis()
		);
		OptimizeEventManager.Companion.getInstance().setProductDetailTrack(trackAPISForPerformance());
		OptimizeEventManager.Companion.getInstance().trackStart(
				OptimizeEventManager.TrackPage.ProductDetailLoadData,
				System.currentTimeMillis());
	}

	/**
	 * A logged-in user gets eight tracked APIs: the seven guest APIs plus ProductDetail_Myacc_Mrp.
	 * Each set is an anonymous HashSet subclass filled by an instance initializer.
	 */
	private Set<OptimizeEventManager.TrackAPI> trackAPISForPerformance() {
		if (MelvoVanAccountManager.isLoggedIn()) {
			return new HashSet<OptimizeEventManager.TrackAPI>() {{
				add(OptimizeEventManager.TrackAPI.ProductDetail_Myacc_Mrp);
				add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Detail);
				add(OptimizeEventManager.TrackAPI.ProductDetail_FreqPurchasedTogether);
				add(OptimizeEventManager.TrackAPI.ProductDetail_Recommond_Releated);
				add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Combo);
				add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Grouping);
				add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Question);
				add(OptimizeEventManager.TrackAPI.ProductDetail_Product_FreeShingMin);
			}};
		}
		return new HashSet<OptimizeEventManager.TrackAPI>() {{
			add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Detail);
			add(OptimizeEventManager.TrackAPI.ProductDetail_FreqPurchasedTogether);
			add(OptimizeEventManager.TrackAPI.ProductDetail_Recommond_Releated);
			add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Combo);
			add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Grouping);
			add(OptimizeEventManager.TrackAPI.ProductDetail_Product_Question);
			add(OptimizeEventManager.TrackAPI.ProductDetail_Product_FreeShingMin);
		}};
	}
}
