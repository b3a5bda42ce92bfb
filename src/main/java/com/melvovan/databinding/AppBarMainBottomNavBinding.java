/*
 * Binds the main screen frame of app_bar_main_bottom_nav: a toolbar area with logo and title, an
 * app bar with two tab rows, a content container, a floating action button with an overlay, a
 * footer and a bottom navigation bar. inflate builds the layout and hands the root to bind. bind
 * searches under that root for each view in field order and stops with a NullPointerException at
 * the first absent ID. The separator is wrapped in a nested SeparatorHPrimaryDarkBinding, and the
 * root itself fills appBarMainCoordinatorLayout, so bind needs a CoordinatorLayout root.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;

public final class AppBarMainBottomNavBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout allContentContainer;

  public final AppBarLayout appBar;

  /**
   * Same object as rootView, because bind fills it with a cast instead of a lookup.
   */
  public final CoordinatorLayout appBarMainCoordinatorLayout;

  public final BottomNavigationView bottomNavView;

  public final FloatingActionButton fab;

  /**
   * Typed as a plain View, like overflowAnchor, so bind accepts any view class that carries this
   * ID.
   */
  public final View fabOverlay;

  public final LinearLayout footerContainer;

  public final LinearLayout llBottomNav;

  public final View overflowAnchor;

  /**
   * Nested binding built around the separator view, not the view itself.
   */
  public final SeparatorHPrimaryDarkBinding searchBoxTabSeparator;

  public final TabLayout searchTabLayout;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final RelativeLayout toolbarContainer;

  public final AppCompatImageView toolbarLogo;

  public final TextView toolbarTitle;

  private AppBarMainBottomNavBinding(CoordinatorLayout rootView,
      ConstraintLayout allContentContainer, AppBarLayout appBar,
      CoordinatorLayout appBarMainCoordinatorLayout, BottomNavigationView bottomNavView,
      FloatingActionButton fab, View fabOverlay, LinearLayout footerContainer,
      LinearLayout llBottomNav, View overflowAnchor,
      SeparatorHPrimaryDarkBinding searchBoxTabSeparator, TabLayout searchTabLayout, TabLayout tabs,
      Toolbar toolbar, RelativeLayout toolbarContainer, AppCompatImageView toolbarLogo,
      TextView toolbarTitle) {
    this.rootView = rootView;
    this.allContentContainer = allContentContainer;
    this.appBar = appBar;
    this.appBarMainCoordinatorLayout = appBarMainCoordinatorLayout;
    this.bottomNavView = bottomNavView;
    this.fab = fab;
    this.fabOverlay = fabOverlay;
    this.footerContainer = footerContainer;
    this.llBottomNav = llBottomNav;
    this.overflowAnchor = overflowAnchor;
    this.searchBoxTabSeparator = searchBoxTabSeparator;
    this.searchTabLayout = searchTabLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AppBarMainBottomNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarMainBottomNavBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent rather than this
    // root. addView attaches the root instead, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_bar_main_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarMainBottomNavBinding bind(View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // all_content_container, search_tab_layout and toolbar are read from com.iherc.R, while the
      // other IDs come from com.melvovan.R.
      id = com.iherc.R.id.all_content_container;
      ConstraintLayout allContentContainer = rootView.findViewById(id);
      if (allContentContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // This step does no lookup, so it never breaks out. It throws ClassCastException instead if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout appBarMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_overlay;
      View fabOverlay = rootView.findViewById(id);
      if (fabOverlay == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.llBottomNav;
      LinearLayout llBottomNav = rootView.findViewById(id);
      if (llBottomNav == null) {
        break missingId;
      }

      id = R.id.overflow_anchor;
      View overflowAnchor = rootView.findViewById(id);
      if (overflowAnchor == null) {
        break missingId;
      }

      id = R.id.search_box_tab_separator;
      // Found as a plain View and checked for null before being wrapped, so a missing separator
      // reports search_box_tab_separator rather than failing inside the nested bind.
      View searchBoxTabSeparator = rootView.findViewById(id);
      if (searchBoxTabSeparator == null) {
        break missingId;
      }
      // Runs before the toolbar lookups, so any exception from the nested bind surfaces ahead of a
      // missing search_tab_layout, tabs or toolbar.
      SeparatorHPrimaryDarkBinding binding_searchBoxTabSeparator = SeparatorHPrimaryDarkBinding.bind(searchBoxTabSeparator);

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

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as appBarMainCoordinatorLayout, so getRoot and
      // that field always return the same object.
      return new AppBarMainBottomNavBinding((CoordinatorLayout) rootView, allContentContainer,
          appBar, appBarMainCoordinatorLayout, bottomNavView, fab, fabOverlay, footerContainer,
          llBottomNav, overflowAnchor, binding_searchBoxTabSeparator, searchTabLayout, tabs, toolbar,
          toolbarContainer, toolbarLogo, toolbarTitle);
    }
    // Reached only through a break, with id left at the failed lookup. Example: if toolbar and
    // toolbar_logo are both absent, toolbar is checked first and its name is reported, and
    // toolbar_logo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
