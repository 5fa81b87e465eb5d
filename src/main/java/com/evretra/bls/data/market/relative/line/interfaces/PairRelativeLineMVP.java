/*
 * Declares the contract between a view that shows one chart page per time period and its
 * presenter: the presenter builds the period list and pushes it to the view, then reads the view's
 * selected index back when saving.
 */
package com.evretra.bls.data.market.relative.line.interfaces;

import com.evretra.bls.data.entity.PairRelativeTimeBean;
import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface PairRelativeLineMVP {
    interface IView extends IBaseView {

        /**
         * 展示数据
         */
        void v2pShowData(List<PairRelativeTimeBean> timeList, PairRelativeTypeBean type, int selectIndex);


        /**
         * Returns the tab index that the presenter stores as the remembered period.
         */
        int p2vGetIndex();
    }


    interface IPresenter extends IBasePresenter {
        /**
         * 初始化数据
         */
        void v2pInitData();

        void v2pSetInitData(PairRelativeTypeBean type);


        void v2pSaveCache();
    }
}
