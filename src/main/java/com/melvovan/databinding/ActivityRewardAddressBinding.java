/*
 * Builds a holder for the reward-address layout: a RelativeLayout root, the address list container
 * and the disapproval message view. Inflation and wrapping both funnel into bind. bind checks the
 * two ids in order and throws NullPointerException with the resource name of the first one
 * missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/** The binding class for the {@code activity_reward_address.xml} layout file. */
public final class ActivityRewardAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The object reference for the {@code addr_list_container} View. */
  @NonNull
  public final LinearLayout addrListContainer;

  /** The object reference for the {@code disapproved_msg} View. */
  @NonNull
  public final CustomTextView disapprovedMsg;

  /**
   * Private, so bind is the only way an instance is created, and only after both lookups succeed.
   */
  private ActivityRewardAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addrListContainer, @NonNull CustomTextView disapprovedMsg) {
    this.rootView = rootView;
    this.addrListContainer = addrListContainer;
    this.disapprovedMsg = disapprovedMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root layout params are not resolved, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding to it happens in the next step and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_reward_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If both views are absent, addr_list_container is reported, since it is checked first.
    missingId: {
      id = R.id.addr_list_container;
      LinearLayout addrListContainer = rootView.findViewById(id);
      if (addrListContainer == null) {
        break missingId;
      }

      id = R.id.disapproved_msg;
      CustomTextView disapprovedMsg = rootView.findViewById(id);
      if (disapprovedMsg == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityRewardAddressBinding((RelativeLayout) rootView, addrListContainer,
          disapprovedMsg);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
