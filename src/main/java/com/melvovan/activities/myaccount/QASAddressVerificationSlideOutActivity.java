/*
 * Shows a list of suggested addresses beside the address the user entered, lets the user pick one
 * by radio button, and returns the choice to the calling activity. Both arrive as JSON strings in
 * the intent extras. onCreate turns them into address rows through createAddressItem, which stores
 * each address's JSON text in the row's tag and in its edit button's tag. Tapping a row records
 * that JSON as the selection. Continue returns the selection with toSubmit true, while edit
 * returns the edit button's JSON with toSubmit false.
 */
package com.melvovan.activities.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.util.Utils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class QASAddressVerificationSlideOutActivity extends BaseActivity
{
	/**
	 * Raw JSON array text of the suggested addresses, read from the suggAddrList extra.
	 */
	private String m_sSuggestedAddrJson = null;
	private String m_sEnteredAddrJson = null;
	/**
	 * JSON text of the row last tapped. Only addrItem_OnClick sets it, and continue_OnClick
	 * returns it.
	 */
	private String m_sSelectedAddressJson = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qas_address_verification_slideout);
		TextView tvSubtitle = (TextView) findViewById(R.id.qas_subtitle);
		tvSubtitle.setText(getResources().getString(R.string.attention) + " " + getResources().getString(R.string.qas_suggested_address_msg));
		Bundle extras = getIntent().getExtras();
		// Without extras there is nothing to show, so the screen closes at once.
		if(extras != null)
		{
			m_sSuggestedAddrJson = extras.getString("suggAddrList");
			m_sEnteredAddrJson = extras.getString("enteredAddr");
			initSuggestedAddressesList();
			initEnteredAddress();
		}
		else
		{
			finish();
		}
	}
	
	public void initSuggestedAddressesList()
	{
		// A missing or empty list leaves the container untouched.
		if(m_sSuggestedAddrJson == null || m_sSuggestedAddrJson.isEmpty()) return;				
		try {
			JSONArray arrSuggAddrList = new JSONArray(m_sSuggestedAddrJson);
			LinearLayout llContainer = (LinearLayout) findViewById(R.id.suggested_addresses_list);
			// Clearing first keeps rows from doubling if the list is built again.
			llContainer.removeAllViews();
			for(int i = 0; i<arrSuggAddrList.length();i++)
			{
				JSONObject objSuggestedAddr = arrSuggAddrList.getJSONObject(i);
				View newAddrItem = createAddressItem(objSuggestedAddr, llContainer);
				llContainer.addView(newAddrItem);
			}
		} catch (Exception ex) {
		    // A parse or view error is logged, and any rows already added stay on screen.
		    Utils.handleException(ex);
		    Utils.setLog("SuggestedAddressesSlideOutActivity", "initSuggestedAddressesList", ex.getMessage());
		}
	}
	
	public void initEnteredAddress()
	{
		if(m_sEnteredAddrJson== null || m_sEnteredAddrJson.isEmpty()) return;
		try {
			JSONObject objEnteredAddr = new JSONObject(m_sEnteredAddrJson);
			LinearLayout llContainer = (LinearLayout) findViewById(R.id.entered_address);
			llContainer.removeAllViews();
			View addrItem = createAddressItem(objEnteredAddr, llContainer);
			llContainer.addView(addrItem);
		}catch (Exception ex) {
		    Utils.handleException(ex);
		    Utils.setLog("SuggestedAddressesSlideOutActivity", "initEnteredAddress", ex.getMessage());
		}
	}
				
	
	 public View createAddressItem(JSONObject addrJsonObj, ViewGroup parentLL)
	 { 
		// Returns null when either argument is missing.
		if(addrJsonObj == null || parentLL == null) return null;
		View rowView = new View(this.getBaseContext());
		rowView = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.addr_item_layout, parentLL, false);
		AddressModel addressModel = new AddressModel(addrJsonObj);
		View view = addressModel.populateViewItem(rowView);
		View rbtn = view.findViewById(com.iherc.R.id.radio_btn);
		rbtn.setVisibility(View.VISIBLE);
		View deleteBtn = view.findViewById(R.id.addr_delete_btn);
		deleteBtn.setVisibility(View.GONE);
		// The row's tag holds the address as JSON text, so addrItem_OnClick can read the selection
		// back from the tapped row.
		view.setTag(addrJsonObj instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject)addrJsonObj) : addrJsonObj.toString());
		View editBtn = view.findViewById(R.id.addr_modify_btn);
		// The edit button carries the same text, which edit_OnClick returns as the address to
		// change.
		editBtn.setTag(addrJsonObj instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject)addrJsonObj) : addrJsonObj.toString());
		return view;
	  }
	 
	 public void addrItem_OnClick(View v)
	 {
		if(v == null) return;
		// Both containers are cleared, so only one radio button stays checked across the suggested
		// and entered addresses.
		LinearLayout suggAddrLl = (LinearLayout) findViewById(R.id.suggested_addresses_list);
		for (int i = 0; i < suggAddrLl.getChildCount(); i++) {
			View row = suggAddrLl.getChildAt(i);
		    RadioButton addrRadioBtn = (RadioButton) row.findViewById(com.iherc.R.id.radio_btn);
		    addrRadioBtn.setChecked(false);
		}
		LinearLayout enteredAddrLl = (LinearLayout) findViewById(R.id.entered_address);
		for (int i = 0; i < enteredAddrLl.getChildCount(); i++) {
			View row = enteredAddrLl.getChildAt(i);
		    RadioButton addrRadioBtn = (RadioButton) row.findViewById(com.iherc.R.id.radio_btn);
		    addrRadioBtn.setChecked(false);
		 }
		RadioButton radioBtn = (RadioButton) v.findViewById(com.iherc.R.id.radio_btn);
		radioBtn.setChecked(true);
		m_sSelectedAddressJson = v.getTag().toString();
		findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
	 }
	 
	 
	public void edit_OnClick(View v)
	{
		Intent resultIntent = new Intent();
		// The extras put below still reach the caller, because setResult keeps this same Intent
		// object until finish.
		setResult(RESULT_OK, resultIntent);
		resultIntent.putExtra("selectedAddr", v.getTag().toString());
		resultIntent.putExtra("toSubmit", false);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);		
	}
	
	public void continue_OnClick(View v)
	{
		Intent resultIntent = new Intent();
		setResult(RESULT_OK, resultIntent);
		resultIntent.putExtra("selectedAddr", m_sSelectedAddressJson);
		resultIntent.putExtra("toSubmit", true);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);		
	}
	
}
