/*
 * Computes Bollinger bands from bar closes and draws them as three line series on a chart surface:
 * a moving average mid line, plus upper and lower bands set N2 standard deviations away from it.
 * init reads the period and visibility settings, builds the series and creates a text mark.
 * appendData fills the series from a whole close list, while updateNew rewrites the last bar and
 * insertNew adds one as live prices arrive. All three paths share the running average ma20_cur,
 * and reset renews it and clears the series, so a full reload goes through reset before
 * appendData. show and hide add or remove only the lines the settings mark visible.
 */
package com.evretra.bls.market.utils.sci;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.base.BaseSci;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

// BOLL 畫面指標
public class SciBoll extends BaseSci {

    // data series
    private XyDataSeries<Date, Double> upSeries, downSeries;
    private XyDataSeries<Date, Double> ma20Series;

    // renderable series
    private IRenderableSeries line20Series, lineUpSeries, lineDownSeries;

    // data
    private MovingAverage2 ma20_cur;
    /**
     * Data series in MID, UPPER, LOWER order, so index i here lines up with mSciLineNames,
     * mSciColorIds and the settings' visibility flags.
     */
    private List<XyDataSeries<Date,Double>> mLineDataList;

    private int[] mSciColorIds;
    private String[] mSciLineNames;
    private List<Integer> mLineColors;
    private List<Boolean> mShowSciList;

    /**
     * N1 is the averaging window and the deviation sample size; N2 multiplies the standard
     * deviation for the band offsets. Both come from the first two entries of the setting's period
     * list.
     */
    private int N1, N2;

    /**
     * Only the visible renderable series, kept in MID, UPPER, LOWER order; show and hide add or
     * remove this group as one.
     */
    private List<IRenderableSeries> mAllLineList;

    public SciBoll(SciChartSurface surface, SciChartBuilder builder, boolean isSmall){
        super(surface, builder, isSmall);
    }


    @Override
    protected void init(boolean isSmall) {
        // init data
        mSciColorIds = new int[]{R.color.sciColor2,R.color.sciColor1,R.color.sciColor3};
        // Labels used in the text mark, indexed like the data series list.
        mSciLineNames = new String[]{"MID","UPPER","LOWER"};
        mLineColors = new ArrayList<>();
        mAllLineList = new ArrayList<>();

        upSeries = mSciChartBuilder.newXyDataSeries(Date.class, Double.class).withAcceptsUnsortedData().withSeriesName("up").build();
        downSeries = mSciChartBuilder.newXyDataSeries(Date.class, Double.class).withAcceptsUnsortedData().withSeriesName("down").build();
        ma20Series = mSciChartBuilder.newXyDataSeries(Date.class, Double.class).withAcceptsUnsortedData().withSeriesName("ma").build();
        mLineDataList = Arrays.asList(ma20Series,upSeries,downSeries);

        // add lines
        lineUpSeries = mSciChartBuilder.newLineSeries().withDataSeries(upSeries).withStrokeStyle(getColor(R.color.bollUpColor), 1, true).build();
        lineDownSeries = mSciChartBuilder.newLineSeries().withDataSeries(downSeries).withStrokeStyle(getColor(R.color.bollDownColor), 1, true).build();
        // The list is built MID, UPPER, LOWER so that its indexes match the visibility flags read
        // in initSettingData.
        final List<IRenderableSeries> lineSeriesList = Arrays.asList(
                line20Series=mSciChartBuilder.newLineSeries().withDataSeries(ma20Series).withStrokeStyle(getColor(R.color.bollMidColor), 1, true).build(),
                        lineUpSeries, lineDownSeries);
        // init setting data
        initSettingData(lineSeriesList);
        //update text mark
        mTextMark = new SciTextMark.Builder().setColorList(mLineColors)
                .setX1(isSmall ? 0.01 : 0.02).setY1(isSmall ? 0.001 : 0.002)
                .create(mSciChartBuilder, mSurface, isSmall);
    }

    private void initSettingData(List<IRenderableSeries> lineSeriesList) {
        SciBaseSettingBean bean;
        // Saved settings for target 1 take priority, and their JSON is parsed into the setting
        // bean; without a stored row the BOLL defaults are used.
        MarketSciSettingModel settingModel = MarketSciSettingDao.findData(getTarget());
        if(settingModel == null){
            bean = SciDefaultSettingUtil.getBOLLDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(settingModel.getSettingModel(),SciBaseSettingBean.class);
        }
        List<Integer> periodList = bean.getPeriodList();
        List<Boolean> showSciList = bean.getShowSciList();
        N1 = periodList.get(0);
        N2 = periodList.get(1);
        ma20_cur = new MovingAverage2(N1);
        mShowSciList = showSciList;
        // Each true flag contributes the color and line at the same index, which keeps the text
        // mark colors aligned with the labels built in showCurValue.
        for(int i = 0; i < mShowSciList.size(); i++){
            if(mShowSciList.get(i)){
                mLineColors.add(mSciColorIds[i]);
                mAllLineList.add(lineSeriesList.get(i));
            }
        }
    }

    @Override
    public void showCurValue() {
        // The newest bar is the last y index; on empty series this gives -1, and the range check
        // below then does nothing.
        showCurValue(upSeries.getYValues().size() - 1);
    }

    @Override
    public void showCurValue(int index) {
        if (index >= 0 && index < upSeries.getYValues().size()) {
            NumericLabelProviderEx numericLabelProviderEx = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
            // Values are shown with one more decimal digit than the y axis labels, on the same
            // value scale as the axis.
            NumericLabelProviderEx showLabelProvider = new NumericLabelProviderEx(numericLabelProviderEx.getValueScale(),numericLabelProviderEx.getPointNum()+1);
            List<String> stringList = new ArrayList<>();
            for(int i = 0; i < mShowSciList.size();i++){
                if(mShowSciList.get(i)){
                    String value = showLabelProvider.formatLabel(mLineDataList.get(i).getYValues().get(index));
                    stringList.add(String.format("%1$s:%2$s",mSciLineNames[i],value));
                }
            }
            mTextMark.showText(stringList);
        }
    }

