package com.melvovan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.R;
import com.melvovan.navigation.ShopActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone of 360 by 740 dp: the screens a new user reaches by touch from the start show each control
 * and text that their code fills with a size, on the screen, where a touch reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {

    @After
    public void reset() {
        Shop.reset();
    }

    @Test
    public void theScreensReachedByTouchFromTheStartShowTheirControls() {
        Activity region = Shop.launch();
        assertUsable(region);
        Activity home = Shop.touch(region, R.id.regional_button_save);
        assertEquals(ShopActivity.class, home.getClass());
        assertUsable(home);
        Activity tab = home;
        for (int id : new int[] {R.id.explore_dest, R.id.cart_dest, R.id.myaccount_dest}) {
            tab = Shop.touch(home, id);
            assertNotSame(home, tab);
            assertUsable(tab);
        }
        // on a device the Facebook SDK's init provider (manifest) starts it; Robolectric runs no provider
        com.facebook.FacebookSdk.sdkInitialize(tab.getApplicationContext());
        Activity signIn = Shop.touch(tab, R.id.tv_sign_in);
        assertNotSame(tab, signIn);
        assertUsable(signIn);
    }

    static void assertUsable(Activity screen) {
        List<String> faults = faults(screen);
        assertTrue(screen.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    /** The views on the screen that show a text or take a tap but have no size or lie off the screen. */
    static List<String> faults(Activity screen) {
        List<String> faults = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        check(root, new Rect(0, 0, root.getWidth(), root.getHeight()), false, false, faults);
        return faults;
    }

    private static void check(View view, Rect screen, boolean scrollsAcross, boolean scrollsDown, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || parked(view, screen)) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (control(view) && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            return;
        }
        if (shows(view) && (!scrollsAcross && (at[0] < screen.left || at[0] + view.getWidth() > screen.right)
                || !scrollsDown && at[1] >= screen.bottom)) {
            faults.add(name(view) + " lies off the screen at " + at[0] + "," + at[1]);
        }
        if (view instanceof ViewGroup) {
            boolean across = scrollsAcross || view instanceof HorizontalScrollView || pager(view.getClass())
                    || view instanceof RecyclerView && view.canScrollHorizontally(1) | view.canScrollHorizontally(-1);
            boolean down = scrollsDown || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), screen, across, down, faults);
            }
        }
    }

    /** The sliding panel under the screen (the compare tray), which its code slides up when it has products. */
    private static boolean parked(View view, Rect screen) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.getParent() instanceof com.sothree.slidinguppanel.SlidingUpPanelLayout
                && ((ViewGroup) view.getParent()).indexOfChild(view) == 1 && at[1] >= screen.bottom;
    }

    private static boolean pager(Class<?> type) {
        return type != null && (type.getSimpleName().contains("ViewPager") || pager(type.getSuperclass()));
    }

    private static boolean shows(View view) {
        return view instanceof TextView ? ((TextView) view).getText().length() > 0 : view.isClickable();
    }

    /** Whether the view shows a text or takes a tap, or holds a visible view that does. */
    private static boolean control(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (shows(view)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (control(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
