/*
 * Ties a MyPageFragment to its inflated layout with ButterKnife. The constructor fills two
 * buttons, a switch and two strings on the fragment, and unbind() later drops the view references.
 * Only one unbind() per binding is allowed.
 */
package com.melvovan.activities.myaccount.mypage.view.landing;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class MyPageFragment_ViewBinding implements Unbinder {
  private MyPageFragment target;

  public MyPageFragment_ViewBinding(MyPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the ID
    // is missing from source or the view has another type, so a layout change fails here at bind
    // time.
    target.profileInfoButton = Utils.findRequiredViewAsType(source, R.id.button_profile_information, "field 'profileInfoButton'", Button.class);
    target.pageInfoButton = Utils.findRequiredViewAsType(source, R.id.button_page_information, "field 'pageInfoButton'", Button.class);
    target.showRankingSwitch = Utils.findRequiredViewAsType(source, R.id.switch_show_ranking_on_profile, "field 'showRankingSwitch'", Switch.class);
    Context context = source.getContext();
    // Both strings are read once, from the source view's context, and stay on the fragment after
    // unbind, which clears only the view fields.
    Resources res = context.getResources();
    target.shareVia = res.getString(R.string.share_via);
    target.generalError = res.getString(R.string.err_general);
  }

  @Override
  public void unbind() {
    MyPageFragment target = this.target;
    // Because target is nulled right after this check, a second unbind() throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileInfoButton = null;
    target.pageInfoButton = null;
    target.showRankingSwitch = null;
  }
}
