/*
 * Shows the signed-in customer's saved cards and lets each one be deleted. onCreate inflates the
 * layout into the toolbar screen's content area and starts loadCards, which fetches the list
 * asynchronously and rebuilds the rows through addRow. Each row's delete button calls deleteCard,
 * which sends the delete and then runs loadCards again so the list matches the server. Every
 * callback first checks isFinishing, so nothing touches the views of an activity that is going
 * away.
 */
package com.melvovan.activities.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.models.PaymMethodList;
import com.mobile.app.business.myaccount.orderdetails.model.PaymMethod;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's saved cards (GET myacc/gcc), each with a delete action (DELETE myacc/dcc).
 */
public class CreditCardsActivity extends BaseToolBarActivity {

    /**
     * Holds one inflated row per card; it is cleared on each response and refilled from it.
     */
    private LinearLayout mList;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.credit_cards));
        // Inflated into the content_main container before the lookups below, which would otherwise
        // find no list or message view.
        getLayoutInflater().inflate(R.layout.activity_credit_cards, (ViewGroup) findViewById(R.id.content_main), true);
        mList = findViewById(R.id.creditcard_list_container);
        mEmpty = findViewById(R.id.no_credit_cards_msg);
        loadCards();
    }

    @Override
    protected boolean enableBackArrow() {
        return true;
    }

    private void loadCards() {
        getApiManager().getSecureMyAccountApi().getCreditCards(MelvoVanAccountManager.getAuthorizationHeader())
                .enqueue(new Callback<PaymMethodList>() {
                    @Override
                    public void onResponse(Call<PaymMethodList> call, Response<PaymMethodList> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Clearing first keeps a reload after a delete from stacking new rows
                        // under the old ones.
                        mList.removeAllViews();
                        PaymMethodList body = response.body();
                        if (response.isSuccessful() && body != null && body.getCcList() != null) {
                            for (PaymMethod card : body.getCcList()) {
                                addRow(card);
                            }
                        }
                        // Runs for error responses too, so a failed or empty body shows the
                        // no-cards message rather than a toast.
                        mEmpty.setVisibility(mList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<PaymMethodList> call, Throwable t) {
                        // A network failure keeps the rows already shown and only reports the
                        // error.
                        if (!isFinishing()) {
                            showToastMessage(getString(R.string.server_error));
                        }
                    }
                });
    }

    private void addRow(final PaymMethod card) {
        // Inflated against mList to get its layout params but not attached, since addView attaches
        // it below.
        View row = LayoutInflater.from(this).inflate(R.layout.credit_card_item, mList, false);
        ((TextView) row.findViewById(R.id.credit_card_number)).setText(
                getString(R.string.credit_card_line, card.getCardTypeDisplayName(), card.getCardNb()));
        ((TextView) row.findViewById(R.id.credit_card_expiry)).setText(
                getString(R.string.credit_card_expiry, card.getExpMonth(), card.getExpYear()));
        // The lambda captures this row's card, so the button deletes that card's ccID.
        row.findViewById(R.id.credit_card_delete).setOnClickListener(v -> deleteCard(card));
        mList.addView(row);
    }

    private void deleteCard(PaymMethod card) {
        // The id is sent as a string. Any response, successful or not, reloads the list so the
        // rows match the server; a failure with no response does not reload.
        getApiManager().getSecureMyAccountApi()
                .postDeleteCreditCard(MelvoVanAccountManager.getAuthorizationHeader(), String.valueOf(card.getCcID()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!isFinishing()) {
                            if (!response.isSuccessful()) {
                                showToastMessage(getString(R.string.server_error));
                            }
                            loadCards();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isFinishing()) {
                            showToastMessage(getString(R.string.server_error));
                        }
                    }
                });
    }
}
