/*
 * Settings screen that shows two editable lists of SciCbBean rows, periods and lines, each in its
 * own RecyclerView backed by a SciCbPeriodAdapter. initView passes the target type to the
 * presenter, and the model then arrives as JSON through p2vGetDataSuccess. When that data is
 * empty, and on reset, the model comes from SciDefaultSettingUtil.getRSIDefaultModel().
 * isParaValid and getSettingModel read the adapters that setUIData creates, so they need the model
 * to have been set first.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.RsiSettingBean;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.setting.view.adapter.SciCbPeriodAdapter;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class RsiSettingActivity extends BaseTargetSettingActivity {

    RecyclerView rvSciPeroid;
    RecyclerView rvLinePeroid;
    private RsiSettingBean mSettingModel;
    private SciCbPeriodAdapter mSciCbPeriodAdapter;
    private SciCbPeriodAdapter mSciCbLineAdapter;

    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, RsiSettingActivity.class);
        intent.putExtra("TARGET_TYPE", targetType);
        intent.putExtra("TARGET_NAME", targetName);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object o, View view) {
        rvSciPeroid = view.findViewById(R.id.rv_sci_peroid);
        rvLinePeroid = view.findViewById(R.id.rv_line_peroid);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing TARGET_TYPE extra yields -1, and that value is still passed to the presenter.
        int mTargetType = getIntent().getIntExtra("TARGET_TYPE", -1);
        iBaseTargetSettingPresenter.v2pInitPresenter(mTargetType);
    }

    @Override
    public void p2vGetDataSuccess(String data) {
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the default
        // model instead of being parsed.
        if (!TextUtils.isEmpty(data)) {
            mSettingModel = BLJsonUtils.fromJson(data, RsiSettingBean.class);
        } else {
            mSettingModel = SciDefaultSettingUtil.getRSIDefaultModel();
        }
        setUIData();
    }

    /**
     * Builds new adapters and layout managers on every call, so a reset drops the old adapters
     * along with any edits held in their lists.
     */
    private void setUIData() {
        List<SciCbBean> sciCbModels = mSettingModel.getSciCbModels();
        mSciCbPeriodAdapter = new SciCbPeriodAdapter(this, sciCbModels, getSciPeriodColorIds());
        rvSciPeroid.setLayoutManager(new LinearLayoutManager(this));
        rvSciPeroid.setAdapter(mSciCbPeriodAdapter);
        List<SciCbBean> list = mSettingModel.getSciCbLineModels();
        mSciCbLineAdapter = new SciCbPeriodAdapter(this, list, getSciLineColorIds());
        rvLinePeroid.setLayoutManager(new LinearLayoutManager(this));
        rvLinePeroid.setAdapter(mSciCbLineAdapter);
    }

    private int[] getSciLineColorIds() {
        return new int[]{0, 0, 0};
    }

    private int[] getSciPeriodColorIds() {
        return new int[]{R.color.sciColor1, R.color.sciColor2, R.color.sciColor3};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_rsi_setting;
    }

    @Override
    protected String getSettingModel() {
        // The default model serves only as a source of fallback values, matched to the edited rows
        // by index. Each default list must therefore be at least as long as the matching adapter
        // list.
        RsiSettingBean sarDefaultModel = SciDefaultSettingUtil.getRSIDefaultModel();
        List<SciCbBean> rsiCbBean = sarDefaultModel.getSciCbModels();
        List<SciCbBean> rsiCbLineBean = sarDefaultModel.getSciCbLineModels();
        // Out-of-range values are overwritten in place on the adapter's beans. For example, with
        // bounds 2 and 100, a value of 150 is replaced by the default row's parameter.
        for (int i = 0; i < mSciCbPeriodAdapter.mList.size(); i++) {
            SciCbBean cb = mSciCbPeriodAdapter.mList.get(i);
            if (cb.getParameter() < cb.getMin() || cb.getParameter() > cb.getMax()) {
                cb.setParameter(rsiCbBean.get(i).getParameter());
            }
        }
        for (int i = 0; i < mSciCbLineAdapter.mList.size(); i++) {
            SciCbBean cb = mSciCbLineAdapter.mList.get(i);
            if (cb.getParameter() < cb.getMin() || cb.getParameter() > cb.getMax()) {
                cb.setParameter(rsiCbLineBean.get(i).getParameter());
            }
        }
        // Serializes mSettingModel, not the adapter lists. The corrections above reach the JSON
        // when the adapters hold the model's own list objects.
        return BLJsonUtils.toJson(mSettingModel);
    }

    @Override
    protected boolean isParaValid() {
        // Stops at the first out-of-range row, checking the period list before the line list. The
        // row's input is cleared only if the row is laid out, because
        // findViewHolderForAdapterPosition returns null for rows that are not on screen.
        for (int i = 0; i < mSciCbPeriodAdapter.mList.size(); i++) {
            SciCbBean cb = mSciCbPeriodAdapter.mList.get(i);
            if (cb.getParameter() < cb.getMin() || cb.getParameter() > cb.getMax()) {
                SciCbPeriodAdapter.ItemHolder vh = (SciCbPeriodAdapter.ItemHolder) rvSciPeroid.findViewHolderForAdapterPosition(i);
                if (vh != null) {
                    vh.mAdjustView.setEditTextNull();
                }
                return false;
            }
        }
        for (int i = 0; i < mSciCbLineAdapter.mList.size(); i++) {
            SciCbBean cb = mSciCbLineAdapter.mList.get(i);
            if (cb.getParameter() < cb.getMin() || cb.getParameter() > cb.getMax()) {
                SciCbPeriodAdapter.ItemHolder vh = (SciCbPeriodAdapter.ItemHolder) rvLinePeroid.findViewHolderForAdapterPosition(i);
                if (vh != null) {
                    vh.mAdjustView.setEditTextNull();
                }
                return false;
            }
        }
        return true;
    }

    @Override
    protected void resetParameter() {
        mSettingModel = SciDefaultSettingUtil.getRSIDefaultModel();
        setUIData();
    }
}
