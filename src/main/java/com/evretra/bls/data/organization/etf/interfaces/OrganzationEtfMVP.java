/*
 * Declares the ETF table screen's contract as three nested interfaces. The view receives rows as
 * lists of strings. The presenter takes requests from the view (v2p) and results from the model
 * (m2p), and the model fetches one page for a type. Calls flow from view to presenter to model,
 * then back through the m2p methods to the p2v methods.
 */
package com.evretra.bls.data.organization.etf.interfaces;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationEtfBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface OrganzationEtfMVP {
    interface IView extends IBaseView {

        void p2vUpdateFirstList(int mechanismId, List<List<String>> data);

        void p2vUpdateMoreList(List<List<String>> data);

        void p2vUpdateNetFailure(boolean isNetError);

        void p2vShowMessageAndFinishLoad(String message);

    }

    interface IPresenter extends IBasePresenter {

        void v2pSetInitData(OrganzationDataBean orgBean);

        void v2pInitData();

        void v2pGetFirst();

        void v2pGetNext();

        void m2pGetSuccess(OrganzationTypeBean typeBean, int curPage, List<OrganzationEtfBean> data);

        void m2pGetNetError(OrganzationTypeBean typeBean, boolean isNetError, String message);

    }

    interface IModel extends IBaseModel {

        void p2mGetData(int page, OrganzationTypeBean typeBean);

    }

}
