/*
 * Maps an order tag's entry code, sign and point count to the label text and colours that
 * AppendTagTextView draws. tagEntry selects the state. For entry 3, the sign of tagType selects
 * gain, loss or neutral text and colours, with up and down colours taken from UpDownColorHelper.
 * getTagSolidColor returns -1 for outline-only tags, which the view treats as "no fill".
 */
package com.evretra.bls.uilib.widget.news;

import android.graphics.Color;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class TagHelper {

    /**
     * get tag text
     * 1 - pending order
     * 2 - open order
     * 3 - close order, with gain/loss points
     * otherwise - expired
     */
    public static String getTagText(int tagEntry, int tagType, int points) {
        switch (tagEntry) {
            case 1:
                return BLStringUtils.getString(R.string.news_for_analyst_order_pending);
            case 2:
                return BLStringUtils.getString(R.string.market_status_open);
            case 3:
                StringBuilder pointSignStringBuilder = new StringBuilder();
                if (tagType > 0) {
                    pointSignStringBuilder.append(BLStringUtils.getString(R.string.uilib_chart_pending_price_gain));
                } else if (tagType < 0) {
                    pointSignStringBuilder.append(BLStringUtils.getString(R.string.uilib_chart_pending_price_loss));
                } else {
                    pointSignStringBuilder.append(BLStringUtils.getString(R.string.vip_strategy_profit_loss));
                }
                // Example: tagType 1 with points 25 gives the gain text plus " +25 Points";
                // tagType -1 gives " -25 Points"; tagType 0 gives " 25 Point". The points value is
                // appended as given.
                pointSignStringBuilder
                        .append(tagType > 0 ? " +" + points + " Points" : tagType < 0 ? " -" + points + " Points" : " " + points+ " Point");
                return pointSignStringBuilder.toString();
            default:
                return BLStringUtils.getString(R.string.news_for_analyst_order_expired);
        }
    }

    /**
     * get color of tag text
     * 2 - open order
     * 3 - close order: white when there is gain or loss
     */
    public static int getTagTextColor(int tagEntry, int tagType) {
        // Entry 1, any unknown entry and a neutral entry 3 keep main_c3. A gain or loss entry 3
        // uses opaque white so the text stays readable on its filled background.
        int defColor = BLResUtils.getColor(R.color.main_c3);
        int fontColor = defColor;
        switch (tagEntry) {
            case 2:
                fontColor = BLResUtils.getColor(R.color.color_01E0AF);
                break;
            case 3:
                if (tagType != 0) {
                    fontColor = 0xffffffff;
                }
                break;
        }
        return fontColor;
    }

    /**
     * Only entry 3 with a non-zero tagType changes the stroke, to the up or down colour. Every
     * other case keeps the default stroke colour.
     */
    public static int getStrokeColor(int tagEntry, int tagType) {
        int defStrokeColor = Color.parseColor("#e1e1e6");
        int strokeColor = defStrokeColor;
        switch (tagEntry) {
            case 1:
                strokeColor = defStrokeColor;
                break;
            case 2:
                break;
            case 3:
                if (tagType == 0) {
                    strokeColor = defStrokeColor;
                } else if (tagType > 0) {
                    strokeColor = UpDownColorHelper.getInstance().getUpColor();
                } else {
                    strokeColor = UpDownColorHelper.getInstance().getDownColor();
                }
                break;
        }
        return strokeColor;
    }

    /**
     * Stays -1 (outline only) for entries 1, 2, unknown entries and a neutral entry 3. Only gain
     * or loss on entry 3 returns a fill, matching the stroke colour.
     */
    public static int getTagSolidColor(int tagEntry, int tagType) {
        int solidColor = -1;
        switch (tagEntry) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                if (tagType == 0) {
                    solidColor = -1;
                } else if (tagType > 0) {
                    solidColor = UpDownColorHelper.getInstance().getUpColor();
                } else {
                    solidColor = UpDownColorHelper.getInstance().getDownColor();
                }
                break;
        }
        return solidColor;
    }
}
