/*
 * Screen that lets the user pick one message filter from seven radio options and hands the choice
 * back to the caller as an activity result. onCreate reads the incoming "filterType" extra into
 * mSelectedFilter and checks the matching button. Each radio click and the reset button overwrite
 * mSelectedFilter. onApplyClick returns it under the same "filterType" key with RESULT_OK and then
 * finishes. Every radio field here is filled by the view binding, so binding must happen in
 * onCreate before any button is touched.
 */
package com.melvovan.messagecenter.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;

public class MessageFilterActivity extends BaseActivity {

    private static final String TAG = "MsgFilterActivity";
    @BindView(R.id.all_messages_radio_button)
    RadioButton mAllMessageRadioButton;
    @BindView(R.id.unread_radio_button)
    RadioButton mUnreadButton;
    @BindView(R.id.last_30_days_radio_button)
    RadioButton mLast30DaysRadioButton;
    @BindView(R.id.last_6_months_radio_button)
    RadioButton mLast6MonthsRadioButton;
    @BindView(R.id.this_year_radio_button)
    RadioButton mThisYearRadioButton;
    @BindView(R.id.last_year_radio_button)
    RadioButton mLastYearRadioButton;
    @BindView(R.id.older_radio_button)
    RadioButton mOlderRadioButton;

    /**
     * Filter codes that travel in and out under the "filterType" extra. BaseMessagesFragment
     * stores the same int, so changing a value changes what the list receives.
     */
    public static final int
            ALL_MESSAGE = 0,
            UNREAD = 1,
            LAST_30_DAYS = 2,
            LAST_6_MONTHS = 3,
            THIS_YEAR = 4,
            LAST_YEAR = 5,
            OLDER = 6;

    /**
     * Current choice, starting at ALL_MESSAGE. Only onApplyClick calls setResult, so leaving the
     * screen any other way returns nothing.
     */
    private int mSelectedFilter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_filter);
        // Binding must come before the switch below; otherwise the radio fields are still null
        // when setChecked is called.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // A missing extra falls back to ALL_MESSAGE. For example, an intent carrying 4 ends up
            // checking mThisYearRadioButton.
            mSelectedFilter = getIntent().getIntExtra("filterType", ALL_MESSAGE);
            switch (mSelectedFilter) {
                case ALL_MESSAGE:
                    mAllMessageRadioButton.setChecked(true);
                    break;
                case UNREAD:
                    mUnreadButton.setChecked(true);
                    break;
                case LAST_30_DAYS:
                    mLast30DaysRadioButton.setChecked(true);
                    break;
                case LAST_6_MONTHS:
                    mLast6MonthsRadioButton.setChecked(true);
                    break;
                case THIS_YEAR:
                    mThisYearRadioButton.setChecked(true);
                    break;
                case LAST_YEAR:
                    mLastYearRadioButton.setChecked(true);
                    break;
                case OLDER:
                    mOlderRadioButton.setChecked(true);
                    break;
                // Any code outside 0 to 6 checks the all-messages button, the same as ALL_MESSAGE.
                default:
                    mAllMessageRadioButton.setChecked(true);
                    break;
            }
        }
    }

    @OnClick({R.id.all_messages_radio_button, R.id.unread_radio_button, R.id.last_30_days_radio_button,
            R.id.last_6_months_radio_button, R.id.this_year_radio_button, R.id.last_year_radio_button,
            R.id.older_radio_button})
    public void onClick(final RadioButton radioButton) {
        // The clicked button is checked explicitly. The switch then maps its view id back to a
        // filter code, the reverse of the switch in onCreate.
        radioButton.setChecked(true);
        switch (radioButton.getId()) {
            case R.id.all_messages_radio_button:
                mSelectedFilter = ALL_MESSAGE;
                break;
            case R.id.unread_radio_button:
                mSelectedFilter = UNREAD;
                break;
            case R.id.last_30_days_radio_button:
                mSelectedFilter = LAST_30_DAYS;
                break;
            case R.id.last_6_months_radio_button:
                mSelectedFilter = LAST_6_MONTHS;
                break;
            case R.id.this_year_radio_button:
                mSelectedFilter = THIS_YEAR;
                break;
            case R.id.last_year_radio_button:
                mSelectedFilter = LAST_YEAR;
                break;
            case R.id.older_radio_button:
                mSelectedFilter = OLDER;
                break;
        }
    }

    @OnClick(R.id.reset_button)
    public void onResetClick(View view) {
        mAllMessageRadioButton.setChecked(true);
        mSelectedFilter = ALL_MESSAGE;
    }

    @OnClick(R.id.apply_filters_btn)
    public void onApplyClick(View view) {
        // The result carries only the code under "filterType", which BaseMessagesFragment reads
        // back in onActivityResult.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("filterType", mSelectedFilter);
        setResult(RESULT_OK, resultIntent);
        MessageFilterActivity.this.finish();
    }
}
