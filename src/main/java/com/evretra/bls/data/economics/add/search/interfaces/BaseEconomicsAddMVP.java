/*
 * Contract shared by the indicator add screens. The model adds or removes an indicator and reports
 * back through the presenter's m2p success or failure methods. The presenter then drives the view
 * through its p2v methods and also receives item taps as an IItemPresenter of EconomicDataBean.
 */
package com.evretra.bls.data.economics.add.search.interfaces;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

/**
 * 宏观经济数据集选中-基类
 */
public interface BaseEconomicsAddMVP {

    interface IModel extends IBaseModel {

        void p2mAdd(EconomicDataBean bean);

        void p2mDelete(EconomicDataBean bean);

    }


    interface IView extends IBaseView {

        void p2vOpenDetail(EconomicDataBean bean);

        void p2vRefresh(int count);


    }

    interface IPresenter extends IBasePresenter, IItemPresenter<EconomicDataBean> {

        /**
         * Success callbacks carry the affected bean, while failure callbacks carry only a message.
         */
        void m2pAddSuccess(EconomicDataBean bean);

        void m2pAddFailure(String msg);

        void m2pDeleteSuccess(EconomicDataBean bean);

        void m2pDeleteFailure(String msg);

        void v2pOnOptionClick(EconomicDataBean bean);

    }


}
