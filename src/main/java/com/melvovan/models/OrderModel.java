/*
 * Holds an order summary for a completed purchase and can be passed between Android components as
 * a Parcelable. The ReceiptInfo constructor copies currency, totals, tax, shipping and country
 * from the receipt's Analytics, and the order number and line items from the receipt itself.
 * Checkout LineItems are converted to PurchasedLineItems as they are stored. writeToParcel and the
 * Parcel constructor must read and write fields in the same order. Each nullable Double is
 * preceded by a presence byte, so null values survive the round trip.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvovan.models.checkout.Analytics;
import com.melvovan.models.checkout.LineItem;
import com.melvovan.models.checkout.ReceiptInfo;
import com.mobile.app.business.checkout.model.PurchasedLineItem;

import java.util.ArrayList;
import java.util.List;

public class OrderModel implements OrderModelInterface, Parcelable {

	private String mCurrencyCode;
	private Double mOrderTotalDecimal;
	private String mOrderNumber;
	private Double mTaxDecimal;
	private Double mShippingDecimal;
	private String mCountryCode;
	/**
	 * Initialized non-null and only ever cleared or appended to, so getLineItems never returns
	 * null.
	 */
	private List<PurchasedLineItem> mLineItems = new ArrayList<>();

	/**
	 * Leaves every field null and the line-item list empty.
	 */
	public OrderModel(){}

	public OrderModel(ReceiptInfo receiptInfo) {
		// Either early return leaves the object like the no-arg one; when analytics is null, the
		// order number and line items are skipped too, even though they come from the receipt.
		if(receiptInfo==null) return;

		Analytics analytics = receiptInfo.getAnalytics();
		if(analytics==null) return;
		setCurrencyCode(analytics.getCurrencyCode());
		setOrderTotalDecimal(analytics.getOrderTotal());
		setOrderNumber(receiptInfo.getOrderNumber());
		setTaxDecimal(analytics.getTax());
		setShippingDecimal(analytics.getShipping());
		setCountryCode(analytics.getCountryCode());
		setLineItems(receiptInfo.getLineItems());

	}

	@Override
	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	@Override
	public Double getOrderTotalDecimal() {
		return mOrderTotalDecimal;
	}

	@Override
	public String getOrderNumber() {
		return mOrderNumber;
	}

	@Override
	public Double getTaxDecimal() {
		return mTaxDecimal;
	}

	@Override
	public Double getShippingDecimal() {
		return mShippingDecimal;
	}

	@Override
	public  String getCountryCode() {
		return mCountryCode;
	}

	@Override
	public List<PurchasedLineItem> getLineItems() {
		return mLineItems;
	}

	@Override
	public void setCurrencyCode(String currencyCode) {
		this.mCurrencyCode = currencyCode;
	}

	@Override
	public void setOrderTotalDecimal(Double orderTotalDecimal) {
		this.mOrderTotalDecimal = orderTotalDecimal;
	}

	@Override
	public void setOrderNumber(String orderNumber) {
		this.mOrderNumber = orderNumber;
	}

	@Override
	public void setTaxDecimal(Double taxDecimal) {
		this.mTaxDecimal = taxDecimal;
	}

	@Override
	public void setShippingDecimal(Double shippingDecimal) {
		this.mShippingDecimal = shippingDecimal;
	}

	@Override
	public void setCountryCode(String countryCode) {
		this.mCountryCode = countryCode;
	}

	/**
	 * Clears first, so each call replaces the items instead of appending. Null or empty input
	 * leaves the list empty. For example, 2 checkout items give 2 PurchasedLineItems in the same
	 * order.
	 */
	@Override
	public void setLineItems(List<LineItem> lineItems) {
		mLineItems.clear();

		if (lineItems == null || lineItems.isEmpty()) return;

		for (LineItem lineItem : lineItems) {
			PurchasedLineItem purchasedLineItem = PurchasedLineItem.Companion.fromCheckoutLineItem(lineItem);
			mLineItems.add(purchasedLineItem);
		}
	}

	protected OrderModel(Parcel in) {
		mCurrencyCode = in.readString();
		// A presence byte of 0x00 means the value was null and no double follows; any other byte
		// means a double comes next, matching writeToParcel.
		mOrderTotalDecimal = in.readByte() == 0x00 ? null : in.readDouble();
		mOrderNumber = in.readString();
		mTaxDecimal = in.readByte() == 0x00 ? null : in.readDouble();
		mShippingDecimal = in.readByte() == 0x00 ? null : in.readDouble();
		mCountryCode = in.readString();
		// readList appends into the empty list created by the field initializer.
		in.readList(mLineItems, PurchasedLineItem.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mCurrencyCode);
		// A null Double cannot be unboxed into writeDouble, so a flag byte comes first. For
		// example, a tax of 1.5 is written as 0x01 then 1.5, while null is written as just 0x00.
		if (mOrderTotalDecimal == null) {
			dest.writeByte((byte) (0x00));
		}
		else {
			dest.writeByte((byte) (0x01));
			dest.writeDouble(mOrderTotalDecimal);
		}
		dest.writeString(mOrderNumber);
		if (mTaxDecimal == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeDouble(mTaxDecimal);
		}
		if (mShippingDecimal == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeDouble(mShippingDecimal);
		}
		dest.writeString(mCountryCode);
		// Written with writeList so it matches readList in the Parcel constructor
		dest.writeList(mLineItems);
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<OrderModel> CREATOR = new Parcelable.Creator<OrderModel>() {
		@Override
		public OrderModel createFromParcel(Parcel in) {
			return new OrderModel(in);
		}

		@Override
		public OrderModel[] newArray(int size) {
			return new OrderModel[size];
		}
	};
}
