package com.evretra.bls.market.marketcalendar.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.Date;

public interface IBaseMarketChartView extends IBaseView {
    boolean isShowValueOnChart();

    /**
     * Requests bars before date; range is how many bars the chart shows once the older bars are
     * added.
     */
    void loadPre(Date date, int range);

    void loadNext(Date date, int range);

    /**
     * 显示当前的值
     * @param isShow   是否显示
     * @param date     时间
     * @param open     开
     * @param close    收
     * @param high     高
     * @param low      低
     */
    void showCurValue(boolean isShow, Date date, String open, String close, String high, String low);
}
