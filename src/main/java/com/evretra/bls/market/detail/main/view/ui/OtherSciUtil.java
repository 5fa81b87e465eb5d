/*
 * Manages sub-chart indicators. getSci builds one indicator for an id on the surface it is given,
 * tags the surface with that id, sets the first Y axis's label provider, and stores the object in
 * mSciMap. mShowSciTargets lists the selected ids. showTextMark, both showCurValue methods and
 * setPanelSetPointNum reach only entries whose target is in that list, while appendData,
 * insertNew, updateNew, changeMarketColor and onDestroy reach every non-null entry.
 * addAllSciTargets replaces the selection and nulls out the map values for old ids, so every loop
 * over the map skips null values.
 */
package com.evretra.bls.market.detail.main.view.ui;

import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.chart.Target;
import com.evretra.bls.market.utils.sci.ISci;
import com.evretra.bls.market.utils.sci.SciATR;
import com.evretra.bls.market.utils.sci.SciArbr;
import com.evretra.bls.market.utils.sci.SciCr;
import com.evretra.bls.market.utils.sci.SciDMA;
import com.evretra.bls.market.utils.sci.SciDMI;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.market.utils.sci.SciKdj;
import com.evretra.bls.market.utils.sci.SciMacd;
import com.evretra.bls.market.utils.sci.SciRSI2;
import com.evretra.bls.market.utils.sci.base.BaseSci;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 副图
 */
public class OtherSciUtil {

    /**
     * A key can stay in the map with a null value after addAllSciTargets, and getSci replaces
     * whatever object was stored under the same id.
     */
    private Map<Integer, ISci> mSciMap = new HashMap<>();

    /**
     * A list, not a set, so handleShowSciTarget can add the same id twice, and contains checks are
     * linear in its length.
     */
    private ArrayList<Integer> mShowSciTargets = new ArrayList<>();

    public ISci getSci(int kdjInd, SciChartSurface surface, SciChartBuilder builder, boolean showMarker,int pipsNum,int pointNum) {
        // Takes the surface's first Y axis, so the surface must already have at least one.
        IAxis axisBase2D = surface.getYAxes().get(0);
        BaseSci sci;
        surface.setTag(kdjInd);
        switch (kdjInd) {
            case Target.KDJ:
                sci = new SciKdj(surface, builder, showMarker);
                // KDJ, RSI, ARBR, CR, DMA and DMI pass 1 as the first label argument, while ATR
                // and the default case pass pipsNum. For example, with pipsNum 5 and pointNum 2,
                // KDJ gets (1, 2) and ATR gets (5, 2).
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(1,pointNum));
                break;
            case Target.RSI:
                sci = new SciRSI2(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(1,pointNum));
                break;
            case Target.ARBR:
                sci = new SciArbr(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(1,pointNum));
                break;
            case Target.CR:
                sci = new SciCr(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(1,pointNum));
                break;
            case Target.DMA:
                sci = new SciDMA(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(1,pointNum));
                break;
            case Target.DMI:
                sci = new SciDMI(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(1,pointNum));
                break;
            case Target.ATR:
                sci = new SciATR(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(pipsNum,pointNum));
                break;
            // Any id not listed above, including unknown ones, gets a SciMacd and is still stored
            // under that id.
            default:
                sci = new SciMacd(surface, builder, showMarker);
                axisBase2D.setLabelProvider(new NumericLabelProviderEx(pipsNum,pointNum));
                break;
        }
        mSciMap.put(kdjInd, sci);
        return sci;
    }

    public ArrayList<Integer> getShowTargets() {
        return mShowSciTargets;
    }

    /**
     * 新数据到来
     *
     * @param mKData
     */
    public void appendData(SciK mKData) {
        // Each non-null entry is reset, given the whole series and refreshed, whether or not its
        // id is selected.
        Collection<ISci> values = mSciMap.values();
        for (ISci sciMain : values) {
            if (sciMain!=null) {
                sciMain.reset();
                sciMain.appendData(mKData);
                sciMain.showCurValue();
            }
        }
    }

    /**
     * 是否显示icon
     *
     * @param isShowMark
     */
    public void showTextMark(boolean isShowMark) {
        Collection<ISci> values = mSciMap.values();
        for (ISci sciMain : values) {
            // The entry's own getTarget value, not its map key, is looked up in the selected list.
            if (sciMain!=null&&mShowSciTargets.contains(sciMain.getTarget())) {
                sciMain.showTextMark(isShowMark);
            }
        }
    }

    public void showCurValue(int titleIndex) {
        Collection<ISci> values = mSciMap.values();
        for (ISci sciMain : values) {
            if (sciMain!=null&&mShowSciTargets.contains(sciMain.getTarget())) {
                sciMain.showCurValue(titleIndex);
            }
        }
    }

    public void showCurValue() {
        Collection<ISci> values = mSciMap.values();
        for (ISci sciMain : values) {
            if (sciMain!=null&&mShowSciTargets.contains(sciMain.getTarget())) {
                sciMain.showCurValue();
            }
        }
    }

    public void addAllSciTargets(List<Integer> oldTokens, List<Integer> newTokens) {
        // The selection is cleared before the old entries are detached, so the new list fully
        // replaces the old one.
        mShowSciTargets.clear();

        for (Integer token : oldTokens) {
            // put returns the previous value, which is then unregistered. An old id that was never
            // in the map gets a new key with a null value.
            ISci isci = mSciMap.put(token, null);
            if (isci != null) {
                isci.registerEventBus(false);
            }
        }

        mShowSciTargets.addAll(newTokens);
    }

    public void handleShowSciTarget(Integer token, boolean isSelect) {
        if (isSelect) {
            mShowSciTargets.add(token);
        } else {
            // With an Integer argument this calls remove(Object), not remove(int index), and
            // removes only the first matching id.
            mShowSciTargets.remove(token);
        }
    }

    public void changeMarketColor() {
        Collection<ISci> values = mSciMap.values();
        for (ISci value : values) {
            if (value!=null) {
                value.changeMarketColor();
            }
        }
    }

    /**
     * Boxed values are passed on unchanged to every non-null entry, selected or not.
     */
    public void insertNew(Date pDate, Double mc, Double mh, Double ml, Double mo, SciK mKData) {
        Collection<ISci> values = mSciMap.values();
        for (ISci sci : values) {
            if (sci!=null) {
                sci.insertNew(pDate, mc, mh, ml, mo, mKData);
            }
        }
    }

    public void updateNew(Double mc, Double mh, Double ml, Double mo, SciK mKData) {
        Collection<ISci> values = mSciMap.values();
        for (ISci sci : values) {
            if (sci!=null) {
                sci.updateNew(mc, mh, ml, mo, mKData);
            }
        }
    }

    public void onDestroy() {
        Collection<ISci> values = mSciMap.values();
        for (ISci sci : values) {
            if (sci!=null) {
                sci.registerEventBus(false);
            }
        }
    }

    public void setPanelSetPointNum(int pointNum) {
        // Walks the selected ids in list order, so an id listed twice gets the point count set
        // twice.
        for (int i = 0; i < mShowSciTargets.size(); i++) {
            ISci sci = mSciMap.get(mShowSciTargets.get(i));
            if (sci!=null){
                sci.setPanelSetPointNum(pointNum);
            }
        }
    }
}
