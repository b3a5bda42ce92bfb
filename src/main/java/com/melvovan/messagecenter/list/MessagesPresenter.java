/*
 * Holds the loaded rows, the current selection and the paging state for one message type, and
 * tells the view what to draw. init resets everything and requests page 1. loadMoreMessages asks
 * for the next page only when no request is out and pages remain. Each answer updates the
 * counters, adds its messages and redraws through showLoaded. markAsReadByMessages sends one
 * request for the chosen messages and resets edit mode when it succeeds.
 */
package com.melvovan.messagecenter.list;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.messagecenter.filter.MessageFilterActivity;
import com.melvovan.messagecenter.models.message.Message;
import com.melvovan.messagecenter.models.message.MessageApi;
import com.melvovan.messagecenter.models.message.MessageInterface;
import com.melvovan.messagecenter.models.message.PaginationInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one message type page by page (GET myacc/gmcms with the filter), opens a message after
 * marking it read (POST myacc/cmcmrfu) and marks the selected, or all loaded, messages as read
 * (POST myacc/cmcmsrfu).
 */
public class MessagesPresenter implements MessageEditable {

    private final Context mContext;
    private final MessagesContract.Messages.View mView;
    private final ApiManager mApiManager;
    private final int mMessageType;
    /**
     * Row models in page order; the view receives this same list object on every redraw.
     */
    private final List<MessagesRecyclerAdapter.MessageRecyclerModel> mModels = new ArrayList<>();
    private final List<MessageInterface> mSelected = new ArrayList<>();
    private int mFilterType = MessageFilterActivity.ALL_MESSAGE;
    /**
     * These hold the last page received and the server's page count. Both stay 0 until the first
     * answer, and until then loadMoreMessages does nothing.
     */
    private int mCurrentPage = 0;
    private int mTotalPages = 0;
    /**
     * Set while a page request is out, so scrolling cannot start a second one.
     */
    private boolean mLoading = false;

    public MessagesPresenter(Context context, MessagesContract.Messages.View view, ApiManager apiManager, int messageType) {
        mContext = context;
        mView = view;
        mApiManager = apiManager;
        mMessageType = messageType;
    }

    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    /**
     * Starts again from the first page.
     */
    public void init() {
        mModels.clear();
        mSelected.clear();
        mCurrentPage = 0;
        mTotalPages = 0;
        mLoading = false;
        loadPage(1);
    }

    public void loadMoreMessages() {
        // For example, with page 2 of 5 loaded and nothing in flight, page 3 is requested; at page
        // 5 of 5 nothing happens.
        if (!mLoading && mCurrentPage < mTotalPages) {
            loadPage(mCurrentPage + 1);
        }
    }

    private void loadPage(final int page) {
        mLoading = true;
        // The filter is captured when the request is sent, so the answer can be compared with the
        // filter in force when it arrives.
        final int filterType = mFilterType;
        mApiManager.getSecureMyAccountApi()
                .getMessages(MelvoVanAccountManager.getAuthorizationHeader(), filterType, mMessageType, page)
                .enqueue(new Callback<MessageApi>() {
                    @Override
                    public void onResponse(Call<MessageApi> call, Response<MessageApi> response) {
                        // The flag is cleared before the stale check, so a dropped answer does not
                        // block later loads.
                        mLoading = false;
                        // An answer for a filter that has since changed is dropped.
                        if (filterType != mFilterType) {
                            return;
                        }
                        PaginationInfo info = response.body() == null ? null : response.body().getPaginationInfo();
                        // A failed answer, or one without pagination info, leaves the rows and
                        // counters unchanged and only redraws.
                        if (!response.isSuccessful() || info == null) {
                            showLoaded();
                            return;
                        }
                        // Missing counters fall back to the requested page and to 0 pages, and 0
                        // pages stops any further loading.
                        mCurrentPage = info.getCurrentPageNumber() == null ? page : info.getCurrentPageNumber();
                        mTotalPages = info.getTotalNumberOfPages() == null ? 0 : info.getTotalNumberOfPages();
                        // Page 1 replaces the current rows, so a new filter does not append to the
                        // old list.
                        if (page == 1) {
                            mModels.clear();
                        }
                        if (info.getMessage() != null) {
                            for (Message message : info.getMessage()) {
                                mModels.add(new MessagesRecyclerAdapter.MessageRecyclerModel(message));
                            }
                        }
                        showLoaded();
                    }

                    @Override
                    public void onFailure(Call<MessageApi> call, Throwable t) {
                        mLoading = false;
                        showLoaded();
                        mView.showToast(mContext.getString(R.string.server_error));
                    }
                });
    }

