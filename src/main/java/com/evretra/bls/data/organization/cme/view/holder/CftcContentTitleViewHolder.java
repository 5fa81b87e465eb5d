/*
 * Binds the left title cell of a grouped table row. Only a group's first row shows content entries
 * 0 and 1, and only its last row shows the bottom divider.
 */
package com.evretra.bls.data.organization.cme.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.macrodata.R;

import java.util.List;

public class CftcContentTitleViewHolder extends RecyclerView.ViewHolder {

    private TextView tvKindAndExchange;
    private TextView tvUnit;
    private View vLineBottom;

    public CftcContentTitleViewHolder(View itemView) {
        super(itemView);
        tvKindAndExchange = itemView.findViewById(R.id.tv_kind_and_exchange);
        tvUnit = itemView.findViewById(R.id.tv_unit);
        vLineBottom = itemView.findViewById(R.id.v_line_bottom);
    }

    public void bindData(TableContent tb){
        List<String> content = tb.getContent();
        // Rows that are not the top row are cleared rather than left alone, because a recycled
        // holder may still carry text from an earlier top row.
        if (tb.isTopData()){
            tvKindAndExchange.setText(content.get(0));
            tvUnit.setText(content.get(1));
        }else{
            tvKindAndExchange.setText("");
            tvUnit.setText("");
        }
        if(tb.isGroupBottomData()){
            vLineBottom.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the line's space, so every row keeps the same height
            // whether or not the divider shows.
            vLineBottom.setVisibility(View.INVISIBLE);
        }
    }
}
