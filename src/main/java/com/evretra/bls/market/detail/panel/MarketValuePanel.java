/*
 * Binds the portrait quote header to a MarketStockValueBean, and can switch its detail rows to a
 * stacked layout. showCurData first writes the market status from its numeric code, then the
 * timestamp, and only when the stock is not suspended or delisted the bid, ask, high, low, open
 * and previous close. It then shows volume and turnover from MarketHelper, renders the current
 * price with its trailing digits coloured, and may switch the layout. changeMarketColor runs last
 * and decides which header views are visible. The last bean, precision and timezone stay in fields
 * for changeMarketColor and getCurColor.
 */
package com.evretra.bls.market.detail.panel;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.DataUtil;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.galvenia.common.utils.BLResUtils;

/**
 * 行情基本信息
 */
public class MarketValuePanel {
    /**
     * Views looked up once in the constructor; tvBuy, tvHigh, tvOpen and vGroupVol are
     * null-checked before use, the rest are assumed present.
     */
    private final TextView tvOff, tvOffPercent, tvSuspension;
    private final TextView tvBuy, tvSell, tvHigh, tvLow, tvSame, tvOpen, tvClose, tvTime,tvMarketStatus;
    private final TextView tvVolUnit, tvTurnoverUnit, tvVol, tvTurnover;
    private final View vGroupVol;
    private MarketStockValueBean valueBean;
    /**
     * Set only from non-push beans, so push updates keep the last snapshot's UTC offset; "- -"
     * until one is known.
     */
    private String mTimezone;

    /**
     * Row containers for the stacked layout; v_hight's orientation doubles as the flag that the
     * switch was already done.
     */
    private LinearLayout v_hight,v_open,v_buy,v_low,v_close,v_sell;

    public MarketValuePanel(View view) {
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
        tvMarketStatus = view.findViewById(R.id.tv_market_status);
        tvVolUnit = view.findViewById(R.id.tv_vol_unit);
        tvTurnoverUnit = view.findViewById(R.id.tv_turnover_unit);
        tvVol = view.findViewById(R.id.tv_vol);
        tvTurnover = view.findViewById(R.id.tv_turnover);
        vGroupVol = view.findViewById(R.id.v_group_vol);

        v_hight = view.findViewById(R.id.v_hight);
        v_open = view.findViewById(R.id.v_open);
        v_buy = view.findViewById(R.id.v_buy);
        v_low = view.findViewById(R.id.v_low);
        v_close = view.findViewById(R.id.v_close);
        v_sell = view.findViewById(R.id.v_sell);
    }

