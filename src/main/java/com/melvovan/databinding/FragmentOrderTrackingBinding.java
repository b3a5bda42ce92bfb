/*
 * Inflates the fragment_order_tracking layout, whose root is a ScrollView, and collects its twelve
 * required child views into one immutable holder. The inflate overloads lead into bind, which
 * looks up each ID in turn and returns a holder only if all twelve are found. Otherwise bind
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentOrderTrackingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; getRoot exposes it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a plain View, so callers can change its visibility or attach listeners but need a
   * cast for anything specific to its layout class.
   */
  @NonNull
  public final View containerCarrierInformation;

  @NonNull
  public final View containerEstimatedDelivery;

  @NonNull
  public final ImageView imageCarrierLogo;

  @NonNull
  public final TextView labelCarrierInformation;

  @NonNull
  public final TextView labelCurrentStatus;

  @NonNull
  public final TextView labelEstimatedDelivery;

  @NonNull
  public final TextView labelTrackingNumber;

  @NonNull
  public final RecyclerView recyclerviewDeliveryStatus;

  @NonNull
  public final TextView textCarrierName;

  @NonNull
  public final TextView textCarrierWebsite;

  @NonNull
  public final TextView textEstDelivery;

  @NonNull
  public final TextView textTrackingNumber;

  /**
   * Private, so bind is the only way instances are created, and bind calls this only after every
   * view was found; no field can therefore hold null.
   */
  private FragmentOrderTrackingBinding(@NonNull ScrollView rootView,
      @NonNull View containerCarrierInformation, @NonNull View containerEstimatedDelivery,
      @NonNull ImageView imageCarrierLogo, @NonNull TextView labelCarrierInformation,
      @NonNull TextView labelCurrentStatus, @NonNull TextView labelEstimatedDelivery,
      @NonNull TextView labelTrackingNumber, @NonNull RecyclerView recyclerviewDeliveryStatus,
      @NonNull TextView textCarrierName, @NonNull TextView textCarrierWebsite,
      @NonNull TextView textEstDelivery, @NonNull TextView textTrackingNumber) {
    this.rootView = rootView;
    this.containerCarrierInformation = containerCarrierInformation;
    this.containerEstimatedDelivery = containerEstimatedDelivery;
    this.imageCarrierLogo = imageCarrierLogo;
    this.labelCarrierInformation = labelCarrierInformation;
    this.labelCurrentStatus = labelCurrentStatus;
    this.labelEstimatedDelivery = labelEstimatedDelivery;
    this.labelTrackingNumber = labelTrackingNumber;
    this.recyclerviewDeliveryStatus = recyclerviewDeliveryStatus;
    this.textCarrierName = textCarrierName;
    this.textCarrierWebsite = textCarrierWebsite;
    this.textEstDelivery = textEstDelivery;
    this.textTrackingNumber = textTrackingNumber;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, giving callers a ScrollView without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the tree stays detached and its root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only provides layout params. When
   * attachToParent is true the root is added by hand, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID in field order; the first null breaks out of the labelled block with id still
   * set to that ID. A root that is not a ScrollView can pass every lookup but still fails the cast
   * at the return with ClassCastException.
   */
  @NonNull
  public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return below, so control reaches the throw only when a
    // lookup has failed.
    missingId: {
      id = R.id.container_carrier_information;
      View containerCarrierInformation = rootView.findViewById(id);
      if (containerCarrierInformation == null) {
        break missingId;
      }

      id = R.id.container_estimated_delivery;
      View containerEstimatedDelivery = rootView.findViewById(id);
      if (containerEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.image_carrier_logo;
      ImageView imageCarrierLogo = rootView.findViewById(id);
      if (imageCarrierLogo == null) {
        break missingId;
      }

      id = R.id.label_carrier_information;
      TextView labelCarrierInformation = rootView.findViewById(id);
      if (labelCarrierInformation == null) {
        break missingId;
      }

      id = R.id.label_current_status;
      TextView labelCurrentStatus = rootView.findViewById(id);
      if (labelCurrentStatus == null) {
        break missingId;
      }

      id = R.id.label_estimated_delivery;
      TextView labelEstimatedDelivery = rootView.findViewById(id);
      if (labelEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.label_tracking_number;
      TextView labelTrackingNumber = rootView.findViewById(id);
      if (labelTrackingNumber == null) {
        break missingId;
      }

      id = R.id.recyclerview_delivery_status;
      // Assigned to a RecyclerView variable, so the view at this ID must be a RecyclerView or a
      // subclass, or the generic findViewById cast throws ClassCastException.
      RecyclerView recyclerviewDeliveryStatus = rootView.findViewById(id);
      if (recyclerviewDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.text_carrier_name;
      TextView textCarrierName = rootView.findViewById(id);
      if (textCarrierName == null) {
        break missingId;
      }

      id = R.id.text_carrier_website;
      TextView textCarrierWebsite = rootView.findViewById(id);
      if (textCarrierWebsite == null) {
        break missingId;
      }

      id = R.id.text_est_delivery;
      TextView textEstDelivery = rootView.findViewById(id);
      if (textEstDelivery == null) {
        break missingId;
      }

      id = R.id.text_tracking_number;
      TextView textTrackingNumber = rootView.findViewById(id);
      if (textTrackingNumber == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The long run of TextView arguments must stay in
      // constructor order, because swapping two of them would compile yet bind the wrong views.
      return new FragmentOrderTrackingBinding((ScrollView) rootView, containerCarrierInformation,
          containerEstimatedDelivery, imageCarrierLogo, labelCarrierInformation, labelCurrentStatus,
          labelEstimatedDelivery, labelTrackingNumber, recyclerviewDeliveryStatus,
          textCarrierName, textCarrierWebsite, textEstDelivery, textTrackingNumber);
    }
    // Converts the failed numeric ID into its resource name, such as one ending in
    // id/text_tracking_number, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
