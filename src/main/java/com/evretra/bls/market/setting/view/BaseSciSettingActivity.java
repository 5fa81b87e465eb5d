/*
 * Drives indicator screens made of three lists built from one SciBaseSettingBean: period fields
 * with per-index limits, show/hide checkboxes, and per-line parameter rows. The presenter is
 * started in initView; then p2vGetDataSuccess or resetParameter sets mBaseSettingModel, and
 * setUiData rebuilds all three adapters. Edits to periods and checkboxes come back through
 * adjustPara and changeChecked and are written into the model's lists. The subclass arrays for
 * names, limits and colours are read by index in step with those lists. On Complete, isParaValid
 * and getSettingModel check the same ranges, and the model is saved as JSON.
 */
package com.evretra.bls.market.setting.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.entity.SciPeriodBean;
import com.evretra.bls.market.setting.interfaces.IAdjustParaCallback;
import com.evretra.bls.market.setting.interfaces.ISciCheckCallback;
import com.evretra.bls.market.setting.view.adapter.SciCbAdapter;
import com.evretra.bls.market.setting.view.adapter.SciCbPeriodAdapter;
import com.evretra.bls.market.setting.view.adapter.SciPeriodAdapter;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 边栏基础样式
 */
public abstract class BaseSciSettingActivity extends BaseTargetSettingActivity implements IAdjustParaCallback, ISciCheckCallback {
    RecyclerView rvPeriod;
    RecyclerView rvShowSci;
    TextView tvPeriodTitle;
    RecyclerView rvSciPeroid;

    private SciPeriodAdapter mPeriodAdapter;
    private SciCbPeriodAdapter mSciCbPeriodAdapter;
    /**
     * Holds the state that gets saved. It is null until data arrives or a reset runs, so the
     * callbacks and the Complete flow depend on one of those having happened.
     */
    private SciBaseSettingBean mBaseSettingModel;


    @Override
    protected void bindView(Object view, View rootView) {
        rvPeriod = (RecyclerView) rootView.findViewById(R.id.rv_period);
        rvShowSci = (RecyclerView) rootView.findViewById(R.id.rv_show_sci);
        tvPeriodTitle = (TextView) rootView.findViewById(R.id.tv_period_title);
        rvSciPeroid = (RecyclerView) rootView.findViewById(R.id.rv_sci_peroid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_sci_base_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        int targetType = getIntent().getIntExtra(TARGET_TYPE, -1);
        iBaseTargetSettingPresenter.v2pInitPresenter(targetType);
    }

    @Override
    public void p2vGetDataSuccess(String result) {
        // An empty or null result means nothing is stored, so the subclass default model is used.
        if (!TextUtils.isEmpty(result)) {
            mBaseSettingModel = BLJsonUtils.fromJson(result, SciBaseSettingBean.class);
        } else {
            mBaseSettingModel = getDefaultModel();
        }
        setUiData();
    }


    @Override
    protected void resetParameter() {
        // The default model replaces the current one, and the adapters are rebuilt from it rather
        // than updated.
        mBaseSettingModel = getDefaultModel();
        setUiData();
    }

    private void setUiData() {
        List<SciPeriodBean> sciPeriodBeans = getPeriodModelList(mBaseSettingModel.getPeriodList());
        List<Boolean> showSciList = mBaseSettingModel.getShowSciList();
        List<SciCbBean> sciCbModels = mBaseSettingModel.getSciCbModels();

        // The activity passes itself as the callback argument; it implements IAdjustParaCallback,
        // whose adjustPara writes into the model's period list.
        mPeriodAdapter = new SciPeriodAdapter(this, sciPeriodBeans, getPeriodNames(), this);
        rvPeriod.setLayoutManager(new LinearLayoutManager(this));
        rvPeriod.setAdapter(mPeriodAdapter);

        SciCbAdapter cbAdapter = new SciCbAdapter(this, showSciList, getSciCbColorIds(), getSciNames(), this);
        rvShowSci.setLayoutManager(new LinearLayoutManager(this));
        rvShowSci.setAdapter(cbAdapter);
        // With no colours for the lower list, the period title is set to INVISIBLE, which keeps
        // its space in the layout.
        if (getSciPeriodColorIds().length <= 0) {
            tvPeriodTitle.setVisibility(View.INVISIBLE);
        }

        mSciCbPeriodAdapter = new SciCbPeriodAdapter(this, sciCbModels, getSciPeriodColorIds());
        rvSciPeroid.setLayoutManager(new LinearLayoutManager(this));
        rvSciPeroid.setAdapter(mSciCbPeriodAdapter);
    }

    /**
     * Pairs each stored period with the subclass limits at the same index. For Boll, index 0 gets
     * min 2 and max 120, and index 1 gets min 0 and max 100. getMins and getMaxs need at least as
     * many entries as the stored list, or the array indexing throws.
     */
    private List<SciPeriodBean> getPeriodModelList(List<Integer> params) {
        int[] maxs = getMaxs();
        int[] mins = getMins();
        List<SciPeriodBean> list = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            SciPeriodBean sciPeriodBean = new SciPeriodBean(maxs[i], mins[i], params.get(i));
            list.add(sciPeriodBean);
        }
        return list;
    }

