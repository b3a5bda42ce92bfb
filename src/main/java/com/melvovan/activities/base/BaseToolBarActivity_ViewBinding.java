/*
 * Binds the views of a toolbar activity's layout into its fields and loads two gradient drawables
 * from the same context. Optional lookups leave a field null when the layout lacks that view.
 * Required lookups fail at bind time instead. The filter and sort buttons, when present, get
 * debounced click listeners that call back into the activity. unbind() clears the view fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.melvovan.activities.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.iherc.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Created against one activity instance, which it writes into directly, so the activity's
 * annotated fields must stay non-private.
 */
public class BaseToolBarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then serves as the marker that the bindings are already
   * cleared.
   */
  private BaseToolBarActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set. It stays null when the layout has
   * no filter button.
   */
  private View filterButtonClickView;

  /**
   * Same role as filterButtonClickView, for the sort button.
   */
  private View sortButtonClickView;

  /**
   * Binds against the window's decor view, so the activity must have set its content view first,
   * or the required lookups below will not find their views.
   */
  public BaseToolBarActivity_ViewBinding(BaseToolBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseToolBarActivity_ViewBinding(final BaseToolBarActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups: a missing id yields null with no error, so code reading these fields must
    // handle null.
    target.slidingUpPanelLayout = Utils.findOptionalViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.openButton = Utils.findOptionalViewAsType(source, R.id.slide_open, "field 'openButton'", TextView.class);
    target.expandedSlide = Utils.findOptionalViewAsType(source, R.id.expanded_slide, "field 'expandedSlide'", RelativeLayout.class);
    target.collapseSlide = Utils.findOptionalViewAsType(source, R.id.collapse_slide, "field 'collapseSlide'", RelativeLayout.class);
    target.productImageRecyclerView = Utils.findOptionalViewAsType(source, R.id.product_image_recycler_view, "field 'productImageRecyclerView'", RecyclerView.class);
    target.slideOverflowButton = Utils.findOptionalViewAsType(source, R.id.slide_overflow_menu, "field 'slideOverflowButton'", ImageButton.class);
    // Required lookup: ButterKnife throws if the id is absent from the layout, so every layout
    // used with this activity must contain a toolbar, tabs, an app bar and a search box separator.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.melvovan.R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.melvovan.R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSearchBoxTabSeparator = Utils.findRequiredView(source, com.melvovan.R.id.search_box_tab_separator, "field 'mSearchBoxTabSeparator'");
    // A plain findViewById with no type check, so this field is null when the layout has no
    // overlay.
    target.mFabOverlayView = source.findViewById(com.melvovan.R.id.fab_overlay);
    target.mMenuFloatingActionMenu = Utils.findOptionalViewAsType(source, com.melvovan.R.id.menu_floating_action_menu, "field 'mMenuFloatingActionMenu'", FloatingActionMenu.class);
    view = source.findViewById(com.melvovan.R.id.filter_floating_action_button);
    // The view may be null here. A listener is attached only when the button exists, and only then
    // is it remembered for unbind().
    target.mFilterFloatingActionButton = Utils.castView(view, com.melvovan.R.id.filter_floating_action_button, "field 'mFilterFloatingActionButton'", FloatingActionButton.class);
    if (view != null) {
      filterButtonClickView = view;
      // ButterKnife's debouncing listener drops extra clicks that arrive before the current one
      // has finished, so a fast double tap calls filter_OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.filter_OnClick(v);
        }
      });
    }
    view = source.findViewById(com.melvovan.R.id.sort_floating_action_button);
    target.mSortFloatingActionButton = Utils.castView(view, com.melvovan.R.id.sort_floating_action_button, "field 'mSortFloatingActionButton'", FloatingActionButton.class);
    if (view != null) {
      sortButtonClickView = view;
      // Same pattern as the filter button: sort_OnClick runs only if the layout has this button.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.sort_OnClick(v);
        }
      });
    }
    target.mainCoordinatorLayout = Utils.findOptionalViewAsType(source, com.melvovan.R.id.app_bar_main_coordinator_layout, "field 'mainCoordinatorLayout'", CoordinatorLayout.class);
    target.searchTabLayout = Utils.findOptionalViewAsType(source, R.id.search_tab_layout, "field 'searchTabLayout'", TabLayout.class);
    target.footerContainer = Utils.findOptionalViewAsType(source, com.melvovan.R.id.footer_container, "field 'footerContainer'", ViewGroup.class);
    target.searchHistoryListContainer = Utils.findOptionalViewAsType(source, com.melvovan.R.id.search_history_list_container, "field 'searchHistoryListContainer'", NestedScrollView.class);
    target.searchListContainer = Utils.findOptionalViewAsType(source, com.melvovan.R.id.search_container, "field 'searchListContainer'", NestedScrollView.class);
    target.keywordRecyclerView = Utils.findOptionalViewAsType(source, com.melvovan.R.id.keyword_list, "field 'keywordRecyclerView'", RecyclerView.class);
    target.searchProductRecyclerView = Utils.findOptionalViewAsType(source, com.melvovan.R.id.product_list, "field 'searchProductRecyclerView'", RecyclerView.class);
    target.iterableCardView = Utils.findOptionalViewAsType(source, com.melvovan.R.id.iterable_card_view, "field 'iterableCardView'", CardView.class);
    target.iterableCoordinateLayout = Utils.findOptionalViewAsType(source, com.melvovan.R.id.iterable_coordinate_layout, "field 'iterableCoordinateLayout'", CoordinatorLayout.class);
    target.iterableActionButton = Utils.findOptionalViewAsType(source, com.melvovan.R.id.message_button, "field 'iterableActionButton'", Button.class);
    target.iterableCancelButton = Utils.findOptionalViewAsType(source, com.melvovan.R.id.message_cancel_button, "field 'iterableCancelButton'", ImageView.class);
    target.iterableMessageText = Utils.findOptionalViewAsType(source, com.melvovan.R.id.message_text, "field 'iterableMessageText'", TextView.class);
    target.iterableMessageTitle = Utils.findOptionalViewAsType(source, com.melvovan.R.id.message_title, "field 'iterableMessageTitle'", TextView.class);
    target.iterableCardViewBgImage = Utils.findOptionalViewAsType(source, com.melvovan.R.id.iterable_card_view_bg_image, "field 'iterableCardViewBgImage'", ImageView.class);
    target.bottomNavigationView = Utils.findOptionalViewAsType(source, com.melvovan.R.id.bottom_nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    // Looked up by raw id from the com.iherc R class rather than com.melvovan, with no type check,
    // so it may be null.
    target.stickyBannerContainer = source.findViewById(R.id.sticky_banner_wrapper);
    target.logo = Utils.findOptionalViewAsType(source, com.melvovan.R.id.toolbar_logo, "field 'logo'", AppCompatImageView.class);

    // Both drawables come from the bound view's context. unbind() below does not clear them.
    Context context = source.getContext();
    target.backgroundGreen = ContextCompat.getDrawable(context, com.melvovan.R.drawable.background_gradient_green);
    target.backgroundOrange = ContextCompat.getDrawable(context, com.melvovan.R.drawable.background_gradient_orange);
  }

  @Override
  public void unbind() {
    BaseToolBarActivity target = this.target;
    // A second unbind() call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference drops the activity's hold on the view tree after unbinding.
    target.slidingUpPanelLayout = null;
    target.openButton = null;
    target.expandedSlide = null;
    target.collapseSlide = null;
    target.productImageRecyclerView = null;
    target.slideOverflowButton = null;
    target.mToolBar = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mSearchBoxTabSeparator = null;
    target.mFabOverlayView = null;
    target.mMenuFloatingActionMenu = null;
    target.mFilterFloatingActionButton = null;
    target.mSortFloatingActionButton = null;
    target.mainCoordinatorLayout = null;
    target.searchTabLayout = null;
    target.footerContainer = null;
    target.searchHistoryListContainer = null;
    target.searchListContainer = null;
    target.keywordRecyclerView = null;
    target.searchProductRecyclerView = null;
    target.iterableCardView = null;
    target.iterableCoordinateLayout = null;
    target.iterableActionButton = null;
    target.iterableCancelButton = null;
    target.iterableMessageText = null;
    target.iterableMessageTitle = null;
    target.iterableCardViewBgImage = null;
    target.bottomNavigationView = null;
    target.stickyBannerContainer = null;
    target.logo = null;

    // Removing the listener matters because the anonymous listener holds the activity. Without
    // this, the view would keep it reachable.
    if (filterButtonClickView != null) {
      filterButtonClickView.setOnClickListener(null);
      filterButtonClickView = null;
    }
    if (sortButtonClickView != null) {
      sortButtonClickView.setOnClickListener(null);
      sortButtonClickView = null;
    }
  }
}
