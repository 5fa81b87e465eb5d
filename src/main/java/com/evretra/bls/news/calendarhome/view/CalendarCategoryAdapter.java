/*
 * Shows the top category strip as a RecyclerView list of CategoryBean titles and styles one
 * selected entry. Callers fill the package-visible data list directly, register a click listener
 * and mark the current item with setSelected, which refreshes only the old and new rows.
 * CategoryBean does not override equals, so both the bind check and indexOf come down to object
 * identity.
 */
package com.evretra.bls.news.calendarhome.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarhome.entity.CategoryBean;
import com.evretra.bls.news.databinding.NewsItemCalendarCategoryBinding;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  日历最顶部分类
 */
public class CalendarCategoryAdapter extends RecyclerView.Adapter<CalendarCategoryAdapter.CalendarCategoryViewHolder> {
    /**
     * Filled from outside the adapter, and no method here notifies the adapter about it, so
     * whoever changes it must also call the matching notify method.
     */
    List<CategoryBean> data = new ArrayList<>();
    /**
     * The currently highlighted entry; null means nothing is highlighted.
     */
    CategoryBean selectedCategory;

    OnItemClickListener onItemClickListener;

    interface OnItemClickListener{
        void onItemClick(CategoryBean category,int i);
    }

    @NonNull
    @Override
    public CalendarCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CalendarCategoryViewHolder(

                NewsItemCalendarCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarCategoryViewHolder holder, int position) {
        holder.onBind(data.get(position), data.get(position) == selectedCategory);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // because rows can shift after binding; NO_POSITION means the row has no current
                // adapter position, so the click is skipped.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Requires setOnItemClickListener to have been called before any row is clicked.
                onItemClickListener.onItemClick(data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CalendarCategoryViewHolder extends RecyclerView.ViewHolder {
        NewsItemCalendarCategoryBinding binding;

        public CalendarCategoryViewHolder(@NonNull NewsItemCalendarCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both branches set colour, bold and selected state, so a recycled row never keeps the
         * previous row's style: selected rows get main_c1, bold and selected, the others get
         * main_c2 without either.
         */
        public void onBind(CategoryBean category, Boolean isSelected) {
            binding.tvCalendarCategory.setText(category.getTitle());
            if (isSelected) {
                binding.tvCalendarCategory.setTextColor(BLResUtils.getColor(R.color.main_c1));
                binding.tvCalendarCategory.setBold(true);
                binding.tvCalendarCategory.setSelected(true);

            } else {
                binding.tvCalendarCategory.setTextColor(BLResUtils.getColor(R.color.main_c2));
                binding.tvCalendarCategory.setBold(false);
                binding.tvCalendarCategory.setSelected(false);

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelected(CategoryBean bean) {
        // Both indices are looked up before selectedCategory changes, so the old row can still be
        // found; indexOf gives -1 for null or absent beans and the range checks then skip that
        // refresh. E.g. moving from item 0 to item 3 refreshes rows 0 and 3 only.
        int lastIndex = data.indexOf(selectedCategory);
        int nextIndex = data.indexOf(bean);
        selectedCategory = bean;
        if(lastIndex>=0&&lastIndex<data.size()){
            notifyItemChanged(lastIndex);
        }
        if(nextIndex>=0&&nextIndex<data.size()){
            notifyItemChanged(nextIndex);
        }
    }
}
