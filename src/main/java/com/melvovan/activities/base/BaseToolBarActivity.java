/*
 * Base screen that combines a toolbar, a bottom navigation bar, a product search overlay, a
 * sliding comparison tray, floating sort and filter buttons and an in-app message card, with hooks
 * and show/hide helpers for subclasses. onCreate binds the views, then sets up navigation, the
 * header search bar, the keyword extra, the search adapters, the tray and the IterablePresenter,
 * in that order. onCreateOptionsMenu builds the search action view and replays any search or
 * scanner request that arrived while mMenu was still null. Most launched intents carry the
 * bottom-tab root id through the startActivity overrides. The static SLIDING_PANEL_STATE is shared
 * by every instance, and results from voice, barcode, photo picker and cropper all return through
 * onActivityResult, keyed by request code.
 */
package com.melvovan.activities.base;

import android.Manifest;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.fullstory.instrumentation.InstrumentInjector;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.melvovan.R;
import com.melvovan.activities.base.overflowmenu.BottomMenuManager;
import com.melvovan.activities.myaccount.OrderSearchHistorySearchView;
import com.melvovan.activities.myaccount.ProductSearchView;
import com.melvovan.activities.myaccount.SettingsActivity;
import com.melvovan.api.suggestions.Category;
import com.melvovan.api.suggestions.ProductsItem;
import com.melvovan.api.suggestions.Suggestion;
import com.melvovan.api.suggestions.SuggestionResponse;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.catalog.ShareAction;
import com.melvovan.catalog.comparison.CompareImageAdapter;
import com.melvovan.catalog.comparison.CompareProductActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.IntentIntegrator;
import com.melvovan.classes.IntentResult;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.Paths;
import com.melvovan.classes.SearchViewInterface;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.interfaces.BaseActivityView;
import com.melvovan.iterable.IterablePresenter;
import com.melvovan.iterable.models.InAppMessage;
import com.melvovan.iterable.models.Payload;
import com.melvovan.messagecenter.models.message.NewMessages;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.navigation.ExploreActivity;
import com.melvovan.navigation.MyAccountActivity;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.CartUtilKt;
import com.melvovan.util.ColorUtilsKt;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.IterableUtil;
import com.melvovan.util.PermissionDialogUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.ThemeUtilsKt;
import com.melvovan.util.Utils;
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomMenuItemType;
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomSheetItem;
import com.melvovan.v3.sharedcomponents.bottomsheets.GenericBottomSheetFragment;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;
import com.mobile.app.business.plp.view.within.SearchWithinView;
import com.mobile.app.util.NumberUtil;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;

import photopicker.PhotoPicker;

import timber.log.Timber;

/**
 * Acts as the click listener for the floating menu button (registered in setFloatingActionButtons)
 * and as the slide listener for the comparison tray. It also receives in-app message callbacks
 * from IterablePresenter and lets bottomMenuManager toggle the tray menu item through
 * onBottomMenuPopulated and onBottomMenuEmpty.
 */
