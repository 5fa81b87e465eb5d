/*
 * Declares the contract for the bar screen: the presenter first receives a SpeculativeTempBean,
 * then builds the rows from it and pushes them, together with the refresh time and tip texts, to
 * the view.
 */
package com.evretra.bls.data.market.speculative.bar.interfaces;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface SpeculativeBarMVP {


    interface IView extends IBaseView {

        void p2vShowData (List<LineBean> data, String refreshTime, String refreshTip);
    }


    interface IPresenter extends IBasePresenter  {

        void v2pSetInitData(SpeculativeTempBean tempBean);
        void v2pInitData();

    }

}
