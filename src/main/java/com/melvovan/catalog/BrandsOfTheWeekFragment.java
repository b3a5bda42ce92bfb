/*
 * Shows a product list whose header holds a grid of weekly brand banners and a message, both
 * filled from the catalog brands-of-the-week endpoint. callApi runs the cached-service request
 * synchronously and fills the header if it succeeds. It then enqueues the same request on the live
 * service, whose success refills the header, and finally hands on to the parent's own loading.
 * handleGetBrands refills the shared mBrandModelList and builds a new grid adapter each time.
 * Tapping a brand turns its PageInfo into JSON and passes it to the host activity.
 */
package com.melvovan.catalog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v2.models.banners.BannerListModel;
import com.melvovan.api.catalog.v2.models.banners.PageInfo;
import com.melvovan.api.catalog.v2.models.brandsoftheweek.BrandsOfTheWeek;
import com.melvovan.catalog.adapters.BaseRecyclerAdapter;
import com.melvovan.catalog.adapters.GridProductListRecyclerAdapter;
import com.melvovan.catalog.adapters.ProductListRecyclerAdapter;
import com.melvovan.customview.ExpandableHeightGridView;
import com.melvovan.models.BannerModelInterface;
import com.melvovan.models.BrandJsonModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BrandsOfTheWeekFragment extends ProductListFragment {

    private BrandsWeekAdapter                  mBrandsWeekAdapter;
    private ExpandableHeightGridView           mBrandsGridView;
    private TextView                           mMessageTextView;
    /**
     * Holds the brands of the latest successful response; cleared and refilled on each one and
     * passed to the grid adapter and its click handler.
     */
    private List<BannerModelInterface>         mBrandModelList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBrandModelList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = getGridLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first adapter position takes two spans and every later one a single span,
                // e.g. on a two-span grid item 0 fills a whole row while items 1 and 2 share the
                // next.
                return position == 0 ? 2 : 1;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both adapter factories build their layout variant over the parent's product list, with this
     * fragment as listener and true for the adapters' last option.
     */
    @Override
    protected BaseRecyclerAdapter createLinearAdapter() {
        return new ProductListRecyclerAdapter(getContext(), getProductList(), this, true);
    }

    @Override
    protected BaseRecyclerAdapter createGridAdapter() {
        return new GridProductListRecyclerAdapter(getContext(), getProductList(), this, true);
    }

    @Override
    public void addHeaderView(Bundle savedInstanceState) {
        addBrandsGridViewListViewHeader(savedInstanceState);
    }

    /**
     * The one inflated header view is attached to both the linear and the grid adapter, so it
     * appears whichever layout is shown; the grid is made non-focusable so it does not take focus
     * inside the list.
     */
    private void addBrandsGridViewListViewHeader(Bundle savedInstanceState) {
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.brands_week_listview_header, null);
        mBrandsGridView = header.findViewById(R.id.brands_week_grid_gridview);
        mBrandsGridView.setExpanded(true);
        mBrandsGridView.setFocusable(false);
        mMessageTextView = header.findViewById(R.id.brands_week_message_textview);
        getLinearApdater().addHeaderView(header);
        getGridApdater().addHeaderView(header);
    }

    @Override
    public void callApi() {
        CatalogApiInterfaceV2 service = getApiManager().getCatalogApiService();
        CatalogApiInterfaceV2 offlineService = getApiManager().getCachedCatalogApiService();
        final Call<BrandsOfTheWeek> call = service.getBrandsOfTheWeek();
        Call<BrandsOfTheWeek> offlineCall = offlineService.getBrandsOfTheWeek();
        getBaseActivity().showLoadingBar();
        try {
            // Show cached brands first, then refresh from the network
            Response<BrandsOfTheWeek> response = offlineCall.execute();
            if (response.isSuccessful()) {
                // The fragment can be detached while the call blocks; returning here also skips
                // the network request and super.callApi().
                if (!isAdded()) {
                    return;
                }
                handleGetBrands(response);
            }
            // The network answer arrives later on this callback; it is dropped if the fragment is
            // no longer attached, and on success it replaces what the cached answer showed.
            call.enqueue(new BaseCallback<BrandsOfTheWeek>(getBaseActivity()) {
                @Override
                public void onResponse(Call<BrandsOfTheWeek> call, Response<BrandsOfTheWeek> response) {
                    if (!isAdded()) {
                        return;
                    }
                    // The base callback sees every response that reaches an attached fragment,
                    // failures included, before the brand list is handled.
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        handleGetBrands(response);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached after both brand requests are started, unless the detached check above returned
        // early.
        super.callApi();
    }

    private void handleGetBrands(Response<BrandsOfTheWeek> response) {
        BrandsOfTheWeek brandsWeek = response.body();
        // A null body or null brands section does nothing, so the brands and message already on
        // screen stay.
        if (brandsWeek != null && brandsWeek.getBrandsOfTheWeek() != null) {
            // Cleared before refilling so a network answer replaces the cached brands instead of
            // appending to them.
            mBrandModelList.clear();

            for (BannerListModel bannerListModel : brandsWeek.getBrandsOfTheWeek().getBrandList()) {
                mBrandModelList.add(new BrandJsonModel(bannerListModel));
            }

            getBrandsGridView(mBrandModelList);
            // The message is set only once the header has been inflated.
            if (mMessageTextView != null) {
                mMessageTextView.setText(brandsWeek.getBrandsOfTheWeek().getMessage());
            }
        }
    }

    /**
     * Builds a new adapter and click listener on every call; any exception while doing so, such as
     * the header grid not being inflated yet, is logged rather than thrown.
     */
    private void getBrandsGridView(final List<BannerModelInterface> brandsList) {
        try {
            mBrandsWeekAdapter = new BrandsWeekAdapter(getActivity(), R.layout.product_shop_v_list_item, brandsList);
            mBrandsGridView.setAdapter(mBrandsWeekAdapter);
            mBrandsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes brandsList directly, which lines up with the grid because
                    // the adapter shows that same list.
                    PageInfo promionfo = brandsList.get(position).getPageInfo();
                    // Jackson writes the PageInfo to a JSON string, which is reparsed as the
                    // org.json JSONObject that handlePageInfoIntent takes; if either step fails
                    // the error is logged and the tap does nothing.
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        String strJson = mapper.writeValueAsString(promionfo);
                        // getActivity() is null once the fragment is detached, and the tap is then
                        // ignored.
                        BaseActivity activity = (BaseActivity) getActivity();
                        if (activity != null) {
                            activity.handlePageInfoIntent(new JSONObject(strJson));
                        }
                    } catch (JsonProcessingException e) {
                        Utils.handleException(e);
                        Utils.setLog("BrandsWeekFragment", "getBrandsGridView", e.getMessage());
                    } catch (JSONException e) {
                        Utils.handleException(e);
                        Utils.setLog("BrandsWeekFragment", "getBrandsGridView", e.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("BrandsWeekFragment", "getBrandsGridView", ex.getMessage());
        }
    }

    /**
     * Shows each brand as an image only, loaded by Glide with a placeholder until the image
     * arrives.
     */
    private class BrandsWeekAdapter extends ArrayAdapter<BannerModelInterface> {
        private Context                    mContext;
        private List<BannerModelInterface> mBrandModels;

        public BrandsWeekAdapter(Context context, int resource, List<BannerModelInterface> brandModels) {
            super(context, resource, brandModels);
            mContext = context;
            mBrandModels = brandModels;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View root = convertView;
            final BannerModelInterface brandModel = mBrandModels.get(position);

            // Recycled rows are reused; new rows are inflated through the context cast to
            // Activity, which holds because getBrandsGridView passes getActivity().
            if (root == null) {
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                root = inflater.inflate(R.layout.brand_week_item, parent, false);
            }
            ImageView brandImage = (ImageView) root.findViewById(R.id.brand_image);

            String imageUrl = brandModel.getImageUrl();
            // Loading into the view lets Glide replace any earlier request on a recycled row;
            // dontAnimate shows the image without a fade.
            Glide.with(mContext)
                    .load(imageUrl)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_placeholder_medium)
                    .into(brandImage);

            return root;
        }
    }
}
