/*
 * Holds a fixed set of five main-chart indicator objects, all built on the same surface and
 * builder and keyed by integer ids, and passes each data or display call on to every one of them.
 * A full series arrives through appendData, a new bar through insertNew, and a change to the
 * latest bar through updateNew, and showCurValue refreshes the shown values. At most one id,
 * mShowMain, is meant to be visible: showMainTarget shows the entry under that id and hides all
 * others, while showSci toggles only that entry. onDestroy unregisters every entry from its event
 * bus.
 */
package com.evretra.bls.market.detail.main.view.ui;

import com.evretra.bls.market.utils.sci.ISci;
import com.evretra.bls.market.utils.sci.SciBoll;
import com.evretra.bls.market.utils.sci.SciEma;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.market.utils.sci.SciMa;
import com.evretra.bls.market.utils.sci.SciSar;
import com.evretra.bls.market.utils.sci.SciSuperTrend;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainSciUtil {

    /**
     * Keys 0, 1, 5, 6 and 12 are set in the constructor and nothing here adds or removes keys
     * afterwards, so getSci returns null for any other id.
     */
    private Map<Integer, ISci> mMainSciMap = new HashMap<>();

    /**
     * -1 matches no key, so until setShowMain picks a real id, showMainTarget hides every entry
     * and showSci does nothing.
     */
    private Integer mShowMain = -1;

    public MainSciUtil(SciChartSurface surface, SciChartBuilder builder, boolean showMarker) {
        SciMa macdSci = new SciMa(surface, builder, showMarker);
        SciBoll bollSci = new SciBoll(surface, builder, showMarker);
        SciSar sarSci = new SciSar(surface, builder, showMarker);
        SciEma maSci = new SciEma(surface, builder, showMarker);
        SciSuperTrend superTrend = new SciSuperTrend(surface, builder, showMarker);
        mMainSciMap.put(0, macdSci);
        mMainSciMap.put(1, bollSci);
        mMainSciMap.put(5, sarSci);
        mMainSciMap.put(6, maSci);
        mMainSciMap.put(12, superTrend);
    }

    public Integer getShowMain() {
        return mShowMain;
    }

    public void setShowMain(Integer showMain) {
        mShowMain = showMain;
    }

    /**
     * Every entry gets the same bar values whether it is visible or hidden.
     */
    public void updateNew(double mc, double mh, double ml, double mo, SciK mKData) {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            sci.updateNew(mc, mh, ml, mo, mKData);
        }
    }

    public void insertNew(Date time, double mc, double mh, double ml, double mo, SciK mKData) {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            sci.insertNew(time, mc, mh, ml, mo, mKData);
        }
    }

    public void showCurValue() {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            sci.showCurValue();
        }
    }

    public void showCurValue(int lastTitleI) {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            sci.showCurValue(lastTitleI);
        }
    }


    public void reset() {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            sci.reset();
        }
    }

    public void appendData(SciK mKData) {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            sci.appendData(mKData);
        }
    }

    public void showMainTarget() {
        Set<Integer> keys = mMainSciMap.keySet();
        for (Integer integer : keys) {
            ISci sci = mMainSciMap.get(integer);
            // Integer.equals compares values, so a boxed id passed to setShowMain matches its key
            // even when it is a different object from the map's key.
            if (mShowMain.equals(integer)) {
                sci.show();
            } else {
                sci.hide();
            }
        }
    }

    public ISci getSci(int target) {
        return mMainSciMap.get(target);
    }

    public void showSci(boolean showState) {
        // When mShowMain is -1 or any id outside the five keys, get returns null and the call is
        // skipped.
        ISci sci = mMainSciMap.get(mShowMain);
        if (sci!=null){
            if (showState) {
                sci.show();
            }else {
                sci.hide();
            }
        }
    }

    public void setPanelSci() {
    }

    public void changeMarketColor() {
        Collection<ISci> values = mMainSciMap.values();
        for (ISci value : values) {
            value.changeMarketColor();
        }
    }

    /**
     * Only unregisters event buses; the map keeps its entries.
     */
    public void onDestroy(){
        Collection<ISci> values = mMainSciMap.values();
        for (ISci sci : values) {
            sci.registerEventBus(false);
        }
    }
}
