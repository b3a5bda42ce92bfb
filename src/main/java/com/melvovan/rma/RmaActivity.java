/*
 * Hosts a four-page return request flow in a view pager and acts as the RmaHandler that its page
 * fragments call back into. onCreate reads the order number, region and optional shipping name and
 * address from the launching intent, and finishes when the order number or a nonzero region is
 * missing, then builds the pager. Pages move by index: the issue type page stores an order or item
 * level type, goToInfo opens the matching info page, and goToReturn opens the return page.
 * getAnswers reads answers from whichever info page matches the stored type, and back presses walk
 * the pages in reverse.
 */
package com.melvovan.rma;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.Constants;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.interfaces.OnPageSelectedInterface;
import com.melvovan.models.BackPressedListener;
import com.melvovan.rma.models.Answer;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class RmaActivity extends BaseToolBarActivity implements RmaContract.RmaHandler {
    public static String TAG = RmaActivity.class.getSimpleName();

    public static final int RMA_REQUEST = 69;
    private int region;
    private String orderNumber;

    /**
     * Null until the issue type page reports a choice through setIssueType.
     */
    private Constants.RmaType type = null;

    private ViewPager viewPager;
    private RmaPagerAdapter pagerAdapter;

    /**
     * Page indices of the pager, also used as adapter positions, so getItem and getFragItem map
     * each index to the same page.
     */
    protected final int ISSUE_TYPE = 0;
    protected final int ORDER_ISSUE = 1;
    protected final int ITEM_ISSUE = 2;
    protected final int RETURN = 3;

    /**
     * Index of the page last selected or navigated to, kept in step by onPageSelected and the goTo
     * methods.
     */
    protected int current;
    /**
     * Read from the "canRmaWholeOrder" extra, which defaults to true when absent, and passed
     * through the adapter to the issue type page.
     */
    private boolean canCreateWholeRma;

    /**
     * Set from the selected page when that page implements BackPressedListener; onKeyDown notifies
     * it before moving pages.
     */
    private BackPressedListener backPressedListener;

    @Nullable
    String mShippingName;
    @Nullable
    String mShippingAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle(getString(R.string.order_issues));
        addViewPagerToMainContent();

        Bundle bund = getIntent().getExtras();
        // Both an order number and a nonzero region are required; without them the activity
        // finishes.
        if (bund != null && bund.getString("orderNumber") != null && bund.getInt("region", 0) != 0) {
            orderNumber = bund.getString("orderNumber");
            region = bund.getInt("region");
            canCreateWholeRma = bund.getBoolean("canRmaWholeOrder", true);

            String firstName = bund.getString("firstName");
            String lastName = bund.getString("lastName");
            // Builds "First Last" from the two name extras; with neither present the name stays
            // null.
            StringBuilder shippingName = new StringBuilder();
            if (firstName != null) {
                shippingName.append(firstName);
            }
            if (lastName != null) {
                shippingName.append(" ").append(lastName);
            }
            mShippingName = shippingName.length() > 0 ? shippingName.toString() : null;

            String addr1 = bund.getString("addr1");
            String addr2 = bund.getString("addr2");
            String addr3 = bund.getString("addr3");
            // An address is built only when at least one address line is present. Example: addr1
            // "A1", addr2 "", addr3 absent, city "C", regionName "R", postalCode "P" gives "A1\nC,
            // R P".
            if (addr1 != null || addr2 != null || addr3 != null) {
                List<String> addrs = new ArrayList<>();
                addrs.add(addr1);
                addrs.add(addr2);
                addrs.add(addr3);
                addrs.add(String.format("%s, %s %s", bund.getString("city"), bund.getString("regionName"), bund.getString("postalCode")));
                // Drops every empty or null entry, so missing address lines leave no blank lines
                // in the joined text.
                addrs.removeAll(Arrays.asList("", null));
                mShippingAddress = TextUtils.join("\n", addrs);
            }
        } else {
            finish();
        }
        viewPager = findViewById(com.iherc.R.id.viewpager);
        pagerAdapter = new RmaPagerAdapter(getSupportFragmentManager(), canCreateWholeRma);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of four keeps all of them instantiated, so getFragItem and
        // getAnswers can reach pages that are off screen.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps current in step with swipes as well as with programmatic moves.
                current = i;
                Fragment frag = pagerAdapter.getFragItem(current);
                if (frag instanceof OnPageSelectedInterface) {
                    ((OnPageSelectedInterface) frag).onPageSelected();
                }
                // The listener is replaced only when the new page implements the interface;
                // otherwise the earlier one stays set.
                if (frag instanceof BackPressedListener)
                    backPressedListener = (BackPressedListener) frag;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public RmaActivity() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean success = super.onCreateOptionsMenu(menu);

        // Hides the action_cart and action_search items of the base menu.
        MenuItem searchItem = menu.findItem(R.id.action_cart);
        searchItem.setVisible(false);

        MenuItem accItem = menu.findItem(R.id.action_search);
        accItem.setVisible(false);

        return success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the flow in reverse: info pages 1 and 2 go to the issue type page, the return
        // page 3 goes back to the matching info page, and only on the issue type page does the key
        // reach default handling. The page's back listener is told first in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressedListener != null) {
                backPressedListener.onBackPressed();
            }
            if (viewPager.getCurrentItem() == ORDER_ISSUE || viewPager.getCurrentItem() == ITEM_ISSUE) {
                goToType();
            } else if (viewPager.getCurrentItem() == RETURN) {
                goToInfo();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            // Consumes the event so the activity stays open while moving between pages.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void goToInfo() {
        // ORDER_LEVEL opens page 1; any other value, including an unset null type, opens the item
        // page 2.
        if (getIssueType() == Constants.RmaType.ORDER_LEVEL) {
            current = ORDER_ISSUE;
        } else {
            current = ITEM_ISSUE;
        }
        viewPager.setCurrentItem(current, true);

    }

    @Override
    public void goToType() {
        current = ISSUE_TYPE;
        viewPager.setCurrentItem(ISSUE_TYPE, true);
    }

    @Override
    public void goToReturn() {
        current = RETURN;
        viewPager.setCurrentItem(RETURN, true);
    }

    @Override
    public void setIssueType(Constants.RmaType rmaType) {
        this.type = rmaType;
    }

    @Override
    public Constants.RmaType getIssueType() {
        return this.type;
    }

    @Override
    public int getRegion() {
        return this.region;
    }

    @Override
    public void setResult(boolean isSuccessful) {
        // Overloads Activity.setResult: the outcome travels in the "isSuccessful" extra while the
        // result code is RESULT_OK in both cases.
        Intent intent = new Intent();
        intent.putExtra("isSuccessful", isSuccessful);
        setResult(RESULT_OK, intent);
    }

    /**
     * Returns the same value as getIssueType.
     */
    public Constants.RmaType getType() {
        return this.type;
    }

    @Override
    public void showSpinnerDialog(String title, final ArrayList<String> list, final CustomFloatingEditTextSpinner floatingSpinner) {
        final Dialog dialog = createNumberPickerDialog();

        TextView txtTitle = dialog.findViewById(com.iherc.R.id.title);
        txtTitle.setText(title);

        TextView itemLab = dialog.findViewById(com.iherc.R.id.items_lbl);
        itemLab.setVisibility(View.GONE);

        NumberPicker picker = dialog.findViewById(com.iherc.R.id.numberpicker);
        // Picker values are list indices from 0 to size minus one, shown as the list strings.
        picker.setDisplayedValues(list.toArray(new String[list.size()]));
        picker.setMinValue(0);
        picker.setMaxValue(list.size() - 1);
        picker.setWrapSelectorWheel(false);

        TextView btn0 = dialog.findViewById(com.iherc.R.id.btn0);
        btn0.setText(getString(R.string.select));
        btn0.setVisibility(View.VISIBLE);
        dialog.findViewById(com.iherc.R.id.button_container).setVisibility(View.VISIBLE);

        floatingSpinner.setEditTextNotEditable();
        floatingSpinner.setTextColor(R.color.black);

        String valueStr = floatingSpinner.getEditTextString();
        // Preselects the entry matching the spinner's current text. Example: list ["Damaged",
        // "Missing"] with text "Missing" selects 1; text absent from the list selects 0.
        if (valueStr != null && !valueStr.isEmpty() && list.indexOf(valueStr) != -1) { // -1 is not a valid NumberPicker value
            picker.setValue(list.indexOf(valueStr));
        } else {
            picker.setValue(0);
        }

        btn0.setOnClickListener(v -> {
            try {
                // Any failure while reading the choice is logged, and the dialog is still
                // dismissed.
                floatingSpinner.setText(list.get(picker.getValue()));
            } catch (Exception ex) {
                Utils.setLog("RmaActivity", "selectReason_OnClick 1", ex.getMessage());
                ex.printStackTrace();
            }

            dialog.dismiss();
        });

        // Does not show on a finishing activity, nor a second time while already showing.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public List<Answer> getAnswers() {
        // Reads answers from the info page matching the issue type and returns null when no type
        // has been chosen; the cast expects those pages to implement Rmaable.
        if (getIssueType() == Constants.RmaType.ORDER_LEVEL) {
            return ((RmaContract.Rmaable) pagerAdapter.getFragItem(ORDER_ISSUE)).getAnswers();
        } else if (getIssueType() == Constants.RmaType.ITEM_LEVEL) {
            return ((RmaContract.Rmaable) pagerAdapter.getFragItem(ITEM_ISSUE)).getAnswers();
        }
        return null;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Nullable
    @Override
    public String getShippingName() {
        return mShippingName;
    }

    @Nullable
    @Override
    public String getShippingAddress() {
        return mShippingAddress;
    }

    /**
     * Builds the four pages by index and keeps references to the instances the pager actually
     * attaches.
     */
    private class RmaPagerAdapter extends FragmentPagerAdapter {
        RmaIssueTypeFragment rmaIssueTypeFragment;
        RmaOrderIssueFragment rmaOrderIssueFragment;
        RmaItemIssueFragment rmaItemIssueFragment;
        RmaReturnFragment rmaReturnFragment;
        private int NUM_ITEMS = 4;
        private boolean canCreateWholeOrderRMA = true;

        RmaPagerAdapter(FragmentManager fragmentManager, boolean canCreateWholeOrderRMA) {
            super(fragmentManager);
            this.canCreateWholeOrderRMA = canCreateWholeOrderRMA;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case ISSUE_TYPE:
                    return RmaIssueTypeFragment.newInstance(canCreateWholeOrderRMA);
                case ORDER_ISSUE:
                    return RmaOrderIssueFragment.newInstance();
                case ITEM_ISSUE:
                    return RmaItemIssueFragment.newInstance();
                case RETURN:
                    return RmaReturnFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the base class can return a fragment restored by the fragment
            // manager rather than one from getItem, so references are captured here instead of in
            // getItem.
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case ISSUE_TYPE:
                    rmaIssueTypeFragment = (RmaIssueTypeFragment) createdFragment;
                    break;
                case ORDER_ISSUE:
                    rmaOrderIssueFragment = (RmaOrderIssueFragment) createdFragment;
                    break;
                case ITEM_ISSUE:
                    rmaItemIssueFragment = (RmaItemIssueFragment) createdFragment;
                    break;
                case RETURN:
                    rmaReturnFragment = (RmaReturnFragment) createdFragment;
                default:
                    break;
            }
            return createdFragment;
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        /**
         * Returns null for a page the pager has not instantiated yet, or for an index outside 0 to
         * 3.
         */
        Fragment getFragItem(int position) {
            switch (position) {
                case ISSUE_TYPE:
                    return rmaIssueTypeFragment;
                case ORDER_ISSUE:
                    return rmaOrderIssueFragment;
                case ITEM_ISSUE:
                    return rmaItemIssueFragment;
                case RETURN:
                    return rmaReturnFragment;
                default:
                    return null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {//forward to all fragments so the current one receives the result
            // Every fragment receives every result, so each one has to check requestCode itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
