// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import com.scichart.charting.model.dataSeries.OhlcDataSeries;
import com.scichart.charting.model.dataSeries.XyDataSeries;

/** Builders of the data series. */
public final class DataSeriesBuilder {
    private DataSeriesBuilder() {
    }

    public static class XyDataSeriesBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>> {
        private final XyDataSeries<TX, TY> series;

        public XyDataSeriesBuilder(Class<TX> xType, Class<TY> yType) {
            series = new XyDataSeries<>(xType, yType);
        }

        public XyDataSeriesBuilder<TX, TY> withAcceptsUnsortedData() {
            series.setAcceptsUnsortedData(true);
            return this;
        }

        public XyDataSeriesBuilder<TX, TY> withSeriesName(String name) {
            series.setSeriesName(name);
            return this;
        }

        public XyDataSeries<TX, TY> build() {
            return series;
        }
    }

    public static class OhlcDataSeriesBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>> {
        private final OhlcDataSeries<TX, TY> series;

        public OhlcDataSeriesBuilder(Class<TX> xType, Class<TY> yType) {
            series = new OhlcDataSeries<>(xType, yType);
        }

        public OhlcDataSeriesBuilder<TX, TY> withAcceptsUnsortedData() {
            series.setAcceptsUnsortedData(true);
            return this;
        }

        public OhlcDataSeriesBuilder<TX, TY> withSeriesName(String name) {
            series.setSeriesName(name);
            return this;
        }

        public OhlcDataSeries<TX, TY> build() {
            return series;
        }
    }
}
