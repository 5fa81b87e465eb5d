/*
 * Builds a chart legend as a RecyclerView list in which each row pairs a color swatch with a
 * label. The label array sets the row count, and the row at position i takes the i-th entry of a
 * fixed palette, so legend colors follow the order of the labels.
 */
package com.evretra.bls.uilib.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

public class OtherChartBottomViewAdapter extends RecyclerView.Adapter<OtherChartBottomViewAdapter.ViewHolder> {
    /**
     * Palette resolved once, when each adapter is created. onBindViewHolder indexes it by
     * position, so the label array must hold at most its 21 entries.
     */
    private int[] color_2 = {
            BLResUtils.getColor(R.color.chart_1),
            BLResUtils.getColor(R.color.chart_2),
            BLResUtils.getColor(R.color.chart_3),
            BLResUtils.getColor(R.color.chart_4),
            BLResUtils.getColor(R.color.chart_5),
            BLResUtils.getColor(R.color.chart_6),
            BLResUtils.getColor(R.color.chart_7),
            BLResUtils.getColor(R.color.chart_8),
            BLResUtils.getColor(R.color.chart_9),
            BLResUtils.getColor(R.color.chart_10),
            BLResUtils.getColor(R.color.chart_11),
            BLResUtils.getColor(R.color.chart_12),
            BLResUtils.getColor(R.color.chart_13),
            BLResUtils.getColor(R.color.chart_14),
            BLResUtils.getColor(R.color.chart_15),
            BLResUtils.getColor(R.color.chart_16),
            BLResUtils.getColor(R.color.chart_17),
            BLResUtils.getColor(R.color.chart_18),
            BLResUtils.getColor(R.color.chart_19),
            BLResUtils.getColor(R.color.chart_20),
            BLResUtils.getColor(R.color.chart_21),
    };
    /**
     * Held by reference, not copied; getItemCount reads its length on every call.
     */
    private String[] label;

    public OtherChartBottomViewAdapter(String[] label) {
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
        // Sets the swatch as a background color; for position 0 the ImageView shows chart_1 and
        // the text shows label[0].
        holder.ivLegend.setBackgroundColor(color_2[position]);
        holder.tvLabel.setText(label[position]);
    }

    @Override
    public int getItemCount() {
        return label.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLegend;
        TextView tvLabel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding does no view-tree search.
            ivLegend = itemView.findViewById(R.id.iv_legend);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