    private void showLoaded() {
        mView.setAdapterModel(mModels);
        // An empty list, including one left empty by a failure, shows the empty-state view instead
        // of the list.
        if (mModels.isEmpty()) {
            mView.showEmptyMessage();
        } else {
            mView.showList();
        }
    }

    /**
     * An unread message is marked read on the server and in the list before it opens.
     */
    public void messageClicked(MessageInterface message) {
        if (message == null) {
            return;
        }
        // Only an explicit false counts as unread; a null read state opens the message without
        // sending a request.
        if (Boolean.FALSE.equals(message.getIsRead())) {
            // The local flag is set before the request and the answer is ignored, so the row shows
            // as read whatever the server replies.
            message.setIsRead(true);
            mApiManager.getSecureMyAccountApi()
                    .postMarkRead(MelvoVanAccountManager.getAuthorizationHeader(), message.getMessageId())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
            mView.update();
        }
        mView.openMessageDetail(message);
    }

    /**
     * Called by the list rows as their check boxes change: checked messages are the ones marked.
     */
    @Override
    public void addToEdit(MessageInterface messageInterface, boolean isChecked) {
        // Removing first keeps each message in the selection at most once: a second check adds it
        // once, and an uncheck removes it.
        mSelected.remove(messageInterface);
        if (isChecked) {
            mSelected.add(messageInterface);
        }
        // An empty selection switches the view back to marking all.
        mView.toggleMark(mSelected.isEmpty());
    }

    public void clearEditState() {
        mSelected.clear();
        mView.toggleMark(true);
    }

    /**
     * Marks the selected messages read, or every loaded message when markAll is set.
     */
    public void markAsReadByMessages(boolean markAll) {
        // The messages are copied, so the callback marks exactly those that were sent even if the
        // selection changes in the meantime.
        final List<MessageInterface> messages = new ArrayList<>();
        if (markAll) {
            for (MessagesRecyclerAdapter.MessageRecyclerModel model : mModels) {
                messages.add(model.messageInterface);
            }
        } else {
            messages.addAll(mSelected);
        }
        // If nothing is loaded or selected, no request is made and the buttons stay active.
        if (messages.isEmpty()) {
            return;
        }
        // The mark button stays disabled until the answer arrives, so the same messages are not
        // sent twice.
        mView.deactivateEditButtons();
        JSONObject body = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            for (MessageInterface message : messages) {
                ids.put(message.getMessageId());
            }
            body.put("messageIds", ids);
        } catch (JSONException e) {
            return;
        }
        mApiManager.getSecureMyAccountApi()
                .postMarkMessagesAsRead(MelvoVanAccountManager.getAuthorizationHeader(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mView.activateEditButtons();
                        if (!response.isSuccessful()) {
                            mView.showToast(mContext.getString(R.string.server_error));
                            return;
                        }
                        // Unlike a single click, these read flags change locally only after the
                        // server accepts the request.
                        for (MessageInterface message : messages) {
                            message.setIsRead(true);
                        }
                        // On success the check boxes clear, the selection empties, the view
                        // returns to mark-all, edit mode ends and the rows redraw.
                        mView.unselectAll();
                        clearEditState();
                        mView.collapseEditActionView();
                        mView.update();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mView.activateEditButtons();
                        mView.showToast(mContext.getString(R.string.server_error));
                    }
                });
    }
}
