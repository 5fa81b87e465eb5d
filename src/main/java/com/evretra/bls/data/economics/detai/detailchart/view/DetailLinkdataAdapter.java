/*
 * Shows economic indicators linked to the current one, one row per EconomicAboutDataBean in the
 * inherited datas list. onCreateViewHolder inflates a row and builds a LinkDataHolder, which finds
 * its four text views once. onBindViewHolder hands the position to bindData, which fills the
 * title, description, latest value and previous value. Tapping a row opens
 * EconomicDetailChartActivity for the bean last bound to that holder.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.EconomicAboutDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLStringUtils;

/**
 * 经济指标关联数据
 */
public class DetailLinkdataAdapter extends ListDataAdapter<DetailLinkdataAdapter.LinkDataHolder, EconomicAboutDataBean> {

    @NonNull
    @Override
    public LinkDataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.macrodata_item_economics_detail_linkdata, viewGroup, false);

        return new LinkDataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkDataHolder linkDataHolder, int position) {
        linkDataHolder.bindData(position);
    }


    class LinkDataHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        TextView tvLatestVaue;
        TextView tvPreviousValue;
        /**
         * Item last bound to this row and read by the click listener. It is null before the first
         * bind or when the list entry is null, and a tap then does nothing.
         */
        EconomicAboutDataBean bean;

        protected void bindView(Object o, View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_item_economics_detail_content);
            tvLatestVaue = (TextView) view.findViewById(R.id.economics_tv_latestVaue);
            tvPreviousValue = (TextView) view.findViewById(R.id.economics_tv_previousValue);
        }

        LinkDataHolder(@NonNull View itemView) {
            super(itemView);
            bindView(this, itemView);
            // Set once per holder and reads bean only at tap time, so a recycled row opens
            // whichever item it now shows.
            itemView.setOnClickListener(v -> {
                if (bean != null) {
                    EconomicDetailChartActivity.openSelf(v.getContext(), bean.toEconomicDataBean());
                }
            });
        }

        public void bindData(int position) {
            // A null entry still overwrites bean, which clears any item left from earlier use of
            // this row.
            bean = datas.get(position);
            if (bean == null) {
                return;
            }
            tvTitle.setText(bean.getMetricsName());
            tvContent.setText(bean.getDescription());
            // getCurrent must hold text that parseDouble accepts, or NumberFormatException is
            // thrown. The text is the label, a colon, the formatted number and its scale suffix,
            // then the raw unit, or nothing when the unit is empty.
            tvLatestVaue.setText(
                    (BLStringUtils.getString(R.string.macrodata_economic_latest_value) + ":" + bean.getFormatData(Double.parseDouble(bean.getCurrent())) + bean.getFormatUnit(Double.parseDouble(bean.getCurrent())) + (StringUtil.isEmpty(bean.getUnit()) ? "" : bean.getUnit())));
            // Template slot one takes the formatted previous number with its scale suffix, and
            // slot two takes the unit or an empty string; getLast must parse as a double.
            String tmp = BLStringUtils.getString(R.string.news_previous_str) + ":%1$s%2$s";
            tvPreviousValue.setText(BlsFormat.format(tmp, bean.getFormatData(Double.parseDouble(bean.getLast())) + bean.getFormatUnit(Double.parseDouble(bean.getLast())), StringUtil.isEmpty(bean.getUnit()) ? "" : bean.getUnit()));
        }
    }
}
