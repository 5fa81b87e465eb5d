/*
 * Keeps the paging state for the past-signal list and trims the first page for users who are not
 * subscribed. getData must run before any model callback, because the callbacks read the strategy
 * bean it stores. It resets or advances pageIndex and asks the model for that page. On success,
 * the subscription flag is taken from the page's attach field; on failure, pageIndex rolls back to
 * the last page that loaded.
 */
package com.evretra.bls.vip.signal.past.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;
import com.evretra.bls.vip.signal.past.interfaces.SignalPastMVP;
import com.evretra.bls.vip.signal.past.model.ImpSignalPastModel;
import com.evretra.bls.vip.utils.PloyCommonApiUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpSignalPatPresenter extends ImpBasePresenter implements SignalPastMVP.IPresenter {
    private final SignalPastMVP.IModel iModel = new ImpSignalPastModel(this);
    private final SignalPastMVP.IView iView;
    private HistorySingleBean historySingleBean;
    /**
     * pageIndex is the page most recently requested; loadedPageIndex is the last one that came
     * back successfully and starts at 0.
     */
    private int pageIndex = 1;
    private int loadedPageIndex;

    public ImpSignalPatPresenter(SignalPastMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void getData(HistorySingleBean historySingleBean, boolean isReset) {
        this.historySingleBean = historySingleBean;
        if (isReset) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        iModel.getStrategyAdviceList(historySingleBean.getStrategyId(), pageIndex);
    }

    @Override
    public void getHistorySuccess(HttpStatusBean httpStatusBean, PageBean<HistorySingleBean> historyBeanPageBean) {
        // Set before the page-one check, so every success moves the rollback point used by
        // getDataFail.
        loadedPageIndex = pageIndex;
        if (httpStatusBean.isSuccess && pageIndex == 1) {
            // Only the first page refreshes the flag, and later pages reuse it; parseBoolean
            // yields false for null or any text other than "true", ignoring case.
            historySingleBean.setSubscribe(Boolean.parseBoolean(historyBeanPageBean.getAttach()));
            if (!historySingleBean.isSubscribe()) {
                // Unsubscribed users lose up to the first four rows; an empty page is left as it is.
                List<HistorySingleBean> allDatas = historyBeanPageBean.getPageDatas();
                if (allDatas != null && !allDatas.isEmpty()) {
                    // Copying the sublist into a new ArrayList lets the lock row be inserted
                    // without writing into the original list. Example: 10 rows keep rows 4 to 9
                    // plus the lock row, 7 in all; 3 rows keep only the lock row.
                    List<HistorySingleBean> pageDatas = new ArrayList<>(allDatas.subList(Math.min(4, allDatas.size()), allDatas.size()));
                    // The lock row goes first and carries the first original row's publish time,
                    // which the list decoration reads.
                    pageDatas.add(0, new HistorySingleBean(true, allDatas.get(0).getPublishTime()));
                    historyBeanPageBean.setPageDatas(pageDatas);
                }
            }
        }
        iView.showData(httpStatusBean, historyBeanPageBean, historySingleBean.isSubscribe());
    }

    @Override
    public void getDataFail(String errorCode, String msg) {
        // Goes back to the last page that answered, so the next load-more asks for the page after it.
        pageIndex = loadedPageIndex;
        iView.showData(HttpStatusBean.commonFail(errorCode, msg), null, historySingleBean.isSubscribe());
    }

    public void toSubscribe() {
        // Uses the bean stored by the most recent getData call.
        PloyCommonApiUtils.subscribe(iView.p2vGetContext(), historySingleBean.getStrategyName(), historySingleBean.getStrategyId());
    }
}
