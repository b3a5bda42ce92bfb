/*
 * Base Android fragment that hooks each subclass into the app's dependency graph on attach. It
 * then offers shared behaviour: view binding and its release, activity launches guarded by
 * attachment state, loading-bar calls forwarded to the hosting activity, and wish-list,
 * notify-list and compare actions. The injected ApiManager, the view-model factory and both
 * schedulers are only set in onAttach, so code using them must run after attach. Error and spinner
 * dialogs throw unless a subclass overrides them. Wish-list and notify-list actions first pass
 * through a login step and recheck isAdded in its callback, since the fragment may have detached
 * meanwhile.
 */
package com.melvovan.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.Productable;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.interfaces.BaseView;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.models.BackPressedListener;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.CoachMarkUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseFragment extends Fragment implements BackPressedListener, BaseView, Productable, TraceFieldInterface {

    /**
     * Holds the trace object handed in through _nr_setTrace.
     */
    public Trace _nr_trace;

    /**
     * Set by bindView; stays null if a subclass never binds views, which onDestroyView checks for.
     */
    private Unbinder mUnbinder;

    @Inject
    ApiManager mApiManager;
    @Inject
    PreferenceManager mPreferenceManager;

    /**
     * Background scheduler taken from the ApiManager's IO thread in injectDependencies;
     * observeOnScheduler below is its main-thread counterpart.
     */
    Scheduler subscribeOnScheduler;
    Scheduler observeOnScheduler;

    private ViewModelProvider.Factory viewModelFactory = null;
    /**
     * Product the user last acted on; cleared after a successful wish-list login but left set
     * after a notify-list request.
     */
    protected ProductModelInterface mSelectedProductModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here means fields and schedulers are ready before onCreate and every later
        // lifecycle callback in subclasses.
        injectDependencies(MelvoVanApplication.get(getContext()));
    }

    public void injectDependencies(MelvoVanApplication melvoVanApplication) {
        ApiManagerComponent apiManagerComponent = melvoVanApplication.getApiManagerComponent();
            apiManagerComponent.inject(this);
            viewModelFactory = apiManagerComponent.getViewModelProviderFactory();
            this.subscribeOnScheduler = apiManagerComponent.getApiManager().getIoThread();
            this.observeOnScheduler = apiManagerComponent.getApiManager().getMainThread();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void bindView(View view){
        // Keeps the Unbinder so onDestroyView can release the bound views; calling bindView twice
        // replaces it, and only the latest binding gets unbound.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops view references that would otherwise outlive the destroyed view.
        if(mUnbinder != null)
            mUnbinder.unbind();

        // Clears the shared coach-mark singleton whenever any fragment's view is torn down.
        CoachMarkUtil.getInstance().clear();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onBackArrowPressed() {

    }

    @Override
    public void startActivity(Intent intent) {
        // Launches through the activity rather than the fragment, and silently drops the intent
        // when the fragment is detached.
        if(isAdded() && getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Unlike startActivity, this keeps the fragment's own call so the result returns to this
        // fragment's onActivityResult; skipped when not added.
        if(isAdded()) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    public ApiManager getApiManager() {
        return mApiManager;
    }

    public BaseActivity getBaseActivity() {
        // Returns null when the fragment has no context or is hosted by an activity that is not a
        // BaseActivity.
        if (getContext() != null && getContext() instanceof BaseActivity) {
            return (BaseActivity) getContext();
        }
        return null;
    }

    public PreferenceManager getPreferenceManager(){
        return mPreferenceManager;
    }

    @Override
    public boolean isAvailable() {
        return isAdded();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoadingBar() {
        getBaseActivity().showLoadingBar();
    }

    @Override
    public void dismissLoadingBar() {
        getBaseActivity().dismissLoadingBar();
    }

    @Override
    public void showApiErrorDialog(Call call, Callback callback) {
        // Throws so that a subclass that can hit API errors must supply its own dialog.
        throw new RuntimeException("Child fragment needs to override showApiErrorDialog(Call, Callback).");
    }

    @Override
    public void showGenericErrorDialog(String message) {
        throw new RuntimeException("Child fragment needs to override showGenericErrorDialog(String).");
    }

    @Override
    public void showGenericErrorDialog(String message, boolean finishOnDismiss) {
        throw new RuntimeException("Child fragment needs to override showGenericErrorDialog(String, boolean).");
    }

    @Override
    public void showSpinnerDialog(String title, ArrayList<String> options, CustomFloatingEditTextSpinner editTextSpinner) {
        throw new RuntimeException("Child fragment needs to override showSpinnerDialog(String, String[], CustomFloatingEditTextSpinner).");
    }

    @Override
    public void showGrayOverlayDialog() {

    }

    @Override
    public void addToWishList(final ProductModelInterface productModelInterface) {
        if(productModelInterface == null)
            return;
        mSelectedProductModel = productModelInterface;
        // A missing quantity defaults to "1" before the product is sent on.
        if(mSelectedProductModel.getQuantity() == null)
            mSelectedProductModel.setQty("1");

        // The callback runs once the login step ends; on success the hosting activity sends the
        // wish-list request.
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean success) {

                // The login flow can finish after the fragment has detached, so nothing else runs
                // then.
                if(!isAdded())
                    return;

                if (success) {
                    // Login successful
                    BaseActivity baseActivity = (BaseActivity)getActivity();
                    if(baseActivity != null) {
                        baseActivity.addToWishListRequest(productModelInterface);
                    }
                    // Cleared only on success, so a failed login leaves the product selected.
                    mSelectedProductModel = null;
                }
            }
        });
    }

    @Override
    public void addToNotifyList(final ProductModelInterface productModelInterface) {
        if(productModelInterface == null)
            return;
        mSelectedProductModel = productModelInterface;
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean success) {
                if(!isAdded())
                    return;

                if (success) {
                    // Sends the part number with the account's authorization header; the reply is
                    // JSON whose isInNl flag picks the toast.
                    getApiManager().getSecureMyAccountApi()
                            .postNotificationList(MelvoVanAccountManager.getAuthorizationHeader(), productModelInterface.getPartNumber())
                            .enqueue(new BaseCallback<ResponseBody>(getBaseActivity()) {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if(response == null) {
                                return;
                            }
                            // Only a null response skips the base callback; unsuccessful responses
                            // still pass through it.
                            super.onResponse(call,response);
                            if (response.isSuccessful()) {
                                if(response.body() != null) {
                                    JSONObject jsonObject = null;
                                    try {
                                        if(response.body() != null)
                                            jsonObject = new JSONObject(response.body().string());
                                        // isAdded is checked again because the network reply can
                                        // arrive after detaching; without an isInNl key no toast
                                        // shows. Example: {"isInNl":true} shows the
                                        // already-in-list message, {"isInNl":false} shows the
                                        // added message.
                                        if(jsonObject != null && jsonObject.has("isInNl") && BaseFragment.this.isAdded()) {
                                            if(jsonObject.has("isInNl") && jsonObject.getBoolean("isInNl")) {
                                                BaseFragment.this.getBaseActivity().showToastMessage(BaseFragment.this.getString(R.string.already_in_notification_list));
                                            } else {
                                                BaseFragment.this.getBaseActivity().showToastMessage(BaseFragment.this.getString(R.string.item_added_nl));
                                            }
                                        }
                                    } catch (IOException | JSONException e) {
                                        // Read or parse failures are reported and logged, and the
                                        // user sees no toast.
                                        Utils.handleException(e);
                                        Utils.setLog("BaseFragment", "callPostNotificationList", e.getMessage());
                                    }

                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void addToCompare(String melvoVanSku) {
        // Null or empty SKUs are ignored rather than forwarded.
        if(!StringUtil.isNullOrEmpty(melvoVanSku)) {
            getBaseActivity().addToCompareBase(melvoVanSku);
        }
    }

    protected ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Actions a host offers to fragments for navigation, toolbar and menu visibility, sharing and
     * user messages.
     */
    public interface BaseActionable {
        void openFragment(Fragment fragment, String tag);
        void addFragment(Fragment fragment, String tag);
        void hideToolBar();
        void showToolBar();
        void showSnackBar(String message);
        void hideMenuItem(int itemId);
        void showMenuItem(int itemId);
        void share(String title, String message, boolean allowableCheck);
        void hideFloatingActionMenu();
        void showFloatingActionMenu();
        void showToastMessage(String message);

    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Stores the trace so it can be read back through the public _nr_trace field.
        _nr_trace = trace;
    }
}
