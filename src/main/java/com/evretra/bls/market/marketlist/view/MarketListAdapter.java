/*
 * Binds stock rows to MarketItemViewHolder, in one of two modes. Search mode is used when
 * searchContent is set; otherwise rows are bound without search terms. Every bind first applies
 * the adapter's current quote field to the holder. notifyQuoteFieldChanged swaps that field and
 * rebinds every row. A non-empty payload refreshes just a row's data.
 */
package com.evretra.bls.market.marketlist.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketmain.other.view.MarketItemViewHolder;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;

import java.util.List;

/**
 * <p> Desc: quote list adapter </p>
 */
public class MarketListAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, MarketStockDataBean> {

    private final IItemPresenter<MarketStockDataBean> iPresenter;
    /**
     * Used by the one-argument constructor. The activity passes the header widget's field instead.
     */
    private int quoteField = 39;
    private boolean switchable = false;

    public MarketListAdapter(IItemPresenter<MarketStockDataBean> iPresenter) {
        this.iPresenter = iPresenter;
    }

    public MarketListAdapter(IItemPresenter<MarketStockDataBean> iPresenter, int field, boolean switchable) {
        this.iPresenter = iPresenter;
        this.quoteField = field;
        this.switchable = switchable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets the row presenter for clicks, plus the field and switchable setting
        // in effect when it is created.
        return new MarketItemViewHolder(iPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_stock, parent, false), quoteField, switchable);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketItemViewHolder vh = (MarketItemViewHolder) holder;
        // Reapplied on every bind, because holders are reused and the field may have changed since
        // the holder was created.
        vh.setQuoteField(quoteField);
        if (searchContent == null) {
            // The last flag is true for every row except the final one. For example, with 10 rows,
            // positions 0 to 8 pass true and position 9 passes false.
            vh.bindData(datas.get(position), position != datas.size() - 1);
        } else {
            // With search text set, the holder also gets searchContent and ikAnalyzeSearchTerms
            // for that row.
            vh.bindData(datas.get(position), searchContent, ikAnalyzeSearchTerms, position != datas.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // An empty payload falls back to the full bind path.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof MarketItemViewHolder) {
                MarketItemViewHolder vh = (MarketItemViewHolder) holder;
                vh.setQuoteField(quoteField);
                // A partial update rebinds only the row's data, with the current quote field.
                vh.bindData(datas.get(position));
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    public void notifyQuoteFieldChanged(int field) {
        this.quoteField = field;
        // Every visible row is rebound, so each one takes up the new field through setQuoteField.
        notifyDataSetChanged();
    }

}
