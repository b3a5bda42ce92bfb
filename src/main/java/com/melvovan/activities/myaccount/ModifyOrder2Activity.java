/*
 * Hosts ModifyOrderFragment for one order and launches the screens that change its shipping
 * address, shipping method or items. onCreate copies the order details from the intent extras into
 * fields and passes the same extras to the fragment as its arguments. Each click handler starts a
 * screen for a result with its own request code, and a RESULT_OK from any of the three closes this
 * screen.
 */
package com.melvovan.activities.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseBackArrowToolBarActivity;
import com.melvovan.fragments.ModifyOrderFragment;
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity;

public class ModifyOrder2Activity extends BaseBackArrowToolBarActivity {

    Fragment fragment;
    /**
     * Order details copied from extras; they keep these defaults when the intent has no extras.
     */
    public String m_sOrderNumber = null;
	public String m_sStatus = null;
	public int m_sStatusType = 0;
	public String m_sAddrID = null;
	public String m_sServiceID = null;
	public boolean m_bCanModifyItem = false;

	/**
	 * Request codes that tell onActivityResult which child screen replied; only these three are
	 * acted on.
	 */
	private final int SHIPPING_ADDRESSES_REQUEST = 1;
	private final int SHIPPING_METHODS_REQUEST = 2;
	private final int MODIFY_ITEMS_REQUEST = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setToolBarTitle(getString(R.string.modify_order));

        Bundle extras = getIntent().getExtras();
		if(extras != null){
			m_sOrderNumber = extras.getString("orderNumber");
			m_sStatus = extras.getString("status", null);
			m_sStatusType = extras.getInt("statusType", 0);
			m_sAddrID = extras.getString("addrID", null);
            m_sServiceID = extras.getString("serviceID", null);
			m_bCanModifyItem = extras.getBoolean("canModifyItem", false);
		}

		fragment = new ModifyOrderFragment();
		// The fragment receives the whole extras bundle, so it reads the same keys as the fields
		// above, or gets null arguments when there are none.
		fragment.setArguments(getIntent().getExtras());
		openFragment(fragment, "modifyorder");
	}


	public void modifyShippingAddress_OnClick(View v) {

		// The current address ID is passed so the address book can relate its list to the order's
		// existing address.
		Intent i = new Intent(this, AddressBookActivity.class);
		i.putExtra("addrID",m_sAddrID);
		i.putExtra("orderNumber",m_sOrderNumber);
		startActivityForResult(i, SHIPPING_ADDRESSES_REQUEST);
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
	}

	public void modifyShippingMethod_OnClick(View v) {

		// Passes the current service ID along with the order number so the methods screen knows
		// which method is in use.
		Intent i = new Intent(this, ShippingMethodsActivity.class);
		i.putExtra("orderNumber",m_sOrderNumber);
		i.putExtra("serviceID", m_sServiceID);
		startActivityForResult(i, SHIPPING_METHODS_REQUEST);
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
	}

	public void modifyOrderItems_OnClick(View v) {

		Intent i = new Intent(this, ModifyOrderItemsActivity.class);
		i.putExtra("orderNumber", m_sOrderNumber);
		startActivityForResult(i, MODIFY_ITEMS_REQUEST);
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Replies with other request codes are ignored here.
		if(requestCode == SHIPPING_ADDRESSES_REQUEST || requestCode == SHIPPING_METHODS_REQUEST || requestCode == MODIFY_ITEMS_REQUEST) {

			// Any successful change closes this screen with a slide-left transition, and a
			// cancelled child screen leaves it open.
			if (resultCode == RESULT_OK) {

				finish();
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		}
	}


}
