/*
 * Defines the model, view and presenter contracts for the pending-order and position screen. Swap
 * data is requested through p2mGetSwap and comes back through m2pGetSwapSuccess or
 * m2pGetSwapFailure, and the view offers the matching p2vShowSwap and p2vShowError. For sharing,
 * v2pClickShare pairs with p2vShowShareDialog, and the view reports its current pair and order
 * type through p2vGetPendingShareBean.
 */
package com.evretra.bls.data.market.pendandposition.main.interfaces;

import com.evretra.bls.data.market.pendandposition.main.entity.CurrencySwapBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendCurrentSelect;
import com.evretra.bls.data.market.pendandposition.main.entity.PendingShareBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

public interface PendAndPositionMVP {

    interface IModel extends IBaseModel {

        /**
         * Returns nothing; the fetched list or the failure reaches the presenter through
         * m2pGetSwapSuccess or m2pGetSwapFailure.
         */
        void p2mGetSwap();
    }


    interface IView extends IBaseView {

        void p2vSetPageIndex(int index);

        /**
         * 显示切换
         *
         * @param data, listSelect
         */
        void p2vShowSwap(List<CurrencySwapBean> data, List<IndicatorTypeBean> listSelect);

        /**
         * 显示分享弹窗
         */
        void p2vShowShareDialog(ShareBean data);

        /**
         * Returns the view's current pair id and order type packed as a PendingShareBean.
         */
        PendingShareBean p2vGetPendingShareBean();

        /**
         * 数据加载的错误
         */
        void p2vShowError(boolean data);

    }

    interface IPresenter extends IBasePresenter {

        /**
         * 点击分享
         */
        void v2pClickShare();

        /**
         * 获取币对/交易品种
         */
        void v2pInitSwap();

        /**
         * 获取币对/交易品种
         */
        void m2pGetSwapSuccess(List<CurrencySwapBean> data);

        /**
         * 获取币对/交易品种
         */
        void m2pGetSwapFailure(boolean error);

        /**
         * 设置币对/交易品种
         */
        void v2pSetInitData(int pairId, int orderType);

        /**
         * 用于 挂单/持仓 的分享的弹出框的当前选中
         */
        PendCurrentSelect v2pGetDefaultCurrency();

        /**
         * 保存当前状态到缓存
         */
        void v2pSaveCache();
    }
}
