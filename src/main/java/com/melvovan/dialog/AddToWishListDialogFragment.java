/*
 * Builds a wishlist picker: one checkbox for each folder in a parcelled FolderList, ticked when
 * that folder already holds the product, plus an add-new-list button at the top. newInstance
 * stores the arguments and two listeners. init checks the context, view, arguments and folder
 * list, then calls initFolderScrollView, which ends by calling initAddNewListButton. Checkbox
 * toggles and the add button both report through the checkbox listener, and onResume closes the
 * dialog when that listener is missing.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.melvovan.R;
import com.melvovan.catalog.productdetails.models.wishlistfolders.Folder;
import com.melvovan.catalog.productdetails.models.wishlistfolders.FolderList;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.OnDialogCheckBoxAction;
import com.melvovan.util.ThemeUtilsKt;

import timber.log.Timber;

public class AddToWishListDialogFragment extends CustomDialogFragment2 {
    private static final String TAG = "AddToWishListDialogFragment";
    /**
     * Kept only in this field and not in the arguments, so a fragment that the system recreates
     * from saved state starts with it null.
     */
    private OnDialogCheckBoxAction mOnDialogCheckBoxAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no checkbox listener, toggles would report nowhere, so the dialog closes instead of
        // being shown.
        if (getOnDialogCheckBoxAction() == null) {
            dismiss();
        }
    }

    /**
     * The bundle is set even when null; init then returns early and shows no title, button or
     * checkboxes.
     */
    public static AddToWishListDialogFragment newInstance(OnDialogAction listener, OnDialogCheckBoxAction checkBoxListener, Bundle bundle) {
        AddToWishListDialogFragment fragmentInstance = new AddToWishListDialogFragment();
        fragmentInstance.setArguments(bundle);
        fragmentInstance.setOnDialogAction(listener);
        fragmentInstance.setOnDialogCheckBoxAction(checkBoxListener);

        return fragmentInstance;
    }

    public OnDialogCheckBoxAction getOnDialogCheckBoxAction() {
        return mOnDialogCheckBoxAction;
    }

    public void setOnDialogCheckBoxAction(OnDialogCheckBoxAction onDialogCheckBoxAction) {
        this.mOnDialogCheckBoxAction = onDialogCheckBoxAction;
    }

    /**
     * Each missing piece (context, view, arguments or folderList) ends setup silently before
     * anything is drawn.
     */
    @Override
    public void init() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final View view = getView();
        if (view == null) {
            return;
        }
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        FolderList folderList = bundle.getParcelable("folderList");
        if (folderList == null) {
            return;
        }

        super.setTitle(context.getString(R.string.add_to_wishlist));
        super.setButton0(context.getString(R.string.ok));

        // The scroll container is made visible only once a folder list is known to exist.
        view.findViewById(R.id.scrollview_container).setVisibility(View.VISIBLE);

        initFolderScrollView(context, folderList);
    }

    public void initFolderScrollView(final Context context, FolderList folderList) {
        final View view = getView();
        if (view == null) {
            return;
        }

        LinearLayout contentContainer = view.findViewById(R.id.content_container);

        // True when any listed folder contains the product; picks the dialog message below
        boolean selected = false;

        for (Folder folder : folderList.getFolders()) {
            // The inflater lookup runs for every folder; a null result returns midway and skips
            // both the message and the add button.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (null == layoutInflater) {
                return;
            }
            // Inflated with attachToRoot false so the box can be configured before the addView
            // call at the end of the loop.
            final CheckBox cb = (CheckBox) layoutInflater.inflate(R.layout.check_box, contentContainer, false);
            final String folderId = folder.getId();
            String folderName = folder.getName();

            // Folders missing an id or a name get no checkbox and do not affect the selected flag.
            if (folderId == null || folderName == null) {
                continue;
            }
            cb.setText(folderName);

            // A null containsProduct counts as false, so only an explicit true ticks the box; for
            // example, true, null and false give one ticked box and selected ends true.
            boolean isSelectedItem = (folder.getContainsProduct() == null || !folder.getContainsProduct()) ? false : true;
            selected = selected || isSelectedItem;

            // The initial state is set before the listener is attached, so setup reports no
            // check changes.
            cb.setChecked(isSelectedItem);
            if (isSelectedItem) {
                // Unticked boxes keep the layout's default drawable until they are first toggled.
                cb.setButtonDrawable(ThemeUtilsKt.checkBoxBackgroundDrawable(true));
            }
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    OnDialogCheckBoxAction onDialogAction = getOnDialogCheckBoxAction();
                    if (onDialogAction == null) {
                        Timber.i("dialogCheckBoxAction is null");
                        return;
                    }
                    // The drawable is swapped only when a listener exists; without one the box
                    // toggles but keeps its old drawable.
                    cb.setButtonDrawable(ThemeUtilsKt.checkBoxBackgroundDrawable(isChecked));
                    // Passes the folder id captured for this checkbox, so the listener can tell
                    // which folder changed.
                    onDialogAction.handleCheckedChanged(AddToWishListDialogFragment.this, isChecked, folderId);
                }
            });
            contentContainer.addView(cb);
        }

        // With no folder ticked, or no folders listed, the prompt asks the user to pick a list;
        // otherwise it offers adding or removing.
        if (selected) {
            super.setMessage(context.getString(R.string.wish_list_add_or_remove_txt));
        } else {
            super.setMessage(context.getString(R.string.select_the_list_txt));
        }

        initAddNewListButton(context, contentContainer);
    }

    /**
     * Runs after the folder checkboxes have been added to the container.
     */
    public void initAddNewListButton(final Context context, LinearLayout viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == layoutInflater) {
            return;
        }
        Button btnAddNewList = (Button) layoutInflater.inflate(R.layout.button_borderless, viewGroup, false);
        btnAddNewList.setText(context.getString(R.string.add_new_list));
        btnAddNewList.setTextColor(ThemeUtilsKt.primaryColor(btnAddNewList));
        btnAddNewList.setBackgroundResource(R.drawable.transparent_ripple_melvovan);

        btnAddNewList.setOnClickListener((View v) -> {
            getOnDialogCheckBoxAction().handleAddNewItem(AddToWishListDialogFragment.this);
        });
        // Index 0 places the button above the folder checkboxes already in the container.
        viewGroup.addView(btnAddNewList, 0);

        // mButton0 is bound optionally and may be null; when present it gets the same primary
        // colour and ripple as the add button.
        if (mButton0 != null) {
            mButton0.setTextColor(ThemeUtilsKt.primaryColor(mButton0));
            mButton0.setBackgroundResource(R.drawable.transparent_ripple_melvovan);
        }
    }
}
