/*
 * Provides the pop-up marker for the symbol performance chart. On each highlight, refreshContent
 * reads the SymbolPerformanceBean stored on the entry and fills the symbol, the signal, profit and
 * loss counts, and the signed profit/loss through a view binding. In English or Spanish it also
 * switches each count's title between singular and plural strings. getOffset sets where the marker
 * draws relative to the point.
 */
package com.evretra.bls.vip.ai.signalStatistics.widget;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.databinding.UilibChartViewMarkSignalSymbolBinding;
import com.evretra.bls.uilib.module.ai.AiSignalHelper;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable;
import com.evretra.bls.vip.ai.common.bean.SymbolPerformanceBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvenia.common.utils.BLResUtils;

public class SymbolPerformanceMarkView extends MarkerView {

    /**
     * View binding over the marker layout, bound from the layout's root view.
     */
    private final UilibChartViewMarkSignalSymbolBinding binding;
    public SymbolPerformanceMarkView(Context context) {
        super(context, R.layout.uilib_chart_view_mark_signal_symbol);
        // Binding has to come after super, because the MarkerView constructor inflates the layout
        // that findViewById searches.
        binding = UilibChartViewMarkSignalSymbolBinding.bind(findViewById(R.id.root));

        ShadowDrawable.setShadowDrawable(this,
                BLResUtils.getColor(R.color.gray_gard),
                ScreenUtil.dp2px(2f),
                BLResUtils.getColor(R.color.shadow_color),
                ScreenUtil.dp2px(2f),
                ScreenUtil.dp2px(1f),
                ScreenUtil.dp2px(2f));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        SymbolPerformanceBean trend = (SymbolPerformanceBean) e.getData();
        // A missing bean leaves the previous texts and titles untouched.
        if (trend != null) {
            binding.symbol.setText(trend.getSymbol());
            // The signal count can be null. When it is null, the field is cleared.
            if (trend.getSignalCount() != null) {
                binding.signalCount.setText(String.valueOf(trend.getSignalCount()));
            } else {
                binding.signalCount.setText("");
            }
            binding.profitCount.setText(String.valueOf(trend.getProfitCount()));
            binding.lossCount.setText(String.valueOf(trend.getLossCount()));
            StringBuilder stringBuilder = new StringBuilder();
            // The amount and unit word come from the same value. Only a positive value gets a "+"
            // in front, reading "+", the amount, a space and the unit.
            stringBuilder.append(AiSignalHelper.INSTANCE.pointValue(trend.getProfitLoss()));
            stringBuilder.append(" ").append(AiSignalHelper.INSTANCE.pointSingularAndPlural(trend.getProfitLoss()));
            if (trend.getProfitLoss() > 0) {
                stringBuilder.insert(0, "+");
                binding.profitLoss.setTextColor(MarketUiHelper.getInstance().getUpColor());
            } else if (trend.getProfitLoss() < 0) {
                binding.profitLoss.setTextColor(MarketUiHelper.getInstance().getDownColor());
            } else {
                binding.profitLoss.setTextColor(BLResUtils.getColor(R.color.main_c1));
            }
            binding.profitLoss.setText(stringBuilder.toString());
            // Titles change only in English and Spanish: a count above 1 takes the plural string,
            // and 0 or 1 takes the singular. Other languages keep whatever titles are already
            // shown.
            if (LanguageUtil.isEn() || LanguageUtil.isEs()) {
                // A null signal count takes the singular title.
                if (trend.getSignalCount() != null && trend.getSignalCount() > 1) {
                    binding.signalCountTitle.setText(R.string.signal_counts);
                } else {
                    binding.signalCountTitle.setText(R.string.signal_count);
                }
                if (trend.getProfitCount() > 1) {
                    binding.profitCountTitle.setText(R.string.signal_profit_counts);
                } else {
                    binding.profitCountTitle.setText(R.string.signal_profit_count);
                }
                if (trend.getLossCount() > 1) {
                    binding.lossCountTitle.setText(R.string.signal_loss_counts);
                } else {
                    binding.lossCountTitle.setText(R.string.signal_loss_count);
                }
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Draws the marker 20 dp right of and 35.5 dp below the highlighted point.
        return new MPPointF(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(35.5f));
    }
}
