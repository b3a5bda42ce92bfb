/*
 * Binds layout fragment_custom_notification, whose ScrollView root holds three panels, each
 * exposed as its own nested binding. inflate builds the tree and bind finds the email, push and
 * SMS panel views by id. Each view is wrapped through its panel's binding class, and the three
 * bindings go to the private constructor. A missing panel stops bind with a NullPointerException
 * naming that id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentCustomNotificationBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns. bind casts the view it receives to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutEmailNotificationPanelBinding emailNotificationSettingLayout;

  @NonNull
  public final LayoutPushNotificationPanelBinding pushNotificationSettingLayout;

  @NonNull
  public final LayoutSmsNotificationPanelBinding smsNotificationSettingLayout;

  private FragmentCustomNotificationBinding(@NonNull ScrollView rootView,
      @NonNull LayoutEmailNotificationPanelBinding emailNotificationSettingLayout,
      @NonNull LayoutPushNotificationPanelBinding pushNotificationSettingLayout,
      @NonNull LayoutSmsNotificationPanelBinding smsNotificationSettingLayout) {
    this.rootView = rootView;
    this.emailNotificationSettingLayout = emailNotificationSettingLayout;
    this.pushNotificationSettingLayout = pushNotificationSettingLayout;
    this.smsNotificationSettingLayout = smsNotificationSettingLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind. A true attachToParent is
    // handled by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Panels are checked in the order email, push, SMS. The first null breaks out with id naming
    // that panel, and the later panels are never looked up.
    missingId: {
      id = com.iherc.R.id.email_notification_setting_layout;
      View emailNotificationSettingLayout = rootView.findViewById(id);
      if (emailNotificationSettingLayout == null) {
        break missingId;
      }
      // Each panel's nested binding is built as soon as its view passes the null check, before the
      // next lookup runs.
      LayoutEmailNotificationPanelBinding binding_emailNotificationSettingLayout = LayoutEmailNotificationPanelBinding.bind(emailNotificationSettingLayout);

      id = com.iherc.R.id.push_notification_setting_layout;
      View pushNotificationSettingLayout = rootView.findViewById(id);
      if (pushNotificationSettingLayout == null) {
        break missingId;
      }
      LayoutPushNotificationPanelBinding binding_pushNotificationSettingLayout = LayoutPushNotificationPanelBinding.bind(pushNotificationSettingLayout);

      id = com.iherc.R.id.sms_notification_setting_layout;
      View smsNotificationSettingLayout = rootView.findViewById(id);
      if (smsNotificationSettingLayout == null) {
        break missingId;
      }
      LayoutSmsNotificationPanelBinding binding_smsNotificationSettingLayout = LayoutSmsNotificationPanelBinding.bind(smsNotificationSettingLayout);

      // Throws ClassCastException if the root is not a ScrollView, even when all three panels were
      // found.
      return new FragmentCustomNotificationBinding((ScrollView) rootView,
          binding_emailNotificationSettingLayout, binding_pushNotificationSettingLayout,
          binding_smsNotificationSettingLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
