/*
 * Binds the order_tracking_stage layout, whose ConstraintLayout root holds nine required children:
 * two connector views, two Space helpers, an IconicsImageView, a bottom separator and three text
 * views. inflate builds the tree and delegates to bind. bind resolves the children one by one in
 * field order and throws on the first missing id, so a binding exists only when all nine were
 * found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class OrderTrackingStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under connector_bottom binds. The Space,
   * IconicsImageView and TextView lookups, by contrast, throw ClassCastException when assigned if
   * the found view has another class.
   */
  @NonNull
  public final View connectorBottom;

  @NonNull
  public final View connectorTop;

  @NonNull
  public final Space helperShippingCircleBottom;

  @NonNull
  public final Space helperShippingCircleTop;

  @NonNull
  public final IconicsImageView imageShippingCircle;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTimestamp;

  private OrderTrackingStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorBottom, @NonNull View connectorTop,
      @NonNull Space helperShippingCircleBottom, @NonNull Space helperShippingCircleTop,
      @NonNull IconicsImageView imageShippingCircle, @NonNull View separatorBottom,
      @NonNull TextView textComment, @NonNull TextView textLocation,
      @NonNull TextView textTimestamp) {
    this.rootView = rootView;
    this.connectorBottom = connectorBottom;
    this.connectorTop = connectorTop;
    this.helperShippingCircleBottom = helperShippingCircleBottom;
    this.helperShippingCircleTop = helperShippingCircleTop;
    this.imageShippingCircle = imageShippingCircle;
    this.separatorBottom = separatorBottom;
    this.textComment = textComment;
    this.textLocation = textLocation;
    this.textTimestamp = textTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTrackingStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTrackingStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the caller's flag alone decides whether the stage is added to
    // parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.order_tracking_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTrackingStageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in order. Each sets id before searching, so a break carries the id of
    // the view that was not found.
    missingId: {
      id = R.id.connector_bottom;
      View connectorBottom = rootView.findViewById(id);
      if (connectorBottom == null) {
        break missingId;
      }

      id = R.id.connector_top;
      View connectorTop = rootView.findViewById(id);
      if (connectorTop == null) {
        break missingId;
      }

      id = R.id.helper_shipping_circle_bottom;
      Space helperShippingCircleBottom = rootView.findViewById(id);
      if (helperShippingCircleBottom == null) {
        break missingId;
      }

      id = R.id.helper_shipping_circle_top;
      Space helperShippingCircleTop = rootView.findViewById(id);
      if (helperShippingCircleTop == null) {
        break missingId;
      }

      id = R.id.image_shipping_circle;
      IconicsImageView imageShippingCircle = rootView.findViewById(id);
      if (imageShippingCircle == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_timestamp;
      TextView textTimestamp = rootView.findViewById(id);
      if (textTimestamp == null) {
        break missingId;
      }

      // The root cast runs last, after all nine lookups, so a missing child is reported before a
      // non-ConstraintLayout root can cause ClassCastException.
      return new OrderTrackingStageBinding((ConstraintLayout) rootView, connectorBottom,
          connectorTop, helperShippingCircleBottom, helperShippingCircleTop, imageShippingCircle,
          separatorBottom, textComment, textLocation, textTimestamp);
    }
    // For example, if every view up to separator_bottom is found but text_comment is not, id holds
    // text_comment and the thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
