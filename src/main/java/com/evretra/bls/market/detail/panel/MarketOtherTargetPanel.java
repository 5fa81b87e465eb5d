/*
 * Builds one TargetTextView per selectable sub-chart indicator inside ll_other_target and keeps
 * each view's shown state in step with clicks. A click checks whether the indicator is in
 * otherSciUtil's shown list and asks the host through IOtherTargetPanel2Activity to add or remove
 * it. It then updates the view and saves a copy of the shown list into the market record through
 * MarketSpUtil.
 */
package com.evretra.bls.market.detail.panel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.view.ui.OtherSciUtil;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.widget.TargetTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 副图指标选择：每个副图指标一个 TargetTextView，可多选；点击切换显示/隐藏，
 * 并把显示中的副图保存到行情记录里。
 */
public class MarketOtherTargetPanel {
    private LinearLayout llTargets;

    private final Activity context;
    private final boolean isLand;
    private final OtherSciUtil otherSciUtil;
    private final IOtherTargetPanel2Activity iTargetPanel2Activity;

    public MarketOtherTargetPanel(Activity context, View view, OtherSciUtil otherSciUtil, boolean isLand,
                                  IOtherTargetPanel2Activity iTargetPanel2Activity) {
        this.context = context;
        this.otherSciUtil = otherSciUtil;
        this.isLand = isLand;
        this.iTargetPanel2Activity = iTargetPanel2Activity;
        llTargets = (LinearLayout) view.findViewById(R.id.ll_other_target);
    }

    /**
     * 先清掉旧的再按新设置重建
     */
    public void resetShow(List<Integer> showTargets, List<Integer> targets) {
        // Views are cleared first so rebuilding does not append duplicates; resetShow takes
        // showTargets first, while initTarget takes targets first.
        llTargets.removeAllViews();
        initTarget(targets, showTargets);
    }

    /**
     * targets 为可选的副图指标，showTargets 为当前显示的
     */
    public void initTarget(List<Integer> targets, List<Integer> showTargets) {
        // A null targets list builds nothing; a null showTargets leaves every indicator hidden.
        if (targets == null) {
            return;
        }
        // Each entry gets its own view, so a target listed twice produces two views.
        for (Integer target : targets) {
            SciSettingModel settingBean = new SciSettingModel(target, false);
            settingBean.setShow(showTargets != null && showTargets.contains(target));
            TargetTextView targetView = new TargetTextView(context, settingBean, isLand);
            targetView.setOnClickListener(mTargetClickListener);
            llTargets.addView(targetView);
        }
    }

    /**
     * One listener shared by every view initTarget adds, all of them TargetTextViews, which is
     * what the cast relies on.
     */
    private final View.OnClickListener mTargetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TargetTextView view = (TargetTextView) v;
            int target = view.getTarget();
            // The new state comes from otherSciUtil's shown list, not from the view, so the toggle
            // follows that list.
            boolean show = !otherSciUtil.getShowTargets().contains(target);
            if (show) {
                iTargetPanel2Activity.addTarget(target);
            } else {
                iTargetPanel2Activity.removeTarget(target);
            }
            view.setIsShow(show);

            // 保存当前显示的副图
            TargetSettingBean record = MarketSpUtil.getMarketRecord();
            // The list is read after the host call and copied, so the stored record does not share
            // otherSciUtil's list.
            record.setShowOtherTargetSet(new ArrayList<>(otherSciUtil.getShowTargets()));
            MarketSpUtil.updateMarketRecord(record);
        }
    };

    public interface IOtherTargetPanel2Activity {
        void removeTarget(int target);

        void addTarget(int target);
    }
}
