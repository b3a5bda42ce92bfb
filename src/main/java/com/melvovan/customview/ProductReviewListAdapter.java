/*
 * Binds the user's own product reviews into ListView rows, one row per MyReviewsItem. getView
 * builds or reuses a row through an ItemHolder kept as the row's tag. It stores the product id as
 * a keyed tag on the overflow button, the review text and the write-review container, and the
 * click handlers read that tag back to add to cart, add to wishlist or open WriteReviewActivity.
 * Rows with a review show its title, text (cut at 200 characters with a more/less toggle), date,
 * stars and photos. When two remote config flags are on, status and earnings sections are drawn
 * too.
 */
package com.melvovan.customview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.CartManager;
import com.melvovan.classes.SimpleOnDialogAction;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.reviews.ReviewImagesScrollView;
import com.melvovan.reviews.WriteReviewActivity;
import com.melvovan.reviews.models.myreviews.MyReviewsItem;
import com.melvovan.reviews.models.productreviews.ProductInfo;
import com.melvovan.reviews.models.myreviews.ProductReview;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.WishlistUtil;
import com.mobile.app.business.review.dialog.HelpfulTipPopupWindow;
import com.mobile.app.business.review.dialog.ReviewEarningDialog;
import com.mobile.app.business.review.model.ReviewEarning;
import com.mobile.app.util.WishlistUtilR;

import java.util.List;

/**
 * The adapter keeps the same list it hands to ArrayAdapter, so getView reads items straight from
 * m_prodRevList and both see the same contents.
 */
public class ProductReviewListAdapter extends ArrayAdapter<MyReviewsItem> {

	private static final String TAG = ProductReviewListAdapter.class.getSimpleName();
	/**
	 * Layout inflated for each new row; it must contain every id looked up in getView, or later
	 * calls on the holder fields fail.
	 */
	private int m_layoutResourceId;
	/**
	 * Used for the inflater, resources and navigation; handlers cast it, or getContext(), to
	 * BaseActivity, BaseToolBarActivity or FragmentActivity as needed.
	 */
	private Activity m_activity;	
	private List<MyReviewsItem> m_prodRevList;

