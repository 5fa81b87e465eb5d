/*
 * Presents one flat range of positions to RecyclerView: header views first, then the wrapped
 * adapter's rows, then footer views. Positions are mapped by subtracting the header count. Header
 * and footer rows get view types from two fixed bases plus their index, so onCreateViewHolder can
 * tell them apart and wrap the stored view in a FixedViewHolder, which the bind and lifecycle
 * callbacks skip. Adding or removing a header or footer redraws the whole list, and adjustSpanSize
 * makes them full width in a grid.
 */
package com.evretra.bls.uilib.widget.listdataview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter so that header views are shown before its rows and footer views after them.
 * Header and footer rows span the whole width of a GridLayoutManager.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types are this base plus the header index, and footer types the other base plus the
     * footer index. A wrapped adapter's view type between a base and that base plus the current
     * count would be taken for a header or footer.
     */
    private static final int TYPE_HEADER_BASE = 10000000;
    private static final int TYPE_FOOTER_BASE = 20000000;

    /**
     * getInnerCount treats a null adapter as having no rows.
     */
    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }

    private int getInnerCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 rows and 1 footer give 8 positions, where 0 and 1 are headers, 2
        // to 6 are the rows and 7 is the footer.
        return mHeaderViews.size() + getInnerCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headers;
        if (inner < getInnerCount()) {
            return mAdapter.getItemViewType(inner);
        }
        // Past the rows, the footer index is what remains after the rows; in the example above,
        // position 7 gives footer 0.
        return TYPE_FOOTER_BASE + (inner - getInnerCount());
    }

    private boolean isHeaderType(int viewType) {
        return viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size();
    }

    private boolean isFooterType(int viewType) {
        return viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            // The holder gets the stored view itself, detached from any earlier parent first,
            // because a view that still has a parent cannot be attached again, as happens when a
            // new holder is made for a view an old one held.
            return new FixedViewHolder(detach(mHeaderViews.get(viewType - TYPE_HEADER_BASE)));
        }
        if (isFooterType(viewType)) {
            return new FixedViewHolder(detach(mFooterViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as given and never bound. Every other holder is bound
        // at its position minus the header count, so position 3 with 2 headers binds row 1.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Lifecycle callbacks reach the wrapped adapter only for its own holders.
        if (!(holder instanceof FixedViewHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    public void addHeaderView(View view) {
        // Null and repeated views are ignored, so each view appears once. Any change redraws
        // everything because every later position shifts.
        if (view != null && !mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        // remove returns false for a view not in the list, and then nothing is redrawn.
        if (mHeaderViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (view != null && !mFooterViews.contains(view)) {
            mFooterViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (mFooterViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /**
     * With a GridLayoutManager, header and footer rows take the full span; other rows keep the
     * span the manager's own lookup gives them.
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        // Must be called after the GridLayoutManager is set, and again whenever the manager or its
        // lookup is replaced. Other managers are left as they are.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept and asked with the inner position, so with 2 headers,
            // grid position 5 asks it about row 3. A missing lookup counts as span 1.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (isHeaderType(viewType) || isFooterType(viewType)) {
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position - mHeaderViews.size());
                }
            });
        }
    }

    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
