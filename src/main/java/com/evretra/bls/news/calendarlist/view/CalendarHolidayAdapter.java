/*
 * Renders holiday rows for the calendar list. Each holder inflates the holiday item layout and
 * looks up its four views once, in its constructor. On bind it reads the bean at that position
 * from the adapter's datas list and fills three things: the country/holiday name, an
 * exchange-and-note tag, and the country image, with a default country drawable passed to the
 * image loader.
 */
package com.evretra.bls.news.calendarlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarHolidayBean;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

@Deprecated
public class CalendarHolidayAdapter extends ListDataAdapter<RecyclerView.ViewHolder, CalendarHolidayBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_holiday, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CalendarViewHolder) holder).bindData(position);
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCountry;
        TextView tvHolidayTag;
        TextView tvHoliday;
        View vLine;

        protected void bindView(Object target, View view) {
            ivCountry = view.findViewById(R.id.iv_country);
            tvHolidayTag = view.findViewById(R.id.tv_holiday_tag);
            tvHoliday = view.findViewById(R.id.tv_holiday);
            vLine = view.findViewById(R.id.v_line);
        }

        CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        public void bindData(int position) {
            // Hides the divider only on the last row, so the list has no trailing line; with 5
            // items, position 4 gets GONE and positions 0 to 3 stay VISIBLE.
            vLine.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
            CalendarHolidayBean bean = datas.get(position);
            tvHoliday.setText(String.format("%s/%s", bean.getCountry(), bean.getHolidayName()));
            // Chinese text uses the full-width colon with no space, so exchange "A" and note "B"
            // read "A：B", while other languages get "A: B".
            if (LanguageUtil.isZh()) {
                tvHolidayTag.setText(String.format("%s：%s", bean.getExchange(), bean.getNote()));
            } else {
                tvHolidayTag.setText(String.format("%s: %s", bean.getExchange(), bean.getNote()));
            }
            ImageLoadUtils.showImageView(ivCountry.getContext(), bean.getCountryImg(), ivCountry, R.drawable.uilib_country_default_country);
        }
    }
}
