/*
 * Shows one Answer per row, with product, quantity, problem, message and photo controls, and
 * writes user edits back into those same Answer objects. The list, question labels and reason map
 * are held by reference from whoever builds the adapter, so both sides see the same changes. Each
 * row is bound with ButterKnife, so clicks on its controls reach onClick, which reads the row
 * index from the view tag and records it in mLastIndex before acting. Product and photo actions
 * are passed to the item view (startActivityForResult, takePhoto, showSpinnerDialog). That view
 * can later call getLastIndex and getCurrentPid to tell which row, and which earlier product, a
 * result belongs to.
 */
package com.melvovan.rma;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.myaccount.SelectProductActivity;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.customview.CustomTextWatcher;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.ItemLevelQuestion;
import com.melvovan.rma.presenters.RmaIssueBasePresenter;
import com.melvovan.rma.presenters.RmaItemIssuePresenter;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RmaItemAdapter extends ArrayAdapter<Answer> {

    private static final String TAG = RmaItemAdapter.class.getSimpleName();

    /**
     * Problem labels shown in the problem picker; replaced by the constructor's list, so
     * addQuestion and clearQuestions change the caller's list object too.
     */
    private ArrayList<String> questions = new ArrayList<>();

    /**
     * Maps a return-reason id to its display label; reversed in the problem watcher to turn a
     * picked label back into an id.
     */
    private SparseArrayCompat<String> itemLevelReasons = new SparseArrayCompat<>();

    /**
     * Maps a return-reason id to its question settings, which decide whether the photo field
     * appears and what the message hint says.
     */
    private SparseArrayCompat<ItemLevelQuestion> itemMap = new SparseArrayCompat<>();

    private RmaActivity mContext;

    private List<Answer> answers;

    private RmaContract.IssueInfo.Item.View itemView;

    /**
     * Row index of the last clicked control, taken from the view tag in onClick.
     */
    private int mLastIndex;

    /**
     * Product id that the row held when product selection last started.
     */
    private int mCurrentPid;

    private String mOrderNumber;

    public RmaItemAdapter(Context context, int resource, List<Answer> objects, RmaContract.IssueInfo.Item.View itemView, ArrayList<String> questions, SparseArrayCompat<String> reasons, String orderNumber) {
        super(context, resource, objects);

        // The context must be an RmaActivity; any other context fails this cast when the adapter
        // is built.
        mContext = (RmaActivity) context;
        // The same list instance the caller holds, so removals in onClick change the caller's data
        // as well.
        this.answers = objects;
        this.questions = questions;
        this.itemView = itemView;
        this.itemLevelReasons = reasons;
        this.mOrderNumber = orderNumber;
    }

    public void addQuestion(String value) {
        questions.add(value);
    }

    public void clearQuestions() {
        questions.clear();
    }

    public void setItemLevelReasons(SparseArrayCompat<String> itemLevelReasons) {
        this.itemLevelReasons = itemLevelReasons;
    }

    public void setItemMap(SparseArrayCompat<ItemLevelQuestion> itemMap) {
        this.itemMap = itemMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a fresh row with new text watchers and
        // no stale listeners from an earlier position.
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.rma_item, parent, false);
        // Wires this row's six controls to onClick; each call makes its own binding for the new
        // row.
        ButterKnife.bind(this, rowView);

        Answer answer = answers.get(position);

        // Storing the position in each control's tag is how onClick knows which Answer was
        // touched; rows are rebuilt on every refresh, so tags stay correct after a removal.
        rowView.findViewById(R.id.rma_item_remove).setTag(position);
        rowView.findViewById(R.id.rma_item_product_spinner).setTag(position);
        rowView.findViewById(R.id.rma_item_quantity_spinner).setTag(position);
        rowView.findViewById(R.id.rma_item_problem_spinner).setTag(position);
        rowView.findViewById(R.id.rma_item_message_text).setTag(position);
        rowView.findViewById(R.id.rma_item_photo).setTag(position);

        ((TextView) rowView.findViewById(R.id.rma_item_number)).setText(mContext.getString(R.string.product) + " " + (position + 1));

        ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_photo)).setEditTextNotEditable();

        ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_message_text)).setMaxLines(1);
        ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_message_text)).getEditText().setHorizontallyScrolling(true);

        // With one row left, the remove control is hidden, so the list cannot be emptied from the
        // UI.
        if (answers.size() == 1) {
            rowView.findViewById(R.id.rma_item_remove).setVisibility(View.GONE);
        }
        if (answer != null) {
            if (answer.getProductName() != null) {
                ((CustomFloatingEditTextSpinner) rowView.findViewById(R.id.rma_item_product_spinner)).setText(answer.getProductName());
            }
            if (answer.getOrderItemReturnReason() != null) {
                // The label is shown only if the stored reason id exists in the current reason
                // map.
                if (itemLevelReasons.get(answer.getOrderItemReturnReason()) != null){
                    ((CustomFloatingEditTextSpinner) rowView.findViewById(R.id.rma_item_problem_spinner)).setText(itemLevelReasons.get(answer.getOrderItemReturnReason()));
                }
            }
            if (answer.getMessage() != null) {
                ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_message_text)).setText(answer.getMessage());
            }
            // Only the first image name is shown; a present name also switches the field to a
            // remove icon, which onClick uses to choose removal over capture.
            if (answer.getImgName() != null) {
                ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_photo)).setText(answer.getImgName().get(0));
                itemView.setRemoveIconInLayout((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_photo));
            } else {
                itemView.setCameraIconInLayout((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_photo));

                String optionalPhoto = String.format("%s (%s)", mContext.getResources().getString(R.string.add_photo), mContext.getResources().getString(R.string.optional));
                ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_photo)).setHint(optionalPhoto);
            }

            // A null or zero quantity leaves the field blank instead of showing 0.
            if (answer.getQuantity() != null && answer.getQuantity() > 0) {
                ((CustomFloatingEditTextSpinner) rowView.findViewById(R.id.rma_item_quantity_spinner)).setText(String.valueOf(answer.getQuantity()));
            }

            // This block can only show the photo container; hiding it happens in the problem
            // watcher below.
            if (itemMap != null) {
                if (answer.getOrderItemReturnReason() != null) {
                    ItemLevelQuestion itemLevelQuestion = itemMap.get(answer.getOrderItemReturnReason());

                    if (itemLevelQuestion != null) {
                        if (itemLevelQuestion.getImageUpload()) {
                            rowView.findViewById(R.id.rma_item_photo_container).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            ((CustomFloatingEditTextSpinner) rowView.findViewById(R.id.rma_item_problem_spinner)).getEditText().addTextChangedListener(new CustomTextWatcher() {
                // The watcher is attached after the row is filled, so restoring the saved label
                // above does not fire it; it runs on later text changes, such as picking a
                // problem.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Turns the chosen label back into its reason id; the same id is stored as
                    // both the item reason and the order reason.
                    int returnReason = Utils.getKeyByValueSparseArray(itemLevelReasons, s.toString());
                    answer.setOrderItemReturnReason(returnReason);
                    answer.setOrderReturnReason(returnReason);

                    ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_message_text)).resetError();
                    ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_photo)).resetError();

                    ItemLevelQuestion itemLevelQuestion = itemMap.get(returnReason);

                    if (itemLevelQuestion != null) {
                        // The message hint changes only when the new reason requires a message;
                        // otherwise the previous hint stays.
                        if (itemLevelQuestion.getMessageRequired()) {
                            ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_message_text)).setHint(itemLevelQuestion.getMessageLabel());
                        }
                        if (itemLevelQuestion.getImageUpload()) {
                            rowView.findViewById(R.id.rma_item_photo_container).setVisibility(View.VISIBLE);
                        } else if (!itemLevelQuestion.getImageUpload()) {
                            rowView.findViewById(R.id.rma_item_photo_container).setVisibility(View.GONE);
                        }
                    }
                }
            });

            ((CustomFloatingEditText) rowView.findViewById(R.id.rma_item_message_text)).getEditText().addTextChangedListener(new CustomTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the Answer message in step with every keystroke, so no explicit save
                    // step is needed.
                    answer.setMessage(s.toString());
                }
            });
        }

        return rowView;
    }

    @OnClick({R.id.rma_item_product_spinner, R.id.rma_item_quantity_spinner, R.id.rma_item_problem_spinner, R.id.rma_item_photo, R.id.rma_item_remove, R.id.rma_item_message_text})
    public void onClick(View view) {
        // The tag is the row position set in getView; it is stored before the switch so later
        // results can find the row.
        mLastIndex = (int) view.getTag();

        switch (view.getId()) {
            case R.id.rma_item_message_text:
                EditText text = ((CustomFloatingEditText)(view)).getEditText();
                text.setSelection(text.getText().toString().length());
                break;
            case R.id.rma_item_product_spinner:
                // The old product id is remembered and released from the fragment's selected set
                // before choosing a replacement, so that product can be picked again.
                if (answers.get(mLastIndex).getProductId() != null) {
                    mCurrentPid = answers.get(mLastIndex).getProductId();
                    itemView.removeAddedPid(answers.get(mLastIndex).getProductId());
                }

                Intent intent = new Intent(mContext, SelectProductActivity.class);
                intent.putExtra("orderNumber", mOrderNumber);
                intent.putExtra("prodName", answers.get(mLastIndex).getProductName());
                // The index extra travels with the request so the returned choice can be matched
                // to this row.
                intent.putExtra("index", mLastIndex);

                // Started through the item view, so the result goes to that view rather than to
                // this adapter.
                itemView.startActivityForResult(intent, RmaItemIssuePresenter.SELECT_SINGLE_PRODUCT_REQUEST);
                mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                break;
            case R.id.rma_item_quantity_spinner:
                // A max quantity of 0 means there is no range to pick from, so no picker opens.
                if (answers.get(mLastIndex).getProductMaxQuantity() == 0) {
                    break;
                }

                changeQuantity_OnClick(view, mLastIndex, answers.get(mLastIndex).getProductMaxQuantity());
                break;
            case R.id.rma_item_problem_spinner:
                itemView.showSpinnerDialog(mContext.getString(R.string.select_a_problem), questions, (CustomFloatingEditTextSpinner) view);
                break;
            case R.id.rma_item_photo:
                // Non-empty photo text means an image is attached, so a tap asks to remove it; an
                // empty field starts a new capture.
                if (((CustomFloatingEditText)(view)).getText() != null && !StringUtil.isNullOrEmpty(((CustomFloatingEditText)view).getEditTextString())) {
                    removeImage(mLastIndex);
                } else {
                    itemView.takePhoto(RmaIssueBasePresenter.ITEM_IMAGE_SELECTOR_REQUEST);
                }
                break;
            case R.id.rma_item_remove:
                InstrumentInjector.log_d(TAG, "Remove item at position: " + mLastIndex);
                // The removed row's product is released first so it can be selected again in
                // another row.
                if (answers.get(mLastIndex).getProductId() != null) {
                    itemView.removeAddedPid(answers.get(mLastIndex).getProductId());
                }
                answers.remove(mLastIndex);
                // Rebuilds all rows, which renumbers labels and reassigns tags to the shifted
                // positions.
                notifyDataSetChanged();
                break;
        }
    }

    private void removeImage(final int index) {
        // Button 1 only closes the dialog; button 2 confirms removal.
        CustomDialogFragment2 dialog = DialogFactory.getDialog(DialogFactory.REMOVE_IMAGE_REQUEST_DIALOG, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                dialog.dismiss();

                // Clearing both image data and name makes the refreshed row show the camera icon
                // and the optional-photo hint again.
                answers.get(index).setImgData(null);
                answers.get(index).setImgName(null);

                notifyDataSetChanged();
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        });


        DialogUtil.showForceDialog(mContext, dialog);
    }

    /*
     * Change product quantity.
     */
    public void changeQuantity_OnClick(final View view, final int index, final int maxQuantity){
        // Offers values from 1 to maxQuantity, starting at the stored quantity, or at 0 when none
        // is set.
        final Dialog dialog = mContext.createNumberPickerDialog();

        int oldQuantity = 0;
        Answer answer = getItem(index);

        if (answer != null && answer.getQuantity() != null)
            oldQuantity = answer.getQuantity();

        final NumberPicker number_picker = (NumberPicker)dialog.findViewById(com.iherc.R.id.numberpicker);
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // opening the keyboard.
        number_picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        number_picker.setMaxValue(maxQuantity);
        number_picker.setMinValue(1);
        number_picker.setValue(oldQuantity);
        number_picker.setWrapSelectorWheel(false);


        // Showing a dialog on a finishing activity would fail, so in that case it is skipped; the
        // buttons below are still set up.
        if (!mContext.isFinishing()) {
            dialog.show();
        }

        TextView ok_button = (TextView)dialog.findViewById(com.iherc.R.id.btn0);
        ok_button.setVisibility(View.VISIBLE);
        dialog.findViewById(com.iherc.R.id.button_container).setVisibility(View.VISIBLE);


        // Writes the choice to both the Answer and the field; for example, a picker value of 3
        // stores quantity 3 and shows "3".
        ok_button.setOnClickListener(v -> {
            final String quantityAsStr = Integer.toString(number_picker.getValue());

            /*
             * Change quantity on item.
             */
            if(answer != null)
                answer.setQuantity(Integer.parseInt(quantityAsStr));

            ((CustomFloatingEditTextSpinner) view).setText(quantityAsStr);
            dialog.dismiss();
        });
    }

    /**
     * Stays unchanged until the next click, so it still names the row whose activity or photo
     * request is pending.
     */
    public int getLastIndex() {
        return mLastIndex;
    }

    /**
     * Updated only when the clicked row already had a product, so a row with none leaves the
     * previous value in place.
     */
    public int getCurrentPid() {
        return mCurrentPid;
    }
}
