/*
 * Shows the history popup: the date and the three values from the PendingHistoryMarkBean attached
 * to the highlighted entry, placed at a fixed offset from the touch point.
 */
package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class PendingHistoryMarkView extends MarkerView {

    private TextView date;
    private TextView space;
    private TextView emptySpace;
    private TextView multiSpace;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public PendingHistoryMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        date = findViewById(R.id.tv_mark_view_date);
        // The view ids are reused from another marker layout: the publish view shows space,
        // forecast shows emptySpace and before shows multiSpace.
        space = findViewById(R.id.tv_mark_view_publish_value);
        emptySpace = findViewById(R.id.tv_mark_view_forecast_value);
        multiSpace = findViewById(R.id.tv_mark_view_before_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast requires every entry to carry a PendingHistoryMarkBean, as both data sets built
        // by PendingHistoryChartPanel do.
        PendingHistoryMarkBean dataBean = (PendingHistoryMarkBean) e.getData();
        date.setText(dataBean.getDate());
        space.setText(dataBean.getSpace());
        multiSpace.setText(dataBean.getMultiSpace());
        emptySpace.setText(dataBean.getEmptySpace());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A new point is returned on each call, shifting the popup 20 dp right and 35.5 dp down
        // from the highlight.
        return new MPPointF(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(35.5f));
    }

}
