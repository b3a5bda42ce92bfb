/*
 * Shows a list of shipping methods as one row view per method and lets the user check one of them.
 * The list comes either from the launching intent, in which case it is drawn at once and a warning
 * dialog is shown, or from a GET request keyed by order number or zip code. Row and radio taps
 * copy the tapped radio button's tag into m_sSelectedServiceID and reveal the save button. Save
 * asks for confirmation, then applyChanges picks its action by the calling activity's class name.
 * For ModifyOrder2Activity it sends a PUT only when the id differs from m_sOrderServiceID. For
 * AddressBookActivity it returns the id as the result.
 */
package com.melvovan.activities.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.models.shipping.ShippingMethodListModel;
import com.melvovan.models.shipping.ShippingMethodModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.CheckOutUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.RegionUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lets the user pick a shipping method.
 * Used in two cases:
 * 	ModifyOrder2Activity: the selected method is saved to the order
 * 	AddressBookActivity: the selected service id is returned as result
 */
public class ShippingMethodsActivity extends BaseActivity {
	/**
	 * Container that receives one row per shipping method; it is emptied before each fresh set of
	 * rows is drawn.
	 */
	private LinearLayout m_llShipMethWrap = null;
	/**
	 * Service id of the checked row, kept as a string; null or "0" counts as no selection and
	 * keeps the save button hidden on start.
	 */
	private String m_sSelectedServiceID = null;
	/**
	 * Service id the order had on entry, so applyChanges can skip the PUT when the user keeps it.
	 */
	private String m_sOrderServiceID = null;
	/**
	 * Taps change the selection only when this is non-null; it is also the "on" query value and is
	 * parsed as an int for the PUT.
	 */
	private String m_sOrderNumber = null;
	/**
	 * When set, the query sends it as "z" together with a country code instead of the plain order
	 * number.
	 */
	private String m_sZipCode = null;

