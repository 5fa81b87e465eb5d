/*
 * Renders the pop-up marker for a highlighted pie slice. The chart calls refreshContent with the
 * chosen entry, whose attached CombinedChartMarkBean supplies a date line and matching arrays of
 * names and values. Pairs whose value parses to zero, or equals the default-value string, are
 * dropped. The remaining pairs become MarkViewItemBean rows and go to a new
 * PieChartMarkViewAdapter in the RecyclerView.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.vip.view.PieChartMarkViewAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieChartMarkView extends MarkerView {

    private final TextView date;
    private final RecyclerView rv;
    private final Context mContext;

    /**
     * The inflated layout must contain tv_mark_view_date and rv, because both views are looked up
     * once here and reused on every refresh.
     */
    public PieChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.mContext = context;
        date = findViewById(R.id.tv_mark_view_date);
        rv = findViewById(R.id.rv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        List<MarkViewItemBean> platformItem = new ArrayList<>();
        List<MarkViewItemBean> activeItem = new ArrayList<>();
        // The entry's data must be a CombinedChartMarkBean; PiePolylineChartPanel attaches one to
        // every slice it builds.
        CombinedChartMarkBean markBean = (CombinedChartMarkBean) e.getData();
        date.setText(markBean.getDate());
        List<String> platform = new ArrayList<>();
        List<String> active = new ArrayList<>();
        for (int i = 0; i < markBean.getPlatform().length; i++) {
            platform.addAll(Collections.singleton(markBean.getPlatform()[i]));
        }
        for (int i = 0; i < markBean.getActive().length; i++) {
            active.addAll(Collections.singleton(markBean.getActive()[i]));
        }
        // Drop entries whose value is zero or the default placeholder
        for (int i = active.size() - 1; i >= 0; i--) {
            // Empty values are skipped by the filter and stay in the list.
            if (StringUtil.isEmpty(active.get(i))) continue;
            try {
                if (Float.parseFloat(active.get(i)) == 0f) {
                    platform.remove(i);
                    active.remove(i);
                }
            } catch (Exception exception) {
                if (BLResUtils.getString(R.string.market_value_default).equals(active.get(i))) {
                    platform.remove(i);
                    active.remove(i);
                }
            }
        }

        // Rows are paired by index, so the row count follows the filtered active list.
        for (int i = 0; i < active.size(); i++) {
            platformItem.add(new MarkViewItemBean(platform.get(i)));
            activeItem.add(new MarkViewItemBean(active.get(i)));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        PieChartMarkViewAdapter pieChartMarkViewAdapter = new PieChartMarkViewAdapter(platformItem, activeItem);
        rv.setAdapter(pieChartMarkViewAdapter);
        // Lets MarkerView measure and lay out the view with its new rows before it is drawn.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // MarkerView adds this offset to the touch point, placing the marker 20dp right of it and
        // 35.5dp below it.
        return new MPPointF(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(35.5f));
    }
}
