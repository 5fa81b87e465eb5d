/*
 * Shows an MPAndroidChart marker that lists paired platform and active values for a highlighted
 * entry, with an optional date line. refreshContent reads the CombinedChartMarkBean attached to
 * the entry and drops pairs whose active value is zero or equals the market_value_default string.
 * It then hands the remaining pairs to a list adapter. That adapter comes from the AdapterBuilder
 * when one is set; otherwise ScatterChartMarkViewAdapter is used, and the (Context, boolean)
 * constructor supplies a builder producing ChartMarkViewAdapter.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.adapter.ChartMarkViewAdapter;
import com.evretra.bls.uilib.widget.adapter.ScatterChartMarkViewAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CombinedChartMarkView extends MarkerView {

    private final TextView date;
    private final RecyclerView rv;
    private final Context mContext;
    /**
     * The (Context, int) constructor never sets this, so the date stays hidden there.
     */
    private boolean isShowDate;

    /**
     * Null makes refreshContent fall back to ScatterChartMarkViewAdapter; the (Context, int) and
     * (Context, int, boolean) constructors leave it null.
     */
    private AdapterBuilder adapterBuilder;
    /**
     * 构造函数
     *
     * @param context   上下文
     */
    public CombinedChartMarkView(Context context, int layoutRes) {
        super(context, layoutRes);
        mContext = context;

        date = findViewById(R.id.tv_mark_view_date);
        rv = findViewById(R.id.rv);
    }

    public CombinedChartMarkView(Context context, int layoutRes, boolean isShowDate) {
        this(context, layoutRes, isShowDate, null);
    }

    public CombinedChartMarkView(Context context, int layoutRes, boolean isShowDate,AdapterBuilder adapterBuilder) {
        super(context, layoutRes);
        mContext = context;

        date = findViewById(R.id.tv_mark_view_date);
        rv = findViewById(R.id.rv);
        this.isShowDate = isShowDate;
        this.adapterBuilder = adapterBuilder;
    }

    public CombinedChartMarkView(Context context, boolean isShowDate) {
        this(context, R.layout.uilib_chart_view_mark_combined_chart, isShowDate, new AdapterBuilder() {
            @Override
            public RecyclerView.Adapter<ChartMarkViewAdapter.ViewHolder> buildAdapter(
                    List<MarkViewItemBean> platformList, List<MarkViewItemBean> activeList) {
                return new ChartMarkViewAdapter(platformList, activeList);
            }
        });
    }

    /**
     * Lets callers choose the adapter for the filtered lists, which are equally long and paired by
     * index.
     */
    public interface AdapterBuilder{
        RecyclerView.Adapter<ChartMarkViewAdapter.ViewHolder> buildAdapter(
                List<MarkViewItemBean> platformList, List<MarkViewItemBean> activeList);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 实时更新详细数据

        List<MarkViewItemBean> platformList = new ArrayList<>();
        List<MarkViewItemBean> activeList = new ArrayList<>();
        // The entry's data must be a CombinedChartMarkBean; any other type fails this cast.
        CombinedChartMarkBean markBean = (CombinedChartMarkBean) e.getData();
        date.setText(markBean.getDate());
        // The date text is set even when hidden, so isShowDate only controls visibility.
        if (isShowDate){
            date.setVisibility(VISIBLE);
        }else {
            date.setVisibility(GONE);
        }

        List<String> platList = new ArrayList<>();
        List<String> activeList2 = new ArrayList<>();
        for (int i = 0; i < markBean.getPlatform().length; i++) {
            platList.addAll(Collections.singleton(markBean.getPlatform()[i]));
        }
        for (int i = 0; i < markBean.getActive().length; i++) {
            activeList2.addAll(Collections.singleton(markBean.getActive()[i]));
        }
        // Platform and active values share indexes, so each match removes index i from both lists
        // to keep them paired. For example, platform [A, B, C] with active ["5", "0", "2"] leaves
        // [A, C] and ["5", "2"].
        for (int i = activeList2.size() - 1; i >= 0; i--) {//从后向前遍历，删除元素不会导致跳读
            // Values that StringUtil.isEmpty reports as empty are always kept.
            if (!StringUtil.isEmpty(activeList2.get(i))) {
                try {
                    if (Float.parseFloat(activeList2.get(i)) == 0) {
                        platList.remove(i);
                        activeList2.remove(i);
                    }
                } catch (Exception ex) {
                    if (BLResUtils.getString(R.string.market_value_default).equals(activeList2.get(i))) {
                        platList.remove(i);
                        activeList2.remove(i);
                    }
                }
            }
        }
        // Iterates over the size of activeList2 and reads platList at the same index.
        for (int i = 0; i < activeList2.size(); i++) {
            platformList.add(new MarkViewItemBean(platList.get(i)));
            activeList.add(new MarkViewItemBean(activeList2.get(i)));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        if (adapterBuilder != null){
            rv.setAdapter(adapterBuilder.buildAdapter(platformList,activeList));
        }else {
            rv.setAdapter(new ScatterChartMarkViewAdapter(platformList,activeList));
        }

        // This comes last because MarkerView's refreshContent measures and lays out this view, and
        // the layout must reflect the new rows and date visibility.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The marker is drawn offset from the highlight position by 20dp and 35.5dp, converted to
        // pixels.
        return new MPPointF(ScreenUtil.dp2px(20), ScreenUtil.dp2px(35.5f));
    }

}
