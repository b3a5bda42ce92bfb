/*
 * Screen for entering a new password and sending it to the customer API. The save button is
 * enabled only while the field has text. A valid form is sent as a CustomerInfo update on an IO
 * thread, and the result is delivered on the main thread. On success the screen shows a toast and
 * closes with a slide-out animation. A 400 response shows a password-specific message, and every
 * other failure falls back to the PwdObserver/BaseObserver error path.
 */
package com.melvovan.activities.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.myaccount.models.changepassword.ChangePasswordRequest;
import com.melvovan.customview.CustomFloatingEditText;
import com.mobile.app.business.account.model.CustomerInfo;
import com.mobile.app.networkbase.ApiService;
import com.mobile.app.util.DebouncedOnClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ChangePwdActivity extends BaseActivity {
    @BindString(R.string.password_successfully_updated)
    String stringPasswordSuccessfullyUpdated;
    @BindView(R.id.save_btn)
    View m_saveButton;

    @BindView(R.id.new_pwd)
    CustomFloatingEditText m_etNewPasswordWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; before this the view fields are still null.
        ButterKnife.bind(this);

        m_etNewPasswordWrapper.getEditText().addTextChangedListener(mEmptyFieldWatcher);
        // The watcher reacts only to later edits, so the starting disabled state is set here.
        m_saveButton.setEnabled(false);
        m_saveButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleSaveClick();
            }
        });
    }

    private final TextWatcher mEmptyFieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Ignore edits made while the activity is closing, so the views are not touched during
            // teardown.
            if (isFinishing())
                return;

            // Typing "a" gives length 1, which enables the button; deleting back to "" gives 0,
            // which disables it.
            m_saveButton.setEnabled(m_etNewPasswordWrapper.getText().toString().length() > 0);
        }
    };

    public void save_OnClick(View view) {
    }

    public void handleSaveClick() {
        if (isFormValid()) {
            ChangePasswordRequest changePwdRequest = new ChangePasswordRequest();
            changePwdRequest.setNewPwd(m_etNewPasswordWrapper.getEditTextString());
            changePwdRequest.setConfirmPwd(m_etNewPasswordWrapper.getEditTextString());
            CustomerInfo customerInfo = new CustomerInfo();
            customerInfo.setNewPassword(m_etNewPasswordWrapper.getEditTextString());
            ApiService apiService = ApiService.Companion.getInstance(this);
            // With no ApiService the click does nothing and shows no message.
            if (apiService == null) {
                return;
            }
            // The network call runs on the IO scheduler and its callbacks run on the main thread,
            // so they can show toasts and finish the activity.
            apiService.getCustomerApi().updateCustomerInfo(customerInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PwdObserver<ResponseBody>(ChangePwdActivity.this) {
                @Override
                public void onError(Throwable t) {
                    // The observer passes itself so that any non-400 error can go through its
                    // BaseObserver handling.
                    handleError(this, t);
                }

                @Override
                public void onComplete() {
                    showToastMessage(stringPasswordSuccessfullyUpdated);
                    finish();
                    // This must come after finish() so that the exit animation applies to this
                    // closing activity.
                    overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
                }
            });
        } else {
            showCustomMissingFieldsInFormDialog();
        }
    }

    /**
     * Only an HttpException with code 400 shows the change-password error and stops here. A 500, a
     * timeout or any other throwable goes to observer.handleOtherError instead.
     */
    public void handleError(PwdObserver observer, Throwable e) {
        // 400 Bad Request: the new password was rejected
        if (e instanceof HttpException && HttpURLConnection.HTTP_BAD_REQUEST == ((HttpException) e).code()) {
            showToastMessage(getString(R.string.change_password_error));
            return;
        }
        observer.handleOtherError(e);
    }


    public boolean isFormValid() {
        // The field is null before binding or after the view binding's unbind.
        if (m_etNewPasswordWrapper == null)
            return false;
        return m_etNewPasswordWrapper.isValid();
    }
}
