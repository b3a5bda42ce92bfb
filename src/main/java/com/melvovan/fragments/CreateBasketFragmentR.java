/*
 * Variant of the basket screen that loads shared-list items through a Koin-injected
 * WishListViewModel instead of a direct API call. Product codes still come from the arguments or
 * from the intent URI and are loaded by getBasket. A folder id instead triggers
 * getFavoriteItemsById, and the result is delivered to a LiveData observer that onViewCreated
 * registers. Both paths feed setProductListAdapter, whose null-adapter guard is reset on every
 * view creation. addToCart_OnClick copies the adapter's products into the cart request.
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
import com.melvovan.models.ProductModel;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.base.BaseAndroidLifecycleObserver;
import com.mobile.app.business.wishlist.model.UgcFavoriteItems;
import com.mobile.app.business.wishlist.model.UgcItem;
import com.mobile.app.business.wishlist.viewmodel.WishListViewModel;
import com.mobile.app.business.wishlistfolder.helper.BeanConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Response;

public class CreateBasketFragmentR extends BaseCreateBasketFragment
{
    public static final String PCODES = "pcodes";
    public String pCode;
    public String folderId;

    @BindView(R.id.product_info_list)
    ListView m_lvProdList;

    private ProductListAdapter m_adapter = null;
    /**
     * Resolved from Koin on the first getValue call, not at construction.
     */
    private Lazy<WishListViewModel> wishListViewModel =  KoinJavaComponent.inject(WishListViewModel.class);
    /**
     * Set from the "is_from_deeplink" argument at the end of onViewCreated; getBasket's callback
     * reads it to toast once for an empty basket.
     */
    private Boolean isFromDeeplink = false;

    /**
     * Arguments come from the intent extras; with no extras they are null, so pCode stays null and
     * isFromDeeplink stays false.
     */
    public static Fragment newInstance(Intent extras)
    {
        Fragment fragment = new CreateBasketFragmentR();
        fragment.setArguments(extras.getExtras());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_create_basket, container, false);
        bindView(rootView);
        // The nested scrolling call needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            m_lvProdList.setNestedScrollingEnabled(true);
        }


        Bundle bundle = getArguments();
        // Reset so a value from an earlier view does not survive when the arguments lack the key.
        pCode = null;
        if (bundle != null)
        {
            pCode = bundle.getString(CreateBasketFragmentR.PCODES, null);
        }

        if (getActivity() == null)
        {
            return rootView;
        }

        // URI parameters replace the argument value even when missing; a query of "?pcodes=X"
        // gives pCode "X" and folderId null.
        Uri url = getActivity().getIntent() != null? getActivity().getIntent().getData(): null;
        if (url != null)
        {
            pCode = url.getQueryParameter(PCODES);
            folderId = url.getQueryParameter("id");
        }

        // With no input the activity is finished, and onViewCreated then starts no request.
        if (pCode == null && folderId == null)
        {
            getActivity().finish();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can outlive its view; clearing the adapter lets a recreated ListView
        // receive a header, a footer and a new adapter, instead of the guard in
        // setProductListAdapter skipping them.
        m_adapter = null;

        // The observer uses the view lifecycle as owner, so delivery stops once the view
        // is destroyed.
        wishListViewModel.getValue().getFavoriteItems().observe(getViewLifecycleOwner(), new BaseAndroidLifecycleObserver<UgcFavoriteItems, Throwable>(getBaseActivity()) {
            @Override
            public void onComplete(UgcFavoriteItems result) {
                // A null result installs nothing; otherwise each UgcItem is converted to a
                // ProductModel and the list is shown read-only under a fixed name.
                if(result != null) {
                    ArrayList<ProductModelInterface> productList = new ArrayList<>();
                    for (UgcItem item : result.getItems()){
                        ProductModel productModel = BeanConverter.Companion.convertProductItem(item);
                        productList.add(productModel);
                    }

                    String sharedListName = "Shared List";

                    setProductListAdapter(R.layout.shared_list_header, productList, false, sharedListName);
                }

            }

            @Override
            public void onGetErrorMessage(Throwable result) {
                // Every error, whatever its cause, shows the same forced dialog, whose first
                // button dismisses it and returns to the home page.
                DialogUtil.showForceDialog(CreateBasketFragmentR.this.getActivity(), DialogFactory.getDialog(DialogFactory.PRIVATE_LIST_ENABLED, new OnDialogAction()
                {
                    @Override
                    public void onButton1(DialogFragment fragment)
                    {
                        fragment.dismiss();
                        CreateBasketFragmentR.this.getBaseActivity().goToHomePage();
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
            }
        });

        if (pCode != null)
        {
            getBasket();
        }
        else if (folderId != null)
        {
            // The result arrives through the observer registered above, not through a return
            // value.
            wishListViewModel.getValue().getFavoriteItemsById(folderId, 1, 1, 100);
        }
        // Read after the request starts; the Retrofit callback runs later on the main thread, so
        // the flag is already set when getBasket's response checks it.
        isFromDeeplink = getArguments() != null && getArguments().getBoolean("is_from_deeplink", false);
    }

    private void getBasket()
    {
        Map<String, String> req = new HashMap<>();
        req.put(PCODES, pCode);

        // Sends the codes with the anonymous token and the authorization header; the body is
        // parsed by hand below.
        Call<ResponseBody> call = getApiManager().getSecureCheckoutApi().getCreateBasket(MelvoVanAccountManager.getAnonymousToken(),
                MelvoVanAccountManager.getAuthorizationHeader(), req);
        call.enqueue(new BaseCallback<ResponseBody>(getBaseActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                // Skips all handling once the fragment has left its activity.
                if (!CreateBasketFragmentR.this.isAdded())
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

                    // string() reads the whole body once; an empty body shows nothing.
                    String str = body.string();
                    if (str.isEmpty())
                    {
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(str);
                    // getString returns the array as text, which is parsed again; a missing key
                    // throws a JSONException, caught below.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("prodList"));
                    ArrayList<ProductModelInterface> prodList = new ArrayList<>();
                    for (int i = 0 ; i < jsonArray.length() ; i++)
                    {
                        ProductModel prod = new ProductModel(jsonArray.getJSONObject(i));
                        prodList.add(prod);
                    }

                    // The empty-basket toast appears only once per deep-link launch, because the
                    // flag is cleared here.
                    if (prodList.isEmpty() && isFromDeeplink)
                    {
                        isFromDeeplink = false;
                        Toast.makeText(CreateBasketFragmentR.this.getContext(), R.string.ids_your_shopping_cart_is_empty, Toast.LENGTH_SHORT).show();
                    }

                    setProductListAdapter(R.layout.create_basket_header, prodList, true, null);

                } catch (JSONException e) {
                    // A parse or read failure is logged and reported, and no list is installed.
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
     * The first list to arrive wins until onViewCreated clears m_adapter; the header and footer go
     * in before setAdapter.
     */
    private void setProductListAdapter(int headerLayout, ArrayList<ProductModelInterface> prodList, boolean isEditable, String sharedListName)
    {
        // preventing set adapter twice
        if (m_adapter != null)
            return;

        LinearLayout lvHeader = (LinearLayout) android.view.View.inflate(getContext(), headerLayout, null);
        m_lvProdList.addHeaderView(lvHeader);
        // Only a non-empty name is written, and it needs a shared_list_name view in the header.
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
        // Builds a fresh ProductModel from six fields of each adapter item, including its current
        // quantity, and sends the whole list in one cart request.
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
