/*
 * Fills the four title and description strings of a NetworkErrorFragment from the resources of a
 * given context. No views are bound, so unbind has nothing to release.
 */
package com.melvovan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.melvovan.R;

public final class NetworkErrorFragment_ViewBinding implements Unbinder {
  @Deprecated // Use {@code NetworkErrorFragment_ViewBinding(NetworkErrorFragment, Context)} instead.
  public NetworkErrorFragment_ViewBinding(NetworkErrorFragment target, View source) {
    // Uses the context of the given view and so assigns the same four strings.
    this(target, source.getContext());
  }

  public NetworkErrorFragment_ViewBinding(NetworkErrorFragment target, Context context) {
    Resources res = context.getResources();
    target.noInternetTitle = res.getString(R.string.network_error_no_internet);
    target.noInternetDescription = res.getString(R.string.network_error_check_connection);
    target.serverErrorTitle = res.getString(R.string.oops_something_went_wrong);
    target.serverErrorDescription = res.getString(R.string.network_error_server_unavailable);
  }

  /**
   * Empty because only strings were assigned.
   */
  @Override public void unbind() { }
}
