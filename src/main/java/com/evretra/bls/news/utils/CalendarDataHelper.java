/*
 * Turns calendar figures held as text into display strings scaled by a unit factor from UnitUtil.
 * getScale chooses that factor from the first non-empty figure among revised, previous, consensus
 * and actual, with "%" removed before parsing, and falls back to 1. getTextByScale then divides a
 * parsed value by the factor, or, for Arabic, passes value and factor to the Arabic unit
 * formatter.
 */
package com.evretra.bls.news.utils;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.format.UnitFormatAtAr;
import com.galvenia.common.utils.BLResUtils;

public class CalendarDataHelper {


    private CalendarDataHelper() {

    }


    /**
     * Empty text gives the default "no value" string; text that fails to parse, such as "12.5%",
     * gives "" because "%" is not removed here.
     */
    public static String getTextByScale(String text, Double scale){
        String noData = BLResUtils.getString(R.string.news_calendar_value_default);
        if (NewsHelper.getInstance().checkEmpty(text)){
            return noData;
        }
        try {
            double v = Double.parseDouble(text);
            if (LanguageUtil.isAr()) {
                return GlobalUnitFormatUtils.resetNumberPN(new UnitFormatAtAr().calculationInLeftUnit(scale, v));
            } else {
                // A null scale throws on unboxing and is caught, giving "".
                return UnitUtil.getFormat(v / scale);
            }
        } catch (Exception e){
            return "";
        }

    }

    /**
     * Order of preference is revised, previous, consensus, actual; a non-empty but non-numeric
     * figure throws NumberFormatException, which is not caught here.
     */
    public static double getScale(CalendarDataBean bean) {
        if (!NewsHelper.getInstance().checkEmpty(bean.getRevised())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getRevised()));
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getPrevious())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getPrevious()));
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getConsensus())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getConsensus()));
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getActual())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getActual()));
        }

        return  1;
    }

    public static double getScale(CalendarExplainBean bean) {

        // Same order of preference, read from the detail model.
        if (!NewsHelper.getInstance().checkEmpty(bean.getCalenderDetailModel().getRevised())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getCalenderDetailModel().getRevised()));
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getCalenderDetailModel().getPrevious())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getCalenderDetailModel().getPrevious()));
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getCalenderDetailModel().getConsensus())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getCalenderDetailModel().getConsensus()));
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getCalenderDetailModel().getActual())) {
            return UnitUtil.getScale(getOptimizeDouble(bean.getCalenderDetailModel().getActual()));
        }

        return  1;
    }

    public static double getScale(double number){
        // Zero gives a factor of 1 instead of asking UnitUtil.
        if (number == 0){
            return 1;
        }
        return UnitUtil.getScale(number);
    }

    public static double getScale(Double number, Double number2){
        // The second argument wins when both are present.
        if (number2 != null){
            return UnitUtil.getScale(number2);
        } else if (number != null){
            return UnitUtil.getScale(number);
        }

        return 1;
    }

    private static double getOptimizeDouble(String text) {
        // For example, "3.2%" parses to 3.2.
        return Double.parseDouble(text.replace("%", ""));
    }

}
