/*
 * Binds CalendarDataBean rows into a RecyclerView, optionally followed by one trailing "more" row
 * that opens the home page and posts a news tab-switch event. Each data row settles which symbol
 * to display and formats the actual value with its unit. It shows the reminder control only for
 * unreleased events and hands the remaining fields to CalendarDataHolder. Row, reminder and
 * tag-area clicks are forwarded to CalendarPresenter with the bean bound at that moment. A rebind
 * carrying payloads takes a separate symbol path that keeps whatever symbol CalendarHelper already
 * stored for the calendar id.
 */
package com.evretra.bls.news.calendarlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.presenter.CalendarPresenter;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.utils.CalendarAlarmHelper;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.module.common.db.CalendarHelper;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.module.news.event.NewsMainTabShiftEvent;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class CalendarDataAdapter extends ListDataAdapter<RecyclerView.ViewHolder, CalendarDataBean> {

    private final CalendarPresenter iPresenter;
    /**
     * When true, getItemCount adds one extra position after the data, which getItemViewType maps
     * to the "more" row.
     */
    private boolean showMore = false;

    public CalendarDataAdapter(CalendarPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public CalendarDataAdapter(CalendarPresenter iPresenter, boolean showMore) {
        this.iPresenter = iPresenter;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the trailing "more" row; every other type inflates a calendar data row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_item_more, parent, false);
            return new MoreHolder(inflate);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_data, parent, false);
        return new CalendarViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads the superclass handles the bind. With payloads only calendar rows are
        // rebound, in notify mode, and the "more" row is left as it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof CalendarViewHolder) {
            ((CalendarViewHolder) holder).bindData(position, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CalendarViewHolder) {
            ((CalendarViewHolder) holder).bindData(position, false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so getItemViewType and bindData are not reached while
        // datas is null.
        if (datas == null) {
            return 0;
        } else {
            if (showMore) {
                return datas.size() + 1;
            } else
                return datas.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The only position equal to datas.size() is the extra row added by showMore; for example,
        // 5 beans with showMore give 6 items, and position 5 gets type 0.
        return position == datas.size() ? 0 : 1;
    }

    static class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(@NonNull View itemView) {
            super(itemView);
            View viewById = itemView.findViewById(R.id.cl_contain);
            // The click both navigates home and posts the tab event, with the arguments passed
            // through as given.
            viewById.setOnClickListener(view -> {
                PageJumpUtil.startHome(0);
                EventBusUtil.post(new NewsMainTabShiftEvent(2));
            });
        }
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reassigned on every bind; the click listeners set in the constructor read this field
         * when clicked, so they act on the bean currently shown.
         */
        private CalendarDataBean bean;
        private final CalendarDataHolder holder;
        View vRemind;
        ImageView ivRemind;
        TextView tvRemind;
        ConstraintLayout clTagContain;
        TextView tvActual;
        View vLine;
        View vSpace;

        /**
         * The time label is hidden on every row built by this adapter.
         */
        protected void bindView(View itemView) {
            vRemind = itemView.findViewById(R.id.v_calendar_remind);
            ivRemind = itemView.findViewById(R.id.iv_calendar_remind);
            tvRemind = itemView.findViewById(R.id.tv_calendar_remind);
            clTagContain = itemView.findViewById(R.id.cl_tag_contain);
            tvActual = itemView.findViewById(R.id.tv_actual);
            View viewById = itemView.findViewById(R.id.tv_calendar_time);
            viewById.setVisibility(View.GONE);
            vLine = itemView.findViewById(R.id.v_line);
            vSpace = itemView.findViewById(R.id.v_space);
        }


        CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            holder = new CalendarDataHolder(itemView);
            bindView(itemView);
            itemView.setOnClickListener(v -> CalendarDataAdapter.this.iPresenter.v2pOnClickItem(bean));
            vRemind.setOnClickListener(v -> CalendarDataAdapter.this.iPresenter.v2pOnClickRemind(bean));
        }

        public void bindData(int position, boolean isNotify) {
            // The last row drops its divider and shows the bottom spacer instead; with 3 beans
            // only position 2 does so.
            vLine.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
            vSpace.setVisibility(position == datas.size() - 1 ? View.VISIBLE : View.GONE);
            bean = datas.get(position);
            // By default the displayed symbol is the first up/down entry's name, when that entry
            // exists.
            if (BLCollectionUtils.isNotEmpty(bean.getUpDowns()) && bean.getUpDowns().get(0) != null)
                bean.setShowSymbol(bean.getUpDowns().get(0).getSymbolName());
            // Notify mode reads the symbol stored for this calendar id. If none is stored, the
            // current one is saved; if a different one is stored, the stored one replaces it.
            if (isNotify) {
                String sysmols = CalendarHelper.queryVarietiesByCalendarId(bean.getCalendarId());
                if (StringUtil.isEmpty(sysmols)) {
                    CalendarHelper.saveVarieties(bean.getCalendarId(), bean.getShowSymbol());
                } else if (!StringUtil.isEquals(bean.getShowSymbol(), sysmols)) {
                    bean.setShowSymbol(sysmols);
                }
            } else {
                // Null entries are skipped, as is any entry whose up case and down case each reach
                // a probability of 100; the first other entry becomes the shown symbol and is
                // saved. Example: upUp 100, upDown 0, dnUp 0, dnDown 100 is skipped. If every
                // entry is skipped, the symbol taken from the first entry stays and nothing is
                // saved.
                if (bean.getUpDowns() != null && !bean.getUpDowns().isEmpty()) {
                    for (CalendarUpDowns calendarMatchVarieties : bean.getUpDowns()) {
                        if (calendarMatchVarieties != null) {
                            if (Math.max(calendarMatchVarieties.getUpUpProb(), calendarMatchVarieties.getUpDownProb()) == 100
                                    && Math.max(calendarMatchVarieties.getDnUpProb(), calendarMatchVarieties.getDnDownProb()) == 100)
                                continue;
                            bean.setShowSymbol(calendarMatchVarieties.getSymbolName());
                            CalendarHelper.saveVarieties(bean.getCalendarId(), bean.getShowSymbol());
                            break;
                        }
                    }
                }
            }
            // The listener is replaced on each bind so it carries this bind's position; beans with
            // impact 0 ignore the tap.
            clTagContain.setOnClickListener(v -> {
                if (bean.getImpact() == 0)
                    return;
                CalendarVarietiesBean calendarVarietiesBean = new CalendarVarietiesBean();
                calendarVarietiesBean.setSymbolList(bean.getAllUpDownsSymbolNames());
                calendarVarietiesBean.setPosition(position);
                calendarVarietiesBean.setCalendarId(bean.getCalendarId());
                CalendarDataAdapter.this.iPresenter.v2pOnClickPlat(calendarVarietiesBean);
            });
            String prevData = bean.getPrevious();
            Double scale = CalendarDataHelper.getScale(bean);
            String unitStr;
            // Percent values use "%". Otherwise the unit comes from the scale given by
            // CalendarDataHelper, with an empty result normalized to "".
            if (bean.isPercentUnit()) {
                unitStr = "%";
            } else {
                unitStr = String.format("%s", UnitUtil.getUnitByScale(scale));
                if (StringUtil.isEmpty(unitStr)) {
                    unitStr = "";
                }
            }

            String actualStr;
            // An empty actual shows the unpublished label. Otherwise the actual is formatted
            // together with the previous value and unit into the news_actual_str template.
            if (NewsHelper.getInstance().checkEmpty(bean.getActual())) {
                actualStr = BLResUtils.getString(R.string.news_calendar_filter_un_publish);
            } else {
                actualStr = String.format(BLResUtils.getString(R.string.news_actual_str),
                        GlobalUnitFormatUtils.getFormatPublicStrWithUnit(prevData, bean.getActual(), unitStr
                        ));
            }
            tvActual.setText(actualStr);

            showClock(bean);

            // Time display is switched on before CalendarDataHolder fills in the remaining fields.
            holder.setShowTime(true);
            holder.bindData(bean);

            // Text widths are measured here but not used for layout
            float width = ScreenUtil.getWidth() -
                    ScreenUtil.dp2px(40);
            float tempTextWidth = holder.tvPrevious.getPaint().measureText(holder.tvPrevious.getText().toString());
            if (holder.tvPreviousTag.getVisibility() == View.VISIBLE) {
                tempTextWidth += holder.tvPreviousTag.getPaint().measureText(holder.tvPreviousTag.getText().toString()) + ScreenUtil.dp2px(6);
            }
            float consensusTextWidth = holder.tvConsensus.getPaint().measureText(holder.tvConsensus.getText().toString());
            width = width - tempTextWidth - ScreenUtil.dp2px(24) - consensusTextWidth - ScreenUtil.dp2px(24);
            float actualTextWidth = tvActual.getPaint().measureText(actualStr);
            float targetTextWidth = ScreenUtil.dp2px(16);

        }

        /**
         * The reminder is offered only for events not yet released that have no actual value; a
         * release time equal to the current time still counts as upcoming.
         */
        private void showClock(CalendarDataBean item) {
            long currentMills = DateUtils.getMills();
            if (item.getReleasedDate() >= currentMills && NewsHelper.getInstance().checkEmpty(item.getActual())) {
                vRemind.setVisibility(View.VISIBLE);
                ivRemind.setVisibility(View.VISIBLE);
                tvRemind.setVisibility(View.VISIBLE);
                // A null alarm of type 1 for this calendar id means no reminder is set, so the
                // unselected icon and text are shown; otherwise the selected ones are.
                if (CalendarAlarmHelper.getInstance().getAlarm(1, item.getCalendarId()) == null) {
                    ivRemind.setImageResource(R.drawable.news_ic_remind);
                    tvRemind.setTextColor(BLResUtils.getColor(R.color.font_10));
                    tvRemind.setText(R.string.new_remind_add_no);

                } else {
                    ivRemind.setImageResource(R.drawable.news_ic_remind_sel);
                    tvRemind.setTextColor(BLResUtils.getColor(R.color.font_2));
                    tvRemind.setText(R.string.new_remind_add_yes);
                }
                // Returning here keeps the three reminder views visible; every other case falls
                // through and hides all of them.
                return;
            }
            vRemind.setVisibility(View.GONE);
            ivRemind.setVisibility(View.GONE);
            tvRemind.setVisibility(View.GONE);
        }

    }
}
