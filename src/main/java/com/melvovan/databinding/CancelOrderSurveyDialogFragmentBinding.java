/*
 * Binds cancel_order_survey_dialog_fragment, whose root is a LinearLayout, to twelve typed fields,
 * among them TextViews, a CustomRecyclerView, an EditText, an ImageView, a separator View and a
 * RelativeLayout. bind resolves eleven of them by id in a fixed order and throws on the first
 * missing one. The twelfth, cancelOrderSurveyDialogWrapper, is the root itself. Both inflate
 * overloads end in bind, so every field of a built instance is non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;

public final class CancelOrderSurveyDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelOrder;

  /**
   * The same object as rootView, taken from the root instead of looked up.
   */
  @NonNull
  public final LinearLayout cancelOrderSurveyDialogWrapper;

  @NonNull
  public final CustomRecyclerView cancelReasonOptionsWrapper;

  @NonNull
  public final TextView cancelTip;

  @NonNull
  public final ImageView closeSurveyDialog;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView keepOrder;

  @NonNull
  public final EditText otherCancelDesc;

  @NonNull
  public final View separator5;

  @NonNull
  public final TextView surveyDescription;

  /**
   * A RelativeLayout rather than text; the TextView bound here is titleText.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleText;

  private CancelOrderSurveyDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelOrder, @NonNull LinearLayout cancelOrderSurveyDialogWrapper,
      @NonNull CustomRecyclerView cancelReasonOptionsWrapper, @NonNull TextView cancelTip,
      @NonNull ImageView closeSurveyDialog, @NonNull LinearLayout content,
      @NonNull TextView keepOrder, @NonNull EditText otherCancelDesc, @NonNull View separator5,
      @NonNull TextView surveyDescription, @NonNull RelativeLayout title,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.cancelOrderSurveyDialogWrapper = cancelOrderSurveyDialogWrapper;
    this.cancelReasonOptionsWrapper = cancelReasonOptionsWrapper;
    this.cancelTip = cancelTip;
    this.closeSurveyDialog = closeSurveyDialog;
    this.content = content;
    this.keepOrder = keepOrder;
    this.otherCancelDesc = otherCancelDesc;
    this.separator5 = separator5;
    this.surveyDescription = surveyDescription;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderSurveyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderSurveyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cancel_order_survey_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderSurveyDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path below with id set to that lookup's id; later
    // lookups are skipped.
    missingId: {
      id = R.id.cancel_order;
      TextView cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      // Sits between lookups but performs none, so it cannot break; id still holds
      // R.id.cancel_order here, and the cast throws ClassCastException for a non-LinearLayout
      // root.
      LinearLayout cancelOrderSurveyDialogWrapper = (LinearLayout) rootView;

      id = R.id.cancel_reason_options_wrapper;
      CustomRecyclerView cancelReasonOptionsWrapper = rootView.findViewById(id);
      if (cancelReasonOptionsWrapper == null) {
        break missingId;
      }

      id = R.id.cancel_tip;
      TextView cancelTip = rootView.findViewById(id);
      if (cancelTip == null) {
        break missingId;
      }

      id = R.id.close_survey_dialog;
      ImageView closeSurveyDialog = rootView.findViewById(id);
      if (closeSurveyDialog == null) {
        break missingId;
      }

      // content and title resolve through a second R class, unlike the neighbouring ids, which use
      // this package's R.
      id = com.iherc.R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.keep_order;
      TextView keepOrder = rootView.findViewById(id);
      if (keepOrder == null) {
        break missingId;
      }

      id = R.id.other_cancel_desc;
      EditText otherCancelDesc = rootView.findViewById(id);
      if (otherCancelDesc == null) {
        break missingId;
      }

      id = R.id.separator_5;
      View separator5 = rootView.findViewById(id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.survey_description;
      TextView surveyDescription = rootView.findViewById(id);
      if (surveyDescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root and
      // cancelOrderSurveyDialogWrapper are passed as the same LinearLayout.
      return new CancelOrderSurveyDialogFragmentBinding((LinearLayout) rootView, cancelOrder,
          cancelOrderSurveyDialogWrapper, cancelReasonOptionsWrapper, cancelTip, closeSurveyDialog,
          content, keepOrder, otherCancelDesc, separator5, surveyDescription, title, titleText);
    }
    // Example: if every view up to keep_order exists but other_cancel_desc does not, id holds
    // R.id.other_cancel_desc and the message ends with its package:id/other_cancel_desc name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
