/*
 * Drives the return-method step of a return request: it submits the collected answers as soon as
 * it is initialised, reads the reply, and either shows the created return numbers or offers
 * return-method and refund/reship choices. For order-level requests one choice is written to every
 * answer; for item-level requests each product gets its own refund/reship row, with options and
 * titles kept in maps keyed by product id. Selections are written straight into the shared Answer
 * objects. validate checks the visible spinners, runs a stock check through the order product list
 * when any answer asks for a reship, and then submits the same answers again, whose reply comes
 * back through rmaResult.
 */
package com.melvovan.rma.presenters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.api.myaccount.v2.models.rma.ProdListItem;
import com.melvovan.api.myaccount.v2.models.rma.RmaProductListResponse;
import com.melvovan.classes.Constants;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.rma.RmaContract;
import com.melvovan.rma.interactors.RmaReturnInteractor;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.ClientOptions;
import com.melvovan.rma.models.ItemLevelOptions;
import com.melvovan.rma.models.ItemRefundReshipOption;
import com.melvovan.rma.models.Messages;
import com.melvovan.rma.models.OrderLevelOptions;
import com.melvovan.rma.models.RefundReshipOption;
import com.melvovan.rma.models.ReturnMethodOption;
import com.melvovan.rma.models.RmaSubmission;
import com.melvovan.rma.models.RmaValidation;
import com.newrelic.agent.android.NewRelic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as its own callback for both interactor calls, so rmaResult and orderProductListResult run
 * in answer to submitRma and getOrderProductList.
 */
public class RmaReturnPresenter implements RmaContract.ReturnMethod.Presenter, RmaContract.RmaSubmissionCallback, RmaContract.OrderProductListCallback {
    private RmaContract.ReturnMethod.View view;
    private RmaContract.ReturnMethod.Interactor interactor;
    private List<Answer> answers;
    private int region;
    /**
     * Latest non-null submission reply; null until the first reply arrives, and the order-level
     * option dialogs stay closed until then.
     */
    private RmaValidation rmaValidation;
    private String orderNumber;
    //list of return option and refund and reship options
    private List<ReturnMethodOption> returnMethodOptions;
    private List<RefundReshipOption> refundReshipOptions;
    private List<ItemRefundReshipOption> itemRefundReshipOptions;
    /**
     * Display names shown in the order-level dialogs; a selected name is mapped back to its option
     * by comparing names.
     */
    private ArrayList<String> refundReshipTitles = new ArrayList<>();
    private ArrayList<String> returnOptionTitles = new ArrayList<>();
    private BaseActivity context;
    /**
     * Parallel to answers: entry i is the product name of answer i, used to label item-level rows.
     */
    private List<String> productNames = new ArrayList<>();
    /**
     * Keyed by product id and filled only by updateItemOptions; the title map feeds the per-item
     * dialog.
     */
    private HashMap<Integer, List<RefundReshipOption>> itemRefundShipOptionMap = new HashMap<>();
    private HashMap<Integer, ArrayList<String>> itemRefundShipTitleMap = new HashMap<>();
    private Constants.RmaType type;

    public RmaReturnPresenter(RmaContract.ReturnMethod.View view, ApiManager apiManager, BaseActivity context) {
        this.view = view;
        this.context = context;
        this.interactor = new RmaReturnInteractor(context, apiManager);
    }

    @Override
    public void init(Constants.RmaType rmaType, List<Answer> answers, String orderNumber, int region) {
        this.type = rmaType;
        this.answers = answers;
        this.orderNumber = orderNumber;
        this.region = region;
        // Product names must exist before the reply arrives, because item-level rows are labelled
        // from them.
        setProductNames();
        resetViews();
        // region is assigned above before this call because the submission reads the field rather
        // than a parameter; the reply goes to rmaResult.
        interactor.submitRma(convertAnswersToRmaSubmission(rmaType,answers,orderNumber),this);
    }

    private void setProductNames() {
        if(answers==null)
            return;
        productNames.clear();
        for(Answer answer : answers) {
            productNames.add(answer.getProductName());
        }
    }

