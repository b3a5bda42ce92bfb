/*
 * Shows one message-centre message and offers a single menu action to mark it unread. onCreate
 * parses the JSON extra with Jackson, ignoring unknown fields, then inflates the detail layout
 * into the content area and fills in the subject, date and HTML body. A successful mark-unread
 * answer sets RESULT_OK and closes the page.
 */
package com.melvovan.messagecenter.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.messagecenter.models.message.Message;

import java.io.IOException;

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
 * One message of the message centre, given as JSON in the "message" extra. "Mark as unread" marks
 * it unread on the server (POST myacc/cmcmsrfd) and returns "markAsUnread" to the list.
 */
public class MessageDetailActivity extends BaseToolBarActivity {

    private Message mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If parsing fails, the page closes before any layout is inflated, so the rest of the
            // class can rely on mMessage being set.
            mMessage = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(getIntent().getStringExtra("message"), Message.class);
        } catch (IOException | IllegalArgumentException e) {
            finish();
            // finish() does not end onCreate, so this return stops the remaining code from running
            // with a null message.
            return;
        }
        setToolBarTitle(getString(R.string.message));
        getLayoutInflater().inflate(R.layout.activity_message_detail, (ViewGroup) findViewById(R.id.content_main), true);
        ((TextView) findViewById(R.id.message_detail_subject)).setText(mMessage.getSubject());
        ((TextView) findViewById(R.id.message_detail_date)).setText(mMessage.getDateCreated());
        // A null body renders as empty text instead of reaching fromHtml as null.
        String body = mMessage.getBody() == null ? "" : mMessage.getBody();
        ((TextView) findViewById(R.id.message_detail_body)).setText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    protected boolean enableBackArrow() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // The shared toolbar menu is adjusted here: search and cart are hidden, the mark-as-unread
        // item is shown, and the item then gets its title and a fixed place on the bar.
        hideSearchButton();
        hideCartButton();
        showMarkAsUnreadButton();
        MenuItem markAsUnread = menu.findItem(R.id.action_mark_as_unread);
        markAsUnread.setTitle(R.string.mark_as_unread);
        markAsUnread.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        markAsUnread.setOnMenuItemClickListener(item -> {
            markAsUnread();
            return true;
        });
        return result;
    }

    private void markAsUnread() {
        JSONObject body = new JSONObject();
        try {
            // The request body takes the form {"messageIds":[id]}, the same shape the list uses to
            // mark several messages read.
            body.put("messageIds", new JSONArray().put(mMessage.getMessageId()));
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is sent and the page stays open.
            return;
        }
        getApiManager().getSecureMyAccountApi()
                .postMarkMessagesAsUnread(MelvoVanAccountManager.getAuthorizationHeader(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // The extra tells the calling page that this message is now unread.
                            setResult(RESULT_OK, new Intent().putExtra("markAsUnread", true));
                            finish();
                        } else {
                            // A non-2xx answer keeps the page open with an error toast, so the
                            // user can tap again.
                            showToastMessage(getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showToastMessage(getString(R.string.server_error));
                    }
                });
    }
}
