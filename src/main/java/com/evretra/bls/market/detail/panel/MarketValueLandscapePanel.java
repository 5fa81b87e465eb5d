/*
 * Binds a landscape quote header to a MarketStockValueBean. showCurData writes the timestamp line
 * with the market status and UTC offset, fills the price fields at the given precision, shows
 * volume and turnover from MarketHelper, then renders the current price with its trailing digits
 * coloured. At the end it calls changeMarketColor, which shows either the suspension or delisted
 * text or the change figures. The last bean, precision, status and timezone stay in fields, so
 * changeMarketColor, getSw and getCurColor reflect data only after showCurData has run.
 */
package com.evretra.bls.market.detail.panel;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.DataUtil;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class MarketValueLandscapePanel {
    private final TextView tvOff,tvOffPercent,tvSuspension;
    /**
     * tvBuy, tvHigh and tvOpen are null-checked because the layout may lack them; tvSell, tvLow
     * and tvClose are then used unchecked, so each pair must be present or absent together.
     */
    private final TextView tvBuy,tvSell,tvHigh,tvLow,tvSame,tvOpen,tvClose,tvTime;
    private final TextView tvVolUnit,tvTurnoverUnit,tvVol,tvTurnover;
    private final View vGroupVol;
    /**
     * Only overwritten by non-empty text, so the last known status stays on screen when an update
     * carries none.
     */
    private String marketStatus = "";
    private MarketStockValueBean valueBean;
    /**
     * Taken only from non-push beans; push updates reuse the offset of the last full snapshot, and
     * "- -" stands in until one arrives.
     */
    private String mTimezone;
    public static String DIGITAL_ID = "103";
    public static String STOCK_ID = "106";

    private Group gBuySell;
    private Group consGroup;

    public MarketValueLandscapePanel(View view) {
        tvOff = view.findViewById(R.id.tv_off);
        tvOffPercent = view.findViewById(R.id.tv_off_percent);
        tvSuspension = view.findViewById(R.id.tv_suspension);
        tvBuy = view.findViewById(R.id.tv_buy);
        tvSell = view.findViewById(R.id.tv_sell);
        tvHigh = view.findViewById(R.id.tv_high);
        tvLow = view.findViewById(R.id.tv_low);
        tvSame = view.findViewById(R.id.tv_same);
        tvOpen = view.findViewById(R.id.tv_open);
        tvClose = view.findViewById(R.id.tv_close);
        tvTime = view.findViewById(R.id.tv_time);
        tvVolUnit = view.findViewById(R.id.tv_vol_unit);
        tvTurnoverUnit = view.findViewById(R.id.tv_turnover_unit);
        tvVol = view.findViewById(R.id.tv_vol);
        tvTurnover = view.findViewById(R.id.tv_turnover);
        vGroupVol = view.findViewById(R.id.v_group_vol);
        consGroup = view.findViewById(R.id.consGroup);
        gBuySell = view.findViewById(R.id.v_group_buy_sell);
    }

    /**
     * Only records the text; tvTime shows it on the next showCurData, unless that bean brings its
     * own non-empty status.
     */
    public void updateMarketStatus(MarketStockValueBean bean) {
        if (!TextUtils.isEmpty(bean.getMarketStatusText()))
            this.marketStatus = bean.getMarketStatusText();
    }

    /**
     * Decimal places used by parseDouble and by the change figures in changeMarketColor.
     */
    private int pointNum;
    public void showCurData(int point, MarketStockValueBean bean) {
        valueBean = bean;
        this.pointNum = point;
        if (!valueBean.isPush()) {
            mTimezone = valueBean.getUtcShowStr();
        }
        if (mTimezone == null) mTimezone = "- -";
        if (!TextUtils.isEmpty(valueBean.getMarketStatusText()))
            this.marketStatus = valueBean.getMarketStatusText();

        // In RTL the three parts are written in reverse order and the view is forced to LTR, so
        // the visual order mirrors the LTR line and the offset's sign and parentheses are not
        // reordered.
        if (ScreenUtil.isRtl()) {
            tvTime.setTextDirection(View.TEXT_DIRECTION_LTR);
            // The time is multiplied by 1000L (long) to get milliseconds; the zone id is "GMT"
            // plus the offset, e.g. "+8" gives "GMT+8".
            tvTime.setText(BlsFormat.format("%s %s %s", "( UTC" + mTimezone + " )", DateUtils.date2Str(bean.getTime() * 1000L, BlsDateFormat.getFORMAT_MM_ddHHmm(), "GMT" + mTimezone), marketStatus));

        } else {
            tvTime.setText(BlsFormat.format("%s %s %s", marketStatus, DateUtils.date2Str(bean.getTime() * 1000L, BlsDateFormat.getFORMAT_MM_ddHHmm(), "GMT" + mTimezone), "( UTC" + mTimezone + " )"));

        }
        if (tvBuy!=null) {
            tvBuy.setText(parseDouble(bean.getBidPrice()));
            tvSell.setText(parseDouble(bean.getAskPrice()));
        }

        if (tvHigh!=null) {
            tvHigh.setText(parseDouble(bean.getHigh()));
            tvLow.setText(parseDouble(bean.getLow()));
        }

        if (tvOpen!=null) {
            tvOpen.setText(parseDouble(bean.getOpenPrice()));
            // A missing previous close leaves the old text in place, whereas the other fields show
            // the placeholder on null.
            if (bean.getPrePrice()!=null) {
                tvClose.setText(parseDouble(bean.getPrePrice()));
            }
        }
        showVol(bean);

        // Exceptions here are only printed; one thrown before changeMarketColor also skips the
        // colour and status refresh for this update.
        try {
            Double oldPrice = bean.getOldPrice();
            Double curPrice = bean.getCurPrice();
            if (curPrice == null) {
                tvSame.setText(BLResUtils.getString(R.string.market_value_default));
            } else {
                // A missing previous price counts as 0, so any non-zero current price takes the
                // highlighted branch.
                Double oldPrices = (oldPrice == null) ? 0 : oldPrice;
                String showPrice = parseDouble(curPrice);
                if (!oldPrices.equals(curPrice)) {
                    // Both prices are compared as strings formatted at pointNum; element 0 is
                    // shown uncoloured and element 2 gets the up or down colour of cur versus old.
                    String[] difAndSame = DataUtil.getDifAndSame(showPrice, parseDouble(oldPrices));
                    //直接拼接
                    SpannableStringBuilder s = new SpannableStringBuilder(difAndSame[0]);
                    //间隔
                    SpannableString s2 = new SpannableString(difAndSame[2]);
                    //设置间隔颜色
                    s2.setSpan(new ForegroundColorSpan(MarketUiHelper.getInstance().showChangeColor(curPrice, oldPrices)), 0, s2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    //添加间隔
                    s.append(s2);

                    tvSame.setText(s);
                } else {
                    //整秒时多实时推送一次， 但是价格没有改变，防止丢失之前实时推送的价格闪动,就重复设置一次
                    if (TextUtils.isEmpty(tvSame.getText().toString()) || TextUtils.equals(tvSame.getText().toString(), tvSame.getContext().getString(R.string.market_value_default))) {
                        // When the price is unchanged, an already coloured value is left alone;
                        // only an empty or placeholder view is filled.
                        tvSame.setText(showPrice);
                    }
                }

            }
            changeMarketColor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "%.Nf" from pointNum, e.g. pointNum 2 and 12.5 give "12.50"; null yields the
     * placeholder string.
     */
    private String parseDouble(Double aDouble) {
        StringBuilder builder = new StringBuilder("%.");
        builder.append(pointNum).append("f");
        if (aDouble == null) {
            return BLResUtils.getString(R.string.market_value_default);
        }
        return BlsFormat.format(builder.toString(), aDouble);
    }


    /**
     * The volume group and the buy/sell group are exclusive: both figures present shows volume and
     * hides buy/sell; otherwise, or with no volume group in the layout, buy/sell is shown.
     */
    private void showVol(MarketStockValueBean bean) {
        if (vGroupVol != null) {
            Double vol = MarketHelper.getInstance().getVol(bean.getStockId());
            Double turnOver = MarketHelper.getInstance().getTurnOver(bean.getStockId());
            if (vol != null && turnOver != null) {
                vGroupVol.setVisibility(View.VISIBLE);
                getStr(tvVol, tvVolUnit, vol);
                getStr(tvTurnover, tvTurnoverUnit, turnOver);
                if (gBuySell != null) {
                    gBuySell.setVisibility(View.GONE);
                }
            } else {
                if (gBuySell != null) {
                    gBuySell.setVisibility(View.VISIBLE);
                }
                vGroupVol.setVisibility(View.GONE);
            }
        } else {
            if (gBuySell != null) {
                gBuySell.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The unit label and the scaled number come from the same scale, so they agree; if getScale
     * returned 1000 for 12340, the view would show "12.34" with that scale's unit.
     */
    private void getStr(TextView textView, TextView textViewUnit, double vol) {
        final double scale = UnitUtil.getScale(vol);
        textViewUnit.setText(UnitUtil.getUnitByScale(scale));
        //缩小，保留2位小数
        textView.setText(getFormat(vol,scale));

    }

    private String getFormat(double vol, double scale) {
        return BlsFormat.format("%.2f", vol / scale);
    }


    /**
     * 更新当前价格颜色和跌涨颜色
     */
    public void changeMarketColor() {
        if (valueBean==null){
            return;
        }
        // Status 1 and 2 replace the change group with a status text; any other value shows the
        // change figures instead.
        if (valueBean.getStockStatus()==1){//停牌
            tvSuspension.setVisibility(View.VISIBLE);
            tvSuspension.setText(BLResUtils.getString(R.string.market_suspension));
            consGroup.setVisibility(View.GONE);
        }else if (valueBean.getStockStatus()==2){//退市
            tvSuspension.setVisibility(View.VISIBLE);
            tvSuspension.setText(BLResUtils.getString(R.string.market_delisted));
            consGroup.setVisibility(View.GONE);
        }else {
            tvSuspension.setVisibility(View.GONE);
            consGroup.setVisibility(View.VISIBLE);

            // Forced LTR keeps the sign and percent in place in RTL locales.
            tvOff.setTextDirection(View.TEXT_DIRECTION_LTR);
            tvOffPercent.setTextDirection(View.TEXT_DIRECTION_LTR);
            //显示涨跌
            MarketUiHelper.getInstance().showChange(tvOff, tvOffPercent, valueBean.getChange(), valueBean.getChangeRate(), pointNum);
        }
    }
    /**
     * Returns the width left after the change, percent and price texts, e.g. 1080 - 120 - 150 -
     * 300 = 510; it can be negative.
     */
    public int getSw(int screenWidth){
        int tvOffWidth = getWidth(tvOff.getText().toString(),tvOff.getTextSize());
        int tvOffPercentWidth = getWidth(tvOffPercent.getText().toString(),tvOffPercent.getTextSize());
        int tvMileWidth = getWidth(tvSame.getText().toString(),tvSame.getTextSize());
        return screenWidth-tvOffWidth-tvOffPercentWidth-tvMileWidth;
    }

    /**
     * Measures glyph bounds with a fresh Paint that has only the text size set, so the default
     * typeface is used, not the TextView's; empty text measures 0.
     */
    public int getWidth(String text,float fontSize){
        if(TextUtils.isEmpty(text)){
            return 0;
        }
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(fontSize);
        paint.getTextBounds(text,0,text.length(),bounds);
        return bounds.width();
    }

    /**
     * With no bean yet, returns the up colour; null prices count as 0, so cur 9.8 against old 10
     * gives the down colour and equal prices the unchanged colour.
     */
    public int getCurColor(){
        if (valueBean==null){
            return MarketUiHelper.getInstance().getUpColor();
        }
        Double curPrice = valueBean.getCurPrice();
        Double oldPrice = valueBean.getOldPrice();
        Double tempCurPrice = (curPrice == null) ? 0 : curPrice;
        Double tempOldPrice = (oldPrice == null) ? 0 : oldPrice;

        if (tempCurPrice.equals(tempOldPrice)) {//=
            //显示 平盘色
            return MarketUiHelper.getInstance().getUnchangeBgColor();
        } else if (tempCurPrice < tempOldPrice) { //<
            return MarketUiHelper.getInstance().getDownColor();
        } else { //>
            return MarketUiHelper.getInstance().getUpColor();
        }
    }

}
