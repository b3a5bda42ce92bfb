/*
 * Messages list variant whose presenter uses the fragment's context and type value 1; everything
 * else is inherited.
 */
package com.melvovan.messagecenter.list;

public class ImportantMessagesFragment extends BaseMessagesFragment {

    public static ImportantMessagesFragment newInstance() {
        return new ImportantMessagesFragment();
    }

    @Override
    public void initPresenter(){
        mMessagesPresenter = new MessagesPresenter(getContext(), this, getApiManager(), 1);
    }

}
