/*
 * Binds one data row of the grouped table. Content entry 1 is shown as plain text, and entries 2
 * to 4 are formatted through getFormat. The group-bottom flag picks which divider is drawn.
 */
package com.evretra.bls.data.organization.cme.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class CmeViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvType;
    private final TextView tvElectronicTradingContract;
    private final TextView tvVolume;
    private final TextView tvOpenInterest;
    private final View vLineNormal;
    private final View vLineBottom;

    public CmeViewHolder(View itemView) {
        super(itemView);
        tvType = itemView.findViewById(R.id.tv_type);
        tvElectronicTradingContract = itemView.findViewById(R.id.tv_electronic_trading_contract);
        tvVolume = itemView.findViewById(R.id.tv_volume);
        tvOpenInterest = itemView.findViewById(R.id.tv_open_interest);
        vLineNormal = itemView.findViewById(R.id.v_line_normal);
        vLineBottom = itemView.findViewById(R.id.v_line_bottom);
    }

    /**
     * content needs at least five entries, or get(4) throws; entry 0 is not read here.
     */
    public void bindData(TableContent tb){
        List<String> content = tb.getContent();
        tvType.setText(content.get(1));
        tvElectronicTradingContract.setText(getFormat(content.get(2)));
        tvVolume.setText(getFormat(content.get(3)));
        tvOpenInterest.setText(getFormat(content.get(4)));
        // Only one divider is visible at a time; GONE removes the hidden one's layout space so
        // rows don't show two lines.
        if(tb.isGroupBottomData()){
            vLineBottom.setVisibility(View.VISIBLE);
            vLineNormal.setVisibility(View.GONE);
        }else{
            vLineBottom.setVisibility(View.GONE);
            vLineNormal.setVisibility(View.VISIBLE);
        }
    }

    private String getFormat(String value){
        // The default string is looked up on every call. A cell equal to it is shown as is; any
        // other value becomes the formatted number from GlobalUnitFormatUtils followed by its
        // unit.
        if(!BLResUtils.getString(R.string.market_value_default).equals(value)){
            return GlobalUnitFormatUtils.getFormatStr(value) + GlobalUnitFormatUtils.getUnit(value);
        }else{
            return BLResUtils.getString(R.string.market_value_default);
        }

    }

}
