/*
 * Declares the two-way contract between a chart panel and the screen that hosts it. IPresenter is
 * what the panel calls to read the current data bean, history type, page number and screen state,
 * and to report touches, long presses and requests for older data. IView is what the host calls on
 * the panel to reach its SciChart surface and chart helpers, to push new, refreshed or reset kline
 * data, and to add or remove indicators. Neither interface extends the base MVP interfaces, so an
 * implementer must wire them in separately.
 */
package com.evretra.bls.market.detail.main.interfaces;

import android.view.View;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.view.ui.MainSciUtil;
import com.evretra.bls.market.detail.main.view.ui.OtherSciUtil;
import com.evretra.bls.market.detail.panel.MarketAnnotationPanel;
import com.evretra.bls.market.entity.AccumulatedVolumeBean;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.sci.SciK;
import com.scichart.charting.visuals.SciChartSurface;

import java.util.Date;

public class ChartMVP {

    /**
     * The panel2v methods here are called by the panel, which needs no other link to its host.
     */
    public interface IPresenter {

        MarketStockBaseBean panel2vGetDataBean();

        MarketHistoryTypeDefine panel2vGetTypeDefine();

        void panel2vSetLongPress(boolean isLongPress);

        void panel2vShowCurTouch(String value);

        void panel2vLoadPreData(long endTime);

        void panel2vSupportSlideBack(boolean isSupport);

        void panel2vRefreshData();

        void panel2vClickChart();

        boolean panel2vIsEditable();

        boolean panel2vIsLand();

        int panel2vGetPageNum();
    }

    /**
     * The returned SciChartSurface, MainSciUtil and OtherSciUtil let the host work on the panel's
     * chart directly.
     */
    public interface IView {

        SciChartSurface v2panelGetSurface();

        MainSciUtil v2panelGetMainSciUtil();

        OtherSciUtil v2panelGetOtherSciUtil();

        MarketAnnotationPanel v2panelGetAnnotationPanel();

        void v2panelShowInsertData(MarketKDataBean marketKDataBean);

        void v2panelRefreshData(MarketKDataBean marketKDataBean);

        void v2panelResetData(MarketKDataBean marketKDataBean, boolean isPre);

        /**
         * Both v2panelShowK overloads do nothing unless the panel overrides them.
         */
        default void v2panelShowK(Date time, Double price) {}

        default void v2panelShowK(Date time, Double price, MarketStockValueBean value) {}

        void v2panelChangeMarketColor();

        void v2panelAddTarget(int index);

        void v2panelRemoveTarget(int index);

        void v2panelOnDestroy();

        void v2panelInitTarget(int approximatePrice);

        void v2panelSetSciKPattern(int pattern);

        void v2panelShowMainTarget();

        View v2panelAddEnLargeView();

        /**
         * setUtc has an empty default, so panels that do not handle a UTC offset can leave it out.
         */
        default void setUtc(float utc) {}

        SciK v2panelGetSciK();

        void v2panelSetPointNum(int pointNumTag);

        void v2panelSetEdit(boolean isEdit);

        void v2panelRefreshAccumulatedVolume(AccumulatedVolumeBean accumulatedVolume);
    }

}
