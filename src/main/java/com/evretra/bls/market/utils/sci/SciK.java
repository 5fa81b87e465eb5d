/*
 * Holds the main chart's bars in one OHLC series that also carries volume, turnover, change and
 * change-rate columns, plus a parallel close-only series. It draws them as candles, hollow
 * candles, a line or a filled area. Bars come in through appendData, insertData (older bars in
 * front), insertNew and updateNew (pushed bars). The indicator classes read the same bars back
 * through the getters at the end. show and hide add or remove the active series and the price,
 * high and low marks on the shared surface, setPattern rebuilds the series, and calMinAndMax and
 * showCurValue place the high/low labels and the long-press readout.
 */
package com.evretra.bls.market.utils.sci;

import android.view.View;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.galvenia.common.utils.BLResUtils;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationCoordinateMode;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.TextAnnotation;
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主图 K 线：OHLC 数据（含成交量、成交额、涨跌、涨跌幅），按形态显示为
 * 0 实心 K 线、1 空心 K 线、2 折线、3 面积；最新价横线，可见区最高/最低价标记，长按时的数据浮窗。
 */
public class SciK {

    /**
     * These codes are stored in mPattern. setPattern maps any value outside 0..3 to PATTERN_K, and
     * currentSeries returns the candle series for both K codes.
     */
    public static final int PATTERN_K = 0;
    public static final int PATTERN_HOLLOW_K = 1;
    public static final int PATTERN_LINE = 2;
    public static final int PATTERN_MOUNTAIN = 3;

    private final SciChartSurface mSurface;
    private final SciChartBuilder mBuilder;
    private final boolean mIsLand;

    /**
     * Both series hold the same dates. Every write path below changes them together, which keeps
     * their counts equal; updateNew relies on this when it writes index last into each.
     */
    private final MyOhlcDataSeries<Date, Double> mOhlcData;
    private final XyDataSeries<Date, Double> mCloseData;

    /**
     * All three are rebuilt by initSeries on each setPattern. While shown, only the one picked by
     * currentSeries is on the surface.
     */
    private FastCandlestickRenderableSeries mCandleSeries;
    private IRenderableSeries mLineSeries;
    private IRenderableSeries mMountainSeries;

    private HorizontalLineAnnotation mPriceMark;
    private TextAnnotation mMaxMark;
    private TextAnnotation mMinMark;
    private MarkViewHelper mMarkViewHelper;
    private CustomAnnotation mMarkAnnotation;

    /**
     * Set by show and hide. setPattern uses it to decide whether to re-add the new series, and
     * updateMark uses it to decide the price line's visibility.
     */
    private int mPattern = PATTERN_K;
    private boolean mIsShow;
    private boolean mIsDay;
    private boolean mIsCalDetail;
    private String mTimeZone = "";

    /**
     * Both series accept unsorted x values, so the chart library does not reject an append whose
     * dates are not ascending. mPattern is still PATTERN_K here, so the first build is filled
     * candles.
     */
    public SciK(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        mSurface = surface;
        mBuilder = builder;
        mIsLand = isLand;
        mOhlcData = new MyOhlcDataSeries<>(Date.class, Double.class);
        mOhlcData.setAcceptsUnsortedData(true);
        mCloseData = builder.newXyDataSeries(Date.class, Double.class).withAcceptsUnsortedData().build();
        initSeries();
        initMarks();
    }

