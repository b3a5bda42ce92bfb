/*
 * Toolbar activity that toggles an Editable between normal and edit mode through the toolbar's
 * edit menu item. The options menu must be created first, because that is where the edit button is
 * looked up, and a subclass registers its Editable through setEditable. Each toggle asks the
 * Editable to switch and changes mEditMode and the icon only when the Editable reports success. A
 * back press while editing leaves edit mode instead of closing the screen. Expanding search hides
 * the edit button, and collapsing it shows the button again.
 */
package com.melvovan.activities.base;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.classes.Editable;

public class BaseEditModeActivity extends BaseToolBarActivity {

    @BindView(R.id.actionbar_delete)
    ImageView actionbarDelete;

    @BindView(R.id.actionbar_move)
    ImageView actionbarMove;

    @BindView(R.id.actionbar_copy)
    ImageView actionbarCopy;

    @BindView(R.id.actionbar_bottom)
    LinearLayout bottom_actionbar;

    /**
     * Assigned only in onCreateOptionsMenu, so the mode switches and hideEditButton need the
     * options menu to exist already.
     */
    private MenuItem mEditButton;
    private boolean mEditMode;
    private Editable mEditable;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean value = super.onCreateOptionsMenu(menu);

        showEditButton();

        mEditButton = menu.findItem(R.id.action_edit);

        mEditButton.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                editAction();
                // Returning false leaves the click unconsumed, so the item also goes on to the
                // activity's normal menu handling.
                return false;
            }
        });

        return value;
    }

    public void editAction() {

        if (mEditMode) switchToNormalMode();
        else switchToEditMode();

    }

    @Override
    public void onBackPressed() {

        if (isEditMode()) {
            switchToNormalMode();
        } else super.onBackPressed();

    }

    public void switchToNormalMode() {

        // With no Editable registered, toggling does nothing and mEditMode keeps its current
        // value.
        if (mEditable == null) return;


        if (mEditable.setToNormalMode()) {
            mEditMode = false;
            mEditButton.setIcon(R.drawable.edit_white);
        }

    }

    public void switchToEditMode() {

        if (mEditable == null) return;

        if (mEditable.setToEditMode()) {

            mEditButton.setIcon(R.drawable.edit_green);
            mEditMode = true;
        }

    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setEditable(Editable editable) {
        mEditable = editable;
    }

    public Editable getEditable() {
        return mEditable;
    }

    public LinearLayout getBottomActionbar() {
        return bottom_actionbar;
    }

    @Override
    public void hideEditButton() {
        mEditButton.setVisible(false);
    }

    @Override
    public boolean handleSearchMenuItemExpand(Menu menu) {
        super.handleSearchMenuItemExpand(menu);
        hideEditButton();
        return true;
    }

    @Override
    public boolean handleSearchMenuItemCollapse(Menu menu) {
        super.handleSearchMenuItemCollapse(menu);
        showEditButton();
        return true;
    }
}
