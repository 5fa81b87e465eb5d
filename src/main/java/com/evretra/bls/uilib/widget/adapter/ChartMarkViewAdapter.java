/*
 * Feeds a RecyclerView of label and value rows for a chart marker. Each row pairs the entry at the
 * same index in two parallel lists: the left one goes into tv_content_left and the right one into
 * tv_content_right, with no formatting of either text. The row count comes from the left list
 * alone, so the right list must hold at least as many entries.
 */
package com.evretra.bls.uilib.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.utils.TextViewUtils;

import java.util.List;

public class ChartMarkViewAdapter
        extends RecyclerView.Adapter<ChartMarkViewAdapter.ViewHolder> {

    /**
     * Left-column texts; the size of this list is the row count that getItemCount reports.
     */
    private List<MarkViewItemBean> leftItemBeans;
    private List<MarkViewItemBean> rightItemBeans;

    public ChartMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vip_rv_item_chart_mark_view_left,
                        parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarkViewItemBean leftItemBean = leftItemBeans.get(position);
        MarkViewItemBean rightItemBean = rightItemBeans.get(position);
        holder.tvContentLeft.setText(leftItemBean.getContent());
        holder.tvContentRight.setText(rightItemBean.getContent());
        // The value view is handed to TextViewUtils, which applies left-to-right direction when it
        // finds that necessary, so the value is not reordered under a right-to-left layout.
        TextViewUtils.ifNeededTextDirectionLTR(holder.tvContentRight);
    }

    @Override
    public int getItemCount() {
        return leftItemBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContentLeft;
        TextView tvContentRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up in the shared vip_rv_item_chart_mark_view_left layout; if
            // an id is missing there, findViewById returns null and binding fails on that field.
            tvContentLeft = itemView.findViewById(R.id.tv_content_left);
            tvContentRight = itemView.findViewById(R.id.tv_content_right);
        }
    }

}
