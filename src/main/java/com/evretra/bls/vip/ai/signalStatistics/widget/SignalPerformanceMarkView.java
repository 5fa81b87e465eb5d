/*
 * Provides the pop-up marker for the signal performance bar chart. When a bar is highlighted,
 * refreshContent reads the PerformanceBean stored on its entry. It fills four text views from the
 * bean's time range, open and close counts, and signed profit/loss, and getOffset places the
 * marker relative to the point.
 */
package com.evretra.bls.vip.ai.signalStatistics.widget;

import android.content.Context;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.ai.AiSignalHelper;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable;
import com.evretra.bls.vip.ai.common.bean.PerformanceBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvenia.common.utils.BLResUtils;

public class SignalPerformanceMarkView extends MarkerView {

    /**
     * date shows the bean's time range, space its open count, multiSpace its close count and
     * emptySpace the profit/loss text.
     */
    private final TextView date;
    private final TextView space;
    private final TextView emptySpace;
    private final TextView multiSpace;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public SignalPerformanceMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        date = findViewById(R.id.tv_mark_view_date);
        space = findViewById(R.id.tv_mark_view_publish_value);
        emptySpace = findViewById(R.id.tv_mark_view_forecast_value);
        multiSpace = findViewById(R.id.tv_mark_view_before_value);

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
        PerformanceBean trend = (PerformanceBean) e.getData();
        // An entry without a bean leaves the previous texts in place.
        if (trend != null) {
            date.setText(trend.getTimeArea());

            space.setText(String.valueOf(trend.getOpenCount()));

            multiSpace.setText(String.valueOf(trend.getCloseCount()));

            StringBuilder stringBuilder = new StringBuilder();
            // Builds the amount and unit word from the same value. Only a positive value gets a
            // "+" put in front here, giving "+", the amount, a space and the unit.
            stringBuilder.append(AiSignalHelper.INSTANCE.pointValue(trend.getProfitLoss()));
            stringBuilder.append(" ").append(AiSignalHelper.INSTANCE.pointSingularAndPlural(trend.getProfitLoss()));

            if (trend.getProfitLoss() > 0) {
                stringBuilder.insert(0, "+");
                emptySpace.setTextColor(MarketUiHelper.getInstance().getUpColor());
            } else if (trend.getProfitLoss() < 0) {
                emptySpace.setTextColor(MarketUiHelper.getInstance().getDownColor());

            } else {
                emptySpace.setTextColor(BLResUtils.getColor(R.color.main_c1));
            }
            emptySpace.setText(stringBuilder.toString());
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Draws the marker 20 dp right of and 35.5 dp below the highlighted point.
        return new MPPointF(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(35.5f));
    }
}
