/*
 * Shared base for multi-line indicators. init calls the subclass's loadSetting first, then
 * showList, levels and title, which read the fields loadSetting set. init builds one data series
 * for every name, a renderable line only for the shown ones, and a horizontal annotation for each
 * level. On each appendData, insertNew or updateNew, compute is rerun over the whole SciK. The
 * full result is appended, or only its last value is appended or written over the last point. show
 * and hide attach or detach the lines, the text mark and the level annotations on the surface. fit
 * and copy are helpers that subclasses use inside compute.
 */
package com.evretra.bls.market.utils.sci;

import android.view.View;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.utils.sci.base.BaseSci;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 多条线的指标（KDJ、RSI、CR、DMA、DMI、ATR、SAR）共用部分：每条线一组数据；
 * 新数据到来时按 SciK 的全部 K 线重新计算，追加或替换最后一个点。
 */
abstract class SubLineSci extends BaseSci {

    /**
     * Line colours cycle by index: the line at index 7 uses sciColor1 again.
     */
    private static final int[] COLORS = new int[]{R.color.sciColor1, R.color.sciColor2, R.color.sciColor3,
            R.color.sciColor4, R.color.sciColor5, R.color.sciColor6, R.color.sciColor7};

    protected List<String> mNames;
    protected List<Boolean> mShowList;
    /**
     * Holds one series for every name, shown or not, so the indexes match compute's output.
     */
    protected List<XyDataSeries<Date, Double>> mSeriesList;
    /**
     * Holds only the shown lines. mShowColors is parallel to it, in the same order as the labels
     * in showCurValue.
     */
    protected List<IRenderableSeries> mShowLines;
    protected List<Integer> mShowColors;
    protected List<HorizontalLineAnnotation> mLevelLines;

