/*
 * Gathers the app bar, floating action button, two tab rows, toolbar and a separator of the
 * app_bar_checkout layout into one object. inflate builds the layout and passes its root to bind.
 * bind keeps the separator not as a raw view but as a nested SeparatorHPrimaryDarkBinding built
 * from the view it finds. Every other lookup either succeeds or ends bind with a
 * NullPointerException naming the absent ID, and the root must be a CoordinatorLayout.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;

public final class AppBarCheckoutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final FloatingActionButton fab;

  /**
   * Holds the nested binding that wraps the separator view found by bind, not the view itself.
   */
  public final SeparatorHPrimaryDarkBinding searchBoxTabSeparator;

  public final TabLayout searchTabLayout;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  private AppBarCheckoutBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      FloatingActionButton fab, SeparatorHPrimaryDarkBinding searchBoxTabSeparator,
      TabLayout searchTabLayout, TabLayout tabs, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.searchBoxTabSeparator = searchBoxTabSeparator;
    this.searchTabLayout = searchTabLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AppBarCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach left false keeps the returned view as the layout root, and addView
    // attaches it afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarCheckoutBinding bind(View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.search_box_tab_separator;
      // Typed as a plain View because the nested binding is what works with it. The null check
      // comes first, so a missing separator reports this ID.
      View searchBoxTabSeparator = rootView.findViewById(id);
      if (searchBoxTabSeparator == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // search_tab_layout, tabs or toolbar are checked.
      SeparatorHPrimaryDarkBinding binding_searchBoxTabSeparator = SeparatorHPrimaryDarkBinding.bind(searchBoxTabSeparator);

      // search_tab_layout and toolbar are read from com.iherc.R, so the matching views in the
      // layout must carry those IDs.
      id = com.iherc.R.id.search_tab_layout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = com.iherc.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarCheckoutBinding((CoordinatorLayout) rootView, appBar, fab,
          binding_searchBoxTabSeparator, searchTabLayout, tabs, toolbar);
    }
    // Only a break reaches this line, so id names the first view in field order that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
