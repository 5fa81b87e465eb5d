/*
 * Shows up to three stock results inside the combined search screen and is registered under a
 * router key. getBeans parses the result JSON, passes the values to MarketHelper and wraps them.
 * It then hands the wrapped list to the presenter, which subscribes to live quotes. Resume and
 * pause are forwarded to the presenter so quotes flow only while visible. The presenter's refresh
 * callbacks redraw one row or the whole adapter.
 */
package com.evretra.bls.market.marketsearch.subsearch.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketlist.view.MarketListAdapter;
import com.evretra.bls.market.marketsearch.subsearch.interfaces.MarketSubSearchMVP;
import com.evretra.bls.market.marketsearch.subsearch.presenter.ImpMarketSubSearchPresenter;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

@SimpleRouterClassRegister(key = "MARKET_SEARCH_FRAGMENT_SUB_KEY", type = 1)
public class MarketSubSearchFragment extends BaseSubSearchFragment implements MarketSubSearchMVP.IView {
    private final MarketSubSearchMVP.IPresenter iPresenter = new ImpMarketSubSearchPresenter(this);


    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarketHelper.getInstance().init();
    }

    @Override
    protected String getTab() {
        return "MARKET_SEARCH_FRAGMENT_SUB_KEY";
    }

    @Override
    protected List<MarketStockDataBean> getBeans(String data) {
        List<MarketStockValueBean> list = BLJsonUtils.fromJsonToList(data, MarketStockValueBean.class);
        com.evretra.bls.market.utils.MarketHelper.getInstance().updataValueByApi(list);
        List<MarketStockDataBean> newList = new ArrayList<>();
        // Keeps at most the first three stocks. For example, five parsed stocks give three rows,
        // and two give two.
        for (int i = 0; i < list.size() && i < 3; i++) {
            newList.add(new MarketStockDataBean(list.get(i)));
        }
        // The presenter gets the same list that is returned for display, so the subscribed ids
        // match the shown rows.
        iPresenter.v2pSetData(newList);
        return newList;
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
    public void setEmptyData(String text) {
        super.setEmptyData(text);
        // Passing null unsubscribes and clears the presenter's list.
        iPresenter.v2pSetData(null);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.market_sub_title);
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, MarketStockDataBean> getAdapter() {
        return new MarketListAdapter(this::openDetail);
    }

    @BLFastClickLimit
    public void openDetail(MarketStockDataBean bean) {
        // Skips navigation when the fragment is no longer attached to an activity.
        if (getActivity() == null)
            return;
        PageJumpUtil.startMarketDetail(bean.getBaseBean());
    }

    @Override
    public void p2vRefreshData(int pos) {
        // A non-null payload lets the adapter update the row in place instead of fully rebinding
        // it.
        adapter.notifyItemChanged(pos, 1);

    }

    @Override
    public void p2vRefreshData() {
        adapter.notifyDataSetChanged();
    }
}