    @Override
    public void adjustPara(int pos, int para) {
        // Writes the edited value into the model; isParaValid and getSettingModel check periods
        // against this value.
        mBaseSettingModel.getPeriodList().set(pos, para);
    }

    @Override
    public void changeChecked(int pos, boolean checked) {
        // Records a checkbox toggle in the model's show list at the same position.
        mBaseSettingModel.getShowSciList().set(pos, checked);
    }

    /******************************************** 抽象部分 ************************************************************/


    protected abstract String[] getPeriodNames();

    protected abstract int[] getMins();

    protected abstract int[] getMaxs();

    protected abstract int[] getSciCbColorIds();

    protected abstract String[] getSciNames();

    protected abstract SciBaseSettingBean getDefaultModel();

    protected abstract int[] getSciPeriodColorIds();

    /******************************************** 抽象部分 ************************************************************/


    @Override
    protected String getSettingModel() {
        // A fresh default model supplies the replacement for each out-of-range entry, looked up by
        // index.
        SciBaseSettingBean defaultModel = getDefaultModel();
        List<Integer> periodList = defaultModel.getPeriodList();
        List<SciCbBean> sciCbModels = defaultModel.getSciCbModels();
        for (int i = 0; i < mPeriodAdapter.mList.size(); i++) {
            SciPeriodBean bean = mPeriodAdapter.mList.get(i);
            int para = mBaseSettingModel.getPeriodList().get(i);
            // Periods are checked against the model's value, not the bean's. A bad period is reset
            // in both the bean and the model, so the saved JSON holds the default.
            if (para < bean.getMin() || para > bean.getMax()) {
                bean.setParameter(periodList.get(i));
                mBaseSettingModel.getPeriodList().set(i, periodList.get(i));
            }
        }

        for (int i = 0; i < mSciCbPeriodAdapter.mList.size(); i++) {
            SciCbBean bean = mSciCbPeriodAdapter.mList.get(i);
            if (bean.getParameter() < bean.getMin() || bean.getParameter() > bean.getMax()) {
                bean.setParameter(sciCbModels.get(i).getParameter());
            }
        }

        return BLJsonUtils.toJson(mBaseSettingModel);
    }


    @Override
    protected boolean isParaValid() {
        // Periods are checked first, then the per-line rows. The first out-of-range value stops
        // the scan, and its field is cleared only if its row is currently laid out.
        for (int i = 0; i < mPeriodAdapter.mList.size(); i++) {
            SciPeriodBean bean = mPeriodAdapter.mList.get(i);
            int para = mBaseSettingModel.getPeriodList().get(i);
            if (para < bean.getMin() || para > bean.getMax()) {
                SciPeriodAdapter.ItemHolder holder = (SciPeriodAdapter.ItemHolder) rvPeriod.findViewHolderForAdapterPosition(i);
                if (null != holder)
                    holder.mAdjustView.setEditTextNull();
                return false;
            }
        }

        for (int i = 0; i < mSciCbPeriodAdapter.mList.size(); i++) {
            SciCbBean bean = mSciCbPeriodAdapter.mList.get(i);
            if (bean.getParameter() < bean.getMin() || bean.getParameter() > bean.getMax()) {
                SciCbPeriodAdapter.ItemHolder holder = (SciCbPeriodAdapter.ItemHolder) rvSciPeroid.findViewHolderForAdapterPosition(i);
                if (null != holder)
                    holder.mAdjustView.setEditTextNull();
                return false;
            }
        }

        return true;
    }

}
