/*
 * Declares the contract for the line chart screen: the view hands over the bean and asks for data,
 * and the presenter replies with that bean plus the stored time index.
 */
package com.evretra.bls.data.market.speculative.line.interfaces;

import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface SpeculativeLineMVP {
    interface IView extends IBaseView {
        void v2pShowData(SpeculativeTempBean bean, int currentTime);
    }


    interface IPresenter extends IBasePresenter {
        void v2pSetInitData(SpeculativeTempBean bean);

        void v2pInitData();
    }
}
