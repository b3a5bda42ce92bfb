/*
 * Binds the share button of the survey thank-you screen and reads two share labels from resources:
 * one for sharing without a rewards code, one with it. Only the button is cleared on unbind.
 */
package com.melvovan.activities.myaccount.survey.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * In the form ButterKnife generates: binds the annotated view fields; reads the annotated strings.
 * A required view missing from the layout throws while binding.
 */
public class SurveyThanksFragment_ViewBinding implements Unbinder {
  private SurveyThanksFragment target;

  @UiThread
  public SurveyThanksFragment_ViewBinding(final SurveyThanksFragment target, View source) {
    this.target = target;

    // The share button is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.shareButton = Utils.findRequiredView(source, R.id.surveythanks_button_share, "field 'shareButton'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both labels are loaded up front, so either is ready when needed. They are plain strings and
    // are not cleared on unbind.
    target.shareLabelNoRewardsCode = res.getString(R.string.checkout_melvovan_at);
    target.shareLabelWithRewardsCode = res.getString(R.string.share_rewards_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyThanksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButton = null;
  }
}
