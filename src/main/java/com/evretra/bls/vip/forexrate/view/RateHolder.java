/*
 * Binds one rate row: name, latest price and change, over an alternating background. refreshUps
 * colours the change by its sign. It colours the price by comparing it with the bean's older
 * price, using the up and down colours from ZmqHelper.
 */
package com.evretra.bls.vip.forexrate.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ForexRateBean;
import com.galvenia.common.utils.BLResUtils;

import java.math.BigDecimal;

public class RateHolder extends RecyclerView.ViewHolder {
    private TextView tvName, tvContent, tvContent1;
    private LinearLayout clContain;

    public RateHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvContent1 = itemView.findViewById(R.id.tv_content_1);
        tvName = itemView.findViewById(R.id.tv_name);
        clContain = itemView.findViewById(R.id.cl_contain);
    }

    public void bindData(ForexRateBean forexRateBean, int position) {
        tvName.setText(forexRateBean.getName());
        int color = R.color.grey_6;
        // Even positions get font_4 and odd ones grey_6, so rows 0 and 2 share one shade and row 1
        // has the other.
        if (position % 2 == 0) {
            color = R.color.font_4;
        }
        clContain.setBackgroundResource(color);
        clContain.setOnClickListener(view -> {

        });
        refreshUps(forexRateBean, position);
    }

    public void refreshUps(ForexRateBean beanBean, int position) {
        String content = TextUtils.isEmpty(beanBean.getLatestPrice()) ? BLResUtils.getString(R.string.market_value_default) : beanBean.getLatestPrice();
        tvContent.setText(content);
        // An empty change reads as "0", which is not above zero, so it gets the down colour and
        // the label "+0".
        String upDown = TextUtils.isEmpty(beanBean.getUpsDowns()) ? "0" : beanBean.getUpsDowns();
        float ups_downs = Float.parseFloat(upDown);
        final int color_values = ups_downs > 0 ? ZmqHelper.getInstance().getUpColor() : ZmqHelper.getInstance().getDownColor();
        float oldPrice = 0f;
        float price = 0f;
        try {
            oldPrice = Float.parseFloat(beanBean.getOldLatestPrice());
            price = Float.parseFloat(beanBean.getLatestPrice());
        } catch (Exception e) {
            oldPrice = 0f;
        }
        float subPrice = getValue(oldPrice, price);
        // The difference is old minus new: old 6.5 and new 6.4 give 0.1, a fall shown in the down
        // colour, while a rise shows in the up colour.
        int colorOrigin = subPrice > 0 ? ZmqHelper.getInstance().getDownColor() : (subPrice == 0 ? BLResUtils.getColor(R.color.font_1) : ZmqHelper.getInstance().getUpColor());
        tvContent.setTextColor(colorOrigin);
        String add = upDown;
        // Non-negative changes get a plus sign, so "1.2" shows as "+1.2" and "-0.5" stays as is.
        if (!(ups_downs < 0)) {
            add = "+" + add;
        }
        tvContent1.setText(add);
        tvContent1.setTextColor(color_values);
    }

    private float getValue(float a, float b) {
        // Going through Float.toString and BigDecimal subtracts the printed decimals, so 6.5 minus
        // 6.4 gives 0.1 instead of float rounding noise.
        BigDecimal big1 = new BigDecimal(Float.toString(a));
        BigDecimal big2 = new BigDecimal(Float.toString(b));
        return big1.subtract(big2).floatValue();
    }
}
