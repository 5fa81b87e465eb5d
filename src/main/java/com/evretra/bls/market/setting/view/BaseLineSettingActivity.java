/*
 * Drives setting screens whose whole configuration is one list of SciCbBean rows, each with a
 * parameter and its own min and max. initView asks the presenter for stored data, and
 * p2vGetDataSuccess parses the JSON (or falls back to the subclass defaults) and builds the single
 * list adapter. The Complete flow in BaseTargetSettingActivity then calls isParaValid and
 * getSettingModel. Both read the adapter's rows, so that callback must have run first.
 */
package com.evretra.bls.market.setting.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.setting.view.adapter.SciCbPeriodAdapter;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

/**
 * 主图指标-边栏不同
 */
public abstract class BaseLineSettingActivity extends BaseTargetSettingActivity {
    RecyclerView rvSci;

    private SciCbPeriodAdapter mAdapter;
    private int[] mSciColorIds;

    @Override
    protected void bindView(Object view, View rootview) {
        rvSci = (RecyclerView) rootview.findViewById(R.id.rv_sci);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_ma_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Colours are read before the presenter is started, so they are ready when the adapter is
        // built.
        mSciColorIds = getColors();
        int targetType = getIntent().getIntExtra(TARGET_TYPE, -1);
        iBaseTargetSettingPresenter.v2pInitPresenter(targetType);
    }

    @Override
    public void p2vGetDataSuccess(String result) {
        mAdapter = new SciCbPeriodAdapter(this, getSciList(result), mSciColorIds);
        rvSci.setLayoutManager(new LinearLayoutManager(this));
        rvSci.setAdapter(mAdapter);
    }

    private List<SciCbBean> getSciList(String result) {
        // An empty or null result means nothing is stored, so the defaults are shown.
        return !TextUtils.isEmpty(result) ? BLJsonUtils.fromJsonToList(result, SciCbBean.class) : getDefaultSciList();
    }

    /******************************************** 抽象部分 ************************************************************/

    protected abstract int[] getColors();

    protected abstract List<SciCbBean> getDefaultSciList();


    /******************************************** 抽象部分 ************************************************************/

    @Override
    protected String getSettingModel() {
        // An out-of-range row is replaced by the default at the same index, so the default list
        // must have at least as many entries as the adapter.
        List<SciCbBean> defaultList = getDefaultSciList();
        for (int i = 0; i < mAdapter.mList.size(); i++) {
            SciCbBean bean = mAdapter.mList.get(i);
            if (bean.getParameter() < bean.getMin() || bean.getParameter() > bean.getMax()) {
                bean.setParameter(defaultList.get(i).getParameter());
            }
        }
        return BLJsonUtils.toJson(mAdapter.mList);
    }

    @Override
    protected boolean isParaValid() {
        for (int i = 0; i < mAdapter.mList.size(); i++) {
            SciCbBean bean = mAdapter.mList.get(i);
            if (bean.getParameter() < bean.getMin() || bean.getParameter() > bean.getMax()) {
                // Only the first bad row is cleared, and only when its holder is laid out;
                // findViewHolderForAdapterPosition returns null otherwise.
                SciCbPeriodAdapter.ItemHolder holder = (SciCbPeriodAdapter.ItemHolder) rvSci.findViewHolderForAdapterPosition(i);
                if (null != holder)
                    holder.mAdjustView.setEditTextNull();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void resetParameter() {
        mAdapter.refreshData(getDefaultSciList());
    }
}