    @Override
    public Integer getTarget() {
        // Key under which this indicator's settings are stored and looked up in initSettingData.
        return 1;
    }

    @Override
    public void reset() {
        // A new average restarts the N1 window, so closes from earlier data don't leak into the
        // reloaded series.
        ma20_cur = new MovingAverage2(N1);
        upSeries.clear();
        downSeries.clear();
        ma20Series.clear();
    }

    @Override
    public void appendData(SciK sciK) {
        mSciK = sciK;
        appendData(sciK.getDates(), sciK.getCloseValues());
    }

    private void appendData(List<Date> dates, List<Double> closeValues){
        List<Double> upValues = new ArrayList<Double>();
        List<Double> downValues = new ArrayList<Double>();
        List<Double> ma20Values = new ArrayList<Double>();

        // Example: with N1 = 20 and N2 = 2, if the last 20 closes average 100 with a standard
        // deviation of 1.5, upper is 103 and lower is 97. The average is NaN until enough closes
        // have been pushed, and NaN is then written to both bands so all three series stay as long
        // as dates.
        for(int i = 0; i < closeValues.size(); i++){
            ma20_cur.push(closeValues.get(i));
            ma20Values.add(ma20_cur.getCurrent());

            if(!Double.isNaN(ma20_cur.getCurrent())){
                float s = 0;
                // Sums squared differences over the window of N1 closes that ends at i, then
                // divides by N1, giving the population deviation rather than the N1 - 1 form.
                for(int j = i - (N1 -1); j <= i; j++){
                    s += (closeValues.get(j) - ma20_cur.getCurrent()) * (closeValues.get(j) - ma20_cur.getCurrent());
                }

                float sd = (float)Math.sqrt(s / (N1 +  0));

                upValues.add(ma20_cur.getCurrent() + N2 * sd);
                downValues.add(ma20_cur.getCurrent() - N2 * sd);
            }else{
                upValues.add(Double.NaN);
                downValues.add(Double.NaN);
            }
        }

        upSeries.append(dates, upValues);
        downSeries.append(dates, downValues);
        ma20Series.append(dates, ma20Values);
    }

    @Override
    public void updateNew(double open, double high, double low, double close, SciK sciK) {
        updateNew(close, sciK.getCloseValues());
    }

    private void updateNew(double close, List<Double> closeValues){
        // update replaces the last pushed close instead of adding one, so the window still holds
        // N1 closes for the bar being revised.
        ma20_cur.update(close);
        float sd = deviation(close, closeValues);

        // The bands use the average after update(close) replaces the last close, so they share
        // the mid line's value.
        upSeries.updateYAt(upSeries.getCount() - 1, ma20_cur.getCurrent() + N2 * sd);
        downSeries.updateYAt(downSeries.getCount() - 1, ma20_cur.getCurrent() - N2 * sd);
        ma20Series.updateYAt(ma20Series.getCount() - 1, ma20_cur.getCurrent());
    }

    @Override
    public void insertNew(Date date, double open, double high, double low, double close, SciK sciK) {
        insertNew(date, close, sciK.getCloseValues());
    }

    private void insertNew(Date date, double close, List<Double> closeValues){
        ma20_cur.push(close);
        float sd = deviation(close, closeValues);

        // The bands use the average after push(close) adds the new close.
        upSeries.append(date, ma20_cur.getCurrent() + N2 * sd);
        downSeries.append(date, ma20_cur.getCurrent() - N2 * sd);
        ma20Series.append(date, ma20_cur.getCurrent());
    }

    /**
     * The deviation of the last N1 closes around the current average. The list's last value is the
     * bar close belongs to, so close is taken in its place and the N1 - 1 closes before it are read
     * from the list; those are skipped when the list has fewer than N1 values.
     */
    private float deviation(double close, List<Double> closeValues){
        // Example: with N1 = 20 and 25 closes, i starts at 5 and the loop reads indices 5 to 23,
        // nineteen values, while close stands for index 24. With fewer than N1 closes, i is
        // negative and only the close term is summed, still divided by N1.
        int i = closeValues.size() - N1;
        float s = 0;
        s += (close - ma20_cur.getCurrent()) * (close - ma20_cur.getCurrent());
        while(i < closeValues.size() - 1 && i >= 0){
            s += (closeValues.get(i) - ma20_cur.getCurrent()) * (closeValues.get(i) - ma20_cur.getCurrent());
            i++;
        }
        return (float)Math.sqrt(s / (N1 +  0));
    }

    @Override
    public void changeMarketColor() {

    }

    @Override
    public void show() {
        mIsShow = true;
        // The presence of the first visible line stands for the whole group, so repeated show
        // calls add no duplicates. With no visible lines, nothing is added and the text mark is
        // left as it was.
        if(mAllLineList.size() > 0 && !mSurface.getRenderableSeries().contains(mAllLineList.get(0))){
            mSurface.getRenderableSeries().addAll(mAllLineList);
            mTextMark.show();
        }
    }

    @Override
    public void hide() {
        mIsShow = false;
        // Checks the same first line as show, so the whole group is removed only when it is on the
        // surface.
        if(mAllLineList.size() > 0 && mSurface.getRenderableSeries().contains(mAllLineList.get(0))){
            mSurface.getRenderableSeries().removeAll(mAllLineList);
            mTextMark.hide();
        }
    }
}