    /**
     * Up and down colors are read at build time. Hollow candles differ only in the up fill, which
     * becomes white while the up stroke keeps the up color; down bars stay filled.
     */
    private void initSeries() {
        int up = UpDownColorHelper.getInstance().getUpColor();
        int down = UpDownColorHelper.getInstance().getDownColor();
        boolean hollow = mPattern == PATTERN_HOLLOW_K;
        mCandleSeries = mBuilder.newCandlestickSeries()
                .withDataSeries(mOhlcData)
                .withStrokeUp(up)
                .withStrokeDown(down)
                .withFillUpColor(hollow ? BLResUtils.getColor(R.color.white) : up)
                .withFillDownColor(down)
                .withDataPointWidth(0.7)
                .build();
        int lineColor = BLResUtils.getColor(R.color.sciColor1);
        mLineSeries = mBuilder.newLineSeries()
                .withDataSeries(mCloseData)
                .withStrokeStyle(lineColor, 1f, true)
                .build();
        // For an opaque line color, masking with 0x55FFFFFF keeps the RGB and sets alpha to 0x55
        // (about a third opaque). Masking with 0x00FFFFFF gives the same color fully transparent,
        // so the area fades between the two.
        mMountainSeries = mBuilder.newMountainSeries()
                .withDataSeries(mCloseData)
                .withStrokeStyle(lineColor, 1f, true)
                .withAreaFillLinearGradientColors(lineColor & 0x55FFFFFF, lineColor & 0x00FFFFFF)
                .build();
    }

    /**
     * The min mark anchors its top at the point, so its text hangs below the lowest price; the max
     * mark keeps the builder's default anchor.
     */
    private void initMarks() {
        mPriceMark = mBuilder.newHorizontalLineAnnotation()
                .withStroke(1f, BLResUtils.getColor(R.color.sciColor1))
                .withAnnotationLabel()
                .withIsEditable(false)
                .build();
        mMaxMark = mBuilder.newTextAnnotation()
                .withFontStyle(mIsLand ? 10 : 9, BLResUtils.getColor(R.color.sciTextColor))
                .withIsEditable(false)
                .build();
        mMinMark = mBuilder.newTextAnnotation()
                .withFontStyle(mIsLand ? 10 : 9, BLResUtils.getColor(R.color.sciTextColor))
                .withVerticalAnchorPoint(VerticalAnchorPoint.Top)
                .withIsEditable(false)
                .build();
        mMarkViewHelper = new MarkViewHelper(mSurface.getContext());
        // RelativeY mode makes the readout's Y a fraction of the plot height rather than a price,
        // which is why showCurValue can pass 0.5.
        mMarkAnnotation = mBuilder.newCustomAnnotation()
                .withContent(mMarkViewHelper.getView())
                .withCoordinateMode(AnnotationCoordinateMode.RelativeY)
                .withIsEditable(false)
                .build();
    }

    /**
     * PATTERN_K and PATTERN_HOLLOW_K both return mCandleSeries, which initSeries built either
     * hollow or solid.
     */
    private IRenderableSeries currentSeries() {
        switch (mPattern) {
            case PATTERN_LINE:
                return mLineSeries;
            case PATTERN_MOUNTAIN:
                return mMountainSeries;
            default:
                return mCandleSeries;
        }
    }

