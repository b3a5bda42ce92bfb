/*
 * Finds the switch, both panel views and the size label by id and stores them in
 * CacheSettingsFragment's fields; unbind sets all four back to null. The panels use
 * findRequiredView with no type check, the other two findRequiredViewAsType, which also checks the
 * class.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class CacheSettingsFragment_ViewBinding implements Unbinder {
  private CacheSettingsFragment target;

  public CacheSettingsFragment_ViewBinding(CacheSettingsFragment target, View source) {
    this.target = target;

    target.offlineBrowsingBtn = Utils.findRequiredViewAsType(source, R.id.offline_browsing_btn, "field 'offlineBrowsingBtn'", Switch.class);
    target.offWrapper = Utils.findRequiredView(source, R.id.off_wrapper, "field 'offWrapper'");
    target.onWrapper = Utils.findRequiredView(source, R.id.on_wrapper, "field 'onWrapper'");
    target.currentCacheSizeTxt = Utils.findRequiredViewAsType(source, R.id.current_cache_size_txt, "field 'currentCacheSizeTxt'", TextView.class);
  }

  /**
   * Throws on a second call, since the first one drops the target.
   */
  @Override
  public void unbind() {
    CacheSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offlineBrowsingBtn = null;
    target.offWrapper = null;
    target.onWrapper = null;
    target.currentCacheSizeTxt = null;
  }
}
