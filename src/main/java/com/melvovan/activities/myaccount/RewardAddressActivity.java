/*
 * Shows the user's rewards address, fetched from the secure account API each time the screen
 * resumes, and opens the address form to edit it. When the response holds no address object, it
 * opens the form to create one instead and closes itself. showAddress keeps the AddressModel it
 * shows in m_addrModel, and edit_OnClick needs that model to fill the Address passed to the form.
 */
package com.melvovan.activities.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.shippingaddress.model.Address;
import com.mobile.app.business.shippingaddress.view.AddressFormActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RewardAddressActivity extends BaseActivity {
	private LinearLayout				m_llAddrContainer	= null;
	/**
	 * Address last shown by showAddress. edit_OnClick reads it, so it must be set before the edit
	 * button is tapped.
	 */
	private AddressModel				m_addrModel			= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_address);
		
		m_llAddrContainer = (LinearLayout) findViewById(R.id.addr_list_container);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Refetching on every resume shows any changes made in the address form once the user
		// comes back.
		getRewardsAddr();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
	}

	private void getRewardsAddr()
	{
		// Old rows are removed before the request, so a stale address is not shown while the new
		// one loads.
		m_llAddrContainer.removeAllViews();
		callGetRewardsAddress();
	}
	
	private void showAddress(AddressModel addrModel)
	{
		if (addrModel == null) return;
		try
		{
			m_llAddrContainer.removeAllViews();
			View rowView = LayoutInflater.from(this)
					.inflate(R.layout.addr_item_layout, m_llAddrContainer, false);
			View view = addrModel.populateViewItem(rowView);
			m_addrModel = addrModel;
			if (addrModel.getIsDisapproved())
				findViewById(R.id.disapproved_msg).setVisibility(View.VISIBLE);
			else 
				findViewById(R.id.disapproved_msg).setVisibility(View.GONE);
			View editBtn = view.findViewById(R.id.action_btn);
			// The edit button's tag carries the address ID.
			editBtn.setTag(addrModel.getAddrID());
			View deleteBtn = view.findViewById(R.id.addr_delete_btn);
			deleteBtn.setVisibility(View.GONE);
			// The row itself is made not clickable, and addrItem_OnClick does nothing.
			view.setClickable(false);
			m_llAddrContainer.addView(view);
		} catch (Exception ex) {
		    Utils.handleException(ex);
		    Utils.setLog("RewardAddressActivity", "showAddress", ex.getMessage());
		}

	}
	
	public void addrItem_OnClick(View v)
	{
		
	}
	
	public void edit_OnClick(View v)
	{
		if(v == null || v.getParent() == null) return;
		// The address ID comes from the tag of the tapped view's parent.
		String sAddrID = ((ViewGroup)v.getParent()).getTag().toString();
		Intent mangeAddrFormIntent = new Intent(this, AddressFormActivity.class);
		// The form edits the Address it gets under ADDRESS_ID: the rewards address shown, of type 'r'.
		mangeAddrFormIntent.putExtra("ADDRESS_ID", new Address(sAddrID, m_addrModel.getAddr1(), m_addrModel.getAddr2(),
				m_addrModel.getAddr3(), "r", m_addrModel.getCity(), m_addrModel.getCountryCode(), m_addrModel.getCountry(),
				m_addrModel.getFirstName(), null, m_addrModel.getLastName(), m_addrModel.getTelNb(), null,
				m_addrModel.getPostalCode(), m_addrModel.getRegion(), null, null));
		LoginUtil.launchSecureActivity(this, mangeAddrFormIntent);
	}
	
	private void callGetRewardsAddress()
	{
	    getApiManager().getSecureMyAccountApi().getRewardsAddress(MelvoVanAccountManager.getAuthorizationHeader()).enqueue(new BaseCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null response is dropped before the base callback sees it. Failed or empty
                // responses stop after the base callback has run.
                if(response == null) return;
                super.onResponse(call, response);
                if (response.isSuccessful() == false) {
                    return;
                }
                if (response.body() == null) {
                    return;
                }
                try {
                    // An OkHttp body can be read only once, so the text is kept here and parsed
                    // from this copy.
                    String resp = response.body().string();
                    // The raw text is checked first; this branch is taken only when "addr" holds an object.
                    JSONObject addrObj = resp.contains("addr") ? (new JSONObject(resp)).optJSONObject("addr") : null;
                    if (addrObj != null) {
                        AddressModel addrModel = new AddressModel(addrObj);
                        showAddress(addrModel);
                    } else {
                        Intent mangeAddrFormIntent = new Intent(RewardAddressActivity.this, AddressFormActivity.class);
                        // addrID "0" with addrType 'r' is sent when no rewards address exists.
                        // Finishing this screen means backing out of the form skips it.
                        mangeAddrFormIntent.putExtra("addrID", "0");
                        mangeAddrFormIntent.putExtra("addrType", 'r');
                        LoginUtil.launchSecureActivity(RewardAddressActivity.this, mangeAddrFormIntent);
                        RewardAddressActivity.this.finish();
                    }
                } catch (IOException|JSONException ex) {
                    // A body read or JSON error is logged, and the container stays empty.
                    Utils.handleException(ex);
                    Utils.setLog("RewardAddressActivity", "callGetRewardsAddress", ex.getMessage());
                }
            }
        });
	} 

}
