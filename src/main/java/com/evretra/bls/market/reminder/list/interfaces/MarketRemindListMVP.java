/*
 * Contract for the reminder list screen, split into model, view and presenter. The model does the
 * three network calls: fetch, delete and toggle. It reports each result back through the
 * presenter's m2p methods, and the presenter drives the view through the p2v methods. The view
 * forwards user actions to the presenter through the v2p methods.
 */
package com.evretra.bls.market.reminder.list.interfaces;

import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface MarketRemindListMVP {
    interface IModel extends IBaseModel {
        void p2mGetData();
        /**
         * The list passed in is sent as stock notice ids in the delete request.
         */
        void p2mDeleteNotices(List<String> noticeNameList);
        void p2mSetNoticeState(StockNoticeModel noticeModel);
    }

    interface IView extends IBaseView {
        void p2vRefreshUi(int position);
        void p2vShowNotices(List<StockNoticeModel> stockNoticeModelList);
        void p2vShowNoticesEmpty();
        /**
         * The implementation passes a flag here that comes from the network error callback, not
         * from checking the list.
         */
        void p2vShowNoticesNetError(boolean isEmpty);
        void p2vOnItemClick(int position, StockNoticeModel stockNoticeModel);
        void p2vOnItemLongClick(int position,StockNoticeModel stockNoticeModel);
        void p2vDelStockNoticeSuccess();
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetNotices();
        void v2pDelNotices(List<String> noticeIdList);
        void v2pDelOneNotice(String noticeId);
        void v2pSetRemindState(StockNoticeModel stockNoticeModel);
        void m2pGetDataSucess(List<StockNoticeModel> stockNoticeModelList);
        void m2pGetDataNetFail(boolean isEmpty,String errorMsg);
        void v2pClickItem(int position, StockNoticeModel stockNoticeModel);
        void v2pLongClickItem(int position,StockNoticeModel stockNoticeModel);
        /**
         * Receives the same id list that was sent, so the presenter knows which rows to remove.
         */
        void m2pDelNoticesSuccess(List<String> noticeIdList);
        void m2pDelNoticesFail(String errorMsg);
        /**
         * Both state callbacks receive the row itself, so the caller can refresh that row without
         * a lookup.
         */
        void m2pSetRemindStateFail(String errorMsg,StockNoticeModel stockNoticeModel);
        void m2pSetRemindStateSuccess(StockNoticeModel stockNoticeModel);
    }
}
