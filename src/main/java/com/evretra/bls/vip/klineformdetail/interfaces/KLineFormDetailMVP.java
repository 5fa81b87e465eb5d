/*
 * Declares the contracts of the K-line form detail screen. The presenter takes filter, paging and
 * click requests and asks the model for a page. The model reports back through m2pQuerySuccess or
 * m2pQueryFailure, and the presenter then updates the view through its p2v methods. The index
 * argument echoes the page number that was requested, so a result can be matched to the first page
 * or to a later one.
 */
package com.evretra.bls.vip.klineformdetail.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.view.KLineFormBean;
import com.evretra.bls.vip.vipmain.entity.FormModel;

import java.util.List;

public interface KLineFormDetailMVP {
    interface IView extends IBaseView {
        //填充title
        void p2vShowTitle(String name, String priName, String timeName, FormModel model);

        //显示第一页数据
        void p2vShowFirst(List<KLineFormBean> list);

        //显示更多数据
        void p2vShowMore(List<KLineFormBean> list);

        //没有更多数据
        void p2vShowEmpty();

        //第一页数据请求失败
        void p2vShowError(boolean showByAlert);
    }

    interface IPresenter extends IBasePresenter {
        //请求数据
        void v2pGetData(String pairName, Boolean fromSkip);

        //请求更多数据
        void v2pGetMore();

        /**
         * list may be null or empty, which the implementation treats as no more data; index 1
         * means the result belongs to a first page.
         */
        void m2pQuerySuccess(List<KLineFormBean> list, int index);

        void m2pQueryFailure(boolean showByAlert, String msg, int index);

        //id 筛选商品
        void v2pSelectType(int position);

        //pair 筛选商品
        void v2pSelectPair(String pair, int position);

        //时间筛选
        void v2pSelectPeriod(String period, int position);

        //点击item
        void v2pClickItem(KLineFormBean bean);

    }

    interface IModel extends IBaseModel {
        void p2mQueryFrom(int id, String pair, String period, int pageIndex, int pageSize);
    }
}