public class BaseToolBarActivity
        extends BaseActivity
        implements
        View.OnClickListener,
        BaseActivityView,
        SearchListAction,
        ShareAction,
        SlidingUpPanelLayout.PanelSlideListener, IterablePresenter.View, BottomMenuManager.BottomMenuPresenter {

    private static final String TAG = "BaseToolBarAct";

    public static final String ACTION_PROFILE_PICTURE_UPDATED = "com.melvovan.broadcast.PROFILE_PICTURE_UPDATED";

    /**
     * Request code for the image cropper. onActivityResult turns its result into a bitmap and
     * hands it to submitAvatar.
     */
    public static final int CROP_IMAGE_REQUEST = 60;

    public static int SLIDING_PANEL_CLOSED = 0, SLIDING_PANEL_MINIMIZED = 1, SLIDING_PANEL_OPENED = 2;
    /**
     * Static, so every instance of this class and its subclasses shares one value. A newly opened
     * screen can read the tray state the previous screen left behind and restore it through
     * setPanelDependingOnState. The initial value is closed.
     */
    public static int SLIDING_PANEL_STATE = SLIDING_PANEL_CLOSED;

    /**
     * The same code 100 is used for the camera/storage permission request in changeAvatar and for
     * the voice recognition intent. The permission result arrives through
     * onRequestPermissionsResult and the voice result through onActivityResult, so the two do not
     * meet.
     */
    private static final int REQUEST_STORAGE_CAMERA_PERMISSIONS = 100;

    /**
     * Views of the in-app message card. initIterableCard fills them and showIterableCard reveals
     * them. The two drawables are the card backgrounds, chosen from the payload's color scheme.
     */
    @BindView(R.id.iterable_card_view) CardView iterableCardView;
    @BindView(R.id.message_title) TextView iterableMessageTitle;
    @BindView(R.id.message_text) TextView iterableMessageText;
    @BindView(R.id.message_button) Button iterableActionButton;
    @BindView(R.id.message_cancel_button) ImageView iterableCancelButton;
    @BindView(R.id.iterable_card_view_bg_image) ImageView iterableCardViewBgImage;
    @BindView(R.id.iterable_coordinate_layout) CoordinatorLayout iterableCoordinateLayout;
    @BindDrawable(R.drawable.background_gradient_green) Drawable backgroundGreen;
    @BindDrawable(R.drawable.background_gradient_orange) Drawable backgroundOrange;

    //navigation bottom bar
    @BindView(R.id.bottom_nav_view) public BottomNavigationView bottomNavigationView;
    @BindView(R.id.toolbar_logo) public AppCompatImageView logo;

    //sliding panel
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * Tray controls. openButton expands the panel and slideOverflowButton opens the compare popup.
     * collapsePanel and expandPanel switch which of collapseSlide and expandedSlide is visible.
     */
    @BindView(R.id.slide_open) TextView openButton;
    @BindView(R.id.slide_overflow_menu) ImageButton slideOverflowButton;
    @BindView(R.id.product_image_recycler_view) RecyclerView productImageRecyclerView;
    @BindView(R.id.collapse_slide) RelativeLayout collapseSlide;
    @BindView(R.id.expanded_slide) RelativeLayout expandedSlide;

    /**
     * Created in initSlidingPanel over compareImageList. Both stay null when the panel is absent
     * or was removed for unit tests.
     */
    CompareImageAdapter compareImageAdapter;
    GridLayoutManager compareImageGridLayoutManager;

    /**
     * The sort and filter buttons sit inside mMenuFloatingActionMenu. Their clicks reach
     * openSortAndFilter with positions 1 (filter) and 0 (sort).
     */
    @BindView(R.id.filter_floating_action_button)
    protected FloatingActionButton mFilterFloatingActionButton;

    @BindView(R.id.menu_floating_action_menu)
    protected FloatingActionMenu mMenuFloatingActionMenu;

    /**
     * Overlay shown while the floating menu is open. closeFabMenu hides it again.
     */
    @BindView(R.id.fab_overlay)
    View mFabOverlayView;

    @BindView(R.id.sort_floating_action_button)
    protected FloatingActionButton mSortFloatingActionButton;

    /**
     * Installed as the support action bar in onCreate, so getSupportActionBar wraps this toolbar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    /**
     * Divider between the search box and searchTabLayout. It is visible only while the search
     * action is expanded.
     */
    @BindView(R.id.search_box_tab_separator)
    View mSearchBoxTabSeparator;


    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.app_bar_main_coordinator_layout)
    CoordinatorLayout mainCoordinatorLayout;

    /**
     * Holds the history and trending rows. setSmartSearchList and showSearchListHelper swap its
     * visibility with searchListContainer, so only one of the two lists is visible at a time.
     */
    @BindView(R.id.search_history_list_container)
    NestedScrollView searchHistoryListContainer;

    @BindView(R.id.search_container)
    NestedScrollView searchListContainer;

    @BindView(R.id.keyword_list)
    RecyclerView keywordRecyclerView;

    /**
     * initSearchRelatedViews gives the adapters these exact list objects. setSmartSearchList
     * therefore refills the lists in place and only calls notifyDataSetChanged; assigning a new
     * list object to one of these fields would leave the adapter showing the old one.
     */
    SearchListAdapter keywordAdapter;
    SearchListAdapter categoryAdapter;
    List<Suggestion> keywordList = new ArrayList<>();
    /**
     * Created during field initialization, before onCreate runs. It only stores the activity
     * reference and is attached to its recycler in initSearchRelatedViews.
     */
    RecyclerView.LayoutManager keywordLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    List<Suggestion> categoryList = new ArrayList<>();
    List<Suggestion> brandList = new ArrayList<>();


    @BindView(R.id.product_list) RecyclerView searchProductRecyclerView;

    SearchListProductAdapter searchProductAdapter;
    List<ProductsItem> searchProductList = new ArrayList<>();
    RecyclerView.LayoutManager searchProductLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

    /**
     * Backing list of compareImageAdapter. updateComparableProducts clears and refills it in place
     * so the adapter keeps the same reference.
     */
    List<ProductModelInterface> compareImageList = new ArrayList<>();

    /**
     * Footer content, hidden while search is expanded and shown again on collapse. Subclasses add
     * views to it through addViewToFooterContainer.
     */
    @BindView(R.id.footer_container)
    ViewGroup footerContainer;

    /**
     * showStickyBanner and hideStickyBanner toggle this view around search expansion.
     */
    @BindView(R.id.sticky_banner_wrapper)
    public View stickyBannerContainer;

    /**
     * Text box of the header search section added by addNewDesignSearchBar. It is looked up in
     * initSearchRelatedViews and is null when the toolbar has no such view. It shows
     * mKeywordString but is not the box the search listeners are attached to.
     */
    public EditText expandSearchEdit;

    /**
     * Bottom tab id this screen's stack was opened from, read from the navigation_task_root_id
     * extra. A value of -1 means none, which turns off extra stamping in startActivity and makes
     * handleUpArrowBottomBar do nothing.
     */
    protected int navigationRootId = -1;

    public int getNavigationRootId() {
        return navigationRootId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before ButterKnife.bind, because binding looks up views in the content view.
        // Subclasses can override setContentView to supply a different layout.
        setContentView();

        ButterKnife.bind(this);
        // The toolbar becomes the action bar before anything calls getSupportActionBar, such as
        // the title helpers.
        setSupportActionBar(mToolBar);

        setUpBottomNavigation();

        // The header search section is added before initSearchRelatedViews, which looks up its
        // search_txtbox to fill expandSearchEdit.
        if (enableNewDesignHeader()) {
            addNewDesignSearchBar();
        }
        // The back arrow goes through onBackPressed, so the floating menu and home-as-up handling
        // apply to it as well.
        if (enableBackArrow()) {
            mToolBar.setNavigationIcon(R.drawable.icon_back_white);
            mToolBar.setNavigationOnClickListener(view -> onBackPressed());
        }

        if (enableToolbarPadding()) {
            addPaddingForToolbar();
        }

        // A non-null widgetAction preference marks this as a widget launch. onCreateOptionsMenu
        // and the barcode result then finish the screen after a scanned search.
        if (getPreferenceManager().getStringValue("widgetAction") != null) {
            mFromWidgetClick = true;
        }

        // Reads the keyword extra before initSearchRelatedViews copies mKeywordString into the
        // header box.
        handleKeyword();

        // Subclasses supply the listener. The default getMenuFloatingActionMenuListener returns
        // null.
        if (mMenuFloatingActionMenu != null) {
            mMenuFloatingActionMenu.setOnMenuButtonClickListener(getMenuFloatingActionMenuListener());
        }

        initSearchRelatedViews();

        initSlidingPanel();

        // The presenter gets its repository and its IO and main thread handles from the API
        // manager. bind attaches this view, and onDestroy unbinds it.
        iterablePresenter = new IterablePresenter(getApiManager().getIterableRepo(), getApiManager().getIoThread(), getApiManager().getMainThread());
        iterablePresenter.bind(this);

        // The product search is both the default and the starting current state. getSearchState
        // returns whatever setSearchState last stored.
        mCurrentSearchViewInterface = mProductSearchViewInterface = new ProductSearchView(this, getApiManager().getIoThread(), getApiManager().getMainThread());

    }

    @Override
    protected void setThemeForActivity() {
        setTheme(R.style.MelvoVanToolbarTheme);
    }

    /**
     * Reads the root tab id from the launching intent, routes bottom-bar selections to the tab
     * activities, and attaches a cart-count badge to the cart tab.
     */
    private void setUpBottomNavigation(){
        Intent intent = getIntent();
        if (intent != null) {
            navigationRootId = intent.getIntExtra("navigation_task_root_id", -1);
            Timber.d("navigation root id is " + String.valueOf(navigationRootId));

        }
        if(bottomNavigationView != null){
            bottomNavigationView.setOnNavigationItemSelectedListener( item -> {
                int itemId = item.getItemId();
                // The stored current tab changes only when tracking is active (not -1) and the
                // selection differs from it. A stored -1 keeps it at -1.
                int currentBottomTab = getPreferenceManager().getCurrentBottomTab();
                if(currentBottomTab != -1) {
                    if (currentBottomTab != itemId) {
                        getPreferenceManager().setCurrentBottomTab(itemId);
                    }
                }
                switch (itemId){
                    case R.id.myaccount_dest:
                        // Tab launches use the Boolean overload with false. This keeps the
                        // explicit tab id in the intent instead of overwriting it with this
                        // screen's navigationRootId.
                        startActivity(new Intent(BaseToolBarActivity.this, MyAccountActivity.class)
                                .putExtra("navigation_task_root_id", R.id.myaccount_dest), false);
                        // overridePendingTransition is overridden in this class to always apply
                        // fade_in and fade_out.
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        break;
                    case R.id.cart_dest:
                        // The cart branch makes no transition call, so the platform's default
                        // activity animation is used.
                        startActivity(new Intent(BaseToolBarActivity.this, CartUtilKt.getCartDestination())
                                .putExtra("navigation_task_root_id", R.id.cart_dest), false);
                        break;
                    case R.id.explore_dest:
                        startActivity(new Intent(BaseToolBarActivity.this, ExploreActivity.class)
                                .putExtra("navigation_task_root_id", R.id.explore_dest), false);
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        break;
                    case R.id.home_dest:
                        startActivity(new Intent(BaseToolBarActivity.this, ShopActivity.class)
                                .putExtra("navigation_task_root_id", R.id.home_dest), false);
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        break;
                }
                // Every selection is logged with the tapped item id. Returning true marks the item
                // as selected.
                AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_NAV_ICON)
                        .withBundle(AnalyticsBundleFactory.getHomeClickBottomIconEventParams(itemId))
                        .build());
                return true;
            });

            //adding the cart count badge to the cart item of the bottom navigation bar
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            // The badge is added to the child at index 2 of the menu view, so the cart item must
            // stay third in the bottom menu. getChildAt(0) of the navigation view is cast to its
            // BottomNavigationMenuView.
            int cartItemIndex = 2;
            BottomNavigationItemView cartItem = (BottomNavigationItemView) menuView.getChildAt(cartItemIndex);
            // Inflated with menuView for layout params but not attached, then added to the cart
            // item. Its text view and wrapper are kept for setCartUiInBottomBar.
            View badge = LayoutInflater.from(this)
                    .inflate(R.layout.bottom_nav_cart_badge_layout, menuView, false);
            cartItem.addView(badge);
            mBottomBarCartCountTextView = (TextView) badge.findViewById(R.id.bottom_bar_cart_count);
            mBottomBarCartCountWrapper = badge.findViewById(R.id.bottom_bar_cart_count_wrapper);
        }
    }

    /**
     * Relaunches the tab activity that rooted this stack, with the same tab id extra. It does
     * nothing when navigationRootId is -1 or any id other than the four tabs.
     */
    public void handleUpArrowBottomBar() {
        switch (navigationRootId) {
            case R.id.myaccount_dest:
                startActivity(new Intent(BaseToolBarActivity.this, MyAccountActivity.class)
                        .putExtra("navigation_task_root_id", R.id.myaccount_dest), false);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.cart_dest:
                startActivity(new Intent(BaseToolBarActivity.this, CartUtilKt.getCartDestination())
                        .putExtra("navigation_task_root_id", R.id.cart_dest), false);
                break;
            case R.id.explore_dest:
                startActivity(new Intent(BaseToolBarActivity.this, ExploreActivity.class)
                        .putExtra("navigation_task_root_id", R.id.explore_dest), false);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.home_dest:
                startActivity(new Intent(BaseToolBarActivity.this, ShopActivity.class)
                        .putExtra("navigation_task_root_id", R.id.home_dest), false);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

        }
    }

    /**
     * Ignores the requested animations. Every call, including the slide_in_right/slide_out_left
     * requests elsewhere in this class, applies fade_in/fade_out.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim){
        Timber.d("within override pending");
        super.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    /**
     * Stamps this stack's root tab id on each intent started this way, so the next screen
     * highlights the same bottom tab through updateNavigationBarState. The caller's intent object
     * is modified.
     */
    @Override
    public void startActivity(Intent intent) {
        if(navigationRootId != -1) {
            intent.putExtra("navigation_task_root_id", navigationRootId);
        }
        super.startActivity(intent);
    }

    //When r is false, the intent is started without adding the navigation root id
    public void startActivity(Intent intent, Boolean r) {
        if(r){
            startActivity(intent);
        }else{
            // Calling super here skips the stamping override above. goToCart and the tab launches
            // rely on this to keep their own tab id.
            super.startActivity(intent);
        }
    }

    /**
     * Applies the same stamping as startActivity. The photo picker, cropper and voice recognition
     * intents also go through here.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if(navigationRootId != -1) {
            intent.putExtra("navigation_task_root_id", navigationRootId);
        }
        super.startActivityForResult(intent, requestCode);
    }


    /**
     * Checks the root tab in the bottom bar on every onResume. With -1, or an id absent from the
     * menu, no item changes.
     */
    protected void updateNavigationBarState() {
        selectBottomNavigationBarItem(navigationRootId);
    }

    private void selectBottomNavigationBarItem(int menuItemId) {
        if(bottomNavigationView != null) {
            final Menu menu = bottomNavigationView.getMenu();
            MenuItem item =  menu.findItem(menuItemId);
            if(item != null){
                item.setChecked(true);
            }
        }
    }


    /**
     * True only when the message, its campaign id, a non-empty message id and a payload whose
     * isValid is true are all present. A message with null content yields a null payload and
     * therefore false.
     */
    private Boolean validateInAppMessage(InAppMessage inAppMessage) {
        Payload payload = null;
        if(inAppMessage != null && inAppMessage.getContent() != null){
            payload = inAppMessage.getContent().getPayload();
        }
        return (inAppMessage != null
                && inAppMessage.getCampaignId() != null
                && !StringUtil.isNullOrEmpty(inAppMessage.getMessageId())
                && (payload != null && payload.isValid()) );

    }


    /**
     * Fills and wires the card for one message and reports whether it can be shown. It returns
     * false when both the session id and message id are empty, or when the payload route produces
     * no intent; showIterableCard then consumes the message.
     */
    private boolean initIterableCard(Context context, InAppMessage inAppMessage) {

        final String sessionId = MelvoVanAccountManager.getSessionID();
        if(StringUtil.isNullOrEmpty(sessionId) && StringUtil.isNullOrEmpty(inAppMessage.getMessageId())) {
            return false;
        }


        // Swiping the card away hides its container and consumes the message, the same as tapping
        // the cancel button.
        SwipeDismissBehavior swipeDismissBehavior = new SwipeDismissBehavior();
        swipeDismissBehavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                Timber.d("Iterable Card swiped !!");

                if(iterableCoordinateLayout!=null) {
                    iterableCoordinateLayout.setVisibility(View.GONE);
                }
                if( sessionId != null) {
                    // Every presenter call in this method passes the session id upper-cased.
                    iterablePresenter
                            .consumeInApp(null, sessionId.toUpperCase(), inAppMessage.getMessageId());
                }

            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });


        swipeDismissBehavior.setSensitivity(0.0f);
        swipeDismissBehavior.setSwipeDirection(2);

        // The behavior is installed through CoordinatorLayout layout params, so the card must be a
        // direct child of a CoordinatorLayout or this cast throws.
        if(iterableCardView != null ) {
            ((CoordinatorLayout.LayoutParams) iterableCardView.getLayoutParams()).setBehavior(swipeDismissBehavior);
        }


        // When reached from showIterableCard, validateInAppMessage has already confirmed that the
        // content and payload are non-null.
        final Payload payload = inAppMessage.getContent().getPayload();

        if(iterableActionButton != null) {
            iterableActionButton.setText(payload.getActionText());
        }
        if(iterableMessageText != null) {
            iterableMessageText.setText(payload.getDetail());
        }
        if(iterableMessageTitle != null) {
            iterableMessageTitle.setText(payload.getTitle());
        }

        // The payload color scheme is matched case-insensitively against the ORANGE type to pick
        // the orange gradient. Any other value, including null, falls back to green.
        if ((IterableUtil.ColorScheme.ORANGE.getType()).equalsIgnoreCase(payload.getColorScheme())) {
            if(iterableCardViewBgImage != null) {
                iterableCardViewBgImage.setBackground(backgroundOrange);
            }
        } else {
            if(iterableCardViewBgImage != null) {
                iterableCardViewBgImage.setBackground(backgroundGreen);
            }
        }


        // IterableUtil turns the route into an intent. A null intent makes the message unshowable,
        // so no click listeners are set.
        final Intent intent = IterableUtil.Companion.getIntent(payload.getRoute(), context);
        if (intent != null) {
            // On the action button the card hides, the click is tracked, the message is consumed
            // and then the target opens. The slide animation request becomes a fade through the
            // override.
            iterableActionButton.setOnClickListener(v -> {
                if(iterableCoordinateLayout != null) {
                    iterableCoordinateLayout.setVisibility(View.GONE);
                }
                if( sessionId != null) {
                    iterablePresenter.trackInAppClick(null, sessionId.toUpperCase(), inAppMessage.getMessageId(), payload.getRoute());
                    iterablePresenter
                            .consumeInApp(null, sessionId.toUpperCase(), inAppMessage.getMessageId());
                }
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });

            if(iterableCancelButton != null) {
                iterableCancelButton.setOnClickListener(v -> {
                    if(iterableCoordinateLayout != null) {
                        iterableCoordinateLayout.setVisibility(View.GONE);
                    }
                    if( sessionId != null) {
                        iterablePresenter
                                .consumeInApp(null, sessionId.toUpperCase(), inAppMessage.getMessageId());
                    }
                });
            }

        } else {
            return false;
        }

        return true;
    }

    /**
     * A card is shown only when the device is online, the message validates and the user is logged
     * in. If any of these checks fails, the method returns without consuming the message.
     */
    public void showIterableCard(Context context, InAppMessage inAppMessage) {
        if (!Utils.isInternetAvailable(getApplicationContext())
                || !validateInAppMessage(inAppMessage)
                    || !MelvoVanAccountManager.isLoggedIn() ) {
            return; //No Iterable call consume message for no internet, bad message, not logged in case
        }

        final String sessionId = MelvoVanAccountManager.getSessionID();
        if (StringUtil.isNullOrEmpty(sessionId) || StringUtil.isNullOrEmpty(inAppMessage.getMessageId())) {
            return; //No Iterable call consume message for null sessionId and messageId
        }

        // A message whose card cannot be built is consumed right away and logged, so no card is
        // shown for it.
        if (!initIterableCard(context, inAppMessage)) {
            iterablePresenter
                    .consumeInApp(null, sessionId, inAppMessage.getMessageId());
            Timber.d("Iterable bad message - forced consumed. Message Id is " + inAppMessage.getMessageId());
            return;
        }

        // The container becomes visible and the card slides in before the open is tracked with the
        // upper-cased session id.
        if (iterableCoordinateLayout != null) {
            iterableCoordinateLayout.setVisibility(View.VISIBLE);
        }
        if (iterableCardView != null) {
            iterableCardView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_from_left));
        }
        iterablePresenter.trackInAppOpen(null, sessionId.toUpperCase(),  inAppMessage.getMessageId());
    }




    /**
     * Sets up the comparison tray: a 5-column image grid over compareImageList, the expand button,
     * and an overflow popup offering compare, clear, minimize and close.
     */
    protected void initSlidingPanel() {
        MelvoVanApplication melvoVanApplication = MelvoVanApplication.get(this);
        // In unit tests the panel is hidden and the field set to null, so every panel method below
        // returns early at its null check.
        if(melvoVanApplication.isUnitTest()) {
            if(slidingUpPanelLayout != null) {
                slidingUpPanelLayout.setVisibility(View.GONE);
                slidingUpPanelLayout = null;
            }
        }

        if (slidingUpPanelLayout == null) {
            return;
        }

        if (productImageRecyclerView != null) {
            compareImageGridLayoutManager = new GridLayoutManager(this, 5);
            productImageRecyclerView.setLayoutManager(compareImageGridLayoutManager);
        }

        compareImageAdapter = new CompareImageAdapter(this, getComparisonPresenter());
        compareImageAdapter.setProductList(compareImageList);
        productImageRecyclerView.setAdapter(compareImageAdapter);

        // User drags reach onPanelStateChanged, which keeps the slides and SLIDING_PANEL_STATE in
        // step.
        slidingUpPanelLayout.addPanelSlideListener(this);

        if(openButton != null) {
            openButton.setOnClickListener((view) -> {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            });
        }

        if(slideOverflowButton != null) {
            slideOverflowButton.setOnClickListener((view) -> {
                try {
                    // After it is shown, the popup is handed to setOverflowPopup. Exceptions while
                    // building or handling it are logged rather than rethrown.
                    final PopupMenu popupMenu = new PopupMenu(this, view);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.compare_overflow_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(item -> {
                        try {
                            int nMenuItemId = item.getItemId();
                            switch (nMenuItemId) {
                                case R.id.compare_product:
                                    // Opening the compare screen goes through the stamping
                                    // startActivity, so it keeps this stack's root tab id.
                                    startActivity(new Intent(BaseToolBarActivity.this, CompareProductActivity.class));
                                    return true;

                                case R.id.clear:
                                    showClearTrayDialog();
                                    return true;

                                case R.id.minimize:
                                    collapsePanel();
                                    return true;

                                case R.id.close:
                                    getComparisonPresenter().close();
                                    return true;
                            }
                        } catch (Exception ex) {
                            Utils.setLog("HomeProductAdapter", "overflow_onClick, onMenuItemClick", ex.toString());
                        }
                        return false;
                    });

                    popupMenu.show();
                    setOverflowPopup(popupMenu);

                } catch (Exception ex) {
                    Utils.setLog("HomeProductAdapter", "overflow_onClick", ex.toString());
                }

            });
        }
    }

    /**
     * Hides the tray without changing SLIDING_PANEL_STATE. onResume calls it, and a subclass can
     * then restore the saved state through setPanelDependingOnState.
     */
    protected void setInitialStatePanel(){
        if(!isFinishing() &&  slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }


    /**
     * Re-applies the shared static state: OPENED expands, MINIMIZED collapses, and any other value
     * closes.
     */
    protected void setPanelDependingOnState(){
        if(SLIDING_PANEL_STATE == SLIDING_PANEL_OPENED){
            expandPanel();
        }else if(SLIDING_PANEL_STATE == SLIDING_PANEL_MINIMIZED){
            collapsePanel();
        }else{
            closePanel();
        }
    }

    /**
     * The collapsed state shows the compact slide and hides the expanded one with INVISIBLE, which
     * keeps its layout space.
     */
    public void collapsePanel() {
        if( !isFinishing() && slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            if(collapseSlide != null) {
                collapseSlide.setVisibility(View.VISIBLE);
            }
            if(expandedSlide != null) {
                expandedSlide.setVisibility(View.INVISIBLE);
            }
            SLIDING_PANEL_STATE = SLIDING_PANEL_MINIMIZED;
        }
    }

    @Override
    public void expandPanel() {
        // Unlike collapsePanel, this needs both slide views. If either is missing, nothing
        // changes, including the static state.
        if( !isFinishing() && slidingUpPanelLayout != null
                && expandedSlide != null && collapseSlide != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            expandedSlide.setVisibility(View.VISIBLE);
            collapseSlide.setVisibility(View.INVISIBLE);
            SLIDING_PANEL_STATE = SLIDING_PANEL_OPENED;
        }
    }

    @Override
    public void closePanel() {
        if( !isFinishing() && slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            SLIDING_PANEL_STATE = SLIDING_PANEL_CLOSED;
        }
    }

    /**
     * Ids of toolbar items that were visible when search expanded. handleSearchMenuItemCollapse
     * makes exactly these visible again.
     */
    private final List<Integer> visibleItems = new ArrayList<>();

    /**
     * Positions in searchTabLayout as built by initializeSearchTabBar: products first, order
     * history second.
     */
    private final int SEARCH_TAB_INDEX_PRODUCT = 0;

    private final int SEARCH_TAB_INDEX_ORDER_HISTORY = 1;

    /**
     * Keyword written into the search boxes. It is set from the keyword extra or by
     * setSearchKeyword, and typing in the box does not change it in this class.
     */
    protected String mKeywordString = "";

    /**
     * Search-within view from the product search action layout. While it has a pill, submitted
     * text is added as a search-within term and setSearchKeyWord leaves the box text alone.
     */
    private SearchWithinView editSearchWithinView;

    /**
     * When true, back goes through handleOnBackPress and restores the action bar. This class only
     * ever resets it to false.
     */
    protected boolean mIsHomeAsUpEnabled;

    private EditText mSearchBoxEditText;

    /**
     * Name of the suggestion behind the next search. getSearchIntent attaches it when it differs
     * from the keyword and then clears it; null or empty means there is none.
     */
    private String m_sSuggName = "";

    /**
     * 1-based position of the last tapped history or suggestion row, -1 before any tap. It is sent
     * as suggestPos together with the suggestion name.
     */
    private int m_nSuggPos = -1;

    /**
     * Set when showSearchView runs before the menu exists. onCreateOptionsMenu replays the request
     * once and clears the flag.
     */
    private boolean mShowSearchView = false;

    /**
     * Set when startBarcodeScanner runs before the menu exists. onCreateOptionsMenu clears it,
     * opens search and starts the scanner.
     */
    private boolean mShowScanner = false;

    /**
     * Contents of the last barcode, kept until its search runs. onCreateOptionsMenu also checks it
     * for widget launches.
     */
    private String mScannedString;

    private boolean mVoiceUsed = false;

    /**
     * Set in onCreate from the widgetAction preference. Widget launches finish after a scanned
     * search and go to the home screen when scanning is cancelled.
     */
    private boolean mFromWidgetClick;

    /**
     * While false, cart counts go to the bottom-bar badge. hideBottomNavBar sets it to true so
     * counts go to the toolbar badge instead.
     */
    private boolean isCartMenuOptionEnabled = false;

    /**
     * Holds the activity through a WeakReference, so the manager does not keep a destroyed
     * activity reachable. It reports back through onBottomMenuPopulated and onBottomMenuEmpty.
     */
    protected final BottomMenuManager bottomMenuManager = new BottomMenuManager(new WeakReference<>(this));

    /**
     * Lets a screen keep the sticky banner hidden when search collapses. hideStickyBanner ignores
     * this flag.
     */
    private boolean shouldShowStickyBanner = true;

    /**
     * Null until onCreateOptionsMenu runs. Every toolbar helper checks it, and search and scanner
     * requests are deferred while it is null.
     */
    private Menu mMenu;

    /**
     * State object that receives search input. It starts as the product search set in onCreate and
     * can be replaced through setSearchState.
     */
    private SearchViewInterface mCurrentSearchViewInterface;

    private SearchViewInterface mProductSearchViewInterface;

    /**
     * Toolbar cart badge views, used instead of the bottom-bar pair when isCartMenuOptionEnabled
     * is true.
     */
    private TextView mCartCountTextView;

    private View mCartCountWrapper;

    private TextView mBottomBarCartCountTextView;

    private View mBottomBarCartCountWrapper;
    public ImageView mBottomBarCartCountBackGround;

    public void setContentView() {
        // ADJUST_NOTHING keeps the window from resizing for the keyboard, and the keyboard starts
        // hidden. closeSearchHistory applies the hidden state again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_base_toolbar_with_bottom_nav);
    }

    /**
     * Clears the up arrow and the title before going back, then resets the flag. It does nothing
     * while the flag is false.
     */
    public void handleOnBackPress() {
        if (mIsHomeAsUpEnabled) {
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(false);
                ab.setTitle("");
            }
            super.onBackPressed();
            mIsHomeAsUpEnabled = false;
        }
    }

    /**
     * Back first closes an open floating menu, then handles the home-as-up mode, and only
     * otherwise leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mMenuFloatingActionMenu != null && mMenuFloatingActionMenu.isOpened()) {
            closeFabMenu();
        } else if (mIsHomeAsUpEnabled) {
            handleOnBackPress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Updates the ActionBar title and shows it
     *
     * @param title title to set
     */
    public void setToolBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Hides the ActionBar title
     */
    public void hideToolBarTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Hiding the bar also switches cart counts to the toolbar badge. removeMainContainerMargin has
     * an empty body.
     */
    public void hideBottomNavBar(){
        if(bottomNavigationView != null){
            bottomNavigationView.setVisibility(View.GONE);
        }
        isCartMenuOptionEnabled = true;
        removeMainContainerMargin();
    }

    @Deprecated
    public void removeMainContainerMargin() {
    }

    @Deprecated
    public void removeFooterContainerMargin() {
    }

    public void adjustFabBottomMargin() {
        // 16dp is converted with the screen density, so density 2.0 gives 32 px. It is applied as
        // the right and bottom margin of the view with id fab, whose params must be
        // CoordinatorLayout params.
        final int dp16ToPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) findViewById(R.id.fab).getLayoutParams();
        layoutParams.setMargins(0, 0, dp16ToPx, dp16ToPx);
    }

    /**
     * Replaces whatever is in content_main without a back-stack entry. It is skipped while the
     * activity is finishing, and any exception from the transaction, such as a commit after state
     * was saved, is only logged.
     */
    public void openFragment(Fragment fragment, String tag) {
        try {
            if (isFinishing()) return;
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.content_main, fragment, tag).commit();
        } catch (Exception ex) {
            InstrumentInjector.log_d(TAG, "openFragment exception");
        }
    }

    public void addFragment(Fragment fragment, String tag) {
        try {
            if (isFinishing()) return;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Same replace as openFragment, but recorded on the back stack under tag so back
            // returns to the previous fragment.
            fragmentManager.beginTransaction().replace(R.id.content_main, fragment, tag).addToBackStack(tag).commit();
        } catch (Exception ex) {
            InstrumentInjector.log_d(TAG, "addFragment exception");
        }
    }

    public void openFragment(Fragment fragment) {
        // Uses the fragment's simple class name as its tag.
        openFragment(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Stored first so helpers called later in this method, such as hideSearchButton, can find
        // their items.
        mMenu = menu;

        getMenuInflater().inflate(R.menu.toolbar_option_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);

        // Remove the content inset next to the navigation icon
        getToolBar().setContentInsetStartWithNavigation(0);
        // Expanding search hides the sticky banner and the toolbar's collapse arrow, then
        // handleSearchMenuItemExpand hides the other items. Collapsing shows the banner again and
        // restores them.
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                hideStickyBanner();
                removeCollapseButton();
                return handleSearchMenuItemExpand(menu);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                showStickyBanner();
                return handleSearchMenuItemCollapse(menu);
            }
        });

        // Builds the search action view and reads its views. The deferred requests handled below
        // depend on mSearchBoxEditText, which is set here.
        initBaseActionBarViews();
        // handle the widget click
        if (mFromWidgetClick) {
            // A barcode read before the menu existed is searched now and saved to history, and a
            // widget launch then finishes. Without a pending barcode, a widget launch just opens
            // search.
            if (!StringUtil.isNullOrEmpty(mScannedString)) {
                m_sSuggName = null;
                getSearchState().executeSearch(mScannedString);
                getSearchState().saveToHistory(mScannedString);
                if (mFromWidgetClick) {
                    finish();
                }
                mScannedString = null;
            } else {
                showSearchView();
            }
        }
        // handle not filled search frame in onCreateOptionsMenu
        if (mShowSearchView) {
            showSearchView();
            mShowSearchView = false;
        }
        // handle not filled scanner string
        if (mShowScanner) {
            // Cleared first. mMenu is set by now, so startBarcodeScanner launches the scan instead
            // of deferring again.
            mShowScanner = false;
            showSearchView();
            startBarcodeScanner();
        }
        // Routes bottom sheet clicks to the bottom menu manager
        GenericBottomSheetFragment.OnBottomSheetListener listener = new GenericBottomSheetFragment.OnBottomSheetListener() {
            @Override
            public void onBottomSheetOptionClicked(BottomSheetItem item, int requestCode) {
                bottomMenuManager.invokePrimary(item);
            }

            @Override
            public void onSecondaryOptionClicked(BottomSheetItem item) {
                bottomMenuManager.invokeSecondary(item);
            }
        };
        // The tray item and the share item open the same bottom sheet built from
        // bottomMenuManager's entries. Share additionally calls logShareEvent.
        MenuItem actionShowBottomTray = menu.findItem(R.id.action_show_bottom_tray);
        showFragment(actionShowBottomTray, listener);

        MenuItem actionSettings = menu.findItem(R.id.action_navigate_to_settings);
        MenuItem actionShared = menu.findItem(R.id.action_share);
        actionShared.setIcon(R.drawable.ic_lined_share);
        showFragment(actionShared, listener);
        actionSettings.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        });
        // Search and cart are hidden by default. Screens show them again with showSearchButton or
        // their own menu handling.
        hideSearchButton();
        hideCartButton();
        return true;
    }

    /**
     * Removes the collapse button that the toolbar renders for the expanded action view
     **/
    protected void removeCollapseButton() {
        // Posted so it runs after the toolbar has added the collapse button for the expanded view.
        // Views are matched by content description, so the string resource must equal that
        // button's description.
        getToolBar().post(() -> {
            ArrayList<View> views = new ArrayList<>();
            getToolBar().findViewsWithText(views, getString(R.string.collapse_to_remove_content_description), AppCompatImageView.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            for (View view : views) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        });
    }

    /**
     * Makes the item open a new GenericBottomSheetFragment on each click, built from
     * bottomMenuManager's current menu entries.
     */
    private void showFragment(MenuItem menuItem, GenericBottomSheetFragment.OnBottomSheetListener listener) {
        menuItem.setOnMenuItemClickListener(menuItem1 -> {
            if (menuItem.getItemId() == R.id.action_share) {
                logShareEvent();
            }
            GenericBottomSheetFragment genericBottomSheetFragment = GenericBottomSheetFragment.Companion.newInstance(bottomMenuManager.getMenu(), listener);
            genericBottomSheetFragment.show(getSupportFragmentManager(), genericBottomSheetFragment.getTag());
            return true;
        });
    }

    /**
     * Hook for subclasses; empty here.
     */
    protected void logShareEvent() {}

    /**
     * Called by bottomMenuManager. It is ignored when the menu or the tray item does not exist
     * yet.
     */
    @Override
    public void onBottomMenuPopulated() {
        if (mMenu == null) {
            return;
        }
        MenuItem action = mMenu.findItem(R.id.action_show_bottom_tray);
        if (action == null) {
            return;
        }
        action.setVisible(true);
    }

    @Override
    public void onBottomMenuEmpty() {
        if (mMenu == null) {
            return;
        }
        MenuItem action = mMenu.findItem(R.id.action_show_bottom_tray);
        if (action == null) {
            return;
        }
        action.setVisible(false);
    }

    /**
     * Switches the screen into search mode: page tabs and footer hide, search tabs and separator
     * show, history loads and the box gets focus and the keyboard. Every visible toolbar item is
     * then hidden and its id remembered.
     */
    public boolean handleSearchMenuItemExpand(Menu menu) {
        hideTabLayout();
        getSearchState().getSearchHistoryList();
        setSearchKeyWord(mKeywordString);
        mSearchBoxEditText.requestFocus();
        setFocusOnSearchEditText();

        InstrumentInjector.log_d(TAG, "handle SearchMenuItem.");
        if (searchTabLayout != null) {
            InstrumentInjector.log_d(TAG, "SeachTabyLouat to visible");
            searchTabLayout.setVisibility(View.VISIBLE);
        }
        if (footerContainer != null) {
            footerContainer.setVisibility(View.GONE);
        }
        if (mSearchBoxTabSeparator != null) {
            mSearchBoxTabSeparator.setVisibility(View.VISIBLE);
        }

        if (menu != null) {
            // Cleared on each expansion so ids from an earlier expansion are not restored later.
            visibleItems.clear();

            MenuItem item;
            final int size = menu.size();

            for (int i = 0; i < size; i++) {
                if (menu.getItem(i).isVisible()) {
                    item = menu.getItem(i);
                    item.setVisible(false);
                    visibleItems.add(item.getItemId());
                }
            }
        }
        return true;
    }

    /**
     * Leaves search mode. Page tabs return only if any exist, history closes in both the search
     * state and this screen, the keyboard hides, and the remembered items reappear. Returning true
     * lets the view collapse.
     */
    public boolean handleSearchMenuItemCollapse(Menu menu) {
        if (getTabLayout().getTabCount() > 0) {
            showTabLayout();
        }
        getSearchState().closeSearchHistory();
        closeSearchHistory();
        Utils.hideKeyboard(this, getCurrentFocus());
        if (searchTabLayout != null) {
            searchTabLayout.setVisibility(View.GONE);
        }
        if (footerContainer != null) {
            footerContainer.setVisibility(View.VISIBLE);
        }
        if (mSearchBoxTabSeparator != null) {
            mSearchBoxTabSeparator.setVisibility(View.GONE);
        }
        if (menu != null) {
            MenuItem item;

            for (int itemId : visibleItems) {
                item = menu.findItem(itemId);

                if (item != null) {
                    item.setVisible(true);
                }
            }
        }

        return true;
    }

    /**
     * Opens the cart with the cart tab id, bypassing root-id stamping.
     */
    public void goToCart() {
        Timber.d("within goto cart CartActivity");
        startActivity(new Intent(BaseToolBarActivity.this, CartUtilKt.getCartDestination())
                            .putExtra("navigation_task_root_id", R.id.cart_dest), false);
    }

    /**
     * On each resume the root tab is highlighted again, the cart badge is refreshed (only once the
     * menu exists), the tray is hidden and the search views are themed again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("task id in onResume of activity:" + getLocalClassName() + " is " +
                String.valueOf(navigationRootId)+ " task id is " + getTaskId());
        updateNavigationBarState();
        if (mMenu != null) {
            // A stored count is used, with "0" when none is stored.
            setCartCount(getPreferenceManager().getStringValue("cartCount", "0"));
        }
        setInitialStatePanel();
        forceThemeColors();
    }

    /**
     * Forces the primary theme color on the search views and clears the search suggestion lists
     */
    public void forceThemeColors() {
        // Force theme on Recent search title
        Button searchHistoryTitle = findViewById(R.id.search_history_title);
        if (searchHistoryTitle != null) {
            //noinspection deprecation
            searchHistoryTitle.setTextColor(ThemeUtilsKt.primaryColor(searchHistoryTitle));
            searchHistoryTitle.setBackgroundResource(R.drawable.transparent_ripple_melvovan);
        }
        forceSearchThemeColors();

        //Clear the suggestion lists shown on the search screen
        keywordAdapter.getList().clear();
        // Clearing the adapters' lists removes suggestions and products left over from before the
        // screen was resumed.
        keywordAdapter.notifyDataSetChanged();
        searchProductAdapter.getList().clear();
        searchProductAdapter.notifyDataSetChanged();
    }

    /**
     * Colors the search bar only after initSearchView has set both searchContainer and the text
     * box. Earlier calls do nothing.
     */
    public void forceSearchThemeColors() {
        // force theme on Search layout
        if (searchContainer != null && mSearchBoxEditText != null) {
            //noinspection deprecation
            searchContainer.setBackgroundColor(ThemeUtilsKt.primaryColor(searchContainer));
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches the view bound in onCreate before the activity is torn down.
        if(iterablePresenter != null)
            iterablePresenter.unbind();

        super.onDestroy();
    }

    protected void showTabLayout() {
        InstrumentInjector.log_d(TAG, "show view pager");
        mTabLayout.setVisibility(View.VISIBLE);
    }

    protected void hideTabLayout() {
        InstrumentInjector.log_d(TAG, "show view pager");
        mTabLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the action bar and also sets the app bar layout's height to 0, then asks content_main
     * to lay out again. Nothing happens unless both the action bar and mAppBarLayout exist.
     */
    public void hideToolBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null && mAppBarLayout != null) {
            ab.hide();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            params.height = 0;
            mAppBarLayout.setLayoutParams(params);
            findViewById(R.id.content_main).requestLayout();
        }
    }

    /**
     * Restores the app bar height from the theme's actionBarSize. If that attribute does not
     * resolve, the current height is kept.
     */
    public void showToolBar() {
        if (getSupportActionBar() != null || mAppBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                params.height = actionBarHeight;
            }
            mAppBarLayout.setLayoutParams(params);
            getSupportActionBar().show();
            findViewById(R.id.content_main).requestLayout();
        }
    }

    public void collapseToolbar() {
        if (mAppBarLayout == null) {
            return;
        }
        mAppBarLayout.setExpanded(false);
    }

    public void voiceSearch_onClick(View view) {
        // A microphone permission dialog comes first, and its callback starts recognition.
        PermissionDialogUtil.INSTANCE.showDialog(this, getString(R.string.permission_microphone), this::startVoiceRecognitionActivity);
    }

    public void barcodeScanner_onClick(View view) {
        startBarcodeScanner();
    }

    /**
     * Method to return true if Search bar is empty
     */
    public boolean isSearchBarEmpty() {
        return mSearchBoxEditText.getText().toString() == null ||
                mSearchBoxEditText.getText().toString().isEmpty();
    }

    /**
     * Order matters: the search action layout must be installed before initSearchView and
     * initializeSearchTabBar read views from it.
     */
    public void initBaseActionBarViews() {
        setSearchLayoutForProduct();

        initSearchView();
        initializeSearchTabBar();
        setCartCountInActionBar();
    }

    /**
     * Replaces the search item's action view with the product search layout. Its close button
     * collapses the action view, which runs the collapse listener set in onCreateOptionsMenu.
     */
    public void setSearchLayoutForProduct() {
        MenuItem menuItem = getMenu().findItem(R.id.action_search);
        menuItem.setActionView(R.layout.actionbar_search_product);
        editSearchWithinView = (SearchWithinView) menuItem.getActionView().findViewById(R.id.searchWithinView);
        View closeButton = menuItem.getActionView().findViewById(R.id.btnCloseSearch);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                menuItem.collapseActionView();
            });
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Top bar of the search action view, colored by forceSearchThemeColors.
     */
    private ViewGroup searchContainer;

    public void initSearchView() {
        MenuItem menuItem = getMenu().findItem(R.id.action_search);
        searchContainer = (ViewGroup) menuItem.getActionView().findViewById(R.id.top_menu);
        forceSearchThemeColors();
        // The suggestion list starts hidden. Scrolling either list hides the keyboard.
        if (searchListContainer != null) {
            searchListContainer.setVisibility(View.GONE);
            searchListContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Utils.hideKeyboard(BaseToolBarActivity.this, mSearchBoxEditText);
                }
            });
        }

        mSearchBoxEditText = (EditText) menuItem.getActionView().findViewById(R.id.search_txtbox);
        setSearchKeyWord(mKeywordString);

        if (searchHistoryListContainer != null) {
            searchHistoryListContainer.setVisibility(View.VISIBLE);
            searchHistoryListContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // hide the keyboard on scrolling
                    Utils.hideKeyboard(BaseToolBarActivity.this, mSearchBoxEditText);
                }
            });
        }
        // set the listener to edit text view
        mSearchBoxEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false so
                // default processing continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed first, then line breaks become spaces: "red", a line
                    // break and "shoes " becomes "red shoes".
                    String keyword = mSearchBoxEditText.getText().toString().trim().replace("\n", " ").replace("\r", " ");
                    if(editSearchWithinView != null && editSearchWithinView.hasPill()){
                        getSearchState().addSearchWithin(keyword);
                    } else {
                        getSearchState().saveToHistory(keyword);
                        getSearchState().executeSearch(keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        mSearchBoxEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the box while history is hidden focuses it, shows the keyboard and
                // reloads history. Returning false lets the EditText still process the touch.
                if (v.getId() == R.id.search_txtbox && !isSearchHistoryOpen()) {
                    if(mSearchBoxEditText.requestFocus()){
                        Utils.showKeyboard(BaseToolBarActivity.this, mSearchBoxEditText);
                        getSearchState().getSearchHistoryList();
                        v.performClick();
                    }
                }
                return false;
            }
        });

        mSearchBoxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text goes to the search state for suggestions and shows the clear
                // icon. Empty text removes the icon and, while the search view is expanded,
                // reloads history.
                if(s.length() > 0) {
                    getSearchState().searchText_OnChange(s);
                    getSearchState().setClearTextIconInSearchBar();
                }else{
                    mSearchBoxEditText.setCompoundDrawables(null, null, null, null);
                    if(mToolBar.hasExpandedActionView()) {
                        getSearchState().getSearchHistoryList();
                    }
                }
            }
        });
        mSearchBoxEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    searchBoxFocused();
                }else{
                    searchBoxNotFocused();
                }
            }
        });
        // Uses 20 px of padding between the text and the clear icon. Whether the icon starts shown
        // depends on whether the box starts empty.
        mSearchBoxEditText.setCompoundDrawablePadding(20);
        if(isSearchBarEmpty()) {
            mSearchBoxEditText.setCompoundDrawables(null, null, null, null);
        }else{
            getSearchState().setClearTextIconInSearchBar();
        }
    }

    /**
     * Hooks for subclasses; here they only log.
     */
    public void searchBoxFocused() {
        InstrumentInjector.log_d(TAG, "searchBoxFocused: ");
    }

    public void searchBoxNotFocused() {
        InstrumentInjector.log_d(TAG, "searchBoxNotFocused: ");
    }

    /**
     * Builds the two search tabs. Selecting index 0 shows the product search, index 1 shows an
     * OrderSearchHistorySearchView, and any other position falls back to products.
     */
    public void initializeSearchTabBar() {
        final String[] tabNames = {
                getString(R.string.products),
                getString(R.string.order_history),
        };

        initializeSearchTabBar(tabNames, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SearchViewInterface searchViewInterface;
                switch (tab.getPosition()) {
                    case SEARCH_TAB_INDEX_PRODUCT: {
                        searchViewInterface = mProductSearchViewInterface;
                        break;
                    }
                    case SEARCH_TAB_INDEX_ORDER_HISTORY: {
                        // A new instance is created each time this tab is selected.
                        searchViewInterface = new OrderSearchHistorySearchView(BaseToolBarActivity.this);
                        break;
                    }
                    default: {
                        searchViewInterface = mProductSearchViewInterface;
                    }
                }

                searchViewInterface.show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void hideSearchList(){
        if(searchListContainer != null){
            searchListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the tabs from scratch. Old tabs and listeners are removed first, so repeated calls
     * do not stack listeners; tab names are upper-cased.
     */
    public void initializeSearchTabBar(String[] tabNames, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        if (searchTabLayout != null) {
            searchTabLayout.removeAllTabs();
            searchTabLayout.clearOnTabSelectedListeners();

            for (String tabName : tabNames) {
                searchTabLayout.addTab(searchTabLayout.newTab().setText(tabName.toUpperCase()));
            }
            searchTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        }
    }

    /**
     * An out-of-range index gives a null tab and is ignored.
     */
    public void selectSearchTabLayoutIndex(int index) {
        if (searchTabLayout == null) {
            return;
        }
        TabLayout.Tab tab = searchTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    public void setCartCount(String count) {
        setCartCount(NumberUtil.Companion.parseString2Int(count));
    }

    /**
     * Stores the count as the cartCount preference string, then updates whichever badge is active.
     */
    public void setCartCount(int count) {
        final String countString = Integer.toString(count);
        getPreferenceManager().setStringValue("cartCount", countString);
        if (isCartMenuOptionEnabled) {
           setCartUiOnCartMenuOption(count);
        } else {
                setCartUiInBottomBar(count);
        }
    }

    /**
     * runOnUiThread lets callers on other threads update the badge, and both views must exist.
     * Counts above 99 show as 99+ (150 shows "99+", 7 shows "7"), and 0 or less hides the badge.
     */
    private void setCartUiOnCartMenuOption(int count) {
        final boolean hasCartItems = count > 0;
        if (isCartMenuOptionEnabled) {
            runOnUiThread(() -> {
                if (mCartCountTextView != null && mCartCountWrapper != null) {
                    if (!hasCartItems) {
                        mCartCountTextView.setVisibility(View.INVISIBLE);
                        mCartCountWrapper.setVisibility(View.INVISIBLE);
                    } else {
                        mCartCountTextView.setText((count > 99) ? String.format("%s+", 99) : Integer.toString(count));
                        mCartCountTextView.setVisibility(View.VISIBLE);
                        mCartCountWrapper.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Same display rules for the bottom-bar badge: 99+ above 99, hidden at 0 or less.
     */
    private void setCartUiInBottomBar(int count) {
        final boolean hasCartItems = count > 0;
            runOnUiThread(() -> {
                if (mBottomBarCartCountTextView != null && mBottomBarCartCountWrapper != null) {
                    if (!hasCartItems) {
                        mBottomBarCartCountTextView.setVisibility(View.INVISIBLE);
                        mBottomBarCartCountWrapper.setVisibility(View.INVISIBLE);
                    } else {
                        mBottomBarCartCountTextView.setText((count > 99) ? String.format("%s+", 99) : Integer.toString(count));
                        mBottomBarCartCountTextView.setVisibility(View.VISIBLE);
                        mBottomBarCartCountWrapper.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    /**
     * Finds the toolbar cart text view once, then applies the stored count again. Exceptions are
     * reported and logged rather than thrown.
     */
    public void setCartCountInActionBar() {
        InstrumentInjector.log_d("BaseToolBar", "setCartCountInActionBar");
        try {
            if (mCartCountTextView == null) {
                mCartCountTextView = findViewById(R.id.actionbar_cart_count);
            }

            setCartCount(getPreferenceManager().getStringValue("cartCount"));
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("BaseActionBarActivity", "setCartCountInActionBar", ex.getMessage());
        }
    }

    //************ search view ********
    public void setSearchKeyWord(String keyword) {

        // Lets a subclass refresh the search-within view before the text is written.
        if(editSearchWithinView != null) {
            updateSearchWithinData(editSearchWithinView);
        }

        if (mSearchBoxEditText != null) {
            // With a pill present the current text is kept. Otherwise the keyword replaces it and
            // the cursor moves to the end.
            if(editSearchWithinView == null || !editSearchWithinView.hasPill()) {
                mSearchBoxEditText.setText(keyword);
                mSearchBoxEditText.setSelection(mSearchBoxEditText.getText().length());
            }
        }
    }



    /**
     * Empty hook; subclasses fill the search-within view.
     */
    protected void updateSearchWithinData(SearchWithinView searchWithinView) {
    }

    /**
     * Removes every history row. showSearchListHelper calls it before adding rows again.
     */
    public void clearHistory() {
        LinearLayout layout = findViewById(R.id.search_history_list);
        layout.removeAllViewsInLayout();
    }

    private void clearSearchTrending() {
        LinearLayout layout = findViewById(R.id.search_trending_list);
        layout.removeAllViewsInLayout();
    }



    /**
     * Shows history strings (isHistory true) or suggestion strings as tappable rows.
     */
    public void showSearchListHelper(List<String> list, boolean isHistory) {
        int i = 0, tempInt;
        View view;
        View horizontalBar = findViewById(R.id.history_bar);
        LinearLayout layout = findViewById(R.id.search_history_list);
        // A null or empty list hides the rows and the bar but leaves the old rows in place.
        if (list == null || list.size() == 0) {
            horizontalBar.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            return;
        } else {
            InstrumentInjector.log_d(TAG, "show search list helerp!!! " + isHistory );
            clearHistory();

            layout.setVisibility(View.VISIBLE);
            for (i = 0; i < list.size(); ++i) {
                InstrumentInjector.log_d(TAG, "show search list loop");
                view = LayoutInflater.from(getBaseContext()).inflate(R.layout.search_history_item, layout, false);
                view.setOnClickListener(searchHistoryItem_OnClick(view));
                // Row tags are 1-based positions. The third row gets tag 3, which
                // searchHistoryItem_OnClick copies into m_nSuggPos.
                tempInt = i + 1;
                view.setTag(tempInt);

                TextView label = view.findViewById(R.id.search_history_item_text);
                // History rows show plain text and clear m_sSuggName. Suggestion rows are parsed
                // as HTML, and the plain text of the first one becomes m_sSuggName.
                if (isHistory) {
                    label.setText(list.get(i));
                    if (i == 0) {
                        m_sSuggName = null;
                    }
                } else {
                    Spanned result = Html.fromHtml(list.get(i));
                    label.setText(result);
                    if (i == 0) {
                        m_sSuggName = result.toString().trim();
                    }
                }


                layout.addView(view);
            }

            LinearLayout container = findViewById(R.id.search_history_container);
            container.setVisibility(View.VISIBLE);
            if(searchHistoryListContainer != null) {
                searchHistoryListContainer.setVisibility(View.VISIBLE);
            }
            if(searchListContainer != null) {
                searchListContainer.setVisibility(View.INVISIBLE);
            }

            // The horizontal bar shows only for history, and showing history also hides the
            // smart-search list.
            if (isHistory) {
                horizontalBar.setVisibility(View.VISIBLE);
                hideSearchList();
            } else {
                horizontalBar.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Trending rows show only while the search tabs are not GONE and the list is non-empty.
     * Otherwise the trending section is hidden.
     */
    public void showSearchTrendingList(List<String> list) {

        View trendingContainer = findViewById(R.id.search_trending_container);
        if ((searchTabLayout != null && searchTabLayout.getVisibility() == View.GONE)
                || list == null
                || list.isEmpty()) {
            trendingContainer.setVisibility(View.GONE);
            return;
        }

        trendingContainer.setVisibility(View.VISIBLE);

        clearSearchTrending();
        LinearLayout layout = findViewById(R.id.search_trending_list);

        for (String item : list) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.search_history_item, layout, false);
            view.setOnClickListener(searchHistoryItem_OnClick(view));
            TextView label = view.findViewById(R.id.search_history_item_text);
            label.setText(Html.fromHtml(item));

            // The arrow's tag holds the row text. Tapping the arrow copies the text into the box
            // without searching, while tapping the row searches.
            ImageView arrow = (ImageView) view.findViewById(R.id.search_history_item_arrow);
            arrow.setTag(label.getText().toString());
            arrow.setOnClickListener(searchHistoryItemArrow_OnClick(view));

            layout.addView(view);
        }

        LinearLayout container = findViewById(R.id.search_history_container);
        container.setVisibility(View.VISIBLE);
        searchHistoryListContainer.setVisibility(View.VISIBLE);
    }

    /**
     * On a row click, the 1-based position is taken from the tag, the trimmed label is saved to
     * history as m_sSuggName, and the untrimmed label is searched.
     */
    public View.OnClickListener searchHistoryItem_OnClick(View historyItem) {
        return view -> {
            if (view.getTag() != null) {
                m_nSuggPos = (int) view.getTag();
            }
            TextView label = view.findViewById(R.id.search_history_item_text);
            m_sSuggName = label.getText().toString().trim();
            getSearchState().saveToHistory(m_sSuggName);

            String keyword = label.getText().toString();
            getSearchState().executeSearch(keyword);
        };
    }


    public void backSearchActionBar_OnClick(View view) {
        Utils.hideKeyboard(this, mSearchBoxEditText);
        closeSearchHistory();
    }

    /**
     * Nothing starts when getSearchIntent returns null, for example for a blank keyword.
     */
    public void launchSearchIntent(String keyWord) {
        Intent intent = getSearchIntent(keyWord);
        if(intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Adds catID and catName extras only when a category is given.
     */
    public void launchSearchIntent(String keyWord, Category category){
        Intent intent = getSearchIntent(keyWord);
        if(intent != null) {
            if(category != null) {
                intent.putExtra("catID", String.valueOf(category.getId()));
                intent.putExtra("catName", category.getName());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Builds a product-list search intent for the trimmed keyword, or returns null for a null or
     * blank one. If "shoe" is typed while m_sSuggName holds "shoes" from row 2, the encoded
     * suggestName and suggestPos 2 are added and m_sSuggName is cleared so a later search does not
     * repeat them. A name equal to the keyword adds nothing.
     */
    public Intent getSearchIntent(String keyWord) {

        if (keyWord == null || keyWord.trim().isEmpty()) {
            return null;
        }
        keyWord = keyWord.trim();
        String query = "?kw=" + Utils.encodeString(keyWord);
        Intent intent = BaseProductListActivityRHelper.Companion.getSearchIntent(this, keyWord);
        if(intent == null){
            return null;
        }
        if (m_sSuggName != null && !m_sSuggName.isEmpty() && !m_sSuggName.equals(keyWord)) {
            query = query + "&suggName=" + Utils.encodeString(m_sSuggName);
            intent.putExtra("suggestName", Utils.encodeString(m_sSuggName));
            if (m_nSuggPos != -1) {
                intent.putExtra("suggestPos", m_nSuggPos);
            }
            m_sSuggName = null;
        }
        return intent;
    }


    public void addSearchWithin(String searchKeyWord) {
        Timber.e("not implemented !!!!!!!!!!");
    }

    /**
     * Hides the history container with INVISIBLE and hides the keyboard if the box has focus.
     * isSearchHistoryOpen checks for VISIBLE, so the container then counts as closed.
     */
    public void closeSearchHistory() {
        if(isFinishing()){
            return;
        }
        if (isSearchHistoryOpen()) {
            LinearLayout container = findViewById(R.id.search_history_container);
            container.setVisibility(View.INVISIBLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if(mSearchBoxEditText.isFocused()) {
                Utils.hideKeyboard(this, mSearchBoxEditText);
            }
        }
    }

    public boolean isSearchHistoryOpen() {
        View historyContainer = findViewById(R.id.search_history_container);
        return historyContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the arrow's tag text, trimmed, into the search box.
     */
    public View.OnClickListener searchHistoryItemArrow_OnClick(View historyItem) {
        return view -> {
            if (view.getTag() != null) {
                setSearchKeyWord(view.getTag().toString().trim());
            }
        };
    }


    /**
     * Shows a suggestion response. If it has any suggestions or products, the result list replaces
     * the history view; if it has neither, history is reloaded and the result list is hidden.
     */
    public void setSmartSearchList(SuggestionResponse result, String key) {
        Timber.d("setSmartSearchList by key %s", key);
        if (result != null && (Utils.isListNullOrEmpty(result.getSuggestions()) == false || Utils.isListNullOrEmpty(result.getProducts()) == false)) {
            // The category and brand lists are cleared but not refilled here.
            keywordList.clear();
            categoryList.clear();
            brandList.clear();
            searchProductList.clear();

            LinearLayout container = findViewById(R.id.search_history_container);
            container.setVisibility(View.VISIBLE);
            if(searchHistoryListContainer != null) {
                searchHistoryListContainer.setVisibility(View.INVISIBLE);
            }
            if(searchListContainer != null) {
                searchListContainer.setVisibility(View.VISIBLE);
            }
            View horizontalBar = findViewById(R.id.history_bar);


            horizontalBar.setVisibility(View.GONE);
            if (Utils.isListNullOrEmpty(result.getSuggestions()) == false) {
                for (Suggestion item : result.getSuggestions()) {
                    keywordList.add(item);
                }
                keywordAdapter.setSearchKey(key);
            }
            keywordAdapter.notifyDataSetChanged();


            if (Utils.isListNullOrEmpty(result.getProducts()) == false) {
               searchProductList.addAll(result.getProducts());
            }
            searchProductAdapter.notifyDataSetChanged();

        } else {
            getSearchState().getSearchHistoryList();
            hideSearchList();
        }
    }

    /**
     * Starts speech recognition with the free-form model and at most one result. The language is
     * the first two characters of the stored languageCode, so en-US becomes en. Devices without a
     * recognizer get an install prompt.
     */
    @Override
    public void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        if (getClass().getPackage() != null) {
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    getClass().getPackage().getName());
        }
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getResources().getString(R.string.speak_now));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                getPreferenceManager().getStringValue("languageCode", "en-US").substring(0, 2));

        try {
            startActivityForResult(intent, REQUEST_STORAGE_CAMERA_PERMISSIONS);
        } catch (ActivityNotFoundException a) {
            showCustomAlertDialog(getString(R.string.install_voice_search));
        }
    }

    /**
     * When the menu does not exist yet, only mShowScanner is set and onCreateOptionsMenu starts
     * the scan later.
     */
    @Override
    public void startBarcodeScanner() {
        if (mMenu == null) {
            mShowScanner = true;
            return;
        }
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setTitleByID(R.string.barcode_scanner_installation);
        integrator.setMessageByID(R.string.barcode_scanner_installation_txt);
        integrator.setButtonYesByID(R.string.yes);
        integrator.setButtonNoByID(R.string.cancel);

        integrator.initiateScan();
    }

    /**
     * Dispatches on request code: 100 is voice, IntentIntegrator.REQUEST_CODE is the barcode scan,
     * 50 is the photo picker (the code used in startPhotoPickerActivity) and CROP_IMAGE_REQUEST is
     * the cropper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //	Voice

        if (requestCode == REQUEST_STORAGE_CAMERA_PERMISSIONS && resultCode == RESULT_OK && data != null
                && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
            // Put the first recognized phrase into the search box

            ArrayList<String> mList = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognized phrase fills the box with the cursor at the end. No search
            // starts from it.
            if (mSearchBoxEditText != null && mList != null && mList.size() > 0) {
                mSearchBoxEditText.setText(mList.get(0));
                mSearchBoxEditText.setSelection(mSearchBoxEditText.getText().length());
            }
            mVoiceUsed = true;
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // barcode scanner result
            super.setLocalePreference(getPreferenceManager().getStringValue("languageCode", "en-US"));
            if (resultCode == RESULT_OK) {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(
                        requestCode, resultCode, data);
                if (scanResult != null) {
                    mScannedString = scanResult.getContents();

                    // A non-empty scan is searched immediately and saved to history. An empty scan
                    // opens the search view instead.
                    if (!StringUtil.isNullOrEmpty(mScannedString)) {
                        m_sSuggName = null;
                        getSearchState().executeSearch(mScannedString);
                        getSearchState().saveToHistory(mScannedString);
                        if (mFromWidgetClick) {
                            finish();
                        }
                        mScannedString = null;
                    } else {
                        showSearchView();
                    }
                }

            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling a widget-started scan leaves to the system home screen.
                if (mFromWidgetClick) {
                    super.exitToSystemHomeScreen();
                }
            }
        } else if (requestCode == 50) {
            // photo picker result
            if (resultCode == RESULT_OK && data != null) {
                // Only the first selected photo is used. It goes to the cropper as a 1:1 crop at a
                // requested 200x200, output as PNG.
                ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photoPaths != null) {
                    if (photoPaths.size() > 0) {
                        String path = photoPaths.get(0);
                        File file = new File(path);
                        Intent newIntent = CropImage.activity(Uri.fromFile(file))
                                .setAspectRatio(1, 1)
                                .setRequestedSize(200, 200)
                                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                                .getIntent(this);
                        startActivityForResult(newIntent, CROP_IMAGE_REQUEST);
                    }
                }
            }
        } else if (requestCode == CROP_IMAGE_REQUEST && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmapFromUri = bitmapFromUri(result.getUri());
                if (bitmapFromUri != null) {
                    submitAvatar(bitmapFromUri);
                }
            }
        }
    }

    /**
     * PNG is lossless, so the quality value 90 does not change the output. The bytes are
     * Base64-encoded with the DEFAULT flag, which inserts line breaks, and passed to putAvatar.
     */
    protected void submitAvatar(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        myAccountViewModel.putAvatar(encoded);
    }

    /**
     * Reads the whole stream and decodes it. An IOException returns null, and the caller skips the
     * upload on null.
     */
    public Bitmap bitmapFromUri(Uri uri) {
        try {
            byte[] bytes = Utils.getBytes(getContentResolver().openInputStream(uri));
            return BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same decoding for a file path; an IOException, including a missing file, returns null.
     */
    public Bitmap bitmapFromUri(String uri) {
        try {
            byte[] bytes = Utils.getBytes(new FileInputStream(uri));
            return BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Expands the search action when the menu exists and otherwise defers to onCreateOptionsMenu.
     * Keyboard and history follow only when the box exists and takes focus.
     */
    @Override
    public void showSearchView() {
        if (mMenu != null) {
            InstrumentInjector.log_d(TAG, "Menu is not null");
            MenuItem action = mMenu.findItem(R.id.action_search);
            action.expandActionView();
        } else {
            mShowSearchView = true;
        }

        if (mSearchBoxEditText != null) {
            InstrumentInjector.log_d(TAG, "SearchBox is not null");
            if(mSearchBoxEditText.requestFocus()) {
                Utils.showKeyboard(BaseToolBarActivity.this, mSearchBoxEditText);
                getSearchState().getSearchHistoryList();
            }
        }
    }

    /**
     * Accepts only a non-empty count of zero or more, then stores it and updates the badge. The
     * added-to-cart toast shows when showToast is true and the screen is not
     * CachedEditCartActivity; otherwise the error dialog is dismissed. stopProgress runs in every
     * case.
     */
    @Override
    public void setCartCount(String CartCount, boolean showToast) {
        if (CartCount != null && !CartCount.equals("") && Integer.parseInt(CartCount) >= 0) {
            getPreferenceManager().setStringValue("cartCount", CartCount);
            setCartCount(CartCount);
            if(showToast && !isSpecificClass("CachedEditCartActivity")) {
                showToastMessage(getString(R.string.item_added_cart));
            }else{
                dismissErrorDialog();
            }
        }
        stopProgress();
    }

    @Override
    public String getCartCount() {
        return getPreferenceManager().getStringValue("cartCount");
    }

    /**
     * Joins each product's pn value into one query, so [{pn:A},{pn:B}] gives pcodes=A_B. A
     * JSONException ends the loop, but whatever was built so far is still shared. A null or empty
     * array shares nothing.
     */
    @Override
    public void share(JSONArray products) {
        if (products != null && products.length() > 0) {
            String cbUrl = "";
            try {
                int pcodes_index;
                for (pcodes_index = 0; pcodes_index < products.length(); pcodes_index++) {
                    if (cbUrl.isEmpty())
                        cbUrl += "pcodes=" + products.getJSONObject(pcodes_index).getString("pn");
                    else
                        cbUrl += "_" + products.getJSONObject(pcodes_index).getString("pn");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!cbUrl.isEmpty()) {
                cbUrl = "http://www.store.example/tr/cb?" + cbUrl;
                share(getString(R.string.share_product_list), cbUrl, true);
            }
        }
    }

    /**
     * Shares a list link built from the secure web URL and the id.
     */
    @Override
    public void share(String id) {
        String url = Paths.getSecureWebUrl() + "/tr/list?id=" + id;
        share(getString(R.string.share_product_list), url, true);
    }

    /**
     * This and the menu helpers below do nothing before onCreateOptionsMenu, and they expect the
     * item to exist in the inflated toolbar menu.
     */
    public void showMarkAsUnreadButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_mark_as_unread).setVisible(true);
        }
    }

    public void showShareButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_share).setVisible(true);
        }
    }

    public void showTrayButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_show_bottom_tray).setVisible(true);
        }
    }

    public void hideTrayButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_show_bottom_tray).setVisible(false);
        }
    }

    public void hideShareButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_share).setVisible(false);
        }
    }

    public void showSearchButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_search).setVisible(true);
        }
    }

    public void showSettingsButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_navigate_to_settings).setVisible(true);
        }
    }

    public void hideSettingsButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_navigate_to_settings).setVisible(false);
        }
    }

    public void hideSearchButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_search).setVisible(false);
        }
    }

    public void hideCartButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_cart).setVisible(false);
        }
    }

    public MenuItem getShareButton() {
        if (mMenu != null) {
            return mMenu.findItem(R.id.action_share);
        } else {
            return null;
        }
    }

    public MenuItem getEditButton() {
        if (mMenu != null) {
            return mMenu.findItem(R.id.action_edit);
        } else {
            return null;
        }
    }

    public void showEditButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_edit).setVisible(true);
        }
    }

    public void hideEditButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_edit).setVisible(false);
        }
    }

    public void showSaveButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_save).setVisible(true);
        }
    }

    public void hideSaveButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_save).setVisible(false);
        }
    }

    public void showDeleteButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_delete).setVisible(true);
        }
    }

    public void hideDeleteButton() {
        if (mMenu != null) {
            mMenu.findItem(R.id.action_delete).setVisible(false);
        }
    }

    public Menu getMenu() {
        return mMenu;
    }

    /**
     * Opens the picker directly when both camera and storage permissions are granted. Otherwise a
     * dialog explains the need and its callback requests both permissions with code 100.
     */
    public void changeAvatar() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startPhotoPickerActivity();
        } else {
            PermissionDialogUtil.INSTANCE.showDialog(this, getString(R.string.permission_camera), () -> {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_CAMERA_PERMISSIONS);
            });
        }
    }

    /**
     * Single-photo picker with a camera option, no GIFs, no preview and a 4-column grid. The
     * result comes back with code 50, and launch errors are only logged.
     */
    private void startPhotoPickerActivity() {
        try {
            Intent photoPickerActivity = PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(false)
                    .setGridColumnCount(4)
                    .getIntent(this);
            startActivityForResult(photoPickerActivity, 50);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * An empty result array, as from an interrupted request, does nothing. Any denied permission
     * stops here, so the picker opens only when every permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_CAMERA_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                startPhotoPickerActivity();
            }
        }
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Asks for confirmation first. Button 2 clears history through the search state, button 1 only
     * closes the dialog, and button 3 does nothing.
     */
    public void clearSearchHistory_OnClick(View view) {
        // 34: clear search history dialog
        DialogUtil.showForceDialog(this, DialogFactory.getDialog(DialogFactory.DELETE_SEARCH_HISTORY_DIALOG, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                dialog.dismiss();
                getSearchState().clearSearchHistory();
            }

            @Override
            public void onButton3(DialogFragment dialog) {

            }
        }));
    }


    public EditText getSearchBoxEditText() {
        return mSearchBoxEditText;
    }

    /**
     * Replaces the object that receives all later search input. The product state stays available
     * through getProductSearchState.
     */
    public void setSearchState(SearchViewInterface searchState) {
        mCurrentSearchViewInterface = searchState;
    }

    public SearchViewInterface getSearchState() {
        return mCurrentSearchViewInterface;
    }

    public SearchViewInterface getProductSearchState() {
        return mProductSearchViewInterface;
    }

    /**
     * The 150 ms delay gives the box time to take focus before the keyboard is requested.
     */
    public void setFocusOnSearchEditText() {
        mSearchBoxEditText.requestFocus();
        mSearchBoxEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mSearchBoxEditText, 0);
                }
            }
        }, 150);
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    public FloatingActionMenu getFloatingActionMenu() {
        return mMenuFloatingActionMenu;
    }

    /**
     * Shows the menu container and animates its button in. hideFloatingActionMenu does the
     * reverse.
     */
    public void showFloatingActionMenu() {
        if (mMenuFloatingActionMenu == null) {
            return;
        }

        mMenuFloatingActionMenu.setVisibility(View.VISIBLE);
        mMenuFloatingActionMenu.showMenuButton(true);
    }

    public void hideFloatingActionMenu() {
        if (mMenuFloatingActionMenu == null) {
            return;
        }

        mMenuFloatingActionMenu.setVisibility(View.GONE);
        mMenuFloatingActionMenu.hideMenuButton(true);
    }

    /**
     * Closes without animation. The icon reset to refine_new is posted to the next animation frame
     * so it lands after the close.
     */
    public void closeFabMenu() {
        if (mMenuFloatingActionMenu != null) {
            mMenuFloatingActionMenu.close(false);
            mMenuFloatingActionMenu.getMenuIconView().postOnAnimation(() -> {
                InstrumentInjector.Resources_setImageResource(mMenuFloatingActionMenu.getMenuIconView(), R.drawable.refine_new);
            });
        }

        if (mFabOverlayView != null) {
            mFabOverlayView.setVisibility(View.GONE);
        }
    }

    public View getFabOverlayView() {
        return mFabOverlayView;
    }

    /**
     * The empty click listener makes the overlay take taps, so they do not reach the views beneath
     * it. The menu button then toggles through onClick, and the empty AnimatorSet replaces the
     * menu's icon toggle animation.
     */
    public void setFloatingActionButtons() {
        if (getFabOverlayView() != null) {
            getFabOverlayView().setOnClickListener(v -> {

            });
        }
        if (mMenuFloatingActionMenu != null) {
            mMenuFloatingActionMenu.setOnMenuButtonClickListener(this);
            AnimatorSet set = new AnimatorSet();
            mMenuFloatingActionMenu.setIconToggleAnimatorSet(set);
            setFloatingActionButtonLabelColor(mFilterFloatingActionButton);
            setFloatingActionButtonLabelColor(mSortFloatingActionButton);
        }
    }

    /**
     * Hook for subclasses. This default makes onCreate pass null to the menu button.
     */
    public View.OnClickListener getMenuFloatingActionMenuListener() {
        return null;
    }

    /**
     * Toggles the floating menu. Opening swaps the icon to close and shows the overlay; closing
     * goes through closeFabMenu.
     */
    @Override
    public void onClick(View v) {
        if (mMenuFloatingActionMenu == null) {
            return;
        }

        if (mMenuFloatingActionMenu.isOpened()) {
            closeFabMenu();
        } else {
            mMenuFloatingActionMenu.open(true);
            InstrumentInjector.Resources_setImageResource(mMenuFloatingActionMenu.getMenuIconView(), R.drawable.close);
            if (mFabOverlayView != null) {
                mFabOverlayView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * White label colors for all three label states, with gray label text.
     */
    protected void setFloatingActionButtonLabelColor(FloatingActionButton fab) {
        fab.setLabelColors(ColorUtilsKt.parseHtmlColorToAndroidColorInt("#ffffff"), Color.WHITE,  Color.WHITE);
        fab.setLabelTextColor(ContextCompat.getColor(this, R.color.gray4));
    }

    /**
     * To change color for sort and filter FAB, Override this method.
     */
    public void chooseColorForSortAndFilterIcons() {

    }

    @OnClick(R.id.sort_floating_action_button)
    @Optional
    public void sort_OnClick(View view) {
        openSortAndFilter(0);
        closeFabMenu();
    }

    @OnClick(R.id.filter_floating_action_button)
    @Optional
    public void filter_OnClick(View view) {
        openSortAndFilter(1);
        closeFabMenu();
    }

    /**
     * Empty hook; subclasses open their sort and filter view for the given position.
     */
    public void openSortAndFilter(int position) {

    }

    public void hideSortButton() {
        if (mSortFloatingActionButton != null) {
            mSortFloatingActionButton.setVisibility(View.GONE);
        }
    }

    public void showSortButton() {
        if (mSortFloatingActionButton != null) {
            // Back in the menu: its buttons stay INVISIBLE while it is closed, open() shows them.
            mSortFloatingActionButton.setVisibility(View.INVISIBLE);
        }
    }

    public FloatingActionButton getSortFloatingActionButton() {
        return mSortFloatingActionButton;
    }

    public FloatingActionButton getFilterFloatingActionButton() {
        return mFilterFloatingActionButton;
    }

    /**
     * Does nothing without the coordinator. The message text is forced to white.
     */
    public void showSnackBar(String snackText) {
        if (mainCoordinatorLayout == null) {
            return;
        }
        Snackbar snackbar = Snackbar
                .make(mainCoordinatorLayout, snackText, Snackbar.LENGTH_SHORT);

        TextView snacketextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snacketextView.setTextColor(Color.WHITE);

        snackbar.show();
    }

    /**
     * Adds the non-null account, important and order counts, so 2, null and 3 give 5.
     */
    private int getTotalMessagesFromNewMessages(NewMessages newMessages) {
        int result = 0;
        if (newMessages.getAccount() != null) {
            result += newMessages.getAccount();
        }
        if (newMessages.getImportant() != null) {
            result += newMessages.getImportant();
        }
        if (newMessages.getOrder() != null) {
            result += newMessages.getOrder();
        }

        return result;
    }

    /**
     * Inflates with content_main as parent for layout params, then appends the view and returns it
     * to the caller.
     */
    public View addViewToMainContent(@LayoutRes int layoutToInflate) {

        ViewGroup containerMain = findViewById(R.id.content_main);
        View inflatedView = LayoutInflater.from(this).inflate(layoutToInflate, containerMain, false);
        containerMain.addView(inflatedView);
        return inflatedView;
    }

    /**
     * The inflated layout's root must be a ViewPager, or this cast fails.
     */
    public ViewPager addViewPagerToMainContent() {
        return (ViewPager) addViewToMainContent(R.layout.custom_view_pager);
    }

    public ViewPager addSwipeableViewPager() {
        return (ViewPager) addViewToMainContent(R.layout.view_pager);
    }

    /**
     * Search-mode tabs. handleSearchMenuItemExpand shows them, and trending rows appear only while
     * they are not GONE.
     */
    @BindView(R.id.search_tab_layout)
    TabLayout searchTabLayout;

    /**
     * Returns the inflated view even when there is no footer container to hold it.
     */
    public View addViewToFooterContainer(@LayoutRes int layoutResId) {
        View inflatedView = LayoutInflater.from(this).inflate(layoutResId, footerContainer, false);

        if (footerContainer != null) {
            footerContainer.addView(inflatedView);
        }

        return inflatedView;
    }

    /**
     * Does nothing while there is no search state. executeSearchWithinCategory below follows the
     * same rule.
     */
    @Override
    public void executeSearch(String keyword) {
        if(getSearchState() != null) {
            getSearchState().executeSearch(keyword);
        }
    }

    @Override
    public void executeSearchWithinCategory(String keyword, Category category) {
        if(getSearchState() != null) {
            getSearchState().executeSearchWithin(keyword, category);
        }
    }


    @Override
    public void setSearchKey(String keyword) {
        setSearchKeyWord(keyword);
    }

    @Override
    public void productClick(View view) {
        productInfo_OnClick(view);
    }

    /**
     * Created and bound in onCreate, unbound in onDestroy.
     */
    private IterablePresenter iterablePresenter;

    /**
     * Presenter callbacks that need no action here.
     */
    @Override
    public void onPostInAppOpenComplete() { }

    @Override
    public void onPostInAppClickComplete() { }

    @Override
    public void onPanelSlide(View panel, float slideOffset) { }

    /**
     * Keeps the slide views and the static state in step with user drags. Other states, such as
     * HIDDEN, leave them as they are.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            expandPanel();
        }else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            collapsePanel();
        }
    }

    /**
     * Refills the tray list in place and scrolls to the first image. It is skipped while finishing
     * or when there is no recycler.
     */
    @Override
    public void updateComparableProducts(List<? extends ProductModelInterface> productList) {
        if (isFinishing() || productImageRecyclerView == null) {
            return;
        }

        compareImageList.clear();
        compareImageList.addAll(productList);
        if (compareImageAdapter != null) {
            compareImageAdapter.notifyDataSetChanged();
            productImageRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Builds the App Indexing view action for this screen.
     */
    public Action getIndexApiAction() {
        // onStart and onStop both use this action, so the same view action is started and ended.
        return Actions.newView("BaseToolBar", "http://[ENTER-YOUR-URL-HERE]");
    }

    /**
     * Outside unit tests, starts app indexing for this screen and a NewRelic interaction named
     * after the runtime class's simple name.
     */
    @Override
    public void onStart() {
        super.onStart();

        MelvoVanApplication melvoVanApplication = MelvoVanApplication.get(this);
        if(!melvoVanApplication.isUnitTest()) {
            FirebaseUserActions.getInstance().start(getIndexApiAction());
            String navigationName = getClass().getSimpleName();
            NewRelic.setInteractionName(navigationName);
            NewRelic.startInteraction(navigationName);
        }
    }

    /**
     * Outside unit tests, ends both before super.onStop, matching onStart.
     */
    @Override
    public void onStop() {

        MelvoVanApplication melvoVanApplication = MelvoVanApplication.get(this);
        if(!melvoVanApplication.isUnitTest()) {
            FirebaseUserActions.getInstance().end(getIndexApiAction());
            NewRelic.endInteraction(getClass().getSimpleName());
        }

        super.onStop();
    }

    /**
     * Enabling the save item also switches it to the active icon; deactivateSaveButton does the
     * reverse.
     */
    public void activateSaveButton(){
        if (mMenu != null) {
            MenuItem saveItem = mMenu.findItem(R.id.action_save);
            saveItem.setEnabled(true);
            saveItem.setIcon(R.drawable.save_icon_active);
        }
    }

    public void deactivateSaveButton(){
        if (mMenu != null) {
            MenuItem saveItem = mMenu.findItem(R.id.action_save);
            saveItem.setEnabled(false);
            saveItem.setIcon(R.drawable.save_icon_inactive);
        }
    }

    public void setShouldShowStickyBanner(boolean shouldShowStickyBanner) {
        this.shouldShowStickyBanner = shouldShowStickyBanner;
    }

    /**
     * Shows the banner only when it exists and the screen allows it.
     */
    public void showStickyBanner() {
        if (stickyBannerContainer == null || !shouldShowStickyBanner) {
            return;
        }
        stickyBannerContainer.setVisibility(View.VISIBLE);
    }

    public void hideStickyBanner() {
        if (stickyBannerContainer == null) {
            return;
        }
        stickyBannerContainer.setVisibility(View.GONE);
    }

    /**
     * Switches to the share-centered header: search is hidden, share is shown, and a share item is
     * registered whose primary action shares the rewards code and whose secondary action opens the
     * rewards info page. The lambdas return Unit.INSTANCE because they are Kotlin function types.
     * The tray button is then hidden.
     */
    protected void showNewDesignSearchBar(Menu menu) {
        if (menu == null) {
            return;
        }
        hideSearchButton();
        showShareButton();
        bottomMenuManager.add(new BottomSheetItem(
                BottomMenuItemType.SHARE,
                getString(R.string.share_to_give_and_get),
                R.drawable.share,
                ContextCompat.getColor(this, R.color.orange8),
                getString(R.string.learn_more),
                ContextCompat.getColor(this, R.color.primary_green)
        ), () -> {
            share(getString(R.string.share_rewards_code), Paths.getMobileWebUrl() + "/", true);
            return Unit.INSTANCE;
        }, () -> {
            launchRewardsInfoWebview();
            return Unit.INSTANCE;
        });
        hideTrayButton();
    }

    /**
     * Hooks read once in onCreate. Overriding them to return false drops the header search bar,
     * the back arrow or the end padding.
     */
    protected boolean enableNewDesignHeader() {
        return true;
    }

    protected boolean enableBackArrow() {
        return true;
    }

    protected boolean enableToolbarPadding() {
        return true;
    }

    /**
     * Inflates the header search section into the toolbar. Tapping the section or its text box
     * opens the search view instead of typing in place.
     */
    protected void addNewDesignSearchBar() {
        View searchSection = LayoutInflater.from(this).inflate(R.layout.search_section_explore_page, mToolBar, false);

        if (searchSection != null) {
            View.OnClickListener clickListener = view -> showSearchView();
            searchSection.findViewById(R.id.search_txtbox).setOnClickListener(clickListener);
            searchSection.setOnClickListener(clickListener);

            mToolBar.addView(searchSection);
        }
    }

    /**
     * Adds 16dp of padding on the end side: left in right-to-left layouts, right otherwise.
     */
    public void addPaddingForToolbar() {
        int size = Utils.dpToPx(16);
        if (Utils.isRTL(this)) {
            mToolBar.setPadding(size, 0, 0, 0);
        } else {
            mToolBar.setPadding(0, 0, size, 0);
        }
    }

    /**
     * Only stores the keyword. It reaches the boxes at the next setSearchKeyWord, initSearchView
     * or initSearchRelatedViews call.
     */
    public void setSearchKeyword(String keyword) {
        mKeywordString = keyword;
    }

    /**
     * A non-empty keyword extra replaces the default empty keyword. A null or empty extra leaves
     * it unchanged.
     */
    private void handleKeyword() {
        if (getIntent().getExtras() != null) {
            String keywordExtra = getIntent().getExtras().getString("keyword", null);
            if (keywordExtra != null && !keywordExtra.isEmpty()) {
                mKeywordString = keywordExtra;
            }
        }
    }

    /**
     * Creates the adapters over the shared lists with this activity as listener and attaches them
     * when their recyclers exist; categoryAdapter is created but not attached here. Finally it
     * writes mKeywordString into the header box.
     */
    private void initSearchRelatedViews(){
        keywordAdapter= new SearchListAdapter(this,keywordList, this, "keywords");
        if(keywordRecyclerView != null) {
            keywordRecyclerView.setAdapter(keywordAdapter);
            keywordRecyclerView.setLayoutManager(keywordLayoutManager);
            keywordRecyclerView.setNestedScrollingEnabled(false);
        }

        categoryAdapter = new SearchListAdapter(this,categoryList, this, "categories");

        searchProductAdapter = new SearchListProductAdapter(this,searchProductList, this, "suggested_products");
        // setting list adapter
        if(searchProductRecyclerView != null) {
            searchProductRecyclerView.setAdapter(searchProductAdapter);
            searchProductRecyclerView.setLayoutManager(searchProductLayoutManager);
            searchProductRecyclerView.setNestedScrollingEnabled(false);

            DividerItemDecoration dividerDec = new DividerItemDecoration(searchProductRecyclerView.getContext(),
                    LinearLayoutManager.VERTICAL);
            searchProductRecyclerView.addItemDecoration(dividerDec);
        }
        EditText editText = getToolBar().findViewById(R.id.search_txtbox);
        expandSearchEdit = editText;
        if (editText != null) {
            editText.setText(mKeywordString);
        }
    }
}
