/*
 * Draws a SuperTrend line for the chart's bars: a SuperTrend object computes the values from high,
 * low and close prices, and its results are copied into one XyDataSeries drawn as a line. init
 * builds the series, text mark and calculator once, then applies the period and ATR multiplier
 * from the stored setting for target 12 or from defaults. A palette provider colors each visible
 * point by the trend direction the calculator reports, and showCurValue labels a point UPPER or
 * LOWER in the matching color. appendData loads history, insertNew adds one bar and updateNew
 * rewrites the last; the series, palette and labels all read the calculator by point index, so
 * both must stay aligned.
 */
package com.evretra.bls.market.utils.sci;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.base.BaseSci;
import com.evretra.bls.market.utils.sci.function.SuperTrend;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.scichart.core.IServiceContainer;
import com.scichart.core.model.IntegerValues;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SuperTrend线
 */
public class SciSuperTrend extends BaseSci {

    /**
     * Holds the computed values and per-index up/down state, read by the series, the palette
     * provider and showCurValue.
     */
    private SuperTrend superTrend;

    private XyDataSeries<Date, Double> dataList;
    private IRenderableSeries lineSeries;

    public SciSuperTrend(SciChartSurface surface, SciChartBuilder sciChartBuilder, boolean isLand) {
        super(surface, sciChartBuilder, isLand);
    }

    @Override
    protected void init(boolean isLand) {
        // Repeated init calls reuse the existing series and calculator; settings are still re-read
        // on every call.
        if (this.lineSeries == null) {

            dataList = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                    .withAcceptsUnsortedData()
                    .withSeriesName("ST")
                    .build();

            lineSeries = mSciChartBuilder.newLineSeries()
                    .withDataSeries(dataList)
                    .build();


            List<Integer> list = new ArrayList<>();
            list.add(R.color.font_6);

            mTextMark = new SciTextMark.Builder()
                    .setColor(R.color.sciTextColor)
                    .setColorList(list)
                    .setX1(isLand ? 0.01 : 0.02)
                    .setY1(isLand ? 0.005 : 0.01)
                    .create(mSciChartBuilder, mSurface, isLand);

            showTextMark(true);

            // Starts at period 10 and multiplier 3, shown in the title at once; initSettingData
            // overrides both when a valid setting exists.
            superTrend = new SuperTrend(10, 3);

            showMarkTitle();

            lineSeries.setPaletteProvider(new PaletteProvider(superTrend));

        }

        initSettingData();
    }

    /**
     * A setting is applied only when periodList has exactly two entries, period then ATR
     * multiplier; otherwise the current values stay and the title is not refreshed.
     */
    private void initSettingData() {

        SciBaseSettingBean sciBaseSettingBean;
        MarketSciSettingModel sciSettingModel = MarketSciSettingDao.findData(getTarget());
        if (sciSettingModel != null) {
            sciBaseSettingBean = BLJsonUtils.fromJson(sciSettingModel.getSettingModel(), SciBaseSettingBean.class);
        } else {
            sciBaseSettingBean = SciDefaultSettingUtil.getSuperTrendDefaultModel();
        }

        List<Integer> sciPeriodList = sciBaseSettingBean.getPeriodList();
        if (sciPeriodList == null || sciPeriodList.size() != 2) {
            return;
        }

        superTrend.setPeriod(sciPeriodList.get(0));
        superTrend.setAtrMultiplier(sciPeriodList.get(1));

        showMarkTitle();
    }

    private void showMarkTitle() {
        String markStr = "SuperTrend:(" + superTrend.getPeriod() + "," + superTrend.getAtrMultiplier() + ")  ";
        mTextMark.showText(markStr);
    }

    /**
     * Supplies one stroke color per visible point; up and down colors are resolved once here and
     * swapped when the k-line color setting is 1.
     */
    class PaletteProvider implements IStrokePaletteProvider {
        private final IntegerValues colors;
        private final int upColor;
        private final int downColor;
        private final SuperTrend superTrend;

        public PaletteProvider(SuperTrend superTrend) {
            this.colors = new IntegerValues();
            this.superTrend = superTrend;
            this.upColor = BLResUtils.getColor(AppSetUtil.getKlineColor() == 1 ? R.color.kDownColor : R.color.kUpColor);
            this.downColor = BLResUtils.getColor(AppSetUtil.getKlineColor() == 1 ? R.color.kUpColor : R.color.kDownColor);
        }

        @Override
        public IntegerValues getStrokeColors() {
            return this.colors;
        }

        /**
         * Reports attached only while the indicator is shown.
         */
        @Override
        public boolean isAttached() {
            return mIsShow;
        }

        @Override
        public void attachTo(IServiceContainer services) {

        }

        @Override
        public void detach() {

        }

