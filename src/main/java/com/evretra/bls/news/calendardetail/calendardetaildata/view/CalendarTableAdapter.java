/*
 * Turns each calendar history entry into one table row of date, actual, forecast and previous
 * values, putting default strings in place of missing values. Each holder takes its entry from the
 * inherited datas list at bind time and keeps it, so a tap reports the entry that row currently
 * shows to the presenter.
 */
package com.evretra.bls.news.calendardetail.calendardetaildata.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetaildata.interfaces.CalendarDetailDataMVP;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

public class CalendarTableAdapter extends ListDataAdapter<CalendarTableAdapter.TableHolder, CalendarHistoryBean> {

    /**
     * Used only to report row taps.
     */
    private final CalendarDetailDataMVP.IPresenter iPresenter;

    CalendarTableAdapter(CalendarDetailDataMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public TableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TableHolder holder, int position) {
        holder.bindData(position);
    }

    class TableHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvNow;
        TextView tvBefore;
        TextView tvPreviousTag;
        /**
         * Set on each bind, so a recycled holder reports the entry of the row it now shows; it
         * stays null until the first bind.
         */
        private CalendarHistoryBean bean;
        TextView tvForeCase;

        protected void bindView(View view) {
            tvDate = view.findViewById(R.id.tv_table_date);
            tvNow = view.findViewById(R.id.tv_table_now);
            tvBefore = view.findViewById(R.id.tv_table_before);
            tvPreviousTag = view.findViewById(R.id.tv_previous_tag);
            tvForeCase = view.findViewById(R.id.tv_table_forecast);
        }

        TableHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // Text styles are applied once per holder when it is created, not on every bind.
            tvDate.setTextAppearance(tvDate.getContext(), R.style.text_24B2C1);
            tvNow.setTextAppearance(tvNow.getContext(), R.style.text_24B1C1);
            tvForeCase.setTextAppearance(tvForeCase.getContext(), R.style.text_24B2C1);
            tvBefore.setTextAppearance(tvBefore.getContext(), R.style.text_24B2C1);
            // The lambda reads the bean field at click time, not when the listener is created.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
        }

        public void bindData(int position) {
            // The position comes from onBindViewHolder and must fall within the inherited datas
            // list.
            bean = datas.get(position);
            // The released date is formatted with the year-month-day pattern.
            tvDate.setText(BLDateFormat.getFormatTime(bean.getReleasedDate(), BLDateFormat.getFormatYMD()));

            tvNow.setText(NewsHelper.getInstance().checkEmpty(bean.getActual()) ?
                    BLResUtils.getString(R.string.news_calendar_value_default) : bean.getActual());

            // The forecast falls back to the default only on null, so an empty string is shown as
            // it is.
            if (null == bean.getConsensus()) {
                tvForeCase.setText(R.string.news_calendar_value_default);
            } else {
                tvForeCase.setText(bean.getConsensus());
            }

            // The previous-value tag is shown only when a revised value exists, marking that the
            // column holds the revision.
            if (NewsHelper.getInstance().checkEmpty(bean.getRevised())) {
                tvPreviousTag.setVisibility(View.GONE);
            } else {
                tvPreviousTag.setVisibility(View.VISIBLE);
            }

            // Example: revised "2.1" and previous "2.0" show "2.1" with the tag visible; an empty
            // revised value shows "2.0" with the tag hidden.
            String previous = NewsHelper.getInstance().checkEmpty(bean.getRevised()) ? bean.getPrevious() : bean.getRevised();

            // TextUtils.isEmpty treats null and "" alike, so if neither revised nor previous has
            // text the market default string is shown.
            tvBefore.setText(TextUtils.isEmpty(previous) ? BLResUtils.getString(R.string.market_value_default) : previous);
        }
    }
}
