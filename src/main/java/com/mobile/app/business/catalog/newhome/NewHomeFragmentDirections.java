/*
 * Supplies the new-home screen's next_action navigation step as argument-free NavDirections.
 */
package com.mobile.app.business.catalog.newhome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melvovan.R;

public class NewHomeFragmentDirections {
    private NewHomeFragmentDirections() {
    }

    @NonNull
    public static NavDirections nextAction() {
        return new ActionOnlyNavDirections(R.id.next_action);
    }
}
