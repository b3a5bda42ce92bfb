/*
 * Text watcher base that leaves only onTextChanged abstract; the before and after callbacks do
 * nothing unless a subclass overrides them.
 */
package com.melvovan.customview;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class CustomTextWatcher implements TextWatcher {

    public abstract void onTextChanged(CharSequence pS, int start, int before, int count);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
