/*
 * Presenter that keeps page numbers for the signal history list. getData picks page 1 or the next
 * page, and a failure rolls the counter back to the last page that loaded.
 */
package com.evretra.bls.vip.signal.history.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;
import com.evretra.bls.vip.signal.history.interfaces.SignalHistoryMVP;
import com.evretra.bls.vip.signal.history.model.ImpSignalHistoryModel;

public class ImpSignalHistoryPresenter extends ImpBasePresenter implements SignalHistoryMVP.IPresenter {
    private final SignalHistoryMVP.IModel iModel;
    private final SignalHistoryMVP.IView iView;
    private int pageIndex = 1;
    /**
     * Starts at 0. If the very first request fails, pageIndex drops to 0, and a following
     * load-more asks for page 1 again.
     */
    private int loadedPageIndex;

    public ImpSignalHistoryPresenter(SignalHistoryMVP.IView iView) {
        super(iView);
        iModel = new ImpSignalHistoryModel(this);
        this.iView = iView;
    }

    @Override
    public void getHistorySuccess(HttpStatusBean httpStatusBean, PageBean<HistorySingleBean> beans) {
        // Records the index that was requested, not one taken from the reply. E.g. after pages 1
        // and 2, a failed request for page 3 sets pageIndex back to 2, and the next load-more asks
        // for 3 again.
        loadedPageIndex = pageIndex;
        iView.showData(httpStatusBean, beans);
    }

    @Override
    public void getDataFail(String code, String msg) {
        // Goes back to the last page that answered, so the next load more asks for the page after
        // it, also after a failed refresh.
        pageIndex = loadedPageIndex;
        iView.showData(HttpStatusBean.commonFail(code, msg), null);
    }

    @Override
    public void getData(String strategyId, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        iModel.getHistorySignalList(strategyId, pageIndex);
    }
}
