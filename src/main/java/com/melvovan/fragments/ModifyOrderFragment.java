/*
 * Shows which parts of an order can be changed, using the fragment arguments: the order number, a
 * status text colored by its type, and whether ship method, ship address and item quantity are
 * editable. onCreateView inflates the layout and binds the annotated view fields. It then reads
 * the arguments and swaps each editable section for its unavailable notice where the rules below
 * apply. Without arguments it closes the host activity.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

public class ModifyOrderFragment extends BaseFragment
{
  public String m_sOrderNumber = null;
  public String m_sStatus = null;
  /**
   * 0:green, 1:red, 2:orange
   */
  public int m_sStatusType = 0;
  public String m_sAddrID = null;
  public String m_sServiceID = null;
  public boolean m_bCanModifyItem = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_modify_order, container, false);
    // Binding must come first because the argument handling below writes to the bound views.
    bindView(view);

    Bundle bundle = getArguments();
    if (bundle != null)
    {
      m_sOrderNumber = bundle.getString("orderNumber");
      m_sStatus = bundle.getString("status", null);
      m_sStatusType = bundle.getInt("statusType", 0);
      m_sAddrID = bundle.getString("addrID", null);
      m_sServiceID = bundle.getString("serviceID", null);
      m_bCanModifyItem = bundle.getBoolean("canModifyItem", false);
      // Read without a default, so a missing key counts as false.
      boolean bIsGST = bundle.getBoolean("isGst");

      // Only a non-empty number makes the row visible; otherwise the row keeps the visibility the
      // layout gives it.
      if (!StringUtil.isNullOrEmpty(m_sOrderNumber))
      {
        orderNumber.setText(m_sOrderNumber);
        orderNumberWrapper.setVisibility(View.VISIBLE);
      }

      if (!StringUtil.isNullOrEmpty(m_sStatus))
      {
        Spannable spanStatusText = new SpannableString(m_sStatus);
        // The color covers the whole text, so type 1 makes all of it red; a type other than 0, 1
        // or 2 leaves it uncolored.
        if (m_sStatusType == 0)
          spanStatusText.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.primary_green)), 0, spanStatusText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else if (m_sStatusType == 1)
          spanStatusText.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.red)), 0, spanStatusText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else if (m_sStatusType == 2)
          spanStatusText.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.orange3)), 0, spanStatusText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        status.setText(spanStatusText);
        statusWrapper.setVisibility(View.VISIBLE);
      }

      // Ship method can't be changed without a service ID or for GST orders
      if (m_sServiceID == null || bIsGST)
      {
        shipMeth.setVisibility(View.GONE);
        shipMethUnavailable.setVisibility(View.VISIBLE);
      }

      // Ship address can't be changed without an address ID
      if (m_sAddrID == null)
      {
        shipAddr.setVisibility(View.GONE);
        shipAddrUnavaiable.setVisibility(View.VISIBLE);
      }

      // Items can only be changed when the order allows it
      if (!m_bCanModifyItem)
      {
        itemQty.setVisibility(View.GONE);
        itemQtyUnavailable.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      // With no arguments there is nothing to show, so the host activity is finished, though the
      // inflated view is still returned.
      Activity activity = getActivity();
      if (activity != null)
        activity.finish();
    }

    return view;
  }

  @BindView(R.id.order_number_wrapper)
  View orderNumberWrapper;

  @BindView(R.id.order_number)
  TextView orderNumber;

  @BindView(R.id.status_wrapper)
  View statusWrapper;

  @BindView(R.id.status)
  TextView status;

  @BindView(R.id.ship_meth)
  LinearLayout shipMeth;
  @BindView(R.id.ship_meth_unavailable)
  TextView shipMethUnavailable;
  @BindView(R.id.ship_addr)
  LinearLayout shipAddr;
  @BindView(R.id.ship_addr_unavailable)
  TextView shipAddrUnavaiable;
  @BindView(R.id.item_qty)
  LinearLayout itemQty;
  @BindView(R.id.item_qty_unavailable)
  TextView itemQtyUnavailable;

}
