/*
 * Binds each history signal to a row of the past-signal layout, reading the data from the list
 * that ListDataAdapter holds. Rows with action type 1 show the trade status and hide the closing
 * group; any other action type hides the trade status and shows the closing group with return rate
 * and close price.
 */
package com.evretra.bls.vip.signal.history.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipSignalItemHistoryPastBinding;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SignalHistoryAdapter extends ListDataAdapter<RecyclerView.ViewHolder, HistorySingleBean> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_signal_item_history_past, parent, false);
        return new BaseViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks each holder as not recyclable, so the RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false);
        // A new view binding is made from the item view on every bind instead of being kept in the
        // holder.
        VipSignalItemHistoryPastBinding binding = VipSignalItemHistoryPastBinding.bind(holder.itemView);
        HistorySingleBean bean = getDatas().get(position);
        binding.stockName.setText(bean.getSymbol());
        ShowTextUtils.setTimeAndTimezone(binding.publishTime, bean.getPublishTime(), null);

        ShowTextUtils.setHistoryStatus(binding.status, bean.getActionType());

        // Only action type 1 shows the trade status, filled from the position type.
        if (bean.getActionType() == 1) {
            binding.tradeStatus.setVisibility(View.VISIBLE);
            ShowTextUtils.setTradeStatus(binding.tradeStatus, bean.getPositionType());
        } else {
            binding.tradeStatus.setVisibility(View.GONE);
        }

        ShowTextUtils.setTradeDirection2(binding.tradeDirection, bean.getTicketType());
        // The same helper gives both texts; the boolean picks take profit (true) or stop loss
        // (false), and digits sets the precision.
        binding.takeProfit.setText(ShowTextUtils.getTPSPText(true, bean.getTakeProfit(), bean.getDigits()));
        binding.stopLoss.setText(ShowTextUtils.getTPSPText(false, bean.getStopLoss(), bean.getDigits()));

        // Entry price is formatted to the signal's own digits, so for example 2 digits gives two
        // decimals.
        binding.entryPrice.setText(NumberUtils.formatStrict(bean.getOpenPrice()
                .doubleValue(), bean.getDigits()));
        if (bean.getActionType() == 1) {
            binding.endGroup.setVisibility(View.GONE);
        } else {
            binding.endGroup.setVisibility(View.VISIBLE);
            // The return rate gets the yield plus a status from ticket type, open price and close
            // price.
            ShowTextUtils.setReturnRate(binding.returnMsg,
                    bean.getYield(),
                    ShowTextUtils.takeProfitStatus(bean.getTicketType(), bean.getOpenPrice(), bean.getClosePrice()));
            // When the close price is null, the end price text is left as the layout has it.
            if (bean.getClosePrice() != null) {
                binding.endPrice.setText(NumberUtils.formatStrict(bean.getClosePrice()
                        .doubleValue(), bean.getDigits()));
            }
        }
    }
}
