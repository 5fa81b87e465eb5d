/*
 * Pages through search results for one sub-tab. The view hands over the first page's list, and
 * load-more asks the model for the page after the last one that returned rows. Each model reply is
 * appended to that same list before the view is told to redraw. A SubSearchLoadFinishEvent goes
 * out on the default EventBus after every success and every network error. v2pResetData must run
 * before any result arrives, because m2pGetSuccess appends into the stored list.
 */
package com.evretra.bls.news.homenewssearchsub.presenter;

import com.evretra.bls.news.homenewssearch.interfaces.HomeNewsSearchMVP;
import com.evretra.bls.news.homenewssearch.model.ImpHomeNewsSearchModel;
import com.evretra.bls.news.homenewssearchsub.interfaces.HomeNewsSearchSubMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.entity.SubSearchLoadFinishEvent;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpHomeNewsSearchSubPresenter extends ImpBasePresenter implements HomeNewsSearchSubMVP.IPresenter{
    /**
     * Index of the last page that returned rows. After a reset to 1, load-more requests page 2,
     * and an empty reply leaves the index at 1, so the next request is page 2 again.
     */
    private int curPage = 1;
    private final HomeNewsSearchMVP.IModel iModel = new ImpHomeNewsSearchModel(this);
    private final HomeNewsSearchSubMVP.IView iView;
    private List<MarketNewsBean> newsBeans;

    public ImpHomeNewsSearchSubPresenter(HomeNewsSearchSubMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnClickShare(MarketNewsBean newsBean) {
        iView.p2vOpenShare(newsBean);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<MarketNewsBean> result) {
        if (!isAttach()){
            return;
        }
       List<MarketNewsBean> list = result.getPageDatas();
        if (list.size() > 0){
            curPage = result.getPageIndex();
        }
        newsBeans.addAll(list);
        iView.p2vRefreshData();
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(list.size() >= 20));
    }

    @Override
    public void m2pGetNetError(boolean isRefresh, String msg) {
        if(!isAttach()){return;}
        iView.p2vShowMessage(msg);
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(true));
    }

    @Override
    public void v2pResetData(List<MarketNewsBean> newsBeans) {
        this.newsBeans = newsBeans;
        curPage = 1;
    }

    @Override
    public void v2pLoadMore(String searchContent) {
        iModel.p2mSearch(curPage + 1, searchContent);
    }
}
