/*
 * Renders each KLineFormBean of the inherited data list as a card showing its name, variety,
 * period, trend, creation time and two images, and forwards card taps to the presenter.
 * onCreateViewHolder inflates the item layout, and the holder looks up its views once.
 * onBindViewHolder then hands the position to the holder, which reads the bean from getDatas() and
 * fills the views. Each labelled row is built the same way: a resource prefix followed by a value,
 * with only the prefix tinted.
 */
package com.evretra.bls.vip.klineformdetail.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.klineformdetail.interfaces.KLineFormDetailMVP;
import com.evretra.bls.vip.view.KLineFormBean;
import com.galvenia.common.utils.BLResUtils;

public class FromAdapter extends ListDataAdapter<FromAdapter.FromHolder, KLineFormBean> {


    /**
     * Receives tap events from every bound card through v2pClickItem; the owning screen supplies
     * this presenter instance.
     */
    private final KLineFormDetailMVP.IPresenter iPresenter;

    public FromAdapter(KLineFormDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public FromHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_from_detail, parent, false);
        return new FromHolder(view);
    }

    @Override
    public void onBindViewHolder(FromHolder holder, int position) {
        holder.bindData(position);
    }


    /**
     * An inner, non-static class, so bindData can reach the adapter's getDatas() and iPresenter.
     */
    class FromHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvCurrency;
        TextView tvCycle;
        TextView tvTrend;
        ImageView ivSmall;
        ImageView ivBig;
        TextView tvTime;
        ConstraintLayout clContain;

        protected void bindView(Object target, View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvCurrency = view.findViewById(R.id.tv_currency);
            tvCycle = view.findViewById(R.id.tv_cycle);
            tvTrend = view.findViewById(R.id.tv_trend);
            ivSmall = view.findViewById(R.id.iv_small);
            ivBig = view.findViewById(R.id.iv_big);
            tvTime = view.findViewById(R.id.tv_time);
            clContain = view.findViewById(R.id.cl_contain);
        }

        public FromHolder(View itemView) {
            super(itemView);
            // Views are resolved here, once per holder, so binding a recycled holder does not
            // repeat the lookups.
            bindView(this, itemView);
        }

        public void bindData(int position) {
            // position must be within getDatas(). The bean is captured as final so the listener
            // below refers to this row's item.
            final KLineFormBean bean = getDatas().get(position);
            // The listener is replaced on every bind, so a recycled card never reports the bean it
            // showed before.
            clContain.setOnClickListener(v -> {
                iPresenter.v2pClickItem(bean);
            });
            String cycleString = BLResUtils.getString(R.string.vip_table_cycle_format);
            cycleString = String.format("%s%s", cycleString, bean.getPeriod());
            SpannableStringBuilder cycleStringssb = new SpannableStringBuilder(cycleString);
            // The span runs from 0 to the prefix length, re-read from resources, so only the label
            // is tinted font_3 and the appended value keeps the TextView colour. For example, a
            // 5-character prefix with period "H1" gives 7 characters, with indices 0 to 4 tinted.
            cycleStringssb.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)),
                    0, BLResUtils.getString(R.string.vip_table_cycle_format).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvCycle.setText(cycleStringssb);

            String currencyString = BLResUtils.getString(R.string.vip_table_currency_format);
            currencyString = String.format("%s%s", currencyString, bean.getVariety());
            SpannableStringBuilder currencyStringssb = new SpannableStringBuilder(currencyString);
            currencyStringssb.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)),
                    0, BLResUtils.getString(R.string.vip_table_currency_format).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvCurrency.setText(currencyStringssb);

            String trendString = BLResUtils.getString(R.string.vip_table_ups_format);
            String ups = "";
            // Any nonzero trend selects the down text and only 0 selects up, so values such as 1
            // or -1 both show as down.
            if (bean.getTrend() != 0) {
                ups = BLResUtils.getString(R.string.vip_forex_forecast_down);
            } else {
                ups = BLResUtils.getString(R.string.vip_forex_forecast_up);
            }
            trendString = String.format("%s%s", trendString, ups);
            SpannableStringBuilder trendStringssb = new SpannableStringBuilder(trendString);
            trendStringssb.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)),
                    0, BLResUtils.getString(R.string.vip_table_ups_format).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvTrend.setText(trendStringssb);

            String timeString = BLResUtils.getString(R.string.vip_table_create_time_format);
            // Plain concatenation here builds the same prefix-plus-value text as the String.format
            // calls above.
            timeString = timeString + bean.getCreateTime();
            SpannableStringBuilder timeStringssb = new SpannableStringBuilder(timeString);
            timeStringssb.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)),
                    0, BLResUtils.getString(R.string.vip_table_create_time_format).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvTime.setText(timeStringssb);
            tvName.setText(bean.getTypeName());
            // A getColorType() of 0 picks getRegImgUrl and any other value picks getGreenImgUrl;
            // the small image below makes the same choice.
            ImageLoadUtils.showImageView(ivBig.getContext(), ZmqHelper.getInstance().getColorType()==0?bean.getRegImgUrl():bean.getGreenImgUrl(), ivBig, ImageLoadUtils.DEFAULT_IMAGE_ID_VIDEO);

            // ivBig's context also loads the small image, since both views belong to the same item
            // layout.
            ImageLoadUtils.showImageView(ivBig.getContext(), ZmqHelper.getInstance().getColorType()==0? bean.getSmallRegImgUrl(): bean.getSmallGreenImgUrl(), ivSmall, ImageLoadUtils.DEFAULT_IMAGE_ID_VIDEO);


        }


    }
}
