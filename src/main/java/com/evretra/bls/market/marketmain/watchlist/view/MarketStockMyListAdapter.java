/*
 * Binds watchlist stock rows to a RecyclerView, inflating the market_item_stock layout into
 * MarketItemViewHolder rows that share the presenter, quote field and switchable flag given at
 * construction. Every bind pushes the adapter's current quoteField into the holder first, so
 * changing the field and then rebinding rows switches which quote value they show.
 */
package com.evretra.bls.market.marketmain.watchlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketmain.other.view.MarketItemViewHolder;
import com.evretra.bls.market.marketmain.watchlist.interfaces.MarketMyStockListMVP;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

import java.util.List;

/**
 * 自选股票列表适配器
 */

public class MarketStockMyListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MarketStockDataBean> {
    private final MarketMyStockListMVP.IPresenter iPresenter;
    /**
     * Default used by the package-private constructor; the public constructor overwrites it along
     * with switchable.
     */
    private int quoteField = 39;
    private boolean switchable = false;



    MarketStockMyListAdapter(MarketMyStockListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    public MarketStockMyListAdapter(MarketMyStockListMVP.IPresenter iPresenter, int quoteField, boolean switchable) {
        this.iPresenter = iPresenter;
        this.quoteField = quoteField;
        this.switchable = switchable;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.market_item_stock, parent, false);
        return new MarketItemViewHolder(iPresenter, view, quoteField, switchable);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder, which only ever creates
        // MarketItemViewHolder.
        MarketItemViewHolder itemViewHolder = (MarketItemViewHolder) holder;
        itemViewHolder.setQuoteField(quoteField);
        // A full bind passes true as the second bindData argument, unlike the payload path below,
        // which uses the one-argument overload.
        itemViewHolder.bindData(this.datas.get(position), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, so it is handed to the superclass rather than
        // taking the partial-update branch.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof MarketItemViewHolder) {
            MarketItemViewHolder itemViewHolder = (MarketItemViewHolder) holder;
            itemViewHolder.setQuoteField(quoteField);
            itemViewHolder.bindData(this.datas.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    /**
     * 切换报价数据类型
     *
     * @param quoteField 报价数据类型
     */
    public void notifyQuoteFieldChanged(int quoteField) {
        this.quoteField = quoteField;
        notifyDataSetChanged();
    }

    public void updateQuoteField(int quoteField) {
        // Only stores the value; rows pick it up the next time they are bound, since neither bind
        // path reads the field any earlier.
        this.quoteField = quoteField;
    }

    /**
     * 当涨跌显示类型改变时刷新全部条目
     */
    public void notifyColorChange() {
        // This notify call carries no payload, so every row arrives at the empty-payload branch
        // and is fully rebound.
        notifyItemRangeChanged(0, getItemCount());
    }

}