    /**
     * The active series goes in at index 0, ahead of series already on the surface, and the
     * contains check keeps repeated calls from adding it twice. The three marks are always added
     * and removed together, so checking the price mark alone is enough. The price line stays
     * hidden until there is at least one bar.
     */
    public void show() {
        mIsShow = true;
        IRenderableSeries series = currentSeries();
        if (!mSurface.getRenderableSeries().contains(series)) {
            mSurface.getRenderableSeries().add(0, series);
        }
        if (!mSurface.getAnnotations().contains(mPriceMark)) {
            mSurface.getAnnotations().add(mPriceMark);
            mSurface.getAnnotations().add(mMaxMark);
            mSurface.getAnnotations().add(mMinMark);
        }
        mPriceMark.setVisibility(mOhlcData.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * All three series are removed, whichever pattern is active, so nothing from an earlier
     * pattern is left on the surface.
     */
    public void hide() {
        mIsShow = false;
        mSurface.getRenderableSeries().remove(mCandleSeries);
        mSurface.getRenderableSeries().remove(mLineSeries);
        mSurface.getRenderableSeries().remove(mMountainSeries);
        mSurface.getAnnotations().remove(mPriceMark);
        mSurface.getAnnotations().remove(mMaxMark);
        mSurface.getAnnotations().remove(mMinMark);
        hideTextMark();
    }

    /**
     * 切换形态；同一形态再设一次会按当前涨跌颜色重建 K 线
     */
    public void setPattern(int pattern) {
        // The shown state is captured before the series are removed, because show() re-adds only
        // the series that matches the new pattern. Values such as 7 or -1 fall back to PATTERN_K.
        boolean show = mIsShow;
        mSurface.getRenderableSeries().remove(mCandleSeries);
        mSurface.getRenderableSeries().remove(mLineSeries);
        mSurface.getRenderableSeries().remove(mMountainSeries);
        mPattern = pattern < PATTERN_K || pattern > PATTERN_MOUNTAIN ? PATTERN_K : pattern;
        initSeries();
        if (show) {
            show();
        }
    }

    public int getPattern() {
        return mPattern;
    }

    /**
     * null becomes an empty string; the value is only passed on to MarkViewHelper when the readout
     * is filled.
     */
    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone == null ? "" : timeZone;
    }

    /**
     * 日线及以上周期：浮窗只显示日期
     */
    public void setDay(boolean isDay) {
        mIsDay = isDay;
    }

    /**
     * 财经日历详情里的 K 线：不显示最高/最低价标记
     */
    public void setCalDetail(boolean calDetail) {
        mIsCalDetail = calDetail;
    }

    /**
     * Clears both series and hides the high/low marks and the readout. The series and marks stay
     * on the surface, and the price line keeps its last Y until updateMark sets it again.
     */
    public void reset() {
        mOhlcData.clear();
        mCloseData.clear();
        hideTextMark();
        mMaxMark.setVisibility(View.GONE);
        mMinMark.setVisibility(View.GONE);
    }

    /**
     * The four extra columns are padded or cut to the date count by sized. Missing or short lists
     * therefore become null cells instead of rows that do not line up with the dates. Open, high,
     * low and close are passed as given.
     */
    public void appendData(MarketKDataBean bean) {
        List<Date> dates = bean.getDate();
        mOhlcData.append(dates, bean.getOpen(), bean.getHigh(), bean.getLow(), bean.getClose(),
                sized(bean.getVolume(), dates.size()), sized(bean.getTo(), dates.size()),
                sized(bean.getChg(), dates.size()), sized(bean.getChgRate(), dates.size()));
        mCloseData.append(dates, bean.getClose());
    }

    /**
     * 在最前面插入更早的数据（向左加载更多）
     */
    public void insertData(MarketKDataBean bean) {
        int size = bean.getDate().size();
        List<Date> dates = new ArrayList<>(bean.getDate());
        List<Double> open = new ArrayList<>(bean.getOpen());
        List<Double> high = new ArrayList<>(bean.getHigh());
        List<Double> low = new ArrayList<>(bean.getLow());
        List<Double> close = new ArrayList<>(bean.getClose());
        List<Double> vol = sized(bean.getVolume(), size);
        List<Double> to = sized(bean.getTo(), size);
        List<Double> chg = sized(bean.getChg(), size);
        List<Double> chgRate = sized(bean.getChgRate(), size);
        dates.addAll(mOhlcData.getXValues());
        open.addAll(mOhlcData.getOpenValues());
        high.addAll(mOhlcData.getHighValues());
        low.addAll(mOhlcData.getLowValues());
        close.addAll(mOhlcData.getCloseValues());
        vol.addAll(mOhlcData.getTradingVolume());
        to.addAll(mOhlcData.getVolumeOfBusiness());
        chg.addAll(mOhlcData.getChg());
        chgRate.addAll(mOhlcData.getChgRate());
        mOhlcData.clear();
        mCloseData.clear();
        mOhlcData.append(dates, open, high, low, close, vol, to, chg, chgRate);
        mCloseData.append(dates, close);
    }

    /**
     * Returns exactly size entries: values[i] where it exists, and null where values is null or
     * too short; extra values are dropped. For example, [5, 6] with size 3 gives [5, 6, null].
     */
    private static List<Double> sized(List<Double> values, int size) {
        List<Double> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(values != null && i < values.size() ? values.get(i) : null);
        }
        return list;
    }

