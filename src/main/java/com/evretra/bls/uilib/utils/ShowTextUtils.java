/*
 * Formats trading-strategy values for Android text views: strategy, direction and order-status
 * labels, timestamps with a timezone suffix, signed percentages and amounts, and styled
 * subscription prices. Every method is a stateless static helper. Strings come from BLStringUtils,
 * and colors come from resources or the shared UpDownColorHelper singleton. A null value is mostly
 * shown as the "- -" placeholder. The direction rule is the same in takeProfitStatus, getYield and
 * getUpDownColor: direction 0 gains when the price rises, and any other value gains when it falls.
 */
package com.evretra.bls.uilib.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class ShowTextUtils {

    public static void setStrategyType(TextView type, Integer strategyType) {
        // A null type falls back to 1. Only 2 picks the foreign-currency label, so 1 and any
        // unknown value show the analyst label.
        strategyType = strategyType == null ? 1 : strategyType;
        // The labels' light fills stay light in the night theme, so their word stays dark.
        type.setTextColor(BLResUtils.getColor(R.color.fixed_main_c1));
        if (strategyType == 2) {
            type.setText(BLStringUtils.getString(R.string.vip_strategy_foreign_currency_cfd));
            type.setBackground(BLResUtils.getDrawable(R.drawable.vip_bg_ploy_type_currency));
        } else {
            type.setText(BLStringUtils.getString(R.string.vip_strategy_analyst_strategy));
            type.setBackground(BLResUtils.getDrawable(R.drawable.vip_bg_ploy_type_analysis));
        }
    }


    public static void setTradeDirection(TextView view, Integer tradeDirection) {
        // A null direction shows the placeholder and keeps whatever text color the view already
        // had.
        if (tradeDirection == null) {
            view.setText("- -");
        } else {
            // Direction 0 is buy in the up color, and every other non-null value is sell in the
            // down color.
            if (tradeDirection == 0) {
                view.setText(BLStringUtils.getString(R.string.news_Buy));
                view.setTextColor(UpDownColorHelper.getInstance().getUpColor());
            } else {
                view.setText(BLStringUtils.getString(R.string.news_Sell));
                view.setTextColor(UpDownColorHelper.getInstance().getDownColor());
            }
        }
    }


    public static void setTradeDirection2(TextView view, Integer tradeDirection) {
        if (tradeDirection == null) {
            view.setText("- -");
        } else {
            if (tradeDirection == 0) {
                view.setText(BLStringUtils.getString(R.string.news_Buy));
                view.setTextColor(UpDownColorHelper.getInstance().getUpColor());
            } else {
                view.setText(BLStringUtils.getString(R.string.news_Sell));
                view.setTextColor(UpDownColorHelper.getInstance().getDownColor());
            }
        }
    }

    public static void setTradeStatus(TextView view, Integer status) {
        // A null status returns before any color is set, so the view keeps its previous color.
        if (status == null) {
            view.setText("- -");
            return;
        }
        // Only 1 is shown as an open position. Every other non-null value is shown as closed.
        if (status == 1) {
            view.setText(BLStringUtils.getString(R.string.vip_strategy_order_positioning));
            view.setTextColor(BLResUtils.getColor(R.color.font_5));
        } else {
            view.setText(BLStringUtils.getString(R.string.vip_strategy_order_close));
            view.setTextColor(BLResUtils.getColor(R.color.system_33));
        }
    }

    public static void setHistoryStatus(SuperTextView view, Integer status) {
        // The status is unboxed for this comparison, so it must not be null. Besides the text
        // color, the background fill gets a translucent variant of the same color.
        if (status == 1) {
            view.setText(BLStringUtils.getString(R.string.vip_strategy_yield_detail_action_buy));
            view.setTextColor(BLResUtils.getColor(R.color.font_5));
            view.setSolidColor(BLResUtils.getColor(R.color.font_5_alpha20));
        } else {
            view.setText(BLStringUtils.getString(R.string.vip_strategy_yield_detail_action_sell));
            view.setTextColor(BLResUtils.getColor(R.color.color_e25654));
            view.setSolidColor(BLResUtils.getColor(R.color.color_33e25654));
        }
    }

    public static void setTimeAndTimezone(TextView view, Long timeStamp, String timezone) {
        if (timeStamp == null) {
            view.setText("- -");
            return;
        }
        view.setText(getDateStr(timeStamp, timezone));
    }


    public static String getDateStr(Long timeStamp, String timezone) {
        StringBuilder sb = new StringBuilder();
        sb.append(
                DateUtils.date2StrInternational(timeStamp, BlsDateFormat.getFORMAT_MM_ddHHmmss()));
        // An empty or null timezone adds nothing. A timezone such as "UTC+8" adds " (UTC+8)" after
        // the date.
        if (!TextUtils.isEmpty(timezone)) {
            sb.append(" (").append(timezone).append(")");
        }

        return sb.toString();
    }


    public static String getDateStr2(Long timeStamp, String timezone) {

        // Unlike getDateStr, this uses BlsDateFormat.getFORMAT() and always appends the
        // parentheses, so an empty timezone still gives " ()".
        return DateUtils.date2StrInternational(timeStamp, BlsDateFormat.getFORMAT()) + " ("
               + timezone + ")";
    }


    public static String getTimeAndTimezoneText(Long timeStamp, String timezone) {
        // This is getDateStr2 with a null guard that returns the placeholder before any
        // formatting.
        if (timeStamp == null) {
            return "- -";
        }
        return DateUtils.date2StrInternational(timeStamp, BlsDateFormat.getFORMAT()) + " ("
               + timezone + ")";
    }

    /**
     * 获取止盈止损状态
     *
     * @return 按交易方向计算的价差，正数为盈利
     */
    public static double takeProfitStatus(int tradeDirection, Double openPrice, Double exitPrice) {
        // Both prices are unboxed, so neither may be null. With open 100 and exit 105, direction 0
        // returns 5 and direction 1 returns -5.
        if (tradeDirection == 0) {
            return exitPrice - openPrice;
        } else {
            return openPrice - exitPrice;
        }
    }


    public static void setReturnRate(TextView view, Double percent, double profitPoint) {
        String temp;
        if (percent == null) {
            temp = "- -";
        } else {
            temp = NumberUtils.formatPercent(percent, 2);
            if (percent > 0) {
                temp = "+" + temp;
            }
        }
        // A small loss can round to "0.00%". A negative profitPoint then restores the minus sign,
        // giving "-0.00%". The placeholder never matches, so a null percent skips this step.
        if (temp.equals("0.00%") && profitPoint < 0) {
            temp = "-" + temp;
        }
        if (percent != null) {
            // The color follows the sign of percent, not of profitPoint, and a null percent leaves
            // the color unchanged.
            view.setTextColor(
                    UpDownColorHelper.getInstance().getValueColor(percent.floatValue()));
        }
        view.setText(temp);
    }


    public static String getTPAndSLText(Double takeProfitRate, Integer digit) {
        // A null rate gives the "not set" text, and digit is passed straight to formatStrict.
        if (takeProfitRate == null) {
            return BLStringUtils.getString(R.string.subscribe_strategy_sp_or_tp_not_set);
        } else {
            return NumberUtils.formatStrict(takeProfitRate, digit);
        }
    }

    public static String getTPSPText(boolean any, Double takeProfitRate, Integer digit) {
        // When any is true, the tp prefix is used, otherwise the sp prefix. The value or the "not
        // set" text follows it with no separator.
        return (any
                ? BLStringUtils.getString(R.string.subscribe_strategy_tp)
                : BLStringUtils.getString(R.string.subscribe_strategy_sp)) + getTPAndSLText(
                takeProfitRate, digit);
    }


    public static void getSubscribePriceText(TextView view, String s, Double fee) {
        // A fee that is null or exactly zero shows the free label, with 20 dp size and the font_5
        // color over its whole length.
        if (fee == null || fee == 0) {
            Spannable span =
                    new SpannableStringBuilder(BLStringUtils.getString(R.string.vip_strategy_free));
            span.setSpan(new AbsoluteSizeSpan(20, true), 0, span.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_5)), 0,
                    span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(span);
        } else {
            String str = s + NumberUtils.formatStrict(fee, 2);
            SpannableStringBuilder builder =
                    new SpannableStringBuilder(str + BLStringUtils.getString(R.string.vip_strategy_month));
            // The spans end at str.length(), so only the prefix and the fee are enlarged and
            // colored. The month suffix keeps the view's own style.
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, str.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_5)), 0,
                    str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(builder);
        }
    }


    /**
     * 获取盈亏金额
     */
    public static String getYieldText(Float yieldNum, boolean needSign) {
        String temp;
        if (yieldNum == null) {
            temp = "- -";
        } else {
            // A positive amount gets "+". A negative one keeps the sign from formatStrict.
            temp = NumberUtils.formatStrict(yieldNum, 2);
            if (yieldNum > 0) {
                temp = "+" + temp;
            }
        }
        // needSign only adds a "%" suffix, and never to the placeholder.
        if (yieldNum != null && needSign) {
            return temp + "%";
        } else {
            return temp;
        }

    }


    /**
     * 计算盈亏
     */
    public static synchronized String getYield(
            int tradeDirection, Double openPrice, Double cur) {
        // This guards against dividing by a zero open price. openPrice and cur are unboxed, so
        // they must not be null.
        if (openPrice == 0) {
            return "- -";
        }

        // With open 100 and cur 110, direction 0 gives 0.1 and direction 1 gives -0.1, before
        // percent formatting.
        double value =
                tradeDirection == 0
                ? (cur - openPrice) / openPrice
                : (openPrice - cur) / openPrice;
        String temp = NumberUtils.formatPercent(value, 2);
        // A loss that rounds to "0.00%" gets an explicit minus. The plus in the next step only
        // applies to positive values, so the two prefixes never combine.
        if (temp.equals("0.00%") && value < 0) {
            temp = "-" + temp;
        }
        if (value > 0) {
            temp = "+" + temp;
        }
        return temp;
    }


    /**
     * @desc 计算盈亏使用, 涨跌文本使用
     */
    public static int getUpDownColor(int tradeDirection, Double openPrice, Double close) {
        // The price difference is taken in the direction's favor and cast to float. With open 100
        // and close 98, direction 1 passes 2, which is a gain.
        return tradeDirection
               == 0 ? UpDownColorHelper.getInstance().getValueColor((float) (close - openPrice))
                    : UpDownColorHelper.getInstance().getValueColor((float) (openPrice - close));
    }
}
