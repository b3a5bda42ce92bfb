/*
 * Binds MyInfoNavigationActivity by running the toolbar base binding first, then filling
 * myAccountHeaderText from the myaccount string resource.
 */
package com.melvovan.activities.myaccount.myinfo.landing.view;

import android.view.View;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity_ViewBinding;

public final class MyInfoNavigationActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {

   public MyInfoNavigationActivity_ViewBinding(MyInfoNavigationActivity target) {
      // Uses the window's decor view as the root for lookups.
      this(target, target.getWindow().getDecorView());
   }


   public MyInfoNavigationActivity_ViewBinding(MyInfoNavigationActivity target, View source) {
      super(target, source);
      target.myAccountHeaderText = source.getContext().getResources().getString(R.string.myaccount);
   }
}
