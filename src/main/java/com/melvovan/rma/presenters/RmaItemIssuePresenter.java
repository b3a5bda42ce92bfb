/*
 * Drives the item-level issue screen: it keeps one Answer per item row, validates the rows on
 * screen, and fills answers from the product picker and photo results. init starts the question
 * fetch and seeds one empty Answer so the list has a first row, and addItem appends more. Answers
 * are indexed by adapter position, while row views are found at that position less the first
 * visible position. selectedItems, keyed by product id, stops the same product from being chosen
 * twice.
 */
package com.melvovan.rma.presenters;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.rma.RmaContract;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.ItemLevelQuestion;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter (MVP) to control the Item Level Issue
 * Notes: This class control the Item Level Issue views and models
 */

public class RmaItemIssuePresenter extends RmaIssueBasePresenter implements RmaContract.IssueInfo.Item.Presenter,
        RmaContract.RmaQuestionCallback {

    /**
     * Request code for the product picker, handled in handleResult.
     */
    public static final int SELECT_SINGLE_PRODUCT_REQUEST = 71;
    public static final String TAG = RmaItemIssuePresenter.class.getSimpleName();
    private RmaContract.IssueInfo.Item.View itemView;
    private BaseActivity context;
    private List<Answer> itemAnswers = new ArrayList<>();
    /**
     * Keyed by product id; a non-null entry means that id is taken.
     */
    private SparseArray<Answer> selectedItems = new SparseArray<>();

    public RmaItemIssuePresenter(RmaContract.IssueInfo.Item.View itemView, BaseActivity context,
            RmaContract.IssueInfo.Interactor interactor) {
        super(itemView, context, interactor);
        this.itemView = itemView;
        this.context = context;
    }

    @Override
    public void init(int region) {
        super.init(region);

        //First item
        if (itemAnswers.size() == 0) {
            itemAnswers.add(new Answer());
        }
    }

    @Override
    public void validate(ListView itemList) {

        //Mark if we will have an error
        boolean hasError = false;
        try {
            for (int i = 0; i < itemList.getChildCount(); i++) {
                boolean valid;
                View view = itemList.getChildAt(i);

                //Validate product spinner
                CustomFloatingEditText productEditSpinner = (CustomFloatingEditText) view.findViewById(R.id.rma_item_product_spinner);
                valid = productEditSpinner.isValid() ? true : false;

                //Validate product problem spinner
                CustomFloatingEditText productProblemEditSpinner = (CustomFloatingEditText) view.findViewById(R.id.rma_item_problem_spinner);
                // isValid runs before the AND, so every field is still checked after an earlier
                // one fails, but one failure keeps the row invalid.
                valid = productProblemEditSpinner.isValid() && valid ? true : false;

                //Validate quantity spinner
                CustomFloatingEditText quantityEditSpinner = (CustomFloatingEditText) view.findViewById(R.id.rma_item_quantity_spinner);
                valid = quantityEditSpinner.isValid() && valid ? true : false;

                //Validate message
                String productProblemText =
                        ((CustomFloatingEditText) view.findViewById(R.id.rma_item_problem_spinner)).getEditTextString();
                if (productProblemText != null) {
                    // The chosen title is turned back into its reason code to find the question;
                    // the message field is checked only when that question requires a message, and
                    // a title with no question makes the row invalid.
                    int productProblemKey = Utils.getKeyByValueSparseArray(getItemLevelReasons(), productProblemText);
                    ItemLevelQuestion question = getItemMap().get(productProblemKey);
                    if (question != null) {
                        if (question.getMessageRequired()) {
                            CustomFloatingEditText messageEditText = (CustomFloatingEditText) view.findViewById(R.id.rma_item_message_text);
                            valid = messageEditText.isValid() && valid ? true : false;
                        }
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                //Validation
                hasError = valid ? hasError : true;
            }

            // With no visible rows the loop does not run, so this also navigates.
            if (!hasError)
                itemView.goToReturn();

        } catch (Exception e) {
            InstrumentInjector.log_d(TAG, "Validation error");
            e.printStackTrace();
        }
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {

        //Image selector
        if (requestCode == ITEM_IMAGE_SELECTOR_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The adapter index picks the answer; the row view is that index less the first
                // visible position, since the list holds only the visible rows.
                int lastTouchedItem = itemView.getAdapter().getLastIndex();
                InstrumentInjector.log_d(TAG, "last index touched: " + lastTouchedItem);
                // If the touched row has scrolled off screen, the view is null and nothing is
                // stored.
                View view = itemView.getItemList().getChildAt(lastTouchedItem - itemView.getItemList().getFirstVisiblePosition());
                if (view == null) {
                    return;
                }

                List<String> imgStringEncoded = new ArrayList<>();
                List<String> imgStringName = new ArrayList<>();

                // Each photo result replaces the row's lists with a single entry, so an item holds
                // one photo; the entry is null if handleCameraResult failed.
                imgStringEncoded.add(handleCameraResult(data, (CustomFloatingEditText) view.findViewById(R.id.rma_item_photo), ITEM_IMAGE_SELECTOR_REQUEST));
                CustomFloatingEditText productNameEditText = (CustomFloatingEditText) view.findViewById(R.id.rma_item_photo);
                // Reads the field after handleCameraResult has written the file name into it.
                imgStringName.add(productNameEditText.getText().toString());
                itemAnswers.get(lastTouchedItem).setImgName(imgStringName);
                itemAnswers.get(lastTouchedItem).setImgData(imgStringEncoded);

                itemView.getAdapter().notifyDataSetChanged();
            }
        }

        //Product picker selector
        else if (requestCode == SELECT_SINGLE_PRODUCT_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    if (data.getExtras() != null) {
                        // pid and qty must be decimal integer strings, because parseInt throws
                        // otherwise; a missing index extra reads as 0.
                        if (data.getExtras().getString("pid") != null) {
                            int index = data.getExtras().getInt("index");
                            int pid = Integer.parseInt(data.getExtras().getString("pid"));
                            InstrumentInjector.log_d(TAG, "returning with selected item: " + selectedItems.get(pid));

                            // Example: picking product 42 for the first time stores a marker and
                            // fills the answer at the returned index, and picking 42 again for any
                            // row shows the already-selected dialog.
                            if (selectedItems.get(pid) == null) {

                                selectedItems.put(pid, new Answer());

                                String name = data.getExtras().getString("prodName");
                                String qty = data.getExtras().getString("qty");
                                InstrumentInjector.log_d(TAG, "Index returning: " + index);
                                InstrumentInjector.log_d(TAG, "Name: " + name);

                                itemAnswers.get(index).setProductName(name);
                                itemAnswers.get(index).setProductId(pid);
                                itemAnswers.get(index).setAffectedProductId(pid);
                                itemAnswers.get(index).setProductMaxQuantity(Integer.parseInt(qty));

                                itemView.getAdapter().notifyDataSetChanged();

                            } else {
                                itemView.showGenericErrorDialog(context.getString(R.string.product_already_selected));
                            }
                        }
                    }
                }
            } else {
                //Empty (If user pressed back)
                selectedItems.put(itemView.getAdapter().getCurrentPid(), new Answer());
            }
        }
    }

    /**
     * Add more Item to the list (flow)
     */
    @Override
    public void addItem() {
        // A new empty answer becomes a new row once the adapter is notified.
        Answer answer = new Answer();
        itemAnswers.add(answer);
        itemView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public List<Answer> getAnswers() {
        // Returns the live list that the adapter and the result handlers change in place.
        return itemAnswers;
    }

    /**
     * Update question string in adapter view
     */
    @Override
    public void updateViews() {
        // Sends the item titles, the code-to-title map and the code-to-question map to the view
        // each time questions arrive.
        itemView.updateListView(getItemQuestionTitle(), getItemLevelReasons(), getItemMap());
    }
}
