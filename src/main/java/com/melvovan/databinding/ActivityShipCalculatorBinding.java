package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

/** The binding class for the {@code activity_ship_calculator.xml} layout file. */
public final class ActivityShipCalculatorBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** The object reference for the {@code calculate_btn} View. */
  @NonNull
  public final Button calculateBtn;

  /** The object reference for the {@code continue_btn} View. */
  @NonNull
  public final LinearLayout continueBtn;

  /** The object reference for the {@code continue_clickable_btn} View. */
  @NonNull
  public final TextView continueClickableBtn;

  /** The object reference for the {@code country_picker} View. */
  @NonNull
  public final TextView countryPicker;

  /** The object reference for the {@code country_title} View. */
  @NonNull
  public final TextView countryTitle;

  /** The object reference for the {@code required_fields} View. */
  @NonNull
  public final TextView requiredFields;

  /** The object reference for the {@code scrollview} View. */
  @NonNull
  public final ScrollView scrollview;

  /** The object reference for the {@code ship_meth_wrap} View. */
  @NonNull
  public final LinearLayout shipMethWrap;

  /** The object reference for the {@code ship_method_list} View. */
  @NonNull
  public final LinearLayout shipMethodList;

  /** The object reference for the {@code title} View. */
  @NonNull
  public final TextView title;

  /** The object reference for the {@code total_weight} View. */
  @NonNull
  public final TextView totalWeight;

  /** The object reference for the {@code total_weight_lbl} View. */
  @NonNull
  public final TextView totalWeightLbl;

  /** The object reference for the {@code zip_postal} View. */
  @NonNull
  public final CustomFloatingEditText zipPostal;

  /**
   * Thirteen required views. Each is typed by this layout alone, so continue_btn is a LinearLayout
   * here even where other layouts use the same id for a text view.
   */
  private ActivityShipCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button calculateBtn, @NonNull LinearLayout continueBtn,
      @NonNull TextView continueClickableBtn, @NonNull TextView countryPicker,
      @NonNull TextView countryTitle, @NonNull TextView requiredFields, @NonNull ScrollView scrollview,
      @NonNull LinearLayout shipMethWrap, @NonNull LinearLayout shipMethodList,
      @NonNull TextView title, @NonNull TextView totalWeight, @NonNull TextView totalWeightLbl,
      @NonNull CustomFloatingEditText zipPostal) {
    this.rootView = rootView;
    this.calculateBtn = calculateBtn;
    this.continueBtn = continueBtn;
    this.continueClickableBtn = continueClickableBtn;
    this.countryPicker = countryPicker;
    this.countryTitle = countryTitle;
    this.requiredFields = requiredFields;
    this.scrollview = scrollview;
    this.shipMethWrap = shipMethWrap;
    this.shipMethodList = shipMethodList;
    this.title = title;
    this.totalWeight = totalWeight;
    this.totalWeightLbl = totalWeightLbl;
    this.zipPostal = zipPostal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_ship_calculator, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.calculate_btn;
      Button calculateBtn = rootView.findViewById(id);
      if (calculateBtn == null) {
        break missingId;
      }

      // The declared type must fit the view in this layout. A view with this id that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      id = R.id.continue_btn;
      LinearLayout continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // The clickable text and its continue_btn container are separate required views, and both
      // must be present for bind to succeed.
      id = R.id.continue_clickable_btn;
      TextView continueClickableBtn = rootView.findViewById(id);
      if (continueClickableBtn == null) {
        break missingId;
      }

      id = R.id.country_picker;
      TextView countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = rootView.findViewById(id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.required_fields;
      TextView requiredFields = rootView.findViewById(id);
      if (requiredFields == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.ship_meth_wrap;
      LinearLayout shipMethWrap = rootView.findViewById(id);
      if (shipMethWrap == null) {
        break missingId;
      }

      id = R.id.ship_method_list;
      LinearLayout shipMethodList = rootView.findViewById(id);
      if (shipMethodList == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from com.iherc.R. It matches only a view
      // carrying that same integer id.
      id = com.iherc.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_weight;
      TextView totalWeight = rootView.findViewById(id);
      if (totalWeight == null) {
        break missingId;
      }

      id = R.id.total_weight_lbl;
      TextView totalWeightLbl = rootView.findViewById(id);
      if (totalWeightLbl == null) {
        break missingId;
      }

      // Last lookup. It runs only when all twelve earlier views were found.
      id = R.id.zip_postal;
      CustomFloatingEditText zipPostal = rootView.findViewById(id);
      if (zipPostal == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Reordering one list without the other mismatches same-typed views silently.
      return new ActivityShipCalculatorBinding((RelativeLayout) rootView, calculateBtn, continueBtn,
          continueClickableBtn, countryPicker, countryTitle, requiredFields, scrollview,
          shipMethWrap, shipMethodList, title, totalWeight, totalWeightLbl, zipPostal);
    }
    // Reports only the first absent id. getResourceName throws its own exception if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
