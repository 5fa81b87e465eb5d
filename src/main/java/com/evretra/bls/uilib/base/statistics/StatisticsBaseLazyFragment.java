/*
 * Same resume and pause statistics calls as StatisticsBaseFragment, built on BaseLazyFragment: 0
 * after each resume, 1 after each pause.
 */
package com.evretra.bls.uilib.base.statistics;

import com.evretra.bls.uilib.base.BaseLazyFragment;

/**
 * @description: 需要页面统计的fragment继承
 */
public abstract class StatisticsBaseLazyFragment extends BaseLazyFragment {

    @Override
    public void onResume() {
        super.onResume();
        statistics(0);

    }

    @Override
    public void onPause() {
        super.onPause();
        statistics(1);

    }
}
