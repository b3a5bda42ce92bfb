/*
 * Shows every catalog brand as an alphabetical list with a letter header row before each initial,
 * a search box that filters by name, and a side letter index. onCreateView wires the list and its
 * scroll listener, then callApi fetches the brands and builds NewBrandsRecyclerViewAdapter, whose
 * setSearchKeyword rebuilds the shown rows and inserts header rows through addSectionHeaders.
 * Header rows are Brand objects with an empty url, and the scroll listener and the binder tell
 * headers from brands by that test. The current section letter goes to the host activity through
 * Brandable.setBrandsHeader, using letter maps that the adapter fills and the fragment reads.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.activities.catalog.Brandable;
import com.melvovan.api.catalog.v3.models.Brand;
import com.melvovan.api.catalog.v3.models.CatalogBrandResponse;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class BrandsFragment extends BaseFragment {

    @BindView(R.id.brands_list)
    IndexFastScrollRecyclerView brandsRecyclerView;
    @BindView(R.id.brands_search_text)
    EditText brandsSearchText;

    /**
     * Stays null until the brand request succeeds, which is why the text watcher checks it before
     * use.
     */
    private NewBrandsRecyclerViewAdapter brandsAdapter;
    /**
     * Brand buckets keyed "NUMBER" then "A" to "Z"; the insertion order of this LinkedHashMap
     * fixes the order in which the adapter joins brands. It belongs to the fragment, so a later
     * adapter writes over the same keys.
     */
    private LinkedHashMap<String, List<Brand>> map = new LinkedHashMap<>();
    /**
     * Receives the current section letter; stays null when the context given to onAttach does not
     * implement Brandable.
     */
    private Brandable brandable;
    /**
     * Header letter to its ordinal among headers, filled by addSectionHeaders; with headers A, B,
     * C the entries are A to 0, B to 1, C to 2.
     */
    private Map<String, Integer> mCharacters     = new LinkedHashMap<>();
    /**
     * Inverse of mCharacters, ordinal to letter, read when scrolling up to name the section before
     * a header.
     */
    private Map<Integer, String> mCharactersMap     = new LinkedHashMap<>();
    private static final String  HEADER_PLACEHOLDER = "HEADERPLACEHOLDER";
    private static final String TAG = BrandsFragment.class.getSimpleName();

    public static BrandsFragment newInstance() {
        return new BrandsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Brandable)
            brandable = (Brandable) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_brands, container, false);
        // Must run before brandsRecyclerView or brandsSearchText is touched, as those bound fields
        // are null until then.
        bindView(view);
        final LinearLayoutManager brandsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(brandsRecyclerView.getContext(), brandsLayoutManager.getOrientation());
        Activity activity = getActivity();
        if (activity != null) {
            // Pans the window instead of resizing it when the keyboard opens for the search box.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        brandsRecyclerView.setLayoutManager(brandsLayoutManager);
        brandsRecyclerView.addItemDecoration(dividerItemDecoration);
        brandsRecyclerView.setIndexBarTextColor(R.color.primary_green);
        brandsRecyclerView.setIndexBarTransparentValue(0);
        // Keeps the host's letter header in step with the list; only rows with an empty url, the
        // header rows, cause an update.
        brandsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down: a header that is the first visible row, even in part, becomes
                // the current section.
                if (dy > 0) {
                    int firstVisibleItemPosition = brandsLayoutManager.findFirstVisibleItemPosition();
                    if (Objects.equals(brandsAdapter.getBrandList().get(firstVisibleItemPosition).getUrl(), "")) {
                        String brandHeaderText = brandsAdapter.getBrandList().get(firstVisibleItemPosition).getDisplayName();
                        brandable.setBrandsHeader(brandHeaderText);
                    }

                }
                else if (dy < 0) {
                    int firstCompleteVisibleItemPosition = brandsLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (Objects.equals(brandsAdapter.getBrandList().get(firstCompleteVisibleItemPosition).getUrl(), "")) {
                        try {
                            int index = 0;
                            if (mCharacters != null && brandsAdapter != null && brandsAdapter.getBrandList() != null && brandsAdapter.getBrandList().get(firstCompleteVisibleItemPosition) != null) {
                                String brandHeaderText = brandsAdapter.getBrandList().get(firstCompleteVisibleItemPosition).getDisplayName();
                                if (mCharacters.containsKey(brandHeaderText)) {
                                    index = mCharacters.get(brandHeaderText);
                                }
                            }
                            if (index > 0) {
                                brandable.setBrandsHeader(mCharactersMap.get(index - 1));
                            } else {
                                brandable.setBrandsHeader(mCharactersMap.get(0));
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // The request starts before the watcher is attached; onSuccess applies whatever text the
        // box holds by then, so typing during the load still filters.
        callApi();
        brandsSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keystrokes before the adapter exists are not lost, as onSuccess reads the box
                // when it builds the adapter.
                if (brandsAdapter != null) {
                    brandsAdapter.setSearchKeyword(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return view;
    }

    /**
     * Hides the letter index by setting its text size to zero; does nothing while the list view is
     * not bound.
     */
    public void hideIndexer() {

        if (brandsRecyclerView == null) {
            return;
        }

        brandsRecyclerView.setIndexTextSize(0);
    }

    /**
     * Restores the index text size to 12, with the same guard as hideIndexer.
     */
    public void showIndexer() {

        if (brandsRecyclerView == null) {
            return;
        }

        brandsRecyclerView.setIndexTextSize(12);
    }

    /**
     * Loads all brands on the io scheduler and handles the result on the main thread. On error
     * the loading bar is dismissed and a debug log is written.
     */
    private void callApi() {
        getBaseActivity().showLoadingBar();
        getApiManager().getCatalogRepo().getAllBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CatalogBrandResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CatalogBrandResponse catalogBrandResponse) {
                        // Both overlays are dismissed before the view check, so they close even
                        // when the view is gone.
                        getBaseActivity().dismissLoadingBar();
                        getBaseActivity().dismissGrayOverlayDialog();
                        // The views may have been unbound by the time the response arrives; the
                        // adapter is then not built.
                        if (brandsRecyclerView == null) {
                            return;
                        }
                        new NewBrandsRecyclerViewAdapter(getContext(), catalogBrandResponse);
                        brandsAdapter = new NewBrandsRecyclerViewAdapter(getContext(), catalogBrandResponse);
                        brandsRecyclerView.setAdapter(brandsAdapter);
                        // Needed after setAdapter: the constructor leaves brandList without header
                        // rows, and this call filters by the current search text and inserts them.
                        brandsAdapter.setSearchKeyword(brandsSearchText.getText().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseActivity().dismissLoadingBar();
                        getBaseActivity().dismissGrayOverlayDialog();
                        Timber.d("BrandsFragment api called failed");
                    }
                });
    }

    /**
     * Keeps every brand from the response plus a filtered copy with header rows that the list
     * shows; as a SectionIndexer it feeds the fast-scroll letter bar.
     */
    class NewBrandsRecyclerViewAdapter extends RecyclerView.Adapter<NewBrandsRecyclerViewAdapter.ViewHolder> implements SectionIndexer {

        protected Context context;
        CatalogBrandResponse response;
        /**
         * Shown rows: filtered brands plus inserted header rows; replaced on every search.
         */
        private List<Brand> brandList;
        /**
         * All brands in bucket order without headers; each search starts from here, so filters
         * never stack.
         */
        private List<Brand> initialBrandList;
        /**
         * Parallel lists built by getSections: the n-th letter and the position of its first row.
         */
        private List<String> mAlphabetCharacters = new ArrayList<>();
        private List<Integer> mSectionPositions = new ArrayList<>();

        public NewBrandsRecyclerViewAdapter(Context context, CatalogBrandResponse response) {
            this.context = context;
            initialBrandList = new ArrayList<Brand>();
            this.response = response;

            // With a null response or dictionary nothing is added and the list is built from
            // whatever the map already holds.
            if (response != null  && response.getBrandsDictionary() != null) {
                map.put("NUMBER",response.getBrandsDictionary().getBrandsStartWithNumber());
                map.put("A", response.getBrandsDictionary().getBrandsStartWithA());
                map.put("B",response.getBrandsDictionary().getBrandsStartWithB());
                map.put("C",response.getBrandsDictionary().getBrandsStartWithC());
                map.put("D",response.getBrandsDictionary().getBrandsStartWithD());
                map.put("E",response.getBrandsDictionary().getBrandsStartWithE());
                map.put("F",response.getBrandsDictionary().getBrandsStartWithF());
                map.put("G",response.getBrandsDictionary().getBrandsStartWithG());
                map.put("H",response.getBrandsDictionary().getBrandsStartWithH());
                map.put("I",response.getBrandsDictionary().getBrandsStartWithI());
                map.put("J",response.getBrandsDictionary().getBrandsStartWithJ());
                map.put("K",response.getBrandsDictionary().getBrandsStartWithK());
                map.put("L",response.getBrandsDictionary().getBrandsStartWithL());
                map.put("M",response.getBrandsDictionary().getBrandsStartWithM());
                map.put("N",response.getBrandsDictionary().getBrandsStartWithN());
                map.put("O",response.getBrandsDictionary().getBrandsStartWithO());
                map.put("P",response.getBrandsDictionary().getBrandsStartWithP());
                map.put("Q",response.getBrandsDictionary().getBrandsStartWithQ());
                map.put("R",response.getBrandsDictionary().getBrandsStartWithR());
                map.put("S",response.getBrandsDictionary().getBrandsStartWithS());
                map.put("T",response.getBrandsDictionary().getBrandsStartWithT());
                map.put("U",response.getBrandsDictionary().getBrandsStartWithU());
                map.put("V",response.getBrandsDictionary().getBrandsStartWithV());
                map.put("W",response.getBrandsDictionary().getBrandsStartWithW());
                map.put("X",response.getBrandsDictionary().getBrandsStartWithX());
                map.put("Y",response.getBrandsDictionary().getBrandsStartWithY());
                map.put("Z",response.getBrandsDictionary().getBrandsStartWithZ());
            }

            for (String key: map.keySet()) {
                // requireNonNull throws if any letter bucket in the map is null.
                initialBrandList.addAll(Objects.requireNonNull(map.get(key)));
            }
            // Starts unfiltered and without headers until setSearchKeyword runs.
            brandList = new ArrayList<>(initialBrandList);
        }

        public void setSearchKeyword(String keyword) {
            // Case-insensitive substring match on the display name; keyword "ad" keeps "Adidas"
            // and "Nomad". A null or empty keyword restores every brand.
            if (!StringUtil.isNullOrEmpty(keyword)) {
                brandList = new ArrayList<>();
                for (Brand brand : initialBrandList) {
                    if (brand.getDisplayName().toLowerCase().contains(keyword.toLowerCase())) {
                        brandList.add(brand);
                    }
                }
            } else {
                brandList = new ArrayList<>(initialBrandList);
            }
            // Headers are added after filtering, so only letters that still have brands get one;
            // with "ad" the rows become A, Adidas, N, Nomad.
            brandList = addSectionHeaders(brandList);
            // A full rebind, since the list object itself was replaced.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //Inflate the brand item layout view, and return a ViewHolder object for it.
            View view = inflateView(parent);
            return new NewBrandsRecyclerViewAdapter.ViewHolder(view);
        }

        public View inflateView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return inflater.inflate(R.layout.brand_item, parent, false);
        }

        // Binds either a section header (empty url) or a clickable brand row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            Brand brand = brandList.get(position);
            
            // Each branch sets height, background, colors, typeface and size again, because a
            // recycled holder may last have shown the other kind of row.
            if (Objects.equals(brand.getUrl(),"")) {
                // Clears a click listener a reused holder may still carry from a brand row.
                holder.itemView.setOnClickListener(null);
                Context context = getContext();
                // Returns before styling when the fragment has no context.
                if (context == null) {
                    return;
                }

                int heightInDp = 45;
                // Converts dp to pixels rounding to nearest: at density 2.0, 45 dp gives 90.5, cut
                // to 90 px.
                int dpAsPixels = (int) (heightInDp * context.getResources().getDisplayMetrics().density + 0.5f);
                ConstraintLayout.LayoutParams sectionHeaderParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, dpAsPixels);
                holder.brandContainer.setLayoutParams(sectionHeaderParams);
                holder.brandContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.gray12));
                holder.brandTitle.setText(brand.getDisplayName());
                holder.brandTitle.setTextColor(ContextCompat.getColor(context, R.color.primary_green));
                holder.brandTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                holder.brandTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                holder.brandTitle.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                holder.brandTitle.setText(brand.getDisplayName());
                // A tap logs the brand click event with the name and the trending flag, null read
                // as false, and then opens the brand's url.
                holder.itemView.setOnClickListener(v -> {

                     Bundle bundle = new Bundle();
                     bundle.putString("label", brand.getDisplayName());
                     bundle.putBoolean("isTrending", brand.isTrending() == null ? false : brand.isTrending());
                     AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                             .asType(AnalyticsEvent.EventType.E_BRANDSAZ_CLICK)
                             .withBundle(bundle)
                             .build());

                    openLink(brand.getUrl());
                });

                int heightInDp = 60;
                // At density 2.0, 60 dp gives 120.5, cut to 120 px.
                int dpAsPixels = (int) (heightInDp * context.getResources().getDisplayMetrics().density + 0.5f);
                ConstraintLayout.LayoutParams sectionHeaderParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, dpAsPixels);
                holder.brandContainer.setLayoutParams(sectionHeaderParams);
                holder.brandContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.button_white_background_gray_clicked));
                holder.brandTitle.setTextColor(ContextCompat.getColor(context, R.color.gray3));
                holder.brandTitle.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                holder.brandTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                holder.brandTitle.setGravity(Gravity.CENTER_VERTICAL);
                holder.brandTrending.setOnClickListener(null);
            }

            // The trending badge shows only when isTrending is true; null and false both hide it,
            // and it is set on every bind because holders are reused.
            if (brand.isTrending() != null) {
                holder.brandTrending.setVisibility((brand.isTrending() == true) ? View.VISIBLE : View.GONE);
            } else {
                holder.brandTrending.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (brandList == null) {
                return 0;
            }

            return brandList.size();
        }


        /**
         * Looks up the title, container and trending badge once per inflated row so binding does
         * not search the view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            TextView brandTitle;
            ConstraintLayout brandContainer;
            AppCompatTextView brandTrending;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                brandTitle = (TextView) itemView.findViewById(R.id.brand_title);
                brandContainer = (ConstraintLayout) itemView.findViewById(R.id.brand_container);
                brandTrending = (AppCompatTextView) itemView.findViewById(R.id.tvTrending);
            }
        }


        @Override
        public Object[] getSections() {
            // Rebuilds both lists from the rows now shown, taking each row's upper-cased first
            // character; since a header row comes first in its section, each stored position is
            // the header's. Example: rows A, Apple, B, Bose give sections A and B at positions 0
            // and 2.
            mSectionPositions = new ArrayList<>();
            mAlphabetCharacters = new ArrayList<>();
            for (int i = 0, size = brandList.size(); i < size; i++) {
                String section = String.valueOf(brandList.get(i).getDisplayName().charAt(0)).toUpperCase();
                if (!mAlphabetCharacters.contains(section)) {
                    mAlphabetCharacters.add(section);
                    mSectionPositions.add(i);
                }
            }
            return mAlphabetCharacters.toArray(new String[0]);
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
                // Picking a letter in the index also updates the host's header before the list
                // jumps to the returned position.
                brandable.setBrandsHeader(mAlphabetCharacters.get(sectionIndex));
            return mSectionPositions.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }

        // Inserts a header item (empty url) before the first brand of each initial letter
        private List<Brand> addSectionHeaders(List<Brand> brandDataSet) {
            List<String> names = new ArrayList<>();
            // Ordinals restart at 0 on every call, so each search rewrites the letter maps from
            // ordinal 0 upward.
            int headerNumber = 0;
            // Inserting a header at i pushes the brand to i+1, whose letter is by then known, so
            // it gets no second header. Trace: Apple, Avon, Bose becomes A, Apple, Avon, B, Bose.
            for (int i = 0; i < brandDataSet.size(); i++) {
                try {
                    String currentHeader = String.valueOf(brandDataSet.get(i).getDisplayName().charAt(0)).toUpperCase();
                    if (!names.contains(currentHeader)) {
                        // The header text is upper-cased, matching the lookup keys.
                        brandDataSet.add(i, new Brand(currentHeader, "", "", false));
                        names.add(currentHeader);
                        mCharacters.put(currentHeader, headerNumber);
                        mCharactersMap.put(headerNumber++, currentHeader);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // The host header is set to the first letter only when there are at least two
            // sections.
            if (names.size() > 1) {
                brandable.setBrandsHeader(names.get(0));
            }

            return brandDataSet;
        }

        /**
         * Returns the live shown list, headers included, which the scroll listener reads by
         * adapter position.
         */
        List<Brand> getBrandList() {
            return brandList;
        }
    }

    /**
     * A null or empty link shows a general error toast; otherwise the product list helper turns
     * the url into an Intent, started only when one is returned.
     */
    void openLink(String link) {
        if (StringUtil.isNullOrEmpty(link)) {
            Utils.showToastMessage(getContext(), getString(R.string.err_general));
        } else {
            Intent intent = BaseProductListActivityRHelper.Companion.parseUrl2Intent(getActivity(), link);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

}
