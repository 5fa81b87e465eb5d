/*
 * Renders subscription order rows in a RecyclerView list. The adapter inflates each row and passes
 * binding to an inner holder, which reads the item at that position from the inherited datas list.
 * The holder formats the start, end and creation times, and uses a month-name pattern when the
 * language is English. It also maps the numeric type to a localized status label and puts the
 * currency symbol before the price.
 */
package com.evretra.bls.mine.orderdetails.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.databinding.MineOrderDetailsItemBinding;
import com.evretra.bls.mine.orderdetails.entity.SubscribeOrderModel;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLStringUtils;

public class OrderDetailAdapter extends ListDataAdapter<RecyclerView.ViewHolder, SubscribeOrderModel.Subscribe> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_order_details_item, parent,false);
        return new OrderDetailHolder(v);
    }

    /**
     * The cast holds because onCreateViewHolder creates only OrderDetailHolder instances, whatever
     * the view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderDetailHolder)holder).bindData(position);
    }


    public class OrderDetailHolder extends RecyclerView.ViewHolder{

        MineOrderDetailsItemBinding binding;

        public OrderDetailHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused each time the holder is rebound to
            // another position.
            binding = MineOrderDetailsItemBinding.bind(itemView);
        }

        public void bindData(int position) {

            SubscribeOrderModel.Subscribe model = datas.get(position);

            binding.name.setText(model.getName());

            String time1;
            String time2;
            String payTime;

            /*
             * 根据时区显示
             */
            time1 = DateUtils.date2StrInternational(model.getStartTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm());
            // The default pattern is computed first and replaced when the language is English, so
            // each time is formatted in one of two patterns, both in the international variant of
            // DateUtils.
            if (LanguageUtil.isEn()){
                time1 = DateUtils.date2StrInternational(model.getStartTime(), "MMM dd,yyyy HH:mm");
            }

            time2 = DateUtils.date2StrInternational(model.getEndTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm());
            if (LanguageUtil.isEn()){
                time2 = DateUtils.date2StrInternational(model.getEndTime(), "MMM dd,yyyy HH:mm");
            }
            // The validity text is the start time, a space, the news_to string, a space and the
            // end time.
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(time1).append(" ").append(BLStringUtils.getString(R.string.news_to)).append(" ").append(time2);
            binding.validTime.setText(timeBuilder);

            payTime = DateUtils.date2StrInternational(model.getCreateTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm());
            if (LanguageUtil.isEn()){
                payTime = DateUtils.date2StrInternational(model.getCreateTime(), "MMM dd,yyyy HH:mm");
            }
            binding.payTime.setText(payTime);

            // The status starts empty, so any type other than 1, 2 or 3 leaves the status view
            // blank.
            String payStatus = "";
            switch (model.getType()){
                case 1:
                    payStatus = BLStringUtils.getString(R.string.vip_pay_success);
                    break;
                case 2:
                    payStatus = BLStringUtils.getString(R.string.vip_pay_fail);
                    break;
                case 3:
                    payStatus = BLStringUtils.getString(R.string.mine_order_plate_giveaway);//板块赠送
                    break;
            }

            binding.payStatus.setText(payStatus);

            // The symbol comes first, followed by whatever StringUtil.formatPrice returns for the
            // price, with no separator between them.
            binding.payPrice.setText(new StringBuilder(model.getSymbol()).append(StringUtil.formatPrice(model.getPrice())));

        }
    }
}
