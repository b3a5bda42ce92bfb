/*
 * Feeds a list of message models into a RecyclerView, one inflated row per model. Each bind fills
 * in the subject, a plain-text preview of the body and a short date, bolds unread messages, and
 * links the row's check box to its model and to the presenter's addToEdit. Edit mode decides
 * whether check boxes are shown, and leaving it clears every model's checked flag. Row clicks go
 * to the listener given to the constructor, and the row view carries the model as its tag.
 */
package com.melvovan.messagecenter.list;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.R;
import com.melvovan.messagecenter.models.message.MessageInterface;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MessagesRecyclerAdapter extends RecyclerView.Adapter<MessagesRecyclerAdapter.ItemViewHolder> {

    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private List<MessageRecyclerModel> mMessageList;
    private MessagesPresenter mMessagePresenter;
    /**
     * Read on every bind to show or hide the check box, so a change reaches rows drawn earlier
     * only when they are bound again.
     */
    private boolean isEditMode = false;

    public MessagesRecyclerAdapter(Context context, View.OnClickListener listener,
        MessagesPresenter presenter) {
        this.mContext = context;
        this.mOnClickListener = listener;
        this.mMessagePresenter = presenter;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;

        // Leaving edit mode drops all selections, so the next binds show every check box
        // unchecked.
        if (!editMode) {
            unselectAll();
        }
    }

    public boolean getEditMode() {
        return isEditMode;
    }

    public void unselectAll() {
        if (mMessageList != null) {
            for (MessageRecyclerModel model : mMessageList) {
                model.isChecked = false;
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
            LayoutInflater.from(mContext).inflate(R.layout.message_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MessagesRecyclerAdapter.ItemViewHolder holder,
        int position) {
        if (holder == null) {
            return;
        }
        if (mMessageList == null) {
            return;
        }
        MessageRecyclerModel recyclerModel = mMessageList.get(position);
        MessageInterface messageInterface = recyclerModel.messageInterface;
        if (messageInterface == null) {
            return;
        }

        if (!StringUtil.isNullOrEmpty(messageInterface.getSubject())) {
            holder.mTitleTextView.setText(messageInterface.getSubject());
        } else {
            holder.mTitleTextView.setText("");
        }

        if (!StringUtil.isNullOrEmpty(messageInterface.getBody())) {
            // Jsoup parses the body as HTML, so text() gives the visible text without tags. The
            // preview keeps at most 255 characters: a 300-character text shows its first 255, and
            // a 40-character text shows whole.
            final Document document = Jsoup.parse(messageInterface.getBody());

            holder.mBodyTextView
                .setText(document.text().substring(0, Math.min(document.text().length(), 255)));
        } else {
            holder.mBodyTextView.setText("");
        }
        // A null read flag counts as read, so only an explicit false makes the row bold.
        if (messageInterface.getIsRead() == null || messageInterface.getIsRead()) {
            holder.mTitleTextView.setTypeface(null, Typeface.NORMAL);
            holder.mBodyTextView.setTypeface(null, Typeface.NORMAL);
        } else {
            holder.mTitleTextView.setTypeface(null, Typeface.BOLD);
            holder.mBodyTextView.setTypeface(null, Typeface.BOLD);
        }

        if (!StringUtil.isNullOrEmpty(messageInterface.getDateCreated())) {
            String date = messageInterface.getDateCreated();
            try {
                // The stored string is parsed as a UTC date and time. A date that falls on the
                // device's today is shown as a time, and any other date as month and day.
                Date parsedDate = Utils.getMonthDayYearAndTimeFormatUTC().parse(date);

                if (parsedDate != null) {
                    if (DateUtils.isToday(parsedDate.getTime())) {
                        //show time
                        date = Utils.getTimeFormat().format(parsedDate);
                    } else {
                        //show date
                        date = Utils.getThreeDigitMonthAndDayFormat().format(parsedDate);
                    }
                }
            } catch (ParseException e) {
                // On a parse failure, date still holds the raw string, which is then shown
                // unchanged.
                e.printStackTrace();
            }

            holder.mDateTextView.setText(date);
        } else {
            holder.mDateTextView.setText("");
        }
        // The holder may be recycled from another message, so its old listener is removed before
        // setChecked. Otherwise, restoring this model's state would fire that listener, change the
        // other model and call addToEdit for the wrong message.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(recyclerModel.isChecked);
        holder.mCheckBox.setOnCheckedChangeListener(
            (buttonView, isChecked) -> {
                recyclerModel.isChecked = isChecked;

                mMessagePresenter.addToEdit(messageInterface, isChecked);
            }
        );

        if (isEditMode) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        // The holder itself is the click listener and passes the clicked view on to
        // mOnClickListener.
        holder.itemView.setOnClickListener(holder);

        holder.bind(recyclerModel);
    }

    @Override
    public int getItemCount() {
        return mMessageList == null ? 0 : mMessageList.size();
    }

    /**
     * Replaces the list reference only; nothing here asks the RecyclerView to redraw.
     */
    public void setMessageList(List<MessageRecyclerModel> model) {
        mMessageList = model;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View v;
        @BindView(R.id.message_title_textview)
        TextView mTitleTextView;
        @BindView(R.id.message_date_textview)
        TextView mDateTextView;
        @BindView(R.id.message_body_textview)
        TextView mBodyTextView;
        @BindView(R.id.message_checkbox)
        CheckBox mCheckBox;

        public ItemViewHolder(View pView) {
            super(pView);

            ButterKnife.bind(this, pView);
            v = pView;
        }

        /**
         * Stores the model as the row view's tag, which makes it reachable from the view handed to
         * the click listener.
         */
        public void bind(MessageRecyclerModel model) {
            v.setTag(model);
        }

        @Override
        public void onClick(View v) {
            mOnClickListener.onClick(v);
        }
    }

    /**
     * Pairs one message with its selection state. isChecked lives here rather than on the view, so
     * it survives row recycling.
     */
    public static class MessageRecyclerModel {

        MessageInterface messageInterface;
        boolean isChecked = false;

        MessageRecyclerModel(MessageInterface messageInterface) {
            this.messageInterface = messageInterface;
        }
    }
}
