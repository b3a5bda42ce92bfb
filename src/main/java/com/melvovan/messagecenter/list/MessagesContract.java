package com.melvovan.messagecenter.list;

import com.melvovan.messagecenter.models.message.MessageInterface;

import java.util.List;

/**
 * Contract between a message list page and its MessagesPresenter.
 */
public interface MessagesContract {

    interface Messages {

        interface View {
            void setAdapterModel(List<MessagesRecyclerAdapter.MessageRecyclerModel> messageRecyclerModelList);

            void openMessageDetail(MessageInterface messageInterface);

            void showEmptyMessage();

            void showList();

            void collapseEditActionView();

            /**
             * True when no message is selected, so the mark action applies to every message.
             */
            void toggleMark(boolean markAll);

            void update();

            void showToast(String message);

            void unselectAll();

            void activateEditButtons();

            void deactivateEditButtons();
        }
    }
}
