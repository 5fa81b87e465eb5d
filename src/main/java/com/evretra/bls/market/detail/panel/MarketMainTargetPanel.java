/*
 * Builds a row of selectable target views from a list of integer target ids and lets the user pick
 * one as the main target. The host activity owns the current main target through
 * IMainTargetPanel2Activity, and the panel never keeps its own copy. A click reads the value from
 * the host, writes the new value to the stored market record and back to the host, then re-syncs
 * every child's shown state through showMainTarget. resetShow clears the row before rebuilding it,
 * while initTarget on its own only appends views.
 */
package com.evretra.bls.market.detail.panel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.widget.TargetTextView;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

public class MarketMainTargetPanel {
    private LinearLayout llTargets;
    private View vMain;
    private View vLine;

    private Activity context;
    private boolean isLand;
    private IMainTargetPanel2Activity iTargetPanel2Activity;

    public MarketMainTargetPanel(Activity context, boolean isLand, View view, IMainTargetPanel2Activity iTargetPanel2Activity) {
        this.iTargetPanel2Activity = iTargetPanel2Activity;
        this.context = context;
        this.isLand = isLand;
        initView(view);
    }

    /**
     * Removing the old views first keeps repeated calls from stacking duplicate target views in
     * the row.
     */
    public void resetShow(int targetId, List<Integer> targets) {
        llTargets.removeAllViews();
        initTarget(targets, targetId);
    }

    private void initView(View view) {
        llTargets = (LinearLayout) view.findViewById(R.id.ll_main_target);
        vMain = view.findViewById(R.id.target_select_main);
        vLine = view.findViewById(R.id.target_select_line);
    }

    /**
     * Appends one view per id and marks as shown only the view whose id equals mMainTarget. The
     * comparison unboxes each Integer, so a null element would throw.
     */
    public void initTarget(List<Integer> targets, int mMainTarget) {

        for (Integer target : targets) {
            SciSettingModel settingBean = new SciSettingModel(target, true);
            settingBean.setShow(mMainTarget == target);
            TargetTextView targetView = new TargetTextView(context, settingBean, isLand);
            targetView.setOnClickListener(mTargetClickListener);

            llTargets.addView(targetView);
        }

        // With an empty list, the main selector and its divider line are both hidden.
        if (0 == targets.size()) {
            vMain.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vMain.getLayoutParams();
            // In landscape only the height is set, and in portrait only the width. For example,
            // two targets in portrait give a 100dp wide selector, and three or more give 120dp.
            if (targets.size() <= 2) {
                if (isLand) {
                    params.height = ScreenUtil.dp2px(82);

                } else {
                    params.width = ScreenUtil.dp2px(100);
                }
            } else {
                if (isLand) {
                    params.height = ScreenUtil.dp2px(90);
                } else {
                    params.width = ScreenUtil.dp2px(120);

                }
            }
            vMain.setLayoutParams(params);

            vMain.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
    }

    public void showMainTarget() {
        // Each child is compared with the host's current value, so after a click only the views
        // whose target equals the new main target stay shown.
        for (int i = 0; i < llTargets.getChildCount(); i++) {
            TargetTextView tv = (TargetTextView) llTargets.getChildAt(i);
            tv.setIsShow(iTargetPanel2Activity.getMainTarget() == tv.getTarget());
        }
    }

    private View.OnClickListener mTargetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TargetTextView view = (TargetTextView) v;
            // clicking the selected target again deselects it
            int mainTarget = iTargetPanel2Activity.getMainTarget() == view.getTarget() ? -1 : view.getTarget();
            // The stored record is updated before the host is told, including -1 when the current
            // target was deselected.
            MarketSpUtil.getMarketRecord().setShowMainTarget(mainTarget);
            MarketSpUtil.updateMarketRecord(MarketSpUtil.getMarketRecord());
            iTargetPanel2Activity.setMainTarget(mainTarget);
            showMainTarget();

        }
    };

    /**
     * The activity side is the single holder of the main target value, which both the click
     * handler and showMainTarget read.
     */
    public interface IMainTargetPanel2Activity {
        void setMainTarget(int mainTarget);

        int getMainTarget();
    }
}
