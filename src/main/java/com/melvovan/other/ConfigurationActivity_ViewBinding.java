/*
 * Butter Knife binding for ConfigurationActivity. The constructor looks up each view by its layout
 * id under a source view and stores it, cast, in a matching activity field: URL and API-version
 * inputs, option checkboxes, a toggle and an apply button. unbind nulls every one of those fields
 * and detaches the binding. The binding must be created after the activity's layout is in place.
 * unbind may run only once per binding; a second call throws.
 */
package com.melvovan.other;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomTextViewSpinnerWithError;

public class ConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, and unbind uses that to detect a repeated
   * call.
   */
  private ConfigurationActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  public ConfigurationActivity_ViewBinding(ConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any view whose subtree contains all the ids below. Each lookup searches
   * only inside it.
   */
  public ConfigurationActivity_ViewBinding(ConfigurationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted field name is used in that error message. Lookups run top to bottom, so a
    // failure partway leaves earlier fields set and later ones unset.
    target.mEnvironmentPickerTextView = Utils.findRequiredViewAsType(source, R.id.environment_picker, "field 'mEnvironmentPickerTextView'", CustomTextViewSpinnerWithError.class);
    target.m_etMyAccountApiUrl = Utils.findRequiredViewAsType(source, R.id.my_account_api_url, "field 'm_etMyAccountApiUrl'", EditText.class);
    target.m_tvMyAccountApiVersion = Utils.findRequiredViewAsType(source, R.id.my_account_api_version, "field 'm_tvMyAccountApiVersion'", TextView.class);
    target.m_etCheckoutApiUrl = Utils.findRequiredViewAsType(source, R.id.checkout_api_url, "field 'm_etCheckoutApiUrl'", EditText.class);
    target.m_tvCheckoutApiVersion = Utils.findRequiredViewAsType(source, R.id.checkout_api_version, "field 'm_tvCheckoutApiVersion'", TextView.class);
    target.m_etCatalogApiUrl = Utils.findRequiredViewAsType(source, R.id.catalog_api_url, "field 'm_etCatalogApiUrl'", EditText.class);
    target.m_tvCatalogApiVersion = Utils.findRequiredViewAsType(source, R.id.catalog_api_version, "field 'm_tvCatalogApiVersion'", TextView.class);
    target.m_etCatalogApiV3Url = Utils.findRequiredViewAsType(source, R.id.catalog_api_v3_url, "field 'm_etCatalogApiV3Url'", EditText.class);
    target.m_etConfigApiUrl = Utils.findRequiredViewAsType(source, R.id.config_api_url, "field 'm_etConfigApiUrl'", EditText.class);
    target.m_etDataScienceApiUrl = Utils.findRequiredViewAsType(source, R.id.data_science_api, "field 'm_etDataScienceApiUrl'", EditText.class);
    target.m_etPaymentApiUrl = Utils.findRequiredViewAsType(source, R.id.payment_api, "field 'm_etPaymentApiUrl'", EditText.class);
    target.m_etSuggestionsApiUrl = Utils.findRequiredViewAsType(source, R.id.suggestions_api_url, "field 'm_etSuggestionsApiUrl'", EditText.class);
    target.m_etUgcApiUrl = Utils.findRequiredViewAsType(source, R.id.ugc_api_url, "field 'm_etUgcApiUrl'", EditText.class);
    target.m_etSecureWebUrl = Utils.findRequiredViewAsType(source, R.id.secure_web_url, "field 'm_etSecureWebUrl'", EditText.class);
    target.m_etCheckoutWebUrl = Utils.findRequiredViewAsType(source, R.id.checkout_web_url, "field 'm_etCheckoutWebUrl'", EditText.class);
    target.m_etMobileWebUrl = Utils.findRequiredViewAsType(source, R.id.mobile_web_url, "field 'm_etMobileWebUrl'", EditText.class);
    target.m_etStaticServerUrl = Utils.findRequiredViewAsType(source, R.id.static_server_url, "field 'm_etStaticServerUrl'", EditText.class);
    target.m_etStaticImagesUrl = Utils.findRequiredViewAsType(source, R.id.static_images_url, "field 'm_etStaticImagesUrl'", EditText.class);
    target.m_etUserAgent = Utils.findRequiredViewAsType(source, R.id.user_agent, "field 'm_etUserAgent'", EditText.class);
    // Checkboxes and the toggle are bound as their concrete widget classes. The layout must use
    // those classes or a subclass, or the cast check throws.
    target.m_cbToOverwriteApiDomainsCheckbox = Utils.findRequiredViewAsType(source, R.id.overwrite_api_domains_chk, "field 'm_cbToOverwriteApiDomainsCheckbox'", CheckBox.class);
    target.mNavigationToggle = Utils.findRequiredViewAsType(source, R.id.navigation_toggle, "field 'mNavigationToggle'", ToggleButton.class);
    target.m_cbRemoteConfigToOverwriteConfigDomainsCheckbox = Utils.findRequiredViewAsType(source, R.id.overwrite_config_domains_chk, "field 'm_cbRemoteConfigToOverwriteConfigDomainsCheckbox'", CheckBox.class);
    target.m_cbUseAppValidateCheckbox = Utils.findRequiredViewAsType(source, R.id.use_app_validate_chk, "field 'm_cbUseAppValidateCheckbox'", CheckBox.class);
    target.m_wishListCheckbox = Utils.findRequiredViewAsType(source, R.id.wishlist_chk, "field 'm_wishListCheckbox'", CheckBox.class);
    target.newOrderHistoryCheckbox = Utils.findRequiredViewAsType(source, R.id.flag_new_order_history_chk, "field 'newOrderHistoryCheckbox'", CheckBox.class);
    target.m_nativeCheckoutCheckbox = Utils.findRequiredViewAsType(source, R.id.checkout_chk, "field 'm_nativeCheckoutCheckbox'", CheckBox.class);
    // The apply button is typed as TextView, so any TextView subclass in the layout, including a
    // Button, satisfies the lookup.
    target.m_apply_button = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'm_apply_button'", TextView.class);
    target.m_etBffUrl = Utils.findRequiredViewAsType(source, R.id.bff_domain_url, "field 'm_etBffUrl'", EditText.class);
    target.m_etCommsUrl = Utils.findRequiredViewAsType(source, R.id.comms_domain_url, "field 'm_etCommsUrl'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released. A
    // second unbind then sees null and fails fast instead of clearing an already cleared activity.
    ConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any activity code that
    // touches these fields after unbind gets a NullPointerException, so view access must stop
    // before unbinding.
    target.mEnvironmentPickerTextView = null;
    target.m_etMyAccountApiUrl = null;
    target.m_tvMyAccountApiVersion = null;
    target.m_etCheckoutApiUrl = null;
    target.m_tvCheckoutApiVersion = null;
    target.m_etCatalogApiUrl = null;
    target.m_tvCatalogApiVersion = null;
    target.m_etCatalogApiV3Url = null;
    target.m_etConfigApiUrl = null;
    target.m_etDataScienceApiUrl = null;
    target.m_etPaymentApiUrl = null;
    target.m_etSuggestionsApiUrl = null;
    target.m_etUgcApiUrl = null;
    target.m_etSecureWebUrl = null;
    target.m_etCheckoutWebUrl = null;
    target.m_etMobileWebUrl = null;
    target.m_etStaticServerUrl = null;
    target.m_etStaticImagesUrl = null;
    target.m_etUserAgent = null;
    target.m_cbToOverwriteApiDomainsCheckbox = null;
    target.mNavigationToggle = null;
    target.m_cbRemoteConfigToOverwriteConfigDomainsCheckbox = null;
    target.m_cbUseAppValidateCheckbox = null;
    target.m_wishListCheckbox = null;
    target.newOrderHistoryCheckbox = null;
    target.m_nativeCheckoutCheckbox = null;
    target.m_apply_button = null;
    target.m_etBffUrl = null;
    target.m_etCommsUrl = null;
  }
}
