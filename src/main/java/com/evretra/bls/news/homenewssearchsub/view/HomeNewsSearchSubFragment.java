/*
 * Shows home news search results as a sub-tab of the home search, registered with the simple
 * router under the key that getTab also returns. It turns the search payload into MarketNewsBean
 * rows and passes that very list to the presenter, which appends further pages to it. The adapter
 * is redrawn when the presenter asks. Rows open on the market news page.
 */
package com.evretra.bls.news.homenewssearchsub.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.homenewssearch.view.HomeNewsSearchAdapter;
import com.evretra.bls.news.homenewssearchsub.interfaces.HomeNewsSearchSubMVP;
import com.evretra.bls.news.homenewssearchsub.presenter.ImpHomeNewsSearchSubPresenter;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 主页 新闻 搜索
 */

@SimpleRouterClassRegister(key = "HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY",type = 1)
public class HomeNewsSearchSubFragment extends BaseSubSearchFragment implements HomeNewsSearchSubMVP.IView {
    private final HomeNewsSearchSubMVP.IPresenter iPresenter = new ImpHomeNewsSearchSubPresenter(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base fragment's own onCreate, so NewsHelper is initialised before the
        // view and its search results are built.
        NewsHelper.getInstance().init();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, MarketNewsBean> getAdapter() {
        return new HomeNewsSearchAdapter();
    }

    @Override
    protected List<MarketNewsBean> getBeans(String result) {
        List<MarketNewsBean> newsBeans = BLJsonUtils.fromJsonToList(result,MarketNewsBean.class);
        // Besides storing the list, this resets the presenter's page counter to 1.
        iPresenter.v2pResetData(newsBeans);
        return newsBeans;
    }

    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.maincontainer_search_home_news);
    }

    @Override
    protected String getTab() {
        return "HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY";
    }

    @Override
    public void searchLoadMore() {
        // Requests the page after the presenter's current one, using the adapter's current query.
        // Results come back through p2vRefreshData.
        iPresenter.v2pLoadMore(adapter.getSearchContent());
    }

    @Override
    public void p2vOpenShare(MarketNewsBean newsBean) {
        PageJumpUtil.startMarketNews(newsBean);
    }

    @Override
    public void p2vRefreshData() {
       adapter.notifyDataSetChanged();
    }
}
