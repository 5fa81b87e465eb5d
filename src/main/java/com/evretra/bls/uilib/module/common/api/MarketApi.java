/*
 * Updates a price TextView in place. It formats the new price, writes it, and colors it up, down
 * or default by comparing it with the text shown before, with "0.0" standing for no earlier price.
 */
package com.evretra.bls.uilib.module.common.api;

import android.text.TextUtils;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.galvenia.common.utils.BLResUtils;

public class MarketApi {
    /**
     * Shared with CommonApi.getMarketNewColor, which returns the default color instead of
     * comparing when the old value equals it.
     */
    public static final String MARKET_INIT_DEFAULT_VALUE = "0.0";

    /**
     * 对tv 显示的价格进行对比.更新其字体颜色
     *
     * @param getPrice  取出的价格
     */
    public static void changeStockValue(TextView tvPrice, Double getPrice, int digit) {
        // The old text is read before setText overwrites it, because it is the baseline for the
        // color choice.
        String tvPriceValue = tvPrice.getText().toString();

        // The placeholder or an empty view becomes "0.0", so the first real price gets the default
        // color rather than up or down.
        if (tvPriceValue.equals(BLResUtils.getString(R.string.market_value_default)) || TextUtils.isEmpty(tvPriceValue)) {
            tvPriceValue = MARKET_INIT_DEFAULT_VALUE;
        }
        if (getPrice == null) {
            //当没有值的时候赋值默认
            tvPrice.setText(BLResUtils.getString(R.string.market_value_default));
            tvPrice.setTextColor(UpDownColorHelper.getInstance().getDefaultColor());
        } else {
            String getPriceStr = NumberUtils.formatStrict(getPrice, digit);
            tvPrice.setText(getPriceStr);
            int colorId = CommonApi.getMarketNewColor(tvPriceValue, getPriceStr);
            // 0 means the price is unchanged, so the view keeps its previous color.
            if (colorId != 0) {
                tvPrice.setTextColor(colorId);
            }

        }
    }
}
