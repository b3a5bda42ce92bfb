/*
 * Provides a debug settings screen where a tester can point the app at other backend hosts, flip
 * feature flags and fire test flows; the screen calls finish() on any build that Utils.isTestBuild
 * rejects. On create, every field is filled from the preference manager, and only then are text
 * watchers attached, so later edits of the watched fields relabel the environment as CUSTOM.
 * Choosing a named environment in the number-picker dialog refills the fields from DomainSetting
 * defaults. Apply and back both compare the screen with stored preferences through
 * anyChangesFromCurrentSettings, then open a confirmation dialog whose request code tells
 * dialogButton_OnClick whether to save, close or go back. The remaining click handlers each run
 * one standalone action, such as clearing logs or cookies, seeding promo codes or injecting a fake
 * push message.
 */
package com.melvovan.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.RemoteMessage;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptActivity;
import com.melvovan.activities.myaccount.survey.model.SurveyHelper;
import com.melvovan.activities.myaccount.survey.view.SurveyActivity;
import com.melvovan.api.myaccount.v2.models.rma.ProdListItem;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.MelvoVanFirebaseMessagingService;
import com.melvovan.customview.CustomTextViewSpinnerWithError;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.domain.DomainSetting;
import com.melvovan.iterable.IterableActivity;
import com.melvovan.settings.regional.RegionalActivity;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.RecycleBinUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * The public methods that take a single View match the form Android requires for handlers named in
 * a layout's onClick attribute, and nothing in this class calls them. The bound fields below are
 * filled by ButterKnife.bind in onCreate and are null before that call.
 */
public class ConfigurationActivity extends BaseActivity {

    /**
     * Mirrors the stored bottom-navigation flag. Its listener only raises statusChanged, and the
     * toggle's state is written in applyChanges.
     */
    @BindView(R.id.navigation_toggle)
    ToggleButton mNavigationToggle;

    @BindView(R.id.catalog_api_version)
    TextView m_tvCatalogApiVersion;

    @BindView(R.id.checkout_api_version)
    TextView m_tvCheckoutApiVersion;

    @BindView(R.id.my_account_api_version)
    TextView m_tvMyAccountApiVersion;

    @BindView(R.id.overwrite_api_domains_chk)
    CheckBox m_cbToOverwriteApiDomainsCheckbox;

    @BindView(R.id.overwrite_config_domains_chk)
    CheckBox m_cbRemoteConfigToOverwriteConfigDomainsCheckbox;

    @BindView(R.id.use_app_validate_chk)
    CheckBox m_cbUseAppValidateCheckbox;

    @BindView(R.id.flag_new_order_history_chk)
    CheckBox newOrderHistoryCheckbox;

    @BindView(R.id.wishlist_chk)
    CheckBox m_wishListCheckbox;

    @BindView(R.id.checkout_chk)
    CheckBox m_nativeCheckoutCheckbox;

    /**
     * Shows the name of a preset environment, or CUSTOM once any watched field is edited. Its text
     * is saved as environmentName and is used to preselect the picker row.
     */
    @BindView(R.id.environment_picker)
    CustomTextViewSpinnerWithError mEnvironmentPickerTextView;

    @BindView(R.id.btn_apply)
    TextView m_apply_button;

    @BindView(R.id.my_account_api_url)
    EditText m_etMyAccountApiUrl;

    @BindView(R.id.checkout_api_url)
    EditText m_etCheckoutApiUrl;

    @BindView(R.id.catalog_api_url)
    EditText m_etCatalogApiUrl;

    @BindView(R.id.catalog_api_v3_url)
    EditText m_etCatalogApiV3Url;

    @BindView(R.id.config_api_url)
    EditText m_etConfigApiUrl;

    @BindView(R.id.suggestions_api_url)
    EditText m_etSuggestionsApiUrl;

    @BindView(R.id.ugc_api_url)
    EditText m_etUgcApiUrl;

    @BindView(R.id.data_science_api)
    EditText m_etDataScienceApiUrl;

    @BindView(R.id.payment_api)
    EditText m_etPaymentApiUrl;

    @BindView(R.id.secure_web_url)
    EditText m_etSecureWebUrl;

    @BindView(R.id.checkout_web_url)
    EditText m_etCheckoutWebUrl;

    @BindView(R.id.mobile_web_url)
    EditText m_etMobileWebUrl;

    @BindView(R.id.static_server_url)
    EditText m_etStaticServerUrl;

    @BindView(R.id.static_images_url)
    EditText m_etStaticImagesUrl;

    @BindView(R.id.bff_domain_url)
    EditText m_etBffUrl;

    @BindView(R.id.comms_domain_url)
    EditText m_etCommsUrl;

    @BindView(R.id.user_agent)
    EditText m_etUserAgent;

    /**
     * Declaration order fixes the ordinals, and those ordinals become the picker rows: PRODUCTION
     * 0, TEST 1, PREPROD 2. Row 0 is also the fallback when the current text matches no preset.
     */
    enum Environment {
        PRODUCTION,
        TEST,
        PREPROD
    }

