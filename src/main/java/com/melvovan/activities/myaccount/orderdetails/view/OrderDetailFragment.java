/*
 * Shows one order's details and lets the user act on it. The order number and payment-result flags
 * come from the fragment arguments. On every resume a secure-login check runs, then the presenter
 * loads the order and hands the model back through displayOrderDetails. That method fills the
 * status, delivery dates, addresses, shipping, payment, packages, totals, external-payment panel
 * and RMA rows, and decides which buttons are visible. Button clicks go through onClick to the
 * cancel, modify, reorder, update-payment and complete-payment handlers. Those handlers rely on
 * state the last display stored: orderDetail, the external-payment fields, the button tags and
 * mProductList.
 */
package com.melvovan.activities.myaccount.orderdetails.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.myaccount.ModifyOrder2Activity;
import com.melvovan.activities.myaccount.orderdetails.WebViewExternalPaymentFragment;
import com.melvovan.activities.myaccount.orderdetails.WebViewUpdatePaymentInfoActivity;
import com.melvovan.activities.myaccount.orderdetails.model.OrderDetailInteractor;
import com.melvovan.activities.myaccount.orderdetails.models.ExternalPaymentFormData;
import com.melvovan.activities.myaccount.orderdetails.models.MethodTracking;
import com.melvovan.activities.myaccount.orderdetails.models.OrderCart;
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetails;
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel;
import com.melvovan.activities.myaccount.orderdetails.models.PackList;
import com.mobile.app.business.myaccount.orderdetails.model.PaymMethod;
import com.mobile.app.business.myaccount.orderdetails.model.ShipAddress;
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo;
import com.melvovan.activities.myaccount.orderdetails.models.TrackNb;
import com.melvovan.activities.myaccount.orderdetails.presenter.OrderDetailPresenter;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.CartManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.models.ErrorJsonModel;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.models.shipping.ShippingMethodModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.tasks.ProdListSaleTask;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.CheckOutUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.JacksonUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler;
import com.mobile.app.business.communicationprefs.CommunicationFlowType;
import com.mobile.app.business.myaccount.model.CancelOrderReasonParam;
import com.mobile.app.business.myaccount.order.rma.RmaFactory;
import com.mobile.app.business.myaccount.order.rma.RmaItem;
import com.mobile.app.business.myaccount.order.rma.RmaStatus;
import com.mobile.app.business.myaccount.order.rma.WaitingForReturnItem;
import com.mobile.app.business.myaccount.orderdetails.CancelOrderSurveyDialog;
import com.mobile.app.util.ClipUtil;
import com.mobile.app.util.NotificationUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the click listener for the bound buttons, as the presenter's view contract
 * (displayOrderDetails, dismissLoadingBar), and as the listener for product rows drawn by
 * ProdListSaleTask.
 */
public class OrderDetailFragment extends BaseFragment implements View.OnClickListener, OrderDetailContract.View, ProdListSaleTask.ClickableProductListener {

    /**
     * Each action has two buttons with a "1" and a "2" variant. Both variants are shown or hidden
     * together and route to the same handler in onClick.
     */
    @BindView(R.id.reorder_btn1)
    View reorderBtn1;
    @BindView(R.id.reorder_btn2)
    View reorderBtn2;
    @BindView(R.id.update_payment_info_btn)
    View updatePaymentInfoBtn;
    /**
     * When the tag-based payment panel is shown, displayOrderDetails stores the order number and a
     * digits-only total as tags on this button. completePaymentOnClick reads those tags to pick
     * its branch.
     */
    @BindView(R.id.complete_payment_btn)
    View completePaymentBtn;
    @BindView(R.id.rma_btn)
    View rmaBtn;
    @BindView(R.id.modify_btn1)
    View modifyBtn1;
    @BindView(R.id.modify_btn2)
    View modifyBtn2;
    @BindView(R.id.cancel_btn1)
    View cancelBtn1;
    @BindView(R.id.cancel_btn2)
    View cancelBtn2;
    /**
     * Made visible only when the order has an external payment name and one of its two panel flags
     * is set. It is never hidden again within this class.
     */
    @BindView(R.id.external_payment_wrapper)
    View externalPaymentWrapper;
    @BindView(R.id.external_payment_msg)
    TextView externalPaymentMessage;
    @BindView(R.id.external_payment_text)
    TextView externalPaymentText;
    /**
     * Emptied and refilled with one view per RMA record each time initRmaList runs.
     */
    @BindView(R.id.rma_container)
    ViewGroup rmaContainer;


