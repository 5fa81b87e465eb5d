/*
 * Binds the data cells of one grouped table row. Content entry 2 is shown as is, and entries 3 to
 * 5 go through getFormat. Entry 5 is also colored by its sign. The group-bottom flag picks which
 * of two divider views is drawn. Entries 0 and 1 are not read here; they are the ones
 * CftcContentTitleViewHolder reads.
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

public class CftcViewHolder extends RecyclerView.ViewHolder {
    /**
     * Resolved once when the class is loaded and shared by every instance; getFormat compares each
     * cell value against it.
     */
    private final static String DEFAULT_VALUE = BLResUtils.getString(R.string.market_value_default);

    private final TextView tvShippingSpace;
    private final TextView tvDeadLine1;
    private final TextView tvDeadLine2;
    private final TextView tvPositionChange;

    private final View vLineNormal;
    private final View vLineBottom;

    public CftcViewHolder(View itemView) {
        super(itemView);
        tvShippingSpace = itemView.findViewById(R.id.tv_shipping_space);
        tvDeadLine1 = itemView.findViewById(R.id.tv_deadline_1);
        tvDeadLine2 = itemView.findViewById(R.id.tv_deadline_2);
        tvPositionChange = itemView.findViewById(R.id.tv_position_change);
        vLineNormal = itemView.findViewById(R.id.v_line_normal);
        vLineBottom = itemView.findViewById(R.id.v_line_bottom);
    }

    /**
     * content must have at least six entries; on a shorter list get(5) throws
     * IndexOutOfBoundsException.
     */
    public void bindData(TableContent tb){
        List<String> content = tb.getContent();
        tvShippingSpace.setText(content.get(2));
        tvDeadLine1.setText(getFormat(content.get(3)));
        tvDeadLine2.setText(getFormat(content.get(4)));
        tvPositionChange.setText(getFormat(content.get(5)));
        // The color is decided from the raw string, not the formatted text, so "-1200" is parsed
        // as a negative number and gets the down color.
        showChange(tvPositionChange,content.get(5));
        // Exactly one divider is visible at a time; GONE drops the hidden one's layout space, so
        // only one line is drawn.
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
        // Any value that Double.parseDouble rejects, including null, lands in the catch and gets
        // the neutral font_1 color.
        try{
            double change = Double.parseDouble(value);
            if (change > 0) {
                textView.setTextColor(MarketUiHelper.getInstance().getUpColor());
            }else if (change < 0){
                textView.setTextColor(MarketUiHelper.getInstance().getDownColor());
            }else{
                // Zero, including -0.0, is neither up nor down and uses the same neutral color as
                // an unparsable value.
                textView.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
        }catch (Exception e) {
            textView.setTextColor(BLResUtils.getColor(R.color.font_1));
        }
    }

    private String getFormat(String value){
        // A value equal to the default string is returned unchanged; any other value is shown as
        // the formatted number followed by the unit, both from GlobalUnitFormatUtils.
        if(!DEFAULT_VALUE.equals(value)){
            return GlobalUnitFormatUtils.getFormatStr(value)+GlobalUnitFormatUtils.getUnit(value);
        }else{
            return DEFAULT_VALUE;
        }
    }


}
