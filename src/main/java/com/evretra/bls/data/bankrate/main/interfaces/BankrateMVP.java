/*
 * Declares the contract for the bank-rate list screen as three nested interfaces. The view draws
 * the list, the empty and error states, and opens the detail screen. The presenter takes requests
 * from the view and results from the model, and the model fetches the list. Each method prefix
 * gives the direction of the call: p2v is presenter to view, v2p is view to presenter, m2p is
 * model to presenter and p2m is presenter to model.
 */
package com.evretra.bls.data.bankrate.main.interfaces;

import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

public interface BankrateMVP {

    interface IView extends IBaseView {

        /**
         * 展示银行利率列表数据
         *
         * @param dataList
         */
        void p2vShowDatas(List<BankRateDataBean> dataList);

        /**
         * 跳转到详情界面
         *
         * @param bean
         */
        void p2vToDetail(BankRateDataBean bean);

        /**
         * 展示空数据界面
         */
        void p2vShowEmpty();

        /**
         * 展示网络失败界面
         *
         * @param isNetError
         */
        void p2vShowNoNet(boolean isNetError);

        /**
         * 加载完毕
         */
        void p2vLoadFinish();
    }


    /**
     * Item clicks arrive through the inherited IItemPresenter method typed to BankRateDataBean.
     */
    interface IPresenter extends IBasePresenter, IItemPresenter<BankRateDataBean> {


        /**
         * 创建View 的时候获取第一份数据
         */
        void v2pGetFirstDataList();

        /**
         * 获取列表数据成功，界面进行展示
         *
         * @param data
         */
        void m2pGetSuccess(List<BankRateDataBean> data);

        /**
         * 获取列表数据失败
         *
         * @param code
         * @param message
         */
        void m2pGetFailure(String code, String message);

        /**
         * 获取列表数据失败，网络失败
         */
        void m2pGetNetError(boolean isNetError, String message);

    }

    /**
     * The model returns nothing directly and answers through the presenter's m2p methods.
     */
    interface IModel extends IBaseModel {

        /**
         * 获取银行利率列表数据
         */
        void p2mGetDetailList();

    }
}
