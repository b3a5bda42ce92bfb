/*
 * A RecyclerView that swaps in a separate empty view when its adapter holds no rows beyond its
 * headers. An observer registered on the current adapter re-runs the check on each full change,
 * insert or removal, and each setter also re-runs it, so the check sees the latest adapter, empty
 * view, load flag and callback. While the initial-load flag is set the list never counts as empty,
 * and the first such data event clears the flag.
 */
package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.app.customview.dataadapters.RecyclerAdapterWithHeaderView;

public class RecyclerViewWithEmptyView extends RecyclerView {
    public interface EmptyViewCallBack
    {
        void onCheckingIfEmptyResult(boolean isEmpty);
    }
    private View emptyView;
    private boolean isInitialLoad = false;
    private EmptyViewCallBack emptyViewCallBack = null;


    private final AdapterDataObserver observer = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            isInitialLoad = false;
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            isInitialLoad = false;
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            isInitialLoad = false;
            checkIfEmpty();
        }

    };

    public RecyclerViewWithEmptyView(Context context) {
        super(context);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Empty means the item count equals the header count, e.g. an adapter with 2 headers and 2
     * items in total is empty. The list and the empty view swap visibility only when an empty view
     * is set, and the callback gets the result either way. With no adapter, nothing happens.
     */
    void checkIfEmpty() {
        if (getAdapter() != null) {
            int headerCount = 0;
            if(getAdapter() instanceof RecyclerAdapterWithHeaderView) {
                headerCount = ((RecyclerAdapterWithHeaderView)getAdapter()).getHeadersCount();
            }

            boolean result = !isInitialLoad && getAdapter().getItemCount() == headerCount;
            if (emptyView != null) {

                emptyView.setVisibility(result ? View.VISIBLE : View.GONE);

                setVisibility(result ? View.GONE : View.VISIBLE);
            }
            if(emptyViewCallBack != null) {
                emptyViewCallBack.onCheckingIfEmptyResult(result);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is moved off the old adapter so its later changes stop driving this view's
        // empty state.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setIsInitialLoad(boolean isInitialLoad) {
        this.isInitialLoad = isInitialLoad;
        checkIfEmpty();
    }

    public void setEmptyViewCallBack(EmptyViewCallBack emptyViewCallBack) {
        this.emptyViewCallBack = emptyViewCallBack;
        checkIfEmpty();
    }
}