	public ProductReviewListAdapter(Activity activity, Fragment fragment, int textViewResourceId, List<MyReviewsItem> objects) {
		super(activity, textViewResourceId, objects);
		this.m_activity = activity;
		this.m_layoutResourceId = textViewResourceId;
		this.m_prodRevList = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ItemHolder holder;

		// A new row is inflated and its views are looked up once; a recycled row gets its holder
		// back from the tag, so lookups don't repeat while scrolling.
		if (row == null) {
			LayoutInflater inflater = m_activity.getLayoutInflater();
			row = inflater.inflate(m_layoutResourceId, parent, false);

			holder = new ItemHolder();
			holder.vProductInfo = (View) row.findViewById(R.id.productInfo_btn);
			
			holder.ivProdImg = (CustomImageViewWithProgressBarGlide) row.findViewById(com.iherc.R.id.prod_info_img);
			holder.tvProdName = (TextView) row.findViewById(com.iherc.R.id.product_info_text);
			holder.ibOverflowMenu = (ImageButton) row.findViewById(R.id.overflow_menu);
			holder.ivRatingImg = (ImageView) row.findViewById(com.iherc.R.id.rating_img);
			holder.tvReviewTitle = (TextView) row.findViewById(com.iherc.R.id.review_title);
			holder.tvReviewText = (TextView) row.findViewById(com.iherc.R.id.review_text);
			holder.tvMore = (TextView) row.findViewById(com.iherc.R.id.more_content);
			holder.tvReviewDate = (TextView) row.findViewById(R.id.review_date);
			holder.tvWriteReview = (TextView) row.findViewById(R.id.write_review_button);
			holder.vWriteReviewContainer = (View) row.findViewById(R.id.write_review_container);
			holder.llReviewImagesContainer = (ReviewImagesScrollView) row.findViewById(com.iherc.R.id.review_images_container);
			holder.llReviewInfoContainer = (LinearLayout) row.findViewById(R.id.review_info_container);
			holder.reviewDisclaimerWrapper = (LinearLayout) row.findViewById(R.id.review_disclaimer_wrapper);
			holder.reviewIncentiveWrapper = (ConstraintLayout) row.findViewById(R.id.review_incentive_wrapper);
			holder.reviewDisclaimerIcon = (ImageView) row.findViewById(R.id.review_disclaimer_icon);
			holder.reviewDisclaimerText = (TextView) row.findViewById(R.id.review_disclaimer_text);
			holder.reviewRevenue = (TextView) row.findViewById(R.id.review_revenue);

			holder.tvMore.setTag(holder.tvReviewText);
			row.setTag(holder);
		} else {
			holder = (ItemHolder) row.getTag();
		}

		// if your array is not loaded yet
		if (m_prodRevList.size() < position)
			return null;

		final MyReviewsItem item = m_prodRevList.get(position);

		// Reset to the placeholder and loading state first, so a recycled row does not keep
		// showing the previous product's picture until the new URL loads.
		holder.ivProdImg.setImageDrawable(Utils.getDrawable(m_activity, R.drawable.icon_placeholder_small));
		// submit the image for loading in progress mode
		holder.ivProdImg.setLoadingState();

		final ProductInfo productInfo = item.getProductInfo();
		
		
		// Product id as a string, or an empty string when there is no product info or no id; e.g.
		// id 12345 becomes "12345".
		final String pid = (productInfo != null ? ((productInfo.getProductId() != null) ? Integer.toString(productInfo.getProductId()) : "") : "");
			
		// Stored under the prod_id key on each view whose handler needs it, because those handlers
		// receive only the clicked view.
		holder.tvReviewText.setTag(R.id.prod_id, pid);
		holder.ibOverflowMenu.setTag(R.id.prod_id, pid);
		holder.vWriteReviewContainer.setTag(R.id.prod_id, pid);

		// open the product info page
		holder.vProductInfo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Navigation happens only when the item has product info and the host is a
				// BaseToolBarActivity; otherwise the click does nothing.
				if(item.getProductInfo() != null && m_activity instanceof BaseToolBarActivity)
					((BaseToolBarActivity)m_activity).goToProductInfo(pid, null);
				
			}
			
		});
		
		// No review yet means the edit actions act as write-review actions; the listeners below
		// capture this value for the row.
		final boolean isWriteReview = (item.getProductReview() == null);
		
		
		holder.ibOverflowMenu.setOnClickListener( new View.OnClickListener() {
			public void onClick(final View v) {
				try {
					
					PopupMenu popup = new PopupMenu(getContext(), v);

					// Inflate the menu from xml
					popup.getMenuInflater().inflate(
							R.menu.product_myreviews_menu, popup.getMenu());
					
					// One menu item id serves both cases and only its title changes, so the edit
					// branch below handles writing and editing alike.
					if(isWriteReview)
						popup.getMenu().findItem(R.id.edit).setTitle(R.string.write_review);
					
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
	                    @Override
	                    public boolean onMenuItemClick(MenuItem item) 
	                    {
	                    	
	                    	try
	                    	{
		                        // Each handled item returns true to consume the click; an
		                        // exception is logged and the method falls through to false.
		                        int itemId = item.getItemId();
		                        if (itemId == R.id.add_to_wishlist) {
		                            addToWishlist_OnClick(v);
		                            return true;
		                        } else if (itemId == R.id.add_to_cart) {
		                            addToCart_OnClick(v);
		                            return true;
		                        } else if (itemId == R.id.edit) {
		                            edit_OnClick(v, isWriteReview);
		                            return true;
		                        } else {
		                            return false;
		                        }
	                    	}
	                    	catch(Exception e)
	                    	{
	                    		Utils.setLog(TAG, "overflow_onClick -> onMenuItemClick", e.toString());
	                    	}
	                        return false;
	                    }
					});

					// After showing, the popup is handed to the host BaseActivity; if the context
					// is not a BaseActivity the cast throws and the catch below logs it.
					popup.show();
					
					((BaseActivity) getContext()).setOverflowPopup(popup);
				} catch (Exception e) {
					Utils.setLog(TAG, "overflow_OnClick", e.getMessage());
				}
			}
		});
		
		
		holder.vWriteReviewContainer.setOnClickListener(  new View.OnClickListener() {
			public void onClick(final View v) {
					edit_OnClick(v, isWriteReview);
			}
		});
		
		// Toggles between short and full review text by swapping the TextView's text with the copy
		// in its tag: a 250-character review shows 200 characters plus "..." with the full text
		// tagged, one click shows all 250 and tags the short form, and the next click swaps back.
		holder.tvMore.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// The review text is found through the link's parent, so the link and review_text
				// must share a LinearLayout parent or the cast fails.
				LinearLayout parent = (LinearLayout) view.getParent();
				TextView tvContent = (TextView) parent.findViewById(com.iherc.R.id.review_text);

				// proceed if tag is not null
				if (tvContent != null && tvContent.getTag() != null) {
					// backup current text
					String currentText = tvContent.getText().toString();
					// extract backup text.
					String originalText = tvContent.getTag().toString();
					// assign original content
					tvContent.setText(originalText);
					// replace backup with current text
					tvContent.setTag(currentText);

					// This will toggle the text between more and less
					TextView moreLessView = (TextView) view;
					// The label is compared with the localized "more" string, so the link must
					// show exactly that resource for the toggle to switch to "less".
					if (moreLessView.getText().equals(getContext().getResources().getString(R.string.more)))
						moreLessView.setText(getContext().getResources().getString(R.string.less));
					else
						moreLessView.setText(getContext().getString(R.string.more));
				}
			}
        });
		
		// Name and image URL are set only when product info exists; otherwise the image stays on
		// the placeholder set above.
		if(productInfo != null) {
			holder.tvProdName.setText(productInfo.getDisplayName());
			holder.ivProdImg.setImageUrl(m_activity.getBaseContext(), productInfo.getProductImageUrl());
		}

		holder.position = position;
		holder.pid = pid;

		final ProductReview productReview = item.getProductReview();

		if (productReview != null) {
			holder.tvReviewTitle.setText(productReview.getReviewTitle());

			// Null text becomes empty and surrounding whitespace is trimmed before the length
			// test, so a review of only spaces shows nothing and hides the more link.
			String text = productReview.getReviewText() == null ? "" : productReview.getReviewText().trim();

			// Texts over 200 characters are cut to their first 200 plus "..." and the full text
			// goes in the unkeyed tag for the toggle; e.g. 350 characters show 200 plus "...".
			if (text.length() > 200) {
				holder.tvReviewText.setText(text.substring(0, 200) + "...");
				holder.tvReviewText.setTag(text);
				holder.tvMore.setVisibility(View.VISIBLE);

				// Reset to "more" because a recycled row may still show "less" from an earlier
				// toggle.
				holder.tvMore.setText(R.string.more);

			} else if (text.length() > 200) {
				holder.tvReviewText.setText(text);
				holder.tvReviewText.setTag(text);
				holder.tvMore.setVisibility(View.VISIBLE);

				holder.tvMore.setText(R.string.less);

			} else {
				holder.tvReviewText.setText(text);
				holder.tvMore.setVisibility(View.GONE);
			}

			holder.tvReviewDate.setText(Utils.getFormattedDateShortMonth(item.getProductReview().getPostedDate()));
			
			try {
				// The star drawable is picked by name: rating 4 gives "stars_4", while a null or 0
				// rating gives "stars_00".
				String valueId = productReview.getRatingValue() == null ? "" : Integer.toString(productReview.getRatingValue());
				
				if (valueId == null) {
					valueId = "";
				}

				if (valueId.equals("") || valueId.equals("0")) {
					valueId = "00";
				}

				// getIdentifier returns 0 when no drawable has that name; any exception in this
				// block is logged and skips the star and photo updates for this row.
				int id = m_activity.getResources().getIdentifier("stars_" + valueId, "drawable", m_activity.getPackageName());
				Drawable d = Utils.getDrawable(m_activity, id);
				holder.ivRatingImg.setImageDrawable(d);

				holder.llReviewImagesContainer.populateData(item.getProductReview().getImages());

			} catch (Exception e) {
				Utils.setLog(TAG, "getView", e.getMessage());
			}

			// Both branches set the review block's visibility and the button label, because
			// recycled rows may carry the other state.
			holder.llReviewInfoContainer.setVisibility(View.VISIBLE);
			holder.tvWriteReview.setText(R.string.edit_review);

		} else {
			holder.llReviewInfoContainer.setVisibility(View.GONE);
			holder.tvWriteReview.setText(R.string.write_review);
		}

		// The status and earnings sections are rendered only when both remote config flags are on.
		if (RemoteConfigKt.isAandroidUGCIncentive() && RemoteConfigKt.isWholeUGCIncentiveEnabled()) {
			renderReviewIncentive(holder, item);
		}

		return row;
	}

	@Override
	public int getViewTypeCount() {
		// The view type count follows the item count, with a minimum of 1 for an empty list, since
		// ListView needs at least one type.
		int count = getCount();
		return count != 0 ? count : 1;
	}

	/**
	 * Caches a row's child views plus the bound position and product id; it lives in the row's
	 * tag.
	 */
	private static class ItemHolder {
		// product info holders
		public View vProductInfo;
		public View vWriteReviewContainer;
		public CustomImageViewWithProgressBarGlide ivProdImg;
		public ImageView ivRatingImg;
		public TextView tvProdName;
		public TextView tvReviewDate;
		public TextView tvReviewTitle;
		public TextView tvReviewText;
		public TextView tvMore;
		public TextView tvWriteReview;
		public ImageButton ibOverflowMenu;
		public ReviewImagesScrollView llReviewImagesContainer;
		public LinearLayout llReviewInfoContainer;
		public String pid;
		public int position;
		public LinearLayout reviewDisclaimerWrapper;
		public ImageView reviewDisclaimerIcon;
		public TextView reviewDisclaimerText;
		public ConstraintLayout reviewIncentiveWrapper;
		public TextView reviewRevenue;
	}

	/**
	 * Add a product to send to iCart cart
	 */
	private void addToCart_OnClick(View v) {

		// Acts only when the view carries a product id tag; the id is sent with a quantity of "1"
		// and whatever name, price, part number and image URL tags the view holds, and failures
		// are logged.
		if (v != null && v.getTag(R.id.prod_id) != null) {
			try {
				
				CartManager.addToCartRequest((BaseActivity)getContext(), 
						v.getTag(R.id.prod_id).toString(), "1", 
						v.getTag(R.id.prod_name), 
						v.getTag(R.id.prod_discounted_price), 
						v.getTag(R.id.prod_part_num), 
						v.getTag(R.id.prod_img_url));
				
			} catch (Exception e) {
				Utils.setLog(TAG, "addToCart_OnClick", e.getMessage());
			}
		}
	}
	
	/**
	 * Add a product to send to wishlist
	 */
	private void addToWishlist_OnClick(View v) {

		if (v != null && v.getTag(R.id.prod_id) != null) {
			String prodId = v.getTag(R.id.prod_id).toString();

			// The remote config flag chooses which wishlist helper loads the product's wishlist
			// folders; only the first path passes a folder-list listener.
			if (RemoteConfigKt.isGetWishListFromUgc()) {
				WishlistUtilR.Factory.callWishListFoldersForProductApi(prodId, (BaseActivity) getContext(), WishlistUtilR.Factory.getWishFolderListListener((BaseActivity) getContext()));
			} else {
				WishlistUtil.Factory.callWishListFoldersForProductApi(prodId, (BaseActivity) getContext(), null);
			}
		}
	}
	
	/**
	 * Send user to the write review page
	 */
	private void edit_OnClick(View v, boolean isWriteReview) {

		// The product id tag is read without a null check, so the clicked view must carry one;
		// getView sets it on the overflow button and the write-review container.
		Intent intent = new Intent(getContext(), WriteReviewActivity.class);
		intent.putExtra("pid", v.getTag(R.id.prod_id).toString());
		// Launched through LoginUtil, then the host BaseActivity overrides the transition so the
		// new screen slides in from the bottom while the current one stays.
		LoginUtil.launchSecureActivity((Activity)getContext(), intent);
		
		((BaseActivity)getContext()).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
	}

	/**
	 * Draws the disclaimer first, then the earnings section; a null holder or item leaves both
	 * untouched.
	 */
	private void renderReviewIncentive(ItemHolder holder, MyReviewsItem item) {
		if (holder == null || item == null) {
			return;
		}

		renderReviewDisclaimer(holder, item);

		renderReviewIncentiveSection(holder, item);
	}

	private void renderReviewIncentiveSection(ItemHolder holder, MyReviewsItem item) {
		// Without a review there is nothing to earn, so the earnings block is hidden.
		if (item.getProductReview() == null) {
			holder.reviewIncentiveWrapper.setVisibility(View.GONE);
			return;
		}

		holder.reviewIncentiveWrapper.setVisibility(View.VISIBLE);
		// The question icon opens the rewards dialog titled with the rewards string; its third
		// button only dismisses it.
		holder.reviewIncentiveWrapper.findViewById(R.id.revenue_qa_im).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Bundle bundle = new Bundle();
				bundle.putString("messageTitle", getContext().getResources().getString(R.string.ids_com_melvovan_rewards));
				DialogUtil.showForceDialog(((FragmentActivity) getContext()), DialogFactory.getDialogWithBundle(DialogFactory.MELVOVAN_REWARDS_DIALOG, bundle, new SimpleOnDialogAction() {
					@Override
					public void onButton3(DialogFragment dialog) {
						dialog.dismiss();
					}
				}));
			}
		});

		// Null or non-positive revenue shows the no-rewards text with the underline cleared, and a
		// tap shows a tip with the localized reason, or an empty one when there are no rewards
		// details.
		if (item.getProductReview().getRevenue() == null || !(item.getProductReview().getRevenue() > 0)) {
			holder.reviewRevenue.setText(R.string.ids_my_review_no_rewards);
			holder.reviewRevenue.setPaintFlags(holder.reviewRevenue.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
			holder.reviewRevenue.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getContext() == null) {
						return;
					}

					final ReviewEarning reviewEarning = item.getProductReview().getRewardsDetails();
					String notRewardedReason = reviewEarning != null ? reviewEarning.getNotRewardedReasonLocalized() : "";
					new HelpfulTipPopupWindow(holder.reviewRevenue.getContext(), holder.reviewRevenue, notRewardedReason).show();
				}
			});
		} else {
			// Positive revenue is shown with two decimals, e.g. 1.5 becomes "$1.50", and a tap
			// opens the earning dialog.
			holder.reviewRevenue.setText("$" + String.format("%.2f", item.getProductReview().getRevenue()));
			// setFlags replaces all paint flags with underline plus anti-aliasing, while the other
			// branch only clears the underline bit.
			holder.reviewRevenue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			holder.reviewRevenue.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog bundle gets only the review fields that are non-null, plus the
					// helpful-yes count and the product image URL when present.
					final Bundle bundle = new Bundle();

					final ProductReview productReview = item.getProductReview();
					if (productReview != null) {
						if (productReview.getReviewId() != null) {
							bundle.putString("reviewId", item.getProductReview().getReviewId());
						}
						if (productReview.getRatingValue() != null) {
							bundle.putInt("rating", productReview.getRatingValue());
						}
						if (productReview.getReviewText() != null) {
							bundle.putString("review_text", productReview.getReviewTitle());
						}

						bundle.putInt("helpful_yes", productReview.getHelpfulYes());
					}

					if (item.getProductInfo() != null && item.getProductInfo().getProductImageUrl() != null) {
						bundle.putString("imgUrl", item.getProductInfo().getProductImageUrl());
					}
					DialogUtil.showForceDialog((FragmentActivity) getContext(), DialogFactory.getDialog(ReviewEarningDialog.class, new SimpleOnDialogAction() {
						@Override
						public void onButton3(DialogFragment dialog) {
							dialog.dismiss();
						}
					}, bundle));
				}
			});
		}
	}

	private void renderReviewDisclaimer(ItemHolder holder, MyReviewsItem item) {
		// Start hidden and without a click listener so a recycled row doesn't keep the previous
		// review's disclaimer or link.
		holder.reviewDisclaimerWrapper.setVisibility(View.GONE);
		holder.reviewDisclaimerText.setOnClickListener(null);

		if (item.getProductReview() == null) {
			return;
		}

		// A null status counts as -1 and a null frozen flag as not frozen, so such a review shows
		// no disclaimer at all.
		int status = item.getProductReview().getStatus() != null ? item.getProductReview().getStatus() : -1;
		boolean isFrozen = item.getProductReview().isFrozen() != null && item.getProductReview().isFrozen() == Boolean.TRUE;

		// Pending style covers status 1 or any frozen review, and the early return makes it win
		// over status 2 when both apply.
		if (status == 1 || isFrozen) {
			holder.reviewDisclaimerWrapper.setVisibility(View.VISIBLE);
			holder.reviewDisclaimerWrapper.setBackground(InstrumentInjector.Resources_getDrawable(getContext().getResources(), R.drawable.review_item_disclaimer_bg_submitted));
			holder.reviewDisclaimerText.setText(Html.fromHtml(getContext().getResources().getString(R.string.ids_my_review_pending)));
			InstrumentInjector.Resources_setImageResource(holder.reviewDisclaimerIcon, R.drawable.lined_info);
			return;
		}

		if (status == 2) {
			holder.reviewDisclaimerWrapper.setVisibility(View.VISIBLE);
			holder.reviewDisclaimerWrapper.setBackground(InstrumentInjector.Resources_getDrawable(getContext().getResources(), R.drawable.review_item_disclaimer_bg_blocked));

			// Status 2 shows the violation reason as HTML; an empty reason leaves the text view
			// unchanged.
			String statusReason = item.getProductReview().getViolationTranslation();
			if (!StringUtil.isNullOrEmpty(statusReason)) {
				final Spanned spanned = Html.fromHtml(statusReason);
				holder.reviewDisclaimerText.setText(spanned);

				// Only the first link in the reason is used: tapping anywhere on the text opens
				// its URL in the web view.
				final URLSpan[] spans = spanned.getSpans(0, statusReason.length(), URLSpan.class);
				if (spans != null && spans.length > 0) {
					holder.reviewDisclaimerText.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							((BaseActivity) m_activity).launchWebviewFromReview("", spans[0].getURL());
						}
					});
				}
			}

			InstrumentInjector.Resources_setImageResource(holder.reviewDisclaimerIcon, R.drawable.lined_info_error);
		}
	}
}