    /**
     * 推送更新最后一根 K 线
     */
    public void updateNew(double open, double high, double low, double close, MarketStockValueBean data) {
        // With no bars, the push is ignored. The extra columns change only when data is non-null.
        int last = mOhlcData.getCount() - 1;
        if (last < 0) {
            return;
        }
        mOhlcData.update(last, open, high, low, close);
        mCloseData.updateYAt(last, close);
        if (data != null) {
            setAt(mOhlcData.getTradingVolume(), last, data.getVolAsDouble());
            setAt(mOhlcData.getVolumeOfBusiness(), last, data.getTurnOverAsDouble());
            setAt(mOhlcData.getChg(), last, data.getChangeAsDouble());
            setAt(mOhlcData.getChgRate(), last, data.getChangeRateAsDouble());
        }
    }

    /**
     * An index beyond the column's length is skipped instead of throwing, so a column shorter than
     * the bar count leaves the last bar's cell unset.
     */
    private static void setAt(List<Double> list, int index, Double value) {
        if (index < list.size()) {
            list.set(index, value);
        }
    }

    /**
     * 推送新增一根 K 线
     */
    public void insertNew(Date date, double open, double high, double low, double close, MarketStockValueBean data) {
        // A null data object gives null volume, turnover, change and change-rate cells for the new
        // bar.
        mOhlcData.append(date, open, high, low, close,
                data == null ? null : data.getVolAsDouble(),
                data == null ? null : data.getTurnOverAsDouble(),
                data == null ? null : data.getChangeAsDouble(),
                data == null ? null : data.getChangeRateAsDouble());
        mCloseData.append(date, close);
    }

