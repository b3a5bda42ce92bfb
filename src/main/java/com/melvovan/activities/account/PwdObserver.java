/*
 * RxJava observer for the password screen that keeps the activity for showing forced dialogs.
 * handleOtherError exposes BaseObserver's default onError to subclasses that override onError.
 */
package com.melvovan.activities.account;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.tasks.BaseObserver;
import com.melvovan.util.DialogUtil;

import retrofit2.Call;

public abstract class PwdObserver<T> extends BaseObserver<T> {

    private BaseActivity context;

    public PwdObserver(BaseActivity context) {
        super(context);
        this.context = context;
    }

    public void showDialogError(Call call, CustomDialogFragment2 customDialogFragment) {
        DialogUtil.showForceDialog(context, customDialogFragment);
    }

    public void handleOtherError(Throwable t) {
        // This calls the parent onError directly, bypassing any onError override in an anonymous
        // subclass.
        super.onError(t);
    }
}
