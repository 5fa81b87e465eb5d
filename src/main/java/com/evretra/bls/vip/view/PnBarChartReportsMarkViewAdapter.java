/*
 * Fills the rows of a bar chart report mark view from two parallel lists. The left text is shown
 * as is, and the right value is formatted by row position. Row 0 is a signed dollar amount. Row 1
 * has two decimals plus one string resource, and row 2 has one decimal plus another. Every later
 * row is an unsigned dollar amount. Rows are counted from the left list, so the right list needs
 * at least as many entries.
 */
package com.evretra.bls.vip.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

public class PnBarChartReportsMarkViewAdapter extends RecyclerView.Adapter<PnBarChartReportsMarkViewAdapter.ViewHolder> {

    private final List<MarkViewItemBean> leftItemBeans;

    private final List<MarkViewItemBean> rightItemBeans;

    public PnBarChartReportsMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;

    }

    @NonNull
    @Override
    public PnBarChartReportsMarkViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rv_item_chart_mark_view_left, parent, false);
        return new PnBarChartReportsMarkViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PnBarChartReportsMarkViewAdapter.ViewHolder holder, int position) {
        MarkViewItemBean leftItemBean = leftItemBeans.get(position);
        MarkViewItemBean rightItemBean = rightItemBeans.get(position);

        String content1;
        // The format depends on the row's position, not its content, so the rows must arrive in
        // this fixed order. For example, content "-4.25" at position 3 is formatted from 4.25 with
        // one decimal and gets "$" appended.
        switch (position) {
            case 1:
                content1 = GlobalUnitFormatUtils.getFormatValue(Double.parseDouble(rightItemBean.getContent()), 2) + BLStringUtils.getString(R.string.vip_strategy_handing);
                break;
            case 2:
                content1 = GlobalUnitFormatUtils.getFormatValue(Double.parseDouble(rightItemBean.getContent()), 1) + BLStringUtils.getString(R.string.vip_strategy_order);
                break;
            case 0:
                // Positive and negative values get the same two-decimal dollar text. Only zero,
                // and NaN, for which both comparisons are false, fall to the last branch.
                if (Float.parseFloat(rightItemBean.getContent()) > 0) {
                    content1 = String.format("%s$", GlobalUnitFormatUtils.getFormatValue(Float.parseFloat(rightItemBean.getContent()), 2));
                } else if (Float.parseFloat(rightItemBean.getContent()) < 0) {
                    content1 = String.format("%s$", GlobalUnitFormatUtils.getFormatValue(Float.parseFloat(rightItemBean.getContent()), 2));
                } else {
                    // This is the only branch that sets a text color. The other branches keep
                    // whatever color the view already has.
                    holder.tvContent1.setTextColor(BLResUtils.getColor(R.color.font_1));
                    content1 = "";
                }
                break;
            default:
                // Math.abs drops the sign, so -4.2 and 4.2 give the same text.
                content1 = String.format("%s$", GlobalUnitFormatUtils.getFormatValue(Math.abs(Float.parseFloat(rightItemBean.getContent())), 1));
                break;
        }


        holder.tvContent1.setText(content1);
        holder.tvContent.setText(leftItemBean.getContent());

    }

    @Override
    public int getItemCount() {
        return leftItemBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent1;
        TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content_left);
            tvContent1 = itemView.findViewById(R.id.tv_content_right);
        }
    }
}
