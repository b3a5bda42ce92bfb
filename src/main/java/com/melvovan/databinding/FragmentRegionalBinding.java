/*
 * Binds the fragment_regional layout: a LinearLayout whose children include text views for
 * country, country code, currency, language and weight, a checkbox inside a ConstraintLayout, and
 * an included separator. bind looks up fifteen views by ID in a fixed order, drawing IDs from both
 * com.melvovan.R and com.iherc.R. It wraps the separator include in its own binding and builds the
 * instance only after every lookup succeeded. inflate always goes through bind, and the
 * constructor is private, so no instance is created with a null field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentRegionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbApplyMySetting;

  /**
   * This is a ConstraintLayout, unlike the LinearLayout containers here. Its ID and that of
   * cbApplyMySetting are both resolved from com.iherc.R.
   */
  @NonNull
  public final ConstraintLayout llApplyAccount;

  @NonNull
  public final TextView regionalButtonSave;

  @NonNull
  public final LinearLayout regionalContainerCountry;

  @NonNull
  public final TextView regionalSubtitle;

  @NonNull
  public final TextView regionalTextCountry;

  @NonNull
  public final TextView regionalTextCountrycode;

  @NonNull
  public final TextView regionalTextCurrency;

  @NonNull
  public final TextView regionalTextLanguage;

  @NonNull
  public final TextView regionalTextWeight;

  @NonNull
  public final TextView regionalTitleCountry;

  @NonNull
  public final TextView regionalTitleCurrency;

  @NonNull
  public final TextView regionalTitleLanguage;

  @NonNull
  public final TextView regionalTitleWeight;

  /**
   * A nested binding for the include found under the separator ID, rather than the include's root
   * view itself.
   */
  @NonNull
  public final SeparatorHGray34Binding separator;

  /**
   * Private, so bind is the only caller, and each argument has already passed a null check when it
   * arrives here.
   */
  private FragmentRegionalBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbApplyMySetting,
      @NonNull ConstraintLayout llApplyAccount, @NonNull TextView regionalButtonSave,
      @NonNull LinearLayout regionalContainerCountry, @NonNull TextView regionalSubtitle,
      @NonNull TextView regionalTextCountry, @NonNull TextView regionalTextCountrycode,
      @NonNull TextView regionalTextCurrency, @NonNull TextView regionalTextLanguage,
      @NonNull TextView regionalTextWeight, @NonNull TextView regionalTitleCountry,
      @NonNull TextView regionalTitleCurrency, @NonNull TextView regionalTitleLanguage,
      @NonNull TextView regionalTitleWeight, @NonNull SeparatorHGray34Binding separator) {
    this.rootView = rootView;
    this.cbApplyMySetting = cbApplyMySetting;
    this.llApplyAccount = llApplyAccount;
    this.regionalButtonSave = regionalButtonSave;
    this.regionalContainerCountry = regionalContainerCountry;
    this.regionalSubtitle = regionalSubtitle;
    this.regionalTextCountry = regionalTextCountry;
    this.regionalTextCountrycode = regionalTextCountrycode;
    this.regionalTextCurrency = regionalTextCurrency;
    this.regionalTextLanguage = regionalTextLanguage;
    this.regionalTextWeight = regionalTextWeight;
    this.regionalTitleCountry = regionalTitleCountry;
    this.regionalTitleCurrency = regionalTitleCurrency;
    this.regionalTitleLanguage = regionalTitleLanguage;
    this.regionalTitleWeight = regionalTitleWeight;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_regional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionalBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen sequential lookups; each one writes id first, so breaking out leaves id at the
    // missing view. For example, if regional_text_currency is absent, the seven lookups before it
    // succeed, the check after it breaks, and the message names regional_text_currency.
    missingId: {
      // This constant is read from com.iherc.R, while regional_button_save and several others
      // below use this package's R. Whichever class each constant comes from, it must match an ID
      // present in the inflated layout.
      id = com.iherc.R.id.cb_apply_my_setting;
      CheckBox cbApplyMySetting = rootView.findViewById(id);
      if (cbApplyMySetting == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_apply_account;
      ConstraintLayout llApplyAccount = rootView.findViewById(id);
      if (llApplyAccount == null) {
        break missingId;
      }

      id = R.id.regional_button_save;
      TextView regionalButtonSave = rootView.findViewById(id);
      if (regionalButtonSave == null) {
        break missingId;
      }

      id = R.id.regional_container_country;
      LinearLayout regionalContainerCountry = rootView.findViewById(id);
      if (regionalContainerCountry == null) {
        break missingId;
      }

      id = com.iherc.R.id.regional_subtitle;
      TextView regionalSubtitle = rootView.findViewById(id);
      if (regionalSubtitle == null) {
        break missingId;
      }

      id = R.id.regional_text_country;
      TextView regionalTextCountry = rootView.findViewById(id);
      if (regionalTextCountry == null) {
        break missingId;
      }

      id = R.id.regional_text_countrycode;
      TextView regionalTextCountrycode = rootView.findViewById(id);
      if (regionalTextCountrycode == null) {
        break missingId;
      }

      id = com.iherc.R.id.regional_text_currency;
      TextView regionalTextCurrency = rootView.findViewById(id);
      if (regionalTextCurrency == null) {
        break missingId;
      }

      id = R.id.regional_text_language;
      TextView regionalTextLanguage = rootView.findViewById(id);
      if (regionalTextLanguage == null) {
        break missingId;
      }

      id = com.iherc.R.id.regional_text_weight;
      TextView regionalTextWeight = rootView.findViewById(id);
      if (regionalTextWeight == null) {
        break missingId;
      }

      id = R.id.regional_title_country;
      TextView regionalTitleCountry = rootView.findViewById(id);
      if (regionalTitleCountry == null) {
        break missingId;
      }

      id = com.iherc.R.id.regional_title_currency;
      TextView regionalTitleCurrency = rootView.findViewById(id);
      if (regionalTitleCurrency == null) {
        break missingId;
      }

      id = R.id.regional_title_language;
      TextView regionalTitleLanguage = rootView.findViewById(id);
      if (regionalTitleLanguage == null) {
        break missingId;
      }

      id = com.iherc.R.id.regional_title_weight;
      TextView regionalTitleWeight = rootView.findViewById(id);
      if (regionalTitleWeight == null) {
        break missingId;
      }

      id = com.iherc.R.id.separator;
      // Fetched as a plain View because only the nested binding built from it is stored.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      SeparatorHGray34Binding binding_separator = SeparatorHGray34Binding.bind(separator);

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException even though all fifteen views were found.
      return new FragmentRegionalBinding((LinearLayout) rootView, cbApplyMySetting, llApplyAccount,
          regionalButtonSave, regionalContainerCountry, regionalSubtitle, regionalTextCountry,
          regionalTextCountrycode, regionalTextCurrency, regionalTextLanguage, regionalTextWeight,
          regionalTitleCountry, regionalTitleCurrency, regionalTitleLanguage, regionalTitleWeight,
          binding_separator);
    }
    // Converts the failing ID into its resource name so the exception message identifies the view.
    // If the ID cannot be resolved, getResourceName throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
