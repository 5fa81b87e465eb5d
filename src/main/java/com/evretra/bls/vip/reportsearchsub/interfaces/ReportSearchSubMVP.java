/*
 * Declares the contracts of a report search sub-list. The view can be told to open one report or
 * to redraw its list. The presenter takes load-more and reset requests on top of its inherited
 * methods.
 */
package com.evretra.bls.vip.reportsearchsub.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchSubPresenter;

import java.util.List;

public interface ReportSearchSubMVP {

    interface IView extends IBaseView {

        void p2vOpenShare(ReportBean reportBean);

        void p2vRefreshData();

    }

    interface IPresenter extends IBasePresenter, ReportSearchSubPresenter {

        /**
         * 请求下一页
         */
        void v2pLoadMore(String content);

        /**
         * 重置数据
         */
        void v2pResetData(List<ReportBean> reportBeans);

    }
}
