/*
 * Shows the calendar filter labels as toggle chips in a RecyclerView. Position 0 is tied to
 * isShowData, position 1 to isShowEvent and position 2 to isShowHoliday. A tap flips the matching
 * flag, sets isChange and asks the adapter to rebind that row. The rebind then calls setCheck to
 * restyle the chip from the new flag value.
 */
package com.evretra.bls.news.widget.calendarfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.databinding.NewsItemSettingItemTypeBinding;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class CalendarFilterTypeAdapter extends RecyclerView.Adapter<CalendarFilterTypeAdapter.StatusHolder>{

    private final String[] items;
    public boolean isChange =false;

    boolean isShowData;
    boolean isShowHoliday;
    boolean isShowEvent;


    /**
     * Splits the screen width into three columns after removing 64dp of spacing; for a 1080px
     * screen at density 3, 64dp is 192px, so each item is (1080 - 192) / 3 = 296px.
     */
    private final int itemWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(4 * 8 + 16 * 2)) / 3;


    CalendarFilterTypeAdapter(String[] items){
        this.items = items;
    }


    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_setting_item_type,parent,false);
        return new StatusHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        // The fixed three-column width is applied only for Chinese; other languages keep the width
        // from the layout.
        if (LanguageUtil.isZh()) {
            ViewGroup.LayoutParams itemLp = holder.itemView.getLayoutParams();
            itemLp.width = itemWidth;
            holder.itemView.setLayoutParams(itemLp);
        }


        holder.binding.getRoot().setText(items[position]);
        // The listener uses the position captured at bind time, so it relies on the row being
        // rebound before that position changes.
        holder.binding.getRoot().setOnClickListener((v)->{
            // Items 1 and 2 map to event and holiday in that order, and any position above 2 flips
            // no flag.
            switch (position){
                case 0:{
                    isShowData = !isShowData;
                    break;
                }
                case 1:{
                    isShowEvent = !isShowEvent;
                    break;
                }
                case 2:{
                    isShowHoliday = !isShowHoliday;
                    break;
                }
            }
            // Set on every tap, even when a second tap restores the original value.
            isChange = true;
            // Rebinding this one row runs onBindViewHolder again, which applies the new checked
            // style.
            CalendarFilterTypeAdapter.this.notifyItemChanged(position);
        });

        switch (position){
            case 0:{
                setCheck(isShowData, holder);
                break;
            }
            case 1:{
                setCheck(isShowEvent, holder);
                break;
            }
            case 2:{
                setCheck(isShowHoliday, holder);
                break;
            }
        }


    }

    /**
     * Checked chips get bold theme_c3 text on the selected background, and unchecked chips get
     * plain main_c1 text on the transparent one.
     */
    private void setCheck(boolean check, StatusHolder holder) {
        if(check == true){
            holder.binding.getRoot().setBold(true);
            holder.binding.getRoot().setBackgroundResource(R.drawable.uilib_bg_item_select);
            holder.binding.getRoot().setTextColor(BLResUtils.getColor(R.color.theme_c3));
        }else{
            holder.binding.getRoot().setBold(false);
            holder.binding.getRoot().setBackgroundResource(R.drawable.uilib_bg_item_unselect_transparent);
            holder.binding.getRoot().setTextColor(BLResUtils.getColor(R.color.main_c1));
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list rather than a NullPointerException.
        if(items == null){
            return 0;
        }
        return items.length;
    }
    static class StatusHolder extends RecyclerView.ViewHolder{
        NewsItemSettingItemTypeBinding binding;

        StatusHolder(@NonNull View itemView) {
            super(itemView);
            binding = NewsItemSettingItemTypeBinding.bind(itemView);
        }
    }
}
