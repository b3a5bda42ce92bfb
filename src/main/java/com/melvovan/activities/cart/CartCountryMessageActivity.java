/*
 * Shows a country's general and shipping messages from intent extras as one HTML text. It sends
 * link taps either to in-app web views or to a leave-the-app dialog. Closing the screen uses a
 * stay/slide-out-bottom animation.
 */
package com.melvovan.activities.cart;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Paths;
import com.melvovan.customview.CustomLinkMovementMethod;

public class CartCountryMessageActivity extends BaseActivity implements CustomLinkMovementMethod.OnUrlClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(com.iherc.R.id.description)
    TextView mCountryGeneralDescriptionTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melvovan.R.layout.activity_cart_country_message);
        ButterKnife.bind(this);

        // Either extra may be missing. Null and empty values are skipped below.
        String generalDescription = getIntent().getStringExtra("CountryGeneralDescription");
        String shippingDescription = getIntent().getStringExtra("CountryShippingDescription");

        // The two parts are joined with no separator. For example, "<p>A</p>" and "<p>B</p>" give
        // "<p>A</p><p>B</p>". If both are missing, the text view shows empty text.
        StringBuilder sb = new StringBuilder();
        if (generalDescription != null && !generalDescription.isEmpty()) {
            sb.append(generalDescription);
        }
        if (shippingDescription != null && !shippingDescription.isEmpty()) {
            sb.append(shippingDescription);
        }
        mCountryGeneralDescriptionTextView.setText(Html.fromHtml(sb.toString()));
        // The custom movement method reports each tapped link to onUrlClick on this activity, in
        // place of the default link handling.
        mCountryGeneralDescriptionTextView.setMovementMethod(new CustomLinkMovementMethod(this));
    }

    public void close_OnClick(View view) {
        finish();
        // Called after finish() so that this exit, rather than the default one, uses the
        // slide-out-bottom animation.
        overridePendingTransition(com.melvovan.R.anim.stay, com.melvovan.R.anim.slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as close_OnClick, so back and close look the same.
        overridePendingTransition(com.melvovan.R.anim.stay, com.melvovan.R.anim.slide_out_bottom);
    }

    @Override
    public void onUrlClick(Uri uri) {

        // Only hosts containing "melvovan" are matched against in-app pages. The path match ignores
        // case, e.g. "/Info/Privacy" opens the privacy page.
        if (uri.getHost() != null && uri.getHost().contains("melvovan")) {
            final String path = uri.getPath();
            // A null path skips the switch and falls through to the leave-the-app dialog.
            if (path != null)
                switch (path.toLowerCase()) {
                    case "/help/contact":
                    case "/info/contact":
                        launchWebview(getString(com.melvovan.R.string.information), Paths.getContactWebviewUrl());
                        return;
                    case "/info/domestic":
                        launchWebview(getString(com.melvovan.R.string.united_states), Paths.getShippingDomesticWebviewUrl(this));
                        return;
                    case "/info/international":
                        launchWebview(getString(com.melvovan.R.string.international), Paths.getShippingInternationalWebviewUrl(this));
                        return;
                    case "/info/privacy":
                        launchWebview(getString(com.melvovan.R.string.information), Paths.getPrivacyWebviewUrl(this));
                        return;
                    case "/info/termsofuse":
                        launchWebview(getString(com.melvovan.R.string.information), Paths.getTermsOfUseWebviewUrl(this));
                        return;
                }
        }

        // Any other link goes through the leave-the-app dialog. That includes a null host, a host
        // without "melvovan", or an unknown path on a matching host.
        showCustomNavigateOutOfAppDialog(uri.toString());
    }
}