    /***
     * Return Method section and refund/reship section is inflated individually so depending on which section is visible, it checks for
     * spinner validation
     *
     */
    @Override
    public void validate(CustomFloatingEditTextSpinner returnOptionSpinner, CustomFloatingEditTextSpinner refundReshipOptionSpinner, LinearLayout refundReshipOptionContainer) {
        // Any missing view stops validation without submitting.
        if (returnOptionSpinner == null || refundReshipOptionSpinner == null || refundReshipOptionContainer == null)
            return;
        boolean valid = true;
        // Hidden spinners are skipped, so a section the reply did not offer cannot block the step.
        if (returnOptionSpinner.getVisibility() == View.VISIBLE) {
            valid = returnOptionSpinner.isValid();
        }
        if (refundReshipOptionSpinner.getVisibility() == View.VISIBLE) {
            valid = refundReshipOptionSpinner.isValid() && valid;
        }
        if (refundReshipOptionContainer.getChildCount() > 0) {
            for (int i = 0; i < refundReshipOptionContainer.getChildCount(); i++) {
                CustomFloatingEditTextSpinner spinner = refundReshipOptionContainer.getChildAt(i).findViewById(R.id.rma_return_refund_spinner);
                // isValid is called before && valid, so every row is checked even after an earlier
                // failure.
                valid = spinner.isValid() && valid;
            }
        }
        if (valid) {
            // A reship needs a stock check first; its result arrives in orderProductListResult,
            // which either submits or shows the out-of-stock dialog.
            if(isReshipRma()) {
                interactor.getOrderProductList(orderNumber,this);
            } else {
                submitRma();
            }
        }
    }

