/*
 * Binds each OrderHistoryListingItemModel to a row inflated from item_order_history_list,
 * labelling its order number and creation date with string resources. A tap builds an intent for
 * OrderDetailActivity carrying the order number. It is started through the fragment, not the
 * activity, so the result with REQUEST_ORDER_DETAILS goes to that fragment's onActivityResult. The
 * list is held by reference and read directly, so whoever changes it must notify the adapter.
 */
package com.melvovan.customview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailActivity;
import com.melvovan.api.myaccount.v2.models.OrderHistoryListingItemModel;
import com.melvovan.fragments.OrderHistoryFragment;

import java.util.List;

/**
 * The rows of the legacy order history: order number and date of each order. A tap opens
 * the order's details for a result to the list's fragment, which reloads on an OK.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    private final Fragment mFragment;
    /**
     * The caller's list itself; getItemCount and onBindViewHolder read it as it is at each call.
     */
    private final List<OrderHistoryListingItemModel> mOrders;

    public OrderHistoryAdapter(BaseActivity activity, Fragment fragment, List<OrderHistoryListingItemModel> orders) {
        mActivity = activity;
        mFragment = fragment;
        mOrders = orders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_order_history_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderHistoryListingItemModel order = mOrders.get(position);
        // The label, a colon and a space, then the number.
        holder.orderNumber.setText(mActivity.getString(R.string.order_number) + ": " + order.getOrderNumber());
        holder.orderDate.setText(mActivity.getString(R.string.date_colon) + " " + order.getDateCreatedFormatted());
        // A new listener on each bind captures this position's order, so a recycled row opens the
        // order it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                // The order number is passed under the key "orderNumber".
                intent.putExtra("orderNumber", order.getOrderNumber());
                mFragment.startActivityForResult(intent, OrderHistoryFragment.REQUEST_ORDER_DETAILS);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    /**
     * Looks up the two text views once per inflated row, for reuse on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView orderNumber;
        final TextView orderDate;

        ViewHolder(View itemView) {
            super(itemView);
            orderNumber = itemView.findViewById(R.id.order_general_section_order_number_field);
            orderDate = itemView.findViewById(R.id.order_general_section_order_date_field);
        }
    }
}
