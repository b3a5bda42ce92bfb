/*
 * Robolectric tests that drive the app's product screens (search list, filter sheet, detail page,
 * reviews, wish lists, order review warnings) against the shop that the Shop helper serves. A test
 * opens a screen through Shop.open, usually after Shop.server() and sometimes after Shop.signIn()
 * or Shop.flag. It then taps views and checks two things: the texts the screen shows, and the
 * tables of the shop's ShopState. The static helpers search, detail, reviewsTab, dialog, tapRow
 * and find do the shared steps: opening a screen, reaching a dialog's window, and locating a view
 * by its exact text.
 */
package com.melvovan.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.catalog.ProductDetailActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.dialog.AddToWishListDialogFragment;
import com.melvovan.dialog.NewListDialog;
import com.melvovan.dialog.PageNotFoundDialog;
import com.melvovan.dialog.Prop65WarningDialog;
import com.melvovan.dialog.RestrictedInCaliforniaWarningDialog;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequestKt;
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The product part's jobs: the product list, its sort & filter sheet, the product detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProductJobsTest {

    /**
     * Full names exactly as the list and detail rows render them, because find and Shop.tap match
     * whole texts, not substrings.
     */
    private static final String VITAMIN_D = "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels";
    private static final String VITAMIN_C = "Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets";

    /**
     * Calls Shop.server() before the list opens, as detail does, then opens the list's search
     * intent for keyword and returns the screen Shop.open started.
     */
    private static Activity search(String keyword) {
        Shop.server();
        return Shop.open(BaseProductListActivityRHelper.Companion.getSearchIntent(ApplicationProvider.getApplicationContext(), keyword));
    }

    @Test
    public void searchListsTheMatchingProductsWithTheirPrices() {
        List<String> texts = Shop.visibleTexts(search("vitamin"));
        // Each assertion message is the whole visible text list, so a failure shows what the
        // screen held instead.
        assertTrue(texts.toString(), texts.contains(VITAMIN_D) && texts.contains(VITAMIN_C));
        assertTrue(texts.contains("$8.75")); // the running flash deal's price
        // The whey product's name lacks "vitamin", so the keyword must leave it out.
        assertFalse(texts.contains("Pure Peak, Whey Protein Isolate, Vanilla, 2 lb (907 g)"));
    }

    @Test
    public void theListsToolbarSearchOpensItsOverlayAndListsTheProductsSearched() {
        Activity list = search("vitamin");
        // The list fills after its request answers, so the test waits for a known row before it
        // clicks the toolbar.
        Shop.waitFor(() -> Shop.visibleTexts(list).contains(VITAMIN_D));
        list.findViewById(R.id.search_txtbox).performClick();
        // the overlay: trending keywords, or the suggestions for the list's keyword, whichever the shop answers last
        Shop.waitFor(() -> list.findViewById(R.id.search_history_container).getVisibility() == View.VISIBLE);
        // The search box is reached through BaseToolBarActivity's getter; the cast holds only
        // because the list screen extends that class.
        EditText box = ((com.melvovan.activities.base.BaseToolBarActivity) list).getSearchBoxEditText();
        box.setText("protein");
        // The IME search action submits the typed keyword, just as the keyboard's search key
        // would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Under Robolectric a started activity is only recorded. getNextStartedActivity pops that
        // intent and Shop.open actually launches the new list.
        List<String> texts = Shop.visibleTexts(Shop.open(shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity()));
        assertTrue(texts.toString(), texts.contains("Pure Peak, Whey Protein Isolate, Vanilla, 2 lb (907 g)"));
        assertFalse(texts.contains(VITAMIN_D));
    }

    @Test
    public void filteringByBrandCountsLiveAndNarrowsTheList() {
        Activity list = search("vitamin");
        // The filter button shows a DialogFragment under the tag "filter", which the next line
        // looks up.
        Shop.tap(list, R.id.productlist_filter_sort_button);
        // A dialog's views live in its own window rather than the activity's hierarchy, so
        // searches start from the dialog window's decor view.
        View sheet = ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("filter"))
                .requireDialog().getWindow().getDecorView();
        tapRow(sheet, "Brands");
        // The brand row's label carries its live count, "(1)", so the text must match it exactly.
        tapRow(sheet, "Northwind Naturals (1)");
        TextView apply = sheet.findViewById(R.id.buttonApply);
        // The apply button's count updates as rows are ticked, before anything is applied.
        assertEquals("Show 1 results", apply.getText().toString());

        apply.performClick();
        // Idling lets the filtered request finish before the list is read.
        Shop.idle();
        List<String> texts = Shop.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains(VITAMIN_D));
        assertFalse(texts.contains(VITAMIN_C));
    }

    @Test
    public void aListedProductOpensItsDetailPageWithPriceStockAndTabs() {
        // Tapping the row by its text returns the activity that the tap started.
        Activity page = Shop.tap(search("vitamin"), VITAMIN_D);
        assertEquals(ProductDetailActivity.class, page.getClass());
        List<String> texts = Shop.visibleTexts(page);
        // $12.50 is the list price and $8.75 the deal price: 12.50 × 0.70 = 8.75, which is the
        // "30% off" shown.
        assertTrue(texts.toString(), texts.containsAll(List.of("Northwind Naturals", "$8.75", "$12.50", "In stock", "30% off")));
        assertTrue(texts.containsAll(List.of("Overview", "Details", "Reviews", "Q&A", "\u2022 Product code: NWN-00101")));
    }

    /**
     * Opens the detail page for pid by putting it in the "pid" extra; a pid the shop lacks still
     * opens the page.
     */
    private static Activity detail(String pid) {
        Shop.server();
        return Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class).putExtra("pid", pid));
    }

    @Test
    public void addToCartOnTheDetailPagePutsTheProductInTheCart() {
        Shop.tap(detail("1001"), R.id.addToCart_button);
        assertTrue(Shop.server().state().table("cart").toString(),
                Shop.server().state().table("cart").stream().anyMatch(l -> String.valueOf(l.get("pid")).equals("1001")));
    }

    /** Taps the page's Reviews tab (its pager also holds the tab's "Reviews" link to all reviews). */
    private static Activity reviewsTab(Activity page) {
        ((TabLayout) page.findViewById(R.id.tablayout)).getTabAt(2).view.performClick();
        // The tab switch and its review request finish only once the looper idles.
        Shop.idle();
        return page;
    }

    @Test
    public void theReviewsTabShowsTheProductsReviews() {
        Activity page = reviewsTab(detail("1001"));
        List<String> texts = Shop.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Good value", "Posted by Sam K. on Apr 2, 2025")));
    }

    @Test
    public void helpfulVoteOnTheReviewsTabCountsAtTheShopAndOnTheReview() {
        Shop.flag("android_whole_ugc_incentive", true); // the review rewards on, their Android badge off
        Shop.signIn();
        Activity page = Shop.tap(reviewsTab(detail("1001")), R.id.iv_thumb_up); // Sam K.'s review, 2 found it helpful
        // The tap must move the shop's count from 2 to 3.
        assertEquals(3, ShopState.integer(Shop.server().state().find("reviews", "id", "R2"), "helpful"));
        // The review's own counter must show the same 3, not only the shop's table.
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_thumb_up_count)).getText().toString());
    }

    @Test
    public void reportOnAReviewOfTheReviewsTabReachesTheShop() {
        Shop.flag("android_whole_ugc_incentive", true);
        Shop.signIn();
        Activity page = reviewsTab(detail("1001"));
        // Searching inside review_list ties the button to a review row, and the ids come from
        // com.iherc.R as they stand.
        TextView report = page.findViewById(R.id.review_list).findViewById(com.iherc.R.id.report_button);
        // isShown also needs every ancestor to be visible, so a hidden tab page would fail here.
        assertTrue(Shop.visibleTexts(page).toString(), report.isShown() && "Report".contentEquals(report.getText()));
        report.performClick();
        Shop.idle();
        // One tap on Report raises the review's abuseCount to exactly 1.
        assertEquals(1, ShopState.integer(Shop.server().state().find("reviews", "id", "R2"), "abuseCount"));
    }

    @Test
    public void aReviewWrittenFromTheReviewsTabCountsInTheProductsReviewFigures() {
        Shop.signIn();
        Activity page = reviewsTab(detail("1006"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rate_it).getVisibility()); // no review yet
        Activity write = Shop.tap(page, R.id.write_review_btn);
        // The rating view's children carry tags; the one tagged "4" gives four stars.
        write.findViewById(R.id.rating_v).findViewWithTag("4").performClick();
        ((EditText) write.findViewById(R.id.review_title_edit)).setText("Smells lovely");
        ((EditText) write.findViewById(R.id.review_content_edit)).setText("Mild lavender, rinses clean.");
        Shop.tap(write, R.id.submit_tv);

        // Reopening the page makes it fetch its figures again, so the counts come from the shop
        // rather than local state.
        page = reviewsTab(detail("1006"));
        assertEquals("1", ((TextView) page.findViewById(R.id.nb_review)).getText().toString());
        List<String> summary = Shop.visibleTexts(Shop.tap(page, R.id.all_reviews));
        // With a single four-star review the average reads "4.0" and the count "1 review".
        assertTrue(summary.toString(), summary.containsAll(List.of("4.0", "1 review")));
    }

    @Test
    public void addToWishListOnTheDetailPagePutsTheProductInTheTickedList() {
        Shop.signIn();
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity page = Shop.tap(detail("1001"), R.id.wishlist_button);
        // The dialog is found by its class; orElseThrow fails the test if none is showing.
        DialogFragment lists = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddToWishListDialogFragment).findFirst().orElseThrow(AssertionError::new);
        find(lists.requireDialog().getWindow().getDecorView(), "Gym").performClick();
        Shop.idle();
        // L2 is the Gym list, so tapping Gym must store productId=1001 in it.
        assertTrue(Shop.server().state().find("lists", "id", "L2").toString().contains("productId=1001"));
    }

    @Test
    public void addToWishListByDefaultTicksTheListsHoldingTheProductAndFilesItAsTickedOrInANewList() {
        Shop.signIn();
        Activity page = Shop.tap(detail("1004"), R.id.wishlist_button); // the whey is on the Gym list
        View window = dialog(page, AddToWishListDialogFragment.class);
        // The product already sits on Gym, so its box opens ticked.
        assertTrue(((CompoundButton) find(window, "Gym")).isChecked());
        find(window, "My List").performClick();
        // The second tap unticks Gym, which must drop the product from L2 while L1, My List, gains
        // it.
        find(window, "Gym").performClick();
        Shop.idle();
        assertTrue(Shop.server().state().find("lists", "id", "L1").toString().contains("productId=1004"));
        assertFalse(Shop.server().state().find("lists", "id", "L2").toString().contains("productId=1004"));

        find(window, "Add new list").performClick(); // a new list holding the product
        Shop.idle();
        // Tapping "Add new list" shows a NewListDialog in the same activity, found again through
        // dialog().
        View newList = dialog(page, NewListDialog.class);
        ((CustomFloatingEditText) newList.findViewById(R.id.floating_edit_text)).getEditText().setText("Protein");
        find(newList, "Save").performClick();
        Shop.idle();
        // The new list is found by name because the shop assigns its id.
        assertTrue(Shop.server().state().find("lists", "name", "Protein").toString().contains("productId=1004"));
    }

    @Test
    public void aProductTheShopDoesNotKnowShowsTheErrorPageWithRetry() {
        Shop.server();
        // The shop knows no product 9999, so the page shows its error state instead of a product.
        Activity page = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class).putExtra("pid", "9999"));
        assertTrue(Shop.visibleTexts(page).toString(), Shop.visibleTexts(page).containsAll(List.of("Oops, something went wrong", "Try again")));
    }

    @Test
    public void aProductNotSoldInTheShoppersCountryShowsPageNotFoundWhoseButtonGoesHome() {
        Shop.server();
        PreferenceManager.getInstance().setStringValue("countryCode", "JP"); // the fish oil is not sold in Japan
        Activity page = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class).putExtra("pid", "1002"));
        DialogFragment notFound = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PageNotFoundDialog).findFirst().orElseThrow(AssertionError::new);
        View window = notFound.requireDialog().getWindow().getDecorView();
        assertEquals("Page not found", ((TextView) window.findViewById(com.iherc.R.id.title)).getText().toString());

        // btn0 is the not-found dialog's button; the next assertion checks the home screen it
        // starts.
        window.findViewById(com.iherc.R.id.btn0).performClick();
        Shop.idle();
        assertEquals(ShopActivity.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderReviewWarnsOfProductsRestrictedInCaliforniaAndOfProp65ProductsBeforeTheReview() {
        CountrySelectionRequestKt.clearCountrySelectionRequest(); // a cart destination chosen in an earlier test outlives it
        Shop.signIn();
        // The first address is moved to region CA before checkout, so California rules apply to
        // the cart.
        ShopState.records(Shop.server().state().find("customers", "id", "C1001"), "addresses").get(0).put("region", "CA");
        Shop.tap(detail("1005"), R.id.addToCart_button); // the creatine may not be sold in California
        Shop.tap(detail("1004"), R.id.addToCart_button); // the whey carries a Prop 65 warning
        Activity review = Shop.open(new Intent(ApplicationProvider.getApplicationContext(), OrderReviewActivity.class)
                .putExtra("basketUrl", Shop.server().baseUrl() + "/web/basket")); // as the cart's checkout button opens it

        // The California dialog comes first; Prop 65 is checked only after it is dealt with.
        View restricted = dialog(review, RestrictedInCaliforniaWarningDialog.class);
        assertTrue(find(restricted, "Pure Peak, Creatine Monohydrate Powder, Unflavored, 500 g") != null);
        // Remove must take the restricted product out of the shop's cart table, not only out of
        // the dialog.
        find(restricted, "Remove").performClick();
        Shop.idle();
        assertTrue(Shop.server().state().table("cart").stream().noneMatch(l -> String.valueOf(l.get("pid")).equals("1005")));

        View prop65 = dialog(review, Prop65WarningDialog.class);
        assertTrue(find(prop65, "Pure Peak, Whey Protein Isolate, Vanilla, 2 lb (907 g)") != null);
        find(prop65, "Agree").performClick();
        Shop.idle();
        // After Agree the review screen itself shows, with the customer's street address.
        assertTrue(Shop.visibleTexts(review).toString(), Shop.visibleTexts(review).contains("100 Market Street"));
    }

    /** The window of the dialog of this class that the screen shows. */
    private static View dialog(Activity screen, Class<? extends DialogFragment> type) {
        // Takes the first attached fragment of the given class, fails with AssertionError when
        // none exists, and returns its dialog window's decor view.
        return ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new)).requireDialog().getWindow().getDecorView();
    }

    /** Taps the list row that shows this text, as a user taps it. */
    static void tapRow(View root, String text) {
        // The text must be on screen; otherwise find returns null and the climb below throws.
        View row = find(root, text);
        // The RecyclerView's direct child is the item view that holds the click handling, so the
        // loop climbs from the text view up to it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling runs whatever the click posted, such as a refreshed count.
        Shop.idle();
    }

    /**
     * Depth-first, pre-order search: returns the first TextView whose whole text equals text, or
     * null when none matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the condition skips the loop for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addToWishListForAProductOnlyInAnEarlierListOffersToAddOrRemoveIt() {
        Shop.signIn();
        // This product sits only on My List, so that box opens ticked.
        Activity page = Shop.tap(detail("1002"), R.id.wishlist_button); // on My List, not on Gym
        View window = dialog(page, AddToWishListDialogFragment.class);
        assertTrue(((CompoundButton) find(window, "My List")).isChecked());
        assertTrue(find(window, "Add this product to your lists or remove it from them.") != null);
    }

    @Test
    public void addToWishListIntoAListDeletedMeanwhileSaysItFailed() {
        Shop.signIn();
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity page = Shop.tap(detail("1001"), R.id.wishlist_button);
        View window = dialog(page, AddToWishListDialogFragment.class);
        ShopState state = Shop.server().state();
        // The list is removed from the shop after the dialog has loaded, so the dialog still
        // offers it.
        state.table("lists").remove(state.find("lists", "id", "L2")); // deleted on another device
        find(window, "Gym").performClick();
        Shop.idle();
        // The failed add must show the app's generic error string as a toast.
        assertEquals(page.getString(R.string.error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
