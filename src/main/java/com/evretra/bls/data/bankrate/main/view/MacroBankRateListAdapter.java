/*
 * Binds each BankRateDataBean in the adapter's datas to a row showing the flag, bank name, dates,
 * current, forecast and previous rates, rate change and CPI. Every row uses one layout and the
 * BankHolder type. Each holder remembers the bean it last bound, so its click listener, set once
 * at creation, reports the current item to the presenter. Labels come from resource strings, and
 * separators, date patterns and text direction change for Chinese, Arabic and right-to-left
 * layouts.
 */
package com.evretra.bls.data.bankrate.main.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.data.bankrate.main.interfaces.BankrateMVP;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class MacroBankRateListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BankRateDataBean> {

    private final BankrateMVP.IPresenter iPresenter;

    /**
     * Package-private; BankRateFragment builds it with the presenter that receives item clicks.
     */
    MacroBankRateListAdapter(BankrateMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_bank_rate, parent, false);
        return new BankHolder(view);
    }

    /**
     * The cast always holds, because onCreateViewHolder creates only BankHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BankHolder) holder).bindData(position);
    }


    class BankHolder extends RecyclerView.ViewHolder {
        ImageView ivStateFlag;         //国旗
        TextView tvRateName;                //利率名称 比如美联储利率
        TextView tvDate;                    //日期
        TextView tvPublicValue;             //公布值 也就是当前利率
        TextView tvForecast;                //预期
        TextView tvLastValue;               //上一次值 也就是上一次利率
        TextView tvNextDate;                //下一次公布日期
        TextView tvPoint;                   //加息幅度
        TextView tvCpi;                     //CPI指数
        /**
         * Null until the first bindData call, then updated on every bind.
         */
        private BankRateDataBean bean;

        protected void bindView(View itemView) {
            ivStateFlag = itemView.findViewById(R.id.iv_bank_list_state_flag);
            tvRateName = itemView.findViewById(R.id.tv_bank_list_rate_name);
            tvDate = itemView.findViewById(R.id.tv_bank_list_date);
            tvPublicValue = itemView.findViewById(R.id.tv_bank_list_public_value);
            tvForecast = itemView.findViewById(R.id.tv_bank_list_next_forecast);
            tvLastValue = itemView.findViewById(R.id.tv_bank_list_last_value);
            tvNextDate = itemView.findViewById(R.id.tv_bank_list_next_date);
            tvPoint = itemView.findViewById(R.id.tv_bank_list_hike_point);
            tvCpi = itemView.findViewById(R.id.tv_bank_list_cpi);
        }

        BankHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // The lambda reads bean at click time, so a recycled holder reports the row it now
            // shows without needing a new listener.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
        }

        public void bindData(int position) {
            bean = datas.get(position);
            ImageLoadUtils.showNetRoundImage(ivStateFlag.getContext(), bean.getNationalFlag(),
                    ivStateFlag, 1, com.evretra.bls.uilib.R.drawable.uilib_country_default_country);
            tvRateName.setText(bean.getBankName());
            //时间戳转换
            long currentRateTime = bean.getCurrentRateTime() * 1000L;
            tvDate.setText(DateUtils.date2Str(currentRateTime, DateUtils.getFormat2()));

            //公布值
            tvPublicValue.setText(BlsFormat.format(BLResUtils.getString(R.string.news_actual_str), checkValue(bean.getCurrentRate())));
            //预期值
            tvForecast.setText(BlsFormat.format(BLResUtils.getString(R.string.macrodata_data_next_fore_format), checkValue(bean.getNextRate())));
            // Chinese text takes a full-width colon and other languages an ASCII one; this
            // previous-value label is joined by concatenation rather than through a format string.
            String endSymbol = LanguageUtil.isZh() ? "：" : ":";
            tvLastValue.setText(BLResUtils.getString(R.string.news_previous_str) + endSymbol + checkValue(bean.getLastValue()));

            tvNextDate.setText(BlsFormat.format(BLResUtils.getString(R.string.macrodata_data_next_publish_format),
                    DateUtils.date2Str(bean.getNextRateTime() * 1000L, ScreenUtil.isRtl() ? "dd-MM-yyyy" : DateUtils.getFormat2())));
            adaptRate(tvPoint,bean.getAddRate());
            tvCpi.setText(ArabicUtils.setTextNotRtl(BlsFormat.format(BLResUtils.getString(R.string.macrodata_data_cpi_format), bean.getCpiValue())));
        }

        private String checkValue(String s) {
            // Any value that BankChartUtils.checkEmpty rejects shows the default placeholder
            // string instead.
            return BankChartUtils.checkEmpty(s) ? BLResUtils.getString(R.string.market_value_default) : s;
        }

        private void adaptRate(TextView textView, String addRate) {
            // In Arabic the label and the value are joined with ':', and the view is forced
            // left-to-right and aligned to the end. Other languages fill the value into the raise
            // format string.
            if (LanguageUtil.isAr()) {
                textView.setText(BLResUtils.getString(R.string.macrodata_data_raise_format) + ":" + addRate);
                textView.setTextDirection(View.TEXT_DIRECTION_LTR);
                textView.setGravity(Gravity.END);
            } else {
                tvPoint.setText(BlsFormat.format(BLResUtils.getString(R.string.macrodata_data_raise_format), addRate));
            }


        }
    }

}
