/*
 * Binds an inventory row of the grouped table. Content entries 1 to 8 each go through getFormat
 * into their own cell, and entry 3 is also colored by its sign. Entry 0 is not read here. The
 * group-bottom flag decides which of the two dividers is shown.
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

public class LmeViewHolder extends RecyclerView.ViewHolder {

    private TextView tvInitInventory;
    private TextView tvEndInventory;
    private TextView tvInventoryChange;
    private TextView tvOpenTonnage;
    private TextView tvCancelledTonnage;
    private TextView tvCancelledWarrantsRatio;
    private TextView tvDeliveredOut;
    private TextView tvDeliveredIn;

    private View vLineNormal;
    private View vLineBottom;


    public LmeViewHolder(View itemView) {
        super(itemView);
        tvInitInventory = itemView.findViewById(R.id.tv_init_inventory);
        tvEndInventory = itemView.findViewById(R.id.tv_end_inventory);
        tvInventoryChange = itemView.findViewById(R.id.tv_inventory_change);
        tvOpenTonnage = itemView.findViewById(R.id.tv_open_tonnage);
        tvCancelledTonnage = itemView.findViewById(R.id.tv_cancelled_tonnage);
        tvCancelledWarrantsRatio = itemView.findViewById(R.id.tv_cancelled_warrantsRatio);
        tvDeliveredOut = itemView.findViewById(R.id.tv_delivered_out);
        tvDeliveredIn = itemView.findViewById(R.id.tv_delivered_in);

        vLineNormal = itemView.findViewById(R.id.v_line_normal);
        vLineBottom = itemView.findViewById(R.id.v_line_bottom);

    }

    /**
     * content needs at least nine entries; get(8) throws on a shorter list.
     */
    public void bindData(TableContent tb){
        List<String> content = tb.getContent();
        tvInitInventory.setText(getFormat(content.get(1)));
        tvEndInventory.setText(getFormat(content.get(2)));
        tvInventoryChange.setText(getFormat(content.get(3)));
        // Only the change column gets a sign color. The raw value drives it, so "-25" gives the
        // down color however getFormat renders it.
        showChange(tvInventoryChange, content.get(3));
        tvOpenTonnage.setText(getFormat(content.get(4)));
        tvCancelledTonnage.setText(getFormat(content.get(5)));

        // The ratio column also goes through getFormat, so it is shown with whatever unit
        // GlobalUnitFormatUtils returns for its value.
        tvCancelledWarrantsRatio.setText(getFormat(content.get(6)));
        tvDeliveredOut.setText(getFormat(content.get(7)));
        tvDeliveredIn.setText(getFormat(content.get(8)));

        // One divider is visible at a time; GONE drops the hidden one's layout space.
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
    private void showChange(TextView textView, String value){
        // A value Double.parseDouble rejects, including null, goes to the catch and gets the
        // neutral font_1 color.
        try{
            double change = Double.parseDouble(value);
            // Positive values get the up color and negative ones the down color; zero, including
            // -0.0, falls to the neutral branch.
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
        // The default string is fetched on every call. A cell equal to it is returned unchanged;
        // any other value becomes the formatted number followed by its unit.
        if(!BLResUtils.getString(R.string.market_value_default).equals(value)){
            return GlobalUnitFormatUtils.getFormatStr(value) + GlobalUnitFormatUtils.getUnit(value);
        }else{
            return BLResUtils.getString(R.string.market_value_default);
        }

    }


}
