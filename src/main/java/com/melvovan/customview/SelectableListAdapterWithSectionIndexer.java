/*
 * Adds fast-scroll letter sections to the selectable list. The constructor takes the upper-cased
 * first letter of each item's name into a per-position list and collects the distinct letters, in
 * order of first appearance, as the sections. The SectionIndexer methods then map between
 * positions and sections with indexOf lookups over these two lists. Both lists are built once,
 * from the list as it is at construction.
 */
package com.melvovan.customview;

import android.content.Context;
import android.widget.SectionIndexer;

import com.melvovan.models.SelectableItemModel;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Extended Array adapter with checkbox and title
 * view and sectionIndexer
 */
public class SelectableListAdapterWithSectionIndexer extends SelectableListAdapter implements SectionIndexer {

    private ArrayList<SelectableItemModel> mList = null;
    /**
     * Holds one letter per list position, so its indexes line up with the adapter positions.
     */
    private ArrayList<String> mAlphaNameList = new ArrayList<String>();
    /**
     * Distinct letters in first-appearance order, so they read alphabetically only if the list is
     * already sorted by name.
     */
    private ArrayList<String> mSections = new ArrayList<String>();

    /**
     * Constructor
     *
     * @param context
     * @param layoutResourceId
     * @param list
     */
    public SelectableListAdapterWithSectionIndexer(Context context, int layoutResourceId, ArrayList<SelectableItemModel> list) {
        super(context, layoutResourceId, list);

        String alphaName = "";
        mList = list;

        // building first-letter list and distinct sections
        for (int i = 0; i < mList.size(); i++) {
            try {
                // Locale.US keeps upper-casing the same whatever the device locale. An empty or
                // null name throws here and goes to the catch below.
                alphaName = mList.get(i).getName().substring(0, 1).toUpperCase(Locale.US);

                mAlphaNameList.add(alphaName);

                if (!mSections.contains(alphaName)) {
                    mSections.add(alphaName);
                }
            } catch (Exception e) {
                Utils.setLog("MultiSelectableListAdapter", "MultiSelectableListAdapter()", e.getMessage());
                // keep one letter per position; an unnamed item takes the previous letter
                mAlphaNameList.add(alphaName);
                if (!mSections.contains(alphaName)) {
                    mSections.add(alphaName);
                }
            }
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first position whose letter matches the section. For example, names "apple",
        // "Avocado", "banana" give letters A, A, B and sections A, B, so section 1 maps to
        // position 2. Section 0 and out-of-range sections give 0, which is also where section 0
        // starts.
        return (section > 0 && section < mSections.size()) ? mAlphaNameList.indexOf(mSections.get(section)) : 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Looks up the section of the letter at that position. Position 0 and out-of-range
        // positions give 0; the first item's letter is always section 0.
        return (position > 0 && position < mAlphaNameList.size()) ? mSections.indexOf(mAlphaNameList.get(position)) : 0;
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    /**
     * Returns the item list
     *
     * @return
     */
    public ArrayList<SelectableItemModel> getList() {
        // Returns the list passed to the constructor, which the starred subclass reads items from.
        return mList;
    }
}
