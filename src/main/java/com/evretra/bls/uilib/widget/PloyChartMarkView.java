/*
 * Chart marker popup that runs on each highlight. It fills a list of paired values from the
 * entry's CombinedChartMarkBean and draws an anchor dot plus a date pill under the x axis.
 * refreshContent stores the date strings and rebuilds the list adapter; draw, which runs after it,
 * uses the stored x-axis date. getOffsetForDrawingAtPoint centers the popup or moves it to one
 * side, depending on where the point falls, and pins it to the top of the content area. The view
 * listens on EventBus for a color-setting message.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.widget.adapter.PloyChartMarkViewAdapter;
import com.evretra.bls.uilib.widget.adapter.YieldChartMarkViewAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PloyChartMarkView extends MarkerView {
    private final TextView date;
    private final RecyclerView rv;
    PloyChartMarkViewAdapter ployChartMarkViewAdapter;
    YieldChartMarkViewAdapter yieldChartMarkViewAdapter;
    /**
     * Chooses the adapter type in refreshContent; together with isYieldCurve it also turns on the
     * dot and the date pill in draw.
     */
    boolean isWinRate;
    boolean isYieldCurve;
    private final Context mContext;
    boolean changeColor; //是否已经切换颜色
    boolean isShowDate; //是否显示顶部日期，收益曲线需要

    private String dateText;
    /**
     * Date drawn in the pill below the axis; it differs from dateText only for lineType 2.
     */
    private String xAxisDate;

    public PloyChartMarkView(Context context, int markViewLayout, boolean isWinRate, boolean isYieldCurve, boolean changeColor) {
        this(context, markViewLayout, isWinRate, isYieldCurve, changeColor, true);
    }

    public PloyChartMarkView(Context context, int markViewLayout, boolean isWinRate, boolean isYieldCurve, boolean changeColor, boolean isShowDate) {
        super(context, markViewLayout);
        this.mContext = context;
        this.isWinRate = isWinRate;
        this.changeColor = changeColor;
        this.isYieldCurve = isYieldCurve;
        this.isShowDate = isShowDate;
        date = findViewById(R.id.tv_mark_view_date);
        rv = findViewById(R.id.rv);

        // Checking first avoids a second EventBus registration. The lifecycle observer exists only
        // for AppCompatActivity contexts, so any other host must call onDestroy itself.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            onDestroy();
                            source.getLifecycle().removeObserver(this);
                        }
                    }
                });
            }
        }

        if (isShowDate) {
            date.setVisibility(VISIBLE);
        } else {
            date.setVisibility(GONE);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        List<MarkViewItemBean> survivalList = new ArrayList<>();
        List<MarkViewItemBean> activeList = new ArrayList<>();
        CombinedChartMarkBean data = (CombinedChartMarkBean) e.getData();
        // An entry with no mark data keeps the previous content and skips super.refreshContent.
        if (null == data) return;
        dateText = data.getDate();
        xAxisDate = dateText;
        // For lineType 2 the top date still comes from getDate, but date2 is shown under the axis.
        if (data.lineType == 2) {
            xAxisDate = data.date2;
        }
        if (isShowDate) {
            date.setText(dateText);
        }
        List<String> survivalLs = new ArrayList<>();
        List<String> activeLs = new ArrayList<>();
        for (int i = 0; i < data.getPlatform().length; i++) {
            survivalLs.addAll(Collections.singleton(data.getPlatform()[i]));
        }
        for (int i = 0; i < data.getActive().length; i++) {
            activeLs.addAll(Collections.singleton(data.getActive()[i]));
        }
        // Rows are paired by index and their count comes from the active array, so row j shows
        // platform[j] beside active[j]; two active values build two rows.
        for (int j = 0; j < activeLs.size(); j++) {
            survivalList.add(new MarkViewItemBean(survivalLs.get(j)));
            activeList.add(new MarkViewItemBean(activeLs.get(j)));
        }
        // Each highlight creates a new layout manager and adapter. The adapter fields keep the
        // latest one so the color-change event can reach it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        if (isWinRate) {
            ployChartMarkViewAdapter = new PloyChartMarkViewAdapter(survivalList, activeList);
            rv.setAdapter(ployChartMarkViewAdapter);
        } else {
            if (changeColor) {
                yieldChartMarkViewAdapter = new YieldChartMarkViewAdapter(survivalList, activeList, true);
            } else {
                yieldChartMarkViewAdapter = new YieldChartMarkViewAdapter(survivalList, activeList, false);
            }
            rv.setAdapter(yieldChartMarkViewAdapter);
        }
        // Called last so that the base class measures and lays out the marker after the list has
        // its adapter.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
        if (isWinRate || isYieldCurve) {
            //画一个锚点小圈
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BLResUtils.getColor(R.color.system_7));

            canvas.drawCircle(posX, posY, ScreenUtil.dp2px(3.5f), paint);

            //画底部日期标签
            RectF contentRect = getChartView().getViewPortHandler().getContentRect();


            Paint paint1 = new Paint();
            paint1.setColor(BLResUtils.getColor(R.color.font_16_1));
            paint1.setStyle(Paint.Style.FILL);

            Paint paint2 = new Paint();
            paint2.setColor(BLResUtils.getColor(R.color.font_4));
            paint2.setStyle(Paint.Style.FILL);
            paint2.setTextSize(ScreenUtil.sp2px(10));

            int intPadding = ScreenUtil.dp2px(15);
            int intPadding2 = ScreenUtil.dp2px(20);
            // The pill is 70 dp wide and centered on posX, and it spans from 4 dp to 23 dp below
            // the content area; its text starts 25 dp left of posX. Within 15 dp of the left edge
            // it shifts 15 dp right, and within 20 dp of the right edge it shifts 20 dp left.
            if (posX < contentRect.left + intPadding) {
                canvas.drawRoundRect(posX - ScreenUtil.dp2px(35) + intPadding, contentRect.bottom + ScreenUtil.dp2px(4), posX + ScreenUtil.dp2px(35) + intPadding, contentRect.bottom + ScreenUtil.dp2px(23), ScreenUtil.dp2px(3), ScreenUtil.dp2px(3), paint1);

                canvas.drawText(xAxisDate, posX - ScreenUtil.dp2px(25) + intPadding, contentRect.bottom + ScreenUtil.dp2px(17), paint2);
            } else if (posX > contentRect.right - intPadding2) {
                canvas.drawRoundRect(posX - ScreenUtil.dp2px(35) - intPadding2, contentRect.bottom + ScreenUtil.dp2px(4), posX + ScreenUtil.dp2px(35) - intPadding2, contentRect.bottom + ScreenUtil.dp2px(23), ScreenUtil.dp2px(3), ScreenUtil.dp2px(3), paint1);

                canvas.drawText(xAxisDate, posX - ScreenUtil.dp2px(25) - intPadding2, contentRect.bottom + ScreenUtil.dp2px(17), paint2);
            } else {
                canvas.drawRoundRect(posX - ScreenUtil.dp2px(35), contentRect.bottom + ScreenUtil.dp2px(4), posX + ScreenUtil.dp2px(35), contentRect.bottom + ScreenUtil.dp2px(23), ScreenUtil.dp2px(3), ScreenUtil.dp2px(3), paint1);

                canvas.drawText(xAxisDate, posX - ScreenUtil.dp2px(25), contentRect.bottom + ScreenUtil.dp2px(17), paint2);
            }
        }
    }

    //监听设置变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String message) {
        // Only this exact message is handled. It makes the current adapter rebind its rows, and it
        // does nothing before the first refreshContent has created an adapter.
        if (TextUtils.equals(message, "MARKET_K_COLOR_CHANGE")) {
            if (isWinRate) {
                if (ployChartMarkViewAdapter != null) {
                    ployChartMarkViewAdapter.notifyDataSetChanged();
                }
            } else if (yieldChartMarkViewAdapter != null) {
                yieldChartMarkViewAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public MPPointF getOffset() {
        // Returns a new point on every call. Its x of 20 dp survives in getOffsetForDrawingAtPoint
        // only when posX equals the half-width exactly.
        return new MPPointF(ScreenUtil.dp2px(20), ScreenUtil.dp2px(35.5f));
    }

    /**
     * One instance is reused and returned on every call, so drawing allocates no new offset point.
     */
    private final MPPointF offset2 = new MPPointF();

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        Log.d("TAG", "---->posX=" + posX + " posY=" + posY + " w=" + (getChartView().getRight()));
        offset2.x = getOffset().getX();
        // Subtracting posY and adding the viewport's top offset puts the popup's top at the top of
        // the content area, whatever the point's height.
        offset2.y = -posY + getChartView().getViewPortHandler().offsetTop();

        // w is half the chart's right edge. A point right of w keeps the popup centered up to
        // 1.25w and beyond that puts it 40 px to the left. A point left of w stays centered down
        // to 0.75w and below that puts the popup 40 px to the right. With a right edge of 1000 px,
        // w is 500: posX 600 centers, 700 goes left and 300 goes right.
        float w = (getChartView().getRight()) >> 1;

        if (posX > w) {
            if (posX < ((w / 4) * 5)) {
                offset2.x = -getWidth() / 2f;
            } else {
                offset2.x = -getWidth() - 40;
            }
        } else if (posX < w) {
            if (posX > ((w / 4) * 3)) {
                offset2.x = -getWidth() / 2f;
            } else {
                offset2.x = 40;
            }
        }

        return offset2;
    }

    public void onDestroy() {
        // The registration check lets this run more than once, for example from the lifecycle
        // observer and from a manual call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
