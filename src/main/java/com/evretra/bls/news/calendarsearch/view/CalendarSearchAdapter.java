/*
 * Binds calendar search results into list rows. Each row shows a country image loaded from the
 * network, a star rating, and the title with its search terms highlighted. The title color depends
 * on the importance flag. Tapping a row opens the calendar detail screen with an entry built from
 * that row's fields. The rows, the raw search text and the split search terms are inherited
 * fields; the fragment's p2vShowSearchContent sets the text and terms when page 1 arrives.
 */
package com.evretra.bls.news.calendarsearch.view;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardate.view.CalendarDateActivity;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.MyRatingBar;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.galvenia.common.utils.BLResUtils;

public class CalendarSearchAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, CalendarSearchModelBean> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets this same row layout, and onBindViewHolder's cast to ItemViewHolder
        // relies on that.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCountry;
        TextView tvCalendarContent;
        MyRatingBar rbImportant;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCountry = itemView.findViewById(R.id.iv_calendar_country);
            tvCalendarContent = itemView.findViewById(R.id.tv_calendar_content);
            rbImportant = itemView.findViewById(R.id.rb_calendar_important);
        }

        public void bindData(int position) {
            CalendarSearchModelBean modelBean = datas.get(position);

            ImageLoadUtils.showNetRoundImage(ivCountry.getContext(), modelBean.getCountryImg(), ivCountry, 1f, R.drawable.uilib_country_default_country);
            // Both the star count and the importance flag go to the rating bar.
            rbImportant.setBlsActiveStar(modelBean.getStar(), modelBean.isImportant());

            if (modelBean.isImportant()) {
                tvCalendarContent.setTextColor(BLResUtils.getColor(R.color.font_6));
            } else {
                tvCalendarContent.setTextColor(BLResUtils.getColor(R.color.font_1));
            }

            SpannableStringBuilder stringBuilder;
            // When the reply carried no split terms, the whole search text is matched against the
            // title instead.
            if (ikAnalyzeSearchTerms == null) {
                stringBuilder = TextHighLight.matcherSearchContent(modelBean.getTitle(), searchContent);
            } else {
                stringBuilder = TextHighLight.matcherSearchContent(modelBean.getTitle(), ikAnalyzeSearchTerms);
            }
            tvCalendarContent.setText(stringBuilder);

            // Built on each bind and captured by the click listener, so a tap opens the entry of
            // the row as last bound. A recycled holder gets a new listener when it is bound again.
            // Entries opened from here always carry fromType 1.
            CalendarDataBean calendarDataBean = new CalendarDataBean();
            calendarDataBean.setCalendarId(modelBean.getCalendarId());
            calendarDataBean.setUnscrambleId(modelBean.getUnscrambleId());
            calendarDataBean.setTitle(modelBean.getTitle());
            calendarDataBean.setWebsite(modelBean.getWebsite());
            calendarDataBean.setFromType(1);

            itemView.setOnClickListener(v -> {
                CalendarDateActivity.openSelf(itemView.getContext(), calendarDataBean);
            });
        }
    }
}
