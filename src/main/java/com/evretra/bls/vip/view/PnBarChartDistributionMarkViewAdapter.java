/*
 * Fills the two-column rows of a bar chart distribution mark view from two parallel lists. A left
 * bean's text goes on the left, and the right bean's number, shown as a dollar amount, goes on the
 * right. Rows are counted from the left list, so the right list needs at least as many entries.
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

import java.util.List;

public class PnBarChartDistributionMarkViewAdapter extends RecyclerView.Adapter<PnBarChartDistributionMarkViewAdapter.ViewHolder> {

    /**
     * Held by reference, so each bind reads the list's current contents at that position.
     */
    private final List<MarkViewItemBean> leftItemBeans;

    private final List<MarkViewItemBean> rightItemBeans;

    public PnBarChartDistributionMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;

    }

    @NonNull
    @Override
    public PnBarChartDistributionMarkViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rv_item_chart_mark_view_left, parent, false);
        return new PnBarChartDistributionMarkViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PnBarChartDistributionMarkViewAdapter.ViewHolder holder, int position) {
        MarkViewItemBean leftItemBean = leftItemBeans.get(position);
        MarkViewItemBean rightItemBean = rightItemBeans.get(position);
        String content1;
        // Both comparisons are false for zero, negative zero and NaN, so all three print "0$". For
        // example, "-1.5" goes through the formatter with two decimals and gets "$" appended,
        // while "0" skips the formatter. Non-numeric content throws NumberFormatException.
        if (Float.parseFloat(rightItemBean.getContent()) > 0 || Float.parseFloat(rightItemBean.getContent()) < 0) {
            content1 = String.format("%s$", GlobalUnitFormatUtils.getFormatValue(Float.parseFloat(rightItemBean.getContent()), 2));
        } else {
            content1 = "0$";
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