    /**
     * Decimal places passed to CommonApi.globalPrecision and to the change figures.
     */
    private int pointNum;
    public void showCurData(int point, MarketStockValueBean bean) {
        valueBean = bean;
        this.pointNum = point;

        // Runs before anything else so the status is current even if a later step throws; it can
        // show the status view but never hides it.
        changeMarketStatus(valueBean.getMarketStatus());

        if (!valueBean.isPush()) {
            mTimezone = valueBean.getUtcShowStr();
        }
        if (mTimezone == null) mTimezone = "- -";

        // "- -" here means no non-push bean has supplied an offset, so no date is shown, since
        // without a zone it could not be formatted.
        if (mTimezone.equals("- -")) {
            tvTime.setText("- -");
        } else {
            // The date_utc string resource receives the formatted local date and the offset, e.g.
            // offset "+8" formats the time in zone "GMT+8".
            tvTime.setText(BlsFormat.format(tvTime.getContext().getString(R.string.date_utc), DateUtils.date2Str(bean.getTime() * 1000L, BlsDateFormat.getFORMAT_MM_ddHHmm(), "GMT" + mTimezone), mTimezone));
        }

        //停牌、退市
        if (valueBean.getStockStatus() != 1 && valueBean.getStockStatus() != 2) {
            // Suspended (1) and delisted (2) stocks skip these fields, so they keep whatever
            // values were shown before.
            if (tvBuy != null) {
                tvBuy.setText(parseDouble(bean.getBidPrice()));
                tvSell.setText(parseDouble(bean.getAskPrice()));
            }

            if (tvHigh != null) {
                tvHigh.setText(parseDouble(bean.getHigh()));
                tvLow.setText(parseDouble(bean.getLow()));
            }

            if (tvOpen != null) {
                tvOpen.setText(parseDouble(bean.getOpenPrice()));
                if (bean.getPrePrice() != null) {
                    tvClose.setText(parseDouble(bean.getPrePrice()));
                }
            }
        }

        //成交量、成交额展示
        showVol(bean);

        // Exceptions are printed and swallowed; one thrown in setRecentPrice also skips the layout
        // switch and changeMarketColor.
        try {
            setRecentPrice(bean);
            // The switch is one-way; a later bean that does not request it does not restore the
            // horizontal rows.
            if (bean.isNeedShowVertical()) {
                showVerticalLayout();
            }
            changeMarketColor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing previous price counts as 0; differing prices are compared as strings formatted at
     * pointNum, with element 0 left plain and element 2 coloured by the direction of the move.
     */
    private void setRecentPrice(MarketStockValueBean bean) {
        Double oldPrice = bean.getOldPrice();
        Double curPrice = bean.getCurPrice();
        if (curPrice == null) {
            tvSame.setText(R.string.market_value_default);
        } else {
            Double oldPrices = (oldPrice == null) ? 0 : oldPrice;
            String showPrice = parseDouble(curPrice);
            if (!oldPrices.equals(curPrice)) {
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
                    tvSame.setText(showPrice);
                }
            }

        }
    }


    //各项数值 变成 垂直布局
    private void showVerticalLayout() {
        // Returns early once the rows are vertical, so repeated calls do not reset layout params
        // again.
        if (v_hight.getOrientation() == LinearLayout.VERTICAL) {
            return;
        }
        setOrientation(v_hight, v_open, v_buy, v_low, v_close, v_sell);

        // In the stacked layout each value sits under its label, so the start margin that
        // separated them side by side is cleared.
        setZeroMargin(tvHigh, tvOpen, tvBuy, tvLow, tvClose, tvSell, tvVol, tvTurnover);

    }

    //设置控件 布局方式、marginStart
    private void setOrientation(LinearLayout... viewGroups) {
        for (LinearLayout viewGroup : viewGroups) {
            viewGroup.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Only LinearLayout and ConstraintLayout params are changed; other params are set back
     * unchanged, and setLayoutParams requests a relayout in every case.
     */
    private void setZeroMargin(TextView... textViews) {
        for (TextView textView : textViews) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).setMarginStart(0);
            } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).setMarginStart(0);
            }
            textView.setLayoutParams(layoutParams);
        }
    }

    private String parseDouble(Double aDouble) {
        return CommonApi.globalPrecision(aDouble, pointNum);
    }


    /**
     * Hides the volume group unless both figures are known; unlike the landscape panel it does not
     * touch any buy/sell group.
     */
    private void showVol(MarketStockValueBean bean) {
        if (vGroupVol != null) {
            Double vol = MarketHelper.getInstance().getVol(bean.getStockId());
            Double turnOver = MarketHelper.getInstance().getTurnOver(bean.getStockId());
            if (vol != null && turnOver != null) {
                vGroupVol.setVisibility(View.VISIBLE);
                getStr(tvVol, tvVolUnit, vol);
                getStr(tvTurnover, tvTurnoverUnit, turnOver);
            } else {
                vGroupVol.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unit label and scaled number use the same scale, so a scale of 1000 turns 12340 into "12.34"
     * with that scale's unit.
     */
    private void getStr(TextView textView, TextView textViewUnit, double vol) {
        final double scale = UnitUtil.getScale(vol);
        textViewUnit.setText(UnitUtil.getUnitByScale(scale));
        //缩小，保留2位小数
        textView.setText(getFormat(vol, scale));

    }

    private String getFormat(double vol, double scale) {
        return BlsFormat.format("%.2f", vol / scale);
    }


    /**
     * 更新当前价格颜色和跌涨颜色
     */
    public void changeMarketColor() {
        // Status 1 and 2 show the status text and hide the change, time and market-status views;
        // any other value shows them again, including tvMarketStatus even if it holds no text.
        if (valueBean == null) {
            return;
        }
        if (valueBean.getStockStatus() == 1) {
            //停牌
            tvSuspension.setVisibility(View.VISIBLE);
            tvOff.setVisibility(View.GONE);
            tvOffPercent.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvMarketStatus.setVisibility(View.GONE);
            tvSuspension.setText(BLResUtils.getString(R.string.market_suspension));
        } else if (valueBean.getStockStatus() == 2) {
            //退市
            tvSuspension.setVisibility(View.VISIBLE);
            tvOff.setVisibility(View.GONE);
            tvOffPercent.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvMarketStatus.setVisibility(View.GONE);
            tvSuspension.setText(BLResUtils.getString(R.string.market_delisted));
        } else {
            tvSuspension.setVisibility(View.GONE);
            tvOff.setVisibility(View.VISIBLE);
            tvOffPercent.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvMarketStatus.setVisibility(View.VISIBLE);
            //显示涨跌
            MarketUiHelper.getInstance().showChange(tvOff, tvOffPercent, valueBean.getChange(), valueBean.getChangeRate(), pointNum);
        }
    }


    /**
     * Measures ink bounds with the default typeface at the given size, not the TextView's own
     * font; empty text measures 0.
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
     * Without a bean, returns the up colour; null prices count as 0, so cur 10.2 against old 10
     * gives the up colour and equal prices the unchanged colour.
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

    /**
     * An empty text from the code leaves the view's previous text and visibility as they were.
     */
    public void changeMarketStatus(int marketStatus) {
        String marketStatusText = MarketStockValueBean.getMarketStatusText(marketStatus);
        if (!TextUtils.isEmpty(marketStatusText)) {
            tvMarketStatus.setVisibility(View.VISIBLE);
            tvMarketStatus.setText(marketStatusText);
        }
    }
}
