/*
 * Shows a popup for a highlighted bar in a horizontal pending-order chart. On each highlight it
 * reads the PendingOrderDataBean attached to the BarEntry and fills in the price range and the buy
 * and sell volumes. When orderType is 1 it also chooses limit or stop labels by comparing the
 * entry's price with the current price given at construction. The popup is always drawn at the
 * same horizontal position, whatever x the chart passes in.
 */
package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.galvenia.common.utils.BLResUtils;

import java.math.BigDecimal;

public class HChartMarkView extends MarkerView {

    private float current;
    private int orderType;
    private float offset;

    private TextView tvNowPrice;
    private TextView tvBuyPrice;
    private TextView tvSalePrice;
    private TextView tvLimitBuy;
    private TextView tvLimitSell;

    public HChartMarkView(Context context , float current,int orderType) {
        super(context, R.layout.uilib_chart_view_mark_h_pending);
        this.current = current;
        this.orderType = orderType;
        tvNowPrice = findViewById(R.id.tv_mark_view_now_value);
        tvBuyPrice = findViewById(R.id.tv_mark_view_buy_value);
        tvSalePrice = findViewById(R.id.tv_mark_view_sale_value);
        tvLimitBuy = findViewById(R.id.tv_mark_view_buy_name);
        tvLimitSell = findViewById(R.id.tv_mark_view_sale_name);
        // Fixed x used by draw(): half the screen width minus 45 dp. On a 1080 px screen where 45
        // dp is 135 px, this gives 540 - 135 = 405.
        offset = (ScreenUtil.getWidth() >> 1) - ScreenUtil.dp2px(45f);
        if (ScreenUtil.isRtl()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast requires a BarEntry whose data is a PendingOrderDataBean, as PendingChartPanel
        // builds them. parseFloat below throws if the price string is null or not numeric.
        PendingOrderDataBean dataBean = (PendingOrderDataBean) ((BarEntry) e).getData();
        if(orderType == 1){
            // A price at or above the current price gets the limit labels, and a lower price gets
            // the stop labels. Other order types leave these two views as they are.
            if(Float.parseFloat(dataBean.getPrice()) >= current){
                tvLimitSell.setText(BLResUtils.getString(R.string.uilib_chart_pending_price_sell_limit));
                tvLimitBuy.setText(BLResUtils.getString(R.string.uilib_chart_pending_price_buy_limit));
            }else{
                tvLimitSell.setText(BLResUtils.getString(R.string.uilib_chart_pending_price_sell_stop));
                tvLimitBuy.setText(BLResUtils.getString(R.string.uilib_chart_pending_price_buy_stop));
            }
        }
        tvNowPrice.setText(StringUtil.isEmpty(dataBean.getPriceRange())? BLResUtils.getString(R.string.market_value_default):dataBean.getPriceRange());
        tvBuyPrice.setText(replaceNullValue(dataBean.getBuyOrder()));
        tvSalePrice.setText(replaceNullValue(dataBean.getSellOrder()));
        super.refreshContent(e, highlight);
    }

    /**
     * An empty value becomes the default placeholder. Otherwise the value is rounded to four
     * decimals and trailing zeros are stripped: "12.5" gives "12.5000" and then "12.5", and "100"
     * gives "100" rather than "1E+2" because toPlainString is used. Unparseable text is returned
     * as given.
     */
    private String replaceNullValue(String value){
        if(TextUtils.isEmpty(value)){
            return BLResUtils.getString(R.string.market_value_default);
        }
        try {
            String vv = BlsFormat.format("%.4f",Double.parseDouble(value));
            return new BigDecimal(vv).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return value;
        }
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // posX is ignored and the precomputed offset is used, so only the vertical position
        // follows the highlight.
        super.draw(canvas, offset, posY);
    }
}
