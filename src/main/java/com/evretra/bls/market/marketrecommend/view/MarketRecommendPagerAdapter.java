/*
 * Turns a list of pages into ViewPager2 pages, each holding a non-scrolling three-column grid with
 * its own MarketRecommendItemAdapter. A full bind hands the page's list to the inner adapter. A
 * bind carrying the refresh payload only redraws the inner grid and checks the error text again,
 * which lets the presenter redraw pages without handing over new lists. The error state is shared
 * by all pages: once updateError sets it, every page shows the stored message until updateError is
 * called again.
 */
package com.evretra.bls.market.marketrecommend.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketrecommend.interfaces.MarketRecommendMVP;

import java.util.List;

public class MarketRecommendPagerAdapter extends RecyclerView.Adapter<MarketRecommendPagerAdapter.MarketViewHolder> {
    /**
     * One entry per page; an inner list may be null or empty, and that page then shows the error
     * text.
     */
    private List<List<MarketStockDataBean>> pageData;
    private MarketRecommendMVP.IPresenter iPresenter;

    private boolean isError = false;

    /**
     * Starts empty, so a page that has no items and no reported error shows a blank abnormal text.
     */
    private String errorMessage = "";

    public MarketRecommendPagerAdapter(List<List<MarketStockDataBean>> pageData, MarketRecommendMVP.IPresenter iPresenter) {
        this.pageData = pageData;
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_market_recommend, parent, false);
        return new MarketViewHolder(view, new MarketRecommendItemAdapter(iPresenter));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position) {
        holder.adapter.setDatas(pageData.get(position));
        onBind(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked, and it is compared by identity. This works because
        // refreshData and refreshAllData both pass this same field.
        if (!payloads.isEmpty() && payloads.get(0) == refreshPayload) {
            onBind(holder, position);
        } else {
            // A missing or different payload falls back to a full bind, which sets the page's list
            // again.
            onBindViewHolder(holder, position);
        }
    }

    private void onBind(MarketViewHolder holder, int position) {
        holder.adapter.notifyDataSetChanged();
        // The error flag wins over data: while it is set, pages that do have items still show the
        // message.
        if (isError || pageData.get(position) == null || pageData.get(position).isEmpty()) {
            holder.tvAbnormal.setText(errorMessage);
            holder.tvAbnormal.setVisibility(View.VISIBLE);
        } else {
            holder.tvAbnormal.setVisibility(View.GONE);
        }
    }

    public void updateError(boolean isError, String errorMessage) {
        this.isError = isError;
        this.errorMessage = errorMessage;
        // Notifies without a payload, so every page takes the full bind path and also reloads its
        // list.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return pageData.size();
    }

    /**
     * Compared by reference in onBindViewHolder, so callers must pass this field and not an equal
     * string.
     */
    private final String refreshPayload = "refreshData";

    public void refreshData(int pageNum) {
        // pageNum is a page index, not an item index; the fragment divides item positions by three
        // before calling this.
        notifyItemChanged(pageNum, refreshPayload);
    }

    public void refreshAllData() {
        notifyItemRangeChanged(0, getItemCount(), refreshPayload);
    }

    /**
     * Each page holder keeps its inner adapter for its whole life; rebinding only swaps that
     * adapter's list through setDatas.
     */
    static class MarketViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        MarketRecommendItemAdapter adapter;
        //异常
        TextView tvAbnormal;

        public MarketViewHolder(@NonNull View itemView, MarketRecommendItemAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            rv = itemView.findViewById(R.id.rv_content);
            rv.setAdapter(adapter);
            tvAbnormal = itemView.findViewById(R.id.tv_abnormal);

            // Three columns with vertical scrolling turned off, so the grid never scrolls inside
            // its page.
            rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }


}
