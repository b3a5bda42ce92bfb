/*
 * Binds a shipping form layout rooted in a linear layout: country and zip-code labels, a zip-code
 * text field with its underline and error text, a navigation container and link text, a separator,
 * and a continue button inside its own container. bind resolves all twelve children in a fixed
 * order, stopping at the first missing one, and only then wraps them with the root. Callers
 * therefore get every field non-null or an exception, never a partial binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/**
 * Every view field is final and assigned once in the private constructor, so a binding keeps
 * referring to the same views for its lifetime even if the hierarchy is later changed.
 */
public final class FragmentShippingMethodChosenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryRegion;

  @NonNull
  public final View editUnderline;

  @NonNull
  public final EditText editZipCode;

  @NonNull
  public final TextView errorZipPostalCode;

  @NonNull
  public final RelativeLayout navigationContainer;

  @NonNull
  public final TextView selectCountryZipCode;

  @NonNull
  public final View separator;

  @NonNull
  public final Button shippingMethodBtnContinue;

  @NonNull
  public final RelativeLayout shippingMethodContainerContinue;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView urlToNavigate;

  @NonNull
  public final TextView zipPostalCode;

  private FragmentShippingMethodChosenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryRegion, @NonNull View editUnderline, @NonNull EditText editZipCode,
      @NonNull TextView errorZipPostalCode, @NonNull RelativeLayout navigationContainer,
      @NonNull TextView selectCountryZipCode, @NonNull View separator,
      @NonNull Button shippingMethodBtnContinue,
      @NonNull RelativeLayout shippingMethodContainerContinue, @NonNull TextView textCountry,
      @NonNull TextView urlToNavigate, @NonNull TextView zipPostalCode) {
    this.rootView = rootView;
    this.countryRegion = countryRegion;
    this.editUnderline = editUnderline;
    this.editZipCode = editZipCode;
    this.errorZipPostalCode = errorZipPostalCode;
    this.navigationContainer = navigationContainer;
    this.selectCountryZipCode = selectCountryZipCode;
    this.separator = separator;
    this.shippingMethodBtnContinue = shippingMethodBtnContinue;
    this.shippingMethodContainerContinue = shippingMethodContainerContinue;
    this.textCountry = textCountry;
    this.urlToNavigate = urlToNavigate;
    this.zipPostalCode = zipPostalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingMethodChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingMethodChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shipping_method_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingMethodChosenBinding bind(@NonNull View rootView) {
    int id;
    // One shared id variable tracks the lookup in progress. For example, if country_region and
    // edit_underline are found but edit_zip_code is not, the break leaves id at edit_zip_code's
    // id, and that is the name reported.
    missingId: {
      id = R.id.country_region;
      // findViewById takes its target type from the variable. A view of a different class under
      // this id therefore fails with ClassCastException here, not with the missing-view message.
      TextView countryRegion = rootView.findViewById(id);
      if (countryRegion == null) {
        break missingId;
      }

      id = R.id.edit_underline;
      View editUnderline = rootView.findViewById(id);
      if (editUnderline == null) {
        break missingId;
      }

      id = com.iherc.R.id.edit_zip_code;
      EditText editZipCode = rootView.findViewById(id);
      if (editZipCode == null) {
        break missingId;
      }

      id = com.iherc.R.id.error_zip_postal_code;
      TextView errorZipPostalCode = rootView.findViewById(id);
      if (errorZipPostalCode == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      RelativeLayout navigationContainer = rootView.findViewById(id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.select_country_zip_code;
      TextView selectCountryZipCode = rootView.findViewById(id);
      if (selectCountryZipCode == null) {
        break missingId;
      }

      id = com.iherc.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The continue button and its container are looked up separately, and both must exist; the
      // same two ids are also required by the shipping methods list binding.
      id = com.iherc.R.id.shipping_method_btn_continue;
      Button shippingMethodBtnContinue = rootView.findViewById(id);
      if (shippingMethodBtnContinue == null) {
        break missingId;
      }

      id = R.id.shipping_method_container_continue;
      RelativeLayout shippingMethodContainerContinue = rootView.findViewById(id);
      if (shippingMethodContainerContinue == null) {
        break missingId;
      }

      id = com.iherc.R.id.text_country;
      TextView textCountry = rootView.findViewById(id);
      if (textCountry == null) {
        break missingId;
      }

      id = com.iherc.R.id.url_to_navigate;
      TextView urlToNavigate = rootView.findViewById(id);
      if (urlToNavigate == null) {
        break missingId;
      }

      id = R.id.zip_postal_code;
      TextView zipPostalCode = rootView.findViewById(id);
      if (zipPostalCode == null) {
        break missingId;
      }

      return new FragmentShippingMethodChosenBinding((LinearLayout) rootView, countryRegion,
          editUnderline, editZipCode, errorZipPostalCode, navigationContainer, selectCountryZipCode,
          separator, shippingMethodBtnContinue, shippingMethodContainerContinue, textCountry,
          urlToNavigate, zipPostalCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name. This point is reached
    // only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
