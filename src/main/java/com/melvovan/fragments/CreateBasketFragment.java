/*
 * Loads a list of products from either a product-code string or a shared-list folder id, and lets
 * the user add every listed product to the cart. onCreateView takes the codes from the fragment
 * arguments, then lets the launching activity's intent URI replace them with its "pcodes" and "id"
 * query parameters. onViewCreated starts at most one network request, and the code path wins over
 * the folder path. Both response callbacks end in setProductListAdapter, which installs the
 * header, footer and adapter only once. addToCart_OnClick then reads the products back from that
 * adapter.
 */
package com.melvovan.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.classes.CartManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.ProductListAdapter;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.fragments.CreateBasket.BaseCreateBasketFragment;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.models.SharedList;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateBasketFragment extends BaseCreateBasketFragment
{
    /**
     * One key used three ways: as the argument bundle key, as the URI query parameter name and as
     * the request map key in getBasket.
     */
    public static final String PCODES = "pcodes";
    public String pCode;
    public String folderId;

    @BindView(R.id.product_info_list)
    ListView m_lvProdList;

    /**
     * Stays null until the first list is installed, and also serves as the guard against
     * installing a second one; addToCart_OnClick dereferences it, so it expects a list to have
     * loaded.
     */
    private ProductListAdapter m_adapter = null;
    /**
     * Read in the shared-list callback: when it is true and the list comes back empty, a toast is
     * shown once and the flag is cleared.
     */
    private Boolean isFromDeeplink = false;

    /**
     * The intent's extras become the arguments, so a "pcodes" extra is what onCreateView reads; an
     * intent with no extras leaves the arguments null and pCode null.
     */
    public static Fragment newInstance(Intent extras)
    {
        Fragment fragment = new CreateBasketFragment();
        fragment.setArguments(extras.getExtras());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_create_basket, container, false);
        bindView(rootView);
        // setNestedScrollingEnabled exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            m_lvProdList.setNestedScrollingEnabled(true);
        }


        Bundle bundle = getArguments();
        // Reset before reading, so a value from an earlier view creation does not survive when the
        // arguments lack the key.
        pCode = null;
        if (bundle != null)
        {
            pCode = bundle.getString(CreateBasketFragment.PCODES, null);
        }

        // Without an activity there is no intent to read, so only the argument value is kept.
        if (getActivity() == null)
        {
            return rootView;
        }

        // When the intent carries a URI, its parameters replace the argument value even if absent;
        // for example a query of "?id=42" gives pCode null and folderId "42", which selects the
        // shared-list path.
        Uri url = getActivity().getIntent() != null? getActivity().getIntent().getData(): null;
        if (url != null)
        {
            pCode = url.getQueryParameter(PCODES);
            folderId = url.getQueryParameter("id");
        }

        // With neither input the activity is closed; the view is still returned and onViewCreated
        // loads nothing, since both fields are null.
        if (pCode == null && folderId == null)
        {
            getActivity().finish();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Product codes take priority; the folder id is used only when no codes were found.
        if (pCode != null)
        {
            getBasket();
        }
        else if (folderId != null)
        {
            getSharedList(folderId);
        }
    }

    private void getSharedList(String id)
    {
        // The folder id must be a decimal integer string; any other value loads nothing.
        int folder;
        try
        {
            folder = Integer.parseInt(id);
        }
        catch (NumberFormatException e)
        {
            return;
        }
        Call<SharedList> call = getApiManager().getSecureMyAccountApi().getPublicWishList(MelvoVanAccountManager.getAuthorizationHeader(), folder);
        call.enqueue(new BaseCallback<SharedList>(getBaseActivity()) {
            @Override
            public void onResponse(Call<SharedList> call, Response<SharedList> response)
            {
                // A response can arrive after the fragment has left its activity; returning first
                // keeps both the base callback and the UI code below from running against a
                // detached fragment.
                if (!CreateBasketFragment.this.isAdded())
                {
                    return;
                }
                super.onResponse(call, response);
                if (!response.isSuccessful())
                {
                    return;
                }

                SharedList sharedList = response.body();
                if (sharedList == null)
                {
                    return;
                }

                // A share type of 0 means the list is not shown: a forced dialog appears whose
                // first button dismisses it and goes to the home page. A null share type falls
                // through and the list is displayed.
                if (sharedList.getShareType() != null && sharedList.getShareType().equals(0))
                {
                    DialogUtil.showForceDialog(CreateBasketFragment.this.getActivity(), DialogFactory.getDialog(DialogFactory.PRIVATE_LIST_ENABLED, new OnDialogAction()
                    {
                        @Override
                        public void onButton1(DialogFragment fragment)
                        {
                            fragment.dismiss();
                            CreateBasketFragment.this.getBaseActivity().goToHomePage();
                        }

                        @Override
                        public void onButton2(DialogFragment fragment)
                        {

                        }

                        @Override
                        public void onButton3(DialogFragment fragment)
                        {

                        }
                    }));

                    return;
                }

                ArrayList<ProductModelInterface> productList = new ArrayList<>();
                // Each entry must be a ProductJsonModel for the cast; it is wrapped into a
                // ProductModel for the adapter.
                for (int i = 0; i < sharedList.getProdList().size(); i++)
                {
                    productList.add(new ProductModel((ProductJsonModel) sharedList.getProdList().get(i)));
                }

                if (productList.isEmpty() && isFromDeeplink)
                {
                    isFromDeeplink = false;
                    Toast.makeText(CreateBasketFragment.this.getContext(), R.string.ids_your_shopping_cart_is_empty, Toast.LENGTH_SHORT).show();
                }

                // A shared list is read-only, and its name from getFn goes into the header.
                setProductListAdapter(R.layout.shared_list_header, productList, false, sharedList.getFn());
            }
        });
    }

    private void getBasket()
    {
        Map<String, String> req = new HashMap<>();
        req.put(PCODES, pCode);

        // The codes travel in the request map together with the anonymous token and the
        // authorization header; the raw body is parsed by hand below.
        Call<ResponseBody> call = getApiManager().getSecureCheckoutApi().getCreateBasket(MelvoVanAccountManager.getAnonymousToken(),
                MelvoVanAccountManager.getAuthorizationHeader(), req);
        call.enqueue(new BaseCallback<ResponseBody>(getBaseActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                if (!CreateBasketFragment.this.isAdded())
                {
                    return;
                }
                super.onResponse(call, response);

                if (!response.isSuccessful())
                {
                    return;
                }

                try {
                    ResponseBody body = response.body();
                    if (body == null)
                    {
                        return;
                    }

                    // string() consumes the whole body; an empty body means there is nothing to
                    // show.
                    String str = body.string();
                    if (str.isEmpty())
                    {
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(str);
                    // getString yields the array's JSON text, which is parsed again as an array; a
                    // missing "prodList" key throws a JSONException that is caught below.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("prodList"));
                    ArrayList<ProductModelInterface> prodList = new ArrayList<>();
                    for (int i = 0 ; i < jsonArray.length() ; i++)
                    {
                        ProductModel prod = new ProductModel(jsonArray.getJSONObject(i));
                        prodList.add(prod);
                    }

                    // Basket items are editable and have no list name.
                    setProductListAdapter(R.layout.create_basket_header, prodList, true, null);

                } catch (JSONException e) {
                    // A malformed or unreadable body is logged and reported, and no adapter is
                    // installed.
                    e.printStackTrace();
                    Utils.handleException(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.handleException(e);
                }
            }
        });
    }

    /**
     * Whichever response arrives first wins; later calls return at the guard. The header and
     * footer are added before setAdapter, which older ListView versions require.
     */
    private void setProductListAdapter(int headerLayout, ArrayList<ProductModelInterface> prodList, boolean isEditable, String sharedListName)
    {
        // preventing set adapter twice
        if (m_adapter != null)
            return;

        LinearLayout lvHeader = (LinearLayout) android.view.View.inflate(getContext(), headerLayout, null);
        m_lvProdList.addHeaderView(lvHeader);
        // Only the shared-list path passes a name, so that header layout must contain
        // shared_list_name.
        if (!StringUtil.isNullOrEmpty(sharedListName))
        {
            TextView tvSharedListName = lvHeader.findViewById(R.id.shared_list_name);
            tvSharedListName.setText(sharedListName);
        }

        LinearLayout lvFooter = (LinearLayout) android.view.View.inflate(getContext(), R.layout.create_basket_footer, null);
        m_lvProdList.addFooterView(lvFooter);

        m_adapter = new ProductListAdapter(getContext(), R.layout.product_create_basket_list_item, prodList, isEditable);
        m_lvProdList.setAdapter(m_adapter);
    }

    @Override
    public void addToCart_OnClick(View view)
    {
        // Each product is copied into a new ProductModel holding six fields, including the
        // adapter's current quantity, and the whole list is sent to the cart in one call.
        List<ProductModelInterface> products = m_adapter.getProdList();
        ArrayList<ProductModelInterface> list = new ArrayList<>();
        for(int i=0; i < products.size(); i++)
        {
            ProductModelInterface product = products.get(i);
            ProductModel prod = new ProductModel(
                    product.getPid(),
                    product.getPartNumber(),
                    product.getProdName(),
                    product.getDiscountedPrice(),
                    product.getImgUrl(),
                    product.getQuantity());
            list.add(prod);
        }
        CartManager.addToCartRequestList(getBaseActivity(), list);
    }
}
