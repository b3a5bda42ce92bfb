/*
 * Drives the product search bar. Each text change requests suggestions from the suggestion API,
 * and opening the bar shows stored past searches together with trending keywords. A chosen keyword
 * is trimmed and handed to the activity to launch the search, optionally inside a category. Past
 * searches live in a text file in the app's files directory, one keyword per line with the newest
 * at the end. Saving removes an earlier copy of the keyword, appends it and drops the oldest line
 * once there are more than ten. The in-flight suggestion call and the trending subscription are
 * kept in fields so a newer request replaces the older one.
 */
package com.melvovan.activities.myaccount;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.api.suggestions.Category;
import com.melvovan.api.suggestions.SuggestionResponse;
import com.melvovan.catalog.BaseProductListActivity;
import com.melvovan.catalog.DealsActivity;
import com.melvovan.catalog.Recommendations2Activity;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.SearchViewInterface;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.Utils;
import com.mobile.app.business.plp.view.BaseProductListActivityR;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ProductSearchView implements SearchViewInterface {

    private static String TAG = "ProductSearchView";

    /**
     * Number of trending keywords requested each time the history list is shown.
     */
    private static final int TRENDING_PAGE_SIZE = 10;

    private BaseToolBarActivity mBaseToolbarActivity;

    /**
     * Suggestion request that may still be in flight, kept so the next text change can cancel it.
     */
    private Call<SuggestionResponse> call;

    /**
     * Trending keywords are fetched on the subscribe scheduler and delivered on the observe
     * scheduler, both supplied by the caller.
     */
    private final Scheduler mSubscribeOnScheduler;
    private final Scheduler mObserveOnScheduler;
    /**
     * Holds the trending subscription; it is cleared before each new fetch so only one fetch is
     * live at a time.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ProductSearchView(BaseToolBarActivity baseToolBarActivity, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        this.mBaseToolbarActivity = baseToolBarActivity;
        this.mSubscribeOnScheduler = subscribeOnScheduler;
        this.mObserveOnScheduler = observeOnScheduler;
    }

    @Override
    public void setSearchLayout() {
        mBaseToolbarActivity.setSearchLayoutForProduct();
        mBaseToolbarActivity.setSearchState(this);
        mBaseToolbarActivity.initSearchView();
    }

    @Override
    public void show() {
        mBaseToolbarActivity.getMenu().findItem(R.id.action_search).collapseActionView();
        setSearchLayout();
        mBaseToolbarActivity.getMenu().findItem(R.id.action_search).expandActionView();
        getSearchHistoryList();
        mBaseToolbarActivity.hideSearchList();
    }

    @Override
    public void searchText_OnChange(CharSequence s) {
        // Cancelling the earlier call stops its response from reaching onResponse, so outdated
        // text cannot overwrite newer suggestions.
        if (call != null) {
            call.cancel();
        }
        String accountNumber = MelvoVanAccountManager.getAccountNumber();
        // The search customer id is sent only when there is no account number; with an account
        // number, the customer id is sent as null.
        String searchCustomerId = (accountNumber == null) ? MelvoVanAccountManager.getSearchCustomerId() : null;
        String searchSessionId = MelvoVanAccountManager.getSearchSessionId();
        String keyword = s.toString();
        // Falls back to "en-US" when no language code has been stored.
        String languageCode = PreferenceManager.getInstance().getStringValue("languageCode", "en-US");

        call = mBaseToolbarActivity.getApiManager().getSecureSuggestionApiInterface().getSuggestion(keyword, languageCode, accountNumber, searchCustomerId, searchSessionId);
        call.enqueue(new BaseCallback<SuggestionResponse>(mBaseToolbarActivity, false, null) {
            @Override
            public void onResponse(Call<SuggestionResponse> call, Response<SuggestionResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SuggestionResponse suggestionResponse = response.body();
                    mBaseToolbarActivity.setSmartSearchList(suggestionResponse, s.toString());
                } else {
                    InstrumentInjector.log_d(TAG, "response not successful");
                }
            }

        });
    }

    @Override
    public boolean isSearchBarEmpty() {
        // Both a null Editable and a zero-length text count as empty.
        return mBaseToolbarActivity.getSearchBoxEditText().getText() == null || mBaseToolbarActivity.getSearchBoxEditText().getText().toString().isEmpty();
    }

    @Override
    public void setClearTextIconInSearchBar() {
        // Product search shows no clear icon, so any compound drawable left on the shared search
        // box, such as the one OrderSearchHistorySearchView sets, is removed.
        mBaseToolbarActivity.getSearchBoxEditText().setCompoundDrawables(null, null, null, null);
    }

    public boolean doesFileExist(File f) {
        return f.exists();
    }

    @Override
    public void getSearchHistoryList() {
        mBaseToolbarActivity.clearHistory();
        // INVISIBLE rather than GONE keeps the container's space in the layout while the list is
        // rebuilt.
        mBaseToolbarActivity.findViewById(R.id.search_history_container).setVisibility(View.INVISIBLE);
        try {
            List<String> searchHistoryList = new ArrayList<>();
            // getFileStreamPath and getFilesDir plus the file name point at the same file, so the
            // existence check and the read agree.
            File dir = mBaseToolbarActivity.getFileStreamPath(Constants.getSearchHistoryFilename());
            if (doesFileExist(dir)) {
                FileInputStream fis = new FileInputStream(mBaseToolbarActivity.getFilesDir().getPath() + "/" + Constants.getSearchHistoryFilename());
                BufferedReader buf = new BufferedReader(new InputStreamReader(fis));
                String line = null;

                while ((line = buf.readLine()) != null) {
                    line = line.trim();
                    if (line.length() == 0) {
                        continue;
                    }
                    // Inserting at index 0 reverses the file order, so the last saved keyword is
                    // listed first; blank lines are skipped.
                    searchHistoryList.add(0, line);
                }
                buf.close();
                fis.close();
            }
            mBaseToolbarActivity.showSearchListHelper(searchHistoryList, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        CatalogRepository catalogRepository = mBaseToolbarActivity.getApiManager().getCatalogRepo();

        // Clearing disposes any earlier trending request, so a slow response from a previous
        // opening cannot arrive after a newer one.
        compositeDisposable.clear();
        compositeDisposable.add(
                catalogRepository.getTrendingKeywords(TRENDING_PAGE_SIZE)
                        .subscribeOn(mSubscribeOnScheduler)
                        .observeOn(mObserveOnScheduler)
                        .subscribe(this::onTrendingFetchSuccess, this::onTrendingFetchError));
    }

    private void onTrendingFetchSuccess(List<String> trendingKeywords) {
        // Results that arrive after the activity has started finishing are dropped.
        if (!mBaseToolbarActivity.isFinishing()) {
            mBaseToolbarActivity.showSearchTrendingList(trendingKeywords);
        }
    }

    private void onTrendingFetchError(Throwable t) {
        // Trending failures are only logged, and the history list shown earlier stays as it is.
        Timber.w(t);
    }

    @Override
    public void saveToHistory(String searchString) {
        try {
            File dir = mBaseToolbarActivity.getFileStreamPath(Constants.getSearchHistoryFilename());
            // A new file has no duplicates to remove. For an existing file, the earlier copy of
            // the keyword is deleted so that it moves to the end instead of appearing twice.
            if (!doesFileExist(dir)) {
                dir.createNewFile();
            } else {
                // The match compares trimmed file lines with the keyword as given, so a keyword
                // with surrounding spaces does not match its stored trimmed form.
                int lineNumber = lineNumberOfThisKeywordInFile(searchString, mBaseToolbarActivity.getFilesDir().getPath() + "/" + dir.getName());
                if (lineNumber > 0) {
                    removeLineNumber(dir, lineNumber);
                }
            }

            // Append mode adds the keyword as the newest, last line, terminated by "\r\n".
            FileWriter fstream = new FileWriter(mBaseToolbarActivity.getFilesDir().getPath() + "/" + dir.getName(), true);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(searchString + "\r\n");
            out.close();
            fstream.close();

            int lines = countFileLine(dir);
            // Worked case: ten stored keywords plus a new one make eleven lines, so the first and
            // oldest line is removed, leaving ten. Blank lines also count toward this limit.
            if (lines > 10) {
                remFirstLine(dir);
            }
        } catch (IOException e) {
            // Errors are printed and swallowed, so a failed save leaves the file in whatever state
            // it had reached.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeSearch(String searchString) {
        if (mBaseToolbarActivity != null && !mBaseToolbarActivity.isFinishing()) {
            // Blank keywords are ignored; otherwise the trimmed keyword is launched after the
            // search bar has been closed and cleaned.
            if (searchString != null && !searchString.trim().isEmpty()) {
                searchString = searchString.trim();
                prepareCloseClean();
                mBaseToolbarActivity.launchSearchIntent(searchString);
            }
        }
    }

    @Override
    public void executeSearchWithin(String searchString, Category withinCategory) {
        if (mBaseToolbarActivity != null && !mBaseToolbarActivity.isFinishing()) {
            if (searchString != null && !searchString.trim().isEmpty()) {
                searchString = searchString.trim();
                prepareCloseClean();
                mBaseToolbarActivity.launchSearchIntent(searchString, withinCategory);
            }
        }
    }

    @Override
    public void addSearchWithin(String searchString) {
        if (mBaseToolbarActivity != null && !mBaseToolbarActivity.isFinishing()) {
            if (searchString != null && !searchString.trim().isEmpty()) {
                // Unlike the two launch methods, this one passes the keyword on untrimmed and only
                // rejects blank input.
                prepareCloseClean();
                mBaseToolbarActivity.addSearchWithin(searchString);
            }
        }
    }

    private void prepareCloseClean() {
        // Runs the activity's back handler with no view, then collapses the bar, drops focus and
        // hides the keyboard.
        mBaseToolbarActivity.backSearchActionBar_OnClick(null);
        if (mBaseToolbarActivity.getSupportActionBar() != null) {
            mBaseToolbarActivity.getSupportActionBar().collapseActionView();
        }
        if (mBaseToolbarActivity.getSearchBoxEditText() != null) {
            mBaseToolbarActivity.getSearchBoxEditText().clearFocus();
        }
        Utils.hideKeyboard(mBaseToolbarActivity, mBaseToolbarActivity.getSearchBoxEditText());

        // The search bar text is kept only in lists that are both BaseProductListActivity and BaseProductListActivityR
        if ((!(mBaseToolbarActivity instanceof BaseProductListActivity)
               || !(mBaseToolbarActivity instanceof BaseProductListActivityR)
               || mBaseToolbarActivity instanceof Recommendations2Activity
               || mBaseToolbarActivity instanceof DealsActivity)
               && mBaseToolbarActivity.getSearchBoxEditText() != null) {
            // Recommendations2Activity and DealsActivity get their text cleared even when they
            // extend both list classes, because the last two checks in the condition override the
            // first two.
            mBaseToolbarActivity.getSearchBoxEditText().setText("");
        }
    }

    @Override
    public void closeSearchHistory() {
        // Nothing happens when the history is not open.
        if (mBaseToolbarActivity.isSearchHistoryOpen()) {
            LinearLayout containerView = mBaseToolbarActivity.findViewById(R.id.search_history_container);
            containerView.setVisibility(View.INVISIBLE);
            // The window is told to keep the soft keyboard hidden, and a keyboard already on
            // screen is closed only if the box has focus.
            mBaseToolbarActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (mBaseToolbarActivity.getSearchBoxEditText().isFocused()) {
                Utils.hideKeyboard(mBaseToolbarActivity, mBaseToolbarActivity.getSearchBoxEditText());
            }
        }
    }


    @Override
    public void clearSearchHistory() {
        File dir = mBaseToolbarActivity.getFileStreamPath(Constants.getSearchHistoryFilename());
        if (dir.exists()) {
            // Deleting the file empties the stored history; the activity's clearHistory then runs
            // whether or not a file existed.
            dir.delete();
        }
        mBaseToolbarActivity.clearHistory();
        if (mBaseToolbarActivity.isSearchHistoryOpen()) {

            View searchHistoryBar = mBaseToolbarActivity.findViewById(R.id.history_bar);
            LinearLayout searchHistoryListLayout = mBaseToolbarActivity.findViewById(R.id.search_history_list);
            if(searchHistoryBar != null) {
                // GONE, unlike the INVISIBLE used by closeSearchHistory, frees the space the bar
                // and list took up.
                searchHistoryBar.setVisibility(View.GONE);
            }

            if(searchHistoryListLayout != null) {
                searchHistoryListLayout.setVisibility(View.GONE);
            }

            mBaseToolbarActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (mBaseToolbarActivity.getSearchBoxEditText().isFocused()) {
                Utils.hideKeyboard(mBaseToolbarActivity, mBaseToolbarActivity.getSearchBoxEditText());
            }
        }
    }

    /**
     * Returns the 1-based line number of keyword, counting every line, blank ones included, with
     * lines trimmed. Returns -1 when it is absent, when path is null or empty, or when reading
     * fails. For example, lines "a","","b" with keyword "b" give 3. Only the file lines are
     * trimmed, not keyword.
     */
    public int lineNumberOfThisKeywordInFile(String keyword, String path) {
        if (path != null && !path.isEmpty()) {
            boolean containKeyword = false;
            int lineCount = 1;
            try {
                FileInputStream fis = new FileInputStream(path);
                BufferedReader buf = new BufferedReader(new InputStreamReader(fis));
                String line = null;

                while ((line = buf.readLine()) != null && !containKeyword) {
                    line = line.trim();
                    if (line.length() == 0) {
                        lineCount++;
                        continue;
                    }

                    // A match sets the flag and skips the increment, so lineCount stays at the
                    // matched line and the loop stops at its next check.
                    if (line.equals(keyword)) {
                        containKeyword = true;
                        continue;
                    }
                    lineCount++;
                }

                fis.close();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }

            if (containKeyword) {
                return lineCount;
            }
        }
        return -1;
    }

    public void removeLineNumber(File file, int lineNumberToRemove) throws IOException {
        if (file == null) {
            return;
        }

        // The whole file is read into memory first, because the same file is then truncated and
        // rewritten.
        Scanner s = new Scanner(file);
        List<String> lines = new ArrayList<>();
        while (s.hasNextLine()) {
            lines.add(s.nextLine());
        }
        s.close();

        int count = 1;
        // Non-positive numbers leave the file untouched, and a number past the end rewrites every
        // line unchanged.
        if (lineNumberToRemove > 0) {
            if (!lines.isEmpty()) {
                // Opening the writer without append empties the file before the kept lines are
                // written back.
                FileWriter fstream = new FileWriter(file);
                BufferedWriter out = new BufferedWriter(fstream);
                for (String line : lines) {
                    if (count != lineNumberToRemove) {
                        if (!line.equals("\n")) {
                            out.write(line);
                        }
                        // Kept lines end with newLine(), the system separator, so rewritten lines
                        // no longer carry the "\r\n" used when appending.
                        out.newLine();
                    }
                    count++;
                }
                out.close();
                fstream.close();
            }
        }
    }

    /**
     * Counts every line, blank ones included; a null file counts as zero.
     */
    public int countFileLine(File file) throws IOException {
        if (file == null) {
            return 0;
        }

        BufferedReader in = new BufferedReader(new FileReader(file));
        int lines = 0;
        while (in.readLine() != null)
            lines++;
        in.close();
        return lines;
    }

    public void remFirstLine(File file) throws IOException {
        if (file == null) {
            return;
        }

        Scanner s = new Scanner(file);
        // The first line is skipped unread. This throws on an empty file, which saveToHistory
        // avoids by calling it only above ten lines.
        s.nextLine();
        List<String> remaining = new ArrayList<>();
        while (s.hasNextLine()) {
            remaining.add(s.nextLine());
        }
        s.close();

        // The file is truncated and the remaining lines are written back, so the oldest entry is
        // gone.
        FileWriter fstream = new FileWriter(file);
        BufferedWriter out = new BufferedWriter(fstream);
        for (String line : remaining) {
            if (line.equals("\n")) {
                out.newLine();
            } else {
                out.write(line);
            }
            out.newLine();
        }
        // Closing the buffered writer also closes the FileWriter beneath it.
        out.close();
    }
}
