/*
 * Fragment that shows a paged, selectable list of messages and acts as the view side of
 * MessagesPresenter. onCreateView binds views and builds the presenter through the overridable
 * initPresenter. It then creates the adapter, the layout manager and an endless-scroll listener
 * that asks the presenter for more pages. The presenter calls back into setAdapterModel, showList,
 * showEmptyMessage and the edit-mode hooks. The filter code in mFilterType goes out to
 * MessageFilterActivity and returns through onActivityResult, and onResume pushes it to the
 * presenter and restarts loading. Returning from the detail screen sets isResumeFromDetail, so
 * that resume only redraws rows instead of reloading.
 */
package com.melvovan.messagecenter.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.classes.Constants;
import com.melvovan.classes.EndlessRecyclerViewScrollListener;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.messagecenter.detail.MessageDetailActivity;
import com.melvovan.messagecenter.filter.MessageFilterActivity;
import com.melvovan.messagecenter.models.message.MessageInterface;
import com.iherc.R;

import java.util.List;

public class BaseMessagesFragment extends BaseFragment implements MessagesContract.Messages.View, View.OnClickListener {
    public static final String TAG = "BaseMessagesFragment";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerViewScrollListener mScrollListener;
    MessagesRecyclerAdapter mMessagesRecyclerAdapter;
    /**
     * Created by initPresenter before the adapter, because the adapter constructor receives it.
     */
    MessagesPresenter mMessagesPresenter;
    @BindView(com.melvovan.R.id.empty_textview)
    TextView mTextView;
    /**
     * Active filter code from MessageFilterActivity. It starts at zero, which equals ALL_MESSAGE.
     */
    private int mFilterType;
    /**
     * Set in onActivityResult for the detail request and cleared by the next visible onResume.
     */
    private boolean isResumeFromDetail = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.melvovan.R.layout.fragment_recyclerview, container, false);
        bindView(rootView);
        // Order matters: subclasses override initPresenter, and the adapter on the next line must
        // get the presenter it creates.
        initPresenter();
        mMessagesRecyclerAdapter = new MessagesRecyclerAdapter(getContext(), BaseMessagesFragment.this, mMessagesPresenter);
        mTextView.setText(com.melvovan.R.string.no_message);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mMessagesRecyclerAdapter);
        // Each time scrolling nears the end, the next page is requested. The page and count values
        // are only logged, because loadMoreMessages takes no arguments.
        mScrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                InstrumentInjector.log_d(TAG, "Page: " + page + "\nTotalCount: " + totalItemsCount);
                mMessagesPresenter.loadMoreMessages();
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        return rootView;
    }

    public void initPresenter() {
        mMessagesPresenter = new MessagesPresenter(getActivity(), this, getApiManager(), 1);
    }

    /**
     * Resets to ALL_MESSAGE, recolors the filter indicator, restarts loading and resets the scroll
     * listener so paging starts over. It does nothing while the fragment is detached.
     */
    public void reload() {
        InstrumentInjector.log_d(TAG, "RELOAD ");
        if (isAdded()) {
            mFilterType = MessageFilterActivity.ALL_MESSAGE;
            mMessagesPresenter.setFilterType(MessageFilterActivity.ALL_MESSAGE);
            MessagesListActivity messagesList = (MessagesListActivity) getActivity();
            if (messagesList != null) {
                messagesList.setFilterColor(mFilterType);
            }
            mMessagesPresenter.init();
            mScrollListener.resetState();
        }
    }

    /**
     * Row last opened, kept so that a markAsUnread result from the detail screen can be applied to
     * it.
     */
    MessagesRecyclerAdapter.MessageRecyclerModel tempModel;

    @Override
    public void onClick(View view) {
        // Stop editing mode.
        if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            ((MessagesListActivity) getBaseActivity()).collapseEditActionView();
        }
        // Only rows tagged with a MessageRecyclerModel open a message; a click on an untagged view
        // just collapses edit mode.
        if (view.getTag() == null) {
            return;
        }
        MessagesRecyclerAdapter.MessageRecyclerModel model = (MessagesRecyclerAdapter.MessageRecyclerModel) view.getTag();
        tempModel = model;
        mMessagesPresenter.messageClicked(model.messageInterface);
    }

    @Override
    public void setAdapterModel(List<MessagesRecyclerAdapter.MessageRecyclerModel> messageRecyclerModelList) {
        // The Activity can be null or Fragment can be NOT-ADDED
        InstrumentInjector.log_d(TAG, "setAdapterModel");
        // Presenter callbacks may arrive after the fragment is detached, so the update is dropped
        // then.
        if (!this.isAdded()) {
            return;
        }
        if (mMessagesRecyclerAdapter != null) {
            mMessagesRecyclerAdapter.setMessageList(messageRecyclerModelList);
            mMessagesRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openMessageDetail(MessageInterface messageInterface) {
        if (messageInterface != null) {
            InstrumentInjector.log_d(TAG, "opening message detail");
            // The message is serialized to JSON and passed as the "message" extra. If
            // serialization fails, the detail screen is not opened and only the stack trace is
            // printed.
            ObjectMapper mapper = new ObjectMapper();
            try {
                String messageStr = mapper.writeValueAsString(messageInterface);
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("message", messageStr);
                // REQUEST_CODE_DETAIL brings control back to onActivityResult, which sets
                // isResumeFromDetail.
                startActivityForResult(intent, Constants.REQUEST_CODE_DETAIL);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEmptyMessage() {
        if (isAdded()) {
            mTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            // Hides the edit menu when there is nothing to edit; showList shows it again.
            updateEditMenu(false);
        }
    }

    @Override
    public void showList() {
        if (isAdded()) {
            mTextView.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            updateEditMenu(true);
        }
    }

    @Override
    public void onResume() {
        InstrumentInjector.log_d(TAG, "OnResume ");
        super.onResume();

        // A fragment that is not currently visible skips loading, so only the shown tab fetches on
        // resume.
        if (!getUserVisibleHint()) {
            return;
        }

        // A normal resume reloads from the first page with the current filter. After the detail
        // screen, the list only redraws, so the loaded pages and scroll position are kept.
        if (!isResumeFromDetail) {
            mMessagesPresenter.setFilterType(mFilterType);
            MessagesListActivity messagesList = (MessagesListActivity) getActivity();
            if (messagesList != null) {
                messagesList.setFilterColor(mFilterType);
            }
            mMessagesPresenter.init();
            mScrollListener.resetState();
        } else {
            mMessagesRecyclerAdapter.notifyDataSetChanged();
            isResumeFromDetail = false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen leaves mFilterType unchanged. An applied one stores the code,
        // and the onResume that follows reloads with it.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_FILTER) {
            int filterType = data.getIntExtra("filterType", MessageFilterActivity.ALL_MESSAGE);
            mFilterType = filterType;
            // The indicator is recolored here only for non-default filters; onResume recolors for
            // every value.
            if (filterType != MessageFilterActivity.ALL_MESSAGE) {
                MessagesListActivity messagesList = (MessagesListActivity) getActivity();
                if (messagesList != null) {
                    messagesList.setFilterColor(mFilterType);
                }
            }
        }

        if (requestCode == Constants.REQUEST_CODE_DETAIL) {
            isResumeFromDetail = true;
            // If the detail screen asked to mark the message unread, the flag is set on the kept
            // row model and redrawn locally, then tempModel is released.
            if (data != null && data.getExtras() != null && data.getExtras().getBoolean("markAsUnread", false)) {
                if (tempModel != null) {
                    tempModel.messageInterface.setIsRead(false);
                    mMessagesRecyclerAdapter.notifyDataSetChanged();
                    tempModel = null;
                }
            }
        }
    }

    /**
     * The filter screen receives mFilterType, so it opens with the current choice checked.
     */
    public void openFilter(int filterType) {
        InstrumentInjector.log_d(TAG, "open message filter");
        Intent intent = new Intent(getActivity(), MessageFilterActivity.class);
        intent.putExtra("filterType", mFilterType);
        startActivityForResult(intent, Constants.REQUEST_CODE_FILTER);
    }

    public static class Factory {
        /**
         * Maps a tab index to its fragment: 0 important, 1 order, 2 account; any other index
         * throws.
         */
        public static BaseMessagesFragment getInstance(int messageType) {
            switch (messageType) {
                case 0:
                    return ImportantMessagesFragment.newInstance();
                case 1:
                    return OrderMessagesFragment.newInstance();
                case 2:
                    return AccountMessagesFragment.newInstance();
                default:
                    throw new RuntimeException("Your type is not matching. Type BaseMessagesFragment. and see available Options.");
            }
        }
    }

    /**
     * Switching edit mode redraws every row, and leaving it also clears the presenter's edit
     * state.
     */
    public void setEditMode(boolean mode) {
        if (mMessagesRecyclerAdapter != null && mMessagesPresenter != null) {
            if (this.isAdded()) {
                mMessagesRecyclerAdapter.setEditMode(mode);
                mMessagesRecyclerAdapter.notifyDataSetChanged();

                if (!mode) {
                    mMessagesPresenter.clearEditState();
                }
            }
        }
    }

    /**
     * Shows or hides the edit menu. While the list is shown, toolbar padding is removed; while it
     * is empty, the activity adds padding instead.
     */
    private void updateEditMenu(boolean displayEdit) {
        MessagesListActivity activity = (MessagesListActivity) getActivity();
        if (activity != null) {
            activity.displayEditMenu(displayEdit);
            if (displayEdit) {
                Toolbar toolBar = activity.getToolBar();
                if(toolBar != null) {
                    toolBar.setPadding(0, 0, 0, 0);
                }
            } else {
                activity.addPaddingForToolbar();
            }
        }
    }

    @Override
    public void collapseEditActionView() {

    }

    @Override
    public void toggleMark(boolean markAll) {
        if (!this.isAdded() && getBaseActivity() == null) {
            return;
        }
        ((MessagesListActivity) this.getBaseActivity()).toggleMark(markAll);
    }

    public boolean getEditMode() {
        return mMessagesRecyclerAdapter.getEditMode();
    }

    /**
     * Asks the presenter to mark messages read, all of them when isMarkAll is true; skipped while
     * detached.
     */
    public void callMarkApi(boolean
                                    isMarkAll) {
        if (isAdded() == false) {
            return;
        }

        mMessagesPresenter.markAsReadByMessages(isMarkAll);
    }

    @Override
    public void update() {
        if (this.isAdded()) {
            if (mMessagesRecyclerAdapter != null) {
                mMessagesRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showToast(String message) {
        if (this.isAdded() && getBaseActivity() != null) {
            Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void unselectAll() {
        if (this.isAdded()) {
            if (mMessagesRecyclerAdapter != null) {
                mMessagesRecyclerAdapter.unselectAll();
            }
        }
    }

    @Override
    public void activateEditButtons() {
        if (isAdded() && getBaseActivity() != null) {
            ((MessagesListActivity) getBaseActivity()).activateEditButtons();
        }
    }

    @Override
    public void deactivateEditButtons() {
        if (isAdded() && getBaseActivity() != null) {
            ((MessagesListActivity) getBaseActivity()).deactivateEditButtons();
        }
    }
}
