/*
 * Builds one tab per entry of HISTORY_TYPES inside llSelect. The tabs either scroll with their
 * natural width and padding, or share the row equally. A tap forwards that tab's period to the
 * activity, and the activity calls a2panelShowTab to highlight the tab, scroll it into view and
 * store the period. tvTabs, lineTabs and vTabs are appended in the same order as HISTORY_TYPES, so
 * index i refers to the same period in all three lists.
 */
package com.evretra.bls.market.detail.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.interfaces.IActivity2TimePanel;
import com.evretra.bls.market.detail.main.interfaces.ITimePanel2Activity;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketTimePanel implements IActivity2TimePanel {

    private Context context;
    private HorizontalScrollView hsv;
    private List<TextView> tvTabs;
    private List<View> lineTabs;
    private List<View> vTabs;
    private ITimePanel2Activity iPanel2Activity;
    private boolean isScroll;
    /**
     * Also read by MarketTimeClassifyPanel to decide which groups it shows. The array order is the
     * tab order and the index used in every list here.
     */
    static final MarketHistoryTypeDefine[] HISTORY_TYPES = {
            MarketHistoryTypeDefine.MARKET_M1,//1分钟
            MarketHistoryTypeDefine.MARKET_M5,//5分钟
            MarketHistoryTypeDefine.MARKET_M15,//15分钟
            MarketHistoryTypeDefine.MARKET_M30,//30分钟
            MarketHistoryTypeDefine.MARKET_H1,//1小时
            MarketHistoryTypeDefine.MARKET_H4,//4小时
            MarketHistoryTypeDefine.MARKET_D1,//日线
            MarketHistoryTypeDefine.MARKET_W1,//周线
            MarketHistoryTypeDefine.MARKET_MN1,//月线
    };


    public MarketTimePanel(Context context, View view, boolean isScroll, ITimePanel2Activity iPanel2Activity) {
        this.context = context;
        this.iPanel2Activity = iPanel2Activity;
        this.isScroll = isScroll;
        initTypeView(view);

    }

    private void initTypeView(View view) {
        hsv = view.findViewById(R.id.hsv);
        LinearLayout llSelect = view.findViewById(R.id.llSelect);
        tvTabs = new ArrayList<>();
        lineTabs = new ArrayList<>();
        vTabs = new ArrayList<>();
        // Scrolling tabs keep wrap_content width plus padding. Fixed tabs get width 0 and weight
        // 1, so they divide the row evenly.
        if (isScroll) {
            for (int i = 0; i < HISTORY_TYPES.length; i++) {
                LinearLayout.LayoutParams rLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                View tabView = addTab(i);
                tabView.setPadding(ScreenUtil.sp2px(12), 0, ScreenUtil.sp2px(12), 0);
                llSelect.addView(tabView, rLp);
            }
        } else {
            for (int i = 0; i < HISTORY_TYPES.length; i++) {
                LinearLayout.LayoutParams rLp = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                llSelect.addView(addTab(i), rLp);
            }
        }

    }

    /**
     * Each call inflates a new tab and appends to all three lists. Calls must therefore come with
     * i in increasing order from 0, so that list position equals i.
     */
    private View addTab(int i) {
        View view = View.inflate(context, R.layout.market_include_time, null);
        ViewUtils.setViewSelectDrawable(view);
        tvTabs.add((TextView) view.findViewById(R.id.tv_time_tag));
        tvTabs.get(tvTabs.size() - 1).setText(HISTORY_TYPES[i].getDes());
        lineTabs.add(view.findViewById(R.id.line_time));
        // The underline stays transparent until a2panelShowTab selects this tab.
        lineTabs.get(lineTabs.size() - 1).setBackgroundColor(Color.TRANSPARENT);
        vTabs.add(view);
        view.setTag(i);

        view.setOnClickListener(v -> {
            // The lambda captures the loop index i, so each tab reports its own period.
            iPanel2Activity.panel2vShowTabByTime(HISTORY_TYPES[i]);
        });
        return view;
    }


    @Override
    public void a2panelShowTab(MarketHistoryTypeDefine historyType) {
        // A period missing from the array leaves every tab unselected, and the bar scrolls to the
        // first tab.
        int selectPosition = 0;
        for (int i = 0; i < HISTORY_TYPES.length; i++) {
            if (HISTORY_TYPES[i] == historyType) {
                tvTabs.get(i).getPaint().setFakeBoldText(true);
                tvTabs.get(i).setTextColor(context.getResources().getColor(R.color.font_5));
                lineTabs.get(i).setBackgroundColor(context.getResources().getColor(R.color.font_5));
                selectPosition = i;
            } else {
                tvTabs.get(i).getPaint().setFakeBoldText(false);
                tvTabs.get(i).setTextColor(context.getResources().getColor(R.color.font_3));
                lineTabs.get(i).setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Scrolls so the tab before the selected one sits at the left edge, keeping one neighbour
        // in view. For example, D1 at index 6 scrolls to the left of index 5, H4; index 0 scrolls
        // to the first tab itself.
        if (selectPosition == 0)
            movePosition(vTabs.get(0));
        else
            movePosition(vTabs.get(selectPosition - 1));

        MarketSpUtil.updateHistoryType(historyType);
    }


    private void movePosition(View v) {
        if (isScroll) {
            // getLeft is the tab's offset inside llSelect, so it serves as the horizontal scroll
            // position. The fixed-width layout never scrolls.
            hsv.scrollTo(v.getLeft(), 0);
        }
    }


}
