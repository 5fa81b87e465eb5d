/*
 * Declares the view, model and presenter contracts for an indicator list screen on top of the
 * shared base contracts. The view asks the presenter to load, the presenter asks the model, and
 * the model reports back either a parsed list or an error flag with a message.
 */
package com.evretra.bls.data.economics.add.history.interfaces;

import com.evretra.bls.data.economics.add.search.interfaces.BaseEconomicsAddMVP;
import com.evretra.bls.data.entity.EconomicDataBean;

import java.util.List;

public interface EconomicsHistoryMVP {

    interface IView extends BaseEconomicsAddMVP.IView{
        /**
         * 展示数据
         * @param datas
         * */
        void p2vShowData(List<EconomicDataBean> datas);
        void p2vShowError(boolean isNoNetwork);
    }

    interface IModel extends BaseEconomicsAddMVP.IModel{
        void p2mGetData();
    }

    interface IPresenter extends BaseEconomicsAddMVP.IPresenter{
        void v2pInitData();
        void m2pGetDataSuccess(List<EconomicDataBean> datas);
        void m2pGetNetError(boolean isNo,String msg);
    }

}
