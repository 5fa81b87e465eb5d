/*
 * Binds one page's stocks into grid cells, using the item list that the ListDataAdapter base holds
 * and the pager adapter sets for each page. Each cell inflates the grid item layout with a
 * transparent background and is bound by an ItemViewHolder that also receives the presenter.
 */
package com.evretra.bls.market.marketrecommend.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketmain.other.view.ItemViewHolder;
import com.evretra.bls.market.marketrecommend.interfaces.MarketRecommendMVP;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class MarketRecommendItemAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MarketStockDataBean> {
    private MarketRecommendMVP.IPresenter iPresenter;


    public MarketRecommendItemAdapter(MarketRecommendMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_grid, parent, false);
        // Transparent, so whatever lies behind the grid on the page stays visible.
        inflate.setBackgroundColor(Color.TRANSPARENT);
        return new ItemViewHolder(iPresenter, inflate, true, true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The second argument is false only for the last item: with three items, positions 0 and 1
        // pass true and position 2 passes false.
        itemViewHolder.bindData(datas.get(position), position != datas.size() - 1);
    }
}
