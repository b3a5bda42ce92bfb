/*
 * Loads one order's details by its order number, lists its products, and lets the user lower item
 * quantities or cancel items before sending the changes back. onCreate requests the order from the
 * secure account API, and its callback passes the body to handleGetOrderDetail, which fills the
 * header and starts ProdListSaleTask to build product rows into m_llProdsWrapper. The picker,
 * remove and undo buttons only change the rows' views. applyChanges later reads those views back,
 * compares each picker value with the ordered quantity stored as a tag, and sends only the
 * differences. Both successful finish paths set RESULT_OK and, like back navigation, use the
 * slide-out-bottom animation.
 */
package com.melvovan.activities.myaccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetails;
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.models.ErrorJsonModel;
import com.melvovan.models.PidQtyListModel;
import com.melvovan.models.ProductItemModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.tasks.ProdListSaleTask;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.JacksonUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ModifyOrderItemsActivity extends BaseActivity {

	/**
	 * Taken from the "orderNumber" extra; it stays null when there are no extras or no such key,
	 * and then onCreate sends no request and the list stays empty.
	 */
	private String m_sOrderNumber = null;
	/**
	 * Holds one view per product row; it is the same view that the button handlers and
	 * applyChanges look up again by R.id.product_info_list.
	 */
	private LinearLayout m_llProdsWrapper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_order_items);
		m_llProdsWrapper = (LinearLayout) findViewById(R.id.product_info_list);

		// Trying to get orderNumber
		Bundle extras = getIntent().getExtras();
		// Both early returns leave the screen showing only its static layout.
		if (extras == null) return;
		m_sOrderNumber = extras.getString("orderNumber", null);
		if (m_sOrderNumber == null) return;

		// With orderNumber, get order details by API
		getApiManager()
				.getSecureMyAccountApi()
				.getOrderDetail(MelvoVanAccountManager.getAuthorizationHeader(),
						m_sOrderNumber).enqueue(new BaseCallback<OrderDetailsModel>(this) {

					@Override
					public void onResponse(Call<OrderDetailsModel> call, Response<OrderDetailsModel> response) {
						// Results that arrive after the activity started finishing are dropped so
						// no views of a closing screen are touched; the base callback runs only
						// after this check.
						if (isFinishing() || response == null) return;
						super.onResponse(call, response);
						if (response.isSuccessful()) {
							handleGetOrderDetail(response.body());
						}
					}
				});
	}

	private void handleGetOrderDetail(OrderDetailsModel model) {
		OrderDetails details = model.getOrderDetails();

		// Each header field is set only when its value is non-empty, so the layout's defaults
		// remain otherwise.
		if (!StringUtil.isNullOrEmpty(details.getOn())) {
			TextView orderNumberTextView = findViewById(R.id.order_number);
			orderNumberTextView.setText(details.getOn());
		}

		// set order status
		if (!StringUtil.isNullOrEmpty(details.getStatus())) {
			Spannable text = new SpannableString(details.getStatus());
			int statusTxtColor;
			// Status type 1 shows in red, 0 in green, and any other value, for example 2, in
			// orange.
			switch (details.getStatusType()) {
				case 1:
					statusTxtColor = R.color.red;
					break;
				case 0:
					statusTxtColor = R.color.primary_green;
					break;
				default:
					statusTxtColor = R.color.orange3;
			}
			text.setSpan(new ForegroundColorSpan(Utils.getColor(this, statusTxtColor)), 0, text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			TextView statusTextView = findViewById(R.id.status);
			statusTextView.setText(text);
			findViewById(R.id.status_wrapper).setVisibility(View.VISIBLE);
		}

		// Clearing first keeps a repeated response from adding a second copy of every row.
		m_llProdsWrapper.removeAllViews();

		// Only the first pack's product list is rendered; it is converted to a JSONArray because
		// that is the input ProdListSaleTask takes here.
		JSONArray arr = JacksonUtil.convertJacksonModelToJsonArray(details.getOrderCart().getPackList().get(0)
				.getProdList());

		// The task starts only when there is at least one product, so an empty order leaves the
		// list empty.
		if (arr != null && arr.length() > 0) {
			new ProdListSaleTask(ModifyOrderItemsActivity.this, arr, m_llProdsWrapper, null).execute();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
	}

	/**
	 * Before the base class adds a row, this swaps the row's overflow menu for the inline action
	 * buttons used by the handlers below.
	 */
	@Override
	public void addProductToList(View view, LinearLayout targetLl) {
		view.findViewById(R.id.overflow_menu).setVisibility(View.GONE);
		view.findViewById(R.id.action_buttons_wrap).setVisibility(View.VISIBLE);
		super.addProductToList(view, targetLl);
	}

	/**
	 * Binds a picker to the tapped quantity text: the range is 0 to the ordered quantity tag and
	 * the start is the current text, e.g. tag 5 and text "3" give 0–5 starting at 3. Both values
	 * go through parseInt, so non-numeric text throws.
	 */
	public void changeQuantity_OnClick(View view) {
		final TextView currentItemQty = (TextView) view;
		final Dialog dialog = super.createNumberPickerDialog();

		// Init number picker
		final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(com.iherc.R.id.numberpicker);
		int maxQty = Integer.parseInt(view.getTag(R.id.prod_quantity).toString());
		numberPicker.setMaxValue(maxQty);
		numberPicker.setMinValue(0);
		numberPicker.setValue(Integer.parseInt(currentItemQty.getText().toString()));
		// With wrapping off, scrolling below 0 cannot jump to the maximum.
		numberPicker.setWrapSelectorWheel(false);

		// Show number picker
		if (!isFinishing())
			dialog.show();

		// Init picker ok button
		TextView pickerOkBtn = (TextView) dialog.findViewById(com.iherc.R.id.btn0);
		pickerOkBtn.setVisibility(View.VISIBLE);
		dialog.findViewById(com.iherc.R.id.button_container).setVisibility(View.VISIBLE);
		pickerOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the OK button writes the picked value back; closing the dialog any other
				// way leaves the text unchanged.
				currentItemQty.setText(Integer.toString(numberPicker.getValue()));
				dialog.dismiss();
			}
		});
	}

	/**
	 * Restores every row whose product_info_item carries the same product id tag, so duplicate
	 * rows are all restored together.
	 */
	public void undo_OnClick(View view) {
		String pid = view.getTag(R.id.prod_id).toString();

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.product_info_list);

		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			String viewPid = linearLayout.getChildAt(i).findViewById(com.iherc.R.id.product_info_item)
					.getTag(R.id.prod_id).toString();

			if (pid.equals(viewPid)) {
				enableProduct(linearLayout.getChildAt(i), true);
			}
		}
	}

	/**
	 * Marks every row with a matching product id tag as removed, so duplicate rows are all removed
	 * together.
	 */
	public void removeProd_OnClick(View view) {
		String pid = view.getTag(R.id.prod_id).toString();

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.product_info_list);

		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			String viewPid = linearLayout.getChildAt(i).findViewById(com.iherc.R.id.product_info_item)
					.getTag(R.id.prod_id).toString();

			if (pid.equals(viewPid)) {
				disableProduct(linearLayout.getChildAt(i), true);
			}
		}
	}

	private void enableProduct(View view, boolean changePrice) {
		TextView tv = view.findViewById(com.iherc.R.id.product_info_text);
		tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		tv = view.findViewById(R.id.prod_qty);
		tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

		view.findViewById(R.id.undo_btn).setVisibility(View.GONE);
		view.findViewById(R.id.remove_prod_btn).setVisibility(View.VISIBLE);
		view.findViewById(R.id.prod_qty).setVisibility(View.GONE);
		view.findViewById(com.iherc.R.id.prod_qty_picker).setVisibility(View.VISIBLE);

		// Resets the picker text to the originally ordered quantity, so applyChanges finds no
		// difference for a restored row unless the user picks again.
		String quantity = view.getTag(R.id.prod_quantity).toString();
		tv = view.findViewById(com.iherc.R.id.prod_qty_picker);
		tv.setText(quantity);

		view.findViewById(R.id.item_status).setVisibility(View.GONE);
	}

	/**
	 * Reverse of enableProduct: strikes through the name and quantity, shows the fixed quantity in
	 * place of the picker and labels the row as cancelled.
	 */
	private void disableProduct(View view, boolean showUndo) {
		TextView tv = view.findViewById(com.iherc.R.id.product_info_text);
		tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tv = view.findViewById(R.id.prod_qty);
		tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		view.findViewById(R.id.remove_prod_btn).setVisibility(View.GONE);
		view.findViewById(com.iherc.R.id.prod_qty_picker).setVisibility(View.GONE);
		view.findViewById(R.id.prod_qty).setVisibility(View.VISIBLE);
		tv = view.findViewById(com.iherc.R.id.prod_qty_picker);
		// A picker value of "0" makes applyChanges request removal of the full ordered quantity;
		// for example, 4 ordered gives qty 4.
		tv.setText("0");

		String status = getString(R.string.cancelled);
		Spannable text = new SpannableString(status);
		// Puts a bullet with a 15-pixel gap before the "cancelled" label.
		text.setSpan(new BulletSpan(15), 0, text.length(), 0);

		tv = view.findViewById(R.id.item_status);
		tv.setText(text);
		view.findViewById(R.id.item_status).setVisibility(View.VISIBLE);

		if (showUndo) {
			view.findViewById(R.id.undo_btn).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Asks for confirmation first; only the second dialog button dismisses the dialog and runs
	 * applyChanges.
	 */
	public void apply_OnClick(View view) {
		DialogUtil.showForceDialog(this,
				DialogFactory.getDialog(DialogFactory.SAVE_CHANGES_CONFIRMATION_DIALOG, new OnDialogAction() {
					@Override
					public void onButton1(DialogFragment dialogObj) {
					}

					@Override
					public void onButton2(DialogFragment dialogObj) {
						dialogObj.dismiss();
						applyChanges();
					}

					@Override
					public void onButton3(DialogFragment dialogObj) {
					}
				}));
	}

	/**
	 * Example: rows ordered 5 and 2 with pickers at 3 and 2 produce one entry with qty 2 for the
	 * first product, and the second row is left out.
	 */
	public void applyChanges() {
        /* checking user qty picker values and append differences to pidQtyList
         * */
		List<ProductItemModel> pidQtyList = new ArrayList<ProductItemModel>();

		String currentQty;
		String prodQty;
		String pid;
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.product_info_list);
		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			ProductItemModel productItem = new ProductItemModel();

			// Rows tagged as already cancelled are skipped entirely and never sent.
			Object tag = linearLayout.getChildAt(i).getTag(R.id.prod_cancelled);
			if (tag != null)
				continue;

			currentQty = ((TextView) linearLayout.getChildAt(i).findViewById(com.iherc.R.id.prod_qty_picker))
					.getText().toString();
			prodQty = linearLayout.getChildAt(i).findViewById(com.iherc.R.id.prod_qty_picker).getTag(R.id.prod_quantity)
					.toString();

			if (!currentQty.equals(prodQty)) {
				pid = linearLayout.getChildAt(i).findViewById(com.iherc.R.id.product_info_item).getTag(R.id.prod_id)
						.toString();

				// Qty is the ordered amount minus the picked amount, so it is the reduction and
				// not the new total; pid must parse as an integer.
				productItem.setQty(Integer.parseInt(prodQty) - Integer.parseInt(currentQty));
				productItem.setPid(Integer.parseInt(pid));
				pidQtyList.add(productItem);
			}
		}

		// When nothing changed, the screen closes as saved without any request.
		if (pidQtyList.size() > 0) {
			PidQtyListModel model = new PidQtyListModel();
			model.setOrderNumber(m_sOrderNumber);
			model.setPidQtyList(pidQtyList);
			// This request authorizes with the access token, whereas the order-details request in
			// onCreate uses the authorization header.
			getApiManager()
					.getSecureMyAccountApi()
					.putModifyOrderQuantity(MelvoVanAccountManager.getAccessToken(), model)
					.enqueue(new BaseCallback<ErrorJsonModel>(this) {
						@Override
						public void onResponse(Call<ErrorJsonModel> call, Response<ErrorJsonModel> response) {
							super.onResponse(call, response);
							if (response.isSuccessful()) {
								handleModifyOrderQuantity(response.body());
							}
						}
					});
		} else {
			setResult(Activity.RESULT_OK, new Intent());
			finish();
			overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
			super.showToastMessage(getString(R.string.saved_successively));
		}
	}

	private void handleModifyOrderQuantity(ErrorJsonModel model) {
		// A null body or an empty error message both count as success.
		if (model == null || StringUtil.isNullOrEmpty(model.getErrorMessage())) {
			Timber.d("successful modify order");
			super.showToastMessage(getString(R.string.saved_successively));

			setResult(Activity.RESULT_OK, new Intent());
			finish();
			overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
			return;
		}

		// Failed modify order.
		DialogUtil.showForceDialog(this, DialogFactory.getCustomDialog(
				new OnDialogAction() {
					@Override
					public void onButton1(DialogFragment dialogObj) {
						dialogObj.dismiss();
					}

					@Override
					public void onButton2(DialogFragment dialogObj) {
					}

					@Override
					public void onButton3(DialogFragment dialogObj) {
					}
				},
				null, // Dialog Title
				model.getErrorMessage(), // Dialog Message
				getString(R.string.ok), // Dialog button string
				null, // Dialog button string
				null)); // Dialog button string
	}

	@Override
	public String getTrackingEventName() {
		// Event name this screen reports to tracking.
		return "ordermodify";
	}
}