    private boolean isReshipRma() {
        for(Answer answer : answers) {
            // isReship is a Boolean; null counts as not reship.
            if(answer.getIsReship()!=null && answer.getIsReship()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void submitRma() {
        interactor.submitRma(convertAnswersToRmaSubmission(type,answers,orderNumber),this);
    }

    private void resetViews() {
        view.hideReturnOptionSpinner();
        view.hideRefundReshipSpinner();
    }

    @Override
    public void clickReturnOption() {
        if(rmaValidation !=null)
        view.showReturnOptionSpinnerDialog(rmaValidation.getMsg(), returnOptionTitles);
    }

    @Override
    public void clickRefundReshipOption() {
        if(rmaValidation !=null)
        view.showRefundReshipOptionDialog(rmaValidation.getMsg(), refundReshipTitles);
    }

    /**
     * For each item, there is another refund/reship option
     */
    @Override
    public void clickRefundReshipOption(View refundReshipContainer, CustomFloatingEditTextSpinner spinner) {
        if (refundReshipContainer == null)
            return;
        try {
            // Each row carries its product id as a tag under prod_id; a row without it does
            // nothing, a product with no stored titles passes null to the dialog, and a failure
            // such as a non-Integer tag is caught and printed.
            Integer productId = (Integer) refundReshipContainer.getTag(R.id.prod_id);
            if (productId != null) {
                view.showSpinnerDialog(context.getString(R.string.select_refund_or_reship), itemRefundShipTitleMap.get(productId), spinner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RmaSubmission convertAnswersToRmaSubmission(Constants.RmaType rmaType, List<Answer> answers, String orderNumber) {
        // ORDER_LEVEL is sent as 1 and any other type as 2.
        int rmaTypeId = rmaType == Constants.RmaType.ORDER_LEVEL ? 1 : 2;
        RmaSubmission submission = new RmaSubmission();
        submission.setOrderIssueType(rmaTypeId);
        submission.setAnswers(answers);
        submission.setRegion(region);
        int orderId = 0;
        try {
            // A non-numeric order number is reported and sent as 0; for example "12345" becomes
            // 12345 while "AB12" becomes 0.
            orderId = Integer.valueOf(orderNumber);
        } catch (Exception e) {
            NewRelic.recordHandledException(e);
        }
        submission.setOrderNumber(orderId);

        return submission;
    }

    @Override
    public void rmaResult(RmaValidation rmaValidation) {
        if (rmaValidation == null) {
            return;
        }
        this.rmaValidation = rmaValidation;
        ArrayList<String> rmaNumbers = rmaValidation.getRmaNumbers();
        // A missing or empty list of return numbers is treated as a reply that still needs
        // choices, so its client options fill the spinners for the current type; otherwise a
        // result dialog is shown.
        if (rmaValidation.getRmaNumbers() == null || rmaValidation.getRmaNumbers().size() <= 0) {
            ClientOptions clientOptions = rmaValidation.getClientOptions();
            if (clientOptions != null) {
                if (type == Constants.RmaType.ORDER_LEVEL) {
                    updateOrderOptions(clientOptions.getOrderLevelOptions());
                } else if (type == Constants.RmaType.ITEM_LEVEL) {
                    updateItemOptions(clientOptions.getItemLevelOptions());
                }
            }
        } else {
            // With messages the instant-refund dialog is shown; without them the plain success
            // dialog lists the return numbers.
            if(rmaValidation.getMessages()!=null) {
                Messages messages = rmaValidation.getMessages();
                view.showRmaInstantRefundDialog(messages.getWelcomeMessage(),messages.getResultsHeader(),messages.getResultsBody()
                ,messages.getReturnProductMessage(),instantRefundDialogAction);
            } else {
                view.showRmaSuccessDialog(orderNumber, rmaNumbers,successDialogAction);
            }
        }
    }

    @Override
    public void orderProductListResult(RmaProductListResponse rmaProductListResponse) {
        if(rmaProductListResponse==null)
            return;
        // A null product list ends here without submitting.
        if(rmaProductListResponse.getProdList()!=null) {
            List<ProdListItem> productsSelectedForReship = getProductsSelectedForReship(rmaProductListResponse.getProdList());
            for(ProdListItem item : productsSelectedForReship) {
                // One selected out-of-stock product is enough to show the dialog with the whole
                // selected list and skip submission.
                if(item!=null && item.getOutOfStock() !=null && item.getOutOfStock()) {
                    view.showProductsRefundReshipDialog(new ArrayList<>(productsSelectedForReship));
                    return;
                }
            }
            submitRma();
        }
    }

    private List<ProdListItem> getProductsSelectedForReship(List<ProdListItem> prodList) {
        // Item-level keeps only products whose answer is marked reship; order-level uses every
        // product in the order.
        if(type==Constants.RmaType.ITEM_LEVEL) {
            List<ProdListItem> filteredList = new ArrayList<>();
            for(ProdListItem prod : prodList) {
                if(isProductSelectedToBeReshipped(prod.getPid())) {
                    filteredList.add(prod);
                }
            }
            return filteredList;
        }
        return prodList;
    }

    private boolean isProductSelectedToBeReshipped(String id) {
        for(Answer answer : answers) {
            Integer pId = null;
            try {
                // pid arrives as text; a non-numeric pid is logged and matches no answer, while
                // "501" matches an answer with product id 501 whose isReship is true.
                pId = Integer.valueOf(id);
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
            if(pId!=null && pId.equals(answer.getProductId())
            && answer.getIsReship()!=null && answer.getIsReship()) {
                return true;
            }
        }
        return false;
    }

    private void updateOrderOptions(OrderLevelOptions orderLevelOptions) {
        if (orderLevelOptions == null)
            return;
        // Both option lists are replaced by the reply's values, and the titles are rebuilt in
        // matching order.
        returnMethodOptions = orderLevelOptions.getReturnMethodOptions();
        refundReshipOptions = orderLevelOptions.getRefundReshipOptions();
        returnOptionTitles.clear();
        refundReshipTitles.clear();
        // Order-level uses a single refund/reship spinner, so any per-item rows are hidden.
        view.hideRefundReshipContainer();
        if (returnMethodOptions != null && returnMethodOptions.size() > 0) {
            for (int i = 0; i < returnMethodOptions.size(); i++) {
                returnOptionTitles.add(returnMethodOptions.get(i).getName());
            }
            view.showReturnOptionSpinner();
        } else {
            view.hideReturnOptionSpinner();
        }
        if (refundReshipOptions != null && refundReshipOptions.size() > 0) {
            for (int i = 0; i < refundReshipOptions.size(); i++) {
                refundReshipTitles.add(refundReshipOptions.get(i).getName());
            }
            view.showRefundReshipSpinner();
        } else {
            view.hideRefundReshipSpinner();
        }
    }

    private void updateItemOptions(ItemLevelOptions itemLevelOptions) {
        if (itemLevelOptions == null)
            return;
        returnMethodOptions = itemLevelOptions.getReturnMethodOptions();
        itemRefundReshipOptions = itemLevelOptions.getItemRefundReshipOptions();
        returnOptionTitles.clear();
        if (returnMethodOptions != null && returnMethodOptions.size() > 0) {
            for (int i = 0; i < returnMethodOptions.size(); i++) {
                returnOptionTitles.add(returnMethodOptions.get(i).getName());
            }
            view.showReturnOptionSpinner();
        } else {
            view.hideReturnOptionSpinner();
        }
        if (itemRefundReshipOptions != null && itemRefundReshipOptions.size() > 0) {
            // Earlier rows are cleared before one row is inflated per item option.
            view.resetRefundReshipItem();
            for (int i = 0; i < itemRefundReshipOptions.size(); i++) {
                Integer productId = itemRefundReshipOptions.get(i).getProductId();
                List<RefundReshipOption> refundReshipOptions = itemRefundReshipOptions.get(i).getRefundReshipOptions();
                // This local list shadows the order-level title field, which item-level replies
                // leave untouched.
                ArrayList<String> refundReshipTitles = new ArrayList<>();
                for (RefundReshipOption option : refundReshipOptions) {
                    refundReshipTitles.add(option.getName());
                }
                // A repeated product id overwrites the earlier entry in both maps.
                itemRefundShipOptionMap.put(productId, refundReshipOptions);
                itemRefundShipTitleMap.put(productId, refundReshipTitles);
                // Labels row i with product name i, so the reply's item options are taken to
                // follow the same order as answers and to be no more numerous.
                view.inflateRefundReshipItem(itemRefundReshipOptions.get(i),productNames.get(i),i);
            }
            view.showRefundReshipContainer();
        } else {
            view.hideRefundReshipContainer();
        }
    }

    @Override
    public void handleReturnOption(String selected) {
        if (returnMethodOptions == null)
            return;
        String returnMethod = null;
        for (ReturnMethodOption option : returnMethodOptions) {
            // Matching is by display name; if two options share a name the last one wins, and no
            // match leaves every answer unchanged.
            if (option.getName().equals(selected)) {
                returnMethod = option.getValue();
            }
        }
        if (returnMethod != null) {
            for(Answer answer : answers) {
                // One return method is applied to all answers; the option value must be a decimal
                // integer string.
                answer.setReturnMethod(Integer.valueOf(returnMethod));
            }
        }
    }

    @Override
    public void handleRefundReshipOption(String selected) {
        if (refundReshipOptions == null)
            return;
        String refundReship = null;
        Boolean isReship = null;
        for (RefundReshipOption option : refundReshipOptions) {
            if (option.getName().equals(selected)) {
                refundReship = option.getValue();
                isReship = option.getIsReship();
            }
        }
        // The warning follows the selection even when no option matched, in which case the null
        // value hides it.
        handleReshipWarning(refundReship);
        if (refundReship != null) {
            for(Answer answer : answers) {
                answer.setRefundReship(Integer.valueOf(refundReship));
                // All answers share the order-level choice; isReship is later read by isReshipRma
                // to decide on the stock check.
                answer.setIsReship(isReship);
            }
        }
    }

    private void handleReshipWarning(String refundReship) {
        if(isReshipSelected(refundReship)) {
            view.showReshipWarning();
        } else {
            view.hideReshipWarning();
        }
    }

    //Value will come as 2 for reship in the refundReshipOptions and itemRefundReshipOptions
    public static Boolean isReshipSelected(String refundReship) {
        // Null-safe comparison: "2" gives true, while "1" or null gives false.
        return String.valueOf(2).equals(refundReship);
    }

    @Override
    public void handleRefundReshipOption(String selectedName, int productId, int position) {
        try {
            if (itemRefundReshipOptions == null)
                return;
            String refundReshipOption = null;
            Boolean isReship = null;
            for (ItemRefundReshipOption option : itemRefundReshipOptions) {
                // Only options for this product id are searched, and answers are then updated only
                // where their product id matches, so other items keep their choices.
                if (option.getProductId().equals(productId)) {
                    for (RefundReshipOption reshipOption : option.getRefundReshipOptions()) {
                        if (reshipOption.getName().equals(selectedName)) {
                            refundReshipOption = reshipOption.getValue();
                            isReship = reshipOption.getIsReship();
                        }
                    }
                }
            }
            if (refundReshipOption != null) {
                for (Answer answer : answers) {
                    if(answer.getProductId().equals(productId)) {
                        answer.setRefundReship(Integer.valueOf(refundReshipOption));
                        answer.setIsReship(isReship);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, such as an answer with no product id, is printed and leaves the answers
            // as updated so far.
            ex.printStackTrace();
        }
    }

    //Reset the selected refund/reship and return method values in the answers
    @Override
    public void handleBackPressed() {
        if(answers==null)
            return;
        for(Answer answer : answers) {
            // Clearing both choices makes a later return to this step start without earlier
            // selections.
            answer.setRefundReship(null);
            answer.setReturnMethod(null);
        }
    }

    private OnDialogAction successDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment dialog) {
            // Finishes the screen with true before dismissing the dialog; the other two buttons do
            // nothing.
            view.finish(true);
            dialog.dismiss();
        }

        @Override
        public void onButton2(DialogFragment dialog) {

        }

        @Override
        public void onButton3(DialogFragment dialog) {

        }
    };

    private OnDialogAction instantRefundDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment dialog) {
            // The first button opens recommendations before finishing, while the second only
            // finishes.
            view.goToRecommendations();
            dialog.dismiss();
            view.finish(true);
        }

        @Override
        public void onButton2(DialogFragment dialog) {
            view.finish(true);
            dialog.dismiss();
        }

        @Override
        public void onButton3(DialogFragment dialog) {

        }
    };
}
