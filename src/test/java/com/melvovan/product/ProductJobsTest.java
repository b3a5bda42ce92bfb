package com.melvovan.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.start.Shop;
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

    private static final String VITAMIN_D = "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels";
    private static final String VITAMIN_C = "Sunfield, Vitamin C with Rose Hips, 1,000 mg, 100 Tablets";

    private static Activity search(String keyword) {
        Shop.server();
        return Shop.open(BaseProductListActivityRHelper.Companion.getSearchIntent(ApplicationProvider.getApplicationContext(), keyword));
    }

    @Test
    public void searchListsTheMatchingProductsWithTheirPrices() {
        List<String> texts = Shop.visibleTexts(search("vitamin"));
        assertTrue(texts.toString(), texts.contains(VITAMIN_D) && texts.contains(VITAMIN_C));
        assertTrue(texts.contains("$8.75")); // the running flash deal's price
        assertFalse(texts.contains("Pure Peak, Whey Protein Isolate, Vanilla, 2 lb (907 g)"));
    }

    @Test
    public void filteringByBrandCountsLiveAndNarrowsTheList() {
        Activity list = search("vitamin");
        Shop.tap(list, R.id.productlist_filter_sort_button);
        View sheet = ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("filter"))
                .requireDialog().getWindow().getDecorView();
        tapRow(sheet, "Brands");
        tapRow(sheet, "Northwind Naturals (1)");
        TextView apply = sheet.findViewById(R.id.buttonApply);
        assertEquals("Show 1 results", apply.getText().toString());

        apply.performClick();
        Shop.idle();
        List<String> texts = Shop.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains(VITAMIN_D));
        assertFalse(texts.contains(VITAMIN_C));
    }

    /** Taps the list row that shows this text, as a user taps it. */
    static void tapRow(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Shop.idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
