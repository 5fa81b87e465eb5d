/*
 * Declares the model, view and presenter contract for the main pair-relative screen. The view
 * calls v2p methods, and the presenter asks the model through p2m methods for the type list or
 * share data. The model answers through m2p callbacks, which the presenter turns into p2v calls
 * that show content, errors, refresh time, dialogs or tabs.
 */
package com.evretra.bls.data.market.relative.main.interfaces;

import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

public interface PairRelativeMVP {
    interface IModel extends IBaseModel {
        /**
         * When isRefresh is false, the model reports cached data first; it requests fresh data
         * either way.
         */
        void p2mGetType(boolean isRefresh);

        /**
         * The result comes back keyed by the same assetTypeId through m2pGetShareDataSuccess or
         * m2pGetShareDataFail.
         */
        void p2mGetShareData(String assetTypeId);
    }

    interface IView extends IBaseView {
        /**
         * 展示错误内容
         */
        void p2vShowError(boolean show);

        /**
         * 展示空视图
         */
        void p2vShowEmpty();

        /**
         * 展示内容
         */
        void p2vShowContent();

        /**
         * 展示最后刷新时间
         */
        void p2vShowRefreshTime(String refreshTime);

        /**
         * 展示类型
         */
        void p2vShowType(String type);

        /**
         * 展示选择dialog
         */
        void p2vShowSelectDialog(List<ListDialogBean> listData, int selectPosition);

        /**
         * 展示tab
         */
        void p2vShowTab(int index);

        /**
         * 展示分享
         */
        void p2vShowShareDialog(ShareBean bean);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * 初始化信息
         */
        void v2pInitData(String translateTag, boolean isRefresh);

        /**
         * 点击类型
         */
        void v2pOnClickType();

        /**
         * 点击分享
         */
        void v2pOnClickShare();

        /**
         * 选择类型
         */
        void v2pOnSelectType(int index, String content);

        /**
         * 数据请求失败
         */
        void m2pGetFail(boolean showError, String errorMsg);

        /**
         * 数据请求成功
         */
        void m2pGetSuccess(List<PairRelativeTypeBean> listData, String refreshTime);


        /**
         * listData is null when the server returns an empty body.
         */
        void m2pGetShareDataSuccess(String assetTypeId, List<PairRelativeValueBean> listData);

        /**
         * showError is true for a non-success sub code; otherwise it is the network flag from the
         * error callback.
         */
        void m2pGetShareDataFail(String assetTypeId, boolean showError, String errorMsg);


        void v2pSaveCache();

        PairRelativeTypeBean v2pGetType();

    }
}
