/*
 * Shows a list of market stock rows with no paging and acts as the view half of an MVP pair, with
 * ImpVipBottomMarketPresenter doing the loading. When the view is created it shows a loading state
 * and asks the presenter for data. The presenter answers through the p2v methods, and its first
 * answer with data builds the adapter and layout manager. Lifecycle, refresh, retry and
 * scroll-idle events are passed on to the presenter. The presenter can read back the visible item
 * range and a currency code taken from the fragment arguments.
 */
package com.evretra.bls.market.vipbottommarket.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.vipbottommarket.interfaces.VipBottomMarketMVP;
import com.evretra.bls.market.vipbottommarket.presenter.ImpVipBottomMarketPresenter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "VIP_MARKET_NEWS_MARKET",
        type = 1)
public class VipBottomMarketFragment extends BaseFragment implements VipBottomMarketMVP.IView {
    /**
     * Created with this fragment as its view, so presenter callbacks can arrive as soon as
     * v2pGetData is called. attachPresenter also hands it to the base class.
     */
    private final VipBottomMarketMVP.IPresenter iPresenter = new ImpVipBottomMarketPresenter(this);
    private BlsDataListView listView;
    private VipMarketAdapter mAdapter;
    private boolean isShowError = false;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_vip_market;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be found before initView, which configures it and attaches its listeners.
        listView = view.findViewById(R.id.list_data);
        initView();
        // Loading is shown before the first request, so the list stays in that state until
        // p2vShowData, p2vShowEmpty or p2vShowError replaces it.
        listView.showLoading();
        iPresenter.v2pGetData();
        iPresenter.v2pSetUserVisible(true);
    }

    private void initView() {
        listView.getConfig().setAutoShowBottom(false);
        listView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry starts from the error state, so it shows loading again first. A pull
                // refresh keeps its own indicator and ends in p2vFinishLoad.
                listView.showLoading();
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        listView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settle into SCROLL_STATE_IDLE is reported, not each dragging or
                // settling change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    iPresenter.v2pFinishScroll();
                }
            }
        });
    }

    @Override
    public void p2vShowData(List<MarketStockDataBean> datas) {
        isShowError = false;
        // The adapter, its config and the LinearLayoutManager are set up once, on the first
        // delivery of data. Later calls only replace the rows.
        if (mAdapter == null) {
            mAdapter = new VipMarketAdapter(iPresenter);
            listView.setAdapter(mAdapter);
            listView.initConfig(p2vGetContext());
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        listView.setFirstData(datas);
        // Load-more stays off; the adapter instead appends its own trailing row that reports
        // clicks through v2pClickMore.
        listView.setEnableLoadMore(false);
    }

    @Override
    public void p2vShowEmpty() {
        listView.showEmpty();
    }

    @Override
    public void p2vShowError(boolean show) {
        listView.showError(show);
    }

    @Override
    public void p2vOpenDetail(MarketStockDataBean bean) {
        // Skips navigation when the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        PageJumpUtil.startMarketDetail(bean.getBaseBean());
    }

    @Override
    public void p2vFinishLoad() {
        listView.finishRefresh();
    }

    @Override
    public int p2vGetFirstPosition() {
        // Returns -1 when the recycler or a LinearLayoutManager is missing.
        // findFirstVisibleItemPosition itself also yields -1 when no item is laid out.
        if (listView.getRecyclerView() != null && listView.getRecyclerView().getLayoutManager() != null
                && listView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getRecyclerView().getLayoutManager();
            return linearLayoutManager.findFirstVisibleItemPosition();
        }
        return -1;
    }

    @Override
    public int p2vGetLastPosition() {
        if (listView.getRecyclerView() != null && listView.getRecyclerView().getLayoutManager() != null
                && listView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getRecyclerView().getLayoutManager();
            return linearLayoutManager.findLastVisibleItemPosition();
        }
        return -1;
    }

    @Override
    public void p2vRefreshData() {
        // Both refresh methods rely on p2vShowData having already created mAdapter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshData(int position) {
        // The non-empty payload 1 makes VipMarketAdapter take its bindDataSpeed path instead of a
        // full rebind.
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        iPresenter.v2pOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        iPresenter.v2pOnPause();
    }

    @Override
    public String p2vGetCurrency() {
        // Falls back to "USD" both when the fragment has no arguments and when the action_tag key
        // is absent.
        if (getArguments() == null) {
            return "USD";
        }
        return getArguments().getString("action_tag", "USD");
    }

    @Override
    public void p2vShowLoading() {
        listView.showLoading();
    }

    @Override
    public List<MarketStockDataBean> p2vGetAdapterData() {
        return null;
    }
}
