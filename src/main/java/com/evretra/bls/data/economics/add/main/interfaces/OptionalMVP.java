/*
 * Declares the contracts for the user's optional-indicator screen. The model loads either the
 * user's own list or a recommended list and posts collect requests, and the presenter relays the
 * list results and collect outcomes to the view.
 */
package com.evretra.bls.data.economics.add.main.interfaces;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

public interface OptionalMVP {

    interface IView extends IBaseView {
        /**
         * status tells whether the indicator ended up collected, hasLastStatus is set unless a
         * fresh collect succeeded, and msg carries the server or error message on failure and is
         * null otherwise.
         */
        void p2vCollectStatus(boolean status, EconomicDataBean data, boolean hasLastStatus, String msg);

        /**
         * 展示网络错误
         *
         * @param isNoNetwork 是否是断网
         */
        void p2vShowError(boolean isNoNetwork);

        /**
         * 展示自选空数据状态页
         */
        void p2vShowEmptyData();

        /**
         * 打开经济指标详情页面
         */
        void p2vOpenDetail(EconomicDataBean economicDataBean);

        /**
         * @param datas 自选数据
         */
        void p2vGotFirstDatas(List<EconomicDataBean> datas);

        /**
         * 跳转到经济指标搜索添加界面
         */
        void p2vOpenEconomicAdd();
    }

    interface IModel extends IBaseModel {
        void p2mGetDetailList();

        void p2mGetRecommend();

        void p2mCollect(EconomicDataBean data);
    }

    interface IPresenter extends IBasePresenter, IItemPresenter<EconomicDataBean> {
        void m2pCollectStatus(boolean status, EconomicDataBean data, boolean hasLastStatus, String msg);

        void m2pCollect(EconomicDataBean data);

        /**
         * isRecommend tells whether the list came from the recommendation request rather than from
         * the user's own list.
         */
        void m2pGetSuccess(List<EconomicDataBean> dataBeans, boolean isRecommend);

        /**
         * The model sets isNetError to true for both a failed connection and an unexpected
         * sub-code.
         */
        void m2pGetNetError(boolean isNetError, String msg);

        void v2pGetFirstDataList();

        void v2pOnClickAdd();
    }

}
