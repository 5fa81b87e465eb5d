/*
 * Supports the quote detail page with static helpers: building its tab list from a stock's main
 * type, coloring and sharing a quote, formatting scaled numbers and mapping a stock to an analysis
 * prefix. Most methods pack a stock's id, symbol, name or whole bean into a Bundle and ask
 * PageJumpUtil for the fragment behind a route string. The same key carries different types across
 * routes, for example "action_data" holds a bean, a String or an int, so a receiving fragment must
 * read it with the matching getter. No state is kept between calls.
 */
package com.evretra.bls.market.detail.main.v2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Helper {

    /**
     * Tabs of the quote detail page, in tab-bar order, the same set MarketDetailV2Activity builds:
     * the chart (71) first, then news (72 for stocks, 84 for the rest), then the tabs of the main
     * type. Unknown main types keep only the chart and news tabs.
     */
    public static List<IndicatorTypeBean> getIndicatorTab(com.evretra.bls.uilib.entity.market.MarketStockBaseBean bean) {
        List<IndicatorTypeBean> list = new ArrayList<>();
        list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.forex_signal_chart), 71));
        list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_news), bean.isStock() ? 72 : 84));
        // A switch on a null String throws NullPointerException, so null is mapped to "" first,
        // which matches no case.
        String mainType = bean.getMainType() == null ? "" : bean.getMainType();
        switch (mainType) {
            case "101"://外汇
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_basics), 79));
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
            case "102"://商品
                // Metal is tested before oil, so a bean reporting both gets tab 80; without basics
                // data only tab 73 is added after chart and news.
                if (bean.hasBasic() && bean.isMetal()) {
                    list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_basics), 80));
                } else if (bean.hasBasic() && bean.isOil()) {
                    list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_basics), 81));
                }
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
            case "103"://股票
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_quote_detail_company_overview), 77));
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
            case "106"://基金
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_finance), 74));
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_kind), 82));
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.fb_foot_company), 75));
                break;
            case "107"://指数
                // The constituents tab needs a non-null detail that reports components; otherwise
                // an index gets only tab 73 after chart and news.
                if (bean.getDetail() != null && bean.getDetail().isComponents()) {
                    list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_Constituent), 76));
                }
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
            case "109"://期权
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_Relevant_Contract), 78));
                list.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
        }
        return list;
    }

    /**
     * A null quote gets the up color; null prices count as 0, so a null current price against an
     * old price of 3.0 compares 0 < 3.0 and gives the down color.
     */
    public static int getCurColor(MarketStockValueBean data) {
        if (data == null)
            return MarketUiHelper.getInstance().getUpColor();
        Double curPrice = data.getCurPrice();
        Double oldPrice = data.getOldPrice();
        double dCurPrice = curPrice == null ? 0. : curPrice;
        double dOldPrice = oldPrice == null ? 0. : oldPrice;
        // Equal prices, such as 1.25 and 1.25, pick the unchanged background color; 1.30 against
        // 1.25 falls through to the up color.
        if (Double.compare(dCurPrice, dOldPrice) == 0) {
            return MarketUiHelper.getInstance().getUnchangeBgColor();
        }
        return dCurPrice < dOldPrice ? MarketUiHelper.getInstance().getDownColor() : MarketUiHelper.getInstance().getUpColor();
    }


    //进行分享
    public static void share(MarketStockBaseBean baseBean, MarketStockValueBean valueBean) {

        // Builds a format pattern from the stock's precision, e.g. precision 4 gives "%.4f".
        String precision = "%." + baseBean.getPrecision() + "f";
        String change;
        String changeRate;
        // The change rate arrives as a fraction string: "0.0123" becomes 1.23 and prints "+1.23%";
        // zero and negatives get no added sign, so "-0.005" prints "-0.50%". A non-null value that
        // is not numeric makes parseDouble throw.
        if (valueBean.getChangeRate() == null) {
            changeRate = BLResUtils.getString(R.string.market_value_default);
        } else {
            double v = Double.parseDouble(valueBean.getChangeRate()) * 100;
            if (v > 0)
                changeRate = String.format("+%.2f%%", v);
            else changeRate = String.format("%.2f%%", v);
        }

        if (valueBean.getChange() == null) {
            change = BLResUtils.getString(R.string.market_value_default);
        } else {
            // With precision 2, "0.5" prints "+0.50" and "-0.5" prints "-0.50"; a null change
            // shows the default placeholder string.
            double v = Double.parseDouble(valueBean.getChange());
            if (v > 0)
                change = String.format("+" + precision, v);
            else
                change = String.format(precision, v);
        }

        String label = String.format("%s(%s)", baseBean.getStockName(), baseBean.getSymbol());
        // Share text is name, current price, then rate and change in parentheses, e.g. "ABC
        // 1.2345(+1.23% +0.50)" followed by a newline; both beans must be non-null.
        String content = String.format("%s %s(%s %s)", baseBean.getStockName(), valueBean.getCurPrice(), changeRate, change) + "\n";


        ShareBean shareBean = ShareHelper.createMarketShare(baseBean.getStockId(), label, content);

        AndroidShareUtils.Share(shareBean.getType(), true, null, shareBean);

    }

    /*  MarketStockBaseBean  ->   MARKET_DETAIL_CHART_FRAGMENT  */
    public static Fragment getChartFragment(MarketStockBaseBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_data", dataBean);
        return PageJumpUtil.getFragment("MARKET_DETAIL_CHART_FRAGMENT", arguments);
    }

    /*  MarketStockBaseBean  ->   MARKET_DETAIL_CHART_FRAGMENT  */
    public static Fragment getChartFragmentF10(MarketStockBaseBean dataBean, Serializable type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_data", dataBean);
        // The extra "action_tag" value is the only difference from getChartFragment; both resolve
        // the same route.
        arguments.putSerializable("action_tag", type);
        return PageJumpUtil.getFragment("MARKET_DETAIL_CHART_FRAGMENT", arguments);
    }

    /*  stock bean under "action_tag"  ->   MARKET_DETAIL_CHART_H5_FRAGMENT  */
    public static Fragment getH5ChartFragment(BaseStockBean dataBean, boolean fullScreen) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_tag", dataBean);
        arguments.putBoolean("fullScreen", fullScreen);
        return PageJumpUtil.getFragment("MARKET_DETAIL_CHART_H5_FRAGMENT", arguments);
    }

    /*  as getH5ChartFragment, plus the F10 route under "action_flag"  */
    public static Fragment getH5ChartFragmentF10(BaseStockBean dataBean, Serializable route, boolean fullScreen) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_tag", dataBean);
        arguments.putSerializable("action_flag", route);
        arguments.putBoolean("fullScreen", fullScreen);
        return PageJumpUtil.getFragment("MARKET_DETAIL_CHART_H5_FRAGMENT", arguments);
    }

    /*  stock bean under "action_data"  ->   MARKET_DETAIL_BIG_DATA_FRAGMENT  */
    public static Fragment getBigDataFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_data", dataBean);
        return PageJumpUtil.getFragment("MARKET_DETAIL_BIG_DATA_FRAGMENT", arguments);
    }

    /* MARKET_DETAIL_INFORMATION_FRAGMENT  ->  StockId */
    public static Fragment getInformationFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        // dataBean must be non-null, since its stock id is read here; the fragment receives only
        // the id string.
        arguments.putString("action_data", dataBean.getStockId());
        return PageJumpUtil.getFragment("MARKET_DETAIL_INFORMATION_FRAGMENT", arguments);
    }

    /* MARKET_DETAIL_NEWS_FRAGMENT ->  StockID */
    public static Fragment getNewsFragment(String stockId) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", stockId);
        return PageJumpUtil.getFragment("MARKET_DETAIL_NEWS_FRAGMENT", arguments);
    }
    /**
     * Same route and id key as getNewsFragment, with "action_flag" set to true as the only
     * difference.
     */
    public static Fragment getIndexNewsFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", dataBean.getStockId());
        arguments.putBoolean("action_flag", true);
        return PageJumpUtil.getFragment("MARKET_DETAIL_NEWS_FRAGMENT", arguments);
    }
    /* MARKET_DETAIL_INFORMATION_ANNOUNCE_FRAGMENT -> StockId */
    public static Fragment getAnnounceFragment(String stockId) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", stockId);
        return PageJumpUtil.getFragment("MARKET_DETAIL_INFORMATION_ANNOUNCE_FRAGMENT", arguments);
    }

    /* MARKET_DETAIL_INFORMATION_RATING_FRAGMENT -> StockId */
    public static Fragment getRatingFragment(String stockId) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", stockId);
        return PageJumpUtil.getFragment("MARKET_DETAIL_INFORMATION_RATING_FRAGMENT", arguments);
    }

    /*MARKET_DETAIL_FINANCE_FRAGMENT  ->  StockId*/
    public static Fragment getFinanceFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", dataBean.getStockId());
        return PageJumpUtil.getFragment("MARKET_DETAIL_FINANCE_FRAGMENT", arguments);
    }

    // 技术分析
    public static Fragment getAnalysisFragment(BaseStockBean dataBean){

        Bundle arguments = new Bundle();
        // The analysis route gets the symbol as "action_title", the id as "action_data" and the
        // name as "key_stock_name".
        arguments.putString("action_title", dataBean.getSymbol());
        arguments.putString("action_data",  dataBean.getStockId());
        arguments.putString("key_stock_name", dataBean.getStockName());
        return PageJumpUtil.getFragment("MARKET_DETAIL_ANALYSIS_FRAGMENT", arguments);
    }

    /*MARKET_DETAIL_COMPANY_FRAGMENT  ->  StockId stockName*/
    public static Fragment getCompayFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", dataBean.getStockId());
        arguments.putString("key_stock_name", dataBean.getStockName());
        return PageJumpUtil.getFragment("MARKET_DETAIL_COMPANY_FRAGMENT", arguments);
    }
    //送财转增
    public static Fragment getShareBonusFragment(String stockId) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", stockId);
        return PageJumpUtil.getFragment("MARKET_DETAIL_SHARE_BONUS_FRAGMENT", arguments);
    }

    //股本分布
    public static Fragment getDistShareholdersFragment(String stockId) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", stockId);
        return PageJumpUtil.getFragment("MARKET_DETAIL_DIST_SHAREHOLDERS_FRAGMENT", arguments);
    }

    /* MARKET_INDICATOR_FRAGMENT  ->  symbol stockId */
    public static Fragment getTechnicalFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        // This route, like the constituent, technical-form, market-form and volatility routes,
        // uses plain "symbol" or "stockId" keys instead of the "action_" keys.
        arguments.putString("symbol", dataBean.getSymbol());
        arguments.putString("stockId", dataBean.getStockId());
        return PageJumpUtil.getFragment("MARKET_INDICATOR_FRAGMENT", arguments);
    }

    /*  MARKET_DETAIL_CONSTITUENT_FRAGMENT  ->  stockId mainType */
    public static Fragment getConstituentFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putString("stockId", dataBean.getStockId());
        arguments.putString("mainType", dataBean.getMainType());
        return PageJumpUtil.getFragment("MARKET_DETAIL_CONSTITUENT_FRAGMENT", arguments);
    }

    /*  MARKET_DETAIL_OVERVIEW_FRAGMENT  ->  stockId */

    public static Fragment getOverviewFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", dataBean.getStockId());
        return PageJumpUtil.getFragment("MARKET_DETAIL_OVERVIEW_FRAGMENT", arguments);
    }

    /*  MARKET_DETAIL_FOREX_BASIC_FRAGMENT  ->  symbol */

    public static Fragment getForexBasicFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        // Forex and metal basics pass the symbol, not the stock id, under "action_data".
        arguments.putString("action_data", dataBean.getSymbol());
        return PageJumpUtil.getFragment("MARKET_DETAIL_FOREX_BASIC_FRAGMENT", arguments);
    }

    /* MARKET_DETAIL_METAL_FUNDAMENTALS_FRAGMENT  ->  symbol */

    public static Fragment getMetalBasicFragment(BaseStockBean dataBean) {
        Bundle arguments = new Bundle();
        arguments.putString("action_data", dataBean.getSymbol());
        return PageJumpUtil.getFragment("MARKET_DETAIL_METAL_FUNDAMENTALS_FRAGMENT", arguments);
    }

    /*   METAL_TRADE_FRAGMENT  ->  symbol*/

    public static Fragment getMetalTradeFragment(Serializable symbol) {
        Bundle arguments = new Bundle();
        // The three metal routes here carry the symbol under different keys: "action_tag" for
        // trade, "action_flag" for supply and demand, "action_data" for gold output.
        arguments.putSerializable("action_tag", symbol);
        return PageJumpUtil.getFragment("METAL_TRADE_FRAGMENT", arguments);
    }

    /*   SUPPLY_DEMAND_FRAGMENT  ->   symbol*/

    public static Fragment getSupplyDemandFragment(Serializable symbol) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_flag", symbol);
        return PageJumpUtil.getFragment("SUPPLY_DEMAND_FRAGMENT", arguments);
    }

    /*   GOLD_OUTPUT_FRAGMENT  ->  symbol*/

    public static Fragment getGoldOutputFragment(Serializable symbol) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("action_data", symbol);
        return PageJumpUtil.getFragment("GOLD_OUTPUT_FRAGMENT", arguments);
    }

    /**
     * UnitUtil picks a scale for the value, the value is divided by it and printed with two
     * decimals, and that scale's unit text is appended; with a scale of 1000, 2500 becomes 2.50
     * followed by the unit.
     */
    public static String getStr(double value) {
        double scale = UnitUtil.getScale(value);
        return getFormat(value, scale) + UnitUtil.getUnitByScale(scale);
    }

    private static String getFormat(double value, double scale) {
        return BlsFormat.format("%.2f", value / scale);
    }

    /*   MARKET_TECHNICAL_FORM_FRAGMENT  ->  symbol stockId*/
    public static Fragment getTechnicalFormMainFragment(String symbol, String stockId) {
        Bundle arguments = new Bundle();
        arguments.putString("symbol", symbol);
        arguments.putString("stockId", stockId);
        return PageJumpUtil.getFragment("MARKET_TECHNICAL_FORM_FRAGMENT", arguments);
    }

    /*   MARKET_FORM_FRAGMENT  ->  symbol stockId showStatus*/
    public static Fragment getMarketFormFragment(String symbol, String stockId, int showStatus) {
        Bundle arguments = new Bundle();
        arguments.putString("symbol", symbol);
        arguments.putString("stockId", stockId);
        // showStatus is stored as an int under "action_data", so the fragment must read it with
        // getInt.
        arguments.putInt("action_data", showStatus);
        return PageJumpUtil.getFragment("MARKET_FORM_FRAGMENT", arguments);
    }

    /*   MARKET_VOLATILITY_DETAIL_FRAGMENT  ->  symbol*/
    public static Fragment getForexVolatilityDetailFragment(String symbol) {
        Bundle arguments = new Bundle();
        arguments.putString("symbol", symbol);
        return PageJumpUtil.getFragment("MARKET_VOLATILITY_DETAIL_FRAGMENT", arguments);
    }

    /**
     * When MarketHelper has no bean for the id, the result is "fx", the same value an unmatched
     * bean gets.
     */
    public static String quoteAnalysisPrefix(String stockId) {
        MarketStockBaseBean baseBean = MarketHelper.getInstance().getDataBean(stockId);
        if (baseBean == null) {
            return "fx";
        }

        return quoteAnalysisPrefix(baseBean);
    }

    // Maps the market / main type of a stock to its analysis prefix; anything unmatched falls back to "fx"
    public static String quoteAnalysisPrefix(BaseStockBean baseBean) {
        // Market type is tested before any main type, so market type "8700" gives "fx" even when
        // the main type is "107"; Objects.equals lets a null type simply fail each test.
        if (Objects.equals(baseBean.getMarketType(), "8700")) {
            return "fx";
        } else if (Objects.equals(baseBean.getMainType(), "107") ){
            return "global";
        } else if (Objects.equals(baseBean.getMainType(), "101")
                || Objects.equals(baseBean.getMainType(), "102") ){
            return "fx";
        } else if (Objects.equals(baseBean.getMainType(), "106")) {
            return "us";
        } else if (Objects.equals(baseBean.getMainType(), "109")) {
            return "cme";
        } else if (Objects.equals(baseBean.getMainType(), "103")) {
            return "crypto";
        } else if (Objects.equals(baseBean.getMainType(), "108")) {
            return "vi";
        }
        return "fx";
    }
}
