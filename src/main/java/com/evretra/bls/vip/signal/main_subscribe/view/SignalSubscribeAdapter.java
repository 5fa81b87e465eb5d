/*
 * Binds a list of strategy entries to a RecyclerView using two row layouts, chosen per item by its
 * own getItemType value. Common rows show the latest signal (symbol, direction, take-profit and
 * stop-loss, prices, publish time) and a subscription badge. Recommend rows show risk grade,
 * subscriber count, price and a subscribe button. Both holders read their item from the base
 * adapter's datas list by position at bind time, so the list must still hold that position when
 * binding runs. Row taps open strategy detail directly, while subscribe taps go to the optional
 * OnItemClickListener.
 */
package com.evretra.bls.vip.signal.main_subscribe.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.SignalBean;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.SignalMainSubscribeItemBinding;
import com.evretra.bls.vip.databinding.SignalMainSubscribeItemRecommendBinding;
import com.evretra.bls.vip.utils.PloyCommonApiUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class SignalSubscribeAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MainSubscribeBean.StrategyList> {
    /**
     * Only TYPE_COMMON is compared in onCreateViewHolder; any other item type, not just
     * TYPE_RECOMMEND, gets the recommend layout.
     */
    public final static int TYPE_COMMON = 0;
    public final static int TYPE_RECOMMEND = 1;

    /**
     * May stay null; the subscribe lambda reads this field when clicked, so a listener set after
     * rows were bound still takes effect.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own layout, so a mixed list interleaves both row kinds in data
        // order.
        return datas.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, a viewType of 1 or 7 both fall through to the recommend layout below.
        if (viewType == TYPE_COMMON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_main_subscribe_item, parent, false);
            return new CommonHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_main_subscribe_item_recommend, parent, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type; the else cast holds because
        // onCreateViewHolder only ever creates these two holder classes.
        if (holder instanceof CommonHolder) {
            ((CommonHolder) holder).bindData(position);
        } else {
            ((RecommendHolder) holder).bindData(position);
        }
    }

    public class CommonHolder extends RecyclerView.ViewHolder {
        SignalMainSubscribeItemBinding binding;

        public CommonHolder(View itemView) {
            super(itemView);
            binding = SignalMainSubscribeItemBinding.bind(itemView);
        }

        /**
         * Every optional view is set both visible and gone across the branches below, because
         * recycled holders otherwise keep state from the previous item, such as a signal group on
         * an entry without a signal.
         */
        public void bindData(int pos) {
            MainSubscribeBean.StrategyList strategyList = datas.get(pos);

            // The listener captures this item, and each rebind replaces it, so a recycled row
            // never jumps to a stale strategy.
            binding.getRoot().setOnClickListener(v -> PloyCommonApiUtils.jumpPloyDetail(strategyList.getType(), strategyList.getStrategyId()));
            //设置top信息
            ShowTextUtils.setStrategyType(binding.tvPloyType, strategyList.getType());
            binding.tvTitle.setText(strategyList.getStrategyName());
            // Size and bold are applied on every bind, not once in the constructor, and precede
            // setData.
            binding.rateYield.setTextSize(14f);
            binding.rateYield.setBold();
            binding.rateYield.setData(strategyList.getYield());
            // A null drawdown shows the shared placeholder string; otherwise the value is
            // formatted as a percent with two decimals.
            if (strategyList.getDrawdown() == null) {
                binding.rateDrawDown.setText(BLResUtils.getString(R.string.market_value_default));
            } else {
                binding.rateDrawDown.setText(NumberUtils.formatPercent(strategyList.getDrawdown().doubleValue(), 2));
            }

            binding.tvRiskGrade.setRiskTypeInSubscribeList(strategyList.getLevelType());


            //有信号时显示信号信息
            if (strategyList.getSignal() != null) {
                SignalBean signal = strategyList.getSignal();
                binding.signalElementGroup.setVisibility(View.VISIBLE);
                binding.signalGroup.stockName.setText(signal.getSymbol());
                ShowTextUtils.setTradeDirection2(binding.signalGroup.tradeDirection, signal.getTicketType());
                binding.signalGroup.takeProfit.setText(
                        BLStringUtils.getString(R.string.subscribe_strategy_tp) +
                                ShowTextUtils.getTPAndSLText(signal.getTakeProfit(), signal.getDigits()));

                binding.signalGroup.stopLoss.setText(
                        BLStringUtils.getString(R.string.subscribe_strategy_sp) +
                                ShowTextUtils.getTPAndSLText(signal.getStopLoss(), signal.getDigits()));

                // Action type 2 is the closed case: it shows both open and close prices plus a
                // return rate, while other types hide the end group and show only the entry price.
                // Prices use the signal's own digit count, so instruments with different precision
                // format differently.
                if (signal.getActionType() == 2) {
                    //已平仓
                    binding.signalGroup.tradeEndGroup.setVisibility(View.VISIBLE);
                    binding.signalGroup.tvEntryPrice.setText(
                            NumberUtils.formatStrict(signal.getOpenPrice().doubleValue(), signal.getDigits()));
                    binding.signalGroup.endPrice.setText(
                            NumberUtils.formatStrict(signal.getClosePrice().doubleValue(), signal.getDigits()));

                    // The return text styling depends on takeProfitStatus, derived from the trade
                    // direction and whether the close price moved for or against it relative to
                    // the open price.
                    ShowTextUtils.setReturnRate(binding.signalGroup.returnMsg, signal.getYield(),
                            ShowTextUtils.takeProfitStatus(signal.getTicketType(), signal.getOpenPrice(), signal.getClosePrice()));

                } else {
                    binding.signalGroup.tradeEndGroup.setVisibility(View.GONE);
                    binding.signalGroup.tvEntryPrice.setText(
                            NumberUtils.formatStrict(signal.getOpenPrice().doubleValue(), signal.getDigits()));
                }

                //显示发布信号的时间
                if (signal.getPublishTime() != null) {
                    // Publish time is rendered together with the signal's time zone before being
                    // placed by language.
                    String entryTimeText = ShowTextUtils.getTimeAndTimezoneText(signal.getPublishTime(), signal.getTimeZone());
                    // For these four languages the label and the time go into separate views;
                    // every other language puts the time into a single formatted string in the
                    // entry-time view.
                    if (LanguageUtil.isIn() || LanguageUtil.isMs() || LanguageUtil.isVi() || LanguageUtil.isTh()) {
                        binding.signalGroup.entryTimeTitle.setText(BLStringUtils.getString(R.string.web_vip_strategy_update_time));
                        binding.signalGroup.entryTime.setText(entryTimeText);
                    } else {
                        binding.signalGroup.entryTime.setText(
                                BLStringUtils.getString(R.string.vip_strategy_update_time, entryTimeText));
                    }
                    binding.signalGroup.entryTime.setVisibility(View.VISIBLE);
                } else {
                    binding.signalGroup.entryTime.setVisibility(View.GONE);
                }

                // Tapping the signal area opens signal history instead of detail, because this
                // listener on the inner group takes the touch before the row listener.
                binding.signalGroup.getRoot().setOnClickListener(v ->
                        PageJumpUtil.toSignalHistory(strategyList.getStrategyId(), strategyList.getSubscribeStatus()));

            } else {
                binding.signalElementGroup.setVisibility(View.GONE);
            }

            // The badge is set for every common row, whether or not it has a signal.
            showSubscribeStatus(binding.tvSubscribeStatus, strategyList);
        }
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {
        SignalMainSubscribeItemRecommendBinding binding;
        /**
         * Captured from the inflated layout so bindData can restore it after a recycled holder had
         * been raised as the last row.
         */
        private final float defaultElevation;

        public RecommendHolder(View itemView) {
            super(itemView);
            binding = SignalMainSubscribeItemRecommendBinding.bind(itemView);
            defaultElevation = binding.clRoot.getElevation();

            // The font asset is loaded on every holder creation, not on every bind, and is applied
            // only to the two risk-grade text views.
            Typeface typeface = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), "fonts/fastbull.otf");
            binding.tvRiskGrade.setTypeface(typeface);
            binding.tvRiskGradeEn.setTypeface(typeface);
        }

        public void bindData(int pos) {
            // The reset runs first so that only the final position ends up raised; for example,
            // with 5 items, position 4 gets 2dp and positions 0 to 3 keep the default.
            binding.clRoot.setElevation(defaultElevation);
            if (!CollectionUtils.isEmpty(getDatas())) {
                if (pos == getDatas().size() - 1) {
                    binding.clRoot.setElevation(ScreenUtil.dp2px(2f));
                }
            }
            // Recommend rows pass getId() to the detail jump, whereas common rows pass
            // getStrategyId().
            MainSubscribeBean.StrategyList list = datas.get(pos);
            binding.getRoot().setOnClickListener(v ->
                    PloyCommonApiUtils.jumpPloyDetail(list.getType(), list.getId()));

            ShowTextUtils.setStrategyType(binding.tvPloyType, list.getType());
            binding.tvTitle.setText(list.getStrategyName());

            binding.rateYield.setData(list.getYield());
            if (list.getDrawdown() == null) {
                binding.rateDrawDown.setText(BLResUtils.getString(R.string.market_value_default));
            } else {
                // Recommend rows format drawdown through PloyCommonApiUtils with a false flag, not
                // the two-decimal percent used in common rows.
                binding.rateDrawDown.setText(PloyCommonApiUtils
                        .getRateDrawDownText(list.getDrawdown().doubleValue(), false));
            }

            // All three risk views receive the level; the language check below decides which of
            // them is visible.
            binding.ivRisk.setRiskType(list.getLevelType());
            binding.tvRiskGrade.setRiskType(list.getLevelType());
            binding.tvRiskGradeEn.setRiskType(list.getLevelType());
            binding.tvRisk.setText(BLResUtils.getString(R.string.vip_strategy_risk));

            // Chinese and Traditional Chinese show the icon with the custom-font grade; other
            // languages show the English grade plus a separate risk label.
            if (LanguageUtil.isChinese() || LanguageUtil.isTw()) {
                binding.ivRisk.setVisibility(View.VISIBLE);
                binding.tvRiskGrade.setVisibility(View.VISIBLE);
                binding.tvRiskGradeEn.setVisibility(View.GONE);
                binding.tvRisk.setVisibility(View.GONE);
            } else {
                binding.ivRisk.setVisibility(View.GONE);
                binding.tvRiskGrade.setVisibility(View.GONE);
                binding.tvRiskGradeEn.setVisibility(View.VISIBLE);
                binding.tvRisk.setVisibility(View.VISIBLE);
            }

            // Fills the subscriber count and subscribe button from status and count, with no extra
            // callback passed.
            CommonApi.getSubscribeStatusShowText(false, binding.subscribeCount,
                    binding.subscribe, list.getSubscribeStatus(), list.getSubscribeCount(), null);

            ShowTextUtils
                    .getSubscribePriceText(binding.tvPrice, list.getSymbol(), list.getPrice());

            // Taps on this button are only forwarded; with no listener set, nothing happens.
            binding.subscribe.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSubscribe(list);
                }
            });
        }
    }

    /**
     * Every branch sets visibility explicitly, since the same TextView is reused across rows. For
     * example, status 3 shows the subscribed text in font_7 on the subscribing shape, while 0 or 6
     * hide the badge.
     */
    private void showSubscribeStatus(TextView tvSubscribeStatus, MainSubscribeBean.StrategyList strategyList) {
        //订阅状态：1 显示已过期，2~5 显示已订阅，其余隐藏
        int status = strategyList.getSubscribeStatus();
        switch (status) {
            case 2:
            case 3:
            case 4:
            case 5:
                tvSubscribeStatus.setText(com.evretra.bls.uilib.R.string.vip_strategy_signals_subscribed);
                tvSubscribeStatus.setTextColor(BLResUtils.getColor(R.color.font_7));
                tvSubscribeStatus.setBackgroundResource(R.drawable.vip_bg_shape_subscribing);
                tvSubscribeStatus.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvSubscribeStatus.setText(com.evretra.bls.uilib.R.string.vip_strategy_signals_expired);
                tvSubscribeStatus.setTextColor(BLResUtils.getColor(R.color.font_3));
                tvSubscribeStatus.setBackgroundResource(R.drawable.vip_bg_shape_expired);
                tvSubscribeStatus.setVisibility(View.VISIBLE);
                break;
            default:
                tvSubscribeStatus.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Called only from the subscribe button of recommend rows, with the bound item; common rows
     * never invoke it.
     */
    public interface OnItemClickListener {
        void onSubscribe(MainSubscribeBean.StrategyList list);
    }
}
