/*
 * Declares the chart screen's three-layer contract: the view asks the presenter to load, the
 * presenter asks the model for history by cycle, count and type, and the model reports back
 * through m2pGetSuccess or m2pGetNetError. The presenter also handles item callbacks for
 * SpeculativeDataBean rows. It tells the view to show the chart, the type list, toggled lines, the
 * no-data state or the network-error state.
 */
package com.evretra.bls.data.market.speculative.chart.interfaces;

import com.evretra.bls.data.entity.EconomicsHistoryReturnBean;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

public interface SpeculativeChartMVP {


    interface IView extends IBaseView {

        void p2vShowOrHideLine (SpeculativeDataBean bean, int position);
        void p2vShowChart(List<LineDataBean>  lineBeans);

        void p2vRefresh(List<SpeculativeDataBean>  datas);
        void p2vShowType(List<SpeculativeDataBean>  beans);
        void p2vShowNoData ();
        void p2vShowNetErr (boolean show);
    }


    interface IPresenter extends IBasePresenter, IItemPresenter<SpeculativeDataBean> {

        void m2pGetSuccess (EconomicsHistoryReturnBean returnBean);

        void m2pGetNetError (boolean isNetError, String errorMsg);

        void v2pSetInitData(SpeculativeTempBean tempBean);

        void v2pInitData ();
        void v2pOnResume();
    }

    interface IModel extends IBaseModel  {

        void p2mGetHistory (long cycle, int number, int type);
    }

}
