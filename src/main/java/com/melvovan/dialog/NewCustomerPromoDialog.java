/*
 * Shows the new-customer promotion pop-up. onCreateView inflates new_customer_promo_dialog and
 * binds it with ButterKnife. onDestroyView releases that binding.
 */
package com.melvovan.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvovan.R;

/**
 * The new-customer promotion pop-up: image, title, two messages and a button; the close button
 * dismisses it.
 */
public class NewCustomerPromoDialog extends DialogFragment {

    ImageView mImageView;
    TextView mTitleTextView;
    TextView mMessageTextView;
    TextView mMessage2TextView;
    Button mButton;

    /**
     * Set only in onCreateView; onDestroyView calls unbind on it without a null check, so it
     * relies on onCreateView having run.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_customer_promo_dialog, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view is destroyed, so a later onCreateView binds the new view afresh.
        mUnbinder.unbind();
    }

    void close() {
        dismiss();
    }
}
