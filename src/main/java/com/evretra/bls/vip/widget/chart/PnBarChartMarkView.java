/*
 * Renders the pop-up marker for highlighted bars. refreshContent reads the CombinedChartMarkBean
 * attached to the entry, shows its date and, optionally, its variety, and lists its name/value
 * pairs in a RecyclerView. One of two adapters shows those pairs, chosen by isShowVariety. The
 * view registers itself with the default EventBus when it is built, and a string event posted
 * there makes the latest distribution adapter redraw its rows.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.PnBarChartDistributionMarkViewAdapter;
import com.evretra.bls.vip.view.PnBarChartReportsMarkViewAdapter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PnBarChartMarkView extends MarkerView {
    private final TextView date;
    private final TextView tvVariety;
    private final RecyclerView rv;
    private final Context mContext;
    /**
     * Fixed per instance: it shows the variety label and picks the distribution adapter instead of
     * the reports adapter.
     */
    boolean isShowVariety;
    boolean changeColor;
    /**
     * Kept in fields so the event handler can reach the adapter made by the latest refresh.
     */
    PnBarChartDistributionMarkViewAdapter pnBarChartDistributionMarkViewAdapter;
    PnBarChartReportsMarkViewAdapter pnBarChartReportsMarkViewAdapter;

    public PnBarChartMarkView(Context context, int layoutResource, boolean isShowVariety, boolean changeColor) {
        super(context, layoutResource);
        this.mContext = context;
        this.isShowVariety = isShowVariety;
        this.changeColor = changeColor;
        date = findViewById(R.id.tv_mark_view_date);
        tvVariety = findViewById(R.id.tv_variety);
        rv = findViewById(R.id.rv);
        // EventBus rejects a second registration of the same subscriber, so this check guards that
        // case.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        List<MarkViewItemBean> platformItem = new ArrayList<>();
        List<MarkViewItemBean> activeItem = new ArrayList<>();
        CombinedChartMarkBean markBean = (CombinedChartMarkBean) e.getData();
        // Entries without a bean return before super.refreshContent, so the marker keeps its
        // previous content and layout.
        if (markBean == null) {
            return;
        }
        String monthStr = markBean.getDate();
        if (isShowVariety) {
            tvVariety.setVisibility(VISIBLE);
        } else {
            tvVariety.setVisibility(GONE);
        }
        // The text is set even while the label is hidden.
        tvVariety.setText(markBean.getVariety());
        date.setText(monthStr);
        List<String> platform = new ArrayList<>();
        List<String> active = new ArrayList<>();
        for (int i = 0; i < markBean.getPlatform().length; i++) {
            platform.addAll(Collections.singleton(markBean.getPlatform()[i]));
        }
        for (int i = 0; i < markBean.getActive().length; i++) {
            active.addAll(Collections.singleton(markBean.getActive()[i]));
        }
        // Unlike the pie marker, no pairs are filtered here; rows pair by index across the active
        // array's length.
        for (int i = 0; i < active.size(); i++) {
            platformItem.add(new MarkViewItemBean(platform.get(i)));
            activeItem.add(new MarkViewItemBean(active.get(i)));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        if (isShowVariety) {
            pnBarChartDistributionMarkViewAdapter = new PnBarChartDistributionMarkViewAdapter(platformItem, activeItem);
            rv.setAdapter(pnBarChartDistributionMarkViewAdapter);
        } else {
            pnBarChartReportsMarkViewAdapter = new PnBarChartReportsMarkViewAdapter(platformItem, activeItem);
            rv.setAdapter(pnBarChartReportsMarkViewAdapter);
        }
        // Measures and lays out the view after the rows change, before it is drawn.
        super.refreshContent(e, highlight);
    }

    /**
     * Runs on the main thread for any String posted to the default bus. Only the exact action
     * MARKET_K_COLOR_CHANGE has an effect, and only the distribution adapter is refreshed so its
     * rows rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String action) {
        if (TextUtils.equals(action, "MARKET_K_COLOR_CHANGE")) {
            if (pnBarChartDistributionMarkViewAdapter != null) {
                pnBarChartDistributionMarkViewAdapter.notifyDataSetChanged();
            }
        }
    }
}
