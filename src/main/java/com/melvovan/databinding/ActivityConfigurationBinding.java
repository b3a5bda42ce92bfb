/*
 * Turns the activity_configuration layout into one object holding typed, final references to its
 * views. Both inflate overloads build the view tree and then call bind(). bind() looks up each of
 * the 35 required children by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that resource. Only when every lookup succeeds does
 * it pass the views to the private constructor, so any instance a caller holds has every field
 * set. getRoot() gives back the top-level RelativeLayout for the caller to display or attach.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomCheckbox;
import com.melvovan.customview.CustomEditText;
import com.melvovan.customview.CustomTextView;
import com.melvovan.customview.CustomTextViewSpinnerWithError;

public final class ActivityConfigurationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(). bind() fills it by casting the view it
   * receives to RelativeLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText bffDomainUrl;

  /**
   * Typed as a plain TextView, so the view with id btn_apply passes the lookup if it is a TextView
   * or any subclass of it.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final CustomEditText catalogApiUrl;

  @NonNull
  public final CustomEditText catalogApiV3Url;

  @NonNull
  public final CustomTextView catalogApiVersion;

  @NonNull
  public final CustomEditText checkoutApiUrl;

  @NonNull
  public final CustomTextView checkoutApiVersion;

  @NonNull
  public final CustomCheckbox checkoutChk;

  @NonNull
  public final CustomEditText checkoutWebUrl;

  @NonNull
  public final CustomEditText commsDomainUrl;

  @NonNull
  public final CustomEditText configApiUrl;

  @NonNull
  public final CustomEditText dataScienceApi;

  /**
   * The six Button fields accept any Button subclass, because the assignment from findViewById
   * only checks against the declared type.
   */
  @NonNull
  public final Button deleteRecentApiCallsBtn;

  @NonNull
  public final Button deleteRecentWebviewUrlsBtn;

  @NonNull
  public final Button deleteWebviewCookiesBtn;

  /**
   * Each custom-typed field has the same rule: the layout element with the matching id must be
   * that class or a subclass of it, or the assignment in bind() throws a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final CustomTextViewSpinnerWithError environmentPicker;

  @NonNull
  public final CustomCheckbox flagNewOrderHistoryChk;

  @NonNull
  public final CustomEditText mobileWebUrl;

  @NonNull
  public final CustomEditText myAccountApiUrl;

  @NonNull
  public final CustomTextView myAccountApiVersion;

  /**
   * A ToggleButton, unlike the CustomCheckbox fields declared around it, so the navigation_toggle
   * element must be a ToggleButton in the layout.
   */
  @NonNull
  public final ToggleButton navigationToggle;

  @NonNull
  public final CustomCheckbox overwriteApiDomainsChk;

  @NonNull
  public final CustomCheckbox overwriteConfigDomainsChk;

  @NonNull
  public final CustomEditText paymentApi;

  @NonNull
  public final CustomEditText secureWebUrl;

  @NonNull
  public final CustomEditText staticImagesUrl;

  @NonNull
  public final CustomEditText staticServerUrl;

  @NonNull
  public final CustomEditText suggestionsApiUrl;

  @NonNull
  public final CustomEditText ugcApiUrl;

  @NonNull
  public final CustomCheckbox useAppValidateChk;

  @NonNull
  public final CustomEditText userAgent;

  @NonNull
  public final Button viewRecentApiCallsBtn;

  @NonNull
  public final Button viewRecentWebviewUrlsBtn;

  @NonNull
  public final Button viewWebviewCookiesBtn;

  @NonNull
  public final CustomCheckbox wishlistChk;

  /**
   * Private, so instances come only from bind(). Many parameters share a type (most are
   * CustomEditText), so if the argument order in bind() and the parameter order here stop
   * matching, views can land in the wrong fields without any compile error.
   */
  private ActivityConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText bffDomainUrl, @NonNull TextView btnApply,
      @NonNull CustomEditText catalogApiUrl, @NonNull CustomEditText catalogApiV3Url,
      @NonNull CustomTextView catalogApiVersion, @NonNull CustomEditText checkoutApiUrl,
      @NonNull CustomTextView checkoutApiVersion, @NonNull CustomCheckbox checkoutChk,
      @NonNull CustomEditText checkoutWebUrl, @NonNull CustomEditText commsDomainUrl,
      @NonNull CustomEditText configApiUrl, @NonNull CustomEditText dataScienceApi,
      @NonNull Button deleteRecentApiCallsBtn, @NonNull Button deleteRecentWebviewUrlsBtn,
      @NonNull Button deleteWebviewCookiesBtn,
      @NonNull CustomTextViewSpinnerWithError environmentPicker,
      @NonNull CustomCheckbox flagNewOrderHistoryChk, @NonNull CustomEditText mobileWebUrl,
      @NonNull CustomEditText myAccountApiUrl, @NonNull CustomTextView myAccountApiVersion,
      @NonNull ToggleButton navigationToggle, @NonNull CustomCheckbox overwriteApiDomainsChk,
      @NonNull CustomCheckbox overwriteConfigDomainsChk, @NonNull CustomEditText paymentApi,
      @NonNull CustomEditText secureWebUrl, @NonNull CustomEditText staticImagesUrl,
      @NonNull CustomEditText staticServerUrl, @NonNull CustomEditText suggestionsApiUrl,
      @NonNull CustomEditText ugcApiUrl, @NonNull CustomCheckbox useAppValidateChk,
      @NonNull CustomEditText userAgent, @NonNull Button viewRecentApiCallsBtn,
      @NonNull Button viewRecentWebviewUrlsBtn, @NonNull Button viewWebviewCookiesBtn,
      @NonNull CustomCheckbox wishlistChk) {
    // Each field is assigned exactly once, and all are final, so a binding keeps pointing at the
    // same views for its whole life.
    this.rootView = rootView;
    this.bffDomainUrl = bffDomainUrl;
    this.btnApply = btnApply;
    this.catalogApiUrl = catalogApiUrl;
    this.catalogApiV3Url = catalogApiV3Url;
    this.catalogApiVersion = catalogApiVersion;
    this.checkoutApiUrl = checkoutApiUrl;
    this.checkoutApiVersion = checkoutApiVersion;
    this.checkoutChk = checkoutChk;
    this.checkoutWebUrl = checkoutWebUrl;
    this.commsDomainUrl = commsDomainUrl;
    this.configApiUrl = configApiUrl;
    this.dataScienceApi = dataScienceApi;
    this.deleteRecentApiCallsBtn = deleteRecentApiCallsBtn;
    this.deleteRecentWebviewUrlsBtn = deleteRecentWebviewUrlsBtn;
    this.deleteWebviewCookiesBtn = deleteWebviewCookiesBtn;
    this.environmentPicker = environmentPicker;
    this.flagNewOrderHistoryChk = flagNewOrderHistoryChk;
    this.mobileWebUrl = mobileWebUrl;
    this.myAccountApiUrl = myAccountApiUrl;
    this.myAccountApiVersion = myAccountApiVersion;
    this.navigationToggle = navigationToggle;
    this.overwriteApiDomainsChk = overwriteApiDomainsChk;
    this.overwriteConfigDomainsChk = overwriteConfigDomainsChk;
    this.paymentApi = paymentApi;
    this.secureWebUrl = secureWebUrl;
    this.staticImagesUrl = staticImagesUrl;
    this.staticServerUrl = staticServerUrl;
    this.suggestionsApiUrl = suggestionsApiUrl;
    this.ugcApiUrl = ugcApiUrl;
    this.useAppValidateChk = useAppValidateChk;
    this.userAgent = userAgent;
    this.viewRecentApiCallsBtn = viewRecentApiCallsBtn;
    this.viewRecentWebviewUrlsBtn = viewRecentWebviewUrlsBtn;
    this.viewWebviewCookiesBtn = viewWebviewCookiesBtn;
    this.wishlistChk = wishlistChk;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree that is not attached anywhere: it passes a null parent and false, so the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the parent is only dereferenced in
   * the addView call.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With that flag,
    // LayoutInflater returns the layout's own root instead of the parent, and bind() needs that
    // root to cast and search. When a parent is given, it still supplies the layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    // Attaching by hand puts the root in the parent before bind() runs. A missing child therefore
    // throws only after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() both validates the tree and builds the binding, so a layout missing any required id
    // fails here, at inflation time.
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated, for example the root of an existing tree, as
   * long as that view is a RelativeLayout containing every required id.
   */
  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Every step assigns it before calling findViewById,
    // so after a break it names exactly the view that was not found.
    int id;
    // A labelled block used as a single exit for failures: any null lookup breaks out to the code
    // that reports the error, while full success returns from inside the block.
    missingId: {
      // The lookups run in the same order as the fields. If several ids are missing, only the
      // first one in this order is reported, e.g. if both bff_domain_url and wishlist_chk are
      // absent, the message names bff_domain_url.
      id = R.id.bff_domain_url;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id. Its generic return type is inferred from the local variable's type, which is where a
      // wrong view class shows up as a ClassCastException.
      CustomEditText bffDomainUrl = rootView.findViewById(id);
      if (bffDomainUrl == null) {
        break missingId;
      }

      // The same pattern repeats for every field: set id, look the view up, break on null. A new
      // view must copy all three steps and also be added to the constructor call.
      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.catalog_api_url;
      CustomEditText catalogApiUrl = rootView.findViewById(id);
      if (catalogApiUrl == null) {
        break missingId;
      }

      id = R.id.catalog_api_v3_url;
      CustomEditText catalogApiV3Url = rootView.findViewById(id);
      if (catalogApiV3Url == null) {
        break missingId;
      }

      id = R.id.catalog_api_version;
      CustomTextView catalogApiVersion = rootView.findViewById(id);
      if (catalogApiVersion == null) {
        break missingId;
      }

      id = R.id.checkout_api_url;
      CustomEditText checkoutApiUrl = rootView.findViewById(id);
      if (checkoutApiUrl == null) {
        break missingId;
      }

      id = R.id.checkout_api_version;
      CustomTextView checkoutApiVersion = rootView.findViewById(id);
      if (checkoutApiVersion == null) {
        break missingId;
      }

      id = R.id.checkout_chk;
      CustomCheckbox checkoutChk = rootView.findViewById(id);
      if (checkoutChk == null) {
        break missingId;
      }

      id = R.id.checkout_web_url;
      CustomEditText checkoutWebUrl = rootView.findViewById(id);
      if (checkoutWebUrl == null) {
        break missingId;
      }

      id = R.id.comms_domain_url;
      CustomEditText commsDomainUrl = rootView.findViewById(id);
      if (commsDomainUrl == null) {
        break missingId;
      }

      id = R.id.config_api_url;
      CustomEditText configApiUrl = rootView.findViewById(id);
      if (configApiUrl == null) {
        break missingId;
      }

      id = R.id.data_science_api;
      CustomEditText dataScienceApi = rootView.findViewById(id);
      if (dataScienceApi == null) {
        break missingId;
      }

      id = R.id.deleteRecentApiCalls_btn;
      Button deleteRecentApiCallsBtn = rootView.findViewById(id);
      if (deleteRecentApiCallsBtn == null) {
        break missingId;
      }

      id = R.id.deleteRecentWebviewUrls_btn;
      Button deleteRecentWebviewUrlsBtn = rootView.findViewById(id);
      if (deleteRecentWebviewUrlsBtn == null) {
        break missingId;
      }

      id = R.id.deleteWebviewCookies_btn;
      Button deleteWebviewCookiesBtn = rootView.findViewById(id);
      if (deleteWebviewCookiesBtn == null) {
        break missingId;
      }

      id = R.id.environment_picker;
      CustomTextViewSpinnerWithError environmentPicker = rootView.findViewById(id);
      if (environmentPicker == null) {
        break missingId;
      }

      id = R.id.flag_new_order_history_chk;
      CustomCheckbox flagNewOrderHistoryChk = rootView.findViewById(id);
      if (flagNewOrderHistoryChk == null) {
        break missingId;
      }

      id = R.id.mobile_web_url;
      CustomEditText mobileWebUrl = rootView.findViewById(id);
      if (mobileWebUrl == null) {
        break missingId;
      }

      id = R.id.my_account_api_url;
      CustomEditText myAccountApiUrl = rootView.findViewById(id);
      if (myAccountApiUrl == null) {
        break missingId;
      }

      id = R.id.my_account_api_version;
      CustomTextView myAccountApiVersion = rootView.findViewById(id);
      if (myAccountApiVersion == null) {
        break missingId;
      }

      id = R.id.navigation_toggle;
      ToggleButton navigationToggle = rootView.findViewById(id);
      if (navigationToggle == null) {
        break missingId;
      }

      id = R.id.overwrite_api_domains_chk;
      CustomCheckbox overwriteApiDomainsChk = rootView.findViewById(id);
      if (overwriteApiDomainsChk == null) {
        break missingId;
      }

      id = R.id.overwrite_config_domains_chk;
      CustomCheckbox overwriteConfigDomainsChk = rootView.findViewById(id);
      if (overwriteConfigDomainsChk == null) {
        break missingId;
      }

      id = R.id.payment_api;
      CustomEditText paymentApi = rootView.findViewById(id);
      if (paymentApi == null) {
        break missingId;
      }

      id = R.id.secure_web_url;
      CustomEditText secureWebUrl = rootView.findViewById(id);
      if (secureWebUrl == null) {
        break missingId;
      }

      id = R.id.static_images_url;
      CustomEditText staticImagesUrl = rootView.findViewById(id);
      if (staticImagesUrl == null) {
        break missingId;
      }

      id = R.id.static_server_url;
      CustomEditText staticServerUrl = rootView.findViewById(id);
      if (staticServerUrl == null) {
        break missingId;
      }

      id = R.id.suggestions_api_url;
      CustomEditText suggestionsApiUrl = rootView.findViewById(id);
      if (suggestionsApiUrl == null) {
        break missingId;
      }

      id = R.id.ugc_api_url;
      CustomEditText ugcApiUrl = rootView.findViewById(id);
      if (ugcApiUrl == null) {
        break missingId;
      }

      id = R.id.use_app_validate_chk;
      CustomCheckbox useAppValidateChk = rootView.findViewById(id);
      if (useAppValidateChk == null) {
        break missingId;
      }

      id = R.id.user_agent;
      CustomEditText userAgent = rootView.findViewById(id);
      if (userAgent == null) {
        break missingId;
      }

      id = R.id.viewRecentApiCalls_btn;
      Button viewRecentApiCallsBtn = rootView.findViewById(id);
      if (viewRecentApiCallsBtn == null) {
        break missingId;
      }

      id = R.id.viewRecentWebviewUrls_btn;
      Button viewRecentWebviewUrlsBtn = rootView.findViewById(id);
      if (viewRecentWebviewUrlsBtn == null) {
        break missingId;
      }

      id = R.id.viewWebviewCookies_btn;
      Button viewWebviewCookiesBtn = rootView.findViewById(id);
      if (viewWebviewCookiesBtn == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every local variable below is non-null.
      id = R.id.wishlist_chk;
      CustomCheckbox wishlistChk = rootView.findViewById(id);
      if (wishlistChk == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to RelativeLayout happens
      // here, after the children have been checked, so a wrong root type is reported only once
      // every child has been found.
      return new ActivityConfigurationBinding((RelativeLayout) rootView, bffDomainUrl, btnApply,
          catalogApiUrl, catalogApiV3Url, catalogApiVersion, checkoutApiUrl, checkoutApiVersion,
          checkoutChk, checkoutWebUrl, commsDomainUrl, configApiUrl, dataScienceApi,
          deleteRecentApiCallsBtn, deleteRecentWebviewUrlsBtn, deleteWebviewCookiesBtn,
          environmentPicker, flagNewOrderHistoryChk, mobileWebUrl, myAccountApiUrl,
          myAccountApiVersion, navigationToggle, overwriteApiDomainsChk, overwriteConfigDomainsChk,
          paymentApi, secureWebUrl, staticImagesUrl, staticServerUrl, suggestionsApiUrl, ugcApiUrl,
          useAppValidateChk, userAgent, viewRecentApiCallsBtn, viewRecentWebviewUrlsBtn,
          viewWebviewCookiesBtn, wishlistChk);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, e.g. a missing
    // checkout_chk gives a name ending in id/checkout_chk. If the id is not known to these
    // resources, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message, instead of null fields, so a layout and
    // binding that don't match fail when bind() is called rather than at some later use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