    SubLineSci(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    /**
     * 读出参数（已保存的设置或默认值），返回各条线的名字
     */
    protected abstract List<String> loadSetting();

    /**
     * 各条线是否显示，与 loadSetting 的名字一一对应
     */
    protected abstract List<Boolean> showList();

    /**
     * 按全部 K 线计算各条线的值，每条线与 K 线一样长
     */
    protected abstract List<List<Double>> compute(SciK sciK);

    /**
     * 标题，例如 KDJ(9,3,3)
     */
    protected abstract String title();

    /**
     * 水平参考线（如 80/50/20），没有时返回空
     */
    protected List<Integer> levels() {
        return new ArrayList<>();
    }

    /**
     * 主图指标的标记位置更靠上
     */
    protected boolean isMain() {
        return false;
    }

    @Override
    protected void init(boolean isLand) {
        // This call must come first, because showList, levels and title depend on the fields it
        // sets.
        mNames = loadSetting();
        mShowList = showList();
        mSeriesList = new ArrayList<>();
        mShowLines = new ArrayList<>();
        mShowColors = new ArrayList<>();
        mLevelLines = new ArrayList<>();
        for (int i = 0; i < mNames.size(); i++) {
            XyDataSeries<Date, Double> series = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                    .withAcceptsUnsortedData().build();
            mSeriesList.add(series);
            int color = COLORS[i % COLORS.length];
            // A missing show flag counts as hidden. The series is created anyway, so it still
            // receives data.
            if (i < mShowList.size() && mShowList.get(i)) {
                mShowLines.add(mSciChartBuilder.newLineSeries().withDataSeries(series)
                        .withStrokeStyle(getColor(color), 1f, true).build());
                mShowColors.add(color);
            }
        }
        // Each level becomes a non-editable horizontal line at that y value, drawn in the text
        // colour.
        for (Integer level : levels()) {
            mLevelLines.add(mSciChartBuilder.newHorizontalLineAnnotation()
                    .withY1((double) level)
                    .withStroke(1f, getColor(R.color.sciTextColor))
                    .withIsEditable(false)
                    .build());
        }
        mTextMark = new SciTextMark.Builder().setColor(R.color.sciTextColor).setColorList(mShowColors)
                .setX1(isLand ? 0.01 : 0.02)
                .setY1(isMain() ? (isLand ? 0.001 : 0.002) : (isLand ? 0.005 : 0.01))
                .create(mSciChartBuilder, mSurface, isLand);
        // Until showCurValue runs, the mark shows only the title.
        mTextMark.showText(title() + "  ");
    }

    @Override
    public void reset() {
        // Only data is cleared; the lines, annotations and text mark stay attached.
        for (XyDataSeries<Date, Double> series : mSeriesList) {
            series.clear();
        }
    }

    @Override
    public void appendData(SciK sciK) {
        mSciK = sciK;
        // Recomputes over all bars and appends each full line against all dates. The loop stops at
        // the shorter of the series list and the result list.
        List<List<Double>> values = compute(sciK);
        for (int i = 0; i < mSeriesList.size() && i < values.size(); i++) {
            mSeriesList.get(i).append(sciK.getDates(), values.get(i));
        }
    }

    @Override
    public void insertNew(Date date, double open, double high, double low, double close, SciK sciK) {
        mSciK = sciK;
        // Still recomputes everything, but appends only each line's last value, or NaN when a line
        // is empty.
        List<List<Double>> values = compute(sciK);
        for (int i = 0; i < mSeriesList.size() && i < values.size(); i++) {
            List<Double> line = values.get(i);
            mSeriesList.get(i).append(date, line.isEmpty() ? Double.NaN : line.get(line.size() - 1));
        }
    }

    @Override
    public void updateNew(double open, double high, double low, double close, SciK sciK) {
        mSciK = sciK;
        List<List<Double>> values = compute(sciK);
        for (int i = 0; i < mSeriesList.size() && i < values.size(); i++) {
            XyDataSeries<Date, Double> series = mSeriesList.get(i);
            List<Double> line = values.get(i);
            // Overwrites the last point; a series or line with no points is skipped.
            if (series.getCount() > 0 && !line.isEmpty()) {
                series.updateYAt(series.getCount() - 1, line.get(line.size() - 1));
            }
        }
    }

    @Override
    public void show() {
        mIsShow = true;
        // The first shown line stands in for the whole set, which keeps repeated show calls from
        // adding the lines twice.
        if (mShowLines.size() > 0 && !mSurface.getRenderableSeries().contains(mShowLines.get(0))) {
            mSurface.getRenderableSeries().addAll(mShowLines);
            mTextMark.show();
        }
        // Level annotations are added if missing and made visible on each show.
        for (HorizontalLineAnnotation line : mLevelLines) {
            if (!mSurface.getAnnotations().contains(line)) {
                mSurface.getAnnotations().add(line);
            }
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        mIsShow = false;
        // The lines and the text mark are removed only if the first line is attached. Level
        // annotations are always removed.
        if (mShowLines.size() > 0 && mSurface.getRenderableSeries().contains(mShowLines.get(0))) {
            mSurface.getRenderableSeries().removeAll(mShowLines);
            mTextMark.hide();
        }
        for (HorizontalLineAnnotation line : mLevelLines) {
            mSurface.getAnnotations().remove(line);
        }
    }

    @Override
    public void showCurValue() {
        // With no SciK yet, nothing is shown; otherwise the label shows the last bar.
        if (mSciK != null) {
            showCurValue(mSciK.getCount() - 1);
        }
    }

    @Override
    public void showCurValue(int index) {
        // The index is checked against the first series, and the others are assumed to have the
        // same count.
        if (mSeriesList.isEmpty() || index < 0 || index >= mSeriesList.get(0).getCount()) {
            return;
        }
        NumericLabelProviderEx provider = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < mNames.size(); i++) {
            // Only shown lines get a label, so the labels line up with mShowColors.
            if (i < mShowList.size() && mShowList.get(i)) {
                texts.add(String.format("%1$s:%2$s", mNames.get(i), provider.formatLabel(mSeriesList.get(i).getYValues().get(index))));
            }
        }
        mTextMark.showText(texts);
    }

    @Override
    public void changeMarketColor() {
    }

    /**
     * 复制一份，计算类会改动传入的列表
     */
    protected static List<Double> copy(List<Double> values) {
        return new ArrayList<>(values);
    }

    /**
     * 把计算结果补齐/截到 size 个，不足处为 NaN
     */
    protected static List<Double> fit(List<Double> values, int size) {
        List<Double> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // A null list or null entry becomes NaN. For example, values [1, 2] with size 4 give
            // [1, 2, NaN, NaN], and five values with size 3 keep the first three.
            list.add(values != null && i < values.size() && values.get(i) != null ? values.get(i) : Double.NaN);
        }
        return list;
    }
}
