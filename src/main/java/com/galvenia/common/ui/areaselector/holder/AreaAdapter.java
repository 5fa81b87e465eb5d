/*
 * Feeds a list of area records into a RecyclerView and hands each row to an AreaHolder with the
 * current search keyword and the code-visibility flag. Row clicks go to the selector's item click
 * listener. setData and setAreaCodeVisibility both redraw every row, so the keyword and the flag
 * apply to the whole list at once.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.areaselector.STLAreaSelectorView;
import com.galvenia.common.ui.areaselector.bean.STLAreaInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaHolder> {
    private List<STLAreaInfo> data;
    private STLAreaSelectorView.OnItemClickListener onItemClickListener;
    private String keyword;

    /**
     * Package-visible and read on every bind; setting it directly skips the redraw that
     * setAreaCodeVisibility triggers.
     */
    boolean areaCodeVisibility;

    public List<STLAreaInfo> getData() {
        return data;
    }

    public AreaAdapter(boolean areaCodeVisibility){
        this.areaCodeVisibility = areaCodeVisibility;
    }



    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call; a null list throws from addAll.
     */
    public void setData(List<? extends STLAreaInfo> data,String keyword){
        if(this.data==null){
            this.data =new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        this.keyword=keyword;
        notifyDataSetChanged();
    }

    public void setAreaCodeVisibility(boolean visibility){
        this.areaCodeVisibility = visibility;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stl_ui_item_area_content,parent,false);
        return new AreaHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        holder.bindData(position,data,keyword,areaCodeVisibility);
        holder.itemView.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                // The position is read when the click happens, not captured at bind time, because
                // rows can move after binding; NO_POSITION means the row is gone or not yet laid
                // out.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClickListener.onItemClick(adapterPosition,data.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until the first setData call creates the list.
        return data==null?0:data.size();
    }

    public void setOnItemClickListener(STLAreaSelectorView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
