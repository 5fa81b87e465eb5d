/*
 * Fills a list of two-column rows for a pie chart's mark view from two parallel lists of
 * MarkViewItemBean. The left column shows a left bean's content as is. The right column shows the
 * numeric content of the right bean at the same index, formatted to two decimals and followed by a
 * string resource. The row count comes from the left list alone, so the right list must hold at
 * least as many entries.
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
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

public class PieChartMarkViewAdapter extends RecyclerView.Adapter<PieChartMarkViewAdapter.ViewHolder> {

    /**
     * The caller's lists are kept by reference, not copied, so each bind reads whatever they hold
     * at that moment.
     */
    private final List<MarkViewItemBean> leftItemBeans;

    private final List<MarkViewItemBean> rightItemBeans;

    public PieChartMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;

    }

    @NonNull
    @Override
    public PieChartMarkViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rv_item_chart_mark_view_left, parent, false);
        return new PieChartMarkViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PieChartMarkViewAdapter.ViewHolder holder, int position) {
        MarkViewItemBean leftItemBean = leftItemBeans.get(position);
        MarkViewItemBean rightItemBean = rightItemBeans.get(position);
        // This throws NumberFormatException if the right content is not a number. For example,
        // content "3.456" is parsed to 3.456 and passed to the formatter with two decimals
        // requested.
        String content1 = GlobalUnitFormatUtils.getFormatValue(Double.parseDouble(rightItemBean.getContent()), 2) + BLStringUtils.getString(R.string.vip_strategy_handing);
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
