/*
 * Shows a product's detail tab: a shimmering placeholder covers the content container until a
 * ProductSpecModel is applied. Then HTML sections go into web views, and the expiration date,
 * shipping weight, code, quantity, dimensions and important note are filled in. The model travels
 * in the fragment arguments under "detail" from newInstance to onCreateView, which calls init.
 * init stores it in productSpec, and setSpecifications reads it from there. The two underlined
 * labels carry title and content tags that the click handler turns into an info slideout.
 */
package com.melvovan.productdetail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.melvovan.R;
import com.melvovan.classes.Constants;
import com.melvovan.models.ProductSpecModel;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.business.pdp.helper.PdpHelperKt;

public class DetailsFragment extends WebViewDetailFragment {

    @BindView(R.id.fragment_product_detail_details_container)
    View contentContainer;

    @BindView(R.id.prod_overview_more_webview_wrapper)
    LinearLayout prodOverviewMoreWebviewWrapperLinearLayout;
    @BindView(R.id.supp_facts_webview_wrapper)
    LinearLayout supplementFactsWebviewWrapperLinearLayout;
    @BindView(R.id.special_note_webview_wrapper)
    LinearLayout specialNoteWebviewWrapperLinearLayout;
    @BindView(R.id.exp_date_wrap)
    LinearLayout llExpDate;
    @BindView(R.id.exp_date_txt)
    TextView txtExpDate;
    @BindView(R.id.exp_date_lbl)
    TextView txtExpDateLabel;
    @BindView(R.id.shipping_weight_wrap)
    LinearLayout llShipWeight;
    @BindView(R.id.shipping_weight_txt)
    TextView txtShipWeight;
    @BindView(R.id.shipping_weight_lbl)
    TextView txtShipWeightLabel;
    @BindView(R.id.product_code)
    TextView txtProdCode;
    @BindView(R.id.upc_code)
    TextView txtUpcCode;
    @BindView(R.id.package_qty)
    TextView txtPackQty;
    @BindView(R.id.dimension)
    TextView txtDimen;
    @BindView(R.id.important_note)
    TextView txtImportantNote;
    private String partNumberString;
    private ProductSpecModel productSpec;
    /**
     * Web view built for the special note; it is replaced on each setSpecifications call that has
     * a note.
     */
    private WebView specialNoteWebView;
    /**
     * Placeholder shown over contentContainer from onCreateView until init hides it; it is null
     * before onCreateView, so init must not run earlier.
     */
    private ViewSkeletonScreen contentSkeleton;

