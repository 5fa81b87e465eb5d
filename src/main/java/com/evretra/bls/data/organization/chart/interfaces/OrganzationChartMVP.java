/*
 * Declares the contract for an institution chart screen. The view forwards input to the presenter,
 * the presenter asks the model for history, and the model reports back through the m2p methods.
 * The presenter then drives the view through the p2v methods.
 */
package com.evretra.bls.data.organization.chart.interfaces;

import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.OrganzationChartReturnBean;
import com.evretra.bls.data.entity.OrganzationChartTypeBean;
import com.evretra.bls.data.entity.OrganzationChartValueBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

public interface OrganzationChartMVP {

    interface IPresenter extends IBasePresenter, IItemPresenter<OrganzationChartValueBean> {
        void v2pSetInitData(OrganzationDataBean tempBean);

        void v2pInitData();

        void m2pGetSuccess(OrganzationChartReturnBean bean);

        /**
         * The flag goes straight on to p2vShowNetErr; the model sends true whenever the subcode is
         * not the success one.
         */
        void m2pGetNetError(boolean yes, String subMsg);
    }

    interface IModel extends IBaseModel {
        void p2mGetHistory(OrganzationDataBean tempBean);
    }

    interface IView extends IBaseView {
        void p2vShowOrHideLine(OrganzationChartValueBean bean, int position);

        void p2vShowChart(List<LineDataBean> lineDataBeans);

        void p2vShowType(List<OrganzationChartTypeBean> typeBeans);

        void p2vShowNoData();

        void p2vShowNetErr(boolean netErr);
    }
}
