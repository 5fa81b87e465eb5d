/*
 * Declares the view, presenter and model contracts for one economic-data list. Method prefixes
 * name the direction of each call: the view calls v2p methods, the model reports back through m2p
 * methods, and the presenter drives the view through p2v methods and the model through p2m.
 */
package com.evretra.bls.data.economics.state.interfaces;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

public interface StateMVP {
    interface IView extends IBaseView {
        void p2vGotFirstDatas(List<EconomicDataBean> data);// 加载的首屏数据

        void p2vOpenDetail(EconomicDataBean data);

        void p2vShowError(boolean isNetError);
    }


    interface IPresenter extends IBasePresenter, IItemPresenter<EconomicDataBean> {
        void v2pGetFirstDataList();

        void v2pSetInitData(int type);

        void m2pGetSuccess(List<EconomicDataBean> data);

        void m2pGetNetError(boolean isNetError, String message);

    }


    interface IModel extends IBaseModel {
        void p2mGetDetailList(int type);

    }
}
