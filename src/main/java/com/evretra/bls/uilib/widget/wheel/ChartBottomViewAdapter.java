/*
 * Builds one legend row per label. Each row inflates the chart-bottom item layout, and binding
 * fills its legend view's background with the colour at the label's index and shows the label
 * text. The row count is the label array length.
 */
package com.evretra.bls.uilib.widget.wheel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 图表底部图例: 每个标签配同序号的图表颜色 (标签多于颜色时循环使用).
 */
public class ChartBottomViewAdapter extends RecyclerView.Adapter<ChartBottomViewAdapter.ViewHolder> {
    /**
     * Twenty-one colours; position 23 wraps to index 2, which is chart_3.
     */
    private static final int[] COLOR_RES = {
            R.color.chart_1, R.color.chart_2, R.color.chart_3, R.color.chart_4, R.color.chart_5,
            R.color.chart_6, R.color.chart_7, R.color.chart_8, R.color.chart_9, R.color.chart_10,
            R.color.chart_11, R.color.chart_12, R.color.chart_13, R.color.chart_14, R.color.chart_15,
            R.color.chart_16, R.color.chart_17, R.color.chart_18, R.color.chart_19, R.color.chart_20,
            R.color.chart_21,
    };
    private final String[] label;

    public ChartBottomViewAdapter(String[] label) {
        this.label = label;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rv_item_chart_bottom_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The colour is resolved through BLResUtils on every bind, not cached.
        holder.ivLegend.setBackgroundColor(BLResUtils.getColor(COLOR_RES[position % COLOR_RES.length]));
        holder.tvLabel.setText(label[position]);
    }

    @Override
    public int getItemCount() {
        return label.length;
    }

    /**
     * Looks up both views once per inflated row, so rebinding only sets the colour and the text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLegend;
        TextView tvLabel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLegend = itemView.findViewById(R.id.iv_legend);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
