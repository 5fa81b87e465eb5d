/*
 * Binds the data cells of a position row. Content entry 1 is plain text, and entries 2 to 4 go
 * through getFormat. Entry 4 is also colored by its sign. Entry 0 is not read here, and the
 * group-bottom flag chooses between the two divider views.
 */
package com.evretra.bls.data.organization.cme.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class LmePositionViewHolder extends RecyclerView.ViewHolder {

    private TextView tvShippingSpace;
    private TextView tvOptionOpenInterest;
    private TextView tvOptionOpenInterest2;
    private TextView tvPositionsChange;
    private View vLineNormal;
    private View vLineBottom;


    public LmePositionViewHolder(View itemView) {
        super(itemView);
        tvShippingSpace = itemView.findViewById(R.id.tv_shipping_space);
        tvOptionOpenInterest = itemView.findViewById(R.id.tv_option_open_interest);
        tvOptionOpenInterest2 = itemView.findViewById(R.id.tv_option_open_interest_2);
        tvPositionsChange = itemView.findViewById(R.id.tv_position_change);
        vLineNormal = itemView.findViewById(R.id.v_line_normal);
        vLineBottom = itemView.findViewById(R.id.v_line_bottom);

    }

    /**
     * content must have at least five entries, or get(4) throws IndexOutOfBoundsException.
     */
    public void bindData(TableContent tb){
        List<String> content = tb.getContent();

        tvShippingSpace.setText(content.get(1));
        tvOptionOpenInterest.setText(getFormat(content.get(2)));
        tvOptionOpenInterest2.setText(getFormat(content.get(3)));
        tvPositionsChange.setText(getFormat(content.get(4)));
        // The color comes from the raw value before formatting: "350" gets the up color, "-350"
        // the down color, and "0" the neutral font_1.
        showChange(tvPositionsChange, content.get(4));

        // Exactly one divider shows; the hidden one is GONE so it takes no space.
        if(tb.isGroupBottomData()){
            vLineBottom.setVisibility(View.VISIBLE);
            vLineNormal.setVisibility(View.GONE);
        }else{
            vLineBottom.setVisibility(View.GONE);
            vLineNormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 为涨跌的投机多头空头变化加颜色
     * @param value 涨跌值
     */
    private void showChange(TextView textView,String value){
        // Any value Double.parseDouble cannot read, including null, ends in the catch and uses
        // font_1, the same color as zero.
        try{
            double change = Double.parseDouble(value);
            if (change > 0) {
                textView.setTextColor(MarketUiHelper.getInstance().getUpColor());
            }else if (change < 0){
                textView.setTextColor(MarketUiHelper.getInstance().getDownColor());
            }else{
                textView.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
        }catch (Exception e) {
            textView.setTextColor(BLResUtils.getColor(R.color.font_1));
        }
    }

    private String getFormat(String value){
        // A value equal to the default string passes through unchanged. Anything else is rebuilt
        // as the formatted number plus its unit, both from GlobalUnitFormatUtils.
        if(!BLResUtils.getString(R.string.market_value_default).equals(value)){
            return GlobalUnitFormatUtils.getFormatStr(value) + GlobalUnitFormatUtils.getUnit(value);
        }else{
            return BLResUtils.getString(R.string.market_value_default);
        }

    }
}