	/**
	 * List handed over in the extras; when it stays null the list is fetched from the server
	 * instead.
	 */
	private List<ShippingMethodModel> m_shipMethodList = null;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipping_methods);

		m_llShipMethWrap = (LinearLayout) findViewById(R.id.ship_method_wrap);

		// With no extras every field stays null, so the list is fetched and no row can be
		// selected.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			m_sOrderNumber = extras.getString("orderNumber");
			m_sSelectedServiceID = extras.getString("serviceID", null);
			m_sOrderServiceID = m_sSelectedServiceID;
			m_sZipCode = extras.getString("zipCode", null);
			m_shipMethodList = extras.getParcelableArrayList("shippingMethodList");

			// A list supplied by the caller triggers the warning dialog, whose first button only
			// dismisses it.
			if(m_shipMethodList != null) {
                DialogUtil.showForceDialog(this, DialogFactory.getDialog(DialogFactory.ADDRESS_UPDATE_WARNING_DIALOG, new OnDialogAction() {
                    @Override
                    public void onButton1(DialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onButton2(DialogFragment dialog) {

                    }

                    @Override
                    public void onButton3(DialogFragment dialog) {

                    }
                }));
            }

			// hide the save button if there is no method selected
			if(m_sSelectedServiceID == null || m_sSelectedServiceID.equals("0"))
				findViewById(R.id.save_btn).setVisibility(View.GONE);
		}

		// Either path fills m_llShipMethWrap; the fetched path fills it later, from the request
		// callback.
		if(m_shipMethodList == null) {
            // This GET api call will get all shipping method list and create them
            callGetShipMethodsByOrder();
        } else {
		    try {
                m_llShipMethWrap.removeAllViews();

                int selectedServiceID;
                // For example "12" becomes 12, and a null id becomes -1, which is passed on as the
                // preselected id.
                selectedServiceID = m_sSelectedServiceID == null ? -1 : Integer.parseInt(m_sSelectedServiceID);
                CheckOutUtil.createShippingMethodsList(this, m_llShipMethWrap, m_shipMethodList, selectedServiceID);
            } catch (Exception e) {
		        // A non-numeric id makes parseInt throw; the error is logged and the container
		        // stays empty.
		        Utils.handleException(e);
		        Utils.setLog("ShippingMethodsActivity", "onCreate", e.getMessage());
            }
        }
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super so the closing slide-out-to-bottom animation replaces the default one.
		overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
	}

	// Event (OnClick)
	@SuppressWarnings("unused")
	public void radio_OnClick(View v) {
		if (m_sOrderNumber != null) {
			LinearLayout container = (LinearLayout) findViewById(R.id.ship_method_wrap);
			
			for (int i = 0; i < container.getChildCount(); i++) {
				View view = container.getChildAt(i);
				RadioButton radioBtn = (RadioButton) view.findViewById(com.iherc.R.id.radio_btn);
				radioBtn.setChecked(false);
			}
			
			RadioButton radioBtn = (RadioButton) v.findViewById(com.iherc.R.id.radio_btn);
			radioBtn.setChecked(true);
			m_sSelectedServiceID = v.findViewById(com.iherc.R.id.radio_btn).getTag().toString();		// getTag를 사용해서 여기서 주문을 변경 수 있다.
			// The save button appears only once a choice has been made.
			findViewById(R.id.save_btn).setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("unused")
	public void save_OnClick(View v) {
		// show alert before apply all changes in this activity
		DialogUtil.showForceDialog(this, DialogFactory.getDialog(DialogFactory.SAVE_CHANGES_CONFIRMATION_DIALOG, new OnDialogAction() {
			@Override
			public void onButton1(DialogFragment dialog) {
				dialog.dismiss();
			}

			@Override
			public void onButton2(DialogFragment dialog) {
				dialog.dismiss();
				applyChanges();
			}

			@Override
			public void onButton3(DialogFragment dialog) {
			}
		}));
	}

	public void applyChanges() {
		// call update api for shipping method with order and finish to return
		if (m_sSelectedServiceID != null && getCallingActivity() != null && getCallingActivity().getClassName().contains(ModifyOrder2Activity.class.getSimpleName())) {
			// return to prev activity after updating service id of order
			if(!m_sSelectedServiceID.equals(m_sOrderServiceID)) {
				try {
					// finish happens inside the request callback, and only after a successful
					// response; a parse error here is logged and the screen stays open.
					callPutShipMethodByOrder();
				} catch (Exception e) {
					Utils.handleException(e);
					Utils.setLog("ShippingMethodsActivity", "Save_OnClick", e.getMessage());
				}
			} else { // when the service id is not changed, just return to previous activity
				setResult(RESULT_OK, new Intent());
				finish();
				overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);

                // The toast is shown after finish, so it appears over the previous screen.
                super.showToastMessage(getString(R.string.saved_successively));
			}
		} else if (m_sSelectedServiceID != null && getCallingActivity() != null && getCallingActivity().getClassName().contains(AddressBookActivity.class.getSimpleName())) {
			// finish to return to AddressBookActivity
			Intent intent = new Intent();
			// AddressBookActivity gets the chosen service id under the "result" key.
			intent.putExtra("result", m_sSelectedServiceID);
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		} else { // no shipping method selected or unknown caller
			// Reached when nothing is selected or the caller is neither of the two known
			// activities.
			alert(getResources().getString(R.string.alert), getResources().getString(R.string.select_item), false);
		}
	}

	@SuppressWarnings("unused")
	public void addShipMethodToList(View row) {
		Animation anim = getAnimationFromResourceId(R.anim.fade_in);
		if(anim != null && row != null) {
			anim.reset();
			row.clearAnimation();
			row.startAnimation(anim);
		}

		dismissGrayOverlayDialog();
		m_llShipMethWrap.addView(row);
	}

	@SuppressWarnings("unused")
	public void row_OnClick(View v) {
		if(v == null)
			return;

		if (m_sOrderNumber != null) {

			for (int i = 0; i < m_llShipMethWrap.getChildCount(); i++) {
				View view = m_llShipMethWrap.getChildAt(i);
				RadioButton radioBtn = (RadioButton) view.findViewById(com.iherc.R.id.radio_btn);
				radioBtn.setChecked(false);
			}

			RadioButton radioBtn = (RadioButton) v.findViewById(com.iherc.R.id.radio_btn);
			radioBtn.setChecked(true);
			m_sSelectedServiceID = radioBtn.getTag().toString(); // getTag를 사용해서 여기서 주문을 변경 수 있다.

			findViewById(R.id.save_btn).setVisibility(View.VISIBLE);
		}
	}

	// Request Data
	private Map<String, String> getQueryOptions() {
		Map<String, String> options = new HashMap<String, String>();

		try {
            if (m_sZipCode == null) {
                options.put("on", m_sOrderNumber);
            } else {
                options.put("z", URLEncoder.encode(m_sZipCode, "UTF-8"));
                options.put("on", RegionUtil.getCountryCodeWithCountryName(this, m_sOrderNumber));
            }
		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog("ShippingMethodsActivity", "getQueryOptions", e.getMessage());
		}

		return options;
	}
	
	public void callGetShipMethodsByOrder() {
		SecureMyAccountApiInterface api = getApiManager().getSecureMyAccountApi();
		Map<String, String> queryOptions = getQueryOptions();
		// An empty map skips the request entirely, so no rows are drawn.
		if(queryOptions != null && queryOptions.size() > 0) {
			api.getShipMethodsByOrder(MelvoVanAccountManager.getAuthorizationHeader(), queryOptions).enqueue(new BaseCallback<ShippingMethodListModel>(this) {
				@Override
				public void onResponse(Call<ShippingMethodListModel> call, Response<ShippingMethodListModel> response) {
					// A null response returns before the base callback sees it.
					if(response == null)
						return;

					super.onResponse(call, response);
					if (response.isSuccessful() && response.body() != null) {
						ArrayList<ShippingMethodModel> shipMethodList = response.body().getShipMethodList();

						// Create ShippingMethod
						m_llShipMethWrap.removeAllViews();
						// Without a selection the rows are drawn with nothing preselected;
						// otherwise the id is parsed to an int.
						if (m_sSelectedServiceID == null) {
							CheckOutUtil.createShippingMethodsList(ShippingMethodsActivity.this, m_llShipMethWrap, shipMethodList);
						} else {
							CheckOutUtil.createShippingMethodsList(ShippingMethodsActivity.this, m_llShipMethWrap, shipMethodList, Integer.parseInt(m_sSelectedServiceID));
						}
					}
				}
			});
		}
	}

	public void callPutShipMethodByOrder() {
		SecureMyAccountApiInterface api = getApiManager().getSecureMyAccountApi();
		// Both ids are parsed as ints, so non-numeric values throw here before any request is
		// sent.
		ModifyOrderModel model = new ModifyOrderModel(Integer.parseInt(m_sOrderNumber), Integer.parseInt(m_sSelectedServiceID), 0, null);
		api.putShipMethodByOrder(MelvoVanAccountManager.getAuthorizationHeader(), model).enqueue(new BaseCallback<ResponseBody>(this) {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if(response == null)
					return;

				super.onResponse(call, response);
				// On failure the activity stays open, and only the base callback handles the
				// response.
				if (response.isSuccessful()) {
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					showToastMessage(getString(R.string.saved_successively));
					finish();
					overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
				}
			}
		});
	}
}
