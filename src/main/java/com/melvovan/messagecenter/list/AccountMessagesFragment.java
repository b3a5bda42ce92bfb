/*
 * Messages list variant whose presenter is built with the type value 3; everything else is
 * inherited.
 */
package com.melvovan.messagecenter.list;

public class AccountMessagesFragment extends BaseMessagesFragment {

    public static AccountMessagesFragment newInstance() {
        return new AccountMessagesFragment();
    }

    @Override
    public void initPresenter(){
        mMessagesPresenter = new MessagesPresenter(getContext(), this, getApiManager(), 3);
    }
}
