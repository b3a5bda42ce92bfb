/*
 * Gives callers typed access to the SMS notification settings panel: four separators, an editable
 * preference area, three toggle rows, a settings container and a title row. The inflate methods
 * build the tree from R.layout.layout_sms_notification_panel and always finish in bind. bind
 * checks ten ids in order and then calls the private constructor, which only stores the results.
 * Once built, a binding never changes and refers to one root only.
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

public final class LayoutSmsNotificationPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * The only row in this panel wrapped in ViewEditPreferenceItemBinding. The others are toggle
   * rows or the title row.
   */
  @NonNull
  public final ViewEditPreferenceItemBinding smsNotificationEditArea;

  /**
   * Row one uses the plain toggle binding, while rows two and three use the Type2 variant, so the
   * rows are reached through different binding types.
   */
  @NonNull
  public final ViewTextToggleButtonBinding smsNotificationLineOne;

  @NonNull
  public final ViewTextToggleButtonType2Binding smsNotificationLineThree;

  @NonNull
  public final ViewTextToggleButtonType2Binding smsNotificationLineTwo;

  @NonNull
  public final ConstraintLayout smsNotificationSettings;

  @NonNull
  public final ViewTextTitleButtonBinding smsNotificationTitle;

  private LayoutSmsNotificationPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator0, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull ViewEditPreferenceItemBinding smsNotificationEditArea,
      @NonNull ViewTextToggleButtonBinding smsNotificationLineOne,
      @NonNull ViewTextToggleButtonType2Binding smsNotificationLineThree,
      @NonNull ViewTextToggleButtonType2Binding smsNotificationLineTwo,
      @NonNull ConstraintLayout smsNotificationSettings,
      @NonNull ViewTextTitleButtonBinding smsNotificationTitle) {
    this.rootView = rootView;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.smsNotificationEditArea = smsNotificationEditArea;
    this.smsNotificationLineOne = smsNotificationLineOne;
    this.smsNotificationLineThree = smsNotificationLineThree;
    this.smsNotificationLineTwo = smsNotificationLineTwo;
    this.smsNotificationSettings = smsNotificationSettings;
    this.smsNotificationTitle = smsNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsNotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsNotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and lets the flag below decide about addView. Passing true
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_sms_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups in a fixed order. Nested rows are wrapped right after they are found, and the
   * binding is built only after the last check passes.
   */
  @NonNull
  public static LayoutSmsNotificationPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Separators are checked first here. If a layout lacks both separator_1 and
      // sms_notification_title, only separator_1 is reported, because the block is left at the
      // first gap.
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

      id = com.iherc.R.id.sms_notification_edit_area;
      View smsNotificationEditArea = rootView.findViewById(id);
      if (smsNotificationEditArea == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and that binding, not the raw View,
      // is stored in the field.
      ViewEditPreferenceItemBinding binding_smsNotificationEditArea = ViewEditPreferenceItemBinding.bind(smsNotificationEditArea);

      id = com.iherc.R.id.sms_notification_line_one;
      View smsNotificationLineOne = rootView.findViewById(id);
      if (smsNotificationLineOne == null) {
        break missingId;
      }
      ViewTextToggleButtonBinding binding_smsNotificationLineOne = ViewTextToggleButtonBinding.bind(smsNotificationLineOne);

      id = com.iherc.R.id.sms_notification_line_three;
      View smsNotificationLineThree = rootView.findViewById(id);
      if (smsNotificationLineThree == null) {
        break missingId;
      }
      ViewTextToggleButtonType2Binding binding_smsNotificationLineThree = ViewTextToggleButtonType2Binding.bind(smsNotificationLineThree);

      id = com.iherc.R.id.sms_notification_line_two;
      View smsNotificationLineTwo = rootView.findViewById(id);
      if (smsNotificationLineTwo == null) {
        break missingId;
      }
      ViewTextToggleButtonType2Binding binding_smsNotificationLineTwo = ViewTextToggleButtonType2Binding.bind(smsNotificationLineTwo);

      id = com.iherc.R.id.sms_notification_settings;
      // The generic findViewById result is assigned as ConstraintLayout, so a view with this id
      // but of another class raises ClassCastException instead of the missing-view message.
      ConstraintLayout smsNotificationSettings = rootView.findViewById(id);
      if (smsNotificationSettings == null) {
        break missingId;
      }

      id = com.iherc.R.id.sms_notification_title;
      View smsNotificationTitle = rootView.findViewById(id);
      if (smsNotificationTitle == null) {
        break missingId;
      }
      ViewTextTitleButtonBinding binding_smsNotificationTitle = ViewTextTitleButtonBinding.bind(smsNotificationTitle);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutSmsNotificationPanelBinding((ConstraintLayout) rootView, separator0,
          separator1, separator2, separator3, binding_smsNotificationEditArea,
          binding_smsNotificationLineOne, binding_smsNotificationLineThree,
          binding_smsNotificationLineTwo, smsNotificationSettings, binding_smsNotificationTitle);
    }
    // Only reached by a break, so id is the first id whose lookup returned null. Its resource
    // name, of the form package:id/entry, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
