/*
 * Turns a list of trading activity entries into a MySlideTableBean and pushes it to the view. The
 * four list fields are reused across calls: each call clears them, and the new bean holds these
 * same list objects. A later call therefore empties lists that an earlier bean still references.
 */
package com.evretra.bls.vip.metal.basics.metaltrade.presenter;

import com.evretra.bls.uilib.chart.TradingActivityBean;
import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.basics.metaltrade.entity.MySlideTableBean;
import com.evretra.bls.vip.metal.basics.metaltrade.interfaces.MetalTradeMVP;

import java.util.ArrayList;
import java.util.List;

public class ImpMetalTradePresenter extends ImpBaseChartPresenter implements MetalTradeMVP.IPresenter {

    private final MetalTradeMVP.IView iView;
    List<String> titles = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> data2 = new ArrayList<>();

    public ImpMetalTradePresenter(MetalTradeMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans) {
        titles.clear();
        titles2.clear();
        data.clear();
        data2.clear();

        // Entries are read from last to first, so dates come out reversed and each entry's
        // activity values are appended as one row in that order. For example, A(t1,[a1,a2]) then
        // B(t2,[b1,b2]) gives data [t2,t1] and data2 [b1,b2,a1,a2].
        for (int i = tradingActivityModelsBeans.size() - 1; i >= 0; i--) {
            data.add(tradingActivityModelsBeans.get(i).getPublishTime());
            List<TradingActivityBean.TradingActivityModelsBean.ActivitiesBean> activities = tradingActivityModelsBeans.get(i).getActivities();
            for (int j = 0; activities != null && j < activities.size(); j++) {
                data2.add(activities.get(j).getActive());
            }

        }

        // Column names come only from the first entry's activities; when that entry has none, no
        // bean is built and the view is not called.
        if (tradingActivityModelsBeans.get(0).getActivities() == null) {
            return;
        } else {
            for (int x = 0; x < tradingActivityModelsBeans.get(0).getActivities().size(); x++) {
                titles2.add(tradingActivityModelsBeans.get(0).getActivities().get(x).getName());
            }
        }
        // The left title list ends up as a single null element.
        titles.add(null);

        MySlideTableBean mySlideTableBean = new MySlideTableBean();
        mySlideTableBean.setLeftTitleList(titles);
        mySlideTableBean.setLeftDataList(data);
        mySlideTableBean.setRightTitleList(titles2);
        mySlideTableBean.setRightDataList(data2);
        iView.p2vShowData(mySlideTableBean);
    }
}
