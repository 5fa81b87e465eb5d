/*
 * Fills the rows of a scatter chart marker, pairing a label from the left list with a value from
 * the right list at the same index. onBindViewHolder formats the value purely by row position. Row
 * 0 is a two-decimal number followed by a space and the vip_strategy_handing text, row 1 is a
 * two-decimal number with a trailing '$', and every later row is a duration given in seconds.
 * Every value must parse as a number, or binding throws.
 */
package com.evretra.bls.uilib.widget.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

/**
 * 散点图
 */
public class ScatterChartMarkViewAdapter extends RecyclerView.Adapter<ScatterChartMarkViewAdapter.ViewHolder> {

    private final List<MarkViewItemBean> leftItemBeans;
    private final List<MarkViewItemBean> rightItemBeans;

    public ScatterChartMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.vip_rv_item_chart_mark_view_left, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarkViewItemBean itemBean1 = leftItemBeans.get(position);
        MarkViewItemBean itemBean2 = rightItemBeans.get(position);
        //  设置Num值
        String numStr = "";

        // The row index alone decides what each value means, so the right list has to keep this
        // order: count first, amount second, durations after that.
        switch (position) {
            case 0:
                numStr = GlobalUnitFormatUtils.getFormatValue(Double.parseDouble(itemBean2.getContent()), 2) + " " + BLStringUtils.getString(R.string.vip_strategy_handing);
                break;
            case 1:
                // String.format puts the '$' after the value; for example, if the formatter
                // returns 12.50, the text is 12.50$.
                numStr = String.format("%s$", GlobalUnitFormatUtils.getFormatValue(Float.parseFloat(itemBean2.getContent()), 2));
                break;
            default:
                //  持仓周期,获取到的是秒数，需要格式化转化一下
                float downTime = Float.parseFloat(itemBean2.getContent());
                // The unit is picked by size: under 60 minutes shows whole minutes through
                // getFormatValueUp with no decimals, under 24 hours shows hours with one decimal,
                // and anything longer shows days with one decimal. Examples: 1800 s gives 30
                // minutes; 5400 s gives 90 minutes, so it is shown as 1.5 hours; 172800 s gives 48
                // hours, so it is shown as 2 days.
                float minute = downTime / 60;
                if (minute < 60) {
                    numStr = GlobalUnitFormatUtils.getFormatValueUp(minute, 0) + BLStringUtils.getString(R.string.common_unit_minute);
                } else {
                    // Exactly 3600 s gives 60 minutes, which fails the minute test and lands here
                    // as 1 hour; in the same way, 86400 s gives 24 hours and falls through to 1
                    // day.
                    float hour = downTime / (60 * 60);
                    if (hour < 24) {
                        numStr = GlobalUnitFormatUtils.getFormatValue(hour, 1) + BLStringUtils.getString(R.string.common_unit_hour);
                    } else {
                        float day = downTime / (24 * 60 * 60);
                        numStr = GlobalUnitFormatUtils.getFormatValue(day, 1) + BLStringUtils.getString(R.string.common_unit_day);
                    }
                }
                break;
        }
        holder.tvContent1.setText(numStr);
        holder.tvContent.setText(itemBean1.getContent());
    }

    @Override
    public int getItemCount() {
        return leftItemBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvContent1;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content_left);
            tvContent1 = view.findViewById(R.id.tv_content_right);
        }
    }
}
