/*
 * Gives typed access to the views of the fragment_my_account_v4 layout: one FrameLayout, two image
 * views, eight LinearLayouts and eleven text views. The inflate overloads build the layout and
 * pass its root to bind. bind resolves those twenty-two child ids in a fixed order and constructs
 * the instance once all are present; otherwise it throws, naming the first missing id. The root is
 * itself a ScrollView and is exposed twice, through getRoot and as myAccountScrollView, without a
 * separate lookup.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentMyAccountV4Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flRecentOrders;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llInformationMenu;

  @NonNull
  public final LinearLayout llMyAccountMenu;

  @NonNull
  public final LinearLayout llProfileView;

  @NonNull
  public final LinearLayout llQuickLinkMenu;

  @NonNull
  public final LinearLayout llRcode;

  @NonNull
  public final LinearLayout llSettingMenu;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child view.
   */
  @NonNull
  public final ScrollView myAccountScrollView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRcode;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvSince;

  @NonNull
  public final TextView tvTitleInformation;

  @NonNull
  public final TextView tvTitleMyAccount;

  @NonNull
  public final TextView tvTitleQuickLink;

  @NonNull
  public final TextView tvTitleSettings;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, and called only from bind, so all twenty-three view arguments are known non-null when
   * they reach these final fields.
   */
  private FragmentMyAccountV4Binding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flRecentOrders, @NonNull ImageView ivAvatar, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llInformationMenu,
      @NonNull LinearLayout llMyAccountMenu, @NonNull LinearLayout llProfileView,
      @NonNull LinearLayout llQuickLinkMenu, @NonNull LinearLayout llRcode,
      @NonNull LinearLayout llSettingMenu, @NonNull LinearLayout llUserInfo,
      @NonNull ScrollView myAccountScrollView, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvRcode, @NonNull TextView tvSignIn, @NonNull TextView tvSignOut,
      @NonNull TextView tvSince, @NonNull TextView tvTitleInformation,
      @NonNull TextView tvTitleMyAccount, @NonNull TextView tvTitleQuickLink,
      @NonNull TextView tvTitleSettings, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.flRecentOrders = flRecentOrders;
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.llBalance = llBalance;
    this.llInformationMenu = llInformationMenu;
    this.llMyAccountMenu = llMyAccountMenu;
    this.llProfileView = llProfileView;
    this.llQuickLinkMenu = llQuickLinkMenu;
    this.llRcode = llRcode;
    this.llSettingMenu = llSettingMenu;
    this.llUserInfo = llUserInfo;
    this.myAccountScrollView = myAccountScrollView;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvRcode = tvRcode;
    this.tvSignIn = tvSignIn;
    this.tvSignOut = tvSignOut;
    this.tvSince = tvSince;
    this.tvTitleInformation = tvTitleInformation;
    this.tvTitleMyAccount = tvTitleMyAccount;
    this.tvTitleQuickLink = tvTitleQuickLink;
    this.tvTitleSettings = tvTitleSettings;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and with no parent the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the ScrollView root that bind expects
    // rather than parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_my_account_v4, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountV4Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run top to bottom and each one searches the whole tree under the root, so the
      // first absent id in this order is the one reported.
      id = com.iherc.R.id.fl_recent_orders;
      FrameLayout flRecentOrders = rootView.findViewById(id);
      if (flRecentOrders == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_information_menu;
      LinearLayout llInformationMenu = rootView.findViewById(id);
      if (llInformationMenu == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_my_account_menu;
      LinearLayout llMyAccountMenu = rootView.findViewById(id);
      if (llMyAccountMenu == null) {
        break missingId;
      }

      id = R.id.ll_profile_view;
      LinearLayout llProfileView = rootView.findViewById(id);
      if (llProfileView == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_quick_link_menu;
      LinearLayout llQuickLinkMenu = rootView.findViewById(id);
      if (llQuickLinkMenu == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_rcode;
      LinearLayout llRcode = rootView.findViewById(id);
      if (llRcode == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_setting_menu;
      LinearLayout llSettingMenu = rootView.findViewById(id);
      if (llSettingMenu == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      // The root is used directly as this view rather than found by id. The cast runs partway
      // through the sequence, so a root that is not a ScrollView throws ClassCastException before
      // the text-view lookups below, not the missing-view exception.
      ScrollView myAccountScrollView = (ScrollView) rootView;

      // If tv_balance is absent, the block breaks with id still set to tv_balance, and the thrown
      // message names that id even when later views are also absent.
      id = com.iherc.R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_rcode;
      TextView tvRcode = rootView.findViewById(id);
      if (tvRcode == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_sign_in;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_sign_out;
      TextView tvSignOut = rootView.findViewById(id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_since;
      TextView tvSince = rootView.findViewById(id);
      if (tvSince == null) {
        break missingId;
      }

      // Each remaining lookup follows the same pattern, so adding a view to the layout that must
      // be bound means adding another id, lookup and null check here in the desired reporting
      // order.
      id = R.id.tv_title_information;
      TextView tvTitleInformation = rootView.findViewById(id);
      if (tvTitleInformation == null) {
        break missingId;
      }

      id = R.id.tv_title_my_account;
      TextView tvTitleMyAccount = rootView.findViewById(id);
      if (tvTitleMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_title_quick_link;
      TextView tvTitleQuickLink = rootView.findViewById(id);
      if (tvTitleQuickLink == null) {
        break missingId;
      }

      id = R.id.tv_title_settings;
      TextView tvTitleSettings = rootView.findViewById(id);
      if (tvTitleSettings == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as myAccountScrollView, so getRoot and
      // that field return the identical instance.
      return new FragmentMyAccountV4Binding((ScrollView) rootView, flRecentOrders, ivAvatar, ivShare,
          llBalance, llInformationMenu, llMyAccountMenu, llProfileView, llQuickLinkMenu, llRcode,
          llSettingMenu, llUserInfo, myAccountScrollView, tvBalance, tvName, tvRcode, tvSignIn,
          tvSignOut, tvSince, tvTitleInformation, tvTitleMyAccount, tvTitleQuickLink,
          tvTitleSettings, tvVersion);
    }
    // id holds the id of the failed lookup; getResourceName turns it into its full resource name
    // for the message and throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
