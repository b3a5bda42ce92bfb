/*
 * Resolves the no-internet and server-error titles and descriptions from resources into a
 * NewNetworkErrorFragment's fields. Nothing holds views, so unbind is empty.
 */
package com.melvovan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.melvovan.R;

public final class NewNetworkErrorFragment_ViewBinding implements Unbinder {
  @Deprecated // Use {@code NewNetworkErrorFragment_ViewBinding(NewNetworkErrorFragment, Context)} instead.
  public NewNetworkErrorFragment_ViewBinding(NewNetworkErrorFragment target, View source) {
    // Forwards to the context constructor with the view's context, so both constructors assign
    // identical strings.
    this(target, source.getContext());
  }

  public NewNetworkErrorFragment_ViewBinding(NewNetworkErrorFragment target, Context context) {
    // Strings follow the context's current resources, such as its locale.
    Resources res = context.getResources();
    target.noInternetTitle = res.getString(R.string.network_error_no_internet);
    target.noInternetDescription = res.getString(R.string.network_error_check_connection);
    target.serverErrorTitle = res.getString(R.string.oops_something_went_wrong);
    target.serverErrorDescription = res.getString(R.string.network_error_server_unavailable);
  }

  @Override public void unbind() { }
}
