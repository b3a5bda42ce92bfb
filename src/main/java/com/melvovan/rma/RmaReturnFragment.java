/*
 * Drives the return-method step of an RMA flow. The user picks a return option and a
 * refund-or-reship choice, either once for the whole order or once per product row, and then
 * submits. The fragment forwards every text change and click to the presenter created in onCreate.
 * The presenter calls back into the show, hide and inflate methods to change what is on screen.
 * Flow data comes from the RMA handler: answers, issue type, order number, region and shipping
 * details. Most methods that touch a bound view return early when that field is null, because
 * unbinding clears the fields.
 */
package com.melvovan.rma;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.api.myaccount.v2.models.rma.ProdListItem;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.customview.CustomTextWatcher;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.interfaces.OnPageSelectedInterface;
import com.melvovan.models.BackPressedListener;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.ItemRefundReshipOption;
import com.melvovan.rma.presenters.RmaReturnPresenter;
import com.melvovan.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class RmaReturnFragment extends RmaFragment implements RmaContract.ReturnMethod.View, OnPageSelectedInterface, BackPressedListener {
    /**
     * Log tag for the debug and wtf messages below.
     */
    public final static String TAG = RmaReturnFragment.class.getSimpleName();

    @BindView(R.id.rma_return_option_spinner)
    CustomFloatingEditTextSpinner returnOptionSpinner;

    @BindView(R.id.rma_refund_reship_option_spinner)
    CustomFloatingEditTextSpinner refundReshipSpinner;

    @BindView(R.id.rma_refund_reship_container)
    LinearLayout refundReshipContainer;

    @BindView(R.id.rma_reship_warning_container)
    LinearLayout reshipWarningContainer;

    @BindView(R.id.rma_shipping_name)
    TextView shippingName;

    @BindView(R.id.rma_shipping_address)
    TextView shippingAddress;

    /**
     * Set in onCreate, so it already exists when any listener attached in onCreateView fires.
     */
    private RmaContract.ReturnMethod.Presenter presenter;

    public static RmaReturnFragment newInstance() {
        return new RmaReturnFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, along with the API manager and host
        // activity from the base fragment.
        presenter = new RmaReturnPresenter(this, getApiManager(), getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rma_return, container, false);
        // Fills the bound fields, which the listener setup below dereferences immediately, so
        // binding must come first.
        bindView(view);

        // Every text change goes to the presenter, including the empty string written by
        // hideReturnOptionSpinner, so a programmatic reset also counts as a new selection.
        returnOptionSpinner.getEditText().addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.handleReturnOption(s.toString());
            }
        });

        refundReshipSpinner.getEditText().addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.handleRefundReshipOption(s.toString());
            }
        });

        // Shipping details are read once when the view is created and are not refreshed when the
        // page is selected again.
        shippingName.setText(getRmaHandler().getShippingName());
        shippingAddress.setText(getRmaHandler().getShippingAddress());
        return view;
    }

    @Override
    public void onBackPressed() {
        // Navigation back to the info step is requested before the presenter is told, so the
        // presenter's handling runs after that request.
        getRmaHandler().goToInfo();
        presenter.handleBackPressed();
    }

    @Override
    public void showSpinnerDialog(String title, ArrayList<String> options, CustomFloatingEditTextSpinner view) {
        // Does nothing for a null target or an empty option list, so the handler is never asked to
        // show an empty chooser.
        if (view != null && options.size() != 0) {
            getRmaHandler().showSpinnerDialog(title, options, view);
        }
    }

    @Override
    public void showReturnOptionSpinnerDialog(String title, ArrayList<String> options) {
        // Same guard as showSpinnerDialog, but the target is the bound return-option spinner.
        if (returnOptionSpinner != null && options.size() != 0) {
            getRmaHandler().showSpinnerDialog(title, options, returnOptionSpinner);
        }
    }

    @Override
    public void showRefundReshipOptionDialog(String title, ArrayList<String> options) {
        if (refundReshipSpinner != null && options.size() != 0) {
            getRmaHandler().showSpinnerDialog(title, options, refundReshipSpinner);
        }
    }


    @Override
    public void showReturnOptionSpinner() {
        if (returnOptionSpinner == null) {
            return;
        }
        returnOptionSpinner.setVisibility(View.VISIBLE);
    }


    @Override
    public void showRefundReshipSpinner() {
        if (refundReshipSpinner == null) {
            return;
        }
        refundReshipSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefundReshipContainer() {
        if (refundReshipContainer == null) {
            return;
        }
        refundReshipContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefundReshipContainer() {
        if (refundReshipContainer == null) {
            return;
        }
        // Removes the per-product rows as well as hiding them, so showing the container again
        // starts empty until inflateRefundReshipItem adds rows.
        refundReshipContainer.removeAllViews();
        refundReshipContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideReturnOptionSpinner() {

        if (returnOptionSpinner == null) {
            return;
        }

        returnOptionSpinner.setVisibility(View.GONE);
        // Clearing the text fires the text watcher, so the presenter receives an empty return
        // option.
        returnOptionSpinner.setText("");
    }

    @Override
    public void hideRefundReshipSpinner() {
        if (refundReshipSpinner == null) {
            return;
        }

        refundReshipSpinner.setVisibility(View.GONE);
        // As with the return spinner, this empty text reaches handleRefundReshipOption through the
        // watcher.
        refundReshipSpinner.setText("");
    }

    @Override
    public void inflateRefundReshipItem(ItemRefundReshipOption item, String name, int position) {
        if (refundReshipContainer == null) {
            return;
        }
        // Inflated without attaching, so the row is fully set up before addView appends it after
        // any earlier rows.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.rma_refund_reship_option, refundReshipContainer, false);
        TextView itemNumber = v.findViewById(R.id.rma_item_number);
        Context c = getContext();
        if (c != null) {
            // Labels are one-based: position 0 shows the product string followed by " 1". The
            // label is skipped while the fragment has no context.
            String no = c.getString(R.string.product) + " " + (position + 1);
            itemNumber.setText(no);
        }

        // A row without a product id hides the name. A row with an id but a null name keeps the
        // layout's own text.
        if (item.getProductId() == null) {
            v.findViewById(R.id.rma_item_name).setVisibility(View.GONE);
        } else if (name != null) {
            ((TextView) v.findViewById(R.id.rma_item_name)).setText(name);
        }

        final CustomFloatingEditTextSpinner spinner = v.findViewById(R.id.rma_return_refund_spinner);
        // Stores the product id on the spinner under the prod_id key, so code that receives only
        // the spinner can tell which product it belongs to.
        spinner.setTag(R.id.prod_id, item.getProductId());
        spinner.setOnClickListener(v2 -> {
            // Clicks on a row use the presenter overload that receives both the clicked view and
            // that row's spinner.
            RmaReturnFragment.this.presenter.clickRefundReshipOption(v2, spinner);
        });
        spinner.getEditText().addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each row's watcher captures its own item and position, so the presenter learns
                // which product and row changed.
                presenter.handleRefundReshipOption(s.toString(), item.getProductId(), position);
            }
        });
        refundReshipContainer.addView(v);
    }

    @Override
    public void resetRefundReshipItem() {
        if (refundReshipContainer == null) {
            return;
        }
        // Only removes the rows and leaves visibility unchanged, unlike hideRefundReshipContainer.
        refundReshipContainer.removeAllViews();
    }

    @OnClick({R.id.rma_return_option_spinner, R.id.rma_refund_reship_option_spinner, R.id.submit_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rma_return_option_spinner:
                presenter.clickReturnOption();
                break;
            case R.id.rma_refund_reship_option_spinner:
                presenter.clickRefundReshipOption();
                break;
            case R.id.submit_button:
                // Hands the bound views themselves to the presenter; per-product choices are
                // reached through the rows inside the container.
                presenter.validate(returnOptionSpinner, refundReshipSpinner, refundReshipContainer);
                break;
            default:
                // Reached only if the annotation's id list and these cases drift apart.
                Log.wtf(TAG, "You shouldn't be here");
                break;


        }
    }

    @Override
    public void onPageSelected() {
        InstrumentInjector.log_d(TAG, "return onpageselected");
        // Null answers mean the earlier step has not supplied them, so the user is sent back to
        // the info step instead of initialising the presenter.
        List<Answer> answers = getRmaHandler().getAnswers();
        if (answers != null) {
            presenter.init(getRmaHandler().getIssueType(), answers, getRmaHandler().getOrderNumber(), getRmaHandler().getRegion());
        } else {
            getRmaHandler().goToInfo();
        }
    }

    @Override
    public void showRmaSuccessDialog(String orderNo, ArrayList<String> rmaReferenceNumbers, OnDialogAction action) {
        Bundle bundle = new Bundle();
        // The reference numbers and order number travel to the success dialog under these fixed
        // keys.
        bundle.putStringArrayList("rmaReferenceNumber", rmaReferenceNumbers);
        bundle.putString("orderNumber", orderNo);
        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialogWithBundle(DialogFactory.SUCCESSFUL_RMA, bundle, action));
    }

    @Override
    public void showRmaInstantRefundDialog(String orderNumber, String date, String returnOption, String returnOptionDetail, final OnDialogAction action) {
        final Bundle bundle = new Bundle();
        // The order number becomes the dialog title, the return option its body and the option
        // detail its message.
        bundle.putString("title", orderNumber);
        bundle.putString("body", returnOption);
        bundle.putString("message", returnOptionDetail);
        final CustomDialogFragment2 dialog = DialogFactory.getDialogWithBundle(DialogFactory.INSTANT_REFUND_RMA, bundle, action);
        DialogUtil.showForceDialog(getActivity(), dialog);
    }

    @Override
    public void goToRecommendations() {
        getBaseActivity().goToRecommendations();
    }

    @Override
    public void finish(boolean other) {
        // Records a result on the handler first, then closes the host activity only if the
        // fragment is still attached.
        getRmaHandler().setResult(true);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showProductsRefundReshipDialog(ArrayList<ProdListItem> prodList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PRODUCT_LIST", prodList);
        // Button 1 only dismisses and button 3 does nothing. Button 2 dismisses and then submits
        // the RMA through the presenter, so submission waits for this confirmation.
        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialogWithBundle(DialogFactory.RMA_PRODUCTS_REFUND_RESHIP_DIALOG, bundle, new OnDialogAction() {
            @Override
            public void onButton3(DialogFragment dn) {

            }

            @Override
            public void onButton1(DialogFragment dn) {
                dn.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dn) {
                dn.dismiss();
                RmaReturnFragment.this.presenter.submitRma();
            }
        }));
    }

    @Override
    public void showReshipWarning() {
        // Visibility is toggled only; the warning's content comes from the layout.
        if (reshipWarningContainer != null) {
            reshipWarningContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideReshipWarning() {
        if (reshipWarningContainer != null) {
            reshipWarningContainer.setVisibility(View.GONE);
        }
    }
}
