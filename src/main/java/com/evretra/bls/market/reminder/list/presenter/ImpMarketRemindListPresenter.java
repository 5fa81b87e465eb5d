/*
 * Connects the reminder list screen to its model. View requests for fetching, deleting and
 * toggling notices go to the model, and the model's callbacks update a local cache of notices
 * before telling the view what to show. Later deletions and enable-state changes are applied to
 * the same list instance that was passed to p2vShowNotices. Every model callback returns at once
 * when isAttach() is false, so nothing reaches a view that has gone. Item clicks and long clicks
 * are simply sent back to the view.
 */
package com.evretra.bls.market.reminder.list.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.market.reminder.list.interfaces.MarketRemindListMVP;
import com.evretra.bls.market.reminder.list.model.ImpMarketRemindListModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketRemindListPresenter extends ImpBasePresenter implements MarketRemindListMVP.IPresenter {

    private final MarketRemindListMVP.IModel iModel;
    private final MarketRemindListMVP.IView iView;
    /**
     * Cache of the notices from the last successful fetch. It is never null, and the delete and
     * state callbacks search it by stock notice id.
     */
    private List<StockNoticeModel> list;

    public ImpMarketRemindListPresenter(MarketRemindListMVP.IView iView) {
        super(iView);
        iModel = new ImpMarketRemindListModel(this);
        this.iView = iView;
        list = new ArrayList<>();
    }

    @Override
    public void v2pGetNotices() {
        iModel.p2mGetData();
    }

    @Override
    public void m2pGetDataSucess(List<StockNoticeModel> dataList) {
        if (!isAttach()) return;
        // The cache is cleared first so that a refetch replaces the old entries instead of adding
        // to them. A null or empty result leaves the cache empty and shows the empty state.
        list.clear();
        if (dataList != null && dataList.size() > 0) {
            list.addAll(dataList);
            // 有数据
            iView.p2vShowNotices(list);
        } else {
            // 无数据
            iView.p2vShowNoticesEmpty();
        }
    }

    @Override
    public void m2pGetDataNetFail(boolean isNetError, String msg) {
        if (!isAttach()) return;
        iView.p2vShowNoticesNetError(isNetError);
    }

    @Override
    public void v2pDelNotices(List<String> list) {
        iModel.p2mDeleteNotices(list);
    }

    @Override
    public void v2pDelOneNotice(String noticeId) {
        // The model deletes only lists of ids, so a single id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(noticeId);
        iModel.p2mDeleteNotices(list);
    }

    @Override
    public void m2pDelNoticesSuccess(List<String> list) {
        if (!isAttach()) return;

        // Both loops run backwards so that remove(i) and remove(j) never shift an index still to
        // be visited. Each matched id is also removed from the argument list, so one id removes at
        // most one cached entry. For example, with cache ids [a, b] and deleted ids [b], i=1
        // matches j=0 and both lists lose b.
        for (int i = this.list.size() - 1; i >= 0; i--) {
            for (int j = list.size() - 1; j >= 0; j--) {
                if (TextUtils.equals(this.list.get(i).getStockNoticeId(), list.get(j))) {
                    this.list.remove(i);
                    list.remove(j);
                    break;
                }
            }
        }

        iView.p2vDelStockNoticeSuccess();
    }

    @Override
    public void m2pDelNoticesFail(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void v2pSetRemindState(StockNoticeModel model) {
        // Loading is hidden again in both the success and the failure callback of the state
        // change.
        iView.p2vShowLoading();
        iModel.p2mSetNoticeState(model);
    }

    @Override
    public void m2pSetRemindStateSuccess(StockNoticeModel model) {
        if (!isAttach()) return;

        iView.p2vHideLoading();

        // 修改数据
        for (int i = 0; i < list.size(); i++) {
            // Only the first cached entry with the same id takes the new enabled value. The view
            // is not redrawn here.
            if (TextUtils.equals(list.get(i).getStockNoticeId(), model.getStockNoticeId())) {
                list.get(i).setEnabled(model.getEnabled());
                break;
            }
        }
    }

    @Override
    public void m2pSetRemindStateFail(String msg, StockNoticeModel model) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);

        // 通知UI更新
        for (int i = 0; i < list.size(); i++) {
            // On failure the cached entry was not changed, so the row is redrawn from it.
            if (TextUtils.equals(list.get(i).getStockNoticeId(), model.getStockNoticeId())) {
                iView.p2vRefreshUi(i);
                break;
            }
        }
    }

    @Override
    public void v2pClickItem(int position, StockNoticeModel model) {
        iView.p2vOnItemClick(position, model);
    }

    @Override
    public void v2pLongClickItem(int position, StockNoticeModel model) {
        iView.p2vOnItemLongClick(position, model);
    }

}
