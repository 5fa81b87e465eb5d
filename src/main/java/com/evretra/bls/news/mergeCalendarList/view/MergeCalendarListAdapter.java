/*
 * Binds a merged calendar list that mixes three row kinds (economic data, events and holidays) in
 * one RecyclerView. getItemViewType picks the kind from whichever model on the row is non-null,
 * onCreateViewHolder inflates the matching layout, and both onBindViewHolder overloads pass each
 * holder its position plus the previous row's release date for the head view. Clicks on data rows
 * and remind icons go to the shared presenter, while a tap on an event row opens the detail screen
 * through the router. The data holder also chooses the symbol shown for each calendar entry and
 * stores it through CalendarHelper; a rebind with a non-empty payload reads that stored choice
 * back instead of choosing again. Rows whose release time has passed are drawn at 60% opacity.
 */
package com.evretra.bls.news.mergeCalendarList.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter;
import com.evretra.bls.news.databinding.NewsItemCalendarDataBinding;
import com.evretra.bls.news.databinding.NewsItemCalendarEventBinding;
import com.evretra.bls.news.databinding.NewsItemCalendarHolidayBinding;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.entity.CalendarHolidayBean;
import com.evretra.bls.news.mergeCalendarList.bean.MergeListBean;
import com.evretra.bls.news.mergeCalendarList.interfaces.CalendarMergeListMVP;
import com.evretra.bls.news.utils.CalendarAlarmHelper;
import com.evretra.bls.uilib.module.common.db.CalendarHelper;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class MergeCalendarListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MergeListBean> {

    /**
     * Shared by every holder's click listeners, so all row interactions go to one presenter.
     */
    private final CalendarMergeListMVP.IPresenter iPresenter;

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder treats any id other than
     * TYPE_DATA and TYPE_EVENT as a holiday row.
     */
    public static final int TYPE_DATA = 1;
    public static final int TYPE_EVENT = 2;
    public static final int TYPE_HOLIDAY = 3;

    /**
     * Adapter position of the row under the sticky title decoration; that row's divider is made
     * INVISIBLE so it keeps its space. The default -1 matches no row.
     */
    int stickyTitleDecorationPos = -1;

    public MergeCalendarListAdapter(CalendarMergeListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * Holiday is the default branch, so an unexpected view type still gets a holder instead of
     * leaving the variable unset.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_DATA:
                holder = new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_data, parent, false));
                break;
            case TYPE_EVENT:
                holder = new CalendarEventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_event, parent, false));
                break;
            default:
                holder = new CalendarHolidayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_holiday, parent, false));
        }
        return holder;
    }

    /**
     * The checks run in order, data before event, so a row carrying both models is shown as data.
     * A row with neither model falls through to TYPE_HOLIDAY even if it has no holiday model
     * either.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getCalendarDataModel() != null) {
            return TYPE_DATA;
        } else if (datas.get(position).getCalenderEventModel() != null) {
            return TYPE_EVENT;
        } else {
            return TYPE_HOLIDAY;
        }
    }

    /**
     * Full bind path: updateSymbolValue is always false here, so the data holder picks its symbol
     * from the up/down list again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The first row has no predecessor, so 0 is passed as the previous release date.
        long lastReleased = 0;
        if (position > 0) {
            lastReleased = datas.get(position - 1).getReleasedDate();
        }
        if (holder instanceof CalendarViewHolder) {
            ((CalendarViewHolder) holder).bindData(position, false, lastReleased);
        } else if (holder instanceof CalendarEventHolder) {
            ((CalendarEventHolder) holder).bindData(position, lastReleased);
        }
        if (holder instanceof CalendarHolidayHolder) {
            ((CalendarHolidayHolder) holder).bindData(position, lastReleased);
        }
    }

    /**
     * Partial bind path: any payload marks a value change, which makes the data holder use the
     * stored symbol instead of choosing again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Boxed so the data holder gets null for the first row; event and holiday holders take a
        // primitive long, so null is turned into 0L for them.
        Long lastReleased = null;
        if (position > 0) {
            lastReleased = datas.get(position - 1).getReleasedDate();
        }
        if (holder instanceof CalendarViewHolder) {
            ((CalendarViewHolder) holder).bindData(position, !payloads.isEmpty(), lastReleased);
        } else if (holder instanceof CalendarEventHolder) {
            ((CalendarEventHolder) holder).bindData(position, lastReleased == null ? 0L : lastReleased);
        }
        if (holder instanceof CalendarHolidayHolder) {
            ((CalendarHolidayHolder) holder).bindData(position, lastReleased == null ? 0L : lastReleased);
        }
    }

    /**
     * Holder for economic-data rows; it wraps CalendarDataHolder for the shared row content and
     * adds the list-specific divider, symbol, tag and opacity handling.
     */
    class CalendarViewHolder extends RecyclerView.ViewHolder {

        private final CalendarDataHolder holder;
        /**
         * Read by the click lambdas when they fire, so it must be set on every bind or a recycled
         * holder would report the previous row.
         */
        private CalendarDataBean bean;
        NewsItemCalendarDataBinding binding;
        TextView tvActual;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            binding = NewsItemCalendarDataBinding.bind(itemView);
            this.holder = new CalendarDataHolder(itemView);
            // The listeners are attached once per holder and read bean at click time rather than
            // capturing a bean.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
            binding.vCalendar.vCalendarRemind.setOnClickListener(v -> iPresenter.v2pOnClickRemind(bean));
            tvActual = itemView.findViewById(R.id.tv_actual);
        }

        /**
         * formatterTime is the previous row's release date or null for the first row;
         * updateSymbolValue is true only on a payload rebind.
         */
        public void bindData(int position, boolean updateSymbolValue, Long formatterTime) {
            // The last row hides its divider and shows vSpace instead; e.g. with 10 rows, position
            // 9 gets GONE for vLine and VISIBLE for vSpace.
            binding.vLine.setVisibility(position == datas.size() - 1 ? View.GONE :
                    (position == stickyTitleDecorationPos ? View.INVISIBLE : View.VISIBLE));
            binding.vSpace.setVisibility(position == datas.size() - 1 ? View.VISIBLE : View.GONE);

            CalendarDataBean dataModel = datas.get(position).getCalendarDataModel();
            BaseCalendarTabAdapter.Companion.setTimeAndCurrency(dataModel.getReleasedDate(), "", formatterTime, "",
                    binding.vHead);
            this.bean = dataModel;
            if (dataModel == null) {
                return;
            }

            // Default choice is the first up/down entry's symbol; the branches below may replace
            // it.
            if (BLCollectionUtils.isNotEmpty(dataModel.getUpDowns())
                    && dataModel.getUpDowns().get(0) != null) {
                dataModel.setShowSymbol(dataModel.getUpDowns().get(0).getSymbolName());
            }
            // Payload rebind: with no stored value the current symbol is saved; a stored value
            // that differs wins over the default just set above.
            if (updateSymbolValue) {
                //标记值有变化后进行查库赋值
                String upDownCache = CalendarHelper.queryVarietiesByCalendarId(dataModel.getCalendarId());
                if (StringUtil.isEmpty(upDownCache)) {
                    CalendarHelper.saveVarieties(dataModel.getCalendarId(), dataModel.getShowSymbol());
                } else if (!StringUtil.isEquals(dataModel.getShowSymbol(), upDownCache)) {
                    dataModel.setShowSymbol(upDownCache);
                }
                //赋值后不处理
            } else {
                //第一次初始化后判断是否都为100%
                if (dataModel.getUpDowns() != null && !dataModel.getUpDowns().isEmpty()) {
                    // Only the first entry that is non-null and not at 100% on both sides is
                    // chosen and saved. If every entry is skipped, the first entry's symbol stays
                    // and nothing is saved.
                    for (CalendarUpDowns item : dataModel.getUpDowns()) {
                        //判断是否有都是100%的情况
                        if (item != null) {
                            // An entry is skipped when the larger up-side probability and the
                            // larger down-side probability are both 100; e.g. up/up 100, up/down
                            // 0, down/up 0, down/down 100 is skipped.
                            if (Math.max(item.getUpUpProb(), item.getUpDownProb()) == 100.0
                                    && Math.max(item.getDnUpProb(), item.getDnDownProb()) == 100.0) {
                                continue;
                            }
                            dataModel.setShowSymbol(item.getSymbolName());
                            CalendarHelper.saveVarieties(dataModel.getCalendarId(), dataModel.getShowSymbol());
                            break;
                        }
                    }
                }
            }

            // position is captured at bind time, so the presenter receives the adapter position
            // this row had when it was last bound.
            binding.vCalendar.clTagContain.setOnClickListener(view -> {
                // Tag taps do nothing for entries with zero impact.
                if (dataModel.getImpact() == 0) {
                    return;
                }
                CalendarVarietiesBean varietiesBean = new CalendarVarietiesBean();
                varietiesBean.setSymbolList(dataModel.getAllUpDownsSymbolNames());
                varietiesBean.setPosition(position);
                varietiesBean.setCalendarId(dataModel.getCalendarId());
                iPresenter.v2pOnClickPlat(varietiesBean);
            });

            holder.setShowTime(true);

            // Marks the model as coming from this merged list before the wrapped holder binds it.
            dataModel.isBeanFromCalendarMergeList = true;
            holder.bindData(dataModel);
            // The check reads tv_actual after holder.bindData, so it sees the text as it stands
            // after that bind. Full opacity needs both the "unpublished" label and a release time
            // still in the future; every other case is dimmed to 0.6.
            if(tvActual.getText().toString().equals(BLResUtils.getString(R.string.news_calendar_filter_un_publish)) && dataModel.getReleasedDate() > DateUtils.getMills()){
                this.itemView.setAlpha(1F);
            }else{
                this.itemView.setAlpha(0.6F);
            }
            // Written last in the bind, so this HH:mm text in the calendar time zone is what the
            // view keeps.
            binding.vCalendar.tvCalendarTime.setText(DateUtils.date2Str(dataModel.getReleasedDate(), "HH:mm", BlsTimestampUtil.getInstance().getCalendarTimezoneGMT()));
        }
    }

    /**
     * Holder for event rows: a time or label, the content, a country flag, a star rating and a
     * remind icon.
     */
    class CalendarEventHolder extends RecyclerView.ViewHolder {
        NewsItemCalendarEventBinding binding;
        public CalendarEventHolder(View itemView) {
            super(itemView);
            binding = NewsItemCalendarEventBinding.bind(itemView);
            // Reads the bean field when clicked, so the presenter gets whichever event was bound
            // last.
            binding.ivRemind.setOnClickListener(v -> iPresenter.v2pOnClickRemind(bean));
        }

        /**
         * Set in bindData and shared by showClock and the click listeners.
         */
        private CalendarEventBean bean;

        /**
         * formatterTime is the previous row's release date, or 0 for the first row.
         */
        public void bindData(int position, long formatterTime) {
            bean = datas.get(position).getCalenderEventModel();
            BaseCalendarTabAdapter.Companion.setTimeAndCurrency(bean.getReleasedDate(), "", formatterTime, "",
                    binding.vHead);
            if (bean == null) {
                return;
            }
            // Events with a determined flag show their text label on a grey background instead of
            // a formatted HH:mm time.
            if (bean.isDetermine()) {
                binding.tvTime.setText(bean.getTimeLabel());
                binding.itemRoot.setBackgroundColor(BLResUtils.getColor(R.color.color_F6F6F6));
            } else {
                binding.tvTime.setText(DateUtils.date2Str(bean.getReleasedDate(), "HH:mm"
                        , BlsTimestampUtil.getInstance().getCalendarTimezoneGMT()));
                binding.itemRoot.setBackgroundColor(BLResUtils.getColor(R.color.main_c5));
            }
            // Must run after bean is assigned, because it reads the release date and calendar id
            // from it.
            showClock();

            binding.tvContent.setText(bean.getEventContent());

            ImageLoadUtils.showImageView(binding.ivCountry.getContext(), bean.getCountryImg(),
                    binding.ivCountry, R.drawable.uilib_country_default_country);
            showRatingBar(bean);
            // Opens the event detail screen with the calendar id under "action_data"; this row
            // click does not go through the presenter.
            binding.itemRoot.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("action_data", bean.getCalendarId());
                SimpleRouter.getInstance().startActivity("CALENDAR_EVENT_DETAIL_ACTIVITY", bundle);
            });
            // A release time equal to now already counts as past and is dimmed.
            if (bean.getReleasedDate() <= DateUtils.getMills()) {
                this.itemView.setAlpha(0.6F);
            } else {
                this.itemView.setAlpha(1F);
            }
        }

        /**
         * Important events get the active star style and the font_6 text color; all others use
         * font_1.
         */
        private void showRatingBar(CalendarEventBean bean) {
            binding.rbImportant.setBlsActiveStar(bean.getStar(), bean.isImportant() ? true : false);
            if (bean.isImportant()) {
                binding.tvContent.setTextColor(BLResUtils.getColor(R.color.font_6));
            } else {
                binding.tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
        }

        /**
         * The remind icon shows only for undetermined events with a non-zero release time that is
         * not yet past. Its image shows whether CalendarAlarmHelper already holds an alarm for
         * this calendar id.
         */
        private void showClock() {
            long currentDate = DateUtils.getMills();
            if (bean.isDetermine()) {
                binding.ivRemind.setVisibility(View.GONE);
            } else if (bean.getReleasedDate() == 0 || bean.getReleasedDate() < currentDate) {
                binding.ivRemind.setVisibility(View.GONE);
            } else {
                binding.ivRemind.setVisibility(View.VISIBLE);
                if (CalendarAlarmHelper.getInstance().getAlarm(2, bean.getCalendarId()) == null) {
                    binding.ivRemind.setImageResource(R.drawable.news_ic_remind);
                } else {
                    binding.ivRemind.setImageResource(R.drawable.news_ic_remind_sel);
                }
            }
        }
    }

    /**
     * Holder for holiday rows; it has no click handling.
     */
    class CalendarHolidayHolder extends RecyclerView.ViewHolder {
        NewsItemCalendarHolidayBinding binding;
        CalendarHolidayHolder(View itemView) {
            super(itemView);
            binding = NewsItemCalendarHolidayBinding.bind(itemView);
        }

        public void bindData(int position, long formatterTime) {
            CalendarHolidayBean bean = datas.get(position).getCalenderHolidayModel();
            // A row without a holiday model (none of the three models) gets the "- -" date.
            BaseCalendarTabAdapter.Companion.setTimeAndCurrency(bean == null ? null : bean.getReleasedDate(), "", formatterTime, "",
                    binding.vHead);
            // Holiday rows are always dimmed, whatever their date.
            itemView.setAlpha(0.6F);

            if (bean == null) {
                return;
            }
            // Builds "exchange，holiday name：note" using full-width punctuation; a null part is
            // formatted as the text "null".
            binding.tvHolidayTag.setText(String.format("%s，%s：%s", bean.getExchange(), bean.getHolidayName(), bean.getNote()));
            ImageLoadUtils.showImageView(binding.ivCountry.getContext(), bean.getCountryImg(),
                    binding.ivCountry, R.drawable.uilib_country_default_country);
        }
    }
}