    @BindView(R.id.order_number_wrapper)
    View orderNumberWrapper;
    @BindView(R.id.order_summary_top_divider)
    View orderSummaryTopDivider;
    @BindView(R.id.estimated_delivery_wrapper)
    View estimatedDeliveryWrapper;
    @BindView(R.id.estimated_delivery_content_wrapper)
    LinearLayout estimatedDeliveryContentWrapper;
    @BindView(R.id.status_wrapper)
    View statusWrapper;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.original_order_number_wrapper)
    View originalOrderNumberWrapper;
    @BindView(R.id.original_order_number_title)
    TextView originalOrderNumberTitle;
    @BindView(R.id.original_order_number_msg)
    TextView originalOrderNumberMessage;
    /**
     * Animated only while the cancel-order request is in flight; see showOrderDetailLoadingBar and
     * dismissLoadingBar.
     */
    @BindView(R.id.order_detail_loading_bar)
    ProgressBar orderDetailLoadingBar;


    @BindView(R.id.bill_wrapper)
    View billWrapper;
    @BindView(R.id.bill_phone)
    TextView billPhone;
    @BindView(R.id.bill_country)
    TextView billCountry;
    @BindView(R.id.bill_city)
    TextView billCity;
    @BindView(R.id.bill_addr3)
    TextView billAddr3;
    @BindView(R.id.bill_addr2)
    TextView billAddr2;
    @BindView(R.id.bill_addr1)
    TextView billAddr1;
    @BindView(R.id.bill_name)
    TextView billName;

    @BindView(R.id.ship_addr_wrapper)
    View shipAddrWrapper;
    @BindView(R.id.ship_phone)
    TextView shipPhone;
    @BindView(R.id.ship_country)
    TextView shipCountry;
    @BindView(R.id.ship_city)
    TextView shipCity;
    @BindView(R.id.ship_addr3)
    TextView shipAddr3;
    @BindView(R.id.ship_addr2)
    TextView shipAddr2;
    @BindView(R.id.ship_addr1)
    TextView shipAddr1;
    @BindView(R.id.ship_name)
    TextView shipName;

    /**
     * Its refresh listener is attached only when the fragment has arguments, so without arguments
     * pull-to-refresh triggers nothing here.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ship_meth_wrapper)
    View shipMethWrapper;
    @BindView(R.id.ship_methods_list)
    LinearLayout shipMethodsList;

    @BindView(R.id.payment_meth_wrapper)
    View paymetMethWrapper;
    @BindView(R.id.card_exp)
    TextView cardExp;
    @BindView(R.id.card_desc)
    TextView cardDesc;
    @BindView(R.id.card_img)
    CustomImageViewWithProgressBarGlide cardImg;

    /**
     * Holds one inflated package_item per package, rebuilt from scratch by getOrderCart.
     */
    @BindView(R.id.packages_list)
    LinearLayout m_llPackWrap;
    @BindView(R.id.rewards)
    TextView rewards;
    @BindView(R.id.loyalty)
    TextView loyalty;
    @BindView(R.id.loyalty_credit_container)
    View loyaltyCreditContainer;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.tax_label)
    TextView taxLabel;
    @BindView(R.id.tax_row)
    View taxRow;
    @BindView(R.id.shipping_discount_row)
    View shippingDiscountRow;
    @BindView(R.id.shipping)
    TextView shipping;
    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.duty_taxes_fees)
    TextView dutyTaxesFees;
    @BindView(R.id.duty_taxes_fees_lbl)
    TextView dutyTaxesFeesLbl;
    /**
     * When clickable, this row's tag holds the duty/taxes/fees URL from the cart.
     */
    @BindView(R.id.duty_taxes_fees_row)
    View dutyTaxesFeesRow;
    @BindView(R.id.duty_taxes_fees_arrow)
    View dutyTaxesFeesArrow;
    @BindView(R.id.total_cancelled)
    TextView totalCancelled;
    @BindView(R.id.order_summary_total_savings)
    TextView totalSavings;
    @BindView(R.id.shipping_information_wrapper)
    View shippingInformationWrapper;
    @BindView(R.id.total_cancelled_wrapper)
    View totalCancelledWrapper;


    @BindView(R.id.passport_title)
    TextView passportTitle;
    @BindView(R.id.passport_number)
    TextView passportNumber;

    /**
     * Created only if the user is logged in when the view is created, so onDestroy and
     * onActivityResult check it for null before use.
     */
    public CommunicationDialogHandler mCommunicationDialogHandler;

    /**
     * Taken from the "orderNumber" argument. While it is null, loadOrderInfo and createRmaLabel
     * return without doing anything.
     */
    private String m_sOrderNumber;
    /**
     * Null until the first successful displayOrderDetails, which is why the click handlers test it
     * before reading order data.
     */
    private OrderDetailsModel orderDetail;
    /**
     * One-shot flag from the "deeplinkToModify" argument. It is consumed by the first error-free
     * display.
     */
    private boolean redirectToModify = false;
    /**
     * Set only when the order offers cancel reasons. cancelOrder reads the chosen reason from it
     * if it exists and sends nulls otherwise.
     */
    private CancelOrderSurveyDialog cancelOrderSurveyDialog;
    /**
     * Built in onViewCreated. Before that, showProgressDialog and hideProgressDialog skip their
     * work because of their null checks.
     */
    private ProgressDialog progressDialog;
    private OrderDetailContract.Presenter presenter;
    /**
     * Written only when the external panel is shown. completePaymentOnClick's last branch needs
     * both this and the name to be non-empty.
     */
    private String m_sExternalPaymentURL;
    private String m_sExternalPaymentName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        bindView(rootView);

        Bundle args = getArguments();
        String message;

        if (args != null) {
            m_sOrderNumber = args.getString("orderNumber");

            // Picks the toast text with isSuccessful taking priority over isPending. For example,
            // successful=false and pending=true gives the pending message, and both false gives
            // the failure message.
            boolean isViaPayment = args.getBoolean("viaPayment");
            if (isViaPayment) {
                BaseActivity activity = (BaseActivity) getContext();
                boolean isSuccessful = args.getBoolean("isSuccessful");
                boolean isPending = args.getBoolean("isPending");
                message = isSuccessful ? getString(R.string.payment_successful) : isPending ? getString(R.string.payment_pending) : getString(R.string.payment_failed);

                if (null != activity) {
                    activity.showToastMessage(message);
                }
            }
            redirectToModify = args.getBoolean("deeplinkToModify", false);

            // Reloads the order and stops the spinner at once, without waiting for the reload to
            // finish.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                loadOrderInfo();
                swipeRefreshLayout.setRefreshing(false);
            });
        }

        // The presenter is bound to this fragment so it can report results through the contract
        // methods.
        presenter = new OrderDetailPresenter(new OrderDetailInteractor(getContext(), getApiManager()));
        presenter.bind(this);

        if (MelvoVanAccountManager.isLoggedIn()) {
            // The callback opens the notification settings with this fragment as the caller, so
            // the result comes back to onActivityResult. It returns null to satisfy the callback's
            // return type.
            mCommunicationDialogHandler = new CommunicationDialogHandler(CommunicationFlowType.TYPE_TRANSACTIONAL, this, () -> {
                NotificationUtil.startNotificationSetting(this);
                return null;
            });
            mCommunicationDialogHandler.initData();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Lets the handler release what it holds once the fragment is gone.
        super.onDestroy();

        if (mCommunicationDialogHandler != null) {
            mCommunicationDialogHandler.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == NotificationUtil.REQUEST_CODE_NOTIFICATION) {
            if (mCommunicationDialogHandler != null) {
                mCommunicationDialogHandler.refresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress dialog needs a context and is created here, after the view exists, so
        // createRmaLabel can use it.
        initProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("step in onResume");
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean success) {
                // The login callback can arrive after the fragment is detached, and touching views
                // or resources then would fail, so it returns early.
                if (!isAdded()) {
                    return;
                }
                if (success) {
                    Timber.i("step in refresh");
                    getOrderDetail();
                    loadOrderInfo();
                } else {
                    finishActivity();
                }
            }
        });
    }

    /**
     * Only starts the request. The presenter delivers the model later through displayOrderDetails.
     */
    public void loadOrderInfo() {
        if (m_sOrderNumber == null) {
            Timber.i("m_sOrderNumber is null");
            return;
        }

        presenter.loadInfo(m_sOrderNumber);
    }


    /**
     * Called from a waiting-for-return RMA row's add-label listener with that row's RMA id. The
     * label request runs on the IO scheduler and its result is observed on the main thread. Each
     * emitted item reloads the order. Completion or an error hides the progress dialog, and errors
     * are also logged to analytics.
     */
    public void createRmaLabel(String id) {
        if (m_sOrderNumber == null) {
            Timber.i("m_sOrderNumber is null");
            return;
        }

        showProgressDialog(getString(R.string.ids_lbl_loading));
        presenter.createLabel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(
                        () -> {
                            hideProgressDialog();
                        })
                .subscribe(
                        o -> {
                            loadOrderInfo();
                        }
                        ,
                        error -> {
                            hideProgressDialog();
                            AnalyticsUtil.getInstance().logException(error);
                        }
                );
    }


    /**
     * Only shows the host activity's loading bar; the request itself is made by loadOrderInfo,
     * which onResume calls right after.
     */
    public void getOrderDetail() {
        if (m_sOrderNumber != null) {
            BaseActivity activity = (BaseActivity) getBaseActivity();
            activity.showLoadingBar();
        }
    }


    @Override
    public void displayOrderDetails(OrderDetailsModel orderDetail) {
        if (!isAdded()) {
            return;
        }
        Timber.i("displayOrderDetails");
        this.orderDetail = orderDetail;
        com.melvovan.activities.myaccount.orderdetails.models.OrderDetails orderDetails = this.orderDetail.getOrderDetails();
        if (this.orderDetail.getErrCode() != 0) {
            BaseActivity activity = (BaseActivity) getContext();
            if (activity != null) {
                activity.goToHomePageWithMessage(null,
                        this.orderDetail.getErrMsg());
            }
            return;
        }

        // redirect to modify order page
        if(redirectToModify) {
            // The flag is cleared before navigating, so later refreshes or resumes do not open the
            // modify screen again.
            redirectToModify = false;
            modifyOnClick(this.getView());
        }

        if (!StringUtil.isNullOrEmpty(orderDetails.getOriginalOrderNb())) {
            // A non-empty original order number marks this order as a reship, shown as an
            // "important note" line.
            originalOrderNumberTitle.setText(getString(R.string.important_note) + ":");
            String originalOrederNumberContent = orderDetails.getOriginalOrderNb();
            originalOrederNumberContent = getString(R.string.reship_of_order) + " " + originalOrederNumberContent;
            originalOrderNumberMessage.setText(originalOrederNumberContent);

            originalOrderNumberWrapper.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isNullOrEmpty(orderDetails.getOn())) {
            orderNumber.setText(orderDetails.getOn());

            orderNumberWrapper.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isNullOrEmpty(orderDetails.getStatus())) {
            Spannable wordToSpan = new SpannableString(orderDetails.getStatus());
            // Maps the status type to a text colour: 0 is green, 1 is red, 2 is orange, and
            // anything else stays black. For example, type 3 renders black.
            int statusType = orderDetails.getStatusType();
            int color = R.color.black;

            switch (statusType) {
                case 0:
                    color = R.color.primary_green;
                    break;
                case 1:
                    color = R.color.red;
                    break;
                case 2:
                    color = R.color.orange3;
                    break;
            }

            wordToSpan.setSpan(
                    new ForegroundColorSpan(Utils.getColor(getContext(), color)),
                    0, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            status.setText(wordToSpan);

            statusWrapper.setVisibility(View.VISIBLE);
        }

        renderEstimatedDeliveryDate(orderDetails);

        if (null != orderDetails.getShipAddr()) {
            getShippingAddress(orderDetails.getShipAddr());
            // Kept for getRegion.
            m_sCountryCode = orderDetails.getShipAddr().getCountryCode();
        } else {
            shipAddrWrapper.setVisibility(View.GONE);
        }

        if (null != orderDetails.getShipMethodList()) {
            getShippingMethod(orderDetails.getShipMethodList());
        } else {
            shipMethWrapper.setVisibility(View.GONE);
        }

        if (null != orderDetails.getPaymMethod()) {
            getPaymentMethod(orderDetails.getPaymMethod());
        } else {
            paymetMethWrapper.setVisibility(View.GONE);
        }

        if (null != orderDetails.getBillAddr()) {
            getBillingAddress(orderDetails.getBillAddr());
        } else {
            billWrapper.setVisibility(View.GONE);
        }

        if (null != orderDetails.getOrderCart()) {
            // Also refills mProductList, which reorderOnClick reads.
            getOrderCart(orderDetails.getOrderCart());
        } else if (m_llPackWrap != null) {
            m_llPackWrap.setVisibility(View.GONE);
        }

        // Always hidden here, whatever the order contains.
        shippingInformationWrapper.setVisibility(View.GONE);

        // Reorder appears for every status type except 2, 3 and 99. This method never sets it back
        // to GONE.
        if (orderDetails.getStatusType() != 2 && orderDetails.getStatusType() != 3 && orderDetails.getStatusType() != 99) {
            reorderBtn1.setVisibility(View.VISIBLE);
            reorderBtn2.setVisibility(View.VISIBLE);
        }

        if (orderDetails.getCanCancel()) {
            cancelBtn1.setVisibility(View.VISIBLE);
            cancelBtn2.setVisibility(View.VISIBLE);
        } else {
            cancelBtn1.setVisibility(View.GONE);
            cancelBtn2.setVisibility(View.GONE);
        }

        // Modify needs a status type other than 0 or 1 and at least one modifiable part. For
        // example, type 2 with only the address modifiable shows it, and type 1 never does.
        if (orderDetails.getStatusType() != 1 && orderDetails.getStatusType() != 0 &&
                (orderDetails.getCanModifAddr() || orderDetails.getCanModifItems() || orderDetails.getCanModifMethod())) {
            modifyBtn1.setVisibility(View.VISIBLE);
            modifyBtn2.setVisibility(View.VISIBLE);
        } else {
            modifyBtn1.setVisibility(View.GONE);
            modifyBtn2.setVisibility(View.GONE);
        }

        // The Boolean can be null, and null counts as false. The URL must also be http or https,
        // otherwise the button stays hidden.
        if (orderDetails.getCanModifyCreditCard() != null && orderDetails.getCanModifyCreditCard() && (URLUtil.isHttpsUrl(orderDetails.getModifyCreditCardUrl()) || URLUtil.isHttpUrl(orderDetails.getModifyCreditCardUrl()))) {
            updatePaymentInfoBtn.setVisibility(View.VISIBLE);
        } else {
            updatePaymentInfoBtn.setVisibility(View.GONE);
        }

        // The external panel needs a non-empty payment name and either panel flag. The message
        // strings format that name into their placeholder.
        String externalPaymentName = orderDetails.getExternalPaymentName();
        if (!StringUtil.isNullOrEmpty(externalPaymentName)) {
            if (orderDetails.getShowExternalPanel() || orderDetails.getShowAliPayPanel()) {
                final String externalPaymentImportantMsg = String.format(getString(R.string.important_notes_about), externalPaymentName);
                final String externalPaymentTxt = String.format(getString(R.string.external_payment_text), externalPaymentName);

                externalPaymentMessage.setText(externalPaymentImportantMsg);
                externalPaymentText.setText(externalPaymentTxt);

                externalPaymentWrapper.setVisibility(View.VISIBLE);
                completePaymentBtn.setVisibility(View.VISIBLE);

                m_sExternalPaymentURL = orderDetails.getExternalPaymentURL();
                m_sExternalPaymentName = externalPaymentName;

                try {
                    // Tags the complete-payment button only for the tag-based panel. The total
                    // keeps only digits and dots, so "$1,234.50" becomes "1234.50". A failure here
                    // is logged and the panel stays visible.
                    if (orderDetails.getShowAliPayPanel()) {
                        completePaymentBtn.setTag(R.id.order_number, orderDetails.getOn());

                        if (orderDetails.getOrderCart() != null) {
                            String orderTotal = orderDetails.getOrderCart().getOrderTotal();
                            orderTotal = orderTotal.replaceAll("[^\\d.]", "");

                            completePaymentBtn.setTag(R.id.order_total, orderTotal);
                        }
                    }

                } catch (Exception ex) {
                    Utils.handleException(ex);
                    Utils.setLog("OrderDetailActivity", "apiResponse, AliPay", ex.toString());

                }
            }
        }

        // Hidden first so a refresh that drops RMA rights also removes the button. It is shown
        // again only when the order allows RMA creation, tagged with the order number.
        rmaBtn.setVisibility(View.GONE);
        initRmaList(orderDetail.getOrderDetails());
        if (orderDetails.getCanCreateRMA()) {
            rmaBtn.setTag(R.id.order_number, m_sOrderNumber);
            rmaBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns each RMA record into a row view. It returns quietly when there are no details, no RMA
     * list, or no context.
     */
    private void initRmaList(OrderDetails details) {
        Context context = getContext();

        if (details == null || details.getRmaInfo() == null || context == null) {
            return;
        }

        this.rmaContainer.removeAllViews();
        for (RmaInfo info : details.getRmaInfo()) {
            int statusCode = info.getStatusCode();

            RmaStatus status = RmaStatus.None;

            try {
                // The status code indexes RmaStatus by position. A negative code or one past the
                // last constant throws, is logged, and falls back to None.
                status = RmaStatus.values()[statusCode];
            } catch (IndexOutOfBoundsException ex) {
                AnalyticsUtil.getInstance().logException(ex);
            }

            RmaItem rmaItem = RmaFactory.INSTANCE.getRmaItem(getContext(), status);
            setupItem(rmaItem);

            rmaContainer.addView(rmaItem.initItem(orderDetail.getOrderDetails().getOn(), info));
        }
    }

    /**
     * Only waiting-for-return rows need extra wiring: a browser chooser bound to the activity, and
     * an add-label callback that calls createRmaLabel. That callback returns null to satisfy its
     * return type.
     */
    private void setupItem(RmaItem item) {
        if (getActivity() == null) {
            return;
        }

        if (item instanceof WaitingForReturnItem) {
            WaitingForReturnItem waitingItem = (WaitingForReturnItem) item;
            waitingItem.initBrowserChooserDialog(getActivity());

            waitingItem.setAddLabelListener((rmaId) -> {
                createRmaLabel(rmaId);
                return null;
            });
        }
    }

    /**
     * Builds one row per estimated-delivery string and pairs the i-th date with the i-th package,
     * when one exists, for its track button. The content is cleared first. The wrapper is shown
     * only if at least one date exists; it is never hidden here.
     */
    private void renderEstimatedDeliveryDate(final OrderDetails orderDetails) {
        List<String> date = null;
        List<PackList> packLists = null;
        boolean isEstDelivAvailable = false;

        estimatedDeliveryContentWrapper.removeAllViews();

        if (orderDetails != null) {
            date = orderDetails.getEstimatedDelivery();
            OrderCart orderCart = orderDetails.getOrderCart();
            if (orderCart != null) {
                packLists = orderCart.getPackList();
            }
        }

        if (date != null && !date.isEmpty()) {
            for (int i = 0; i < date.size(); ++i) {
                isEstDelivAvailable = true;
                View dateView = LayoutInflater.from(getContext()).inflate(R.layout.estimated_delievery_date_item, estimatedDeliveryContentWrapper, false);
                TextView tvEstimatedDelivery = (TextView) dateView.findViewById(R.id.estimated_delivery);
                TextView btnTrackPackage = (TextView) dateView.findViewById(R.id.track_package_btn);

                if (tvEstimatedDelivery != null) {
                    tvEstimatedDelivery.setText(date.get(i));
                }
                if (packLists != null && packLists.size() > i) {
                    PackList packList = packLists.get(i);
                    if (packList != null && btnTrackPackage != null) {

                        setTextWithUnderline(btnTrackPackage, R.string.track_package);

                        // The tag has the form "order-extension", with 0 when the extension is
                        // null. For example, order "123" with extension 2 gives "123-2".
                        btnTrackPackage.setTag(R.id.order_number, m_sOrderNumber + "-" + (packList.getOrderExt() != null ? Integer.toString(packList.getOrderExt()) : "0"));

                        // Needs tracking info, a tracking object and a number. When any of these
                        // is missing, the tag is an empty string and the button is hidden.
                        if (packList.getMethodTracking() != null && packList.getMethodTracking().getTrackNb() != null && packList.getMethodTracking().getTrackNb().getTrackNb() != null) {
                            btnTrackPackage.setTag(R.id.tracking_number, packList.getMethodTracking().getTrackNb().getTrackNb());
                            btnTrackPackage.setVisibility(View.VISIBLE);
                        } else {
                            btnTrackPackage.setTag(R.id.tracking_number, "");
                            btnTrackPackage.setVisibility(View.GONE);
                        }
                    }
                }

                estimatedDeliveryContentWrapper.addView(dateView);
            }
        }


        if (isEstDelivAvailable) {
            estimatedDeliveryWrapper.setVisibility(View.VISIBLE);

        }
    }

    private void getShippingAddress(ShipAddress addr) {
        getAddress(addr, shipName, shipAddr1, shipAddr2, shipAddr3, shipCity, shipCountry, shipPhone);
    }

    private void getBillingAddress(ShipAddress addr) {
        getAddress(addr, billName, billAddr1, billAddr2, billAddr3, billCity, billCountry, billPhone);
    }

    private void getAddress(ShipAddress addr, TextView nameView, TextView addr1View, TextView addr2View, TextView addr3View, TextView cityView, TextView countryView, TextView phoneView) {
        // update address information
        try {
            String firstName = addr.getFirstName();
            String lastName = addr.getLastName();
            // A missing first or last name becomes empty and the join is trimmed. For example,
            // first null and last "Lee" gives "Lee".
            String name = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
            String addressLine1 = addr.getAddr1();
            String addressLine2 = addr.getAddr2();
            String addressLine3 = addr.getAddr3();
            String cityDetail = "";

            // Builds "city, region postal". For example, city "Austin", region "TX" and postal
            // "78701" give "Austin, TX 78701". A city alone gives "Austin, ".
            if (!StringUtil.isNullOrEmpty(addr.getCity())) {
                cityDetail += addr.getCity() + ", ";
            }

            if (!StringUtil.isNullOrEmpty(addr.getRegion())) {
                cityDetail += addr.getRegion() + " ";
            }

            if (!StringUtil.isNullOrEmpty(addr.getPostalCode())) {
                cityDetail += addr.getPostalCode();
            }

            String country = addr.getCountry();
            String phoneNumber = addr.getTelNb();

            if (!StringUtil.isNullOrEmpty(name)) {
                nameView.setText(name);
            }
            if (!StringUtil.isNullOrEmpty(addressLine1)) {
                addr1View.setText(addressLine1);
            }
            if (!StringUtil.isNullOrEmpty(addressLine2)) {
                addr2View.setText(addressLine2);
                addr2View.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isNullOrEmpty(addressLine3)) {
                addr3View.setText(addressLine3);
                addr3View.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isNullOrEmpty(cityDetail)) {
                cityView.setText(cityDetail);
            }
            if (!StringUtil.isNullOrEmpty(country)) {
                countryView.setText(country);
            }
            if (!StringUtil.isNullOrEmpty(phoneNumber)) {
                phoneView.setText(phoneNumber);
            }

        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("OrderDetailActivity", "getAddress", ex.getMessage());

        }
    }

    /**
     * Clears the old rows and lets CheckOutUtil draw one entry per shipping method; any failure is
     * only logged.
     */
    private void getShippingMethod(List<ShippingMethodModel> shipMethodList) {
        // update shipping method information
        try {
            shipMethodsList.removeAllViews();
            CheckOutUtil.createShippingMethodsList((BaseActivity) getContext(), shipMethodsList, shipMethodList);
        } catch (Exception ex) {
            Utils.setLog("OrderDetailActivity", "GetShippingMethod", ex.getMessage());

        }
    }

    /**
     * Shows the card image when a URL is present and hides it otherwise, then sets the description
     * by payment type. A null type or a type outside 0–3 leaves the text unchanged.
     */
    private void getPaymentMethod(PaymMethod paymentMeth) {
        // update payment method information
        try {
            final String cardUrl = paymentMeth.getImgUrlNew();
            if (!StringUtil.isNullOrEmpty(cardUrl)) {
                Activity activity = getActivity();
                if (activity != null && activity.getBaseContext() != null) {
                    cardImg.setImageUrl(activity, cardUrl);
                }
            } else {
                cardImg.setVisibility(View.GONE);
            }

            if (paymentMeth.getPaymentType() != null) {
                int intPaymentType = paymentMeth.getPaymentType();

                // Type 0 is a card: the text is "<card type> ***<card number>", and the expiry is
                // written as month/year after the "expires" label.
                if (intPaymentType == 0) {

                    String creditStr = paymentMeth.getCardType() + " ***" + paymentMeth.getCardNb();
                    String expireStr = paymentMeth.getExpMonth() + "/" + paymentMeth.getExpYear();

                    cardDesc.setText(creditStr);
                    cardExp.setText(getString(R.string.expires) + " " + expireStr);
                    cardExp.setVisibility(View.VISIBLE);

                } else if (intPaymentType == 1) {
                    String desc = getString(R.string.cash_on_delivery) + "\n" + getString(R.string.cash_on_delivery_desc);
                    cardDesc.setText(desc);

                    cardImg.setVisibility(View.GONE);

                } else if (intPaymentType == 2) {
                    String strType = paymentMeth.getCardType();
                    cardDesc.setText(strType);

                } else if (intPaymentType == 3) {
                    String strType = paymentMeth.getCardType();
                    cardDesc.setText(strType);
                }
            }

        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("OrderDetailActivity", "GetPaymentMethod", ex.getMessage());
        }
    }

    /**
     * Rebuilds the package list and mProductList from scratch, then fills the totals. Each package
     * gets its own inner try, so a failure while filling one package's header is logged and its
     * products and view are still added. An exception outside that try skips the remaining
     * packages and the totals.
     */
    private void getOrderCart(OrderCart orderCart) {
        // update cart information
        try {
            m_llPackWrap.removeAllViews();
            mProductList = new ArrayList<>();

            List<PackList> arrPack;
            Integer qty;

            arrPack = orderCart.getPackList();
            qty = arrPack.size();

            for (int i = 0; i < qty; i++) {

                PackList pack = arrPack.get(i);
                View packListView = LayoutInflater.from(getContext()).inflate(R.layout.package_item, m_llPackWrap, false);

                LinearLayout llProdInfoWrap = (LinearLayout) packListView.findViewById(R.id.product_info_list);

                try {
                    ((TextView) packListView.findViewById(R.id.packages)).setText(String.format(getString(R.string.label_shipment_x_of_y), (i + 1) + "", qty.toString()));

                    String status = pack.getStatus();
                    int statusType = pack.getStatusType();

                    Spannable wordToSpan = new SpannableString(status);
                    // Uses the same colour mapping as the order status: 0 green, 1 red, 2 orange.
                    // Other types keep the default text colour.
                    if (statusType == 0) {
                        wordToSpan.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.primary_green)), 0, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (statusType == 1) {
                        wordToSpan.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.red)), 0, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (statusType == 2) {
                        wordToSpan.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.orange3)), 0, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    ((TextView) packListView.findViewById(R.id.status)).setText(wordToSpan);

                    // update delivery tracking
                    MethodTracking methodTracking = pack.getMethodTracking();
                    if (methodTracking != null) {
                        methodTracking = pack.getMethodTracking();

                        ((TextView) packListView.findViewById(R.id.method)).setText(methodTracking.getShipServiceName());

                        ((TextView) packListView.findViewById(R.id.tracking_number_label)).setText(getString(R.string.tracking_number) + " ");

                        if (methodTracking.getTrackNb() != null) {
                            TrackNb trackNb = methodTracking.getTrackNb();
                            ((TextView) packListView.findViewById(R.id.tracking_number)).setText(trackNb.getTrackNb());

                            setTextWithUnderline(((TextView) packListView.findViewById(R.id.track_package_btn)), R.string.track_package);
                            // Uses the same "order-extension" tag format as the estimated-delivery
                            // rows. The tracking-number tag goes with it, and both reach the
                            // handler that receives this view.
                            packListView.findViewById(R.id.track_package_btn).setTag(R.id.order_number, m_sOrderNumber + "-" + (pack.getOrderExt() != null ? Integer.toString(pack.getOrderExt()) : "0"));
                            packListView.findViewById(R.id.track_package_btn).setTag(R.id.tracking_number, trackNb.getTrackNb());

                            // When opened from a push notification, tracking for this package is
                            // opened automatically by passing the track button to the host
                            // activity's handler.
                            boolean isFromPushNotif = getArguments() != null && getArguments().getBoolean("fromPushNotif");
                            if (isFromPushNotif) {
                                OrderDetailActivity activity = (OrderDetailActivity) getActivity();

                                if (activity != null) {
                                    activity.trackingNumber_OnClick(packListView.findViewById(R.id.track_package_btn));
                                }
                            }
                        } else {
                            // show not available tag
                            packListView.findViewById(R.id.tracking_number_not_available).setVisibility(View.VISIBLE);
                            packListView.findViewById(R.id.track_package_btn).setVisibility(View.GONE);

                            // From a push notification without a tracking number, a "not
                            // available" toast is shown instead.
                            boolean isFromPushNotif = getArguments() != null && getArguments().getBoolean("fromPushNotif");
                            if (isFromPushNotif) {
                                final BaseActivity activity = getBaseActivity();

                                if (activity != null) {
                                    activity.showToastMessage(getString(R.string.not_available));
                                }
                            }
                        }

                        // Logs a push-click analytics event once for each package with tracking
                        // info while the flag is still set.
                        boolean isFromPushNotif = getArguments() != null && getArguments().getBoolean("fromPushNotif");
                        if (isFromPushNotif) {
                            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().
                                    asType(AnalyticsEvent.EventType.E_PUSH_CLICK).
                                    withBundle(AnalyticsBundleFactory.getClickPushNotificationEventParams("ordership_track"))
                                    .build());
                        }
                    }

                    // An actual delivery date takes priority over an estimated one. When neither
                    // is present, the delivery row stays in its layout state.
                    if (!StringUtil.isNullOrEmpty(pack.getActualDelivery())) {
                        ((TextView) packListView.findViewById(R.id.delivery_label)).setText(getString(R.string.delivered_on) + " ");
                        ((TextView) packListView.findViewById(R.id.delivery)).setText(pack.getActualDelivery());
                        packListView.findViewById(R.id.delivery_wrapper).setVisibility(View.VISIBLE);
                    } else if (!StringUtil.isNullOrEmpty(pack.getEstimatedDelivery())) {
                        ((TextView) packListView.findViewById(R.id.delivery_label)).setText(getString(R.string.est_delivery) + " ");
                        ((TextView) packListView.findViewById(R.id.delivery)).setText(pack.getEstimatedDelivery());
                        packListView.findViewById(R.id.delivery_wrapper).setVisibility(View.VISIBLE);
                    }

                    packListView.findViewById(R.id.pack_header).setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    Utils.handleException(ex);
                    Utils.setLog("OrderDetailActivity", "getOrderCart", ex.getMessage());
                }

                // get the product information
                List<ProductJsonModel> packProdList = pack.getProdList();
                // mProductList collects the products of every package, and reorderOnClick reads
                // that field.
                if (packProdList != null && packProdList.size() > 0) {
                    mProductList.addAll(packProdList);
                    JSONArray productList = JacksonUtil.convertJacksonModelToJsonArray(packProdList);

                    if (productList != null && productList.length() > 0) {
                        ProdListSaleTask prodListSaleTask = new ProdListSaleTask((BaseActivity) getContext(), productList, llProdInfoWrap, this);
                        prodListSaleTask.setIsOutOfStockVisible(false);
                        prodListSaleTask.execute();
                    }
                }
                m_llPackWrap.addView(packListView);

            }

            // Removed only after the loop, so every package in this render sees the push flag.
            // Later refreshes then skip auto-tracking, the toast and the analytics.
            if (getArguments() != null) {
                getArguments().remove("fromPushNotif");
            }

            subtotal.setText(orderCart.getSubTotal());
            shipping.setText(orderCart.getShippingCost());
            tax.setText(orderCart.getTax());
            if (!StringUtil.isNullOrEmpty(orderCart.getAppliedLoyaltyCredit())) {
                loyalty.setText(orderCart.getAppliedLoyaltyCredit());
                loyaltyCreditContainer.setVisibility(View.VISIBLE);
            } else {
                loyaltyCreditContainer.setVisibility(View.GONE);
            }
            rewards.setText(orderCart.getRewards());

            // The duty row needs a non-null label and a non-empty amount. It is clickable with an
            // arrow only when a URL exists. An empty label keeps the layout's default label text.
            if (orderCart.getDutyTaxFeesLbl() != null && !StringUtil.isNullOrEmpty(orderCart.getDutyTaxFees())) {
                dutyTaxesFees.setText(orderCart.getDutyTaxFees());
                if (orderCart.getDutyTaxFeesUrl() != null) {
                    dutyTaxesFeesRow.setTag(orderCart.getDutyTaxFeesUrl());
                    dutyTaxesFeesRow.setClickable(true);
                    dutyTaxesFeesArrow.setVisibility(View.VISIBLE);
                } else {
                    dutyTaxesFeesRow.setClickable(false);
                    dutyTaxesFeesArrow.setVisibility(View.GONE);
                }
                if (!orderCart.getDutyTaxFeesLbl().isEmpty()) {
                    dutyTaxesFeesLbl.setText(orderCart.getDutyTaxFeesLbl());
                }

                dutyTaxesFeesRow.setVisibility(View.VISIBLE);
            } else {
                dutyTaxesFeesRow.setVisibility(View.GONE);
            }

            // The tax row needs a tax amount, a label, and showTax being non-null and true;
            // otherwise it is hidden.
            if (!StringUtil.isNullOrEmpty(orderCart.getTax()) && orderCart.getSalesTaxLabel() != null && orderCart.getShowTax() != null && orderCart.getShowTax()) {
                taxLabel.setText(orderCart.getSalesTaxLabel());
                tax.setText(orderCart.getTax());

                taxRow.setVisibility(View.VISIBLE);
            }else{
                taxRow.setVisibility(View.GONE);
            }

            // The cancelled total and the savings line are only ever made visible here, never
            // hidden.
            if (!StringUtil.isNullOrEmpty(orderCart.getTotalCancelled())) {
                totalCancelled.setText(orderCart.getTotalCancelled());
                totalCancelledWrapper.setVisibility(View.VISIBLE);
            }
            total.setText(orderCart.getOrderTotal());

            if (!StringUtil.isNullOrEmpty(orderCart.getSavings())) {
                // The savings amount replaces the "{0}" placeholder in the saved_total string.
                String orderSummaryTotalSaving = getString(R.string.saved_total).replace("{0}", orderCart.getSavings());
                totalSavings.setText(orderSummaryTotalSaving);
                totalSavings.setVisibility(View.VISIBLE);
            }

            // Always hidden, whatever the cart contains.
            shippingDiscountRow.setVisibility(View.GONE);

        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("OrderDetailActivity", "GetShoppingCart", ex.getMessage());

        }
    }

    /**
     * Opens the update-payment web view with the order's modify-card URL under the "url" extra.
     */
    public void updateOnClick(View view) {
        if (null != orderDetail && null != orderDetail.getOrderDetails()) {
            Intent intent = new Intent(getContext(), WebViewUpdatePaymentInfoActivity.class);
            intent.putExtra("url", orderDetail.getOrderDetails().getModifyCreditCardUrl());

            startActivity(intent);
        }
    }

    /**
     * Also called directly by displayOrderDetails for the deeplink. It passes the order number,
     * the status and the modify rights to the modify screen. The address id is added only if the
     * address is modifiable, and the service id only if the method is, taken from the first
     * shipping method. An exception before startActivity is logged and nothing opens.
     */
    public void modifyOnClick(View view) {
        if (null != orderDetail) {
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_MODIFYORDER).build());
            try {
                com.melvovan.activities.myaccount.orderdetails.models.OrderDetails orderInfo = orderDetail.getOrderDetails();

                Intent intent = new Intent(getContext(), ModifyOrder2Activity.class);
                intent.putExtra("orderNumber", m_sOrderNumber);
                intent.putExtra("status", orderInfo.getStatus());
                intent.putExtra("statusType", orderInfo.getStatusType());
                intent.putExtra("canModifyItem", orderInfo.getCanModifItems());
                if (orderInfo.getCanModifAddr()) {
                    intent.putExtra("addrID", orderInfo.getShipAddr().getAddrID().toString());
                }
                if (orderInfo.getCanModifMethod()) {
                    intent.putExtra("serviceID", (orderInfo.getShipMethodList().get(0)).getServiceID());
                }
                startActivity(intent);
                BaseActivity activity = (BaseActivity) getContext();
                if (null != activity) {
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } catch (Exception ex) {
                Utils.setLog("OrderDetailActivity", "modify_OnClick", ex.getMessage());

            }
        }
    }

    /**
     * With at least one cancel reason, it opens the survey dialog and gives it this fragment.
     * Otherwise it shows a plain confirm dialog whose second button calls cancelOrder.
     */
    public void cancelOnClick(View view) {
        if (null != orderDetail &&
                null != orderDetail.getOrderDetails() &&
                null != orderDetail.getOrderDetails().getOrderCancelReasonDescriptions() &&
                null != orderDetail.getOrderDetails().getOrderCancelReasonDescriptions().getCancelReasons() &&
                orderDetail.getOrderDetails().getOrderCancelReasonDescriptions().getCancelReasons().size() > 0) {

            cancelOrderSurveyDialog = new CancelOrderSurveyDialog(getContext(), orderDetail.getOrderDetails().getOrderCancelReasonDescriptions(), this);
            cancelOrderSurveyDialog.show();

        } else {
            OnDialogAction listener = new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment fragment) {
                    fragment.dismiss();
                }

                @Override
                public void onButton2(DialogFragment fragment) {
                    fragment.dismiss();
                    cancelOrder();
                }

                @Override
                public void onButton3(DialogFragment fragment) {
                }
            };

            DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.CANCEL_ORDER_REQUEST_DIALOG, listener));

        }
    }

    /**
     * Does nothing without an order number. It logs analytics, shows the loading bar, and sends
     * the cancel request with the survey's reason code and text, or nulls without a survey. The
     * result is handled asynchronously in the callback.
     */
    public void cancelOrder() {
        if (!StringUtil.isNullOrEmpty(m_sOrderNumber)) {
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_CANCEL).build());

            showOrderDetailLoadingBar();
            Integer cancelReasonCode = null;
            String otherReason = null;

            if (cancelOrderSurveyDialog != null) {
                CancelOrderReasonParam param = cancelOrderSurveyDialog.getCancelOrderReasonParam();
                cancelReasonCode = param.getCancelReasonCode();
                otherReason = param.getOtherReason();
            }

            getApiManager().getSecureMyAccountApi().cancelOrder(
                    MelvoVanAccountManager.getAuthorizationHeader()
                    , m_sOrderNumber
                    , cancelReasonCode
                    , otherReason
            ).enqueue(new BaseCallback<ErrorJsonModel>(getBaseActivity()) {
                @Override
                public void onResponse(Call<ErrorJsonModel> call, Response<ErrorJsonModel> response) {
                    // The response can arrive after the fragment is detached, so it returns before
                    // touching dialogs or views.
                    if (!OrderDetailFragment.this.isAdded()) {
                        return;
                    }
                    super.onResponse(call, response);

                    if (null != response) {
                        // A successful HTTP response can still carry an error message, which is
                        // shown as a custom dialog. Only a response without one counts as
                        // cancelled and logs the cancel event. An HTTP 500 gets its own failure
                        // dialog; other codes only dismiss the loading bar.
                        if (response.isSuccessful()) {
                            ErrorJsonModel errModel = response.body();
                            if (null != errModel && !StringUtil.isNullOrEmpty(errModel.getErrorMessage())) {
                                showOrderCancelFailCustomErrorDialog(errModel.getErrorMessage());
                                return;
                            }
                            showOrderCancelSuccessDialog();
                            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDER_CANCELED).build());

                        } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            showOrderCancelFailInternalErrorDialog();
                        }
                    }

                    OrderDetailFragment.this.dismissLoadingBar();
                }
            });
        }
    }

    /**
     * Does nothing in unit-test mode. The animation is posted to the bar's message queue so it
     * starts on the UI thread.
     */
    private void showOrderDetailLoadingBar() {
        if (MelvoVanApplication.get(getContext()).isUnitTest()) {
            return;
        }

        try {
            if (orderDetailLoadingBar != null) {
                orderDetailLoadingBar.post(() -> {
                    Animation animation = getBaseActivity().getAnimationFromResourceId(R.anim.loading_bar_slide_out_right_repeat);
                    orderDetailLoadingBar.startAnimation(animation);
                    orderDetailLoadingBar.setVisibility(View.VISIBLE);
                });
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("OrderDetailFragment", "showLoadingBar", ex.toString());
        }
    }

    @Override
    public void dismissLoadingBar() {
        try {
            if (orderDetailLoadingBar != null) {
                if (orderDetailLoadingBar.getAnimation() != null) {
                    orderDetailLoadingBar.getAnimation().cancel();
                }
                orderDetailLoadingBar.setAnimation(null);
                orderDetailLoadingBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("OrderDetailFragment", "dismissLoadingBar", ex.toString());
        }
    }

    /**
     * Its OK button finishes the activity with RESULT_OK, so the screen that opened it can react
     * to the cancellation.
     */
    private void showOrderCancelSuccessDialog() {
        if (!isAdded()) {
            return;
        }
        OnDialogAction listener = new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment fragment) {
                fragment.dismiss();
                if (null != getActivity()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onButton2(DialogFragment fragment) {
            }

            @Override
            public void onButton3(DialogFragment fragment) {
            }
        };

        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.ORDER_CANCEL_SUCCESS_DIALOG, listener));
    }


    /**
     * Only dismisses, leaving the user on the order screen.
     */
    private void showOrderCancelFailInternalErrorDialog() {
        if (!isAdded()) {
            return;
        }
        OnDialogAction listener = new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment fragment) {
                fragment.dismiss();
            }

            @Override
            public void onButton2(DialogFragment fragment) {
            }

            @Override
            public void onButton3(DialogFragment fragment) {
            }
        };

        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.ORDER_CANCEL_FAIL_DIALOG, listener));
    }

    /**
     * Shows the server's message with a single OK button. Like the success dialog, that button
     * finishes the activity with RESULT_OK.
     */
    private void showOrderCancelFailCustomErrorDialog(String errorMsg) {
        if (!isAdded()) {
            return;
        }
        OnDialogAction listener = new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment fragment) {
                fragment.dismiss();
                if (null != getActivity()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onButton2(DialogFragment fragment) {
            }

            @Override
            public void onButton3(DialogFragment fragment) {
            }
        };

        DialogUtil.showForceDialog(getActivity(), DialogFactory.getCustomDialog(
                listener,
                null,
                errorMsg,
                getString(R.string.ok),
                null,
                null));
    }

    /**
     * Adds every product from the last rendered cart with quantity "1" and skips null entries. The
     * analytics event is logged even when nothing follows: mProductList is null before the first
     * cart render, and an empty list sends no request.
     */
    public void reorderOnClick(View v) {
        if (!isAdded()) {
            return;
        }
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_REORDER).build());
        if (mProductList == null || getBaseActivity() == null) {
            return;
        }

        final ArrayList<ProductModelInterface> productList = new ArrayList<>();

        for (ProductJsonModel prodList : mProductList) {
            if (null == prodList) {
                continue;
            }

            productList.add(new ProductModel(prodList.getPid(), "1"));
        }

        if (!productList.isEmpty()) {
            CartManager.addToCartRequestList(getBaseActivity(), productList);
        }

    }

    /**
     * Tries four routes in order: the fixed-name wallet dialog, the tag-based SDK query, a POSTing
     * web view, then an external link behind a leave-app dialog. The last route needs both the
     * stored URL and the stored name to be non-empty.
     */
    public void completePaymentOnClick(View view) {
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_COMPLETEPAYMENT).build());
        if (isApplePay()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            OnDialogAction listener = new OnDialogAction() {
                @Override
                public void onButton1(DialogFragment fragment) {
                    fragment.dismiss();
                }

                @Override
                public void onButton2(DialogFragment fragment) {
                }

                @Override
                public void onButton3(DialogFragment fragment) {
                }
            };

            DialogFragment dialog = DialogFactory.getDialog(DialogFactory.COMPLETE_APPLE_PAY_PAYMENT_DIALOG, listener);
            dialog.show(activity.getSupportFragmentManager(), null);

        } else if (isAlipaySdkNeededForCompletePayment(view)) {
            Object orderNumberTag = view.getTag(R.id.order_number);
            Object orderTotalTag = view.getTag(R.id.order_total);

            completePaymentForAlipayOrders(orderNumberTag.toString(), orderTotalTag.toString());

        } else if (isWebViewPostDataNeededForCompletePayment()) {
            completePaymentForOrdersNeedingWebViewPostData();

        } else if (!StringUtil.isNullOrEmpty(m_sExternalPaymentURL) && !StringUtil.isNullOrEmpty(m_sExternalPaymentName)) {
            Bundle data = new Bundle();
            data.putString("externalPaymentName", m_sExternalPaymentName);
            getBaseActivity().showCustomNavigateOutOfAppDialog(m_sExternalPaymentURL, data);
        }
    }

    private boolean isApplePay() {
        // Compares the stored external payment name with a fixed name, ignoring case.
        return m_sExternalPaymentName.equalsIgnoreCase("ApplePay");
    }

    /**
     * True only if the view carries both a non-empty order-number tag and a non-empty total tag.
     * displayOrderDetails sets those only for the tag-based panel. A total with no digits or dots
     * is stored as "", so this returns false.
     */
    private boolean isAlipaySdkNeededForCompletePayment(View view) {
        boolean isAlipaySdkNeeded = false;

        if (view != null) {
            Object orderNumberTag = view.getTag(R.id.order_number);
            Object orderTotalTag = view.getTag(R.id.order_total);

            isAlipaySdkNeeded = orderNumberTag != null && orderNumberTag.toString() != null && !orderNumberTag.toString().isEmpty() &&
                    orderTotalTag != null && orderTotalTag.toString() != null && !orderTotalTag.toString().isEmpty();
        }

        return isAlipaySdkNeeded;
    }

    /**
     * Hands both tag values, as strings, to the host activity's payment query.
     */
    private void completePaymentForAlipayOrders(Object orderNumber, Object orderTotal) {
        getBaseActivity().getAlipayPaymentQuery(orderNumber.toString(), orderTotal.toString());
    }

    /**
     * Without loaded details this is false, so the next branch in completePaymentOnClick is tried.
     */
    private boolean isWebViewPostDataNeededForCompletePayment() {
        if (orderDetail != null && orderDetail.getOrderDetails() != null) {
            return orderDetail.getOrderDetails().getIsExternalPaymentPost();
        } else {
            return false;
        }
    }

    /**
     * Opens the external-payment web view on the base URL with a form-encoded POST body. Nothing
     * happens when the base URL is empty or the host activity is missing.
     */
    private void completePaymentForOrdersNeedingWebViewPostData() {
        if (orderDetail != null && orderDetail.getOrderDetails() != null) {
            String queryURL = orderDetail.getOrderDetails().getExternalPaymentBaseURL();

            String extraPostData = "";
            ExternalPaymentFormData externalPaymentPostData = orderDetail.getOrderDetails().getExternalPaymentFormData();
            if (externalPaymentPostData != null) {
                StringBuilder strBuilder = new StringBuilder();
                Map<String, Object> postData = externalPaymentPostData.getAdditionalProperties();
                // Builds "key=value&" pairs in the map's iteration order, always leaving a
                // trailing "&". For example {a=1, b=2} gives "a=1&b=2&". Keys and values are
                // URL-encoded, and a null map value becomes "null".
                for (String key : postData.keySet()) {
                    strBuilder.append(Utils.encodeString(key));
                    strBuilder.append("=");
                    strBuilder.append(Utils.encodeString(String.valueOf(postData.get(key))));
                    strBuilder.append("&");
                }

                extraPostData = strBuilder.toString();
            }

            // The fragment receives the target under "url" and the body under "postDataString".
            // The body is an empty string when there is no form data.
            if (!StringUtil.isNullOrEmpty(queryURL)) {
                Bundle data = new Bundle();
                data.putString("url", queryURL);
                data.putString("postDataString", extraPostData);

                Fragment newFragment = WebViewExternalPaymentFragment.newInstance();
                newFragment.setArguments(data);

                BaseToolBarActivity baseToolBarActivity = (BaseToolBarActivity) getActivity();
                if (baseToolBarActivity != null) {
                    baseToolBarActivity.openFragment(newFragment);
                }
            }
        }
    }

    /**
     * ButterKnife routes every listed id here. tv_copy copies the order number to the clipboard.
     */
    @Override
    @OnClick({R.id.cancel_btn1, R.id.cancel_btn2
            , R.id.update_payment_info_btn, R.id.complete_payment_btn
            , R.id.modify_btn1, R.id.modify_btn2
            , R.id.reorder_btn1, R.id.reorder_btn2
            , R.id.tv_copy
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn1:
            case R.id.cancel_btn2:
                cancelOnClick(v);
                break;
            case R.id.update_payment_info_btn:
                updateOnClick(v);
                break;
            case R.id.complete_payment_btn:
                completePaymentOnClick(v);
                break;
            case R.id.modify_btn1:
            case R.id.modify_btn2:
                modifyOnClick(v);
                break;
            case R.id.reorder_btn1:
            case R.id.reorder_btn2:
                reorderOnClick(v);
                break;
            case R.id.tv_copy:
                ClipUtil.copyToClipboard(getContext(), m_sOrderNumber);
                break;
        }
    }


    // region getter

    private String m_sCountryCode;

    public String getOrderNumber() {
        return m_sOrderNumber;
    }

    /**
     * Returns 0 while the country is unknown, 1 for exactly "US" (case-sensitive), and 2 for any
     * other code.
     */
    public int getRegion() {
        if (m_sCountryCode == null)
            return 0;

        return m_sCountryCode.equals("US") ? 1 : 2;

    }

    /**
     * Reads from the stored model, so it needs a completed displayOrderDetails first.
     */
    public ShipAddress getShippingAddress() {
        return orderDetail.getOrderDetails().getShipAddr();
    }

    /**
     * A null flag from the server counts as false.
     */
    public boolean canCreateWholeOrderRMA() {
        final Boolean canCreateWholeOrderRMA = orderDetail.getOrderDetails().getCanCreateWholeOrderRMA();
        return canCreateWholeOrderRMA != null ? canCreateWholeOrderRMA : false;
    }
    // endregion

    private List<ProductJsonModel> mProductList;

    /**
     * ORs in the underline flag so the paint flags already on the view are kept.
     */
    private void setTextWithUnderline(TextView textView, int textResId) {
        if (textView != null) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView.setText(getString(textResId));
        }
    }

    @Override
    public void productClick(View view) {
        if (getBaseActivity() != null) {
            getBaseActivity().productInfo_OnClick(view, null);
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
    }

    private void showProgressDialog(final String message) {
        showProgressDialog(null, message);
    }

    /**
     * Does nothing while the dialog is already showing. Title and message are changed only when
     * non-empty, so earlier values can carry over.
     */
    private void showProgressDialog(final String title, final String message) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (!StringUtil.isNullOrEmpty(title)) {
                progressDialog.setTitle(title);
            }

            if (!StringUtil.isNullOrEmpty(message)) {
                progressDialog.setMessage(message);
            }

            progressDialog.show();
        }
    }

    /**
     * Hides rather than dismisses, keeping the same dialog for the next showProgressDialog call.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }


}
