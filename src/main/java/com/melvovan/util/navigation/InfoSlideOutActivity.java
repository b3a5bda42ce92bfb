/*
 * Shows a title and an HTML body in a slide-out screen. Callers build the launch Intent with
 * createIntent, onCreate reads the same two extras back and hands them to setTitleAndContent, and
 * both exit paths play the same bottom slide-out animation.
 */
package com.melvovan.util.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.util.Utils;

public class InfoSlideOutActivity extends BaseActivity {

    /**
     * The extra keys "title" and "content" must match the keys onCreate reads back.
     */
    public static Intent createIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, InfoSlideOutActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info_slideout);

        // With no extras at all the layout is shown with whatever text it declares.
        Bundle infoExtras = getIntent().getExtras();
        if (infoExtras != null) {
            try {
                String title = infoExtras.getString("title");
                String content = infoExtras.getString("content");
                setTitleAndContent(title, content);
            } catch (Exception ex) {
                Utils.handleException(ex);
                Utils.setLog("InfoSlideOutActivity", "onCreate", ex.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Running the transition after super.onBackPressed replaces the default exit animation
        // with a slide down, matching the close button.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    public void setTitleAndContent(String title, String content) {
        try {
            ((TextView) findViewById(com.iherc.R.id.title)).setText(title);
            // A null body leaves the content view untouched; otherwise it is parsed as HTML, and
            // LinkMovementMethod makes its links tappable.
            if (content != null) {
                ((TextView) findViewById(com.iherc.R.id.content)).setText(Html.fromHtml(content));
                ((TextView) findViewById(com.iherc.R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("InfoSlideOutActivity", "setTitleAndContent", ex.getMessage());
        }
    }

    /**
     * The public void method with a View argument matches the signature Android needs for a layout
     * onClick handler.
     */
    public void close_OnClick(View v) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

}
