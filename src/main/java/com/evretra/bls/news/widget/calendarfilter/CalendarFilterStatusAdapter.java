/*
 * Shows a single-choice row of status labels. select holds the index of the chosen label and
 * starts at the saved status. A tap stores the new index and rebinds every row to restyle them.
 * The adapter never writes to the filter; CompleteClickListener reads getSelect() when Complete is
 * tapped.
 */
package com.evretra.bls.news.widget.calendarfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.databinding.NewsItemSettingItemBinding;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class CalendarFilterStatusAdapter extends RecyclerView.Adapter<CalendarFilterStatusAdapter.StatusHolder>{
    /**
     * Screen width minus 64dp, split three ways. For example, a 1080 px screen at 3x density gives
     * (1080 - 192) / 3 = 296 px. The width is applied only for Chinese, so three items fit on one
     * line.
     */
    private final int itemWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(64)) / 3;
    private int select;
    private final String[] items;

    /**
     * select is an index into items; a value outside the range leaves every item unhighlighted.
     */
    CalendarFilterStatusAdapter(int select, String[] items) {
        this.select = select;
        this.items = items;
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.news_item_setting_item, parent, false);
        return new StatusHolder(view);
    }

    int getSelect() {
        return this.select;
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {

        if (LanguageUtil.isZh()) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = itemWidth;
            holder.itemView.setLayoutParams(params);
        }

        // The holder's current adapter position drives the text, the click target and the
        // highlight.
        int position2 = holder.getBindingAdapterPosition();
        holder.binding.getRoot().setText(items[position2]);

        // A full rebind is needed so the previously chosen row also loses its highlight.
        holder.binding.getRoot().setOnClickListener(v -> {
            select = position2;
            this.notifyDataSetChanged();
        });
        if(position2 == select) {
            holder.binding.getRoot().setBold(true);
            holder.binding.getRoot().setBackgroundResource(R.drawable.uilib_bg_item_select);
            holder.binding.getRoot().setTextColor(BLResUtils.getColor(R.color.theme_c3));

        } else {

            holder.binding.getRoot().setBold(false);
            holder.binding.getRoot().setBackgroundResource(R.drawable.uilib_bg_item_unselect_transparent);
            holder.binding.getRoot().setTextColor(BLResUtils.getColor(R.color.main_c1));
        }
    }

    @Override
    public int getItemCount() {
        // A null items array yields an empty list instead of a crash.
        return items == null ? 0 : items.length;
    }

    static class StatusHolder extends RecyclerView.ViewHolder {
        NewsItemSettingItemBinding binding;
        StatusHolder(View itemView) {
            super(itemView);
            binding = NewsItemSettingItemBinding.bind(itemView);
        }

    }
}
