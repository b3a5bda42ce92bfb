/*
 * Message list screen whose presenter gets the context, this fragment, the API manager and the
 * constant 2.
 */
package com.melvovan.messagecenter.list;

public class OrderMessagesFragment extends BaseMessagesFragment {

    public static OrderMessagesFragment newInstance(){
        return new OrderMessagesFragment();
    }

    @Override
    public void initPresenter() {
        mMessagesPresenter = new MessagesPresenter(getContext(), this, getApiManager(), 2);
    }
}
