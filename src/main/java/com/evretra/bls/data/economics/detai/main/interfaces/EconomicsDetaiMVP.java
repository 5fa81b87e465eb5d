/*
 * Contract for the economics detail screen. The view hands the presenter its start data and asks
 * it to load. The presenter asks the model for the data. The model reports back through the m2p
 * methods, which the presenter turns into p2v calls on the view.
 */
package com.evretra.bls.data.economics.detai.main.interfaces;

import androidx.fragment.app.Fragment;

import com.evretra.bls.data.entity.EconomicDataValueReturnBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;

import java.util.List;

public interface EconomicsDetaiMVP {

    interface IModel extends IBaseModel {

        void p2vGetData(int type, int autoId);
    }

    interface IView extends IBaseView {

        void p2vShowTitle(String columnName, String countryName);

        void p2vShowError(boolean showNetworkError);

        void p2vShowEmpty();

        void p2vShowData(List<IndicatorTypeBean> typeBeanList, List<Fragment> fragments);
    }


    interface IPresenter extends IBasePresenter {

        /**
         * The list must hold type, id and title, in that order, with the first two as decimal
         * integers.
         */
        void v2pSetInitData(List<String> initData);

        void v2pInitData();

        void m2pGetSuccess(List<EconomicDataValueReturnBean> returnBeanList);

        void m2pGetFailure(String subCode, String message);

        /**
         * The flag tells the view whether the failure came from the network.
         */
        void m2pGetNetError(boolean showNetworkError, String message);
    }
}