    /**
     * Request codes passed to showCustomDialog and matched again in dialogButton_OnClick to tell
     * the three confirmation dialogs apart, so they must stay distinct.
     */
    private int CONTINUE_REQUEST = 1;
    private int NO_CHANGES_REQUEST = 2;
    private int BACK_REQUEST = 3;

    /**
     * Filled in onCreate with each constant's name at its ordinal, so an array index equals a
     * picker value and a name can be turned back into an enum by valueOf.
     */
    public String[] m_lEnvironmentNames;
    /**
     * These three fields are reassigned each time selectEnvironment_OnClick opens the dialog. The
     * confirm button reads numberPicker at the moment it is clicked.
     */
    public NumberPicker numberPicker;
    public TextView btn1Tv;
    public Dialog numberPickerDialog;

    /**
     * Set only by the navigation toggle listener and never cleared. Once the toggle is flipped,
     * anyChangesFromCurrentSettings reports a change even if the toggle is flipped back to its
     * saved state.
     */
    public boolean statusChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in the content view.
        setContentView(R.layout.activity_configuration);
        ButterKnife.bind(this);
        checkIfTestBuild();
        // For example, PRODUCTION (ordinal 0) lands at index 0, TEST at 1 and PREPROD at 2, giving
        // a three-entry array in picker order.
        m_lEnvironmentNames = new String[Environment.values().length];
        for (Environment envName : Environment.values()) {
            m_lEnvironmentNames[envName.ordinal()] = envName.name();
        }
        // initViews runs after the names array exists, although it only needs the bound views and
        // the preference manager.
        initViews();
        Timber.d("sessionID(): %s", MelvoVanAccountManager.getSessionID());
        Timber.d("accessToken: %s", MelvoVanAccountManager.getAccessToken());
        Timber.d("refreshToken: %s", MelvoVanAccountManager.getRefreshToken());
        Timber.d("anonymousToken: %s", MelvoVanAccountManager.getAnonymousToken());
        Timber.d("pushNotificationRegistrationId: %s", MelvoVanAccountManager.getPushNotificationRegistrationId());
        Timber.d("getDeviceID: %s", Utils.getDeviceID(this));
    }

    @Override
    public void onBackPressed() {
        // With nothing edited, the screen closes directly with the slide-out animation. With any
        // difference, the user must confirm through the BACK_REQUEST dialog.
        if (!anyChangesFromCurrentSettings()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        } else {
            // The "Yes" button is the second one, which dialogButton_OnClick receives as button
            // index 2.
            showCustomDialog(null, "Changes have not been saved.\n\nAre you sure you want to go back without saving?", null, null, "No", "Yes", null, BACK_REQUEST);
        }
    }

    @Override
    public void checkVersionInfo() {}

    /**
     * finish() only asks for the activity to close and does not return from the caller, so each
     * method that calls this check goes on with its remaining lines.
     */
    public void checkIfTestBuild() {
        if (!Utils.isTestBuild()) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }

    public void initViews() {
        checkIfTestBuild();
        m_etMyAccountApiUrl.setText(this.getPreferenceManager().getMyAccountApiDomain());
        // The version labels are fixed text and are not read from preferences.
        m_tvMyAccountApiVersion.setText("v1");
        m_etCheckoutApiUrl.setText(this.getPreferenceManager().getCheckoutApiDomain());
        m_tvCheckoutApiVersion.setText("v1");
        m_etCatalogApiUrl.setText(this.getPreferenceManager().getCatalogApiDomain());
        m_tvCatalogApiVersion.setText("v2");
        m_etCatalogApiV3Url.setText(this.getPreferenceManager().getCatalogV3ApiDomain());
        m_etConfigApiUrl.setText(this.getPreferenceManager().getConfigApiDomain());
        m_etSuggestionsApiUrl.setText(this.getPreferenceManager().getSuggestionsApiDomain());
        m_etSecureWebUrl.setText(this.getPreferenceManager().getSecureWebDomain());
        m_etCheckoutWebUrl.setText(this.getPreferenceManager().getCheckoutWebDomain());
        m_etMobileWebUrl.setText(this.getPreferenceManager().getMobileWebDomain());
        m_etUgcApiUrl.setText(this.getPreferenceManager().getUgcApiUrl());
        m_etDataScienceApiUrl.setText(this.getPreferenceManager().getDataScienceApiDomain());
        m_etPaymentApiUrl.setText(this.getPreferenceManager().getPaymentApiDomain());
        m_etStaticServerUrl.setText(this.getPreferenceManager().getStaticServerDomain());
        m_etStaticImagesUrl.setText(this.getPreferenceManager().getStaticImagesDomain());
        // The user agent has no dedicated getter; it is read by key with an empty-string default,
        // matching the comparison in anyChangesFromCurrentSettings.
        m_etUserAgent.setText(this.getPreferenceManager().getStringValue("userAgent", ""));
        m_etBffUrl.setText(this.getPreferenceManager().getBffDomain());
        m_etCommsUrl.setText(this.getPreferenceManager().getCommsPreferenceDomain());
        m_cbToOverwriteApiDomainsCheckbox.setChecked(this.getPreferenceManager().getToOverwriteApiDomains());
        m_cbRemoteConfigToOverwriteConfigDomainsCheckbox
                .setChecked(getPreferenceManager().getRemoteConfigToOverwriteConfigApiDomain());
        m_cbUseAppValidateCheckbox.setChecked(this.getPreferenceManager().getToUseAppValidate());
        m_wishListCheckbox.setChecked(getPreferenceManager()
                .getBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", false));
        newOrderHistoryCheckbox.setChecked(getPreferenceManager()
                .getBooleanValue("PROPERTY_TO_NEW_ORDER_HISTORY", false));
        m_nativeCheckoutCheckbox.setChecked(getPreferenceManager()
                .getBooleanValue("PROPERTY_TO_NATIVE_CHECKOUT", false));
        // When no environment was ever saved, the picker shows PRODUCTION.
        mEnvironmentPickerTextView.setText(this.getPreferenceManager().getStringValue("environmentName", Environment.PRODUCTION.name()));
        // Watchers are added only after every field is filled. Attaching them first would let the
        // initial setText calls relabel the environment as CUSTOM and uncheck both overwrite
        // boxes.
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etMyAccountApiUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etCheckoutApiUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etCatalogApiUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etCatalogApiV3Url);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etConfigApiUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etSuggestionsApiUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etSecureWebUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etCheckoutWebUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etMobileWebUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etUserAgent);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etBffUrl);
        addTextWatcherToDetermineCustomEnvironmentPreset(m_etCommsUrl);
        boolean isNavBottomEnable = this.getPreferenceManager().getBottomNavigationStatus();
        // The saved state is applied before the listener is attached, so restoring it does not set
        // statusChanged.
        mNavigationToggle.setChecked(isNavBottomEnable);
        mNavigationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status){
                statusChanged=true;
            }
        });
    }

    /**
     * Attaches a watcher that reacts after any change to the field's text, including changes from
     * setText in showUrlsForEnvironment, not only typing.
     */
    public void addTextWatcherToDetermineCustomEnvironmentPreset(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change relabels the environment as CUSTOM and clears both overwrite boxes.
                // The preset code therefore has to set its own label and checkboxes after it fills
                // the fields.
                mEnvironmentPickerTextView.setText("CUSTOM");
                m_cbToOverwriteApiDomainsCheckbox.setChecked(false);
                m_cbRemoteConfigToOverwriteConfigDomainsCheckbox.setChecked(false);
            }
        });
    }

    /**
     * Builds the picker from the base class's number-picker dialog and relabels it for environment
     * choice. Nothing is saved here; the choice only refills the form.
     */
    public void selectEnvironment_OnClick(View view) {
        checkIfTestBuild();
        numberPickerDialog = super.createNumberPickerDialog();
        TextView title = (TextView)numberPickerDialog.findViewById(com.iherc.R.id.title);
        title.setText("Select Environment");

        View dialogLabel = numberPickerDialog.findViewById(com.iherc.R.id.items_lbl);
        // The items label of the shared dialog layout is hidden because it has no use here.
        dialogLabel.setVisibility(View.GONE);

        numberPicker = ((NumberPicker)numberPickerDialog.findViewById(com.iherc.R.id.numberpicker));

        // The dialog is shown and wired only when there is at least one environment name.
        if (m_lEnvironmentNames != null && m_lEnvironmentNames.length != 0) {
            numberPicker.setDisplayedValues(m_lEnvironmentNames);
            numberPicker.setMinValue(0);
            // With three names, the picker spans 0 to 2, and wrapping is off so the wheel stops at
            // both ends.
            numberPicker.setMaxValue(m_lEnvironmentNames.length - 1);
            numberPicker.setWrapSelectorWheel(false);
            String currentValue = mEnvironmentPickerTextView.getTextString();
            // The current label picks the starting row. For example, "TEST" starts at row 1, while
            // "CUSTOM" or an empty label is not in the array and starts at row 0 (PRODUCTION).
            if (currentValue != null && !currentValue.isEmpty() && Arrays.asList(m_lEnvironmentNames).indexOf(currentValue) != -1) {
                numberPicker.setValue(Arrays.asList(m_lEnvironmentNames).indexOf(currentValue));
            }
            else {
                numberPicker.setValue(0);
            }
            // Skips showing the dialog while the activity is closing, for example after
            // checkIfTestBuild called finish().
            if (!ConfigurationActivity.this.isFinishing()) {
                numberPickerDialog.show();
            }

            // btn0 is the dialog's confirm button; it and its container are made visible before
            // the listener is set.
            btn1Tv = (TextView)numberPickerDialog.findViewById(com.iherc.R.id.btn0);
            btn1Tv.setVisibility(View.VISIBLE);
            numberPickerDialog.findViewById(com.iherc.R.id.button_container).setVisibility(View.VISIBLE);
            btn1Tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The order matters. Filling the fields fires every watcher, which sets the
                    // label to CUSTOM, so the preset name is written afterwards to replace it.
                    showUrlsForEnvironment(m_lEnvironmentNames[numberPicker.getValue()]);
                    mEnvironmentPickerTextView.setText(m_lEnvironmentNames[numberPicker.getValue()]);
                    mEnvironmentPickerTextView.hideErrorMessage();
                    numberPickerDialog.dismiss();
                }
            });
        }
    }

    /**
     * Replaces the URL fields and the three checkboxes with the defaults for one preset; it does
     * not save them. Names outside the array, such as CUSTOM, return early, which also keeps
     * Environment.valueOf from throwing IllegalArgumentException.
     */
    public void showUrlsForEnvironment(String environmentName) {
        checkIfTestBuild();
        if (Arrays.asList(m_lEnvironmentNames).indexOf(environmentName) == -1) {
            return;
        }
        Environment env = Environment.valueOf(environmentName);

        // In every case the checkboxes are set after all setText calls, because each setText fires
        // a watcher that unchecks both overwrite boxes. TEST leaves API overwrite on and
        // remote-config overwrite off, PREPROD turns both off, PRODUCTION turns both on, and
        // app-validate ends up checked in all three.
        switch (env) {
            case TEST:
                m_etMyAccountApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "myAccountApi"));
                m_etCheckoutApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "checkoutApi"));
                m_etCatalogApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "catApi"));
                m_etCatalogApiV3Url.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "catalogApi"));
                m_etConfigApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "catalogApi"));
                m_etDataScienceApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "datascience"));
                m_etPaymentApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "payment"));
                m_etSuggestionsApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "suggestions"));
                m_etUgcApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "ugc"));
                m_etSecureWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "secure"));
                m_etCheckoutWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "checkout"));
                m_etMobileWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "catalog"));
                // The static server field gets the same literal in all three cases instead of a
                // DomainSetting lookup.
                m_etStaticServerUrl.setText("https://static.shop.example");
                m_etStaticImagesUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "static"));
                m_etBffUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "bff"));
                m_etCommsUrl.setText(DomainSetting.Companion.getInstance().getDefaultTestValue(this, "commsPreference"));
                m_cbToOverwriteApiDomainsCheckbox.setChecked(true);
                m_cbRemoteConfigToOverwriteConfigDomainsCheckbox.setChecked(false);
                m_cbUseAppValidateCheckbox.setChecked(true);
                break;
            case PREPROD:
                m_etMyAccountApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "myAccountApi"));
                m_etCheckoutApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "checkoutApi"));
                m_etCatalogApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "catApi"));
                m_etCatalogApiV3Url.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "catalogApi"));
                m_etConfigApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "catalogApi"));
                m_etDataScienceApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "datascience"));
                m_etPaymentApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "payment"));
                m_etSuggestionsApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "suggestions"));
                m_etUgcApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "ugc"));
                m_etSecureWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "secure"));
                m_etCheckoutWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "checkout"));
                m_etMobileWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "catalog"));
                m_etStaticServerUrl.setText("https://static.shop.example");
                m_etStaticImagesUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "static"));
                m_etBffUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "bff"));
                m_etCommsUrl.setText(DomainSetting.Companion.getInstance().getDefaultPreProdValue(this, "commsPreference"));
                m_cbToOverwriteApiDomainsCheckbox.setChecked(false);
                m_cbRemoteConfigToOverwriteConfigDomainsCheckbox.setChecked(false);
                m_cbUseAppValidateCheckbox.setChecked(true);
                break;
            case PRODUCTION:
                m_etMyAccountApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "myAccountApi"));
                m_etCheckoutApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "checkoutApi"));
                m_etCatalogApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "catApi"));
                m_etCatalogApiV3Url.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "catalogApi"));
                m_etConfigApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "catalogApi"));
                m_etDataScienceApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "datascience"));
                m_etPaymentApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "payment"));
                m_etSuggestionsApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "suggestions"));
                m_etUgcApiUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "ugc"));
                m_etSecureWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "secure"));
                m_etCheckoutWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "checkout"));
                m_etMobileWebUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "catalog"));
                m_etStaticServerUrl.setText("https://static.shop.example");
                m_etStaticImagesUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "static"));
                m_etBffUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "bff"));
                m_etCommsUrl.setText(DomainSetting.Companion.getInstance().getDefaultProdValue(this, "commsPreference"));
                m_cbToOverwriteApiDomainsCheckbox.setChecked(true);
                m_cbRemoteConfigToOverwriteConfigDomainsCheckbox.setChecked(true);
                m_cbUseAppValidateCheckbox.setChecked(true);
                break;
        }
    }

    /**
     * Both branches only open a confirmation dialog. Saving happens in dialogButton_OnClick after
     * "Yes" on CONTINUE_REQUEST, while "Yes" on NO_CHANGES_REQUEST just closes the screen.
     */
    public void apply_OnClick(View view) {
        checkIfTestBuild();
        if (!anyChangesFromCurrentSettings()) {
            showCustomDialog(null, "There are no changes from the current settings.\n\nAre you sure you want to continue with no changes?", null, null, "Cancel", "Yes", null, NO_CHANGES_REQUEST);
        }
        else {
            showCustomDialog(null, "Are you sure you want to continue with these changes?", null, null, "Cancel", "Yes", null, CONTINUE_REQUEST);
        }
    }

    /**
     * Returns true as soon as any field's text differs from its stored value by String.equals, any
     * checkbox differs from its stored flag, or the navigation toggle was touched. The || chain
     * short-circuits at the first difference. The comparison is exact, so a trailing space in a
     * URL counts as a change.
     */
    public boolean anyChangesFromCurrentSettings() {
        checkIfTestBuild();
        return (!m_etMyAccountApiUrl.getText().toString().equals(this.getPreferenceManager().getMyAccountApiDomain()) ||
                !m_etCheckoutApiUrl.getText().toString().equals(this.getPreferenceManager().getCheckoutApiDomain()) ||
                !m_etCatalogApiUrl.getText().toString().equals(this.getPreferenceManager().getCatalogApiDomain()) ||
                !m_etCatalogApiV3Url.getText().toString().equals(this.getPreferenceManager().getCatalogV3ApiDomain()) ||
                !m_etConfigApiUrl.getText().toString().equals(this.getPreferenceManager().getConfigApiDomain()) ||
                !m_etSuggestionsApiUrl.getText().toString().equals(this.getPreferenceManager().getSuggestionsApiDomain()) ||
                !m_etSecureWebUrl.getText().toString().equals(this.getPreferenceManager().getSecureWebDomain()) ||
                !m_etCheckoutWebUrl.getText().toString().equals(this.getPreferenceManager().getCheckoutWebDomain()) ||
                !m_etMobileWebUrl.getText().toString().equals(this.getPreferenceManager().getMobileWebDomain()) ||
                !m_etBffUrl.getText().toString().equals(this.getPreferenceManager().getBffDomain()) ||
                !m_etCommsUrl.getText().toString().equals(this.getPreferenceManager().getCommsPreferenceDomain()) ||
                !m_etUgcApiUrl.getText().toString().equals(this.getPreferenceManager().getUgcApiUrl()) ||
                !m_etDataScienceApiUrl.getText().toString().equals(this.getPreferenceManager().getDataScienceApiDomain()) ||
                !m_etPaymentApiUrl.getText().toString().equals(this.getPreferenceManager().getPaymentApiDomain()) ||
                !m_etStaticServerUrl.getText().toString().equals(this.getPreferenceManager().getStaticServerDomain()) ||
                !m_etStaticImagesUrl.getText().toString().equals(this.getPreferenceManager().getStaticImagesDomain()) ||
                statusChanged ||
                !m_etUserAgent.getText().toString().equals(this.getPreferenceManager().getStringValue("userAgent", "")) ||
                (m_cbToOverwriteApiDomainsCheckbox.isChecked() != this.getPreferenceManager().getToOverwriteApiDomains()) ||
                (m_cbRemoteConfigToOverwriteConfigDomainsCheckbox.isChecked() != this.getPreferenceManager().getRemoteConfigToOverwriteConfigApiDomain()) ||
                (m_cbUseAppValidateCheckbox.isChecked() != this.getPreferenceManager().getToUseAppValidate()) ||
                (m_wishListCheckbox.isChecked() != this.getPreferenceManager().getBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST").booleanValue()) ||
                (newOrderHistoryCheckbox.isChecked() != this.getPreferenceManager().getBooleanValue("PROPERTY_TO_NEW_ORDER_HISTORY").booleanValue()) ||
                (m_nativeCheckoutCheckbox.isChecked() != this.getPreferenceManager().getBooleanValue("PROPERTY_TO_NATIVE_CHECKOUT").booleanValue()));
    }

    /**
     * The isFinishing guard returns before any preference is written if the activity is already
     * closing.
     */
    public void applyChanges() {
        if (this.isFinishing()) {
            return;
        }
        checkIfTestBuild();
        // Every field's current text is stored as-is; nothing here checks that it is a valid URL
        // or is non-empty.
        this.getPreferenceManager().setMyAccountApiDomain(m_etMyAccountApiUrl.getText().toString());
        this.getPreferenceManager().setCheckoutApiDomain(m_etCheckoutApiUrl.getText().toString());
        this.getPreferenceManager().setCatalogApiDomain(m_etCatalogApiUrl.getText().toString());
        this.getPreferenceManager().setCatalogV3ApiDomain(m_etCatalogApiV3Url.getText().toString());
        this.getPreferenceManager().setConfigApiDomain(m_etConfigApiUrl.getText().toString());
        this.getPreferenceManager().setSuggestionsApiDomain(m_etSuggestionsApiUrl.getText().toString());
        this.getPreferenceManager().setSecureWebDomain(m_etSecureWebUrl.getText().toString());
        this.getPreferenceManager().setCheckoutWebDomain(m_etCheckoutWebUrl.getText().toString());
        this.getPreferenceManager().setMobileWebDomain(m_etMobileWebUrl.getText().toString());
        this.getPreferenceManager().setUgcApiUrl(m_etUgcApiUrl.getText().toString());
        this.getPreferenceManager().setDataScienceApiDomain(m_etDataScienceApiUrl.getText().toString());
        this.getPreferenceManager().setPaymentApiDomain(m_etPaymentApiUrl.getText().toString());
        this.getPreferenceManager().setStaticServerDomain(m_etStaticServerUrl.getText().toString());
        this.getPreferenceManager().setStaticImagesDomain(m_etStaticImagesUrl.getText().toString());
        this.getPreferenceManager().setBffDomain(m_etBffUrl.getText().toString());
        this.getPreferenceManager().setCommsPreferenceDomain(m_etCommsUrl.getText().toString());
        this.getPreferenceManager().setStringValue("userAgent", m_etUserAgent.getText().toString());
        this.getPreferenceManager().setBooleanValue("toOverwriteApiDomains", m_cbToOverwriteApiDomainsCheckbox.isChecked());
        this.getPreferenceManager().setBooleanValue("PROPERTY_REMOTE_CONFIG_TO_OVERWRITE_CONFIG_API_DOMAIN", m_cbRemoteConfigToOverwriteConfigDomainsCheckbox.isChecked());
        this.getPreferenceManager().setBooleanValue("PROPERTY_TO_USE_APP_VALIDATE", m_cbUseAppValidateCheckbox.isChecked());
        this.getPreferenceManager().setStringValue("environmentName", mEnvironmentPickerTextView.getTextString());
        this.getPreferenceManager().setBottomNavigation(mNavigationToggle.isChecked());
        // The toast is shown before the preference wipe and app reset that follow.
        showToastMessage("Saved Successfully");
        // The three feature flags are written after this call. Whatever it removes, their new
        // values are what remain stored when resetApp runs.
        super.removeAllPreferencesExceptDomains();
        this.getPreferenceManager().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", m_wishListCheckbox.isChecked());
        this.getPreferenceManager().setBooleanValue("PROPERTY_TO_NEW_ORDER_HISTORY", newOrderHistoryCheckbox.isChecked());
        this.getPreferenceManager().setBooleanValue("PROPERTY_TO_NATIVE_CHECKOUT", m_nativeCheckoutCheckbox.isChecked());
        // Runs last, after every value has been written.
        super.resetApp();
    }

    @Override
    public boolean dialogButton_OnClick(int button_index, String tag, int requestCode) {
        checkIfTestBuild();
        if (requestCode == CONTINUE_REQUEST && button_index == 2) { //Yes
            applyChanges();
            return true;
        }
        else if (requestCode == NO_CHANGES_REQUEST && button_index == 2) { //Yes
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
            return true;
        }
        else if (requestCode == BACK_REQUEST && button_index == 2) { //Yes
            // Calls the base onBackPressed directly instead of this class's override. The override
            // would see the same unsaved changes and open the dialog again.
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
            return true;
        }
        else {
            return super.dialogButton_OnClick(button_index, tag, requestCode);
        }
    }


    /**
     * The tag names the internal-storage log file. The matching delete handler uses the same tag,
     * so both refer to one file.
     */
    public void viewRecentApiCalls_OnClick(View view) {
        openLogsInInfoSlideoutPage("Recent API Calls", "melvoVanRecentApiCallsLogCat");
    }

    public void deleteRecentApiCalls_OnClick(View view) {
        Utils.deleteLogFromInternalStorageFile(this, "melvoVanRecentApiCallsLogCat");
        super.showToastMessage("Recent API Calls Deleted");
    }

    public void viewRecentWebviewUrls_OnClick(View view) {
        openLogsInInfoSlideoutPage("Recent Webview URL's", "melvoVanRecentWebviewUrlsLogCat");
    }

    public void deleteRecentWebviewUrls_OnClick(View view) {
        Utils.deleteLogFromInternalStorageFile(this, "melvoVanRecentWebviewUrlsLogCat");
        super.showToastMessage("Recent Webview URL's Deleted");
    }

    /**
     * When the read returns null, nothing opens; other text, including an empty log, is shown in
     * the info slideout.
     */
    public void openLogsInInfoSlideoutPage(String title, String logTag) {
        String log = Utils.readLogFromInternalStorageFile(this, logTag);
        if (log != null) {
            NavigationUtil.launchInfoSlideout(this, title, log);
        }
    }

    /**
     * Each cookie gets its own numbered entry, followed by two line separators. For example, "a=1;
     * b=2" becomes "Cookie #0: a=1" and "Cookie #1:  b=2", keeping the space after the semicolon,
     * with numbering starting at 0.
     */
    public void viewWebviewCookies_OnClick(View view) {
        String cookies = Utils.getCookieString();
        if (cookies != null && !cookies.isEmpty()) {
            String message = "";
            String[] cookiesArray = cookies.split(";");
            for (int i = 0; i < cookiesArray.length; i++) {
                message += "Cookie #" + Integer.toString(i) + ": " + cookiesArray[i] + System.getProperty("line.separator") + System.getProperty("line.separator");
            }
            NavigationUtil.launchInfoSlideout(this, "Webview Cookies", message);
        }
        else {
            // A null or empty cookie string shows the literal NONE instead of an empty page.
            NavigationUtil.launchInfoSlideout(this, "Webview Cookies", "NONE");
        }
    }

    public void deleteWebviewCookies_OnClick(View view) {
        Utils.removeAllCookies();
        super.showToastMessage("Webview Cookies Deleted");
    }

    public void regional_OnClick(View view) {
        startActivity(RegionalActivity.newIntent(this));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Fingerprint data is stored under keys suffixed with the stored email address. The three
     * values are overwritten with empty strings rather than removed, and a null or whitespace-only
     * address counts as not logged in.
     */
    public void deleteFingerprint_OnClick(View view) {
        String username = getPreferenceManager().getStringValue("emailAddress");
        if (username != null && !username.trim().isEmpty()) {
            getPreferenceManager().setStringValue("fingerprintPassword" + username, "");
            getPreferenceManager().setStringValue("fingerprintEncryptedIv" + username, "");
            getPreferenceManager().setStringValue("fingerprintSalt" + username, "");
            super.showToastMessage("Information deleted for current user (if any)");
        }
        else {
            super.showToastMessage("Not logged in");
        }
    }

    public void resetRateApp_OnClick(View view) {
        // Sets the rate-app flag back to true so that the prompt is allowed again.
        PreferenceManager.getInstance().setBooleanValue("showRateAppDialog", true);
        super.showToastMessage("Rate app preference reset");
    }

    public void resetNewCustomer_OnClick(View view) {
        // Zeroes the view counter of the new-customer promo dialog.
        MelvoVanAccountManager.setNewCustomerPromoDialogViewCount(0);
        super.showToastMessage("New customer preference reset");
    }

    public void emptyRecycleBin_OnClick(View view) {
        RecycleBinUtil.emptyRecycleBin();
        super.showToastMessage("Recycle Bin emptied");
    }

    public void testIterable_OnClick(View view) {
        Intent intent = new Intent(this, IterableActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void viewLibrary_OnClick(View view) {
        Intent intent = new Intent(this, ViewDemoActivity.class);
        startActivity(intent);
    }

    public void hindi_OnClick(View view) {
        // The argument is a language-region tag in BCP 47 form.
        setLocalePreference("hi-IN");
        showToastMessage("Set to Hindi");
    }

    public void hebrew_OnClick(View view) {
        setLocalePreference("he-IL");
        showToastMessage("Set to Hebrew");
    }

    public void deleteAnonymousToken_OnClick(View view) {
        // Clears the anonymous token by storing null through the account manager.
        MelvoVanAccountManager.setAnonymousToken(null);
        showToastMessage("Deleted anonymousToken");
    }

    public void deleteDeepLinkCodes_OnClick(View view) {
        MelvoVanAccountManager.removeDeepLinkedRewardsAndPromoCodes();
        showToastMessage("Deleted stored promo/rewards codes");
    }

    public void addValidRewardsCode_OnClick(View view) {
        // Writes a fixed rewards code under the deep-link key, the same key the two mixed handlers
        // below overwrite.
        getPreferenceManager().setStringValue("PROPERTY_REWARDS_CODE_DEEP_LINK", "IHB500");
        showToastMessage("Added valid rewards code");
    }

    public void addInvalidPromoAndInvalidRewardsCodes_OnClick(View view) {
        // Stores placeholder codes in both the promo key and the rewards deep-link key, replacing
        // any earlier values.
        getPreferenceManager().setStringValue("promoCode", "aaa");
        getPreferenceManager().setStringValue("PROPERTY_REWARDS_CODE_DEEP_LINK", "bbb");
        showToastMessage("Added invalid promo and invalid rewards codes");
    }

    public void addInvalidPromoAndValidRewardsCodes_OnClick(View view) {
        // Pairs the placeholder promo code with the same fixed rewards code used by
        // addValidRewardsCode_OnClick.
        getPreferenceManager().setStringValue("promoCode", "aaa");
        getPreferenceManager().setStringValue("PROPERTY_REWARDS_CODE_DEEP_LINK", "IHB500");
        showToastMessage("Added invalid promo and valid rewards codes");
    }

    public void goToDeeplinkTestPage_OnClick(View view) {
        Intent intent = new Intent(this, DeepLinkTestActivity.class);
        startActivity(intent);
    }

    public void addressBook_OnClick(View view) {
        Intent intent = new Intent(this, AddressBookActivity.class);
        startActivity(intent);
    }
    public void orderReview_OnClick(View view) {
        Intent intent = new Intent(this, OrderReviewActivity.class);
        startActivity(intent);
    }

    public void rmaRefundReshipDialog_OnClick(View view) {
        ArrayList<ProdListItem> prodList = new ArrayList<>();
        // Builds seven sample items with ids 0 to 6. The last flag is true for even indices, so
        // items 0, 2, 4 and 6 get true and 1, 3 and 5 get false.
        for (int i = 0; i < 7; i++) {
            String strIndex = Integer.toString(i);
            prodList.add(new ProdListItem(strIndex, strIndex,
                    "https://images.shop.example/mrm/mrm72031/m/8.jpg",
                    strIndex, strIndex, i % 2 == 0));
        }
        Bundle bundle = new Bundle();
        // The list goes in under PRODUCT_LIST, the key the refund/reship dialog is given through
        // its bundle.
        bundle.putParcelableArrayList("PRODUCT_LIST", prodList);
        // The first two buttons dismiss the dialog and toast which one was pressed. The third
        // callback is empty, so that button neither dismisses nor reports.
        DialogUtil.showForceDialog(this, DialogFactory.getDialogWithBundle(DialogFactory.RMA_PRODUCTS_REFUND_RESHIP_DIALOG, bundle, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                Utils.showToastMessage(ConfigurationActivity.this, "first button clicked");
            }

            @Override
            public void onButton2(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                Utils.showToastMessage(ConfigurationActivity.this, "second button clicked");
            }

            @Override
            public void onButton3(DialogFragment dialogFragment) {

            }
        }));

    }

    public void sendPushNotification_OnClick(View view) {
        // Builds a data-only message of type ADD_ALL_2_CART with a quantity of 2 and a
        // comma-separated image list, matching the keys the messaging service reads from a push
        // payload.
        Map<String, String> data = new HashMap<>();
        data.put("url", "https://www.shop-test.example/tr/sc?q=W3sicCI6NDk3MiwicSI6MSwicyI6MH0seyJwIjo2NDAwOSwicSI6MSwicyI6MH1d,");
        data.put("notificationType", "ADD_ALL_2_CART");
        data.put("productQty", "2");
        data.put("imgUrls", "https://images.shop.example/now/now03167/r/5.jpg, https://images.shop.example/now/now03167/r/5.jpg");
        RemoteMessage remoteMessage = new RemoteMessage.Builder("test")
                .setData(data)
                .build();
        // A fresh service instance is created and onMessageReceived is called directly on the UI
        // thread, so the message skips Firebase delivery entirely.
        MelvoVanFirebaseMessagingService service = new MelvoVanFirebaseMessagingService();
        service.onMessageReceived(remoteMessage);
    }

    public void send_viewabandoncart_OnClick(View view) {
        // Same injection path as above, with only a url and the VIEW_ABANDON_CART type.
        Map<String, String> data = new HashMap<>();
        data.put("url", "https://www.shop-test.example/tr/sc,");
        data.put("notificationType", "VIEW_ABANDON_CART");
        RemoteMessage remoteMessage = new RemoteMessage.Builder("test")
                .setData(data)
                .build();
        MelvoVanFirebaseMessagingService service = new MelvoVanFirebaseMessagingService();
        service.onMessageReceived(remoteMessage);
    }

    public void order_notification_OnClick(View view) {
        // The helper collects the notification data in a dialog and passes the map to this
        // callback, which feeds it to the service like the two handlers above.
        NotificationTestHelper.INSTANCE.showDialog(this, data -> {
            RemoteMessage remoteMessage = new RemoteMessage.Builder("test")
                    .setData(data)
                    .build();
            MelvoVanFirebaseMessagingService service = new MelvoVanFirebaseMessagingService();
            service.onMessageReceived(remoteMessage);
        });
    }

    public void order_receipt_OnClick(View view) {
        NotificationTestHelper.INSTANCE.showDialog(this, data -> {
            // Only orderNumber is used from the helper's map. If the key is absent, the id passed
            // to the receipt screen is null.
            String id = data.get("orderNumber");
            startActivity(OrderReceiptActivity.getLaunchIntent(this, id, null));
        });
    }
    public void pushNotificationOrderShipped_OnClick(View view) {
        Intent intent = new Intent(this, SendPushDemoActivity.class);
        startActivity(intent);
    }

    public void showSurvey_OnClick(View view) {
        // Opens the survey screen with the survey that SurveyHelper supplies.
        Intent intent = SurveyActivity.Companion.getIntent(this, SurveyHelper.INSTANCE.getSurvey());
        startActivity(intent);
    }
}
