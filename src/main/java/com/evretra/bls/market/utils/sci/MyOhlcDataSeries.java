/*
 * Extends the chart library's OHLC series with four extra per-bar lists (trading volume, volume of
 * business, chg, chgRate) kept parallel to the OHLC rows, so entry i of each list belongs to bar
 * i. Each overload here calls the base operation first and then applies the same change to every
 * extra list. The column hooks clear or recreate the lists whenever the base resets its own
 * columns. The lists stay aligned only while rows change through these overloads rather than the
 * inherited five-value ones.
 */
package com.evretra.bls.market.utils.sci;

import com.scichart.charting.model.dataSeries.OhlcDataSeries;
import com.scichart.charting.model.datadistributioncalculator.IDataDistributionCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 自定义ohlcDataSeries此类多包含了 交易量 换手率 等数据 属性
 *
 */
public class MyOhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends OhlcDataSeries<TX, TY> {
    // 交易量
    private List<TY> tradingVolume = new ArrayList<>(128);
    // 交易额
    private List<TY> volumeOfBusiness = new ArrayList<>(128);
    // 涨幅
    private List<TY> chg = new ArrayList<>(128);
    // 换手
    private List<TY> chgRate = new ArrayList<>(128);

    public MyOhlcDataSeries(Class<TX> xClass, Class<TY> yClass, IDataDistributionCalculator<TX> dataDistributionCalculator) {
        super(xClass, yClass, dataDistributionCalculator);
    }


    public MyOhlcDataSeries(Class<TX> xClass, Class<TY> yClass) {
        super(xClass, yClass);
    }

    @Override
    protected void clearColumns() {
        super.clearColumns();
        // Emptied in the same hook as the base columns, so the extra lists do not keep values from
        // bars that were cleared.
        tradingVolume.clear();
        volumeOfBusiness.clear();
        chg.clear();
        chgRate.clear();
    }

    @Override
    protected void initColumnsAsFifo(int fifoCapacity) {
        super.initColumnsAsFifo(fifoCapacity);
        // The FIFO capacity is only used as the initial ArrayList size. Because the lists are
        // replaced, lists handed out earlier by the getters no longer see new data.
        tradingVolume = new ArrayList<>(fifoCapacity);
        volumeOfBusiness = new ArrayList<>(fifoCapacity);
        chg = new ArrayList<>(fifoCapacity);
        chgRate = new ArrayList<>(fifoCapacity);
    }

    @Override
    protected void initColumns() {
        super.initColumns();
        tradingVolume = new ArrayList<>(128);
        volumeOfBusiness = new ArrayList<>(128);
        chg = new ArrayList<>(128);
        chgRate = new ArrayList<>(128);
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change the series' stored values
     * directly.
     */
    public List<TY> getTradingVolume() {
        return tradingVolume;
    }

    public List<TY> getVolumeOfBusiness() {
        return volumeOfBusiness;
    }

    public List<TY> getChg() {
        return chg;
    }

    public List<TY> getChgRate() {
        return chgRate;
    }


    public void append(TX xValue, TY open, TY high, TY low, TY close, TY TradingVolume, TY VolumeOfBusiness, TY changeAmount, TY ChangeRate) {
        super.append(xValue, open, high, low, close);
        tradingVolume.add(TradingVolume);
        volumeOfBusiness.add(VolumeOfBusiness);
        chg.add(changeAmount);
        chgRate.add(ChangeRate);
    }

    public void append(Iterable<TX> xValues, Iterable<TY> openValues, Iterable<TY> highValues,
                       Iterable<TY> lowValues, Iterable<TY> closeValues,
                       List<TY> TradingVolumes, List<TY> VolumeOfBusinesses,
                       List<TY> ChangeAmounts, List<TY> ChangeRates
    ) {
        super.append(xValues, openValues, highValues, lowValues, closeValues);
        tradingVolume.addAll(TradingVolumes);
        volumeOfBusiness.addAll(VolumeOfBusinesses);
        chg.addAll(ChangeAmounts);
        chgRate.addAll(ChangeRates);
    }

    public void update(TY open, TY high, TY low, TY close, TY TradingVolume, TY VolumeOfBusiness, TY ChangeAmount, TY ChangeRate) {
        // Targets the last bar only. With 10 bars the index is 9, and each non-empty extra list
        // has its last entry replaced, matching the base update at 9.
        int index = getCount() - 1;
        super.update(index, open, high, low, close);
        if (!tradingVolume.isEmpty()) {
            tradingVolume.set(tradingVolume.size() - 1, TradingVolume);
        }
        if (!volumeOfBusiness.isEmpty()) {
            volumeOfBusiness.set(volumeOfBusiness.size() - 1, VolumeOfBusiness);
        }
        if (!chg.isEmpty()) {
            chg.set(chg.size() - 1, ChangeAmount);
        }
        if (!chgRate.isEmpty()) {
            chgRate.set(chgRate.size() - 1, ChangeRate);
        }
    }

    public void insertRange(int index, Iterable<TX> xValues, Iterable<TY> openValues, Iterable<TY> highValues,
                            Iterable<TY> lowValues, Iterable<TY> closeValues,
                            List<TY> TradingVolumes, List<TY> VolumeOfBusinesses,
                            List<TY> ChangeAmounts, List<TY> ChangeRates) {
        super.insertRange(index, xValues, openValues, highValues, lowValues, closeValues);
        // Inserts at the same index as the base rows and shifts later entries. With index 2 and
        // three new values, old entry 2 moves to position 5 in every list.
        tradingVolume.addAll(index, TradingVolumes);
        volumeOfBusiness.addAll(index, VolumeOfBusinesses);
        chg.addAll(index, ChangeAmounts);
        chgRate.addAll(index, ChangeRates);
    }

    @Override
    public void removeAt(int index) {
        super.removeAt(index);
        // Because index is an int, List.remove(int) is chosen, so the entry at that position is
        // removed rather than an equal value.
        tradingVolume.remove(index);
        volumeOfBusiness.remove(index);
        chg.remove(index);
        chgRate.remove(index);
    }
}
