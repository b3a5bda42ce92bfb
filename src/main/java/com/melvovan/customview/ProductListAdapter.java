/*
 * Binds a list of product models to inflated row views, one product per row. Each row gets its
 * name, rating stars and count, prices, stock status, quantity, availability date and image. Every
 * row holds a ProductHolder that caches its child views so a recycled row skips the lookups. Flags
 * set through the constructor, setEditMode and showAvailability decide which optional views show.
 * The getView method also writes product fields as view tags, so code holding only a row's child
 * view can tell which product it shows.
 */
package com.melvovan.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvovan.models.ProductModelInterface;
import com.melvovan.util.Utils;
import com.iherc.R;

import java.util.List;

public class ProductListAdapter extends ArrayAdapter<ProductModelInterface>
{
	/**
	 * Must be an Activity, because getView casts it to one to get a LayoutInflater.
	 */
	private Context m_context = null;
	private int m_layoutResourceId = 0;
	private List<ProductModelInterface> m_prodList = null;
	/**
	 * When true, getView shows each row's checkbox, ticked from the model's checked state.
	 */
	private boolean mEditModeBoolean = false;
	/**
	 * Read only when a row is first inflated, so rows created before showAvailability is called
	 * keep no availability view.
	 */
	private boolean m_bShowAvailability = false;
	/**
	 * Defaults to true through the three-argument constructor; when false, each newly inflated row
	 * hides its quantity container.
	 */
	private boolean m_bShowQuantity = true;
	
	public ProductListAdapter(Context context, int layoutResourceId, List<ProductModelInterface> prodList)
	{
		this(context, layoutResourceId, prodList, true);
	}
	
	public ProductListAdapter(Context context, int layoutResourceId, List<ProductModelInterface> prodList,boolean bShowQuantity)
	{
		super(context,layoutResourceId,prodList);
		m_layoutResourceId = layoutResourceId;
		m_context = context;
		m_prodList = prodList;
		m_bShowQuantity = bShowQuantity;
	}
		
	/**
	 * Turning edit mode off also unticks every product in the list, so the next edit session
	 * starts with nothing checked. Turning it on leaves the checked flags as they are. Visible
	 * rows change only when getView next runs for them.
	 */
	public void setEditMode(boolean bEditMode)
	{
		mEditModeBoolean = bEditMode;

		if (bEditMode == false)
		{
			for(int x=0;x<m_prodList.size();x++)
			{
				m_prodList.get(x).setIsChecked(false);
			}
		}
	}
	
	public List<ProductModelInterface> getProdList()
	{
		return m_prodList;
	}
	
	/**
	 * Swaps the list that getView, setEditMode and setCheckedItem read models from.
	 */
	public void setProdList(List<ProductModelInterface> prodList)
	{
		m_prodList = prodList;
	}
	
	/**
	 * Linear search that updates only the first product whose id matches; later duplicates are
	 * left unchanged. A null productId throws, because equals is called on it.
	 */
	public void setCheckedItem(String productId, boolean bCheckStatus)
	{
		for(int y=0; y < m_prodList.size(); y++)
		{
			if(productId.equals(m_prodList.get(y).getPid()))
			{

				m_prodList.get(y).setIsChecked(bCheckStatus);
				break;
			}
		}
	}
	
	public void showAvailability()
	{
		m_bShowAvailability = true;
	}

