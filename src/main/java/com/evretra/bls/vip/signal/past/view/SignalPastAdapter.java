/*
 * Renders past-signal rows in two layouts: ordinary signal rows and a lock row that stands in for
 * rows hidden from unsubscribed users. getItemViewType picks the layout from each row's lock flag,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches by holder
 * class. Each holder reads its row from getDatas() by position. The lock row's button calls back
 * into the presenter to start a subscription.
 */
package com.evretra.bls.vip.signal.past.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipSignalItemHistoryBinding;
import com.evretra.bls.vip.databinding.VipSignalItemHistoryLockBinding;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.past.presenter.ImpSignalPatPresenter;
import com.galvenia.common.utils.BLStringUtils;

public class SignalPastAdapter extends ListDataAdapter<RecyclerView.ViewHolder, HistorySingleBean> {
    private static final int TYPE_DATA = 1;
    private static final int TYPE_LOCK = 2;
    /**
     * Held only so the lock row's button can start a subscription.
     */
    private ImpSignalPatPresenter iPresenter;

    public SignalPastAdapter(ImpSignalPatPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_DATA gets the lock layout.
        if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_signal_item_history, viewGroup, false);
            return new DataHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_signal_item_history_lock, viewGroup, false);
            return new LockHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DataHolder) {
            ((DataHolder) viewHolder).bindData(position);
        } else {
            ((LockHolder) viewHolder).bindData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with the lock flag set, such as the placeholder the presenter inserts, use the lock
        // layout.
        return getDatas().get(position).isLock() ? TYPE_LOCK : TYPE_DATA;
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        VipSignalItemHistoryBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = VipSignalItemHistoryBinding.bind(itemView);
        }

        public void bindData(int position) {
            // With recycling off, the visibility and text-size changes below are never carried
            // into another row's binding.
            setIsRecyclable(false);
            HistorySingleBean data = getDatas().get(position);
            binding.stockName.setText(data.getSymbol());
            ShowTextUtils.setTimeAndTimezone(binding.publishTime, data.getPublishTime(), data.getTimeZone());
            ShowTextUtils.setTradeStatus(binding.tradeStatus, data.getPositionType());
            ShowTextUtils.setTradeDirection2(binding.tradeDirection, data.getTicketType());

            // Rows flagged empty show only symbol, time, status and direction; both price groups
            // keep their layout defaults.
            if (data.isEmpty()) {
                return;
            }
            // Action type 1 shows the open-trade group with entry price, take profit and stop
            // loss; any other value shows the close group.
            if (data.getActionType() == 1) {
                binding.tradingGroup.setVisibility(View.VISIBLE);
                binding.closeGroup.setVisibility(View.GONE);

                binding.entryPrice.setText(NumberUtils.formatStrict(data.getOpenPrice(), data.getDigits()));
                binding.takeProfit.setText(ShowTextUtils.getTPSPText(true, data.getTakeProfit(), data.getDigits()));
                binding.stopLoss.setText(ShowTextUtils.getTPSPText(false, data.getStopLoss(), data.getDigits()));
                // When LanguageUtil.isVi() is true, the take-profit and stop-loss texts are shrunk
                // to size 12.
                if (LanguageUtil.isVi()) {
                    binding.takeProfit.setTextSize(12);
                    binding.stopLoss.setTextSize(12);
                }


            } else {
                binding.tradingGroup.setVisibility(View.GONE);
                binding.closeGroup.setVisibility(View.VISIBLE);

                // The return value is styled by takeProfitStatus, which is derived from the ticket
                // type and the open and close prices.
                ShowTextUtils.setReturnRate(binding.returnValue, data.getYield(), ShowTextUtils.takeProfitStatus(
                        data.getTicketType(), data.getOpenPrice(), data.getClosePrice()));

                binding.endPriceText.setText(BLStringUtils.getString(R.string.vip_strategy_signals_close_price));
                binding.endPrice.setText(NumberUtils.formatStrict(data.getClosePrice(), data.getDigits()));
                // The close price always uses the helper's default color rather than an up or down
                // color.
                binding.endPrice.setTextColor(UpDownColorHelper.getInstance().getDefaultColor());

                // The analyst bar binds the whole row on its own.
                binding.stockAnalystBarView.bindData(data);

            }

        }
    }

    public class LockHolder extends RecyclerView.ViewHolder {
        VipSignalItemHistoryLockBinding binding;

        public LockHolder(@NonNull View itemView) {
            super(itemView);
            binding = VipSignalItemHistoryLockBinding.bind(itemView);
        }

        public void bindData(int position) {
            // Recycling is off here too, matching the data holder.
            setIsRecyclable(false);

            binding.lockBlurryView.setMaskBg(R.mipmap.bg_lock_past);
            binding.lockBlurryView.binding.toSubscribe.setVisibility(View.VISIBLE);
            // Tapping asks the presenter to subscribe to the strategy it last loaded.
            binding.lockBlurryView.binding.toSubscribe.setOnClickListener(view -> iPresenter.toSubscribe());

        }
    }
}