        /**
         * Treats the X range as point indices, widened by one on each side and clamped to the
         * calculator's size; e.g. 20.4 to 80.7 with 100 values gives indices 19 to 80, so 62
         * colors.
         */
        @Override
        public void update() {
            ICoordinateCalculator calculator = lineSeries.getCurrentRenderPassData().getXCoordinateCalculator();
            int visibleRangeMin = Math.max(0, (int) calculator.getMinAsDouble() - 1);
            int visibleRangeMax = Math.min(superTrend.size(), (int) calculator.getMaxAsDouble() + 1);

            colors.setSize(visibleRangeMax - visibleRangeMin);
            int index = 0;
            int color = 0;
            for (int i = visibleRangeMin; i < visibleRangeMax; i++) {
                // The i < size - 1 checks keep i + 1 in range; e.g. down at 5 and up at 6 colors
                // point 5 up.
                color = superTrend.isDown(i) ? downColor : upColor;
                //上下穿时，同一天用新的颜色
                if (i < superTrend.size() - 1 && superTrend.isDown(i) && superTrend.isUp(i + 1)) {
                    color = upColor;
                } else if (i < superTrend.size() - 1 && superTrend.isUp(i) && superTrend.isDown(i + 1)) {
                    color = downColor;
                }
                colors.set(index++, color);
            }
        }
    }


    /**
     * Key under which SuperTrend settings are saved and looked up.
     */
    @Override
    public Integer getTarget() {
        return 12;
    }

    /**
     * Clears only the plotted points, and does nothing if the series was never created.
     */
    @Override
    public void reset() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    @Override
    public void show() {
        mIsShow = true;
        if (lineSeries != null && !mSurface.getRenderableSeries().contains(lineSeries)) {
            mSurface.getRenderableSeries().add(lineSeries);
            mTextMark.show();
        }
    }

    @Override
    public void hide() {
        mIsShow = false;
        if (lineSeries != null && mSurface.getRenderableSeries().contains(lineSeries)) {
            mSurface.getRenderableSeries().remove(lineSeries);
            mTextMark.hide();
        }
    }

    @Override
    public void showCurValue() {
        showCurValue(dataList.getYValues().size() - 1);
    }

    /**
     * Colors are resolved on each call, so the text follows the current k-line setting; a down
     * trend is labeled UPPER, any other LOWER, followed by the value formatted like the Y axis.
     */
    @Override
    public void showCurValue(int position) {
        if (position < 0 || position >= dataList.getYValues().size()) {
            return;
        }
        int upColorId = AppSetUtil.getKlineColor() == 1 ? R.color.kDownColor : R.color.kUpColor;
        int downColorId = AppSetUtil.getKlineColor() == 1 ? R.color.kUpColor : R.color.kDownColor;

        NumericLabelProviderEx mLabelProviderEx = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
        int color = 0;
        List<Integer> list = new ArrayList<>();
        color = superTrend.isDown(position) ? downColorId : upColorId;
        list.add(BLResUtils.getColor(color));
        mTextMark.setSubTextColor(list);
        mTextMark.showText((superTrend.isDown(position) ? "UPPER" : "LOWER") + mLabelProviderEx.formatLabel(dataList.getYValues().get(position)), "");
    }

    /**
     * Keeps the bar set and recomputes from the full high, low and close lists.
     */
    @Override
    public void appendData(SciK sciK) {
        mSciK = sciK;
        List<Date> dateValues = sciK.getDates();
        List<Double> highValues = sciK.getHighValues();
        List<Double> lowValues = sciK.getLowValues();
        List<Double> closeValues = sciK.getCloseValues();
        appendData(dateValues, highValues, lowValues, closeValues);
    }

    /**
     * The calculator must hold at least as many values as there are dates, since date i takes
     * superTrend.get(i).
     */
    private void appendData(List<Date> dateValues, List<Double> highValues, List<Double> lowValues, List<Double> closeValues) {
        superTrend.calculation(highValues, lowValues, closeValues);

        for (int i = 0; i < dateValues.size(); i++) {
            dataList.append(dateValues.get(i), superTrend.get(i));
        }
    }

    /**
     * Feeds the new bar to the calculator and appends its last value under the given date; open
     * and sciK are unused.
     */
    @Override
    public void insertNew(Date dateValues, double open, double high, double low, double close, SciK sciK) {
        superTrend.insertNew(high, low, close);
        dataList.append(dateValues, superTrend.last());
    }

    /**
     * Recomputes the last bar; the series is touched only when it already has points, so an update
     * before any data leaves the chart unchanged.
     */
    @Override
    public void updateNew(double open, double high, double low, double close, SciK sciK) {
        superTrend.updateNew(high, low, close);
        if (dataList.getHasValues()) {
            dataList.updateYAt(dataList.getCount() - 1, superTrend.last());
        }
    }

    /**
     * Does nothing; the palette keeps the colors it resolved when it was built.
     */
    @Override
    public void changeMarketColor() {

    }
}
