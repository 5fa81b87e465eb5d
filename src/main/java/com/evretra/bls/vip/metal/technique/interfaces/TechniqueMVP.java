/*
 * Declares the MVP contracts for the metal technique screen. The view asks the presenter for data,
 * and the presenter asks the model to fetch it. The model reports success or failure back to the
 * presenter, which reshapes the result for the view.
 */
package com.evretra.bls.vip.metal.technique.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.forex.technique.interfaces.ZmqPresenter;
import com.evretra.bls.vip.metal.technique.entity.MyDataBean;
import com.evretra.bls.vip.metal.technique.entity.TechniqueBean;

public interface TechniqueMVP {

    interface IModel extends IBaseModel {
        void p2mGetTechniqueData();
    }

    interface IView extends IBaseView {

        void p2vShowData(MyDataBean dataBean);

        void p2vShowFail(boolean isNetError);
    }

    interface IPresenter extends ZmqPresenter {

        void v2pGetData();
        // 技术面获取数据成功
        void m2pGetTechniqueSuccess(TechniqueBean techniqueBeans);
        // 技术面获取数据失败
        void m2pGetTechniqueFailure(boolean isNetError, String msg);
    }

}
