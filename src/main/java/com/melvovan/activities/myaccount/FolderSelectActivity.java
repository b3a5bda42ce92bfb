/*
 * Lets the user pick one wishlist folder from a single-choice list, then, depending on the request
 * code, copies or moves products into it through the account API, saves the cart into it through
 * the injected wishlist manager, or hands the folder name back to the caller. Folder names come
 * from the "folderList" extra, or from a network fetch when that extra is null or empty; the fetch
 * also keeps the folders as a JSON array so a row position can be turned into a folder ID. The
 * adapter, the row click handler and continue_OnClick share the selected-folder fields. getView
 * selects row 0 when no radio button is checked yet, row_OnClick records the name, ID and radio
 * button, and continue_OnClick acts on them.
 */
package com.melvovan.activities.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.api.myaccount.v2.models.wishlist.UpdateWishListFolderRequestModel;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.models.ErrorJsonModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.JacksonUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.wishlist.DaggerFolderSelectComponent;
import com.melvovan.wishlist.FolderSelectComponent;
import com.melvovan.wishlist.WishListManagerInterface;
import com.melvovan.wishlist.WishListManagerModule;
import com.melvovan.wishlist.models.Folder;
import com.melvovan.wishlist.models.WishListFolderList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;

public class FolderSelectActivity extends BaseActivity {
    /**
     * Built in inject() and used there to fill wishListManager and the base activity's injected
     * fields.
     */
    FolderSelectComponent folderSelectComponent;
    @Inject
    WishListManagerInterface wishListManager;
    /**
     * Folder names shown in the list, in display order; replaced wholesale when folders are
     * fetched from the server.
     */
    private List<String> m_lFolderList = new ArrayList<String>();
    /**
     * Product IDs from the "prodList" extra parsed to ints; only the save-cart path uses this
     * form, while copy and move send the string list.
     */
    private ArrayList<Integer> pidList = new ArrayList<Integer>();
    /**
     * Name of the checked row; null until a row is clicked or row 0 is auto-selected, and
     * continue_OnClick does nothing while it is null.
     */
    public String m_sSelectedFolderName = null;
    /**
     * Picks the action in continue_OnClick; the default 0 matches none of the constants below, so
     * the folder name is simply returned to the caller.
     */
    public int m_nRequestCode = 0;
    public RadioButton m_nCurrentRadioBtn = null;
    private ListView m_lList = null;

    private ArrayList<String> m_lSelectedProds = null;

    public static int MOVE_REQUEST = 51;
    public static int COPY_REQUEST = 52;
    public static int SAVE_CART_REQUEST = 54;
    /**
     * Set only by getWishListFolderList, so when names arrive through extras no folder ID can be
     * resolved and selectedFolderId stays null.
     */
    private JSONArray mFolderJsonList;

    public String m_sCurrentFolderName = null;
    public String selectedFolderId = null;

    @Override
    protected void inject() {
        // Combines the application-wide API component with this activity's modules;
        // folderSelectComponent.inject then assigns wishListManager.
        folderSelectComponent = DaggerFolderSelectComponent.builder()
                .apiManagerComponent(((MelvoVanApplication) getApplication()).getApiManagerComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .wishListManagerModule(new WishListManagerModule())
                .build();
        folderSelectComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selectable_list);
        Bundle extras = getIntent().getExtras();
        // All setup, including the list view, happens only when the launching intent carries
        // extras.
        if(extras != null){
            m_lFolderList = extras.getStringArrayList("folderList");
            String subtitle = extras.getString("subtitle");
            m_nRequestCode = extras.getInt("requestCode", 0);
            m_lSelectedProds = extras.getStringArrayList("prodList");
            m_sCurrentFolderName = extras.getString("currentFolder");

            // Each product ID string must parse as an int: "123" becomes 123, and a non-numeric
            // entry throws NumberFormatException out of onCreate.
            if (extras.getStringArrayList("prodList") != null) {
                List<String> prodList = extras.getStringArrayList("prodList");
                pidList.clear();
                for (String s : prodList) {
                    pidList.add(Integer.parseInt(s));
                }
            }

            if (subtitle != null) {
                ((TextView) findViewById(R.id.subtitle)).setText(subtitle);
                findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
            }

            ((TextView) findViewById(com.iherc.R.id.title)).setText(getString(R.string.select_list));
            ((TextView) findViewById(com.iherc.R.id.button)).setText(getString(R.string.save));
            findViewById(R.id.cancel_btn_wrapper).setVisibility(View.VISIBLE);

            m_lList = (ListView) findViewById(R.id.list);
            // Single-choice mode, although the visible checked state is driven by the radio
            // buttons handled in row_OnClick and getView.
            m_lList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // The return skips populateList here because the fetch callback calls it once names
            // arrive; with an empty or failed response the list stays blank.
            if(m_lFolderList == null || m_lFolderList.isEmpty() ){
                getWishListFolderList();
                return;
            }

            populateList();

        }
    }