    /**
     * 最新价横线
     */
    public void updateMark(double price) {
        // The line moves even while the chart is hidden, so a later show already sits at the
        // latest price.
        mPriceMark.setY1(price);
        mPriceMark.setVisibility(mIsShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 可见区间 [min, max]（按序号）内的最高价、最低价标记
     */
    public void calMinAndMax(double min, double max) {
        int count = mOhlcData.getCount();
        if (count == 0 || mIsCalDetail) {
            mMaxMark.setVisibility(View.GONE);
            mMinMark.setVisibility(View.GONE);
            return;
        }
        // min and max are fractional visible index bounds, and ceil and floor keep only whole bars
        // inside them. For example, min -2.4 and max 57.6 with 40 bars gives from 0 and to 39. A
        // range that holds no whole bar, such as 10.2 to 10.8, gives from 11 and to 10 and hides
        // both marks.
        int from = Math.max(0, (int) Math.ceil(min));
        int to = Math.min(count - 1, (int) Math.floor(max));
        if (from > to) {
            mMaxMark.setVisibility(View.GONE);
            mMinMark.setVisibility(View.GONE);
            return;
        }
        // The line and area patterns draw only closes, so the close column supplies both extremes.
        // The strict comparisons keep the earliest bar when values tie.
        boolean kPattern = mPattern == PATTERN_K || mPattern == PATTERN_HOLLOW_K;
        List<Double> highs = kPattern ? mOhlcData.getHighValues() : mOhlcData.getCloseValues();
        List<Double> lows = kPattern ? mOhlcData.getLowValues() : mOhlcData.getCloseValues();
        int maxIndex = from;
        int minIndex = from;
        for (int i = from; i <= to; i++) {
            if (highs.get(i) > highs.get(maxIndex)) {
                maxIndex = i;
            }
            if (lows.get(i) < lows.get(minIndex)) {
                minIndex = i;
            }
        }
        placeMark(mMaxMark, maxIndex, highs.get(maxIndex), from, to);
        placeMark(mMinMark, minIndex, lows.get(minIndex), from, to);
    }

    private void placeMark(TextAnnotation mark, int index, double value, int from, int to) {
        String text = formatValue(value);
        // 靠右半边时文字放在点的左边
        boolean right = index - from > (to - from) / 2;
        mark.setText(right ? text + " →" : "← " + text);
        mark.setHorizontalAnchorPoint(right ? HorizontalAnchorPoint.Right : HorizontalAnchorPoint.Left);
        mark.setX1((double) index);
        mark.setY1(value);
        mark.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the first y-axis provider when it is a NumericLabelProviderEx, so the labels match the
     * axis; otherwise it falls back to the plain number. A null value gives an empty string.
     */
    private String formatValue(Double value) {
        if (value == null) {
            return "";
        }
        if (mSurface.getYAxes().size() > 0 && mSurface.getYAxes().get(0).getLabelProvider() instanceof NumericLabelProviderEx) {
            return ((NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider()).formatLabel(value).toString().trim();
        }
        return String.valueOf(value);
    }

    /**
     * 长按时在竖线旁显示该根 K 线的数据浮窗
     */
    public void showCurValue(int index, VerticalLineAnnotation verticalLine) {
        if (index < 0 || index >= mOhlcData.getCount()) {
            hideTextMark();
            return;
        }
        // Falls back to a new NumericLabelProviderEx(1, 2) when the axis has no provider of that
        // type.
        NumericLabelProviderEx provider = mSurface.getYAxes().size() > 0 && mSurface.getYAxes().get(0).getLabelProvider() instanceof NumericLabelProviderEx
                ? (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider()
                : new NumericLabelProviderEx(1, 2);
        mMarkViewHelper.showData(index, mIsDay, mOhlcData, provider, mTimeZone);
        // The annotation is added once and then reused; hideTextMark only hides it.
        if (!mSurface.getAnnotations().contains(mMarkAnnotation)) {
            mSurface.getAnnotations().add(mMarkAnnotation);
        }
        // 点在左半边时浮窗放右边，反之放左边
        double visibleMin = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double visibleMax = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();
        // For example, a visible range of 100 to 160 has its midpoint at 130. Index 120 then
        // anchors Left, so the panel extends to the right of the point.
        boolean left = index < (visibleMin + visibleMax) / 2;
        mMarkAnnotation.setHorizontalAnchorPoint(left ? HorizontalAnchorPoint.Left : HorizontalAnchorPoint.Right);
        // The readout stands in the plot's middle, so that none of its rows leaves the chart.
        mMarkAnnotation.setVerticalAnchorPoint(VerticalAnchorPoint.Center);
        // The panel follows the crosshair's x when the vertical line has one; otherwise it uses
        // the bar index.
        mMarkAnnotation.setX1(verticalLine != null && verticalLine.getX1() != null ? verticalLine.getX1() : (double) index);
        mMarkAnnotation.setY1(0.5d);
        mMarkAnnotation.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the readout. The annotation stays on the surface for the next showCurValue.
     */
    public void hideTextMark() {
        if (mMarkAnnotation != null) {
            mMarkAnnotation.setVisibility(View.GONE);
        }
    }

    public int getCount() {
        return mOhlcData.getCount();
    }

    public List<Date> getDates() {
        return mOhlcData.getXValues();
    }

    /**
     * These getters hand on whatever the series getters return, and no copy is made here. SciEma
     * passes getCloseValues straight to its calculators, while the sub-chart indicators wrap these
     * lists in copy first.
     */
    public List<Double> getOpenValues() {
        return mOhlcData.getOpenValues();
    }

    public List<Double> getHighValues() {
        return mOhlcData.getHighValues();
    }

    public List<Double> getLowValues() {
        return mOhlcData.getLowValues();
    }

    public List<Double> getCloseValues() {
        return mOhlcData.getCloseValues();
    }

    public List<Double> getVolume() {
        return mOhlcData.getTradingVolume();
    }

    public List<Double> getTo() {
        return mOhlcData.getVolumeOfBusiness();
    }

    /**
     * 最后一根 K 线的时间；没有数据时为 null
     */
    public Date getMax() {
        int count = mOhlcData.getCount();
        return count == 0 ? null : mOhlcData.getXValues().get(count - 1);
    }

    /**
     * 是否有成交量数据（任一根 K 线成交量大于 0）
     */
    public boolean existsVol() {
        return existsPositive(mOhlcData.getTradingVolume());
    }

    /**
     * 是否有成交额数据
     */
    public boolean existsTo() {
        return existsPositive(mOhlcData.getVolumeOfBusiness());
    }

    /**
     * null cells are skipped. An empty list, or one holding only nulls and zeros, gives false.
     */
    private static boolean existsPositive(List<Double> values) {
        for (Double value : values) {
            if (value != null && value > 0) {
                return true;
            }
        }
        return false;
    }
}
