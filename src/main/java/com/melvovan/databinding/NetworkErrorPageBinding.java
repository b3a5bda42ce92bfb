/*
 * Binds the network_error_page layout, a RelativeLayout with a recover button and a status text,
 * to typed fields. inflate builds the layout from this package's R class and hands it to bind.
 * bind looks up the two children using ids from a different package's R class and reuses the root
 * as errorView. A missing child makes bind throw a NullPointerException with the absent id's
 * resource name.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class NetworkErrorPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErrorRecover;

  /**
   * Same object as getRoot(), since bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView tvErrorStatus;

  private NetworkErrorPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnErrorRecover, @NonNull RelativeLayout errorView,
      @NonNull TextView tvErrorStatus) {
    this.rootView = rootView;
    this.btnErrorRecover = btnErrorRecover;
    this.errorView = errorView;
    this.tvErrorStatus = tvErrorStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These ids are read from a different R class than the layout id used in inflate;
      // findViewById matches on the integer value alone.
      id = com.iherc.R.id.btn_error_recover;
      Button btnErrorRecover = rootView.findViewById(id);
      if (btnErrorRecover == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before tv_error_status
      // is looked up.
      RelativeLayout errorView = (RelativeLayout) rootView;

      id = com.iherc.R.id.tv_error_status;
      TextView tvErrorStatus = rootView.findViewById(id);
      if (tvErrorStatus == null) {
        break missingId;
      }

      return new NetworkErrorPageBinding((RelativeLayout) rootView, btnErrorRecover, errorView,
          tvErrorStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
