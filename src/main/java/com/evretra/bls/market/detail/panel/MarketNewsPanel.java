/*
 * Wraps a RecyclerView of market news in a StateLayout that switches between loading, empty,
 * no-network and content states. The panel starts out showing loading. A retry tap shows loading
 * again and asks the presenter for the first page through v2pGetFirst. The show methods then
 * switch the state and feed the adapter.
 */
package com.evretra.bls.market.detail.panel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.interfaces.MarketDetailMVP;
import com.evretra.bls.market.detail.main.view.MarketNewsAdapter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;

import java.util.List;

public class MarketNewsPanel {
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private MarketNewsAdapter adapter;

    public MarketNewsPanel(MarketDetailMVP.IPresenter presenter, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;


        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        adapter = new MarketNewsAdapter(presenter);
        this.recyclerView.setAdapter(adapter);

        // The retry lambda reads stateLayout, which create() has already assigned before any tap
        // can run.
        stateLayout = new StateLayout.Builder(this.recyclerView).setLoadingLayout(R.layout.uilib_layout_state_loading_def, R.drawable.uilib_loading_market_news).setOnRetryClick(view -> {
            stateLayout.showLoadingData();
            presenter.v2pGetFirst();
        }).create();
        stateLayout.showLoadingData();

    }

    public StateLayout getStateLayout() {
        return stateLayout;
    }

    public void showNewsEmpty() {
        stateLayout.showEmptyData();
    }

    public void showNewsFirst(List<MarketNewsBean> data) {
        stateLayout.showContent();

        adapter.setDatas(data);
        // The finish footer shows only for a first page of 7 to 19 items. For example, 20 items
        // leave room for more pages, and 6 or fewer keep it hidden.
        adapter.setShowFinish(data.size() < 20 && data.size() > 6);
        refreshNews();

    }

    public void refreshNews() {
        adapter.notifyDataSetChanged();
    }

    public void showNewsNetError(boolean needDialog) {
        stateLayout.showNoNetwork(needDialog);
    }

    public void refreshNews(int position) {
        // a payload makes the adapter only refresh the read state
        adapter.notifyItemChanged(position, 1);
    }

    /**
     * Forces the footer on and redraws the whole list rather than a single row.
     */
    public void showNewsLoadFinish() {
        adapter.setShowFinish(true);
        adapter.notifyDataSetChanged();
    }

}
