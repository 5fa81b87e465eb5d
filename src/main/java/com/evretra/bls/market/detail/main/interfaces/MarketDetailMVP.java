/*
 * Extends the base detail contracts for the full stock detail screen. The model adds a snapshot
 * fetch, watchlist add, delete and lookup, and reading and saving news read records. The presenter
 * adds view actions and the matching model callbacks, and also serves as the item presenter for
 * MarketNewsBean rows. ImpMarketDetailModel implements IModel.
 */
package com.evretra.bls.market.detail.main.interfaces;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

public class MarketDetailMVP {

    public interface IModel extends BaseMarketDetailMVP.IModel {

        /**
         * Runs synchronously and returns the local DAO lookup for the given ids.
         */
        List<MarketNewsBean> p2mGetReadRecords(List<String> ids);

        /**
         * Saves the bean only when no record with the same news id is stored yet, so repeated
         * reads are stored once.
         */
        void p2mSaveReadRecord(MarketNewsBean bean);

        /**
         * Sends the single id as a one-element list and reports only the first returned snapshot.
         */
        void p2mGetDetail(String stockId);

        /**
         * When no user is logged in this answers false and 0 at once, without a request.
         */
        void p2mGetMyStockInfo(String stockId);

        void p2mAddMyStock(String stockId);

        void p2mDeleteMyStock(String stockId);
    }


    public interface IPresenter extends BaseMarketDetailMVP.IPresenter, IItemPresenter<MarketNewsBean> {

        void v2pOnClickShare();

        void v2pOnClickAlarm();

        void v2pRefreshAlarm();

        void v2pOnClickMyStock();

        void v2pRefreshSnap();

        void v2pOnClickHelp();

        void v2pOnClickChart();

        void v2pGetFirst();

        void v2pGetNext();

        void v2pInitData();

        void m2pGetDetailSuccess(MarketStockBaseBean baseBean);

        /**
         * code is "-1" when the server returns an empty list, otherwise the server's sub-code.
         */
        void m2pGetDetailFail(String code, String message);

        /**
         * Reached from the network error callback; isNetError is the flag that callback gives.
         */
        void m2pGetDetailNetError(boolean isNetError, String message);

        void m2pAddMyStockSuccess();

        void m2pAddMyStockFailure(String message);

        /**
         * Called when the add reply carries sub-code 1006A04 rather than 1000000.
         */
        void m2pAddMyStockUpLimit(String message);

        void m2pDeleteMyStockSuccess();

        void m2pDeleteMyStockFailure(String message);

        /**
         * myStock is true only when the server's myStock field equals 1.
         */
        void m2pGetMySotckInfoSuccess(boolean myStock,int noticeCount);
    }

    public interface IView extends BaseMarketDetailMVP.IView {

        void p2vShowData(MarketStockBaseBean marketIndexInfoBean);

        void p2vOpenShare(MarketStockBaseBean bean,MarketStockValueBean valueBean);

        void p2vOpenAlarm(MarketStockBaseBean bean);

        void p2vShowAlarmNum(int size);

        void p2vShowEmptyAlarm();

        void p2vOpenTargetSetting(boolean flow);

        void p2vOpenLand(MarketStockBaseBean dataBean);

        void p2vMarketStatusChangeEvent(int market);

        void p2vShowMyStock(boolean isMyStock);

        void p2vShowNewsLoadFinish();

        void p2vChangeTarget(MarketTargetChangeEvent targetChangeEvent);

        void p2vResetVipStatus(boolean vipStatus);

        /**
         * Empty by default, so views with nothing to show can leave it out.
         */
        default void showVipTips(){}
    }

}
