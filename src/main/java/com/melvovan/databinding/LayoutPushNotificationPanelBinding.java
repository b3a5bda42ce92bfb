/*
 * Gives callers typed access to the push notification settings panel: its title row, five toggle
 * rows, a settings container and five separator views. Callers do not have to look each one up by
 * id. Both inflate methods build the view tree from R.layout.layout_push_notification_panel and
 * hand its root to bind. bind is the one place where views are located and checked. The private
 * constructor only stores what bind found, and all fields are final, so each binding stays tied to
 * the single root it was made from.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class LayoutPushNotificationPanelBinding implements ViewBinding {
  /**
   * Root of the panel, returned by getRoot. bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Rows one, four and five are wrapped in ViewTextToggleButtonBinding, while rows two and three
   * use ViewTextToggleButtonType2Binding. Each row's inner views are reached through the fields of
   * its own binding type.
   */
  @NonNull
  public final ViewTextToggleButtonBinding pushNotificationLineFive;

  @NonNull
  public final ViewTextToggleButtonBinding pushNotificationLineFour;

  @NonNull
  public final ViewTextToggleButtonBinding pushNotificationLineOne;

  @NonNull
  public final ViewTextToggleButtonType2Binding pushNotificationLineThree;

  @NonNull
  public final ViewTextToggleButtonType2Binding pushNotificationLineTwo;

  /**
   * Found by id in bind and kept as a plain ConstraintLayout, with no nested binding wrapped
   * around it.
   */
  @NonNull
  public final ConstraintLayout pushNotificationSettings;

  @NonNull
  public final ViewTextTitleButtonBinding pushNotificationTitle;

  /**
   * The five separators are plain Views. bind only checks that each one exists and does nothing
   * else with them.
   */
  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  private LayoutPushNotificationPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTextToggleButtonBinding pushNotificationLineFive,
      @NonNull ViewTextToggleButtonBinding pushNotificationLineFour,
      @NonNull ViewTextToggleButtonBinding pushNotificationLineOne,
      @NonNull ViewTextToggleButtonType2Binding pushNotificationLineThree,
      @NonNull ViewTextToggleButtonType2Binding pushNotificationLineTwo,
      @NonNull ConstraintLayout pushNotificationSettings,
      @NonNull ViewTextTitleButtonBinding pushNotificationTitle, @NonNull View separator0,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4) {
    this.rootView = rootView;
    this.pushNotificationLineFive = pushNotificationLineFive;
    this.pushNotificationLineFour = pushNotificationLineFour;
    this.pushNotificationLineOne = pushNotificationLineOne;
    this.pushNotificationLineThree = pushNotificationLineThree;
    this.pushNotificationLineTwo = pushNotificationLineTwo;
    this.pushNotificationSettings = pushNotificationSettings;
    this.pushNotificationTitle = pushNotificationTitle;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPushNotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushNotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below uses the parent only as the source of layout
    // params during inflation. Attaching is left to the flag, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_push_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twelve views in a fixed order and wraps the included rows in their own bindings along
   * the way. It returns a binding only when every lookup finds a view; otherwise it leaves the
   * block and throws.
   */
  @NonNull
  public static LayoutPushNotificationPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both push_notification_line_four and
      // separator_2 are absent, id still holds push_notification_line_four when the block is left,
      // so only that one is named.
      id = com.iherc.R.id.push_notification_line_five;
      View pushNotificationLineFive = rootView.findViewById(id);
      if (pushNotificationLineFive == null) {
        break missingId;
      }
      // The found row is passed to the nested binding's bind, so callers reach its inner views
      // through this field instead of the raw View.
      ViewTextToggleButtonBinding binding_pushNotificationLineFive = ViewTextToggleButtonBinding.bind(pushNotificationLineFive);

      id = com.iherc.R.id.push_notification_line_four;
      View pushNotificationLineFour = rootView.findViewById(id);
      if (pushNotificationLineFour == null) {
        break missingId;
      }
      ViewTextToggleButtonBinding binding_pushNotificationLineFour = ViewTextToggleButtonBinding.bind(pushNotificationLineFour);

      id = com.iherc.R.id.push_notification_line_one;
      View pushNotificationLineOne = rootView.findViewById(id);
      if (pushNotificationLineOne == null) {
        break missingId;
      }
      ViewTextToggleButtonBinding binding_pushNotificationLineOne = ViewTextToggleButtonBinding.bind(pushNotificationLineOne);

      id = com.iherc.R.id.push_notification_line_three;
      View pushNotificationLineThree = rootView.findViewById(id);
      if (pushNotificationLineThree == null) {
        break missingId;
      }
      ViewTextToggleButtonType2Binding binding_pushNotificationLineThree = ViewTextToggleButtonType2Binding.bind(pushNotificationLineThree);

      id = com.iherc.R.id.push_notification_line_two;
      View pushNotificationLineTwo = rootView.findViewById(id);
      if (pushNotificationLineTwo == null) {
        break missingId;
      }
      ViewTextToggleButtonType2Binding binding_pushNotificationLineTwo = ViewTextToggleButtonType2Binding.bind(pushNotificationLineTwo);

      id = com.iherc.R.id.push_notification_settings;
      // findViewById's generic return type casts straight to ConstraintLayout. A view with this id
      // but of another class therefore fails with ClassCastException here, not with a missing-view
      // error.
      ConstraintLayout pushNotificationSettings = rootView.findViewById(id);
      if (pushNotificationSettings == null) {
        break missingId;
      }

      id = com.iherc.R.id.push_notification_title;
      View pushNotificationTitle = rootView.findViewById(id);
      if (pushNotificationTitle == null) {
        break missingId;
      }
      ViewTextTitleButtonBinding binding_pushNotificationTitle = ViewTextTitleButtonBinding.bind(pushNotificationTitle);

      id = R.id.separator_0;
      View separator0 = rootView.findViewById(id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separator4 = rootView.findViewById(id);
      if (separator4 == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new LayoutPushNotificationPanelBinding((ConstraintLayout) rootView,
          binding_pushNotificationLineFive, binding_pushNotificationLineFour,
          binding_pushNotificationLineOne, binding_pushNotificationLineThree,
          binding_pushNotificationLineTwo, pushNotificationSettings,
          binding_pushNotificationTitle, separator0, separator1, separator2, separator3,
          separator4);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
