/*
 * Hosts the three message tabs and owns the toolbar's edit, filter and mark items, whose state is
 * held in a few flags. Changing tabs leaves edit mode and opens the fragment that
 * BaseMessagesFragment.Factory returns for that position. Menu taps are passed on to the current
 * fragment. The public setters record a flag and redraw the menu through updateMenu.
 */
package com.melvovan.messagecenter.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.messagecenter.filter.MessageFilterActivity;

/**
 * The message centre: important, order and account messages on three tabs, each a
 * BaseMessagesFragment; a filter action, and an edit mode whose mark action marks the selected
 * messages (or all of them) as read.
 */
public class MessagesListActivity extends BaseToolBarActivity {

    /**
     * The order here fixes tab positions 0, 1 and 2, which showTab passes to the fragment factory
     * and uses in the tag.
     */
    private static final int[] TAB_TITLES = {
            R.string.message_tab_important, R.string.message_tab_orders, R.string.message_tab_account};

    private BaseMessagesFragment mCurrentFragment;
    private MenuItem mFilterItem;
    private MenuItem mMarkItem;
    private boolean mEditMenuShown = false;
    private boolean mEditMode = false;
    /**
     * True while nothing is selected: the mark item then reads "mark all as read" and callMarkApi
     * receives true.
     */
    private boolean mMarkAll = true;
    /**
     * Holds the last filter applied; it starts at all messages, which keeps the filter title
     * white.
     */
    private int mFilterType = MessageFilterActivity.ALL_MESSAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.message_center));
        TabLayout tabs = getTabLayout();
        for (int title : TAB_TITLES) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTabLayout();
        // Adding the first tab selected it before the listener was attached, so tab 0 has to be
        // opened here directly.
        showTab(0);
    }

    private void showTab(int position) {
        // Edit mode is turned off on the outgoing fragment before it is replaced, so its selection
        // does not carry over.
        collapseEditActionView();
        mCurrentFragment = BaseMessagesFragment.Factory.getInstance(position);
        // The tag is the shared TAG with the position appended, giving each tab its own tag.
        openFragment(mCurrentFragment, BaseMessagesFragment.TAG + position);
    }

    @Override
    protected boolean enableBackArrow() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        hideSearchButton();
        hideCartButton();
        mFilterItem = menu.add(Menu.NONE, R.id.action_message_filter, Menu.NONE, R.string.filter);
        mFilterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mMarkItem = menu.add(Menu.NONE, R.id.action_message_mark, Menu.NONE, R.string.mark_all_as_read);
        mMarkItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        updateMenu();
        return result;
    }

    private void updateMenu() {
        Menu menu = getMenu();
        // Flags set before the menu exists are kept and applied when onCreateOptionsMenu calls
        // this method.
        if (menu == null || mFilterItem == null) {
            return;
        }
        MenuItem edit = menu.findItem(R.id.action_edit);
        if (edit != null) {
            edit.setVisible(mEditMenuShown);
            // In edit mode this item reads "done", and tapping it then leaves edit mode.
            edit.setTitle(mEditMode ? R.string.done : R.string.edit);
            edit.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Filter and mark never show together: filter appears outside edit mode and mark inside
        // it.
        mFilterItem.setVisible(!mEditMode);
        mMarkItem.setVisible(mEditMode);
        mMarkItem.setTitle(mMarkAll ? R.string.mark_all_as_read : R.string.mark_as_read);
        // The filter shows in the accent colour while a filter other than "all" applies.
        SpannableString title = new SpannableString(getString(R.string.filter));
        int color = mFilterType == MessageFilterActivity.ALL_MESSAGE
                ? Color.WHITE : ContextCompat.getColor(this, R.color.melvovan_secondary);
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        mFilterItem.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until a fragment is shown, every item goes to the base class.
        if (mCurrentFragment == null) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();
        if (id == R.id.action_message_filter) {
            mCurrentFragment.openFilter(mFilterType);
            return true;
        } else if (id == R.id.action_edit) {
            if (mEditMode) {
                collapseEditActionView();
            } else {
                mEditMode = true;
                // Edit mode starts with nothing selected, so the mark item begins as "mark all as
                // read".
                mMarkAll = true;
                mCurrentFragment.setEditMode(true);
                activateEditButtons();
                updateMenu();
            }
            return true;
        } else if (id == R.id.action_message_mark) {
            // The fragment does the marking, and mMarkAll tells it whether to mark the selection
            // or all messages.
            mCurrentFragment.callMarkApi(mMarkAll);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first, so it takes a second press to close the page.
        if (mEditMode) {
            collapseEditActionView();
        } else {
            super.onBackPressed();
        }
    }

    public void setFilterColor(int filterType) {
        mFilterType = filterType;
        updateMenu();
    }

    public void displayEditMenu(boolean display) {
        mEditMenuShown = display;
        // Hiding the edit item while editing also ends edit mode, so the list is never left with
        // check boxes and no done button.
        if (!display && mEditMode) {
            collapseEditActionView();
        }
        updateMenu();
    }

    /**
     * Leaves edit mode: the check boxes hide and the selection clears.
     */
    public void collapseEditActionView() {
        if (mEditMode) {
            mEditMode = false;
            if (mCurrentFragment != null) {
                mCurrentFragment.setEditMode(false);
            }
        }
        // The menu is redrawn even when edit mode was already off, so a tab change refreshes it as
        // well.
        updateMenu();
    }

    public void toggleMark(boolean markAll) {
        mMarkAll = markAll;
        updateMenu();
    }

    public void activateEditButtons() {
        if (mMarkItem != null) {
            mMarkItem.setEnabled(true);
        }
    }

    public void deactivateEditButtons() {
        if (mMarkItem != null) {
            mMarkItem.setEnabled(false);
        }
    }
}
