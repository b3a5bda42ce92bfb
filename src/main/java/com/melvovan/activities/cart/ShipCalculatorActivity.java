/*
 * Lets the user pick a destination country and, when that country needs one, a postal code, then
 * fetches the cart's available shipping methods and sends the chosen service back to the server.
 * onCreate registers observers on a Koin-injected view model and asks it for the saved country's
 * name; each name emission runs initView, which fills the fields and requests the methods. The
 * selected country label, zip code and service ID live in fields shared by the picker dialog, the
 * query builder and both network callbacks. Tapping a row reveals the continue button, and
 * continuing puts the service ID to the server. On success the activity publishes the selection to
 * the cart, returns the country as its result and finishes.
 */
package com.melvovan.activities.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.SecureCheckoutApiInterface;
import com.melvovan.cart.EditCartFragment;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.models.shipping.ShippingMethodList;
import com.melvovan.models.shipping.ShippingMethodListModel;
import com.melvovan.models.shipping.ShippingMethodModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.CheckOutUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.ccl.model.CountryModels;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;
import com.mobile.app.business.shippingaddress.base.BaseObserver;
import com.mobile.app.business.shippingaddress.viewmodel.CountryRegionStateViewModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Response;

public class ShipCalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Resolved lazily through Koin; it maps country labels, codes and zip requirements and
     * publishes the country list and the looked-up country name as LiveData.
     */
    private Lazy<CountryRegionStateViewModel> shippingCountryViewModelLazy = KoinJavaComponent.inject(CountryRegionStateViewModel.class);
    /**
     * Labels of the last loaded country list in list order, so the picker's value is a direct
     * index into this array.
     */
    static String[] m_lCountryArray;
    private CustomFloatingEditText m_etZipCode = null;
    private LinearLayout m_llShipMethodWrap = null;
    private TextView m_tvCountry = null;
    /**
     * Display label of the chosen country, null until one is applied; the country code is always
     * derived from this label through the view model, never stored.
     */
    private String m_sSelectedCountryName = null;
    private String m_sSelectedZipCode = null;
    /**
     * Service ID to preselect and later send; Bundle.getInt yields 0 when the extra is absent, and
     * callSetShipMethod turns 0 into null for the cart request.
     */
    private int m_nServiceID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ship_calculator);

        m_llShipMethodWrap = findViewById(R.id.ship_method_list);

        m_etZipCode = findViewById(R.id.zip_postal);
        m_tvCountry = findViewById(R.id.country_picker);
        findViewById(R.id.calculate_btn).setOnClickListener(this);
        // The name observer set up here calls initView, so the fields and the first shipping
        // request come from the lookup below rather than directly from onCreate.
        initObserver();
        // Falls back to "US" when no country code has been saved.
        String countryCode = getPreferenceManager().getStringValue("countryCode","US");
        shippingCountryViewModelLazy.getValue().getCountryNameByCode(countryCode);
    }
    /**
     * Runs on every country-name emission, and on a country-list emission while no country is set,
     * each time re-applying saved values, then intent extras, and sending a new request. The
     * setters ignore null, so a missing
     * extra keeps the saved value.
     */
    private void initView(String country){
        setZipCodeFields(getPreferenceManager().getStringValue("zipCode"));
        setCountryFields(country);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String totalWeightLbs = extras.getString("totalWeightLbs");
            if (totalWeightLbs != null) {
                String weightDisplay = Utils.formatLbsAndKg(this, totalWeightLbs);
                TextView tvTotalWeight = findViewById(R.id.total_weight);
                tvTotalWeight.setText(weightDisplay);
            }
            setCountryFields(extras.getString("country"));
            setZipCodeFields(extras.getString("postalCode"));
            // Because a missing key reads as 0, an emission without a serviceID extra resets any
            // ID an earlier emission set.
            m_nServiceID = extras.getInt("serviceID");
        }
        // Uses the fields just set; callGetShipMethods sends nothing when the label has no country
        // code or a visible zip is invalid.
        callGetShipMethods();
        // Hides a zip error left from an earlier run; this request's own rejection arrives later
        // through its callback and can set the error again.
        if (m_etZipCode != null) {
            m_etZipCode.hideErrorMessage();
        }

    }

    private void initObserver() {
        // A loaded country list applies the saved country through initView only while no country
        // is selected yet, then opens the picker.
        shippingCountryViewModelLazy.getValue().getCountryModelsLiveData().observe(this, new BaseObserver<List<CountryModels>, String>(this, false) {
            @Override
            public void onSuccess(List<CountryModels> data) {
                if (m_sSelectedCountryName == null) {
                    String countryCode = getPreferenceManager().getStringValue("countryCode","US");
                    String countryName = shippingCountryViewModelLazy.getValue().getCountryNameWithCountryCode(countryCode);
                    initView(countryName);
                }
                // The picker opens on every list emission, including the first one that also
                // initialized the view.
                showNumberPicker(data);
            }
        });
        shippingCountryViewModelLazy.getValue().getCountryNameLiveData().observe(this,s->{
            initView(s);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    private void showNumberPicker(List<CountryModels> listCountry) {
        // A null or empty list shows no dialog and leaves the previous array untouched.
        if(CollectionUtils.isEmpty(listCountry)) return;
        m_lCountryArray = new String[listCountry.size()];
        for(int i = 0; i < listCountry.size(); i++) {
            m_lCountryArray[i] = listCountry.get(i).getLabel();
        }
        final Dialog npickerDialog = createNumberPickerDialog();
        ((TextView)npickerDialog.findViewById(com.iherc.R.id.title)).setText(getString(R.string.choose_your_country));
        npickerDialog.findViewById(com.iherc.R.id.items_lbl).setVisibility(View.GONE);
        final NumberPicker np = npickerDialog.findViewById(com.iherc.R.id.numberpicker);
        np.setDisplayedValues(m_lCountryArray);
        np.setMinValue(0);
        // The upper bound is the last index: with 3 countries the wheel runs over values 0 to 2.
        np.setMaxValue(m_lCountryArray.length - 1);
        np.setValue(0);
        np.setWrapSelectorWheel(true);
        // Preselects the current country; when no country is chosen or its label is absent from
        // the list, the wheel stays at index 0.
        if (Arrays.asList(m_lCountryArray).contains(m_sSelectedCountryName)) {
            np.setValue(Arrays.asList(m_lCountryArray).indexOf(m_sSelectedCountryName));
        }
        else {
            np.setValue(0);
        }

        // The dialog is not shown while the activity is finishing, but its button below is still
        // wired up.
        if (!isFinishing()) {
            npickerDialog.show();
        }

        npickerDialog.findViewById(com.iherc.R.id.button_container).setVisibility(View.VISIBLE);
        TextView btn = npickerDialog.findViewById(com.iherc.R.id.btn0);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(v -> {
            try {
                // Only a different country changes state: label, zip visibility and error are
                // updated and the old list is cleared because it was priced for the previous
                // country. No new request is sent until calculate runs.
                if (m_sSelectedCountryName == null || !m_sSelectedCountryName.equals(m_lCountryArray[np.getValue()])) {
                    m_sSelectedCountryName = m_lCountryArray[np.getValue()];
                    m_tvCountry.setText(m_sSelectedCountryName);
                    setZipCodeVisibility();
                    m_etZipCode.hideErrorMessage();
                    clearShippingMethods();
                }
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("ShipCalculatorActivity", "Country_OnClick", e.getMessage());
            }
            // Dismissed whether the selection changed, stayed the same or threw.
            npickerDialog.dismiss();
        });
    }
    /**
     * Only asks the view model for the country list; the picker opens when the list observer
     * receives it.
     */
    public void country_OnClick(View v) {
       shippingCountryViewModelLazy.getValue().getCountryList();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calculate_btn) {
            calculate();
        }
    }

    /**
     * Sends the request first, then flags an invalid zip. When the zip field is visible and
     * invalid, getQueryOptions returns an empty map, so no request goes out and only the error and
     * cleared list show.
     */
    public void calculate() {
        try {
            callGetShipMethods();

            if (!m_etZipCode.isValid()) {
                m_etZipCode.setError(getString(R.string.zip_postal_required));
                clearShippingMethods();
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ShipCalculatorActivity", "update_OnClick", e.getMessage());
        }
    }

    /**
     * Acts as a manual radio group: every row's button is unchecked, then the one inside the
     * tapped row is checked. The tapped view must contain a RadioButton with that id for the cast
     * to succeed.
     */
    public void row_OnClick(View v) {
        View view = v.findViewById(com.iherc.R.id.radio_btn);
        LinearLayout llShipMethodList = findViewById(R.id.ship_method_list);
        View llShipMethod;
        for (int i = 0; i < llShipMethodList.getChildCount(); i++) {
            llShipMethod = llShipMethodList.getChildAt(i);
            RadioButton rbShipMethodTemp = llShipMethod.findViewById(com.iherc.R.id.radio_btn);
            rbShipMethodTemp.setChecked(false);
        }
        ((RadioButton) view).setChecked(true);
        // The only time "continue" button appears is when a shipping method is checked
        findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
    }

    /**
     * Reads the service ID from the checked row's radio tag; if several were checked the last one
     * wins, and with none checked or no tag nothing is sent. The tag must parse as an int.
     */
    public void continue_OnClick(View v) {
        String radioBtnID = null;
        LinearLayout llShipMethodList = findViewById(R.id.ship_method_list);
        View llShipMethod;
        for (int i = 0; i < llShipMethodList.getChildCount(); i++) {
            llShipMethod = llShipMethodList.getChildAt(i);
            RadioButton rbShipMethodTemp = llShipMethod.findViewById(com.iherc.R.id.radio_btn);
            if (rbShipMethodTemp.isChecked()) {
                if (llShipMethodList.getChildAt(i).findViewById(com.iherc.R.id.radio_btn).getTag() != null) {
                    radioBtnID = llShipMethodList.getChildAt(i).findViewById(com.iherc.R.id.radio_btn).getTag().toString();
                }
            }
        }

        if (radioBtnID != null) {
            m_nServiceID = Integer.parseInt(radioBtnID);
            // Send newly selected service ID to server
            callSetShipMethod();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void addShipMethodToList(LinearLayout llShipMethodList, View llShipMethod) {
        super.addShipMethodToList(llShipMethodList, llShipMethod);
        if (llShipMethod.findViewById(com.iherc.R.id.radio_btn) != null) {
            RadioButton rbShipMethodTemp = llShipMethod.findViewById(com.iherc.R.id.radio_btn);
            if (rbShipMethodTemp.isChecked()) {
                // The only time "continue" button appears is when a shipping method is checked
                findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes all rows and hides both the methods section and the continue button, so continue
     * cannot act on a list priced for other input.
     */
    public void clearShippingMethods() {
        m_llShipMethodWrap.removeAllViews();
        findViewById(R.id.ship_meth_wrap).setVisibility(View.GONE);
        findViewById(R.id.continue_btn).setVisibility(View.GONE);
    }

    /**
     * A non-null label also recomputes whether the zip field is shown for the new country.
     */
    public void setCountryFields(String country) {
        if (country != null) {
            m_sSelectedCountryName = country;
            m_tvCountry.setText(country);
            setZipCodeVisibility();
        }
    }

    /**
     * Only the field and m_sSelectedZipCode change here; the saved preference is written in
     * getQueryOptions after validation.
     */
    public void setZipCodeFields(String zipCode) {
        try {
            if (zipCode != null && m_etZipCode != null) {
                m_sSelectedZipCode = zipCode;
                m_etZipCode.setText(zipCode);
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("ShipCalculatorActivity", "setZipCodeFields", e.getMessage());
        }
    }

    /**
     * This visibility is the switch getQueryOptions uses to decide whether a valid zip is
     * required.
     */
    public void setZipCodeVisibility() {
        boolean isZipCodeRequired = shippingCountryViewModelLazy.getValue().getCountryRequiresZipWithCountryName(m_sSelectedCountryName);
        if (isZipCodeRequired) {
            m_etZipCode.setVisibility(View.VISIBLE);
        }
        else {
            m_etZipCode.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the query map. Returns null when the label has no country code, an empty map when the
     * zip is visible but invalid, and otherwise "cc" plus "z" when the zip reports valid. For
     * example "SW1A 1AA" becomes "SW1A1AA" before URL encoding.
     */
    private Map<String,String> getQueryOptions() {
        String zipCode = m_etZipCode.getEditTextString() == null ? "" : m_etZipCode.getEditTextString();
        zipCode = zipCode.replace(" ", "");
        Map<String,String> queryOptions = new HashMap<>();
        // A hidden zip field skips validation, so a country without postal codes still gets a
        // cc-only query.
        if (m_etZipCode.getVisibility() != View.VISIBLE || m_etZipCode.isValid()) {

            try {
                String selectedCountryCode = shippingCountryViewModelLazy.getValue().getCountryCodeByDisplayName(m_sSelectedCountryName);
                if(selectedCountryCode == null) {
                    return null;
                }
                queryOptions.put("cc", selectedCountryCode);
                // "z" is added whenever the field reports valid, including while hidden, and the
                // valid zip is saved for the next visit.
                if (m_etZipCode.isValid()) {
                    queryOptions.put("z", URLEncoder.encode(zipCode, "UTF-8"));
                    m_sSelectedZipCode = zipCode;
                    if (m_sSelectedZipCode != null) {
                        getPreferenceManager().setStringValue("zipCode", m_sSelectedZipCode);
                    }
                }

                // The keyboard is hidden only on the path where a query is built.
                Utils.hideKeyboard(this, m_etZipCode);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("ShipCalculatorActivity", "getQueryOptions", e.getMessage());
            }
        }

        return queryOptions;
    }

    /**
     * Signed-in users send the authorization header, guests the anonymous token as the first
     * argument; a guest without a token sends nothing.
     */
    public void callGetShipMethods() {
        SecureCheckoutApiInterface secureCheckoutApiInterface = getApiManager().getSecureCheckoutApi();
        Call<ShippingMethodList> call = null;
        String authorizationValue = MelvoVanAccountManager.getAnonymousToken();
        Map<String,String> queryOptions = getQueryOptions();
        // Null (no country code) or empty (visible zip invalid) stops here without touching the
        // shown list.
        if(queryOptions == null || queryOptions.size() <= 0) return;
        if (MelvoVanAccountManager.isLoggedIn()) {
            call = secureCheckoutApiInterface.getShipMethodsCalc(null,MelvoVanAccountManager.getAuthorizationHeader(),queryOptions);
        } else {
            if (StringUtil.isNullOrEmpty(authorizationValue))
                return;
            call = secureCheckoutApiInterface.getShipMethodsCalc(authorizationValue, null,queryOptions);
        }
        call.enqueue(new BaseCallback<ShippingMethodList>(this){
            @Override
            public void onResponse(Call<ShippingMethodList> call, Response<ShippingMethodList> response) {
                // A null response returns before the base callback sees it.
                if (response == null) return;
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    // A non-null error code means the destination was rejected: the invalid-zip
                    // dialog is shown, and for codes 1 to 3 with a message that message goes on
                    // the zip field and the list is cleared. All of this is skipped while
                    // finishing.
                    if(response.body().getErrCode()!= null){
                        if (!isFinishing()){
                            DialogFactory.getDialog(DialogFactory.INVALID_ZIP_CODE_DIALOG, new OnDialogAction() {
                                @Override
                                public void onButton1(DialogFragment fragment) {
                                    fragment.dismiss();
                                }

                                @Override
                                public void onButton2(DialogFragment fragment) {
                                }

                                @Override
                                public void onButton3(DialogFragment fragment) {
                                }
                            }).show(getSupportFragmentManager(), null);
                            int errCode = response.body().getErrCode();
                            String errMsg = response.body().getErrMsg();
                            // An empty message leaves the field and the list as they were after
                            // the dialog.
                            if(errMsg.isEmpty()) return;
                            if (errCode == 1 || errCode == 2 || errCode == 3) {
                                m_etZipCode.setError(errMsg);
                                clearShippingMethods();
                            }
                        }

                    }else {
                        ShippingMethodListModel shippingMethodListModel = response.body().getShippingMethodListModel();
                        if (shippingMethodListModel != null) {
                            ArrayList<ShippingMethodModel> shipMethodsList = shippingMethodListModel.getShipMethodList();
                            // Old rows are removed first so repeated calculations don't stack
                            // lists.
                            clearShippingMethods();

                            // Show ship method wrap
                            findViewById(R.id.ship_meth_wrap).setVisibility(View.VISIBLE);
                            // Built with the current m_nServiceID, which holds the ID from the
                            // extras or the last one continued with.
                            CheckOutUtil.createShippingMethodsList(ShipCalculatorActivity.this, m_llShipMethodWrap, shipMethodsList, m_nServiceID);
                            // A shipping error is shown as an alert over the list rather than
                            // replacing it.
                            String shippingError = shippingMethodListModel.getShippingError();
                            if (!StringUtil.isNullOrEmpty(shippingError)) {
                                showCustomAlertDialog(shippingError);
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * Uses the same header-or-anonymous-token choice as callGetShipMethods; a guest without a
     * token sends nothing and the activity stays open.
     */
    public void callSetShipMethod(){
        SecureCheckoutApiInterface secureCheckoutApi = getApiManager().getSecureCheckoutApi();
        Call<ResponseBody> setShipMethodsCall = null;
        String authorizationValue = MelvoVanAccountManager.getAnonymousToken();
        if (MelvoVanAccountManager.isLoggedIn()){
            setShipMethodsCall = secureCheckoutApi.putShipMethodCalc(null,MelvoVanAccountManager.getAuthorizationHeader(), m_nServiceID);
        }else {
            if (StringUtil.isNullOrEmpty(authorizationValue)){
                return;
            }
            setShipMethodsCall = secureCheckoutApi.putShipMethodCalc(authorizationValue, null, m_nServiceID);
        }

        setShipMethodsCall.enqueue(new BaseCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response == null)return;
                super.onResponse(call,response);
                if (response.isSuccessful()){
                    try {
                        // On success the selection is written to EditCartFragment's static fields
                        // and to the country selection request, so the cart sees it after this
                        // activity finishes. The zip is null when its field is hidden.
                        String selectedCountryCode = EditCartFragment.mCountryCodeString = shippingCountryViewModelLazy.getValue().getCountryCodeByDisplayName(m_sSelectedCountryName);
                        EditCartFragment.mZipCodeString = m_etZipCode.getVisibility() == View.GONE ? null : m_sSelectedZipCode;
                        String m_nServiceIDConverted = m_nServiceID == 0 ? null : String.valueOf(m_nServiceID);
                        CountrySelectionRequestKt.updateCountrySelectionRequest(EditCartFragment.mZipCodeString,EditCartFragment.mCountryCodeString,m_nServiceIDConverted);
                        // The result carries both the country label and the code derived from it.
                        Intent result = new Intent();
                        result.putExtra("country", m_sSelectedCountryName);
                        result.putExtra("countryCode", selectedCountryCode);
                        setResult(RESULT_OK, result);
                        finish();
                        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
                    }catch (Exception e){
                        Utils.handleException(e);
                        Utils.setLog("ShipCalculatorActivity", "apiResponse", e.getMessage());
                    }
                }

            }
        });

    }
}
