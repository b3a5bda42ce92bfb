/*
 * Holder that keeps a Retrofit Call together with the BaseCallback that handles its result, so
 * both can be passed around as one value.
 */
package com.melvovan.classes;

import com.melvovan.tasks.BaseCallback;

import retrofit2.Call;

public class ApiCall {
    private Call mCall;
    private BaseCallback mCallback;

    public ApiCall(Call mCall, BaseCallback mCallback) {
        this.mCall = mCall;
        this.mCallback = mCallback;
    }

    public Call getCall() {
        return mCall;
    }

    public BaseCallback getCallback() {
        return mCallback;
    }
}
