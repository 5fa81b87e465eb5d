/*
 * Shows a chart legend as a vertical RecyclerView grid whose column count the caller chooses. The
 * constructor chain inflates the layout once and keeps its RecyclerView. Each set method installs
 * a new layout manager and adapter, replacing whatever an earlier call put there. The three
 * methods differ only in how they pair these: a staggered grid with ChartBottomViewAdapter, a
 * staggered grid with OtherChartBottomViewAdapter, or a plain GridLayoutManager with
 * OtherChartBottomViewAdapter.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.wheel.ChartBottomViewAdapter;

public class ChartBottomView extends ConstraintLayout {

    private RecyclerView rvLegendLayout;

    public ChartBottomView(@NonNull Context context) {
        this(context, null);
    }

    public ChartBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without attaching, so addView below adds its root exactly once.
        // rvLegendLayout must exist in this layout, because every set method uses it.
        View rootLayout = LayoutInflater.from(context).inflate(R.layout.vip_view_chart_bottom, this, false);
        rvLegendLayout = rootLayout.findViewById(R.id.rv_legend_layout);
        addView(rootLayout);
    }

    public void setChartBottomView(String[] content, int spanCount) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        rvLegendLayout.setLayoutManager(staggeredGridLayoutManager);
        ChartBottomViewAdapter adapter = new ChartBottomViewAdapter(content);
        rvLegendLayout.setAdapter(adapter);
    }

    public void setOtherChartBottomView(String[] content, int spanCount) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        rvLegendLayout.setLayoutManager(staggeredGridLayoutManager);
        OtherChartBottomViewAdapter adapter = new OtherChartBottomViewAdapter(content);
        rvLegendLayout.setAdapter(adapter);
    }

    /**
     * Unlike the staggered versions, GridLayoutManager lines items up in rows, so each cell in a
     * row takes the height of that row.
     */
    public void setGridChartBottomView(String[] content, int spanCount) {
        //设置网格线性布局管理容器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rvLegendLayout.setLayoutManager(gridLayoutManager);
        OtherChartBottomViewAdapter adapter = new OtherChartBottomViewAdapter(content);
        rvLegendLayout.setAdapter(adapter);
    }
}
