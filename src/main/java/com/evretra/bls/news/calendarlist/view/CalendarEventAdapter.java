/*
 * Lists calendar events in a RecyclerView, one news_item_calendar_event row per entry of the datas
 * list inherited from ListDataAdapter. onCreateViewHolder always creates a CalendarViewHolder, and
 * onBindViewHolder hands it the position. The holder reads its bean from datas and fills the time,
 * title, stars and flag, with colors chosen by importance. The presenter passed to the constructor
 * is kept in a final field.
 */
package com.evretra.bls.news.calendarlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.interfaces.CalendarListMVP;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

@Deprecated
public class CalendarEventAdapter extends ListDataAdapter<RecyclerView.ViewHolder, CalendarEventBean> {

    private final CalendarListMVP.IPresenter iPresenter;

    CalendarEventAdapter(CalendarListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_event, parent, false);
        return new CalendarViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder creates only CalendarViewHolder, whatever the view
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CalendarViewHolder) holder).bindData(position);
    }


    class CalendarViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCountry;
        RatingBar rbImportant;
        TextView tvTime;
        TextView tvContent;
        ImageView ivImage;
        View vLine;
        View vSpace;
        private CalendarEventBean bean;

        protected void bindView(View itemView) {
            ivCountry = itemView.findViewById(R.id.iv_country);
            rbImportant = itemView.findViewById(R.id.rb_important);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivImage = itemView.findViewById(R.id.iv_image);
            vLine = itemView.findViewById(R.id.v_line);
            vSpace = itemView.findViewById(R.id.v_space);
        }

        CalendarViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        /**
         * The last row hides the divider and shows the bottom space; with 5 items, only position 4
         * does so. Both visibilities are set on every bind because holders are reused.
         */
        public void bindData(int position) {
            vLine.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
            vSpace.setVisibility(position == datas.size() - 1 ? View.VISIBLE : View.GONE);
            this.bean = datas.get(position);
            // Events whose isDetermine() is true show a fixed string instead of an HH:mm release
            // time.
            if (bean.isDetermine()) {
                tvTime.setText(tvTime.getContext().getString(R.string.news_event_detaermine));
            } else {
                String time;
                time = DateUtils.date2Str(bean.getReleasedDate(), "HH:mm");
                tvTime.setText(time);
            }
            tvContent.setText(bean.getEventContent());
            rbImportant.setRating(bean.getStar());
            //显示国旗
            ImageLoadUtils.showImageView(ivCountry.getContext(), bean.getCountryImg(), ivCountry, R.drawable.uilib_country_default_country);
            //显示具体图片
            ivImage.setVisibility(View.GONE);
            // 重要事件使用醒目的颜色
            if (bean.isImportant()) {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_6));
                rbImportant.setProgressDrawableTiled(BLResUtils.getDrawable(R.drawable.uilib_selector_rb_red));
            } else {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
                rbImportant.setProgressDrawableTiled(BLResUtils.getDrawable(R.drawable.uilib_selector_rb_yellow));
            }
        }
    }
}
