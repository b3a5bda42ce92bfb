/*
 * Holds the seven TextViews of the address_item_card_view layout in public final fields, so an
 * address card can be filled without searching its view tree again. inflate builds the layout and
 * passes the root to bind, and bind can also be called on a root inflated elsewhere. Each lookup
 * must succeed or bind throws, so a returned binding has no null view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class AddressItemCardViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cityStatePostalTextview;

  public final TextView countryTextview;

  public final TextView lineOneTextview;

  public final TextView lineThreeTextview;

  public final TextView lineTwoTextview;

  public final TextView nameTextview;

  public final TextView phoneNumberTextview;

  private AddressItemCardViewBinding(LinearLayout rootView, TextView cityStatePostalTextview,
      TextView countryTextview, TextView lineOneTextview, TextView lineThreeTextview,
      TextView lineTwoTextview, TextView nameTextview, TextView phoneNumberTextview) {
    this.rootView = rootView;
    this.cityStatePostalTextview = cityStatePostalTextview;
    this.countryTextview = countryTextview;
    this.lineOneTextview = lineOneTextview;
    this.lineThreeTextview = lineThreeTextview;
    this.lineTwoTextview = lineTwoTextview;
    this.nameTextview = nameTextview;
    this.phoneNumberTextview = phoneNumberTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddressItemCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddressItemCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied with addView after inflation, so bind always receives the card
    // root itself and not parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.address_item_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because the constructor call casts it. Each TextView is
   * searched in that root's subtree, including the root itself.
   */
  public static AddressItemCardViewBinding bind(View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order, not the order on screen. That order decides
      // which ID is reported when several are missing: if both country_textview and name_textview
      // are absent, country_textview is named.
      id = R.id.city_state_postal_textview;
      TextView cityStatePostalTextview = rootView.findViewById(id);
      if (cityStatePostalTextview == null) {
        break missingId;
      }

      id = R.id.country_textview;
      TextView countryTextview = rootView.findViewById(id);
      if (countryTextview == null) {
        break missingId;
      }

      id = R.id.line_one_textview;
      TextView lineOneTextview = rootView.findViewById(id);
      if (lineOneTextview == null) {
        break missingId;
      }

      id = R.id.line_three_textview;
      TextView lineThreeTextview = rootView.findViewById(id);
      if (lineThreeTextview == null) {
        break missingId;
      }

      id = R.id.line_two_textview;
      TextView lineTwoTextview = rootView.findViewById(id);
      if (lineTwoTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = rootView.findViewById(id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.phone_number_textview;
      TextView phoneNumberTextview = rootView.findViewById(id);
      if (phoneNumberTextview == null) {
        break missingId;
      }

      return new AddressItemCardViewBinding((LinearLayout) rootView, cityStatePostalTextview,
          countryTextview, lineOneTextview, lineThreeTextview, lineTwoTextview, nameTextview,
          phoneNumberTextview);
    }
    // Only a break reaches this line, so id still holds the failed ID, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
