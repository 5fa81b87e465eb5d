/*
 * Binds the product title cell of a grouped table row. Content entry 0 shows only on a group's
 * first row, and the bottom divider shows only on its last row.
 */
package com.evretra.bls.data.organization.cme.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.macrodata.R;

import java.util.List;

public class LmeContentTitleViewHolder extends RecyclerView.ViewHolder {

    private TextView tvProduct;
    private View vLineBottom;

    public LmeContentTitleViewHolder(View itemView) {
        super(itemView);
        tvProduct = itemView.findViewById(R.id.tv_product);
        vLineBottom = itemView.findViewById(R.id.v_line_bottom);
    }



    public void bindData(TableContent tb){
        List<String> content = tb.getContent();
        // Other rows are cleared so a recycled holder does not keep an earlier product name.
        if (tb.isTopData()){
            tvProduct.setText(content.get(0));
        }else{
            tvProduct.setText("");
        }

        if(tb.isGroupBottomData()){
            vLineBottom.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the line's space, so row height stays the same with or without the
            // divider.
            vLineBottom.setVisibility(View.INVISIBLE);
        }
    }
}
