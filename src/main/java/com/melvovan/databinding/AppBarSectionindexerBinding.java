/*
 * Binds the app_bar_sectionindexer layout to typed fields for its app bar, brands list area,
 * floating button, tabs and toolbar. inflate creates the tree and hands it to bind, or a caller
 * can bind an existing root directly. bind checks eight ids one after another, wraps the separator
 * sub-layout in its own binding, and builds the object only when none is missing. The first absent
 * id stops the process and is reported by name.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;

/**
 * Immutable once built; each field is a direct reference into the inflated tree.
 */
public final class AppBarSectionindexerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout brandsContainer;

  @NonNull
  public final TextView brandsHeader;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Held as the sub-layout's own binding instead of a raw view.
   */
  @NonNull
  public final SeparatorHPrimaryDarkBinding searchBoxTabSeparator;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind reaches this, so no argument can be null.
   */
  private AppBarSectionindexerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout brandsContainer,
      @NonNull TextView brandsHeader, @NonNull FloatingActionButton fab,
      @NonNull SeparatorHPrimaryDarkBinding searchBoxTabSeparator,
      @NonNull TabLayout searchTabLayout, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brandsContainer = brandsContainer;
    this.brandsHeader = brandsHeader;
    this.fab = fab;
    this.searchBoxTabSeparator = searchBoxTabSeparator;
    this.searchTabLayout = searchTabLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance every time.
    return rootView;
  }

  @NonNull
  public static AppBarSectionindexerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSectionindexerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; addView below
    // attaches the view only if the caller asks.
    View root = inflater.inflate(R.layout.app_bar_sectionindexer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all eight ids; a missing id throws
   * NullPointerException, and a wrong root or view class throws ClassCastException.
   */
  @NonNull
  public static AppBarSectionindexerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brands_container;
      LinearLayout brandsContainer = rootView.findViewById(id);
      if (brandsContainer == null) {
        break missingId;
      }

      id = R.id.brands_header;
      TextView brandsHeader = rootView.findViewById(id);
      if (brandsHeader == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.search_box_tab_separator;
      View searchBoxTabSeparator = rootView.findViewById(id);
      if (searchBoxTabSeparator == null) {
        break missingId;
      }
      // Built only after the separator root passed its null check.
      SeparatorHPrimaryDarkBinding binding_searchBoxTabSeparator = SeparatorHPrimaryDarkBinding.bind(searchBoxTabSeparator);

      // Resolved from a second R class, while most ids here come from this package's R.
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

      // Reached only when every lookup above succeeded.
      return new AppBarSectionindexerBinding((ConstraintLayout) rootView, appBar, brandsContainer,
          brandsHeader, fab, binding_searchBoxTabSeparator, searchTabLayout, tabs, toolbar);
    }
    // Because id is reassigned before each lookup, this names the first missing view, for example
    // package:id/brands_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
