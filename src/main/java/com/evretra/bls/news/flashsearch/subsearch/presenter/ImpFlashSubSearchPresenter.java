/*
 * Loads extra pages for the flash tab of a combined search. The fragment hands in its list through
 * v2pResetData, and each reply from ImpFlashSearchModel is appended to that same list before the
 * view is told to redraw. Every reply, success or failure, ends with a SubSearchLoadFinishEvent
 * posted on the default EventBus. v2pResetData must run before the first reply, since
 * m2pGetSuccess appends to newsBeans.
 */
package com.evretra.bls.news.flashsearch.subsearch.presenter;

import com.evretra.bls.news.flashsearch.interfaces.FlashSearchMVP;
import com.evretra.bls.news.flashsearch.model.ImpFlashSearchModel;
import com.evretra.bls.news.flashsearch.subsearch.interfaces.FlashSubSearchMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.basesubsearch.entity.SubSearchLoadFinishEvent;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpFlashSubSearchPresenter extends ImpBasePresenter implements FlashSubSearchMVP.IPresenter {
    private final FlashSubSearchMVP.IView iView;
    private final FlashSearchMVP.IModel iModel = new ImpFlashSearchModel(this);
    /**
     * The list the fragment returns from getBeans, so items appended here reach the adapter
     * without a copy.
     */
    private List<FlashBean> newsBeans;
    private int curPage = 1;

    public ImpFlashSubSearchPresenter(FlashSubSearchMVP.IView view) {
        super(view);
        iView = view;
    }

    @Override
    public void v2pLoadMore(String searchContent) {
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void v2pResetData(List<FlashBean> plusBeans) {
        newsBeans = plusBeans;
        curPage = 1;
    }

    @Override
    public void v2pOnClickShare(FlashBean plusBean) {
        iView.p2vOpenShare(plusBean);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<FlashBean> returnBean) {
        if (!isAttach()) return;
        List<FlashBean> plusBeans = returnBean.getPageDatas();
        // An empty page keeps curPage, so the next load-more asks for the same page again.
        if (plusBeans.size() > 0)
            curPage = returnBean.getPageIndex();
        newsBeans.addAll(plusBeans);
        iView.p2vRefreshData();
        // a full page of 20 means more results may follow
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(plusBeans.size() >= 20));
    }

    @Override
    public void m2pGetNetError(boolean isNet, String message) {
        if (!isAttach()) return;
        iView.p2vShowMessage(message);
        // A failure reports that more may follow, so loading more can be tried again.
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(true));
    }
}
