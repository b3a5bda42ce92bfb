/*
 * Drives the catalog screens under Robolectric the way a user reaches them: each test starts at
 * the home screen or opens a screen with the intent its caller would send, taps views, and then
 * checks the visible texts, the intents that were started, or the shop server's state. The helpers
 * build on one another. find searches the view tree, tapText climbs from the found text to the
 * nearest clickable view, started reads the next requested activity, and returnResult hands a
 * finished screen's result back to its caller. State is shared across calls through Shop's server,
 * the PreferenceManager singleton and the static BaseProductListActivityR.sortFilterModel. The
 * fixed screen qualifier keeps layouts, and so which rows are visible, the same in every run.
 */
package com.melvovan.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.catalog.BrandsActivity;
import com.melvovan.blog.BlogActivity;
import com.melvovan.blog.BlogDisclaimerActivity;
import com.melvovan.catalog.comparison.CompareProductActivity;
import com.melvovan.classes.Constants;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.dialog.AppRatingAndFeedbackDialog;
import com.melvovan.dialog.AppRatingYesOrNoDialog;
import com.melvovan.navigation.ExploreActivity;
import com.melvovan.start.Shop;
import com.mobile.app.business.catalog.healthtopics.view.HealthTopicsActivity;
import com.mobile.app.business.plp.view.BaseProductListActivityR;
import com.mobile.app.business.rating.AppRating;
import com.melvovan.activities.webview.WebViewFeedBackActivity;
import com.melvovan.dialog.RemoveProductCompareDialog;
import com.melvovan.navigation.ListActivity;
import com.melvovan.reviews.ReviewsActivity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The catalog part's jobs, reached from the program's start as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CatalogJobsTest {

    /**
     * Opens home and taps the explore item of the bottom navigation, returning the activity that
     * Shop.tap reports the tap led to.
     */
    private static Activity explore() {
        return Shop.tap(Shop.home(), R.id.explore_dest);
    }

    /**
     * Scans every fragment the screen's support fragment manager holds and returns the last one
     * that is an instance of the given type, or null when none is. Tests use the null case to
     * check that a dialog was dismissed. The screen must be a FragmentActivity or the cast throws.
     */
    private static Fragment dialog(Activity screen, Class<?> type) {
        Fragment dialog = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // Keeps the earlier match when f is not of the type, so a later non-matching fragment
            // never clears a dialog that was already found.
            dialog = type.isInstance(f) ? f : dialog;
        }
        return dialog;
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    private static void tapText(View root, String text) {
        View view = find(root, text);
        // The matched TextView usually has no click listener of its own, so this walks up the
        // parents until it reaches the row that handles the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work posted by the click run before the caller inspects the result.
        Shop.idle();
    }

    /**
     * Searches depth-first, in pre-order, and returns the first TextView whose text has exactly
     * these characters, or null if no view in the subtree matches. contentEquals compares the
     * CharSequence content, so styled or spanned text still matches plain strings.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test inside the loop condition makes leaf views run zero iterations, so
        // they fall through to return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity the last tap asked for (not opened: product lists are the product part's screens). */
    private static Intent started() {
        // Robolectric removes the intent it returns from the queue of started activities. Each
        // call therefore yields the next request not yet read, or null when there is none. The
        // request is only recorded: the screen is not created until Shop.open is given the intent.
        return shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
    }

    /** Hands the result of a screen that finished back to the screen that started it for one, as the system does. */
    private static void returnResult(Activity caller, Activity finished) {
        // Requires that the screen called finish, so its result code and result intent are final
        // before they are delivered.
        assertTrue(finished.isFinishing());
        // Robolectric matches the finished screen's intent against the caller's earlier
        // startActivityForResult requests to find the request code, then invokes the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Shop.idle();
    }

    @Test
    public void exploreTabShowsTheShopsCategoriesAndOpensADealsList() {
        // The category list comes from the shop's data. Tapping a category only records the
        // product list intent, which is then opened explicitly.
        Activity explore = explore();
        assertEquals(ExploreActivity.class, explore.getClass());
        List<String> texts = Shop.visibleTexts(explore);
        assertTrue(texts.toString(), texts.containsAll(List.of("Supplements", "Sports Nutrition", "Specials", "Vegan")));

        tapText(explore.getWindow().getDecorView(), "Sports Nutrition");
        Activity list = Shop.open(started());
        assertEquals(BaseProductListActivityR.class, list.getClass());
        texts = Shop.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Pure Peak, Whey Protein Isolate, Vanilla, 2 lb (907 g)",
                "Pure Peak, Creatine Monohydrate Powder, Unflavored, 500 g")));
        // A product outside the tapped category must be absent, so the list is filtered rather
        // than showing the whole catalog.
        assertTrue(!texts.contains("Sunfield, Organic Rolled Oats, 32 oz (907 g)"));

        // The first deal tile on the explore screen opens a list of the discounted products, whose
        // count line and one member are checked.
        explore.findViewById(R.id.tv_deal1).performClick();
        texts = Shop.visibleTexts(Shop.open(started()));
        // the six products on sale, flash deal or super deal, of the shop's nine
        assertTrue(texts.toString(), texts.containsAll(List.of("6 results", "Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets")));
    }

    @Test
    public void healthTopicsShowEveryTopicThatHasProductsAndOpenItsList() {
        // The health topics screen must list topics that have products and leave out one that has
        // none.
        Activity topics = Shop.tap(explore(), R.id.tv_condition);
        assertEquals(HealthTopicsActivity.class, topics.getClass());
        List<String> texts = Shop.visibleTexts(topics);
        assertTrue(texts.toString(), texts.containsAll(List.of("Immune Support", "Heart Health", "Sports & Fitness")));
        assertTrue(texts.toString(), !texts.contains("Sleep"));

        Activity list = Shop.tap(topics, "Heart Health");
        assertEquals(BaseProductListActivityR.class, list.getClass());
        texts = Shop.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Blue Harbor, Omega-3 Fish Oil, 1,000 mg, 180 Softgels",
                "Northwind Naturals, Magnesium Glycinate, 200 mg, 180 Tablets")));
    }

    @Test
    public void aSpecialtyTileOpensTheSpecialtysProducts() {
        Activity explore = explore();
        // Climbs two levels from the specialty's label to its tile. The click listener sits on the
        // tile's background image, not on the label.
        View tile = (View) Shop.view(explore, "Vegan").getParent().getParent();
        tile.findViewById(R.id.iv_bkg_specialty).performClick();
        Activity list = Shop.open(started());
        assertEquals(BaseProductListActivityR.class, list.getClass());
        List<String> texts = Shop.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Sunfield, Organic Rolled Oats, 32 oz (907 g)",
                "Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets")));
        // A product outside the specialty must not appear in its list.
        assertTrue(!texts.contains("Pure Peak, Creatine Monohydrate Powder, Unflavored, 500 g"));
    }

    @Test
    public void brandsAZFiltersByNameAndOpensTheBrandsProducts() {
        Activity brands = Shop.tap(explore(), R.id.tv_brand);
        assertEquals(BrandsActivity.class, brands.getClass());
        assertTrue(Shop.visibleTexts(brands).toString(), Shop.visibleTexts(brands).containsAll(List.of("Blue Harbor", "Oak & Ivy")));

        ((EditText) brands.findViewById(R.id.brands_search_text)).setText("oak");
        Shop.idle();
        assertTrue(Shop.visibleTexts(brands).contains("Oak & Ivy"));
        assertTrue(!Shop.visibleTexts(brands).contains("Blue Harbor"));
        tapText(brands.getWindow().getDecorView(), "Oak & Ivy");
        Intent list = started();
        // The brand row only requests the product list, so the test checks the target class and
        // the brand slug extra instead of opening the list.
        assertEquals(BaseProductListActivityR.class.getName(), list.getComponent().getClassName());
        assertEquals("oak-ivy", list.getStringExtra("catUrlName"));
    }

    @Test
    public void blogOpensAfterTheDisclaimerWithTheNewestArticlesFirst() {
        // as the home feed's blog section opens it ("see more")
        Activity disclaimer = Shop.open(new Intent(Shop.home(), BlogDisclaimerActivity.class));
        // Closing the disclaimer is what leads on to the blog list.
        Activity blog = Shop.tap(disclaimer, R.id.btn_close);
        assertEquals(BlogActivity.class, blog.getClass());
        List<String> texts = Shop.visibleTexts(blog);
        // The newer article must be present and appear before the older one; the >= 0 check stops
        // a missing article, whose index is -1, from passing.
        int newest = texts.indexOf("Whey or Plant Protein: A Short Guide");
        assertTrue(texts.toString(), newest >= 0 && newest < texts.indexOf("How Much Vitamin D Do You Need?"));
        // The article's date label must be shown alongside its title.
        assertTrue(texts.contains("2025-05-24"));

        // Clicking the search box opens the toolbar search, and onEditorAction with
        // IME_ACTION_SEARCH stands for pressing the keyboard's search key.
        blog.findViewById(R.id.search_txtbox).performClick();
        EditText box = ((BaseToolBarActivity) blog).getSearchBoxEditText();
        box.setText("oats");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.idle();
        texts = Shop.visibleTexts(blog);
        assertTrue(texts.toString(), texts.contains("Five Simple Breakfasts With Oats"));
        assertTrue(!texts.contains("How Much Vitamin D Do You Need?"));
    }

    @Test
    public void blogArticleOpensWithTheIdTheHomeFeedPassed() {
        // as a tap on an article of the home feed's blog section opens it
        Activity disclaimer = Shop.open(new Intent(Shop.home(), BlogDisclaimerActivity.class).putExtra("blogArticleId", "301"));
        List<String> texts = Shop.visibleTexts(Shop.tap(disclaimer, R.id.btn_close));
        assertTrue(texts.toString(), texts.containsAll(List.of("How Much Vitamin D Do You Need?", "2025-05-10")));
        assertTrue(!texts.contains("Five Simple Breakfasts With Oats"));
    }

    @Test
    public void blogFilterMenuPicksACategoryAndTheListShowsOnlyItsArticles() {
        Activity disclaimer = Shop.open(new Intent(Shop.home(), BlogDisclaimerActivity.class));
        Activity blog = Shop.tap(disclaimer, R.id.btn_close);
        ViewGroup menu = blog.findViewById(R.id.menu_floating_action_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Clicks each child that has no id and is clickable. In this menu that is its own toggle
        // button, while the entries inside it carry ids.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i).getId() == View.NO_ID && menu.getChildAt(i).isClickable()) {
                menu.getChildAt(i).performClick(); // the menu's own button opens it
            }
        }
        Shop.idle();
        assertTrue(Shop.visibleTexts(blog).contains("Filter"));

        // The filter button opens a category picker. Picking a category and applying finishes the
        // picker, and its result reaches the blog only through returnResult.
        Activity categories = Shop.tap(blog, R.id.filter_floating_action_button);
        Shop.tap(categories, "Fitness");
        Shop.tap(categories, R.id.btn_apply);
        returnResult(blog, categories);
        List<String> texts = Shop.visibleTexts(blog);
        assertTrue(texts.toString(), texts.containsAll(List.of("Fitness", "Whey or Plant Protein: A Short Guide")));
        assertTrue(texts.toString(), !texts.contains("How Much Vitamin D Do You Need?"));
    }

    @Test
    public void signedInHomeLeadsWithTheCustomersRecommendations() {
        // the Shop tab reopens home, now for the signed-in customer
        Activity home = Shop.tap(Shop.signIn(), R.id.home_dest);
        List<String> texts = Shop.visibleTexts(home);
        // Recommendations must be present and come before the super deals section.
        int recommendations = texts.indexOf("Recommendations");
        assertTrue(texts.toString(), recommendations >= 0 && recommendations < texts.indexOf("Super Deals"));
        assertTrue(texts.contains("Northwind Naturals, Magnesium Glycinate, 200 mg, 180 Tablets"));
        // buy it again: the products of the customer's orders (pictures only)
        long ordered = Shop.server().state().table("orders").stream().filter(o -> "C1001".equals(o.get("customerId")))
                .flatMap(o -> ((List<?>) o.get("items")).stream()).map(i -> ((java.util.Map<?, ?>) i).get("productId")).distinct().count();
        assertEquals(ordered, ((RecyclerView) home.findViewById(R.id.homepage_buyagain_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void homeSuperDealsViewMoreOpensTheSpecials() {
        Activity home = Shop.home();
        home.findViewById(R.id.more_superdeal).performClick();
        Intent deals = started();
        // The deals screen is chosen by the ordinal of the Deals enum. The -1 default makes a
        // missing extra fail instead of matching the first entry.
        assertEquals(DealsActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals(Constants.Deals.SPECIALS.ordinal(), deals.getIntExtra("dealType", -1));
        // the deals tabs show the specials' products
        List<String> texts = Shop.visibleTexts(Shop.open(deals));
        assertTrue(texts.toString(), texts.contains("Specials") && texts.contains("6 results"));
        assertTrue(texts.contains("Blue Harbor, Omega-3 Fish Oil, 1,000 mg, 180 Softgels"));
    }

    @Test
    public void recommendationsOfASignedOutUserWithoutHistoryAreTheBestSellers() {
        // the order receipt's "continue shopping" (BaseActivity.goToRecommendations)
        Activity list = Shop.open(new Intent(Shop.home(), Recommendations2Activity.class));
        List<String> texts = Shop.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"));
    }

    @Test
    public void comparisonShowsTheProductsAddedToCompare() {
        BaseToolBarActivity explore = (BaseToolBarActivity) explore();
        // Adds two product ids to the compare set through the toolbar activity's method. The
        // compare screen then shows a product's name and its price.
        explore.addToCompareBase("1001");
        explore.addToCompareBase("1002");
        // the compare tray's "compare" menu entry
        Activity compare = Shop.open(new Intent(explore, CompareProductActivity.class));
        List<String> texts = Shop.visibleTexts(compare);
        assertTrue(texts.toString(), texts.contains("Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"));
        assertTrue(texts.contains("$8.75"));
    }

    @Test
    public void toolbarSearchShowsTrendingKeywordsAndSearchesTheTypedText() {
        Activity home = Shop.home();
        // Clicking the empty search box shows trending keywords before anything is typed.
        home.findViewById(R.id.search_txtbox).performClick();
        Shop.idle();
        assertTrue(Shop.visibleTexts(home).toString(), Shop.visibleTexts(home).contains("Omega-3 Fish Oil"));

        EditText box = ((BaseToolBarActivity) home).getSearchBoxEditText();
        box.setText("omega");
        Shop.idle();
        // Restricts the search to the suggestion list so that the same text elsewhere on screen
        // cannot satisfy the check.
        assertTrue(find(home.findViewById(R.id.keyword_list), "Omega-3 Fish Oil") != null);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = started();
        assertEquals(BaseProductListActivityR.class.getName(), list.getComponent().getClassName());
        // Pressing search passes the typed text to the product list as its keyword extra.
        assertEquals("omega", list.getStringExtra("keyword"));
    }

    @Test
    public void toolbarSearchsOrderHistoryTabSearchesTheCustomersOrders() {
        Activity home = Shop.signIn();
        home.findViewById(R.id.search_txtbox).performClick();
        Shop.idle();
        // For this signed-in customer the search shows tabs, and the order history tab routes the
        // search to the customer's orders.
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_tab_layout).getVisibility());
        Shop.tap(home, "ORDER HISTORY");
        EditText box = ((BaseToolBarActivity) home).getSearchBoxEditText();
        box.setText("magnesium");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent orders = started();
        assertEquals(com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT.class.getName(), orders.getComponent().getClassName());
        assertEquals("magnesium", orders.getStringExtra("keyword"));
    }

    @Test
    public void accountMenuRatingOffersFeedback() {
        Activity account = Shop.tap(Shop.home(), R.id.myaccount_dest);
        // The menu label is read from the string resource so the tap follows the text the app
        // actually displays.
        tapText(account.getWindow().getDecorView(), account.getString(R.string.ids_app_btn_rating_feedback));
        dialog(account, AppRatingAndFeedbackDialog.class).requireView().findViewById(R.id.tv_leave_a_message).performClick();
        Intent feedback = started();
        assertEquals(WebViewFeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback page must be served from the test server's base URL, and its URL must carry
        // the app version text.
        assertTrue(feedback.getStringExtra("url"), feedback.getStringExtra("url").startsWith(Shop.server().baseUrl()));
        assertTrue(feedback.getStringExtra("url"), feedback.getStringExtra("url").contains("App version:7.4.0203,"));
    }

    @Test
    public void ratingPromptAfterAReviewWaitsAfterMaybeLater() {
        Activity home = Shop.home();
        // The flag marks that a review was just written. checkInAppRating then shows the yes or no
        // prompt, and choosing maybe later closes it.
        PreferenceManager.getInstance().setBooleanValue("property_product_review_status", true); // as WriteReviewFragment does
        AppRating.Companion.getInstance().checkInAppRating((FragmentActivity) home);
        Shop.idle();
        dialog(home, AppRatingYesOrNoDialog.class).requireView().findViewById(R.id.tv_maybe_later).performClick();
        Shop.idle();
        assertNull(dialog(home, AppRatingYesOrNoDialog.class));

        // Setting the same flag again right after maybe later must not bring the prompt back, so
        // the postponement outlasts a new review.
        PreferenceManager.getInstance().setBooleanValue("property_product_review_status", true);
        AppRating.Companion.getInstance().checkInAppRating((FragmentActivity) home);
        Shop.idle();
        assertNull(dialog(home, AppRatingYesOrNoDialog.class));
    }

    @Test
    public void reviewFilterNarrowsTheReviewsToTheLanguagePickedFromTheList() {
        // as the product page's "all reviews" opens it
        Activity reviews = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ReviewsActivity.class).putExtra("pid", "1004"));
        assertTrue(Shop.visibleTexts(reviews).toString(), !Shop.visibleTexts(reviews).contains("Geschmack okay"));
        Activity filter = Shop.tap(reviews, R.id.fab);
        assertEquals(FilterReviewsActivity.class, filter.getClass());
        Activity languages = Shop.tap(filter, R.id.languageFilter_wrapper);
        assertEquals(SelectableListActivity.class, languages.getClass());
        Shop.tap(languages, "Deutsch");
        Shop.tap(languages, com.iherc.R.id.button);
        // Results are handed back innermost first: the language list reports to the filter screen,
        // and only after applying does the filter screen report to the reviews list. In the other
        // order the filter would apply without the language.
        returnResult(filter, languages);
        Shop.tap(filter, R.id.apply_filters_btn);
        returnResult(reviews, filter);
        assertTrue(Shop.visibleTexts(reviews).toString(), Shop.visibleTexts(reviews).contains("Geschmack okay"));
    }

    @Test
    public void reviewPhotosOpenInTheSlideOutAtTheTappedPhoto() {
        // a review with two photos, as a customer's upload leaves it in the stand-in
        Shop.server().state().find("reviews", "id", "R2").put("images", new ArrayList<>(List.of("review-images/a.jpg", "review-images/b.jpg")));
        Activity reviews = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ReviewsActivity.class).putExtra("pid", "1001"));
        // Child 0 of the container is the first review's row of photo cards.
        ViewGroup cards = (ViewGroup) ((ViewGroup) reviews.findViewById(R.id.review_images_container)).getChildAt(0);
        cards.getChildAt(1).performClick();
        Activity slideOut = Shop.open(started());
        assertEquals(ImageSlideoutActivity.class, slideOut.getClass());
        assertTrue(Shop.visibleTexts(slideOut).contains(slideOut.getString(R.string.review_images)));
        ViewGroup thumbnails = slideOut.findViewById(R.id.prod_img_container);
        assertEquals(2, thumbnails.getChildCount());
        // The slide-out must open with the tapped photo, index 1, selected; tapping thumbnail 0
        // then moves the selection.
        assertTrue(thumbnails.getChildAt(1).isSelected());
        thumbnails.getChildAt(0).performClick();
        assertTrue(thumbnails.getChildAt(0).isSelected() && !thumbnails.getChildAt(1).isSelected());
    }

    @Test
    public void tappingTheProductPicturesOpensTheZoomViewerOnTheFrontPicture() {
        Activity page = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class).putExtra("pid", "1001"));
        View pictures = page.findViewById(R.id.hscroll_view);
        // A down and an up at the same point, 50 ms apart, make a tap.
        long now = SystemClock.uptimeMillis();
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // Advances the main looper's clock by 500 ms so that any tap handling posted with a delay
        // runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent zoom = started();
        assertEquals(ProductImageSlideout2Activity.class.getName(), zoom.getComponent().getClassName());
        Activity viewer = Shop.open(zoom);
        assertTrue(viewer.findViewById(R.id.prod_img_front).isSelected());
        // the stand-in's product has one picture: no back picture to switch to
        assertEquals(View.GONE, viewer.findViewById(R.id.prod_img_back).getVisibility());
    }

    @Test
    public void removingAProductFromTheCompareTrayDropsItFromTheComparison() {
        BaseToolBarActivity explore = (BaseToolBarActivity) explore();
        RecyclerView tray = explore.findViewById(R.id.product_image_recycler_view);
        // each add refreshes the tray from the shop's answer: the second waits for the first
        String[] pids = {"1001", "1002"};
        // Adds one product at a time and idles up to 50 rounds until the tray holds that many
        // items. The bound keeps the loop from hanging, and a shortfall then fails at the count
        // assertion.
        for (int added = 1; added <= pids.length; added++) {
            explore.addToCompareBase(pids[added - 1]);
            for (int i = 0; i < 50 && (tray.getAdapter() == null || tray.getAdapter().getItemCount() < added); i++) {
                Shop.idle();
            }
        }
        // Measures and lays the tray out at an exact 1000 by 400 pixels so the RecyclerView binds
        // its rows. findViewHolderForAdapterPosition returns null for a position that was never
        // laid out.
        tray.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tray.layout(0, 0, 1000, 400);
        assertEquals(2, tray.getAdapter().getItemCount());
        View first = tray.findViewHolderForAdapterPosition(0).itemView;
        // The tray's order is not assumed, so the id of whichever product is first is read from
        // its tag and recorded.
        String removed = String.valueOf(first.getTag(R.id.prod_id));
        first.performLongClick();
        Shop.idle();
        // btn1 of the remove dialog confirms the removal; the following loop then waits, up to 50
        // rounds, for the tray to shrink to one item.
        dialog(explore, RemoveProductCompareDialog.class).requireView().findViewById(R.id.btn1).performClick();
        for (int i = 0; i < 50 && tray.getAdapter().getItemCount() > 1; i++) {
            Shop.idle();
        }
        assertEquals(1, tray.getAdapter().getItemCount());

        List<String> texts = Shop.visibleTexts(Shop.open(new Intent(explore, CompareProductActivity.class)));
        String vitaminD = "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels";
        // Expects the vitamin D product on the comparison exactly when it was not the one removed.
        // If removed is "1001" it must be absent; otherwise it must be present.
        assertEquals(texts.toString(), !"1001".equals(removed), texts.contains(vitaminD));
    }

    @Test
    public void recommendationsOfASignedInCustomerLeadWithProductsLikeTheirOrders() {
        Activity home = Shop.signIn();
        // the order receipt's "continue shopping" (BaseActivity.goToRecommendations)
        List<String> texts = Shop.visibleTexts(Shop.open(new Intent(home, Recommendations2Activity.class)));
        assertTrue(texts.toString(), texts.contains("Northwind Naturals, Magnesium Glycinate, 200 mg, 180 Tablets"));
        // not the best sellers: nothing the customer has ordered already
        Shop.server().state().where("orders", "customerId", "C1001").stream().flatMap(o -> ((List<?>) o.get("items")).stream())
                .map(i -> Shop.server().state().product(((java.util.Map<?, ?>) i).get("productId")).get("name"))
                .forEach(name -> assertTrue(name + " in " + texts, !texts.contains(name)));
    }

    @Test
    public void myListSortedOnTheSortScreenShowsTheBestRatedFirst() {
        Shop.signIn();
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity list = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ListActivity.class));
        Activity sort = Shop.tap(list, R.id.sort_tv);
        assertEquals(SortFilterActivity.class, sort.getClass());
        // Picks best rating on the sort screen and applies it. The sort screen's result only
        // reaches the list through returnResult.
        Shop.tap(sort, sort.getString(R.string.best_rating));
        Shop.tap(sort, R.id.apply_filters_btn);
        returnResult(list, sort);
        // the default list's products, best rated first
        com.melvovan.stub.ShopState state = Shop.server().state();
        List<String> texts = Shop.visibleTexts(list);
        // Maps list L1's items to their products, sorts them by descending rating (the key is
        // negated), then maps each to its index among the visible texts. For example, ratings of
        // 4.8, 4.2 and 3.9 mean those three names must appear in that order. The assertion reads
        // three places, so the list needs at least three items.
        List<Integer> places = com.melvovan.stub.ShopState.records(state.find("lists", "id", "L1"), "items").stream().map(i -> state.product(i.get("productId")))
                .sorted(java.util.Comparator.comparing(p -> -state.rating(p))).map(p -> texts.indexOf(String.valueOf(p.get("name"))))
                .collect(java.util.stream.Collectors.toList());
        assertTrue(places + " in " + texts, places.get(0) >= 0 && places.get(0) < places.get(1) && places.get(1) < places.get(2));
    }

    @Test
    public void toolbarSearchsOrderHistoryTabKeepsEveryKeywordSearched() {
        Activity home = Shop.signIn();
        home.findViewById(R.id.search_txtbox).performClick();
        Shop.idle();
        Shop.tap(home, "ORDER HISTORY");
        EditText box = ((BaseToolBarActivity) home).getSearchBoxEditText();
        // Each search reads the started intent to drain it, so the queue holds nothing stale when
        // the test continues.
        for (String keyword : List.of("magnesium", "omega")) {
            box.setText(keyword);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            started();
        }
        // the tab's history, shown when the tab is opened again
        home.findViewById(R.id.search_txtbox).performClick();
        Shop.idle();
        Shop.tap(home, "PRODUCTS");
        Shop.tap(home, "ORDER HISTORY");
        View history = home.findViewById(R.id.search_history_list);
        assertTrue(find(history, "magnesium") != null && find(history, "omega") != null);
    }

    @Test
    public void blogCategoryFilterListsEachCategoryOnceAfterTheScreenComesBack() {
        Activity disclaimer = Shop.open(new Intent(Shop.home(), BlogDisclaimerActivity.class));
        Activity blog = Shop.tap(disclaimer, R.id.btn_close);
        blog.findViewById(R.id.filter_floating_action_button).performClick();
        Shop.idle();
        // Takes the picker's intent and builds the activity through Robolectric directly, so the
        // test holds its controller and can drive its lifecycle.
        Intent filter = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<? extends Activity> selector = org.robolectric.Robolectric
                .buildActivity(com.melvovan.other.selector.SingleSelectorListActivity.class, filter).setup();
        Shop.idle();
        ViewGroup rows = selector.get().findViewById(R.id.selector_item_container);
        int shown = rows.getChildCount();
        assertTrue(shown > 0);
        // the screen turns off and on again
        selector.pause().stop().restart().start().resume();
        Shop.idle();
        assertEquals(shown, rows.getChildCount());
    }

    @Test
    public void bestSellersCategoryFilterRestoresEachSelectedCategory() {
        // as the best sellers' filter button opens it again with the earlier choice (BestSellerFragment.openFilter)
        Activity filter = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), com.melvovan.catalog.BestSellersSelectableListActivity.class)
                .putExtra("categoryList", new ArrayList<>(List.of("Vitamins", "Vitamins & Minerals", "Grocery")))
                .putExtra("selectedItems", new ArrayList<>(List.of("Vitamins", "Vitamins & Minerals")))
                .putExtra("title", "Categories"));
        ViewGroup rows = filter.findViewById(R.id.filter_list);
        for (int i = 0; i < 3; i++) {
            // Rows 0 and 1 must be checked and row 2 unchecked, following the selectedItems extra.
            assertEquals(i < 2, ((android.widget.CheckBox) rows.getChildAt(i).findViewById(com.iherc.R.id.checkbox)).isChecked());
        }
    }

    @Test
    public void sortFilterKeepsTheHealthTopicPickedWhenApplied() {
        // a product list's filters, handed to the sort and filter screen as the list hands them (BaseProductListActivityR.sortFilterModel)
        com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel model = new com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModel();
        // The health topic is built with 5 as its second argument, and 5 is the id the final
        // assertion expects among the selected topics.
        model.setHealthTopicListJsonModelList(List.of(new com.melvovan.models.SortFilterHtListJsonModel("Heart Health", 5, 2)));
        // The sort screen reads this static model, so it must be set before the screen opens. It
        // is cleared after applying so later tests do not see it, while the local reference still
        // allows the check.
        BaseProductListActivityR.sortFilterModel = model;
        Activity sort = Shop.open(new Intent(Shop.home(), SortFilterActivity.class).putExtra("open", 1));
        Activity topics = Shop.tap(sort, R.id.health_topics_row);
        Shop.tap(topics, "Heart Health");
        Shop.tap(topics, com.iherc.R.id.button);
        returnResult(sort, topics);
        Shop.tap(sort, R.id.apply_filters_btn);
        BaseProductListActivityR.sortFilterModel = null;
        assertEquals(java.util.Set.of("5"), com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterfaceKt.toIDs(model.getSelectedHealthTopicsList()));
    }

    @Test
    public void homeCornerDialogClosesOnATapOnItsArea() {
        FragmentActivity home = (FragmentActivity) Shop.home();
        // Shows the dialog with no tag; it is found again by class through the dialog helper.
        new com.mobile.app.business.catalog.newhome.view.NewHomeCornerDialog().show(home.getSupportFragmentManager(), null);
        Shop.idle();
        ((androidx.fragment.app.DialogFragment) dialog(home, com.mobile.app.business.catalog.newhome.view.NewHomeCornerDialog.class))
                .requireDialog().findViewById(R.id.new_home_help_outside_ll).performClick();
        Shop.idle();
        assertNull(dialog(home, com.mobile.app.business.catalog.newhome.view.NewHomeCornerDialog.class));
    }
}