	@Override
	public int getViewTypeCount()
	{
		// Reports one view type per item, and falls back to 1 for an empty list because the
		// adapter must report at least one type.
		if(getCount() != 0)
			return getCount();
		else
			return 1;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;

		ProductHolder prodHolder = null;
		
		// A new row has its child views looked up once and stored in the tag; a recycled row reads
		// that holder back.
		if(row == null)
		{
			LayoutInflater inflater = ((Activity)m_context).getLayoutInflater();
			row = inflater.inflate(m_layoutResourceId, parent, false);
			prodHolder = new ProductHolder();

			prodHolder.llProd_wrap = (LinearLayout) row.findViewById(R.id.product_info_item);
			prodHolder.tvProdName = (TextView) row.findViewById(R.id.product_info_text);
			prodHolder.llRating_wrap = (LinearLayout) row.findViewById(com.melvovan.R.id.rating_container);
			prodHolder.tvRatingCount = (TextView) row.findViewById(R.id.rating);
			prodHolder.llPrice_wrap = (LinearLayout) row.findViewById(R.id.price_container);
			prodHolder.tvDiscountedPrice = (TextView) row.findViewById(R.id.list_price);
			prodHolder.tvListPrice = (TextView) row.findViewById(R.id.discounted_price);
			prodHolder.ivProdImg = (CustomImageViewWithProgressBarGlide) row.findViewById(R.id.prod_info_img);
			prodHolder.ivRating = (ImageView) row.findViewById(R.id.rating_img);
			prodHolder.tvStockStatus = (TextView) row.findViewById(R.id.stock_status);
			prodHolder.llQtyContainer = (LinearLayout) row.findViewById(com.melvovan.R.id.qty_container);


			// Not every layout has a checkbox, so cbProdChk stays null and the later checkbox
			// steps are skipped.
			if(row.findViewById(R.id.checkbox) != null)
			{
				prodHolder.cbProdChk = (CheckBox) row.findViewById(R.id.checkbox);
			}
			
			// Only these two layouts get a quantity view, each under a different id; any other
			// layout leaves tvProdQty null.
			if(m_layoutResourceId == com.melvovan.R.layout.product_wish_list_item)
			{
				prodHolder.tvProdQty = (TextView) row.findViewById(R.id.prod_qty_picker);
			}
			else if(m_layoutResourceId == com.melvovan.R.layout.product_create_basket_list_item)
			{
				prodHolder.tvProdQty = (TextView) row.findViewById(com.melvovan.R.id.prod_qty);
			}
			
			if(m_bShowAvailability)
			{
				prodHolder.tvAvailDate = (TextView) row.findViewById(com.melvovan.R.id.avail_date);
				prodHolder.tvAvailDate.setVisibility(View.VISIBLE);
			}

			if(m_bShowQuantity == false){
				prodHolder.llQtyContainer.setVisibility(View.GONE);
			}

			row.setTag(prodHolder);
		}
		else
		{
			prodHolder = (ProductHolder)row.getTag();
		}

		ProductModelInterface prodModel = m_prodList.get(position);
		// Resets the image to the placeholder and loading state first, so a recycled row never
		// shows the previous product's picture while a new one loads or when the URL is empty.
		prodHolder.ivProdImg.setImageDrawable(Utils.getDrawable(m_context, com.melvovan.R.drawable.icon_placeholder_small));
		prodHolder.ivProdImg.setLoadingState();

		String pid = prodModel.getPid();
		String partNum = prodModel.getPartNumber();
		String prodName = prodModel.getProdName();
		String discountedPrice = prodModel.getDiscountedPrice();

		// Sums the lengths of the price strings actually shown; used below to choose the price
		// layout.
		int totalTextLength = 0;

		if (prodHolder.cbProdChk != null)
		{
			// Stores the part number and id on the checkbox itself, so a handler given only the
			// checkbox can find its product.
			prodHolder.cbProdChk.setTag(com.melvovan.R.id.prod_part_num, partNum);
			prodHolder.cbProdChk.setTag(com.melvovan.R.id.prod_id, pid);

		}

		// Product quantity (wish list and basket layouts)
		if (prodModel.getQuantity() != null && prodHolder.tvProdQty != null)
		{
			row.setTag(com.melvovan.R.id.prod_quantity, prodModel.getQuantity());
			prodHolder.tvProdQty.setText(prodModel.getQuantity());
			prodHolder.tvProdQty.setTag(com.melvovan.R.id.prod_id, pid);

		}
		
		if (prodHolder.tvAvailDate != null)
		{
			if(prodModel.getAvailableDate() != null )
				prodHolder.tvAvailDate.setText(m_context.getString(com.melvovan.R.string.availability) + ": " + prodModel.getAvailableDate()); 
			else
				prodHolder.tvAvailDate.setText(m_context.getString(com.melvovan.R.string.availability) + ": " +m_context.getString(com.melvovan.R.string.unknown)); 
		}
		
		prodHolder.tvProdName.setText(prodName);
		prodHolder.tvRatingCount.setText(prodModel.getRatingCount());

		if(discountedPrice != null)
		{
			prodHolder.tvDiscountedPrice.setText(discountedPrice);
			prodHolder.tvDiscountedPrice.setVisibility(View.VISIBLE);
			totalTextLength += discountedPrice.length();
		}
		else
			prodHolder.tvDiscountedPrice.setVisibility(View.GONE);

		// The struck-through list price appears only when both prices exist and differ; a missing
		// discounted price hides it even if a list price exists.
		if (prodModel.getListPrice() != null && discountedPrice != null && !discountedPrice.equals(prodModel.getListPrice()))
		{
			prodHolder.tvListPrice.setText(prodModel.getListPrice());
			prodHolder.tvListPrice.setPaintFlags(prodHolder.tvListPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			prodHolder.tvListPrice.setVisibility(View.VISIBLE);
			totalTextLength += prodModel.getListPrice().length();
		}
		else
			prodHolder.tvListPrice.setVisibility(View.GONE);

		// If the displayed price does not fit in the UI, change the container orientation (so discounted and suggested price appear vertically)
		if(prodHolder.llPrice_wrap != null)
		{
			// For example, discounted "$112.99" (7 characters) plus list "$15.99" (6) gives 13,
			// which is over 12, so the prices stack vertically. "$12.99" with "$15.99" gives
			// exactly 12 and stays horizontal.
			if(totalTextLength > 12)
			{
				prodHolder.llPrice_wrap.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Negative top margin in pixels pulls the stacked list price up toward the price
				// above it.
				lParams.setMargins(0, -16, 0, 0);
				prodHolder.tvListPrice.setLayoutParams(lParams);
			}
			else
				prodHolder.llPrice_wrap.setOrientation(LinearLayout.HORIZONTAL);
		}

		// Discontinued / out of stock status
		if(prodModel.getShowStockStatus() && prodHolder.tvStockStatus != null)
		{
			// Discontinued takes precedence over out of stock; if neither applies, the label is
			// hidden.
			if(prodModel.getIsDiscontinued() == true)
			{
				prodHolder.tvStockStatus.setText(m_context.getResources().getString(com.melvovan.R.string.discontinued));
				prodHolder.tvStockStatus.setVisibility(View.VISIBLE);
			}
			else if(prodModel.getIsOutOfStock() == true)
			{
				prodHolder.tvStockStatus.setText(m_context.getResources().getString(com.melvovan.R.string.out_of_stock));
				prodHolder.tvStockStatus.setVisibility(View.VISIBLE);
			}
			else
				prodHolder.tvStockStatus.setVisibility(View.GONE);
		}

		if(mEditModeBoolean == true)
		{
			if (prodHolder.cbProdChk != null)
			{
				prodHolder.cbProdChk.setVisibility(View.VISIBLE);

				prodHolder.cbProdChk.setChecked(prodModel.getIsChecked());
			}
			
		}
		else
		{
			if (prodHolder.cbProdChk != null)
			{
				prodHolder.cbProdChk.setVisibility(View.GONE);
			}
				
		}
		
		// Any exception from image loading, rating drawing or tagging is logged, and the row is
		// still returned partly filled rather than crashing the list.
		try
		{
			prodHolder.position = position;
			prodHolder.pid = pid;
			
			String imgUrl = prodModel.getImgUrl();
			if (imgUrl != null && !imgUrl.isEmpty())
			{
				prodHolder.ivProdImg.setImageUrl(getContext(), prodModel.getImgUrl());
			}

			String rating = prodModel.getRating();

			if(prodHolder.llRating_wrap != null)
			{
				// A null or empty rating hides the whole rating container, count included.
				if (rating != null && rating.equals("") == false) 
				{
					Drawable stars_img = Utils.getStarsDrawableFromRating(m_context, rating);
					
					prodHolder.ivRating.setImageDrawable(stars_img);
					prodHolder.llRating_wrap.setVisibility(View.VISIBLE);
				}
				else
				{
					prodHolder.llRating_wrap.setVisibility(View.GONE);
				}
			}

		
			// Store the product data as tags on the product container
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_id, pid);            				
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_part_num, partNum);
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_name, prodName);	
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_rating, prodModel.getRating());
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_rating_count, prodModel.getRatingCount());
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_discounted_price, discountedPrice);	
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_list_price, prodModel.getListPrice());
			prodHolder.llProd_wrap.setTag(com.melvovan.R.id.prod_img_url, prodModel.getImgUrl());

		}
		catch(Exception e)
        {			
			Utils.handleException(e);
			Utils.setLog("ProductListAdapter", "getView", e.getMessage());
		}
		return row;
	}

	/**
	 * Cached child views of one row, kept in the row's tag. Optional views stay null when the
	 * layout lacks them or the feature is off.
	 */
	private static class ProductHolder
	{
		public LinearLayout llProd_wrap;
		public TextView tvProdName;
		public LinearLayout llRating_wrap;
		public TextView tvRatingCount;
		public LinearLayout llPrice_wrap;
		public TextView tvDiscountedPrice;
		public TextView tvListPrice;
		public CustomImageViewWithProgressBarGlide ivProdImg;
		public CheckBox cbProdChk;
		public ImageView ivRating;
		public TextView tvStockStatus;
		public TextView tvProdQty;
		public TextView tvAvailDate;
		/**
		 * Position and product id most recently bound to this row, overwritten on every getView
		 * call.
		 */
		public int position;
		public String pid;
		public LinearLayout llQtyContainer;

	}
}
