/*
 * Declares the accessors an order model must provide: country and currency codes, shipping, tax
 * and total amounts, an order number, and line items.
 */
package com.melvovan.models;

import com.melvovan.models.checkout.LineItem;
import com.mobile.app.business.checkout.model.PurchasedLineItem;

import java.util.List;

public interface OrderModelInterface {

	 String getCountryCode() ;

	 void setCountryCode(String countryCode);

	 String getCurrencyCode();

	 void setCurrencyCode(String currencyCode);

	 /**
	  * Amounts use the Double wrapper, so null can stand for an unset value rather than zero.
	  */
	 Double getShippingDecimal();

	 void setShippingDecimal(Double shippingDecimal);

	 Double getTaxDecimal();

	 void setTaxDecimal(Double taxDecimal);

	 Double getOrderTotalDecimal();

	 void setOrderTotalDecimal(Double orderTotalDecimal);

	 String getOrderNumber();

	 void setOrderNumber(String orderNumber);

	 List<PurchasedLineItem>getLineItems();
	
	 void setLineItems(List<LineItem> lineItems);


}
