/*
 * Defines the contract for a stock detail screen as three nested interfaces: a view, a model and a
 * presenter. Taps and refreshes enter the presenter through its v2p methods. The presenter asks
 * the model through p2m methods, and the model answers through the presenter's m2p callbacks. The
 * presenter then drives the view through p2v methods. init takes the launching Intent and returns
 * the MarketStockBaseBean that the other calls work with.
 */
package com.evretra.bls.market.detail.main.v2;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmocktrading.bean.AcctListBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface MarketDetailV2MVP {

    interface IView extends IBaseView {
        /**
         * Empty default, so a view that has no tip to show need not override it.
         */
        default void showVipTips() {

        }

        void p2vShowMyStock(boolean isMyStock);

        void p2vOpenAlarm(MarketStockBaseBean bean, int msgNum);

        void p2vShowAlarmNum(int msgNum);

        void p2vOpenShare(MarketStockBaseBean bean, MarketStockValueBean stock);

        void p2vShowEmptyAlarm();


    }

    interface IModel extends IBaseModel {
        void p2mAddMyStock(String code);

        void p2mDeleteMyStock(String code);

        void p2mGetMyStockInfo(String code);

        /**
         * Answers through m2pGetCt4AccountSuccess or m2pGetCt4AccountFail rather than a return
         * value.
         */
        void p2vGetCT4Account();
    }

    interface IPresenter extends IBasePresenter {

        /**
         * 查询是否是自选股
         */
        void getMyStockInfo(String code);


        void m2pAddMyStockSuccess();

        void m2pAddMyStockUpLimit(String msg);

        void m2pAddMyStockFailure(String msg);

        void m2pDeleteMyStockSuccess();

        void m2pDeleteMyStockFailure(String msg);

        /**
         * Carries both the membership flag and the notice count; the model also calls this with
         * false and 0 for a logged-out user, without any request.
         */
        void m2pGetMySotckInfoSuccess(boolean isMyStock, int noticeCount);


        /**
         * 是否开通CT4账户 接口错误
         */
        void m2pGetCt4AccountFail(String code, String msg);

        /**
         * 是否开通CT4账户成功
         */
        void m2pGetCt4AccountSuccess(AcctListBean bean);


        void v2pOnClickShare();

        void v2pOnClickMyStock();

        void v2pOnClickAlarm();

        void v2pRefreshAlarm();

        /**
         * 跳转到模拟炒股
         */
        void v2pGotoMockTrade(Context activity);

        MarketStockBaseBean init(Intent intent);


    }
}
