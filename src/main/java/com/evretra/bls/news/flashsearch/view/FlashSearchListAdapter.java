/*
 * Binds flash search results to one of two row layouts picked by news type: type 0 uses a news row
 * backed by FlashContentHolder, and every other type uses a calendar row backed by
 * CalendarDataHolder. Both row kinds read the inherited datas list and search terms, hide the
 * divider on the last row, format the release time and send share taps to the presenter. Calendar
 * rows also build the actual-value text with a unit taken from a percent flag or the data's scale.
 */
package com.evretra.bls.news.flashsearch.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashlist.view.FlashContentHolder;
import com.evretra.bls.news.flashsearch.interfaces.IFlashSubSearchPresenter;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class FlashSearchListAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, FlashBean> {

    private final IFlashSubSearchPresenter iPresenter;

    public FlashSearchListAdapter(IFlashSubSearchPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Any newsType other than 0 becomes view type 1; for example, 0 gives a news row and 3
        // gives a calendar row. onCreateViewHolder branches on these same two values.
        return datas.get(position).getNewsType() == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_search_list, parent, false));
        } else {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_search_list_calendar, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, which matches the view type chosen above, so every other
        // holder is a CalendarViewHolder.
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bindData(position);
        } else {
            ((CalendarViewHolder) holder).bindData(position);
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvContent;
        RecyclerView vImage;
        TextView share;
        View vLine;
        TextView tvLink;
        private FlashBean bean;
        private final FlashContentHolder contentHolder;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups must run before FlashContentHolder is built, because its constructor
            // receives tvContent, vImage and tvLink.
            bindView(NewsViewHolder.this, itemView);
            // Built once per ViewHolder and reused on every rebind; 45 dp is converted to pixels
            // for the current screen.
            contentHolder = new FlashContentHolder(iPresenter, tvContent, vImage, ScreenUtil.dp2px(45.0F), tvLink);
        }

        protected void bindView(Object target, @NonNull View view) {
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            vImage = view.findViewById(R.id.v_image);
            share = view.findViewById(R.id.bt_share);
            vLine = view.findViewById(R.id.v_line);
            tvLink = view.findViewById(R.id.tv_link);
        }

        void bindData(int position) {
            // With five items, position 4 gets INVISIBLE, which hides the divider but keeps its
            // space.
            vLine.setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            bean = datas.get(position);
            // This changes the element inside the shared list, so the presenter sees the value
            // when the same bean is later shared.
            bean.setOptType("2"); //设置数据来源
            tvTime.setText(DateUtils.date2Str(bean.getReleasedDate(), BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm()));
            // The lambda reads the bean field, so a recycled holder shares whichever item it was
            // bound to last.
            share.setOnClickListener(v -> iPresenter.v2pOnClickShare(bean));
            // The terms are handed over before bindData so the holder renders with the current
            // query.
            contentHolder.setSearchContent(searchContent, ikAnalyzeSearchTerms);
            contentHolder.bindData(bean);
            // Uses the variant that needs no context, opening the share screen as a new task.
            itemView.setOnClickListener(v -> FlashShareActivity.openSelfNewTask(bean, false));

        }
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView btShare;
        View vLine;

        TextView tvActual;
        ConstraintLayout clTagContain;
        private final CalendarDataHolder holder;

        protected void bindView(Object target, @NonNull View view) {
            tvTime = view.findViewById(R.id.tv_time);
            btShare = view.findViewById(R.id.bt_share);
            vLine = view.findViewById(R.id.v_line);
            tvActual = view.findViewById(R.id.tv_actual);
            clTagContain = view.findViewById(R.id.cl_tag_contain);
        }

        CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(CalendarViewHolder.this, itemView);
            // Wraps the whole row; the field lookups above it run first.
            holder = new CalendarDataHolder(itemView);
        }

        void bindData(int position) {
            vLine.setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);

            FlashBean bean = datas.get(position);
            clTagContain.setOnClickListener(v -> {
                // A tap on the tag area is ignored when impact is 0; otherwise it opens platform
                // selection with the stored platform.
                if (bean.getCalendarModel().getImpact() == 0) {
                    return;
                }
                PageJumpUtil.startPlatSlect(NewsSpUtil.getPlat());
            });
            tvTime.setText(DateUtils.date2Str(bean.getReleasedDate(), BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm()));
            btShare.setOnClickListener(v -> iPresenter.v2pOnClickShare(bean));
            holder.setSearchContent(searchContent, ikAnalyzeSearchTerms);
            // The holder gets its own CalendarDataBean, and the separate instance below only feeds
            // the actual-value text.
            holder.bindData(new CalendarDataBean(bean));
            CalendarDataBean calendarDataBean = new CalendarDataBean(bean);
            String previous = calendarDataBean.getPrevious();//前值
            double scale = CalendarDataHelper.getScale(calendarDataBean);
            String unit;
            // The data's own percent flag wins; otherwise the unit comes from the scale, and an
            // empty result is normalised to "".
            if (calendarDataBean.isPercentUnit()) {
                unit = "%";
            } else {
                //除非是参数本身携带的“%”,否则一律按照现有的格式解析
                unit = String.format("%s", UnitUtil.getUnitByScale(scale));
                if (StringUtil.isEmpty(unit)) {
                    unit = "";
                }
            }
            // When checkEmpty reports no actual value, the row shows the unpublished text;
            // otherwise news_actual_str is filled with the actual value, formatted together with
            // the previous value and the unit.
            tvActual.setText(NewsHelper.getInstance().checkEmpty(calendarDataBean.getActual()) ? BLResUtils.getString(R.string.news_calendar_filter_un_publish) :
                    String.format(BLResUtils.getString(R.string.news_actual_str), GlobalUnitFormatUtils.getFormatPublicStrWithUnit(previous, calendarDataBean.getActual(), unit)));

        }
    }
}