    private void getWishListFolderList() {
        getApiManager().getSecureMyAccountApi().getWishListFolders(MelvoVanAccountManager.getAuthorizationHeader()).enqueue(new BaseCallback<WishListFolderList>(this) {
            @Override
            public void onResponse(Call<WishListFolderList> call, Response<WishListFolderList> response) {
                super.onResponse(call, response);

                // Only a successful response with at least one folder replaces the list, so a
                // failure leaves whatever was shown before.
                if(response.isSuccessful()){
                    if(response.body() != null) {
                        List<Folder> folders = response.body().getFolderList();
                        if (folders != null && folders.size() > 0) {
                            m_lFolderList = new ArrayList<>();
                            // The JSON array keeps the same order as folders, so list position i
                            // maps to element i when row_OnClick reads "folderID".
                            mFolderJsonList = JacksonUtil.convertJacksonModelToJsonArray(folders);
                            for (int i = 0; i < folders.size(); i++) {
                                m_lFolderList.add(folders.get(i).getFn());
                            }
                            populateList();
                        }
                    }
                }
            }
        });
    }

    public void populateList() {

        // Any failure while building the adapter is logged and closes the activity rather than
        // showing a broken list.
        try {

            // Works from a copy of m_lFolderList, so the adapter keeps the names it was given even
            // if the field is later reassigned.
            ArrayList<String> list = new ArrayList<String>();

            for (int i = 0; i < m_lFolderList.size(); i++) {
                list.add(m_lFolderList.get(i));
            }

            FolderSelectAdapter adapter = new FolderSelectAdapter(this, R.layout.select_folder_item, list);

            m_lList.setAdapter(adapter);

        } catch(Exception e) {
            Utils.setLog("FolderSelectActivity", "populateList", e.getMessage());
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Plays the same slide-down exit animation used by the other closing paths.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    public void row_OnClick(View v) {

        try {

            // The selected name is read back from the row's text, trimmed, so it is the displayed
            // text that gets compared with the current folder later.
            m_sSelectedFolderName = ((TextView) v.findViewById(com.iherc.R.id.folder_name)).getText().toString().trim();
            // The position tag set in getView indexes the fetched JSON array; for example, a click
            // on row 2 reads element 2's "folderID".
            if (mFolderJsonList != null && v.getTag(R.id.ccNicknameTag) != null)
                selectedFolderId = mFolderJsonList.getJSONObject((Integer) v.getTag(R.id.ccNicknameTag)).getString("folderID");

            // Unchecks the previously chosen radio button so only one appears checked.
            if(m_nCurrentRadioBtn != null) {
                m_nCurrentRadioBtn.setChecked(false);
            }

            m_nCurrentRadioBtn = (RadioButton) v.findViewById(com.iherc.R.id.radio_btn);
            m_nCurrentRadioBtn.setChecked(true);

            // Forces every visible row to rebind, so getView re-derives each radio's state from
            // m_sSelectedFolderName and recycled rows do not keep stale checks.
            m_lList.invalidateViews();

        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("FolderSelectActivity", "row_OnClick", e.getMessage());
        }
    }

    public void radio_OnClick(View v) {

        // Climbs two parents from the radio button to reach the row view that row_OnClick reads,
        // which depends on the layout of select_folder_item.
        row_OnClick((View)v.getParent().getParent());
    }

    public void continue_OnClick(View v) {

        if(m_sSelectedFolderName != null) {

            // Copy and move both refuse a destination equal to the folder the products came from
            // and show a dialog whose first button only dismisses it.
            if(m_nRequestCode == COPY_REQUEST) {

                if(m_sSelectedFolderName.equals(m_sCurrentFolderName)) {

                    DialogFactory.getDialog(DialogFactory.CANNOT_MOVE_TO_THE_SAME_FOLDER_DIALOG, new OnDialogAction(){
                        public void onButton1(DialogFragment f) { f.dismiss(); }
                        public void onButton2(DialogFragment f) { }
                        public void onButton3(DialogFragment f) { }
                    }).show(getSupportFragmentManager(), null);
                }
                else{
                    callCopyWishListFolderApi(m_sSelectedFolderName, m_lSelectedProds);

                }

            } else if(m_nRequestCode == MOVE_REQUEST) {

                if(m_sSelectedFolderName.equals(m_sCurrentFolderName)){

                    DialogFactory.getDialog(DialogFactory.CANNOT_MOVE_TO_THE_SAME_FOLDER_DIALOG, new OnDialogAction(){
                        public void onButton1(DialogFragment f) { f.dismiss(); }
                        public void onButton2(DialogFragment f) { }
                        public void onButton3(DialogFragment f) { }
                    }).show(getSupportFragmentManager(), null);
                } else {
                        callMoveWishListFolderApi(m_sCurrentFolderName, m_sSelectedFolderName, m_lSelectedProds);
                }
            } else if (m_nRequestCode == SAVE_CART_REQUEST) {
                // Uses the int product IDs and the possibly null folder ID; finish is passed as
                // the callback rather than being called here.
                wishListManager.saveCartToWishList(this, pidList, m_sSelectedFolderName, selectedFolderId, this::finish);
            } else {
                // For any other request code, the chosen name goes back under "fn" with RESULT_OK.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("fn", m_sSelectedFolderName);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    private void callCopyWishListFolderApi(String selectedFolderName, ArrayList<String> selectedProds) {
        // A copy request carries only the destination folder and product IDs, with no source
        // folder.
        UpdateWishListFolderRequestModel requestModel = new UpdateWishListFolderRequestModel();
        requestModel.setDestFolderName(selectedFolderName);
        requestModel.setPidList(selectedProds);
        getApiManager().getSecureMyAccountApi().postCopyWishList(MelvoVanAccountManager.getAuthorizationHeader(), requestModel).enqueue(new BaseCallback<ErrorJsonModel>(this) {
            @Override
            public void onResponse(Call<ErrorJsonModel> call, Response<ErrorJsonModel> response) {
                // Ignores a reply that arrives after the activity has started closing, before the
                // base callback handles it.
                if(isFinishing())
                    return;
                super.onResponse(call, response);

                if(response.isSuccessful()){
                    ErrorJsonModel jsonDataModel = response.body();
                    // A successful HTTP reply can still carry an error message; in that case the
                    // alert is shown and the activity stays open.
                    if(jsonDataModel!=null && !StringUtil.isNullOrEmpty(jsonDataModel.getErrorMessage())){
                        showCustomAlertDialog(jsonDataModel.getErrorMessage());
                        return;
                    }

                    // The result intent carries no extras; the caller only learns that the copy
                    // succeeded.
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
                }
            }
        });
    }

    private void callMoveWishListFolderApi(String currentFolderName, String selectedFolderName, ArrayList<String> selectedProds) {
        UpdateWishListFolderRequestModel requestModel = new UpdateWishListFolderRequestModel();
        // Unlike the copy request, a move also names the source folder so the products can be
        // taken out of it.
        requestModel.setSrcFolderName(currentFolderName);
        requestModel.setDestFolderName(selectedFolderName);
        requestModel.setPidList(selectedProds);
        getApiManager().getSecureMyAccountApi().postMoveWishList(MelvoVanAccountManager.getAuthorizationHeader(), requestModel).enqueue(new BaseCallback<ErrorJsonModel>(this) {
            @Override
            public void onResponse(Call<ErrorJsonModel> call, Response<ErrorJsonModel> response) {
                // Same guard as in the copy callback: a reply after closing begins is dropped.
                if(isFinishing())
                    return;
                super.onResponse(call, response);

                if(response.isSuccessful()){
                    ErrorJsonModel jsonDataModel = response.body();
                    if(jsonDataModel!=null && !StringUtil.isNullOrEmpty(jsonDataModel.getErrorMessage())){
                        showCustomAlertDialog(jsonDataModel.getErrorMessage());
                        return;
                    }

                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
                }
            }
        });
    }

    public void cancel_OnClick(View v) {

        // Reports RESULT_CANCELED so the caller can tell a cancel apart from a completed action.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    /**
     * Inner class so getView can read the activity's selection state and call row_OnClick
     * directly.
     */
    public class FolderSelectAdapter extends ArrayAdapter <String>{

        private int m_layoutResourceId;
        private Context m_context;
        private ArrayList<String> mList = null;

        public FolderSelectAdapter(Context context, int layoutResourceId, ArrayList<String> list) {

            super(context, layoutResourceId, list);
            m_layoutResourceId = layoutResourceId;
            m_context = context;
            mList = list;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;
            TextView textview;

            // New rows cache their name TextView as a tag so recycled rows skip findViewById for
            // it.
            if(row == null) {

                LayoutInflater inflater = ((Activity)m_context).getLayoutInflater();
                row = inflater.inflate(m_layoutResourceId, parent, false);
                textview = (TextView)row.findViewById(com.iherc.R.id.folder_name);
                row.setTag(com.iherc.R.id.folder_name, textview);

            } else {

                textview = (TextView)row.getTag(com.iherc.R.id.folder_name);
            }

            // position of the row, used to look up the folder id on click
            row.setTag(R.id.ccNicknameTag, position);

            try {

                String object = mList.get(position);
                textview.setText(object);
                RadioButton radioBtn = (RadioButton)row.findViewById(com.iherc.R.id.radio_btn);

                // The checked state comes only from the name match, so scrolling does not lose the
                // selection held by the activity.
                if(m_sSelectedFolderName != null && m_sSelectedFolderName.equals(object)) {
                    radioBtn.setChecked(true);
                }
                else {
                    radioBtn.setChecked(false);
                }

            } catch (Exception e) {
                Utils.setLog("FolderSelectAdapter", "getView", e.getMessage());
            }

            // Auto-selects the first row the first time it is bound; row_OnClick then sets
            // m_nCurrentRadioBtn, so this happens once. For example, with ["Favorites", "Later"],
            // "Favorites" starts selected.
            if(position == 0 && m_nCurrentRadioBtn == null) {
                row_OnClick(row);
            }

            return row;
        }

    }
}