    /**
     * Puts the model into the arguments bundle under "detail" so it is kept when the fragment is
     * recreated and can be read back in onCreateView.
     */
    public static DetailsFragment newInstance(ProductSpecModel detail) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_product_detail_details, container, false);
        // Binding must come before the skeleton set-up, because Skeleton.bind uses
        // contentContainer, which is one of the bound fields.
        bindView(v);
        contentSkeleton = Skeleton.bind(contentContainer).shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
                .angle(20).duration(1200)
                .load(R.layout.product_detail_viewpager_tab_skeleton).show();

        // With no "detail" argument the skeleton stays visible until a caller invokes init
        // directly.
        if (getArguments() != null && getArguments().getParcelable("detail") != null) {
            init((ProductSpecModel) getArguments().getParcelable("detail"));
        }

        return v;
    }

    /**
     * Precondition: onCreateView must have run, because the bound views and contentSkeleton are
     * used here; detail must be non-null or the first getter call fails.
     */
    public void init(ProductSpecModel detail) {
        productSpec = detail;

        // A null section leaves its wrapper untouched rather than hiding it.
        if (productSpec.getOverviewMore() != null)
            createWebView(productSpec.getOverviewMore(), prodOverviewMoreWebviewWrapperLinearLayout);

        if (productSpec.getSuppFacts() != null)
            createWebView(productSpec.getSuppFacts(), supplementFactsWebviewWrapperLinearLayout);

        setSpecifications();
        // Hiding comes last so the placeholder covers the content until every field has been set.
        contentSkeleton.hide();
    }


    /**
     * Only labels whose title and content tags were set by setSpecifications open the slideout; a
     * click on an untagged label does nothing.
     */
    @OnClick({R.id.exp_date_lbl, R.id.shipping_weight_lbl})
    public void specificationItem_OnClick(View view) {
        if (view.getTag(com.iherc.R.id.title) != null && view.getTag(com.iherc.R.id.content) != null) {
            NavigationUtil.launchInfoSlideout(getBaseActivity(), view.getTag(com.iherc.R.id.title).toString(), view.getTag(com.iherc.R.id.content).toString());
        }
    }

    private void setSpecifications() {
        // The literal text "null" is treated the same as a missing value and hides the whole row.
        if (productSpec.getExpDate() != null && !productSpec.getExpDate().equals("null")) {
            String text = this.getResources().getString(R.string.expiration_date_colon) + " ";
            SpannableString spanString = new SpannableString(text);
            // The span stops one character short so the trailing space stays plain; for a
            // 17-character text the end index is 16, which underlines characters 0 through 15 and
            // leaves the space at index 16.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length() - 1, 0);
            txtExpDateLabel.setText(spanString);
            txtExpDateLabel.setTag(com.iherc.R.id.title, getString(R.string.expiration_date));
            txtExpDateLabel.setTag(com.iherc.R.id.content, getString(R.string.exp_date_info));
            String dateStr = productSpec.getExpDate();
            if (productSpec.getExpDate() != null) {
                // Keeps only the part before the first "T", so a value shaped yyyy-MM-ddTHH:mm:ss
                // shows as yyyy-MM-dd; a value with no "T" is shown whole, and one made only of
                // "T" characters splits to an empty array and is kept as is.
                String[] arr = productSpec.getExpDate().split("T");
                if (arr.length > 0) {
                    dateStr = arr[0];
                }
            }
            txtExpDate.setText(dateStr);
            llExpDate.setVisibility(View.VISIBLE);
        } else {
            llExpDate.setVisibility(View.GONE);
        }

        if (productSpec.getShipWeightLbs() != null && !productSpec.getShipWeightLbs().equals("null")) {
            String text = this.getResources().getString(R.string.shipping_weight) + ": ";
            SpannableString spanString = new SpannableString(text);
            // The text ends in ": ", so the colon is underlined but the final space is not.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length() - 1, 0);
            txtShipWeightLabel.setText(spanString);
            txtShipWeightLabel.setTag(com.iherc.R.id.title, getString(R.string.shipping_weight));
            txtShipWeightLabel.setTag(com.iherc.R.id.content, getString(R.string.shipping_weight_info));
            // Formatting of the pounds value is left to PdpHelperKt, using the current context.
            txtShipWeight.setText(PdpHelperKt.formatShippingWeight(getContext(), productSpec.getShipWeightLbs()));
            llShipWeight.setVisibility(View.VISIBLE);
        } else {
            llShipWeight.setVisibility(View.GONE);
        }

        partNumberString = productSpec.getPartNumber();
        // String concatenation renders a null part number, quantity or dimensions as the word
        // "null".
        txtProdCode.setText("\u2022 " + this.getResources().getString(R.string.product_code) + ": " + partNumberString);
        // The UPC line is always hidden here, whatever the model holds.
        txtUpcCode.setVisibility(View.GONE);
        txtPackQty.setText("\u2022 " + this.getResources().getString(R.string.package_qty) + ": " + productSpec.getPackQty());
        txtDimen.setText("\u2022 " + this.getResources().getString(R.string.dimensions) + ": " + productSpec.getDimens());
        // An empty note counts as absent; the wrapper null check covers the case where that view
        // was not bound.
        if (productSpec.getSpecialNote() != null && !productSpec.getSpecialNote().isEmpty() && specialNoteWebviewWrapperLinearLayout != null) {
            txtImportantNote.setText("\u2022 " + this.getResources().getString(R.string.important_note) + ":");
            // Clearing first keeps a repeat call from stacking a second note web view in the
            // wrapper.
            specialNoteWebviewWrapperLinearLayout.removeAllViews();
            specialNoteWebView = createWebView(productSpec.getSpecialNote(), specialNoteWebviewWrapperLinearLayout);
            specialNoteWebView.setVisibility(View.VISIBLE);
            specialNoteWebviewWrapperLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if(specialNoteWebviewWrapperLinearLayout != null) {
                specialNoteWebviewWrapperLinearLayout.setVisibility(View.GONE);
            }
        }
    }


}
