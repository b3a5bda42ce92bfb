/*
 * Declares the selector screen's roles: the presenter loads items and handles apply, the view
 * shows rows and errors, and the host receives the result Intent.
 */
package com.melvovan.other.selector;

import android.content.Intent;

import com.melvovan.models.SelectableModel;

import java.util.ArrayList;

public class SelectorContract {

    interface Presenter {

        void initData();
        void applyClick(int selectedId, String name);
    }

    interface View {

        void addItems(ArrayList<SelectableModel> items);
        void displayError(String errorMessage);
        void setResult(Intent intent);
    }

    interface IResultHandler {

        void setResult(Intent intent);
    }
}
